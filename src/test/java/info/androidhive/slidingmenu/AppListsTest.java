package info.androidhive.slidingmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.Switch;
import android.widget.TextView;

import app.ads.Utils;

import com.appnextg.applock.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.Screens;
import temp.app.galleryv2.Lockservice;
import temp.applock.smart.AppLockActivity;
import temp.applock.smart.AppLockHolder;
import temp.applock.smart.StoreList;
import temp.breakin.ViewImageGallery;

/**
 * Robolectric suite for the app-lock list: ordering, the ad row, locking single apps, linked apps,
 * search, lock-all, gallery lock, advanced lock, themes and the break-in menu.
 */
@RunWith(RobolectricTestRunner.class)
public class AppListsTest {
    // sorted: Atlas Bank Books Camera Chat Clock Contacts Maps Music Notes | ad | Phone Weather
    private static final String[] LABELS = {"Weather", "Bank", "Chat", "Maps", "Music", "Notes",
            "Atlas", "Books", "Camera", "Clock", "Contacts", "Phone"};
    private Application app;
    private ActivityController<MainActivity> controller;
    private AppLockActivity list;

    @Before
    public void setUp() {
        // Packages are installed before the activity is built so the list sees them when it first
        // loads.
        app = RuntimeEnvironment.getApplication();
        Screens.runAsyncTasksInline();
        for (String label : LABELS) {
            install(packageOf(label), label);
        }
        // The main looper is idled after setup and again after the list fragment is found, so
        // posted loading work has finished before a test reads rows.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        AppLockHolder holder = (AppLockHolder) controller.get().getSupportFragmentManager().findFragmentById(R.id.frame_container);
        // The list is the holder's first child fragment; a different child order would break this
        // cast.
        list = (AppLockActivity) holder.getChildFragmentManager().getFragments().get(0);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Contacts and Phone get the platform package names that the list locks as a pair. Every other
     * label maps to "com.example." plus the lower-cased label, e.g. "Bank" becomes
     * "com.example.bank".
     */
    private static String packageOf(String label) {
        if (label.equals("Contacts")) {
            return "com.android.contacts";
        }
        return label.equals("Phone") ? "com.android.dialer" : "com.example." + label.toLowerCase();
    }

    /**
     * Each fake app needs a MAIN/LAUNCHER activity as well as a package entry, or a launcher-app
     * query would not list it.
     */
    private void install(String pkg, String label) {
        PackageManager pm = app.getPackageManager();
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(pm).installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        shadowOf(pm).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(pm).addIntentFilterForActivity(main, filter);
    }

    private ListAdapter rows() {
        return list.mAppsList.getAdapter();
    }

    /**
     * A fresh row view is inflated for each call, so the adapter decides what the row shows, not
     * any recycled view.
     */
    private String title(int position) {
        return ((TextView) rows().getView(position, null, list.mAppsList).findViewById(R.id.apptitle)).getText().toString();
    }

    /**
     * The switch is found by an id equal to the row's position in the full sorted list, not its
     * position in a filtered list.
     */
    private void toggle(int position) {
        ((Switch) rows().getView(position, null, list.mAppsList).findViewById(position)).performClick();
    }

    /**
     * The locked list is only written to "GlobalAppList" when the page pauses, so reading it
     * before pausing would return stale data.
     */
    private ArrayList<String> lockedAfterPause() {
        controller.pause();
        return StoreList.dSerailizedArrayList(app, "GlobalAppList");
    }

    @Test
    public void listIsSortedWithAnAdRowAtTen() {
        // The ad row has no title view, which is how it is told apart from app rows.
        assertEquals(LABELS.length + 1, rows().getCount());
        assertEquals("Atlas", title(0));
        assertEquals("Notes", title(9));
        assertNull(rows().getView(10, null, list.mAppsList).findViewById(R.id.apptitle));
        assertEquals("Phone", title(11));
    }

    @Test
    public void lockOneAppThenUnlockIt() {
        // Row 1 is Bank and row 11 is Phone, because row 10 is the ad.
        toggle(1);
        assertEquals("Bank Locked", ShadowToast.getTextOfLatestToast());
        toggle(11);
        ArrayList<String> locked = lockedAfterPause();
        assertTrue(locked.contains("com.example.bank"));
        assertTrue(locked.contains("com.android.dialer"));
        // Besides the stored list, the service's in-memory locked list is updated too.
        assertTrue(Lockservice.getLockedAppList().contains("com.example.bank"));

        // After resuming, the looper is idled so the list reloads its rows before the next toggle.
        controller.resume();
        ShadowLooper.idleMainLooper();
        toggle(1);
        assertEquals("Bank Unlocked", ShadowToast.getTextOfLatestToast());
        assertFalse(lockedAfterPause().contains("com.example.bank"));
    }

    @Test
    public void contactsAndPhoneLockAndUnlockTogetherAlsoFromASearch() {
        // Row 6 is Contacts. Locking it must also lock the dialer, and unlocking it must also
        // unlock the dialer.
        toggle(6);
        List<String> locked = lockedAfterPause();
        assertTrue(locked.contains("com.android.contacts"));
        assertTrue(locked.contains("com.android.dialer"));

        controller.resume();
        ShadowLooper.idleMainLooper();
        toggle(6);
        locked = lockedAfterPause();
        assertFalse(locked.contains("com.android.contacts"));
        assertFalse(locked.contains("com.android.dialer"));

        controller.resume();
        // With the filter "con", Contacts is row 0, but its switch id is still 6.
        ShadowLooper.idleMainLooper();
        ((EditText) list.getView().findViewById(R.id.searchtext)).setText("con");
        ((Switch) rows().getView(0, null, list.mAppsList).findViewById(6)).performClick();
        locked = lockedAfterPause();
        assertTrue(locked.contains("com.android.contacts"));
        assertTrue(locked.contains("com.android.dialer"));
    }

    @Test
    public void searchShowsThePrefixRun() {
        EditText search = (EditText) list.getView().findViewById(R.id.searchtext);
        search.setText("c");
        assertEquals(4, rows().getCount());
        assertEquals("Camera", title(0));
        search.setText("bo");
        assertEquals(1, rows().getCount());
        assertEquals("Books", title(0));
        search.setText("x");
        assertEquals(0, rows().getCount());
    }

    @Test
    public void lockAllThenUnlockAll() {
        // The switch's text flips between "Lock All" and "Unlock All". Weather, the last app in
        // sort order, shows that the whole list was covered.
        Switch all = (Switch) list.getView().findViewById(R.id.v2_lockall);
        all.performClick();
        TextView label = (TextView) list.getView().findViewById(R.id.v2_lock_all_text);
        assertEquals("Unlock All", label.getText().toString());
        assertTrue(lockedAfterPause().contains("com.example.weather"));
        controller.resume();
        ShadowLooper.idleMainLooper();
        all.performClick();
        assertEquals("Lock All", label.getText().toString());
        assertFalse(lockedAfterPause().contains("com.example.weather"));
    }

    @Test
    public void galleryLockToggles() {
        TextView name = (TextView) list.getView().findViewById(R.id.app_text);
        list.getView().findViewById(R.id.gallery_lock_button).performClick();
        assertEquals(app.getResources().getColor(R.color.mygreen), name.getCurrentTextColor());
        assertTrue(StoreList.dSerailizedArrayList(app, "GlobalAppListGallery").contains("com.android.gallery3d.app.Gallery"));
        assertTrue(Lockservice.getGalleryLockList().contains("com.android.gallery3d.app.Gallery"));
        list.getView().findViewById(R.id.gallery_lock_button).performClick();
        assertEquals(app.getResources().getColor(R.color.light_grey), name.getCurrentTextColor());
        assertFalse(StoreList.dSerailizedArrayList(app, "GlobalAppListGallery").contains("com.android.gallery3d.app.Gallery"));
    }

    @Test
    public void advancedLockTogglesTheAdvList() {
        shadowOf(controller.get()).clickMenuItem(MainActivity.MENU_ADVANCED);
        ShadowLooper.idleMainLooper();
        controller.get().findViewById(R.id.ck_setings).performClick();
        assertEquals("Settings Locked", ShadowToast.getTextOfLatestToast());
        assertTrue(StoreList.dSerailizedArrayList(app, "adv").contains("com.android.settings"));
        Robolectric.buildService(Lockservice.class).create();
        Lockservice.updatedArrayList(new ArrayList<String>());
        assertTrue(Lockservice.getLockedAppList().contains("com.android.settings"));
        controller.get().findViewById(R.id.ck_setings).performClick();
        assertEquals("Settings Unlocked", ShadowToast.getTextOfLatestToast());
        assertFalse(StoreList.dSerailizedArrayList(app, "adv").contains("com.android.settings"));
    }

    @Test
    public void themePickIsReadByTheLockPage() {
        shadowOf(controller.get()).clickMenuItem(MainActivity.MENU_THEMES);
        ShadowLooper.idleMainLooper();
        controller.get().findViewById(R.id.theme5).performClick();
        assertEquals("5", new Utils().get_Theme(app));
        PasswordActivity lock = Robolectric.buildActivity(PasswordActivity.class).setup().get();
        assertEquals(R.drawable.theam5, shadowOf(lock.findViewById(R.id.parrentlayout).getBackground()).getCreatedFromResId());
    }

    @Test
    public void menuOpensTheBreakInGallery() {
        shadowOf(controller.get()).clickMenuItem(MainActivity.MENU_BREAK_IN);
        assertEquals(ViewImageGallery.class.getName(), Screens.next().getComponent().getClassName());
    }
}
