/*
 * Handles the two buttons of the additional-information form. Kind 0 copies a well-formed referral
 * number onto the member and requires a chosen plan. It then disables the register button, shows
 * progress and starts a background request on the IO dispatcher in the fragment's lifecycle scope,
 * with the fragment's error handler attached. Any other kind lists the fragment's plans in a
 * dialog whose item taps go to a DialogChoiceListener. The fragment's binding, member and plans
 * must already be set, or the branch that reads them throws UninitializedPropertyAccessException.
 */
package app.ui.listeners;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import app.api.ApiSuspendLambda;
import com.pelrano.pelrano.databinding.FragmentAdditionalInformationBinding;
import com.pelrano.pelrano.R;
import com.pelrano.pelrano.models.ContributionPackage;
import com.pelrano.pelrano.models.Member;
import com.pelrano.pelrano.ui.AdditionalInformationFragment;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import util.Toaster;

import java.util.ArrayList;
import java.util.Iterator;

public final class AdditionalInformationClickListener implements View.OnClickListener {
    /**
     * 0 submits the form, and every other value opens the plan picker.
     */
    public final int kind;
    public final AdditionalInformationFragment fragment;

    public AdditionalInformationClickListener(AdditionalInformationFragment additionalInformationFragment, int kind) {
        this.kind = kind;
        this.fragment = additionalInformationFragment;
    }

    @Override
    public final void onClick(View view) {
        AdditionalInformationFragment additionalInformationFragment = this.fragment;
        switch (this.kind) {
            case 0:
                FragmentAdditionalInformationBinding formBinding = additionalInformationFragment.binding;
                if (formBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String referralNumber = String.valueOf(formBinding.referralNumberEditText.getText());
                // The referral number is kept only if it has 10 to 14 characters and all of them
                // are digits. For example, "1234567890" is stored, while "12345" or "12345abcde"
                // is dropped without a message, and the member keeps its previous value.
                if (referralNumber.length() > 0 && referralNumber.length() >= 10 && referralNumber.length() <= 14 && TextUtils.isDigitsOnly(referralNumber)) {
                    Member member = additionalInformationFragment.member;
                    if (member == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("member");
                        throw null;
                    }
                    member.setReferral_number(referralNumber);
                }
                Member member2 = additionalInformationFragment.member;
                if (member2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("member");
                    throw null;
                } else if (member2.getSubscription_plan() == 0) {
                    Toaster.show(additionalInformationFragment.requireContext(), "Please select a subscription plan");
                    return;
                } else {
                    FragmentAdditionalInformationBinding formBinding2 = additionalInformationFragment.binding;
                    if (formBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The register button stays disabled from here on, so further taps cannot
                    // start a second request while this one is being sent.
                    formBinding2.register.setEnabled(false);
                    FragmentAdditionalInformationBinding formBinding3 = additionalInformationFragment.binding;
                    if (formBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    formBinding3.progress.show();
                    FragmentAdditionalInformationBinding formBinding4 = additionalInformationFragment.binding;
                    if (formBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    formBinding4.register.setEnabled(false);
                    FragmentAdditionalInformationBinding formBinding5 = additionalInformationFragment.binding;
                    if (formBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    formBinding5.progress.show();
                    // The lifecycle scope ties the job to the fragment, so the job is cancelled
                    // when the fragment is destroyed. Dispatchers.IO keeps the work off the main
                    // thread, and the handler added with plus receives any exception the job
                    // throws.
                    LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(additionalInformationFragment);
                    CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                    FragmentErrorHandler exceptionHandler = additionalInformationFragment.errorHandler;
                    BuildersKt.launch(lifecycleScope, ioDispatcher.plus(exceptionHandler), CoroutineStart.DEFAULT, new ApiSuspendLambda(additionalInformationFragment, null, 3));
                    return;
                }
            default:
                ArrayList plans = additionalInformationFragment.plans;
                if (plans == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("plans");
                    throw null;
                }
                // Pre-sized to the number of plans, because plans is a collection whose size is
                // known.
                ArrayList planLabels = new ArrayList(CollectionsKt.collectionSizeOrDefault(plans, 10));
                Iterator it = plans.iterator();
                while (it.hasNext()) {
                    ContributionPackage contributionPackage = (ContributionPackage) it.next();
                    // Each label joins the name, " Ksh.", the price and "/Month". For example, a
                    // plan named Gold with price 500 shows as "Gold Ksh.500/Month".
                    planLabels.add(contributionPackage.getName() + " Ksh." + contributionPackage.getPrice() + "/Month");
                }
                String[] labels = (String[]) planLabels.toArray(new String[0]);
                MaterialAlertDialogBuilder alertBuilder = new MaterialAlertDialogBuilder(additionalInformationFragment.requireContext());
                alertBuilder.setBackground(additionalInformationFragment.requireContext().getDrawable(R.drawable.bg_surface_rounded_10));
                alertBuilder.setTitle("Choose Subscription Plan");
                // Labels are built in the same order as plans, so dialog item i stands for
                // plans.get(i). The listener receives the same labels array the dialog displays.
                alertBuilder.setItems((CharSequence[]) labels, new DialogChoiceListener(additionalInformationFragment, labels, 2));
                alertBuilder.create().show();
                return;
        }
    }
}
