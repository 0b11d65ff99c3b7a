/*
 * Checks where app_splash_activity sends the user: to LoginActivity when no user row is stored,
 * otherwise to MainActivity with the launch extras carried over and the stored user loaded into
 * Globals. Each test builds the splash from an intent and takes the first activity it starts.
 */
package com.rs.app.bews;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 1: the launcher picks the next screen by whether a user row is stored. */
@RunWith(AppTestRunner.class)
public class LaunchTest {

    private Intent launch(Intent intent) {
        final Activity splash = Robolectric.buildActivity(app_splash_activity.class, intent).setup().get();
        // The main looper is run until the splash records an activity start, so a delayed start is
        // still caught.
        AppDriver.waitFor("the splash to move on", () -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void withoutStoredUserOpensLogin() {
        assertEquals(LoginActivity.class.getName(), launch(new Intent()).getComponent().getClassName());
    }

    @Test
    public void withStoredUserOpensMainWithCategoryAndRlid() {
        // Stores a user row; its second value, "user7", is expected as the Globals user ID after
        // launch.
        new DBHelper(RuntimeEnvironment.getApplication()).insertTags("7", "user7", "pw", "Asha", "Patel", "9876543210",
                "a@example.com", "2", "false", "true", "tok", "bearer", "86399", "", "1");
        // The Category and RLID extras given to the splash must reach MainActivity unchanged.
        Intent next = launch(new Intent().putExtra("Category", "RED").putExtra("RLID", "3"));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("RED", next.getStringExtra("Category"));
        assertEquals("3", next.getStringExtra("RLID"));
        assertEquals("user7", Globals.getInstance().getUserIDValue());
    }
}
