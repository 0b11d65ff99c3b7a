/*
 * Runs the reading screens end to end under Robolectric, signing in through AppDriver as "viewer"
 * or "admin". Expected values are not written into the tests. Each test asks the same endpoints
 * through CommonClass.GET and compares the screens with those answers, so the checks follow
 * whatever data the API serves. Screens are opened either by tapping the app's own controls or
 * directly with AppDriver.open. Every wait runs the main looper so background requests can deliver
 * their results.
 */
package com.rs.app.bews;

import static org.junit.Assert.assertArrayEquals;
import static com.rs.app.bews.AppDriver.awaitRows;
import static com.rs.app.bews.AppDriver.open;
import static com.rs.app.bews.AppDriver.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.highlight.Highlight;
import com.rs.app.bews.databinding.ReadingListRowBinding;
import com.rs.app.bews.databinding.RlocationListRowBinding;

import java.time.Duration;

import org.achartengine.GraphicalView;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/** Jobs 5 to 8 against the EWS API stand-in: reading locations, home, reading list and chart. */
@RunWith(AppTestRunner.class)
public class ReadingScreensTest {
    /**
     * These match the URLs frg_ReadingList builds, so the test reads the same answers the screens
     * get.
     */
    private static final String ALL = "https://ews.example/EWSBHApi/api/ewsReading/GetListbyLocation?RLID=";
    private static final String DAYS = "http://ews-api.example/EWSBHApi/api/ewsReading/GetListbyLocationnDays?RLID=";

    /**
     * Pops one back stack entry at once, as the Back key would, and returns the screen shown after
     * it.
     */
    private static Fragment back(MainActivity main) {
        main.getSupportFragmentManager().popBackStackImmediate();
        return shown(main);
    }

