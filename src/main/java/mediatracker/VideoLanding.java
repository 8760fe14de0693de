/*
 * Shows the video whose path was last stored in MediaPreferences, with a thumbnail and buttons to
 * open, share, delete and inspect it. onCreate calls init first because every other setup method
 * uses the views and preferences it assigns. setVideo then closes the activity if the file is
 * missing. The share, delete and details listeners re-read the stored path on each tap, while
 * playVideo captures the file once at setup. A view from AHandler is added to the banner layout at
 * the end.
 */
package mediatracker;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.appcompat.app.AlertDialog;
import android.text.format.DateFormat;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.cyvabex.AHandler;

import com.appnextg.applock.R;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

public class VideoLanding extends Activity {
    private MediaPreferences appSharedPreferences;
    private ImageView iv_media,iv_edit,iv_delete,iv_share,iv_details;
    private AHandler aHandler;
    private LinearLayout adsbanner;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_observer);
        aHandler = new AHandler();

        init();
        setVideo();
        shareVideo();
        deleteMedia();
        playVideo();
        getDetials();
        adsbanner = (LinearLayout) findViewById(R.id.adsbanner);
        adsbanner.addView(new AHandler().getBannerFooter(this));

    }

    private void getDetials() {

        iv_details.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                final Dialog dialog = new Dialog(VideoLanding.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.detail_dialog);
                // The path is read at tap time, so the dialog describes whatever file is stored
                // then.
                File file = new File(appSharedPreferences.getMediaPath());
                TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
                TextView tv_time = (TextView) dialog.findViewById(R.id.tv_time);
                TextView tv_size = (TextView) dialog.findViewById(R.id.tv_fileSize);
                TextView tv_path = (TextView) dialog.findViewById(R.id.tv_path);

                tv_title.setText(file.getName());
                tv_time.setText(getDate(file.lastModified()));
                // Integer division truncates to whole KiB: 1535 bytes gives 1, and anything under
                // 1024 bytes shows 0 kb.
                long length = file.length() / 1024;
                tv_size.setText(length + " kb");
                tv_path.setText(file.getPath());

                dialog.show();
            }
        });

    }

    private String getDate(long time) {
        // Uses a fixed English locale and the device's default time zone; the pattern gives a
        // two-digit day and month and a four-digit year, separated by hyphens.
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(time);
        String date = DateFormat.format("dd-MM-yyyy", cal).toString();

        return date;
    }

    private void playVideo() {

        // The file is captured once here, so both buttons open the path that was stored when the
        // activity was created.
        final File file=new File(appSharedPreferences.getMediaPath());
        iv_media.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setDataAndType(Uri.fromFile(file), "video/*");
                startActivity(i);
            }
        });
        // The edit button sends the same view intent as tapping the thumbnail.
        iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setDataAndType(Uri.fromFile(file), "video/*");
                startActivity(i);
            }
        });


    }

    private void deleteMedia() {
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AlertDialog.Builder builder = new AlertDialog.Builder(VideoLanding.this,R.style.Dialog)
                        .setTitle("Are you sure?")
                        .setMessage("This Video will be deleted from your phone.")
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                File file=new File(appSharedPreferences.getMediaPath());
                                // The activity finishes whether or not the delete succeeds.
                                boolean deleted = file.delete();
                                if (deleted == true) {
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

        appSharedPreferences = new MediaPreferences(this);
        iv_media = (ImageView) findViewById(R.id.iv_media);
        iv_edit = (ImageView) findViewById(R.id.edit);
        iv_delete = (ImageView) findViewById(R.id.delete);
        iv_share = (ImageView) findViewById(R.id.share);
        iv_details = (ImageView) findViewById(R.id.details);

    }

    private void setVideo() {
        File file=new File(appSharedPreferences.getMediaPath());
        // A missing file, including the "NA" default when nothing was stored, shows a toast and
        // closes the activity.
        if(file.exists()) {
            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(appSharedPreferences.getMediaPath(),
                    MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
            // createVideoThumbnail can return null, for example for an unreadable video; a default
            // drawable is shown then.
            if (bitmap != null) {
                iv_media.setImageBitmap(bitmap);
            } else {
                iv_media.setImageResource(R.drawable.iv_default);
            }
        }
        else {
            Toast.makeText(this, "File Does Not Exist", Toast.LENGTH_SHORT).show();
            finish();

        }
    }

    private void shareVideo() {

        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File file=new File(appSharedPreferences.getMediaPath());
                Uri uri =Uri.fromFile(file);

                // Sends the file as a stream with an empty subject and the text from getShareText;
                // the chooser lets the user pick the target app.
                Intent sharingIntent = new Intent();

                sharingIntent.setAction(Intent.ACTION_SEND);
                sharingIntent.setType("video/*");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, getShareText());
                sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(sharingIntent, "Share Cover Image"));
            }
        });
    }

    private String getShareText() {
        String link = "I'm using Phone SIM & Network Info Prank,Download it from https://play.google.com/store/apps/details?id=YOUR_APP_ID";
        return link;
    }
}
