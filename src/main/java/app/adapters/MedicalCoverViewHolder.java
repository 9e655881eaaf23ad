package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrano.pelrano.databinding.MedicalCoverItemBinding;

/**
 * Holds a MedicalCoverItemBinding; its root is the row view.
 */
public final class MedicalCoverViewHolder extends RecyclerView.ViewHolder {
    public final MedicalCoverItemBinding binding;

    public MedicalCoverViewHolder(MedicalCoverItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
