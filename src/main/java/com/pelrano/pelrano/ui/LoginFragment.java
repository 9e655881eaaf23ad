/*
 * Builds the login screen. It inflates the login layout and a separate forgot-password layout,
 * confirms that each required child view exists and builds both bindings directly from the views
 * it found. It also creates a progress bottom sheet that the user cannot cancel, and a
 * forgot-password bottom sheet. Click handling goes to LoginClickListener instances that differ
 * only by an index and receive this fragment, which exposes its state through public fields. A
 * static method starts a payment status check coroutine in the fragment's lifecycle scope, with
 * the shared exception handler in its context.
 */
package com.pelrano.pelrano.ui;

import app.core.BaseFragment;
import app.ui.listeners.FragmentErrorHandler;
import app.ui.listeners.LoginClickListener;
import listeners.PaymentStatusCheck;

import com.pelrano.pelrano.databinding.ForgotPasswordLayoutBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwnerKt;

import com.pelrano.pelrano.databinding.FragmentLoginBinding;

import factories.RetrofitFactoryCompanion;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.pelrano.pelrano.R;
import com.pelrano.pelrano.interfaces.ApiInterface;
import com.pelrano.pelrano.models.User;

import com.pelrano.pelrano.databinding.StkProgressLayoutBinding;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.Intrinsics;

/**
 * binding, both dialogs, both extra bindings and apiInterface are set only in onCreateView.
 * Reading them earlier hits the checks that throw UninitializedPropertyAccessException.
 */
public final class LoginFragment extends BaseFragment {

    public ApiInterface apiInterface;
    public FragmentLoginBinding binding;
    /**
     * Starts as a new User rather than null, one per fragment instance. This class never replaces
     * it.
     */
    public User user = new User();
    /**
     * Made non-cancelable in onCreateView, so only code can close it.
     */
    public BottomSheetDialog stkDialog;
    public ForgotPasswordLayoutBinding forgotPasswordBinding;
    public StkProgressLayoutBinding stkProgressLayoutBinding;
    public BottomSheetDialog forgotPasswordDialog;
    /**
     * Built at construction, so checkPaymentStatus can use it before onCreateView has run.
     */
    public final FragmentErrorHandler exceptionHandler = new FragmentErrorHandler(this);

