package temp.app.galleryv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Process;

import app.Screens;
import app.ads.DataBaseHandler;
import app.ads.Utils;

import info.androidhive.slidingmenu.PasswordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import pnd.app2.vault5.showfull;

import temp.applock.smart.StoreList;

@RunWith(RobolectricTestRunner.class)
public class LockserviceTest {
    private static final String LOCKED = "com.example.mail";
    private Application app;
    private DataBaseHandler prefs;
    private Lockservice service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = new DataBaseHandler(app);
        prefs.setPattern("1236");
        StoreList.SerailizedArrayList(new ArrayList<String>(Arrays.asList(LOCKED)), app, "GlobalAppList");
        // These are static and a test below leaves password_enable false, so both are set again
        // before each test.
        Lockservice.password_enable = true;
        Lockservice.screen_is_on = true;
    }

    @After
    public void stopPolling() {
        // The timer polls on its own thread; cancelling it keeps it from starting screens in later
        // tests.
        if (service != null && service.timer != null) {
            service.timer.cancel();
        }
    }

    private void startPolling() {
        // The poll reads the foreground app from UsageStatsManager, so usage-stats access is
        // granted before the service starts.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        service = Robolectric.buildService(Lockservice.class).create().startCommand(0, 1).get();
    }

    /**
     * A daily usage entry last used now makes pkg the foreground app.
     */
    private void foreground(String pkg) {
        long now = System.currentTimeMillis();
        shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE)).addUsageStats(
                UsageStatsManager.INTERVAL_DAILY, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                        .setPackageName(pkg).setFirstTimeStamp(now - 1000).setLastTimeStamp(now)
                        .setLastTimeUsed(now).build());
    }

    /**
     * The poll runs on the timer thread, so this waits up to 30 × 100 ms = 3 s for a started
     * activity and gives null after that.
     */
    private static Intent awaitStart() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Intent next = Screens.next();
            if (next != null) {
                return next;
            }
            Thread.sleep(100);
        }
        return null;
    }

    @Test
    public void pollOpensTheLockPageForALockedApp() throws Exception {
        startPolling();
        foreground(LOCKED);
        Intent lock = awaitStart();
        assertEquals(PasswordActivity.class.getName(), lock.getComponent().getClassName());
        assertEquals("4", lock.getStringExtra("key"));
        assertEquals(LOCKED, lock.getStringExtra("pkg"));
    }

    @Test
    public void briefExitSkipsTheLockAndLeavingReArmsIt() throws Exception {
        // Mode 1 is a 15 s window and the last exit is now, so the lock is skipped and
        // password_enable cleared; leaving for another app starts showfull and re-arms it, with no
        // second start.
        prefs.setBriefExitTime(1);
        prefs.setLastExitTime(System.currentTimeMillis());
        startPolling();
        foreground(LOCKED);
        Thread.sleep(1000);
        assertFalse(Lockservice.password_enable);
        foreground("com.example.other");
        assertEquals(showfull.class.getName(), awaitStart().getComponent().getClassName());
        assertTrue(Lockservice.password_enable);
        assertNull(Screens.next());
    }

    @Test
    public void idleTimeoutSkipsTheLock() throws Exception {
        // An idle timeout set to now keeps the lock from showing.
        new Utils().set_timeout(app, System.currentTimeMillis());
        startPolling();
        foreground(LOCKED);
        Thread.sleep(1000);
        assertNull(Screens.next());
    }

    @Test
    public void destroyStopsPollingAndReceivers() throws Exception {
        startPolling();
        service.onDestroy();
        // Starts queued before onDestroy are drained so only later polls could show up.
        Thread.sleep(300);
        while (Screens.next() != null) {
        }
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_SCREEN_OFF)).isEmpty());
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent("ON_GOING_NOTIFICATION")).isEmpty());
        foreground(LOCKED);
        Thread.sleep(1000);
        assertNull(Screens.next());
    }

    @Test
    public void briefExitThresholds() {
        service = Robolectric.buildService(Lockservice.class).create().get();
        // Seconds for modes 1 to 5. For mode 3, a last exit 58 s ago shows no dialog and 62 s ago
        // shows it; the 2 s margin covers time spent between set and check.
        long[] thresholds = {15, 30, 60, 300, 1800};
        for (int mode = 1; mode <= 5; mode++) {
            prefs.setBriefExitTime(mode);
            prefs.setLastExitTime(System.currentTimeMillis() - TimeUnit.SECONDS.toMillis(thresholds[mode - 1]) + 2000);
            assertFalse("mode " + mode, service.show_password_dialog(app));
            prefs.setLastExitTime(System.currentTimeMillis() - TimeUnit.SECONDS.toMillis(thresholds[mode - 1]) - 2000);
            assertTrue("mode " + mode, service.show_password_dialog(app));
        }
        // With mode 0 the dialog shows even right after an exit.
        prefs.setBriefExitTime(0);
        prefs.setLastExitTime(System.currentTimeMillis());
        assertTrue(service.show_password_dialog(app));
    }

    @Test
    public void screenOffReArmsUntilScreenOffMode() {
        service = Robolectric.buildService(Lockservice.class).create().get();
        // In mode 6 with screen status false no dialog shows until a screen-off broadcast clears
        // screen_is_on.
        prefs.setBriefExitTime(6);
        prefs.setScreenStatus(false);
        assertFalse(service.show_password_dialog(app));
        new LockReciver().onReceive(app, new Intent(Intent.ACTION_SCREEN_OFF));
        assertFalse(Lockservice.screen_is_on);
        assertTrue(service.show_password_dialog(app));
    }

    @Test
    public void ongoingNotificationFollowsTheSetting() {
        service = Robolectric.buildService(Lockservice.class).create().get();
        // The ongoing notification follows this setting on each ON_GOING_NOTIFICATION broadcast:
        // on starts the foreground notice, off stops it.
        new Utils().set_notification(app, true);
        app.sendBroadcast(new Intent("ON_GOING_NOTIFICATION"));
        ShadowLooper.idleMainLooper();
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertEquals("App Lock", shown.extras.getString(Notification.EXTRA_TITLE));

        new Utils().set_notification(app, false);
        app.sendBroadcast(new Intent("ON_GOING_NOTIFICATION"));
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(service).isForegroundStopped());
    }

    @Test
    public void bootStartsTheService() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowLooper.idleMainLooper();
        assertEquals(Lockservice.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // With this off, a boot broadcast starts nothing.
        new Utils().set_reeboot(app, false);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void suggestionNotificationOpensTheStorePage() {
        new Bootreciver().createNotification(app);
        Notification note = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(2555);
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=pnd.app.vault"),
                shadowOf(note.contentIntent).getSavedIntent().getData());
    }

    @Test
    public void watcherStartsTheServiceOnlyWhenItIsNotRunning() {
        app.sendBroadcast(new Intent("mig.applock.smart.startstop"));
        ShadowLooper.idleMainLooper();
        assertEquals(Lockservice.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // Once ActivityManager lists Lockservice as running, the watcher broadcast starts nothing.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, Lockservice.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        app.sendBroadcast(new Intent("mig.applock.smart.startstop"));
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(app).getNextStartedService());
    }
}
