/*
 * Handles a tap on the phone sheet's submit control: it reads the typed phone number, marks the
 * field with an error for anything other than exactly ten digits, and otherwise dismisses the
 * sheet, shows the login fragment's progress indicator, disables its log-in button and starts a
 * MemberSmsContinuation coroutine in the fragment's lifecycle scope.
 */
package app.ui.listeners;

import android.text.TextUtils;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.pelrano.pelrano.ui.LoginFragment;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.adapters.MemberSmsContinuation;

import com.pelrano.pelrano.databinding.FragmentLoginBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelrano.pelrano.databinding.PhoneInputLayoutBinding;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class LoginSubmitClickListener implements View.OnClickListener {
    /**
     * All five fields are set once by the constructor and used only in onClick.
     */
    public final PhoneInputLayoutBinding binding;
    public final String message;
    public final BottomSheetDialog bottomSheet;
    public final LoginFragment fragment;
    public final int otp;

    /**
     * message and otp are kept unchanged and only handed to MemberSmsContinuation. This class
     * never reads them itself.
     */
    public LoginSubmitClickListener(PhoneInputLayoutBinding phoneInputLayoutBinding, BottomSheetDialog phoneSheet, LoginFragment loginFragment, String message, int otp) {
        this.binding = phoneInputLayoutBinding;
        this.bottomSheet = phoneSheet;
        this.fragment = loginFragment;
        this.message = message;
        this.otp = otp;
    }

    @Override
    public final void onClick(View view) {
        TextInputEditText phoneInput = (TextInputEditText) this.binding.phoneInput;
        String phoneNumber = String.valueOf(phoneInput.getText());
        // Only a string of exactly ten characters, all digits, gets past this check; for example
        // "12345" fails on length and "12345-6789" on the dash, and either one returns here with
        // the sheet still open.
        if (phoneNumber.length() == 0 || phoneNumber.length() < 10 || phoneNumber.length() > 10 || !TextUtils.isDigitsOnly(phoneNumber)) {
            phoneInput.setError("Please enter your phone number");
            phoneInput.requestFocus();
            return;
        }
        // The sheet is dismissed only when it is showing, so a sheet that is already closed is
        // left alone.
        if (this.bottomSheet.isShowing()) {
            this.bottomSheet.dismiss();
        }
        LoginFragment loginFragment = this.fragment;
        // The fragment's binding is read twice; if it is null at either point the method throws
        // instead of launching.
        FragmentLoginBinding progressBinding = loginFragment.binding;
        if (progressBinding != null) {
            progressBinding.progress.show();
            FragmentLoginBinding buttonBinding = this.fragment.binding;
            if (buttonBinding != null) {
                // Nothing in this class enables the button again.
                buttonBinding.logIn.setEnabled(false);
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(loginFragment);
                // The phone number is passed as typed. The coroutine runs in the fragment's
                // lifecycle scope with its exceptionHandler in the context.
                BuildersKt.launch(scope, Dispatchers.getDefault().plus(loginFragment.exceptionHandler), CoroutineStart.DEFAULT, new MemberSmsContinuation(loginFragment, phoneNumber, this.message, this.otp, null));
                return;
            }
            // throwUninitializedPropertyAccessException always throws, so the throw null after it
            // never runs.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
