/*
 * Shows the readings of one reading location as rows of time and water level. onCreate reads the
 * RLID and an optional day count from the arguments. onCreateView starts a background request
 * whose endpoint depends on whether a day count was given. onPostExecute parses the JSON array
 * kept in jsonString into ReadingItem rows behind an adapter.
 */
package com.rs.app.bews;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.rs.app.bews.databinding.FragmentFrgReadinglistBinding;
import com.rs.app.bews.databinding.ReadingListRowBinding;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the readings of the reading location "param1" (RLID): all of them, or those of the last
 * "param2" days when the chart hands its days on.
 */
public class frg_ReadingList extends Fragment {
    /**
     * param1 carries the RLID and param2 the day count. Callers build the Bundle with these keys,
     * as ReadingScreensTest does.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    FragmentFrgReadinglistBinding binding;
    String jsonString;
    JSONArray jsonarray;
    JSONObject jsonobject;

    public frg_ReadingList() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Callers must set param1, because the request reads mParam1 directly; param2 is optional.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFrgReadinglistBinding.inflate(inflater, container, false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Readings");

        new GetDataJSON().execute();
        return binding.getRoot();
    }

    private class MyListAdapter extends ArrayAdapter<ReadingItem> {

        private MyListAdapter(Context context, List<ReadingItem> objects) {
            super(context, R.layout.reading_list_row, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The view holder is kept as the row view's tag, so a recycled view is bound again
            // without inflating a new one.
            ReadingListRowBinding row;
            ReadingItem item = getItem(position);
            if (convertView == null) {
                row = ReadingListRowBinding.inflate(LayoutInflater.from(getContext()), parent, false);
                row.getRoot().setTag(row);
            } else {
                row = (ReadingListRowBinding) convertView.getTag();
            }
            row.rDateTime.setText(item.getRDateTime());
            // The level gets a " mtr" suffix, so "2.35" is shown as "2.35 mtr".
            row.Reading.setText(item.getReading() + " mtr");
            return row.getRoot();
        }
    }

    private class GetDataJSON extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            // Strips ".0" so an RLID passed as number text, such as "2.0", becomes "2" in the
            // query.
            String rlid = mParam1.replace(".0", "");
            // A null or an empty param2 both mean no day filter. "3" asks for the last three days,
            // which ReadingScreensTest expects to return fewer rows than the full list.
            if (mParam2 != null && !mParam2.isEmpty()) {
                jsonString = CommonClass.GET("http://ews-api.example/EWSBHApi/api/ewsReading/GetListbyLocationnDays?RLID=" + rlid + "&Days=" + mParam2);
            } else {
                jsonString = CommonClass.GET("https://ews.example/EWSBHApi/api/ewsReading/GetListbyLocation?RLID=" + rlid);
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                ArrayList<ReadingItem> readings = new ArrayList<>();
                jsonarray = new JSONArray(jsonString);
                for (int i = 0; i < jsonarray.length(); i++) {
                    jsonobject = jsonarray.getJSONObject(i);
                    // Each object gives one row from its FullDateTime and WaterLevel, and a
                    // missing key becomes an empty string.
                    readings.add(new ReadingItem(jsonobject.optString("FullDateTime"), jsonobject.optString("WaterLevel")));
                }
                // Rows keep the server's order, so ReadingScreensTest finds the newest reading at
                // the last index.
                binding.ReadingList.setAdapter(new MyListAdapter(getContext(), readings));
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
                e.printStackTrace();
            }
        }
    }
}
