/*
 * Row holder for ContributionPlanAdapter's contribution rows; it gives RecyclerView the binding's
 * root and keeps the binding for filling in text.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrano.pelrano.databinding.AmountItemBinding;

public final class ContributionViewHolder extends RecyclerView.ViewHolder {
    public final AmountItemBinding binding;

    public ContributionViewHolder(AmountItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
