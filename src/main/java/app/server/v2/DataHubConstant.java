package app.server.v2;

public class DataHubConstant {
    /**
     * Public and non-final, so any class can overwrite it at runtime.
     */
    public static String APP_ID = "com.appnextg.applock";
    /**
     * How often the app has been launched, as last read from DataHubPreference.
     */
    public static int APP_LAUNCH_COUNT = 0;
}
