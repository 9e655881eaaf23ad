/*
 * Turns taps on the personal details screen into dialogs, field checks or a save launch, and the
 * action fixed at construction picks the branch. Action 0 opens a birth date picker capped
 * eighteen years back, and 1 and 2 show the gender and marital status lists. Action 3 checks the
 * form field by field and, once all pass, fills the fragment's member and launches
 * SavingsLoanContinuation. Any other value shows the bottom sheet. The listener keeps nothing of
 * its own: binding, member, bottomSheet and errorHandler are read from the fragment on each click.
 */
package app.ui.listeners;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;

import com.pelrano.pelrano.R;
import com.pelrano.pelrano.models.Member;
import com.pelrano.pelrano.ui.EditPersonalDetailsFragment;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.adapters.SavingsLoanContinuation;

import com.pelrano.pelrano.databinding.EditPersonalDetailsBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * A single click listener whose action value picks what happens. It can open the birth date
 * picker, open the gender or marital status list, validate and save the personal details form, or
 * show the bottom sheet.
 */
public final class EditPersonalDetailsClickListener implements View.OnClickListener {
    /**
     * The switch key. It is final, so one listener keeps the same behaviour for its whole life,
     * and a control that needs another behaviour gets another listener instance.
     */
    public final int action;
    /**
     * The screen this listener acts on. The branches reach the views, member, bottomSheet and
     * errorHandler through it, and the reference is held for as long as the listener stays
     * attached to a view.
     */
    public final EditPersonalDetailsFragment fragment;

    /**
     * action is fixed at construction. Values 0 to 3 select the cases below, and any other value
     * falls to the bottom sheet case.
     */
    public EditPersonalDetailsClickListener(EditPersonalDetailsFragment editPersonalDetailsFragment, int action) {
        this.action = action;
        this.fragment = editPersonalDetailsFragment;
    }

