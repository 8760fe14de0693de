package app;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import info.androidhive.slidingmenu.PasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command: opens the app from its launcher activity and prints each screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void launcherReachesFirstRunPatternSetup() {
        Activity last = Screens.follow(Screens.launcherIntent());
        // With no pattern stored, the launcher chain ends on PasswordActivity in status 1.
        assertEquals(PasswordActivity.class, last.getClass());
        assertEquals(1, PasswordActivity.CURRENT_STATUS);
    }
}
