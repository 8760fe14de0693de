package info.androidhive.slidingmenu;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ads.StringPickerDialog;
import app.ads.Utils;

import com.appnextg.applock.R;

import mediatracker.MediaPreferences;

import temp.Utility.CustomView;
import temp.applock.smart.AdvancedLock;
import temp.applock.smart.AppLockHolder;
import temp.applock.smart.TheamesApplock;
import temp.breakin.ViewImageGallery;

/**
 * The app's home: the app lock list and settings pages (AppLockHolder), with a menu for the
 * advanced lock, the themes and the break-in alerts.
 */
public class MainActivity extends FragmentActivity implements StringPickerDialog.OnStringPicked {
    public static String PID_CP = "";
    public static String App_PID = "";
    /**
     * Options menu item ids; they must stay distinct, since onOptionsItemSelected tells the items
     * apart by them.
     */
    static final int MENU_ADVANCED = 1;
    static final int MENU_THEMES = 2;
    static final int MENU_BREAK_IN = 3;
    AppLockHolder appLockHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        appLockHolder = new AppLockHolder();
        // The root page is not added to the back stack. That way back on it reaches the exit
        // dialog in onBackPressed.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, appLockHolder).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MediaPreferences mediaPreferences = new MediaPreferences(this);
        // This is a one-shot flag. Clearing it first means the settings page is forced open only
        // on the first resume after the flag was set.
        if (mediaPreferences.getSettingFragment()) {
            mediaPreferences.setSettingFragment(false);
            appLockHolder.loadSettingFragment();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_ADVANCED, Menu.NONE, "Advanced Lock");
        menu.add(Menu.NONE, MENU_THEMES, Menu.NONE, "Themes");
        menu.add(Menu.NONE, MENU_BREAK_IN, Menu.NONE, "Break-in Alerts");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_ADVANCED) {
            show(new AdvancedLock());
        } else if (item.getItemId() == MENU_THEMES) {
            show(new TheamesApplock());
        } else if (item.getItemId() == MENU_BREAK_IN) {
            startActivity(new Intent(this, ViewImageGallery.class));
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private void show(Fragment fragment) {
        // addToBackStack lets back return to the lock list. onBackPressed relies on the back stack
        // count this raises.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, fragment)
                .addToBackStack(null).commit();
    }

    @Override
    public void onStringPicked(String value) {
        // The locale is applied first, then the settings page is told about it. settingPage must
        // be non-null by now, or this throws.
        Utils.set_locale2(this, value);
        appLockHolder.settingPage.setLocale(value);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded after the default dispatch, because the settings page handles these permission
        // results. settingPage must already exist.
        appLockHolder.settingPage.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        // When a pushed page is showing, back pops it. Only on the root page does back ask whether
        // to exit.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
        } else {
            new CustomView(this, R.style.Dialog, CustomView.APP_EXIT, "", false).show();
        }
    }
}
