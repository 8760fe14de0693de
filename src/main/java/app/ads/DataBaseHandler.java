/*
 * Stores lock settings in the default SharedPreferences of the given context: the pattern, the
 * hint question and answer, package strings, lock type, exit times and several toggles. The
 * constructor opens those preferences and one editor that every setter reuses. Each setter puts
 * one value and calls commit, so the value is written before the setter returns. The stealth flag
 * alone lives in a separate private file named "stealth", opened from the context passed to that
 * call rather than the one stored at construction.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class DataBaseHandler {
    Context context;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    /**
     * The preferences and the shared editor are created once here, so every later call works
     * through the context given at construction, except the stealth pair.
     */
    public DataBaseHandler(Context con) {
        this.context = con;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();

    }


    /**
     * Returns "NA" when no pattern has been saved, so "NA" rather than an empty string marks the
     * unset state.
     */
    public String getPattern() {
        return preferences.getString("pattern", "NA");
    }

    public void setPattern(String val) {
        editor.putString("pattern", val);
        editor.commit();

    }


    /**
     * The hint question and answer default to an empty string, unlike the pattern and package
     * values, which default to "NA".
     */
    public String getHintqn() {
        return preferences.getString("qn", "");

    }

    public void setHintqn(String val) {
        editor.putString("qn", val);
        editor.commit();

    }

    public String getHintans() {
        return preferences.getString("ans", "");
    }

    public void setHintans(String val) {
        editor.putString("ans", val);
        editor.commit();

    }


    /**
     * Backed by the key "sms", not by a key that matches the method name, so anything else reading
     * "sms" sees this same value.
     */
    public String getVideoPKG() {
        return preferences.getString("sms", "NA");
    }

    public void setVideoPKG(String val) {
        editor.putString("sms", val);
        editor.commit();

    }


    public String getGalleryPKG() {
        return preferences.getString("gallery", "NA");
    }

    public void setGalleryPKG(String val) {
        editor.putString("gallery", val);
        editor.commit();

    }


    /**
     * "pkg" and "pkg2" are two independent keys; writing one leaves the other unchanged.
     */
    public String getAllPkges() {
        return preferences.getString("pkg", "NA");
    }

    public void setAllPkges(String val) {
        editor.putString("pkg", val);
        editor.commit();

    }


    public String getAllPkges2() {
        return preferences.getString("pkg2", "NA");
    }

    public void setAllPkges2(String val) {
        editor.putString("pkg2", val);
        editor.commit();

    }


    /**
     * Opens a private file named "stealth" on each call instead of using the default preferences
     * held in the fields.
     */
    public void set_stealth(Context context, boolean data) {
        SharedPreferences stealth = context.getSharedPreferences("stealth", Context.MODE_PRIVATE);
        SharedPreferences.Editor et = stealth.edit();
        et.putBoolean("stealth", data);
        et.commit();
    }

    public boolean get_stealth(Context context) {
        SharedPreferences stealth = context.getSharedPreferences("stealth", Context.MODE_PRIVATE);
        return stealth.getBoolean("stealth", false);
    }


    /**
     * Stores an int position and returns 0 when none is saved.
     */
    public int getLockType() {
        return preferences.getInt("_lock_type", 0);
    }

    public void setLockType(int position) {
        editor.putInt("_lock_type", position);
        editor.commit();
    }

    /**
     * Uses the int key "_exitTime", which is distinct from the long key "_exitTime_" that
     * getLastExitTime and setLastExitTime use.
     */
    public int getBriefExitTime() {
        return preferences.getInt("_exitTime", 0);
    }

    public void setBriefExitTime(int position) {
        editor.putInt("_exitTime", position);
        editor.commit();
    }

    /**
     * Reports true until false has been stored.
     */
    public boolean getFingerPrintEnabled() {
        return preferences.getBoolean("_isfinger", true);
    }

    public void setFingerPrintEnabled(boolean isEnabled) {
        editor.putBoolean("_isfinger", isEnabled);
        editor.commit();
    }

    /**
     * Reads "_screenStatus", the key that setScreenStatus writes, and returns true when it is
     * unset.
     */
    public boolean isShowPassword() {
        return preferences.getBoolean("_screenStatus", true);
    }

    public void setScreenStatus(boolean status) {
        editor.putBoolean("_screenStatus", status);
        editor.commit();
    }

    public long getLastExitTime() {
        return preferences.getLong("_exitTime_", 0);
    }

    public void setLastExitTime(long value) {
        editor.putLong("_exitTime_", value);
        editor.commit();
    }

    /**
     * The lock-all state defaults to false when never stored.
     */
    public void setLockAllState(boolean isChecked) {
        editor.putBoolean("_isLockAll", isChecked);
        editor.commit();
    }
    public boolean getLockAllState() {
        return preferences.getBoolean("_isLockAll", false);
    }
}
