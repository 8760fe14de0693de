/*
 * Polls the foreground app on a fixed-rate timer and opens a password page when that app matches
 * the locked app list or the gallery lock list. Each tick detects the foreground app in one of
 * three ways, chosen by SDK level: the process list on API 20, usage statistics on 21 and above,
 * or running tasks below 20. The result goes into the static running_package and
 * running_package_class, which check_package2 and check_package_gallery compare against the static
 * lists loaded in onCreate. The shared flag password_enable is cleared when a password page is
 * launched or a brief exit applies, and set again once the foreground moves to another package.
 * The static list loaders depend on ctx, so they only work after onCreate has run.
 */
package temp.app.galleryv2;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.DataBaseHandler;
import app.ads.Utils;
import app.cyvabex.AHandler;

import com.appnextg.applock.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.SortedMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import pnd.app2.vault5.NotificationLauncher;
import pnd.app2.vault5.PasswordHander;
import pnd.app2.vault5.showfull;

import temp.applock.smart.StoreList;

public class Lockservice extends Service 
{	
	/**
	 * Every timer tick does nothing while this is false; the code in this class only reads it.
	 */
	public static boolean screen_is_on=true;
    
	/**
	 * Fetched on the first start_Service call and then kept, because it is static, across later
	 * calls and instances.
	 */
	private static KeyguardManager km;
    List<ActivityManager.RunningTaskInfo> services;
    
    AHandler aHandler;
    
    public static String APP_REGIS= "APP_REGIS";
    /**
     * While true, no password page is launched. It is loaded from DataHandler in onCreate and
     * changed through setAppIsRunning.
     */
    public static boolean app_is_running=false;
    public static long last_time = 0;
    /**
     * check_package2 matches entries as substrings of the foreground name, so the entry "com.foo"
     * also matches "com.foo.bar".
     */
    public static ArrayList<String> locked_app_list = new ArrayList<String>();
    /**
     * Compared by exact equality with running_package_class. It can become null after
     * setArrayListGallery if nothing is stored.
     */
    public static ArrayList<String> gallery_lock_list = new ArrayList<String>();
    /**
     * Cleared after a password page is launched, so the next ticks do not launch it again for the
     * same app; the re-arm block in start_Service sets it back.
     */
    public static boolean password_enable=true;
    private boolean screenStatus;
    
    SharedPreferences state,app_list;
    
    ArrayList<String> stalkList = new ArrayList<String>();
    int ct = 1;
    
