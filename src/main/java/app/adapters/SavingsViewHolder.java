package app.adapters;

import android.widget.RelativeLayout;

import app.databinding.BottomSheetPhoneAmtBinding;

import r1.x0_2;

/**
 * The binding's root must be a RelativeLayout, or construction throws ClassCastException.
 */
public final class SavingsViewHolder extends x0_2 {
    public final BottomSheetPhoneAmtBinding binding;

    public SavingsViewHolder(BottomSheetPhoneAmtBinding binding) {
        super((RelativeLayout) binding.root);
        this.binding = binding;
    }
}
