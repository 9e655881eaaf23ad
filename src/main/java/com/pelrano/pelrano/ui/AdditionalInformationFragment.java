/*
 * Collects extra details for a Member passed in by navigation. onCreate must run before
 * onCreateView, because it reads and validates the required "member" argument. onCreateView checks
 * that each required view exists, binds them, creates an empty plans list and the API client, and
 * wires the register button and the subscription-plan field to AdditionalInformationClickListener.
 * It then disables register, shows the progress indicator and launches FragmentApiCoroutine on the
 * IO dispatcher in the fragment's lifecycle scope. register stays disabled until other code
 * enables it.
 */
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

public final class AdditionalInformationFragment extends BaseFragment {
    public FragmentAdditionalInformationBinding binding;
    public ApiInterface apiInterface;
    /**
     * Untyped, and null until onCreateView creates it empty.
     */
    public ArrayList plans;
    public Member member;
    /**
     * Built once per fragment instance and combined with the IO dispatcher in the launch context.
     * Every launch from this fragment therefore shares the same handler instance, which holds this
     * fragment.
     */
    public final FragmentErrorHandler errorHandler = new FragmentErrorHandler(this);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Reads the required "member" navigation argument
        Bundle arguments = requireArguments();
        Intrinsics.checkNotNullParameter(arguments, "bundle");
        // Bundle needs a class loader that knows Member before it can restore that class from a
        // parcel, so this must come before the get below.
        arguments.setClassLoader(AdditionalInformationFragmentArgs.class.getClassLoader());
        // A missing key fails at creation, so the screen never runs without a member.
        if (!arguments.containsKey("member")) {
            throw new IllegalArgumentException("Required argument \"member\" is missing and does not have an android:defaultValue");
        }
        // A run-time check that Member can live in a Bundle at all, by being Parcelable or
        // Serializable. The read below depends on that.
        if (!Parcelable.class.isAssignableFrom(Member.class) && !Serializable.class.isAssignableFrom(Member.class)) {
            throw new UnsupportedOperationException(Member.class.getName()
                    .concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        // Bundle.get returns null both for an absent key and for a stored null. The key check
        // above leaves only the stored-null case for the test that follows.
        Member member = (Member) arguments.get("member");
        if (member == null) {
            throw new IllegalArgumentException("Argument \"member\" is marked as non-null but was passed a null value.");
        }
        // member is set only here, so any use of it before onCreate finds it null.
        this.member = new AdditionalInformationFragmentArgs(member).member;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // id is reassigned before each lookup. When one returns null, the exception at the
        // end names that resource.
        View view = inflater.inflate(R.layout.fragment_additional_information, viewGroup, false);
        // The lookups run in a fixed order: nameLayout, progress, referralNumberEditText,
        // register, relationLayout, subscriptionPlanEditText. For example, if progress is absent,
        // nameLayout passes, id becomes R.id.progress, the chain falls through, and the error
        // names the progress resource.
        int id = R.id.nameLayout;
        // nameLayout and relationLayout are only tested for presence here. The binding built below
        // is what keeps the references.
        if (((TextInputLayout) ViewBindings.findChildViewById(view, R.id.nameLayout)) != null) {
            id = R.id.progress;
            CircularProgressIndicator progress = (CircularProgressIndicator) ViewBindings.findChildViewById(view, R.id.progress);
            if (progress != null) {
                id = R.id.referralNumberEditText;
                TextInputEditText referralNumberEditText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.referralNumberEditText);
                if (referralNumberEditText != null) {
                    id = R.id.register;
                    MaterialButton register = (MaterialButton) ViewBindings.findChildViewById(view, R.id.register);
                    if (register != null) {
                        id = R.id.relationLayout;
                        if (((TextInputLayout) ViewBindings.findChildViewById(view, R.id.relationLayout)) != null) {
                            id = R.id.subscriptionPlanEditText;
                            TextInputEditText subscriptionPlanEditText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.subscriptionPlanEditText);
                            if (subscriptionPlanEditText != null) {
                                // The generated binding takes every view with an id from the layout.
                                this.binding = FragmentAdditionalInformationBinding.bind(view);
                                // A new empty list on each view creation, so contents from an
                                // earlier view are dropped.
                                this.plans = new ArrayList<>();
                                Context context = requireContext();
                                // The API client is built from the context here, so it does not
                                // exist until onCreateView runs, and it is rebuilt each time the
                                // view is recreated.
                                this.apiInterface = RetrofitFactoryCompanion.create(context);
                                FragmentAdditionalInformationBinding infoBinding = this.binding;
                                if (infoBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((MaterialButton) infoBinding.register).setOnClickListener(new AdditionalInformationClickListener(this, 0));
                                FragmentAdditionalInformationBinding infoBinding2 = this.binding;
                                if (infoBinding2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((TextInputEditText) infoBinding2.subscriptionPlanEditText).setOnClickListener(new AdditionalInformationClickListener(this, 1));
                                // register is disabled before the launch, so it cannot be pressed
                                // until something later enables it.
                                FragmentAdditionalInformationBinding infoBinding3 = this.binding;
                                if (infoBinding3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((MaterialButton) infoBinding3.register).setEnabled(false);
                                // The progress indicator is shown before the launch, so it is
                                // already visible when the background work begins.
                                FragmentAdditionalInformationBinding infoBinding4 = this.binding;
                                if (infoBinding4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((CircularProgressIndicator) infoBinding4.progress).show();
                                // lifecycleScope belongs to the fragment's own lifecycle, not its
                                // view's. The coroutine is cancelled when the fragment is
                                // destroyed, but it can outlive a view that is destroyed earlier.
                                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
                                CoroutineDispatcher io = Dispatchers.getIO();
                                // CoroutineStart.DEFAULT schedules the block straight away on the
                                // IO pool. The loader is given this fragment, so it reaches
                                // binding, plans and apiInterface through it.
                                BuildersKt.launch(lifecycleScope, io.plus(this.errorHandler), CoroutineStart.DEFAULT, new FragmentApiCoroutine(this, null, 0));
                                FragmentAdditionalInformationBinding infoBinding5 = this.binding;
                                if (infoBinding5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                RelativeLayout root = (RelativeLayout) infoBinding5.root;
                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. getResourceName turns the id held at that moment
        // into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
