package app.adapters;

import android.app.Dialog;
import android.view.View;

import androidx.lifecycle.o0_2;

import app.api.ApiCallTask;
import app.core.CallbackHolder;
import app.databinding.ClaimsBinding;
import app.databinding.PhoneInputLayoutBinding;
import util.Toaster;

import com.google.android.gms.internal.measurement.b5_2;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pelrano.pelrano.models.ContributionPackage;
import com.pelrano.pelrano.models.MedicalPlan;
import com.pelrano.pelrano.ui.FarijiSupportFragment;
import com.pelrano.pelrano.ui.PlansFragment;

import f.c0_2;

import i8.d0_2;

import java.io.Serializable;

/**
 * Click handler for plan rows. Mode 0 expects a MedicalPlan and a FarijiSupportFragment owner; any
 * other mode expects a ContributionPackage and a PlansFragment owner. A mismatch fails with
 * ClassCastException.
 */
public final class PlanClickListener implements View.OnClickListener {
    public final int mode;
    public final r1.a0_2 adapter;
    public final Serializable item;

    public PlanClickListener(r1.a0_2 adapter, Serializable item, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Serializable item = this.item;
        // The adapter is cast to ContributionPlanAdapter in both modes.
        ContributionPlanAdapter planAdapter = (ContributionPlanAdapter) this.adapter;
        switch (mode) {
            case 0: {
                MedicalPlan medicalPlan = (MedicalPlan) item;
                FarijiSupportFragment farijiSupportFragment = (FarijiSupportFragment) ((CallbackHolder) planAdapter.callback).owner;
                ClaimsBinding claimsBinding = farijiSupportFragment.binding;
                // A null binding means the fragment's view is gone; the click ends by throwing.
                if (claimsBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Progress is shown before the dialog closes and before the request starts.
                claimsBinding.progress.c();
                Dialog dialog = farijiSupportFragment.planDialog;
                if (dialog == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("planDialog");
                    throw null;
                }
                // Dismiss only when showing; planDialog must still have been created, or this
                // throws.
                if (dialog.isShowing()) {
                    c0_2 planDialog = farijiSupportFragment.planDialog;
                    if (planDialog == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("planDialog");
                        throw null;
                    }
                    planDialog.dismiss();
                }
                Toaster.show(farijiSupportFragment.G(), "Subscribing...Please wait....");
                androidx.lifecycle.q_2 coroutineScope = o0_2.e(farijiSupportFragment);
                // Read only to initialise the dispatchers before the IO dispatcher is used
                p8.f_2 defaultDispatcher = d0_2.a;
                p8.e_2 ioDispatcher = p8.e_2.p;
                // The request runs on the IO dispatcher in the fragment's lifecycle scope, so it
                // is cancelled with the fragment. Failures go to coroutineHelper.
                i8.w_2.k(coroutineScope, b5_2.m(ioDispatcher, farijiSupportFragment.coroutineHelper), new ApiCallTask(farijiSupportFragment, medicalPlan, null, 5), 2);
                return;
            }
            default: {
                ContributionPackage contributionPackage = (ContributionPackage) item;
                PlansFragment plansFragment = (PlansFragment) ((CallbackHolder) planAdapter.callback).owner;
                PhoneInputLayoutBinding phoneInputLayoutBinding = plansFragment.binding;
                if (phoneInputLayoutBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((CircularProgressIndicator) phoneInputLayoutBinding.progress).c();
                androidx.lifecycle.q_2 coroutineScope2 = o0_2.e(plansFragment);
                // Read only to initialise the dispatchers before the IO dispatcher is used
                p8.f_2 defaultDispatcher2 = d0_2.a;
                p8.e_2 ioDispatcher2 = p8.e_2.p;
                CoroutineErrorHandler exceptionHandler = plansFragment.exceptionHandler;
                // Same flow as mode 0, but failures go to the fragment's exceptionHandler.
                i8.w_2.k(coroutineScope2, b5_2.m(ioDispatcher2, exceptionHandler), new ApiCallTask(plansFragment, contributionPackage, null, 7), 2);
                return;
            }
        }
    }
}
