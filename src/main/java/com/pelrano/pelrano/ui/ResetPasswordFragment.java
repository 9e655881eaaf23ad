/*
 * Builds the reset-password form. onCreate copies otp and phone out of the navigation arguments,
 * and onCreateView checks ten child views and builds the binding from them. It then creates the
 * api client and attaches a click listener that holds this fragment to the logIn button. Through
 * that fragment reference, the listener can reach binding, apiInterface, otp and phone, and all
 * four are assigned before any click can arrive, because onCreate runs before onCreateView. No
 * request is made while the view is being built.
 */
package com.pelrano.pelrano.ui;

import app.api.ClickListener;
import app.core.BaseFragment;
import app.ui.listeners.FragmentErrorHandler;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.pelrano.pelrano.databinding.FragmentResetPasswordBinding;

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

import app.ui.listeners.ResetPasswordFragmentArgs;

import kotlin.jvm.internal.Intrinsics;

/**
 * Form with an email field and two password fields. otp and phone come from the fragment
 * arguments.
 */
public final class ResetPasswordFragment extends BaseFragment {
  public FragmentResetPasswordBinding binding;
  public ApiInterface apiInterface;
  public int otp;
  /**
   * Non-null from construction and replaced by the argument value in onCreate.
   */
  public String phone = "";
  /**
   * One handler instance per fragment, available to coroutines started from this fragment's code.
   */
  public final FragmentErrorHandler exceptionHandler = new FragmentErrorHandler(this);

  @Override
  public final void onCreate(Bundle state) {
    super.onCreate(state);
    otp = (int) ResetPasswordFragmentArgs.fromBundle(getArguments()).otp;
    phone = ResetPasswordFragmentArgs.fromBundle(getArguments()).phone;
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    View view = inflater.inflate(R.layout.fragment_reset_password, container, false);
    // Every required child view is checked; the id of the first missing one is reported below.
    int id = R.id.emailInput;
    // Each lookup is cast to its widget class, so a view with the right id but another class
    // throws ClassCastException instead of the missing-view exception.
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
              id = R.id.passwordCInput;
              TextInputEditText passwordCInput = (TextInputEditText) ViewBindings.findChildViewById(view, id);
              if (passwordCInput != null) {
                id = R.id.passwordCLayout;
                TextInputLayout passwordCLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                if (passwordCLayout != null) {
                  id = R.id.passwordInput;
                  TextInputEditText passwordInput = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                  if (passwordInput != null) {
                    id = R.id.passwordLayout;
                    TextInputLayout passwordLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                    if (passwordLayout != null) {
                      id = R.id.progress;
                      CircularProgressIndicator progress = (CircularProgressIndicator) ViewBindings.findChildViewById(view, id);
                      if (progress != null) {
                        // The root must be a RelativeLayout.
                        binding = new FragmentResetPasswordBinding((RelativeLayout) view, logo, forgot, emailLayout, emailInput, passwordLayout, passwordInput, passwordCLayout, passwordCInput, logIn, progress);
                        Context context = getContext();
                        // Created before the click listener is attached, so it is already assigned
                        // whenever the listener can fire.
                        apiInterface = RetrofitFactoryCompanion.create(context);
                        FragmentResetPasswordBinding resetPasswordBinding = binding;
                        if (resetPasswordBinding == null) {
                          Intrinsics.throwUninitializedPropertyAccessException("binding");
                          throw null;
                        }
                        ((MaterialButton) resetPasswordBinding.logIn).setOnClickListener(new ClickListener(3, this));
                        FragmentResetPasswordBinding resetPasswordBinding2 = binding;
                        if (resetPasswordBinding2 == null) {
                          Intrinsics.throwUninitializedPropertyAccessException("binding");
                          throw null;
                        }
                        RelativeLayout root = (RelativeLayout) resetPasswordBinding2.root;
                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                        return root;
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
    // Reached only after a null lookup, for example with a message ending in
    // "com.pelrano.pelrano:id/passwordCLayout".
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
