package temp.Utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import app.Screens;
import app.ads.BannerExample;

import com.appnextg.applock.R;

import info.androidhive.slidingmenu.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SmallScreensTest {

    @Test
    public void interstitialScreenHidesItsSpinner() {
        BannerExample banner = Robolectric.buildActivity(BannerExample.class).setup().get();
        // After setup the interstitial screen's spinner is hidden.
        assertEquals(View.GONE, banner.findViewById(R.id.progressBarCircularIndetermininate).getVisibility());
    }

    @Test
    public void backOnMainAsksMoreAppsOrExit() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Back shows the exit dialog: OK opens the developer's store page and keeps the activity,
        // and cancel finishes it.
        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.textView_ok).performClick();
        assertEquals(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"), Screens.next().getData());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.textView_cancel).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void mediaDialogShowsItsMessageAndReportsTheButton() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CustomView dialog = new CustomView(main, R.style.Dialog, CustomView.MEDIA_DIALOG, "Delete 3 photos?", true);
        // The result is held in a one-element array because the anonymous listener can only
        // capture a final local.
        final String[] pressed = new String[1];
        dialog.setDialogResult(new CustomView.OnMyDialogResult() {
            @Override
            public void finish(String result) {
                pressed[0] = result;
            }
        });
        dialog.show();
        assertEquals("Delete 3 photos?", ((TextView) dialog.findViewById(R.id.restore_help_text)).getText().toString());
        dialog.findViewById(R.id.dialog_cancel).performClick();
        // Each button reports its own result: "Cancel" for dialog_cancel, "OK" for
        // button_continue.
        assertEquals("Cancel", pressed[0]);
        dialog.findViewById(R.id.button_continue).performClick();
        assertEquals("OK", pressed[0]);
    }
}
