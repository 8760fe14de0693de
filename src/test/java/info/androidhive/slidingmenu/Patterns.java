package info.androidhive.slidingmenu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.appnextg.applock.R;

/**
 * Draws a pattern on PasswordActivity's pattern view by touch, dots numbered 0 to 8.
 */
public class Patterns {

    /**
     * Each dot is read as digit dot+1, e.g. dots 0, 1, 2 and 5 give "1236". An empty dots array
     * fails at dots[-1].
     */
    public static void draw(PasswordActivity activity, int... dots) {
        PasswordActivity.MyPatternView view = (PasswordActivity.MyPatternView)
                ((LinearLayout) activity.findViewById(R.id.login_pt_add)).getChildAt(0);
        // The 1x1 bitmap is only a draw target; its pixels are never read.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < dots.length; i++) {
            touch(view, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, dots[i]);
            // The view is drawn after each touch, as a real frame would be, before the next touch
            // arrives.
            view.draw(canvas);
        }
        // The gesture ends with UP on the last dot.
        touch(view, MotionEvent.ACTION_UP, dots[dots.length - 1]);
    }

    private static void touch(PasswordActivity.MyPatternView view, int action, int dot) {
        // The touch lands at the dot's vertex coordinate offset by vertexWidth and vertexHeight.
        view.onTouchEvent(MotionEvent.obtain(0, 0, action,
                view.vertex_xaxis[dot] + view.vertexWidth, view.vertex_yaxis[dot] + view.vertexHeight, 0));
    }
}
