/*
 * Shows one location's water-level readings as a line chart, together with the latest reading, the
 * low and high over the chosen range, and the last and next tide. onCreateView binds the views,
 * configures the chart and starts GetDataJSON. Its onPostExecute fills the chart through setData
 * and then starts GetTidalData, so the tide request always follows the readings request. The 3, 7,
 * 15 and 30 day tiles change the shared _Days value and rerun that chain. The reading and high/low
 * panels open frg_ReadingList with the location id and the current range. The location id in
 * mParam1, _Days, the JSON fields and the static xVals are state shared by the handlers, both
 * tasks and the axis formatter.
 */
package com.rs.app.bews;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class frg_chart extends Fragment implements  OnChartValueSelectedListener {
    /**
     * Holds the x-axis labels, indexed by entry position. It is replaced on each readings load and
     * read both by the axis formatter and by the marker.
     */
    static String[] xVals;
    static MyMarkerView mv;
    /**
     * Range in days that is sent with the readings request. It is kept as a string because it is
     * appended straight into the query and handed to frg_ReadingList.
     */
    String _Days = "3";
    /**
     * Written by GetDataJSON.doInBackground on the worker thread and read in its onPostExecute on
     * the main thread; AsyncTask runs the second only after the first has returned.
     */
    String jsonString;
    /**
     * Scratch JSON fields that are reused by both tasks; each onPostExecute overwrites them before
     * reading them.
     */
    JSONArray jsonarray;
    JSONObject jsonobject;
    private OnFragmentInteractionListener mListener;
    /**
     * Argument key under which the location id arrives; onCreate copies it into mParam1.
     */
    public static final String ARG_PARAM1 ="RLID";
    public static final String ARG_PARAM2 = "param2";private String mParam1;
    private String mParam2;
    public frg_chart() {}

    public static frg_chart newInstance(String param1, String param2) {
        frg_chart fragment = new frg_chart();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // mParam1 feeds both request URLs and the reading list. If no arguments were set it
            // stays null.
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    View rootView;
    TextView _txtCurrentReading, _txtLTime, _txtLHeight, _txtLType, _txtNTime, _txtNHeight, _txtNType, _lbl3Days, _lbl7Days, _lbl15Days, _lbl30Days, _txtHighLow;
    LinearLayout _llCReading, _ll3Days, _ll7Days, _ll15Days, _ll30Days, _llHighLow;
    RelativeLayout _rlChartMain;
    private LineChart mChart;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            rootView = inflater.inflate(R.layout.fragment_frg_chart, container, false);
            _rlChartMain = (RelativeLayout)rootView.findViewById(R.id.rlChartMain);
            _txtCurrentReading = (TextView) rootView.findViewById(R.id.txtCurrentReading);

            _txtLTime = (TextView) rootView.findViewById(R.id.txtLTime);
            _txtLHeight = (TextView) rootView.findViewById(R.id.txtLHeight);
            _txtLType = (TextView) rootView.findViewById(R.id.txtLType);

            _txtNTime = (TextView) rootView.findViewById(R.id.txtNTime);
            _txtNHeight = (TextView) rootView.findViewById(R.id.txtNHeight);
            _txtNType = (TextView) rootView.findViewById(R.id.txtNType);

            _lbl3Days = (TextView) rootView.findViewById(R.id.lbl3days);
            _lbl7Days = (TextView) rootView.findViewById(R.id.lbl7days);
            _lbl15Days = (TextView) rootView.findViewById(R.id.lbl15days);
            _lbl30Days = (TextView) rootView.findViewById(R.id.lbl30days);

            _txtHighLow = (TextView) rootView.findViewById(R.id.txtHighLow);

            _llCReading = (LinearLayout)rootView.findViewById(R.id.llCReading);
            // The current-reading panel opens the reading list for this location and range.
            _llCReading.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try
                    {
                        frg_ReadingList ldf = new frg_ReadingList();

                        FragmentManager frgManager = getActivity().getSupportFragmentManager();
                        Bundle args = new Bundle();
                        // The list receives the location under "param1" and the range selected at
                        // click time under "param2", not the ARG_PARAM keys.
                        args.putString("param1", mParam1);
                        args.putString("param2", _Days);
                        ldf.setArguments(args);
                        FragmentTransaction fragmentTransaction = frgManager.beginTransaction();
                        fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                        fragmentTransaction.replace(R.id.frame_container, ldf);
                        // Adding the transaction to the back stack lets Back return to this chart
                        // instead of leaving the container empty.
                        fragmentTransaction.addToBackStack(null);
                        // commitAllowingStateLoss still commits if the activity has already saved
                        // its state, at the cost of the transaction possibly being lost on
                        // restore.
                        fragmentTransaction.commitAllowingStateLoss();
                    }
                    catch (Exception ex) {
                        Toast.makeText(getActivity(), ex.getMessage().toString(), Toast.LENGTH_SHORT).show();
                    }
                }
            });

            _llHighLow = (LinearLayout)rootView.findViewById(R.id.llHighLow);
            // The high/low panel opens the same reading list, with the same arguments as the
            // current-reading panel.
            _llHighLow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try
                    {
                        frg_ReadingList ldf = new frg_ReadingList();

                        FragmentManager frgManager = getActivity().getSupportFragmentManager();
                        Bundle args = new Bundle();
                        args.putString("param1", mParam1);
                        args.putString("param2", _Days);
                        ldf.setArguments(args);
                        FragmentTransaction fragmentTransaction = frgManager.beginTransaction();
                        fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                        fragmentTransaction.replace(R.id.frame_container, ldf);
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commitAllowingStateLoss();
                    }
                    catch (Exception ex) {
                        Toast.makeText(getActivity(), ex.getMessage().toString(), Toast.LENGTH_SHORT).show();
                    }
                }
            });

            _ll3Days = (LinearLayout)rootView.findViewById(R.id.ll3days);
            _ll3Days.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try
                    {
                        // _Days must be set before execute, because doInBackground reads it when
                        // it runs. The chosen label turns yellow and the other three go back to
                        // the primary text color.
                        _Days = "3";
                        _lbl3Days.setTextColor(Color.parseColor("#FFFF00"));
                        _lbl7Days.setTextColor(getResources().getColor(R.color.primaryText));
                        _lbl15Days.setTextColor(getResources().getColor(R.color.primaryText));
                        _lbl30Days.setTextColor(getResources().getColor(R.color.primaryText));
                        // A fresh task is made on every click, since an AsyncTask instance can be
                        // executed only once.
                        new GetDataJSON().execute();
                    }
                    catch (Exception ex) {
                        Toast.makeText(getActivity(), ex.getMessage().toString(), Toast.LENGTH_SHORT).show();
                    }
                }
            });

            _ll7Days = (LinearLayout)rootView.findViewById(R.id.ll7days);
            _ll7Days.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try
                    {
                        _Days = "7";
                        _lbl7Days.setTextColor(Color.parseColor("#FFFF00"));
                        _lbl3Days.setTextColor(getResources().getColor(R.color.primaryText));
                        _lbl15Days.setTextColor(getResources().getColor(R.color.primaryText));
                        _lbl30Days.setTextColor(getResources().getColor(R.color.primaryText));
                        new GetDataJSON().execute();
                    }
                    catch (Exception ex) {
                        Toast.makeText(getActivity(), ex.getMessage().toString(), Toast.LENGTH_SHORT).show();
                    }
                }
            });

            _ll15Days = (LinearLayout)rootView.findViewById(R.id.ll15days);
            _ll15Days.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try
                    {
                        _Days = "15";
                        _lbl15Days.setTextColor(Color.parseColor("#FFFF00"));
                        _lbl3Days.setTextColor(getResources().getColor(R.color.primaryText));
                        _lbl7Days.setTextColor(getResources().getColor(R.color.primaryText));
                        _lbl30Days.setTextColor(getResources().getColor(R.color.primaryText));
                        new GetDataJSON().execute();
                    }
                    catch (Exception ex) {
                        Toast.makeText(getActivity(), ex.getMessage().toString(), Toast.LENGTH_SHORT).show();
                    }
                }
            });

            _ll30Days = (LinearLayout)rootView.findViewById(R.id.ll30days);
            _ll30Days.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try
                    {
                        _Days = "30";
                        _lbl30Days.setTextColor(Color.parseColor("#FFFF00"));
                        _lbl3Days.setTextColor(getResources().getColor(R.color.primaryText));
                        _lbl7Days.setTextColor(getResources().getColor(R.color.primaryText));
                        _lbl15Days.setTextColor(getResources().getColor(R.color.primaryText));
                        new GetDataJSON().execute();
                    }
                    catch (Exception ex) {
                        Toast.makeText(getActivity(), ex.getMessage().toString(), Toast.LENGTH_SHORT).show();
                    }
                }
            });

            mChart = (LineChart)rootView.findViewById(R.id.chart1);
            mChart.setOnChartValueSelectedListener(this);
            // Fixed viewport offsets in place of automatic ones keep the plot close to the edges.
            // This works because the axis labels are drawn inside the chart.
            mChart.setViewPortOffsets(15f, 2f, 15f, 2f);
            // The marker is static, like xVals, so the value passed to SetxAxisData after each
            // load reaches this same marker.
            mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view);
            mv.setChartView(mChart); // For bounds control
            mChart.setMarker(mv); // Set the marker to the chart
            mChart.getDescription().setEnabled(false);
            mChart.setTouchEnabled(true);
            mChart.setDragEnabled(true);
            mChart.setScaleEnabled(true);
            mChart.setPinchZoom(false);
            mChart.setDrawGridBackground(false);
            // A tap selects an entry only if it lands within 300 dp of that entry.
            mChart.setMaxHighlightDistance(300);

            XAxis x = mChart.getXAxis();
            // Forcing 12 labels spaces them evenly, so they can fall between entries. For example,
            // with 50 entries (x 0 to 49) the step is 49/11 ≈ 4.45, and the formatter truncates
            // 4.45 to index 4.
            x.setLabelCount(12, true);
            x.setTextColor(Color.BLACK);
            x.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);
            x.setDrawGridLines(true);
            x.setAxisLineColor(Color.GRAY);
            x.setEnabled(true);
            // The labels are turned vertical so that the date strings fit between the 12 forced
            // positions.
            x.setLabelRotationAngle(-90);

            x.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // The float x is cast to int to index xVals. This relies on entry x values
                    // being the loop index used in GetDataJSON.
                    return String.valueOf(xVals[(int) value]);
                }
            });

            YAxis _y = mChart.getAxisLeft();
            // Six labels are requested but not forced, so the library may round the y steps to
            // tidy values.
            _y.setLabelCount(6, false);
            _y.setTextColor(Color.BLACK);
            _y.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
            _y.setDrawGridLines(true);
            _y.setAxisLineColor(Color.GRAY);

            YAxis yRight = mChart.getAxisRight();
            yRight.setEnabled(false);
            Legend l = mChart.getLegend();
            l.setEnabled(false);

            mChart.animateXY(3000, 3000);
            // Auto scaling refits the y range to the entries visible after a drag or zoom.
            mChart.setAutoScaleMinMaxEnabled(true);
            mChart.notifyDataSetChanged();
            mChart.setBackgroundColor(Color.TRANSPARENT);
            // The first load uses the default range of "3" days.
            new GetDataJSON().execute();
        } catch (Exception ex) {
            // Any failure while building the view returns null, so the fragment then has no view.
            return null;
        }
        return rootView;
    }

    /**
     * Forwards to mListener only when one is set; onDetach clears it.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {super.onAttach(context);}

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // Highlights by x value on data set 0, the only set that setData creates.
        mChart.highlightValue(e.getX(), 0);
    }

    @Override
    public void onNothingSelected() {

    }

/**
 * Fetches the readings for the current location and range, then rebuilds the chart and the texts
 * on the main thread.
 */
