/*
 * Lets the user toggle locks on a fixed set of system-level targets (settings, installer and
 * uninstaller screens, task manager, Play Store, Gmail, email) and stores the locked identifiers
 * as a string list under the key "adv" through StoreList. onCreateView loads that list once, then
 * paints each target's icon with setAppIcon and its on/off image with doinitalwork. It then wires
 * each toggle to handleclick, which reads and rewrites the stored list itself on every press. As a
 * result, the list loaded at creation only decides the first drawing.
 */
package temp.applock.smart;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.ads.Utils;
import app.cyvabex.AHandler;

import com.appnextg.applock.R;

import java.util.ArrayList;

public class AdvancedLock extends Fragment
{
	/**
	 * Each string is stored as-is in the "adv" list, so changing one makes any lock already saved
	 * under the old value stop matching.
	 */
	public static String pkg_setting 	=	"com.android.settings";
	/**
	 * These two installer entries are activity class names, not package names; setAppIcon tests
	 * their shared prefix to substitute this app's icon.
	 */
	public static String pkg_unistall	=	"com.android.packageinstaller.UninstallerActivity";
	public static String pkg_newinstall	=	"com.android.packageinstaller.PackageInstallerActivity";
	
	public static String pkg_taskmanager	=	"com.sec.android.app.controlpanel";
	public static String pkg_playstore	=	"com.android.vending";
	public static String pkg_gmail	=	"com.google.android.gm";
	public static String pkg_email	= 	"com.android.email";
	
	ImageView image_settings;
	ImageView image_installunistall,image_newinstall;
	ImageView img_taskmanager,img_playstore,img_gmail,img_email;
	
	ImageView ck_settings;
	ImageView ck_installunistall,ck_newinstall;
	ImageView ck_taskmanager,ck_playstore,ck_gmail,ck_email;
	
