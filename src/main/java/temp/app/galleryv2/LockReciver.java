/*
 * Broadcast receiver that reacts to screen-off, screen-on and outgoing-call intents. Screen
 * changes update static flags on Lockservice and a stored screen status. An outgoing call to the
 * stealth code, while DataBaseHandler reports stealth on, is cancelled and MainActivity opens
 * instead.
 */
package temp.app.galleryv2;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.widget.Toast;

import app.ads.DataBaseHandler;
import app.ads.Utils;

import info.androidhive.slidingmenu.MainActivity;

import pnd.app2.vault5.NotificationLauncher;

public class LockReciver extends BroadcastReceiver {
	
	
	public boolean check = false;
	IntentFilter ift;

	@Override
	public void onReceive(Context context, Intent intent) {
		System.out.println("On check 1");

		if (intent.getAction().equalsIgnoreCase(Intent.ACTION_SCREEN_OFF)) {

			Lockservice.screen_is_on = false;
			check = true;
			// re-arms brief exit 6, "Until the screen turns OFF"
			new DataBaseHandler(context).setScreenStatus(true);

		}

		if (intent.getAction().equalsIgnoreCase(Intent.ACTION_SCREEN_ON)) {

			Lockservice.screen_is_on = true;
			// password_enable is only set to true here, never cleared.
			if (new Utils().get_screen(context)) {
				Lockservice.password_enable = true;
			}
		}


		
		if (intent.getAction().equals(
				Intent.ACTION_NEW_OUTGOING_CALL)) {

			//get the phone number from the intent
			String phoneNubmer = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
			System.out.println("On check 2"+" st status "+new DataBaseHandler(context).get_stealth(context));
			try {
				//compare the number to the stealth code and cancel the call if it matches
				if (phoneNubmer.equals(Utils.stealt_code) && new DataBaseHandler(context).get_stealth(context)) {
					// Null result data on this ordered broadcast cancels the call, so the stealth
					// number is never dialed.
					setResultData(null);
					
					Toast.makeText(context, "OutGoing stage 3 ", Toast.LENGTH_LONG).show();
					PackageManager pm = context.getPackageManager();

					ComponentName compName = new ComponentName(context, NotificationLauncher.class);

					// DONT_KILL_APP keeps the running process alive while the launcher component
					// is enabled.
					pm.setComponentEnabledSetting(compName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

					Intent intent1 = new Intent(context, MainActivity.class);
					// NEW_TASK is needed because a receiver's context is not an activity.
					intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent1.addCategory(Intent.CATEGORY_LAUNCHER);
					context.startActivity(intent1);	

				}
			} catch (Exception e) {
				Toast.makeText(context, "Exception "+e, Toast.LENGTH_LONG).show();


			}

		}
		

	         
	      }
	}
