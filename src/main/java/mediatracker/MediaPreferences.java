/*
 * Wraps the app's default SharedPreferences to hold the path and name of the latest detected media
 * file, on/off toggles for image, audio, video and new-app alerts, a first-run flag and a
 * settings-screen flag. Every setter writes through one shared editor and commits synchronously,
 * so the value is stored before the setter returns. Getters read the backing preferences directly
 * and supply fixed defaults.
 */
package mediatracker;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class MediaPreferences {

    private Context context;
    private SharedPreferences preferences;
    /**
     * Created once in the constructor and reused by every setter; each commit writes the keys put
     * since the previous commit.
     */
    private SharedPreferences.Editor editor;
    private static final String media_path = "media_path";
    private static final String media_name = "media_name";

    private static final String setting_image = "enable_image";
    private static final String setting_audio = "enable_audio";
    private static final String setting_video = "enable_video";
    private static final String setting_apk = "enable_apk";

    public MediaPreferences(Context context) {

        // The preferences must be set before the editor is taken from them on the next line.
        this.setPreferences(PreferenceManager.getDefaultSharedPreferences(context));
        this.editor = getPreferences().edit();
        this.context = context;
    }

    private SharedPreferences getPreferences() {
        return preferences;
    }

    private void setPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void setMediaPath(String mediaPath) {
        this.editor.putString(media_path, mediaPath);
        this.editor.commit();
    }

    public String getMediaPath() {
        // Returns "NA" when no path has been stored yet, so a File built from it names a path that
        // does not exist.
        return getPreferences().getString(media_path, "NA");
    }

    public void setMediaName(String mediaName) {
        this.editor.putString(media_name, mediaName);
        this.editor.commit();
    }

    public String getMediaName() {
        return getPreferences().getString(media_name, "NA");
    }


    public void setSettingImage(boolean newPreference) {
        this.editor.putBoolean(setting_image, newPreference);
        this.editor.commit();
    }

    public boolean getSettingImage() {
        // The image, audio, video and new-app toggles all default to true, so each kind of alert
        // is on until it is turned off.
        return getPreferences().getBoolean(setting_image, true);
    }

    public void setSettingAudio(boolean newPreference) {
        this.editor.putBoolean(setting_audio, newPreference);
        this.editor.commit();
    }

    public boolean getSettingAudio() {
        return getPreferences().getBoolean(setting_audio, true);
    }

    public void setSettingVideo(boolean newPreference) {
        this.editor.putBoolean(setting_video, newPreference);
        this.editor.commit();
    }

    public boolean getSettingVideo() {
        return getPreferences().getBoolean(setting_video, true);
    }

    public void setSettingAPK(boolean newPreference) {
        this.editor.putBoolean(setting_apk, newPreference);
        this.editor.commit();
    }

    public boolean getSettingAPK() {
        return getPreferences().getBoolean(setting_apk, true);
    }


    public void setFirstTime(boolean firstTime) {
        this.editor.putBoolean("splash_pref", firstTime);
        this.editor.commit();
    }

    public boolean isFirsttime(){
        // Defaults to true, so a fresh install reads as the first run until false is stored.
        return getPreferences().getBoolean("splash_pref", true);
    }

    public void setSettingFragment(boolean show) {
        this.editor.putBoolean("setting_prefrence", show);
        this.editor.commit();
    }

    public boolean getSettingFragment(){
        // Unlike the other flags, this one defaults to false.
        return getPreferences().getBoolean("setting_prefrence", false);
    }

}
