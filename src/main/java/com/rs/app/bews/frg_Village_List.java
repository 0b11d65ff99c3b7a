/*
 * Shows the villages of one reading location as a list and opens a village's details when one is
 * tapped. The location id arrives as the fragment argument under ARG_RLID and is kept in mParam1.
 * onCreateView inflates the layout, sets the title and the shared page marker, then starts
 * GetVillageListDataJSON. Its background step stores the response text in the field jsonString.
 * Its onPostExecute runs on the UI thread, parses that text into VillageItem objects, binds them
 * through MyListAdapter and installs the click handler. A tap reads the VID shown in the tapped
 * row and replaces frame_container with frg_Village_Info, passing that VID and the same location
 * id.
 */
package com.rs.app.bews;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class frg_Village_List extends Fragment {

    View rootView;
    JSONObject jsonobject;
    JSONArray jsonarray;
    String jsonString;
    /**
     * Static, so all instances of this fragment share one Globals object; this class only writes
     * the current-page marker into it.
     */
    static Globals sharedData = Globals.getInstance();

    /**
     * Key for the location id in the arguments Bundle; onCreate reads it back with the same key.
     */
    public static final String ARG_RLID = "param1";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    public frg_Village_List() {
        // Required empty public constructor
    }

    /**
     * Puts param1 into the arguments Bundle rather than a field, so the framework restores it when
     * it re-creates the fragment and onCreate can read it again.
     */
    public static frg_Village_List newInstance(String param1, String param2) {
        frg_Village_List fragment = new frg_Village_List();
        Bundle args = new Bundle();
        args.putString(ARG_RLID, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Stays null when no arguments were set. The request later parses this text with
            // Double.valueOf and truncates it, so "12", "12.0" and "12.9" all send RLID=12.
            mParam1 = getArguments().getString(ARG_RLID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_frg_village_list, container, false);

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Villages");
        sharedData.setCPageValue("BACK");

        // The fetch runs off the UI thread, so the inflated view is returned at once with an empty
        // list that onPostExecute fills later. Each new view starts a new fetch, including when
        // the fragment comes back from the back stack.
        new GetVillageListDataJSON().execute();

        return rootView;
    }

    public void onButtonPressed(Uri uri) {
        // Does nothing unless a listener has been set.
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
        // Drops the listener so this fragment keeps no reference to it after detachment.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Caches the child views of one row so they are looked up once when the row is inflated, not
     * on every bind.
     */
    public class ViewHolder {
        TextView VID;
        TextView VillageName;
        TextView Taluka;
        TextView Altitude;
        TextView White;
        TextView Yellow;
        TextView Red;
        TextView Latitude;
        TextView Longitude;
        ImageView list_image1;
    }

    private class MyListAdapter extends ArrayAdapter<VillageItem> {

        /**
         * Row layout resource, kept so getView can inflate new rows with it.
         */
        private int layout;
        private MyListAdapter(Context context, int resource, List<VillageItem> objects) {
            super(context, resource, objects);
            layout = resource;
        }

        /**
         * Reuses convertView when the ListView hands back a row that scrolled off screen. A new
         * row gets a ViewHolder stored as its tag, and a reused row reads that holder back. Every
         * field is set on each call because a reused row still shows its previous item's values.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder mainViewholder = null;
            final VillageItem item = getItem(position);
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                convertView = inflater.inflate(layout, parent, false);
                ViewHolder viewHolder = new ViewHolder();

                viewHolder.VID = (TextView) convertView.findViewById(R.id.VID);
                viewHolder.VillageName = (TextView) convertView.findViewById(R.id.VillageName);
                viewHolder.Taluka = (TextView) convertView.findViewById(R.id.Taluka);
                viewHolder.Altitude = (TextView) convertView.findViewById(R.id.Altitude);
                viewHolder.White = (TextView) convertView.findViewById(R.id.White);
                viewHolder.Yellow = (TextView) convertView.findViewById(R.id.Yellow);
                viewHolder.Red = (TextView) convertView.findViewById(R.id.Red);
                viewHolder.Latitude = (TextView) convertView.findViewById(R.id.Latitude);
                viewHolder.Longitude = (TextView) convertView.findViewById(R.id.Longitude);
                viewHolder.list_image1 = (ImageView) convertView.findViewById(R.id.list_image1);

                convertView.setTag(viewHolder);
                mainViewholder = viewHolder;
            } else {
                mainViewholder = (ViewHolder) convertView.getTag();
            }

            // Any exception while binding is printed, and the row is still returned with the
            // fields set before the failure.
            try {
                mainViewholder.VID.setText(item.getVID());
                mainViewholder.VillageName.setText(item.getVillageName());
                mainViewholder.Taluka.setText(item.getTaluka());
                mainViewholder.Altitude.setText(item.getAltitude());
                mainViewholder.White.setText(item.getWhite());
                mainViewholder.Yellow.setText(item.getYellow());
                mainViewholder.Red.setText(item.getRed());
                mainViewholder.Latitude.setText(item.getLatitude());
                mainViewholder.Longitude.setText(item.getLongitude());

                // Show the phone icon only for a full 10-digit number
                String phoneNo = item.getPhoneNo();
                int lenNumber = phoneNo.length();
                // For example "9876543210" has length 10 and shows the icon. An empty string from
                // a missing PhoneNo hides it, and so does "+919876543210" of length 13. Both
                // branches set visibility because a reused row may carry the other state.
                if (lenNumber == 10) {
                    mainViewholder.list_image1.setVisibility(View.VISIBLE);
                } else {
                    mainViewholder.list_image1.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return convertView;
        }
    }

    private class GetVillageListDataJSON extends AsyncTask<String, String, String> {
        private Context context;

        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... args) {
            // The response text goes into the field jsonString for onPostExecute; the task's own
            // result is null, and onPostExecute does not read its parameter.
            jsonString = CommonClass.GET("https://ews-api.example/EWSBHApi/api/ewsReadingLocation/GetLocationListByLocation?RLID=" + Double.valueOf(mParam1).intValue());
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            try {
                final ArrayList<VillageItem> VList = new ArrayList<>();

                // Expects a top-level JSON array. Text that is not one makes the constructor
                // throw, the catch logs it, and no adapter is set.
                jsonarray = new JSONArray(jsonString);
                for (int i = 0; i < jsonarray.length(); i++) {
                    // optString gives "" for a missing key, so the fixed text around a value still
                    // appears. White_Min "0" and White_Max "2" give "0-2 mtr", while a missing
                    // Taluka gives "Taluka : ".
                    jsonobject = jsonarray.getJSONObject(i);
                    // Retrive JSON Objects
                    VList.add(new VillageItem(jsonobject.optString("VID"),
                            jsonobject.optString("VillageName"),
                            jsonobject.optString("gVillageName"),
                            "Taluka : " + jsonobject.optString("Taluka"),
                            jsonobject.optString("Latitude"),
                            jsonobject.optString("Longitude"),
                            "Sea level hight : " + jsonobject.optString("Altitude"),
                            jsonobject.optString("White_Min") + "-" + jsonobject.optString("White_Max") + " mtr",
                            jsonobject.optString("Yellow_Min") + "-" + jsonobject.optString("Yellow_Max") + " mtr",
                            jsonobject.optString("Red_Min") + " mtr and above",
                            jsonobject.optString("SName"), jsonobject.optString("FName"), jsonobject.optString("FoxIMEI"),
                            jsonobject.optString("PhoneNo")));
                }

                //Bind the Listview with MyListAdapter
                final ListView lv = (ListView) rootView.findViewById(R.id.VillageList);
                // Each time the task completes, a new adapter over the freshly built list replaces
                // any earlier one.
                lv.setAdapter(new MyListAdapter(getContext(), R.layout.village_list_row, VList));

                lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The VID is read from the tapped row's TextView, so it is whatever
                        // getView last bound there for that position.
                        TextView VID = (TextView) view.findViewById(R.id.VID);

                        frg_Village_Info frgVillage_Info = new frg_Village_Info();

                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

                        Bundle args = new Bundle();
                        args.putString("VillageName", "");
                        args.putString("VID", VID.getText().toString());
                        // Passes the location id on as the original argument text, not the
                        // truncated integer used in the request.
                        args.putString("RLID", mParam1);
                        args.putString("STATUS", "");
                        frgVillage_Info.setArguments(args);

                        FragmentTransaction mFt = fragmentManager.beginTransaction();
                        mFt.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                        mFt.replace(R.id.frame_container, frgVillage_Info);
                        // Pushing the transaction makes Back return to this list, which re-creates
                        // its view and fetches again.
                        mFt.addToBackStack(null);
                        // Unlike commit, this does not throw if the activity has already saved its
                        // state; in that case the change can be lost when the state is restored.
                        mFt.commitAllowingStateLoss();
                    }
                });

            } catch (Exception e) {
                Log.e("Error", e.getMessage());
                e.printStackTrace();
            }
        }
    }
}
