/*
 * Backs a list of installed apps with a lock switch per row and puts a native ad row at every
 * tenth position after the first. Two parallel structures, indexed by position in the full app
 * list, hold the lock state: locklist keeps a package name or "unlock" per app, and chkStatus
 * mirrors it as booleans rebuilt by setListItems. After a search, mApps holds only the filtered
 * slice, and firstindex converts row positions to full-list indices through each switch's view id.
 * Contacts and phone are locked and unlocked as a pair through referesh and referesh2.
 */
package temp.applock.smart;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import app.cyvabex.AHandler;

import com.appnextg.applock.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import temp.app.galleryv2.DataHandler;

public class AppListAdapter extends BaseAdapter
{
	private LayoutInflater mInflater;
	private List<App> mApps;
	private Map<String, Drawable> mIcons;
	/**
	 * One entry per app in the full list: its package name when locked, otherwise the literal
	 * "unlock"; handlers overwrite entries in place.
	 */
	private ArrayList<String> locklist;
	private boolean[] chkStatus;
	DataHandler dataHandler;
	private Drawable mStdImg;
	Context mContext;
	private AHandler aHandler;
	/**
	 * Full-list index of the first row in mApps; getIndex overwrites it on each search and leaves
	 * 0 when nothing matches.
	 */
	int firstindex=0;
	public static int max_applock_limit=9;
	/**
	 * Running count of switches turned on in this list, reset to 0 by setListItems.
	 */
	int selection=0;
	private int TYPE_ADS_VIEW = 0;
	private int TYPE_LIST_VIEW = 1;

	public AppListAdapter(Context context)
	{
		mContext = context;
		mInflater = LayoutInflater.from(context);
		mStdImg =context.getResources().getDrawable(R.drawable.iconload);
		dataHandler = new DataHandler(mContext);
		aHandler = new AHandler();

	}

	public int getCount()
	{
		return mApps.size();
	}

	public Object getItem(int position)
	{
		return mApps.get(position);
	}

	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		int type = 0;

		// Positions 10, 20, 30 and so on return the ad type; position 0 never does. getView then
		// renders an ad there in place of the app at that index.
		if (position != 0 && position % 10 == 0) {
			System.out.println("inside getItemViewType number " + position);
			type = TYPE_ADS_VIEW;
		} else {
			type = TYPE_LIST_VIEW;
		}

