/*
 * Applies a reset-password ApiResponse to the reset screen as a Runnable: it passes the response
 * message to Toaster, hides the progress indicator and re-enables the logIn button. Kind 0 then
 * navigates to the login destination through the fragment's NavController with an empty Bundle;
 * any other kind stays on the screen.
 */
package app.ui.listeners;

import android.os.Bundle;

import com.pelrano.pelrano.R;
import com.pelrano.pelrano.models.ApiResponse;
import com.pelrano.pelrano.ui.ResetPasswordFragment;

import kotlin.jvm.internal.Intrinsics;
import com.pelrano.pelrano.databinding.FragmentResetPasswordBinding;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import util.Toaster;

public final class ResetPasswordRunnable implements Runnable {
    /**
     * 0 chooses the branch that also navigates; every other value only restores the form.
     */
    public final int kind;
    public final ResetPasswordFragment fragment;
    public final ApiResponse response;

    public ResetPasswordRunnable(ResetPasswordFragment resetPasswordFragment, ApiResponse apiResponse, int kind) {
        this.kind = kind;
        this.fragment = resetPasswordFragment;
        this.response = apiResponse;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        ApiResponse apiResponse = this.response;
        ResetPasswordFragment resetPasswordFragment = this.fragment;
        switch (kind) {
            case 0:
                Toaster.show(resetPasswordFragment.requireActivity(), apiResponse.getMessage());
                // The binding is read twice, and an unassigned binding throws
                // UninitializedPropertyAccessException after the message has already gone to
                // Toaster.
                FragmentResetPasswordBinding resetPasswordBinding = resetPasswordFragment.binding;
                if (resetPasswordBinding != null) {
                    resetPasswordBinding.progress.hide();
                    FragmentResetPasswordBinding resetPasswordBinding2 = resetPasswordFragment.binding;
                    if (resetPasswordBinding2 != null) {
                        resetPasswordBinding2.logIn.setEnabled(true);
                        // Navigation comes after the button is re-enabled; findNavController
                        // throws IllegalStateException if the fragment is not inside a navigation
                        // host.
                        NavController navController = NavHostFragment.findNavController(resetPasswordFragment);
                        Bundle bundle = new Bundle();
                        navController.navigate(R.id.action_resetPasswordFragment_to_loginFragment, bundle);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                // Same steps as kind 0 without navigation; success is never checked here, so the
                // message is passed on whatever the outcome.
                Toaster.show(resetPasswordFragment.requireActivity(), apiResponse.getMessage());
                FragmentResetPasswordBinding resetPasswordBinding3 = resetPasswordFragment.binding;
                if (resetPasswordBinding3 != null) {
                    resetPasswordBinding3.progress.hide();
                    FragmentResetPasswordBinding resetPasswordBinding4 = resetPasswordFragment.binding;
                    if (resetPasswordBinding4 != null) {
                        resetPasswordBinding4.logIn.setEnabled(true);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
