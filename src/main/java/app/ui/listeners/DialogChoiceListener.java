package app.ui.listeners;

import android.content.DialogInterface;

import com.pelrano.pelrano.models.ContributionPackage;
import com.pelrano.pelrano.models.Member;
import com.pelrano.pelrano.ui.AdditionalInformationFragment;
import com.pelrano.pelrano.ui.EditPersonalDetailsFragment;

import java.util.ArrayList;

import androidx.fragment.app.Fragment;
import com.pelrano.pelrano.databinding.FragmentAdditionalInformationBinding;

import com.pelrano.pelrano.databinding.EditPersonalDetailsBinding;

/**
 * Handles a choice from a list dialog. Index 0 or 1 copies items[which] into one of two fields on the
 * edit screen; any other index sets the member's plan.
 */
public final class DialogChoiceListener implements DialogInterface.OnClickListener {
    public final int index;
    public final String[] items;
    public final Fragment owner;

    public DialogChoiceListener(Fragment owner, String[] items, int index) {
        this.index = index;
        this.owner = owner;
        this.items = items;
    }

    /**
     * which is the chosen position and indexes items, and for the default branch also plans. It must
     * be in range for both, or the lookup throws IndexOutOfBoundsException.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.index) {
            case 0:
                EditPersonalDetailsFragment editFragment = (EditPersonalDetailsFragment) this.owner;
                EditPersonalDetailsBinding editPersonalDetailsBinding = editFragment.binding;
                if (editPersonalDetailsBinding != null) {
                    editPersonalDetailsBinding.genderEditText.setText(this.items[which]);
                    // Branches 0 and 1 skip dismiss when dialog is null; the default
                    // branch always calls it.
                    if (dialog != null) {
                        dialog.dismiss();
                        return;
                    }
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                EditPersonalDetailsFragment editFragment2 = (EditPersonalDetailsFragment) this.owner;
                EditPersonalDetailsBinding editPersonalDetailsBinding2 = editFragment2.binding;
                if (editPersonalDetailsBinding2 != null) {
                    editPersonalDetailsBinding2.maritalStatusEditText.setText(this.items[which]);
                    if (dialog != null) {
                        dialog.dismiss();
                        return;
                    }
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                AdditionalInformationFragment infoFragment = (AdditionalInformationFragment) this.owner;
                Member member = infoFragment.member;
                // member is checked before plans, so a missing member throws first.
                if (member == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("member");
                    throw null;
                }
                ArrayList plans = infoFragment.plans;
                if (plans != null) {
                    // plans and items must share order: position which supplies both the plan id and
                    // the label shown. The id is narrowed to int by the cast.
                    member.setSubscription_plan((int) ((ContributionPackage) plans.get(which)).getId());
                    FragmentAdditionalInformationBinding infoBinding = infoFragment.binding;
                    if (infoBinding != null) {
                        infoBinding.subscriptionPlanEditText.setText(this.items[which]);
                        dialog.dismiss();
                        return;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("plans");
                throw null;
        }
    }
}
