/*
 * Shows a title-less dialog whose body is inflated into a ViewStub from a layout chosen by the
 * integer id given to the constructor. MEDIA_DIALOG shows the message with a continue button and
 * an optional cancel button, and passes the tapped button's label to an OnMyDialogResult listener.
 * In APP_EXIT, one button calls Utils.moreApps and the other finishes the host activity, and each
 * then dismisses the dialog. The id, message and cancel flag are fixed at construction and read
 * once in onCreate.
 */
package temp.Utility;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import app.ads.Utils;

import com.appnextg.applock.R;
import com.gc.materialdesign.views.ButtonFlat;

public class CustomView extends Dialog {

    /**
     * Only MEDIA_DIALOG and APP_EXIT are handled by setCustomView. CUSTOM_MENU, RESTORE_DIALOG,
     * LONGCLICK_PROMPT and any other id reach the default case and leave the stub uninflated.
     */
    public static final int CUSTOM_MENU = 1;
    public static final int RESTORE_DIALOG = 2;
    public static final int MEDIA_DIALOG = 3;
    public static final int LONGCLICK_PROMPT = 4;
    public static final int APP_EXIT = 5;
    
    OnMyDialogResult mDialogResult;
	Activity activity;
    private ViewStub viewStub;
    private int viewId;
    private Context context;
    private String msg = "";
    private boolean SetCancelButton = false;

    public CustomView(Context context, int theme, int id, String msg , boolean setCancelButton) {
        super(context, theme);
        // The cast requires the context to be an Activity; any other Context throws
        // ClassCastException here.
        this.activity = (Activity) context;
        this.viewId = id;
        this.context = context;
        this.msg = msg;
        this.SetCancelButton = setCancelButton;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, since Android rejects window feature requests once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_menu);
        viewStub = (ViewStub) findViewById(R.id.view_stub_prompt);
        setCustomView();
    }

    /**
     * Called once from onCreate; a ViewStub can be inflated only once, so the body layout cannot
     * be swapped afterwards.
     */
    private void setCustomView() {
    	 Button ok;
         Button cancel;
        switch (viewId) {
            
            case MEDIA_DIALOG:
                viewStub.setLayoutResource(R.layout.media_dialog);
                viewStub.inflate();
                ok= (Button) findViewById(R.id.button_continue);
            	cancel= (Button) findViewById(R.id.dialog_cancel);
                cancel.setText(cancel.getText()+"");
                TextView msgg1 =(TextView)findViewById(R.id.restore_help_text);
                msgg1.setText(msg);
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mDialogResult != null) {
				                // The listener receives the button's visible label, so it must
				                // compare against that text. The dialog is not dismissed here and
				                // stays open unless the listener closes it.
				                mDialogResult.finish(ok.getText() + "");
				            }
                    }
                });

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mDialogResult != null) {
				                mDialogResult.finish(cancel.getText() + "");
				            }
                    }
                }); 
                
                // With the flag false, the cancel button is removed from the layout with GONE, so
                // only continue can report a result.
                if(!SetCancelButton)
                {
                	cancel.setVisibility(View.GONE);
                }
                
                break;
               
            case APP_EXIT:
                viewStub.setLayoutResource(R.layout.add_app_prompt);
                viewStub.inflate();
                ButtonFlat okay = (ButtonFlat) findViewById(R.id.textView_ok);
                ButtonFlat can = (ButtonFlat) findViewById(R.id.textView_cancel);

                okay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils util=new Utils();
                        util.moreApps(context);
                        CustomView.this.dismiss();
                    }
                });

                can.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Finishes the activity passed as context, then dismisses the dialog.
                        activity.finish();
                        CustomView.this.dismiss();
                    }
                });

                break;

            default:
                break;
        }
    }
    
    /**
     * The listener is read when a button is tapped, so setting it after show() still works; with
     * none set, MEDIA_DIALOG taps do nothing.
     */
    public void setDialogResult(OnMyDialogResult dialogResult){
        mDialogResult = dialogResult;
    }
    
    public interface OnMyDialogResult{
        void finish(String result);
    }


}
