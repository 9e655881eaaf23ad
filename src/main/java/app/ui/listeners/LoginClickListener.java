/*
 * Routes clicks on the login screen by action number. 0 submits the forgot-password email, 1
 * submits the login form, 2 navigates to personal details, and any other number asks how the
 * password should be reset. Branches 0 and 1 validate their input first. They then show progress
 * and disable buttons before launching a coroutine in the fragment's lifecycle scope, on
 * Dispatchers.Default with the fragment's exceptionHandler. Each fragment field is read through a
 * check that throws, naming the field, if the fragment has not set it yet.
 */
package app.ui.listeners;

import android.view.View;

import com.pelrano.pelrano.R;
import com.pelrano.pelrano.ui.LoginFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import androidx.lifecycle.LifecycleOwnerKt;
import app.api.ApiSuspendLambda;
import com.pelrano.pelrano.databinding.ForgotPasswordLayoutBinding;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import com.pelrano.pelrano.databinding.FragmentLoginBinding;

public final class LoginClickListener implements View.OnClickListener {
    // Selects which of the fragment's click actions this listener performs
    public final int action;
    /**
     * The fragment whose bindings, dialogs, user object and exceptionHandler the branches read and
     * change.
     */
    public final LoginFragment fragment;

    public LoginClickListener(LoginFragment loginFragment, int action) {
        this.action = action;
        this.fragment = loginFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LoginFragment loginFragment = this.fragment;
        switch (this.action) {
            case 0:
                ForgotPasswordLayoutBinding forgotPasswordBinding = loginFragment.forgotPasswordBinding;
                if (forgotPasswordBinding == null) {
                    // throwUninitializedPropertyAccessException always throws, so the throw null
                    // after it is never reached. The same guard wraps every fragment field read in
                    // this method.
                    Intrinsics.throwUninitializedPropertyAccessException("forgotPasswordBinding");
                    throw null;
                }
                String email = String.valueOf(forgotPasswordBinding.emailEditText.getText());
                // Only emptiness is checked, so any non-empty text is sent as the email, including
                // spaces.
                if (email.length() != 0) {
                    FragmentLoginBinding loginFragmentBinding = loginFragment.binding;
                    if (loginFragmentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    loginFragmentBinding.progress.show();
                    FragmentLoginBinding loginFragmentBinding2 = loginFragment.binding;
                    if (loginFragmentBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // logIn and forgot are both disabled, and the sheet is dismissed, before the
                    // request is launched. Neither button can start a second request meanwhile,
                    // and this class never re-enables them.
                    loginFragmentBinding2.logIn.setEnabled(false);
                    FragmentLoginBinding loginFragmentBinding3 = loginFragment.binding;
                    if (loginFragmentBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    loginFragmentBinding3.forgot.setEnabled(false);
                    BottomSheetDialog progressDialog = loginFragment.forgotPasswordDialog;
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                        // The typed email is passed to ApiSuspendLambda together with the fragment
                        // and the number 8.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(loginFragment), Dispatchers.getDefault().plus(loginFragment.exceptionHandler), CoroutineStart.DEFAULT, new ApiSuspendLambda(loginFragment, email, null, 8));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("forgotPasswordDialog");
                        throw null;
                    }
                }
                ForgotPasswordLayoutBinding forgotPasswordBinding2 = loginFragment.forgotPasswordBinding;
                if (forgotPasswordBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("forgotPasswordBinding");
                    throw null;
                }
                // An empty email keeps the sheet open and puts the error message and focus on its
                // email field.
                forgotPasswordBinding2.emailEditText.setError("Please enter your email");
                ForgotPasswordLayoutBinding forgotPasswordBinding3 = loginFragment.forgotPasswordBinding;
                if (forgotPasswordBinding3 != null) {
                    forgotPasswordBinding3.emailEditText.requestFocus();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("forgotPasswordBinding");
                    throw null;
                }
            case 1:
                FragmentLoginBinding loginFragmentBinding4 = loginFragment.binding;
                if (loginFragmentBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String loginEmail = String.valueOf(loginFragmentBinding4.emailInput.getText());
                FragmentLoginBinding loginFragmentBinding5 = loginFragment.binding;
                if (loginFragmentBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String password = String.valueOf(loginFragmentBinding5.passwordInput.getText());
                // If either field is empty, both layouts receive an error message and no request
                // starts. For example, a filled email with an empty password still shows the email
                // error as well.
                if (loginEmail.length() == 0 || password.length() == 0) {
                    FragmentLoginBinding loginFragmentBinding6 = loginFragment.binding;
                    if (loginFragmentBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    loginFragmentBinding6.emailLayout.setError("Please enter your email");
                    FragmentLoginBinding loginFragmentBinding7 = loginFragment.binding;
                    if (loginFragmentBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    loginFragmentBinding7.passwordLayout.setError("Please enter your password");
                    return;
                }
                // The credentials go onto the fragment's user object before the launch.
                // FragmentApiCoroutine is built from the fragment alone, with no credentials
                // passed to it.
                loginFragment.user.setEmail(loginEmail);
                loginFragment.user.setPassword(password);
                FragmentLoginBinding loginFragmentBinding8 = loginFragment.binding;
                if (loginFragmentBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                loginFragmentBinding8.progress.show();
                FragmentLoginBinding loginFragmentBinding9 = loginFragment.binding;
                if (loginFragmentBinding9 != null) {
                    loginFragmentBinding9.logIn.setEnabled(false);
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(loginFragment), Dispatchers.getDefault().plus(loginFragment.exceptionHandler), CoroutineStart.DEFAULT, new FragmentApiCoroutine(loginFragment, null, 1));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 2:
                // NavController.navigate throws if this action ID is not valid from the current
                // destination.
                NavHostFragment.findNavController(loginFragment).navigate(R.id.action_loginFragment_to_personalDetailsFragment);
                return;
            default:
                MaterialAlertDialogBuilder alertBuilder = new MaterialAlertDialogBuilder(loginFragment.requireContext());
                alertBuilder.setTitle("How do you want to reset your password?");
                // The two items are literal labels. LoginDialogClickHandler receives the fragment
                // and the number 0, and it is called with the tapped position.
                alertBuilder.setItems((CharSequence[]) new String[]{"Email", "SMS"}, new LoginDialogClickHandler(loginFragment, 0));
                alertBuilder.create().show();
                return;
        }
    }
}
