package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrano.pelrano.databinding.RepaymentCardBinding;

/**
 * Holds a RepaymentCardBinding; its root is the row view.
 */
public final class RepaymentViewHolder extends RecyclerView.ViewHolder {
    public final RepaymentCardBinding binding;

    public RepaymentViewHolder(RepaymentCardBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
