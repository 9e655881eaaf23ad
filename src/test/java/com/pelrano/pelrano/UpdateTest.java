/*
 * Covers the update screen, the about and terms web pages, the chat button and push-token
 * registration. started drains the activity's queue of started intents until it finds one with the
 * wanted action, so each call consumes intents. The update test has the backend report a latest
 * version and points the download at the backend's port, then expects the update screen and an
 * install intent.
 */
package com.pelrano.pelrano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.pelrano.pelrano.models.User;
import com.pelrano.pelrano.services.FcmService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** App update, about/terms pages, WhatsApp button and push token (issue 18). */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest extends AppTest {
    /** The next activity the app started with that action (earlier ones, e.g. permission requests, are skipped). */
    private Intent started(String action) {
        // getNextStartedActivity removes each intent it returns, and the loop ends on null once
        // the queue is empty.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (action.equals(i.getAction())) return i;
        }
        throw new AssertionError("no " + action + " started");
    }

    @Test
    public void newerVersionIsDownloadedAndInstallerOpened() throws Exception {
        // The backend reports a latest version and the download URL points at its port, so launch
        // should end on the update screen with the file fetched locally.
        backend.setLatestVersion(22);
        System.setProperty("pelrano.update.url", "http://127.0.0.1:" + backend.port() + "/app_update.apk");
        // Allows package installs so that the app goes on to open the installer.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        launch();
        settle();
        assertEquals(R.id.updateFragment, destination());
        assertTrue(visibleTexts().toString(), visibleTexts().contains("Download Complete,Please click Update to install"));
        Intent install = started(Intent.ACTION_VIEW);
        // The apk is shared through the app's content provider from the cache directory, and the
        // intent carries the package-archive MIME type.
        assertEquals("content://com.pelrano.pelrano.provider/cache/app_update.apk", String.valueOf(install.getData()));
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void aboutAndTermsLoadTheirPages() throws Exception {
        loggedInMember("0712345678", "ann@example.org");
        launch();
        String[] pages = {"https://portal.example/app/about", "https://savings-app.example/app/terms"};
        int[] tiles = {R.id.aboutLayout, R.id.termsLayout};
        // The pages and tiles arrays are paired by index: each tile must load its matching page.
        for (int i = 0; i < tiles.length; i++) {
            activity.findViewById(tiles[i]).performClick();
            settle();
            WebView web = activity.findViewById(R.id.webView);
            assertEquals(pages[i], shadowOf(web).getLastLoadedUrl());
            // JavaScript and DOM storage must both be on in the WebView for each page.
            assertTrue(web.getSettings().getJavaScriptEnabled());
            assertTrue(web.getSettings().getDomStorageEnabled());
            // Pops back to home so the next tile can be tapped.
            nav().popBackStack();
            settle();
        }
    }

    @Test
    public void whatsappButtonOpensTheChat() {
        launch();
        activity.findViewById(R.id.whatsapp).performClick();
        // The chat button's ACTION_VIEW intent must carry this exact chat URL as its data.
        assertEquals("https://wa.me/+15550100100", String.valueOf(started(Intent.ACTION_VIEW).getData()));
    }

    @Test
    public void newPushTokenReachesTheStandInForTheStoredUser() throws Exception {
        User user = loggedInMember("0712345678", "ann@example.org");
        // Builds and creates the service directly, so onNewToken can be called without a real
        // messaging event.
        FcmService service = Robolectric.buildService(FcmService.class).create().get();
        service.onNewToken("token-1");
        settle();
        // The token must be stored under the logged-in user's id, so the service sends it for the
        // stored user.
        assertEquals("token-1", backend.pushToken(user.getId()));
    }
}
