package app.ui;

import android.app.Activity;
import android.content.Intent;

import app.ads.DataBaseHandler;

/**
 * Base of the lock, hint and recovery screens.
 */
public class BaseEngineActivity extends Activity {

    /**
     * Brief-exit bookkeeping after a lock screen is passed: mode 6 waits for the screen to turn
     * off, modes 1 to 5 count their time from now, and 0 always locks.
     */
    protected void callBriefFunction() {
        DataBaseHandler dataBaseHandler = new DataBaseHandler(getApplicationContext());
        // Only 0 to 6 have a branch. Any other value leaves the screen status and the last exit
        // time untouched.
        if (dataBaseHandler.getBriefExitTime() == 6) {
            dataBaseHandler.setScreenStatus(false);
        } else if (dataBaseHandler.getBriefExitTime() == 5 || dataBaseHandler.getBriefExitTime() == 4 || dataBaseHandler.getBriefExitTime() == 3 || dataBaseHandler.getBriefExitTime() == 2 || dataBaseHandler.getBriefExitTime() == 1) {
            dataBaseHandler.setLastExitTime(System.currentTimeMillis());
        } else if (dataBaseHandler.getBriefExitTime() == 0) {

        }
    }

    /**
     * Leaves a lock screen for the home screen, so the locked app stays behind it.
     */
    protected void goHome() {
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        // The application context is not an activity, so NEW_TASK is required. CLEAR_TASK only
        // works together with NEW_TASK.
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startMain.addCategory(Intent.CATEGORY_HOME);
        getApplicationContext().startActivity(startMain);
        // Closes every activity of this affinity, not just this page, so no app screen is left
        // behind the home screen.
        finishAffinity();
    }
}
