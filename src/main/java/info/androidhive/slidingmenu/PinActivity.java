package info.androidhive.slidingmenu;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.DataBaseHandler;
import app.ads.Utils;
import app.ui.BaseEngineActivity;

import com.appnextg.applock.R;

import temp.Utility.AppPrompt;
import temp.Utility.AppUtil;
import temp.app.galleryv2.DataHandler;
import temp.app.galleryv2.Lockservice;
import temp.breakin.BreakInCapture;

/**
 * The PIN page, with PasswordActivity's statuses: 2 unlock this app, 3 set a new PIN, 4 lock
 * screen for another app.
 */
public class PinActivity extends BaseEngineActivity {
    /**
     * Stays 2 (unlock this app) when the "key" extra is missing or not a number.
     */
    int status = 2;
    String entered_pin_1;
    int wrong_attempts = 0;
    boolean exit = false;
    DataHandler dataHandler;
    TextView header_text;
    EditText pin_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.v2_loginpin);
        dataHandler = new DataHandler(getApplicationContext());
        try {
            // A missing extra makes parseInt throw. The empty catch keeps the default status.
            status = Integer.parseInt(getIntent().getStringExtra("key"));
        } catch (Exception e) {
        }
        header_text = (TextView) findViewById(R.id.headertext);
        pin_text = (EditText) findViewById(R.id.pin_text);
        TextView forgotaccess = (TextView) findViewById(R.id.forgotaccess_pin);
        Button submit = (Button) findViewById(R.id.submit);
        if (status == 3) {
            header_text.setText(AppPrompt.PIN_ENTER);
            forgotaccess.setVisibility(View.GONE);
        } else {
            header_text.setText(getString(R.string.pindi_enter_yoursecurity));
        }
        forgotaccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(getApplicationContext(), Recovery.class);
                it.putExtra(AppUtil.NAVIGATION_TYPE, AppUtil.TYPE_PIN);
                startActivity(it);
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pin = pin_text.getText().toString();
                // Cleared before the check, so every attempt starts from an empty field whatever
                // the outcome.
                pin_text.setText("");
                if (status == 3) {
                    setPin(pin);
                } else {
                    checkPin(pin);
                }
            }
        });
    }

    /**
     * Two-step entry: the first PIN must be 4 to 6 characters, and the second must equal it. A
     * mismatch drops both and restarts.
     */
    private void setPin(String pin) {
        if (entered_pin_1 == null) {
            // Only the length is checked. The confirming entry needs no check because it must
            // equal this one.
            if (pin.length() < 4 || pin.length() > 6) {
                Toast.makeText(this, AppPrompt.PIN_FAIL, Toast.LENGTH_LONG).show();
                return;
            }
            entered_pin_1 = pin;
            header_text.setText(AppPrompt.RE_ENTER_PIN);
        } else if (!entered_pin_1.equals(pin)) {
            entered_pin_1 = null;
            header_text.setText(AppPrompt.PIN_ENTER);
            Toast.makeText(this, AppPrompt.PIN_FAIL2, Toast.LENGTH_LONG).show();
        } else {
            dataHandler.set_pin(getApplicationContext(), pin);
            // Lock type 0 is what makes PasswordHander open the PIN page for saved-type requests.
            new DataBaseHandler(getApplicationContext()).setLockType(0);
            finish();
            // Uses the application context, so the toast still shows after finish.
            Toast.makeText(getApplicationContext(), "Password reset sucessfully", Toast.LENGTH_LONG).show();
        }
    }

    private void checkPin(String pin) {
        if (!pin.equals(dataHandler.get_pin(getApplicationContext()))) {
            Toast.makeText(this, getString(R.string.pindi_wrongattempt), Toast.LENGTH_LONG).show();
            // The counter belongs to this page instance and never resets. The photo fires when the
            // counter equals the configured count, so at most once per instance.
            BreakInCapture.onWrongAttempt(getApplicationContext(), ++wrong_attempts);
            return;
        }
        // The page closes on any correct PIN; only what follows depends on the status.
        finish();
        if (status == 4) {
            // Marks a proper exit, so onStop does not set password_enable.
            exit = true;
            callBriefFunction();
            new Utils().set_timeout(this, 0l);
        } else {
            // Every status other than 3 and 4 continues into the app.
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (!exit) {
            Lockservice.password_enable = true;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In lock-screen mode back goes home and never returns to the locked app.
        if (keyCode == KeyEvent.KEYCODE_BACK && status == 4) {
            goHome();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