    /**
     * A body that is not a JSON array makes the test fail here with a JSONException.
     */
    private static JSONArray answer(String url) throws JSONException {
        return new JSONArray(CommonClass.GET(url));
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * Returns the lowest and highest WaterLevel, each formatted to two decimals. For example,
     * levels 1.2, 3.456 and 2 give "1.20" and "3.46". The starting values are the float extremes,
     * so the first reading sets both.
     */
    private static String[] lowHigh(JSONArray readings) {
        float low = Float.MAX_VALUE, high = -Float.MAX_VALUE;
        for (int i = 0; i < readings.length(); i++) {
            float level = Float.parseFloat(readings.optJSONObject(i).optString("WaterLevel"));
            low = Math.min(low, level);
            high = Math.max(high, level);
        }
        return new String[]{String.format("%.2f", low), String.format("%.2f", high)};
    }

    /**
     * Builds frg_ReadingList as another screen would. A null day count leaves param2 absent, which
     * the fragment treats the same as an empty value.
     */
    private static frg_ReadingList readingList(String rlid, String days) {
        frg_ReadingList fragment = new frg_ReadingList();
        Bundle args = new Bundle();
        args.putString("param1", rlid);
        if (days != null) {
            args.putString("param2", days);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Test
    public void readingLocationsListTheUsersOwnAndOpenTheirScreens() throws JSONException {
        MainActivity main = (MainActivity) AppDriver.signIn("viewer", "Viewer@123");
        // With no RLID in the intent, MainActivity opens frg_RLocation as the first screen after
        // sign-in.
        ListView list = ((frg_RLocation) shown(main)).binding.RLocationList;
        ListAdapter rows = awaitRows(list);
        // The viewer sees exactly two locations, with RLID 2 first and RLID 3 second.
        assertEquals(2, rows.getCount());
        ReadingLocationItem item = (ReadingLocationItem) rows.getItem(0);
        assertEquals("2", item.getRLID());
        assertEquals("3", ((ReadingLocationItem) rows.getItem(1)).getRLID());

        JSONArray readings = answer(ALL + "2");
        // The newest reading is the last element of the all-readings answer. The location row's
        // last reading and time must match it.
        JSONObject newest = readings.getJSONObject(readings.length() - 1);
        // A null convertView makes getView inflate a fresh row for item 0.
        RlocationListRowBinding row = RlocationListRowBinding.bind(rows.getView(0, null, list));
        assertEquals(item.getRLName(), text(row.LocationName));
        assertTrue(text(row.River).contains(item.getRiverName()));
        assertEquals(item.getLocation(), text(row.Location));
        assertTrue(text(row.Height).contains(item.getDangerWaterLevel()));
        // The levels are compared as floats with a tolerance, so "2.5" and "2.50" count as equal.
        assertEquals(Float.parseFloat(newest.getString("WaterLevel")), Float.parseFloat(item.getLastReading()), 0.001f);
        assertEquals(newest.getString("FullDateTime"), text(row.CurrentReadingFT));

        // Each screen is let load before Back, as a user sees it.
        row.btnChart.performClick();
        final frg_chart chart = (frg_chart) shown(main);
        // frg_chart takes the location under the key "RLID", while the village list uses "param1".
        assertEquals("2", chart.getArguments().getString("RLID"));
        // Waiting for the next-tide text lets the chart's requests finish before Back leaves the
        // screen.
        AppDriver.waitFor("the chart", () -> chart._txtNType.getText().length() > 0);
        back(main);
        row.btnVillage.performClick();
        final frg_Village_List villages = (frg_Village_List) shown(main);
        assertEquals("2", villages.getArguments().getString("param1"));
        // Waiting for the village list's adapter lets its request finish before going back.
        awaitRows((ListView) villages.rootView.findViewById(R.id.VillageList));
        back(main);
        row.btnAlert.performClick();
        assertTrue(shown(main) instanceof frg_Alert_Officer);
        // The alert screen receives the location's last reading as param2, taken straight from the
        // row item.
        assertEquals(item.getLastReading(), shown(main).getArguments().getString("param2"));
        final frg_Alert_Officer alert = (frg_Alert_Officer) shown(main);
        // The level spinner gets its adapter once the alert screen's request has returned.
        AppDriver.waitFor("the levels", () -> alert.spnrLevel.getAdapter() != null);
        back(main);
        // Row 1 is the location with RLID 3, so the tap must open frg_home with "3".
        shadowOf(list).performItemClick(1);
        assertTrue(shown(main) instanceof frg_home);
        assertEquals("3", shown(main).getArguments().getString("RLID"));
    }

    @Test
    public void homeShowsCurrentLowHighAndChartRefreshesAndOpensTheList() throws JSONException {
        MainActivity main = (MainActivity) AppDriver.signIn("admin", "Admin@123");
        JSONArray readings = answer(ALL + "1");
        final frg_home home = (frg_home) open(main, frg_home.newInstance("1", ""));
        AppDriver.waitFor("the current reading", () -> home._txtCurrentReading.getText().length() > 0);

        JSONObject newest = readings.getJSONObject(readings.length() - 1);
        // The current-reading text is the level, then " mtr on ", then the newest reading's
        // FullDateTime.
        assertEquals(newest.getString("WaterLevel") + " mtr on " + newest.getString("FullDateTime"), text(home._txtCurrentReading));
        String[] lowHigh = lowHigh(readings);
        assertEquals("Low :: " + lowHigh[0] + " mtr", text(home._txtLow));
        assertEquals("High :: " + lowHigh[1] + " mtr", text(home._txtHigh));

        // The chart: every reading, a time label every 24th reading and on the last, and Y labels
        // every 0.5 m from 0 to the maximum padded by 1 m and rounded.
        GraphicalView chart = (GraphicalView) ((LinearLayout) home.rootView.findViewById(R.id.chart)).getChildAt(0);
        XYSeries series = chart.getChart().getDataset().getSeriesAt(0);
        XYMultipleSeriesRenderer renderer = chart.getChart().getRenderer();
        // There is one chart point per reading, and the newest reading's level is the last Y
        // value.
        assertEquals(readings.length(), series.getItemCount());
        assertEquals(Float.parseFloat(newest.getString("WaterLevel")), series.getY(readings.length() - 1), 0.001);
        int last = readings.length() - 1;
        // Labels sit every 24 indexes and on the last one. For example, 60 readings give a last
        // index of 59 and labels at 0, 24, 48 and 59.
        assertArrayEquals(new Double[]{0.0, 24.0, 48.0, (double) last}, renderer.getXTextLabelLocations());
        // Chart labels use EDateTime, not the FullDateTime shown in the text views.
        assertEquals(readings.getJSONObject(24).getString("EDateTime"), renderer.getXTextLabel(24.0));
        assertEquals(newest.getString("EDateTime"), renderer.getXTextLabel((double) last));
        // The axis top is the high plus 1 m, rounded. A high of 3.46 gives round(4.46) = 4.
        double top = Math.round(Float.parseFloat(lowHigh[1]) + 1f);
        assertEquals(top, renderer.getYAxisMax(), 0.0);
        Double[] yLabels = renderer.getYTextLabelLocations();
        // Labels run every 0.5 m from 0 to the top, so a top of 4 gives 4 * 2 + 1 = 9 labels: 0.0,
        // 0.5, and so on up to 4.0.
        assertEquals((int) (top * 2) + 1, yLabels.length);
        assertEquals(yLabels.length, renderer.getYLabels());
        assertEquals(top, yLabels[yLabels.length - 1], 0.0);
        assertEquals(0.5, yLabels[1], 0.0);

        // Moving the clock on five minutes fires home's periodic refresh, which shows this toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertEquals("Flood Data Refresh", ShadowToast.getTextOfLatestToast());

        // Tapping the current-reading area opens the full list for location 1, with no day count.
        home.rootView.findViewById(R.id.llCReading).performClick();
        Fragment list = shown(main);
        assertTrue(list instanceof frg_ReadingList);
        assertEquals("1", list.getArguments().getString("param1"));
        assertNull(list.getArguments().getString("param2"));

        // Away from home, its refresh stops.
        ShadowToast.reset();
        // After the reset, five more minutes must pass without a new refresh toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void readingListShowsAllReadingsOrThoseOfTheChosenDays() throws JSONException {
        MainActivity main = (MainActivity) AppDriver.signIn("admin", "Admin@123");
        JSONArray all = answer(ALL + "1");
        JSONArray threeDays = answer(DAYS + "1&Days=3");
        // The 3-day answer must be shorter than the full one, or the two list checks could not
        // tell the endpoints apart.
        assertTrue(threeDays.length() < all.length());

        ListView list = ((frg_ReadingList) open(main, readingList("1", null))).binding.ReadingList;
        ListAdapter rows = awaitRows(list);
        assertEquals(all.length(), rows.getCount());
        JSONObject newest = all.getJSONObject(all.length() - 1);
        // The last row holds the newest reading, so the list keeps the server's order.
        ReadingListRowBinding row = ReadingListRowBinding.bind(rows.getView(all.length() - 1, null, list));
        assertEquals(newest.getString("FullDateTime"), text(row.rDateTime));
        assertEquals(newest.getString("WaterLevel") + " mtr", text(row.Reading));

        // Opening another first screen replaces the first one. Its rows come from the 3-day
        // endpoint, and row 0 is that answer's first element.
        list = ((frg_ReadingList) open(main, readingList("1", "3"))).binding.ReadingList;
        assertEquals(threeDays.length(), awaitRows(list).getCount());
        assertEquals(threeDays.getJSONObject(0).getString("FullDateTime"), ((ReadingItem) list.getAdapter().getItem(0)).getRDateTime());
    }

    @Test
    public void chartShowsDaysReadingsLowHighTidesAndTappedPoint() throws JSONException {
        MainActivity main = (MainActivity) AppDriver.signIn("admin", "Admin@123");
        // frg_chart starts on three days, so its data is checked against the 3-day answer.
        final frg_chart chart = (frg_chart) open(main, frg_chart.newInstance("1", ""));
        final LineChart lineChart = chart.rootView.findViewById(R.id.chart1);
        AppDriver.waitFor("the chart and tides", () -> lineChart.getData() != null && chart._txtNType.getText().length() > 0);

        JSONArray threeDays = answer(DAYS + "1&Days=3");
        JSONObject newest = threeDays.getJSONObject(threeDays.length() - 1);
        assertEquals(threeDays.length(), lineChart.getData().getDataSetByIndex(0).getEntryCount());
        // The chart's current-reading text puts " ft on " between the level and the time.
        assertEquals(newest.getString("WaterLevel") + " ft on " + newest.getString("FullDateTime"), text(chart._txtCurrentReading));
        String[] lowHigh = lowHigh(threeDays);
        assertEquals("Low :: " + lowHigh[0] + " mtr  High :: " + lowHigh[1] + " mtr", text(chart._txtHighLow));

        // The tidal answer is an object with two arrays: the first element of "Table" is the last
        // tide, and the first element of "Table1" is the next one.
        JSONObject tides = new JSONObject(CommonClass.GET("http://ews-api.example/EWSBHApi/api/ewsReading/GetLocationTidalData?RLID=1"));
        JSONObject lastTide = tides.getJSONArray("Table").getJSONObject(0);
        JSONObject nextTide = tides.getJSONArray("Table1").getJSONObject(0);
        assertEquals(lastTide.getString("EDateTime"), text(chart._txtLTime));
        assertEquals(lastTide.getString("TTypeName"), text(chart._txtLType));
        assertEquals(lastTide.getString("Height") + " ft", text(chart._txtLHeight));
        assertEquals(nextTide.getString("TTypeName"), text(chart._txtNType));

        // The 7-day count is taken before the tap, so the wait can compare the chart's entries
        // with it.
        final int sevenDays = answer(DAYS + "1&Days=7").length();
        chart._ll7Days.performClick();
        AppDriver.waitFor("the 7-day readings", () -> lineChart.getData().getDataSetByIndex(0).getEntryCount() == sevenDays);
        // The chosen period's label turns opaque yellow, and the 3-day label goes back to
        // primaryText.
        assertEquals(0xFFFFFF00, chart._lbl7Days.getCurrentTextColor());
        assertEquals(main.getResources().getColor(R.color.primaryText), chart._lbl3Days.getCurrentTextColor());

        // A tapped point shows its time label and level in the marker.
        lineChart.layout(0, 0, 600, 400);
        // A down and an up at the center of the 600 by 400 layout, 50 ms apart, count as a tap
        // that highlights the nearest entry.
        long now = SystemClock.uptimeMillis();
        lineChart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300f, 200f, 0));
        lineChart.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 300f, 200f, 0));
        Highlight tapped = lineChart.getHighlighted()[0];
        assertTrue(tapped.getX() > 0);
        // frg_chart keeps the marker and its labels in static fields. The marker text is the
        // label, a newline, then the level to two decimals, so index 40 at 2.5 shows xVals[40]
        // followed by "2.50".
        TextView marker = frg_chart.mv.findViewById(R.id.tvContent);
        assertEquals(frg_chart.xVals[(int) tapped.getX()] + "\n" + String.format("%.2f", tapped.getY()), text(marker));

