package app.core;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {

    public final DialogFragment fragment;

    public DialogCancelListener(DialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // The fragment's own dialog is forwarded, not the dialog argument. When it is null, nothing
        // happens.
        Dialog fragmentDialog = fragment.getDialog();
        if (fragmentDialog != null) {
            fragment.onCancel(fragmentDialog);
        }
    }
}
