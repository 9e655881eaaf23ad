/*
 * Tests the loans screen opened from home's empowerment tile: the loan limit and current loan,
 * requesting a loan through a sheet with terms, amount and reason checks, repaying an approved
 * loan by mobile money, and the repayments list. memberWithSavings deposits 5000 and marks it
 * paid, openLoans launches and navigates, requestSheet fills the request form, and loans reads
 * back what the API stored, so each test checks screen and server state together. firstRow forces
 * a layout pass so list rows exist before they are inspected. The user field is set by
 * memberWithSavings and must be set before loans is called.
 */
package com.pelrano.pelrano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelrano.pelrano.models.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Issue 12: loan limit and current loan, requesting a loan, repaying it by mobile money, repayments. */
@RunWith(RobolectricTestRunner.class)
public class LoansTest extends AppTest {
    private static final String PHONE = "0712345678";
    private User user;

    private View firstRow(int listId) {
        RecyclerView list = (RecyclerView) view(listId);
        // Rows of a RecyclerView are only bound after a measure and layout pass, so this gives the
        // list a 1080 by 1920 pixel frame before asking for the holder at position 0.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /** A logged-in member with Ksh. 5000 saved (deposit paid through the stand-in's API). */
    private void memberWithSavings() throws Exception {
        user = loggedInMember(PHONE, "ann@example.com");
        // Savings order 555 for 5000 is started and then marked paid, and that deposit is what the
        // screen shows as the Ksh.5000 limit.
        call("POST", "/api/payments/savings/initiate/" + PHONE + "/" + user.getId() + "/555/5000", null);
        backend.markPaid(555);
    }

    /** Home's empowerment tile opens the loans screen. */
    private void openLoans() {
        launch();
        click(activity.findViewById(R.id.empowermentLayout));
        assertEquals(R.id.loansFragment, destination());
        settle();
    }

    private JsonArray loans() throws Exception {
        return new Gson().fromJson(call("GET", "/api/loan/list/" + user.getId(), null), JsonArray.class);
    }

    /** Opens the request sheet and fills it. */
    private Dialog requestSheet(String amount, String reason, boolean terms) {
        click(view(R.id.requestLoan));
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((TextView) sheet.findViewById(R.id.amountInput)).setText(amount);
        ((TextView) sheet.findViewById(R.id.reasonInput)).setText(reason);
        ((CheckBox) sheet.findViewById(R.id.terms)).setChecked(terms);
        // Returned without submitting, so callers choose when to press the request button and can
        // change fields between attempts.
        return sheet;
    }

    @Test
    public void requestedLoanIsListedAsPending() throws Exception {
        memberWithSavings();
        openLoans();
        // The limit equals the 5000 saved, and nothing is owed yet.
        assertEquals("Ksh.5000", text(R.id.balance));
        assertEquals("Ksh.0", text(R.id.currentLoan));

        // Cleared so that the awaited toast is the answer to this request.
        ShadowToast.reset();
        click(requestSheet("1000", "School fees", true).findViewById(R.id.logIn));
        settleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Your loan request of Ksh. 1000 has been received and is pending approval", ShadowToast.getTextOfLatestToast());
        JsonObject loan = loans().get(0).getAsJsonObject();
        assertEquals(1000, loan.get("amount").getAsDouble(), 0);
        assertEquals("School fees", loan.get("reason").getAsString());
        settle();
        View row = firstRow(R.id.contributionList);
        assertEquals("pending", ((TextView) row.findViewById(R.id.status)).getText().toString());
        assertEquals("Ksh.1000.0", ((TextView) row.findViewById(R.id.amount)).getText().toString());
        // A pending loan shows neither the pay nor the repayments button, while the repayment test
        // clicks both on an approved loan.
        assertNotEquals(View.VISIBLE, row.findViewById(R.id.makePayment).getVisibility());
        assertNotEquals(View.VISIBLE, row.findViewById(R.id.viewPayments).getVisibility());
    }

    /** Each check stops the request with its message; nothing reaches the stand-in. */
    @Test
    public void loanRequestNeedsTermsAmountAndReason() throws Exception {
        memberWithSavings();
        openLoans();
        // The checks run in this order: terms first, then amount, then reason, and each step
        // clears only the field under test.
        Dialog sheet = requestSheet("1000", "School fees", false);
        click(sheet.findViewById(R.id.logIn));
        assertEquals("Please accept the terms before you continue", ShadowToast.getTextOfLatestToast());
        ((CheckBox) sheet.findViewById(R.id.terms)).setChecked(true);
        ((TextView) sheet.findViewById(R.id.amountInput)).setText("");
        click(sheet.findViewById(R.id.logIn));
        assertEquals("Please enter a valid amount", ShadowToast.getTextOfLatestToast());
        ((TextView) sheet.findViewById(R.id.amountInput)).setText("1000");
        ((TextView) sheet.findViewById(R.id.reasonInput)).setText("");
        click(sheet.findViewById(R.id.logIn));
        assertEquals("Please provide a reason for requesting the loan", ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isShowing());
        // No request reached the API, so the loan list is still empty.
        assertEquals(0, loans().size());
    }

    @Test
    public void activeLoanIsRepaidAndRepaymentListed() throws Exception {
        memberWithSavings();
        call("POST", "/api/loan/request", "{\"amount\":1000,\"reason\":\"School fees\",\"user_id\":" + user.getId() + "}");
        int loanId = loans().get(0).getAsJsonObject().get("id").getAsInt();
        // Approving the 1000 loan makes 1100 owed at 10% interest, which the screen shows as the
        // current loan.
        backend.decideLoan(loanId, true, "");
        openLoans();
        assertEquals("Ksh.1100", text(R.id.currentLoan));

        click(firstRow(R.id.contributionList).findViewById(R.id.makePayment));
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((TextView) sheet.findViewById(R.id.phoneInput)).setText(PHONE);
        ((TextView) sheet.findViewById(R.id.amountInput)).setText("99999999999"); // past the int range
        click(sheet.findViewById(R.id.submit));
        // An amount past the int range is refused on the field itself, and the sheet stays open.
        assertEquals("Invalid Amount.", ((TextView) sheet.findViewById(R.id.amountInput)).getError().toString());
        assertTrue(sheet.isShowing());
        ((TextView) sheet.findViewById(R.id.amountInput)).setText("500");
        ShadowToast.reset();
        click(sheet.findViewById(R.id.submit));
        // Paying 500 started exactly one mobile money order, and marking that order paid triggers
        // the success toast.
        List<Long> unpaid = backend.unpaidOrders();
        assertEquals(1, unpaid.size());
        backend.markPaid(unpaid.get(0));
        settleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Loan payment made  successfully.", ShadowToast.getTextOfLatestToast());
        // The 1100 owed minus the 500 paid leaves 600, which appears only after the screen
        // reloads.
        settleUntil(() -> "Ksh.600".equals(text(R.id.currentLoan))); // reloaded after the toast
        assertEquals("Ksh.600", text(R.id.currentLoan));

        click(firstRow(R.id.contributionList).findViewById(R.id.viewPayments));
        assertEquals(R.id.repaymentsFragment, destination());
        settle();
        View row = firstRow(R.id.recycler);
        assertEquals("Ksh.500.0", ((TextView) row.findViewById(R.id.amount)).getText().toString());
        // The repayment row shows the 500 paid and the 600 balance after it, and its reference
        // number must match the one the API recorded.
        assertEquals("Ksh.600.0", ((TextView) row.findViewById(R.id.balance)).getText().toString());
        JsonObject repayment = new Gson().fromJson(call("GET", "/api/loan/repayment/" + loanId, null), JsonArray.class).get(0).getAsJsonObject();
        assertEquals(repayment.get("reference_number").getAsString(), ((TextView) row.findViewById(R.id.referenceNumber)).getText().toString());
    }
}
