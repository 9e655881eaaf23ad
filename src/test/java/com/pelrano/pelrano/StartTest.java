/*
 * Launches the app logged out and checks that it lands on log-in with more than one visible text.
 * It also writes those texts to target/start-screen.txt, saves a screenshot and prints them. The
 * native graphics mode lets the screenshot hold drawn content.
 */
package com.pelrano.pelrano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/** The app's start (also the README's start command): logged out, home sends the user to log in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {
    @Test
    public void loggedOutStartShowsLogin() throws Exception {
        launch();
        assertEquals(R.id.loginFragment, destination());
        List<String> texts = visibleTexts();
        // The target directory is created first because Files.write fails when the parent
        // directory is missing.
        Files.createDirectories(Paths.get("target"));
        Files.write(Paths.get("target/start-screen.txt"), texts);
        screenshot("target/start-screen.png");
        System.out.println("First screen: " + texts);
        // The text list is the failure message if the screen shows one text or fewer.
        assertTrue(texts.toString(), texts.size() > 1);
    }
}
