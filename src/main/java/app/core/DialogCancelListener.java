package app.core;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {

    public final s_2 fragment;

    public DialogCancelListener(s_2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // The fragment's own t0 is forwarded, not the dialog argument. When t0 is null, nothing
        // happens.
        Dialog dialog2 = fragment.t0;
        if (dialog2 != null) {
            fragment.onCancel(dialog2);
        }
    }
}
