package app.adapters;

import databinding.AmountItemBinding;
import r1.x0_2;

/**
 * Holds the amount-item binding that HistoryAdapter fills for Claim rows (viewType 0).
 */
public final class ClaimViewHolder extends x0_2 {
    public final AmountItemBinding binding;

    public ClaimViewHolder(AmountItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
