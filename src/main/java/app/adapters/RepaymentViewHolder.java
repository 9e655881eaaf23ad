package app.adapters;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrano.pelrano.databinding.RepaymentCardBinding;

/**
 * The binding's root must be a RelativeLayout, or construction throws ClassCastException.
 */
public final class RepaymentViewHolder extends RecyclerView.ViewHolder {
    public final RepaymentCardBinding binding;

    public RepaymentViewHolder(RepaymentCardBinding binding) {
        super((RelativeLayout) binding.root);
        this.binding = binding;
    }
}
