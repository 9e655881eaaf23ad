package app.adapters;

import databinding.AmountItemBinding;
import r1.x0_2;

/**
 * Wraps the amount-item binding that ContributionPlanAdapter uses for Contribution rows (viewType
 * 0).
 */
public final class ContributionViewHolder extends x0_2 {
    public final AmountItemBinding binding;

    public ContributionViewHolder(AmountItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
