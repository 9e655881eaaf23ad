package runnables;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.listeners.LoginToOtpAction;
import app.ui.listeners.ResetPasswordFragmentArgs;

import com.pelrano.pelrano.R;
import com.pelrano.pelrano.ui.LoginFragment;

/**
 * Posted with runOnUiThread once a code was sent by SMS from the log-in screen. Kind 0: the
 * password-reset code went to phone, so the reset screen opens with phone and code. Kind 1: the
 * verification code went to the user's phone, so the OTP screen opens with the user and code.
 */
public final class LoginResultRunnable implements Runnable {
    public final LoginFragment fragment;
    public final int otp;
    public final String phone;
    public final int kind;

    public LoginResultRunnable(LoginFragment fragment, int otp, String phone, int kind) {
        this.fragment = fragment;
        this.otp = otp;
        this.phone = phone;
        this.kind = kind;
    }

    public LoginResultRunnable(LoginFragment fragment, int otp, int kind) {
        this(fragment, otp, null, kind);
    }

    @Override
    public final void run() {
        this.fragment.binding.progress.hide();
        this.fragment.binding.logIn.setEnabled(true);
        NavController navController = NavHostFragment.findNavController(this.fragment);
        if (this.kind == 0) {
            navController.navigate(R.id.action_loginFragment_to_resetPasswordFragment, new ResetPasswordFragmentArgs(this.phone, this.otp).toBundle());
        } else {
            navController.navigate(new LoginToOtpAction(this.fragment.user, this.otp));
        }
    }
}
