/*
 * Checks the home dashboard against state prepared through the API: the contributions, savings,
 * loan-owed and commission totals, the unread notification badge, the tiles that open each screen,
 * the eligibility menu action, and logout. Each test first logs a member in with loggedInMember,
 * creates any payments or loans with call and markPaid, and only then calls launch, so the first
 * load of home sees that state. Expected values are read back from the same API where possible,
 * such as the unread count and the eligibility message, instead of being fixed in the test.
 */
package com.pelrano.pelrano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.view.Menu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelrano.pelrano.models.User;
import com.pelrano.pelrano.utils.Preference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The home dashboard (issue 7): totals from the stand-in, tiles, and the menu. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTest {
    private static final String PHONE = "0712345678";

    private Menu menu() {
        // Menu items live on the activity's toolbar binding, so the tests trigger them with
        // performIdentifierAction rather than by clicking views.
        return activity.binding.toolbar.getMenu();
    }

    private String screenText(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void loggedInHomeShowsTheMembersTotalsAndUnreadCount() throws Exception {
        User user = loggedInMember(PHONE, "ann@example.org");
        long id = user.getId();
        // The contribution order 901 and the savings order 902 are only started here, and each one
        // counts toward the totals only after markPaid runs with the same number.
        call("POST", "/api/payments/initiate/" + id + "/" + PHONE + "/901/1", null);
        backend.markPaid(901);
        call("POST", "/api/payments/savings/initiate/" + PHONE + "/" + id + "/902/500", null);
        backend.markPaid(902);
        call("POST", "/api/loan/request", "{\"amount\":200,\"reason\":\"fees\",\"user_id\":" + id + "}");
        int loan = new Gson().fromJson(call("GET", "/api/loan/list/" + id, null), JsonArray.class)
                .get(0).getAsJsonObject().get("id").getAsInt();
        // Approves the loan so that it counts as owed, using the id read back from the loan list
        // just above.
        backend.decideLoan(loan, true, "");
        JsonArray notes = new Gson().fromJson(call("GET", "/api/notifications/" + id, null), JsonArray.class);
        int unread = 0;
        // Counts the entries whose read flag is false; for example, three notifications with one
        // read give an expected badge of 2.
        for (int i = 0; i < notes.size(); i++) if (!notes.get(i).getAsJsonObject().get("read").getAsBoolean()) unread++;

        // Launch comes after all setup so the dashboard's first load already includes the
        // payments, the loan and the notifications.
        launch();

        assertEquals(R.id.homeFragment, destination());
        assertEquals("My \nAccount", screenText(R.id.registerText));
        assertEquals("Ksh.100.0", screenText(R.id.contributons)); // one month of plan 1
        assertEquals("Ksh.500.0", screenText(R.id.loans)); // savings balance
        assertEquals("Ksh.220", screenText(R.id.myLoan)); // 200 + 10% interest owed
        assertEquals("Ksh.0.0", screenText(R.id.commissions));
        TextView badge = menu().findItem(R.id.notifications).getActionView().findViewById(R.id.cartCounter);
        assertEquals(String.valueOf(unread), badge.getText().toString());
    }

    @Test
    public void tilesOpenTheirScreens() throws Exception {
        loggedInMember(PHONE, "ann@example.org");
        launch();
        // About and terms are covered with their pages in UpdateTest.
        int[][] tiles = {
                {R.id.monthlyLayout, R.id.contributionsFragment}, {R.id.registerLayout, R.id.accountFragment},
                {R.id.faqsLayout, R.id.medicalCoverFragment}, {R.id.savingsLayout, R.id.savingsFragment},
                {R.id.claimBtn, R.id.claimsFragment}, {R.id.afyaLayout, R.id.afyaSupportFragment},
                {R.id.empowermentLayout, R.id.loansFragment}};
        // Each tile is clicked, its destination checked, then the back stack popped and the main
        // looper idled so home is showing again before the next tile; the resource entry name
        // labels a failing assertion.
        for (int[] tile : tiles) {
            activity.findViewById(tile[0]).performClick();
            assertEquals(activity.getResources().getResourceEntryName(tile[0]), tile[1], destination());
            nav().popBackStack();
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void eligibilityCheckShowsNotEligibleDialogOrOpensClaims() throws Exception {
        User user = loggedInMember(PHONE, "ann@example.org");
        launch();

        // With nothing paid yet, the member gets the not-eligible dialog, and its message is
        // compared with the eligibility API's answer.
        menu().performIdentifierAction(R.id.checkEligibility, 0);
        settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("OOps! Looks Like You're Not Eligible", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        String reason = new Gson().fromJson(call("GET", "/api/eligibility/check/" + user.getId(), null), JsonObject.class).get("message").getAsString();
        assertEquals(reason, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The positive button of the not-eligible dialog leads to the terms screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.termsFragment, destination());

        nav().popBackStack();
        settle();
        // Once one month is paid through order 901, the same menu action opens claims instead of
        // showing the dialog.
        call("POST", "/api/payments/initiate/" + user.getId() + "/" + PHONE + "/901/1", null);
        backend.markPaid(901);
        menu().performIdentifierAction(R.id.checkEligibility, 0);
        settle();
        assertEquals(R.id.claimsFragment, destination());
    }

    @Test
    public void logoutRemovesTheUserAndOpensLogin() throws Exception {
        loggedInMember(PHONE, "ann@example.org");
        launch();
        menu().performIdentifierAction(R.id.logout, 0);
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.loginFragment, destination());
        // Logout must clear the stored user, so getUser returns null afterwards.
        assertNull(Preference.getUser(activity));
    }
}
