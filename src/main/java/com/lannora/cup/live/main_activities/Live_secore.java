/*
 * Shows the current matches in a ListView. A GET runs through AppController's queue when the
 * activity is created and again on each tap of the floating button. A response body parsed as a
 * JSON array fills live_data_list with one Constants per match before the list's adapter is
 * notified. A banner ad reveals its layout only once it loads. Pressing back requests an
 * interstitial that shows itself when loaded. Each request owns a loading dialog that either
 * listener hides.
 */
package com.lannora.cup.live.main_activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.lannora.cup.live.R;
import com.lannora.cup.live.adapters.ListAdapter_secore;
import com.lannora.cup.live.application.AppController;
import com.lannora.cup.live.application.Constants;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.ypyproductions.task.DBTask;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Live_secore extends AppCompatActivity {

    private static String TAG = Live_secore.class.getSimpleName();
    /**
     * Holds the matches of the latest feed: each parsed body replaces the entries of the one
     * before, then adds one entry per parsed match.
     */
    public ArrayList<Constants> live_data_list = new ArrayList<Constants>();
    /**
     * The body must be a top-level JSON array. Anything else makes the JSONArray constructor
     * throw, and the catch then shows a toast.
     */
    private String urlJsonArray = "http://ams.mapps.cricbuzz.com/cbzandroid/2.0/currentmatches.json";
    private ListView listView;
    private ProgressDialog pDialog;
    public ListAdapter_secore listAdapter;
    private DBTask mDBTask;
    public static final String ADMOB_ID_INTERSTITIAL = "ca-app-pub-0000000000000000/0000000000";
    /**
     * Static, so it is shared by every instance. It starts as "0" and becomes "yes" on the first
     * response that reaches onResponse.
     */
    public static String test = "0";
    View rootView;
    Toolbar mToolbar;
    LinearLayout content_main;
    InterstitialAd mInterstitial;
    AdView adView;
    /**
     * Reassigned for each parsed match, so after a fetch it points at the last match built.
     */
    Constants constants;


    private ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.livecricket);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Fabric.with(this, new Crashlytics());

        FloatingActionButton floatingButton = (FloatingActionButton) findViewById(R.id.fab);
        content_main = (LinearLayout) findViewById(R.id.content_main);

        mListView = (ListView) findViewById(R.id.list_tracks);
        listAdapter = new ListAdapter_secore(Live_secore.this);

        final LinearLayout layout_ad = (LinearLayout) findViewById(R.id.ad_layout);
        mListView.setAdapter(listAdapter);
        // This dialog is the one showpDialog and hidepDialog act on. Requests use their own dialog
        // instead.
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        // The first fetch starts as soon as the views and adapter exist, because the response
        // handler notifies listAdapter.
        makeJsonArrayRequest();

        //ads
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        floatingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each tap starts a separate request with its own dialog. Whichever response
                // arrives last decides the list contents.
                makeJsonArrayRequest();
            }
        });

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The ad layout is shown only here. If no ad loads, it keeps the visibility set by
                // the layout file.
                layout_ad.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The interstitial loads asynchronously, so its onAdLoaded runs after super.onBackPressed
        // has already finished this activity.
        setUpLayoutAdmob1();
        super.onBackPressed();
    }


    private void makeJsonArrayRequest() {

        String tag_string_req1 = "string_req";

        // A local instance, so each request's listeners hide their own dialog and leave others
        // alone.
        final ProgressDialog pDialog1 = new ProgressDialog(Live_secore.this);
        pDialog1.setMessage("Loading...");
        pDialog1.show();

        StringRequest strReq1 = new StringRequest(Request.Method.GET,
                urlJsonArray, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // Set before parsing starts, so it becomes "yes" even when the body then fails to
                // parse.
                test = "yes";
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    // The clear runs only after the body parses as an array. An unparsable body
                    // therefore keeps the previous matches.
                    live_data_list.clear();
                    int numberOfItemsInResp = jsonArray.length();
                    for (int i = 0; i < numberOfItemsInResp; i++) {

                        // A fresh object per match keeps the list entries separate. Reusing one
                        // would leave every entry showing the last match.
                        constants = new Constants();
                        JSONObject matchobject = jsonArray.getJSONObject(i);
                        // These top-level keys are required. A missing one throws, stops the loop,
                        // and skips notifyDataSetChanged, but entries added for earlier matches of
                        // this body stay in the list.
                        constants.matchId = matchobject.getString("matchId");

                        // Unkept values such as srsid are still read with getString, which throws
                        // when the key is absent. Such keys are therefore as required as the
                        // stored ones.
                        String srsid = matchobject.getString("srsid");

                        constants.srs = matchobject.getString("srs");
                        constants.datapath = matchobject.getString("datapath");

                        //checking for headers key

                        if (matchobject.has("header")) {
                            JSONObject headerObj = matchobject.getJSONObject("header");


                            // getString also accepts non-string values and returns their text, so
                            // a numeric 42 comes back as "42".
                            String start_time = headerObj.getString("start_time");
                            String end_time = headerObj.getString("end_time");
                            String startdt = headerObj.getString("startdt");
                            constants.stTme = headerObj.getString("stTme");
                            String stTmeGMT = headerObj.getString("stTmeGMT");
                            String enddt = headerObj.getString("enddt");
                            constants.mnum = headerObj.getString("mnum");
                            constants.type = headerObj.getString("type");
                            constants.mchDesc = headerObj.getString("mchDesc");
                            constants.mchState = headerObj.getString("mchState");
                            constants.TW = headerObj.getString("TW");
                            constants.decisn = headerObj.getString("decisn");

                            String vzone = headerObj.getString("vzone");
                            constants.vcity = headerObj.getString("vcity");
                            constants.vcountry = headerObj.getString("vcountry");
                            constants.status = headerObj.getString("status");
                            String addnStatus = headerObj.getString("addnStatus");
                            String MOM = headerObj.getString("MOM");
                            String NoOfIngs = headerObj.getString("NoOfIngs");


                        }

                        //checking for mini score

                        if (matchobject.has("miniscore")) {

                            JSONObject minisObj = matchobject.getJSONObject("miniscore");
                            constants.batteamid = minisObj.getString("batteamid");
                            constants.batteamscore = minisObj.getString("batteamscore");
                            constants.bowlteamid = minisObj.getString("bowlteamid");
                            constants.bowlteamscore = minisObj.getString("bowlteamscore");
                            constants.overs = minisObj.getString("overs");
                            String bowlteamovers = minisObj.getString("bowlteamovers");
                            String rrr = minisObj.getString("rrr");
                            String crr = minisObj.getString("crr");
                            String cprtshp = minisObj.getString("cprtshp");
                            String prevOvers = minisObj.getString("prevOvers");
                            String lWkt = minisObj.getString("lWkt");
                            String oversleft = minisObj.getString("oversleft");


                            //checking for batsman -striker and nonstriker

                            JSONObject strikerObjt = minisObj.getJSONObject("striker");
                            String fullName = strikerObjt.getString("fullName");
                            // The striker's runs is the only batting or bowling figure kept. The
                            // other player values are read and then discarded.
                            constants.runs = strikerObjt.getString("runs");
                            String balls = strikerObjt.getString("balls");
                            String fours = strikerObjt.getString("fours");
                            String sixes = strikerObjt.getString("sixes");


                            JSONObject nsObject = minisObj.getJSONObject("nonStriker");
                            String Nname = nsObject.getString("fullName");
                            String Nruns = nsObject.getString("runs");
                            String Nballs = nsObject.getString("balls");
                            String Nfours = nsObject.getString("fours");
                            String Nsixes = nsObject.getString("sixes");

                            JSONObject bowlerObject = minisObj.getJSONObject("bowler");
                            String bName = bowlerObject.getString("fullName");
                            String bOvers = bowlerObject.getString("overs");
                            String bMaiden = bowlerObject.getString("maidens");
                            String bRuns = bowlerObject.getString("runs");
                            String bWickets = bowlerObject.getString("wicket");

                            JSONObject NsBowlerobj = minisObj.getJSONObject("nsbowler");
                            String NsBfullName = NsBowlerobj.getString("fullName");
                            String NSBOvers = NsBowlerobj.getString("overs");
                            String NSBmaidens = NsBowlerobj.getString("maidens");
                            String NSBRuns = NsBowlerobj.getString("runs");
                            String NSBwicket = NsBowlerobj.getString("wicket");

                        }
                        //checking for team 1 details
                        if (matchobject.has("team1")) {

                            JSONObject team1Score = matchobject.getJSONObject("team1");
                            constants.team1_id = team1Score.getString("id");
                            String name = team1Score.getString("name");
                            constants.team1_fName = team1Score.getString("fName");
                            constants.team1_sName = team1Score.getString("sName");
                            constants.flag = team1Score.getString("flag");
                        }
                        //checking for team 2 details
                        if (matchobject.has("team2")) {
                            JSONObject team2Score = matchobject.getJSONObject("team2");
                            constants.team2_id = team2Score.getString("id");
                            String name2 = team2Score.getString("name");
                            constants.team2_fName = team2Score.getString("fName");
                            constants.team2_sName = team2Score.getString("sName");
                            constants.team2_flag = team2Score.getString("flag");
                        }
                        // A present valueAdd must contain an alerts object with enabled and type.
                        // The values read from it are not kept.
                        if (matchobject.has("valueAdd")) {
                            JSONObject valueAdd = matchobject.getJSONObject("valueAdd");
                            JSONObject alertObject = valueAdd.getJSONObject("alerts");
                            String enabled = alertObject.getString("enabled");
                            String atype = alertObject.getString("type");

                        }
                        // A match is added only after all its blocks have parsed, so a match that
                        // throws contributes nothing itself.
                        live_data_list.add(constants);
                    }

                    // This is reached only when every element of the array parsed.
                    listAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(Live_secore.this, "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }

                // This sits outside the try, so the dialog is hidden after both a full parse and a
                // JSONException.
                pDialog1.hide();
            }
        }, new Response.ErrorListener() {


            @Override
            public void onErrorResponse(VolleyError error) {
                // No branch acts on its error type. Every failure reaches the hide below with no
                // message, and the list keeps its previous entries.
                if (error instanceof NetworkError) {
                } else if (error instanceof ServerError) {
                } else if (error instanceof AuthFailureError) {
                } else if (error instanceof ParseError) {
                } else if (error instanceof NoConnectionError) {
                } else if (error instanceof TimeoutError) {
                }
                pDialog1.hide();
            }
        }) {

        };
        // The request runs asynchronously. Volley calls both listeners on the main thread, so they
        // may touch the views and the adapter.
        AppController.getInstance().addToRequestQueue(strReq1, tag_string_req1);

    }


    private void showpDialog() {
        // The guard keeps an already visible dialog from being shown again.
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hidepDialog() {
        // The guard makes dismiss run only on a dialog that is showing.
        if (pDialog.isShowing())
            pDialog.dismiss();
    }


    private void setUpLayoutAdmob1() {
        // A new interstitial is built on every back press. The field then points at the newest
        // one, which the listener checks.
        mInterstitial = new InterstitialAd(Live_secore.this);
        mInterstitial.setAdUnitId(ADMOB_ID_INTERSTITIAL);

        AdRequest mInteAD = new AdRequest.Builder().build();
        mInterstitial.loadAd(mInteAD);
        mInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The ad is shown from its own load callback, so it appears as soon as loading
                // finishes rather than at a later point.
                if (mInterstitial.isLoaded()) {
                    mInterstitial.show();

                }
            }

        });
    }
}
