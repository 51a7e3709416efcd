package com.norvenor.kaisen.wallpaper.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.norvenor.kaisen.wallpaper.R;

/**
 * Offers Light and Dark; the pick goes to the Listener. The items stand at the index of their
 * mode.
 */
public class DisplayModeDialog extends DialogFragment {

    public static final int LIGHT_MODE = 0;
    public static final int DARK_MODE = 1;
    private final Listener mListener;

    public DisplayModeDialog(Listener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] modes = {getString(R.string.light), getString(R.string.dark)};
        return new AlertDialog.Builder(requireContext()).setItems(modes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Gone before the listener recreates the activity, which can't restore it.
                dismiss();
                mListener.OnDisplayMode(which);
            }
        }).create();
    }

    public interface Listener {
        void OnDisplayMode(int mode);
    }
}
