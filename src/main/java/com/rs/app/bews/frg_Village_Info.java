/*
 * Shows one village's alert details, map location, contact list and siren controls. onCreate reads
 * the village, location and status arguments; onCreateView then binds the views, blinks the
 * category that matches the status, attaches a map child fragment and starts two background
 * fetches. GetDataJSON fills the thresholds, phone number and coordinates and then calls
 * showVillageOnMap, while GetVillageContactsListDataJSON fills the contact list through
 * MyListAdapter. The four siren buttons post a category for the village through
 * HttpAddSirenStartTask and switch each other's visibility, and a failed post makes all four
 * visible again. Static fields keep the last siren message, number and dial code for the SMS
 * request that POST builds.
 */
package com.rs.app.bews;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

public class frg_Village_Info extends Fragment   {

    private static final int REQUEST_CODE_PERMISSION = 2;
    String mPermission = Manifest.permission.ACCESS_FINE_LOCATION;
    // the fragment initialization parameters
    public static final String ARG_VillageName = "VillageName";
    public static final String ARG_VID = "VID";
    /**
     * RLID and STATUS are read in onCreate, but newInstance does not set them, so a caller that
     * needs them puts them into the arguments bundle itself.
     */
    public static final String ARG_RLID = "RLID";
    public static final String ARG_STATUS = "STATUS";
    /**
     * These four are static, so every instance shares them and they outlive the view: the siren
     * handlers write _SMSMessage and _MNumber, onCreateView writes _UserMNumber and
     * _CountryISOCode, and POST and HttpAsyncTask read them.
     */
    static  String _SMSMessage;
    static  String _MNumber;
    static  String _UserMNumber;
    /**
     * Holds the value getCountryDialCode returns for the network's ISO code, which is null when no
     * array entry matches.
     */
    static  String _CountryISOCode;
    private String mVillageName;
    private String mVID;
    private String mRLID;
    /**
     * Empty string when the STATUS argument is absent, so the equalsIgnoreCase checks in
     * onCreateView never see null.
     */
    private String mSTATUS;
    TextView _VillageName,_WCategory,_YCategory,_RCategory,_PhoneNo,_VID;
    Button _btnActiveAll, _btnDeactiveAll,_btnStartAll,_btnStopAll;
    /**
     * Raw contacts response. GetVillageContactsListDataJSON writes it on its background thread and
     * parses it in its own onPostExecute.
     */
    String jsonString;
    /**
     * Scratch parse state that both fetch tasks reuse; each task overwrites it row by row.
     */
    JSONObject jsonobject;
    JSONArray jsonarray;

    //-----Map
    CameraPosition cameraPosition;
    GoogleMap cGoogleMap;
    /**
     * Set from the village record in GetDataJSON, then overwritten by every camera move in the
     * listener installed by showVillageOnMap, so after a pan they follow the camera target.
     */
    Double _Latitude = null, _Longitude = null;
    SupportMapFragment mSupportMapFragment;
    private LatLng latLng;
    GPSTracker gps;
    private OnFragmentInteractionListener mListener;
    View rootView;
    /**
     * Process-wide singleton that supplies the user code, the admin flag and the auth token type
     * and value used below.
     */
    static Globals sharedData = Globals.getInstance();

    public frg_Village_Info() {
        // Required empty public constructor
    }

