/*
 * Row holder keeping a ReferralCardBinding so ReferralLoanAdapter can fill a referral's amount,
 * date and referred-user text on each bind.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrano.pelrano.databinding.ReferralCardBinding;

public final class ReferralViewHolder extends RecyclerView.ViewHolder {
    public final ReferralCardBinding binding;

    public ReferralViewHolder(ReferralCardBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
