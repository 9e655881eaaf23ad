/*
 * Tests the savings screen opened from a home tile: the total balance, a list of three account
 * types, deposits through a phone-and-amount sheet (from the add button or a row's deposit
 * button), the waiting payment dialog, and the savings history. Each deposit creates a backend
 * order, and payAndWait marks the one unpaid order paid and waits for the app's success toast,
 * after which the totals reload. The helpers read the user field set by openSavings, so
 * openSavings must run first in each test.
 */
package com.pelrano.pelrano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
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

/** Issue 11: saving account types and balances, deposits by mobile money, savings history. */
@RunWith(RobolectricTestRunner.class)
public class SavingsTest extends AppTest {
    /**
     * PAID is the toast text the app shows once it sees the order paid.
     */
    private static final String PHONE = "0712345678", PAID = "Savings deposited successfully.";
    private User user;

    /**
     * Measures and lays out the list on every fetch, since view holders only exist after layout;
     * fetching again after a reload gives fresh rows.
     */
    private RecyclerView list() {
        RecyclerView list = (RecyclerView) view(R.id.recycler);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Logged in, home's savings tile opens the savings screen. */
    private void openSavings() throws Exception {
        user = loggedInMember(PHONE, "ann@example.com");
        launch();
        click(activity.findViewById(R.id.savingsLayout));
        assertEquals(R.id.savingsFragment, destination());
        settle();
    }

    /** Fills the phone + amount sheet just opened and submits it. */
    private Dialog deposit(String amount) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        ((TextView) sheet.findViewById(R.id.phoneInput)).setText(PHONE);
        ((TextView) sheet.findViewById(R.id.amountInput)).setText(amount);
        // Clears old toasts, so an earlier PAID toast can't end payAndWait's wait and a refused
        // deposit can be checked to show none.
        ShadowToast.reset();
        click(sheet.findViewById(R.id.submit));
        return sheet;
    }

    /** Marks the one unpaid order paid and waits for the app's poll to report it. */
    private void payAndWait() {
        // Exactly one order may be unpaid, so each deposit has to be paid before the next one
        // starts.
        List<Long> unpaid = backend.unpaidOrders();
        assertEquals(1, unpaid.size());
        backend.markPaid(unpaid.get(0));
        settleUntil(() -> PAID.equals(ShadowToast.getTextOfLatestToast()));
        // The extra settle lets the reload queued after the toast run.
        settle();
    }

    /**
     * The orders endpoint lists every order, and the last entry is the newest deposit; its type
     * field records which account it targets.
     */
    private JsonObject lastOrder() throws Exception {
        JsonArray orders = new Gson().fromJson(call("GET", "/stub/orders", null), JsonArray.class);
        return orders.get(orders.size() - 1).getAsJsonObject();
    }

    /**
     * Returns the balance field from the given path, which is either the total balance or a
     * per-type balance.
     */
    private double balance(String path) throws Exception {
        return new Gson().fromJson(call("GET", path, null), JsonObject.class).get("balance").getAsDouble();
    }

    @Test
    public void typesShownAndDepositFromButtonIsCredited() throws Exception {
        openSavings();
        assertEquals("Ksh.0.0", text(R.id.totalSavings));
        // Three account types are expected, and their titles are checked among the visible texts.
        assertEquals(3, list().getAdapter().getItemCount());
        List<String> texts = visibleTexts();
        assertTrue(texts.toString(), texts.contains("Education") && texts.contains("Emergency") && texts.contains("Holiday"));

        click(view(R.id.add));
        deposit("200");
        payAndWait();
        settleUntil(() -> "Ksh.200.0".equals(text(R.id.totalSavings))); // totals reload after the toast
        // A deposit from the add button carries type 0.
        assertEquals(0, lastOrder().get("type").getAsInt());
        assertEquals(200, balance("/api/savings/balance/" + user.getId()), 0);
        assertEquals("Ksh.200.0", text(R.id.totalSavings));
    }

