/*
 * Shows recorded break-in photos as a list of thumbnails with dates, opens one in a larger frame,
 * deletes photos after a confirmation, and switches the break-in alert on or off. onCreate reads
 * the '#'-joined path string from DataHandler and keeps only paths whose files exist. It may run
 * recoverIt once to fill the store from MediaStore, then builds one date per kept path. A Load
 * task decodes thumbnails off the main thread before it attaches the MyList adapter. arrPath,
 * date_time and thumbnails are parallel lists indexed by list position, and current_index carries
 * the chosen position from a tap to the delete dialog.
 */
package temp.breakin;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appnextg.applock.R;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import temp.app.galleryv2.DataHandler;

public class ViewImageGallery extends Activity {
	/**
	 * These paths are built once, when the class loads, from the external storage root.
	 */
	public static String imagepath = Environment.getExternalStorageDirectory()
			.getPath() + "/.DroidBreak/BreakIn";

	/**
	 * PhotoHandler saves photos here, and recoverIt matches MediaStore paths against it.
	 */
	public static String imagepath2 = Environment.getExternalStorageDirectory()
			.getPath() + "/.Intro";
	public static String imagepath3 = Environment.getExternalStorageDirectory()
			.getPath() + "/.Intro/Photo";

	String message = "Are you sure you want to delete.";
	/**
	 * Set by a row tap or a row delete button and read by the dialog's OK button, so it must hold
	 * the intended position when the dialog is confirmed.
	 */
	public int current_index=0;
	DataHandler dataHandler,dataHandler2;
	Context context;
	ImageView breakinstatus,unkown_user_photo;
	ListView listview;
	LayoutInflater layoutInflater;
	Button frame_delete,remove_frame;
	TextView frame_date;
	RelativeLayout user_frame,frame_bg;
	MyList listAdapter;
	private int count;
	String[] data_array;
	TextView no_alerts;
	/**
	 * Parallel to date_time and thumbnails: entry i of each describes the same photo, and
	 * thumbnails stays shorter until Load has run.
	 */
	private ArrayList<String> arrPath;
	private ArrayList<String> date_time;
	private ArrayList<Bitmap> thumbnails;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.v2_brek_attempt_gallery2);
		context=this;
		dataHandler = new DataHandler(context);
		
		this.breakinstatus = (ImageView) findViewById(R.id.breakinstatus);
		
		// The starting background mirrors the stored flag; the click listener reads the stored
		// flag again on every tap, so the store decides each toggle.
		if (dataHandler.getBreakInAlert(this.context)) {
			this.breakinstatus.setBackgroundDrawable(this.context
					.getResources().getDrawable(R.drawable.selectactive));
		} else {
			this.breakinstatus.setBackgroundDrawable(this.context
					.getResources().getDrawable(R.drawable.selectdeactive));
		}

		this.breakinstatus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				System.out.println("Get bk "+dataHandler.getBreakInAlert(context));
				if (dataHandler.getBreakInAlert(context)) {
					breakinstatus.setBackgroundDrawable(context
							.getResources().getDrawable(R.drawable.selectdeactive));
					makeBreakIn(false);
				} else {
					breakinstatus.setBackgroundDrawable(context
							.getResources().getDrawable(R.drawable.selectactive));
					makeBreakIn(true);
				}

			}
		});
		user_frame = (RelativeLayout)findViewById(R.id.user_frame);
		frame_bg = (RelativeLayout)findViewById(R.id.frame_bg);
		remove_frame = (Button) findViewById(R.id.remove_frame);
		unkown_user_photo = (ImageView) findViewById(R.id.unknown_user_photo);
		frame_date = (TextView)findViewById(R.id.frame_date);
		frame_delete = (Button) findViewById(R.id.frame_delete);
		no_alerts = (TextView) findViewById(R.id.no_alerts);

		this.listview = (ListView) findViewById(R.id.listView1);
		this.layoutInflater = getLayoutInflater();
		
		remove_frame.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				user_frame.setVisibility(View.GONE);
				listview.setEnabled(true);
				listview.setFocusable(true);	
			}
		});
		
				try {
					// If reading or splitting throws, data_array becomes null and the list below
					// starts empty.
					this.data_array = dataHandler.get_image_path(context).split("#");
					System.out.println("orignal data "+
							dataHandler.get_image_path(context));
				} catch (Exception e) {
					this.data_array = null;
				}

				this.arrPath = new ArrayList<String>(
						(data_array == null) ? 0 : data_array.length);
