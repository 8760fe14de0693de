/*
 * Lets a user who has forgotten their lock code recover it by answering the stored hint question.
 * onCreate sets up a fullscreen window and may make an AHandler background-launch call. It then
 * shows the saved question from DataBaseHandler and wires the submit button. On submit,
 * check_hint_blank rejects blank input and the answer is compared with the stored one. showPrompt
 * then shows either the stored PIN or the stored pattern, chosen by the "_nav_type" extra, or a
 * wrong-answer message.
 */
package info.androidhive.slidingmenu;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.ads.DataBaseHandler;
import app.ads.Utils;
import app.cyvabex.AHandler;
import app.ui.BaseEngineActivity;

import com.appnextg.applock.R;

import temp.app.galleryv2.DataHandler;

public class Recovery extends BaseEngineActivity {
    Button submit;
    public static int Status = 1;
    DataBaseHandler dataBaseHandler;
    TextView userhint;
    EditText hintqn;

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        WindowManager.LayoutParams wind = getWindow().getAttributes();
            // Sets the brightness on the window attributes object to the shared value kept in
            // Utils.
            wind.screenBrightness = Utils.brihtness_value;

        setContentView(R.layout.recovery);

        try {
            if (getIntent() != null) {
                // getExtras() returns null when the launching intent has no extras; the resulting
                // exception falls to the outer catch, so the screen still loads without the
                // background-launch call.
                boolean _fromMapper = getIntent().getExtras().getBoolean("_fromMapper");
                if (_fromMapper) {
                    try {
                        AHandler aHandler = new AHandler();
                        aHandler.vANG_CallOnBGLaunch(Recovery.this);
                    } catch (Exception e) {
                    }
                }
            }
        } catch (Exception e) {
        }


        userhint = (TextView) findViewById(R.id.hintquest);
        hintqn = (EditText) findViewById(R.id.hintqn);
        final Intent intent = getIntent();
        // Only prints the "from_pattern" extra; nothing else here reads it.
        System.out.println("printing in extra " + intent.getStringExtra("from_pattern"));
        submit = (Button) findViewById(R.id.submit);
        dataBaseHandler = new DataBaseHandler(getApplicationContext());
        // The stored question is read once at creation and shown after a leading space and the
        // localized prefix.
        userhint.setText(" " + getResources().getString(R.string.pindi_your_hint_qn) + dataBaseHandler.getHintqn());
        submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Blank input stops here; check_hint_blank has already put an error on the field.
                if (check_hint_blank(hintqn.getText().toString())) {
                    // Calling equalsIgnoreCase on the literal tolerates a null extra and returns
                    // false, so any launch without "_nav_type" set to "from_pin" recovers the
                    // pattern instead of the PIN.
                    if ("from_pin".equalsIgnoreCase(intent.getStringExtra("_nav_type"))) {
                        // The comparison is exact and case-sensitive with no trimming: a stored
                        // answer "Rex" rejects both "rex" and "Rex ".
                        if (hintqn.getText().toString().equals(dataBaseHandler.getHintans())) {
                            // The PIN comes from DataHandler, a different store from the
                            // DataBaseHandler that holds the hint and the pattern.
                            showPrompt(" " + getResources().getString(R.string.pindi_your_pattern_is) + " " + new DataHandler(getApplicationContext()).get_pin(getApplicationContext()), "Password Recovered");
                        } else {
                            showPrompt("" + getResources().getString(R.string.pindi_wrong_answer), "");
                        }
                    } else {
                        if (hintqn.getText().toString().equals(dataBaseHandler.getHintans())) {
                            showPrompt(" " + getResources().getString(R.string.pindi_your_pattern_is) + " " + new DataBaseHandler(getApplicationContext()).getPattern(), "Password Recovered");
                        } else {
                            showPrompt("" + getResources().getString(R.string.pindi_wrong_answer), "");
                        }
                    }

                }
            }

        });

    }

    /**
     * Returns true only when the text has a non-whitespace character; for "   " trim yields "", so
     * the field shows the please-enter-hint error and the method returns false.
     */
    public boolean check_hint_blank(String qn_text) {

        boolean resutlt_hintqn = false;

        if ((qn_text.trim().equals("")) || (qn_text == null)) {
            resutlt_hintqn = false;
            hintqn.setError("" + getResources().getString(R.string.pindi_please_enter_your_hint));
        } else {
            resutlt_hintqn = true;
        }

        return resutlt_hintqn;

    }

    /**
     * Shows a modal message with the given title and one OK button; OK is attached as the negative
     * button and only cancels the dialog, so the activity stays open.
     */
    public void showPrompt(String msg, String title) {

        AlertDialog pre_dialog = new AlertDialog.Builder(this, R.style.MyAlertDialogStyleNew).setTitle("" + title).setMessage(msg).setNegativeButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int arg1) {
                dialog.cancel();
            }
        }).create();

        pre_dialog.show();
    }

}
