package pnd.app2.vault5;

import android.content.Context;
import android.content.Intent;

import app.ads.DataBaseHandler;

import fingerprint.FingerprintActivity;

import info.androidhive.slidingmenu.PasswordActivity;
import info.androidhive.slidingmenu.PinActivity;

import temp.app.galleryv2.DataHandler;

/**
 * Opens the lock page for a package.
 */
public class PasswordHander {

    public static final int TYPE_SAVED = 0;
    public static final int TYPE_PIN = 1;
    public static final int TYPE_PATTERN = 2;

    /**
     * @param from "0" lock screen for pkg, "2" unlock this app, "3" set a new password
     * @param type TYPE_PIN, TYPE_PATTERN, or TYPE_SAVED for the lock type chosen in settings (PIN
     *             only once a PIN is stored)
     */
    public static void callPasswordPage(Context context, String pkg, String from, int type) {
        Class<?> page = PasswordActivity.class;
        int lockType = new DataBaseHandler(context).getLockType();
        // A saved PIN type opens the pattern page while no PIN is stored ("NA"). TYPE_PIN always
        // opens the PIN page.
        if (type == TYPE_PIN || (type == TYPE_SAVED && lockType == 0
                && !new DataHandler(context).get_pin(context).equals("NA"))) {
            page = PinActivity.class;
        } else if (type == TYPE_SAVED && lockType == 2) {
            page = FingerprintActivity.class;
        }
        Intent intent = new Intent(context, page);
        // the pages' status: 4 lock screen, 2 unlock this app, 3 set a new password
        intent.putExtra("key", from.equals("0") ? "4" : from);
        // FingerprintActivity reads "from" ("0" = lock screen); the other pages read "key".
        intent.putExtra("from", from);
        intent.putExtra("pkg", pkg);
        // Needed because the context may be a service or the application rather than an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
