package app.ui.listeners;

import android.view.View;

import alerts.DialogParams;
import app.api.ApiSuspendLambda;
import app.api.CancelListener;
import bindings.CommissionsBinding;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.internal.measurement.b5_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.pelrano.pelrano.ui.OtpFragment;
import concurrency.CoroutineBuilders;
import concurrency.DispatcherRegistry;
import dialogs.AlertBuilder;
import scheduling.DefaultDispatcher;
import scheduling.WorkerDispatcher;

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
                CommissionsBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String otp = String.valueOf(((TextInputEditText) binding.otpInput).getText());
                if (otp.length() == 0) {
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextInputEditText) binding.otpInput).setError("Please enter your otp");
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextInputEditText) binding.otpInput).requestFocus();
                } else if (otp.length() != 6) {
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextInputEditText) binding.otpInput).setError("Please enter a valid otp");
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextInputEditText) binding.otpInput).requestFocus();
                } else if (!otp.equals(String.valueOf(fragment.getOtp2()))) {
                    AlertBuilder builder = new AlertBuilder(fragment.I());
                    DialogParams params = (DialogParams) builder.params;
                    params.title = "Invalid OTP";
                    params.message = "The OTP you entered is invalid. Please try again.";
                    builder.positiveButton("OK", new CancelListener(11));
                    builder.build().show();
                } else {
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((CircularProgressIndicator) binding.progressIndicator).c();
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialButton) binding.confirmButton).setEnabled(false);
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialButton) binding.resendButton).setEnabled(false);
                    androidx.lifecycle.q_2 scope = androidx.lifecycle.o0_2.e(fragment);
                    WorkerDispatcher dispatcher = DispatcherRegistry.defaultDispatcher;
                    DefaultDispatcher defaultDispatcher = DefaultDispatcher.instance;
                    FragmentErrorHandler errorHandler = fragment.ownerDelegate;
                    defaultDispatcher.getClass();
                    CoroutineBuilders.launch(scope, b5_2.m(defaultDispatcher, errorHandler), new FragmentApiCoroutine(fragment, null, 2), 2);
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialButton) binding.resendButton).setOnClickListener(new OtpClickListener(fragment, 1));
                }
                return;
            }
            default: {
                CommissionsBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((CircularProgressIndicator) binding.progressIndicator).c();
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialButton) binding.confirmButton).setEnabled(false);
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialButton) binding.resendButton).setEnabled(false);
                String message = "Your OTP is " + fragment.getOtp2() + ". Please use this to verify your phone number";
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((CircularProgressIndicator) binding.progressIndicator).c();
                androidx.lifecycle.q_2 scope = androidx.lifecycle.o0_2.e(fragment);
                WorkerDispatcher dispatcher = DispatcherRegistry.defaultDispatcher;
                DefaultDispatcher defaultDispatcher = DefaultDispatcher.instance;
                FragmentErrorHandler errorHandler = fragment.ownerDelegate;
                defaultDispatcher.getClass();
                CoroutineBuilders.launch(scope, b5_2.m(defaultDispatcher, errorHandler), new ApiSuspendLambda(fragment, message, null, 11), 2);
                return;
            }
        }
    }
}
