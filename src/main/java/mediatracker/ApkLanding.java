/*
 * Shows a landing screen for the installed app whose package name arrives in the "appPackage"
 * extra: its icon, its label, a launch button and a footer banner from AHandler. onCreate must
 * call init before the setters and launchApk, because they all write to the views that init looks
 * up. The icon and label come from PackageManager. An unknown package only prints a stack trace.
 */
package mediatracker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.cyvabex.AHandler;

import com.appnextg.applock.R;

public class ApkLanding extends Activity {

    private ImageView appIcon;
    private TextView appName, appSize;
    private Button launch;

    private String packageName;

    private LinearLayout adsbanner;

    private AHandler aHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apk_observer);

        aHandler = new AHandler();

        // Read once; every later lookup and the launch button use this value.
        packageName = getIntent().getStringExtra("appPackage");

        init();

        setAppIcon();

        setAppName();

        launchApk(packageName);

        adsbanner = (LinearLayout) findViewById(R.id.adsbanner);
        adsbanner.addView(new AHandler().getBannerFooter(this));


    }

    private void launchApk(final String packageName) {
        // Tapping starts the app and closes this screen; any exception while resolving or starting
        // the intent keeps the screen open and shows a toast instead.
        launch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = getPackageManager()
                            .getLaunchIntentForPackage(packageName);
                    startActivity(intent);
                    finish();

                } catch (Exception e) {
                    Toast.makeText(ApkLanding.this, "App can not be opened", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void setAppName() {

        appName.setText(getAppName(this, packageName));

    }

    private void setAppIcon() {
        try {
            // If the package is not installed, NameNotFoundException is caught and the icon keeps
            // whatever the layout set.
            Drawable icon = getPackageManager().getApplicationIcon(packageName);
            appIcon.setImageDrawable(icon);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void init() {

        appIcon = (ImageView) findViewById(R.id.iv_app);
        appName = (TextView) findViewById(R.id.app_name);
        appSize = (TextView) findViewById(R.id.app_size);
        launch = (Button) findViewById(R.id.btn_launch);
    }

    /**
     * Gets the user-visible label through the package's application info; returns null, after
     * printing the stack trace, when the package cannot be found.
     */
    private String getAppName(Context context, String packageName) {
        PackageManager packageManager = context.getApplicationContext().getPackageManager();
        String appName = null;
        try {
            appName = (String) packageManager.getApplicationLabel(
                    packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appName;
    }

}
