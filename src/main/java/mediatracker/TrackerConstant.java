package mediatracker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class TrackerConstant {

    /**
     * Decodes images scaled down for a notification.
     */
    public static class ImageUtils {
        private static final int MAX_SIDE = 512;
        private static ImageUtils instant;

        public static ImageUtils getInstant() {
            if (instant == null) {
                instant = new ImageUtils();
            }
            return instant;
        }

        /**
         * Halves the size until both sides fit in MAX_SIDE; null when the file is not an image.
         */
        public Bitmap getCompressedBitmap(String path) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the dimensions and allocates no pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inSampleSize = 1;
            // Example: for 2000x1500 the factor goes 1, 2, 4; at 4 the result is 500x375, so
            // decoding uses 4.
            while (options.outWidth / options.inSampleSize > MAX_SIDE || options.outHeight / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            // Must be reset, or the second decode would also return only bounds and no bitmap.
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeFile(path, options);
        }
    }
}