        chart._llCReading.performClick();
        Fragment list = shown(main);
        assertTrue(list instanceof frg_ReadingList);
        // The chart hands its chosen period on, so after switching to 7 days the list opens with
        // param2 "7".
        assertEquals("7", list.getArguments().getString("param2"));
    }

    @Test
    public void locationWithoutReadingsLeavesHomeAndChartBlank() {
        MainActivity main = (MainActivity) AppDriver.signIn("admin", "Admin@123");
        final frg_home home = (frg_home) open(main, frg_home.newInstance("4", ""));
        // Nothing appears on screen to wait for, so the test waits for the body to arrive and
        // settle then lets onPostExecute run.
        AppDriver.waitFor("the reading request", () -> home.jsonString != null);
        AppDriver.settle();
        assertEquals("", text(home._txtCurrentReading));
        // An empty container shows that no chart view was added for a location without readings.
        assertEquals(0, ((LinearLayout) home.rootView.findViewById(R.id.chart)).getChildCount());

        final frg_chart chart = (frg_chart) open(main, frg_chart.newInstance("4", ""));
        AppDriver.waitFor("the reading request", () -> chart.jsonString != null);
        AppDriver.settle();
        // The line chart never receives data, and the current-reading text stays empty.
        assertNull(((LineChart) chart.rootView.findViewById(R.id.chart1)).getData());
        assertEquals("", text(chart._txtCurrentReading));
    }
}
