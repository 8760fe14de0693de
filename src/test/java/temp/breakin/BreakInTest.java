package temp.breakin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.view.View;
import android.widget.ListView;

import app.Screens;
import app.ads.DataBaseHandler;

import com.appnextg.applock.R;

import info.androidhive.slidingmenu.PasswordActivity;
import info.androidhive.slidingmenu.Patterns;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import temp.app.galleryv2.DataHandler;

@RunWith(RobolectricTestRunner.class)
public class BreakInTest {
    private Application app;
    private DataHandler data;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // AsyncTasks run inline so the photo is saved before the asserts.
        Screens.runAsyncTasksInline();
        new DataBaseHandler(app).setPattern("1236");
        data = new DataHandler(app);
        // With a count of 2 the first wrong attempt takes no photo and the second one does.
        data.setBreakInAlertCount(app, 2);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // A front camera at id 0 gives the capture a camera to use.
        ShadowCamera.addCameraInfo(0, front);
    }

    private void failTwice() {
        PasswordActivity lock = Screens.open(new Intent(app, PasswordActivity.class).putExtra("key", "4").putExtra("pkg", "com.example.mail"));
        Patterns.draw(lock, 0, 1, 2, 3);
        // One wrong attempt is still below the count.
        assertNull(data.get_image_path(app));
        Patterns.draw(lock, 0, 1, 2, 3);
    }

    @Test
    public void wrongAttemptsUpToTheCountTakeAPhotoTheGalleryListsAndDeletes() {
        ViewImageGallery toggle = Screens.open(new Intent(app, ViewImageGallery.class));
        toggle.findViewById(R.id.breakinstatus).performClick();
        assertTrue(data.getBreakInAlert(app));
        // Turning the alert on also asks for the camera permission.
        assertEquals(Manifest.permission.CAMERA, shadowOf(toggle).getLastRequestedPermission().requestedPermissions[0]);

        failTwice();
        assertTrue(data.get_is_Break_in(app));
        // The stored value splits on "#", and its first part is the photo path.
        String photo = data.get_image_path(app).split("#")[0];
        assertTrue(new File(photo).exists());

        ViewImageGallery gallery = Screens.open(new Intent(app, ViewImageGallery.class));
        ShadowLooper.idleMainLooper();
        ListView list = (ListView) gallery.findViewById(R.id.listView1);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(View.GONE, gallery.findViewById(R.id.no_alerts).getVisibility());

        // Tapping an entry opens the frame, and a confirmed delete removes the file, clears the
        // stored path and empties the list.
        list.performItemClick(null, 0, 0);
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.user_frame).getVisibility());
        gallery.findViewById(R.id.frame_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(new File(photo).exists());
        assertNull(data.get_image_path(app));
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void alertOffTakesNoPhoto() {
        // With the alert off, wrong attempts leave no photo, no break-in flag, and the gallery
        // shows no_alerts.
        data.setBreakInAlert(app, false);
        failTwice();
        assertNull(data.get_image_path(app));
        assertFalse(data.get_is_Break_in(app));

        ViewImageGallery gallery = Screens.open(new Intent(app, ViewImageGallery.class));
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.no_alerts).getVisibility());
    }
}
