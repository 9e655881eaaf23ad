/*
 * Tests the login screen and its branches: a verified, paid member reaching home, the not-verified
 * answer leading to an SMS code and the OTP screen, the registration-fee answer leading to a
 * mobile money payment, forgot password by SMS and by email, and field validation. registerMember
 * creates the account, and its flag decides whether login later asks for the fee; verifyPhone
 * marks the phone verified through the API, so each test picks which answer the app gets. lastCode
 * and mailsTo read what the backend recorded as sent, letting tests type the real code rather than
 * a fixed one. openResetScreen chains the forgot dialog, the SMS choice and the phone sheet, then
 * returns the code for the reset form.
 */
package com.pelrano.pelrano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelrano.pelrano.ui.OtpFragment;
import com.pelrano.pelrano.utils.Preference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Issues 3 and 4: log in, the not-verified and registration-fee answers, forgot/reset password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTest {
    private static final String PHONE = "0712345678";
    private static final String EMAIL = "ben@example.com";

    private void type(int id, String text) {
        ((TextView) view(id)).setText(text);
    }

    private static String error(View layout) {
        // String.valueOf turns a missing error into "null", so a failed comparison shows a
        // readable value instead of throwing.
        return String.valueOf(((TextInputLayout) layout).getError());
    }

    private JsonObject loginAnswer(String password) throws Exception {
        // Posts to the login endpoint directly, without the screen, to read the raw answer, such
        // as its success flag, message and user.
        return new Gson().fromJson(call("POST", "/api/login", "{\"email\":\"" + EMAIL + "\",\"password\":\"" + password + "\"}"), JsonObject.class);
    }

    /** The 6-digit code in the latest SMS the stand-in recorded for PHONE. */
    private String lastCode() {
        List<String> sms = backend.smsTo(PHONE);
        // Only the newest SMS is searched, so the code returned comes from the most recent send;
        // on failure the assertion prints every recorded message.
        Matcher m = Pattern.compile("Your OTP is (\\d{6})").matcher(sms.get(sms.size() - 1));
        assertTrue(sms.toString(), m.find());
        return m.group(1);
    }

    private void verifyPhone(String password) throws Exception {
        // The user id is taken from the login answer, which carries the user even while the phone
        // is still unverified.
        call("GET", "/api/phone/verify/" + loginAnswer(password).getAsJsonObject("user").get("id").getAsLong(), null);
    }

    /** Forgot password → SMS → registered phone: the reset screen opens; answers the texted code. */
    private String openResetScreen() {
        click(view(R.id.forgot));
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Item 1 of the choice list is the SMS option, and item 0, used in the email test, sends
        // mail instead; performItemClick needs a row view, so the adapter builds one for that
        // position.
        choices.performItemClick(choices.getAdapter().getView(1, null, choices), 1, 1);
        settle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((TextView) sheet.findViewById(R.id.phoneInput)).setText(PHONE);
        click(sheet.findViewById(R.id.continueButton));
        assertEquals(R.id.resetPasswordFragment, destination());
        // The code is read only after the continue button has opened the reset screen, by which
        // point the SMS has been recorded.
        return lastCode();
    }

    @Test
    public void registeredMemberLogsInToHome() throws Exception {
        String password = registerMember(PHONE, EMAIL, true);
        verifyPhone(password);
        launch();
        logInOnScreen(EMAIL, password);
        assertEquals(R.id.homeFragment, destination());
        assertEquals(EMAIL, Preference.getUser(activity).getEmail());
        assertEquals(PHONE, Preference.getUser(activity).getPhone());
    }

    @Test
    public void unverifiedPhoneGetsCodeBySmsAndOtpScreen() throws Exception {
        String password = registerMember(PHONE, EMAIL, false);
        launch();
        logInOnScreen(EMAIL, password);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialogTexts(dialog).toString(), dialogTexts(dialog).contains("Phone number not verified"));
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));

        String code = lastCode();
        assertEquals(R.id.otpFragment, destination());
        // Reads OtpFragment's fields directly: its user must be the one logging in, and its
        // expected code must equal the one just texted.
        OtpFragment otp = (OtpFragment) currentFragment();
        assertEquals(EMAIL, otp.user.getEmail());
        assertEquals(Long.parseLong(code), otp.getOtp());
        assertTrue(visibleTexts().contains("Input the 6 digit code sent to " + PHONE));
        // Nothing is stored as the logged-in user until the phone is verified.
        assertNull(Preference.getUser(activity));
    }

    @Test
    public void registrationFeeIsPaidFromLogin() throws Exception {
        String password = registerMember(PHONE, EMAIL, false);
        verifyPhone(password);
        launch();
        logInOnScreen(EMAIL, password);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialogTexts(dialog).contains("Payment Required"));
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));

        Dialog sheet = ShadowDialog.getLatestDialog();
        TextView phone = sheet.findViewById(R.id.phoneInput);
        // Nine digits, one short of a phone number, so the sheet refuses it and no order is
        // created.
        phone.setText("071234567");
        click(sheet.findViewById(R.id.continueButton));
        assertEquals("Please enter your phone number", String.valueOf(phone.getError()));
        assertTrue(backend.unpaidOrders().isEmpty());
        phone.setText(PHONE);
        click(sheet.findViewById(R.id.continueButton));

        Dialog stk = ShadowDialog.getLatestDialog();
        TextView status = stk.findViewById(R.id.statusText);
        settleUntil(() -> "Waiting for payment".contentEquals(status.getText()));
        assertTrue(stk.isShowing());
        List<Long> orders = backend.unpaidOrders();
        assertEquals(1, orders.size());
        // Marking the single order paid closes the status dialog with the fees-paid toast, after
        // which the login API answers success.
        backend.markPaid(orders.get(0));
        settleUntil(() -> "Registration fees paid.You can now log in".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(stk.isShowing());
        assertTrue(loginAnswer(password).get("success").getAsBoolean());
    }

    @Test
    public void passwordIsResetWithCodeBySms() throws Exception {
        verifyPhone(registerMember(PHONE, EMAIL, true));
        launch();
        String code = openResetScreen();
        // The reset screen takes the OTP in the field with the emailInput id.
        type(R.id.emailInput, code);
        type(R.id.passwordInput, "newpass77");
        type(R.id.passwordCInput, "newpass77");
        click(view(R.id.logIn));

        assertEquals("Password changed. You can now log in", ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.loginFragment, destination());
        // Logging in with the new password proves that the reset took effect.
        logInOnScreen(EMAIL, "newpass77");
        assertEquals(R.id.homeFragment, destination());
    }

    @Test
    public void forgotPasswordByEmailSendsMail() throws Exception {
        registerMember(PHONE, EMAIL, false);
        launch();
        click(view(R.id.forgot));
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        choices.performItemClick(choices.getAdapter().getView(0, null, choices), 0, 0);
        settle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((TextView) sheet.findViewById(R.id.emailEditText)).setText(EMAIL);
        click(sheet.findViewById(R.id.logIn));

        assertEquals("A new password has been sent to " + EMAIL, ShadowToast.getTextOfLatestToast());
        List<String> mails = backend.mailsTo(EMAIL);
        assertTrue(mails.toString(), mails.get(mails.size() - 1).startsWith("Subject: Your new Pelrano password"));
        // Once the mail is sent, the forgot link is enabled again.
        assertTrue(view(R.id.forgot).isEnabled());
    }

    @Test
    public void emptyLoginFieldsAndBadResetFormAreRefused() throws Exception {
        String password = registerMember(PHONE, EMAIL, false);
        launch();
        type(R.id.emailInput, EMAIL);
        click(view(R.id.logIn));
        assertEquals("Please enter your email", error(view(R.id.emailLayout)));
        assertEquals("Please enter your password", error(view(R.id.passwordLayout)));
        // The refused login leaves the button enabled and the progress indicator hidden.
        assertTrue(view(R.id.logIn).isEnabled());
        assertFalse(view(R.id.progress).isShown());

        String code = openResetScreen();
        type(R.id.passwordInput, "newpass77");
        type(R.id.passwordCInput, "newpass78");
        type(R.id.emailInput, code);
        click(view(R.id.logIn));
        assertEquals("Passwords do not match", error(view(R.id.passwordLayout)));
        assertEquals("Passwords do not match", error(view(R.id.passwordCLayout)));
        type(R.id.passwordCInput, "newpass77");
        // Dropping the first digit leaves five, which the form treats as no OTP entered.
        type(R.id.emailInput, code.substring(1));
        click(view(R.id.logIn));
        assertEquals("Please enter your OTP", error(view(R.id.emailLayout)));
        // Picks a six-digit code that always differs from the real one.
        type(R.id.emailInput, code.equals("123456") ? "654321" : "123456");
        click(view(R.id.logIn));
        assertEquals("OTP is incorrect", error(view(R.id.emailLayout)));

        assertEquals(R.id.resetPasswordFragment, destination());
        // The account's phone was never verified, so the API still answers the original password
        // with the not-verified message.
        assertEquals("Phone number not verified. Verify it to log in", loginAnswer(password).get("message").getAsString());
    }
}
