package app.ads;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.appnextg.applock.R;

/**
 * Lists the strings it is given under the key R.string.pindi_string_picker_dialog_title and hands
 * the one picked to its activity.
 */
public class StringPickerDialog extends DialogFragment {

    public interface OnStringPicked {
        void onStringPicked(String value);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The title string doubles as the argument key, so whoever builds this dialog must store
        // the array under that same string. With no arguments at all, this line throws.
        final String[] values = getArguments().getStringArray(getString(R.string.pindi_string_picker_dialog_title));
        return new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.pindi_string_picker_dialog_title))
                .setItems(values, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((OnStringPicked) getActivity()).onStringPicked(values[which]);
                    }
                }).create();
    }
}
