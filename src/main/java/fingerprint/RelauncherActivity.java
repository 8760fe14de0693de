/*
 * Invisible screen that reads the MapperUtils.keyValue extra. For FROM_ENGINE it closes and opens
 * the password page; for any other non-null value it opens SplashActivityV3. Exceptions are
 * ignored with no fallback launch.
 */
package fingerprint;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import app.fcm.MapperUtils;

import pnd.app2.vault5.PasswordHander;
import pnd.app2.vault5.SplashActivityV3;

public class RelauncherActivity extends Activity {

    String value ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Intent intent = getIntent();
        value=intent.getStringExtra(MapperUtils.keyValue);
        System.out.println("0643 key value "+value);
        try {


            // With no value, this activity only closes.
            if (value != null) {

               // Matching ignores case; the call passes this activity, its package name, "2" and
               // 0.
               if (value.equalsIgnoreCase(MapperUtils.FROM_ENGINE)) {
                    finish();
                    PasswordHander.callPasswordPage(RelauncherActivity.this,RelauncherActivity.this.getPackageName(),"2",0);
                }
                else {
                    finish();
                    startActivity(new Intent(this, SplashActivityV3.class));
                }



            } else {
                finish();
            }
        } catch (Exception e) {
        }

    }


}
