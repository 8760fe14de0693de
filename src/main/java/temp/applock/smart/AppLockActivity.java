/*
 * Lists the device's launchable apps so the user can mark which ones to lock, and separately
 * switches a fixed group of gallery and file-viewer activity names on or off. onResume reads the
 * saved per-row lock list and starts LoadApps. LoadApps builds a sorted app list on a worker
 * thread. setSystemApps then aligns the lock list with the rows, inserts placeholder rows, binds
 * the adapter and starts LoadIconsTask for icons. systemlocklist stays index-aligned with mApps2:
 * each entry is either that row's package name, meaning locked, or "unlock". onPause saves both
 * lock lists and the label cache through StoreList and pushes the locked packages to Lockservice.
 */
package temp.applock.smart;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import app.ads.DataBaseHandler;
import app.ads.Utils;
import app.cyvabex.AHandler;

import com.appnextg.applock.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import temp.app.galleryv2.DataHandler;
import temp.app.galleryv2.Lockservice;

public class AppLockActivity extends Fragment {
    TextView app_name;
    ImageView gallery_lock_bt;
    /**
     * Packages kept out of the list: onCreateView adds Utils.current_package, and
     * loadInstalledApps skips every package found here.
     */
    ArrayList<String> leftapps = new ArrayList<String>();
    /**
     * Static, so the loaded rows outlive a single fragment instance; holds the shown rows
     * including placeholders, and its positions must match systemlocklist and the adapter's check
     * array.
     */
    public static List<App> mApps2;
    public static List<App> mApps3;
    private AppListAdapter mAdapter;
    public ListView mAppsList;
    public boolean mainmenu_show = false;
    /**
     * Activity class names in the gallery lock group; onCreateView replaces this list with the
     * stored "GlobalAppListGallery" list when one exists.
     */
    ArrayList<String> app_list_data = new ArrayList<String>();
    ApplicationInfo applicationInfo;
    private DataBaseHandler pref;
    Context context;
    private EditText searching;
    public boolean has_phone = false;
    /**
     * One flag per row, taken from the adapter's getArrayCk; the lock-all handler and setLockBg
     * read and write it.
     */
    private boolean[] chkStatus;
    private ProgressBar pbar;
    static final int DIALOG_UPLOAD_PROGRESS = 1;
    /**
     * LoadApps loads and binds rows only while this is true; the downloaded tab sets it false, so
     * LoadApps then only shows and hides the progress bar.
     */
    private boolean ONLY_SYSTEM_APPS = true;
    TextView lock_all_text;
    Switch lock_all_button;
    PackageManager manager;
    /**
     * Per-row lock state aligned with mApps2, persisted under "SystemAppList"; getStoreList makes
     * it non-null before LoadApps runs.
     */
    ArrayList<String> systemlocklist;
    /**
     * Only the locked package names, rebuilt from systemlocklist by updateServiceList and
     * persisted under "GlobalAppList".
     */
    ArrayList<String> Globallocklist = new ArrayList<String>();
    boolean is_setting_lock = false;
    ArrayList<String> SettingsList = new ArrayList<String>();
    /**
     * Row positions of the contacts and dialer apps, found by setSystemApps; onCreateView sets
     * contact_id to -1 before any load.
     */
    public static int contact_id = -51;
    public static int phone_id = -51;
    static final String CONTACTS_PACKAGE = "com.android.contacts";
    static final String PHONE_PACKAGE = "com.android.dialer";
    DataHandler dataHandler;
    Lockservice lockservice;
    ProgressDialog myProgressDialog;
    CheckBox ck;
    Utils utils;
    /**
     * Cache from package name to app label, loaded from storage, filled by getAppName on the
     * LoadApps worker thread and saved by updateServiceList; both sides synchronize on the map
     * itself.
     */
    HashMap<String, String> appnames;
    String TAG_APPNAMES = "appnames";
    TextWatcher watcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            List<App> searchList = null;
            // An empty query resets the adapter's firstindex and restores the full mApps2 list;
            // otherwise the filtered list from getFilterResult is shown.
            if (s.toString().equalsIgnoreCase("") || s.toString().length() <= 0) {
                mAdapter.firstindex = 0;
                searchList = mApps2;
            } else if (mAdapter.getFilterResult(mApps2, s) != null) {
                searchList = mAdapter.getFilterResult(mApps2, s);
            }
            mAdapter.setListItems(searchList);
            mAdapter.notifyDataSetChanged();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    LinearLayout adsheader;
    LinearLayout adslayout1;
    LinearLayout native_apps;
    LinearLayout downloaded_apps;
    TextView native_apps_text;
    TextView downloaded_apps_text;
    RelativeLayout gallery_button;
    /**
     * Tab switch: saves the current lock state without pushing it to Lockservice, sets the mode
     * flag, then reloads.
     */
    View.OnClickListener buttonclick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v == native_apps) {
                gallery_button.setVisibility(View.VISIBLE);
                updateServiceList(false);
                // The flag must be set before execute, because both doInBackground and
                // onPostExecute read it.
                ONLY_SYSTEM_APPS = true;
                new LoadApps().execute("");
            } else if (v == downloaded_apps) {
                gallery_button.setVisibility(View.GONE);
                updateServiceList(false);
                ONLY_SYSTEM_APPS = false;
                new LoadApps().execute("");
            }
        }
    };
    String filename = "appname";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.v2_appl_ist_2, container,
                false);
        // Keeps the soft keyboard closed when the screen opens, even though the search field can
        // take focus.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        pbar = (ProgressBar) rootView.findViewById(R.id.pbar);
        pref = new DataBaseHandler(getActivity());
        // Must be added before LoadApps runs, which onResume starts after this view is built, so
        // this app's own package never shows as a row.
        leftapps.add(Utils.current_package);
        // context comes from onAttach, which runs before onCreateView. A missing stored map
        // becomes an empty one, so getAppName always has a map to lock and fill.
        appnames = StoreList.dSerailizedMapAppname(context,
                TAG_APPNAMES);
        if (appnames == null) {
            appnames = new HashMap<String, String>();
        }
        adslayout1 = (LinearLayout) rootView.findViewById(R.id.adsbanner);
        adsheader = (LinearLayout) rootView.findViewById(R.id.adsheader);
        adsheader.addView(new AHandler().getBannerFooter(getActivity()));
        utils = new Utils();
        contact_id = -1;
        dataHandler = new DataHandler(context);
        lockservice = new Lockservice();
        // is_setting_lock becomes true only when the saved global lock list already holds the
        // settings package.
        SettingsList = StoreList.dSerailizedArrayList(context, "GlobalAppList");
        if (SettingsList != null && SettingsList.contains("com.android.settings"))
            is_setting_lock = true;

        mAppsList = (ListView) rootView.findViewById(R.id.appslist);
        mAdapter = new AppListAdapter(context);

        native_apps = (LinearLayout) rootView
                .findViewById(R.id.v2_appslock_native);
        downloaded_apps = (LinearLayout) rootView
                .findViewById(R.id.v2_appslock_downloaded);
        native_apps_text = (TextView) rootView
                .findViewById(R.id.v2_appslock_native_text);
        downloaded_apps_text = (TextView) rootView
                .findViewById(R.id.v2_apps_downloaded_text);
        native_apps.setOnClickListener(buttonclick);
        downloaded_apps.setOnClickListener(buttonclick);
        searching = (EditText) rootView.findViewById(R.id.searchtext);
        searching.addTextChangedListener(watcher);

        lock_all_text = (TextView) rootView.findViewById(R.id.v2_lock_all_text);
        lock_all_button = (Switch) rootView.findViewById(R.id.v2_lockall);
        // The switch starts from the stored lock-all state, and every checked change writes the
        // new state back through pref.
        lock_all_button.setChecked(pref.getLockAllState());
        lock_all_button
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        if (isChecked)
                            pref.setLockAllState(true);
                        else
                            pref.setLockAllState(false);

                    }
                });
        gallery_lock_bt = (ImageView) rootView
                .findViewById(R.id.gallery_lock_button);
        gallery_button = (RelativeLayout) rootView
                .findViewById(R.id.linearLayout11);

        app_name = (TextView) rootView.findViewById(R.id.app_text);
        lock_all_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the adapter's current check array when it has one; otherwise the array
                // from the last read is kept.
                if (mAdapter.getArrayCk() != null)
                    chkStatus = mAdapter.getArrayCk();

                // Picks lock or unlock from the label text, which setLockBg keeps in step with the
                // rows.
                if (lock_all_text.getText().toString().equals("Lock All")) {
                    // Marks every row locked. In the native tab, each systemlocklist entry becomes
                    // its row's package name, for example row 3 holding com.x gives
                    // systemlocklist[3] = "com.x". The loop assumes mApps2 and systemlocklist are
                    // at least as long as chkStatus.
                    for (int i = 0; i < chkStatus.length; i++) {
                        chkStatus[i] = true;
                        if(ONLY_SYSTEM_APPS)
                        systemlocklist.set(i, mApps2
                                .get(i).getPackageName());
                    }
                    mAdapter.notifyDataSetChanged();
                    lock_all_text.setText("Unlock All");
                    gallery_lock_bt
                            .setBackgroundResource(R.drawable.ic_launcher2);
                    app_name.setTextColor(getResources().getColor(
                            app.pnd.cyvabex.R.color.mygreen));
                    // Lock-all also turns the gallery group on, through the same stored state and
                    // list that handleActivate uses.
                    dataHandler.setActivateState(context, true);
                    setGalleryActive();
                } else {
                    // Clears every row. In the native tab, the matching systemlocklist entries
                    // become "unlock" so updateServiceList drops them.
                    if (chkStatus != null && chkStatus.length > 0) {
                        for (int i = 0; i < chkStatus.length; i++) {
                            chkStatus[i] = false;
                            if (ONLY_SYSTEM_APPS && systemlocklist != null)
                                systemlocklist.set(i, "unlock");
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    if (lock_all_text != null)
                        lock_all_text.setText("Lock All");

                    // Unlock-all also turns the gallery group off.
                    dataHandler.setActivateState(context, false);
                    gallery_lock_bt
                            .setBackgroundResource(R.drawable.ic_launcher2);
                    app_name.setTextColor(getResources().getColor(
                            app.pnd.cyvabex.R.color.light_grey));
                    setGalleryDeative();
                }

            }
        });

        // Loads the saved gallery group so setGalleryActive and setGalleryDeative edit the
        // persisted list, not an empty one.
        ArrayList<String> app_list_data2 = StoreList
                .dSerailizedArrayList(context,
                        "GlobalAppListGallery");
        if (app_list_data2 != null)
            app_list_data = app_list_data2;
        gallery_lock_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleActivate();
            }
        });

        initSet();
        mAppsList.setSelection(6);
        return rootView;
    }

    /**
     * Rebuilds systemlocklist to match the freshly loaded rows by membership rather than position.
     * For example, rows [A, B, C] with saved entries containing B give [unlock, B, unlock]. It
     * then adds placeholders, records the contacts and dialer positions, and binds the adapter.
     */
    private void setSystemApps() {
        ArrayList<String> templist = new ArrayList<String>();
        int i;
        for (i = 0; i < mApps2.size(); i++) {
            if (systemlocklist.contains(mApps2.get(i).getPackageName()))
                templist.add(mApps2.get(i).getPackageName());
            else
                templist.add("unlock");
        }
        // The aligned list replaces the saved one, so stale positions from an earlier app list are
        // dropped.
        if (systemlocklist.size() > 0)
            systemlocklist.clear();
        systemlocklist = templist;

        // insert a placeholder entry every ten items
        for (i = 0; i < mApps2.size(); i++) {
            // mApps2 grows as placeholders go in, and the loop bound is re-read each pass. With 25
            // apps, a placeholder goes in at 10 (size 26), then at 20 (size 27). A row whose title
            // already contains "title", such as a placeholder, gets none. The matching
            // "systemlocklist" entry keeps both lists aligned.
            if (i != 0 && i % 10 == 0) {
                if (!mApps2.get(i).getTitle()
                        .contains(getDummyApp().getTitle())) {
                    mApps2.add(i, getDummyApp());
                    systemlocklist.add(i, "systemlocklist");
                }
            }
        }

        // Contacts and phone lock together: the adapter finds them by these positions.
        for (i = 0; i < mApps2.size(); i++) {
            if (mApps2.get(i).getPackageName().equals(CONTACTS_PACKAGE))
                contact_id = i;
            else if (mApps2.get(i).getPackageName().equals(PHONE_PACKAGE))
                phone_id = i;
        }

        // The lock list is handed over before the rows, so the adapter has the row states when the
        // list is bound.
        mAdapter.lockListItem(systemlocklist);

        mAdapter.setListItems(mApps2);
        mAppsList.setDivider(null);
        mAppsList.setAdapter(mAdapter);
        // Icons are loaded off the main thread from an array copy of the current rows.
        new LoadIconsTask().execute(mApps2
                .toArray(new App[0]));
        // Clearing the search text fires the watcher, which resets firstindex and shows the full
        // list.
        searching.setText("");
    }

    /**
     * Runs on the LoadApps worker thread. It makes one App per launcher activity returned by
     * queryIntentActivities, with no de-duplication, so a package with two launcher activities
     * gives two rows. Labels come from getAppName, which may fill the label cache.
     */
    private List<App> loadInstalledApps(boolean onlySysApps, boolean force_set) {
        System.out.println("Test Before Load 1 ");
        List<App> apps = new ArrayList<App>();
        PackageManager packageManager = context.getPackageManager();
        packageManager.getInstalledPackages(PackageManager.GET_META_DATA);

        // get a list of launchable apps.
        final Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        final List<ResolveInfo> resolveInfos = packageManager
                .queryIntentActivities(mainIntent, 0);
        System.out.println("Test Before Load 2 " + resolveInfos.size());
        for (ResolveInfo info : resolveInfos) {
            App app = new App();
            ActivityInfo activity = info.activityInfo;
            ApplicationInfo applicationInfo = activity.applicationInfo;
            app.setTitle(getAppName(applicationInfo.packageName));

            app.setPackageName(applicationInfo.packageName);

            // Packages in leftapps are left out of the rows.
            if (!leftapps.contains(applicationInfo.packageName)) {
                apps.add(app);
            }

        }
        IgnoreCaseComparator icc = new IgnoreCaseComparator();
        // Ordering comes from IgnoreCaseComparator; row positions, and so systemlocklist
        // positions, follow this order.
        Collections.sort(apps, icc);
        System.out.println("Test Before Load 3  " + apps.size());
        System.out.println("load step 5");
        return apps;
    }

    private String getName(PackageManager packageManager, String packagename) {
        try {
            applicationInfo = packageManager.getApplicationInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        String title = (String) (applicationInfo != null ? packageManager
                .getApplicationLabel(applicationInfo) : "???");
        return title;
    }

    /**
     * Every entry other than "unlock" is collected. For example, [unlock, com.b, unlock] gives
     * [com.b]. Both lists and the label cache are then saved. Only when update is true, as from
     * onPause, is the locked list also pushed to Lockservice.
     */
    private void updateServiceList(boolean update) {

        if (Globallocklist != null && Globallocklist.size() > 0)
            Globallocklist.clear();
        if (systemlocklist != null) {

            for (int i = 0; i < systemlocklist.size(); i++) {
                if (!systemlocklist.get(i).equalsIgnoreCase("unlock")) {
                    Globallocklist.add(systemlocklist.get(i));

                }
            }
        }
        if (systemlocklist != null)
            StoreList.SerailizedArrayList(systemlocklist, context,
                    "SystemAppList");
        if (Globallocklist != null) {
            StoreList.SerailizedArrayList(Globallocklist, context,
                    "GlobalAppList");
            if (update)
                Lockservice.updatedArrayList(Globallocklist);
            // The cached app labels are saved together with the lock lists, so getAppName can skip
            // PackageManager lookups on the next load.
            // LoadApps may still be adding labels on its worker thread.
            if (appnames != null)
                synchronized (appnames) {
                    StoreList.SerailizedMapAppname(appnames, context,
                            TAG_APPNAMES);
                }
        }

    }

    /**
     * Reads the saved aligned lock list, using an empty list when nothing is stored, so
     * setSystemApps can call contains and size safely.
     */
    private void getStoreList() {
        systemlocklist = StoreList.dSerailizedArrayList(context,
                "SystemAppList");
        if (systemlocklist == null)
            systemlocklist = new ArrayList<String>();
    }


    @Override
    public void onPause() {
        // Saves and publishes the lock choices before the fragment leaves the screen.
        updateServiceList(true);

        super.onPause();
    }

    @Override
    public void onResume() {
        // The saved lock list must be loaded before LoadApps, because setSystemApps reads it on
        // the main thread after loading. The apps are reloaded on every resume.
        getStoreList();
        System.out.println("inside on resume here 01");
        new LoadApps().execute("");
        mainmenu_show = true;
        super.onResume();
    }

    /**
     * The label shows "Unlock All" only when every row is checked. An empty check array leaves
     * is_select_all true, so it also shows "Unlock All".
     */
    public void setLockBg() {

        chkStatus = mAdapter.getArrayCk();
        boolean is_select_all = true;

        for (int i = 0; i < chkStatus.length; i++) {
            if (!chkStatus[i])
                is_select_all = false;
        }

        if (!is_select_all) {
            lock_all_text.setText("Lock All");
        } else {
            lock_all_text.setText("Unlock All");
        }
    }

    public void hideKeyBoard() {
        // Assumes the activity has a focused view; getCurrentFocus returns null otherwise.
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                .getWindowToken(), 0);
    }

    /**
     * Removes each known gallery or file-viewer activity name from the group if present. It then
     * hands the list to Lockservice and saves it, so both see the same contents.
     */
    public void setGalleryDeative() {
        if (app_list_data != null) {

            if (app_list_data.contains("com.android.gallery3d.app.Gallery"))
                app_list_data.remove("com.android.gallery3d.app.Gallery");

            if (app_list_data.contains("com.htc.album.AlbumTabSwitchActivity"))
                app_list_data.remove("com.htc.album.AlbumTabSwitchActivity");

            if (app_list_data
                    .contains("com.sec.android.gallery3d.app.DialogPicker"))
                app_list_data
                        .remove("com.sec.android.gallery3d.app.DialogPicker");

            if (app_list_data
                    .contains("com.htc.album.AlbumMain.ActivityMainDropList"))
                app_list_data
                        .remove("com.htc.album.AlbumMain.ActivityMainDropList");

            if (app_list_data.contains("com.htc.album.MainActivity"))
                app_list_data.remove("com.htc.album.MainActivity");

            if (app_list_data
                    .contains("com.sonyericsson.video.browser.MainBrowserActivity"))
                app_list_data
                        .remove("com.sonyericsson.video.browser.MainBrowserActivity");

            if (app_list_data.contains("com.sonyericsson.album.grid.GridActivity"))
                app_list_data.remove("com.sonyericsson.album.grid.GridActivity");

            if (app_list_data.contains("com.rhmsoft.fm.FileManage"))
                app_list_data.remove("com.rhmsoft.fm.FileManage");

            if (app_list_data
                    .contains("com.sec.android.app.videoplayer.activity.MainTab"))
                app_list_data
                        .remove("com.sec.android.app.videoplayer.activity.MainTab");

            if (app_list_data.contains("org.openintents.filemanager"))
                app_list_data.remove("org.openintents.filemanager");

            if (app_list_data
                    .contains("com.estrongs.android.pop.view.FileExplorerAc"))
                app_list_data
                        .remove("com.estrongs.android.pop.view.FileExplorerAc");

            if (app_list_data.contains("com.sonyericsson.gallery.Gallery"))
                app_list_data.remove("com.sonyericsson.gallery.Gallery");

            if (app_list_data
                    .contains("com.arcsoft.quickview.QuickViewActivity"))
                app_list_data.remove("com.arcsoft.quickview.QuickViewActivity");

            if (app_list_data.contains("com.sec.android.app.camera.ReviewImage"))
                app_list_data.remove("com.sec.android.app.camera.ReviewImage");

            if (app_list_data
                    .contains("com.sec.android.app.myfiles.MainActivity"))
                app_list_data.remove("com.sec.android.app.myfiles.MainActivity");

            if (app_list_data.contains("com.cooliris.media.Gallery"))
                app_list_data.remove("com.cooliris.media.Gallery");

            if (app_list_data.contains("com.sec.android.gallery3d.app.Gallery"))
                app_list_data.remove("com.sec.android.gallery3d.app.Gallery");
            Lockservice.updatedArrayListGallery(app_list_data);
            StoreList.SerailizedArrayList(app_list_data, context,
                    "GlobalAppListGallery");
        }
    }

    /**
     * Adds each known activity name only when absent, so repeated activation never duplicates
     * entries. It then publishes the list to Lockservice and saves it.
     */
    public void setGalleryActive() {
        if (app_list_data != null) {
            if (!app_list_data.contains("com.sec.android.gallery3d.app.DialogPicker"))
                app_list_data.add("com.sec.android.gallery3d.app.DialogPicker");
            if (!app_list_data.contains("com.android.gallery3d.app.Gallery"))
                app_list_data.add("com.android.gallery3d.app.Gallery");
            if (!app_list_data
                    .contains("com.htc.album.AlbumTabSwitchActivity"))
                app_list_data.add("com.htc.album.AlbumTabSwitchActivity");
            if (!app_list_data.contains("com.htc.album.MainActivity"))
                app_list_data.add("com.htc.album.MainActivity");
            if (!app_list_data
                    .contains("com.htc.album.AlbumMain.ActivityMainDropList"))
                app_list_data
                        .add("com.htc.album.AlbumMain.ActivityMainDropList");
            if (!app_list_data
                    .contains("com.sonyericsson.video.browser.MainBrowserActivity"))
                app_list_data
                        .add("com.sonyericsson.video.browser.MainBrowserActivity");
            if (!app_list_data
                    .contains("com.sonyericsson.album.grid.GridActivity"))
                app_list_data.add("com.sonyericsson.album.grid.GridActivity");
            if (!app_list_data.contains("com.rhmsoft.fm.FileManage"))
                app_list_data.add("com.rhmsoft.fm.FileManage");
            if (!app_list_data
                    .contains("com.sec.android.app.videoplayer.activity.MainTab"))
                app_list_data
                        .add("com.sec.android.app.videoplayer.activity.MainTab");
            if (!app_list_data.contains("org.openintents.filemanager"))
                app_list_data.add("org.openintents.filemanager");
            if (!app_list_data
                    .contains("com.estrongs.android.pop.view.FileExplorerAc"))
                app_list_data.add("com.estrongs.android.pop.view.FileExplorerAc");
            if (!app_list_data.contains("com.sonyericsson.gallery.Gallery"))
                app_list_data.add("com.sonyericsson.gallery.Gallery");
            if (!app_list_data
                    .contains("com.arcsoft.quickview.QuickViewActivity"))
                app_list_data.add("com.arcsoft.quickview.QuickViewActivity");
            if (!app_list_data.contains("com.sec.android.app.camera.ReviewImage"))
                app_list_data.add("com.sec.android.app.camera.ReviewImage");
            if (!app_list_data
                    .contains("com.sec.android.app.myfiles.MainActivity"))
                app_list_data.add("com.sec.android.app.myfiles.MainActivity");
            if (!app_list_data.contains("com.cooliris.media.Gallery"))
                app_list_data.add("com.cooliris.media.Gallery");
            if (!app_list_data.contains("com.sec.android.gallery3d.app.Gallery"))
                app_list_data.add("com.sec.android.gallery3d.app.Gallery");
            Lockservice.updatedArrayListGallery(app_list_data);
            StoreList.SerailizedArrayList(app_list_data, context,
                    "GlobalAppListGallery");
        }
    }

    public void handleActivate() {
        // Toggles the stored activate state. The label color and the gallery list follow it: light
        // grey and entries removed when switched off, green and entries added when switched on.
        if (dataHandler.getActivateState(context)) {
            dataHandler.setActivateState(context, false);
            gallery_lock_bt.setBackgroundResource(R.drawable.ic_launcher2);

            app_name.setTextColor(getResources()
                    .getColor(app.pnd.cyvabex.R.color.light_grey));
            setGalleryDeative();
        } else {
            gallery_lock_bt.setBackgroundResource(R.drawable.ic_launcher2);
            app_name.setTextColor(getResources().getColor(app.pnd.cyvabex.R.color.mygreen));
            dataHandler.setActivateState(context, true);
            setGalleryActive();
        }
    }


    public void initSet()

    {
        // The gallery button drawable is the same in either branch, so only the stored state
        // decides anything here.
        if (dataHandler.getActivateState(context)) {
            gallery_lock_bt.setBackgroundResource(R.drawable.ic_launcher2);
        } else {
            gallery_lock_bt.setBackgroundResource(R.drawable.ic_launcher2);

        }
    }

    public void showPrompt2(String msg) {
        // Plain cancelable note dialog whose OK button only dismisses it.
        AlertDialog prompt = new AlertDialog.Builder(context).create();
        prompt.setCancelable(true);
        prompt.setTitle("Note:");
        prompt.setMessage(msg);
        prompt.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dia, int arg1) {
                dia.dismiss();
            }
        });

        prompt.show();
    }

    /**
     * The OK button closes the dialog and records the choice through set_app_lock_prompt only when
     * the checkbox is ticked. Any exception while building the dialog is swallowed.
     */
    private void showPrompt6() {
        try {
            LayoutInflater factory = LayoutInflater.from(context);
            View v = factory.inflate(R.layout.exitmainnew6, null);
            AlertDialog.Builder exitDialogBuilder = new AlertDialog.Builder(
                    context);
            exitDialogBuilder.setTitle("Note:");
            exitDialogBuilder.setIcon(R.drawable.ic_launcher2);
            ck = (CheckBox) v.findViewById(R.id.checkBox1);

            exitDialogBuilder.setView(v);
            final AlertDialog exitDialog = exitDialogBuilder.create();

            exitDialog.show();
            Button btnOk = (Button) v.findViewById(R.id.btn_ok);
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    exitDialog.cancel();

                    if (ck.isChecked()) {
                        dataHandler.set_app_lock_prompt(context, true);
                    }
                }
            });
        } catch (Exception e) {
        }

    }


    @Override
    public void onAttach(Activity ac) {
        super.onAttach(ac);
        // Captures the context that onCreateView, the load tasks and the dialogs all use.
        context = ac;
    }


    /**
     * Returns the cached label when present. Otherwise it asks PackageManager through get and
     * caches the answer, so later loads skip the lookup. The put is synchronized because
     * updateServiceList may be serializing the same map on the main thread.
     */
    private String getAppName(String packagename) {
        String newapp;
        if (appnames != null && appnames.containsKey(packagename)) {
            newapp = appnames.get(packagename);
            System.out.println("Found old " + newapp);
        } else {
            newapp = get(context, packagename);
            System.out.println("Found new " + newapp);
            synchronized (appnames) {
                appnames.put(packagename, newapp);
            }
        }
        return newapp;
    }

    /**
     * Returns "Application" when the package cannot be found, so callers never receive null from
     * this path.
     */
    private String get(Context context, String packagen) {
        String name = "Application";
        try {
            ApplicationInfo app = context.getPackageManager().getApplicationInfo(
                    packagen, 0);
            name = (String) context.getPackageManager()
                    .getApplicationLabel(app);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return name;
    }

    /**
     * Loads rows on a worker thread and binds them on the main thread. Only the native tab does
     * any work; otherwise it just shows and hides the progress bar.
     */
    class LoadApps extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... params) {
            // Both branches reload the list the same way.
            if (ONLY_SYSTEM_APPS) {
                if (mApps2 == null) {
                    System.out.println("Test Before Load 0 ");
                    mApps2 = loadInstalledApps(ONLY_SYSTEM_APPS, true);
                    System.out.println("Test After Load 01 ");
                } else {
                    mApps2 = loadInstalledApps(ONLY_SYSTEM_APPS, true);
                }
            }

            return null;
        }

        @Override
        protected void onPreExecute() {
            pbar.setVisibility(View.VISIBLE);
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (ONLY_SYSTEM_APPS) {
                System.out.println("Test After Load 02 ");
                // Binding happens here on the main thread, because setSystemApps touches the
                // adapter and views.
                setSystemApps();
                try {
                    // Tab colors are set only while the fragment is attached, since getResources
                    // needs an activity.
                    if (getActivity() != null) {
                        native_apps
                                .setBackgroundColor(getResources()
                                        .getColor(
                                                app.pnd.cyvabex.R.color.list_background_pressed));

                        downloaded_apps.setBackgroundColor(getResources()
                                .getColor(app.pnd.cyvabex.R.color.list_background));

                        downloaded_apps_text.setTextColor(getResources()
                                .getColor(app.pnd.cyvabex.R.color.deep_white));
                        native_apps_text.setTextColor(getResources().getColor(
                                app.pnd.cyvabex.R.color.solid_green));
                    }

                    setLockBg();
                    searching.getText().clear();

                    System.out.println("Test After Load 03 ");
                } catch (IllegalStateException exception) {

                } catch (Exception exception) {

                }
            }

            pbar.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the placeholder row. Its title "title" is what setSystemApps checks to avoid
     * inserting twice, and its package name is what lock-all writes into systemlocklist for that
     * row.
     */
    private App getDummyApp() {
        App app = new App();
        app.setTitle("title");
        app.setPackageName("packageName");
        app.setVersionName("versionName");
        app.setVersionCode(100);
        app.setDescription("description");
        app.setLockInfo("lockinfo");
        app.setPackageInfo("package info");
        return app;
    }

    /**
     * Builds a map from package name to launcher icon on a worker thread, hands it to the adapter,
     * then refreshes the list on the main thread.
     */
    private class LoadIconsTask extends AsyncTask<App, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(App... apps) {
            Map<String, Drawable> icons = new HashMap<String, Drawable>();
            manager = context.getPackageManager();
            for (App app : apps) {
                String pkgName = app.getPackageName();
                Drawable ico = null;
                try {
                    Intent i = manager.getLaunchIntentForPackage(pkgName);
                    // A package with no launch intent, or whose lookup fails, is stored with a
                    // null icon.
                    if (i != null)
                        ico = manager.getActivityIcon(i);
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e("ERROR", "Unable to find icon for package '" + pkgName
                            + "': " + e.getMessage());
                }
                icons.put(app.getPackageName(), ico);
            }

            // Called from the worker thread; the list only redraws once onPostExecute notifies the
            // adapter.
            mAdapter.setIcons(icons);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            System.out.println("CALLING referesh 1");
            mAdapter.notifyDataSetChanged();
        }
    }

}
