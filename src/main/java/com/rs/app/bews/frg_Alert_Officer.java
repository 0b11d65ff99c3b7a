/*
 * Lets an officer send an SMS alert for one reading location. newInstance stores the location id
 * and current reading as arguments, and onCreate copies them into mParam1 and mParam2.
 * onCreateView hides the alert button when the reading is "0.0" and starts
 * GetReadingLocationDataJSON, which fetches the levels off the main thread and binds them to the
 * spinner. Picking a level sets _SelspnrLevel and shows its contact count. The button then runs
 * SendMessage, which calls the alert service and picks a success or error dialog from the exact
 * response text. Both tasks share pDialog, jsonString and the JSON fields.
 */
package com.rs.app.bews;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class frg_Alert_Officer extends Fragment {
    /**
     * Argument keys: param1 carries the reading location id and param2 the current reading, both
     * as strings.
     */
    public static final String ARG_RLID = "param1";
    public static final String ARG_Reading = "param2";

    View rootView;
    /**
     * Each fragment keeps its own arguments, so one on the back stack still alerts for its own
     * location.
     */
    private String mParam1;
    private String mParam2;

    static Globals sharedData = Globals.getInstance();
    Spinner spnrLevel;
    TextView txtTotalContacts;
    ArrayList<ent_LevelMaster> _spnrLevel;
    ArrayList<String> _spnrLevelList;
    Button btnAlert;
    /**
     * -1 means no level is chosen, and the alert button does nothing until a spinner pick sets a
     * real LevelID of this fragment's location.
     */
    int _SelspnrLevel=-1;
    String jsonString;
    JSONArray jsonarray;
    JSONObject jsonobject;
    ProgressDialog pDialog;

    public frg_Alert_Officer() {
        // Required empty public constructor
    }

    public static frg_Alert_Officer newInstance(String param1, String param2) {
        frg_Alert_Officer fragment = new frg_Alert_Officer();
        Bundle args = new Bundle();
        args.putString(ARG_RLID, param1);
        args.putString(ARG_Reading, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_RLID);
            mParam2 = getArguments().getString(ARG_Reading);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment


        rootView = inflater.inflate(R.layout.fragment_frg_alert_officer, container, false);
        spnrLevel = (Spinner) rootView.findViewById(R.id.spnrLevel);
        txtTotalContacts = (TextView) rootView.findViewById(R.id.txtTotalContacts);

        btnAlert = (Button) rootView.findViewById(R.id.btnAlert);

        btnAlert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(_SelspnrLevel != -1) {
                    new SendMessage().execute();
                }
            }
        });

        // Exact text match, ignoring case: "0.0" hides the button, but "0" or "0.00" would leave
        // it visible.
        if(mParam2.equalsIgnoreCase("0.0"))
        {
            btnAlert.setVisibility(View.GONE);
        }


        // Started on every view creation, so returning to this fragment refetches the level list.
        new GetReadingLocationDataJSON().execute();

        return rootView;
    }

    /**
     * Does nothing when no view in the activity has focus.
     */
    void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getActivity().getCurrentFocus();
        if (v != null)
            inputManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }


    private class GetReadingLocationDataJSON extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage("Please wait....");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);
            pDialog.show();
        }


        @Override
        protected Void doInBackground(Void... params) {

            // Both lists are rebuilt in the same order, so a spinner position indexes the matching
            // ent_LevelMaster in _spnrLevel.
            _spnrLevel = new ArrayList<>();
            _spnrLevelList = new ArrayList<>();

            // Removing ".0" turns an id sent as a double string, such as "12.0", into "12" for the
            // query.
            jsonString = CommonClass.GET("https://alerts.example/EWSBHApi/api/ewsMaster/GetLevelMasterByReadingLocation?ReadingLocationID=" + mParam1.replace(".0", ""));

            try {
                // Expects an object with a "Table" array; on a parse error, only the rows read
                // before it stay in the lists.
                jsonobject = new JSONObject(jsonString);
                jsonarray = jsonobject.getJSONArray("Table");

                for (int i = 0; i < jsonarray.length(); i++) {
                    jsonobject = jsonarray.getJSONObject(i);
                    ent_LevelMaster listData = new ent_LevelMaster();
                    // optInt gives 0 and optString gives an empty string when a field is missing.
                    listData.setLevelID(jsonobject.optInt("LevelID"));
                    listData.setLevelName(jsonobject.optString("LevelName"));
                    listData.setTotalContacts(jsonobject.optInt("TotalContacts"));

                    _spnrLevel.add(listData);
                    _spnrLevelList.add(jsonobject.optString("LevelName"));
                }

            } catch (Exception ex) {
                Log.e("Error", ex.getMessage());
                ex.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            pDialog.dismiss();

            // Spinner adapter
            spnrLevel.setAdapter(new ArrayAdapter(getActivity(), R.layout.custom_dialog_item, _spnrLevelList));

            // Spinner item selected listener
            spnrLevel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View arg1, int position,
                                           long id) {

                    // The LevelID is what the alert request sends, not the spinner position.
                    _SelspnrLevel = _spnrLevel.get(position).getLevelID();
                    txtTotalContacts.setText("Total Contacts : " + _spnrLevel.get(position).getTotalContacts());
                    hideKeyboard();
                }

                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });
        }
    }

    private class SendMessage extends AsyncTask<String, String, String> {


        private Context context;

        protected void onPreExecute() {
            super.onPreExecute();

            // The field is reassigned, so onPostExecute dismisses this dialog rather than the one
            // from the level fetch.
            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage("Sending SMS....");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);
            pDialog.show();
        }

        protected String doInBackground(String... args) {

            // The reading is sent unchanged as CLevel, and the user code comes from the Globals
            // filled at login or splash.
            jsonString = CommonClass.GET("https://alerts.example/EWSBHApi/api/EWSAlertsSMS/SendOfficerAlert?ReadingLocationID=" + mParam1.replace(".0", "") + "&LevelID=" + _SelspnrLevel + "&CLevel=" + mParam2 + "&UserID=" + sharedData.getUserCodeValue().toString());
            return jsonString;
        }

        protected void onPostExecute(String result) {
            try {

                pDialog.dismiss();

                // Success only when the body is exactly the quoted JSON string "Message sent."
                // (case ignored); any other text is shown as an error. A null result throws here
                // and is only logged, after the dialog has already been dismissed.
                if (!result.equalsIgnoreCase("\"Message sent.\"")) {
                    CommonClass.AlertsError(getActivity(), "Message", result);
                } else {
                    CommonClass.Alerts(getActivity(), "Done", "Message sent to all level contacts.", "Home");
                }
            } catch (Exception ex) {
                Log.e("Error", ex.getMessage());
                ex.printStackTrace();
            }
        }

    }
}
