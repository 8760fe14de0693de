/*
 * Runs as an unbound background service that watches the external MediaStore image, audio and
 * video collections and listens for package installs, posting a notification for the newest item
 * when its type toggle in MediaPreferences is on. onCreate registers the install receiver;
 * onStartCommand builds a Handler, three ContentObservers and a MediaPreferences instance, then
 * registers the observers. On each change an observer asks readFromMediaStore for the newest row
 * of its collection. It skips files modified more than a few seconds ago and paths containing a
 * fixed substring, stores the path in the preferences, and posts a notification that opens the
 * matching landing activity. All notifications use id 0, so a new one replaces the one shown.
 */
package mediatracker;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.provider.MediaStore;

import com.appnextg.applock.R;

import java.io.File;
import java.util.Date;

public class MediaTracker extends Service {


    private Handler handler;
    private ImageObserver imageObserver;
    private AudioObserver audioObserver;
    private VideoObserver videoObserver;
    /**
     * Set in onStartCommand rather than onCreate; the observers read it on every change, so it
     * must be assigned before they are registered.
     */
    private MediaPreferences sharedPreferences;



    public MediaTracker() {

    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means no client can bind, so the service runs only through start
        // commands.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        // Package broadcasts carry a "package:" data URI, and a filter that names data must name
        // the scheme for them to match.
        filter.addDataScheme("package");
        registerReceiver(apkObserver, filter);
    }

