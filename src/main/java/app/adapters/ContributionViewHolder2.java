package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrano.pelrano.databinding.MedicalCoverItemBinding;

/**
 * Holds a MedicalCoverItemBinding; its root is the row view.
 */
public final class ContributionViewHolder2 extends RecyclerView.ViewHolder {
    public final MedicalCoverItemBinding binding;

    public ContributionViewHolder2(MedicalCoverItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
