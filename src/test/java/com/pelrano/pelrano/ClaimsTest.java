/*
 * Exercises the claims flow against the backend that AppTest starts: the claims list, the
 * eligibility check that gates a new claim, and filing one with uploaded PDFs. openClaims seeds a
 * logged-in member with one dependant, optionally pays contributions, and taps add; pick feeds
 * files into the document fields through the picker result. Outcomes are checked on screen,
 * through dialog messages and toasts, and on the backend, through the claims list and the stored
 * documents.
 */
package com.pelrano.pelrano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelrano.pelrano.models.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/** Issue 13: the claims list, the eligibility check and filing a claim with its documents. */
@RunWith(RobolectricTestRunner.class)
public class ClaimsTest extends AppTest {
    private static final String PHONE = "0712345678";
    private User user;

    /** Logged-in member (fee paid) with one dependant; the home claims button opens the list. */
    private void openClaims(boolean contributionsPaid) throws Exception {
        user = loggedInMember(PHONE, "ann@example.com");
        // Posted before launch, so the new-claim screen lists this dependant as its only radio
        // choice.
        call("POST", "/api/details/dependent/update", "{\"id\":" + user.getId() + ",\"user_id\":" + user.getId()
                + ",\"dependents\":[{\"name\":\"Tom Test\",\"id_number\":\"BC1\",\"relation\":\"Son\"}]}");
        // Pays contribution order 901; without it the eligibility check refuses the member, as
        // notEligibleMemberGetsDialogLeadingToTerms shows.
        if (contributionsPaid) {
            call("POST", "/api/payments/initiate/" + user.getId() + "/" + PHONE + "/901/1", null);
            backend.markPaid(901);
        }
        launch();
        click(activity.findViewById(R.id.claimBtn));
        assertEquals(R.id.claimsFragment, destination());
        // For an eligible member this opens the new-claim screen, otherwise the not-eligible
        // dialog; each test checks which.
        click(view(R.id.add));
    }

    /** Taps a document field and picks a new PDF holding text in the picker that opens. */
    private void pick(int field, String name, String text) throws Exception {
        // Written under the app's own cache directory and handed back as a file URI.
        File pdf = new File(activity.getCacheDir(), name);
        // A PDF header followed by the given text, so each uploaded document can be told apart on
        // the backend.
        Files.write(pdf.toPath(), ("%PDF-1.4 " + text).getBytes(StandardCharsets.UTF_8));
        view(field).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The picker must ask for PDFs only.
        assertEquals("application/pdf", picker.getType());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        settle();
        // After a pick the field shows the file's name, not its path.
        assertEquals(name, ((TextView) view(field)).getText().toString());
    }

    private String dialogMessage() {
        // The latest alert dialog must still be showing; its message view carries the validation
        // or eligibility text.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private JsonArray claims() throws Exception {
        return new Gson().fromJson(call("GET", "/api/claim/list/" + user.getId(), null), JsonArray.class);
    }

    private String stored(JsonObject claim, String part) throws Exception {
        // A claim's document field holds a storage name; the file is fetched from the backend's
        // storage path and read back as UTF-8 text.
        try (InputStream in = new URL("http://127.0.0.1:" + backend.port() + "/storage/" + claim.get(part).getAsString()).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void eligibleMemberFilesClaimWithDocumentsAndSeesItListed() throws Exception {
        openClaims(true);
        assertEquals(R.id.newClaimFragment, destination());
        RadioGroup dependents = (RadioGroup) view(R.id.dependentsLayout);
        // One radio button per dependant, labelled with the dependant's name.
        assertEquals(1, dependents.getChildCount());
        RadioButton tom = (RadioButton) dependents.getChildAt(0);
        assertEquals("Tom Test", tom.getText().toString());

        pick(R.id.nationalIdEditText, "id.pdf", "national id");
        pick(R.id.burialPermitEditText, "permit.pdf", "burial permit");
        pick(R.id.chiefLetterEdittext, "chief.pdf", "chief letter");
        pick(R.id.invoiceEditText, "invoice.pdf", "invoice");
        ((TextView) view(R.id.burialPlaceEditText)).setText("Nyeri");
        tom.performClick();
        click(view(R.id.submit));
        // Uploading four files may outlast one settle(), so the test waits for the confirmation
        // toast.
        settleUntil(() -> "Your claim has been submitted and is pending review".equals(ShadowToast.getTextOfLatestToast()));

        JsonArray claims = claims();
        assertEquals(1, claims.size());
        JsonObject claim = claims.get(0).getAsJsonObject();
        assertEquals("Nyeri", claim.get("burial_place").getAsString());
        // Each stored document must hold exactly the text pick wrote, proving each file went to
        // its own field.
        assertEquals("%PDF-1.4 national id", stored(claim, "national_id"));
        assertEquals("%PDF-1.4 burial permit", stored(claim, "burial_permit"));
        assertEquals("%PDF-1.4 chief letter", stored(claim, "chief_letter"));
        assertEquals("%PDF-1.4 invoice", stored(claim, "invoice"));

        // Going back from the new claim returns to the list, which must show the claim's status
        // and burial place.
        activity.getOnBackPressedDispatcher().onBackPressed();
        settle();
        assertEquals(R.id.claimsFragment, destination());
        List<String> texts = visibleTexts();
        assertTrue(texts.toString(), texts.contains("pending") && texts.contains("Nyeri"));
    }

    @Test
    public void submitNamesTheFirstMissingItem() throws Exception {
        openClaims(true);
        // Each submit reports only the first missing item; supplying it moves the check on to the
        // next one.
        click(view(R.id.submit));
        assertEquals("Please upload either national id (Adults) or birth certificate(Children)", dialogMessage());
        // A birth certificate satisfies the same check as a national id.
        pick(R.id.birthCertificateEditText, "birth.pdf", "birth certificate");
        click(view(R.id.submit));
        assertEquals("Please upload burial permit", dialogMessage());
        pick(R.id.burialPermitEditText, "permit.pdf", "burial permit");
        pick(R.id.chiefLetterEdittext, "chief.pdf", "chief letter");
        pick(R.id.invoiceEditText, "invoice.pdf", "invoice");
        ((TextView) view(R.id.burialPlaceEditText)).setText("Nyeri");
        click(view(R.id.submit));
        assertEquals("Please select one dependent", dialogMessage());

        // An invoice whose provider can't be read: the submit says so instead of failing.
        view(R.id.invoiceEditText).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // No provider serves this authority, so reading the document fails at submit time.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://nobody.example/docs/invoice.pdf")));
        settle();
        ((RadioButton) ((RadioGroup) view(R.id.dependentsLayout)).getChildAt(0)).performClick();
        click(view(R.id.submit));
        // The failed read is reported in a dialog, and no claim reaches the backend.
        assertEquals("A picked document could not be read. Please upload it again", dialogMessage());
        assertEquals(0, claims().size());
    }

    @Test
    public void notEligibleMemberGetsDialogLeadingToTerms() throws Exception {
        openClaims(false);
        // The expected text comes from the backend's own eligibility answer, so the dialog must
        // show that reason unchanged.
        String reason = new Gson().fromJson(call("GET", "/api/eligibility/check/" + user.getId(), null), JsonObject.class)
                .get("message").getAsString();
        assertEquals(reason, dialogMessage());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("OOps! Looks Like You're Not Eligible",
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(R.id.termsFragment, destination());
    }
}