private class GetDataJSON extends AsyncTask<String, String, String> {
    private Context context;

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... params) {
        // ".0" is stripped from the id, so "12.0" becomes "12". _Days is read here, at run time,
        // so the value reflects the latest tile clicked.
        String urlTemplate = "http://ews-api.example/EWSBHApi/api/ewsReading/GetListbyLocationnDays?RLID=" + mParam1.replace(".0", "") + "&Days=" + _Days;
        // The body is stored in the shared field instead of being returned, and onPostExecute
        // parses it from there.
        jsonString = CommonClass.GET(urlTemplate);
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        try {
            ArrayList<Entry> yVals = new ArrayList<Entry>();
            jsonarray = new JSONArray(jsonString);
            xVals = new String[jsonarray.length()];
            Float _tmpTH = 0F, _tmpTL = 0F;
            String _tmpWLatest = "", _CrDateTime = "";
            Float _tmpWLArray[] = new Float[jsonarray.length()];
            // Each element becomes an Entry at x = i, with its WaterLevel as y and its EDateTime
            // as the label at xVals[i]. Because the latest values are overwritten on every pass,
            // they end up holding the last element's fields.
            for (int i = 0; i < jsonarray.length(); i++) {
                jsonobject = jsonarray.getJSONObject(i);
                // A WaterLevel that is not numeric makes Float.valueOf throw. The catch below then
                // leaves the chart and texts as they were.
                Float _tmpWL = Float.valueOf(jsonobject.optString("WaterLevel"));
                yVals.add(new Entry(i, _tmpWL));
                xVals[i] = jsonobject.optString("EDateTime");

                _tmpWLatest = jsonobject.optString("WaterLevel");
                _CrDateTime = jsonobject.optString("FullDateTime");

                _tmpWLArray[i] = Float.valueOf(jsonobject.optString("WaterLevel"));
            }

            // Seeding both extremes with the first reading instead of 0 keeps them right when
            // every reading is above or below zero. For example, [1.2, 3.4, 0.8] gives a high of
            // 3.4 and a low of 0.8.
            if (_tmpWLArray.length > 0) { _tmpTH = _tmpWLArray[0]; _tmpTL = _tmpWLArray[0]; }
            for (int i = 0; i < _tmpWLArray.length; i++) {
                if(_tmpWLArray[i] > _tmpTH)
                {
                    _tmpTH = _tmpWLArray[i];
                }
                if(_tmpWLArray[i] < _tmpTL)
                {
                    _tmpTL = _tmpWLArray[i];
                }
            }
            // String.format uses the default locale, so 0.8 becomes "0.80" but may show a comma as
            // the decimal mark.
            String _strTL = String.format("%.2f", _tmpTL);
            String _strTH = String.format("%.2f", _tmpTH);
            if (_tmpWLArray.length > 0) {
                _txtCurrentReading.setText(_tmpWLatest + " ft on " + _CrDateTime);
                _txtHighLow.setText("Low :: " + _strTL + " mtr  High :: " + _strTH + " mtr");
                // setData runs only when there is at least one reading.
                setData(yVals);
            } else {
                // A range without readings empties the chart and its texts instead of keeping the
                // last range's.
                _txtCurrentReading.setText("");
                _txtHighLow.setText("");
                mChart.clear();
            }
            // The marker gets the same label array as the axis so that it can show the date for a
            // highlighted entry.
            mv.SetxAxisData(xVals);
        } catch (Exception je) {
            Log.e("Error", je.getMessage());
            je.printStackTrace();
        }

        // The tide task sits outside the try block, so it runs even when the readings failed to
        // parse.
        GetTidalData tidalData = new GetTidalData();
        tidalData.execute();
    }
}

    /**
     * Fetches the last and next tide for the location and fills the two tide rows.
     */
    private class GetTidalData extends AsyncTask<String, String, String> {
        private Context context;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            String urlTemplate = "http://ews-api.example/EWSBHApi/api/ewsReading/GetLocationTidalData?RLID=" + mParam1.replace(".0", "");
            // Unlike GetDataJSON, this task returns the body directly to onPostExecute.
            return CommonClass.GET(urlTemplate);
        }

        @Override
        protected void onPostExecute(String result) {
            try {

                // Reuses the shared JSON fields; GetDataJSON has already finished with them, since
                // this task is started from its onPostExecute.
                jsonobject = new JSONObject(result);

                // "Table" holds the last tide, "Table1" the next one
                jsonarray = jsonobject.getJSONArray("Table");
                if (jsonarray.length() > 0)
                {
                    // Every row writes to the same three views, so the last row in "Table" is what
                    // stays on screen.
                    for (int i = 0; i < jsonarray.length(); i++) {
                        JSONObject row = jsonarray.getJSONObject(i);
                        _txtLTime.setText(row.getString("EDateTime"));
                        _txtLType.setText(row.getString("TTypeName"));
                        // A missing key makes getString throw. Views already set keep their
                        // values, and the "Table1" row is then skipped as well.
                        _txtLHeight.setText(row.getString("Height") + " ft");
                    }
                }

                jsonarray = jsonobject.getJSONArray("Table1");
                if (jsonarray.length() > 0)
                {
                    for (int i = 0; i < jsonarray.length(); i++) {
                        JSONObject row = jsonarray.getJSONObject(i);
                        _txtNTime.setText(row.getString("EDateTime"));
                        _txtNType.setText(row.getString("TTypeName"));
                        _txtNHeight.setText(row.getString("Height") + " ft");
                    }
                }

            } catch (Exception je) {
                Log.e("Error", je.getMessage());
                je.printStackTrace();
            }
        }
    }

    private void setData(ArrayList<Entry> yVals) {
        // If a data set exists, its values are replaced and both the data and the chart are
        // notified, so the axis ranges are recomputed before the redraw. After mChart.clear() the
        // chart has no data, so the next non-empty range takes the else branch and builds the
        // styled set again.
        if (mChart.getData() != null &&  mChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(yVals);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
            mChart.invalidate();
        } else {

            LineDataSet set1;
            set1 = new LineDataSet(yVals, "DataSet 1");
            // Cubic Bezier mode smooths the line between readings, and the fill shades the area
            // under it.
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setDrawFilled(true);
            set1.setDrawCircles(false);

            set1.setLineWidth(1.8f);
            set1.setCircleRadius(4f);
            set1.setCircleColor(Color.WHITE);

            set1.setColor(getResources().getColor(R.color.chartlinecolor));
            set1.setFillColor(getResources().getColor(R.color.chartfillcolor));
            set1.setDrawHorizontalHighlightIndicator(true);
            set1.setHighlightEnabled(true);
            set1.setDrawHighlightIndicators(true);
            set1.setHighLightColor(Color.BLACK);

            LineData data = new LineData(set1);

            data.setValueTextSize(9f);
            // Value text is drawn at 9 sp next to each entry.
            data.setDrawValues(true);
            mChart.setData(data);
            mChart.invalidate();
        }
    }
}
