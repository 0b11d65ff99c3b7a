/*
 * Drives sign-in under Robolectric through AppDriver and checks what each path leaves behind:
 * error hints, started activities, requests in the server log, and the user row in the local
 * database. storedUserId is the shared probe, and a null from it means no user row was saved. Each
 * test begins with AppDriver.launch or AppDriver.signIn. The drawer test relies on signIn leaving
 * the admin row stored, so that a fresh launch opens MainActivity directly.
 */
package com.rs.app.bews;

import static com.rs.app.bews.AppDriver.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.database.Cursor;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Jobs 2 to 4 against the EWS API stand-in: sign in, one-time password, main screen and logout. */
@RunWith(AppTestRunner.class)
public class SignInTest {

    /**
     * Reads column index 1 of the first row of getTotalUsers, which the tests compare with the
     * user id; an empty table gives null. The cursor is closed before returning, so each call
     * opens and releases its own query.
     */
    private static String storedUserId(Activity activity) {
        Cursor c = new DBHelper(activity).getTotalUsers();
        String userId = c.moveToFirst() ? c.getString(1) : null;
        c.close();
        return userId;
    }

    @Test
    public void blankFieldsAreRefusedWithoutRequest() {
        Activity login = AppDriver.launch(null);
        login.findViewById(R.id.btn_login).performClick();
        // One click with both fields empty sets an error hint on each field.
        assertEquals("user id can't be blank", ((TextView) login.findViewById(R.id.txtUserID)).getError().toString());
        assertEquals("password can't be blank", ((TextView) login.findViewById(R.id.txtPassword)).getError().toString());
        // No activity was started, so the check stopped the flow before any sign-in step.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsInvalidUser() {
        Activity login = AppDriver.launch(null);
        AppDriver.submitLogin(login, "admin", "not-the-password");
        assertEquals("Invalid user id and password.", AppDriver.awaitAlert());
        assertNull(shadowOf(login).getNextStartedActivity());
        // The refused login saved no user row.
        assertNull(storedUserId(login));
    }

    @Test
    public void masterUserIsStoredAndReachesMain() throws IOException {
        Path log = Paths.get("stubs/ews-api/run/server.log");
        // Records the log's current byte length so that only the requests made by this sign-in are
        // read later.
        int logged = (int) Files.size(log);
        Activity main = AppDriver.signIn("admin", "Admin@123");
        assertTrue(main instanceof MainActivity);
        assertEquals("admin", storedUserId(main));

        // The password goes only in the sign-in form: no request line and no stored row holds it.
        byte[] all = Files.readAllBytes(log);
        // Decodes only the bytes appended after the recorded size; for example, a 500-byte log
        // that grew to 800 yields its last 300 bytes.
        String requests = new String(all, logged, all.length - logged, StandardCharsets.UTF_8);
        // The trailing space is the one before the protocol in a request line, so the query must
        // end right after the user id.
        assertTrue(requests, requests.contains("GetUser?userid=admin "));
        assertFalse(requests, requests.contains("password="));
        // Looking the row up with the id and password finds it, yet column 2 differs from the
        // plain password, so that text is not stored as typed.
        Cursor c = new DBHelper(main).getTotalUsers("admin", "Admin@123");
        assertTrue(c.moveToFirst());
        assertNotEquals("Admin@123", c.getString(2));
        c.close();
    }

    @Test
    public void otpUserIsStoredOnlyWithTheRightCode() {
        Activity login = AppDriver.launch(null);
        // Outbox size before login, used as the index at which the OTP message is awaited.
        int sent = AppDriver.outbox().size();
        AppDriver.submitLogin(login, "officer", "Officer@123");
        Activity otp = AppDriver.follow(login);
        assertTrue(otp instanceof OTPActivity);
        assertEquals("9000000002", AppDriver.awaitMessage(sent).optJSONArray("to").optString(0));
        String first = AppDriver.awaitOtp(sent);

        TextView code = otp.findViewById(R.id.txtOTP);
        // Picks a code that always differs from the one sent: 54321 if the OTP is 12345, otherwise
        // 12345.
        code.setText(first.equals("12345") ? "54321" : "12345");
        otp.findViewById(R.id.btnVerified).performClick();
        // A wrong code starts no activity and stores no user.
        assertNull(shadowOf(otp).getNextStartedActivity());
        assertNull(storedUserId(otp));

        // Resending adds a second message at index sent + 1, and its code is the one entered.
        otp.findViewById(R.id.txtResendEMail).performClick();
        code.setText(AppDriver.awaitOtp(sent + 1));
        otp.findViewById(R.id.btnVerified).performClick();
        assertTrue(AppDriver.follow(otp) instanceof MainActivity);
        assertEquals("officer", storedUserId(otp));
    }

    @Test
    public void storedUserOpensMainWhoseDrawerNavigatesAndLogsOut() {
        // Signing in stores the admin row, so the next launch skips the login screen.
        AppDriver.signIn("admin", "Admin@123");
        Activity main = AppDriver.launch(null);
        assertTrue(main instanceof MainActivity);
        assertTrue(shown(main) instanceof frg_RLocation);
        // The main screen asks for at least the phone-state and fine-location permissions.
        assertTrue(Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions)
                .containsAll(Arrays.asList(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION)));

        ListView nav = main.findViewById(R.id.nav_list);
        // Position 0 of the drawer adapter is the header view, which shows the signed-in user's
        // name.
        TextView name = ((HeaderViewListAdapter) nav.getAdapter()).getView(0, null, nav).findViewById(R.id.textView);
        assertEquals("Asha Mehra", name.getText().toString());

        // Drawer position 2 shows the alarm list, 1 shows reading locations, and 3 logs out to
        // LoginActivity and clears the stored row.
        shadowOf(nav).performItemClick(2);
        assertTrue(shown(main) instanceof frg_alarm);
        shadowOf(nav).performItemClick(1);
        assertTrue(shown(main) instanceof frg_RLocation);
        shadowOf(nav).performItemClick(3);
        assertTrue(AppDriver.follow(main) instanceof LoginActivity);
        assertNull(storedUserId(main));
    }

    @Test
    public void callWithoutValidTokenIsAnswered401AndLeavesTheListEmpty() {
        Activity main = AppDriver.signIn("admin", "Admin@123");
        // Later requests carry a token the server does not accept.
        Globals.getInstance().setTokenValue("no-such-token");
        String answer = CommonClass.GET("https://ews-api.example/EWSBHApi/api/ewsReadingLocation/GetReadingLocationList?UserID=1");
        assertTrue(answer, answer.contains("Authorization has been denied"));

        ((MainActivity) main).showFragment(new frg_RLocation());
        final frg_RLocation list = (frg_RLocation) shown(main);
        // jsonString becoming non-null marks that the request has returned; settle lets the
        // following UI work run before the empty adapter is checked.
        AppDriver.waitFor("the location request", () -> list.jsonString != null);
        AppDriver.settle();
        assertNull(list.binding.RLocationList.getAdapter());
    }
}
