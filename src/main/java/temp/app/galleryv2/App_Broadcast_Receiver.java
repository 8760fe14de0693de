/*
 * On any broadcast, walks the installed applications, printing each label to standard output and
 * setting AppLockActivity's static mApps2 and mApps3 to null.
 */
package temp.app.galleryv2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.List;

import temp.applock.smart.AppLockActivity;

public class App_Broadcast_Receiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
        getInfoAboutInstalledApps(context);
	}

	public  void getInfoAboutInstalledApps(Context context)
    {
		PackageManager pm = context.getPackageManager();
		List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);

		for (ApplicationInfo packageInfo : packages) 
		{
		    System.out.println(">>>>>>label name::"+packageInfo.loadLabel(pm).toString());
		    // Both fields are nulled on each pass, so with at least one installed app they end
		    // null; an empty list leaves them untouched.
		    AppLockActivity.mApps2  = null;
		    AppLockActivity.mApps3 =null;

		}  
    
    }	
	
}
