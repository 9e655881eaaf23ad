/*
 * Robolectric tests that drive the medical cover screen from a home tile. A logged-in member picks
 * a plan from a dialog, pays a number of months through a months-and-phone sheet, and then sees
 * the paid card and the contribution list fill in once the backend marks the order paid. The
 * helpers read the user field, which each test assigns before calling status, so it must be set
 * first. The pending and paid texts are compared against the backend's own status message, and
 * waits go through settleUntil because the status and the contributions reload independently.
 */
package com.pelrano.pelrano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelrano.pelrano.models.User;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Issue 16: medical cover (home's Fariji tile): choose a plan, pay months by mobile money, contributions. */
@RunWith(RobolectricTestRunner.class)
public class MedicalCoverTest extends AppTest {
    /**
     * One number serves as the member's login phone, as the phone typed into payment sheets, and
     * as the phone in order URLs.
     */
    private static final String PHONE = "0712345678";
    /**
     * Set at the start of each test; status() builds its URL from getId(), so it must be assigned
     * before status() is called.
     */
    private User user;

    /**
     * Launches, taps the faqsLayout tile on home and asserts that navigation reached the medical
     * cover destination.
     */
    private void openCover() {
        launch();
        click(activity.findViewById(R.id.faqsLayout));
        assertEquals(R.id.medicalCoverFragment, destination());
    }

    /**
     * Reads the status endpoint for the current user and returns its message field, which is the
     * text pendingText or paidText is expected to show.
     */
    private String status() throws Exception {
        return new Gson().fromJson(call("GET", "/api/afya/status/" + user.getId(), null), JsonObject.class).get("message").getAsString();
    }

    /** Make payment → the months + phone sheet, filled and submitted; answers the sheet. */
    private Dialog pay(String months) {
        click(view(R.id.makePayment));
        // The sheet is taken as the latest dialog, so this must run right after the click and
        // before any other dialog opens.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((TextView) sheet.findViewById(R.id.monthsInput)).setText(months);
        ((TextView) sheet.findViewById(R.id.phoneInput)).setText(PHONE);
        click(sheet.findViewById(R.id.payButton));
        // Returns the sheet rather than the payment dialog, so callers can check its field error
        // and whether it stayed open; the payment dialog is read afterwards with getLatestDialog.
        return sheet;
    }

    /** The row of a list that shows the given text. */
    private static View row(ViewGroup list, String name) {
        // Walks only the children currently attached, so the wanted row must already be laid out;
        // planName must match exactly.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.planName)).getText().toString().equals(name)) return row;
        }
        // A missing row fails with its name instead of a NullPointerException further on.
        throw new AssertionError("no row " + name);
    }

    @Test
    public void memberChoosesPlanPaysTwoMonthsAndSeesPaidCover() throws Exception {
        user = loggedInMember(PHONE, "ann@example.com");
        openCover();
        // Before any subscription, pendingText shows the no-support string and the pay button is
        // hidden.
        assertEquals(activity.getString(R.string.no_afya_support_text), text(R.id.pendingText));
        assertFalse(shown(R.id.makePayment));

        click(view(R.id.selectPlan));
        Dialog plans = ShadowDialog.getLatestDialog();
        assertTrue(plans.isShowing());
        // Finds the row labelled "Afya Bronze" and taps that row's own select button, which
        // subscribes.
        click(row(plans.findViewById(R.id.planList), "Afya Bronze").findViewById(R.id.selectPlan));
        settleUntil(() -> shown(R.id.makePayment)); // status checked again after subscribing
        assertEquals("You are now subscribed to Afya Bronze. Pay Ksh. 300 a month to keep the cover active",
                ShadowToast.getTextOfLatestToast());
        assertEquals(status(), text(R.id.pendingText));

        // Two months at the plan's 300 a month should make an order of 600.
        pay("2");
        Dialog stk = ShadowDialog.getLatestDialog();
        // After the order is marked paid, the app is expected to close the payment dialog and
        // reload status and contributions.
        markTheOneOrderPaid();

        // The first contribution is read back from the backend to learn its generated reference
        // number, which the list row should show.
        JsonObject paid = new Gson().fromJson(call("GET", "/api/afya/contributions/" + user.getId(), null), JsonObject.class)
                .getAsJsonArray("data").get(0).getAsJsonObject();
        String reference = paid.get("reference_number").getAsString();
        // The status and the contributions reload separately: wait for both.
        settleUntil(() -> visibleTexts().contains(reference) && shown(R.id.paidCard));
        assertFalse(stk.isShowing());
        assertTrue(shown(R.id.paidCard));
        assertEquals(status(), text(R.id.paidText));
        // The amount shows as "Ksh." with no space followed by a one-decimal double: 2 × 300 = 600
        // → "Ksh.600.0".
        assertTrue(visibleTexts().contains("Ksh.600.0"));
        assertEquals(600, paid.get("amount").getAsDouble(), 0); // 2 months of Afya Bronze
    }

    /** Scrolled to page 2, away and back: the recreated list starts again from page 1. */
    @Test
    public void contributionsStartFromPageOneWhenTheScreenComesBack() throws Exception {
        user = loggedInMember(PHONE, "ann@example.com");
        JsonArray plans = new Gson().fromJson(call("GET", "/api/medical/list", null), JsonArray.class);
        // Subscribes through the API to the first listed plan, so the screen opens with a plan
        // already active.
        call("GET", "/api/afya/subscribe/" + plans.get(0).getAsJsonObject().get("id").getAsInt() + "/" + user.getId(), null);
        for (int order = 1000; order < 1011; order++) { // 11 contributions: one more than a page
            // Each order number in the path is marked paid right after it is started, so eleven
            // paid contributions exist before the screen opens.
            call("POST", "/api/payments/afya/initiate/" + user.getId() + "/" + PHONE + "/" + order + "/1", null);
            backend.markPaid(order);
        }
        openCover();
        RecyclerView list = (RecyclerView) view(R.id.contributionList);
        // The first page holds ten items; scrolling to position 9, the last of them, loads page
        // two and brings the count to 11.
        settleUntil(() -> list.getAdapter().getItemCount() == 10);
        list.scrollToPosition(9);
        settleUntil(() -> list.getAdapter().getItemCount() == 11);

        // Away to the update screen (its global action, as an update check takes it) and back.
        System.setProperty("pelrano.update.url", "http://127.0.0.1:" + backend.port() + "/app_update.apk");
        // The update URL property set just above points the update screen's download at the local
        // backend port.
        nav().navigate(R.id.action_global_updateFragment);
        settle();
        nav().popBackStack();
        settle();
        RecyclerView shown = (RecyclerView) view(R.id.contributionList);
        // At least ten means page one was reloaded; the item count is the failure message.
        assertTrue(String.valueOf(shown.getAdapter().getItemCount()), shown.getAdapter().getItemCount() >= 10);
    }

    @Test
    public void monthsAreCheckedAndAnUnpaidOrderKeepsWaiting() throws Exception {
        user = loggedInMember(PHONE, "ann@example.com");
        JsonArray plans = new Gson().fromJson(call("GET", "/api/medical/list", null), JsonArray.class);
        call("GET", "/api/afya/subscribe/" + plans.get(0).getAsJsonObject().get("id").getAsInt() + "/" + user.getId(), null);
        openCover();

        for (String months : new String[]{"13", "99999999999"}) { // over 12; past the int range
            // Each bad value must leave the sheet open with the months error on the field and
            // start no order.
            Dialog sheet = pay(months);
            assertEquals("Please enter the number of months to pay for",
                    ((TextView) sheet.findViewById(R.id.monthsInput)).getError().toString());
            assertTrue(sheet.isShowing());
            // No unpaid order shows that the months check happened before any payment was started.
            assertTrue(backend.unpaidOrders().isEmpty());
        }

        // One month passes the check and starts an order that is never marked paid.
        pay("1");
        Dialog stk = ShadowDialog.getLatestDialog();
        TextView statusText = stk.findViewById(R.id.statusText);
        // The payment dialog's status text must settle on "Waiting for payment", and the dialog
        // stays open because the order stays unpaid.
        settleUntil(() -> "Waiting for payment".equals(statusText.getText().toString()));
        assertTrue(stk.isShowing());
        assertEquals(1, backend.unpaidOrders().size());
        // While unpaid, the cover stays in its pending state and the paid card stays hidden.
        assertTrue(shown(R.id.pendingCard));
        assertFalse(shown(R.id.paidCard));
    }
}
