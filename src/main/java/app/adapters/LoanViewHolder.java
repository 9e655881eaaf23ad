package app.adapters;

import databinding.LoanCardBinding;
import r1.x0_2;

/**
 * Wraps the loan_card binding that ReferralLoanAdapter uses for Loan rows.
 */
public final class LoanViewHolder extends x0_2 {
    public final LoanCardBinding binding;

    public LoanViewHolder(LoanCardBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
