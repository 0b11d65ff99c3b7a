/*
 * Opens the village, village-detail, siren, officer-alert and sign-up screens after signing in
 * through AppDriver, and compares what each shows with the JSON that CommonClass.GET fetches from
 * the same server. phoneAsUsersHaveIt runs before every test and sets the permissions, line number
 * and country that frg_Village_Info combines into _UserMNumber. The helpers open a fragment, wait
 * until its data has loaded, then read the row views. Message checks note the outbox size before a
 * click and await the message at that index or later. Several tests finish by swapping in an
 * invalid token to check how a refused request is shown and what it leaves unsent.
 */
package com.rs.app.bews;

import static com.rs.app.bews.AppDriver.awaitRows;
import static com.rs.app.bews.AppDriver.open;
import static com.rs.app.bews.AppDriver.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rs.app.bews.databinding.RlocationListRowBinding;
import com.rs.app.bews.databinding.VillageListRowBinding;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 9 to 13 against the EWS API stand-in: villages, village sirens, sirens, officer alert, sign-up. */
@RunWith(AppTestRunner.class)
public class VillagesSirensAlertsTest {

    @Before
    public void phoneAsUsersHaveIt() {
        // Grants the permissions before each test so the screens that read phone state, SMS or
        // location get them without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.READ_SMS,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        // The line number and country "in" combine into 919876543210, as the village test checks:
        // dial code 91 followed by this 10-digit number.
        shadowOf(phone).setLine1Number("9876543210");
        shadowOf(phone).setNetworkCountryIso("in");
    }

