package info.androidhive.slidingmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.Screens;
import app.ads.DataBaseHandler;
import app.ads.Utils;

import com.appnextg.applock.R;

import mediatracker.MediaPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.Locale;

import pnd.app2.vault5.NotificationLauncher;
import pnd.app2.vault5.SettingPage;
import temp.applock.smart.AppLockHolder;

/**
 * Robolectric suite for the settings page: lock type, brief exit, checkboxes, notification, media
 * permission, language and the hidden icon.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The default locale is captured here because the language test changes it for the whole JVM;
     * restoreLocale puts it back.
     */
    private final Locale locale = Locale.getDefault();
    private Application app;
    private DataBaseHandler prefs;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = new DataBaseHandler(app);
        prefs.setPattern("1236");
        open();
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    private void open() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
    }

    private SettingPage settings() {
        return ((AppLockHolder) controller.get().getSupportFragmentManager().findFragmentById(R.id.frame_container)).settingPage;
    }

    private <T extends android.view.View> T view(int id) {
        return (T) settings().getView().findViewById(id);
    }

    /**
     * Clicks a settings row, then picks an item from the list dialog it opens, and idles so the
     * choice is applied.
     */
    private void choose(int row, int item) {
        view(row).performClick();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(null, item, item);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void lockTypeChooserOpensThePages() {
        // Item 0 opens the PIN page and item 1 the pattern page, both with key "3". Each choice
        // also saves lock type 0 or 1.
        choose(R.id.rl_lockType, 0);
        Intent pin = Screens.next();
        assertEquals(PinActivity.class.getName(), pin.getComponent().getClassName());
        assertEquals("3", pin.getStringExtra("key"));
        assertEquals(0, prefs.getLockType());

        choose(R.id.rl_lockType, 1);
        Intent pattern = Screens.next();
        assertEquals(PasswordActivity.class.getName(), pattern.getComponent().getClassName());
        assertEquals("3", pattern.getStringExtra("key"));
        assertEquals(1, prefs.getLockType());
        assertEquals("Lock pattern", ((TextView) view(R.id.lockType)).getText().toString());
    }

    @Test
    public void fingerprintNeedsAnEnrolledFinger() {
        FingerprintManager manager = (FingerprintManager) app.getSystemService(Context.FINGERPRINT_SERVICE);
        ShadowFingerprintManager fingerprints = Shadow.extract(manager);
        fingerprints.setIsHardwareDetected(true);
        // With hardware but no enrolled finger, choosing fingerprint keeps the previous lock type
        // of 0.
        fingerprints.setHasEnrolledFingerprints(false);
        choose(R.id.rl_lockType, 2);
        assertEquals(0, prefs.getLockType());

        fingerprints.setDefaultFingerprints(1);
        choose(R.id.rl_lockType, 2);
        assertEquals(2, prefs.getLockType());
    }

    @Test
    public void briefExitChooserSavesTheTime() {
        // Item 3 is stored as 3 and shown as "1 minute".
        choose(R.id.rl_brief_exit_time, 3);
        assertEquals(3, prefs.getBriefExitTime());
        assertEquals("1 minute", ((TextView) view(R.id.tv_briefexitTime)).getText().toString());
    }

    @Test
    public void checkboxesAreSavedWhenThePageCloses() {
        ((CheckBox) view(R.id.ck_vibration)).setChecked(true);
        ((CheckBox) view(R.id.ck_hidepassword)).setChecked(true);
        // Checkbox changes are only stored when the page is destroyed, so the value still reads
        // false here.
        assertFalse(new Utils().get_vibration(app));
        controller.pause().stop().destroy();
        assertTrue(new Utils().get_vibration(app));
        assertTrue(new Utils().get_pattern_vis(app));
    }

    @Test
    public void notificationIsSavedAtOnceAndBroadcast() {
        // Unlike the other checkboxes, the notification setting is saved on click and sent as an
        // ON_GOING_NOTIFICATION broadcast.
        view(R.id.ck_notification).performClick();
        assertTrue(new Utils().get_notification(app));
        assertEquals("ON_GOING_NOTIFICATION", shadowOf(app).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void resetRecoveryOpensTheHintInEditMode() {
        view(R.id.rl_resetRecovery).performClick();
        Intent hint = Screens.next();
        assertEquals(SetHint.class.getName(), hint.getComponent().getClassName());
        assertEquals("2", hint.getStringExtra("key"));
    }

    @Test
    public void mediaToggleAsksForStorageAndTurnsOnWhenGranted() {
        CheckBox photo = view(R.id.ck_photo);
        assertFalse(photo.isChecked());
        // The first click only asks for storage permission and leaves the box unchecked. A denied
        // result keeps it unchecked.
        photo.performClick();
        assertFalse(photo.isChecked());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(controller.get()).getLastRequestedPermission().requestedPermissions[0]);

        controller.get().onRequestPermissionsResult(5, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(photo.isChecked());

        // The permission is granted before the callback so that a check of the real permission
        // state also passes.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        controller.get().onRequestPermissionsResult(5, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(photo.isChecked());
        assertTrue(new MediaPreferences(app).getSettingImage());
    }

    @Test
    public void pickedLanguageIsAppliedAndReadBackOnANewPage() {
        assertEquals("System Language", ((TextView) view(R.id.tv_changeLang)).getText().toString());
        view(R.id.rl_changeLang).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment picker = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("StringPickerDialog");
        ((android.app.AlertDialog) picker.getDialog()).getListView().performItemClick(null, 3, 3);
        assertEquals("français", Utils.get_locale2(app));
        assertEquals("français", ((TextView) view(R.id.tv_changeLang)).getText().toString());

        // as read back from the preferences file in a later run: an equal string, not the same one
        // (committing an equal value would keep the stored one, so clear it first)
        Utils.set_locale2(app, "");
        Utils.set_locale2(app, new StringBuilder("fran").append("çais").toString());
        // Rebuilding Main makes the page read the stored language again and set the default locale
        // to "fr".
        open();
        assertEquals("français", ((TextView) view(R.id.tv_changeLang)).getText().toString());
        assertEquals("fr", Locale.getDefault().getLanguage());
    }

    @Test
    public void stealthHidesTheIconAndTheDialCodeBringsItBack() {
        // Hiding the icon disables the NotificationLauncher component. Dialling the stealth code
        // re-enables it and opens Main.
        view(R.id.ck_hideappicons).performClick();
        ComponentName launcher = new ComponentName(app, NotificationLauncher.class);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                app.getPackageManager().getComponentEnabledSetting(launcher));

        app.sendOrderedBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL)
                .putExtra(Intent.EXTRA_PHONE_NUMBER, Utils.stealt_code), null);
        ShadowLooper.idleMainLooper();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                app.getPackageManager().getComponentEnabledSetting(launcher));
        assertEquals(MainActivity.class.getName(), Screens.next().getComponent().getClassName());
    }
}
