/*
 * Runnable that returns the OTP screen to its idle state after a request. It hides the progress
 * indicator and re-enables the logIn and resend buttons, reversing what OtpClickListener does
 * before it launches work. Action 0 first shows a toast saying the phone number could not be
 * verified; every other action restores the UI without a message.
 */
package app.ui.listeners;

import com.pelrano.pelrano.databinding.FragmentOtpBinding;
import kotlin.jvm.internal.Intrinsics;
import com.pelrano.pelrano.ui.OtpFragment;
import util.Toaster;

public final class OtpErrorRunnable implements Runnable {

    // 0 also shows the verification failure toast
    public final int action;
    public final OtpFragment fragment;

    public OtpErrorRunnable(OtpFragment otpFragment, int action) {
        this.action = action;
        this.fragment = otpFragment;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached, and the UI reset below is then skipped as well.
                Toaster.show(fragment.requireActivity(), "Could not verify phone number.Please try again");
                FragmentOtpBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Each step re-reads the binding. If the binding is unset at any point, the throw
                // ends run and the later steps do not happen.
                binding.progress.hide();
                binding = fragment.binding;
                if (binding != null) {
                    binding.logIn.setEnabled(true);
                    binding = fragment.binding;
                    if (binding != null) {
                        binding.resend.setEnabled(true);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            default:
                // This is the same reset as action 0, without the toast.
                FragmentOtpBinding binding = fragment.binding;
                if (binding != null) {
                    binding.progress.hide();
                    binding = fragment.binding;
                    if (binding != null) {
                        binding.logIn.setEnabled(true);
                        binding = fragment.binding;
                        if (binding != null) {
                            binding.resend.setEnabled(true);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
