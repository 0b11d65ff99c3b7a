/*
 * Shows water-level readings for one location. When the view is created, and again each time a
 * five-minute timer fires, an AsyncTask fetches a JSON list of readings for the location id passed
 * as the RLID argument. It then fills the current, low and high text views and redraws an
 * AChartEngine line chart. The fetch task and openChart share state through fields: x holds time
 * labels, Reading holds the levels, and _MaxofX and _MaxofY hold the axis bounds, so openChart can
 * only run after onPostExecute has filled them. A second task, with a ViewHolder-based adapter,
 * turns a village JSON list into a clickable list that opens a village-info fragment.
 */
package com.rs.app.bews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

import org.achartengine.ChartFactory;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.BasicStroke;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;
import org.json.JSONArray;
import org.json.JSONObject;

public class frg_home extends Fragment {
    // the fragment initialization parameters
    public static final String ARG_PARAM1 = "RLID";
    public static final String ARG_PARAM2 = "param2";
    /**
     * Static field, so every frg_home shares this one reference; onCreateView records "HOME" in it
     * as the current page.
     */
    static Globals sharedData = Globals.getInstance();
    int _NumberOfX;
    int _NumberOfY=10;
    /**
     * Holds the reading count as a float; openChart uses it as the bound of the X-label loop.
     */
    Float _MaxofX;
    /**
     * Holds the highest reading, then after onPostExecute the highest plus one, rounded; e.g. 3.42
     * becomes 4.42, then 4.0, which tops the Y axis.
     */
    Float _MaxofY;
    /**
     * Padded the same way (minimum minus one, rounded), but the chart fixes its Y minimum at 0
     * instead of using this.
     */
    Float _MinofY;
    /**
     * Water levels parallel to x; element a is plotted at X position a.
     */
    Float[] Reading;

    /**
     * A Handler built with no arguments binds to the looper of the constructing thread, so the
     * runnable's Toast and task start run on that thread.
     */
    private final Handler handler = new Handler();
    // reloads the reading data every five minutes
    public final Runnable runnable = new Runnable() {
        public void run() {

            Toast.makeText( getActivity(), "Flood Data Refresh", Toast.LENGTH_SHORT).show();
            new GetDataJSON().execute();
            // Each run posts itself again, so the refresh repeats every 300000 ms (five minutes)
            // until onDestroyView removes the runnable from this handler.
            handler.postDelayed(runnable, 300000);
        }
    };
    View rootView;
    TextView _txtCurrentReading;
    TextView _txtLow;
    TextView _txtHigh;
    LinearLayout _llCReading;
    LinearLayout _llHighLow;
    /**
     * Time labels from EDateTime, one per reading and the same length as Reading.
     */
    String[] x;
    /**
     * Scratch fields reused by both AsyncTasks; doInBackground writes jsonString on a worker
     * thread and onPostExecute reads it.
     */
    String jsonString;
    JSONArray jsonarray;
    JSONObject jsonobject;

