/*
 * Tests the contributions screen reached from home's monthly tile: the pending or paid status
 * card, paying months through a sheet that starts a mobile money order, and the contribution
 * history. pay logs the member in, checks the pending card against the status API, then fills and
 * submits the sheet; each test then either marks the order paid or leaves it waiting. status reads
 * the same message the screen shows, so card text is compared with the API rather than a fixed
 * string.
 */
package com.pelrano.pelrano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelrano.pelrano.models.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Issue 17: last respect contributions (home's monthly tile): status, paying months by mobile money, history. */
@RunWith(RobolectricTestRunner.class)
public class LastRespectTest extends AppTest {
    private static final String PHONE = "0712345678";
    private User user;

    private String status() throws Exception {
        // Needs user to be set, which pay does before the first call to this method.
        return new Gson().fromJson(call("GET", "/api/contributions/check/" + user.getId(), null), JsonObject.class).get("message").getAsString();
    }

    /** A logged-in member with one month due opens the screen from home and starts a payment. */
    private Dialog pay(String phone, String months) throws Exception {
        user = loggedInMember(PHONE, "ann@example.com");
        launch();
        click(activity.findViewById(R.id.monthlyLayout));
        assertEquals(R.id.contributionsFragment, destination());
        assertTrue(shown(R.id.pendingCard));
        assertEquals(status(), text(R.id.pendingText));

        click(view(R.id.makePayment));
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((TextView) sheet.findViewById(R.id.phoneInput)).setText(phone);
        ((TextView) sheet.findViewById(R.id.monthsInput)).setText(months);
        click(sheet.findViewById(R.id.payButton));
        return sheet;
    }

    @Test
    public void memberPaysThreeMonthsAndSeesPaidCardAndContribution() throws Exception {
        pay(PHONE, "3");
        // After submitting, the latest dialog is the payment status dialog opened by the pay
        // button, not the sheet.
        Dialog stk = ShadowDialog.getLatestDialog();
        markTheOneOrderPaid();

        JsonObject paid = new Gson().fromJson(call("GET", "/api/contributions/" + user.getId(), null), JsonObject.class)
                .getAsJsonArray("data").get(0).getAsJsonObject();
        String reference = paid.get("reference_number").getAsString();
        // The status and the contributions reload separately: wait for both.
        settleUntil(() -> visibleTexts().contains(reference) && shown(R.id.paidCard));
        assertFalse(stk.isShowing());
        assertTrue(shown(R.id.paidCard));
        assertFalse(shown(R.id.pendingCard));
        assertEquals(status(), text(R.id.paidText));
        assertTrue(visibleTexts().contains("Ksh.300.0"));
        assertEquals(300, paid.get("amount").getAsDouble(), 0); // 3 months of plan 1 (Basic, 100)
    }

    @Test
    public void phoneIsCheckedAndAnUnpaidOrderKeepsWaiting() throws Exception {
        Dialog sheet = pay("071234567", "3");
        // "071234567" has nine digits, one short of PHONE, so it is refused on the field before
        // any order is created.
        assertEquals("Please enter your phone number", ((TextView) sheet.findViewById(R.id.phoneInput)).getError().toString());
        assertTrue(sheet.isShowing());
        assertTrue(backend.unpaidOrders().isEmpty());

        ((TextView) sheet.findViewById(R.id.phoneInput)).setText(PHONE);
        click(sheet.findViewById(R.id.payButton));
        Dialog stk = ShadowDialog.getLatestDialog();
        TextView statusText = stk.findViewById(R.id.statusText);
        // Waits until the status dialog reports waiting; since no order is marked paid, the dialog
        // stays open and the pending card remains.
        settleUntil(() -> "Waiting for payment".equals(statusText.getText().toString()));
        assertTrue(stk.isShowing());
        assertEquals(1, backend.unpaidOrders().size());
        assertTrue(shown(R.id.pendingCard));
    }
}
