package app.adapters;

import app.databinding.ListItemBinding;

import r1.x0_2;

/**
 * Holds a ListItemBinding; its root is the row view.
 */
public final class PlanViewHolder extends x0_2 {
    public final ListItemBinding binding;

    public PlanViewHolder(ListItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