if(data_array!=null){
				// Blank or stale entries drop out here, e.g. after deleteFile blanks "a" in "a#b"
				// the store holds "#b", which splits to "" and "b", and new File("") fails
				// exists().
				for (String s : data_array) {
					File f = new File(s);
					if (f.exists())
						this.arrPath.add(s);
				}
				
				
				
}
				// recoverIt only sets the recovery flag when MediaStore returns at least one row,
				// so with no rows it runs again on the next onCreate. It writes to the store, not
				// to arrPath, so recovered paths appear in the list only on a later onCreate.
				if(!dataHandler.get_recStatus(context)){
					recoverIt();
				}
				
				this.date_time = new ArrayList<String>();
				System.out.println("Path Length  "+this.arrPath.size());
				// date_time gets one formatted modification date per kept path, in the same order.
				for (int i = 0; i < this.arrPath.size(); i++) {
					date_time.add(getDateData(this.arrPath.get(i)));
				}

				

				// The number is only a capacity, so the list starts empty and setThumbNailData
				// decodes every path on the first Load.
				this.thumbnails = new ArrayList<Bitmap>(this.arrPath.size());
				listAdapter = new MyList();
				// The adapter is attached only in onPostExecute, because getView reads thumbnails
				// by position and needs every entry to exist.
				new Load().execute("");
				
				
				listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				    @Override
				    public void onItemClick(AdapterView<?> parent, View itemView, final int position, long id) {
				    	// Taps are ignored while the frame is open. Opening it disables the list
				    	// until remove_frame or a confirmed delete re-enables it.
				    	if(user_frame.getVisibility() == View.GONE){

				    		user_frame.setVisibility(View.VISIBLE);
				    		System.out.println("setting index as "+position);
				    		current_index =position;
				    		// The frame image is decoded again from the file, at sample size 4, or
				    		// 16 after an out-of-memory error; it is not taken from thumbnails.
				    		Bitmap final_bitma=setOrentation(arrPath.get(position),16);

				    		unkown_user_photo.setImageBitmap(final_bitma);
				    		frame_date.setText(""+date_time.get(position));
				    		listview.setEnabled(false);
				    		listview.setFocusable(false);
				    	}
				    	
				    }
				});
				frame_delete.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						showPrompt(message,v);
						
					}
				});

				if(date_time.size()==0){
					no_alerts.setVisibility(View.VISIBLE);
				}
				//Reset the break in
				new DataHandler(context).set_is_Break_in(context,false);
				System.out.println("paths "+new DataHandler(context).get_image_path(context));
	}

	/**
	 * Formats epoch milliseconds in the default time zone as day/month/year, then a line break,
	 * then 12-hour time with an AM/PM marker.
	 */
	public static String formatDate(long milisec) {
		System.out.println("mil sec = " + milisec + "currnt = "
				+ System.currentTimeMillis());
		DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy\nhh:mm a");
		Calendar calendar = Calendar.getInstance();
		System.out.println("getting milisec value " + milisec);
		calendar.setTimeInMillis(milisec);
		return (formatter.format(calendar.getTime()));
	}

	/**
	 * Returns the same bitmap with no transform applied.
	 */
	public Bitmap rotateImage(Bitmap bmp) {
return bmp;	
}

	/**
	 * Deletes the file, then removes the entry from date_time, thumbnails, the stored string and
	 * arrPath, in that order. arrPath goes last because the store update still needs its path.
	 * replace blanks every occurrence of the path but leaves its '#' separators. When no path
	 * remains, the store is reset. The rerun of Load decodes nothing new because thumbnails
	 * already matches arrPath in length, and it only re-attaches the adapter.
	 */
	public void deleteFile(int position,View v) {
		System.out.println("to delete "+position);
		listview.setEnabled(true);
		listview.setFocusable(true);
		File file = new File(this.arrPath.get(position));
		if(file.exists()){
			file.delete();
		}
		this.date_time.remove(position);
		// keep thumbnails aligned with the remaining paths
		if(position < this.thumbnails.size()){
			this.thumbnails.remove(position);
		}
		String old_data = dataHandler.get_image_path(context);
		System.out.println("array pos "+position);
		System.out.println("array del "+this.arrPath.get(position));

		String new_data = old_data.replace(this.arrPath.get(position), "");
		dataHandler.set_image_update(context, new_data);
		this.arrPath.remove(position);
		System.out.println("array sz "+this.arrPath.size());
		if(this .arrPath.size()==0){
			dataHandler.set_image_reset(context, null);	
		}
		
		
		this.listAdapter.notifyDataSetChanged();
		new Load().execute("");
		
}
	@Override
	public void onResume() {

		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}
			/**
			 * OK deletes the entry at current_index and hides the frame, and Cancel only dismisses
			 * the dialog. The view argument is only passed on to deleteFile.
			 */
			public void showPrompt(String msg,final View view) {
				final AlertDialog prompt = new AlertDialog.Builder(this.context)
						.create();
				prompt.setTitle("Note:");
				prompt.setMessage(msg);
				prompt.setButton("OK",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dia, int which) {
								deleteFile(current_index,view);
								user_frame.setVisibility(View.GONE);
								 dia.dismiss();
							}

						});
				prompt.setButton2("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dia, int which) {
						dia.dismiss();
					}

				});
				
				prompt.show();
			}


	/**
	 * Adapter over arrPath that reads thumbnails and date_time at the same position, so the lists
	 * must stay the same length while it is attached.
	 */
	public class MyList extends BaseAdapter {

		

		public int getCount() {
			return arrPath.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			
			// Each call inflates a fresh row and never reuses convertView.
			View  content_view=  layoutInflater.inflate(R.layout.layout_content, null);
			ImageView thumbnail = (ImageView)content_view.findViewById(R.id.thumbnail);
			TextView data = (TextView)content_view.findViewById(R.id.date);
			TextView view = (TextView)content_view.findViewById(com.smaato.soma.R.id.time);
			Button delButton = (Button)content_view.findViewById(R.id.delete_bt);
			thumbnail.setImageBitmap(thumbnails.get(position));
			data.setText(""+date_time.get(position));
			data.setId(position);
			// The row position is stored as the button's id so that its listener can read it back
			// into current_index.
			delButton.setId(position);
			delButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					current_index=v.getId();
					showPrompt(message,v);
				
					
				}
			});
			
			if(date_time.size()==0){
				no_alerts.setVisibility(View.VISIBLE);
			}
			return content_view;
		}

	}

	/**
	 * Set the orentation of the bitmap at a particular path
	 * 
	 * @param filePath path of the image file
	 * @param zoomlevel sample size used when decoding runs out of memory
	 * @return the rotated bitmap, or what could be decoded before a failure
	 */
	public static Bitmap setOrentation(String filePath, int zoomlevel) {
		int orientation1 = 1;
		Bitmap bm = null;
		try {
			BitmapFactory.Options opts = new BitmapFactory.Options();
			// The first decode is at a quarter of the width and height. Only an OutOfMemoryError
			// retries with zoomlevel, e.g. 16 gives a sixteenth.
			opts.inSampleSize = 4;
			opts.inDither = true;
			opts.inPurgeable = true;
			try {
				bm = BitmapFactory.decodeFile(filePath, opts);
			} catch (OutOfMemoryError ee) {

					opts.inSampleSize = zoomlevel;
					bm = BitmapFactory.decodeFile(filePath, opts);
			}

			ExifInterface exif = new ExifInterface(filePath);
			String orientation = exif.getAttribute(ExifInterface.TAG_ORIENTATION);

			if (orientation != null) {
				orientation1 = Integer.parseInt(orientation);
			}

			Matrix matrix = new Matrix();
						// The matrix turns the bitmap 270 degrees, a quarter turn
						// counterclockwise, about its centre.
						matrix.setRotate(270, bm.getWidth()/2f,
								bm.getHeight()/2f);
			

			// After a sampled decode, opts.outWidth and outHeight hold the decoded bitmap's size,
			// so the whole bitmap is used.
			bm = Bitmap.createBitmap(bm, 0, 0, opts.outWidth,
					opts.outHeight, matrix, true);
		} catch (Exception e) {
			// Any exception, such as a missing file or an unreadable EXIF block, leaves bm as it
			// was at that point, which may be null or not yet rotated.
			System.out.println("out of memory or file not found");
			e.printStackTrace();

		}
		return bm;
	}
	public void setThumbNailData(){
		// Only paths without a thumbnail yet are decoded; a delete has already dropped its own.
		for(int i=this.thumbnails.size();i<this.arrPath.size();i++){
			this.thumbnails.add(setOrentation(this.arrPath.get(i),16));
		}
	}
	/**
	 * Runs setThumbNailData on a background thread, then attaches listAdapter on the main thread
	 * so the list draws with the new thumbnails.
	 */
	class Load extends AsyncTask<String, Integer, Integer>{

		@Override
		protected Integer doInBackground(String... params) {
			setThumbNailData();
			return null;
		}
		@Override
		protected void onPostExecute(Integer result) {
			listview.setAdapter(listAdapter);
			super.onPostExecute(result);
		}
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		
	}

	/**
	 * Queries MediaStore for images whose file path contains imagepath2, newest DATE_TAKEN first.
	 * Each path found is appended to the DataHandler store, and the recovery flag is set.
	 */
	public void recoverIt() {
		Cursor imagecursor;
		int image_column_index;
		String[] proj = { MediaStore.Images.Media.DATA,
				MediaStore.Images.Media._ID, MediaStore.Images.Media.DATE_TAKEN };
		imagecursor = this.context.getContentResolver()
				.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, proj,
						MediaStore.Images.Media.DATA + " LIKE ? ",
						new String[] {"%" + imagepath2 + "%" },
						MediaStore.Images.Media.DATE_TAKEN + " DESC");
		if (imagecursor != null) {
			for (int i = 0; i < imagecursor.getCount(); i++) {
				imagecursor.moveToPosition(i);

				image_column_index = imagecursor.getColumnIndex(
						MediaStore.Images.Media._ID);
				int id = imagecursor.getInt(image_column_index);

				int dataColumnIndex = imagecursor
						.getColumnIndex(MediaStore.Images.Media.DATA);

				String data = imagecursor.getString(dataColumnIndex);
				dataHandler.set_image_path(context, data);
				dataHandler.set_recStatus(context, true);
				
			}
			imagecursor.close();
		}
	}
	/**
	 * Only turning the alert on asks for the camera permission, using request code 1.
	 */
	public void makeBreakIn(boolean value){
		dataHandler.setBreakInAlert(context,value);
		// the photo is taken from a lock page, so the camera is asked for now
		if (value) requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
	}
	public String getDateData(String path){
		File f = new File(path);
		System.out.println("last modified date "+f.lastModified()+"cdate = "+System.currentTimeMillis());
		// File.lastModified returns 0 for a missing file, which formats as the start of the epoch.
		return formatDate(f.lastModified());
	}
	}
