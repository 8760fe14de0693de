package app;

import android.app.WallpaperManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Replaces Robolectric 4.18.1's WallpaperManager shadow, which cannot load on SDK 35 (it names an
 * SDK 36 class): the wallpaper is a plain colour.
 */
@Implements(WallpaperManager.class)
public class WallpaperShadow {

    @Implementation
    protected Drawable getDrawable() {
        // A new plain colour every call, so callers never get a null wallpaper.
        return new ColorDrawable(Color.DKGRAY);
    }

    @Implementation
    protected Drawable getFastDrawable() {
        // Same plain colour as getDrawable.
        return getDrawable();
    }
}
