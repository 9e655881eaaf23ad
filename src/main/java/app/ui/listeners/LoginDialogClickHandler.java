/*
 * Handles clicks from the login screen's dialogs, and the constructor's action number picks one of
 * three flows that all act on the same LoginFragment. Action 0 either reshows the fragment's
 * forgot-password dialog or opens a phone-entry bottom sheet whose continue button carries a fresh
 * reset code. Action 1 opens a phone-entry sheet handled by DependentActionListener. Every other
 * action builds a verification code and starts ContributionLoaderCoroutine with it on a background
 * coroutine. Each flow dismisses the clicked dialog before showing anything new, and reads
 * fragment fields that must already be set.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.pelrano.pelrano.ui.LoginFragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import com.pelrano.pelrano.databinding.FragmentLoginBinding;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelrano.pelrano.databinding.PhoneInputLayoutBinding;
import kotlin.jvm.internal.Intrinsics;

import java.security.SecureRandom;

public final class LoginDialogClickHandler implements DialogInterface.OnClickListener {
    public final LoginFragment loginFragment;
    /**
     * Selects the flow in onClick: 0, 1, or any other value for the default flow.
     */
    public final int action;

    public LoginDialogClickHandler(LoginFragment loginFragment, int action) {
        this.action = action;
        this.loginFragment = loginFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The which argument only affects action 0; the other flows ignore it.
        switch (this.action) {
            case 0:
                // A null dialogInterface only skips the dismissal; the flow still runs.
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                // An index of 0 reshows the forgot-password dialog; any other value, including
                // Android's button constants such as BUTTON_POSITIVE (-1), opens the phone sheet.
                if (which != 0) {
                    // Each click inflates a fresh binding and sheet, so nothing typed in an
                    // earlier sheet carries over.
                    PhoneInputLayoutBinding phoneInputLayoutBinding = PhoneInputLayoutBinding.inflate(LayoutInflater.from(this.loginFragment.requireContext()));
                    BottomSheetDialog phoneDialog = new BottomSheetDialog(this.loginFragment.requireContext());
                    phoneDialog.setContentView((RelativeLayout) phoneInputLayoutBinding.root);
                    MaterialButton continueButton = (MaterialButton) phoneInputLayoutBinding.continueButton;
                    continueButton.setText("Continue");
                    TextInputLayout phoneLayout = (TextInputLayout) phoneInputLayoutBinding.phoneLayout;
                    phoneLayout.setHint("Registered Phone Number");
                    MaterialButton continueButton2 = (MaterialButton) phoneInputLayoutBinding.continueButton;
                    // Six-digit one-time code in 100000..999999
                    int otp = 100000 + new SecureRandom().nextInt(900000);
                    // For example, otp 123456 gives "Your OTP is 123456. Please use this to reset
                    // your password".
                    String message = "Your OTP is " + otp + ". Please use this to reset your password";
                    // The listener receives the binding, sheet, fragment, message and code
                    // together, and the number inside message always equals otp.
                    continueButton2.setOnClickListener(new LoginSubmitClickListener(phoneInputLayoutBinding, phoneDialog, this.loginFragment, message, otp));
                    phoneDialog.show();
                    return;
                }

                // Reading this Kotlin lateinit field before it is set makes the Kotlin runtime
                // throw UninitializedPropertyAccessException naming the field.
                Dialog forgotPasswordDialog = this.loginFragment.forgotPasswordDialog;
                if (forgotPasswordDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("forgotPasswordDialog");
                    throw null;
                }
                forgotPasswordDialog.show();
                return;
            case 1:
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                // Same sheet as in action 0, but without setting button text or hint, so the
                // layout's own values show.
                PhoneInputLayoutBinding phoneInputLayoutBinding2 = PhoneInputLayoutBinding.inflate(LayoutInflater.from(this.loginFragment.requireContext()));
                BottomSheetDialog phoneDialog2 = new BottomSheetDialog(this.loginFragment.requireContext());
                phoneDialog2.setContentView((RelativeLayout) phoneInputLayoutBinding2.root);
                MaterialButton continueButton3 = (MaterialButton) phoneInputLayoutBinding2.continueButton;
                // Action 5 selects DependentActionListener's behaviour; everything after the tap
                // on continue is left to it.
                continueButton3.setOnClickListener(new DependentActionListener(phoneInputLayoutBinding2, phoneDialog2, this.loginFragment, 5));
                phoneDialog2.show();
                return;
            default:
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                // Six-digit one-time code in 100000..999999
                int otp2 = 100000 + new SecureRandom().nextInt(900000);
                // Same code scheme as the reset flow, with a message about verifying the phone
                // number.
                String message2 = "Your OTP is " + otp2 + ". Please use this to verify your phone number";
                FragmentLoginBinding loginBinding = this.loginFragment.binding;
                if (loginBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Progress is shown on the calling thread before the coroutine is launched.
                loginBinding.progress.show();
                // lifecycleScope ties the job to the fragment's lifecycle and cancels it when that
                // lifecycle is destroyed.
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this.loginFragment);
                CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                FragmentErrorHandler errorHandler = this.loginFragment.exceptionHandler;
                // The work runs on the IO dispatcher with the fragment's exceptionHandler added to
                // the coroutine context, and CoroutineStart.DEFAULT schedules it at once.
                BuildersKt.launch(lifecycleScope, ioDispatcher.plus(errorHandler), CoroutineStart.DEFAULT, new ContributionLoaderCoroutine(this.loginFragment, message2, otp2, null));
                return;
        }
    }
}
