/*
 * Row holder whose item view is the AmountItemBinding root, keeping the binding for filling in the
 * row.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrano.pelrano.databinding.AmountItemBinding;

public final class AmountViewHolder extends RecyclerView.ViewHolder {
    public final AmountItemBinding binding;

    public AmountViewHolder(AmountItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
