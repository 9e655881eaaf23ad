/*
 * Applies the outcome of a login-screen request to the LoginFragment, with kind choosing one of
 * six reactions to the stored ApiResponse. Every path hides the progress indicator and re-enables
 * the log-in button so the user can try again. Kinds 0 and 1 then open a dialog whose buttons hand
 * control to LoginDialogClickHandler or CancelListener, and the other paths show the response
 * message as a toast. Kinds 3 and 4 also re-enable the forgot button, and kind 3 closes
 * forgotPasswordDialog. Because run touches views and shows dialogs, which Android allows only on
 * the main thread, it has to run there.
 */
package app.ui.listeners;

import com.pelrano.pelrano.models.ApiResponse;
import com.pelrano.pelrano.models.User;
import com.pelrano.pelrano.ui.LoginFragment;

import app.api.CancelListener;
import util.Toaster;
import com.pelrano.pelrano.databinding.FragmentLoginBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class LoginResultRunnable implements Runnable {
    /**
     * Selects the branch in run. Values 0 to 4 each have their own case, and any other value takes
     * the default toast-and-reset path.
     */
    public final int kind;
    /**
     * Read only inside run. Kind 0 uses getUser, and every other branch uses getMessage.
     */
    public final ApiResponse response;
    public final LoginFragment fragment;

    public LoginResultRunnable(LoginFragment loginFragment, ApiResponse apiResponse, int kind) {
        this.kind = kind;
        this.fragment = loginFragment;
        this.response = apiResponse;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Kind 0 needs a user in the response. checkNotNull throws NullPointerException
                // when getUser returns null, before any UI change, so in that case the progress
                // indicator is never hidden.
                LoginFragment loginFragment = this.fragment;
                User user = this.response.getUser();
                kotlin.jvm.internal.Intrinsics.checkNotNull(user);
                // The user is stored on the fragment before the dialog is built, so it is already
                // set when either dialog button is pressed.
                loginFragment.user = user;
                // Each binding read throws UninitializedPropertyAccessException if the fragment's
                // binding is not set yet, so this runnable must not run before the fragment's view
                // exists.
                FragmentLoginBinding loginFragmentBinding = loginFragment.binding;
                if (loginFragmentBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                loginFragmentBinding.progress.hide();
                FragmentLoginBinding loginFragmentBinding2 = loginFragment.binding;
                if (loginFragmentBinding2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                loginFragmentBinding2.logIn.setEnabled(true);
                MaterialAlertDialogBuilder alertBuilder = new MaterialAlertDialogBuilder(loginFragment.requireContext());
                alertBuilder.setTitle("Phone number not verified");
                alertBuilder.setMessage("You need to verify your phone number before logging in." + "If problem persists, update the app");
                // The positive button goes to LoginDialogClickHandler with argument 2 and the
                // negative button to CancelListener with argument 4. Both handlers are created
                // fresh for this dialog.
                alertBuilder.setPositiveButton("Verify Now", new LoginDialogClickHandler(loginFragment, 2));
                CancelListener cancelListener = new CancelListener(4);
                alertBuilder.setNegativeButton("Log In With Email", cancelListener);
                alertBuilder.create().show();
                return;
            case 1:
                LoginFragment loginFragment2 = this.fragment;
                FragmentLoginBinding loginFragmentBinding3 = loginFragment2.binding;
                if (loginFragmentBinding3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                loginFragmentBinding3.progress.hide();
                FragmentLoginBinding loginFragmentBinding4 = loginFragment2.binding;
                if (loginFragmentBinding4 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                loginFragmentBinding4.logIn.setEnabled(true);
                // The server's message becomes the dialog body exactly as returned.
                String message = this.response.getMessage();
                MaterialAlertDialogBuilder alertBuilder2 = new MaterialAlertDialogBuilder(loginFragment2.requireContext());
                alertBuilder2.setTitle("Payment Required");
                alertBuilder2.setMessage(message);
                // Pay Now goes to LoginDialogClickHandler with argument 1 and Cancel goes to
                // CancelListener with argument 3, a different pair from kind 0's.
                alertBuilder2.setPositiveButton("Pay Now", new LoginDialogClickHandler(loginFragment2, 1));
                CancelListener cancelListener2 = new CancelListener(3);
                alertBuilder2.setNegativeButton("Cancel", cancelListener2);
                alertBuilder2.create().show();
                return;
            case 2:
                LoginFragment loginFragment3 = this.fragment;
                FragmentLoginBinding loginFragmentBinding5 = loginFragment3.binding;
                if (loginFragmentBinding5 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                loginFragmentBinding5.progress.hide();
                FragmentLoginBinding loginFragmentBinding6 = loginFragment3.binding;
                if (loginFragmentBinding6 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                loginFragmentBinding6.logIn.setEnabled(true);
                // Kind 2 resets the form before showing the toast, while kinds 3, 4 and the
                // default show the toast first.
                Toaster.show(loginFragment3.requireActivity(), this.response.getMessage());
                return;
            case 3:
                LoginFragment loginFragment4 = this.fragment;
                // Because the toast comes first, it still appears if the forgotPasswordDialog or
                // binding checks below throw.
                Toaster.show(loginFragment4.requireActivity(), this.response.getMessage());
                com.google.android.material.bottomsheet.BottomSheetDialog progressDialog = loginFragment4.forgotPasswordDialog;
                if (progressDialog == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("forgotPasswordDialog");
                    throw null;
                }
                // Kind 3 is the only branch that closes forgotPasswordDialog, and it calls dismiss
                // without checking isShowing.
                progressDialog.dismiss();
                FragmentLoginBinding loginFragmentBinding7 = loginFragment4.binding;
                if (loginFragmentBinding7 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                loginFragmentBinding7.progress.hide();
                FragmentLoginBinding loginFragmentBinding8 = loginFragment4.binding;
                if (loginFragmentBinding8 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                loginFragmentBinding8.logIn.setEnabled(true);
                FragmentLoginBinding loginFragmentBinding9 = loginFragment4.binding;
                if (loginFragmentBinding9 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Kinds 3 and 4 are the only branches that re-enable forgot, so after them both
                // the login and forgot requests can be tried again.
                loginFragmentBinding9.forgot.setEnabled(true);
                return;
            case 4:
                LoginFragment loginFragment5 = this.fragment;
                Toaster.show(loginFragment5.requireActivity(), this.response.getMessage());
                FragmentLoginBinding loginFragmentBinding10 = loginFragment5.binding;
                if (loginFragmentBinding10 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                loginFragmentBinding10.progress.hide();
                FragmentLoginBinding loginFragmentBinding11 = loginFragment5.binding;
                if (loginFragmentBinding11 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                loginFragmentBinding11.logIn.setEnabled(true);
                FragmentLoginBinding loginFragmentBinding12 = loginFragment5.binding;
                if (loginFragmentBinding12 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                loginFragmentBinding12.forgot.setEnabled(true);
                return;
            default:
                // Any kind below 0 or above 4 ends up here: a toast, then the progress and logIn
                // reset, with the forgot button left as it is.
                LoginFragment loginFragment6 = this.fragment;
                Toaster.show(loginFragment6.requireActivity(), this.response.getMessage());
                FragmentLoginBinding loginFragmentBinding13 = loginFragment6.binding;
                if (loginFragmentBinding13 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                loginFragmentBinding13.progress.hide();
                FragmentLoginBinding loginFragmentBinding14 = loginFragment6.binding;
                if (loginFragmentBinding14 != null) {
                    loginFragmentBinding14.logIn.setEnabled(true);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
