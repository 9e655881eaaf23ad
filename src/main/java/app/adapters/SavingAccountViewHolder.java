package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrano.pelrano.databinding.SavingAccountBinding;

/**
 * Holds a SavingAccountBinding; its root is the row view.
 */
public final class SavingAccountViewHolder extends RecyclerView.ViewHolder {
    public final SavingAccountBinding binding;

    public SavingAccountViewHolder(SavingAccountBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