    /**
     * Requires an attached fragment for requireContext. It checks ten fragment_login ids and then
     * three forgot_password_layout ids. The first missing one produces a NullPointerException
     * carrying its resource name.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        // id always holds the id currently being looked up. For example, if register is missing,
        // the chain falls through to the final throw with id equal to R.id.register, and the
        // message names it.
        int id =  R.id.emailInput;
        TextInputEditText emailInput = (TextInputEditText) ViewBindings.findChildViewById(view, id);
        if (emailInput != null) {
            id = R.id.emailLayout;
            TextInputLayout emailLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
            if (emailLayout != null) {
                id = R.id.forgot;
                MaterialTextView forgot = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                if (forgot != null) {
                    id = R.id.logIn;
                    MaterialButton logIn = (MaterialButton) ViewBindings.findChildViewById(view, id);
                    if (logIn != null) {
                        id = R.id.logo;
                        ShapeableImageView logo = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
                        if (logo != null) {
                            id = R.id.or;
                            MaterialTextView or = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                            if (or != null) {
                                id = R.id.passwordInput;
                                TextInputEditText passwordInput = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                                if (passwordInput != null) {
                                    id = R.id.passwordLayout;
                                    TextInputLayout passwordLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                    if (passwordLayout != null) {
                                        id = R.id.progress;
                                        CircularProgressIndicator progress = (CircularProgressIndicator) ViewBindings.findChildViewById(view, id);
                                        if (progress != null) {
                                            id = R.id.register;
                                            MaterialButton register = (MaterialButton) ViewBindings.findChildViewById(view, id);
                                            if (register != null) {

                                                // The binding is built directly from the views
                                                // found, so the argument order and types must match
                                                // FragmentLoginBinding's constructor exactly. A
                                                // swapped argument of the same type would bind the
                                                // wrong view without any error.
                                                this.binding = new FragmentLoginBinding((RelativeLayout)view, logo, emailLayout, emailInput, passwordLayout, passwordInput, forgot, logIn, or, register, progress);
                                                // Inflated with no parent and not checked view by
                                                // view.
                                                stkProgressLayoutBinding = StkProgressLayoutBinding.inflate(LayoutInflater.from(this.requireContext()));

                                                // With a null parent and attachToRoot false, this
                                                // view becomes the forgot-password sheet's content.
                                                View forgotView = LayoutInflater
                                                        .from(requireContext())
                                                        .inflate(R.layout.forgot_password_layout, null, false);

                                                // These lookups reuse id and overwrite the last
                                                // fragment_login id, so a failure here is named from
                                                // forgot_password_layout.
                                                id = R.id.emailEditText;
                                                TextInputEditText emailEditText = (TextInputEditText) ViewBindings.findChildViewById(forgotView, id);
                                                if (emailEditText != null) {
                                                    id = R.id.logIn;
                                                    MaterialButton loginBtn = (MaterialButton) ViewBindings.findChildViewById(forgotView, id);
                                                    if (loginBtn != null) {
                                                        id = R.id.passwordLayout;
                                                        TextInputLayout passwordLayout1 = (TextInputLayout) ViewBindings.findChildViewById(forgotView, id);
                                                        if (passwordLayout1 != null) {
                                                            // Built from the three views that were just checked,
                                                            // in constructor order.
                                                            this.forgotPasswordBinding = new ForgotPasswordLayoutBinding((RelativeLayout)forgotView, passwordLayout1, emailEditText, loginBtn);
                                                            Context context = this.requireContext();
                                                            // Created again on each onCreateView.
                                                            apiInterface = RetrofitFactoryCompanion.create(context);
                                                            // The chained assignment stores the new dialog in
                                                            // the field and in a local. The progress layout is
                                                            // then set as its content.
                                                            BottomSheetDialog dialog = this.stkDialog = new BottomSheetDialog(this.requireContext());

                                                            StkProgressLayoutBinding progressBinding = this.stkProgressLayoutBinding;
                                                            if (progressBinding == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("stkProgressLayoutBinding");
                                                                progressBinding = null;
                                                            }

                                                            dialog.setContentView(progressBinding.root);
                                                            dialog = this.stkDialog;
                                                            if (dialog == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("stkDialog");
                                                                dialog = null;
                                                            }

                                                            // With this call and the next one, neither the back
                                                            // key nor a tap outside cancels the sheet, so it
                                                            // closes only when code dismisses it.
                                                            dialog.setCancelable(false);
                                                            dialog = this.stkDialog;
                                                            if (dialog == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("stkDialog");
                                                                dialog = null;
                                                            }

                                                            dialog.setCanceledOnTouchOutside(false);
                                                            // This dialog keeps the default cancel behaviour,
                                                            // unlike stkDialog.
                                                            BottomSheetDialog forgotDialog = this.forgotPasswordDialog = new BottomSheetDialog(this.requireContext());

                                                            ForgotPasswordLayoutBinding forgotBinding = this.forgotPasswordBinding;
                                                            if (forgotBinding == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("forgotPasswordBinding");
                                                                forgotBinding = null;
                                                            }

                                                            forgotDialog.setContentView((RelativeLayout) forgotBinding.root);
                                                            // The four click listeners differ only by the index
                                                            // passed with this fragment: 0 for the forgot
                                                            // sheet's logIn button, 1 for logIn, 2 for register,
                                                            // 3 for the forgot text.
                                                            forgotBinding = this.forgotPasswordBinding;
                                                            if (forgotBinding == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("forgotPasswordBinding");
                                                                forgotBinding = null;
                                                            }

                                                            ((MaterialButton) forgotBinding.logIn).setOnClickListener(new LoginClickListener(this, 0));
                                                            FragmentLoginBinding loginBinding = this.binding;
                                                            if (loginBinding == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                loginBinding = null;
                                                            }

                                                            ((MaterialButton) loginBinding.logIn).setOnClickListener(new LoginClickListener(this, 1));
                                                            loginBinding = this.binding;
                                                            if (loginBinding == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                loginBinding = null;
                                                            }

                                                            ((MaterialButton) loginBinding.register).setOnClickListener(new LoginClickListener(this, 2));
                                                            loginBinding = this.binding;
                                                            if (loginBinding == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                loginBinding = null;
                                                            }

                                                            ((MaterialTextView) loginBinding.forgot).setOnClickListener(new LoginClickListener(this, 3));
                                                            loginBinding = this.binding;
                                                            if (loginBinding == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            }

                                                            // The binding's root is the view inflated at the
                                                            // start of this method.
                                                            RelativeLayout root = (RelativeLayout) loginBinding.root;
                                                            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                            return root;
                                                        }
                                                    }
                                                }

                                                // Reached when all ten login views exist but a
                                                // forgot-password view is missing. id holds that
                                                // view's id.
                                                String forgotName = forgotView.getResources().getResourceName(id);
                                                throw new NullPointerException("Missing required view with ID: ".concat(forgotName));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }

        // Reached when any of the ten fragment_login views is missing.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns as soon as the coroutine is launched, and nothing thrown inside it reaches the
     * caller. The order id is passed on unchanged, with no range check here.
     */
    public static final void checkPaymentStatus(LoginFragment fragment, long orderId) {
        // Runs on Dispatchers.Default, a background thread pool, in the fragment's lifecycle
        // scope, so the check is cancelled when that lifecycle is destroyed. PaymentStatusCheck
        // receives the fixed index 3.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getDefault().plus(fragment.exceptionHandler), CoroutineStart.DEFAULT, new PaymentStatusCheck(fragment, orderId, null, 3));
    }
}
