package app.ui.listeners;

import android.view.View;

import com.google.android.gms.internal.measurement.b5_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.pelrano.pelrano.R;
import com.pelrano.pelrano.ui.LoginFragment;

import alerts.AlertBuilder;
import androidx.lifecycle.o0_2;
import app.api.ApiSuspendLambda;
import bindings.BottomNavigationWithRecyclerBinding;
import coroutines.CoroutineBuilders;
import dialogs.AlertParams;
import dialogs.ProgressDialog;
import repository.MemberRepository;
import routing.NavigationDispatcher;
import kotlin.jvm.internal.Intrinsics;
import scheduling.DefaultDispatcher;
import screens.LoginFragmentBinding;

/**
 * Handles several click actions of LoginFragment in one listener; the action value chosen at
 * construction picks the branch.
 */
public final class LoginClickListener implements View.OnClickListener {
    // Selects which of the fragment's click actions this listener performs
    public final int action;
    public final LoginFragment fragment;

    public LoginClickListener(LoginFragment loginFragment, int i) {
        this.action = i;
        this.fragment = loginFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i2 = this.action;
        LoginFragment loginFragment = this.fragment;
        // Action 0 sends the forgot-password email, 1 logs in, 2 goes to personal details, and any
        // other value asks how to reset the password.
        switch (i2) {
            case 0:
                BottomNavigationWithRecyclerBinding bottomNavigationWithRecyclerBinding = loginFragment.forgotPasswordBinding;
                if (bottomNavigationWithRecyclerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("forgotPasswordBinding");
                    throw null;
                }
                String valueOf = String.valueOf(((TextInputEditText) bottomNavigationWithRecyclerBinding.emailInput).getText());
                // Only emptiness is checked here; any non-empty text, including spaces, is sent as
                // the email.
                if (valueOf.length() != 0) {
                    LoginFragmentBinding loginFragmentBinding = loginFragment.binding;
                    if (loginFragmentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((CircularProgressIndicator) loginFragmentBinding.progressIndicator).c();
                    LoginFragmentBinding loginFragmentBinding2 = loginFragment.binding;
                    if (loginFragmentBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialButton) loginFragmentBinding2.loginButton).setEnabled(false);
                    LoginFragmentBinding loginFragmentBinding3 = loginFragment.binding;
                    if (loginFragmentBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialTextView) loginFragmentBinding3.forgotPasswordButton).setEnabled(false);
                    ProgressDialog progressDialog = loginFragment.forgotPasswordDialog;
                    if (progressDialog != null) {
                        // The sheet closes before the request is launched. The email string itself
                        // is handed to the coroutine.
                        progressDialog.dismiss();
                        CoroutineBuilders.launch(o0_2.e(loginFragment), b5_2.m(DefaultDispatcher.INSTANCE, loginFragment.exceptionHandler), new ApiSuspendLambda(loginFragment, valueOf, null, 8), 2);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("forgotPasswordDialog");
                        throw null;
                    }
                }
                BottomNavigationWithRecyclerBinding bottomNavigationWithRecyclerBinding2 = loginFragment.forgotPasswordBinding;
                if (bottomNavigationWithRecyclerBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("forgotPasswordBinding");
                    throw null;
                }
                ((TextInputEditText) bottomNavigationWithRecyclerBinding2.emailInput).setError("Please enter your email");
                BottomNavigationWithRecyclerBinding bottomNavigationWithRecyclerBinding3 = loginFragment.forgotPasswordBinding;
                if (bottomNavigationWithRecyclerBinding3 != null) {
                    ((TextInputEditText) bottomNavigationWithRecyclerBinding3.emailInput).requestFocus();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("forgotPasswordBinding");
                    throw null;
                }
            case 1:
                LoginFragmentBinding loginFragmentBinding4 = loginFragment.binding;
                if (loginFragmentBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String valueOf2 = String.valueOf(((TextInputEditText) loginFragmentBinding4.emailInput).getText());
                LoginFragmentBinding loginFragmentBinding5 = loginFragment.binding;
                if (loginFragmentBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String valueOf3 = String.valueOf(((TextInputEditText) loginFragmentBinding5.passwordInput).getText());
                // An empty email or password stops the login. In that case both layouts get their
                // message together, and neither field takes focus.
                if (valueOf2.length() == 0 || valueOf3.length() == 0) {
                    LoginFragmentBinding loginFragmentBinding6 = loginFragment.binding;
                    if (loginFragmentBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextInputLayout) loginFragmentBinding6.emailLayout).setError("Please enter your email");
                    LoginFragmentBinding loginFragmentBinding7 = loginFragment.binding;
                    if (loginFragmentBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextInputLayout) loginFragmentBinding7.passwordLayout).setError("Please enter your password");
                    return;
                }
                // Credentials are stored on the fragment's user before launch, because the
                // coroutine receives only the fragment and no credential strings.
                loginFragment.user.setEmail(valueOf2);
                loginFragment.user.setPassword(valueOf3);
                LoginFragmentBinding loginFragmentBinding8 = loginFragment.binding;
                if (loginFragmentBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((CircularProgressIndicator) loginFragmentBinding8.progressIndicator).c();
                LoginFragmentBinding loginFragmentBinding9 = loginFragment.binding;
                if (loginFragmentBinding9 != null) {
                    ((MaterialButton) loginFragmentBinding9.loginButton).setEnabled(false);
                    CoroutineBuilders.launch(o0_2.e(loginFragment), b5_2.m(DefaultDispatcher.INSTANCE, loginFragment.exceptionHandler), new FragmentApiCoroutine(loginFragment, null, 1), 2);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 2:
                NavigationDispatcher.navigate(R.id.action_loginFragment_to_personalDetailsFragment, MemberRepository.getNavController(loginFragment));
                return;
            default:
                AlertBuilder alertBuilder = new AlertBuilder(loginFragment.I());
                ((AlertParams) alertBuilder.params).message = "How do you want to reset your password?";
                // The options appear in the order Email, then SMS, so the handler sees index 0 for
                // Email and 1 for SMS.
                alertBuilder.setItems((CharSequence[]) new String[]{"Email", "SMS"}, new LoginDialogClickHandler(loginFragment, 0));
                alertBuilder.create().show();
                return;
        }
    }
}
