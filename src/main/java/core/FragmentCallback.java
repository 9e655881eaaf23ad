package core;

import com.pelrano.pelrano.R;
import com.pelrano.pelrano.models.Loan;
import com.pelrano.pelrano.models.SavingType;
import com.pelrano.pelrano.ui.LoansFragment;
import com.pelrano.pelrano.ui.SavingsFragment;

import app.adapters.SavingsClickListener;
import util.Toaster;

/**
 * What a screen hands its list adapter so that a row can call back into it: owner is the screen,
 * kind says which one (19 loans, 20 plans, 21 savings).
 */
public final class FragmentCallback {
    public final int kind;
    public final Object owner;

    public FragmentCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /** Loans (19): a loan card's "make payment": that loan is the one repaid, the payment sheet opens. */
    public final void onMakePaymentClicked(Loan loan) {
        LoansFragment fragment = (LoansFragment) owner;
        fragment.currentLoan = loan;
        fragment.paymentDialog.show();
    }

    /** Savings (21): a saving type row's title or its deposit button, told apart by the view id. */
    public final void onClick(SavingType type, int viewId) {
        SavingsFragment fragment = (SavingsFragment) owner;
        new SavingsClickListener(fragment.adapter, type, viewId == R.id.deposit ? 1 : 0).onClick(null);
    }

    /** Savings (21): a saving type's title shows what the type is. */
    public final void showDescription(String description) {
        Toaster.show(((SavingsFragment) owner).requireContext(), description);
    }
}
