package pnd.app2.vault5;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher entry (stealth mode disables it, the ongoing notification opens it): hands over to
 * the splash screen.
 */
public class NotificationLauncher extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, SplashActivityV3.class));
        // Finishes at once, so this entry never stays under the splash screen on the back stack.
        finish();
    }
}
