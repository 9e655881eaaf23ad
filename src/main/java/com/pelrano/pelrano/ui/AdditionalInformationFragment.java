package com.pelrano.pelrano.ui;

import app.core.BaseFragment;

import com.pelrano.pelrano.databinding.FragmentAdditionalInformationBinding;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import factories.RetrofitFactoryCompanion;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelrano.pelrano.R;
import com.pelrano.pelrano.data.RetrofitFactory;
import com.pelrano.pelrano.interfaces.ApiInterface;
import com.pelrano.pelrano.models.Member;

import app.ui.listeners.AdditionalInformationClickListener;
import app.ui.listeners.AdditionalInformationFragmentArgs;
import app.ui.listeners.FragmentApiCoroutine;
import app.ui.listeners.FragmentErrorHandler;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Needs a non-null "member" argument and starts its data load each time the view is created.
 */
public final class AdditionalInformationFragment extends BaseFragment {
    public FragmentAdditionalInformationBinding binding;
    public ApiInterface apiInterface;
    public ArrayList plans;
    public Member member;
    public final FragmentErrorHandler errorHandler = new FragmentErrorHandler(this);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Reads the required "member" navigation argument
        Bundle arguments = requireArguments();
        Intrinsics.checkNotNullParameter(arguments, "bundle");
        // The class loader is set before reading so the Member value can be rebuilt from the
        // bundle.
        arguments.setClassLoader(AdditionalInformationFragmentArgs.class.getClassLoader());
        if (!arguments.containsKey("member")) {
            throw new IllegalArgumentException("Required argument \"member\" is missing and does not have an android:defaultValue");
        }
        // Member must be Parcelable or Serializable. This is checked on every onCreate and throws
        // UnsupportedOperationException otherwise.
        if (!Parcelable.class.isAssignableFrom(Member.class) && !Serializable.class.isAssignableFrom(Member.class)) {
            throw new UnsupportedOperationException(Member.class.getName()
                    .concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        Member member = (Member) arguments.get("member");
        if (member == null) {
            throw new IllegalArgumentException("Argument \"member\" is marked as non-null but was passed a null value.");
        }
        this.member = new AdditionalInformationFragmentArgs(member).member;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // id is reassigned before each y3_2.h call. When one returns null, the exception at the
        // end names that resource.
        View viewInflate = inflater.inflate(R.layout.fragment_additional_information, viewGroup, false);
        int id = R.id.nameLayout;
        // nameLayout and relationLayout only have to be present; they are not stored in the
        // binding.
        if (((TextInputLayout) ViewBindings.findChildViewById(viewInflate, R.id.nameLayout)) != null) {
            id = R.id.progress;
            CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(viewInflate, R.id.progress);
            if (circularProgressIndicator != null) {
                id = R.id.referralNumberEditText;
                TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(viewInflate, R.id.referralNumberEditText);
                if (textInputEditText != null) {
                    id = R.id.register;
                    MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(viewInflate, R.id.register);
                    if (materialButton != null) {
                        id = R.id.relationLayout;
                        if (((TextInputLayout) ViewBindings.findChildViewById(viewInflate, R.id.relationLayout)) != null) {
                            id = R.id.subscriptionPlanEditText;
                            TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(viewInflate, R.id.subscriptionPlanEditText);
                            if (textInputEditText2 != null) {
                                // The generated binding takes every view with an id from the layout.
                                this.binding = FragmentAdditionalInformationBinding.bind(viewInflate);
                                // A new empty list is made on each onCreateView.
                                this.plans = new ArrayList<>();
                                RetrofitFactoryCompanion companion = RetrofitFactory.Companion;
                                Context context = requireContext();
                                companion.getClass();
                                this.apiInterface = (ApiInterface) RetrofitFactoryCompanion.create(context);
                                FragmentAdditionalInformationBinding bottomSheetPhoneAmtBinding = this.binding;
                                if (bottomSheetPhoneAmtBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((MaterialButton) bottomSheetPhoneAmtBinding.register).setOnClickListener(new AdditionalInformationClickListener(this, 0));
                                FragmentAdditionalInformationBinding bottomSheetPhoneAmtBinding2 = this.binding;
                                if (bottomSheetPhoneAmtBinding2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((TextInputEditText) bottomSheetPhoneAmtBinding2.subscriptionPlanEditText).setOnClickListener(new AdditionalInformationClickListener(this, 1));
                                // Both click listeners are attached before the register button is
                                // disabled, so the plan field can still be tapped while loading.
                                FragmentAdditionalInformationBinding bottomSheetPhoneAmtBinding3 = this.binding;
                                if (bottomSheetPhoneAmtBinding3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((MaterialButton) bottomSheetPhoneAmtBinding3.register).setEnabled(false);
                                FragmentAdditionalInformationBinding bottomSheetPhoneAmtBinding4 = this.binding;
                                if (bottomSheetPhoneAmtBinding4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((CircularProgressIndicator) bottomSheetPhoneAmtBinding4.progress).show();
                                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
                                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                                CoroutineDispatcher io = Dispatchers.getIO();
                                // Launched on every onCreateView, so recreating the view sends the
                                // request again.
                                BuildersKt.launch(lifecycleScope, io.plus(this.errorHandler), CoroutineStart.DEFAULT, new FragmentApiCoroutine(this, null, 0));
                                FragmentAdditionalInformationBinding bottomSheetPhoneAmtBinding5 = this.binding;
                                if (bottomSheetPhoneAmtBinding5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                RelativeLayout root = (RelativeLayout) bottomSheetPhoneAmtBinding5.root;
                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is null. It names the last id assigned, which is the
        // first one missing.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(id)));
    }
}