    /**
     * Runs on the main thread, where Android delivers view clicks. No branch hands back a value:
     * each result shows up as a dialog, a field error with focus, changes to member, a launched
     * coroutine or an exception.
     */
    @Override
    public final void onClick(View view) {
        // Assigned only by action 3's birth date parse and not read after setBirth_date. The other
        // branches leave it unset.
        Date date;
        // There is no fall-through between cases: each case returns or throws before the next
        // label.
        switch (this.action) {
            case 0:
                // getInstance uses the device's default time zone and locale, so the picker opens
                // on the local calendar date. The eighteen-year cap below is counted from the
                // local current time in the same way.
                Calendar calendar = Calendar.getInstance();
                // MONTH is zero-based. The dialog is created on today's date, and DatePickedListener is
                // built with 0 and this fragment.
                DatePickerDialog datePickerDialog = new DatePickerDialog(this.fragment.requireContext(), new DatePickedListener(0, this.fragment), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                // Latest selectable birth date is 18 years ago
                Calendar maxBirthDate = Calendar.getInstance();
                // This moves the cap back 18 years to the same month and day.
                // If that day is missing in the target year, such as 29 February, Calendar adjusts
                // it to the nearest valid day.
                maxBirthDate.add(Calendar.YEAR, -18);
                // The cap is set on the picker, not checked when saving. A birth date typed into
                // the field by another path is only checked by the parse on save.
                datePickerDialog.getDatePicker().setMaxDate(maxBirthDate.getTimeInMillis());
                // The dialog object is not kept. A date the user picks reaches the screen only
                // through the DatePickedListener given to the constructor as the dialog's date-set
                // listener.
                datePickerDialog.show();
                return;
            case 1:
                // The dialog lists the entries of R.array.genders. DialogChoiceListener gets the
                // same array plus 0, so the array passed here must be the one shown.
                String[] genders = this.fragment.getResources().getStringArray(R.array.genders);
                // checkNotNullExpressionValue throws NullPointerException, with the call's text as
                // message, if getStringArray gave null. A missing R.array.genders resource instead
                // throws Resources.NotFoundException from getStringArray before this check.
                Intrinsics.checkNotNullExpressionValue(genders, "getStringArray(...)");
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so a tap arriving after detach ends there. Actions 0 and 2 call it the same way.
                MaterialAlertDialogBuilder genderBuilder = new MaterialAlertDialogBuilder(this.fragment.requireContext());
                // setItems draws one row per array entry in array order. A tap hands the row's
                // index to DialogChoiceListener as which and closes the dialog. For example,
                // tapping the second row passes which 1, the index of the second entry of genders.
                // The cast only changes the static type, since a String[] already is a
                // CharSequence[].
                genderBuilder.setItems((CharSequence[]) genders, new DialogChoiceListener(this.fragment, genders, 0));
                // A new dialog is built and shown on every click, and the listener keeps no
                // reference to it.
                genderBuilder.create().show();
                return;
            case 2:
                // This is the same as the gender case, but with R.array.marital_status and 1
                // passed to DialogChoiceListener.
                String[] maritalStatuses = this.fragment.getResources().getStringArray(R.array.marital_status);
                Intrinsics.checkNotNullExpressionValue(maritalStatuses, "getStringArray(...)");
                MaterialAlertDialogBuilder maritalStatusBuilder = new MaterialAlertDialogBuilder(this.fragment.requireContext());
                // The listener is given the same maritalStatuses array that setItems shows, so an
                // index from a tap points into that array.
                maritalStatusBuilder.setItems((CharSequence[]) maritalStatuses, new DialogChoiceListener(this.fragment, maritalStatuses, 1));
                maritalStatusBuilder.create().show();
                return;
            // Action 3 reads every field first and checks them afterwards. A null binding found
            // anywhere during the reads therefore ends the click before any check runs or any
            // member write happens.
            case 3:
                // A short alias for the fragment. binding is still fetched from it again before
                // each use, so each field read below gets its own null check.
                EditPersonalDetailsFragment editPersonalDetailsFragment = this.fragment;
                EditPersonalDetailsBinding nationalIdBinding = editPersonalDetailsFragment.binding;
                // Each "if (... != null)" in this chain opens a block one level deeper. Its else
                // branch sits at the far end of the case, as one of the stacked throws before the
                // default label.
                if (nationalIdBinding != null) {
                    // All fields are read as text before any check. String.valueOf turns a null
                    // Editable into the string "null" rather than throwing. That is four
                    // characters long, so it would not count as empty.
                    String nationalId = String.valueOf(nationalIdBinding.idInput.getText());
                    EditPersonalDetailsBinding firstNameBinding = editPersonalDetailsFragment.binding;
                    if (firstNameBinding != null) {
                        // No field is trimmed. A first name of two spaces has length 2 and passes
                        // the empty check below, and leading or trailing spaces are stored in
                        // member as typed.
                        String firstName = String.valueOf(firstNameBinding.fnameInput.getText());
                        EditPersonalDetailsBinding middleNameBinding = editPersonalDetailsFragment.binding;
                        if (middleNameBinding != null) {
                            // Middle name is read in the same chain, so a null binding here still
                            // ends the click even though no check looks at this value.
                            String middleName = String.valueOf(middleNameBinding.mnameInput.getText());
                            EditPersonalDetailsBinding lastNameBinding = editPersonalDetailsFragment.binding;
                            if (lastNameBinding != null) {
                                String lastName = String.valueOf(lastNameBinding.lnameInput.getText());
                                EditPersonalDetailsBinding birthDateBinding = editPersonalDetailsFragment.binding;
                                if (birthDateBinding != null) {
                                    // The parse below reads this field's text, not a stored Date.
                                    // Whatever the field shows at click time decides the birth
                                    // date, for example "05/03/1990".
                                    String birthDate = String.valueOf(birthDateBinding.dateOfBirthEditText.getText());
                                    EditPersonalDetailsBinding genderBinding = editPersonalDetailsFragment.binding;
                                    if (genderBinding != null) {
                                        // Gender and marital status come from their text fields.
                                        // The checks below only ask that they be non-empty, not
                                        // that they equal an entry of R.array.genders or
                                        // R.array.marital_status shown by actions 1 and 2.
                                        String gender = String.valueOf(genderBinding.genderEditText.getText());
                                        EditPersonalDetailsBinding maritalStatusBinding = editPersonalDetailsFragment.binding;
                                        if (maritalStatusBinding != null) {
                                            String maritalStatus = String.valueOf(maritalStatusBinding.maritalStatusEditText.getText());
                                            EditPersonalDetailsBinding addressBinding = editPersonalDetailsFragment.binding;
                                            if (addressBinding != null) {
                                                // Address is only tested for being empty further
                                                // down.
                                                String address = String.valueOf(addressBinding.postalAddressEditText.getText());
                                                EditPersonalDetailsBinding postalCodeBinding = editPersonalDetailsFragment.binding;
                                                if (postalCodeBinding != null) {
                                                    // Kept as a String, so leading zeros survive:
                                                    // "00100" is stored as "00100", not as a number.
                                                    String postalCode = String.valueOf(postalCodeBinding.postalCodeEditText.getText());
                                                    EditPersonalDetailsBinding countyBinding = editPersonalDetailsFragment.binding;
                                                    if (countyBinding != null) {
                                                        String county = String.valueOf(countyBinding.countyEditText.getText());
                                                        EditPersonalDetailsBinding phoneNumberBinding = editPersonalDetailsFragment.binding;
                                                        if (phoneNumberBinding != null) {
                                                            // The later phone test needs exactly 10 ASCII
                                                            // digits. A spaced number like "0712 345 678" fails,
                                                            // even though it holds ten digits.
                                                            String phoneNumber = String.valueOf(phoneNumberBinding.phoneNumberEditText.getText());
                                                            EditPersonalDetailsBinding emailBinding = editPersonalDetailsFragment.binding;
                                                            if (emailBinding != null) {
                                                                // Email keeps the case the user typed. The pattern
                                                                // below allows capitals before the @ but not after
                                                                // it.
                                                                String email = String.valueOf(emailBinding.emailEditText.getText());
                                                                EditPersonalDetailsBinding villageBinding = editPersonalDetailsFragment.binding;
                                                                if (villageBinding != null) {
                                                                    String village = String.valueOf(villageBinding.villageEditText.getText());
                                                                    EditPersonalDetailsBinding occupationBinding = editPersonalDetailsFragment.binding;
                                                                    if (occupationBinding != null) {
                                                                        String occupation = String.valueOf(occupationBinding.occupationEditText.getText());
                                                                        EditPersonalDetailsBinding residenceBinding = editPersonalDetailsFragment.binding;
                                                                        if (residenceBinding != null) {
                                                                            String residence = String.valueOf(residenceBinding.residenceEditText.getText());
                                                                            EditPersonalDetailsBinding cityBinding = editPersonalDetailsFragment.binding;
                                                                            if (cityBinding != null) {
                                                                                String city = String.valueOf(cityBinding.townEditText.getText());
                                                                                EditPersonalDetailsBinding placeOfBirthBinding = editPersonalDetailsFragment.binding;
                                                                                if (placeOfBirthBinding != null) {
                                                                                    // This is the last of seventeen reads, each of which
                                                                                    // found binding non-null. The checks below test
                                                                                    // these strings rather than reading the fields
                                                                                    // again.
                                                                                    String placeOfBirth = String.valueOf(placeOfBirthBinding.placeOfBirthEditText.getText());
                                                                                    // The national ID must be non-empty, digits only and
                                                                                    // at most 9 characters. "12345678" passes, while
                                                                                    // "1234567890" (10 digits) or "12-345" fail. An
                                                                                    // empty ID fails here too, so the empty-name checks
                                                                                    // below never run without a valid ID.
                                                                                    if (nationalId.length() != 0 && Pattern.compile("\\d+").matcher(nationalId).matches() && nationalId.length() <= 9) {
                                                                                        // Checks run in a fixed order: ID, first name, last
                                                                                        // name, birth date, gender, marital status, address,
                                                                                        // postal code, county, phone, email, place of birth.
                                                                                        // The first failing field gets the error and focus,
                                                                                        // then the method returns, so only one error is
                                                                                        // shown per click. Reordering the branches changes
                                                                                        // which error the user sees first.
                                                                                        if (firstName.length() == 0) {
                                                                                            // setError shows the message on the field and
                                                                                            // requestFocus moves input there. Nothing has been
                                                                                            // written to member yet on this path, so returning
                                                                                            // leaves it as it was before the click.
                                                                                            EditPersonalDetailsBinding errorBinding = editPersonalDetailsFragment.binding;
                                                                                            if (errorBinding != null) {
                                                                                                // The messages are string literals, not resources,
                                                                                                // so they show in English whatever the device
                                                                                                // language.
                                                                                                errorBinding.fnameInput.setError("First name is required");
                                                                                                EditPersonalDetailsBinding focusBinding = editPersonalDetailsFragment.binding;
                                                                                                if (focusBinding != null) {
                                                                                                    focusBinding.fnameInput.requestFocus();
                                                                                                    return;
                                                                                                }
                                                                                                // throwUninitializedPropertyAccessException always
                                                                                                // throws, so the following "throw null" is never
                                                                                                // reached. Every re-read of binding that finds null
                                                                                                // ends the click with that exception.
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            } else {
                                                                                                // This else, and each one shaped like it across the
                                                                                                // checks, runs when binding was set while the fields
                                                                                                // were read but is null by the time the error is to
                                                                                                // be shown.
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                        } else if (lastName.length() == 0) {
                                                                                            // Example: ID "12345678", first name "Ann" and an
                                                                                            // empty last name end the click here, with only
                                                                                            // lnameInput getting a new error. The ID and first
                                                                                            // name have already passed by this point.
                                                                                            EditPersonalDetailsBinding errorBinding = editPersonalDetailsFragment.binding;
                                                                                            if (errorBinding != null) {
                                                                                                errorBinding.lnameInput.setError("Last name is required");
                                                                                                EditPersonalDetailsBinding focusBinding = editPersonalDetailsFragment.binding;
                                                                                                if (focusBinding != null) {
                                                                                                    focusBinding.lnameInput.requestFocus();
                                                                                                    return;
                                                                                                }
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            } else {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                        } else if (birthDate.length() == 0) {
                                                                                            // Only an empty field ends here. Text in the wrong
                                                                                            // layout, such as "1990-03-05", passes this test and
                                                                                            // is rejected by the parse in the else branch
                                                                                            // instead.
                                                                                            EditPersonalDetailsBinding errorBinding = editPersonalDetailsFragment.binding;
                                                                                            if (errorBinding != null) {
                                                                                                errorBinding.dateOfBirthEditText.setError("Date of birth is required");
                                                                                                EditPersonalDetailsBinding focusBinding = editPersonalDetailsFragment.binding;
                                                                                                if (focusBinding != null) {
                                                                                                    focusBinding.dateOfBirthEditText.requestFocus();
                                                                                                    return;
                                                                                                }
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            } else {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                        } else {
                                                                                            // Every exception thrown in this try, not just a
                                                                                            // parse failure, ends in the same "Invalid date of
                                                                                            // birth" error. That includes a NullPointerException
                                                                                            // from checkNotNull.
                                                                                            try {
                                                                                                // The birth date is written into the member before
                                                                                                // the checks on gender, marital status and the rest
                                                                                                // run. If a later field fails, the member keeps the
                                                                                                // new birth date while every other field keeps its
                                                                                                // old value.
                                                                                                Member member = editPersonalDetailsFragment.member;
                                                                                                // Not lenient, so an out-of-range day such as
                                                                                                // "31/02/2000" throws here instead of rolling over
                                                                                                // into March. parse(String) also stops after the
                                                                                                // pattern, so trailing text after the year is ignored.
                                                                                                SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                                                                                                dateFormat.setLenient(false);
                                                                                                // parse(String) reads from the start of the text.
                                                                                                // "5/3/1990" is accepted because dd and MM also take
                                                                                                // a single digit, while "1990-03-05" throws
                                                                                                // ParseException.
                                                                                                date = dateFormat.parse(birthDate);
                                                                                                // checkNotNull throws NullPointerException for a
                                                                                                // null date. The catch below reports that as the
                                                                                                // same field error as bad text.
                                                                                                Intrinsics.checkNotNull(date);
                                                                                                member.setBirth_date(date);
                                                                                            } catch (Exception e) {
                                                                                                // Reached on any failure in the try. setBirth_date
                                                                                                // comes after parse and checkNotNull, so on failure
                                                                                                // the member's birth date is left as it was before
                                                                                                // the click.
                                                                                                EditPersonalDetailsBinding errorBinding = editPersonalDetailsFragment.binding;
                                                                                                if (errorBinding != null) {
                                                                                                    // Empty and unparsable birth dates mark the same
                                                                                                    // field with different messages: "Date of birth is
                                                                                                    // required" for empty text and "Invalid date of
                                                                                                    // birth" for text that will not parse.
                                                                                                    errorBinding.dateOfBirthEditText.setError("Invalid date of birth");
                                                                                                    EditPersonalDetailsBinding focusBinding = editPersonalDetailsFragment.binding;
                                                                                                    if (focusBinding != null) {
                                                                                                        focusBinding.dateOfBirthEditText.requestFocus();
                                                                                                        return;
                                                                                                    }
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                } else {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                            }
                                                                                            if (gender.length() == 0) {
                                                                                                // Gender only has to be non-empty: "x" passes just
                                                                                                // as an entry picked from the action 1 list does.
                                                                                                EditPersonalDetailsBinding errorBinding = editPersonalDetailsFragment.binding;
                                                                                                if (errorBinding != null) {
                                                                                                    errorBinding.genderEditText.setError("Gender is required");
                                                                                                    EditPersonalDetailsBinding focusBinding = editPersonalDetailsFragment.binding;
                                                                                                    if (focusBinding != null) {
                                                                                                        focusBinding.genderEditText.requestFocus();
                                                                                                        return;
                                                                                                    }
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                } else {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                            } else if (maritalStatus.length() == 0) {
                                                                                                // Marital status follows the same rule as gender:
                                                                                                // any non-empty text passes.
                                                                                                EditPersonalDetailsBinding errorBinding = editPersonalDetailsFragment.binding;
                                                                                                if (errorBinding != null) {
                                                                                                    errorBinding.maritalStatusEditText.setError("Marital status is required");
                                                                                                    EditPersonalDetailsBinding focusBinding = editPersonalDetailsFragment.binding;
                                                                                                    if (focusBinding != null) {
                                                                                                        focusBinding.maritalStatusEditText.requestFocus();
                                                                                                        return;
                                                                                                    }
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                } else {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                            } else if (address.length() == 0) {
                                                                                                // Address only has to be non-empty. A single space
                                                                                                // has length 1 and passes, since nothing is trimmed.
                                                                                                EditPersonalDetailsBinding errorBinding = editPersonalDetailsFragment.binding;
                                                                                                if (errorBinding != null) {
                                                                                                    errorBinding.postalAddressEditText.setError("Postal address is required");
                                                                                                    EditPersonalDetailsBinding focusBinding = editPersonalDetailsFragment.binding;
                                                                                                    if (focusBinding != null) {
                                                                                                        focusBinding.postalAddressEditText.requestFocus();
                                                                                                        return;
                                                                                                    }
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                } else {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                            } else if (postalCode.length() == 0 || !Pattern.compile("\\d+").matcher(postalCode).matches()) {
                                                                                                // Entered when the postal code is empty or holds
                                                                                                // anything but ASCII digits. "00100" passes, while
                                                                                                // "001 00" or "P100" land here. There is no length
                                                                                                // limit, so "1" and a twenty-digit code both pass.
                                                                                                EditPersonalDetailsBinding errorBinding = editPersonalDetailsFragment.binding;
                                                                                                if (errorBinding != null) {
                                                                                                    errorBinding.postalCodeEditText.setError("Invalid postal code");
                                                                                                    EditPersonalDetailsBinding focusBinding = editPersonalDetailsFragment.binding;
                                                                                                    if (focusBinding != null) {
                                                                                                        focusBinding.postalCodeEditText.requestFocus();
                                                                                                        return;
                                                                                                    }
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                } else {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                            } else if (county.length() == 0) {
                                                                                                // County only has to be non-empty. It is not
                                                                                                // compared with any list, so any spelling passes.
                                                                                                EditPersonalDetailsBinding errorBinding = editPersonalDetailsFragment.binding;
                                                                                                if (errorBinding != null) {
                                                                                                    errorBinding.countyEditText.setError("County is required");
                                                                                                    EditPersonalDetailsBinding focusBinding = editPersonalDetailsFragment.binding;
                                                                                                    if (focusBinding != null) {
                                                                                                        focusBinding.countyEditText.requestFocus();
                                                                                                        return;
                                                                                                    }
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                } else {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                            } else if (phoneNumber.length() != 0 && Pattern.compile("\\d+").matcher(phoneNumber).matches() && phoneNumber.length() == 10) {
                                                                                                if (email.length() == 0 || !Pattern.compile("[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+").matcher(email).matches()) {
                                                                                                    EditPersonalDetailsBinding errorBinding = editPersonalDetailsFragment.binding;
                                                                                                    if (errorBinding != null) {
                                                                                                        // The email error can only appear once the phone is
                                                                                                        // valid, because this block sits inside the phone
                                                                                                        // test.
                                                                                                        errorBinding.emailEditText.setError("Invalid email address");
                                                                                                        EditPersonalDetailsBinding focusBinding = editPersonalDetailsFragment.binding;
                                                                                                        if (focusBinding != null) {
                                                                                                            focusBinding.emailEditText.requestFocus();
                                                                                                            return;
                                                                                                        }
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        throw null;
                                                                                                    } else {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                } else if (placeOfBirth.length() == 0) {
                                                                                                    // Reached only after the phone and email have both
                                                                                                    // passed. This is the last check before member is
                                                                                                    // filled.
                                                                                                    EditPersonalDetailsBinding errorBinding = editPersonalDetailsFragment.binding;
                                                                                                    if (errorBinding != null) {
                                                                                                        errorBinding.placeOfBirthEditText.setError("Place of birth is required");
                                                                                                        EditPersonalDetailsBinding focusBinding = editPersonalDetailsFragment.binding;
                                                                                                        if (focusBinding != null) {
                                                                                                            focusBinding.placeOfBirthEditText.requestFocus();
                                                                                                            return;
                                                                                                        }
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        throw null;
                                                                                                    } else {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                } else {
                                                                                                    // The member is only filled once every check has
                                                                                                    // passed. Middle name, village, occupation,
                                                                                                    // residence and city are never validated and are
                                                                                                    // stored as typed, possibly empty.
                                                                                                    editPersonalDetailsFragment.member.setNational_id(nationalId);
                                                                                                    // The ID is stored as the checked text, so a leading
                                                                                                    // zero survives: "012345678" is saved as
                                                                                                    // "012345678".
                                                                                                    editPersonalDetailsFragment.member.setFirst_name(firstName);
                                                                                                    // Middle name is written even when empty, so an
                                                                                                    // earlier middle name is replaced by "" if the field
                                                                                                    // was cleared.
                                                                                                    editPersonalDetailsFragment.member.setMiddle_name(middleName);
                                                                                                    editPersonalDetailsFragment.member.setLast_name(lastName);
                                                                                                    editPersonalDetailsFragment.member.setGender(gender);
                                                                                                    editPersonalDetailsFragment.member.setMarital_status(maritalStatus);
                                                                                                    editPersonalDetailsFragment.member.setAddress(address);
                                                                                                    editPersonalDetailsFragment.member.setPostal_code(postalCode);
                                                                                                    editPersonalDetailsFragment.member.setCounty(county);
                                                                                                    // Stored as the ten digits typed, such as
                                                                                                    // "0712345678". No country code or separators are
                                                                                                    // added.
                                                                                                    editPersonalDetailsFragment.member.setPhone_number(phoneNumber);
                                                                                                    editPersonalDetailsFragment.member.setEmail(email);
                                                                                                    // Village, occupation and residence overwrite the
                                                                                                    // member's old values in the same way, empty text
                                                                                                    // included.
                                                                                                    editPersonalDetailsFragment.member.setVillage(village);
                                                                                                    editPersonalDetailsFragment.member.setOccupation(occupation);
                                                                                                    editPersonalDetailsFragment.member.setResidence(residence);
                                                                                                    // The value comes from townEditText. city is the
                                                                                                    // member's name for it.
                                                                                                    editPersonalDetailsFragment.member.setCity(city);
                                                                                                    editPersonalDetailsFragment.member.setPlace_of_birth(placeOfBirth);
                                                                                                    // Progress and the button change only after member
                                                                                                    // is fully set, so a click that fails any check
                                                                                                    // leaves both untouched.
                                                                                                    EditPersonalDetailsBinding progressBinding = editPersonalDetailsFragment.binding;
                                                                                                    if (progressBinding != null) {
                                                                                                        // Progress is shown and submit is disabled before
                                                                                                        // the launch. A disabled button delivers no further
                                                                                                        // clicks, so a second save cannot start from this
                                                                                                        // button while the first is running.
                                                                                                        progressBinding.progress.show();
                                                                                                        EditPersonalDetailsBinding buttonBinding = editPersonalDetailsFragment.binding;
                                                                                                        if (buttonBinding != null) {
                                                                                                            buttonBinding.btnNext.setEnabled(false);
                                                                                                            // lifecycleScope belongs to the fragment itself, not
                                                                                                            // to its view. The coroutine is cancelled when the
                                                                                                            // fragment is destroyed and keeps running if only
                                                                                                            // the fragment's view is torn down.
                                                                                                            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(editPersonalDetailsFragment);
                                                                                                            // The save runs in the fragment's lifecycle scope on
                                                                                                            // DefaultDispatcher, with the fragment's
                                                                                                            // errorHandler added to the context.
                                                                                                            // SavingsLoanContinuation gets the fragment whose
                                                                                                            // member was just filled above.
                                                                                                            BuildersKt.launch(scope, Dispatchers.getDefault().plus(editPersonalDetailsFragment.errorHandler), CoroutineStart.DEFAULT, new SavingsLoanContinuation(editPersonalDetailsFragment, null));
                                                                                                            // onClick returns at once, and the launched work
                                                                                                            // goes on after the click handler has finished.
                                                                                                            return;
                                                                                                        }
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                            } else {
                                                                                                // The else of the phone test. It is entered when the
                                                                                                // phone is empty, holds a non-digit, or is not
                                                                                                // exactly 10 digits long, so the email and place of
                                                                                                // birth are not looked at on this click.
                                                                                                EditPersonalDetailsBinding errorBinding = editPersonalDetailsFragment.binding;
                                                                                                if (errorBinding != null) {
                                                                                                    errorBinding.phoneNumberEditText.setError("Invalid phone number");
                                                                                                    EditPersonalDetailsBinding focusBinding = editPersonalDetailsFragment.binding;
                                                                                                    if (focusBinding != null) {
                                                                                                        focusBinding.phoneNumberEditText.requestFocus();
                                                                                                        return;
                                                                                                    }
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                } else {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    } else {
                                                                                        // The ID error path. member is untouched, since
                                                                                        // nothing has been written to it yet on this branch,
                                                                                        // and no other field gets an error on this click.
                                                                                        EditPersonalDetailsBinding errorBinding = editPersonalDetailsFragment.binding;
                                                                                        if (errorBinding != null) {
                                                                                            // The same message covers an empty ID, an ID with
                                                                                            // non-digits and an ID longer than 9 digits.
                                                                                            errorBinding.idInput.setError("Invalid ID Number");
                                                                                            EditPersonalDetailsBinding focusBinding = editPersonalDetailsFragment.binding;
                                                                                            if (focusBinding != null) {
                                                                                                focusBinding.idInput.requestFocus();
                                                                                                return;
                                                                                            }
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                            throw null;
                                                                                        } else {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                            throw null;
                                                                                        }
                                                                                    }
                                                                                } else {
                                                                                    // These trailing else branches pair with the null
                                                                                    // checks made while reading the fields, innermost
                                                                                    // first. This one belongs to the place of birth
                                                                                    // read.
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                            } else {
                                                                                // Pairs with the null check before the town field
                                                                                // read.
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                throw null;
                                                                            }
                                                                        } else {
                                                                            // Pairs with the null check before the residence
                                                                            // read.
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                    } else {
                                                                        // Pairs with the null check before the occupation
                                                                        // read.
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                } else {
                                                                    // Pairs with the null check before the village read.
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                            } else {
                                                                // Pairs with the null check before the email read.
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                        } else {
                                                            // Pairs with the null check before the phone read.
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                    } else {
                                                        // Pairs with the null check before the county read.
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                } else {
                                                    // Pairs with the null check before the postal code
                                                    // read.
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            } else {
                                                // Pairs with the null check before the address read.
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        } else {
                                            // Pairs with the null check before the marital status
                                            // read.
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        // Pairs with the null check before the gender read.
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    // Pairs with the null check before the birth date read.
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                // Pairs with the null check before the last name read.
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            // Pairs with the null check before the middle name read.
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        // Pairs with the null check before the first name read.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    // Matches the first null check of action 3. It is reached when binding was
                    // null before the national ID could be read, so no field was read and nothing
                    // was changed.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            // Every action other than 0 to 3 lands here. The "botttomSheet" name passed to the
            // exception is spelled as in the code.
            default:
                // bottomSheet is read from the fragment on every click. Null means it was never
                // assigned, and the click then ends with UninitializedPropertyAccessException.
                Dialog dialog = this.fragment.bottomSheet;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("botttomSheet");
                    throw null;
                } else if (!dialog.isShowing()) {
                    // The field is read a second time instead of reusing dialog. Both reads see
                    // the same field, so the null branch below runs only if the field was cleared
                    // between them.
                    Dialog bottomSheetDialog = this.fragment.bottomSheet;
                    if (bottomSheetDialog != null) {
                        bottomSheetDialog.show();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("botttomSheet");
                        throw null;
                    }
                }
        }
    }
}
