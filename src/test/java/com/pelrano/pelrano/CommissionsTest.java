/*
 * Drives the commissions screen end to end: a logged-in member refers a new registrant, the
 * registrant's fee order is marked paid, and the screen then shows the earned commission and
 * accepts or refuses withdrawals. referBen builds the referral through API calls, openCommissions
 * moves from the account screen, and withdraw fills and submits the withdraw sheet. withdrawals
 * reads back what the API recorded, so each test checks both the screen and the stored state. The
 * user field is set by referBen and must be set before withdrawals is called.
 */
package com.pelrano.pelrano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelrano.pelrano.models.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 14: commissions earned by referring members, and withdrawing them. */
@RunWith(RobolectricTestRunner.class)
public class CommissionsTest extends AppTest {
    /**
     * The referrer's phone is both the referral number in the registration and the mobile money
     * number typed into the withdraw sheet, which the first test reads back from the recorded
     * withdrawal.
     */
    private static final String PHONE = "0712345678", BEN = "0722000111";
    private User user;

    /** Ann logged in; Ben registers on the Premium plan (500) with Ann's phone as referral number. */
    private void referBen() throws Exception {
        user = loggedInMember(PHONE, "ann@example.com");
        call("POST", "/api/members/register", "{\"first_name\":\"Ben\",\"last_name\":\"Otieno\",\"phone_number\":\"" + BEN
                + "\",\"email\":\"ben@example.com\",\"national_id\":\"" + BEN + "\",\"subscription_plan\":3,\"referral_number\":\"" + PHONE + "\"}");
        // Starts the registrant's fee payment as order 950, but nothing is earned until markPaid
        // is called with that same number; the second test relies on this gap.
        call("POST", "/api/payments/registration/initiate/" + BEN + "/ben@example.com/950", null);
    }

    /** Account → commissions. */
    private void openCommissions() {
        click(view(R.id.commissions));
        assertEquals(R.id.commissionsFragment, destination());
        settle();
    }

    /** Fills the withdraw sheet that the withdraw button opens and submits it. */
    private Dialog withdraw(String amount) {
        click(view(R.id.withdrawbtn));
        // The sheet is taken to be whatever dialog was shown last, so the button must open one for
        // the title check to pass.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals("Withdraw Funds", ((TextView) sheet.findViewById(R.id.submit)).getText().toString());
        ((TextView) sheet.findViewById(R.id.phoneInput)).setText(PHONE);
        ((TextView) sheet.findViewById(R.id.amountInput)).setText(amount);
        click(sheet.findViewById(R.id.submit));
        return sheet;
    }

    private JsonArray withdrawals() throws Exception {
        // Lists withdrawals by the referrer's user id, so referBen must have set user first.
        return new Gson().fromJson(call("GET", "/api/withdraw/list/" + user.getId(), null), JsonArray.class);
    }

    @Test
    public void referrerSeesCommissionAndWithdrawsIt() throws Exception {
        referBen();
        backend.markPaid(950); // Ben's fee paid: Ann earns 10% of 500
        launch();
        click(activity.findViewById(R.id.registerLayout));
        openCommissions();
        // The balance assertion that follows needs the list loaded, so this waits for the referred
        // member's row text to appear.
        settleUntil(() -> visibleTexts().contains("Ben Otieno")); // the referred member's name, loaded per row
        assertEquals("Ksh.50.0", ((TextView) view(R.id.balance)).getText().toString());

        // Cleared so that the toast awaited below can only come from this withdrawal.
        ShadowToast.reset();
        Dialog sheet = withdraw("50");
        // An accepted amount closes the sheet, while the second test shows that a refused amount
        // leaves it open.
        assertFalse(sheet.isShowing());
        settleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Your withdrawal of Ksh. 50 has been received and is pending", ShadowToast.getTextOfLatestToast());
        JsonArray recorded = withdrawals();
        assertEquals(1, recorded.size());
        JsonObject w = recorded.get(0).getAsJsonObject();
        assertEquals(50, w.get("amount").getAsDouble(), 0);
        assertEquals(PHONE, w.get("mpesa_number").getAsString());
    }

    @Test
    public void withdrawalNeedsBalanceOf50AndAtMostTheBalance() throws Exception {
        referBen();
        launch();
        click(activity.findViewById(R.id.registerLayout));
        openCommissions(); // Ben's fee not paid yet: nothing earned
        click(view(R.id.withdrawbtn));
        assertEquals("Insufficient balance", ShadowToast.getTextOfLatestToast());
        Dialog none = ShadowDialog.getLatestDialog();
        assertTrue(none == null || !none.isShowing());

        backend.markPaid(950);
        // Going back and reopening the screen makes it load the balance again after markPaid,
        // instead of keeping the empty one.
        activity.getOnBackPressedDispatcher().onBackPressed();
        settle();
        openCommissions();
        ShadowToast.reset();
        // 60 is more than the 50 earned, so it is refused and the sheet stays open for another
        // try.
        Dialog sheet = withdraw("60");
        assertEquals("Insufficient balance", ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isShowing());
        ShadowToast.reset();
        sheet = withdraw("99999999999"); // past the int range
        assertEquals("Insufficient balance", ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isShowing());
        // None of the refused attempts reached the API, so no withdrawal was recorded.
        assertEquals(0, withdrawals().size());
    }
}
