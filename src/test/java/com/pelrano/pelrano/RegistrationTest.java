/*
 * Walks a new member through personal details, dependants, next of kin and additional information.
 * It then logs in with the password the backend texted and reads the stored member back, to check
 * that each screen's values arrived. fillPersonalDetails is shared by both tests and leaves a
 * valid form on the personal details screen, so the second test can break one field at a time and
 * watch the validation order. Picker fields are filled through their dialogs by latest-dialog
 * lookups, which rely on only one dialog being opened at a time.
 */
package com.pelrano.pelrano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Issue 6: a new member registers from the log-in screen through the four registration screens. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest extends AppTest {

    /**
     * Sets a text field found under the given root; the root is either the form or a bottom
     * sheet's decor view.
     */
    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** Picks an item of the list dialog the last tap opened. */
    private void choose(int item) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
        // The item index is passed as both position and id with no view, and settle lets the
        // dialog's handler put the choice in its field before the next step.
        settle();
    }

    /** Log in → register, then fills the personal details form (pickers included) with valid values. */
    private void fillPersonalDetails() {
        launch();
        click(view(R.id.register));
        assertEquals(R.id.personalDetailsFragment, destination());
        // Typed fields are looked up under the current fragment's root view.
        View form = currentFragment().requireView();
        type(form, R.id.idInput, "12345678");
        type(form, R.id.fnameInput, "Jane");
        type(form, R.id.lnameInput, "Doe");
        click(view(R.id.dateOfBirthEditText));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so 0 is January and the date is 5 January 1990.
        date.updateDate(1990, 0, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(view(R.id.genderEditText));
        // Gender index 1 is what the stored member later reads back as "Female".
        choose(1);
        click(view(R.id.maritalStatusEditText));
        choose(0);
        type(form, R.id.postalAddressEditText, "P.O. Box 1");
        type(form, R.id.postalCodeEditText, "00100");
        click(view(R.id.countyEditText));
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((SearchView) sheet.findViewById(R.id.searchView)).setQuery("Nai", false);
        // Filtering the county sheet by "Nai" and taking the first row picks Nairobi, which the
        // first test asserts on the county field.
        settle();
        RecyclerView counties = sheet.findViewById(R.id.recyclerView);
        // The sheet's list must be measured and laid out before getChildAt returns a row.
        counties.measure(0, 0);
        counties.layout(0, 0, 1000, 2000);
        click(counties.getChildAt(0));
        type(form, R.id.phoneNumberEditText, "0712345678");
        type(form, R.id.emailEditText, "jane@example.com");
        type(form, R.id.placeOfBirthEditText, "Nairobi");
    }

    @Test
    public void newMemberRegistersThroughAllScreens() throws Exception {
        fillPersonalDetails();
        assertEquals("Nairobi", ((TextView) view(R.id.countyEditText)).getText().toString());
        click(view(R.id.btnNext));
        assertEquals(R.id.dependentsFragment, destination());

        click(view(R.id.addDependent));
        Dialog sheet = ShadowDialog.getLatestDialog();
        type(sheet.getWindow().getDecorView(), R.id.nameInput, "Tom Doe");
        click(sheet.findViewById(R.id.relationInput));
        // Relation index 1 is stored as "Son".
        choose(1);
        // 31/02/2015 must be refused because February has no 31st; the assertions below check that
        // the error is shown and no dependant row was added.
        type(sheet.getWindow().getDecorView(), R.id.dobInput, "31/02/2015");
        type(sheet.getWindow().getDecorView(), R.id.idNumberInput, "BC123");
        click(sheet.findViewById(R.id.typeInput));
        choose(0);
        click(sheet.findViewById(R.id.saveButton));
        TextView dob = sheet.findViewById(R.id.dobInput);
        assertEquals("Invalid date format", dob.getError().toString()); // no 31 February
        assertEquals(0, ((ViewGroup) view(R.id.dependentsLayout)).getChildCount());
        // Entered day first: 01/02/2015 is later read back from the server as 2015-02-01.
        dob.setText("01/02/2015");
        click(sheet.findViewById(R.id.saveButton));
        assertEquals(1, ((ViewGroup) view(R.id.dependentsLayout)).getChildCount());
        click(view(R.id.btnNext));
        assertEquals(R.id.nextOfKinFragment, destination());

        click(view(R.id.addNextOfKin));
        sheet = ShadowDialog.getLatestDialog();
        type(sheet.getWindow().getDecorView(), R.id.nameInput, "Doe");
        type(sheet.getWindow().getDecorView(), R.id.otherNamesInput, "John");
        type(sheet.getWindow().getDecorView(), R.id.phoneInput, "0700000001");
        click(sheet.findViewById(R.id.saveButton));
        // Next-of-kin rows go into a layout with the same dependentsLayout id, and saving adds one
        // row.
        assertEquals(1, ((ViewGroup) view(R.id.dependentsLayout)).getChildCount());
        click(view(R.id.btnNext));
        assertEquals(R.id.additionalInformationFragment, destination());

        click(view(R.id.register));
        // Registering without a plan is refused with a toast, and the screen stays put.
        assertEquals("Please select a subscription plan", ShadowToast.getTextOfLatestToast());
        click(view(R.id.subscriptionPlanEditText));
        // Plan index 0 is stored as subscription_plan 1.
        choose(0);
        type(currentFragment().requireView(), R.id.referralNumberEditText, "0799999999");
        click(view(R.id.register));
        assertEquals("Registration successful", ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.loginFragment, destination());

        // The stand-in stored the member: log in with the password it texted and read the member back.
        Matcher password = Pattern.compile("password (\\d+)").matcher(String.join("\n", backend.smsTo("0712345678")));
        password.find();
        Gson gson = new Gson();
        JsonObject login = gson.fromJson(call("POST", "/api/login",
                "{\"email\":\"jane@example.com\",\"password\":\"" + password.group(1) + "\"}"), JsonObject.class);
        // The login response's user id is the key the member endpoint takes.
        long id = login.getAsJsonObject("user").get("id").getAsLong();
        JsonObject member = gson.fromJson(call("GET", "/api/member/user/" + id, null), JsonObject.class);
        assertEquals("Jane", member.get("first_name").getAsString());
        assertEquals("Female", member.get("gender").getAsString());
        assertEquals("Nairobi", member.get("county").getAsString());
        assertEquals(1, member.get("subscription_plan").getAsInt());
        assertEquals("0799999999", member.get("referral_number").getAsString());
        JsonObject dependant = member.getAsJsonArray("dependents").get(0).getAsJsonObject();
        assertEquals("Tom Doe", dependant.get("name").getAsString());
        assertEquals("Son", dependant.get("relation").getAsString());
        assertEquals("2015-02-01", dependant.get("date_of_birth").getAsString());
        assertEquals("0700000001", member.getAsJsonArray("next_of_kin").get(0).getAsJsonObject().get("phone").getAsString());
    }

    /** The checks run in the form's order and the first failure shows its message on its field. */
    @Test
    public void personalDetailsRejectsFieldsInOrder() {
        fillPersonalDetails();
        TextView id = (TextView) view(R.id.idInput), phone = (TextView) view(R.id.phoneNumberEditText),
                email = (TextView) view(R.id.emailEditText);
        // A ten-digit ID and a nine-digit phone are both bad, but only the ID error shows, because
        // the checks stop at the first failure.
        type(currentFragment().requireView(), R.id.idInput, "1234567890");
        phone.setText("071234567");
        click(view(R.id.btnNext));
        assertEquals("Invalid ID Number", id.getError().toString());
        assertNull(phone.getError());

        id.setText("12345678");
        // With the phone still bad and the email now bad too, only the phone error is set.
        email.setText("jane@example");
        click(view(R.id.btnNext));
        assertEquals("Invalid phone number", phone.getError().toString());
        assertNull(email.getError());

        phone.setText("0712345678");
        click(view(R.id.btnNext));
        assertEquals("Invalid email address", email.getError().toString());
        assertEquals(R.id.personalDetailsFragment, destination());

        // A day the month doesn't have is refused, not rolled over into the next month.
        email.setText("jane@example.com");
        TextView birth = (TextView) view(R.id.dateOfBirthEditText);
        // 31/02/1990 is refused instead of rolling over into March.
        birth.setText("31/02/1990");
        click(view(R.id.btnNext));
        assertEquals("Invalid date of birth", birth.getError().toString());
        assertEquals(R.id.personalDetailsFragment, destination());
    }
}
