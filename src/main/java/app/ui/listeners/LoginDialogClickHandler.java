package app.ui.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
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
    public final int action;

    public LoginDialogClickHandler(LoginFragment loginFragment, int i) {
        this.action = i;
        this.loginFragment = loginFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                if (i != 0) {
                    PhoneInputLayoutBinding phoneInputLayoutBinding = PhoneInputLayoutBinding.inflate(LayoutInflater.from(this.loginFragment.requireContext()));
                    BottomSheetDialog alertDialog = new BottomSheetDialog(this.loginFragment.requireContext());
                    alertDialog.setContentView((RelativeLayout) phoneInputLayoutBinding.root);
                    MaterialButton materialButton = (MaterialButton) phoneInputLayoutBinding.continueButton;
                    materialButton.setText("Continue");
                    TextInputLayout textInputLayout = (TextInputLayout) phoneInputLayoutBinding.phoneLayout;
                    textInputLayout.setHint("Registered Phone Number");
                    MaterialButton materialButton2 = (MaterialButton) phoneInputLayoutBinding.continueButton;
                    // Six-digit one-time code in 100000..999999
                    int random = 100000 + new SecureRandom().nextInt(900000);
                    String message = "Your OTP is " + random + ". Please use this to reset your password";
                    materialButton2.setOnClickListener(new LoginSubmitClickListener(phoneInputLayoutBinding, alertDialog, this.loginFragment, message, random));
                    alertDialog.show();
                    return;
                }

                Dialog dialog = this.loginFragment.forgotPasswordDialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("forgotPasswordDialog");
                    throw null;
                }
                dialog.show();
                return;
            case 1:
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                PhoneInputLayoutBinding phoneInputLayoutBinding2 = PhoneInputLayoutBinding.inflate(LayoutInflater.from(this.loginFragment.requireContext()));
                BottomSheetDialog alertDialog2 = new BottomSheetDialog(this.loginFragment.requireContext());
                alertDialog2.setContentView((RelativeLayout) phoneInputLayoutBinding2.root);
                MaterialButton materialButton3 = (MaterialButton) phoneInputLayoutBinding2.continueButton;
                materialButton3.setOnClickListener(new DependentActionListener(phoneInputLayoutBinding2, alertDialog2, this.loginFragment, 5));
                alertDialog2.show();
                return;
            default:
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                // Six-digit one-time code in 100000..999999
                int random2 = 100000 + new SecureRandom().nextInt(900000);
                String buildMessage = "Your OTP is " + random2 + ". Please use this to verify your phone number";
                FragmentLoginBinding phoneBinding2 = this.loginFragment.binding;
                if (phoneBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((CircularProgressIndicator) phoneBinding2.progress).show();
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this.loginFragment);
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                FragmentErrorHandler errorHandler = this.loginFragment.exceptionHandler;
                BuildersKt.launch(lifecycleScope, ioDispatcher.plus(errorHandler), CoroutineStart.DEFAULT, new ContributionLoaderCoroutine(this.loginFragment, buildMessage, random2, null));
                return;
        }
    }
}
