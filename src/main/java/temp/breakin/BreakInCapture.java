package temp.breakin;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import temp.app.galleryv2.DataHandler;

/**
 * Takes a front-camera photo of whoever gets a lock page wrong too often, when the break-in alert
 * is on. The lock pages call it on every wrong attempt.
 */
public class BreakInCapture {

    /**
     * @param attempts wrong attempts so far on this lock page; the photo is taken when they reach
     *                 the break-in alert count
     */
    public static void onWrongAttempt(final Context context, int attempts) {
        final DataHandler dataHandler = new DataHandler(context);
        // Only an exact match fires. Attempts past the count take no further photo for the same
        // counter.
        if (!dataHandler.getBreakInAlert(context) || attempts != dataHandler.getBreakInAlertCount(context)) {
            return;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Only the first front camera is used. After it the method returns even if opening failed,
        // so no other camera is tried.
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                try {
                    Camera camera = Camera.open(id);
                    // The legacy Camera API needs a preview target before takePicture. An
                    // off-screen texture provides one without any view.
                    camera.setPreviewTexture(new SurfaceTexture(0));
                    camera.startPreview();
                    final PhotoHandler photoHandler = new PhotoHandler(context, true);
                    camera.takePicture(null, null, new Camera.PictureCallback() {
                        @Override
                        public void onPictureTaken(byte[] data, Camera camera) {
                            photoHandler.onPictureTaken(data, camera);
                            // Released only after the photo is handed on. Releasing earlier would
                            // end the capture.
                            camera.release();
                            // Flagged only once a photo has actually been taken.
                            dataHandler.set_is_Break_in(context, true);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}
