package mediatracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.Screens;

import com.appnextg.applock.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class MediaTrackerTest {
    private Application app;
    private NotificationManager notifications;
    private MediaPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        prefs = new MediaPreferences(app);
        // Inserts and queries on MediaStore uris go to MediaRows through the test resolver instead
        // of the platform store.
        Robolectric.setupContentProvider(MediaRows.class, MediaStore.AUTHORITY);
        Robolectric.buildService(MediaTracker.class).create().startCommand(0, 1);
    }

    /**
     * The file holds 2048 zero bytes, which the details dialog shows as "2 kb", and is back-dated
     * by ageMillis, the age the freshness check reads.
     */
    private File file(String path, long ageMillis) throws IOException {
        File file = new File(app.getExternalCacheDir(), path);
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[2048]);
        out.close();
        file.setLastModified(System.currentTimeMillis() - ageMillis);
        return file;
    }

    private Intent add(Uri table, File file, String mime) {
        // Clearing first means notification 0 below can only come from this insert.
        notifications.cancelAll();
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DATA, file.getPath());
        row.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        app.getContentResolver().insert(table, row);
        // This runs the queued change notification and whatever the tracker posts for it before
        // anything is checked.
        ShadowLooper.idleMainLooper();
        Notification shown = shadowOf(notifications).getNotification(0);
        // Gives null when nothing was posted, otherwise the intent the notification would open.
        return shown == null ? null : shadowOf(shown.contentIntent).getSavedIntent();
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void newImageNotifiesAndOpensImageLanding() throws IOException {
        File photo = file("DCIM/IMG_1.jpg", 0);
        // This overwrites the zero bytes with a real 4000x3000 JPEG so the landing can decode it;
        // a width of at most 1000 below shows it was scaled down.
        ImageIO.write(new BufferedImage(4000, 3000, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        Intent open = add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo, "image/jpeg");
        assertEquals(ImageLanding.class.getName(), screen(open));
        // The tracker saves the path to prefs, which is how the landing finds the file.
        assertEquals(photo.getPath(), prefs.getMediaPath());
        ImageLanding landing = Screens.open(open);
        assertFalse(landing.isFinishing());
        ImageView shown = (ImageView) landing.findViewById(R.id.iv_media);
        assertTrue(((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth() <= 1000);
    }

    @Test
    public void newAudioNotifiesAndOpensAudioLanding() throws IOException {
        File song = file("Music/song.mp3", 0);
        Intent open = add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song, "audio/mpeg");
        assertEquals(AudioLanding.class.getName(), screen(open));
        assertEquals("song.mp3", prefs.getMediaName());
    }

    @Test
    public void newVideoNotifiesAndOpensVideoLanding() throws IOException {
        Intent open = add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, file("Movies/clip.mp4", 0), "video/mp4");
        assertEquals(VideoLanding.class.getName(), screen(open));
    }

    @Test
    public void toggleOffPostsNothing() throws IOException {
        // With image and audio switched off, each insert is checked on its own and must post
        // nothing.
        prefs.setSettingImage(false);
        prefs.setSettingAudio(false);
        assertNull(add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, file("DCIM/IMG_2.jpg", 0), "image/jpeg"));
        assertNull(add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, file("Music/b.mp3", 0), "audio/mpeg"));
    }

    @Test
    public void onlyFreshFilesOutsideTheChatFolderCount() throws IOException {
        // A 4 s old image counts and a 6 s old one does not; audio and video at 4 s old post
        // nothing, and a fresh file under WhatsApp/Media is skipped.
        assertTrue(add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, file("DCIM/a.jpg", 4000), "image/jpeg") != null);
        assertNull(add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, file("DCIM/b.jpg", 6000), "image/jpeg"));
        assertNull(add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, file("Music/c.mp3", 4000), "audio/mpeg"));
        assertNull(add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, file("Movies/d.mp4", 4000), "video/mp4"));
        assertNull(add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, file("WhatsApp/Media/e.jpg", 0), "image/jpeg"));
    }

    @Test
    public void newAppNotifiesAndApkLandingLaunchesIt() {
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = game.packageName;
        game.applicationInfo.nonLocalizedLabel = "Game";
        shadowOf(app.getPackageManager()).installPackage(game);
        // The MAIN/LAUNCHER filter gives the package a launch intent, which is what btn_launch
        // starts.
        ComponentName main = new ComponentName("com.example.game", "com.example.game.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);

        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")));
        ShadowLooper.idleMainLooper();
        Intent open = shadowOf(shadowOf(notifications).getNotification(0).contentIntent).getSavedIntent();
        assertEquals(ApkLanding.class.getName(), screen(open));
        assertEquals("com.example.game", open.getStringExtra("appPackage"));

        ApkLanding landing = Screens.open(open);
        assertEquals("Game", ((TextView) landing.findViewById(R.id.app_name)).getText().toString());
        landing.findViewById(R.id.btn_launch).performClick();
        assertEquals("com.example.game", Screens.next().getComponent().getPackageName());

        notifications.cancelAll();
        // After APK notices are switched off, the next added package must post nothing.
        prefs.setSettingAPK(false);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.other")));
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(notifications).getNotification(0));
    }

    /**
     * Taps delete, confirms with the positive button, then idles so the deletion runs before the
     * caller checks.
     */
    private static void confirmDelete(Activity landing) {
        landing.findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String detail(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void imageLandingShowsDetailsAndDeletes() throws IOException {
        File photo = file("DCIM/IMG_3.jpg", 0);
        prefs.setMediaPath(photo.getPath());
        ImageLanding landing = Screens.open(new Intent(app, ImageLanding.class).putExtra("media_type", "_media_image"));
        landing.findViewById(R.id.details).performClick();
        assertEquals("IMG_3.jpg", detail(R.id.tv_title));
        // 2048 bytes / 1024 = 2, shown as "2 kb".
        assertEquals("2 kb", detail(R.id.tv_fileSize));
        confirmDelete(landing);
        assertFalse(photo.exists());
        assertTrue(landing.isFinishing());
    }

    @Test
    public void audioLandingShowsTheSongAndDeletes() throws IOException {
        File song = file("Music/tune.mp3", 0);
        prefs.setMediaPath(song.getPath());
        prefs.setMediaName("tune.mp3");
        AudioLanding landing = Screens.open(new Intent(app, AudioLanding.class));
        assertEquals("tune.mp3", ((TextView) landing.findViewById(R.id.audio_name)).getText().toString());
        landing.findViewById(R.id.btn_play).performClick();
        assertEquals(Uri.fromFile(song), Screens.next().getData());
        landing.findViewById(R.id.details).performClick();
        assertEquals(song.getPath(), detail(R.id.tv_path));
        confirmDelete(landing);
        assertFalse(song.exists());
    }

    @Test
    public void videoLandingShowsDetailsAndDeletes() throws IOException {
        File clip = file("Movies/clip2.mp4", 0);
        prefs.setMediaPath(clip.getPath());
        VideoLanding landing = Screens.open(new Intent(app, VideoLanding.class));
        landing.findViewById(R.id.details).performClick();
        assertEquals("clip2.mp4", detail(R.id.tv_title));
        confirmDelete(landing);
        assertFalse(clip.exists());
    }

    @Test
    public void missingFileIsReported() {
        // No file is created at this path.
        prefs.setMediaPath(new File(app.getExternalCacheDir(), "gone.jpg").getPath());
        ImageLanding landing = Screens.open(new Intent(app, ImageLanding.class).putExtra("media_type", "_media_image"));
        assertEquals("File Does Not Exist", ShadowToast.getTextOfLatestToast());
        assertTrue(landing.isFinishing());
    }
}
