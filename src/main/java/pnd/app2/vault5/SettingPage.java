/*
 * Shows and edits the app lock's settings: lock type (PIN, pattern or fingerprint), the brief-exit
 * grace period, display language, a hidden launcher icon, media-tracking toggles and several
 * on/off flags kept by Utils. onCreateView inflates the layout, creates the handlers, calls init
 * for the lock-type and exit-time rows and initNotificationSetting for the media boxes and the
 * language and recovery rows, then restores each checkbox from saved state. Some flags are saved
 * as soon as they change; vibration, reboot and pattern visibility are written only in onDestroy.
 * Media toggles need storage permission, and the REQ_* codes tie each request to its box in
 * onRequestPermissionsResult.
 */
package pnd.app2.vault5;

import android.Manifest;
import android.app.Activity;
import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.DataBaseHandler;
import app.ads.StringPickerDialog;
import app.ads.Utils;
import app.cyvabex.AHandler;

import com.appnextg.applock.R;

import info.androidhive.slidingmenu.SetHint;

import java.util.Locale;

import mediatracker.MediaPreferences;

import temp.app.galleryv2.DataHandler;
import temp.app.galleryv2.Lockservice;

public class SettingPage extends Fragment{
/**
 * Host activity, captured in onCreateView; listeners, the stealth methods and onDestroy all use it
 * as their Context.
 */
Activity context;
private static final String TAG = "FirstFragment";


    CheckBox chk_image, chk_video, chk_audio, chk_apk;
    /**
     * Request codes for the storage permission, one per media box, so onRequestPermissionsResult
     * can tell which box to tick once access is granted.
     */
    private static final int REQ_IMAGE = 5;
    private static final int REQ_VIDEO = 6;
    private static final int REQ_AUDIO = 7;
    private static final int REQ_APK = 8;
    MediaPreferences sharedPreferences;

    Utils utils;
    boolean hide_patt_status;
    Lockservice passwordService;
    long time;
    DataHandler dataHandler;

    LinearLayout adslayout1;
    ImageView img1, imgmehas;
    RelativeLayout bottom1, bottom2, bottom3;

    CheckBox vibration_ck, ck_notification, ck_reeboot, ck_charing,
            hide_pattern_ck, ck_hideappicons, ck_fullscreens, ck_dualpasswords,
            ck_newapps, deviceadmins, ck_screenlocks;
    boolean vib_status;

    /**
     * Index is the stored lock type: 0 PIN, 1 pattern, 2 fingerprint. init, onResume and
     * showLockTypePrompt all rely on this order.
     */
    private String[] lockType_arr = {"PIN code", "Lock pattern", "Fingerprint"};
    /**
     * Index is the value stored by setBriefExitTime; index 6, "Until the screen turns OFF", is
     * handled differently from the timed entries.
     */
    private String[] briefExit_arr = {"Always lock", "15 seconds", "30 seconds", "1 minute", "5 minutes", "30 minutess", "Until the screen turns OFF"};
    boolean currentmodepin;
    DataBaseHandler dataBaseHandler;
    private RelativeLayout rl_lockType, rl_brief_exit_time;
    AlertDialog pre_dialog1, prompt;
    private ImageView iv_LockType;
    private TextView lockType, tv_exitTime, tv_changeLang;
    /**
     * Second DataBaseHandler on the same activity; here it is read only for getFingerPrintEnabled
     * in the lock-type dialog.
     */
    private DataBaseHandler preference;
    private KeyguardManager keyguardManager;
    /**
     * Assigned only on API 23 and above; below that it stays null, and the fingerprint branch
     * never reaches it there.
     */
    private FingerprintManager fingerprintManager;
    RelativeLayout rl_changeLang, rl_resetRecovery, rl_ChargingScreen;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment

        View rootView = inflater.inflate(R.layout.activity_settings, container, false);

        // The activity must be captured first, because both handlers are built from it and init
        // reads lock type and exit time from dataBaseHandler.
        context = getActivity();
        preference = new DataBaseHandler(context);
        dataBaseHandler = new DataBaseHandler(context);

