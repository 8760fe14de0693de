/*
 * Receives fingerprint results for an Activity screen. startAuth records where the PIN prompt came
 * from and starts authentication, and the system then calls back into this object. A failure runs
 * an optional listener, then swaps the fingerprint icon to an error image and plays a wobble
 * animation. A success closes the Activity and either updates the brief-exit data and notifies the
 * exit callback, or opens MainActivity.
 */
package fingerprint;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import androidx.core.app.ActivityCompat;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import app.ads.DataBaseHandler;

import com.appnextg.applock.R;

import info.androidhive.slidingmenu.MainActivity;

@TargetApi(Build.VERSION_CODES.M)
public class FingerprintHandler extends FingerprintManager.AuthenticationCallback {

    private Context context;
    private DataBaseHandler dataBaseHandler;
    /**
     * Source marker from startAuth; "0" selects the exit path on success.
     */
    private String CURRENT_PIN_FROM;

    FailedCallBack failedCallBack;
    ExitCallback exitCallback;
    CancellationSignal cancellationSignal;


    // Constructor
    public FingerprintHandler(Context mContext) {
        context = mContext;
        dataBaseHandler =new DataBaseHandler(mContext);
    }


    public void startAuth(FingerprintManager manager,
                          FingerprintManager.CryptoObject cryptoObject , String CURRENT_PIN_FROM,ExitCallback callback) {

        // A fresh signal is created on each start.
        cancellationSignal = new CancellationSignal();
        this.CURRENT_PIN_FROM = CURRENT_PIN_FROM;
        // Without the permission the method returns before authenticate and before storing the
        // callback.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) !=
                PackageManager.PERMISSION_GRANTED) {
            return;
        }
        manager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
        exitCallback = callback;

    }


    /**
     * Registers the listener run on each failed attempt; null disables it.
     */
    public void faildAuth(FailedCallBack failedCallBack){

        this.failedCallBack=failedCallBack;
    }


    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {

        update("Fingerprint Authentication error\n" + errString);
    }


    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {

        update("Fingerprint Authentication help\n" + helpString);
    }


    @Override
    public void onAuthenticationFailed() {

        update("Fingerprint Authentication failed.");
        if (failedCallBack != null) {
            failedCallBack.onFailedAuth();
        }
        // Requires context to be an Activity whose layout contains the fingerprint view.
        ImageView iv =(ImageView)((Activity)context).findViewById(R.id.fingerprint);
        iv.setImageResource(R.drawable.error);
        Animation myAnim;

        myAnim = AnimationUtils.loadAnimation((Activity)context, R.anim.wobble);
        myAnim.reset();
        myAnim.setFillAfter(true);
        iv.startAnimation(myAnim);
    }


    @Override
    public void onAuthenticationSucceeded(
            FingerprintManager.AuthenticationResult result) {

        // Requires startAuth to have run, because CURRENT_PIN_FROM is otherwise null; the "0"
        // branch also needs a non-null exitCallback.
        if(CURRENT_PIN_FROM.equalsIgnoreCase("0")){

            ((Activity)context).finish();
            callBriefFunction();
            exitCallback.onSuccessExit();
        }
        else{
            ((Activity)context).finish();
            Intent intent = new Intent(context,MainActivity.class);
            context.startActivity(intent);
        }


    }

    /**
     * Messages only go to standard output; nothing is shown to the user.
     */
    private void update(String e){

        System.out.println("here is the fingerprint data "+e);
    }


    private void callBriefFunction(){

        // A brief exit time of 6 turns the screen status off, a value from 1 to 5 stores now as
        // the last exit time, and 0 or any other value changes nothing.
        if(dataBaseHandler.getBriefExitTime()==6){

            dataBaseHandler.setScreenStatus(false);
        }else if(dataBaseHandler.getBriefExitTime()==5||dataBaseHandler.getBriefExitTime()==4||
                dataBaseHandler.getBriefExitTime()==3||dataBaseHandler.getBriefExitTime()==2||dataBaseHandler.getBriefExitTime()==1){


            dataBaseHandler.setLastExitTime(System.currentTimeMillis());

        }else if(dataBaseHandler.getBriefExitTime()==0){

        }
    }

    /**
     * Replaces any callback stored by startAuth.
     */
    public void setExitListner(ExitCallback l){

        exitCallback = l;
    }

    public interface  ExitCallback{

        public void onSuccessExit();
    }


    public interface FailedCallBack{

        public void onFailedAuth();
    }
}