	/**
	 * Null when nothing is stored yet; doinitalwork then treats every target as unlocked.
	 */
	ArrayList<String> lockedadv;
	LinearLayout baner1,baner2;
	ViewPager viewPager;
	int total=2;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) 
	{
		View rootView = inflater.inflate(R.layout.v2_app_row_adv, container, false);
		
		baner1=(LinearLayout)rootView.findViewById(R.id.adsbanner);
		baner2=(LinearLayout)rootView.findViewById(R.id.adsbanner2);
		// The top banner container is filled with a header ad built by AHandler.
		baner1.addView(new AHandler().getBannerHeader(getActivity()));
		// On devices flagged as Samsung the uninstall row is hidden, though its toggle is still
		// looked up and wired below.
		if (Utils.is_samsung) 
		{
			rootView.findViewById(R.id.uninstalllocklayout).setVisibility(View.GONE);			
		}
		lockedadv = StoreList.dSerailizedArrayList(getActivity(), "adv");		
		image_settings= (ImageView) rootView.findViewById(R.id.id_image_settings);
		image_installunistall = (ImageView) rootView.findViewById(R.id.id_image_install_uninstall);
		img_taskmanager   = (ImageView) rootView.findViewById(R.id.id_image_taskmanager);
		img_playstore     = (ImageView) rootView.findViewById(R.id.id_image_playstore);
		img_gmail         = (ImageView) rootView.findViewById(R.id.id_image_gmail);
		img_email         = (ImageView) rootView.findViewById(R.id.id_image_email);
		
		image_newinstall= (ImageView) rootView.findViewById(R.id.id_newinstall);
		
		ck_settings 		= (ImageView) rootView.findViewById(R.id.ck_setings);
		ck_installunistall 	= (ImageView) rootView.findViewById(R.id.ck_installunistall);
		ck_taskmanager 		= (ImageView) rootView.findViewById(R.id.ck_taskmanager);
		ck_playstore 		= (ImageView) rootView.findViewById(R.id.ck_playstore);
		ck_gmail 			= (ImageView) rootView.findViewById(R.id.ck_gmail);
		ck_email 			= (ImageView) rootView.findViewById(R.id.ck_email);
		ck_newinstall		= (ImageView) rootView.findViewById(R.id.ck_newinstall);
		
		setAppIcon(getActivity(), pkg_setting,image_settings);
		setAppIcon(getActivity(), pkg_playstore,img_playstore);
		setAppIcon(getActivity(), pkg_taskmanager,img_taskmanager);
		setAppIcon(getActivity(), pkg_gmail,img_gmail);
		setAppIcon(getActivity(), pkg_email,img_email);
		setAppIcon(getActivity(), pkg_unistall,image_installunistall);
		setAppIcon(getActivity(), pkg_newinstall,image_newinstall);
		
		
		// Must run after lockedadv is loaded above; each call paints one toggle from that
		// snapshot.
		doinitalwork(pkg_setting, ck_settings);
		doinitalwork(pkg_taskmanager, ck_taskmanager);
		doinitalwork(pkg_newinstall, ck_newinstall);
		doinitalwork(pkg_playstore, ck_playstore);
		doinitalwork(pkg_unistall, ck_installunistall);
		doinitalwork(pkg_gmail, ck_gmail);
		doinitalwork(pkg_email, ck_email);
		
		// Each listener passes its toggle's identifier and a display name that is used only in the
		// toast text.
		ck_settings.setOnClickListener(new View.OnClickListener() 
		{ 
			@Override
			public void onClick(View v) 
			{
				handleclick(getActivity(), pkg_setting,ck_settings,"Settings");
			}
		});
		ck_installunistall.setOnClickListener(new View.OnClickListener() 
		{ 
			@Override
			public void onClick(View v) 
			{
				handleclick(getActivity(), pkg_unistall, ck_installunistall,"Uninstall");
			}
		});
		ck_taskmanager.setOnClickListener(new View.OnClickListener() 
		{ 
			@Override
			public void onClick(View v) 
			{
				handleclick(getActivity(), pkg_taskmanager,ck_taskmanager,"Task Manager");
			}
		});
		ck_playstore.setOnClickListener(new View.OnClickListener() 
		{ 
			@Override
			public void onClick(View v) 
			{
				handleclick(getActivity(), pkg_playstore,ck_playstore,"Play Store");
			}
		});
		
		ck_gmail.setOnClickListener(new View.OnClickListener() 
		{ 
			@Override
			public void onClick(View v) 
			{
				handleclick(getActivity(), pkg_gmail,ck_gmail,"Gmail");
			}
		});
		ck_email.setOnClickListener(new View.OnClickListener() 
		{ 
			@Override
			public void onClick(View v) 
			{
				handleclick(getActivity(), pkg_email, ck_email,"Email");
			}
		});
		ck_newinstall.setOnClickListener(new View.OnClickListener() 
		{ 
			@Override
			public void onClick(View v) 
			{
				handleclick(getActivity(), pkg_newinstall, ck_newinstall,"App Install");
			}
		});
		
		return rootView;	
		
	}
	/**
	 * Resolves the icon through PackageManager and sets it as the view's background; for example
	 * pkg_newinstall is redirected to Utils.current_package before the lookup.
	 */
	public void setAppIcon(Context context, String package_name ,ImageView image)
	{
		// Installer entries show this app's own icon
		if(package_name.startsWith("com.android.packageinstaller"))
		{
			package_name=Utils.current_package;
		}
		// If the package is not installed the exception is swallowed and the view keeps whatever
		// background the layout gave it.
		try {
			ApplicationInfo app = context.getPackageManager().getApplicationInfo(package_name , 0);

			PackageManager pm = context.getPackageManager();
			Drawable d = pm.getApplicationIcon(app);

			image.setBackgroundDrawable(d);
			pm.getApplicationLabel(app);
		} catch (PackageManager.NameNotFoundException e) {
		}
	}
	/**
	 * Chooses the active image only when the snapshot contains the exact identifier; a null
	 * snapshot falls to the inactive image.
	 */
	private void doinitalwork(String packageid,ImageView imageview)
	{
		if( lockedadv != null && lockedadv.contains(packageid ))
		{
			imageview.setBackgroundResource(R.drawable.selectactive);  
		}
		else
		{
			imageview.setBackgroundResource(R.drawable.selectdeactive);  
		}
	}
	/**
	 * Flips one target's lock by rereading the stored list, so toggles made earlier in this
	 * fragment are seen even though lockedadv is not updated, then writes the whole list back.
	 */
	public void handleclick(Context context, String pack,ImageView iv,String appname) 
	{
		ArrayList<String> data = StoreList.dSerailizedArrayList(context, "adv");
		if( data == null)
		{
			data = new ArrayList<String>();
		}
		
		// Example: with [com.android.vending] stored, pressing Gmail adds com.google.android.gm
		// and saves both; pressing Play Store then removes it, leaving only Gmail. The contains
		// check keeps this path from storing a duplicate.
		if( data != null && data.contains(pack) )
		{
			iv.setBackgroundResource(R.drawable.selectdeactive);  
			data.remove(pack);
			StoreList.SerailizedArrayList(data, context, "adv");
			Toast.makeText(getActivity(),appname+ " Unlocked", Toast.LENGTH_LONG).show();
		}
		else 
		{
			iv.setBackgroundResource(R.drawable.selectactive); 
			data.add(pack);
			StoreList.SerailizedArrayList(data, context, "adv");
			Toast.makeText(getActivity(), appname+" Locked", Toast.LENGTH_LONG).show();
		}
	}
	
}