    @Test
    public void depositToAccountTypeIsCreditedToThatType() throws Exception {
        openSavings();
        View education = list().findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Education", ((TextView) education.findViewById(R.id.accountTitle)).getText().toString());
        click(education.findViewById(R.id.deposit));
        deposit("300");
        // The type is read before paying so that the balance can be checked under that same type.
        int type = lastOrder().get("type").getAsInt();
        payAndWait();
        settleUntil(() -> "Ksh.300.0".equals(text(R.id.totalSavings)));
        assertEquals(300, balance("/api/saving/balance/type/" + user.getId() + "/" + type), 0);
        education = list().findViewHolderForAdapterPosition(0).itemView;
        // The row balance has a space after "Ksh." while the total has none: "Ksh. 300.0" against
        // "Ksh.300.0".
        assertEquals("Ksh. 300.0", ((TextView) education.findViewById(R.id.balance)).getText().toString());
        assertEquals("Ksh.300.0", text(R.id.totalSavings));
    }

    /** A row's deposit sheet closed unused, then the button: under 150 refused; unpaid keeps waiting. */
    @Test
    public void depositNeeds150AndWaitsUntilPaid() throws Exception {
        openSavings();
        click(list().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.deposit));
        // A row sheet is opened and cancelled first, so the later add-button deposit must not
        // inherit that row's type.
        ShadowDialog.getLatestDialog().cancel();
        click(view(R.id.add));
        Dialog sheet = deposit("149");
        // 149 is one below the 150 minimum: the field shows the error, the sheet stays open and no
        // order is made.
        assertEquals("Invalid Amount.Amount must be 150 or more", ((TextView) sheet.findViewById(R.id.amountInput)).getError().toString());
        assertTrue(sheet.isShowing());
        assertEquals(0, backend.unpaidOrders().size());

        ((TextView) sheet.findViewById(R.id.amountInput)).setText("150");
        click(sheet.findViewById(R.id.submit));
        assertFalse(sheet.isShowing());
        Dialog stk = ShadowDialog.getLatestDialog();
        settleUntil(() -> dialogTexts(stk).contains("Waiting for payment"));
        assertTrue(stk.isShowing());
        // While the order is unpaid there is no toast and the total is unchanged.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("Ksh.0.0", text(R.id.totalSavings));
        assertEquals(0, lastOrder().get("type").getAsInt()); // the closed row sheet left no type behind
        payAndWait(); // the poll goes on after "not paid"
        settleUntil(() -> "Ksh.150.0".equals(text(R.id.totalSavings)));
        assertFalse(stk.isShowing());
        assertEquals("Ksh.150.0", text(R.id.totalSavings));
    }

    @Test
    public void historyListsDepositsAndTakesOne() throws Exception {
        openSavings();
        // Seeds one deposit of 200 through the API with order 700 and marks it paid, so the
        // history starts with one row.
        call("POST", "/api/payments/savings/initiate/" + PHONE + "/" + user.getId() + "/700/200", null);
        backend.markPaid(700);
        click(view(R.id.totalSavings2));
        assertEquals(R.id.savingsHistoryFragment, destination());
        settle();
        assertEquals(1, list().getAdapter().getItemCount());
        assertTrue(visibleTexts().toString(), visibleTexts().contains("Ksh.200.0"));

        click(view(R.id.add));
        // 99999999999, past the int range, gets the same minimum-amount error as an amount under
        // 150.
        Dialog sheet = deposit("99999999999");
        assertEquals("Invalid Amount.Amount must be 150 or more", ((TextView) sheet.findViewById(R.id.amountInput)).getError().toString());
        // The refused sheet stayed open, so it is still the latest dialog and deposit fills it
        // again with 150.
        deposit("150");
        payAndWait();
        // Paying makes the history reload to two rows.
        settleUntil(() -> list().getAdapter().getItemCount() == 2);
        assertEquals(2, list().getAdapter().getItemCount());
        List<String> texts = visibleTexts();
        assertTrue(texts.toString(), texts.contains("Ksh.150.0") && texts.contains("Ksh.200.0"));
    }
}
