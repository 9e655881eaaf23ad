/*
 * Row holder that keeps an AmountItemBinding so HistoryAdapter can fill a claim's title, date and
 * detail views on each bind.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrano.pelrano.databinding.AmountItemBinding;

public final class ClaimViewHolder extends RecyclerView.ViewHolder {
    public final AmountItemBinding binding;

    public ClaimViewHolder(AmountItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
