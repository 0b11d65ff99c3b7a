/*
 * Shows the signed-in user's reading locations as a list. onCreateView inflates the layout and
 * starts a background request keyed by the user code from Globals. The request keeps the response
 * body in jsonString, and onPostExecute turns that JSON array into ReadingLocationItem rows behind
 * an adapter. Tapping a row opens frg_home; the chart, village and alert buttons on each row open
 * their own screens. All of these go through openFragment, which stacks them so Back returns here,
 * and returning rebuilds the view and fetches the list again.
 */
package com.rs.app.bews;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.rs.app.bews.databinding.FragmentFrgRlocationBinding;
import com.rs.app.bews.databinding.RlocationListRowBinding;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the signed-in user's reading locations. A row opens frg_home; its buttons open the chart,
 * the villages and the officer alert of that location.
 */
public class frg_RLocation extends Fragment {

    FragmentFrgRlocationBinding binding;
    String jsonString;
    JSONArray jsonarray;
    JSONObject jsonobject;
    static Globals sharedData = Globals.getInstance();

    public frg_RLocation() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFrgRlocationBinding.inflate(inflater, container, false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Reading Locations");
        sharedData.setCPageValue("HOME");

        // The task runs every time the view is created. onPostExecute runs on the main thread,
        // after binding has been assigned above.
        new GetReadingLocationDataJSON().execute();
        return binding.getRoot();
    }

    /**
     * Unlike MainActivity.showFragment, this keeps the back stack and adds to it, so Back returns
     * to the list. Only enter and exit fades are set, so popping back plays no animation.
     */
    void openFragment(Fragment fragment) {
        FragmentTransaction _FFT = getActivity().getSupportFragmentManager().beginTransaction();
        _FFT.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        _FFT.replace(R.id.frame_container, fragment);
        _FFT.addToBackStack(null);
        _FFT.commitAllowingStateLoss();
    }

    /**
     * A recycled convertView reuses the binding stored in its tag and skips inflation. Every text
     * and click listener is set again because the view may have shown another item before.
     */
    private class MyListAdapter extends ArrayAdapter<ReadingLocationItem> {

        private MyListAdapter(Context context, List<ReadingLocationItem> objects) {
            super(context, R.layout.rlocation_list_row, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RlocationListRowBinding row;
            // item is final so each click listener below captures the location bound to this row
            // at the moment the row was bound.
            final ReadingLocationItem item = getItem(position);
            if (convertView == null) {
                row = RlocationListRowBinding.inflate(LayoutInflater.from(getContext()), parent, false);
                row.getRoot().setTag(row);
            } else {
                row = (RlocationListRowBinding) convertView.getTag();
            }

            row.LocationName.setText(item.getRLName());
            row.River.setText("River : " + item.getRiverName());
            row.Location.setText(item.getLocation());
            // Values are shown exactly as the server sent them. For example, DangerWaterLevel
            // "5.5" is shown as "Danger Level : 5.5 mtr".
            row.Height.setText("Danger Level : " + item.getDangerWaterLevel() + " mtr");
            row.CurrentReading.setText(item.getLastReading() + " mtr");
            row.CurrentReadingFT.setText(item.getRDateTime());
            row.RLID.setText(item.getRLID());
            row.Latitude.setText(item.getLatitude());
            row.Longitude.setText(item.getLongitude());

            row.btnChart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openFragment(frg_chart.newInstance(item.getRLID(), ""));
                }
            });
            row.btnVillage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openFragment(frg_Village_List.newInstance(item.getRLID(), ""));
                }
            });
            row.btnAlert.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The alert screen receives the row's last reading text as its second
                    // argument.
                    openFragment(frg_Alert_Officer.newInstance(item.getRLID(), item.getLastReading()));
                }
            });
            return row.getRoot();
        }
    }

    /**
     * doInBackground returns null and leaves the body in jsonString, so onPostExecute reads the
     * field, not its result argument.
     */
    private class GetReadingLocationDataJSON extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            // CommonClass.GET returns the response body, or the exception message when the call
            // fails; in that case the JSON parsing below fails.
            jsonString = CommonClass.GET("https://ews-api.example/EWSBHApi/api/ewsReadingLocation/GetReadingLocationList?UserID=" + sharedData.getUserCodeValue());
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                final ArrayList<ReadingLocationItem> RLList = new ArrayList<>();
                // A body that is not a JSON array throws here. The catch then leaves the list
                // without an adapter, so the screen shows no rows.
                jsonarray = new JSONArray(jsonString);
                for (int i = 0; i < jsonarray.length(); i++) {
                    jsonobject = jsonarray.getJSONObject(i);
                    // optString gives an empty string for a missing key, so an incomplete object
                    // still becomes a row with blank fields. An empty array gives an empty list.
                    RLList.add(new ReadingLocationItem(jsonobject.optString("RLID"), jsonobject.optString("RLName"),
                            jsonobject.optString("RLgName"), jsonobject.optString("RiverName"), jsonobject.optString("gRiverName"),
                            jsonobject.optString("Location"), jsonobject.optString("gLocation"), jsonobject.optString("DangerWaterLevel"),
                            jsonobject.optString("Latitude"), jsonobject.optString("Longitude"), jsonobject.optString("LastReading"),
                            jsonobject.optString("RDateTime")));
                }

                ListView lv = binding.RLocationList;
                lv.setAdapter(new MyListAdapter(getContext(), RLList));
                lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // position indexes RLList directly because this ListView has no header
                        // view, so row 1 is the second location.
                        openFragment(frg_home.newInstance(RLList.get(position).getRLID(), ""));
                    }
                });
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
                e.printStackTrace();
            }
        }
    }
}
