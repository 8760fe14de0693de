package app.server.v2;

import android.content.Context;
import android.content.SharedPreferences;

public class DataHubPreference {
    private final SharedPreferences preferences;

    public DataHubPreference(Context context) {
        // Every instance opens the same private "datahub" file, so all instances share one store.
        preferences = context.getSharedPreferences("datahub", Context.MODE_PRIVATE);
    }

    /**
     * The launch count as a decimal string, "0" before any launch is counted.
     */
    public String getAppLaunchCount() {
        // The count is stored as a string, so a caller has to parse it.
        return preferences.getString("app_launch_count", "0");
    }
}
