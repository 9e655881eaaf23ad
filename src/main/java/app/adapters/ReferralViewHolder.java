package app.adapters;

import databinding.AmountItemBinding;
import r1.x0_2;

/**
 * Wraps the referral_card binding that ReferralLoanAdapter uses for viewType 0.
 */
public final class ReferralViewHolder extends x0_2 {
    public final AmountItemBinding binding;

    public ReferralViewHolder(AmountItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
