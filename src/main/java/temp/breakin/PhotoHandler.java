/*
 * Acts as a camera picture callback that writes each captured JPEG byte array to a new file in the
 * folder at ViewImageGallery.imagepath2, creating that folder when it is absent. The file name is
 * Picture_ followed by a second-resolution timestamp. When the handler is built with savedata
 * true, it also passes each file path to DataHandler before writing, so the gallery screen can
 * list the photo later. A failed write only shows a toast.
 */
package temp.breakin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import temp.app.galleryv2.DataHandler;

/**
 * Receives the JPEG bytes from the camera and writes them to a timestamped file in the directory
 * from getPictureDir.
 */
public class PhotoHandler implements Camera.PictureCallback{
	
	private final Context context;
	/**
	 * Chosen once in the constructor; it decides whether each photo path is recorded in
	 * DataHandler.
	 */
	boolean save_data=true;
	DataHandler dataHandler;
	public PhotoHandler(Context context,boolean savedata) {
	System.out.println("Break step 3 A 0");
	this.context = context;
	save_data = savedata;
	dataHandler = new DataHandler(context);
	}

	@Override
	public void onPictureTaken(byte[] data, Camera camera) {
		System.out.println("Break step 3 A");

		File pictureFileDir = getPictureDir();

		// When the folder neither exists nor can be created, nothing is recorded or written and
		// the callback just returns.
		if (pictureFileDir.exists() || pictureFileDir.mkdirs()) {
			System.out.println("Break step 3");

		// The pattern gives fourteen digits with second resolution, so two pictures taken within
		// the same second get the same name and the later one overwrites the earlier file.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");

		String date = dateFormat.format(new Date());

		String photoFile = "Picture_" + date + ".jpg";

		String filename = pictureFileDir.getPath() + File.separator + photoFile;
		
		System.out.println("Break step 4");

		// The path is recorded before the bytes are written.
		if(save_data) dataHandler.set_image_path(context, filename);
		
		File pictureFile = new File(filename);

		
		System.out.println("Break step 5");
		// try-with-resources closes the stream even when the write throws, and any exception is
		// reduced to a long toast.
		try (FileOutputStream fos = new FileOutputStream(pictureFile)) {
			fos.write(data);
		} catch (Exception error) {
			Toast.makeText(context, "Image could not be saved.",
					Toast.LENGTH_LONG).show();
		}

		}
	}

	private File getPictureDir() {
		Environment.getExternalStoragePublicDirectory(".DroidBreak");

		// The folder is the .Intro folder under the external storage root, the same one recoverIt
		// searches.
		return new File(ViewImageGallery.imagepath2);
	}
	
	
	public Bitmap RotateThis(String filename) {
		Bitmap myBitmap = BitmapFactory.decodeFile(filename);
		Matrix mtx = new Matrix();
		mtx.postRotate(90);
		// Rotating Bitmap
		Bitmap rotatedBMP = Bitmap.createBitmap(myBitmap, 0, 0,
				myBitmap.getWidth(), myBitmap.getHeight(), mtx, true);

		BitmapDrawable bmd = new BitmapDrawable(rotatedBMP);
		return null;
	}
}
