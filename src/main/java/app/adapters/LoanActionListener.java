/*
 * Handles taps on a loan card's buttons according to actionType. Values 0 and 1 ask the loans
 * screen's callback to start a payment for the loan. Any other value logs the loan as JSON and
 * navigates from the loans fragment to the repayments screen with the loan's id.
 * ReferralLoanAdapter creates a new listener for each button on every bind.
 */
package app.adapters;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.pelrano.pelrano.R;
import com.pelrano.pelrano.models.Loan;
import com.pelrano.pelrano.ui.LoansFragment;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.gson.Gson;

import core.FragmentCallback;

/**
 * Click handler for a loan card. Every action reaches the fragment through adapter.target, which
 * must be the loans screen's FragmentCallback.
 */
public final class LoanActionListener implements View.OnClickListener {
    public final int actionType; // 0 = repay, 1 = repay, 2 = view payments
    public final ReferralLoanAdapter adapter;
    public final Loan loan;

    public LoanActionListener(ReferralLoanAdapter adapter, Loan loan, int actionType) {
        this.actionType = actionType;
        this.adapter = adapter;
        this.loan = loan;
    }

    @Override
    public void onClick(View view) {
        switch (actionType) {
            case 0:
            case 1:
                ((FragmentCallback) adapter.target).onMakePaymentClicked(loan);
                break;
            default: {
                FragmentCallback host = (FragmentCallback) adapter.target;
                Gson gson = new Gson();
                // Logged at error level on every view-payments tap.
                Log.e("TAG", "onViewPaymentsClicked: Clicked " + gson.toJson(loan));
                // host.owner must be a LoansFragment, or this cast throws.
                NavController navController = NavHostFragment.findNavController((LoansFragment) host.owner);
                int loanId = loan.getId();
                Bundle bundle = new Bundle();
                // Stored as an int under the key "loan", so the receiving screen must read it with
                // that key and type.
                bundle.putInt("loan", loanId);
                navController.navigate(R.id.action_loansFragment_to_repaymentsFragment, bundle);
                break;
            }
        }
    }
}