    /** The row views as the list shows them. */
    private static List<View> rowsOf(ListView list) {
        // Once the adapter is set, idling the main looper for 100 ms lets the list lay out its
        // children. getChildAt then returns the views actually attached, whose click handlers and
        // visibility are the ones a user would touch, unlike fresh views from getView.
        awaitRows(list);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /**
     * Passes blank VillageName and STATUS arguments. It waits until _VillageName has text, which
     * marks that the village details have loaded.
     */
    private static frg_Village_Info villageInfo(MainActivity main, String rlid, String vid) {
        frg_Village_Info fragment = new frg_Village_Info();
        Bundle args = new Bundle();
        args.putString("VillageName", "");
        args.putString("VID", vid);
        args.putString("RLID", rlid);
        args.putString("STATUS", "");
        fragment.setArguments(args);
        final frg_Village_Info info = (frg_Village_Info) open(main, fragment);
        AppDriver.waitFor("the village", () -> info._VillageName.getText().length() > 0);
        return info;
    }

    private static int visible(View view) {
        return view.getVisibility();
    }

    /**
     * Text field of the outbox message at index sent, awaited until it exists.
     */
    private static String sentText(int sent) {
        return AppDriver.awaitMessage(sent).optString("text");
    }

    @Test
    public void villageListShowsVillagesPhoneIconForTenDigitsAndOpensTheVillage() throws JSONException {
        MainActivity main = (MainActivity) AppDriver.signIn("admin", "Admin@123");
        // The same endpoint's answer, fetched directly, serves as the expected rows.
        JSONArray expected = new JSONArray(CommonClass.GET("https://ews-api.example/EWSBHApi/api/ewsReadingLocation/GetLocationListByLocation?RLID=1"));
        frg_Village_List villages = (frg_Village_List) open(main, frg_Village_List.newInstance("1", ""));
        ListView list = villages.rootView.findViewById(R.id.VillageList);
        List<View> rows = rowsOf(list);
        assertEquals(expected.length(), rows.size());

        JSONObject first = expected.getJSONObject(0);
        VillageListRowBinding row = VillageListRowBinding.bind(rows.get(0));
        assertEquals(first.getString("VillageName"), row.VillageName.getText().toString());
        assertEquals("Taluka : " + first.getString("Taluka"), row.Taluka.getText().toString());
        assertEquals("Sea level hight : " + first.getString("Altitude"), row.Altitude.getText().toString());
        // White range is shown as min-max followed by " mtr".
        assertEquals(first.getString("White_Min") + "-" + first.getString("White_Max") + " mtr", row.White.getText().toString());
        // The first village's phone has 10 digits and shows the phone icon, and the second has 9
        // and hides it, so the icon follows a length of exactly 10.
        assertEquals(10, first.getString("PhoneNo").length());
        assertEquals(View.VISIBLE, visible(row.listImage1));
        assertEquals(9, expected.getJSONObject(1).getString("PhoneNo").length());
        assertEquals(View.GONE, visible(VillageListRowBinding.bind(rows.get(1)).listImage1));

        // Tapping a row opens the village detail with that row's VID and the list's RLID of 1.
        shadowOf(list).performItemClick(0);
        Fragment info = shown(main);
        assertTrue(info instanceof frg_Village_Info);
        assertEquals(first.getString("VID"), info.getArguments().getString("VID"));
        assertEquals("1", info.getArguments().getString("RLID"));
    }

    @Test
    public void villageShowsDetailsAndAdminSirenButtonsPostTheirCategoryAndSwap() throws JSONException {
        MainActivity main = (MainActivity) AppDriver.signIn("admin", "Admin@123");
        final frg_Village_Info info = villageInfo(main, "1", "101");
        // Contacts load separately from the village name, so their adapter is awaited too.
        AppDriver.waitFor("the contacts", () -> ((ListView) info.rootView.findViewById(R.id.RContactList)).getAdapter() != null);
        JSONObject village = new JSONArray(CommonClass.GET("https://ews.example/EWSBHApi/api/ewsReadingLocation/GetLocationListByVillage?RLID=1&VID=101")).getJSONObject(0);
        JSONArray contacts = new JSONArray(CommonClass.GET("https://ews.example/EWSBHApi/api/ewsVillageContacts/GetContactByVillage?VID=101"));
        assertEquals(village.getString("VillageName") + ", " + village.getString("Taluka"), info._VillageName.getText().toString());
        assertEquals(village.getString("Red_Min") + " mtr and above", info._RCategory.getText().toString());
        assertEquals(village.getString("PhoneNo"), info._PhoneNo.getText().toString());
        assertEquals(contacts.length(), ((ListView) info.rootView.findViewById(R.id.RContactList)).getAdapter().getCount());
        // Country code IN maps to dial code 91; an unknown code gives null.
        assertEquals("91", info.getCountryDialCode("IN"));
        assertNull(info.getCountryDialCode("ZZ"));
        // _UserMNumber is static, so each opened village fragment overwrites it.
        assertEquals("919876543210", frg_Village_Info._UserMNumber);

        // Each button click below adds one message, awaited at sent, sent + 1, sent + 2 and sent +
        // 3 in turn.
        int sent = AppDriver.outbox().size();
        info._btnDeactiveAll.performClick();
        assertEquals(village.getString("PhoneNo"), AppDriver.awaitMessage(sent).optJSONArray("to").optString(0));
        assertTrue(sentText(sent).startsWith("SIREN Deactive "));
        // After Deactive, Stop is offered and Start is hidden; each later click swaps the pair the
        // same way.
        assertEquals(View.VISIBLE, visible(info._btnStopAll));
        assertEquals(View.GONE, visible(info._btnStartAll));

        info._btnStopAll.performClick();
        assertTrue(sentText(sent + 1).startsWith("SIREN Testing_Stop "));
        assertEquals(View.GONE, visible(info._btnStopAll));
        assertEquals(View.VISIBLE, visible(info._btnStartAll));
        assertEquals(View.VISIBLE, visible(info._btnDeactiveAll));

        info._btnStartAll.performClick();
        assertTrue(sentText(sent + 2).startsWith("SIREN Testing_Start "));
        assertEquals(View.GONE, visible(info._btnStartAll));
        assertEquals(View.VISIBLE, visible(info._btnStopAll));

        // A second fragment for the same village is used for the Active request and the refusal
        // check.
        frg_Village_Info again = villageInfo(main, "1", "101");
        again._btnActiveAll.performClick();
        assertTrue(sentText(sent + 3).startsWith("SIREN Active "));
        assertEquals(View.GONE, visible(again._btnActiveAll));
        assertEquals(View.VISIBLE, visible(again._btnStopAll));

        // A refused request is reported and brings the buttons back.
        Globals.getInstance().setTokenValue("no-such-token");
        again._btnStopAll.performClick();
        assertEquals("Siren request failed due to some error, Please try again.", AppDriver.awaitAlert());
        assertEquals(View.VISIBLE, visible(again._btnActiveAll));
        // The refused Stop added no message: the outbox still holds the four sent before it.
        assertEquals(sent + 4, AppDriver.outbox().size());
    }

    @Test
    public void villageOpensWithoutStatusOrLineNumber() {
        MainActivity main = (MainActivity) AppDriver.signIn("admin", "Admin@123");
        // The factory's arguments carry no STATUS; RLID is added to the same bundle before the
        // fragment is opened.
        frg_Village_Info fromFactory = frg_Village_Info.newInstance("", "101");
        fromFactory.getArguments().putString("RLID", "1");
        final frg_Village_Info info = (frg_Village_Info) open(main, fromFactory);
        AppDriver.waitFor("the village", () -> info._VillageName.getText().length() > 0);

        TelephonyManager phone = (TelephonyManager) main.getSystemService(Context.TELEPHONY_SERVICE);
        // With no line number, opening the village again leaves _UserMNumber as the dial code 91
        // alone.
        shadowOf(phone).setLine1Number(null);
        villageInfo(main, "1", "101");
        assertEquals("91", frg_Village_Info._UserMNumber);
    }

    @Test
    public void nonAdminSeesNoSirenButtons() {
        MainActivity main = (MainActivity) AppDriver.signIn("viewer", "Viewer@123");
        frg_Village_Info info = villageInfo(main, "2", "201");
        // For a viewer, all four siren buttons are hidden.
        for (View button : new View[]{info._btnActiveAll, info._btnDeactiveAll, info._btnStartAll, info._btnStopAll}) {
            assertEquals(View.GONE, visible(button));
        }
    }

    @Test
    public void sirensListTheUsersSirensAndAdminStartSwapsTheButtons() throws JSONException {
        MainActivity main = (MainActivity) AppDriver.signIn("admin", "Admin@123");
        // The sirens come from the Table array of the master response.
        JSONArray sirens = new JSONObject(CommonClass.GET("https://ews-api.example/EWSBHApi/api/ewsMaster/GetSirenLocationMaster?IsAll=false&UserID=1")).getJSONArray("Table");
        frg_alarm alarm = (frg_alarm) open(main, new frg_alarm());
        ListView list = alarm.rootView.findViewById(R.id.AffectedList);
        ListAdapter rows = awaitRows(list);
        assertEquals(sirens.length(), rows.getCount());
        for (int i = 0; i < sirens.length(); i++) {
            // A fresh row per siren: the Active or Inactive label and the start icon follow
            // IsActive.
            View row = rows.getView(i, null, list);
            boolean isActive = sirens.getJSONObject(i).getBoolean("IsActive");
            assertEquals(isActive ? "Active" : "Inactive", ((TextView) row.findViewById(R.id.AlarmType)).getText().toString());
            assertEquals(isActive ? View.VISIBLE : View.GONE, visible(row.findViewById(R.id.list_image1)));
        }

        // The first siren is active: its start button, as the list shows it.
        assertTrue(sirens.getJSONObject(0).getBoolean("IsActive"));
        // The attached row from rowsOf is used so that the click and the visibility checks act on
        // the same view the list displays.
        View active = rowsOf(list).get(0);
        String gateway = ((TextView) active.findViewById(R.id.GatewayMobileNo)).getText().toString();
        int sent = AppDriver.outbox().size();
        active.findViewById(R.id.list_image1).performClick();
        // Starting sends a siren_start message addressed to the gateway number shown on the row.
        JSONObject start = AppDriver.awaitMessage(sent);
        assertEquals("siren_start", start.optString("kind"));
        assertEquals(gateway, start.optJSONArray("to").optString(0));
        assertEquals(View.GONE, visible(active.findViewById(R.id.list_image1)));
        assertEquals(View.VISIBLE, visible(active.findViewById(R.id.list_image2)));
        // Bound again, as when scrolled back, the row keeps its start button hidden.
        View rebound = list.getAdapter().getView(0, active, list);
        assertEquals(View.GONE, visible(rebound.findViewById(R.id.list_image1)));

        // A refused start is reported, and the siren's start button comes back.
        assertTrue(sirens.getJSONObject(2).getBoolean("IsActive"));
        Globals.getInstance().setTokenValue("no-such-token");
        // The third siren is also active; with the bad token, its start is refused and an alert
        // reports it.
        rowsOf(list).get(2).findViewById(R.id.list_image1).performClick();
        assertEquals("Siren not started due to some error, Please try again.", AppDriver.awaitAlert());
        // Rereading the attached rows shows the start icon visible again after the refusal.
        assertEquals(View.VISIBLE, visible(rowsOf(list).get(2).findViewById(R.id.list_image1)));
    }

    @Test
    public void nonAdminSirensHaveNoStartButton() {
        MainActivity main = (MainActivity) AppDriver.signIn("viewer", "Viewer@123");
        frg_alarm alarm = (frg_alarm) open(main, new frg_alarm());
        ListView list = alarm.rootView.findViewById(R.id.AffectedList);
        ListAdapter rows = awaitRows(list);
        assertTrue(rows.getCount() > 0);
        for (int i = 0; i < rows.getCount(); i++) {
            assertEquals(View.GONE, visible(rows.getView(i, null, list).findViewById(R.id.list_image1)));
        }
    }

    /** Opens the officer alert from a row of the reading-location list, as a user does. */
    private static frg_Alert_Officer alertFromList(MainActivity main, int row) {
        // Expects frg_RLocation to be shown. It builds the requested row, taps its alert button,
        // and waits for the level spinner's adapter on the frg_Alert_Officer that opens.
        ListView list = ((frg_RLocation) shown(main)).binding.RLocationList;
        ListAdapter rows = awaitRows(list);
        RlocationListRowBinding.bind(rows.getView(row, null, list)).btnAlert.performClick();
        final frg_Alert_Officer alert = (frg_Alert_Officer) shown(main);
        AppDriver.waitFor("the levels", () -> alert.spnrLevel.getAdapter() != null);
        return alert;
    }

    private static void chooseLevel(final frg_Alert_Officer alert, final int position) {
        // Measuring and laying out the spinner lets it report the new selection to its listener.
        // The wait ends when _SelspnrLevel equals the chosen level's id.
        alert.spnrLevel.setSelection(position);
        alert.spnrLevel.measure(0, 0);
        alert.spnrLevel.layout(0, 0, 480, 100);
        AppDriver.waitFor("the level choice", () -> alert._SelspnrLevel == alert._spnrLevel.get(position).getLevelID());
    }

    @Test
    public void officerAlertGoesToEachContactOfTheLevelThenHome() {
        MainActivity main = (MainActivity) AppDriver.signIn("admin", "Admin@123");
        frg_Alert_Officer alert = alertFromList(main, 0);
        // Location 0 offers three levels, and level 0 has two contacts.
        assertEquals(3, alert.spnrLevel.getAdapter().getCount());
        chooseLevel(alert, 0);
        assertEquals("Total Contacts : 2", alert.txtTotalContacts.getText().toString());

        int sent = AppDriver.outbox().size();
        alert.btnAlert.performClick();
        assertEquals("Message sent to all level contacts.", AppDriver.awaitAlert());
        List<JSONObject> outbox = AppDriver.outbox();
        // One message goes to each contact of the level, in list order.
        assertEquals(sent + 2, outbox.size());
        assertEquals("9000011001", outbox.get(sent).optJSONArray("to").optString(0));
        assertEquals("9000011002", outbox.get(sent + 1).optJSONArray("to").optString(0));

        // Confirming the dialog returns to the reading-location list.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(shown(main) instanceof frg_RLocation);
    }

    @Test
    public void officerAlertToALevelWithoutContactsShowsTheServersErrorAndZeroReadingHidesAlert() {
        MainActivity main = (MainActivity) AppDriver.signIn("admin", "Admin@123");
        frg_Alert_Officer alert = alertFromList(main, 0);
        chooseLevel(alert, 2);
        assertEquals("Total Contacts : 0", alert.txtTotalContacts.getText().toString());
        int sent = AppDriver.outbox().size();
        alert.btnAlert.performClick();
        // The server's message is shown with its surrounding quotes, and nothing is sent.
        assertEquals("\"No contacts found for this level.\"", AppDriver.awaitAlert());
        assertEquals(sent, AppDriver.outbox().size());

        // Location 4 has no reading yet: its last reading is 0.0.
        main.getSupportFragmentManager().popBackStackImmediate();
        alert = alertFromList(main, 3);
        assertEquals("0.0", alert.getArguments().getString("param2"));
        assertEquals(View.GONE, visible(alert.btnAlert));
    }

    @Test
    public void alertForALocationWhoseLevelsFailedToLoadSendsNothing() {
        MainActivity main = (MainActivity) AppDriver.signIn("admin", "Admin@123");
        // A level is chosen for location 0 first, then the list is reopened and the token is made
        // invalid. Location 1's levels then fail to load, leaving an empty spinner.
        chooseLevel(alertFromList(main, 0), 0);
        main.getSupportFragmentManager().popBackStackImmediate();
        awaitRows(((frg_RLocation) shown(main)).binding.RLocationList);
        Globals.getInstance().setTokenValue("no-such-token");
        frg_Alert_Officer other = alertFromList(main, 1);
        assertEquals(0, other.spnrLevel.getAdapter().getCount());
        Dialog shownBefore = ShadowDialog.getLatestDialog();
        other.btnAlert.performClick();
        AppDriver.settle();
        // The click showed no new dialog: the latest one is the same object as before.
        assertSame(shownBefore, ShadowDialog.getLatestDialog());
    }

    @Test
    public void signUpScreenOpensItsLayout() {
        // SingUpActivity is built on its own, outside the sign-in flow, and must show the Sign Up
        // text.
        Activity signUp = Robolectric.buildActivity(SingUpActivity.class).setup().get();
        assertTrue(AppDriver.texts(signUp.getWindow().getDecorView()).contains("Sign Up"));
    }
}
