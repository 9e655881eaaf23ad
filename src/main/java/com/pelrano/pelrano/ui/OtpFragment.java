/*
 * Shows a one-time-code screen for a user passed in through fragment arguments. onCreate reads
 * that user and a numeric code from the arguments, storing the code in a not-null delegate that
 * getOtp reads back. onCreateView inflates the layout and checks that each required child view
 * exists. It then wraps them in a FragmentOtpBinding, builds an ApiInterface, writes a prompt
 * naming the user's phone, and hooks the log-in and resend buttons to OtpClickListener instances.
 * onCreate must run before onCreateView, since the prompt reads user.
 */
package com.pelrano.pelrano.ui;

import app.core.BaseFragment;
import app.ui.listeners.OtpFragmentArgs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.pelrano.pelrano.R;
import com.pelrano.pelrano.data.RetrofitFactory;
import com.pelrano.pelrano.interfaces.ApiInterface;
import com.pelrano.pelrano.models.User;

import com.pelrano.pelrano.databinding.FragmentOtpBinding;

import kotlin.reflect.KProperty;

import app.ui.listeners.FragmentErrorHandler;
import app.ui.listeners.OtpClickListener;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;

public final class OtpFragment extends BaseFragment {
    /**
     * Created once per instance with a reference back to this fragment, and never reassigned
     * because the field is final.
     */
    public final FragmentErrorHandler errorHandler;
    /**
     * Kotlin's notNull delegate starts empty and throws IllegalStateException on a read before the
     * first write, so onCreate must store the code before getOtp is called.
     */
    public final ReadWriteProperty<Object, Long> otpState;
    /**
     * Null until the first onCreateView, and replaced by a newly built instance on every later
     * view creation.
     */
    public ApiInterface apiInterface;
    public FragmentOtpBinding binding;
    /**
     * Null until onCreate copies it from the arguments; onCreateView throws an
     * uninitialized-property error if it is still null there.
     */
    public User user;
    // Metadata of the delegated "otp" property, used in the uninitialized-access message
    public static final KProperty<?>[] propertyRefs = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(CallableReference.NO_RECEIVER, OtpFragment.class, "otp", "getOtp()J", 0))};

    /**
     * Fragments need a public no-argument constructor so the system can recreate them, which is
     * why the user and code arrive through arguments instead.
     */
    public OtpFragment() {
        this.otpState = Delegates.INSTANCE.notNull();
        this.errorHandler = new FragmentErrorHandler(this);
    }

    /**
     * Returns the code that onCreate stored, unboxed to a primitive long.
     */
    public final long getOtp() {
        KProperty<?> property = propertyRefs[0];
        ReadWriteProperty<Object, Long> propertyState = this.otpState;
        Intrinsics.checkNotNullParameter(property, "property");
        // The shared property reference is passed so that the delegate and the error message below
        // both name the property otp.
        Long otp = (Long) propertyState.getValue(this, property);
        if (otp != null) {
            return otp.longValue();
        }
        throw new IllegalStateException("Property " + property.getName() + " should be initialized before get.");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException when the fragment has no arguments, so
        // this screen must always be opened with them.
        this.user = OtpFragmentArgs.fromBundle(requireArguments()).user;
        // The same bundle is parsed a second time for the code, so the user and the code come from
        // one set of arguments.
        long otp = OtpFragmentArgs.fromBundle(requireArguments()).otp;
        Long boxedOtp = Long.valueOf(otp);
        KProperty<?> property = propertyRefs[0];
        ReadWriteProperty<Object, Long> propertyState = this.otpState;
        Intrinsics.checkNotNullParameter(property, "property");
        // Storing through the delegate is what lets later getOtp calls succeed; a repeated
        // onCreate on this instance simply overwrites the value.
        propertyState.setValue(this, property, boxedOtp);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, so the view comes back unattached and the caller places it in
        // container.
        View view = inflater.inflate(R.layout.fragment_otp, container, false);
        // id always holds the id of the lookup in progress. When a lookup returns null, control
        // falls through to the end with id still naming that view.
        int id = R.id.emailInput;
        TextInputEditText emailInput = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.emailInput);
        if (emailInput != null) {
            id = R.id.emailLayout;
            TextInputLayout emailLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.emailLayout);
            if (emailLayout != null) {
                id = R.id.forgot;
                MaterialTextView forgot = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.forgot);
                if (forgot != null) {
                    id = R.id.logIn;
                    MaterialButton logIn = (MaterialButton) ViewBindings.findChildViewById(view, R.id.logIn);
                    if (logIn != null) {
                        id = R.id.logo;
                        ShapeableImageView logo = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.logo);
                        if (logo != null) {
                            id = R.id.progress;
                            CircularProgressIndicator progress = (CircularProgressIndicator) ViewBindings.findChildViewById(view, R.id.progress);
                            if (progress != null) {
                                id = R.id.resend;
                                MaterialButton resend = (MaterialButton) ViewBindings.findChildViewById(view, R.id.resend);
                                if (resend != null) {
                                    RelativeLayout rootLayout = (RelativeLayout) view;
                                    // Arguments follow the binding constructor's parameter order,
                                    // not the lookup order above, so a change to either list needs
                                    // the other checked.
                                    FragmentOtpBinding newBinding = new FragmentOtpBinding(rootLayout, logo, forgot, emailLayout, emailInput, logIn, resend, progress);
                                    this.binding = newBinding;
                                    // Built from the fragment's context on each view creation,
                                    // replacing any earlier instance held in the field.
                                    this.apiInterface = RetrofitFactory.Companion.create(requireContext());
                                    FragmentOtpBinding otpBinding = this.binding;
                                    if (otpBinding == null) {
                                        // throwUninitializedPropertyAccessException always throws,
                                        // so throw null never runs; it only ends the branch for
                                        // the compiler.
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // The view with id forgot is reused here as the prompt line
                                    // above the code input.
                                    MaterialTextView prompt = (MaterialTextView) otpBinding.forgot;
                                    User currentUser = this.user;
                                    if (currentUser == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("user");
                                        throw null;
                                    }
                                    // Java string concatenation turns a null phone into the text
                                    // null rather than failing, so a user whose getPhone returns
                                    // null sees "Input the 6 digit code sent to null".
                                    prompt.setText("Input the 6 digit code sent to " + currentUser.getPhone());
                                    FragmentOtpBinding otpBinding2 = this.binding;
                                    if (otpBinding2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((MaterialButton) otpBinding2.logIn).setOnClickListener(new OtpClickListener(this, 0));
                                    ((MaterialButton) otpBinding2.resend).setOnClickListener(new OtpClickListener(this, 1));
                                    FragmentOtpBinding otpBinding3 = this.binding;
                                    if (otpBinding3 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // The returned root is the same view inflated above, now
                                    // reached through binding.
                                    RelativeLayout root = (RelativeLayout) otpBinding3.root;
                                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName gives the package:type/name
        // form, for example "com.pelrano.pelrano:id/resend", so the message names the exact view
        // that is missing.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