    /**
     * Location id string from ARG_PARAM1; both tasks pass it through
     * Double.valueOf(...).intValue(), so "12.0" becomes 12, while null or non-numeric text throws
     * inside doInBackground.
     */
    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    public frg_home() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment frg_home.
     */
    public static frg_home newInstance(String param1, String param2) {
        // Both strings go into the argument bundle so they survive re-creation of the fragment;
        // onCreate reads them back.
        frg_home fragment = new frg_home();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the bare constructor is used, which leaves mParam1 null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_frg_home, container, false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("List of Reading");

        sharedData.setCPageValue("HOME");

        _txtCurrentReading = (TextView) rootView.findViewById(R.id.txtCurrentReading);
        _txtLow = (TextView) rootView.findViewById(R.id.txtLow);
        _txtHigh = (TextView) rootView.findViewById(R.id.txtHigh);

        _llCReading = (LinearLayout) rootView.findViewById(R.id.llCReading);
        // Opens the reading list for the same location, passing the id under the key "param1"
        // rather than ARG_PARAM1.
        _llCReading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    frg_ReadingList _fragment = new frg_ReadingList();

                    FragmentManager _FFM = getActivity().getSupportFragmentManager();

                    Bundle _bloc = new Bundle();
                    _bloc.putString("param1", mParam1);
                    _fragment.setArguments(_bloc);

                    FragmentTransaction _FFT = _FFM.beginTransaction();
                    _FFT.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                    _FFT.replace(R.id.frame_container, _fragment);
                    // Back returns to this screen; commitAllowingStateLoss lets the commit proceed
                    // after the state has been saved, but the transaction can then be lost if the
                    // activity is restored.
                    _FFT.addToBackStack(null);
                    _FFT.commitAllowingStateLoss();
                } catch (Exception ex) {
                    // Any failure while building the transaction is shown as a toast instead of
                    // propagating.
                    Toast.makeText(getActivity(), ex.getMessage().toString(), Toast.LENGTH_SHORT).show();
                }
            }
        });

        _llHighLow = (LinearLayout) rootView.findViewById(R.id.llHighLow);
        // Same navigation as the current-reading panel, so both panels lead to the same list.
        _llHighLow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    frg_ReadingList _fragment = new frg_ReadingList();
                    FragmentManager _FFM = getActivity().getSupportFragmentManager();
                    Bundle _bloc = new Bundle();
                    _bloc.putString("param1", mParam1);
                    _fragment.setArguments(_bloc);
                    FragmentTransaction _FFT = _FFM.beginTransaction();
                    _FFT.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                    _FFT.replace(R.id.frame_container, _fragment);
                    _FFT.addToBackStack(null);
                    _FFT.commitAllowingStateLoss();
                } catch (Exception ex) {
                    Toast.makeText(getActivity(), ex.getMessage().toString(), Toast.LENGTH_SHORT).show();
                }
            }
        });


        // The first fetch runs at once; the timer's first run comes five minutes later.
        new GetDataJSON().execute();
        // This starts the refresh chain. onDestroyView removes it, so each view has one chain.
        handler.postDelayed(runnable, 300000);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Stops the self-reposting chain; without this it keeps firing after the view is gone, and
        // a new onCreateView would start a second chain beside it.
        handler.removeCallbacks(runnable);
        super.onDestroyView();
    }

    /**
     * Forwards the uri only when a listener is set.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener stops the fragment from holding a reference to the old host.
        mListener = null;
    }

    /**
     * Callback for interactions in this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Builds one series from Reading with the index as X, styles it, sets the axes and labels, and
     * swaps the new chart into R.id.chart; needs x, Reading and _MaxofY from GetDataJSON.
     */
    private void openChart() {
        XYSeries readingSeries = new XYSeries("");

        // The loop is bounded by x.length; onPostExecute gives Reading the same length, so every
        // index is valid.
        for (int a = 0; a < x.length; a++) {

            readingSeries.add(a, Reading[a]);
        }

        XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
        dataset.addSeries(readingSeries);

        XYSeriesRenderer readingRenderer = new XYSeriesRenderer();
        readingRenderer.setColor(this.getResources().getColor(R.color.chartlinecolor));
        readingRenderer.setFillPoints(false);
        readingRenderer.setLineWidth(3);
        readingRenderer.setDisplayChartValues(false);
        // This later call overrides the false set above, so the points are drawn filled.
        readingRenderer.setFillPoints(true);
        readingRenderer.setPointStyle(PointStyle.DIAMOND);
        readingRenderer.setStroke(BasicStroke.SOLID);
        readingRenderer.setFillBelowLine(true);
        readingRenderer.setFillBelowLineColor(this.getResources().getColor(R.color.chartfillcolor));
        readingRenderer.setDisplayBoundingPoints(false);

        XYMultipleSeriesRenderer multiRenderer = new XYMultipleSeriesRenderer();
        multiRenderer.setChartTitle("AURANGA AT BHAIRAVI");
        multiRenderer.setXTitle("Reading Date & Times");
        multiRenderer.setYTitle("Water Level in Meter");
        multiRenderer.setChartTitleTextSize(28f);
        multiRenderer.setAxisTitleTextSize(24);
        multiRenderer.setLabelsTextSize(24);
        multiRenderer.setZoomButtonsVisible(false);
        multiRenderer.setPanEnabled(false, false);
        multiRenderer.setClickEnabled(false);
        multiRenderer.setZoomEnabled(true, true);

        multiRenderer.setShowGridY(true);
        multiRenderer.setShowGridX(true);
        multiRenderer.setFitLegend(true);
        multiRenderer.setShowGrid(true);
        multiRenderer.setZoomEnabled(false);
        multiRenderer.setExternalZoomEnabled(false);
        multiRenderer.setAntialiasing(true);
        multiRenderer.setInScroll(false);
        multiRenderer.setLegendHeight(0);
        multiRenderer.setXLabelsAngle(0f);
        multiRenderer.setXLabelsAlign(Paint.Align.CENTER);

        multiRenderer.setYLabelsColor(0, Color.BLACK);
        multiRenderer.setYLabelsAlign(Paint.Align.LEFT);

        multiRenderer.setTextTypeface("sans_serif", Typeface.NORMAL);
        // The Y axis runs from 0 to the padded maximum; e.g. readings between 1.2 and 3.42 give an
        // axis from 0 to 4.
        multiRenderer.setYAxisMax(_MaxofY);
        multiRenderer.setYAxisMin(0f);

        // Turns off automatic numeric X labels, so only the text labels added below appear.
        multiRenderer.setXLabels(0);
        multiRenderer.setBarSpacing(0);
        multiRenderer.setBackgroundColor(Color.TRANSPARENT);
        multiRenderer.setMarginsColor(getResources().getColor(R.color.transparent_background));
        multiRenderer.setApplyBackgroundColor(false);
        multiRenderer.setPointSize(4f);
        multiRenderer.setMargins(new int[]{30, 30, 30, 30});
        multiRenderer.setGridColor(Color.GRAY);

        // label every 24th reading on the X axis
        for (int i = 0; i < _MaxofX; i += 24) {

            // i stays below the reading count, so x[i] is valid; with 50 readings, labels go at 0,
            // 24 and 48.
            multiRenderer.addXTextLabel(i, String.valueOf(x[i]));
        }

        // Adds the newest time even when the last index is not a multiple of 24; with 50 readings,
        // index 49 is labelled next to 48.
        multiRenderer.addXTextLabel(x.length - 1, String.valueOf(x[x.length - 1]));

        // Y axis labels in 0.5 m steps
        int a = 0;
        float inc = 0f;
        // 0.5 is exact in binary floating point, so inc reaches the maximum exactly and the top
        // value is labelled; for 4.0 this gives 0.0 through 4.0, nine labels, and a ends at 9.
        while (inc <= _MaxofY.floatValue()) {
            multiRenderer.addYTextLabel(inc, String.valueOf(inc));
            inc += 0.50f;
            a++;
        }
        multiRenderer.setYLabels(a);

        multiRenderer.addSeriesRenderer(readingRenderer);
        LinearLayout chartContainer = (LinearLayout) rootView.findViewById(R.id.chart);
        // Clearing the container makes each refresh replace the old chart rather than stack
        // another beneath it.
        chartContainer.removeAllViews();
        chartContainer.addView(ChartFactory.getLineChartView(getActivity(), dataset, multiRenderer));
    }

    /**
     * Fetches the villages linked to this location and binds them to AffectedList through
     * MyListAdapter.
     */
    private class GetAfftectedVillageDataJSON extends AsyncTask<String, String, String> {

        private Context context;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            // Runs on a worker thread and returns null; the body is handed over through the
            // jsonString field, not through the result parameter.
            jsonString = CommonClass.GET("https://ews.example/EWSBHApi/api/EWSAffectedVillage/GetVillageByRLID?RLID=" + Double.valueOf(mParam1).intValue());
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                ArrayList<AffectedVillageItem> myListData = new ArrayList<>();
                // A null or malformed body throws here, and the exception is only logged, so the
                // list keeps its previous adapter.
                jsonarray = new JSONArray(jsonString);
                for (int a = 0; a < jsonarray.length(); a++) {

                    jsonobject = jsonarray.getJSONObject(a);
                    // optString returns an empty string for a missing key, so absent fields show
                    // as empty text instead of failing the parse.
                    myListData.add(
                            new AffectedVillageItem(
                                    jsonobject.optString("gVillageName"),
                                    jsonobject.optString("VID"),
                                    jsonobject.optString("DangerCategoryName"),
                                    jsonobject.optString("SName"),
                                    jsonobject.optString("FName"),
                                    jsonobject.optString("SerialNo"),
                                    jsonobject.optString("PhoneNo"),
                                    jsonobject.optString("RLID")
                            ));
                }

                ListView myListView = (ListView) rootView.findViewById(R.id.AffectedList);
                ListAdapter myAdapter = new MyListAdapter(getContext(), R.layout.list_row, myListData);
                myListView.setAdapter(myAdapter);
                myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The ids are read back from the tapped row's TextViews, which getView
                        // filled from that row's item.
                        TextView villageID = (TextView) view.findViewById(R.id.VID);
                        TextView RLID = (TextView) view.findViewById(R.id.RLID);
                        frg_Village_Info _fragment = new frg_Village_Info();

                        FragmentManager _FFM = getActivity().getSupportFragmentManager();

                        Bundle _bloc = new Bundle();
                        // VillageName and STATUS are passed as empty strings; only VID and RLID
                        // carry values.
                        _bloc.putString("VillageName", "");
                        _bloc.putString("VID", villageID.getText().toString());
                        _bloc.putString("RLID", RLID.getText().toString());
                        _bloc.putString("STATUS", "");

                        _fragment.setArguments(_bloc);

                        FragmentTransaction _FFT = _FFM.beginTransaction();
                        _FFT.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                        _FFT.replace(R.id.frame_container, _fragment);
                        _FFT.addToBackStack(null);
                        _FFT.commitAllowingStateLoss();
                    }
                });

            } catch (Exception e) {
                Log.e("Error", e.getMessage());
                e.printStackTrace();

            }
        }
    }

    /**
     * Caches a row's TextViews in the row view's tag, so a recycled row skips the findViewById
     * lookups.
     */
    public class ViewHolder {
        TextView VillageName;
        TextView VID;
        TextView list_image;
        TextView RLID;
    }

    private class MyListAdapter extends ArrayAdapter<AffectedVillageItem> {
        private int layout;

        private MyListAdapter(Context context, int resource, List<AffectedVillageItem> objects) {
            super(context, resource, objects);
            // Keeps the row layout id for getView to inflate.
            layout = resource;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder mainViewholder;
            final AffectedVillageItem _AffectedVillage = getItem(position);
            // A null view means no recycled row is available, so one is inflated and given a
            // holder; otherwise the holder comes from the tag.
            if (view == null) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                view = inflater.inflate(layout, parent, false);
                mainViewholder = new ViewHolder();
                mainViewholder.VillageName = (TextView) view.findViewById(R.id.VillageName);
                mainViewholder.VID = (TextView) view.findViewById(R.id.VID);
                mainViewholder.list_image = (TextView) view.findViewById(R.id.list_image);
                mainViewholder.RLID = (TextView) view.findViewById(R.id.RLID);
                view.setTag(mainViewholder);
            } else {
                mainViewholder = (ViewHolder) view.getTag();
            }
            // Any exception while binding is printed, and the row is returned bound as far as it
            // got, so one bad item does not break the list.
            try {
                mainViewholder.VillageName.setText(_AffectedVillage.getVillageName());
                mainViewholder.VID.setText(_AffectedVillage.getVID());
                mainViewholder.RLID.setText(_AffectedVillage.getRLID());

                // Only YELLOW and RED, compared case-insensitively, set a colour. Any other
                // category clears the colour a recycled row may still carry.
                if (_AffectedVillage.getDCName().equalsIgnoreCase("YELLOW"))
                    mainViewholder.list_image.setBackgroundResource(R.color.villageyellow);
                else if (_AffectedVillage.getDCName().equalsIgnoreCase("RED"))
                    mainViewholder.list_image.setBackgroundResource(R.color.villagered);
                else
                    mainViewholder.list_image.setBackgroundResource(0);


            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return view;
        }
    }

    /**
     * Fetches the readings for this location and refreshes the text views and the chart; both
     * onCreateView and the timer runnable start it.
     */
    private class GetDataJSON extends AsyncTask<String, String, String> {

        private Context context;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            // Same handoff as the village task: the body goes into jsonString and null is
            // returned.
            jsonString = CommonClass.GET("https://ews.example/EWSBHApi/api/ewsReading/GetListbyLocation?RLID=" + Double.valueOf(mParam1).intValue());
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                jsonarray = new JSONArray(jsonString);
                String ReadingTime = "";
                String WaterLevel = "";
                // Both arrays are sized to the response, so they stay parallel.
                x = new String[jsonarray.length()];
                Reading = new Float[jsonarray.length()];


                for (int a = 0; a < jsonarray.length(); a++) {
                    jsonobject = jsonarray.getJSONObject(a);
                    x[a] = jsonobject.optString("EDateTime");
                    // Float.valueOf throws on a non-numeric WaterLevel, which ends the whole
                    // update; the catch below only logs it.
                    Reading[a] = Float.valueOf(jsonobject.optString("WaterLevel"));
                    // These two are overwritten on each pass, so after the loop they hold the
                    // array's last element, which the current-reading text shows.
                    WaterLevel = jsonobject.optString("WaterLevel");
                    ReadingTime=jsonobject.optString("FullDateTime");
                }

                // Reading[0] throws on an empty response, so an empty list leaves the previous
                // display unchanged.
                _MaxofY = Reading[0];
                _MinofY = Reading[0];
                _MaxofX=(float)jsonarray.length();

                for (int i = 0; i < Reading.length; i++) {
                    if (Reading[i] > _MaxofY)
                        _MaxofY = Reading[i];

                    if (Reading[i] < _MinofY)
                        _MinofY = Reading[i];
                }
                // Formatted before padding, so the text shows the true extremes to two decimals,
                // e.g. 3.4 becomes "3.40", with the decimal separator of the default locale.
                String str_minReading = String.format("%.2f", _MinofY);
                String str_maxReading=String.format("%.2f",_MaxofY);
                // Adding one before rounding keeps the axis top at least half a metre above the
                // highest reading.
                _MaxofY=_MaxofY+1f;
                _MaxofY=(float)Math.round(_MaxofY);
                _MinofY=_MinofY-1f;
                _MinofY=(float)Math.round(_MinofY);


                _txtCurrentReading.setText(WaterLevel + " mtr on " + ReadingTime);
                _txtLow.setText("Low :: " + str_minReading + " mtr");
                _txtHigh.setText("High :: " + str_maxReading + " mtr");

                // Called last, after x, Reading and the bounds are all set.
                openChart();

            } catch (Exception e) {
                Log.e("Error", e.getMessage());
                e.printStackTrace();
            }
        }
    }

}
