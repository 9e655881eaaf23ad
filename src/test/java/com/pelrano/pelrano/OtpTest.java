/*
 * Tests phone verification on the OTP screen. An unverified member logs in, accepts the alert's
 * positive button to reach the OTP screen, and the six-digit code is pulled from the last SMS the
 * backend recorded for the phone. One test resends, verifies and then logs in; the other checks
 * the empty, short and wrong code errors and that the backend still refuses the login.
 */
package com.pelrano.pelrano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Issue 5: phone verification on the OTP screen, reached from log-in with the code sent by SMS. */
@RunWith(RobolectricTestRunner.class)
public class OtpTest extends AppTest {
    private static final String PHONE = "0712345678";
    private static final String EMAIL = "ben@example.com";

    /** Enters the code on the OTP screen and taps Verify. */
    private void verify(String code) {
        ((TextView) view(R.id.emailInput)).setText(code);
        // On the OTP screen the code field and the Verify button carry the emailInput and logIn
        // ids, so those are used here.
        click(view(R.id.logIn));
    }

    /** Log in as the unverified member, "Verify Now": the OTP screen; answers the code texted. */
    private String openOtpScreen(String password) {
        launch();
        logInOnScreen(EMAIL, password);
        // Logging in as an unverified member opens an alert, and its positive button leads to the
        // OTP screen.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(R.id.otpFragment, destination());
        List<String> sms = backend.smsTo(PHONE);
        // Only the most recent SMS is parsed; group 1 holds the six digits after "Your OTP is ".
        Matcher m = Pattern.compile("Your OTP is (\\d{6})").matcher(sms.get(sms.size() - 1));
        // If no code is found, the whole SMS list becomes the failure message.
        assertTrue(sms.toString(), m.find());
        return m.group(1);
    }

    @Test
    public void rightCodeVerifiesPhoneAndMemberLogsIn() throws Exception {
        String password = registerMember(PHONE, EMAIL, true);
        String code = openOtpScreen(password);
        int sent = backend.smsTo(PHONE).size();
        // Resending must add exactly one SMS carrying the same code as before, so the code already
        // read stays valid for verify.
        click(view(R.id.resend));
        List<String> sms = backend.smsTo(PHONE);
        assertEquals(sent + 1, sms.size());
        assertTrue(sms.get(sent), sms.get(sent).startsWith("Your OTP is " + code));

        verify(code);
        assertEquals("Phone number verified", ShadowToast.getTextOfLatestToast());
        // Verifying returns to log-in rather than home, and logging in again then reaches home.
        assertEquals(R.id.loginFragment, destination());
        logInOnScreen(EMAIL, password);
        assertEquals(R.id.homeFragment, destination());
    }

    @Test
    public void emptyShortOrWrongCodeIsRefused() throws Exception {
        String password = registerMember(PHONE, EMAIL, false);
        String code = openOtpScreen(password);
        TextView input = (TextView) view(R.id.emailInput);
        verify("");
        assertEquals("Please enter your otp", String.valueOf(input.getError()));
        // Dropping the first digit leaves five digits, which gets the "valid otp" error rather
        // than the empty-field one.
        verify(code.substring(1));
        assertEquals("Please enter a valid otp", String.valueOf(input.getError()));
        // Chooses a six-digit code that surely differs from the real one: if the real code is
        // 123456, 654321 is sent instead.
        verify(code.equals("123456") ? "654321" : "123456");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialogTexts(dialog).toString(), dialog.isShowing() && dialogTexts(dialog).contains("Invalid OTP"));

        // Staying on the OTP screen, together with a direct login that still reports an unverified
        // phone, shows the wrong code changed nothing.
        assertEquals(R.id.otpFragment, destination());
        String answer = new Gson().fromJson(call("POST", "/api/login", "{\"email\":\"" + EMAIL + "\",\"password\":\"" + password + "\"}"),
                JsonObject.class).get("message").getAsString();
        assertTrue(answer, answer.contains("Phone number not verified"));
    }
}
