package fingerprint;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import app.ads.Utils;
import app.ui.BaseEngineActivity;

import com.appnextg.applock.R;

import temp.app.galleryv2.Lockservice;

/**
 * The fingerprint page: FingerprintHandler closes it on a match ("0": as a lock screen, else on to
 * MainActivity) and marks a failed scan.
 */
public class FingerprintActivity extends BaseEngineActivity implements FingerprintHandler.ExitCallback {
    String from;
    /**
     * Turns true only after a fingerprint match; onStop reads it.
     */
    boolean exit = false;
    FingerprintHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.fingerprint);
        from = getIntent().getStringExtra("from");
        handler = new FingerprintHandler(this);
        handler.setExitListner(this);
        handler.startAuth((FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE), null, from, this);
    }

    @Override
    public void onSuccessExit() {
        // Set before anything else, so the onStop that follows the match does not flag a password.
        exit = true;
        new Utils().set_timeout(this, 0l);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Any stop before a match (home, recents, another app) sets Lockservice.password_enable. A
        // matched exit leaves it as it was.
        if (!exit) {
            Lockservice.password_enable = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending authentication, so the page gets no callbacks after it is destroyed.
        handler.cancellationSignal.cancel();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // As a lock screen, back goes home instead of showing the locked app. Returning false
        // skips the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && "0".equals(from)) {
            goHome();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