    /**
     * Builds the fragment with only the village name and VID in its arguments; onCreate reads them
     * back.
     */
    public static frg_Village_Info newInstance(String VillageName,String VID) {
        frg_Village_Info fragment = new frg_Village_Info();
        Bundle args = new Bundle();
        args.putString(ARG_VillageName, VillageName);
        args.putString(ARG_VID, VID);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments are read once here. VID and RLID must be numeric strings such as "12" or
        // "12.0", because both fetch tasks pass them through Double.valueOf.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mVillageName = getArguments().getString(ARG_VillageName);
            mVID = getArguments().getString(ARG_VID);
            mRLID = getArguments().getString(ARG_RLID);
            mSTATUS= getArguments().getString(ARG_STATUS, "");
        }
    }

    /**
     * Scans the DialingCountryCode array, where each entry has the form "dialCode,ISO". For the
     * entry "44,GB" and the code "GB" it returns "44". The first match wins, and null comes back
     * when nothing matches.
     */
    protected String getCountryDialCode(String countryISOCode) {

        String contryDialCode = null;

        String[] arrContryCode = getActivity().getResources().getStringArray(
                R.array.DialingCountryCode);
        for (int i = 0; i < arrContryCode.length; i++) {
            // Each entry must contain a comma, or arrDial[1] throws
            // ArrayIndexOutOfBoundsException.
            String[] arrDial = arrContryCode[i].split(",");
            // Both sides are trimmed, so an entry written as "44, GB" still matches "GB".
            if (arrDial[1].trim().equals(countryISOCode.trim())) {
                contryDialCode = arrDial[0];
                break;
            }
        }
        return contryDialCode;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
         // Kept in a field because the contacts task looks up the list view in it later.
         rootView=inflater.inflate(R.layout.fragment_frg_village_info, container, false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Village");

        sharedData.setCPageValue("BACK");

        TelephonyManager tMgr =(TelephonyManager)getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        // Upper-cased before the lookup, so a network ISO of "gb" is matched as "GB".
        String sCountryISOCode = tMgr.getNetworkCountryIso().toUpperCase();
        String CountryCode = getCountryDialCode(sCountryISOCode);
        _CountryISOCode =  CountryCode;

        TelephonyManager tManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        // The early return happens only when all three permissions are missing; with any one of
        // them granted the view is built. On return, the fetches are not started and the buttons
        // are not wired.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_NUMBERS) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            // no phone permissions: no view is created
            return null;
        }
        // The line number may be unknown, or refused when only READ_SMS is granted; it is "" then.
        String uMobileNumber = null;
        try {
            uMobileNumber = tManager.getLine1Number();
        } catch (SecurityException ex) {
            ex.printStackTrace();
        }
        // Dial code and line number are concatenated without a separator, e.g. "44" and
        // "7700900000" give "447700900000".
        _UserMNumber = CountryCode + (uMobileNumber != null ? uMobileNumber : "");

        _VillageName=(TextView)rootView.findViewById(R.id.txtVillageName);
        _WCategory=(TextView)rootView.findViewById(R.id.txtWhiteCategory);
        _YCategory=(TextView)rootView.findViewById(R.id.txtYellowCategory);
        _RCategory=(TextView)rootView.findViewById(R.id.txtRedCategory);
        _PhoneNo=(TextView)rootView.findViewById(R.id.txtPhoneNo);
        _VID=(TextView)rootView.findViewById(R.id.txtVID);

        // Fading from invisible to opaque and back, repeated without end, makes the chosen
        // category label blink for as long as the view lives.
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(200); //You can manage the blinking time with this parameter
        anim.setStartOffset(20);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        // mSTATUS comes from the ARG_STATUS argument, "" when it is absent. The match ignores case,
        // and any other value leaves every category steady.
        if(mSTATUS.equalsIgnoreCase("RED"))
        {
            _RCategory.startAnimation(anim);
        }
        else if(mSTATUS.equalsIgnoreCase("YELLOW"))
        {
            _YCategory.startAnimation(anim);
        }
        else if(mSTATUS.equalsIgnoreCase("WHITE"))
        {
            _WCategory.startAnimation(anim);
        }

        // The map fragment is set up before the fetches start, so it is in place when GetDataJSON
        // calls showVillageOnMap.
        initilizeMap();

        // Both fetches run in the background at the same time, and their order of completion is
        // not fixed.
        new GetDataJSON().execute();
        new GetVillageContactsListDataJSON().execute();

        //Sirens buttons

        _btnActiveAll=(Button) rootView.findViewById(R.id.btn_ActiveAll);
        _btnActiveAll.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Boolean isValid  = false;

                // The phone text can end in ".0" (e.g. "9876543210.0"); replace removes every
                // ".0", which leaves ten digits in that example.
                String sPNumber = _PhoneNo.getText().toString().replace(".0","");
                // Only a number of exactly ten characters sends the request. Anything else does
                // nothing, with no message and no change to the buttons.
                if (sPNumber.length() == 10)
                {
                    isValid = true;
                    _SMSMessage = "START";
                    _MNumber = sPNumber;
                    Toast.makeText(getActivity(), " Siren Activate.", Toast.LENGTH_SHORT).show();
                    // The query carries the user code, the cleaned phone number, the VID text that
                    // GetDataJSON set and the category "Active".
                    String url = "https://ews.example/EWSBHApi/api/ewsVillageAlerts/PostSirenData?SirenStartUserID="+sharedData.getUserCodeValue().toString() +"&SirenStartMobileNo="+ _PhoneNo.getText().toString().replace(".0","") +"&VillageID="+ _VID.getText().toString() +"&Category="+ "Active";
                    // Runs in the background; if it returns null, onPostExecute makes all four
                    // buttons visible again.
                    new HttpAddSirenStartTask().execute(url);
                }

                if (!isValid)
                {
                } else {
                    // Hides Active, Deactive and Start and leaves Stop as it was.
                    _btnActiveAll.setVisibility(View.GONE);
                    _btnDeactiveAll.setVisibility(View.GONE);
                    _btnStartAll.setVisibility(View.GONE);
                }

            }
        });

        _btnDeactiveAll=(Button) rootView.findViewById(R.id.btn_DeActiveAll);
        _btnDeactiveAll.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Boolean isValid  = false;

                String sPNumber = _PhoneNo.getText().toString().replace(".0","");
                if (sPNumber.length() == 10)
                {
                    isValid = true;
                    // _SMSMessage and _MNumber are kept for POST; this handler itself sends only
                    // the siren post with the category "Deactive".
                    _SMSMessage = "Stop";
                    _MNumber = sPNumber;
                    Toast.makeText(getActivity(), "Siren Deactivate.", Toast.LENGTH_SHORT).show();

                    String url = "https://ews.example/EWSBHApi/api/ewsVillageAlerts/PostSirenData?SirenStartUserID="+sharedData.getUserCodeValue().toString() +"&SirenStartMobileNo="+ _PhoneNo.getText().toString().replace(".0","") +"&VillageID="+ _VID.getText().toString() +"&Category="+ "Deactive";
                    new HttpAddSirenStartTask().execute(url);
                }

                if (!isValid)
                {
                } else {
                    _btnActiveAll.setVisibility(View.GONE);
                    _btnDeactiveAll.setVisibility(View.GONE);
                    _btnStartAll.setVisibility(View.GONE);
                }

            }
        });

        _btnStartAll=(Button) rootView.findViewById(R.id.btn_StartAll);
        _btnStartAll.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Boolean isValid  = false;

                String sPNumber = _PhoneNo.getText().toString().replace(".0","");
                if (sPNumber.length() == 10)
                {
                    isValid = true;
                    // A test start sends the category "Testing_Start".
                    _SMSMessage = "WaRnInG";
                    _MNumber = sPNumber;
                    Toast.makeText(getActivity(), "Siren Start.", Toast.LENGTH_SHORT).show();

                    String url = "https://ews.example/EWSBHApi/api/ewsVillageAlerts/PostSirenData?SirenStartUserID="+sharedData.getUserCodeValue().toString() +"&SirenStartMobileNo="+ _PhoneNo.getText().toString().replace(".0","") +"&VillageID="+ _VID.getText().toString() +"&Category="+ "Testing_Start";
                    new HttpAddSirenStartTask().execute(url);
                }

                if (!isValid)
                {
                } else {
                    // After a test start, Stop becomes visible and Start and Deactive are hidden;
                    // Active keeps its visibility.
                    _btnStartAll.setVisibility(View.GONE);
                    _btnDeactiveAll.setVisibility(View.GONE);
                    _btnStopAll.setVisibility(View.VISIBLE);
                }

            }
        });

        _btnStopAll=(Button) rootView.findViewById(R.id.btn_StopAll);
        _btnStopAll.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Boolean isValid  = false;

                String sPNumber =_PhoneNo.getText().toString().replace(".0","");
                if (sPNumber.length() == 10)
                {
                    isValid = true;
                    _SMSMessage = "Stop";
                    _MNumber = sPNumber;
                    Toast.makeText(getActivity(), " Siren Stop.", Toast.LENGTH_SHORT).show();

                    // A test stop sends the category "Testing_Stop".
                    String url = "https://ews.example/EWSBHApi/api/ewsVillageAlerts/PostSirenData?SirenStartUserID="+sharedData.getUserCodeValue().toString() +"&SirenStartMobileNo="+ _PhoneNo.getText().toString().replace(".0","") +"&VillageID="+ _VID.getText().toString() +"&Category="+ "Testing_Stop";
                    new HttpAddSirenStartTask().execute(url);
                }

                if (!isValid)
                {
                } else {
                    // Stop brings back Deactive and Start and hides Active and Stop.
                    _btnActiveAll.setVisibility(View.GONE);
                    _btnDeactiveAll.setVisibility(View.VISIBLE);
                    _btnStopAll.setVisibility(View.GONE);
                    _btnStartAll.setVisibility(View.VISIBLE);
                }

            }
        });

        // Any casing of "false" hides all four buttons after their listeners are set; any other
        // admin value leaves them as the layout defines.
        if(sharedData.getisAdminValue().equalsIgnoreCase("false")) {
            _btnActiveAll.setVisibility(View.GONE);
            _btnDeactiveAll.setVisibility(View.GONE);
            _btnStopAll.setVisibility(View.GONE);
            _btnStartAll.setVisibility(View.GONE);
        }


        return rootView;
    }


    /**
     * Forwards the URI to the host listener only when one is set.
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
        // Cleared so the detached fragment keeps no reference to its host's listener.
        mListener = null;
    }

    /**
     * Reuses a map fragment that the child fragment manager already holds, e.g. after the fragment
     * is recreated, and creates and attaches a new one only when none is found.
     */
    private void initilizeMap() {
        mSupportMapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);

        if (mSupportMapFragment != null) {
        } else {
            mSupportMapFragment = SupportMapFragment.newInstance();
            // The commit is asynchronous. The map is only requested later, in showVillageOnMap,
            // after the location data has arrived.
            getChildFragmentManager().beginTransaction().replace(R.id.map, mSupportMapFragment).commit();
        }

    }

    /**
     * Requests the map asynchronously. The callback sets up the UI controls and a camera listener,
     * then places a marker and animates to zoom 13 at the stored coordinates. GetDataJSON calls it
     * after parsing the village record.
     */
    public void showVillageOnMap() {
        try
        {
            mSupportMapFragment.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap mgoogleMap)
                {
                    cGoogleMap = mgoogleMap;
                    cGoogleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

                    // Without fine or coarse location permission the callback stops here, so
                    // neither the marker nor the camera move happens.
                    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    // The device location layer stays off; the map shows only the village marker.
                    cGoogleMap.setMyLocationEnabled(false);

                    cGoogleMap.getUiSettings().setZoomControlsEnabled(true);
                    cGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);
                    cGoogleMap.getUiSettings().setCompassEnabled(true);
                    cGoogleMap.getUiSettings().setRotateGesturesEnabled(true);
                    cGoogleMap.getUiSettings().setZoomGesturesEnabled(true);

                    // Every camera move writes its target into _Latitude and _Longitude, so a
                    // later call to showVillageOnMap would use the last camera position.
                    cGoogleMap.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
                        @Override
                        public void onCameraChange(CameraPosition cpc) {
                            latLng = cpc.target;
                            try {
                                _Latitude = latLng.latitude;
                                _Longitude = latLng.longitude;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                    // Without the village's coordinates the map keeps its default view.
                    if (_Latitude == null || _Longitude == null) {
                        return;
                    }
                    // Nothing here clears earlier markers, so each call adds one more.
                    cGoogleMap.addMarker(new MarkerOptions().position(new LatLng(_Latitude,_Longitude)));
                    cameraPosition = new CameraPosition.Builder().target(new LatLng(_Latitude,_Longitude)).zoom(13).build();
                    cGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sends an SMS request whose JSON body is
     * {"authentication":{"username","password"},"messages":{"sender","text","recipients":[{"gsm":MNumber}]}}.
     * It returns the response text, or "Did not work!" when the response has no content stream.
     */
    public static String POST(String url,String MNumber){
        InputStream inputStream = null;
        String result = "";
        try {

            // 1. create HttpClient
            HttpClient httpclient = new DefaultHttpClient();

            // 2. make POST request to the given URL
            HttpPost httpPost = new HttpPost(url);

            String json = "";
            String mMNumber=MNumber;
            // The message text comes from the static _SMSMessage, so the last siren button pressed
            // decides it.
            String mSMSMessage=_SMSMessage;

            JSONObject jsonObjectMain = new JSONObject();
            // 3. build jsonObject

            JSONObject jsonObjectAuthentication = new JSONObject();
            // accumulate on a key that is not yet present behaves like put, so each key here holds
            // a single value.
            jsonObjectAuthentication.accumulate("username", "USERNAME");
            jsonObjectAuthentication.accumulate("password", "PASSWORD");

            jsonObjectMain.accumulate("authentication", jsonObjectAuthentication);


            JSONObject jsonObjectMessages = new JSONObject();
            jsonObjectMessages.accumulate("sender", "SENDER_ID");
            jsonObjectMessages.accumulate("text", mSMSMessage);


            JSONObject jsonGSM = new JSONObject();
            JSONArray jsonArrayMNo = new JSONArray();
            // The single recipient goes into a one-element array under "recipients".
            jsonGSM.put("gsm", mMNumber);
            jsonArrayMNo.put(jsonGSM);

            jsonObjectMessages.accumulate("recipients", jsonArrayMNo);


            jsonObjectMain.accumulate("messages", jsonObjectMessages);

            // 4. convert JSONObject to JSON to String
            json = jsonObjectMain.toString();

            // 5. set json to StringEntity
            StringEntity se = new StringEntity(json);

            // 6. set httpPost Entity
            httpPost.setEntity(se);

            // 7. Set some headers to inform server about the type of the content
            httpPost.setHeader("Accept", "application/json");
            httpPost.setHeader("Content-type", "application/json");

            // 8. Execute POST request to the given URL
            HttpResponse httpResponse = httpclient.execute(httpPost);

            // 9. receive response as inputStream
            inputStream = httpResponse.getEntity().getContent();

            // 10. convert inputstream to string
            if(inputStream != null)
                result = convertInputStreamToString(inputStream);
            else
                result = "Did not work!";


        } catch (Exception e) {
            // Any exception yields "" instead of propagating.
            return "";

        }

// 11. return result
        return result;
    }

    /**
     * Reads the stream line by line and joins the lines without separators, so "a\nb" becomes
     * "ab". It uses the platform default charset and closes the stream when done.
     */
    private static String convertInputStreamToString(InputStream inputStream) throws IOException {
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        String line = "";
        String result = "";
        while((line = bufferedReader.readLine()) != null)
            result += line;

        inputStream.close();
        return result;

    }

    /**
     * Sends an empty JSON object "{}" as the body; all siren data travels in the URL query. It
     * returns null for a non-2xx status or any exception and the body text otherwise, so callers
     * treat only null as failure.
     */
    public static String POSTAddSirenStartTask(String url)
    {
        InputStream inputStream = null;
        String result = "";
        try {

            // 1. create HttpClient
            HttpClient httpclient = new DefaultHttpClient();

            // 2. make POST request to the given URL
            HttpPost httpPost = new HttpPost(url);

            String json = "";

            JSONObject jsonObjectMain = new JSONObject();

            // 4. convert JSONObject to JSON to String
            json = jsonObjectMain.toString();

            // 5. set json to StringEntity
            StringEntity se = new StringEntity(json);

            // 6. set httpPost Entity
            httpPost.setEntity(se);

            // 7. Set some headers to inform server about the type of the content
            httpPost.setHeader("Accept", "application/json");
            httpPost.setHeader("Content-type", "application/json");
            // The header is the token type and the token joined by one space, e.g. "Bearer abc".
            httpPost.setHeader("Authorization", sharedData.getTokenTypeValue() + " " + sharedData.getTokenValue());

            // 8. Execute POST request to the given URL
            HttpResponse httpResponse = httpclient.execute(httpPost);
            // Integer division checks the status class: 204 / 100 is 2 and passes, while 404 / 100
            // is 4 and returns null.
            if (httpResponse.getStatusLine().getStatusCode() / 100 != 2)
                return null;

            // 9. receive response as inputStream
            inputStream = httpResponse.getEntity().getContent();

            // 10. convert inputstream to string
            if(inputStream != null)
                result = convertInputStreamToString(inputStream);
            else
                result = "Did not work!";


        } catch (Exception e) {
            // Any failure, including a network error or a refused request, returns null.
            return null;

        }

// 11. return result
        return result;

    }

    /**
     * Posts one siren URL off the main thread and, on the main thread, handles a failed result.
     */
    private class HttpAddSirenStartTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... urls) {
            // Only the first URL is sent; any further arguments are ignored.
            return POSTAddSirenStartTask(urls[0]) ;
        }

        // A failed request is reported, and the siren buttons come back so that it can be sent
        // again.
        @Override
        protected void onPostExecute(String result) {
            // The getActivity check skips the alert and the button changes once the fragment is
            // detached.
            if (result == null && getActivity() != null) {
                CommonClass.AlertsError(getActivity(), "Siren", "Siren request failed due to some error, Please try again.");
                _btnActiveAll.setVisibility(View.VISIBLE);
                _btnDeactiveAll.setVisibility(View.VISIBLE);
                _btnStartAll.setVisibility(View.VISIBLE);
                _btnStopAll.setVisibility(View.VISIBLE);
            }
        }


    }

    /**
     * Shows a progress dialog while POST sends _SMSMessage to the number made of _CountryISOCode
     * followed by _MNumber.
     */
    private class HttpAsyncTask extends AsyncTask<String, Void, String> {

        /**
         * The dialog is built when the task object is created, so the task must be created while
         * the fragment is attached to an activity.
         */
        final ProgressDialog progressDialog = new ProgressDialog(getActivity(), R.style.AppTheme_Dark_Dialog);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Create a progressdialog
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage("Siren Started.");
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... urls) {

            // With a dial code of "44" and _MNumber "7700900000", the recipient becomes
            // "447700900000".
            return POST(urls[0],_CountryISOCode+_MNumber);
        }

        // onPostExecute hides the progress dialog.
        @Override
        protected void onPostExecute(String result) {
            try
            {
                progressDialog.hide();

            }catch (Exception ex)
            {
                Log.e("Error", ex.getMessage());
            }
        }
    }


    /**
     * Fetches the reading-location record for this village and RLID, fills the header views and
     * then shows the village on the map.
     */
    private class GetDataJSON extends AsyncTask<String, String, String> {

        private Context context;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            // Double.valueOf("12.0").intValue() gives 12, so the IDs go out as whole numbers; a
            // null or non-numeric argument throws here on the background thread.
            return CommonClass.GET("https://ews.example/EWSBHApi/api/ewsReadingLocation/GetLocationListByVillage?RLID=" + Double.valueOf(mRLID).intValue() + "&VID=" + Double.valueOf(mVID).intValue() + "");
        }

        @Override
        protected void onPostExecute(String result) {

            try
            {
                // If the result is not a JSON array, parsing throws, the error is logged and
                // showVillageOnMap is not reached.
                jsonarray = new JSONArray(result);
                // With several rows, each one overwrites the views, so the last row wins.
                for(int i=0;i<jsonarray.length();i++)
                {
                    jsonobject = jsonarray.getJSONObject(i);

                    _VillageName.setText(jsonobject.optString("VillageName") +", " + jsonobject.optString("Taluka"));
                    _WCategory.setText(jsonobject.optString("White_Min") + " - " + jsonobject.optString("White_Max") + " mtr");
                    _YCategory.setText(jsonobject.optString("Yellow_Min") + " - " + jsonobject.optString("Yellow_Max") + " mtr");
                    _RCategory.setText(jsonobject.optString("Red_Min") + " mtr and above");

                    // These coordinates are what showVillageOnMap centers on.
                    _Latitude = jsonobject.optDouble("Latitude");
                    _Longitude = jsonobject.optDouble("Longitude");

                    _PhoneNo.setText(jsonobject.optString("PhoneNo"));

                    // The VID text set here is what the siren handlers put in their URLs.
                    _VID.setText(jsonobject.optString("VID"));

                    ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(jsonobject.optString("VillageName") +", " + jsonobject.optString("Taluka"));
                }
                // Called once after the loop, even for an empty array, in which case the
                // coordinates keep any earlier values.
                showVillageOnMap();

            } catch (Exception ex)
            {
                Log.e("Error", ex.getMessage());
                ex.printStackTrace();

            }

        }

    }


    /**
     * Fetches the village's contacts and shows them in the RContactList list view.
     */
    private class GetVillageContactsListDataJSON extends AsyncTask<String, String, String> {

        private Context context;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            // This task shares jsonarray and jsonobject with GetDataJSON. Both onPostExecute methods
            // run on the main thread, one after the other, so neither sees the other's rows.
            jsonString = CommonClass.GET("https://ews.example/EWSBHApi/api/ewsVillageContacts/GetContactByVillage?VID=" + Double.valueOf(mVID).intValue() + "");
            // The return value is unused; onPostExecute reads the response from jsonString.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {

            try
            {              ArrayList<VillageContactsItem> arrayItems = new ArrayList<>();
                // A jsonString that is not a JSON array throws here; the error is logged and the
                // list keeps its previous adapter.
                jsonarray = new JSONArray(jsonString);
                for (int i = 0; i < jsonarray.length(); i++) {
                    jsonobject = jsonarray.getJSONObject(i);

                    // Designation and mobile number are stored with their display labels already
                    // prefixed, so the adapter shows them as they are.
                    VillageContactsItem cVillageContactsItem = new VillageContactsItem(jsonobject.optString("CID"), jsonobject.optString("ContactName"), jsonobject.optString("gContactName"),
                            "Designation : " + jsonobject.optString("Designation"), "Contact No : " + jsonobject.optString("MobileNo"));

                    arrayItems.add(cVillageContactsItem);

                }

                // Looked up through rootView because this runs after onCreateView has returned.
                ListView listView = (ListView) rootView.findViewById(R.id.RContactList);
                MyListAdapter adapter = new MyListAdapter(getContext(), R.layout.contacts_list_row, arrayItems);
                listView.setAdapter(adapter);

            } catch (Exception ex)
            {
                Log.e("Error", ex.getMessage());
                ex.printStackTrace();

            }

        }

    }
    /**
     * Caches the four TextViews of a row so that a reused row skips findViewById.
     */
    public class ViewHolder
    {
        TextView CID;
        TextView ContactName;
        TextView Designation;
        TextView MobileNo;
    }

    /**
     * Binds each VillageContactsItem to a row inflated from the layout resource given to the
     * constructor.
     */
    private class MyListAdapter extends ArrayAdapter<VillageContactsItem> {
        private int layout;
        private MyListAdapter(Context context, int resource, List<VillageContactsItem> objects) {
            super(context, resource, objects);
            layout = resource;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder mainViewholder = null;
            VillageContactsItem currentItem = getItem(position);

            // A new row is inflated only when the list has no recycled view to pass in.
            if(convertView == null)
            {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                convertView = inflater.inflate(layout, parent, false);
                ViewHolder viewHolder = new ViewHolder();
                viewHolder.CID = (TextView) convertView.findViewById(R.id.CID);
                viewHolder.ContactName = (TextView) convertView.findViewById(R.id.ContactName);
                viewHolder.Designation = (TextView) convertView.findViewById(R.id.Designation);
                viewHolder.MobileNo = (TextView) convertView.findViewById(R.id.MobileNo);

                // The holder is stored in the view's tag, so a later call that receives this view
                // as convertView gets the holder back.
                convertView.setTag(viewHolder);
                mainViewholder = viewHolder;
            }
            else
            {
                // A recycled row reuses its holder; this relies on every row having been created
                // by this adapter.
                mainViewholder = (ViewHolder) convertView.getTag();
            }

            try
            {

                // Every field is set on each call, so no text from the row's earlier item remains.
                mainViewholder.CID.setText(currentItem.getCID());
                mainViewholder.ContactName.setText(currentItem.getContactName());
                mainViewholder.Designation.setText(currentItem.getDesignation());
                mainViewholder.MobileNo.setText(currentItem.getMobileNo());

            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return convertView;
        }

    }



    /**
     * Callback for interactions in this fragment.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Hosts that implement it receive the URI passed to onButtonPressed.
         */
        void onFragmentInteraction(Uri uri);
    }
}
