/*
 * Fetches a JSON notes list from its own endpoint and lists it under a search box, following the
 * same flow as Verify_notes on a plain Activity. onCreate starts GetContacts when Wi-Fi or mobile
 * data is connected or connecting; otherwise it vibrates, toasts and opens SetpasswordActivity.
 * GetContacts parses the "note_json_data" array into ten parallel arrays in the background. On the
 * UI thread it then builds a WorldPopulation per index and binds a ListViewAdapter. Search text is
 * lowercased and handed to the adapter's filter once the adapter exists.
 */
package com.sms.rubaber;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The string arrays are written on the worker thread in doInBackground and read on the UI thread
 * in onPostExecute. AsyncTask orders those two calls, so no extra locking is used.
 */
public class contacts extends Activity {

    // Log tag
    private String TAG = contacts.class.getSimpleName();

    private ListView lv;
    EditText editsearch;
    // URL to get contacts JSON

    private String url = "https://notes-server.example/contacts.php";

    private ProgressDialog pDialog;

    /**
     * Parallel arrays: position i in each holds one field of JSON row i. They remain null until
     * parsing reaches the allocation step.
     */
    String[] ider;
    String[] created_by;
    String[] note_name;
    String[] note_body;
    String[] date;
    String[] time;
    String[] total_view;
    String[] status;
    String[] total_liked;
    String[] created_ph;

    int[] flag;
    ListView list;
    ListViewAdapter adapter;
    ArrayList<HashMap<String, String>> contactList;
    /**
     * Filled only by onPostExecute and never cleared; one task per activity instance means each
     * row is added once.
     */
    ArrayList<WorldPopulation> arraylist = new ArrayList<WorldPopulation>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listview_main);
        getApplicationContext();
        contactList = new ArrayList<>();
        ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mMobile = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        // a device without a radio of one type has no NetworkInfo for it
        if ((mWifi != null && (mWifi.getState()== NetworkInfo.State.CONNECTED||mWifi.getState()==NetworkInfo.State.CONNECTING))||(mMobile != null && (mMobile.getState()== NetworkInfo.State.CONNECTED||mMobile.getState()==NetworkInfo.State.CONNECTING))) {
            // A radio in CONNECTING already counts as online. For example, Wi-Fi DISCONNECTED plus
            // mobile CONNECTED takes this branch.
            new GetContacts().execute();
        }
        else
        {
            // No task is started on this path: the activity vibrates for 100 ms, toasts and opens
            // SetpasswordActivity without finishing itself. Its ListView therefore never receives
            // an adapter.
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(100);

            Toast.makeText(this,"\n\n\nNo Internet Connection....\n\n", Toast.LENGTH_LONG).show();

            Intent intent = new Intent(contacts.this, SetpasswordActivity.class);
            startActivity(intent);
        }

        // Registered in both branches, so the search box accepts input even if no data was
        // requested.
        editsearch = findViewById(R.id.search);
        editsearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable arg0) {
                // Uses the default locale for lowercasing, e.g. "Work" becomes "work". The full
                // current text is passed each time, not only the changed characters.
                String text = editsearch.getText().toString().toLowerCase(Locale.getDefault());
                // adapter is set only in onPostExecute; until then there is no list to filter.
                if (adapter != null)
                    adapter.filter(text);
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
            }
        });
    }
    /**
     * Uses Void for params, progress and result. Its outcome travels through the activity's array
     * fields rather than a return value.
     */
    private class GetContacts extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Showing progress dialog
            pDialog = new ProgressDialog(contacts.this);
            pDialog.setMessage("Please wait...");
            // Back cannot cancel the dialog; only the dismiss in onPostExecute removes it.
            pDialog.setCancelable(false);
            pDialog.show();

        }

        @Override
        protected Void doInBackground(Void... arg0) {
            HttpHandler sh = new HttpHandler();

            // Making a request to url and getting response
            String jsonStr = sh.makeServiceCall(url);

            Log.e(TAG, "Response from url: " + jsonStr);

            // When the body is null, nothing is allocated and ider stays null, which makes
            // onPostExecute add no rows.
            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);

                    // Getting JSON Array node
                    JSONArray note_json_data = jsonObj.getJSONArray("note_json_data");

                    // Every array gets the same length from note_json_data. An empty JSON array
                    // gives zero-length arrays and an empty list.
                    ider = new String[note_json_data.length()];
                    created_by = new String[note_json_data.length()];
                    note_name = new String[note_json_data.length()];
                    note_body = new String[note_json_data.length()];
                    date = new String[note_json_data.length()];
                    time = new String[note_json_data.length()];
                    total_view = new String[note_json_data.length()];
                    status = new String[note_json_data.length()];
                    total_liked = new String[note_json_data.length()];
                    created_ph = new String[note_json_data.length()];

                    // looping through All Contacts
                    for (int i = 0; i < note_json_data.length(); i++) {

                        if (i == note_json_data.length() - 1) {

                            sh.makeServiceCall(url);

                        }

                        // A missing key makes getString throw JSONException. The remaining indexes
                        // then keep null entries, and onPostExecute still wraps them in
                        // WorldPopulation objects.
                        JSONObject i_s = note_json_data.getJSONObject(i);
                        // The id field is a constant "1" for every row, not a JSON value.
                        ider[i] = "1";
                        created_by[i] = i_s.getString("created_by");
                        note_name[i] = i_s.getString("note_name");
                        note_body[i] = i_s.getString("note_body");
                        date[i] = i_s.getString("date");
                        time[i] = i_s.getString("time");
                        total_view[i] = i_s.getString("total_view");
                        status[i] = i_s.getString("status");
                        total_liked[i] = i_s.getString("total_liked");
                        created_ph[i] = i_s.getString("created_ph");

                    }
                    Log.e(TAG, "Response to url: " + url);

                } catch (final JSONException e) {
                    Log.e(TAG, "Json parsing error 222: " + e.getMessage());
                    // Toasts must be shown on the UI thread, hence runOnUiThread from this worker
                    // method.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(),
                                    "Json parsing error333: " + e.getMessage(),
                                    Toast.LENGTH_LONG)
                                    .show();
                        }
                    });

                }

            } else {
                Log.e(TAG, "Couldn't get json from server.");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(),
                                "Couldn't get json from server. Connection  errors!",
                                Toast.LENGTH_LONG)
                                .show();
                    }
                });

            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Dismiss the progress dialog
            if (pDialog.isShowing())
                pDialog.dismiss();

            // The adapter is bound below whether or not parsing succeeded, so failure shows an
            // empty list.
            list = findViewById(R.id.listview);

            // no data was parsed when the request or the JSON failed
            if (ider != null) {
                // One loop bound covers all ten arrays because they share the length set at
                // allocation.
                for (int i = 0; i < ider.length; i++) {
                    // The constructor expects date and time before note_body, so the arrays are
                    // passed in that order rather than the order they are declared.
                    WorldPopulation wp = new WorldPopulation(ider[i], created_by[i],
                            note_name[i], date[i], time[i], note_body[i], total_view[i], status[i],total_liked[i], created_ph[i]);
                    // Binds all strings into an array
                    arraylist.add(wp);
                }
            }
      /* Pass results to ListViewAdapter Class */
            adapter = new ListViewAdapter(contacts.this, arraylist);
            // Binds the Adapter to the ListView
            list.setAdapter(adapter);
        }
    }}
