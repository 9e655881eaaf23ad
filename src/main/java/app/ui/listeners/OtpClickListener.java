/*
 * Click handler for the OTP screen, with two roles set by action. Action 0 checks the code typed
 * into emailInput against the fragment's expected OTP; any other value resends that OTP in a
 * message. Both paths that start work first show the progress indicator and disable the logIn and
 * resend buttons. They then launch a coroutine in the fragment's lifecycle scope on the default
 * dispatcher, with the fragment's errorHandler added to the context. Each binding access re-reads
 * fragment.binding and throws UninitializedPropertyAccessException if it is unset.
 */
package app.ui.listeners;

import android.view.View;

import app.api.ApiSuspendLambda;
import app.api.CancelListener;
import com.pelrano.pelrano.databinding.FragmentOtpBinding;
import kotlin.jvm.internal.Intrinsics;
import com.pelrano.pelrano.ui.OtpFragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class OtpClickListener implements View.OnClickListener {

    // 0 verifies the entered OTP, any other value resends it
    public final int action;
    public final OtpFragment fragment;

    public OtpClickListener(OtpFragment otpFragment, int action) {
        this.action = action;
        this.fragment = otpFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                FragmentOtpBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // String.valueOf turns a null text into the string "null". That has four
                // characters, so it is reported as an invalid OTP rather than an empty one.
                String otp = String.valueOf(binding.emailInput.getText());
                // Checks run in order: empty, then length, then value. Only the first failing
                // check reports, so the user sees one error per click.
                if (otp.length() == 0) {
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.emailInput.setError("Please enter your otp");
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.emailInput.requestFocus();
                } else if (otp.length() != 6) {
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.emailInput.setError("Please enter a valid otp");
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.emailInput.requestFocus();
                } else if (!otp.equals(String.valueOf(fragment.getOtp()))) {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext());
                    builder.setTitle("Invalid OTP");
                    builder.setMessage("The OTP you entered is invalid. Please try again.");
                    // The dialog only informs the user; the progress indicator and buttons are
                    // left alone because nothing has been started yet.
                    builder.setPositiveButton("OK", new CancelListener(11));
                    builder.create().show();
                } else {
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.progress.show();
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Disabling both buttons before the launch stops a second verify or resend
                    // from starting while this request runs.
                    binding.logIn.setEnabled(false);
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.resend.setEnabled(false);
                    // lifecycleScope cancels the coroutine when the fragment's lifecycle is
                    // destroyed. The launched block runs on the default dispatcher, off the main
                    // thread.
                    LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(fragment);
                    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                    FragmentErrorHandler errorHandler = fragment.errorHandler;
                    BuildersKt.launch(scope, defaultDispatcher.plus(errorHandler), CoroutineStart.DEFAULT, new FragmentApiCoroutine(fragment, null, 2));
                }
                return;
            }
            default: {
                FragmentOtpBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.progress.show();
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.logIn.setEnabled(false);
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.resend.setEnabled(false);
                // The message carries the expected OTP itself. For example, an OTP of 483920 gives
                // "Your OTP is 483920. Please use this to verify your phone number".
                String message = "Your OTP is " + fragment.getOtp() + ". Please use this to verify your phone number";
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.progress.show();
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(fragment);
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                FragmentErrorHandler errorHandler = fragment.errorHandler;
                BuildersKt.launch(scope, defaultDispatcher.plus(errorHandler), CoroutineStart.DEFAULT, new ApiSuspendLambda(fragment, message, null, 11));
                return;
            }
        }
    }
}
