package app.adapters;

import app.databinding.ListItemBinding;

import r1.x0_2;

/**
 * Holds a ListItemBinding; its root is the row view.
 */
public final class ContributionViewHolder2 extends x0_2 {
    public final ListItemBinding binding;

    public ContributionViewHolder2(ListItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
