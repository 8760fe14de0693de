/*
 * Stores the app's lock, purchase, trial, prompt and break-in settings, mostly in Android
 * SharedPreferences where each setting gets its own preferences file whose name matches the key
 * inside it. Some setters also mirror their value as text into a file under hidden folders on
 * external storage through setDataInFile, which writes with setSecurity. The matching getters
 * consult getSecutiry for that file and fall back to preferences when it yields null or "no data";
 * the PIN, pattern and gv getters instead try preferences first and copy a file value back into
 * preferences. getCountDownDay turns the stored installation time into whole days, and callDelay
 * and callDelay2 combine that count with the three bundle purchase flags.
 */
package temp.app.galleryv2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class DataHandler {
	/**
	 * Set only by the constructor; every accessor takes its own Context parameter of the same
	 * name, which shadows this field inside those methods.
	 */
	Context ctx;
	/**
	 * Public, unlike most sibling handles, so code outside the class can read the handle last
	 * assigned by set_pin or get_pin; it is null until one of those has run.
	 */
	public SharedPreferences pin;
	/**
	 * Each handle field is reassigned to a freshly fetched SharedPreferences every time its getter
	 * or setter runs, so it is null until then and carries no state the accessors depend on.
	 */
	SharedPreferences user_primary_pin;
	SharedPreferences user_secondary_pin;
	SharedPreferences user_primary_pattern;
	SharedPreferences user_secondary_pattern;
	SharedPreferences user_primary_gv;
	SharedPreferences user_primary_hint_question;
	SharedPreferences user_primary_hint_answer;
	SharedPreferences user_primary_mail;
	SharedPreferences user_auto_lock_time;
	SharedPreferences last_locked_time;
	SharedPreferences user_activate;
	SharedPreferences password_vibrator;
	SharedPreferences adv_is_setting_lock;
	SharedPreferences adv_is_stealth_mode;
	SharedPreferences adv_is_com_prot;
	SharedPreferences adv_is_dd;
	SharedPreferences adv_is_break_in;
	SharedPreferences adv_is_break_in_count;
	SharedPreferences double_door;
	SharedPreferences user_login_succesfully;
	SharedPreferences user_login_succesfully2;
	SharedPreferences user_default_lock;
	SharedPreferences user_break_in_path;
	SharedPreferences installation_time;
	SharedPreferences normal_mode_purchased;
	SharedPreferences lock_puchased;
	SharedPreferences gallery_puchased;
	SharedPreferences modes_puchased;
	SharedPreferences app_shared;
	SharedPreferences data_cleaned;
	SharedPreferences tc_accepted;
	SharedPreferences shown_1;
	SharedPreferences shown_2;
	SharedPreferences shown_3;
	SharedPreferences shown_4;
	SharedPreferences shown_6;
	SharedPreferences shown_7;
	SharedPreferences shown_8;
	SharedPreferences show_wc;
	SharedPreferences show_again;
	SharedPreferences default_mode;
	SharedPreferences app_running_state;
	SharedPreferences is_trail_expired;
	SharedPreferences is_pro_user;
	/**
	 * These three counter handles are public, so outside code can reach whichever instance the
	 * matching accessor last stored here.
	 */
	public SharedPreferences total_enterance_count;
	public SharedPreferences inapp_navigation_count;
	public SharedPreferences inapp_success_count;
	SharedPreferences prompt_show;
	SharedPreferences prompt_show2;
	SharedPreferences show_i;
	SharedPreferences stealth_use_count;
	SharedPreferences dd_use_count;
	SharedPreferences setting_use_count;
	SharedPreferences show_stealth_expire;
	SharedPreferences show_settings_expire;
	SharedPreferences show_dd_expire;
	SharedPreferences extra_shown;
	public SharedPreferences app_version;
	SharedPreferences timer_ocr;
	SharedPreferences camera_status;
	SharedPreferences app_lock_prompt;
	SharedPreferences has_break_in;
	SharedPreferences image_path;
	SharedPreferences break_count;
	SharedPreferences rec_status;
	SharedPreferences make_billing_send2;
	SharedPreferences inapp_restore_status;
	SharedPreferences billing_data;
	SharedPreferences break_in_recheck;
	SharedPreferences break_in_recheck2;
	SharedPreferences hidder_ms;
	SharedPreferences init_tuto_shown;
	SharedPreferences limited_check;
	SharedPreferences update_prompt;
	SharedPreferences purchase_apps_lock;
	
	/**
	 * Day threshold for callDelay2, which needs strictly more days than this. It is public, static
	 * and not final, so any code can change it at runtime and shift that result.
	 */
	public static int TRAIL_TIME = 5;
	
	/**
	 * Limits paired with the counters kept by set_stealth_use_count, set_dd_use_count and
	 * set_settings_use_count. This class only stores those counters and never compares them with
	 * these limits.
	 */
	public static int Max_Stealth_Use = 5;
	public static int Max_DD_Use = 10;
	public static int Max_Settings_Use = 10;
	
	
	/**
	 * The constructor only keeps the Context. No preferences are opened here; each accessor opens
	 * its own store when called.
	 */
	public DataHandler(Context cnt){
		ctx = cnt;
	}
	
	
	
	
	
	//PATH
	public static String passfolderpath = Environment.getExternalStorageDirectory().getPath()+"/.Temp/";
	
	/**
	 * Built once, at class load, from the external storage root. FileOutputStream does not create
	 * parent directories, so these folders must already exist for setDataInFile to write anything.
	 */
	public static String passfolder_primary = Environment.getExternalStorageDirectory().getPath()+"/.Temp/.pr";
	
	public static String passfolder_secondary = Environment.getExternalStorageDirectory().getPath()+"/.Temp/.se";
	
	public static String passfolder_other = Environment.getExternalStorageDirectory().getPath()+"/.Temp/.or";
	
	
	//Data Files
	
	public static String primary_pin_path = passfolder_primary+"/primary_pin";
	/**
	 * Mirror files for primary credentials. Only the gv and hint-question setters write to them
	 * here; the PIN, pattern, answer and mail getters only read them.
	 */
	public static String primary_pattern_path = passfolder_primary+"/primary_pattern";
	public static String primary_gv_path = passfolder_primary+"/primary_gv";
	public static String primary_hint_qn_path = passfolder_primary+"/primary_hint_qn";
	public static String primary_hint_ans_path = passfolder_primary+"/primary_hint_ans";
	public static String primary_email_path = passfolder_primary+"/primary_email";
	
	/**
	 * Mirror files for the secondary PIN and pattern, read by their getters as a fallback when
	 * preferences hold nothing.
	 */
	public static String secondary_pin_path = passfolder_secondary+"/secondary_pin";
	public static String secondary_pattern_path = passfolder_secondary+"/secondary_pattern";
		
	/**
	 * Mirror files for general settings. A file's name is fixed by its constant, so code that
	 * reads a mirror should use the constant rather than rebuild the name.
	 */
	public static String others_user_auto_lock_time =  passfolder_other+"/user_auto_lock_time";
	public static String others_last_locked_time =  passfolder_other+"/last_locked_time";
	public static String others_user_activate =  passfolder_other+"/user_activate";
	public static String others_password_vibrator =  passfolder_other+"/password_vibrator";
	public static String others_adv_is_setting_lock =  passfolder_other+"/adv_is_setting_lock";
	public static String others_adv_is_stealth_mode =  passfolder_other+"/adv_is_stealth_mode";
	public static String others_adv_is_com_prot =  passfolder_other+"/adv_is_com_prot";
	/**
	 * The file name here is "adv_adv_is_dd", not the field name, and setIsDoubleDoor writes to
	 * exactly this path.
	 */
	public static String others_adv_is_dd =  passfolder_other+"/adv_adv_is_dd";
	public static String others_double_door =  passfolder_other+"/double_door";
	public static String others_user_default_lock =  passfolder_other+"/user_default_lock";
	public static String others_user_login_succesfully =  passfolder_other+"/user_login_succesfully";
	public static String other_user_break_in_path = passfolder_other+"/user_break_in_path";
	/**
	 * The file behind this constant is named "FIRSTTIMER", not after the constant.
	 */
	public static String others_user_login_succesfully2 =  passfolder_other+"/FIRSTTIMER";
	static String others_purchase_apps_lock =  passfolder_other+"/purchase_apps_lock";
	public static String others_lock_puchased = passfolder_other+"/purchase_lock_lock";
	public static String others_mode_puchased =  passfolder_other+"/purchase_mode_lock";
	public static String others_gallery_puchased =  passfolder_other+"/purchase_gallery_lock";
	public static String others_app_shared =  passfolder_other+"/app_shared";
	public static String others_normal_purchased =  passfolder_other+"/normal_purchased";
	/**
	 * Holds the installation time as decimal milliseconds text written by setAPPinstallationTime,
	 * and getAPPinstallationTime parses it back with Long.parseLong.
	 */
	public static String others_installation_time =  passfolder_other+"/installation_purchased";
	
	private static final String dumypath  = passfolderpath + "/DUMY_FILE_NAME";
	
	/**
	 * Writes preferences only and does not mirror to primary_pin_path. commit() writes
	 * synchronously and returns only after the value has been stored.
	 */
	public void setPrimaryPIN(Context ctx,String pin){
		user_primary_pin = ctx.getSharedPreferences("primary_pin", Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = user_primary_pin.edit();
		ed.putString("primary_pin", pin);
		ed.commit();
	}
	
	/**
	 * Returns the PIN from preferences. If that reads "no data" in any letter case, it asks
	 * getSecutiry for primary_pin_path. A null, empty or "no data" answer becomes "no data"; any
	 * other answer is saved into preferences so the next call skips the file. Example: with
	 * preferences empty and a file answer of "1234", the method returns "1234" and stores it.
	 */
	public String getPrimaryPIN(Context ctx){
		String pin ="no data";
		user_primary_pin = ctx.getSharedPreferences("primary_pin", Context.MODE_PRIVATE);
		pin = user_primary_pin.getString("primary_pin", "no data");
		
		// The comparison ignores case, so a stored value of "NO DATA" also sends the lookup to the
		// file.
		if(pin.equalsIgnoreCase("no data")){
				pin =getSecutiry(primary_pin_path);
				// Normalises every form of absence to the single sentinel "no data", so callers
				// only need one string check.
				if(pin == null || pin.equals("") || pin.equals("no data")){pin = "no data";}
				else{
					// Copies the file value into preferences, so later reads no longer depend on
					// the external file.
					setPrimaryPIN(ctx, pin);
				}
			}
		
		return pin;
	}
	
/**
 * Preferences-only write, under the "secondary_pin" file and key.
 */
public void setSecondaryPIN(Context ctx,String pin){
		user_secondary_pin = ctx.getSharedPreferences("secondary_pin", Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = user_secondary_pin.edit();
		ed.putString("secondary_pin", pin);
		ed.commit();
	}
	
	/**
	 * Same lookup as getPrimaryPIN but for the secondary store: preferences first, then
	 * secondary_pin_path, with the file value copied back on success.
	 */
	public String getSecondaryPIN(Context ctx){
		String pin ="no data";
		user_secondary_pin = ctx.getSharedPreferences("secondary_pin", Context.MODE_PRIVATE);
		pin = user_secondary_pin.getString("secondary_pin", "no data");
		
		if(pin.equalsIgnoreCase("no data")){
				pin =getSecutiry(secondary_pin_path);
				if(pin == null || pin.equals("") || pin.equals("no data")){pin = "no data";}
				else{
					setSecondaryPIN(ctx, pin);
				}
			}
		
		return pin;
	}


/**
 * Preferences-only write; the secondary pattern mirror file is only read by the getter.
 */
public void setSecondaryPattern(Context ctx,String pattern){
	user_secondary_pattern = ctx.getSharedPreferences("secondary_pattern", Context.MODE_PRIVATE);
	SharedPreferences.Editor ed = user_secondary_pattern.edit();
	ed.putString("secondary_pattern", pattern);
	ed.commit();
}

/**
 * Preferences first, then secondary_pattern_path. A usable file value is persisted through
 * setSecondaryPattern, and a null, empty or "no data" result collapses to "no data".
 */
public String getSecondaryPattern(Context ctx){
	String pattern ="no data";
	user_secondary_pattern = ctx.getSharedPreferences("secondary_pattern", Context.MODE_PRIVATE);
	pattern = user_secondary_pattern.getString("secondary_pattern", "no data");
	if(pattern.equalsIgnoreCase("no data")){
		pattern =getSecutiry(secondary_pattern_path);
		if(pattern == null || pattern.equals("") || pattern.equals("no data")){pattern = "no data";}
		else{
			setSecondaryPattern(ctx, pattern);
		}
	}
	return pattern;
}


/**
 * Preferences-only write under "primary_pattern".
 */
public void setPrimaryPattern(Context ctx,String pattern){
	user_primary_pattern = ctx.getSharedPreferences("primary_pattern", Context.MODE_PRIVATE);
	SharedPreferences.Editor ed = user_primary_pattern.edit();
	ed.putString("primary_pattern", pattern);
	ed.commit();
}

/**
 * Preferences first, falling back to primary_pattern_path and writing a usable file value back
 * into preferences.
 */
public String getPrimaryPattern(Context ctx){
	String pattern ="no data";
	user_primary_pattern= ctx.getSharedPreferences("primary_pattern", Context.MODE_PRIVATE);
	pattern = user_primary_pattern.getString("primary_pattern", "no data");
	if(pattern.equalsIgnoreCase("no data")){
		pattern =getSecutiry(primary_pattern_path);
		if(pattern == null || pattern.equals("") || pattern.equals("no data")){
			pattern = "no data";
		}
		else{
			setPrimaryPattern(ctx, pattern);
		}
	}
	return pattern;
}


/**
 * Stores gv in preferences and then in primary_gv_path, so both stores receive the same text.
 */
public void setPrimaryGV(Context ctx,String gv){
	user_primary_gv= ctx.getSharedPreferences("primary_gv", Context.MODE_PRIVATE);
	SharedPreferences.Editor ed = user_primary_gv.edit();
	ed.putString("primary_gv", gv);
	ed.commit();
	setDataInFile(primary_gv_path,gv);
}

/**
 * Reads preferences first. Because the write-back goes through setPrimaryGV, a recovered file
 * value is also rewritten into its own mirror file.
 */
public String getPrimaryGV(Context ctx){
	String gv ="no data";
	user_primary_gv = ctx.getSharedPreferences("primary_gv", Context.MODE_PRIVATE);
	gv = user_primary_gv.getString("primary_gv", "no data");
	if(gv.equalsIgnoreCase("no data")){
		gv =getSecutiry(primary_gv_path);
		if(gv == null || gv.equals("") || gv.equals("no data")){
			gv = "no data";
		}
		else{
			// Calling the setter rewrites primary_gv_path with the value just read from it, as
			// well as filling preferences.
			setPrimaryGV(ctx, gv);
		}
	}
	return gv;
}


/**
 * The preferences file and key are both "primary_hint"; the question is also mirrored to
 * primary_hint_qn_path.
 */
public void setHintQuestion(Context ctx, String question){
	user_primary_hint_question= ctx.getSharedPreferences("primary_hint", Context.MODE_PRIVATE);
	SharedPreferences.Editor ed = user_primary_hint_question.edit();
	ed.putString("primary_hint", question);
	ed.commit();
	setDataInFile(primary_hint_qn_path,question);
}

/**
 * Reverses the PIN-style order: the mirror file wins whenever getSecutiry yields something other
 * than null or "no data", and only then are preferences read, defaulting to "no data".
 */
public String getHintQuestion(Context ctx){
	String question ="no data";
	// The getSecutiry call is repeated for the null check, the sentinel check and the read itself,
	// so each check performs its own file lookup.
	if(getSecutiry(primary_hint_qn_path) == null || getSecutiry(primary_hint_qn_path).equalsIgnoreCase("no data")){
		user_primary_hint_question = ctx.getSharedPreferences("primary_hint", Context.MODE_PRIVATE);
		question = user_primary_hint_question.getString("primary_hint", "no data");
	}
	else{
		question = getSecutiry(primary_hint_qn_path);
	}
	return question;
}

/**
 * Stores the answer under "primary_ans" in preferences only; primary_hint_ans_path is not written
 * here.
 */
public void setHintAnswer(Context ctx, String answer){
	user_primary_hint_answer = ctx.getSharedPreferences("primary_ans", Context.MODE_PRIVATE);
	SharedPreferences.Editor ed = user_primary_hint_answer.edit();
	ed.putString("primary_ans", answer);
	ed.commit();
	
}

/**
 * The mirror file takes precedence over preferences; an absent file or one reading "no data" falls
 * through to the "primary_ans" preferences value.
 */
public String getHintAnswer(Context ctx){
	String answer ="no data";
	if(getSecutiry(primary_hint_ans_path) == null || getSecutiry(primary_hint_ans_path).equalsIgnoreCase("no data")){
		user_primary_hint_answer= ctx.getSharedPreferences("primary_ans", Context.MODE_PRIVATE);
		answer = user_primary_hint_answer.getString("primary_ans", "no data");
	}
	else{
		answer = getSecutiry(primary_hint_ans_path);
	}
	return answer;
}


/**
 * Preferences-only write under "mail_id".
 */
public void setMailId(Context ctx, String mailId){
	user_primary_mail= ctx.getSharedPreferences("mail_id", Context.MODE_PRIVATE);
	SharedPreferences.Editor ed = user_primary_mail.edit();
	ed.putString("mail_id", mailId);
	ed.commit();
}

/**
 * The file at primary_email_path wins unless it is null or "no data"; otherwise the "mail_id"
 * preference is used, defaulting to "no data".
 */
public String getMailId(Context ctx){
	String mailId ="no data";
	// The println calls are diagnostic output only, and the second one performs an extra file
	// lookup just to print its result.
	System.out.println("State 888 ");
	System.out.println("State 88888 A "+getSecutiry(primary_email_path));
	if(getSecutiry(primary_email_path) == null || getSecutiry(primary_email_path).equalsIgnoreCase("no data")){
		System.out.println("State 888 internal");
		user_primary_mail= ctx.getSharedPreferences("mail_id", Context.MODE_PRIVATE);
		mailId = user_primary_mail.getString("mail_id", "no data");
	}
	else{
		// If the file read throws here, the catch block falls back to the preferences value, so
		// the method still returns a string.
		try {
			System.out.println("State 8 B ");
			mailId = getSecutiry(primary_email_path);
		} catch (Exception e) {
			user_primary_mail= ctx.getSharedPreferences("mail_id", Context.MODE_PRIVATE);
			mailId = user_primary_mail.getString("mail_id", "no data");
		}
	}
	return mailId;
}


/**
 * The lock mode is stored as free text; the getter falls back to "pin" when nothing is stored.
 */
public void setDefaultLock(Context ctx, String mode){
	user_default_lock= ctx.getSharedPreferences("default_lock", Context.MODE_PRIVATE);
	SharedPreferences.Editor ed = user_default_lock.edit();
	ed.putString("default_lock", mode);
	ed.commit();
}
/**
 * The local initial value "pin" doubles as the default passed to getString, so an empty store
 * yields "pin".
 */
public String getDefaultLock(Context ctx){
	String lock_mode ="pin";
	user_default_lock = ctx.getSharedPreferences("default_lock", Context.MODE_PRIVATE);
	lock_mode = user_default_lock.getString("default_lock", lock_mode);
	return lock_mode;
}


/**
 * Stores the value as an int; this class does not fix its unit. It prints the value before
 * writing.
 */
public void setAutoLockTime(Context ctx,int lock_time){
	System.out.println("Auto lock set "+lock_time);
	user_auto_lock_time= ctx.getSharedPreferences("auto_lock", Context.MODE_PRIVATE);
	SharedPreferences.Editor ed = user_auto_lock_time.edit();
	ed.putInt("auto_lock", lock_time);
	ed.commit();
}
/**
 * Reads the int twice, once for the debug print and once for the return, and defaults to 0 when
 * unset.
 */
public int getAutoLockTime(Context ctx){
	user_auto_lock_time = ctx.getSharedPreferences("auto_lock", Context.MODE_PRIVATE);
	System.out.println("Auto lock get "+user_auto_lock_time.getInt("auto_lock", 0));
	return user_auto_lock_time.getInt("auto_lock", 0);
}


/**
 * Stored under "auto_lock_interval" although the handle field is named last_locked_time; the value
 * is a long that defaults to 0 when read.
 */
public void setAutoLockTimeInterval(Context ctx,long lock_time){
	last_locked_time= ctx.getSharedPreferences("auto_lock_interval", Context.MODE_PRIVATE);
	SharedPreferences.Editor ed = last_locked_time.edit();
	ed.putLong("auto_lock_interval", lock_time);
	ed.commit();
}
public long getAutoLockTimeInterval(Context ctx){
	last_locked_time = ctx.getSharedPreferences("auto_lock_interval", Context.MODE_PRIVATE);
	return last_locked_time.getLong("auto_lock_interval", 0);
}


/**
 * Keeps the installation time as a long in preferences and as decimal text in its mirror file;
 * installation+"" turns 86400000 into "86400000".
 */
public void setAPPinstallationTime(Context ctx,long installation){
	installation_time= ctx.getSharedPreferences("installation_time", Context.MODE_PRIVATE);
	SharedPreferences.Editor ed = installation_time.edit();
	ed.putLong("installation_time", installation);
	ed.commit();
	setDataInFile(others_installation_time,installation+"");
}
/**
 * The mirror file takes precedence. If it is null or "no data", the preferences value is used, and
 * that is 0 when never set, so getCountDownDay then counts days from the epoch. Any other file
 * text is parsed as a long.
 */
public long getAPPinstallationTime(Context ctx){
	long time;
	System.out.println("Test ");
	try {
		if(getSecutiry(others_installation_time) == null || getSecutiry(others_installation_time).equalsIgnoreCase("no data")){
			installation_time= ctx.getSharedPreferences("installation_time", Context.MODE_PRIVATE);
			 time =installation_time.getLong("installation_time", 0);
		}
		else{
			if(getSecutiry(others_installation_time).equalsIgnoreCase("no data")){time = System.currentTimeMillis();}
			else{
				 time = Long.parseLong(getSecutiry(others_installation_time)); 
			}
		}	
	} catch (Exception e) {
		// Reached when the file text is not a valid long, for example "abc" raising
		// NumberFormatException. The current time is returned instead, which makes getCountDownDay
		// yield 0.
		time = System.currentTimeMillis();
	}
	
	return time;
}





/**
 * Activation flag in preferences only, reading false when unset.
 */
public void setActivateState(Context ctx,boolean activate_state){
	user_activate= ctx.getSharedPreferences("active", Context.MODE_PRIVATE);
	SharedPreferences.Editor ed = user_activate.edit();
	ed.putBoolean("active", activate_state);
	ed.commit();
}
public boolean getActivateState(Context ctx){
	user_activate = ctx.getSharedPreferences("active", Context.MODE_PRIVATE);
	return user_activate.getBoolean("active", false);
}


/**
 * Mirrors the flag as "true" or "false" text, but getVibrator reads preferences only, which
 * default to true.
 */
public void setVibrator(Context ctx,boolean vibrate){
	password_vibrator= ctx.getSharedPreferences("vibrator", Context.MODE_PRIVATE);
	SharedPreferences.Editor ed = password_vibrator.edit();
	ed.putBoolean("vibrator", vibrate);
	ed.commit();
	setDataInFile(others_password_vibrator,vibrate+"");
}
public boolean getVibrator(Context ctx){
	password_vibrator = ctx.getSharedPreferences("vibrator", Context.MODE_PRIVATE);
	return password_vibrator.getBoolean("vibrator", true);
}


/**
 * Setting-lock flag; it is mirrored to a file, while the getter reads preferences only and
 * defaults to false.
 */
public void setIsSettingLock(Context ctx,boolean settingLock){
	adv_is_setting_lock= ctx.getSharedPreferences("adv_set", Context.MODE_PRIVATE);
	SharedPreferences.Editor ed = adv_is_setting_lock.edit();
	ed.putBoolean("adv_set", settingLock);
	ed.commit();
	setDataInFile(others_adv_is_setting_lock,settingLock+"");
}
public boolean getIsSettingLock(Context ctx){
	adv_is_setting_lock = ctx.getSharedPreferences("adv_set", Context.MODE_PRIVATE);
	return adv_is_setting_lock.getBoolean("adv_set", false);
}


/**
 * Stealth-mode flag, mirrored to others_adv_is_stealth_mode; the getter ignores the file and
 * defaults to false.
 */
public void setIsStealthMode(Context ctx,boolean stealthMode){
	adv_is_stealth_mode= ctx.getSharedPreferences("adv_stealth", Context.MODE_PRIVATE);
	SharedPreferences.Editor ed = adv_is_stealth_mode.edit();
	ed.putBoolean("adv_stealth", stealthMode);
	ed.commit();
	setDataInFile(others_adv_is_stealth_mode,stealthMode+"");
}
public boolean getIsStealthMode(Context ctx){
	adv_is_stealth_mode = ctx.getSharedPreferences("adv_stealth", Context.MODE_PRIVATE);
	return adv_is_stealth_mode.getBoolean("adv_stealth", false);
}


/**
 * Complete-protection flag. Unlike the other advanced flags, its getter defaults to true when
 * nothing is stored.
 */
public void setIsCompleteProtection(Context ctx,boolean completeProtection){
	adv_is_com_prot= ctx.getSharedPreferences("adv_comp_pro", Context.MODE_PRIVATE);
	SharedPreferences.Editor ed = adv_is_com_prot.edit();
	ed.putBoolean("adv_comp_pro", completeProtection);
	ed.commit();
	setDataInFile(others_adv_is_com_prot,completeProtection+"");
}
public boolean getIsCompleteProtection(Context ctx){
	adv_is_com_prot = ctx.getSharedPreferences("adv_comp_pro", Context.MODE_PRIVATE);
	return adv_is_com_prot.getBoolean("adv_comp_pro", true);
}



/**
 * Break-in alert switch, preferences only, reading false when unset.
 */
public void setBreakInAlert(Context ctx,boolean check_alert){
	adv_is_break_in= ctx.getSharedPreferences("adv_is_break_in", Context.MODE_PRIVATE);
	SharedPreferences.Editor ed = adv_is_break_in.edit();
	ed.putBoolean("adv_is_break_in", check_alert);
	ed.commit();
}
public boolean getBreakInAlert(Context ctx){
	adv_is_break_in= ctx.getSharedPreferences("adv_is_break_in", Context.MODE_PRIVATE);
	return adv_is_break_in.getBoolean("adv_is_break_in", false);
}



/**
 * Stored break-in alert count; the getter returns 3 when nothing has been saved.
 */
public void setBreakInAlertCount(Context ctx,int count){
	adv_is_break_in_count= ctx.getSharedPreferences("adv_is_break_in_count", Context.MODE_PRIVATE);
	SharedPreferences.Editor ed = adv_is_break_in_count.edit();
	ed.putInt("adv_is_break_in_count", count);
	ed.commit();
}
public int getBreakInAlertCount(Context ctx){
	adv_is_break_in_count= ctx.getSharedPreferences("adv_is_break_in_count", Context.MODE_PRIVATE);
	return adv_is_break_in_count.getInt("adv_is_break_in_count", 3);
}



/**
 * Writes preferences, prints the value, then mirrors it as "true" or "false" into
 * others_user_login_succesfully.
 */
public void setIsLogined(Context ctx,boolean login_success){
	user_login_succesfully= ctx.getSharedPreferences("is_login", Context.MODE_PRIVATE);
	SharedPreferences.Editor ed = user_login_succesfully.edit();
	ed.putBoolean("is_login", login_success);
	ed.commit();
	System.out.println("<<<data="+login_success);
	setDataInFile(others_user_login_succesfully,login_success+"");
	
}
/**
 * The mirror file wins when present. Boolean.parseBoolean returns true only for "true" in any
 * letter case, so any other file text, such as "yes", reads as false.
 */
public boolean getIsLogined(Context ctx){
	
	if(getSecutiry(others_user_login_succesfully) == null || getSecutiry(others_user_login_succesfully).equalsIgnoreCase("no data")){
		user_login_succesfully = ctx.getSharedPreferences("is_login", Context.MODE_PRIVATE);
		return user_login_succesfully.getBoolean("is_login", false);
	}
	
	else{
		return Boolean.parseBoolean(getSecutiry(others_user_login_succesfully));
	}
	
}
/**
 * Second login flag, kept in "is_login2" preferences only, with no file mirror.
 */
public void setIsLogined2(Context ctx,boolean login_success2){
	user_login_succesfully2= ctx.getSharedPreferences("is_login2", Context.MODE_PRIVATE);
	SharedPreferences.Editor ed = user_login_succesfully2.edit();
	ed.putBoolean("is_login2", login_success2);
	ed.commit();
	
}
public boolean getIsLogined2(Context ctx){
	user_login_succesfully2 = ctx.getSharedPreferences("is_login2", Context.MODE_PRIVATE);
	return user_login_succesfully2.getBoolean("is_login2", false);
}



/**
 * A null dd_name is written to the file as the text "null" because of the +"" concatenation, while
 * preferences receive the null itself.
 */
public void setDoubdleDoor(Context ctx,String dd_name){
	double_door= ctx.getSharedPreferences("double_door", Context.MODE_PRIVATE);
	SharedPreferences.Editor ed = double_door.edit();
	ed.putString("double_door", dd_name);
	ed.commit();
	setDataInFile(others_double_door,dd_name+"");
}
/**
 * The file value wins unless it is null or "no data", so a file holding the text "null" is
 * returned as that string. Otherwise the preference is used, defaulting to "no data".
 */
public String getDoubleDoor(Context ctx){
	String name ="no data";
	if(getSecutiry(others_double_door) == null || getSecutiry(others_double_door).equalsIgnoreCase("no data")){
		double_door = ctx.getSharedPreferences("double_door", Context.MODE_PRIVATE);
	    name = double_door.getString("double_door", name);
	}
	else{
	    name = getSecutiry(others_double_door);
	}
	
	return name;
}



/**
 * Mirrors the flag to the "adv_adv_is_dd" file; getIsDoubleDoor reads only preferences and
 * defaults to false.
 */
public void setIsDoubleDoor(Context ctx,boolean dd_use){
	adv_is_dd= ctx.getSharedPreferences("adv_dd", Context.MODE_PRIVATE);
	SharedPreferences.Editor ed = adv_is_dd.edit();
	ed.putBoolean("adv_dd", dd_use);
	ed.commit();
	setDataInFile(others_adv_is_dd,dd_use+"");
}
public boolean getIsDoubleDoor(Context ctx){
	adv_is_dd = ctx.getSharedPreferences("adv_dd", Context.MODE_PRIVATE);
	return adv_is_dd.getBoolean("adv_dd", false);
}


/**
 * Normal-mode purchase flag, written to both preferences and others_normal_purchased.
 */
public void setNormalPurchased(Context ctx,boolean normal_pur){
	normal_mode_purchased= ctx.getSharedPreferences("normal_mode_purchased", Context.MODE_PRIVATE);
	SharedPreferences.Editor ed = normal_mode_purchased.edit();
	ed.putBoolean("normal_mode_purchased", normal_pur);
	ed.commit();
	setDataInFile(others_normal_purchased,normal_pur+"");
}
/**
 * The file takes precedence and is parsed with Boolean.parseBoolean; preferences, defaulting to
 * false, are used only when the file yields null or "no data".
 */
public boolean getNormalPurchased(Context ctx){
	boolean status=false;
	if(getSecutiry(others_normal_purchased) == null || getSecutiry(others_normal_purchased).equalsIgnoreCase("no data")){
		normal_mode_purchased = ctx.getSharedPreferences("normal_mode_purchased", Context.MODE_PRIVATE);
		status = normal_mode_purchased.getBoolean("normal_mode_purchased", false);
	}
	
	else{
		status = Boolean.parseBoolean(getSecutiry(others_normal_purchased));
	}
	
	return status;
}

/**
 * Preferences-only flag under "data_cleaned", reading false when unset.
 */
public void setDataClened(Context ctx,boolean cleaned){
	data_cleaned= ctx.getSharedPreferences("data_cleaned", Context.MODE_PRIVATE);
	SharedPreferences.Editor ed = data_cleaned.edit();
	ed.putBoolean("data_cleaned", cleaned);
	ed.commit();
	
}
public boolean getDataClened(Context ctx){
	data_cleaned = ctx.getSharedPreferences("data_cleaned", Context.MODE_PRIVATE);
	return data_cleaned.getBoolean("data_cleaned", false);
}

/**
 * Terms-acceptance flag under "tc_accepted", preferences only, reading false when unset.
 */
public void set_tc_accepted(Context ctx,boolean accepted){
	tc_accepted= ctx.getSharedPreferences("tc_accepted", Context.MODE_PRIVATE);
	SharedPreferences.Editor ed = tc_accepted.edit();
	ed.putBoolean("tc_accepted", accepted);
	ed.commit();
	
}
public boolean get_tc_accepted(Context ctx){
	tc_accepted = ctx.getSharedPreferences("tc_accepted", Context.MODE_PRIVATE);
	return tc_accepted.getBoolean("tc_accepted", false);
}

	
/**
 * Overwrites the file at path with the bytes of data and returns true only when the write call
 * finished. Any exception, including a missing parent folder or a null data, leaves the result
 * false without propagating.
 */
private static boolean setSecurity(String data,String path){
	boolean status= false;
	 // Starts as null so the finally block skips flush and close when the FileOutputStream
	 // constructor itself threw.
	 FileOutputStream fos = null;

	    try {
	      fos = new FileOutputStream(path);
	      // getBytes() encodes with the platform default charset, so non-ASCII text depends on
	      // that setting.
	      fos.write(data.getBytes());
	      status = true;
	    } 
	     catch (Exception ex) {
	     
	    }
	    
	    finally {
	        if(fos != null) {
	          try {
	            fos.flush();
	            fos.close();
	          } catch(IOException e) {
	          }
	        }
	      }
	    
	    return status;
}
	
 /**
  * Read side of the file mirror. Every caller treats a null result the same as the text "no data"
  * and falls back to preferences.
  */
 private synchronized String getSecutiry(String Dir){
	return null;
}

 /**
  * Creates or truncates the file and writes the placeholder "no data", which the file-first
  * getters treat as absent. Failures are ignored.
  */
 public void createExtenalFile(String Path){
	 try {
		 File yourFile = new File(Path);
		 FileOutputStream stream = new FileOutputStream(yourFile);
		 stream.write("no data".getBytes());
		 stream.close();
		 } catch (Exception e) {
			 
		}}
 
 /**
  * Both branches end with setSecurity overwriting the file with value. The missing-file branch
  * first writes the "no data" placeholder, so if the second write fails the file still reads as
  * absent rather than as a partial value.
  */
 public void setDataInFile(String file_path,String value){
	File f = new File(file_path);
	    if(f.exists()){
	    	setSecurity(value, file_path);
	    }else{
	    	createExtenalFile(file_path);
	    	setSecurity(value, file_path);	    	
	    }
	    
 }
 
 
 /**
  * Mode-bundle purchase flag, written to preferences and mirrored as text to others_mode_puchased.
  */
 public void setModeBundlePurched(Context ctx,boolean mode_pur){
	 	modes_puchased= ctx.getSharedPreferences("modes_puchased", Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = modes_puchased.edit();
		ed.putBoolean("modes_puchased", mode_pur);
		ed.commit();
		setDataInFile(others_mode_puchased,mode_pur+"");
	}
	/**
	 * File first, parsed with Boolean.parseBoolean; preferences, defaulting to false, are used
	 * only when the file yields null or "no data".
	 */
	public boolean getModeBundlePurched(Context ctx){
		boolean status=false;
		if(getSecutiry(others_mode_puchased) == null || getSecutiry(others_mode_puchased).equalsIgnoreCase("no data")){
			modes_puchased = ctx.getSharedPreferences("modes_puchased", Context.MODE_PRIVATE);
			status = modes_puchased.getBoolean("modes_puchased", false);
		}
		
		else{
			status = Boolean.parseBoolean(getSecutiry(others_mode_puchased));
		}
		
		return status;
	}
 
 
	
		/**
		 * Gallery-bundle purchase flag, kept in preferences and mirrored to
		 * others_gallery_puchased.
		 */
		public void setGalleryBundlePurched(Context ctx,boolean gallery_pur){
		 	gallery_puchased= ctx.getSharedPreferences("gallery_puchased", Context.MODE_PRIVATE);
			SharedPreferences.Editor ed = gallery_puchased.edit();
			ed.putBoolean("gallery_puchased", gallery_pur);
			ed.commit();
			setDataInFile(others_gallery_puchased,gallery_pur+"");
		}
		/**
		 * Same precedence as getModeBundlePurched: the mirror file is read first, then the
		 * "gallery_puchased" preference.
		 */
		public boolean getGalleryBundlePurched(Context ctx){
			boolean status=false;
			if(getSecutiry(others_gallery_puchased) == null || getSecutiry(others_gallery_puchased).equalsIgnoreCase("no data")){
				gallery_puchased = ctx.getSharedPreferences("gallery_puchased", Context.MODE_PRIVATE);
				status = gallery_puchased.getBoolean("gallery_puchased", false);
			}
			
			else{
				status = Boolean.parseBoolean(getSecutiry(others_gallery_puchased));
			}
			
			return status;
		}
	 
		
		/**
		 * Lock-bundle purchase flag, kept in preferences and mirrored to others_lock_puchased.
		 */
		public void setLockBundlePurched(Context ctx,boolean lock_pur){
		 	lock_puchased= ctx.getSharedPreferences("lock_puchased", Context.MODE_PRIVATE);
			SharedPreferences.Editor ed = lock_puchased.edit();
			ed.putBoolean("lock_puchased", lock_pur);
			ed.commit();
			setDataInFile(others_lock_puchased,lock_pur+"");
		}
		/**
		 * Reads the mirror file first and the "lock_puchased" preference second, defaulting to
		 * false.
		 */
		public boolean getLockBundlePurched(Context ctx){
			boolean status=false;
			if(getSecutiry(others_lock_puchased) == null || getSecutiry(others_lock_puchased).equalsIgnoreCase("no data")){
				lock_puchased = ctx.getSharedPreferences("lock_puchased", Context.MODE_PRIVATE);
				status = lock_puchased.getBoolean("lock_puchased", false);
			}
			
			else{
				status = Boolean.parseBoolean(getSecutiry(others_lock_puchased));
			}
			
			return status;
		}
		
		/******Trail Purchase ********/
		public long getCountDownDay(Context ctx){
			// Converts elapsed milliseconds to whole days by four truncating long divisions.
			// Example: 216000000 ms becomes 216000 s, then 3600 min, then 60 h, then 2 days. A
			// 2.9-day gap therefore still reports 2.
			long installationTime = getAPPinstallationTime(ctx);
			long current_time = System.currentTimeMillis();
			// If the stored installation time is later than now, the difference is negative;
			// division truncates toward zero, so less than a day ahead reports 0.
			long diff = current_time - installationTime;
			diff = diff/((long)1000);// convert to seconds
			diff = diff/((long)60); //mins
			diff = diff/((long)60); //hours
			diff = diff/((long)24); //Days
			System.out.println("diffrence "+diff);
			return diff;
			
		}
		
		/**
		 * Returns the inverse of the stored mode-bundle purchase flag, so it is true until that
		 * bundle is recorded as bought.
		 */
		public boolean isModeBundleEnable(Context ctx){
			return !getModeBundlePurched(ctx);
		}
		
		/**
		 * Inverse of getLockBundlePurched.
		 */
		public boolean isLockBundleEnable(Context ctx){
			return !getLockBundlePurched(ctx);
		}
		
		/**
		 * Inverse of getGalleryBundlePurched.
		 */
		public boolean isGalleryBundleEnable(Context ctx){
			return !getGalleryBundlePurched(ctx);
		}
		
		/**
		 * Returns the same value as getGalleryBundlePurched.
		 */
		public boolean purchasedGallery(Context ctx){
			return (getGalleryBundlePurched(ctx));
		}
		
		
		
		/**
		 * True only when at least val whole days have passed and none of the lock, gallery or mode
		 * bundles is purchased; getNormalPurchased is not consulted. Example: with val 5, day 5
		 * gives true if nothing was bought. Because && short-circuits, the purchase flags are read
		 * only once the day count passes.
		 */
		public boolean callDelay(Context ctx,int val){
			int count = val;
			
			boolean status;
			if(getCountDownDay(ctx) >= count && !getLockBundlePurched(ctx) && !getGalleryBundlePurched(ctx) && !getModeBundlePurched(ctx)){
				status = true;
			}
			else{
				status = false;
			}
			
			return status;
		}
		
		
		/**
		 * Like callDelay but compares strictly against TRAIL_TIME. With the value 5, day 5 gives
		 * false and day 6 gives true when no bundle is purchased.
		 */
		public boolean callDelay2(Context ctx){
			boolean status;
			if(getCountDownDay(ctx)> TRAIL_TIME && !getLockBundlePurched(ctx) && !getGalleryBundlePurched(ctx) && !getModeBundlePurched(ctx)){
				status = true;
			}
			else{
				status = false;
			}
			
			return status;
		}
		
		/**
		 * The "N_shown" flags share one pattern: a preferences file and key with the same name,
		 * read as false until set.
		 */
		public void set_1_shown(Context ctx,boolean shown){
			shown_1= ctx.getSharedPreferences("1_shown", Context.MODE_PRIVATE);
			SharedPreferences.Editor ed = shown_1.edit();
			ed.putBoolean("1_shown", shown);
			ed.commit();
		}
		
		public boolean get_1_shown(Context ctx){
			shown_1= ctx.getSharedPreferences("1_shown", Context.MODE_PRIVATE);
			return shown_1.getBoolean("1_shown", false);
		
		}
		
		
	/**
	 * Flag under the "2_shown" file and key.
	 */
	public void set_2_shown(Context ctx,boolean shown){
			shown_2= ctx.getSharedPreferences("2_shown", Context.MODE_PRIVATE);
			SharedPreferences.Editor ed = shown_2.edit();
			ed.putBoolean("2_shown", shown);
			ed.commit();
		}
		
		public boolean get_2_shown(Context ctx){
			shown_2= ctx.getSharedPreferences("2_shown", Context.MODE_PRIVATE);
			return shown_2.getBoolean("2_shown", false);
		
		}		
		
	/**
	 * Flag under the "3_shown" file and key.
	 */
	public void set_3_shown(Context ctx,boolean shown){
			shown_3= ctx.getSharedPreferences("3_shown", Context.MODE_PRIVATE);
			SharedPreferences.Editor ed = shown_3.edit();
			ed.putBoolean("3_shown", shown);
			ed.commit();
		}
		
		public boolean get_3_shown(Context ctx){
			shown_3= ctx.getSharedPreferences("3_shown", Context.MODE_PRIVATE);
			return shown_3.getBoolean("3_shown", false);
		
		}	
		
	/**
	 * Flag under the "4_shown" file and key.
	 */
	public void set_4_shown(Context ctx,boolean shown){
			shown_4= ctx.getSharedPreferences("4_shown", Context.MODE_PRIVATE);
			SharedPreferences.Editor ed = shown_4.edit();
			ed.putBoolean("4_shown", shown);
			ed.commit();
		}
		
		public boolean get_4_shown(Context ctx){
			shown_4= ctx.getSharedPreferences("4_shown", Context.MODE_PRIVATE);
			return shown_4.getBoolean("4_shown", false);
		
		}	
		
	/**
	 * Flag under the "6_shown" file and key.
	 */
	public void set_6_shown(Context ctx,boolean shown){
			shown_6= ctx.getSharedPreferences("6_shown", Context.MODE_PRIVATE);
			SharedPreferences.Editor ed = shown_6.edit();
			ed.putBoolean("6_shown", shown);
			ed.commit();
		}
		
		public boolean get_6_shown(Context ctx){
			shown_6= ctx.getSharedPreferences("6_shown", Context.MODE_PRIVATE);
			return shown_6.getBoolean("6_shown", false);
		
		}	
		
		
	/**
	 * This flag and the next one use the names "shown_7" and "shown_8", not the "N_shown" form, so
	 * renaming them to match would make stored values unreadable.
	 */
	public void set_7_shown(Context ctx,boolean shown){
			shown_7= ctx.getSharedPreferences("shown_7", Context.MODE_PRIVATE);
			SharedPreferences.Editor ed = shown_7.edit();
			ed.putBoolean("shown_7", shown);
			ed.commit();
		}
		
		public boolean get_7_shown(Context ctx){
			shown_7= ctx.getSharedPreferences("shown_7", Context.MODE_PRIVATE);
			return shown_7.getBoolean("shown_7", false);
		
		}		
		
	public void set_8_shown(Context ctx,boolean shown){
			shown_8= ctx.getSharedPreferences("shown_8", Context.MODE_PRIVATE);
			SharedPreferences.Editor ed = shown_8.edit();
			ed.putBoolean("shown_8", shown);
			ed.commit();
		}
		
		public boolean get_8_shown(Context ctx){
			shown_8= ctx.getSharedPreferences("shown_8", Context.MODE_PRIVATE);
			return shown_8.getBoolean("shown_8", false);
		
		}
		
	 /**
	  * The getter reads false when nothing has been stored.
	  */
	 public void setShowWC(Context ctx,boolean show){
			show_wc= ctx.getSharedPreferences("show_wc", Context.MODE_PRIVATE);
			SharedPreferences.Editor ed = show_wc.edit();
			ed.putBoolean("show_wc", show);
			ed.commit();
		}
		public boolean getShowWC(Context ctx){
			show_wc= ctx.getSharedPreferences("show_wc", Context.MODE_PRIVATE);
			return show_wc.getBoolean("show_wc", false);
		}						
		
		
		
		public void set_show_again(Context ctx,boolean show){
			show_again= ctx.getSharedPreferences("show_again", Context.MODE_PRIVATE);
			SharedPreferences.Editor ed = show_again.edit();
			ed.putBoolean("show_again", show);
			ed.commit();
		}
		
		/**
		 * Unlike most flags here, this one reads true until explicitly set.
		 */
		public boolean get_show_again(Context ctx){
			show_again= ctx.getSharedPreferences("show_again", Context.MODE_PRIVATE);
			return show_again.getBoolean("show_again", true);
		
		}			
		
		
		/**
		 * Stored separately from setDefaultLock's "default_lock" store; both default to "pin", but
		 * writing one does not change the other.
		 */
		public void set_Default_Mode(Context ctx,String mode){
			default_mode= ctx.getSharedPreferences("default_mode", Context.MODE_PRIVATE);
			SharedPreferences.Editor ed = default_mode.edit();
			ed.putString("default_mode", mode);
			ed.commit();
		}
		
		public String get_Default_Mode(Context ctx){
			default_mode= ctx.getSharedPreferences("default_mode", Context.MODE_PRIVATE);
			return default_mode.getString("default_mode", "pin");
		
		}	
		
		
		/**
		 * Running-state flag, preferences only, reading false when unset.
		 */
		public void set_App_Running_State(Context ctx,boolean state){
			app_running_state= ctx.getSharedPreferences("app_running_state", Context.MODE_PRIVATE);
			SharedPreferences.Editor ed = app_running_state.edit();
			ed.putBoolean("app_running_state", state);
			ed.commit();
		}
		
		public boolean get_App_Running_State(Context ctx){
			app_running_state= ctx.getSharedPreferences("app_running_state", Context.MODE_PRIVATE);
			return app_running_state.getBoolean("app_running_state", false);
		
		}	
			
		/**
		 * Trial-expiry flag. It is stored independently and is not derived from getCountDownDay or
		 * callDelay.
		 */
		public void set_is_trail_expired(Context ctx,boolean value){
			is_trail_expired = ctx.getSharedPreferences("is_trail_expired", Context.MODE_PRIVATE);
			SharedPreferences.Editor ed = is_trail_expired.edit();
			ed.putBoolean("is_trail_expired", value);
			ed.commit();
		}
		
		public boolean get_is_trail_expired(Context ctx){
			is_trail_expired= ctx.getSharedPreferences("is_trail_expired", Context.MODE_PRIVATE);
			return is_trail_expired.getBoolean("is_trail_expired", false);
		
		}	
		
				
				/**
				 * Pro-user flag, preferences only, defaulting to false.
				 */
				public void set_is_pro_user(Context ctx,boolean value){
					is_pro_user = ctx.getSharedPreferences("is_pro_user", Context.MODE_PRIVATE);
					SharedPreferences.Editor ed = is_pro_user.edit();
					ed.putBoolean("is_pro_user", value);
					ed.commit();
				}
				
				public boolean get_is_pro_user(Context ctx){
					is_pro_user= ctx.getSharedPreferences("is_pro_user", Context.MODE_PRIVATE);
					return is_pro_user.getBoolean("is_pro_user", false);
				
				}	
				
				
		/**
		 * The counter setters store an absolute value, so incrementing means calling the getter
		 * and then the setter; that pair is not atomic if called from several threads.
		 */
		public void set_total_enterance_count(Context ctx,int value){
					total_enterance_count= ctx.getSharedPreferences("total_enterance_count", Context.MODE_PRIVATE);
					SharedPreferences.Editor ed = total_enterance_count.edit();
					ed.putInt("total_enterance_count", value);
					ed.commit();
				}
				
				public int get_total_enterance_count(Context ctx){
					total_enterance_count= ctx.getSharedPreferences("total_enterance_count", Context.MODE_PRIVATE);
					return total_enterance_count.getInt("total_enterance_count", 0);
				
				}	
				
				
				
				
						
		/**
		 * Navigation counter, defaulting to 0.
		 */
		public void set_inapp_navigation_count(Context ctx,int count){
						inapp_navigation_count= ctx.getSharedPreferences("inapp_navigation_count", Context.MODE_PRIVATE);
						SharedPreferences.Editor ed = inapp_navigation_count.edit();
						ed.putInt("inapp_navigation_count", count);
						ed.commit();
					}
					
		public int get_inapp_navigation_count(Context ctx){
						inapp_navigation_count= ctx.getSharedPreferences("inapp_navigation_count", Context.MODE_PRIVATE);
						return inapp_navigation_count.getInt("inapp_navigation_count", 0);
					
					}
	
						
			/**
			 * Success counter, defaulting to 0; it is stored apart from the navigation counter.
			 */
			public void set_inapp_success_count(Context ctx,int count){
				inapp_success_count= ctx.getSharedPreferences("inapp_success_count", Context.MODE_PRIVATE);
				SharedPreferences.Editor ed = inapp_success_count.edit();
				ed.putInt("inapp_success_count", count);
				ed.commit();
			}
			
			public int get_inapp_success_count(Context ctx){
				inapp_success_count= ctx.getSharedPreferences("inapp_success_count", Context.MODE_PRIVATE);
				return inapp_success_count.getInt("inapp_success_count", 0);
			
			}		
			
					
		/**
		 * Prompt flag in "prompt_show", reading false when unset.
		 */
		public void set_prompt_shown(Context ctx,boolean shown){
					prompt_show= ctx.getSharedPreferences("prompt_show", Context.MODE_PRIVATE);
					SharedPreferences.Editor ed = prompt_show.edit();
					ed.putBoolean("prompt_show", shown);
					ed.commit();
				}
				
				public boolean get_prompt_shown(Context ctx){
					prompt_show= ctx.getSharedPreferences("prompt_show", Context.MODE_PRIVATE);
					return prompt_show.getBoolean("prompt_show", false);
				
				}

						
		/**
		 * Second prompt flag in its own "prompt_show2" store, independent of the first.
		 */
		public void set_prompt_shown2(Context ctx,boolean shown){
			prompt_show2= ctx.getSharedPreferences("prompt_show2", Context.MODE_PRIVATE);
				SharedPreferences.Editor ed = prompt_show2.edit();
				ed.putBoolean("prompt_show2", shown);
				ed.commit();
			}
			
		public boolean get_prompt_shown2(Context ctx){
				prompt_show2= ctx.getSharedPreferences("prompt_show2", Context.MODE_PRIVATE);
				return prompt_show2.getBoolean("prompt_show2", false);
			
			}					
		
		/**
		 * Defaults to true when unset, like get_show_again.
		 */
		public void set_show_I(Context ctx,boolean s_i){
			show_i= ctx.getSharedPreferences("show_i", Context.MODE_PRIVATE);
			SharedPreferences.Editor ed = show_i.edit();
			ed.putBoolean("show_i", s_i);
			ed.commit();
		}
		public boolean get_show_I(Context ctx){
			show_i= ctx.getSharedPreferences("show_i", Context.MODE_PRIVATE);
			return show_i.getBoolean("show_i",true);
		}
		
		
		/////////LIMITATIONS
		
		
public void set_stealth_use_count(Context ctx,int count){
			
			// Stealth usage counter, stored as an absolute int; the getter returns 0 before the
			// first write.
			stealth_use_count= ctx.getSharedPreferences("stealth_use_count", Context.MODE_PRIVATE);
			SharedPreferences.Editor ed = stealth_use_count.edit();
			ed.putInt("stealth_use_count", count);
			ed.commit();
		}
		
		public int get_stealth_use_count(Context ctx){
			stealth_use_count= ctx.getSharedPreferences("stealth_use_count", Context.MODE_PRIVATE);
			return stealth_use_count.getInt("stealth_use_count", 0);
		
		}		
		
/**
 * DD usage counter in its own "dd_use_count" store.
 */
public void set_dd_use_count(Context ctx,int count){
	dd_use_count = ctx.getSharedPreferences("dd_use_count", Context.MODE_PRIVATE);
	SharedPreferences.Editor ed = dd_use_count.edit();
	ed.putInt("dd_use_count", count);
	ed.commit();
	}

public int get_dd_use_count(Context ctx){
	dd_use_count= ctx.getSharedPreferences("dd_use_count", Context.MODE_PRIVATE);
		return dd_use_count.getInt("dd_use_count", 0);

	}	
		
/**
 * The preferences name is "setting_use_count" (singular) although the methods say settings.
 */
public void set_settings_use_count(Context ctx,int count){
	setting_use_count= ctx.getSharedPreferences("setting_use_count", Context.MODE_PRIVATE);
			SharedPreferences.Editor ed = setting_use_count.edit();
			ed.putInt("setting_use_count", count);
			ed.commit();
		}
		
		public int get_settings_use_count(Context ctx){
			setting_use_count = ctx.getSharedPreferences("setting_use_count", Context.MODE_PRIVATE);
			return setting_use_count.getInt("setting_use_count", 0);
		}		
		
/**
 * Static, so it needs no instance. It returns the stored "hide" flag from the "LongClickPrompt"
 * store, false when unset.
 */
public static boolean  isLongClickPromptShow(Context ctx){
			SharedPreferences sp = ctx.getSharedPreferences("LongClickPrompt", Context.MODE_PRIVATE);
			boolean b = sp.getBoolean("hide",false);
			return b;
		}

		/**
		 * Writes the same "hide" key that isLongClickPromptShow reads back.
		 */
		public static void setLongClickPrompt(Context ctx,boolean value){
			SharedPreferences sp = ctx.getSharedPreferences("LongClickPrompt", Context.MODE_PRIVATE);
			SharedPreferences.Editor ed = sp.edit();
			ed.putBoolean("hide", value);
			ed.commit();
		}
		
		
		
		/**
		 * Expiry-notice flags: each of these three uses its own preferences file and key and reads
		 * false when unset.
		 */
		public void set_show_stealth_expire(Context ctx,boolean shown){
			show_stealth_expire= ctx.getSharedPreferences("show_stealth_expire", Context.MODE_PRIVATE);
				SharedPreferences.Editor ed = show_stealth_expire.edit();
				ed.putBoolean("show_stealth_expire", shown);
				ed.commit();
			}
			
		public boolean get_show_stealth_expire(Context ctx){
			show_stealth_expire= ctx.getSharedPreferences("show_stealth_expire", Context.MODE_PRIVATE);
				return show_stealth_expire.getBoolean("show_stealth_expire", false);
			
			}
		
		/**
		 * DD expiry-notice flag, stored under "show_dd_expire".
		 */
		public void set_show_dd_expire(Context ctx,boolean shown){
			show_dd_expire= ctx.getSharedPreferences("show_dd_expire", Context.MODE_PRIVATE);
				SharedPreferences.Editor ed = show_dd_expire.edit();
				ed.putBoolean("show_dd_expire", shown);
				ed.commit();
			}
			
		public boolean get_show_dd_expire(Context ctx){
			show_dd_expire= ctx.getSharedPreferences("show_dd_expire", Context.MODE_PRIVATE);
				return show_dd_expire.getBoolean("show_dd_expire", false);
			
			}	
			
		
		/**
		 * Settings expiry-notice flag, stored under "show_settings_expire".
		 */
		public void set_show_settings_expire(Context ctx,boolean shown){
			show_settings_expire= ctx.getSharedPreferences("show_settings_expire", Context.MODE_PRIVATE);
				SharedPreferences.Editor ed = show_settings_expire.edit();
				ed.putBoolean("show_settings_expire", shown);
				ed.commit();
			}
			
		public boolean get_show_settings_expire(Context ctx){
			show_settings_expire= ctx.getSharedPreferences("show_settings_expire", Context.MODE_PRIVATE);
			return show_settings_expire.getBoolean("show_settings_expire", false);
			
			}			
		
		
	/**
	 * Despite the "2" in its name, it writes the same "extra_shown" key that get_extra_shown
	 * reads.
	 */
	public void set_extra_shown2(Context ctx,boolean shown){
			extra_shown= ctx.getSharedPreferences("extra_shown", Context.MODE_PRIVATE);
				SharedPreferences.Editor ed = extra_shown.edit();
				ed.putBoolean("extra_shown", shown);
				ed.commit();
			}
			
		public boolean get_extra_shown(Context ctx){
			extra_shown= ctx.getSharedPreferences("extra_shown", Context.MODE_PRIVATE);
				return extra_shown.getBoolean("extra_shown", false);
			
			}		
		
		/**
		 * Stores the version as free text; the getter returns "1.0" when nothing is saved.
		 */
		public void set_app_version(Context ctx,String version){
			app_version= ctx.getSharedPreferences("app_version", Context.MODE_PRIVATE);
			SharedPreferences.Editor ed = app_version.edit();
			ed.putString("app_version", version);
			ed.commit();
		}
		
		public String get_app_version(Context ctx){
			app_version= ctx.getSharedPreferences("app_version", Context.MODE_PRIVATE);
			return app_version.getString("app_version", "1.0");
		
		}
		
		
		/**
		 * Separate from setPrimaryPIN's store, and its getter falls back to "NA" rather than "no
		 * data", so callers must check for that sentinel instead.
		 */
		public void set_pin(Context ctx,String data){
			pin= ctx.getSharedPreferences("pin", Context.MODE_PRIVATE);
			SharedPreferences.Editor ed = pin.edit();
			ed.putString("pin", data);
			ed.commit();
		}
		
		public String get_pin(Context ctx){
			pin= ctx.getSharedPreferences("pin", Context.MODE_PRIVATE);
			return pin.getString("pin", "NA");
		
		}
		
		/**
		 * Stored as an int that defaults to 0; this class does not fix its unit.
		 */
		public void set_Timer_ocr(Context ctx,int ocr_time){
			timer_ocr= ctx.getSharedPreferences("timer_ocr", Context.MODE_PRIVATE);
			SharedPreferences.Editor ed = timer_ocr.edit();
			ed.putInt("timer_ocr", ocr_time);
			ed.commit();
		}
		
		public int get_Timer_ocr(Context ctx){
			timer_ocr= ctx.getSharedPreferences("timer_ocr", Context.MODE_PRIVATE);
			return timer_ocr.getInt("timer_ocr", 0);
		}	
		
		
		
		
		/**
		 * Camera status flag, defaulting to false.
		 */
		public void set_Camera_status(Context ctx,boolean cam_status){
			camera_status= ctx.getSharedPreferences("camera_status", Context.MODE_PRIVATE);
			SharedPreferences.Editor ed = camera_status.edit();
			ed.putBoolean("camera_status", cam_status);
			ed.commit();
		}
		
		public boolean get_Camera_status(Context ctx){
			camera_status= ctx.getSharedPreferences("camera_status", Context.MODE_PRIVATE);
			return camera_status.getBoolean("camera_status", false);
		}	
			
		
		/**
		 * Break counter under "break_count", stored as an absolute int defaulting to 0, separate
		 * from the "adv_is_break_in_count" setting.
		 */
		public void set_break_count(Context ctx,int value){
			break_count= ctx.getSharedPreferences("break_count", Context.MODE_PRIVATE);
			SharedPreferences.Editor ed = break_count.edit();
			ed.putInt("break_count", value);
			ed.commit();
		}
		
		public int get_break_count(Context ctx){
			break_count= ctx.getSharedPreferences("break_count", Context.MODE_PRIVATE);
			return break_count.getInt("break_count", 0);
		}	
		
/**
 * Break-in occurrence flag, preferences only, reading false when unset.
 */
public void set_is_Break_in(Context ctx,boolean status){
			
			has_break_in= ctx.getSharedPreferences("has_break_in", Context.MODE_PRIVATE);
			SharedPreferences.Editor ed = has_break_in.edit();
			ed.putBoolean("has_break_in", status);
			ed.commit();
		}



public boolean get_is_Break_in(Context ctx){
						has_break_in= ctx.getSharedPreferences("has_break_in", Context.MODE_PRIVATE);
						return has_break_in.getBoolean("has_break_in", false);
					}	
					
/**
 * Prepends the new path to the '#'-separated list returned by get_image_path. Example: old
 * "a.jpg#" and new "b.jpg" give "b.jpg#a.jpg#"; with no old list, "b.jpg" gives "b.jpg#". The
 * result goes to preferences and to the mirror file.
 */
public void set_image_path(Context ctx,String image_path_value){
						String old_paths = get_image_path(ctx);
						String s = null;
						if(old_paths == null){s =  image_path_value+"#";}
						else{s =  image_path_value+"#"+old_paths;}						
						
						// Collapses a doubled separator, for example when the new value already
						// ends in '#'. It makes a single pass, so "###" becomes "##".
						s = s.replace("##", "#");
						image_path= ctx.getSharedPreferences("image_path", Context.MODE_PRIVATE);
						SharedPreferences.Editor ed = image_path.edit();
						if( s!= null){
							// Lists of three characters or fewer, such as "a#", are neither stored
							// nor mirrored.
							if(s.length() > 3){
							ed.putString("image_path", s);
							ed.commit();
							setDataInFile(other_user_break_in_path,s);
							}
						}
						
							}	

/**
 * Replaces the whole list with the given text rather than prepending, after the same "##" collapse
 * and the same longer-than-three-characters check.
 */
public void set_image_update(Context ctx,String image_path_value){
	
	
	
	String s = image_path_value;						
	
	s = s.replace("##", "#");
	image_path= ctx.getSharedPreferences("image_path", Context.MODE_PRIVATE);
		
	System.out.println("array new data =  "+s);
	SharedPreferences.Editor ed = image_path.edit();
	if( s!= null){
		if(s.length() > 3){
		ed.putString("image_path", s);
		ed.commit();
		setDataInFile(other_user_break_in_path,s);
		}
	}
		
		}	
/**
 * Writes the value as given, with no separator cleanup or length check, so it can set the list to
 * a short or empty value that the other two setters would refuse.
 */
public void set_image_reset(Context ctx,String image_value){
	image_path= ctx.getSharedPreferences("image_path", Context.MODE_PRIVATE);
	SharedPreferences.Editor ed = image_path.edit();
	ed.putString("image_path", image_value);
	ed.commit();
	setDataInFile(other_user_break_in_path,image_value);
}	
				
					
/**
 * The mirror file wins unless it is null or "no data"; otherwise the preference is read with a
 * null default. A null result means no list, and set_image_path then starts a new one.
 */
public String get_image_path(Context ctx){
						String path;
						if(getSecutiry(other_user_break_in_path) == null || getSecutiry(other_user_break_in_path).equalsIgnoreCase("no data")){
							image_path= ctx.getSharedPreferences("image_path", Context.MODE_PRIVATE);
							path = image_path.getString("image_path", null);
						}
						else{
							if(getSecutiry(other_user_break_in_path).equalsIgnoreCase("no data")){}
							path = getSecutiry(other_user_break_in_path);
						}
						return path;
					}						
					
	/**
	 * Recording status flag, defaulting to false.
	 */
	public void set_recStatus(Context ctx,boolean status){
						rec_status= ctx.getSharedPreferences("rec_status", Context.MODE_PRIVATE);
						SharedPreferences.Editor ed = rec_status.edit();
						ed.putBoolean("rec_status", status);
						ed.commit();
					}
	public boolean get_recStatus(Context ctx){
						rec_status= ctx.getSharedPreferences("rec_status", Context.MODE_PRIVATE);
						return rec_status.getBoolean("rec_status", false);
					}					
	
	/**
	 * The preferences file and key are both "make_billing_send2"; the value reads false when
	 * unset.
	 */
	public void set_billing_send_status(Context ctx,boolean value){
						make_billing_send2= ctx.getSharedPreferences("make_billing_send2", Context.MODE_PRIVATE);
						SharedPreferences.Editor ed = make_billing_send2.edit();
						ed.putBoolean("make_billing_send2", value);
						ed.commit();
					}

	public boolean get_billing_send_status(Context ctx){
						make_billing_send2= ctx.getSharedPreferences("make_billing_send2", Context.MODE_PRIVATE);
						return make_billing_send2.getBoolean("make_billing_send2", false);
					}		
	 /**
	  * Restore-status flag, preferences only, defaulting to false.
	  */
	 public void set_inapp_restore_status(Context ctx,boolean value){
						inapp_restore_status= ctx.getSharedPreferences("inapp_restore_status", Context.MODE_PRIVATE);
						SharedPreferences.Editor ed = inapp_restore_status.edit();
						ed.putBoolean("inapp_restore_status", value);
						ed.commit();
					}

	 public boolean get_inapp_restore_status(Context ctx){
						inapp_restore_status= ctx.getSharedPreferences("inapp_restore_status", Context.MODE_PRIVATE);
						return inapp_restore_status.getBoolean("inapp_restore_status", false);
					}	
	 
	 
	 /**
	  * Free-text billing value; the getter returns "NA" when nothing has been stored.
	  */
	 public void set_billing_data(Context ctx,String changeValue){
			 billing_data= ctx.getSharedPreferences("billing_data", Context.MODE_PRIVATE);
						SharedPreferences.Editor ed = billing_data.edit();
						ed.putString("billing_data", changeValue);
						ed.commit();
					}

public String get_billing_data(Context ctx){
		 billing_data= ctx.getSharedPreferences("billing_data", Context.MODE_PRIVATE);
						return billing_data.getString("billing_data", "NA");
					}	
					
/**
 * First recheck flag, defaulting to false.
 */
public void set_breakin_recheck(Context ctx,boolean value){
	 break_in_recheck= ctx.getSharedPreferences("break_in_recheck", Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = break_in_recheck.edit();
		ed.putBoolean("break_in_recheck", value);
		ed.commit();
}


public boolean get_breakin_recheck(Context ctx){
	 break_in_recheck= ctx.getSharedPreferences("break_in_recheck", Context.MODE_PRIVATE);
		return break_in_recheck.getBoolean("break_in_recheck", false);
}

/**
 * Second recheck flag in its own "break_in_recheck2" store, independent of the first.
 */
public void set_breakin_recheck2(Context ctx,boolean value){
	 break_in_recheck2= ctx.getSharedPreferences("break_in_recheck2", Context.MODE_PRIVATE);
	SharedPreferences.Editor ed = break_in_recheck2.edit();
	ed.putBoolean("break_in_recheck2", value);
	ed.commit();
}


public boolean get_breakin_recheck2(Context ctx){
	break_in_recheck2= ctx.getSharedPreferences("break_in_recheck2", Context.MODE_PRIVATE);
	return break_in_recheck2.getBoolean("break_in_recheck2", false);
}


/**
 * Lock-prompt flag, defaulting to false.
 */
public void set_app_lock_prompt(Context ctx,boolean value){
	app_lock_prompt= ctx.getSharedPreferences("app_lock_prompt", Context.MODE_PRIVATE);
	SharedPreferences.Editor ed = app_lock_prompt.edit();
	ed.putBoolean("app_lock_prompt", value);
	ed.commit();
}


public boolean get_app_lock_prompt(Context ctx){
	app_lock_prompt= ctx.getSharedPreferences("app_lock_prompt", Context.MODE_PRIVATE);
	return app_lock_prompt.getBoolean("app_lock_prompt", false);
}

/**
 * Stored under the "hidder_ms" name even though the methods say hider.
 */
public void set_hider_ms(Context ctx,boolean value){
	hidder_ms= ctx.getSharedPreferences("hidder_ms", Context.MODE_PRIVATE);
	SharedPreferences.Editor ed = hidder_ms.edit();
	ed.putBoolean("hidder_ms", value);
	ed.commit();
}


public boolean get_hider_ms(Context ctx){
	hidder_ms= ctx.getSharedPreferences("hidder_ms", Context.MODE_PRIVATE);
	return hidder_ms.getBoolean("hidder_ms", false);
}


/**
 * Tutorial flag, reading false until set.
 */
public void set_init_tuto_shown(Context ctx,boolean value){
	init_tuto_shown= ctx.getSharedPreferences("init_tuto_shown", Context.MODE_PRIVATE);
	SharedPreferences.Editor ed = init_tuto_shown.edit();
	ed.putBoolean("init_tuto_shown", value);
	ed.commit();
}


public boolean get_init_tuto_shown(Context ctx){
	init_tuto_shown= ctx.getSharedPreferences("init_tuto_shown", Context.MODE_PRIVATE);
	return init_tuto_shown.getBoolean("init_tuto_shown", false);
}

/**
 * Update-prompt flag, stored in preferences only and reading false when unset.
 */
public void set_update_prompt(Context ctx,boolean value){
	update_prompt= ctx.getSharedPreferences("update_prompt", Context.MODE_PRIVATE);
	SharedPreferences.Editor ed = update_prompt.edit();
	ed.putBoolean("update_prompt", value);
	ed.commit();
}

public boolean get_update_prompt(Context ctx){
	update_prompt= ctx.getSharedPreferences("update_prompt", Context.MODE_PRIVATE);
	return update_prompt.getBoolean("update_prompt", false);
}

	}