		return type;
	}
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View result = convertView;
		int type = getItemViewType(position);
		AppViewHolder holder;
		if (type == TYPE_LIST_VIEW) {
			if ( convertView == null) 
			{
				convertView = mInflater.inflate(R.layout.v2_app_row, null);
				holder = new AppViewHolder();
				holder.mTitle = (TextView) convertView.findViewById(R.id.apptitle);
				holder.mIcon  = (ImageView) convertView.findViewById(R.id.appicon);
				holder.chk = (Switch) convertView.findViewById(R.id.checkBox1);

				convertView.setTag(holder);
			} 
			else
			{
				holder = (AppViewHolder) convertView.getTag();
			}
			App app = mApps.get(position);
			System.out.println("here is the printing of app "+app.getTitle());
			holder.setTitle(app.getTitle());
			if (mIcons != null && mIcons.get(app.getPackageName()) != null) 
			{
				holder.setIcon(mIcons.get(app.getPackageName()));
			} 
			else 
			{
				holder.setIcon(mStdImg);
			}
			// A fresh listener is attached on every bind and finds its row from the switch id,
			// which is reset below on each bind, so a recycled view acts on the app it currently
			// shows.
			holder.chk.setOnClickListener( new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					Switch cb = (Switch) v;
					if( cb.isChecked()==true )
					{
						selection++;
						System.out.println("Contatc id "+AppLockActivity.contact_id);
						System.out.println("Contatc cur "+v.getId());
						// Checking contacts, or checking phone when both ids are known, hands the
						// pair to referesh and skips this path's toast and ad.
						if( (v.getId() ==  AppLockActivity.contact_id ||  ( v.getId() ==  AppLockActivity.phone_id && (AppLockActivity.contact_id>0 && AppLockActivity.phone_id>0)  )) )
						{
							referesh();
							return;
						}
						cb.setChecked(true);
						chkStatus[v.getId()]=true;
						// The switch id is a full-list index: after a search starting at full
						// index 5, row 2 has id 7, so locklist and chkStatus use 7 while mApps
						// uses 7 - 5 = 2.
						locklist.set(v.getId(), mApps.get(v.getId()-firstindex).getPackageName());
						Toast.makeText(mContext, mApps.get(v.getId()-firstindex).getTitle()+" Locked", Toast.LENGTH_LONG).show();
						System.out.println("<<listsize="+locklist.size());
						aHandler.showFullAds((Activity) mContext, false);
					}
					else
					{
						if( (v.getId() ==  AppLockActivity.contact_id ||  ( v.getId() ==  AppLockActivity.phone_id && (AppLockActivity.contact_id>0 && AppLockActivity.phone_id>0)  )) )
						{
							referesh2();
							return;
						}
						selection--;
						cb.setChecked(false);
						chkStatus[v.getId()]=false;
						locklist.set(v.getId(), "unlock");
						Toast.makeText(mContext, mApps.get(v.getId()-firstindex).getTitle()+ " Unlocked", Toast.LENGTH_LONG).show();
					}
				}
			});
			if(chkStatus[(firstindex+position)] == true)
			{
				holder.chk.setChecked(true);
			}
			else
			{
				holder.chk.setChecked(false);
			}
			holder.chk.setId(firstindex+position);
			result = convertView;
		} else {
			System.out.println("here inside is else "+position);
			result = aHandler.showNativeMedium((Activity) mContext);
		}

		return result;
	}

	/**
	 * lockListItem must be called first, since chkStatus is sized from locklist and getView
	 * indexes it by full-list position. Entries below firstindex are left false even when locked.
	 */
	public void setListItems(List<App> list)
	{
		mApps = list;
		selection=0;
		if(locklist != null)
		{
			chkStatus = new boolean[locklist.size()];
		}
		else 
		{
			chkStatus = new boolean[0];
		}
		for(int i=firstindex; i<(chkStatus.length); i++)
		{
			if(!locklist.get(i).equalsIgnoreCase("unlock"))
			{
				chkStatus[i]= true;
			}
		}
	}
	public void lockListItem(ArrayList<String> list)
	{
		locklist = list;
	}
	public void setIcons(Map<String, Drawable> icons)
	{
		mIcons = icons;
	}

	public Map<String, Drawable> getIcons()
	{
		return mIcons;
	}

	public class AppViewHolder
	{
		private TextView mTitle;
		private ImageView mIcon;
		private Switch chk;

		public void setTitle(String title)
		{
			mTitle.setText(title);
		}

		public void setIcon(Drawable img)
		{
			if (img != null) 
			{
				mIcon.setImageDrawable(img);
			}
		}
	}
	/**
	 * Returns the run of apps whose titles start with the constraint, ignoring case, from the
	 * first match found by getIndex up to the first non-match, so titles sharing a prefix must sit
	 * together. Example: Camera, Chrome, Clock with "ch" gives [Chrome]; an empty constraint
	 * matches every title.
	 */
	public List<App> getFilterResult(List<App> mlList, CharSequence constraint)
	{
		int firstindex = getIndex(mlList, constraint.toString());
		List<App> matchingApps = new ArrayList<App>();
			for( int i=firstindex; i< mlList.size(); i++)
			{
				String str;
				if( mlList.get(i).getTitle().length() > constraint.length())
				{
					str = mlList.get(i).getTitle().substring(0, constraint.length());
				}
				else
				{
					str = mlList.get(i).getTitle();
				}
				if( str.equalsIgnoreCase(constraint.toString()) )
				{
					matchingApps.add(mlList.get(i));
				}
				else
				{
					break;
				}
			}
		return matchingApps;
	}
	/**
	 * Also stores the result in the firstindex field, which later drives switch ids and
	 * setListItems.
	 */
	private int getIndex(List<App> mlList, String str) {
		firstindex=0;
		if( mlList != null )
		{
			for(int i=0; i<mlList.size(); i++ )
			{
				if( mlList.get(i).getTitle().toUpperCase().startsWith( str.toUpperCase() ) )
				{
					firstindex = i;
					break;
				}
			}
		}
		return firstindex;
	}
	public boolean[] getArrayCk() 
	{
		return chkStatus;
	}
	/**
	 * Adds the size of the stored "GlobalAppList" to the given count, minus one if settings is in
	 * it. Example: 3 with a stored list of 4 that includes settings gives 3 + 4 - 1 = 6; with
	 * nothing stored the count comes back unchanged.
	 */
	public int getAppData(int selection)
	{
		ArrayList<String> sysArrayList = StoreList.dSerailizedArrayList(mContext,"GlobalAppList");
		if( sysArrayList != null )
		{
			selection += sysArrayList.size();
			if( sysArrayList.contains("com.android.settings"))
			{
				selection--;
			}
		}
		System.out.println("<<<selected="+selection);
		return selection;
	}
	/**
	 * Locks contacts and phone together. Only the phone lock increments selection, because the
	 * click handler already counted the first switch. The ids index the full list, which a search
	 * may have narrowed, so the packages are named directly.
	 */
	public void referesh()
	{
		if( AppLockActivity.contact_id > 0)
		{
			chkStatus[AppLockActivity.contact_id] = true;
			locklist.set(AppLockActivity.contact_id,AppLockActivity.CONTACTS_PACKAGE);
		}
		if( AppLockActivity.phone_id > 0)
		{
			selection++;
			chkStatus[AppLockActivity.phone_id] = true;
			locklist.set(AppLockActivity.phone_id, AppLockActivity.PHONE_PACKAGE);
		}
		notifyDataSetChanged();
	}
	/**
	 * Unlocks contacts and phone together. Each one decrements selection, because the click handler
	 * hands over before counting.
	 */
	public void referesh2()
	{
		if( AppLockActivity.contact_id > 0)
		{
			selection--;
			chkStatus[AppLockActivity.contact_id] = false;
			locklist.set(AppLockActivity.contact_id, "unlock");
		}
		if( AppLockActivity.phone_id > 0)
		{
			selection--;
			chkStatus[AppLockActivity.phone_id] = false;
			locklist.set(AppLockActivity.phone_id, "unlock");
		}
		notifyDataSetChanged();
	}
	@Override
	public void notifyDataSetChanged() 
	{
		System.out.println("Contatc id callind data change ");
		super.notifyDataSetChanged();
	}
}
