/*
 * Exercises the plans screen, reached from home's registerLayout tile and then its plans button.
 * For a member on Basic, the screen shows that plan name and a two-row list. Tapping the second
 * row's pay button subscribes to Premium, which is confirmed by a toast, by the backend's plan
 * endpoint, and by the app starting MainActivity again.
 */
package com.pelrano.pelrano;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelrano.pelrano.models.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Issue 10: the plans screen (current plan, other packages) and subscribing to another package. */
@RunWith(RobolectricTestRunner.class)
public class PlansTest extends AppTest {

    @Test
    public void plansListOtherPackagesAndSubscribe() throws Exception {
        User user = loggedInMember("0712345678", "ann@example.com"); // on Basic
        launch();
        click(activity.findViewById(R.id.registerLayout));
        click(view(R.id.plans));
        assertEquals(R.id.plansFragment, destination());
        settle();
        assertEquals("Basic", ((TextView) view(R.id.balance)).getText().toString());
        RecyclerView list = (RecyclerView) view(R.id.planList);
        // A RecyclerView creates no view holders until it is measured and laid out, so the list is
        // sized to a phone screen by hand before rows are read.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        View premium = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Premium", ((TextView) premium.findViewById(R.id.planName)).getText().toString());
        // The price is "Ksh." plus the monthly amount as a double: 500 → "Ksh.500.0".
        assertEquals("Ksh.500.0", ((TextView) premium.findViewById(R.id.plan)).getText().toString());

        // Clears earlier toasts, so the wait below ends only on the subscription toast.
        ShadowToast.reset();
        click(premium.findViewById(R.id.makePayment));
        settleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("You are now subscribed to Premium (Ksh. 500/Month)", ShadowToast.getTextOfLatestToast());
        JsonObject plan = new Gson().fromJson(call("GET", "/api/plan/" + user.getId(), null), JsonObject.class);
        assertEquals("Premium", plan.get("name").getAsString());
        // Subscribing starts MainActivity anew; its class name is read from the next started
        // intent.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
