package info.androidhive.slidingmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import app.Screens;
import app.ads.DataBaseHandler;

import com.appnextg.applock.R;

import fingerprint.MapperActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import temp.Utility.AppUtil;
import temp.app.galleryv2.DataHandler;

/**
 * Robolectric suite for recovery: answering the hint question to reveal the pattern or PIN, and
 * editing the hint pair.
 */
@RunWith(RobolectricTestRunner.class)
public class RecoveryTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Pattern "1236" and PIN "4321" are kept different so each message shows which secret was
        // revealed.
        DataBaseHandler prefs = new DataBaseHandler(app);
        prefs.setPattern("1236");
        prefs.setHintqn("First pet?");
        prefs.setHintans("Rex");
        new DataHandler(app).set_pin(app, "4321");
    }

    /**
     * Returns the message of the newest dialog, or null when no dialog has been shown.
     */
    private static String answer(Recovery recovery, String text) {
        ((EditText) recovery.findViewById(R.id.hintqn)).setText(text);
        recovery.findViewById(R.id.submit).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        return prompt == null ? null : ((TextView) prompt.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void forgotOnThePatternPageRecoversThePattern() {
        PasswordActivity lock = Screens.open(new Intent(app, PasswordActivity.class).putExtra("key", "2"));
        lock.findViewById(R.id.forgotaccess_pattern).performClick();
        Recovery recovery = Screens.open(Screens.next());
        assertTrue(((TextView) recovery.findViewById(R.id.hintquest)).getText().toString().endsWith("First pet?"));
        assertEquals(" Your Pattern is 1236", answer(recovery, "Rex"));
    }

    @Test
    public void fromThePinPageItRecoversThePin() {
        // With TYPE_PIN the stored PIN is revealed, using the same message wording as the pattern
        // case.
        Recovery recovery = Screens.open(new Intent(app, Recovery.class).putExtra(AppUtil.NAVIGATION_TYPE, AppUtil.TYPE_PIN));
        assertEquals(" Your Pattern is 4321", answer(recovery, "Rex"));
    }

    @Test
    public void wrongAndBlankAnswers() {
        Recovery recovery = Screens.open(new Intent(app, Recovery.class).putExtra(AppUtil.NAVIGATION_TYPE, AppUtil.TYPE_PATTERN));
        assertEquals("Wrong answer", answer(recovery, "Max"));
        // The dialog record is cleared so that null shows the blank answer opened no dialog,
        // rather than reading the earlier one.
        ShadowDialog.reset();
        // An answer of only spaces counts as blank and sets an error on the field.
        assertNull(answer(recovery, "  "));
        assertEquals("Please enter your hint answer", ((EditText) recovery.findViewById(R.id.hintqn)).getError().toString());
    }

    @Test
    public void openedFromADeepLinkItFallsBackToThePattern() {
        // The deep link passes no navigation type, so recovery reveals the pattern.
        Robolectric.buildActivity(MapperActivity.class, new Intent().putExtra("value", "password_recovery")).setup();
        Recovery recovery = Screens.open(Screens.next());
        assertEquals(" Your Pattern is 1236", answer(recovery, "Rex"));
    }

    @Test
    public void hintFromSettingsShowsTheStoredPairAndCloses() {
        // Key "2" opens the page in edit mode, filled with the stored question. Submitting saves
        // the new answer and closes the page without opening another screen.
        SetHint hint = Screens.open(new Intent(app, SetHint.class).putExtra("key", "2"));
        assertEquals("First pet?", ((EditText) hint.findViewById(R.id.hintqn)).getText().toString());
        ((EditText) hint.findViewById(R.id.hintans)).setText("Rexy");
        hint.findViewById(R.id.submit).performClick();
        assertTrue(hint.isFinishing());
        assertEquals("Rexy", new DataBaseHandler(app).getHintans());
        assertNull(Screens.next());
    }
}
