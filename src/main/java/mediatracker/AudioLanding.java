/*
 * Shows details and actions for one audio file whose path and name come from MediaPreferences. The
 * screen shows embedded cover art, the name and the size. It has share, delete, play, edit and
 * detail-dialog buttons, plus an AHandler footer banner. init must run first, because it creates
 * the preferences object and looks up every view that later setup uses. Most click handlers
 * re-read the stored path when tapped, while playMedia resolves the file once during setup.
 */
package mediatracker;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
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
import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;

public class AudioLanding extends Activity {

    /**
     * Source of the current media path and display name that every handler here reads.
     */
    private MediaPreferences appSharedPreferences;

    private ImageView iv_media, iv_share, iv_delete, iv_edit, iv_details;
    private TextView fileName, fileSize;
    private Button play;

    private LinearLayout adsbanner;

    private AHandler aHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.audio_observer);

        aHandler = new AHandler();
        init();

        setAudio();

        shareAudio();

        deleteMedia();

        playMedia();

        getDetials();

        adsbanner = (LinearLayout) findViewById(R.id.adsbanner);
        adsbanner.addView(new AHandler().getBannerFooter(this));


    }

    private void getDetials() {
        iv_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog = new Dialog(AudioLanding.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.detail_dialog);

                // The detail dialog shows the file's own length in whole kilobytes, truncated:
                // 5000 bytes shows as 4 kb, and unlike the header it never switches to Mb.
                File file = new File(appSharedPreferences.getMediaPath());

                TextView title = (TextView) dialog.findViewById(R.id.tv_title);
                TextView time = (TextView) dialog.findViewById(R.id.tv_time);
                TextView size = (TextView) dialog.findViewById(R.id.tv_fileSize);
                TextView path = (TextView) dialog.findViewById(R.id.tv_path);

                title.setText(file.getName());
                time.setText(getDate(file.lastModified()));
                long length = file.length() / 1024L;
                size.setText(length + " kb");
                path.setText(file.getPath());

                dialog.show();
            }
        });
    }

    /**
     * Formats epoch milliseconds as hyphen-separated day-month-year, with a zero-padded day and
     * month and a four-digit year, in the device's default time zone.
     */
    private String getDate(long time) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(time);
        String date = DateFormat.format("dd-MM-yyyy", cal).toString();
        return date;
    }

    private void deleteMedia() {

        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AlertDialog.Builder builder = new AlertDialog.Builder(AudioLanding.this, R.style.Dialog).setTitle("Are you sure?")
                        .setMessage("This Audio will be deleted from your phone.").setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                File file = new File(appSharedPreferences.getMediaPath());

                                // The screen finishes whether or not delete returns true.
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

        // Created before any view work, because setAudio, playMedia and every click handler read
        // the path from it.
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

    private void setAudio() {

        File file = new File(appSharedPreferences.getMediaPath());

        if (file.exists()) {

            // Used only to pull out the embedded picture; release is declared to throw
            // IOException, which is ignored.
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            BitmapFactory.Options bfo = new BitmapFactory.Options();

            mmr.setDataSource(getApplicationContext(), Uri.fromFile(file));

            byte[] rawArt;
            Bitmap bitmap;

            rawArt = mmr.getEmbeddedPicture();
            try {
                mmr.release();
            } catch (IOException e) {
            }

            // With no embedded art the view keeps its layout image; only art that fails to decode
            // switches to iv_default.
            if (null != rawArt) {
                    bitmap = BitmapFactory.decodeByteArray(rawArt, 0, rawArt.length, bfo);
                if (null != bitmap)
                    iv_media.setImageBitmap(bitmap);
                else
                    iv_media.setImageResource(R.drawable.iv_default);
            }


            fileName.setText(appSharedPreferences.getMediaName());
            // Integer division at each step: 3,500,000 bytes gives 3417 Kb, which is at least
            // 1024, so the label reads 3 Mb with the fraction dropped.
            long sizeKb = getFileSize(file) / 1024;
            String value;
            if (sizeKb >= 1024)
                value = (sizeKb / 1024) + " Mb";
            else
                value = sizeKb + " Kb";
            fileSize.setText(value);


        } else {
            // A missing file only shows a toast, and this screen stays open, unlike the image
            // screen, which closes.
            Toast.makeText(this, "File Does Not Exist", Toast.LENGTH_SHORT).show();
        }
    }

    private void shareAudio() {
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Shares the file as a file Uri stream, with the fixed caption from getShareText;
                // the chooser title is the literal string passed below.
                File file = new File(appSharedPreferences.getMediaPath());
                Uri uri = Uri.fromFile(file);

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("audio/*");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                sendIntent.putExtra(Intent.EXTRA_TEXT, getShareText());
                sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(sendIntent, "Share Cover Image"));
            }
        });
    }


    private String getShareText() {
        String shareText = "I'm using Phone SIM & Network Info Prank,Download it from https://play.google.com/store/apps/details?id=com.example.simnetinfo";
        return shareText;
    }

    private void playMedia() {
        // Captured once at setup, so both buttons open the path that was stored when the screen
        // was created, even if the preference changes later.
        final File file = new File(appSharedPreferences.getMediaPath());
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(file), "audio/*");
                startActivity(intent);
            }
        });

        // The edit button sends the same ACTION_VIEW as play, handing the file to whichever audio
        // viewer the system picks.
        iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(file), "audio/*");
                startActivity(intent);
            }
        });
    }


    /**
     * Sums file lengths recursively for a directory; for a plain file it is just its length in
     * bytes, so a directory holding files of 100 and 200 bytes gives 300.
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
}
