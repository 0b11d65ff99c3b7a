/*
 * Lists the siren locations of the current user and lets an admin start an active siren from its
 * row. onCreateView sets the title and page marker, copies the user type and mobile number from
 * the shared Globals into static fields, and starts GetSirenLocationDataJSON. That task turns the
 * "Table" array of the response into AlarmListItem objects in the static EVList and binds them
 * through MyListAdapter, or else shows the no-data text. For admins, each active row shows a start
 * or a started icon according to the item's started flag. Tapping start sets that flag, sends the
 * request off the UI thread through HttpAddSirenStartTask and POSTAddSirenStartTask, swaps the
 * icons, and starts a Timer that clears the flag after ten minutes; a failed request clears it at
 * once and shows an error.
 */
package com.rs.app.bews;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class frg_alarm extends Fragment{

    View rootView;
    JSONObject jsonobject;
    JSONArray jsonarray;
    String jsonString;
    static Globals sharedData = Globals.getInstance();
    /**
     * Static, so it outlives any one fragment instance; each successful load replaces it with a
     * new list that a new adapter wraps.
     */
    static ArrayList<AlarmListItem> EVList;

    TextView _txtNoDataFound;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    /**
     * Class-wide values shared by all instances. _UserMNumber is refreshed in every onCreateView
     * and goes into the siren-start request, and _SMSMessage is rewritten on each start tap.
     */
    static String _MNumber, _SMSMessage, _UserMNumber;
    static String _CountryISOCode = "91";
    static int _UseType = 0;

    public frg_alarm() {
        // Required empty public constructor
    }

    /**
     * Stores both values in the arguments Bundle so the framework restores them on re-creation;
     * onCreate reads them back under the same keys.
     */
    public static frg_alarm newInstance(String param1, String param2) {
        frg_alarm fragment = new frg_alarm();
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
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Each entry of the DialingCountryCode array must read "code,name". Names are compared after
     * trimming, and the first field of the first match is returned untrimmed, so the entry
     * "91,India" matches " India " and gives "91". No match returns null, and an entry without a
     * comma throws ArrayIndexOutOfBoundsException.
     */
    protected String getCountryDialCode(String CountryName) {
        String[] codes = this.getActivity().getResources().getStringArray(R.array.DialingCountryCode);

        String code = null;
        for (int i = 0; i < codes.length; i++) {
            String[] country = codes[i].split(",");
            if (country[1].trim().equals(CountryName.trim())) {
                code = country[0];
                break;
            }
        }
        return code;
    }

    /**
     * Returns false at the first permission that is not granted. It returns true below API 23,
     * when context or permissions is null, for an empty list, and when any exception is thrown
     * while checking, since the catch falls through to the final return.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
                for (String permission : permissions) {
                    if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                        return false;
                    }
                }
            }
        } catch (Exception ex) {
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_frg_alarm, container, false);

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Early Warning");
        sharedData.setCPageValue("ALARM");

        // User type "1", in any letter case, sets _UseType to 108; any other value sets 0.
        if (sharedData.getUserTypeValue().equalsIgnoreCase("1")) {
            _UseType = 108;
        } else {
            _UseType = 0;
        }
        // Read once per view creation; a later start tap sends this number as SirenStartMobileNo.
        _UserMNumber = sharedData.getMobileValue();

        _txtNoDataFound = (TextView) rootView.findViewById(R.id.txtNoDataFound);
        // Hidden while loading; onPostExecute shows it when the "Table" array is empty or parsing
        // fails.
        _txtNoDataFound.setVisibility(View.GONE);

        new GetSirenLocationDataJSON().execute();
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Caches one row's child views. list_image is a TextView used only as a colour block,
     * list_image1 is the start icon and list_image2 the started icon.
     */
    public class ViewHolder {
        TextView SirenLocationName;
        TextView SirenStatus;
        TextView SirenLocationID;
        TextView list_image;
        TextView AlarmType;
        TextView GatewayMobileNo;
        TextView GatewayIMEI;
        ImageView list_image1;
        ImageView list_image2;
    }

    private class MyListAdapter extends ArrayAdapter<AlarmListItem> {

        private int layout;

        private MyListAdapter(Context context, int resource, List<AlarmListItem> objects) {
            super(context, resource, objects);
            layout = resource;
        }

        /**
         * Reuses convertView with its tagged ViewHolder. Every bind sets text, colour, visibility
         * and the click listener again, because a reused row keeps what its previous item set.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder mainViewholder = null;
            final AlarmListItem item = getItem(position);
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                convertView = inflater.inflate(layout, parent, false);
                ViewHolder viewHolder = new ViewHolder();

                viewHolder.SirenLocationName = (TextView) convertView.findViewById(R.id.SirenLocationName);
                viewHolder.SirenStatus = (TextView) convertView.findViewById(R.id.SirenStatus);
                viewHolder.SirenLocationID = (TextView) convertView.findViewById(R.id.SirenLocationID);
                viewHolder.list_image = (TextView) convertView.findViewById(R.id.list_image);
                viewHolder.list_image1 = (ImageView) convertView.findViewById(R.id.list_image1);
                viewHolder.list_image2 = (ImageView) convertView.findViewById(R.id.list_image2);
                viewHolder.AlarmType = (TextView) convertView.findViewById(R.id.AlarmType);
                viewHolder.GatewayIMEI = (TextView) convertView.findViewById(R.id.GatewayIMEI);
                viewHolder.GatewayMobileNo = (TextView) convertView.findViewById(R.id.GatewayMobileNo);

                convertView.setTag(viewHolder);
                mainViewholder = viewHolder;
            } else {
                mainViewholder = (ViewHolder) convertView.getTag();
            }

            try {
                String ShortDateTime = item.getShortDateTime();
                String LocationName = item.getSirenLocationName();
                // The SirenStatus view shows the item's short date-time text, not a status word.
                mainViewholder.SirenStatus.setText(ShortDateTime);
                mainViewholder.SirenLocationName.setText(LocationName);
                mainViewholder.SirenLocationID.setText(item.getSirenLocationID());
                mainViewholder.GatewayIMEI.setText(item.getGatewayIMEI());
                mainViewholder.GatewayMobileNo.setText(item.getGatewayMobileNo());

                // Active rows get the green block and "Active"; all others get the red block and
                // "Inactive".
                if (item.getIsActive()) {
                    mainViewholder.list_image.setBackgroundResource(R.color.villagegreen);
                    mainViewholder.AlarmType.setText("Active");
                } else {
                    mainViewholder.list_image.setBackgroundResource(R.color.villagered);
                    mainViewholder.AlarmType.setText("Inactive");
                }

                // Only the text "true", in any letter case, counts as admin; every other value
                // hides both icons in the outer else.
                if (sharedData.getisAdminValue().equalsIgnoreCase("true")) {

                    if (item.getIsActive()) {
                        // A siren started in the last ten minutes keeps its start button hidden
                        // when its row is bound again.
                        mainViewholder.list_image1.setVisibility(item.isStarted() ? View.GONE : View.VISIBLE);
                        mainViewholder.list_image2.setVisibility(item.isStarted() ? View.VISIBLE : View.GONE);
                        // Replaces the listener on every bind. At click time the listener finds
                        // its item from the row's current position instead of using the item
                        // captured here.
                        mainViewholder.list_image1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                try {
                                    // Walk up the row hierarchy to reach the ListView
                                    View parentView = (View) view.getParent();
                                    View myParentA1 = (View) parentView.getParent();
                                    View myParentA2 = (View) myParentA1.getParent();
                                    View myParentA3 = (View) myParentA2.getParent();
                                    // The cast holds only while the row layout puts the icon's
                                    // parent exactly four levels below the ListView; otherwise the
                                    // ClassCastException reaches the catch below and shows as a
                                    // toast. getPositionForView returns -1 for a view it cannot
                                    // place, and getItem(-1) then throws into the same catch.
                                    ListView myParent = (ListView) myParentA3.getParent();
                                    int position = myParent.getPositionForView(parentView);

                                    AlarmListItem item = getItem(position);
                                    // Set before the request so any rebind keeps the started icon;
                                    // HttpAddSirenStartTask and the timer both clear it again.
                                    item.setStarted(true);

                                    //Get all node value
                                    String SirenLocationID = item.getSirenLocationID().toString();
                                    String GatewayMobileNo = item.getGatewayMobileNo().toString();

                                    _SMSMessage = "<SIREN_START_SMS_MESSAGE>";
                                    // Combines the user code, the number read in onCreateView and
                                    // the row's siren and gateway ids, with Category fixed to
                                    // SirenStart.
                                    String strURL = "https://ews-api.example/EWSBHApi/api/ewsMaster/AddSirenStartData?SirenStartUserID=" + sharedData.getUserCodeValue().toString()
                                            + "&SirenStartMobileNo=" + _UserMNumber + "&SirenLocationID=" + SirenLocationID + "&Category=SirenStart" + "&SMSMessage=&GatewayMobileNo=" + GatewayMobileNo;
                                    // This call does not wait for the server. The buttons swap at
                                    // once, and a failed call is reported when it returns.
                                    HttpAddSirenStartTask startTask = new HttpAddSirenStartTask();
                                    // Handed over before execute so onPostExecute can clear this
                                    // item's flag on failure.
                                    startTask.item = item;
                                    startTask.execute(strURL);

                                    // Swaps the icons directly on the tapped row so the change
                                    // shows without waiting for a rebind.
                                    final ImageView _StartedImage = (ImageView) parentView.findViewById(R.id.list_image2);
                                    _StartedImage.setVisibility(View.VISIBLE);
                                    final ImageView _StartImage = (ImageView) parentView.findViewById(R.id.list_image1);
                                    _StartImage.setVisibility(View.GONE);

                                    // Restore the start button after ten minutes
                                    final Timer timer = new Timer();
                                    // Delay 0 runs the task at once on the Timer's own background
                                    // thread, which the wait below then holds. A cancel, from the
                                    // UI-thread runnable or from the catch, stops the one-minute
                                    // repeat.
                                    timer.schedule(new TimerTask() {

                                        @Override
                                        public void run() {
                                            // wait requires owning the monitor of the object it is
                                            // called on, here the TimerTask, or it throws
                                            // IllegalMonitorStateException.
                                            synchronized (this) {
                                                try {
                                                    // 10 * 60000 = 600000 ms, ten minutes. Nothing calls
                                                    // notify, so the thread waits the full time unless
                                                    // it is interrupted or woken spuriously.
                                                    wait(10 * 60000);
                                                    // If the fragment was detached during the wait,
                                                    // getActivity() returns null. The resulting
                                                    // exception is caught and printed, and the timer
                                                    // is cancelled.
                                                    getActivity().runOnUiThread(new Runnable() {

                                                        @Override
                                                        public void run() {
                                                            // The siren's own row, wherever it is now,
                                                            // shows its start button again.
                                                            item.setStarted(false);
                                                            // Rebinds the visible rows so getView reads the
                                                            // cleared flag and shows the start icon.
                                                            notifyDataSetChanged();
                                                            timer.cancel();
                                                            // cancel ends the timer thread after this run, and
                                                            // purge drops the cancelled task from its queue.
                                                            timer.purge();
                                                        }
                                                    });
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    // Stops the timer so no further run starts another
                                                    // ten-minute wait.
                                                    timer.cancel();
                                                }
                                            }
                                        }
                                    }, 0, 1 * 60000);
                                } catch (Exception e) {
                                    // Errors from the row walk, a bad position or building the
                                    // request surface here as a short toast with the exception
                                    // message.
                                    Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    } else {
                        // Inactive rows hide both icons. Setting both is needed because a reused
                        // row may still show an icon from an active item.
                        mainViewholder.list_image1.setVisibility(View.GONE);
                        mainViewholder.list_image2.setVisibility(View.GONE);
                    }
                } else {
                    mainViewholder.list_image1.setVisibility(View.GONE);
                    mainViewholder.list_image2.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return convertView;
        }
    }

    private class GetSirenLocationDataJSON extends AsyncTask<String, String, String> {
        private Context context;

        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... args) {
            // Returns the text as the result, which onPostExecute parses, and also stores it in
            // jsonString.
            jsonString = CommonClass.GET("https://ews-api.example/EWSBHApi/api/ewsMaster/GetSirenLocationMaster?IsAll=false&UserID=" + sharedData.getUserCodeValue());
            return jsonString;
        }

        @Override
        protected void onPostExecute(String s) {
            try {
                EVList = new ArrayList<>();

                // Expects a JSON object holding a "Table" array. Text that is not such an object
                // throws into the catch, which shows the no-data text.
                jsonobject = new JSONObject(s);
                jsonarray = jsonobject.getJSONArray("Table");
                // An empty array shows the no-data text and leaves any earlier adapter in place.
                if (jsonarray.length() > 0) {
                    for (int i = 0; i < jsonarray.length(); i++) {
                        // Missing keys give "" through optString and false through optBoolean, so
                        // an entry without IsActive shows as inactive.
                        jsonobject = jsonarray.getJSONObject(i);
                        // Retrive JSON Objects

                        AlarmListItem alarmItem = new AlarmListItem(jsonobject.optString("SirenLocationName"), jsonobject.optString("SirenLocationID"),
                                jsonobject.optString("DistName"), jsonobject.optString("SirenSensorID"),
                                jsonobject.optString("GatewayMasterID"), jsonobject.optString("GatewayIMEI"),
                                jsonobject.optBoolean("IsActive"), jsonobject.optString("FName"), jsonobject.optString("ShortDateTime"),
                                jsonobject.optString("GatewayMobileNo"), jsonobject.optBoolean("IsLive"));
                        EVList.add(alarmItem);
                    }

                    //Bind the Listview with MyListAdapter
                    final ListView lv = (ListView) rootView.findViewById(R.id.AffectedList);
                    // Each load builds a new adapter over the new static list.
                    lv.setAdapter(new MyListAdapter(getContext(), R.layout.alarm_list_row, EVList));

                    _txtNoDataFound.setVisibility(View.GONE);
                } else {
                    _txtNoDataFound.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
                e.printStackTrace();
                _txtNoDataFound.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Runs the siren-start request in the background and undoes the row's started state when the
     * request fails.
     */
    private class HttpAddSirenStartTask extends AsyncTask<String, Void, String> {
        // The siren being started; a failed call shows its start button again.
        AlarmListItem item;

        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            // The OkHttp call blocks, so it runs here off the UI thread. onPostExecute reports a
            // failed call.
            return POSTAddSirenStartTask(params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            // null means the call threw or the server answered outside the 2xx range; a successful
            // empty body is "" and counts as success. When the fragment is no longer attached,
            // nothing is undone here, and the flag stays set until the timer clears it.
            if (result == null && getActivity() != null) {
                // Clears the flag and rebinds the list so the row shows the start icon again
                // before the alert.
                item.setStarted(false);
                ((ArrayAdapter) ((ListView) rootView.findViewById(R.id.AffectedList)).getAdapter()).notifyDataSetChanged();
                CommonClass.AlertsError(getActivity(), "Siren", "Siren not started due to some error, Please try again.");
            }
        }
    }

    /**
     * Sends a GET despite its name. Returns the body text, or null if the call fails or the
     * server refuses it. A new OkHttpClient is built on every call.
     */
    public static String POSTAddSirenStartTask(String url) {
        // Every path below overwrites this value, so the initial empty text is never returned.
        String strReturn = "";

        OkHttpClient client = new OkHttpClient();
        Request.Builder request = new Request.Builder()
                .url(url);
        // The Authorization value is the stored token type, a space and the stored token, so
        // "Bearer" and "abc" give "Bearer abc".
        request.addHeader("Content-Type", "application/x-www-form-urlencoded");
        request.addHeader("Accept", "application/json");
        request.addHeader("Authorization", sharedData.getTokenTypeValue() + " " + sharedData.getTokenValue());
        // Sets the method to GET, which Request.Builder also uses by default.
        request.get();

        try {
            Request finalRequest = request.build();
            Response response = client.newCall(finalRequest).execute();
            // isSuccessful means a status from 200 to 299. Only then is the whole body read as
            // text; otherwise the result is null.
            strReturn = response.isSuccessful() ? response.body().string() : null;
        } catch (Exception ex) {
            // Errors from executing the call or reading the body end here and return null, which
            // HttpAddSirenStartTask reports as a failed start.
            strReturn = null;
        }
        return strReturn;
    }
}
