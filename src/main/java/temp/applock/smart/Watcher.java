/*
 * Starts Lockservice on one specific broadcast action, but first looks it up by class name in the
 * running-service list so that an already running instance is not started again.
 */
package temp.applock.smart;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import temp.app.galleryv2.Lockservice;

/**
 * Receives a start/stop broadcast and starts the lock service when it is not running.
 */
public class Watcher extends BroadcastReceiver{

    @Override
    public void onReceive(Context context, Intent intent) {

        // The action is matched ignoring case, and any other action does nothing.
        if (intent.getAction().equalsIgnoreCase("mig.applock.smart.startstop")) {
            if (!isMyServiceRunning(context, Lockservice.class.getName())) {
                context.startService(new Intent(context, Lockservice.class));
            }
        }
    }

    /**
     * Compares fully qualified class names; Integer.MAX_VALUE asks for the whole list, and the
     * first match returns true.
     */
    public static boolean isMyServiceRunning(Context context,String servicename) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (servicename.equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
