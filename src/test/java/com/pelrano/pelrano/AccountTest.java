/*
 * Drives the account screen and the edit screens it opens under Robolectric, against the HTTP
 * backend that AppTest starts. openAccount seeds a registered, verified, logged-in member with
 * personal details, one dependant and one next of kin by direct HTTP calls, then launches the app.
 * Screens are read through AppTest's view helpers, while member() reads the saved record back from
 * the backend, so each save is checked where it lands. Each click() settles the main looper, so
 * background requests and the UI steps they post finish before the next assertion.
 */
package com.pelrano.pelrano;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelrano.pelrano.models.User;
import com.pelrano.pelrano.utils.Preference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Issues 8 and 9: the account screen of a logged-in member and the edit screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTest {
    private static final String PHONE = "0712345678";
    private User user;

    /**
     * A logged-in member whose details, one dependant and one next of kin were sent through the
     * stand-in's update endpoints; the app is started and the home tile opens the account screen.
     */
    private void openAccount() throws Exception {
        user = loggedInMember(PHONE, "ann@example.com");
        // A JSON object left open: each update call appends its own fields and closes it, so all
        // three carry the same id and user_id.
        String ids = "{\"id\":" + user.getId() + ",\"user_id\":" + user.getId();
        // Posted before launch(), so the account screen and the edit forms load these details from
        // the backend.
        call("POST", "/api/details/personal/update", ids + ",\"national_id\":\"12345678\",\"first_name\":\"Ann\","
                + "\"last_name\":\"Test\",\"birth_date\":\"1990-01-05\",\"gender\":\"Female\",\"marital_status\":\"Single\","
                + "\"address\":\"P.O. Box 1\",\"postal_code\":\"00100\",\"county\":\"Nairobi\",\"phone_number\":\"" + PHONE
                + "\",\"email\":\"ann@example.com\",\"place_of_birth\":\"Nyeri\",\"occupation\":\"Farmer\"}");
        call("POST", "/api/details/dependent/update", ids + ",\"dependents\":[{\"name\":\"Tom Test\",\"relation\":\"Son\","
                + "\"date_of_birth\":\"2015-02-01\",\"id_number\":\"BC1\",\"type\":\"Nuclear\"}]}");
        call("POST", "/api/details/next/update", ids + ",\"next_of_kin\":[{\"surname\":\"Test\",\"other_names\":\"Mary\","
                + "\"phone\":\"0700000001\"}]}");
        launch();
        assertEquals(R.id.homeFragment, destination());
        click(activity.findViewById(R.id.registerLayout));
        assertEquals(R.id.accountFragment, destination());
    }

    private JsonObject member() throws Exception {
        // Reads the member record straight from the backend, so a test sees what a save stored,
        // not what the form shows.
        return new Gson().fromJson(call("GET", "/api/member/user/" + user.getId(), null), JsonObject.class);
    }

    /** Fills a sheet's fields (ids, texts) and saves. */
    private void fillSheet(Dialog sheet, Object... idsAndTexts) {
        // Arguments come in id, text pairs; an odd count throws ArrayIndexOutOfBoundsException,
        // and each id must be an autoboxed R.id int.
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            ((TextView) sheet.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
        click(sheet.findViewById(R.id.saveButton));
    }

    @Test
    public void accountShowsMemberAndCopiesReferralLink() throws Exception {
        openAccount();
        List<String> texts = visibleTexts();
        // Name and email are searched for among all visible texts rather than by view id; the list
        // itself is the failure message.
        assertTrue(texts.toString(), texts.contains("Ann Test") && texts.contains("ann@example.com"));
        assertEquals(PHONE, text(R.id.phoneNumber));
        String link = "https://members.example/register?referal=" + PHONE;
        assertEquals(link, text(R.id.referralLink));

        click(view(R.id.referralLink));
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void pickedAvatarIsUploaded() throws Exception {
        // Set before openAccount launches the app, so the avatar upload and the download below
        // both use the backend's storage path.
        System.setProperty("pelrano.storage.url", "http://127.0.0.1:" + backend.port() + "/storage/");
        openAccount();
        File picture = File.createTempFile("avatar", ".png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(picture.toPath(), bytes);

        click(view(R.id.changePhoto));
        // The tap must start a picker for a result; handing the same intent back to receiveResult
        // routes the result to that request.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // A file picked in Downloads comes back as a raw document URI naming its path.
        Uri picked = Uri.parse("content://com.android.providers.downloads.documents/document/raw:" + picture.getAbsolutePath());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        settle();
        assertEquals("Profile picture updated", ShadowToast.getTextOfLatestToast());

        // A cancelled pick uploads nothing and reports nothing.
        ShadowToast.reset();
        click(view(R.id.changePhoto));
        picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_CANCELED, null);
        settle();
        assertNull(ShadowToast.getTextOfLatestToast());

        // The stand-in's user (as a log-in answers it) names the stored file.
        Matcher password = Pattern.compile("password (\\d+)").matcher(backend.smsTo(PHONE).get(0));
        // The first text sent to PHONE carries the registration password; find() positions the
        // matcher so group(1) yields its digits.
        password.find();
        // A fresh log-in is needed because the user saved in openAccount predates the upload.
        User stored = new Gson().fromJson(new Gson().fromJson(call("POST", "/api/login", "{\"email\":\"ann@example.com\","
                + "\"password\":\"" + password.group(1) + "\"}"), JsonObject.class).get("user"), User.class);
        try (InputStream in = new URL("http://127.0.0.1:" + backend.port() + "/storage/" + stored.getAvatar()).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }

    @Test
    public void signOutRemovesUserAndReturnsToLogin() throws Exception {
        openAccount();
        // Sign-out clears the stored user and starts a new activity instead of navigating within
        // this one.
        click(view(R.id.signOut));
        assertNull(Preference.getUser(activity));
        Intent restart = shadowOf(activity).getNextStartedActivity();
        // The old activity is torn down before the restart intent builds a new one; replacing
        // controller lets the @After teardown destroy the new one.
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(MainActivity.class, restart).setup();
        activity = controller.get();
        settle();
        assertEquals(R.id.loginFragment, destination());
    }

    /** Loads the member into the form; a 9-digit phone is refused, then a change is saved and reloaded. */
    @Test
    public void editPersonalDetailsSavesChange() throws Exception {
        openAccount();
        click(view(R.id.editPersonalDetails));
        assertEquals(R.id.editPersonalDetailsFragment, destination());
        // The form is filled from the member record; the stored year-month-day birth date is shown
        // day-first with slashes.
        assertEquals("Ann", text(R.id.fnameInput));
        assertEquals("05/01/1990", text(R.id.dateOfBirthEditText));
        assertEquals("ann@example.com", text(R.id.emailEditText));
        assertEquals("Farmer", text(R.id.occupationEditText));

        TextView phone = (TextView) view(R.id.phoneNumberEditText);
        // Nine digits instead of ten: the save is refused with a field error, and member() shows
        // that nothing reached the backend.
        phone.setText("071234567");
        click(view(R.id.btnNext));
        assertEquals("Invalid phone number", phone.getError().toString());
        assertEquals(PHONE, member().get("phone_number").getAsString());

        // The phone is restored first, so the next refusal can only come from the date check.
        phone.setText(PHONE);
        TextView birth = (TextView) view(R.id.dateOfBirthEditText);
        birth.setText("30/02/1990");
        click(view(R.id.btnNext));
        assertEquals("Invalid date of birth", birth.getError().toString()); // not rolled over into March
        birth.setText("05/01/1990");
        ((TextView) view(R.id.occupationEditText)).setText("Teacher");
        click(view(R.id.btnNext));
        assertEquals("Personal details updated", ShadowToast.getTextOfLatestToast());
        assertEquals("Teacher", member().get("occupation").getAsString());
        assertEquals("Teacher", text(R.id.occupationEditText));
    }

    /** With the backend out of reach the edit screen opens, and says the request failed. */
    @Test
    public void editPersonalDetailsOpensWhenTheBackendIsDown() throws Exception {
        openAccount();
        // Changed only after openAccount, so the account screen loaded normally and only the edit
        // screen's own request meets the dead address.
        System.setProperty("pelrano.api.url", "http://127.0.0.1:1/"); // nothing listens there
        click(view(R.id.editPersonalDetails));
        assertEquals(R.id.editPersonalDetailsFragment, destination());
        // A refused connection may take longer than one settle() to surface, so the test waits for
        // the failure toast.
        settleUntil(() -> "Unable to complete request now. Try again later".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(R.id.fnameInput));
    }

    @Test
    public void editNextOfKinSavesAddedEntry() throws Exception {
        openAccount();
        click(view(R.id.editNextOfKin));
        assertEquals(R.id.editNextOfKinFragment, destination());
        // The next-of-kin screen reuses the dependentsLayout id for its cards, one card per entry.
        ViewGroup cards = (ViewGroup) view(R.id.dependentsLayout);
        assertEquals(1, cards.getChildCount());
        assertEquals("0700000001", ((TextView) cards.getChildAt(0).findViewById(R.id.phone)).getText().toString());

        click(view(R.id.addNextOfKin));
        // The add button opens a sheet; filling surname, other names and phone and saving adds a
        // card on screen before anything is sent.
        fillSheet(ShadowDialog.getLatestDialog(), R.id.nameInput, "Test", R.id.otherNamesInput, "Joe", R.id.phoneInput, "0700000002");
        assertEquals(2, cards.getChildCount());
        // Save sends the whole list; the added entry comes back second, after the seeded one.
        click(view(R.id.btnNext));
        assertEquals("Next of kin updated", ShadowToast.getTextOfLatestToast());
        JsonArray kin = member().getAsJsonArray("next_of_kin");
        assertEquals(2, kin.size());
        assertEquals("0700000002", kin.get(1).getAsJsonObject().get("phone").getAsString());
    }

    /** A loaded dependant survives adding another and saving. */
    @Test
    public void editDependentsSavesAddedDependant() throws Exception {
        openAccount();
        click(view(R.id.editDependents));
        assertEquals(R.id.editDependentsFragment, destination());
        ViewGroup cards = (ViewGroup) view(R.id.dependentsLayout);
        assertEquals(1, cards.getChildCount());
        assertEquals("01/02/2015", ((TextView) cards.getChildAt(0).findViewById(R.id.dob)).getText().toString());

        click(view(R.id.addDependent));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Relation and type are chosen from list dialogs, not typed; item 2 of the relation list
        // is later expected as the saved relation, and item 0 of the type list becomes the type.
        click(sheet.findViewById(R.id.relationInput));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        click(sheet.findViewById(R.id.typeInput));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // An impossible date keeps the sheet open: the field shows an error and no card is added.
        fillSheet(sheet, R.id.nameInput, "Amy Test", R.id.dobInput, "31/04/2018", R.id.idNumberInput, "BC2");
        assertEquals("Invalid date format", ((TextView) sheet.findViewById(R.id.dobInput)).getError().toString()); // April has 30 days
        assertEquals(1, cards.getChildCount());
        // The same sheet is saved again with only the date changed; name, id number and both
        // choices keep their values.
        fillSheet(sheet, R.id.dobInput, "03/04/2018");
        assertEquals(2, cards.getChildCount());
        click(view(R.id.btnNext));
        assertEquals("Dependents updated", ShadowToast.getTextOfLatestToast());
        // The seeded dependant stays first and the added one follows, its day-first date sent as
        // year-month-day.
        JsonArray dependents = member().getAsJsonArray("dependents");
        assertEquals(2, dependents.size());
        assertEquals("Tom Test", dependents.get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("Amy Test", dependents.get(1).getAsJsonObject().get("name").getAsString());
        assertEquals("Daughter", dependents.get(1).getAsJsonObject().get("relation").getAsString());
        assertEquals("2018-04-03", dependents.get(1).getAsJsonObject().get("date_of_birth").getAsString());
    }
}
