package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrano.pelrano.databinding.PlanCardBinding;

/**
 * Holds a plan_card binding; its root is the row view.
 */
public final class PlanViewHolder extends RecyclerView.ViewHolder {
    public final PlanCardBinding binding;

    public PlanViewHolder(PlanCardBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
