/*
 * Groups app-wide helpers: mutable static values shared across the process, intents that send
 * feedback, share or open the store link and open a developer page, and many single-value
 * preference accessors. Every getter and setter pair opens a preferences file named with the same
 * string it uses as the key, so each setting lives in its own file. Setters call commit, so a read
 * made after a setter returns sees the new value. The sharing and rating methods build their links
 * from the static current_package, so initPackage must be called before them for another package
 * id to appear.
 */
package app.ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.widget.Toast;

import com.appnextg.applock.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class Utils {


     /**
      * Static and not final, so it stays false until some caller assigns it, and that value is
      * then seen by the whole process.
      */
     public static boolean is_samsung=false;
     Toast toast;
     /**
      * Static and mutable, so a change made through any caller is visible to every other reader in
      * the process.
      */
     public static int brihtness_value=70;
    CountDownTimer timer;
    /**
     * Package id appended to the store links built in shareOnWhatsApp, shareUrl and rateUs;
     * initPackage replaces it for all of them.
     */
    public static String current_package="com.appnextg.applock";

    public static String current_launcher="pnd.app2.vault5.NotificationLauncher";


    public static String stealt_code="*999#";

    /**
     * Assigns the static field through an instance, so the new package applies to every Utils
     * instance and to static readers, not only to this object.
     */
    public void initPackage(String packagename){
        this.current_package=packagename;
    }



    /**
     * Uses MODE_MULTI_PROCESS, a flag that makes the file be re-checked for changes when loaded,
     * even if this process already has it loaded, unlike the MODE_PRIVATE files below.
     */
    public static void set_locale2(Context context, String id) {
        SharedPreferences preferences = context.getSharedPreferences("locale_id", Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor et = preferences.edit();
        et.putString("locale_id", id);
        et.commit();
    }

    /**
     * Returns "en_GB" until set_locale2 has stored an id.
     */
    public static String get_locale2(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("locale_id", Context.MODE_MULTI_PROCESS);
        return preferences.getString("locale_id", "en_GB");
    }



    /**
     * The body is the app name followed by lines for device brand, model and SDK level; the empty
     * string between the name and the first line adds nothing.
     */
    public  void sendFeedback(Context context) {

        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/html");
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@appdev.example"});
        i.putExtra(Intent.EXTRA_SUBJECT, "FeedBack");
        i.putExtra(Intent.EXTRA_TEXT,
                context.getResources().getString(R.string.app_name) + "" + "\nDevice Brand:   "
                        + Build.BRAND + "\nDevice Model: " + Build.MODEL + "\nDevice Version: "
                        + Build.VERSION.SDK_INT);
        // NEW_TASK is needed because the context may not be an activity; starting an activity from
        // a non-activity context without it throws. The chooser is what is started, so it needs it too.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(Intent.createChooser(i, "Send Email").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

    }



    /**
     * setPackage targets a single app, so no chooser appears. If that app is not installed,
     * startActivity throws ActivityNotFoundException, which the catch turns into a long toast
     * instead of a crash.
     */
    public  void shareOnWhatsApp(Context context) {

        Intent whatsappIntent = new Intent(android.content.Intent.ACTION_SEND);
        whatsappIntent.setType("text/plain");
        whatsappIntent.setPackage("com.whatsapp");
        whatsappIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


        // With the default package, the link ends in
        // "id=com.appnextg.applock&feature=search_result"; after initPackage it carries the new
        // id.
        String mailBody = "";
        mailBody = mailBody + "Hi,\n";
        mailBody = mailBody + "Download this cool app \n";
        mailBody = mailBody + "https://play.google.com/store/apps/details?id=";
        mailBody = mailBody + current_package;
        mailBody = mailBody + "&feature=search_result";


        whatsappIntent.putExtra(android.content.Intent.EXTRA_TEXT, mailBody);
        try {
            context.startActivity(whatsappIntent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(context, "Whats not intalled", Toast.LENGTH_LONG).show();
        }

    }


    public void shareUrl(Context context) {

        // Builds the same text as shareOnWhatsApp separately, so editing the message in one method
        // leaves the other unchanged.
        String mailBody = "";
        mailBody = mailBody + "Hi,\n";
        mailBody = mailBody + "Download this cool app \n";
        mailBody = mailBody + "https://play.google.com/store/apps/details?id=";
        mailBody = mailBody + current_package;
        mailBody = mailBody + "&feature=search_result";

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, mailBody);
        sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A chooser is used so that any app handling plain text can be picked; the NEW_TASK flag
        // is set on the inner intent and on the chooser that is started.
        context.startActivity(Intent.createChooser(sharingIntent, "Share using").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Opens the store page for current_package with ACTION_VIEW. NEW_TASK lets this start from a
     * context that is not an activity.
     */
    public void rateUs(Context context) {

        Intent browserIntent = new Intent(
                Intent.ACTION_VIEW, Uri
                .parse("https://play.google.com/store/apps/details?id=" + current_package));
        browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(browserIntent);

    }



    /**
     * Uses a fixed developer page link that does not depend on current_package.
     */
    public void moreApps(Context context) {

        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    /**
     * Reads an asset line by line and rejoins the lines with '\n' only between them. For example,
     * lines "a" and "b" give "a\nb" with no trailing newline, and an empty file gives "". An
     * IOException during open or read is printed and the method returns null.
     */
    private String loadAssetTextAsString(Context context, String name) {
        BufferedReader in = null;
        try {
            StringBuilder buf = new StringBuilder();
            InputStream is = context.getAssets().open(name);
            in = new BufferedReader(new InputStreamReader(is));
            String str;
            // Lets the loop add the separator before every line except the first, which avoids
            // both a leading and a trailing newline.
            boolean isFirst = true;
            while ((str = in.readLine()) != null) {
                if (isFirst)
                    isFirst = false;
                else
                    buf.append('\n');
                buf.append(str);
            }
            return buf.toString();
        } catch (IOException e) {
            System.out.println("sub ex" + e);
        } finally {
            // The null check is needed because open can throw before the reader is assigned, and a
            // failure while closing is printed instead of replacing the returned text.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {

                    System.out.println("sub ex 2 " + e);
                }
            }
        }
        return null;
    }


    /**
     * set_Message and get_Message share the file and key "incomingenable"; get_Message reports
     * true until false is stored.
     */
    public void set_Message(Context context, boolean data) {
        SharedPreferences preferences = context.getSharedPreferences("incomingenable", Context.MODE_PRIVATE);
        SharedPreferences.Editor et = preferences.edit();
        et.putBoolean("incomingenable", data);
        et.commit();
    }

    public boolean get_Message(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("incomingenable", Context.MODE_PRIVATE);
        return preferences.getBoolean("incomingenable", true);
    }



    /**
     * Backed by the file and key "outgoing"; get_Mail reports true until false is stored.
     */
    public void set_Mail(Context context, boolean data) {
        SharedPreferences preferences = context.getSharedPreferences("outgoing", Context.MODE_PRIVATE);
        SharedPreferences.Editor et = preferences.edit();
        et.putBoolean("outgoing", data);
        et.commit();
    }

    public boolean get_Mail(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("outgoing", Context.MODE_PRIVATE);
        return preferences.getBoolean("outgoing", true);
    }


    /**
     * Stores a long, and get_installation2 returns 0 when nothing has been stored yet.
     */
    public void set_installation2(Context context, long data) {
        SharedPreferences preferences = context.getSharedPreferences("installation", Context.MODE_PRIVATE);
        SharedPreferences.Editor et = preferences.edit();
        et.putLong("installation", data);
        et.commit();
    }

    public long get_installation2(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("installation", Context.MODE_PRIVATE);
        return preferences.getLong("installation", 0);
    }



    /**
     * Vibration reads false until it is set.
     */
    public void set_vibration(Context context, boolean data) {
        SharedPreferences vibration = context.getSharedPreferences("vibration", Context.MODE_PRIVATE);
        SharedPreferences.Editor et = vibration.edit();
        et.putBoolean("vibration", data);
        et.commit();
    }

    public boolean get_vibration(Context context) {
        SharedPreferences vibration = context.getSharedPreferences("vibration", Context.MODE_PRIVATE);

        return vibration.getBoolean("vibration", false);
    }

    /**
     * The notification flag also defaults to false.
     */
    public void set_notification(Context context, boolean data) {
        SharedPreferences notification = context.getSharedPreferences("notification", Context.MODE_PRIVATE);
        SharedPreferences.Editor et = notification.edit();
        et.putBoolean("notification", data);
        et.commit();
    }

    public boolean get_notification(Context context) {
        SharedPreferences notification = context.getSharedPreferences("notification", Context.MODE_PRIVATE);

        return notification.getBoolean("notification", false);
    }


    /**
     * Pairs with get_pattern_vis further down; both use the private file and key "pattern". That
     * file is separate from the "pattern" string that DataBaseHandler keeps in the default
     * preferences.
     */
    public void set_pattern_vis(Context context, boolean data) {
        SharedPreferences preferences = context.getSharedPreferences("pattern", Context.MODE_PRIVATE);
        SharedPreferences.Editor et = preferences.edit();
        et.putBoolean("pattern", data);
        et.commit();
    }

    /**
     * Defaults to true, so a fresh install reads this flag as on.
     */
    public boolean get_reeboot(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("reeboot", Context.MODE_PRIVATE);

        return preferences.getBoolean("reeboot", true);
    }

    public void set_reeboot(Context context, boolean data) {
        SharedPreferences preferences = context.getSharedPreferences("reeboot", Context.MODE_PRIVATE);
        SharedPreferences.Editor et = preferences.edit();
        et.putBoolean("reeboot", data);
        et.commit();
    }


    /**
     * The screen flag defaults to true.
     */
    public boolean get_screen(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("screen", Context.MODE_PRIVATE);

        return preferences.getBoolean("screen", true);
    }

    public void set_screen(Context context, boolean data) {
        SharedPreferences preferences = context.getSharedPreferences("screen", Context.MODE_PRIVATE);
        SharedPreferences.Editor et = preferences.edit();
        et.putBoolean("screen", data);
        et.commit();
    }




    /**
     * The fullscreen flag defaults to true.
     */
    public boolean get_fullscreen(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("fullscreen", Context.MODE_PRIVATE);

        return preferences.getBoolean("fullscreen", true);
    }
    public void set_fullscreen(Context context, boolean data) {
        SharedPreferences preferences = context.getSharedPreferences("fullscreen", Context.MODE_PRIVATE);
        SharedPreferences.Editor et = preferences.edit();
        et.putBoolean("fullscreen", data);
        et.commit();
    }



    /**
     * The dualpwd flag defaults to false.
     */
    public boolean get_dualpwd(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("dualpwd", Context.MODE_PRIVATE);

        return preferences.getBoolean("dualpwd", false);
    }

    public void set_dualpwd(Context context, boolean data) {
        SharedPreferences preferences = context.getSharedPreferences("dualpwd", Context.MODE_PRIVATE);
        SharedPreferences.Editor et = preferences.edit();
        et.putBoolean("dualpwd", data);
        et.commit();
    }


    /**
     * The hideicon flag defaults to false.
     */
    public boolean get_hideicon(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("hideicon", Context.MODE_PRIVATE);

        return preferences.getBoolean("hideicon", false);
    }
    public void set_hideicon(Context context, boolean data) {
        SharedPreferences preferences = context.getSharedPreferences("hideicon", Context.MODE_PRIVATE);
        SharedPreferences.Editor et = preferences.edit();
        et.putBoolean("hideicon", data);
        et.commit();
    }






    /**
     * Reads the value written by set_pattern_vis and returns false when unset.
     */
    public boolean get_pattern_vis(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("pattern", Context.MODE_PRIVATE);

        return preferences.getBoolean("pattern", false);
    }



      /**
       * Stores an int under "count"; get_count reads it back.
       */
      public void set_count(Context context, int data) {
        SharedPreferences preferences = context.getSharedPreferences("count", Context.MODE_PRIVATE);
        SharedPreferences.Editor et = preferences.edit();
        et.putInt("count", data);
        et.commit();
    }

    /**
     * Returns 1 rather than 0 when no count has been stored.
     */
    public int get_count(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("count", Context.MODE_PRIVATE);

        return preferences.getInt("count", 1);
    }


    /**
     * Defaults to false until set_lollipop stores true.
     */
    public boolean get_lollipop(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("lollipop", Context.MODE_PRIVATE);

        return preferences.getBoolean("lollipop", false);
    }

    public void set_lollipop(Context context, boolean data) {
        SharedPreferences preferences = context.getSharedPreferences("lollipop", Context.MODE_PRIVATE);
        SharedPreferences.Editor et = preferences.edit();
        et.putBoolean("lollipop", data);
        et.commit();
    }


    /**
     * Defaults to true until set_newapp stores false.
     */
    public boolean get_newapp(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("newapp", Context.MODE_PRIVATE);

        return preferences.getBoolean("newapp", true);
    }

    public void set_newapp(Context context, boolean data) {
        SharedPreferences preferences = context.getSharedPreferences("newapp", Context.MODE_PRIVATE);
        SharedPreferences.Editor et = preferences.edit();
        et.putBoolean("newapp", data);
        et.commit();
    }


    /**
     * Defaults to true until set_newimage stores false.
     */
    public boolean get_newimage(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("newimage", Context.MODE_PRIVATE);

        return preferences.getBoolean("newimage", true);
    }

    public void set_newimage(Context context, boolean data) {
        SharedPreferences preferences = context.getSharedPreferences("newimage", Context.MODE_PRIVATE);
        SharedPreferences.Editor et = preferences.edit();
        et.putBoolean("newimage", data);
        et.commit();
    }


    /**
     * The file and key are both the string "get_imgmegha", the same as the getter's name, and
     * set_imgmegha writes to that same pair; the value defaults to true.
     */
    public boolean get_imgmegha(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("get_imgmegha", Context.MODE_PRIVATE);

        return preferences.getBoolean("get_imgmegha", true);
    }

    public void set_imgmegha(Context context, boolean data) {
        SharedPreferences preferences = context.getSharedPreferences("get_imgmegha", Context.MODE_PRIVATE);
        SharedPreferences.Editor et = preferences.edit();
        et.putBoolean("get_imgmegha", data);
        et.commit();
    }


    /**
     * get_img1 and get_img2 use separate files and keys, and each defaults to true.
     */
    public boolean get_img1(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("get_img1", Context.MODE_PRIVATE);

        return preferences.getBoolean("get_img1", true);
    }

    public void set_img1(Context context, boolean data) {
        SharedPreferences preferences = context.getSharedPreferences("get_img1", Context.MODE_PRIVATE);
        SharedPreferences.Editor et = preferences.edit();
        et.putBoolean("get_img1", data);
        et.commit();
    }

    public boolean get_img2(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("get_img2", Context.MODE_PRIVATE);

        return preferences.getBoolean("get_img2", true);
    }

    public void set_img2(Context context, boolean data) {
        SharedPreferences preferences = context.getSharedPreferences("get_img2", Context.MODE_PRIVATE);
        SharedPreferences.Editor et = preferences.edit();
        et.putBoolean("get_img2", data);
        et.commit();
    }



    /**
     * Returns 0 when no timeout has been stored.
     */
    public long get_timeout(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("timeout", Context.MODE_PRIVATE);

        return preferences.getLong("timeout", 0);
    }

    /**
     * Prints the value before storing it.
     */
    public void set_timeout(Context context, long data) {

        System.out.println("Diffrence setting time "+data);
        SharedPreferences preferences = context.getSharedPreferences("timeout", Context.MODE_PRIVATE);
        SharedPreferences.Editor et = preferences.edit();
        et.putLong("timeout", data);
        et.commit();
    }

    
    
    /**
     * Returns 0 when nothing has been stored, unlike get_Pinpagecountads.
     */
    public long get_Pinpagecount(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("Pinpagecount", Context.MODE_PRIVATE);

        return preferences.getLong("Pinpagecount", 0);
    }

    /**
     * Prints the same "Diffrence setting time" text as set_timeout and set_Pinpagecountads, so
     * those three log lines look alike.
     */
    public void set_Pinpagecount(Context context, long data) {

        System.out.println("Diffrence setting time "+data);
        SharedPreferences preferences = context.getSharedPreferences("Pinpagecount", Context.MODE_PRIVATE);
        SharedPreferences.Editor et = preferences.edit();
        et.putLong("Pinpagecount", data);
        et.commit();
    }


    
    
    /**
     * Defaults to 3 rather than 0.
     */
    public long get_Pinpagecountads(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("Pinpagecountads", Context.MODE_PRIVATE);

        return preferences.getLong("Pinpagecountads", 3);
    }

    public void set_Pinpagecountads(Context context, long data) {

        System.out.println("Diffrence setting time "+data);
        SharedPreferences preferences = context.getSharedPreferences("Pinpagecountads", Context.MODE_PRIVATE);
        SharedPreferences.Editor et = preferences.edit();
        et.putLong("Pinpagecountads", data);
        et.commit();
    }

    /**
     * Stores an int that defaults to 0.
     */
    public int get_adstock(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("adstock", Context.MODE_PRIVATE);

        return preferences.getInt("adstock", 0);
    }


    public void set_adstock(Context context, int data) {
        SharedPreferences preferences = context.getSharedPreferences("adstock", Context.MODE_PRIVATE);
        SharedPreferences.Editor et = preferences.edit();
        et.putInt("adstock", data);
        et.commit();
    }




    /**
     * Reports true until set_ISFIRSTTIME stores false.
     */
    public boolean get_ISFIRSTTIME(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("ISFIRSTTIME", Context.MODE_PRIVATE);

        return preferences.getBoolean("ISFIRSTTIME", true);
    }

    public void set_ISFIRSTTIME(Context context, boolean data) {
        SharedPreferences preferences = context.getSharedPreferences("ISFIRSTTIME", Context.MODE_PRIVATE);
        SharedPreferences.Editor et = preferences.edit();
        et.putBoolean("ISFIRSTTIME", data);
        et.commit();
    }



    /**
     * The defaultpin flag defaults to true.
     */
    public boolean get_defaultpin(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("defaultpin", Context.MODE_PRIVATE);

        return preferences.getBoolean("defaultpin", true);
    }

    public void set_defaultpin(Context context, boolean data) {
        SharedPreferences preferences = context.getSharedPreferences("defaultpin", Context.MODE_PRIVATE);
        SharedPreferences.Editor et = preferences.edit();
        et.putBoolean("defaultpin", data);
        et.commit();
    }


    /**
     * The theme is stored as a String and defaults to "4" when unset.
     */
    public String get_Theme(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("Theme", Context.MODE_PRIVATE);

        return preferences.getString("Theme", "4");
    }

    /**
     * Prints the new value before committing it.
     */
    public void set_Theme(Context context, String data) {

        System.out.println("Setting "+data);
        SharedPreferences preferences = context.getSharedPreferences("Theme", Context.MODE_PRIVATE);
        SharedPreferences.Editor et = preferences.edit();
        et.putString("Theme", data);
        et.commit();
    }






    /**
     * Reassigned on every call to the two methods below, so it only holds the handle opened last
     * and carries no state between calls.
     */
    SharedPreferences device_admin_lock;

    /**
     * Uses MODE_MULTI_PROCESS like the locale setting, so the file is re-checked for changes when
     * loaded.
     */
    public  void setIsDeviceAdminEnable(Context context, boolean data)
    {
        device_admin_lock = context.getSharedPreferences("device_admin_lock", Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor et = device_admin_lock.edit();
        et.putBoolean("device_admin_lock", data);
        et.commit();
    }

    /**
     * Returns false until setIsDeviceAdminEnable has stored true.
     */
    public  boolean  getIsDeviceAdminEnable(Context context)
    {
        device_admin_lock = context.getSharedPreferences("device_admin_lock", Context.MODE_MULTI_PROCESS);
        return device_admin_lock.getBoolean("device_admin_lock", false);
    }


}