        // init has to follow the creation of dataBaseHandler, since it indexes the label arrays
        // with stored values.
        init(rootView);
        utils = new Utils();

        dataHandler = new DataHandler(getActivity());
        // KeyguardManager and FingerprintManager are requested only where the fingerprint service
        // exists, API 23 and above.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // Get the instances of KeyguardManager and FingerprintManager//
            keyguardManager = (KeyguardManager) getActivity().getSystemService(Context.KEYGUARD_SERVICE);
            fingerprintManager = (FingerprintManager) getActivity().getSystemService(Context.FINGERPRINT_SERVICE);
        }

        // tv_changeLang must be found before setLocale runs, because changeLang writes the chosen
        // language name into it.
        tv_changeLang = (TextView)rootView.findViewById(R.id.tv_changeLang);
        // The saved value is a display name from getStringArray, not a language code; setLocale
        // maps it back to a code.
        String current_locale = Utils.get_locale2(getActivity());
        setLocale(current_locale);


        passwordService = new Lockservice();
        currentmodepin = new Utils().get_defaultpin(getActivity());
        // Stored in the devicePolicyManager field declared near the end of the class.
        devicePolicyManager = (DevicePolicyManager) context.getSystemService(
                Context.DEVICE_POLICY_SERVICE);





        img1 = (ImageView) rootView.findViewById(R.id.img1);
        bottom1 = (RelativeLayout) rootView.findViewById(R.id.bottom1);
        bottom2 = (RelativeLayout) rootView.findViewById(R.id.bottom2);
        bottom3 = (RelativeLayout) rootView.findViewById(R.id.bottom3);




        vibration_ck = (CheckBox) rootView.findViewById(R.id.ck_vibration);
        // Binds the media boxes and the language, recovery and charging rows, and attaches their
        // listeners.
        initNotificationSetting(rootView);
        ck_notification = (CheckBox) rootView.findViewById(R.id.ck_notification);
        ck_reeboot = (CheckBox) rootView.findViewById(R.id.ck_reeboot);
        ck_charing = (CheckBox) rootView.findViewById(R.id.ck_charing);
        hide_pattern_ck = (CheckBox) rootView.findViewById(R.id.ck_hidepassword);
        ck_hideappicons = (CheckBox) rootView.findViewById(R.id.ck_hideappicons);
        // The box starts from the stored stealth flag, so it reflects whether the launcher entry
        // is currently disabled.
        ck_hideappicons.setChecked(dataBaseHandler.get_stealth(context));
        ck_hideappicons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click has already toggled the box, so isChecked is the new state: ticked hides
                // the launcher entry, unticked restores it.
                if (ck_hideappicons.isChecked()) {
                    stealthActive();
                } else {
                    stealthDeactive(context);
                }
            }
        });




        LinearLayout adslargebanner = (LinearLayout) rootView.findViewById(R.id.adsbanner3);


        // A large native ad view from AHandler is added inside the adsbanner3 container.
        adslargebanner.addView(new AHandler().showNativeLarge(getActivity()));


        if (!utils.get_newimage(context)) {

        }


        // Vibration is only shown here; its new value is saved in onDestroy, not when the box
        // changes.
        if (utils.get_vibration(context)) {
            vibration_ck.setChecked(true);
        } else {
            vibration_ck.setChecked(false);
        }


        if (utils.get_notification(context)) {
            ck_notification.setChecked(true);
        } else {
            ck_notification.setChecked(false);
        }


        if (utils.get_reeboot(context)) {
            ck_reeboot.setChecked(true);
        } else {
            ck_reeboot.setChecked(false);
        }
        if (utils.get_screen(context)) {
            ck_charing.setChecked(true);
        } else {
            ck_charing.setChecked(false);
        }
        // The charging-screen flag is stored on every click and once more in onDestroy.
        ck_charing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox cb = (CheckBox) v;
                if (cb.isChecked()) {
                    utils.set_screen(context, true);
                } else {
                    utils.set_screen(context, false);
                }
            }
        });
        // When the pattern-visibility flag is on, the img2 flag is also cleared.
        if (utils.get_pattern_vis(context)) {
            hide_pattern_ck.setChecked(true);
            utils.set_img2(context, false);
        } else {
            hide_pattern_ck.setChecked(false);
        }






        // Attached after the box was set from the stored value, so the initial restore neither
        // broadcasts nor shows an ad.
        ck_notification
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        if (isChecked) {

                            utils.set_notification(context, true);
                        } else {
                            utils.set_notification(context, false);
                        }


                        // The flag is stored before the broadcast with action
                        // ON_GOING_NOTIFICATION is sent, so any receiver that reads it sees the
                        // new value.
                        Intent in = new Intent("ON_GOING_NOTIFICATION");
                        context.sendBroadcast(in);


                        new AHandler().showFullAds(getActivity(), false);

                    }
                });


        // On devices flagged by Utils.is_samsung, the three bottom rows are removed from the
        // layout.
        if (Utils.is_samsung) {
            bottom1.setVisibility(View.GONE);
            bottom2.setVisibility(View.GONE);
            bottom3.setVisibility(View.GONE);
        }






        // INVISIBLE hides img1 but keeps its space in the layout, so the rows around it do not
        // shift.
        if (!utils.get_img1(context)) {

            img1.setVisibility(View.INVISIBLE);
        }

        if (!utils.get_imgmegha(context)) {

        }






        return rootView;
    }

    /**
     * Copies the final state of five boxes into Utils; for notification and charging this repeats
     * writes their listeners already made.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (vibration_ck.isChecked()) {
            utils.set_vibration(context, true);
        } else {
            utils.set_vibration(context, false);
        }




        if (ck_notification.isChecked()) {
            utils.set_notification(context, true);
        } else {
            utils.set_notification(context, false);
        }


        if (ck_reeboot.isChecked()) {
            utils.set_reeboot(context, true);
        } else {
            utils.set_reeboot(context, false);
        }
        if (ck_charing.isChecked()) {
            utils.set_screen(context, true);
        } else {
            utils.set_screen(context, false);
        }
        if (hide_pattern_ck.isChecked()) {
            utils.set_pattern_vis(context, true);
        } else {
            utils.set_pattern_vis(context, false);
        }


    }


    /**
     * Returns the launcher component to its manifest default state, which makes the icon visible
     * again. DONT_KILL_APP keeps the running process alive, and the stealth flag is then set to
     * false.
     */
    public void stealthDeactive(Context context) {

        // Package and launcher class come from static Utils fields; the same pair is used in
        // stealthActive so the two calls toggle one component.
        ComponentName componentToDisable = new ComponentName(Utils.current_package, Utils.current_launcher);

        context.getPackageManager().setComponentEnabledSetting(componentToDisable, PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, PackageManager.DONT_KILL_APP);

        DataBaseHandler d = new DataBaseHandler(context);
        d.set_stealth(context, false);


    }


    /**
     * Disables the launcher component so the app's icon leaves the home screen, then records
     * stealth as on; it uses the activity held in the context field.
     */
    public void stealthActive() {


        ComponentName componentToDisable = new ComponentName(Utils.current_package, Utils.current_launcher);

        context.getPackageManager().setComponentEnabledSetting(componentToDisable, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

        DataBaseHandler d = new DataBaseHandler(context);
        d.set_stealth(context, true);

    }



    public void disableDeviceAdminEnable() {
    }


    private void enablead() {
    }

    public void handleDACheck() {

    }






    @Override
    public void onResume() {


        super.onResume();

        // The label is refreshed on every resume because the lock type can change while a password
        // page started from the dialog is open. A stored value outside 0 to 2 leaves the text as
        // it was.
        switch (dataBaseHandler.getLockType()) {
            case 0:
                lockType.setText("PIN code");
                break;
            case 1:
                lockType.setText("Lock pattern");
                break;
            case 2:
                // The text has a trailing space, so it is not equal to lockType_arr[2].
                lockType.setText("Fingerprint ");
                break;

        }

    }

    /**
     * Binds the four media boxes and three setting rows, sets the boxes from MediaPreferences or
     * from the permission state, then attaches the listeners.
     */
    private void initNotificationSetting(View rootView) {
        chk_image = (CheckBox) rootView.findViewById(R.id.ck_photo);
        chk_audio = (CheckBox) rootView.findViewById(R.id.ck_music);
        chk_video = (CheckBox) rootView.findViewById(R.id.ck_video);
        chk_apk = (CheckBox) rootView.findViewById(R.id.ck_apk);

        rl_changeLang = (RelativeLayout) rootView.findViewById(R.id.rl_changeLang);
        rl_resetRecovery = (RelativeLayout) rootView.findViewById(R.id.rl_resetRecovery);
        rl_ChargingScreen = (RelativeLayout) rootView.findViewById(R.id.rl_ChargingScreen);

        // Media toggles are read from and written to MediaPreferences, not Utils.
        sharedPreferences = new MediaPreferences(getActivity());
        int permissionCheck = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Without storage permission every media box shows unchecked, whatever MediaPreferences
        // holds. The boxes are set here before their listeners are attached below, so these calls
        // do not trigger a permission request.
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            chk_image.setChecked(false);
            chk_video.setChecked(false);
            chk_audio.setChecked(false);
            chk_apk.setChecked(false);
        } else {
            chk_image.setChecked(sharedPreferences.getSettingImage());
            chk_video.setChecked(sharedPreferences.getSettingVideo());
            chk_audio.setChecked(sharedPreferences.getSettingAudio());
            chk_apk.setChecked(sharedPreferences.getSettingAPK());
        }

        chk_image.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                int permissionCheck = ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // Without the permission, ticking the box forces it back off and makes a request.
                // The preference is only turned on later, in onRequestPermissionsResult for
                // REQ_IMAGE. The setChecked(false) call runs this listener again, unticked, which
                // only stores false.
                if (permissionCheck != PackageManager.PERMISSION_GRANTED && b) {
                    System.out.println("PinLock.doMediaTracker 0 permission not granted permissionCheckValue" + permissionCheck);
                    getActivity().requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQ_IMAGE);
                    chk_image.setChecked(false);


                } else {
                    if (b)
                        sharedPreferences.setSettingImage(true);
                    else
                        sharedPreferences.setSettingImage(false);
                }


            }
        });
        // Same permission rule as the image box, with request code REQ_AUDIO.
        chk_audio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                int permissionCheck = ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (permissionCheck != PackageManager.PERMISSION_GRANTED && b) {
                    System.out.println("PinLock.doMediaTracker 0 permission not granted permissionCheckValue" + permissionCheck);
                    getActivity().requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQ_AUDIO);
                    chk_audio.setChecked(false);

                } else {
                    if (b) {
                        sharedPreferences.setSettingAudio(true);
                    } else {
                        sharedPreferences.setSettingAudio(false);
                    }
                }

            }
        });

        // Same permission rule as the image box, with request code REQ_VIDEO.
        chk_video.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                int permissionCheck = ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (permissionCheck != PackageManager.PERMISSION_GRANTED && b) {
                    System.out.println("PinLock.doMediaTracker 0 permission not granted permissionCheckValue" + permissionCheck);
                    getActivity().requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQ_VIDEO);
                    chk_video.setChecked(false);
                } else {
                    if (b) {

                        sharedPreferences.setSettingVideo(true);
                    } else {

                        sharedPreferences.setSettingVideo(false);
                    }
                }
            }
        });

        // Same permission rule as the image box, with request code REQ_APK.
        chk_apk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                int permissionCheck = ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (permissionCheck != PackageManager.PERMISSION_GRANTED && b) {
                    System.out.println("PinLock.doMediaTracker 0 permission not granted permissionCheckValue" + permissionCheck);
                    getActivity().requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQ_APK);
                    chk_apk.setChecked(false);
                } else {
                    if (b) {
                        sharedPreferences.setSettingAPK(true);
                    } else {

                        sharedPreferences.setSettingAPK(false);
                    }
                }
            }
        });

        // Opens the language list; the chosen name is handled by StringPickerDialog.
        rl_changeLang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPicker();
            }
        });

        // Opens SetHint with extra "key" = "2" to reset the recovery hint, then shows a
        // full-screen ad.
        rl_resetRecovery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), SetHint.class);
                intent.putExtra("key", "2");

                startActivity(intent);

                new AHandler().showFullAds(getActivity(), false);
            }
        });


    }

    /**
     * Puts the language names in the dialog's arguments and shows it on the activity's support
     * fragment manager, tagged with the dialog class's simple name.
     */
    public void showPicker() {


        final String TAG = StringPickerDialog.class.getSimpleName();

        Bundle bundle = new Bundle();
        // The bundle key is the text of the pindi_string_picker_dialog_title resource, not a fixed
        // literal.
        bundle.putStringArray(getString(R.string.pindi_string_picker_dialog_title), getStringArray());

        StringPickerDialog dialog = new StringPickerDialog();
        dialog.setArguments(bundle);
        dialog.show(getActivity().getSupportFragmentManager(), TAG);
        new AHandler().showFullAds(getActivity(), false);
    }

    /**
     * Order matters: setLocale maps each index to a language code, index 0 means follow the
     * system, and saved values must be these exact strings.
     */
    private String[] getStringArray() {
        return new String[]{"System Language", "English US", "English UK", "français", "português", "espanhol"
                , "japonés", "русский", "한국어", "Deutsche", "العربية", "हिंदी"};
    }

    /**
     * Matches the saved display name against the list in order. For example "русский" equals entry
     * 7, so changeLang("ru", "русский") runs. Both English entries map to "en". Any value that
     * matches nothing, including null (String.equals(null) is false), falls back to "system".
     */
    public void setLocale(String value) {
        if (getStringArray()[0].equals(value))
        {
            changeLang("system", getStringArray()[0]);
        }
        else if (getStringArray()[1].equals(value)) {
            changeLang("en", getStringArray()[1]);

        } else if (getStringArray()[2].equals(value)) {
            changeLang("en", getStringArray()[2]);

        } else if (getStringArray()[3].equals(value)) {
            changeLang("fr", getStringArray()[3]);

        } else if (getStringArray()[4].equals(value)) {
            changeLang("pt", getStringArray()[4]);

        } else if (getStringArray()[5].equals(value)) {
            changeLang("es", getStringArray()[5]);

        } else if (getStringArray()[6].equals(value)) {
            changeLang("ja", getStringArray()[6]);

        } else if (getStringArray()[7].equals(value)) {
            changeLang("ru", getStringArray()[7]);

        } else if (getStringArray()[8].equals(value)) {
            changeLang("ko", getStringArray()[8]);

        } else if (getStringArray()[9].equals(value)) {
            changeLang("de", getStringArray()[9]);

        } else if (getStringArray()[10].equals(value)) {
            changeLang("ar", getStringArray()[10]);

        } else if (getStringArray()[11].equals(value)) {
            changeLang("hi", getStringArray()[11]);

        } else {
            changeLang("system", "System Language");
        }
    }

    /**
     * For a real code, sets the JVM default Locale and pushes a fresh Configuration with only that
     * locale into the activity's resources, then shows the name. "system" only updates the label
     * and leaves any locale applied earlier in place.
     */
    public void changeLang(String lcode, String currentLang) {
        if (!lcode.equals("system")) {
            Locale locale = new Locale(lcode);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getActivity().getResources().updateConfiguration(config, getActivity().getResources().getDisplayMetrics());
            tv_changeLang.setText(currentLang);
        } else {
            tv_changeLang.setText(currentLang);
        }
    }




    /**
     * Show prompt dialog for set lock type
     */
    private void showLockTypePrompt() {

        // The dialog opens with the stored lock type checked; choosing a row either saves it at
        // once or first needs another screen or check.
        AlertDialog pre_dialog = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogStyleNew)
                .setTitle("Select lock type")
                .setSingleChoiceItems(lockType_arr, dataBaseHandler.getLockType(), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int pos) {
                        // Fingerprint needs API 23, the sensor flag from preference and at least
                        // one enrolled finger; only then is the lock type saved as 2.
                        if (pos == 2) {

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                System.out.println("here is the value");
                                // Check whether the device has a fingerprint sensor//
                                if (!preference.getFingerPrintEnabled()) {
                                    new android.app.AlertDialog.Builder(getActivity(), R.style.MyAlertDialogStyleNew)
                                            .setTitle("Alert!")
                                            .setMessage(
                                                    "Your phone hardware does not support fingerprint sensor. Kindly use PIN, Pattern Lock for your app security")
                                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {

                                                @Override
                                                public void onClick(DialogInterface d, int which) {
                                                    d.dismiss();
                                                    // Closes both the alert and the lock-type chooser
                                                    // underneath it.
                                                    dialog.dismiss();
                                                }
                                            }).setCancelable(false).show();
                                } else {

                                    // Checks whether at least one fingerprint is registered//
                                    if (!fingerprintManager.hasEnrolledFingerprints()) {
                                        Toast.makeText(getActivity(),
                                                "Register at least one fingerprint in Settings",
                                                Toast.LENGTH_SHORT).show();
                                        new android.app.AlertDialog.Builder(getActivity())
                                                .setTitle("No Fingerprints Registered")
                                                .setMessage("Please enroll your fingerprints in settings")
                                                .setPositiveButton("ENROLL NOW",
                                                        new DialogInterface.OnClickListener() {

                                                            @Override
                                                            public void onClick(DialogInterface d, int which) {
                                                                // If the security settings screen cannot be opened,
                                                                // the exception is ignored and the chooser stays
                                                                // open.
                                                                try {
                                                                    startActivity(new Intent(
                                                                            Settings.ACTION_SECURITY_SETTINGS));
                                                                    dialog.dismiss();
                                                                } catch (ActivityNotFoundException e) {
                                                                } catch (Exception e) {
                                                                }
                                                            }
                                                        })
                                                .setNegativeButton("DENY",
                                                        new DialogInterface.OnClickListener() {

                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                            }
                                                        }).setCancelable(false).show();
                                    } else {
                                        // Stores lock type 2 and sets the default-pin flag to
                                        // true, the same value the PIN branch sets.
                                        Toast.makeText(getActivity(), "Lock Type is set to finger print", Toast.LENGTH_SHORT).show();
                                        lockType.setText(lockType_arr[pos]);
                                        dataBaseHandler.setLockType(pos);
                                        new Utils().set_defaultpin(getActivity(), true);
                                        dialog.dismiss();
                                        iv_LockType.setImageResource(R.drawable.lock_finger);
                                    }
                                }


                            } else {
                                // Below API 23 fingerprint cannot be chosen; OK closes both
                                // dialogs and nothing is stored.
                                new android.app.AlertDialog.Builder(getActivity())
                                        .setTitle("Alert!!!")
                                        .setMessage(
                                                "Your phone hardware does not support fingerprint sensor. Kindly use PIN, Pattern Lock for your app security")
                                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface d, int which) {
                                                d.dismiss();
                                                dialog.dismiss();
                                            }
                                        }).setCancelable(false).show();

                            }

                        } else if (pos == 1) {

                            // Starts the password page for a pattern. The check below runs right
                            // after the start, so it reads the pattern stored before that page;
                            // "NA" means none, and then the type is not saved here and onResume
                            // corrects the label.
                            PasswordHander.callPasswordPage(getActivity(), Utils.current_package, "3", 2);
                            System.out.println("checking lock first");
                            if (!dataBaseHandler.getPattern().equals("NA")) {
                                dataBaseHandler.setLockType(pos);
                                new Utils().set_defaultpin(getActivity(), false);
                                lockType.setText(lockType_arr[pos]);
                            }
                            dialog.dismiss();
                            // The pattern icon is set even when the lock type was not saved above.
                            iv_LockType.setImageResource(R.drawable.lock_pattern);

                        } else {
                            // PIN is saved right away as type 0 with the default-pin flag on,
                            // while the password page for a PIN opens.
                            PasswordHander.callPasswordPage(getActivity(), Utils.current_package, "3", 1);
                            new Utils().set_defaultpin(getActivity(), true);
                            lockType.setText(lockType_arr[pos]);
                            dataBaseHandler.setLockType(pos);
                            dialog.dismiss();
                            iv_LockType.setImageResource(R.drawable.finger_p_locks);
                        }
                    }
                }).setNegativeButton(android.R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        }).create();
        pre_dialog.show();

    }


    /**
     * Initialize views
     * @param v - View
     */
    private void init(View v) {
        rl_lockType = (RelativeLayout) v.findViewById(R.id.rl_lockType);
        iv_LockType = (ImageView) v.findViewById(R.id.iv_LockType);
        rl_brief_exit_time = (RelativeLayout) v.findViewById(R.id.rl_brief_exit_time);
        lockType = (TextView) v.findViewById(R.id.lockType);
        tv_exitTime = (TextView) v.findViewById(R.id.tv_briefexitTime);

        lockType.setText(lockType_arr[dataBaseHandler.getLockType()]);

        // Icon per stored type; case 0 uses the same finger_p_locks image as the PIN branch of the
        // dialog.
        switch (dataBaseHandler.getLockType()) {
            case 0:
                iv_LockType.setImageResource(R.drawable.finger_p_locks);
                break;
            case 1:
                iv_LockType.setImageResource(R.drawable.lock_pattern);
                break;
            case 2:
                iv_LockType.setImageResource(R.drawable.lock_finger);
                break;

        }
        tv_exitTime.setText(briefExit_arr[dataBaseHandler.getBriefExitTime()]);

        // Before the dialog result, the click sets screen status to true and last exit time to 1;
        // a full-screen ad is requested before and after the prompt.
        rl_lockType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AHandler().showFullAds(getActivity(), false);
                showLockTypePrompt();
                dataBaseHandler.setScreenStatus(true);
                dataBaseHandler.setLastExitTime(1);
                new AHandler().showFullAds(getActivity(), false);
            }
        });


        // Opens the exit-time chooser, then requests a full-screen ad.
        rl_brief_exit_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setBriefExitTime();

                new AHandler().showFullAds(getActivity(), false);

            }
        });



    }

    private void setBriefExitTime() {
        // The chosen row index is stored as is, so briefExit_arr and the stored value must keep
        // the same order.
        AlertDialog pre_dialog = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogStyleNew)
                .setTitle("App will not be locked during this time:")
                .setSingleChoiceItems(briefExit_arr, dataBaseHandler.getBriefExitTime(), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int pos) {

                        dataBaseHandler.setBriefExitTime(pos);
                        tv_exitTime.setText(briefExit_arr[pos]);
                        // Position 6 ("Until the screen turns OFF") only sets screen status; each
                        // timed choice also sets last exit time to 1.
                        if (pos == 6) {
                            System.out.println("<<< onclick position if== " + pos);
                            dataBaseHandler.setScreenStatus(true);

                        } else {
                            System.out.println("<<< onclick position else== " + pos);
                            dataBaseHandler.setScreenStatus(true);
                            dataBaseHandler.setLastExitTime(1);
                        }
                        dialog.dismiss();


                    }
                }).setNegativeButton(android.R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        }).create();
        pre_dialog.show();
    }
    private DevicePolicyManager devicePolicyManager;
    /**
     * For each media code, ticks the box and stores the preference only when the first grant
     * result is granted; an empty result array, as for an interrupted request, changes nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        System.out.println("<<<<SettingPage.onRequestPermissionsResult");
        System.out.println("<<<<SettingPage.onRequestPermissionsResult");
        switch (requestCode) {
            case REQ_IMAGE: {

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    sharedPreferences.setSettingImage(true);
                    // Ticking the box fires its listener; with permission now granted, it stores
                    // true again, which matches the value just written.
                    chk_image.setChecked(true);

                }
                break;
            }
            case REQ_AUDIO: {

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    sharedPreferences.setSettingAudio(true);
                    chk_audio.setChecked(true);
                }
                break;
            }
            case REQ_VIDEO: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    sharedPreferences.setSettingVideo(true);
                    chk_video.setChecked(true);
                }
                break;
            }
            case REQ_APK: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    sharedPreferences.setSettingAPK(true);
                    chk_apk.setChecked(true);
                }
                break;
            }
        }
    }
}
