package app.adapters;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrano.pelrano.databinding.RepaymentCardBinding;

/**
 * The binding's root must be a RelativeLayout, or construction throws ClassCastException.
 */
public final class SavingsViewHolder extends RecyclerView.ViewHolder {
    public final RepaymentCardBinding binding;

    public SavingsViewHolder(RepaymentCardBinding binding) {
        super((RelativeLayout) binding.root);
        this.binding = binding;
    }
}