    /**
     * A newly installed app, with its toggle on, gets a notification that opens ApkLanding.
     */
    private final BroadcastReceiver apkObserver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent added) {
            if (!new MediaPreferences(context).getSettingAPK()) {
                return;
            }
            // For a package-added broadcast the scheme-specific part of the data URI is the
            // package name, e.g. "package:com.example.app" gives "com.example.app".
            String packageName = added.getData().getSchemeSpecificPart();
            Intent intent = new Intent(context, ApkLanding.class);
            intent.putExtra("appPackage", packageName);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
            // extras, so a tap delivers the most recent package name.
            PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            Notification noti = new Notification.Builder(context)
                    .setContentTitle(packageName)
                    .setContentText("Tap to launch the new app")
                    .setSmallIcon(R.drawable.iv_noti_media)
                    .setContentIntent(pIntent)
                    .setAutoCancel(true).build();
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(0, noti);
        }
    };


    /**
     * Each start command makes a new handler and new observers, which replace the ones registered
     * before; the observers run on the thread that calls this method.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // The handler is null only before the first start command; on later ones the previous
        // observers are unregistered before the fields are overwritten, so they stop receiving
        // changes.
        if (this.handler != null) {
            unregisterObservers();
        }
        this.handler = new Handler();
        this.imageObserver = new ImageObserver(handler);
        this.audioObserver = new AudioObserver(handler);
        this.videoObserver = new VideoObserver(handler);
        this.sharedPreferences =new MediaPreferences(getApplicationContext());
            System.out.println("here inside service");
        try {
            // Passing true for descendants makes changes to individual item URIs under each
            // collection trigger onChange as well.
            getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, imageObserver);
            getContentResolver().registerContentObserver(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, true, audioObserver);
            getContentResolver().registerContentObserver(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, videoObserver);
        } catch (NullPointerException e) {
        } catch (Exception e) {
        }

        // Sticky, so the system may restart the service after killing it and call this again,
        // which registers new observers.
        return Service.START_STICKY;
    }


    private class ImageObserver extends ContentObserver {

        public ImageObserver(Handler handler) {
            super(handler);

        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            System.out.println("here inside imageObser");
            try {


                // The toggle is read on every change, so switching it off takes effect without
                // restarting the service.
                if (!sharedPreferences.getSettingImage()) {
                    System.out.println("here inside imageObser not setting");
                } else {

                    System.out.println("here inside imageObser elxe");
                    TargetFile targetFile = readFromMediaStore(getApplicationContext(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    File file=new File(targetFile.file.getPath());
                    Date data=new Date(file.lastModified());
                    System.out.println("here i am printing the data for file  "+String.valueOf(targetFile.file)+" "+  data.getTime()+" "+System.currentTimeMillis());

                    // Only files modified within the last 5000 ms count as new. For example, a
                    // file modified 6000 ms before this check gives 6000 > 5000 and is skipped.
                    // The audio and video observers use 3000 ms instead.
                    if(System.currentTimeMillis() - data.getTime()>5000){

                        System.out.println("here inside imageObser >3000");
                    }else  if (!targetFile.file.getPath().contains("WhatsApp")) {
                        System.out.println("here inside imageObser not whatsapp");
                        String title = targetFile.file.getName();
                        System.out.println("let me c file name "+ targetFile.file.getName());
                        Bitmap icon = TrackerConstant.ImageUtils.getInstant().getCompressedBitmap(targetFile.file.getPath());

                        // The intent below carries no path, so the file path is handed on through
                        // the stored preference, as VideoLanding does for videos.
                        sharedPreferences.setMediaPath(targetFile.file.getPath());

                        Intent intent = new Intent(getApplicationContext(), ImageLanding.class);
                        intent.putExtra("media_type", "_media_image");
                        PendingIntent pIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, 0);
                        Notification noti = null;
                        // BigPictureStyle needs API 16, so the notification is built only on Jelly
                        // Bean and later.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            noti = new Notification.Builder(getApplicationContext())
                                    .setStyle(new Notification.BigPictureStyle().bigPicture(icon))
                                    .setContentTitle(title)
                                    .setContentText("Touch to view")
                                    .setSmallIcon(R.drawable.iv_noti_image)
                                    .setContentIntent(pIntent)
                                    .setAutoCancel(true).build();
                        }

                        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                        notificationManager.notify(0, noti);
                    }
                }

            } catch (NullPointerException e) {
                System.out.println("here is exp "+e);
            } catch (Exception e) {
                System.out.println("here is exp 1 "+e);
            }
        }
    }

    /**
     * Pairs the file from the newest MediaStore row with its MIME type; of the observers, only the
     * audio one reads the type.
     */
    private class TargetFile {
        private File file;
        private String type;

        public TargetFile(File file, String type) {
            this.file = file;
            this.type = type;
        }

        public String getType() {
            return type;
        }


        public File getFile() {
            return file;
        }
    }

    /**
     * Queries the whole collection sorted by DATE_ADDED descending and reads only the first row.
     * It returns that row's DATA path and MIME type, or null when the cursor has no rows. The
     * image column constants are used for every collection because audio and video rows share the
     * same DATA, MIME_TYPE and DATE_ADDED columns.
     */
    private TargetFile readFromMediaStore(Context context, Uri uri) {
        System.out.println("i am inside readFrom Media "+uri+" "+context);
        File file = null;
        String type = "";
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, MediaStore.Images.ImageColumns.DATE_ADDED + " DESC");
        TargetFile mediaData = null;
        System.out.println("i am inside readFrom Media cursor"+cursor);
        if (cursor.moveToNext()) {
            System.out.println("i am inside readFrom Media cursor");

            int dataIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
            String imageLocation = cursor.getString(dataIndex);

            int mimeTypeIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.MIME_TYPE);
            type = cursor.getString(mimeTypeIndex);


            file = new File(imageLocation);

            mediaData = new TargetFile(file, type);

        }
        // The cursor is closed whether or not a row was read, before the result is returned.
        cursor.close();

        return mediaData;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate; the observers from the latest start command
        // are removed next.
        unregisterReceiver(apkObserver);
        unregisterObservers();
    }

    private void unregisterObservers() {
        getContentResolver().unregisterContentObserver(imageObserver);
        getContentResolver().unregisterContentObserver(audioObserver);
        getContentResolver().unregisterContentObserver(videoObserver);
    }

    private class AudioObserver extends ContentObserver {

        public AudioObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            try {

                // Unlike the image observer, a disabled toggle here is skipped without logging.
                if (sharedPreferences.getSettingAudio()) {

                    TargetFile targetFile = readFromMediaStore(getApplicationContext(), MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
                    System.out.println("checking file path audio " + targetFile.file.getPath());
                    System.out.println("checking file MIME AUDIO " + targetFile.type);
                    File file=new File(targetFile.file.getPath());
                    Date data=new Date(file.lastModified());
                    System.out.println("here is the creation data "+data);
                    if(System.currentTimeMillis() - data.getTime()>3000){}

                    else
                  if (!targetFile.file.getPath().contains("WhatsApp")) {
                        String title = targetFile.file.getName();
                        // The decoded bitmap is only printed; the notification built below does
                        // not use it.
                        Bitmap icon=BitmapFactory.decodeFile(targetFile.file.getPath());
                        System.out.println("here is the new audio "+title+"  :bitmap "+icon);


                        sharedPreferences.setMediaPath(targetFile.file.getPath());
                        // Audio also stores the file name, so the stored name and path describe
                        // the same file.
                        sharedPreferences.setMediaName(title);

                        Intent intent = new Intent(getApplicationContext(), AudioLanding.class);
                        intent.putExtra("media_type", "_media_audio");
                        PendingIntent pIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, 0);
                        Notification noti = new Notification.Builder(getApplicationContext())
                                .setContentTitle(title)
                                .setContentText("Tap to play audio")
                                .setSmallIcon(R.drawable.iv_noti_media)
                                .setContentIntent(pIntent)
                                .setAutoCancel(true).build();

                        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                        notificationManager.notify(0, noti);
                    }
                }

            } catch (NullPointerException e) {
            } catch (Exception e) {
            }
        }
    }

    private class VideoObserver extends ContentObserver {

        public VideoObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            try {

                if (sharedPreferences.getSettingVideo()) {

                    TargetFile  targetFile = readFromMediaStore(getApplicationContext(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                    File file=new File(targetFile.file.getPath());
                    Date data=new Date(file.lastModified());

                    // Same freshness rule as audio: files older than 3000 ms hit the empty branch,
                    // and only newer ones reach the path check.
                    if(System.currentTimeMillis() - data.getTime()>3000){}
                    else

                    if (!targetFile.file.getPath().contains("WhatsApp") ) {

                        String title = targetFile.file.getName();

                        // No extra is attached; the path stored two lines below is the only link
                        // to the file that VideoLanding reads.
                        Intent intent = new Intent(getApplicationContext(), VideoLanding.class);
                        PendingIntent pIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, 0);
                        sharedPreferences.setMediaPath(targetFile.file.getPath());

                        Notification noti = new Notification.Builder(getApplicationContext())
                                .setContentTitle(title)
                                .setContentText("Tap to play video")
                                .setSmallIcon(R.drawable.iv_noti_media)
                                .setContentIntent(pIntent)
                                .setAutoCancel(true).build();

                        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                        notificationManager.notify(0, noti);
                    }
                }

            } catch (NullPointerException e) {
            } catch (Exception e) {
            }
        }
    }


}
