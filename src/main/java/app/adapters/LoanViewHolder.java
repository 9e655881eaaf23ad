/*
 * Row holder keeping a LoanCardBinding so ReferralLoanAdapter can fill a loan card's views and
 * wire its buttons on each bind.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrano.pelrano.databinding.LoanCardBinding;

public final class LoanViewHolder extends RecyclerView.ViewHolder {
    public final LoanCardBinding binding;

    public LoanViewHolder(LoanCardBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
