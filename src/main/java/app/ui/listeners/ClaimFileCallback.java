/*
 * Handles the result of a permission request for the claim screen, as a Kotlin function of one
 * argument. Mode 0 opens the system picker for an openable PDF through the fragment's picker
 * launcher, and any other mode shows a "Permission Denied" toast.
 */
package app.ui.listeners;

import android.content.Intent;

import com.pelrano.pelrano.ui.NewClaimFragment;

import util.Toaster;

public final class ClaimFileCallback implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public final NewClaimFragment fragment;

    public ClaimFileCallback(NewClaimFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object permission) {
        switch (mode) {
            case 0:
                String it = (String) permission;
                // Kotlin's parameter check throws if the argument is null, so neither the picker
                // nor the toast runs for a null argument.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");

                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("application/pdf");
                this.fragment.filePickerLauncher.launch(intent);
                break;
            default:
                it = (String) permission;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                Toaster.show(this.fragment.requireActivity(), "Permission Denied");
        }
        return kotlin.Unit.INSTANCE;
    }

}
