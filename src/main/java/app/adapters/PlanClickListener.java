/*
 * Click handler for a ContributionPlanAdapter row that starts a subscription request for the row's
 * item. Mode 0 treats the item as a MedicalPlan and the adapter callback's owner as a
 * FarijiSupportFragment. It shows that fragment's progress view, closes its plan dialog if it is
 * open, shows a toast and launches an ApiCallTask. Any other mode treats the item as a
 * ContributionPackage and the owner as a PlansFragment, then shows progress and launches an
 * ApiCallTask. In both cases the task runs on the IO dispatcher in the fragment's lifecycle scope,
 * with the fragment's own handler.
 */
package app.adapters;

import android.app.Dialog;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiCallTask;
import core.FragmentCallback;
import com.pelrano.pelrano.databinding.FragmentFarijiSupportBinding;
import com.pelrano.pelrano.databinding.FragmentPlansBinding;
import util.Toaster;

import com.pelrano.pelrano.models.ContributionPackage;
import com.pelrano.pelrano.models.MedicalPlan;
import com.pelrano.pelrano.ui.FarijiSupportFragment;
import com.pelrano.pelrano.ui.PlansFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.io.Serializable;

public final class PlanClickListener implements View.OnClickListener {
    /**
     * 0 selects the medical-plan branch; every other value selects the contribution-package
     * branch.
     */
    public final int mode;
    public final RecyclerView.Adapter adapter;
    /**
     * Held as Serializable; onClick casts it to MedicalPlan or ContributionPackage according to
     * mode, so an item of the wrong type throws ClassCastException.
     */
    public final Serializable item;

    public PlanClickListener(RecyclerView.Adapter adapter, Serializable item, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Serializable item = this.item;
        // The cast runs before the switch, so both modes require a ContributionPlanAdapter.
        ContributionPlanAdapter planAdapter = (ContributionPlanAdapter) this.adapter;
        switch (mode) {
            case 0: {
                MedicalPlan medicalPlan = (MedicalPlan) item;
                FarijiSupportFragment farijiSupportFragment = (FarijiSupportFragment) planAdapter.callback.owner;
                FragmentFarijiSupportBinding farijiSupportBinding = farijiSupportFragment.binding;
                // The fragment's binding must be set before any click arrives; otherwise Kotlin's
                // UninitializedPropertyAccessException is raised and the throw below is never
                // reached.
                if (farijiSupportBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                farijiSupportBinding.progress.show();
                // planSelectionDialog has the same precondition; it is read again below before
                // dismiss.
                Dialog dialog = farijiSupportFragment.planSelectionDialog;
                if (dialog == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("planDialog");
                    throw null;
                }
                // Dismissing only when the dialog is showing leaves an already closed dialog
                // untouched.
                if (dialog.isShowing()) {
                    BottomSheetDialog planDialog = farijiSupportFragment.planSelectionDialog;
                    if (planDialog == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("planDialog");
                        throw null;
                    }
                    planDialog.dismiss();
                }
                Toaster.show(farijiSupportFragment.requireActivity(), "Subscribing...Please wait....");
                LifecycleCoroutineScope coroutineScope = LifecycleOwnerKt.getLifecycleScope(farijiSupportFragment);
                CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                // The request runs on the IO dispatcher in the fragment's lifecycle scope, so it
                // is cancelled with the fragment. Failures go to errorHandler.
                BuildersKt.launch(coroutineScope, ioDispatcher.plus(farijiSupportFragment.errorHandler), CoroutineStart.DEFAULT, new ApiCallTask(farijiSupportFragment, medicalPlan, null, 5));
                return;
            }
            default: {
                ContributionPackage contributionPackage = (ContributionPackage) item;
                PlansFragment plansFragment = (PlansFragment) planAdapter.callback.owner;
                FragmentPlansBinding plansBinding = plansFragment.binding;
                if (plansBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Progress appears before the request starts; this branch has no toast or dialog
                // step.
                plansBinding.progress.show();
                LifecycleCoroutineScope coroutineScope2 = LifecycleOwnerKt.getLifecycleScope(plansFragment);
                CoroutineDispatcher ioDispatcher2 = Dispatchers.getIO();
                // The handler is the fragment's CoroutineErrorHandler, so uncaught failures of the
                // task are handled according to that handler's mode.
                CoroutineErrorHandler exceptionHandler = plansFragment.exceptionHandler;
                BuildersKt.launch(coroutineScope2, ioDispatcher2.plus(exceptionHandler), CoroutineStart.DEFAULT, new ApiCallTask(plansFragment, contributionPackage, null, 7));
                return;
            }
        }
    }
}
