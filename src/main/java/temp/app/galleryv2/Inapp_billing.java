/*
 * Activity that only runs the base onCreate, setting no layout or state.
 */
package temp.app.galleryv2;

import android.app.Activity;
import android.os.Bundle;

public class Inapp_billing extends Activity {
	 @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	    }

}
