/*
 * Click listener for a SavingAccountAdapter row that holds one SavingType. Mode 0 passes the
 * type's description to the adapter callback's showDescription. Any other mode marks the
 * callback's owning SavingsFragment for special savings, stores this type's id there and opens its
 * phone dialog.
 */
package app.adapters;

import android.app.Dialog;
import android.view.View;

import com.pelrano.pelrano.models.SavingType;
import com.pelrano.pelrano.ui.SavingsFragment;

public final class SavingsClickListener implements View.OnClickListener {
    public final int mode;
    public final SavingAccountAdapter adapter;
    public final SavingType type;

    public SavingsClickListener(SavingAccountAdapter adapter, SavingType type, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        SavingType savingType = this.type;
        switch (mode) {
            case 0:
                this.adapter.callback.showDescription(savingType.getDescription());
                return;
            default:
                SavingsFragment fragment = (SavingsFragment) this.adapter.callback.owner;
                // Both fields are written before the dialog shows, so they hold this type's values
                // while it is open.
                fragment.isSpecialSavings = true;
                fragment.savingTypeId = savingType.getId();
                Dialog dialog = fragment.phoneDialog;
                if (dialog != null) {
                    dialog.show();
                    return;
                } else {
                    // phoneDialog must be set first; otherwise this raises
                    // UninitializedPropertyAccessException.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("phoneDialog");
                    throw null;
                }
        }
    }
}
