package app.adapters;

import app.databinding.AmountItemBinding;

import r1.x0_2;

/**
 * Holds an AmountItemBinding; its root is the row view.
 */
public final class AmountViewHolder extends x0_2 {
    public final AmountItemBinding binding;

    public AmountViewHolder(AmountItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
