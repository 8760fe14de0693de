/*
 * Collects or edits the hint question and answer used later for lock-code recovery. onCreate reads
 * the "key" extra into the static Status. A value of 1 means first-time setup, after which saving
 * opens MainActivity; 2 means editing, which pre-fills both fields from DataBaseHandler. The
 * submit handler checks lengths, stores both values and closes the screen.
 */
package info.androidhive.slidingmenu;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import app.ads.DataBaseHandler;
import app.ui.BaseEngineActivity;

import com.appnextg.applock.R;

public class SetHint extends BaseEngineActivity {
    Button skip, submit;
    public static int Status = 1;
    DataBaseHandler dataBaseHandler;
    EditText hintqn, hintans;
    ImageView linehint;

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.hint);

        skip = (Button) findViewById(R.id.skip);
        linehint = (ImageView) findViewById(R.id.linehint);
        hintqn = (EditText) findViewById(R.id.hintqn);
        hintans = (EditText) findViewById(R.id.hintans);
        submit = (Button) findViewById(R.id.submit);
        dataBaseHandler = new DataBaseHandler(getApplicationContext());
        try {
            // Status is static, so if the extra is missing or not an integer the exception is
            // swallowed and the value left by an earlier launch stays in force rather than going
            // back to 1.
            Status = Integer.parseInt(getIntent().getExtras().getString("key").toString());

        } catch (Exception e) {
        }
        System.out.println("Current inttent   " + Status);
        // Edit mode hides the linehint image and pre-fills the stored question and answer so the
        // user can change them in place.
        if (Status == 2) {
            linehint.setVisibility(View.GONE);
            hintqn.setText(dataBaseHandler.getHintqn());
            hintans.setText(dataBaseHandler.getHintans());
            submit.setText("" + getResources().getString(R.string.pindi_done));
        }

        submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Each field needs at least three characters with no trimming: "ab" is rejected
                // with a toast, while "abc" or three spaces are accepted.
                if (hintqn.getText().toString().length() > 2 && hintans.getText().toString().length() > 2) {
                    submit.setBackgroundColor(getResources().getColor(app.pnd.cyvabex.R.color.grey));
                    dataBaseHandler.setHintqn(hintqn.getText().toString());
                    dataBaseHandler.setHintans(hintans.getText().toString());
                    // The screen closes after every successful save; only first-time setup (Status
                    // 1) goes on to MainActivity, and edit mode just closes.
                    finish();
                    if (Status == 1) {
                        Intent it = new Intent(getApplicationContext(), MainActivity.class);
                        startActivity(it);
                    }

                } else {
                    Toast.makeText(SetHint.this, "Please Enter Hint Question & Answer", Toast.LENGTH_SHORT).show();
                }
            }

        });
    }

    /**
     * Checks the question first and the answer only when the question is non-blank, so at most one
     * field shows an error at a time; returns true only when both hold non-whitespace text.
     */
    public boolean check_hint_blank(String qn_text, String ans_text) {

        boolean resutlt_hintqn = false;

        if ((qn_text.trim().equals("")) || (qn_text == null)) {
            hintqn.setError("" + getResources().getString(R.string.pindi_hintquestcannot));
        } else {
            if ((ans_text.trim().equals("")) || (ans_text == null)) {
                hintans.setError("" + getResources().getString(R.string.pindi_hintanswercannot));
            } else {
                resutlt_hintqn = true;
            }
        }
        return resutlt_hintqn;
    }

    /**
     * Shows a dialog titled with the Note string and an OK button that only dismisses it.
     */
    public void showPrompt(String msg) {
        AlertDialog prompt = new AlertDialog.Builder(SetHint.this).create();
        prompt.setTitle("" + getResources().getString(R.string.pindi_Note));
        prompt.setMessage(msg);
        prompt.setButton("" + getResources().getString(R.string.pindi_ok), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dia, int arg1) {
                dia.dismiss();
            }
        });
        prompt.show();

    }

}
