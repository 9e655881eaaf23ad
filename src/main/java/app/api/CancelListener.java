package app.api;

import android.content.DialogInterface;

/** The dialogs' "Cancel"/"OK" buttons: they only close the dialog (one class for every kind). */
public final class CancelListener implements DialogInterface.OnClickListener {
    public final int kind;

    public CancelListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