    UsageStatsManager mUsageStatsManager;
    List<UsageStats> stats = null;
    /**
     * Keyed by last-used time and never emptied between ticks, so lastKey is the most recent use
     * seen so far. Two entries with the same timestamp overwrite each other.
     */
    SortedMap<Long, UsageStats> mySortedMap =
            new TreeMap<Long, UsageStats>();
    /**
     * Application context set in onCreate. The static list methods read it, so they need the
     * service to have been created.
     */
    static Context ctx;
	private DataBaseHandler preference;   
	
	
    @Override
    public void onCreate() 
	{
    	 // On API 26 and above the service goes to the foreground at once with an empty
    	 // notification under ID 1; createNotification later replaces it under the same ID.
    	 if (android.os.Build.VERSION.SDK_INT >= 26) 
    	 {
             super.startForeground(ID, new Notification());
         }
    	
    	handler = new Handler();
    	aHandler=new AHandler();
    	ctx=getApplicationContext();
    	
    	preference = new DataBaseHandler(getApplicationContext());
    	
    	registerOnGoingNotificationBroadcastReceiver();

    	// Restores the stored running state before the first tick can read it.
    	app_is_running = new DataHandler(ctx).get_App_Running_State(ctx);
		
		am = (AlarmManager)getSystemService(Context.ALARM_SERVICE); 
		state = getSharedPreferences("state", Context.MODE_PRIVATE);
		app_list = getSharedPreferences("app", Context.MODE_PRIVATE);
			
		registerReciver();
		
		// Loading errors are swallowed, so the service still starts with whatever lists were set
		// before the failure.
		try
		{
			setArrayList();
			setArrayListGallery();
		}
		catch(Exception e)
		{
			
		}
		
		super.onCreate();
	}
	
	
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) 
    {
	    // Below API 20 the poll period becomes 700 ms; otherwise it stays at the 200 ms default.
	    if(Build.VERSION.SDK_INT<20)
        {
      	  serviceTime=700;
        }
       start_Service();
  
        // Asks the system to recreate the service after it is killed, which runs onStartCommand
        // again and restarts the timer.
        return START_STICKY; 
    }
    
	public void start_Service()
	{
		// Cancelling the old timer first stops each onStartCommand from adding another concurrent
		// polling loop.
		if(timer!=null)
        {
        	timer.cancel();
        	timer=null;
        }
        
        if(android.os.Build.VERSION.SDK_INT>=21)
        {
        	mUsageStatsManager=(UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE);
        	
        	System.out.println("<<<< lock service user stat initialized");
        }
        
         timer= new Timer();
         
        if (km ==null)
        {
        	km =(KeyguardManager) ctx.getSystemService(Context.KEYGUARD_SERVICE);   
        }
        // The task starts with no delay and repeats every serviceTime ms on the Timer's own
        // thread, not on the main thread.
        timer.scheduleAtFixedRate(new TimerTask() 
     	{
     		@Override
     		public void run() 
     		{
     			if(screen_is_on)
     			{
     				activityManager = (ActivityManager)getSystemService(ACTIVITY_SERVICE); 
				
     				   // On API 20 only the first reported process is considered. It is accepted
     				   // only after getOccurance has seen it five ticks in a row, which is 5 × 200
     				   // ms = about one second.
     				   if(Build.VERSION.SDK_INT==20)
     				   {
     					  List<RunningAppProcessInfo> appTasks = activityManager.getRunningAppProcesses();
    					  Iterator<RunningAppProcessInfo> iter = appTasks.iterator();
    					 
    					  // only the first reported process is examined
    					  if (iter.hasNext()) 
    					  {
    						    RunningAppProcessInfo appProcess = iter.next();

    						    String pkge= appProcess.processName;
    						    if(getOccurance(pkge,appProcess))
    						    {
    						    	System.out.println("<<<< running package in lolipop is : "+pkge);   
    						    	running_package = pkge;
    						    	running_package_class = pkge;
    						    }
    					  }
     				 }
     				 else if(android.os.Build.VERSION.SDK_INT>=21)
       		  		 {
     					// With neither usage access nor accessibility, both names are set to "not"
     					// so that the later equals calls have a non-null string.
     					if(!is_usage_allowed() && !accessibility_allowed(ctx))
       		  			{
       		  				running_package = "not";
       		  				running_package_class = "not";
       		  			}
       		  			else if(is_usage_allowed())
       		  			{
   	  			        	// The window runs from ten seconds ago to now. With a daily interval,
   	  			        	// the query returns one entry per package, and each entry carries its
   	  			        	// last-used time.
   	  			        	Calendar c = Calendar.getInstance();
   	  			        	long endTime = c.getTimeInMillis();
   	  			        	// The last 10 seconds are queried.
   	  			        	long startTime = c.getTimeInMillis()-10000;
   	  			        
   	  			             stats = mUsageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY,startTime, endTime);
   	  			              
   	              			// sort the recent usage entries by last use time
       				  	        	  if(stats!=null)
       				  	        	  {
       				  	        		  for (UsageStats usageStats : stats) 
       				  		              {
       				  	        			  if(mySortedMap!=null)
       				  	        			  {
       				  	        				mySortedMap.put(usageStats.getLastTimeUsed(),
       				  	       	                 usageStats);
       				  	        			  }
       				  		              }
       				  	        	
       				  	        	  if(mySortedMap!=null && !(mySortedMap.isEmpty()) ==true)
       				  	        	  {
       				  	        		 // The largest key is the most recently used app, and it
       				  	        		 // is taken as both the package and the class name.
       				  	        		 running_package = mySortedMap.get(mySortedMap.lastKey()).getPackageName();
  			  	        		  
  			  	        		  running_package_class = mySortedMap.get(mySortedMap.lastKey()).getPackageName();
  			  	        		 
  			  	        		  if(stats!=null)
             				  	        		{
             				  	        			  stats.clear();
             				  	        		}
       				  	        	  }
       				  	        	  }
       		  			}
       		  			else if(!is_usage_allowed() && accessibility_allowed(ctx))
       		  			{
       		  				
       		  			}
     				 }
     				 else
     				 {
     					//for lower devices getrunningtask api is used 
	 					     try
	    					  {
	    						  // Five tasks are requested but only the first is used. If the
	    						  // call throws, services keeps the value from the previous tick.
	    						  services = activityManager.getRunningTasks(5);
	    					  }
	    					  catch(Exception e)
	    					  {
	    						  
	    					  }
	    					
	    					 if (services != null && services.size()>0)
	    					 {
	    						 // The package comes from the base activity of the top task and
	    						 // the class from its top activity.
	    						 running_package = services.get(0).baseActivity.getPackageName();
	    						 running_package_class = services.get(0).topActivity.getClassName();
	    					 }
     				 }
					
				System.out.println("all logs "+check_package2(running_package)+" "+running_package+" "+check_package2(running_package_class)+" "+running_package_class+" "+password_enable+" "+Utils.current_package);
					
				// Both matchers also store the matched name in current_package, which the re-arm
				// block below compares against.
				if(check_package2(running_package) || check_package2(running_package_class) || check_package_gallery())
				{
					if(password_enable==true)
					{  
							// The password page opens only when no lock is in progress, the
							// foreground is not this app's own package, and it is neither
							// "android" nor the Google search app; brief exit and idle grace are
							// checked next.
							if(!app_is_running && !running_package.equals(Utils.current_package))
							{
								if(running_package.equalsIgnoreCase("android")==false)
								{
									if(running_package.equalsIgnoreCase(GOOGLE_PACKAGE)==false)
									{
											// show_password_dialog returns false while a
											// brief-exit window is open. In that case it has
											// already shown a toast and cleared password_enable.
											if(show_password_dialog(getApplicationContext()))
											{
												if(!isIdeal())
												{
													// Clearing the flag before launching stops the next
													// 200 ms tick from opening a second password page.
													password_enable=false;
													 System.out.println("here is my running package "+running_package);
								    					
													try
													{
														System.out.println("PasswordHander.callPasswordPage dev 1001 "+ preference.isShowPassword()+" "+running_package);
														
														PasswordHander.callPasswordPage(Lockservice.this, running_package, "0", 0);
													}
													 catch(Exception e)
									    			 {
								    					 e.printStackTrace();
									    			 }
													
												// With an ad stock above 20 and a count that is a
												// multiple of 3 (for example 9), this only logs a
												// message.
												if(showTop() && (new Utils().get_count(ctx) % 3)==0)
										    	        {
				    	        					  System.out.println("Ads pnd Start Now");
										    	        }
												}
								    			}
									}
								}
							}
						}
				}
				
		// Re-arms once the foreground differs from the last matched package. Example: X is
		// unlocked and current_package is X, so nothing happens while X stays on top; when the
		// launcher comes up, the flag is set again and showfull starts.
		if(!password_enable && !running_package.equals(current_package) && !running_package_class.equals(current_package) && !running_package.equals(Utils.current_package))
		{
			password_enable=true;
			System.out.println("here is my running package "+running_package);
			
			 Handler h = new Handler(Looper.getMainLooper());
				h.post(new Runnable() {
					  @Override
					  public void run() 
					  {
					  }
					});
				
		// The flag FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a
		// non-activity context.
		Intent intent = new Intent(ctx, showfull.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		ctx.startActivity(intent);
		// Resets to the placeholder value so that the next match records a fresh package.
		current_package="abpk";
		}
     			  }//end of screen flag
     			}
         	  }, 0,serviceTime);
               }///end of start service function
	
	@Override
	public IBinder onBind(Intent arg0) 
	{
		// Started only, never bound.
		return null;
	}
	
	@Override
	public void onDestroy() 
	{
		// Unregisters the two receivers registered in onCreate. adsnow is not among them.
		if(timer!=null)
		{
			timer.cancel();
		}
		unregisterReceiver(mReceiver);
		getBaseContext().unregisterReceiver(onGoingNotification);
		super.onDestroy();
	}
	public void setTrue(boolean b)
	{
		password_enable=b;
	}
	
	/**
	 * Returns true on the first list entry contained in pkg. On a match it sets current_package to
	 * running_package, even when pkg is the class name.
	 */
	public boolean check_package2(String pkg) 
	{
		if(locked_app_list!=null)
		{
			if(locked_app_list!=null && locked_app_list.size()>0 && pkg!=null && pkg.length()>0)
			{
				for(int i=0;i<locked_app_list.size(); i++)
				{
			       if(pkg.contains(locked_app_list.get(i)))
			       {
			    	   System.out.println("pkg "+pkg+" "+locked_app_list.get(i));
			       	current_package=running_package;
			       	return  true;
			       }
				}
     		}
		}
		return false;
	}
	
	/**
	 * Exact match of the foreground class name. On a match, current_package becomes that class
	 * name.
	 */
	public boolean check_package_gallery() 
	{
		if(null != this.gallery_lock_list)
		{
	       if(this.gallery_lock_list.contains(running_package_class))
	       {
	       	current_package=running_package_class;
	       	return  true;
	       }
		}
		
		return false;
	}
	
   /**
    * Keeps the caller's list object and appends the stored "adv" entries to it, so the caller's
    * list grows too.
    */
   public static void updatedArrayList(ArrayList<String> alist)
   {
	   locked_app_list= alist;
	   
	   System.out.println("dev ding ding ding ding over 1 "+locked_app_list.size());
	   
	   ArrayList<String> adList = StoreList.dSerailizedArrayList(ctx, "adv");		
		
		if(adList!=null)
		{
			if(adList.size()>0)
			{
				for(int i=0;i<adList.size();i++)
				{
				    locked_app_list.add(adList.get(i));
				}
			}
		}
	   
       System.out.println("dev ding ding ding ding over 2 "+locked_app_list.size());
   }
   
  /**
   * Stores the reference as given. A null is allowed because check_package_gallery tests for it.
   */
  public static void updatedArrayListGallery(ArrayList<String> alist)
  {
	  gallery_lock_list= alist;
  }
   /**
    * Rebuilds the locked list from the stored "GlobalAppList" and appends the stored "adv"
    * entries. onCreate calls it.
    */
   public static void setArrayList()
   {
	   // The old list object is emptied before being replaced, so any caller still holding it from
	   // getLockedAppList sees it empty. With no stored list the "adv" entries go into an empty list.
	   locked_app_list.clear();
	   locked_app_list = StoreList.dSerailizedArrayList(ctx, "GlobalAppList");
	   if(locked_app_list==null)
	   {
		   locked_app_list = new ArrayList<String>();
	   }
	   ArrayList<String> adList = StoreList.dSerailizedArrayList(ctx, "adv");		
		
		if(adList!=null)
		{
			if(adList.size()>0)
			{
				for(int i=0;i<adList.size();i++)
				{
				    locked_app_list.add(adList.get(i));
				}
			}
		}
   }
   
  /**
   * Replaces the gallery list with the stored "GlobalAppListGallery". The result is null when
   * nothing is stored.
   */
  public static void setArrayListGallery()
  {
	   gallery_lock_list.clear();
	   gallery_lock_list = StoreList.dSerailizedArrayList(ctx, "GlobalAppListGallery");	
   }
  
  ///////////*******passcode check******///////////////
  
  public void setTimeZero(Context ctx)
  {
	 // Records the current time as the auto-lock reference through DataHandler. A null context
	 // does nothing.
	 if(ctx!=null)
	 {
	   new DataHandler(ctx).setAutoLockTimeInterval(ctx, System.currentTimeMillis());
	   
	   System.out.println("Time differ setting zero");
	 }
   }
  
  ///////***************Password Show or Dont Show
  public boolean show_password_dialog(Context ctx)
  {
		  // The brief-exit level picks the rule: 6 uses the stored show-password flag, 5 uses 30
		  // minutes, 4 uses 5 minutes, 3 uses 1 minute, 2 uses 30 s and 1 uses 15 s. Within the
		  // window the method shows a toast, clears password_enable and returns false. Example:
		  // level 2, last exit 20 s ago, 20000 ≤ 30000, so it returns false.
		  if(preference.getBriefExitTime() == 6)
		  {
			System.out.println("<<< checking the value in 6 "+preference.isShowPassword());
			  
				  if(preference.isShowPassword() == false)
				  {
					  	showCustomToast();
						password_enable=false;
				  }
			  
				  return preference.isShowPassword();    
		  }
		  else if(preference.getBriefExitTime() == 5)
		  {
			  // That is 1,800,000 ms.
			  long threshold = TimeUnit.MINUTES.toMillis(30);
		        
		        System.out.println("ding check check PIN 1 "+threshold);
		        
		        Long save_locktime= preference.getLastExitTime();
			        
			    Long timing = System.currentTimeMillis();
			        
			     System.out.println("dev <<< ding check check 30 min "+(timing - save_locktime));
			     
			    // The comparison is strict, so an elapsed time exactly equal to the threshold
			    // still counts as inside the brief-exit window.
			    if(timing - save_locktime> threshold)
			    {
			       System.out.println("dev <<< ding check check 30 min if return true");	
			       return true;
			     }
			    else
			    {
			    	System.out.println("dev <<< ding check check 30 min else return false");
			    	
			    	showCustomToast();
			    	password_enable=false;
			    	return false;	
			    }
		  }
		  else if(preference.getBriefExitTime() == 4)
		  {
			  long threshold = TimeUnit.MINUTES.toMillis(5);
		        
		        Long save_locktime= preference.getLastExitTime();
			        
			    Long timing = System.currentTimeMillis();
			     
			    if(timing - save_locktime> threshold)
			    {
			        		System.out.println("<<< in am inside if type return true");	
			        		return true;
			     }
			    else
			    {
			    	System.out.println("<<< in am inside else type return false");
			    	
			    	showCustomToast();
			    	password_enable=false;
			    	return false;	
			    }
		  }
		  else if(preference.getBriefExitTime() == 3)
		  {
			  long threshold = TimeUnit.MINUTES.toMillis(1);
		        
		        Long save_locktime= preference.getLastExitTime();
			        
			    Long timing = System.currentTimeMillis();
			     
			    if(timing - save_locktime> threshold)
			    {
			        		System.out.println("<<< in am inside if type return true");	
			        		return true;
			     }
			    else
			    {
			    	System.out.println("<<< in am inside else type return false");
			    	
			    	showCustomToast();
			    	password_enable=false;
			    	return false;	
			    }
		  }
		  else if(preference.getBriefExitTime() == 2)
		  {
			  long threshold = 30000;
		        
		        System.out.println("<<< i am at here lock bool "+password_enable);
		        
		        Long save_locktime= preference.getLastExitTime();
			        
			    Long timing = System.currentTimeMillis();
			     
			    if(timing - save_locktime> threshold)
			    {
			        		System.out.println("<<< in am inside if type return true");	
			        		return true;
			     }
			    else
			    {
			    	System.out.println("<<< in am inside else type return false");
			    	
			    	showCustomToast();
			    	password_enable=false;
			    	return false;	
			    }
		  }
		  else if(preference.getBriefExitTime() == 1)
		  {
			  long threshold = 15000;
		        
		        Long save_locktime= preference.getLastExitTime();
			        
			    Long timing = System.currentTimeMillis();
			     
			    if(timing - save_locktime> threshold)
			    {
			        		System.out.println("<<< in am inside if type return true");	
			        		return true;
			     }
			    else
			    {
			    	System.out.println("<<< in am inside else type return false");
			    	
			    	showCustomToast();
			    	password_enable=false;
			    	return false;	
			    }
	  }
		  
		  // Any other level, including 0, always asks for the password.
		  return true;
  }
  
	public void setAppIsRunning(boolean st)
	{
		System.out.println("setting app is running "+st);
		app_is_running = st;
	}
	
	public boolean getAppIsRunning()
	{
		return app_is_running;
	}
	
	/**
	 * Returns the live list object. setArrayList empties that object before replacing it.
	 */
	public static ArrayList<String> getLockedAppList() 
	{
		return locked_app_list;
	}
	
	public static ArrayList<String> getGalleryLockList() 
	{
		return gallery_lock_list;
	}
	
	/**
	 * Listens for screen on and off, user present, outgoing calls and boot completed through
	 * LockReciver. A registration error is swallowed.
	 */
	public void registerReciver() 
	{
		try {
			    IntentFilter i = new IntentFilter(Intent.ACTION_NEW_OUTGOING_CALL);
			    i.addAction(Intent.ACTION_SCREEN_ON);
			    i.addAction(Intent.ACTION_BOOT_COMPLETED);
			    i.addAction(Intent.ACTION_SCREEN_OFF);
			    i.addAction(Intent.ACTION_USER_PRESENT);               //REgister Screen State changes.
			    mReceiver = new LockReciver();
			    registerReceiver(mReceiver, i);  
			   }
		 catch (Exception e) 
		 {
			 
		 }
	}
	BroadcastReceiver mReceiver;
	////////********AD////////////
	Handler handler;
	
	/**
	 * Posts the registration of adsnow for the "fullads" action to the thread of handler, which
	 * onCreate creates on the service's main thread.
	 */
	private void  registerads()
	{
		handler.post(new Runnable() 
		{
	           @Override
	           public void run() 
	           {
	        		IntentFilter i = new IntentFilter("fullads");
    				getBaseContext().registerReceiver(adsnow, i);
	           }
	     });
	}

	/**
	 * True only when the stored ad stock is above 20.
	 */
	private boolean showTop()
	{
		return (new Utils().get_adstock(getApplicationContext()) > 20 ? true : false) ;
	}
	/**
	 * True while the stored timeout mark is less than 5 whole minutes old; the password is then
	 * skipped. Integer division makes 299 s count as 4 minutes. An older mark is reset to 0, so it
	 * can return true again only after a new mark is stored.
	 */
	private boolean isIdeal()
	{
		boolean return_didle=false;
		
		long idle_time=new Utils().get_timeout(ctx);
		
		if(idle_time>0)
		{
			long current_time=System.currentTimeMillis();
			
			long deff=current_time-idle_time;
			long diff_min=deff/(60*1000);
			
			System.out.println("Diffrence is "+diff_min);
			
			if(diff_min<5 )
				return_didle=true;
			else
				new Utils().set_timeout(ctx, 0);
		}
		
		return return_didle;
	}
	
	/**
	 * Lets other components switch the ongoing notification on or off by broadcasting
	 * "ON_GOING_NOTIFICATION".
	 */
	private void registerOnGoingNotificationBroadcastReceiver()
	{
		IntentFilter i = new IntentFilter("ON_GOING_NOTIFICATION");
		getBaseContext().registerReceiver(onGoingNotification, i);
	}
	
	/**
	 * When the notification preference is on, the service runs in the foreground under ID 1 and a
	 * tap opens NotificationLauncher. Otherwise stopForeground(true) removes the notification.
	 */
	public void createNotification(Context context)
	{
		if(new Utils().get_notification(ctx))
		{
			NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
			builder.setSmallIcon(R.drawable.ic_launcher2);
			builder.setContentTitle(context.getResources().getString(R.string.app_name));
			builder.setContentText("Your apps are protected!");
			
			Intent notificationIntent = new Intent(this, NotificationLauncher.class);
			PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
			builder.setContentIntent(contentIntent);
			
			Notification ongoing = builder.build();
			startForeground(ID, ongoing);
		}
		else
		{
			stopForeground(true);
		}
	}
	
	AlarmManager am; 
	
	/**
	 * Poll period in milliseconds, read when the timer is scheduled.
	 */
	private int serviceTime=200;
	
	 /**
	  * Never locked, even when it matches a list entry.
	  */
	 public static final String GOOGLE_PACKAGE = "com.google.android.googlequicksearchbox";
	 
	 private int ID=1;
	  
	 Notification notification ;
	
	    NotificationManager nm;
	    
	    Timer timer;
	    public static String running_package;
	    public static String running_package_class;
	    ActivityManager activityManager;
	    ComponentName s;
	
	 String ori = "pott";
	 
	 public static Lockservice listservic;
	  
	 public boolean is_correct_package=false;
	 /**
	  * Holds the package or class name last matched, or the placeholder "abpk" after a re-arm.
	  */
	 public String current_package="abpk";
	
	 /**
	  * Lazily creates an instance with new and caches it; the system does not start that instance.
	  */
	 public static Lockservice data(){
	    	if(listservic == null )
	    	{
	    		listservic = new Lockservice();
	    	}
	    	return listservic;
	    }
	 
	    /**
	     * Unregisters itself on the first broadcast it receives, so it handles at most one per
	     * registration.
	     */
	    BroadcastReceiver adsnow = new BroadcastReceiver() 
	    {
			@Override
			public void onReceive(Context context, Intent intent) 
			{
				 System.out.println("Onrec <<<<<<<<<<<<<<<");
				 
				unregisterReceiver(this);
			}
		};
		
		BroadcastReceiver onGoingNotification = new BroadcastReceiver() {
			
			@Override
			public void onReceive(Context context, Intent arg1) {
				// Checks the action again before rebuilding the foreground notification.
				if(arg1.getAction().equalsIgnoreCase("ON_GOING_NOTIFICATION")){
					createNotification(context);
				}
			}
		};
		
		private boolean getoccurance(String data, RunningAppProcessInfo cuurent_state){
			System.out.println("Check Got OCrnce "+data+" cuurent_state "+cuurent_state);
			boolean bb=false;
			if(data==null)
				arrayList=new ArrayList<String>();
			
			if(cuurent_state.importanceReasonCode != 100 || cuurent_state.importanceReasonCode != 0){
				arrayList.clear();
			}
			
			if(arrayList.contains(data))
			{
				arrayList.add(data);
			}
			else
			{
				arrayList.clear();
				arrayList.add(data);
			}
			
			 if(arrayList.size()>4)
			 {
				 bb =true;
				 arrayList.clear();
			 }
		  
		  return bb;
		}
		
		ArrayList<String> arrayList=new ArrayList<String>();
		
		// true once the same foreground process has been reported more than four times in a row
		private boolean getOccurance(String data, RunningAppProcessInfo current_state){

			boolean b=false;
			if(data==null)
				arraylist=new ArrayList<String>();
			// Any importance but foreground, or a nonzero reason code, resets the streak.
			if(current_state.importance != RunningAppProcessInfo.IMPORTANCE_FOREGROUND || current_state.importanceReasonCode != 0){
				arraylist.clear();
			}
			
			// A repeat of the previous process extends the streak, and any other process restarts
			// it at one entry.
			if(arraylist.contains(data))
			{
				arraylist.add(data);
			}
			else
			{
				arraylist.clear();
				arraylist.add(data);
			}
			
			 // True when five equal entries have built up. The streak is then cleared, so the next
			 // true needs five more matching ticks.
			 if(arraylist.size()>4)
			 {
				 b =true;
				 arraylist.clear();
			 }
		  
		  return b;
		}
		/**
		 * Streak state for getOccurance, kept across timer ticks.
		 */
		ArrayList<String> arraylist=new ArrayList<String>();
		
		/**
		 * Returns an empty string when the lookup throws. On API 21 and above it uses usage
		 * statistics; below that it returns the top activity's class name.
		 */
		public static String getTopAppName(Context context){
			 ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			 String strName = "";
			try {
				if(Build.VERSION.SDK_INT >= 21){
					 strName = getLollipopFGAppPackageName(context);
				 } else {
					 strName = mActivityManager.getRunningTasks(1).get(0).topActivity.getClassName();
				 }
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		return strName;
		}
		 /**
		  * Looks at the last minute of usage and picks the package with the largest last
		  * timestamp. It returns an empty string when there are no entries or an error occurs.
		  */
		 @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
		    private static String getLollipopFGAppPackageName(Context ctx) {

		        String topPackageName = "";
		        try{
		            UsageStatsManager usageStatsManager = (UsageStatsManager) ctx.getSystemService(USAGE_STATS_SERVICE);
		            long time = System.currentTimeMillis();
		            List<UsageStats> stats = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, time - 1000 * 60, time);

		            if(stats.size() > 0){
		                Log.i("LPU", "queryUsageStats size: " + stats.size());
		            }

		            long recentTime = 0;
		            for (int i = 0; i < stats.size(); i++) {
		                UsageStats st = stats.get(i);
		                if(i == 0 && !"org.pervacio.pvadiag".equals(st.getPackageName()) ){
		                    Log.i("LPU", "PackageName: " + st.getPackageName() + " " + st.getLastTimeStamp());
		                }
		                if(st.getLastTimeStamp() > recentTime){
		                    recentTime = st.getLastTimeStamp();
		                    topPackageName =  st.getPackageName();
		                }
		            }
		        } catch (Exception e) {
		            e.printStackTrace();
		            topPackageName = "";
		        }

		        return topPackageName;
		    }
		 
		 /**
		  * Below API 21 usage access is assumed. Otherwise only MODE_ALLOWED counts, so a default
		  * or ignored mode, or any error, gives false.
		  */
		 public boolean is_usage_allowed()
		 {
		    if(android.os.Build.VERSION.SDK_INT<android.os.Build.VERSION_CODES.LOLLIPOP) 
		        return true;
		    try {
		        PackageManager packageManager = ctx.getPackageManager();
		        ApplicationInfo applicationInfo = packageManager.getApplicationInfo(ctx.getPackageName(), 0);
		        AppOpsManager appOpsManager = (AppOpsManager) ctx.getSystemService(Context.APP_OPS_SERVICE);
		        int mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
		                applicationInfo.uid, applicationInfo.packageName);
		        return (mode == AppOpsManager.MODE_ALLOWED);

		    } catch (Exception e) {
		        return false;
		    }
		}
		 
		 /**
		  * True only when the enabled accessibility services include the one fixed service id.
		  * Below API 21 it always returns false.
		  */
		 public boolean accessibility_allowed(Context mContext) 
	    	{
		        try 
		        {
		            if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		            {
		            	AccessibilityManager manager = (AccessibilityManager) mContext.getSystemService(Context.ACCESSIBILITY_SERVICE);
		            	List<AccessibilityServiceInfo> runningServices = manager.getEnabledAccessibilityServiceList(AccessibilityEvent.TYPES_ALL_MASK);
		            	for (AccessibilityServiceInfo service : runningServices) 
		            	{
		            		if(("mig.app.gallery/mig.applock.smart.LollipopLockService").equals(service.getId()))
		            		{
		            			return true;
		            		}
		            	}
		            }
		        } catch (Exception e) 
		        {
		        	System.out.println("Excetion in lock service's accessibility_allowed ==="+e);
		        }

		        return false;
		    }
		 
		 /**
		  * The view is inflated on the calling timer thread, but the Toast is built and shown from
		  * a post to the main looper, because a Toast needs a looper thread.
		  */
		 private void showCustomToast()
		 {
			 LayoutInflater inflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
			 
			 final View v = inflater.inflate(R.layout.custom_toast, null);  
			 TextView txtMsg = (TextView)v.findViewById(R.id.custom_toast_message);
			 
			 txtMsg.setText("Brief Exit Enabled");
			 
			 Handler h = new Handler(Looper.getMainLooper());
				h.post(new Runnable() {
					  @Override
					  public void run() 
					  {
						   Toast toast = new Toast(getApplicationContext());
					        toast.setDuration(Toast.LENGTH_SHORT);
					  
					    toast.setGravity(Gravity.BOTTOM, 0, 30);
					    
					    toast.setView(v);
					    toast.show();
					  }
					});
		 }
}
