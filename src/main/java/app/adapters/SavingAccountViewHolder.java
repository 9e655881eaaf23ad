package app.adapters;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrano.pelrano.databinding.SavingAccountBinding;

/**
 * The binding's root must be a RelativeLayout, or construction throws ClassCastException.
 */
public final class SavingAccountViewHolder extends RecyclerView.ViewHolder {
    public final SavingAccountBinding binding;

    public SavingAccountViewHolder(SavingAccountBinding binding) {
        super((RelativeLayout) binding.root);
        this.binding = binding;
    }
}
