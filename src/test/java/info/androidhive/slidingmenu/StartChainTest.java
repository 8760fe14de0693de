package info.androidhive.slidingmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import app.Screens;
import app.ads.DataBaseHandler;

import com.appnextg.applock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import temp.applock.smart.AppLockHolder;

/**
 * Robolectric suite for the first-run chain: set the pattern, set the hint, open Main, then unlock
 * on the next launch.
 */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    @Test
    public void firstRunSetsPatternAndHintThenSecondLaunchUnlocks() {
        SetHint.Status = 1; // as in a fresh process; a settings test may have left it at 2
        // On first launch the launcher intent leads to the pattern page in set-up mode. The
        // pattern is drawn twice to confirm it, and dots 0, 1, 2 and 5 are stored as "1236".
        PasswordActivity setup = (PasswordActivity) Screens.follow(Screens.launcherIntent());
        Patterns.draw(setup, 0, 1, 2, 5);
        Patterns.draw(setup, 0, 1, 2, 5);
        assertEquals("1236", new DataBaseHandler(RuntimeEnvironment.getApplication()).getPattern());

        // Saving the pattern leads to the hint page, and submitting the hint opens Main with the
        // app-lock holder's view already built.
        Intent hint = Screens.next();
        assertEquals(SetHint.class.getName(), hint.getComponent().getClassName());
        SetHint setHint = Screens.open(hint);
        ((EditText) setHint.findViewById(R.id.hintqn)).setText("First pet?");
        ((EditText) setHint.findViewById(R.id.hintans)).setText("Rex");
        ((Button) setHint.findViewById(R.id.submit)).performClick();

        MainActivity main = Screens.open(Screens.next());
        AppLockHolder holder = (AppLockHolder) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        assertNotNull(holder.getView());

        // Once a pattern is stored, the launcher leads to the unlock page, and drawing the same
        // pattern opens Main.
        PasswordActivity unlock = (PasswordActivity) Screens.follow(Screens.launcherIntent());
        assertEquals(2, PasswordActivity.CURRENT_STATUS);
        Patterns.draw(unlock, 0, 1, 2, 5);
        assertEquals(MainActivity.class.getName(), Screens.next().getComponent().getClassName());
    }
}
