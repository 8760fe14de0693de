package fingerprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.viewpager.widget.ViewPager;

import app.Screens;
import app.ads.DataBaseHandler;
import app.ads.Utils;

import com.appnextg.applock.R;

import info.androidhive.slidingmenu.MainActivity;
import info.androidhive.slidingmenu.PasswordActivity;
import info.androidhive.slidingmenu.Patterns;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import pnd.app2.vault5.SplashActivityV3;

@RunWith(RobolectricTestRunner.class)
public class DeepLinksTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // A stored pattern makes the splash open the unlock page instead of first-run setup.
        new DataBaseHandler(app).setPattern("1236");
    }

    /**
     * Launches MapperActivity with an optional "value" extra and returns the first intent it
     * starts, or null.
     */
    private Intent map(String value) {
        Intent intent = new Intent(app, MapperActivity.class);
        if (value != null) {
            intent.putExtra("value", value);
        }
        Robolectric.buildActivity(MapperActivity.class, intent).setup();
        return Screens.next();
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void eachValueReachesItsScreen() {
        assertEquals(SplashActivityV3.class.getName(), screen(map("gcm_applaunch")));
        assertEquals(SplashActivityV3.class.getName(), screen(map("app_lock")));
        assertEquals(SplashActivityV3.class.getName(), screen(map("something_else")));
        // Unknown values and a missing value both fall back to the splash.
        assertEquals(SplashActivityV3.class.getName(), screen(map(null)));
        assertEquals("info.androidhive.slidingmenu.Recovery", screen(map("password_recovery")));
        // This value starts no activity at all.
        assertNull(map("gcm_removeads"));
        assertEquals(Intent.ACTION_CHOOSER, map("gcm_feedback").getAction());
        assertEquals(Intent.ACTION_CHOOSER, map("gcm_shareapp").getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"), map("gcm_moreapp").getData());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.appnextg.applock"), map("gcm_rateapp").getData());
    }

    @Test
    public void feedbackAndShareStartFromTheApplicationContext() {
        // Called with the application context, not an activity, and must still start a chooser.
        new Utils().sendFeedback(app);
        assertEquals(Intent.ACTION_CHOOSER, Screens.next().getAction());
        new Utils().shareUrl(app);
        assertEquals(Intent.ACTION_CHOOSER, Screens.next().getAction());
    }

    @Test
    public void settingEndsOnTheSettingsPageAfterUnlock() {
        PasswordActivity unlock = (PasswordActivity) Screens.follow(map("setting"));
        // Draws the stored pattern, so the unlock page moves on to MainActivity.
        Patterns.draw(unlock, 0, 1, 2, 5);
        MainActivity main = Screens.open(Screens.next());
        // Runs posted work, so the pager has switched before it is read.
        ShadowLooper.idleMainLooper();
        // Page 1 of the pager is the settings page.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.pager)).getCurrentItem());
    }

    @Test
    public void relauncherOpensTheUnlockPageFromTheEngine() {
        // "_from_engine" must open the unlock page with status "2".
        Robolectric.buildActivity(RelauncherActivity.class, new Intent().putExtra("value", "_from_engine")).setup();
        Intent unlock = Screens.next();
        assertEquals(PasswordActivity.class.getName(), screen(unlock));
        assertEquals("2", unlock.getStringExtra("key"));
        Robolectric.buildActivity(RelauncherActivity.class, new Intent().putExtra("value", "other")).setup();
        assertEquals(SplashActivityV3.class.getName(), screen(Screens.next()));
        // With no "value" extra the relauncher still finishes itself.
        assertTrue(Robolectric.buildActivity(RelauncherActivity.class, new Intent()).setup().get().isFinishing());
    }
}
