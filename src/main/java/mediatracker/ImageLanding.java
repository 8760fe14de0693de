/*
 * Shows one image file whose path comes from MediaPreferences, with view, edit, share, delete and
 * details actions and an AHandler footer banner. onCreate calls init first so that the preferences
 * object and the views exist. It then calls setBitmap, which closes the screen if the file is
 * gone. Each click handler re-reads the stored path when tapped. It then hands the file to another
 * app through a file Uri intent, or deletes it after confirmation.
 */
package mediatracker;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.text.format.DateFormat;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.cyvabex.AHandler;

import com.appnextg.applock.R;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

public class ImageLanding extends Activity {

    private ImageView iv_media, iv_edit, iv_delete, iv_share, iv_details;
    private TextView fileName, fileSize;
    /**
     * Filled from the "media_type" extra in setBitmap and only printed there.
     */
    private String mediaType;
    private Button play;

    private MediaPreferences appSharedPreferences;

    private LinearLayout adsbanner;

    private AHandler aHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_observer);

        aHandler = new AHandler();

        init();

        setBitmap();

        shareImage();

        deleteMedia();

        editImage();

        getDetials();

        setImageClick();

        adsbanner = (LinearLayout) findViewById(R.id.adsbanner);
        adsbanner.addView(new AHandler().getBannerFooter(this));


    }

    private void setImageClick() {
        iv_media.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the full image in whichever app handles ACTION_VIEW for image types.
                File file = new File(appSharedPreferences.getMediaPath());
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(file), "image/*");
                startActivity(intent);
            }
        });
    }

    private void getDetials() {
        iv_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog = new Dialog(ImageLanding.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.detail_dialog);

                File file = new File(appSharedPreferences.getMediaPath());
                TextView title = (TextView) dialog.findViewById(R.id.tv_title);
                TextView time = (TextView) dialog.findViewById(R.id.tv_time);
                TextView size = (TextView) dialog.findViewById(R.id.tv_fileSize);
                TextView path = (TextView) dialog.findViewById(R.id.tv_path);

                title.setText(file.getName());
                time.setText(getDate(file.lastModified()));
                // Truncated whole kilobytes of the file itself: 1500 bytes shows as 1 kb, and
                // anything under 1024 bytes shows as 0 kb.
                long length = file.length() / 1024L;
                size.setText(length + " kb");

                path.setText(file.getPath());
                dialog.show();

            }
        });
    }

    /**
     * Recursive byte total: a directory's size is the sum over its entries and a file's is its
     * length, so a subfolder with 300 bytes beside a 200-byte file gives 500.
     */
    public static long getFileSize(File f) {
        long size = 0L;
        if (f.isDirectory()) {
            for (File file : f.listFiles()) {
                size += getFileSize(file);
            }
        } else {
            size = f.length();
        }
        return size;
    }

    /**
     * Day-month-year with a zero-padded day and month, computed in the device's default time zone,
     * so the same timestamp can show a different day in another zone.
     */
    private String getDate(long time) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(time);
        String date = DateFormat.format("dd-MM-yyyy", cal).toString();
        return date;
    }

    private void editImage() {
        iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                File file = new File(appSharedPreferences.getMediaPath());
                // ACTION_EDIT asks the system for an app that can edit images; no result is read
                // back here.
                Intent intent = new Intent(Intent.ACTION_EDIT);
                intent.setDataAndType(Uri.fromFile(file), "image/*");
                startActivity(intent);
            }
        });
    }

    private void setBitmap() {
        if (getIntent() != null) {
            // The launching intent must carry extras; mediaType is read here only for the log line
            // below.
            mediaType = getIntent().getExtras().getString("media_type");

            System.out.println("let me check the Ladning page file " + appSharedPreferences.getMediaPath() + " " + mediaType);
            File file = new File(appSharedPreferences.getMediaPath());

            if (file.exists()) {

                // The displayed bitmap comes from the compressed loader in
                // TrackerConstant.ImageUtils, not from decoding the raw file here.
                Bitmap bitmap = TrackerConstant.ImageUtils.getInstant().getCompressedBitmap(appSharedPreferences.getMediaPath());
                iv_media.setImageBitmap(bitmap);

            } else {
                Toast.makeText(this, "File Does Not Exist", Toast.LENGTH_SHORT).show();
                // A missing file shows a toast and closes the screen, but the rest of onCreate
                // still runs on the finishing activity.
                finish();
            }
        }
    }

    private void shareImage() {

        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                File file = new File(appSharedPreferences.getMediaPath());
                Uri uri = Uri.fromFile(file);

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("image/*");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                sendIntent.putExtra(Intent.EXTRA_TEXT, getShareText());
                sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(sendIntent, "Share Cover Image"));
            }
        });

    }

    private String getShareText() {
        // Builds the share caption from the app_name resource and a store link that ends with this
        // app's package name.
        String shareText = "I'm using " + getResources().getString(R.string.app_name) + ",Download it from https://play.google.com/store/apps/details?id=" + this.getApplicationContext().getPackageName();

        return shareText;

    }

    private void deleteMedia() {

        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ImageLanding.this, R.style.Dialog).setTitle("Are you sure?")
                        .setMessage("This Image will be deleted from your phone.").setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                File file = new File(appSharedPreferences.getMediaPath());

                                // finish runs whether delete returns true or false, so the screen
                                // closes after Yes in every case.
                                boolean flag = file.delete();
                                if (flag) {

                                    finish();
                                }
                                finish();
                            }
                        });

                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        });
    }

    private void init() {
        // Must run before setBitmap and the click handlers, which all read the media path from
        // this object.
        appSharedPreferences = new MediaPreferences(this);

        iv_media = (ImageView) findViewById(R.id.iv_media);
        iv_edit = (ImageView) findViewById(R.id.edit);
        iv_delete = (ImageView) findViewById(R.id.delete);
        iv_share = (ImageView) findViewById(R.id.share);
        iv_details = (ImageView) findViewById(R.id.details);
        fileName = (TextView) findViewById(R.id.audio_name);
        fileSize = (TextView) findViewById(R.id.audio_size);
        play = (Button) findViewById(R.id.btn_play);
    }
}
