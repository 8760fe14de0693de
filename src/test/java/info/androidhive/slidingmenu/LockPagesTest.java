package info.androidhive.slidingmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageView;

import app.Screens;
import app.ads.DataBaseHandler;

import com.appnextg.applock.R;

import fingerprint.FingerprintActivity;
import fingerprint.FingerprintHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import pnd.app2.vault5.PasswordHander;

import temp.Utility.AppPrompt;
import temp.app.galleryv2.DataHandler;

/**
 * Robolectric suite for the lock pages: setting and entering a PIN, choosing the page from the
 * saved lock type, drawing patterns, fingerprint results and the stored defaults.
 */
@RunWith(RobolectricTestRunner.class)
public class LockPagesTest {
    private Application app;
    private DataBaseHandler prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = new DataBaseHandler(app);
        // Stored pattern "1236" is what Patterns.draw produces for dots 0, 1, 2 and 5.
        prefs.setPattern("1236");
    }

    /**
     * The lock page is started by an intent, then built from the last started intent. In these
     * tests, "3" with this package sets a code, "2" with this package unlocks into Main, and "0"
     * with another package locks that app.
     */
    private <T extends android.app.Activity> T page(String pkg, String from, int type) {
        PasswordHander.callPasswordPage(app, pkg, from, type);
        return Screens.open(Screens.next());
    }

    private static ShadowFingerprintManager fingerprints(FingerprintManager manager) {
        return Shadow.extract(manager);
    }

    private static void enter(PinActivity pin, String text) {
        ((EditText) pin.findViewById(R.id.pin_text)).setText(text);
        pin.findViewById(R.id.submit).performClick();
    }

    @Test
    public void pinIsSetTwiceThenUnlocksTheApp() {
        PinActivity set = page(app.getPackageName(), "3", PasswordHander.TYPE_PIN);
        enter(set, "1234");
        enter(set, "1234");
        assertTrue(set.isFinishing());
        assertEquals("1234", new DataHandler(app).get_pin(app));
        assertEquals(0, prefs.getLockType());

        PinActivity unlock = page(app.getPackageName(), "2", PasswordHander.TYPE_SAVED);
        enter(unlock, "1234");
        assertEquals(MainActivity.class.getName(), Screens.next().getComponent().getClassName());
    }

    @Test
    public void pinRulesLengthMismatchAndWrongEntry() {
        PinActivity set = page(app.getPackageName(), "3", PasswordHander.TYPE_PIN);
        enter(set, "123");
        assertEquals(AppPrompt.PIN_FAIL, ShadowToast.getTextOfLatestToast());
        enter(set, "1234567");
        assertEquals(AppPrompt.PIN_FAIL, ShadowToast.getTextOfLatestToast());
        enter(set, "1234");
        enter(set, "4321");
        assertEquals(AppPrompt.PIN_FAIL2, ShadowToast.getTextOfLatestToast());
        assertEquals("NA", new DataHandler(app).get_pin(app));

        new DataHandler(app).set_pin(app, "1234");
        PinActivity lock = page("com.example.mail", "0", PasswordHander.TYPE_PIN);
        enter(lock, "9999");
        assertEquals(app.getString(R.string.pindi_wrongattempt), ShadowToast.getTextOfLatestToast());
        assertFalse(lock.isFinishing());
    }

    @Test
    public void pinLockScreenClosesAndStartsBriefExit() {
        new DataHandler(app).set_pin(app, "1234");
        // When the lock is closed on another app, the exit time is recorded and no further screen
        // opens; the 5 s bound allows for slow test runs.
        prefs.setBriefExitTime(2);
        PinActivity lock = page("com.example.mail", "0", PasswordHander.TYPE_PIN);
        enter(lock, "1234");
        assertTrue(lock.isFinishing());
        assertNull(Screens.next());
        assertTrue(System.currentTimeMillis() - prefs.getLastExitTime() < 5000);
    }

    @Test
    public void savedLockTypeChoosesThePage() {
        prefs.setLockType(0);
        assertEquals(PasswordActivity.class, page("com.example.mail", "0", 0).getClass());
        prefs.setLockType(2);
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        assertEquals(FingerprintActivity.class, page("com.example.mail", "0", 0).getClass());
        prefs.setLockType(1);
        assertEquals(PasswordActivity.class, page("com.example.mail", "0", 0).getClass());
    }

    @Test
    public void patternLockScreenRightWrongAndBack() {
        PasswordActivity lock = page("com.example.mail", "0", PasswordHander.TYPE_PATTERN);
        assertEquals(4, PasswordActivity.CURRENT_STATUS);
        // Output is captured so the test can check that neither the entered pattern nor the stored
        // one is printed. The finally block restores System.out even when an assertion fails.
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log));
        try {
            // Dots 0, 1, 2 and 3 read as "1234", a wrong attempt that keeps the page open. Dots 0,
            // 1, 2 and 5 read as "1236", which closes it.
            Patterns.draw(lock, 0, 1, 2, 3);
            assertEquals(app.getString(R.string.pindi_wrongattempt), ShadowToast.getTextOfLatestToast());
            assertFalse(lock.isFinishing());
            Patterns.draw(lock, 0, 1, 2, 5);
            assertTrue(lock.isFinishing());
        } finally {
            System.setOut(out);
        }
        assertFalse(log.toString().contains("1234"));
        assertFalse(log.toString().contains("1236"));

        PasswordActivity again = page("com.example.mail", "0", PasswordHander.TYPE_PATTERN);
        // Back on a lock page sends the user to the home screen instead of the locked app.
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(Screens.next().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void patternResetSavesTheNewPattern() {
        PasswordActivity reset = page(app.getPackageName(), "3", PasswordHander.TYPE_PATTERN);
        // Drawing the same pattern twice confirms it. Dots 6, 7, 8 and 5 are stored as "7896", and
        // the lock type becomes 1.
        Patterns.draw(reset, 6, 7, 8, 5);
        Patterns.draw(reset, 6, 7, 8, 5);
        assertEquals("7896", prefs.getPattern());
        assertEquals(1, prefs.getLockType());
    }

    @Test
    public void fingerprintFailureMarksTheScanAndSuccessClosesTheLock() {
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        FingerprintManager manager = (FingerprintManager) app.getSystemService(Context.FINGERPRINT_SERVICE);
        fingerprints(manager).setIsHardwareDetected(true);
        // One enrolled fingerprint is needed for the shadow to report a match.
        fingerprints(manager).setDefaultFingerprints(1);
        prefs.setLockType(2);
        FingerprintActivity lock = page("com.example.mail", "0", PasswordHander.TYPE_SAVED);

        final boolean[] failed = {false};
        // A handler is started directly with a failure callback so the test can see the failure. A
        // failed scan shows the error image and keeps the page open.
        FingerprintHandler handler = new FingerprintHandler(lock);
        handler.faildAuth(new FingerprintHandler.FailedCallBack() {
            @Override
            public void onFailedAuth() {
                failed[0] = true;
            }
        });
        handler.startAuth(manager, null, "0", lock);
        fingerprints(manager).authenticationFails();
        ShadowLooper.idleMainLooper();
        assertTrue(failed[0]);
        ImageView print = (ImageView) lock.findViewById(R.id.fingerprint);
        assertEquals(R.drawable.error, shadowOf(print.getDrawable()).getCreatedFromResId());
        assertFalse(lock.isFinishing());

        fingerprints(manager).authenticationSucceeds();
        ShadowLooper.idleMainLooper();
        // A success on another app's lock only closes the page; no screen is started.
        assertTrue(lock.isFinishing());
        assertNull(Screens.next());
    }

    @Test
    public void storedPinAndPatternReadNoDataBeforeAnySave() {
        DataHandler data = new DataHandler(app);
        assertEquals("no data", data.getPrimaryPIN(app));
        assertEquals("no data", data.getPrimaryPattern(app));
    }

    @Test
    public void fingerprintUnlockOfThisAppOpensMain() {
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        FingerprintManager manager = (FingerprintManager) app.getSystemService(Context.FINGERPRINT_SERVICE);
        fingerprints(manager).setIsHardwareDetected(true);
        prefs.setLockType(2);
        page(app.getPackageName(), "2", PasswordHander.TYPE_SAVED);
        fingerprints(manager).authenticationSucceeds();
        ShadowLooper.idleMainLooper();
        assertEquals(MainActivity.class.getName(), Screens.next().getComponent().getClassName());
    }
}
