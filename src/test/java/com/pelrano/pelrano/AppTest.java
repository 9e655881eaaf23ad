package com.pelrano.pelrano;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelrano.pelrano.models.User;
import com.pelrano.pelrano.utils.Preference;

import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubs.backend.BackendStub;

/** Shared set-up of the app's tests: the backend stand-in on a free port, the app pointed at it. */
public abstract class AppTest {
    protected BackendStub backend;
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void startBackend() throws Exception {
        backend = BackendStub.start(0);
        System.setProperty("pelrano.api.url", "http://127.0.0.1:" + backend.port() + "/");
    }

    @After
    public void stopBackend() {
        if (controller != null) controller.pause().stop().destroy();
        backend.stop();
    }

    protected MainActivity launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // The first screen loads several things at once: settle until what it shows stops changing.
        long end = System.currentTimeMillis() + 15_000;
        List<String> before;
        do {
            before = visibleTexts();
            settle();
        } while (!before.equals(visibleTexts()) && System.currentTimeMillis() < end);
        return activity;
    }

    /** Lets background requests finish and runs what they posted to the main thread. */
    protected void settle() {
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Settles until the condition holds, for the app's own timers (e.g. the 2 s payment poll); fails after 15 s. */
    protected void settleUntil(java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met within 15 s");
            settle();
        }
    }

    /** Waits for the payment the app started (the stand-in's only unpaid order) and marks it paid. */
    protected void markTheOneOrderPaid() {
        settleUntil(() -> !backend.unpaidOrders().isEmpty());
        List<Long> orders = backend.unpaidOrders();
        org.junit.Assert.assertEquals(1, orders.size());
        backend.markPaid(orders.get(0));
    }

    protected View view(int id) {
        return currentFragment().requireView().findViewById(id);
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    protected boolean shown(int id) {
        return view(id).isShown();
    }

    protected void click(View view) {
        view.performClick();
        settle();
    }

    protected NavController nav() {
        return activity.navController;
    }

    protected int destination() {
        return nav().getCurrentDestination().getId();
    }

    protected Fragment currentFragment() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The texts a user can see on the screen, in layout order. */
    protected List<String> visibleTexts() {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) texts.add(shown.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    /** Calls the stand-in as a client would (JSON body or none); answers the reply body. */
    protected String call(String method, String path, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + backend.port() + path).openConnection();
        c.setRequestMethod(method);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * A member on plan 1 registered through the stand-in's API (registerMember, fee paid), phone
     * verified, logged in with the password the stand-in texted, and stored as the app's
     * signed-in user.
     */
    protected User loggedInMember(String phone, String email) throws IOException {
        String credentials = "{\"email\":\"" + email + "\",\"password\":\"" + registerMember(phone, email, true) + "\"}";
        // The first log-in is refused (phone not verified) but names the user id to verify.
        long id = login(credentials).getId();
        call("GET", "/api/phone/verify/" + id, null);
        User user = login(credentials);
        Preference.saveUser(RuntimeEnvironment.getApplication(), user);
        return user;
    }

    private User login(String credentials) throws IOException {
        return new Gson().fromJson(new Gson().fromJson(call("POST", "/api/login", credentials), JsonObject.class).get("user"), User.class);
    }

    /**
     * A member on plan 1 registered through the stand-in's API (phone not verified), the
     * registration fee paid (order 900) if asked; answers the password the stand-in texted.
     */
    protected String registerMember(String phone, String email, boolean feePaid) throws IOException {
        call("POST", "/api/members/register", "{\"first_name\":\"Ann\",\"last_name\":\"Test\",\"phone_number\":\""
                + phone + "\",\"email\":\"" + email + "\",\"national_id\":\"" + phone + "\",\"subscription_plan\":1}");
        Matcher password = Pattern.compile("password (\\d+)").matcher(String.join("\n", backend.smsTo(phone)));
        if (!password.find()) throw new AssertionError("no password texted to " + phone);
        if (feePaid) {
            call("POST", "/api/payments/registration/initiate/" + phone + "/" + email + "/900", null);
            backend.markPaid(900);
        }
        return password.group(1);
    }

    /** The texts a dialog shows (title, message, buttons, fields). */
    protected static List<String> dialogTexts(android.app.Dialog dialog) {
        List<String> texts = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    /** Types the credentials into the log-in screen and taps Log In. */
    protected void logInOnScreen(String email, String password) {
        View screen = currentFragment().requireView();
        ((TextView) screen.findViewById(R.id.emailInput)).setText(email);
        ((TextView) screen.findViewById(R.id.passwordInput)).setText(password);
        screen.findViewById(R.id.logIn).performClick();
        settle();
    }

    protected void screenshot(String file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
