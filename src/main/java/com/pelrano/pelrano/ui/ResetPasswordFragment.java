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

import bindings.ResetPasswordBinding;

import factories.RetrofitFactoryCompanion;

import com.google.android.gms.internal.measurement.y3_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.pelrano.pelrano.R;
import com.pelrano.pelrano.data.RetrofitFactory;
import com.pelrano.pelrano.interfaces.ApiInterface;

import repository.MemberRepository;

import kotlin.jvm.internal.Intrinsics;

/**
 * Form with an email field and two password fields. memberId and email come from the fragment
 * arguments.
 */
public final class ResetPasswordFragment extends BaseFragment {
  public ResetPasswordBinding binding;
  public ApiInterface api;
  public int memberId;
  /**
   * This value lasts only until onCreate overwrites it from the arguments.
   */
  public String email = "";
  public final FragmentErrorHandler exceptionHandler = new FragmentErrorHandler(this);

  @Override
  public final void onCreate(Bundle state) {
    super.onCreate(state);
    // The arguments are parsed once for each field, and both values come from the same bundle.
    memberId = (int) MemberRepository.parseArguments(getArguments()).argValue;
    email = MemberRepository.parseArguments(getArguments()).email;
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    View view = inflater.inflate(R.layout.fragment_reset_password, container, false);
    // Every required child view is checked; the id of the first missing one is reported below.
    int id = R.id.emailInput;
    // Each lookup reads the id variable just set, so the id reported on failure always matches the
    // lookup that failed.
    TextInputEditText textInputEditText = (TextInputEditText) y3_2.h(view, id);
    if (textInputEditText != null) {
      id = R.id.emailLayout;
      TextInputLayout textInputLayout = (TextInputLayout) y3_2.h(view, id);
      if (textInputLayout != null) {
        id = R.id.forgot;
        if (((MaterialTextView) y3_2.h(view, id)) != null) {
          id = R.id.logIn;
          MaterialButton materialButton = (MaterialButton) y3_2.h(view, id);
          if (materialButton != null) {
            id = R.id.logo;
            if (((ShapeableImageView) y3_2.h(view, id)) != null) {
              id = R.id.passwordCInput;
              TextInputEditText textInputEditText2 = (TextInputEditText) y3_2.h(view, id);
              if (textInputEditText2 != null) {
                id = R.id.passwordCLayout;
                TextInputLayout textInputLayout2 = (TextInputLayout) y3_2.h(view, id);
                if (textInputLayout2 != null) {
                  id = R.id.passwordInput;
                  TextInputEditText textInputEditText3 = (TextInputEditText) y3_2.h(view, id);
                  if (textInputEditText3 != null) {
                    id = R.id.passwordLayout;
                    TextInputLayout textInputLayout3 = (TextInputLayout) y3_2.h(view, id);
                    if (textInputLayout3 != null) {
                      id = R.id.progress;
                      CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) y3_2.h(view, id);
                      if (circularProgressIndicator != null) {
                        // The root must be a RelativeLayout. forgot and logo are checked for
                        // presence but not kept in the binding.
                        binding = new ResetPasswordBinding((RelativeLayout) view, textInputEditText, textInputLayout, materialButton, textInputEditText2, textInputLayout2, textInputEditText3, textInputLayout3, circularProgressIndicator);
                        RetrofitFactoryCompanion companion = RetrofitFactory.Companion;
                        Context context = getContext();
                        companion.getClass();
                        // Assigned before the click listener is attached, so api is already set
                        // when a click can reach the listener.
                        api = (ApiInterface) RetrofitFactoryCompanion.create(context);
                        ResetPasswordBinding resetPasswordBinding = binding;
                        if (resetPasswordBinding == null) {
                          Intrinsics.throwUninitializedPropertyAccessException("binding");
                          throw null;
                        }
                        ((MaterialButton) resetPasswordBinding.logIn).setOnClickListener(new ClickListener(3, this));
                        ResetPasswordBinding resetPasswordBinding2 = binding;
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
