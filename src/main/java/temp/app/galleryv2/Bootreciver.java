/*
 * On boot completion, starts Lockservice when Utils.get_reeboot reports the reboot option on,
 * choosing the start call by Android version. The class also holds three helpers. One posts a
 * store notification for the first of three listed packages found missing. The others check
 * whether a package is present and open a store page in the browser.
 */
package temp.app.galleryv2;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import app.ads.Utils;

import com.appnextg.applock.R;

public class Bootreciver extends BroadcastReceiver
{

	private String packs[] = { "pnd.app.vault","app.caller.speak2","app.pnd.recod"};
	String curent_package = "";
	
	public void createNotification(Context ct) {
		// Any exception while building or posting the notification is caught and discarded, so a
		// failure simply posts nothing.
		try {
		 
		  // Picks the first missing package in array order: if packs[0] is installed and packs[1]
		  // is not, packs[1] is chosen and packs[2] is never checked.
		  if (isPackageInstalled(packs[0], ct) == false) {curent_package = packs[0];}
		   else if (isPackageInstalled(packs[1], ct) == false) {curent_package = packs[1];}
		   else if (isPackageInstalled(packs[2], ct) == false) {curent_package = packs[2];}
		   if (curent_package != "") {    
		      
		    Intent notificationIntent = new Intent(Intent.ACTION_VIEW);

		    Notification note=new Notification(R.drawable.gifticon,"",System.currentTimeMillis());

		    NotificationManager mgr=(NotificationManager)ct.getSystemService(Context.NOTIFICATION_SERVICE);
	
		    notificationIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id="+curent_package));
		  
		    note.contentIntent = PendingIntent.getActivity(ct, 0, notificationIntent, 0);
		    
		    note.flags=Notification.FLAG_AUTO_CANCEL;
		    // The fixed id 2555 means each new post replaces any earlier one still shown.
		    mgr.notify(2555, note);
		    }
		    } catch (Exception e) {
		 
		            }
		   
		    }
		 
		   
		    private boolean isPackageInstalled(String packagename, Context context) {
		     PackageManager pm = context.getPackageManager();
		     try {
		      // getPackageInfo throws NameNotFoundException for an absent package, which maps to
		      // false.
		      pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
		      return true;
		     } catch (PackageManager.NameNotFoundException e) {
		 
		     }
		     return false;
		    }
		    
	private void  openBrowser(Context context,String packagee){
		
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+packagee));
		// NEW_TASK is needed because a receiver's context is not an Activity, and starting an
		// activity from one without it throws.
		browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(browserIntent);
	}
	@Override
	public void onReceive(Context context, Intent intent)
	{
		System.out.println("boot receiver 1");
		// Other actions, and boots with "Start on reboot" unticked, are ignored.
		if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED) && new Utils().get_reeboot(context))
		{
			System.out.println("boot receiver 2");
	 
			 Intent serv = new Intent(context, Lockservice.class);
		        
		        // From Android 8.0, a background start needs startForegroundService, and the
		        // started service must then call startForeground promptly or the system stops it.
		        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {                
		            context.startForegroundService(serv);
		        } 
		        else {
		            context.startService(serv);
		        } 
		    
		}
	}

}
