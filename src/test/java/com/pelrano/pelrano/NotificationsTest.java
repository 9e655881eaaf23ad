/*
 * Checks the toolbar notification badge and the notifications screen. A fresh member has two
 * unread notifications, so the badge reads 2. Opening the list shows each body, after which the
 * backend reports both read, and going back drops the badge to 0.
 */
package com.pelrano.pelrano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.pelrano.pelrano.models.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Notifications (issue 15): the list from the stand-in; shown unread rows are marked read. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest extends AppTest {
    private TextView badge() {
        // The badge is the cartCounter text inside the notifications menu item's action view; it
        // is reached through the activity binding, so launch must run first.
        return activity.binding.toolbar.getMenu().findItem(R.id.notifications).getActionView().findViewById(R.id.cartCounter);
    }

    @Test
    public void listShowsNotificationsAndMarksThemRead() throws Exception {
        // Two unread notifications at the stand-in: the welcome and the registration fee receipt.
        User user = loggedInMember("0712345678", "ann@example.org");
        launch();
        assertEquals("2", badge().getText().toString());

        ((android.view.View) badge().getParent()).performClick();
        // Taps the counter's parent rather than the counter itself to open the notifications
        // screen.
        settle();
        assertEquals(R.id.notificationsFragment, destination());
        List<String> texts = visibleTexts();
        JsonArray notes = new Gson().fromJson(call("GET", "/api/notifications/" + user.getId(), null), JsonArray.class);
        assertEquals(2, notes.size());
        for (JsonElement note : notes) {
            // Each row shows a fixed sender prefix, " =>", and then the body, which is read back
            // from the backend so the list is checked against server data.
            assertTrue(texts.toString(), texts.contains("Acme Savings =>" + note.getAsJsonObject().get("body").getAsString()));
            // The read flag is already true once the screen has shown the rows, so opening the
            // list marks them read.
            assertTrue(note.toString(), note.getAsJsonObject().get("read").getAsBoolean());
        }

        nav().popBackStack();
        settle();
        // Back on home, the badge reloads to 0 since nothing is unread any more.
        assertEquals("0", badge().getText().toString());
    }
}
