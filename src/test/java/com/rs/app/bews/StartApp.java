package com.rs.app.bews;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Starts the app: app_splash_activity launched under Robolectric as Android would, its 2-second
 * wait let pass, and the screen it opens printed. Run it with the README's start command; the
 * test command leaves it out.
 */
@RunWith(AppTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        Activity screen = AppDriver.launch(null);
        AppDriver.waitFor("the screen to settle", () -> true);
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        for (String text : AppDriver.texts(screen.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }
}
