/*
 * Holds string keys and suffixes shared across the fcm package, plus an app id copied from
 * DataHubConstant when the class loads.
 */
package app.fcm;

import app.server.v2.DataHubConstant;

public class MapperUtils {

    /**
     * These fields are public static and not final, so any code can reassign them; APP_ID is
     * copied once at class initialisation and does not follow later changes.
     */
    public static String APP_ID = DataHubConstant.APP_ID;
    public static String keyValue = "value";

    public static String gcmMoreApp = "gcm_moreapp";
    public static String gcmRateApp = "gcm_rateapp";
    public static String gcmRemoveAds = "gcm_removeads";
    public static String gcmShareApp = "gcm_shareapp";
    public static String gcmFeedbackApp = "gcm_feedback";

    public static String gcmAppLaunch = "gcm_applaunch";
    public static String LAUNCH_SPLASH = "_splash_launch";

    public static String keyFirst = "first";
    public static String keySecond = "second";
    public static String keyThird = "third";
    public static String FROM_ENGINE = "_from_engine";
    public static String PASSWORD_RECOVERY = "password_recovery";
    public static String KEY_SETTING = "setting";
    public static String APP_LOCK = "app_lock";

}
