/*
 * Shows a list of videos related to a stored video id, with ads mixed in. onCreate starts GetData,
 * which sends a YouTube Data API search request on a background task. The task parses the JSON
 * reply into NewsEntityDataModel entries, inserts an ad placeholder at every fifth index, and
 * passes the mixed list to AlarmRecyclerViewAdapter. The list `result` is shared state: GetData
 * replaces it, the task fills and grows it, and the adapter and the sizing Runnable read that same
 * instance. Tapping a thumbnail opens Playing_videos, and pressing back requests an interstitial
 * ad.
 */
package com.lannora.cup.live.main_activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lannora.cup.live.R;
import com.lannora.cup.live.model.NewsEntityDataModel;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.squareup.picasso.Picasso;

import io.fabric.sdk.android.Fabric;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Showing_videos extends AppCompatActivity {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    String CountryIsoCode = "PK";
    Cursor cursor;
    SQLiteDatabase sqLiteDatabase;
    int width, height;
    public static final String ADMOB_ID_INTERSTITIAL = "ca-app-pub-0000000000000000/0000000000";
    InterstitialAd interstitialAd;
    boolean CheckCountrySelected = false;
    InterstitialAd mInterstitial;
    LinearLayout noAlarm;
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    private static final int NATIVE_EXPRESS_AD_HEIGHT = 280;
    private static final String AD_UNIT_ID = "";
    /**
     * Sets both where addNativeExpressAds inserts ads and where getItemViewType reports an ad row,
     * so the two stay in step. With 5, indexes 5, 10, 15 and so on are ads, and index 0 never is.
     */
    public static final int ITEMS_PER_AD = 5;
    AlarmRecyclerViewAdapter alarmRecyclerViewAdapter;
    Boolean loadingAds = false;
    LinearLayout LoadingNewsLayout;
    TextView LoadingNewsInfo;
    ProgressBar NewsLoadingProgressBar;
    ImageView VideoIcon;
    /**
     * Holds NewsEntityDataModel rows and NativeExpressAdView slots in one list. The adapter keeps
     * this same reference rather than a copy, so later changes to it show in the list.
     */
    List<Object> result;
    List<Object> array;
    RecyclerView ShowAlarmView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_trending_video);
        Fabric.with(this, new Crashlytics());

        ShowAlarmView = (RecyclerView) findViewById(R.id.recycler_view);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        ShowAlarmView.setLayoutManager(layoutManager);
        // Fixed size tells the RecyclerView that content changes do not resize the view itself,
        // which lets it skip some layout passes.
        ShowAlarmView.setHasFixedSize(true);
        LoadingNewsLayout = (LinearLayout) findViewById(R.id.loading_layout);
        LoadingNewsInfo = (TextView) findViewById(R.id.loadingNewsInfo);

        VideoIcon = (ImageView) findViewById(R.id.NoNewsPaper);
        NewsLoadingProgressBar = (ProgressBar) findViewById(R.id.NewsloadingprogressBar);
        LoadingNewsInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a failed load (the icon shows), shows the progress bar again and asks anew.
                if (VideoIcon.getVisibility() == View.VISIBLE) {
                    NewsLoadingProgressBar.setVisibility(View.VISIBLE);
                    VideoIcon.setVisibility(View.GONE);
                    GetData();
                }
            }
        });
        // The first fetch starts as soon as the views are found. The click listener above only
        // reruns it once a failure has made the icon visible.
        AllMethods();
    }

    public void AllMethods() {
        GetData();
    }

    /**
     * The interstitial is requested before the default back handling runs. Its listener shows the
     * ad from onAdLoaded only once loading has finished.
     */
    public void onBackPressed() {
        setUpLayoutAdmob1();
        super.onBackPressed();
    }

    /**
     * Each call starts with a new empty list, so a reload does not append to rows from an earlier
     * attempt.
     */
    public void GetData() {
        result = new ArrayList<>();

        SharedPreferences prefs = getSharedPreferences("Video",
                MODE_PRIVATE);
        // The id comes from the "Video" preferences. If nothing is stored, the null is
        // concatenated into the query as the text "null".
        String restoredid = prefs.getString("id", null);
        GetMethodDemo getRequest = new GetMethodDemo();
        // Asks for up to 50 videos related to the stored id. The request runs on GetMethodDemo's
        // background thread, and its reply is handled in onPostExecute on the main thread.
        getRequest.execute("https://www.googleapis.com/youtube/v3/search?part=snippet&maxResults=50&relatedToVideoId="+restoredid+"&type=video&key=YOUR_YOUTUBE_API_KEY");
    }

    private void addNativeExpressAds() {

        // Loop through the items array and place a new Native Express ad in every ith position in
        // the items List.
        for (int i = ITEMS_PER_AD; i <= result.size(); i += ITEMS_PER_AD) {
            final NativeExpressAdView adView = new NativeExpressAdView(this);
            result.add(i, adView);
        }
    }

    /**
     * Computes a width-based ad size for each Native Express ad slot.
     */
    private void setUpAndLoadNativeExpressAds() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;
        final float dpi = displaymetrics.density;
        Log.d("dpi", " " + width + "height " + height + "Density " + dpi);
        // The pixel width and density are copied into final locals so the Runnable below can read
        // them.
        final int dpi_w = width;
        final int dpi_h = height;

        // Use a Runnable so that the sizes are computed after the RecyclerView has been laid out.
        ShowAlarmView.post(new Runnable() {
            @Override
            public void run() {
                float density = getResources().getDisplayMetrics().density;

                Log.d("displayMatrix", "" + density);

                // Compute the ad size for each Native Express ad in the items list.
                for (int i = ITEMS_PER_AD; i <= result.size(); i += ITEMS_PER_AD) {
                    final NativeExpressAdView adView =
                            (NativeExpressAdView) result.get(i);
                    // Each branch subtracts a margin scaled to density from the pixel width,
                    // converts to dp by dividing by density, then trims a few dp. Together with
                    // the equality tests, the branches match a density of exactly 1, 1.5, 2 or 3,
                    // or any density of 4 or more.
                    if (dpi == 1 && dpi < 1.5) {
                        int ads_size = (int) ((dpi_w - 10) / dpi - 5);
                        Log.d("adsize", ads_size + "");
                        AdSize adSize = new AdSize(ads_size, NATIVE_EXPRESS_AD_HEIGHT);
                        Log.d("screensize", "1");
                    }
                    else if (dpi == 1.5 && dpi < 2) {
                        int ads_size = (int) ((dpi_w - 15) / dpi - 5);
                        Log.d("adsize", ads_size + "");
                        AdSize adSize = new AdSize(ads_size, NATIVE_EXPRESS_AD_HEIGHT);
                        Log.d("screensize", "2");
                    } else if (dpi == 2 && dpi < 3) {
                        // Example at density 2 with a width of 1080: (1080 - 20) / 2 - 10 = 530 -
                        // 10 = 520 dp wide, 280 dp tall.
                        int ads_size = (int) ((dpi_w - 20) / dpi - 10);
                        Log.d("adsize", ads_size + " dpi " + dpi);
                        AdSize adSize = new AdSize(ads_size, NATIVE_EXPRESS_AD_HEIGHT);
                        Log.d("screensize", "3" + dpi);
                    } else if (dpi == 3 && dpi < 4) {
                        // Example at density 3 with a width of 1080: (1080 - 30) / 3 - 5 = 350 - 5
                        // = 345 dp.
                        int ads_size = (int) ((dpi_w - 30) / dpi - 5);
                        Log.d("adsize", ads_size + "");
                        AdSize adSize = new AdSize(ads_size, NATIVE_EXPRESS_AD_HEIGHT);
                        Log.d("screensize", "4");
                    }
                    else if (dpi >= 4) {
                        int ads_size = (int) ((dpi_w - 40) / dpi - 5);
                        Log.d("adsize", ads_size + "");
                        AdSize adSize = new AdSize(ads_size, NATIVE_EXPRESS_AD_HEIGHT);
                        Log.d("screensize", "5");
                    }

                }

            }
        });

    }


    /**
     * Forwards the uri only when a listener is set. With no listener, the call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Divides pixels by density and adds 0.5 before the int cast truncates, which rounds to the
     * nearest dp. For example, 100 px at density 1.5 gives 66.67 + 0.5, which becomes 67, and 300
     * px at density 2 gives 150.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    private void setUpLayoutAdmob1() {
        // A new InterstitialAd is built on every back press; the mInterstitial field holds the
        // most recent one.
        mInterstitial = new InterstitialAd(this);
        mInterstitial.setAdUnitId(ADMOB_ID_INTERSTITIAL);
        mInterstitial.loadAd(new AdRequest.Builder().build());
        mInterstitial.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The isLoaded check guards show(), so show() is called only after the ad reports
                // it is ready.
                if (mInterstitial.isLoaded()) {
                    mInterstitial.show();

                }
            }

        });
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Fetches the search reply off the main thread. The body is handed to onPostExecute through
     * the server_response field, not through the return value.
     */
    public class GetMethodDemo extends AsyncTask<String, Void, String> {

        String server_response;

        @Override
        protected String doInBackground(String... strings) {
            URL url = null;
            try {
                // The regex replaces the key parameter's value with asterisks, up to the next
                // ampersand, so the logged URL leaves out the key.
                Log.v("data", strings[0].replaceAll("key=[^&]*", "key=***"));
                url = new URL(strings[0]);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                // optional default is GET
                int responseCode = urlConnection.getResponseCode();

                // server_response is set only on HTTP 200. Any other status, a malformed URL or an
                // IOException leaves it null.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    server_response = readStream(urlConnection.getInputStream());
                    Log.v("CatalogClient", server_response);
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }


            // onPostExecute receives this null and reads server_response instead.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);


            try {
                // When no body was read, server_response is null, parsing throws, and the catch
                // below shows the reload prompt.
                JSONObject jObject = new JSONObject(server_response);
                JSONArray TrendingVideoJsonArray = jObject.getJSONArray("items");
                // The loading layout is hidden only when items arrived. With an empty array it
                // stays on screen, while an empty adapter is still set below.
                if(TrendingVideoJsonArray.length() != 0){
                    LoadingNewsLayout.setVisibility(View.GONE);
                    ShowAlarmView.setVisibility(View.VISIBLE);
                }
                for (int i = 0; i < TrendingVideoJsonArray.length(); i++) {

                    NewsEntityDataModel newsModel = new NewsEntityDataModel();
                    JSONObject c = TrendingVideoJsonArray.getJSONObject(i);
                    newsModel.Settitle(c.getJSONObject("snippet").get("title").toString());
                    // getString on an object value gives its JSON text, not a plain video id. The
                    // click handlers later cut the id out of this text.
                    newsModel.SeturlToimage(c.getString("id"));
                    // Missing counters inside "statistics" default to "0". If the whole
                    // "statistics" object is absent, none of the five setters is called.
                    if (c.has("statistics")) {
                        if (c.getJSONObject("statistics").has("viewCount")) {
                            newsModel.SetCountViews(c.getJSONObject("statistics").get("viewCount").toString());
                        } else {
                            newsModel.SetCountViews("0");
                        }
                        if (c.getJSONObject("statistics").has("commentCount")) {
                            newsModel.SetComments(c.getJSONObject("statistics").get("commentCount").toString());
                        } else {
                            newsModel.SetComments("0");
                        }
                        if (c.getJSONObject("statistics").has("likeCount")) {
                            newsModel.SetLikes(c.getJSONObject("statistics").get("likeCount").toString());
                        } else {
                            newsModel.SetLikes("0");
                        }
                        if (c.getJSONObject("statistics").has("dislikeCount")) {
                            newsModel.SetUnlikes(c.getJSONObject("statistics").get("dislikeCount").toString());
                        } else {
                            newsModel.SetUnlikes("0");
                        }
                        if (c.getJSONObject("statistics").has("favoriteCount")) {
                            newsModel.SetHeart(c.getJSONObject("statistics").get("favoriteCount").toString());
                        } else {
                            newsModel.SetHeart("0");
                        }
                    }
                    // A video without thumbnails is left out of the list entirely, so only videos
                    // with a high-resolution thumbnail URL become rows.
                    if (c.getJSONObject("snippet").has("thumbnails")) {
                        newsModel.Seturl(c.getJSONObject("snippet").getJSONObject("thumbnails").getJSONObject("high").get("url").toString());

                        result.add(newsModel);
                    }
                }
                // Ads are inserted only after all videos are in the list, so their indexes are
                // counted against the final video count.
                AddNativeAds();
                Log.e("Response", server_response + "");
            } catch (Exception e) {
                Log.e("Responseerror", e + "");
                // Any exception from parsing or binding ends here. The progress bar is swapped for
                // the icon, whose visibility arms the tap-to-reload listener in onCreate.
                NewsLoadingProgressBar.setVisibility(View.GONE);
                VideoIcon.setVisibility(View.VISIBLE);
                LoadingNewsInfo.setText("Tap to reload");
                e.printStackTrace();
            }
        }

        /**
         * The steps run in this order because the sizing Runnable casts the slots that
         * addNativeExpressAds just inserted. The adapter is then given the finished list.
         */
        public void AddNativeAds() {
            addNativeExpressAds();
            // Post a Runnable that sizes the Native Express ads after the RecyclerView has been laid
            // out.
            setUpAndLoadNativeExpressAds();
            alarmRecyclerViewAdapter = new AlarmRecyclerViewAdapter(Showing_videos.this, result);
            ShowAlarmView.setAdapter(alarmRecyclerViewAdapter);
        }

        /**
         * Lines are joined without separators, which is harmless for JSON. If an IOException
         * occurs partway through, whatever was read so far is returned.
         */
        private String readStream(InputStream in) {
            BufferedReader reader = null;
            StringBuffer response = new StringBuffer();
            try {
                reader = new BufferedReader(new InputStreamReader(in));
                String line = "";
                while ((line = reader.readLine()) != null) {
                    response.append(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return response.toString();
        }
    }

    /**
     * Draws two kinds of rows from one list: view type 0 is a video card bound from
     * NewsEntityDataModel, and view type 1 is an ad row that fills itself.
     */
    public class AlarmRecyclerViewAdapter extends
            RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<Object> results;
        String getid;
        String Alarm_ID;
        Context fragmentActivity;
        private LayoutInflater mInflater;

        public AlarmRecyclerViewAdapter(Context context, List<Object> results2) {
            results = results2;
            fragmentActivity = context;
            mInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(
                ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;


            // getItemViewType only returns 0 or 1, so both branches cover every row that reaches
            // here.
            if (viewType == 0) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.trending_video_show_layout_cardveiw, parent, false);
                holder = new ViewHolder(v);
            }
            else if (viewType == 1) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ads_layout, parent, false);
                holder = new AdViewHolder(v);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(
                RecyclerView.ViewHolder viewholder,
                int position) {
            // Only type 0 is bound. Ad rows need no binding because AdViewHolder sets up its own
            // banner when it is created.
            int viewType = getItemViewType(position);
            switch (viewType) {

                case 0:
                    try {
                        final ViewHolder holder = (ViewHolder) viewholder;
                        // The font is loaded from assets on every bind. A missing asset throws
                        // into the catch below, which leaves the row unbound.
                        Typeface RobotoRegular = Typeface.createFromAsset(fragmentActivity.getAssets(),
                                "roboto.regular.ttf");
                        holder.Title.setTypeface(RobotoRegular, Typeface.BOLD);
                        holder.CountViews.setTypeface(RobotoRegular);
                        holder.Likes.setTypeface(RobotoRegular);
                        holder.Unlikes.setTypeface(RobotoRegular);
                        holder.Comments.setTypeface(RobotoRegular);
                        holder.CommentText.setTypeface(RobotoRegular, Typeface.BOLD);

                            // This cast holds because type 0 positions are never multiples of
                            // ITEMS_PER_AD, and those are exactly the indexes where ads were
                            // inserted.
                            final NewsEntityDataModel newsClass = (NewsEntityDataModel) results
                                    .get(position);
                            holder.Title.setText(newsClass.title);
                            holder.CountViews.setText(newsClass.CountViews);
                            holder.Likes.setText(newsClass.Likes);
                            holder.Unlikes.setText(newsClass.Unlikes);
                            holder.Comments.setText(newsClass.Comments);

                            Picasso.with(Showing_videos.this)
                                    .load(newsClass.url)
                                    .into(holder.Imageshow);
                            holder.Imageshow.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The stored id is the JSON text of the "id" object; the video id sits at 35..46
                                    String VideoId = newsClass.urlToimage.substring(35, 46);
                                    Intent GotoYouTubePlayer = new Intent(Showing_videos.this, Playing_videos.class);
                                    GotoYouTubePlayer.putExtra("Source", VideoId);
                                    Log.e("VideoId",newsClass.urlToimage);
                                    startActivity(GotoYouTubePlayer);


                                }
                            });
                            holder.main_fav.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String VideoId = newsClass.urlToimage.substring(35, 46);

                                }
                            });


                            holder.Sharetv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Uses the same 11-character slice as the thumbnail click to
                                    // build a standard watch link for the share chooser.
                                    String VideoId = newsClass.urlToimage.substring(35, 46);
                                    Intent sendIntent = new Intent();
                                    sendIntent.setAction(Intent.ACTION_SEND);
                                    sendIntent.putExtra(
                                            Intent.EXTRA_TEXT,
                                            "https://www.youtube.com/watch?v="+VideoId);
                                    sendIntent.setType("text/plain");
                                    // The chooser is titled with the app name, and it lets the
                                    // user pick any app that accepts plain text.
                                    startActivity(Intent.createChooser(sendIntent, getResources()
                                            .getText(R.string.app_name)));
                                }
                            });

                        }catch (Exception e){
                        Log.e("error",e.toString());
                    }
                    break;
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Matches the insertion indexes: for position 10, 10 % 5 == 0, so it is an ad. For
            // position 0, the != 0 test keeps the first row a video.
            if (position % ITEMS_PER_AD == 0 && position != 0) {
                return 1;
            }
            return 0;
        }


        @Override
        public int getItemCount() {
            // The count includes the ad slots, since they are in the same list as the videos.
            return results.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView HeartButton;
            Button delete;
            Button edit;
            TextView Title;
            TextView Author;
            TextView CommentText;
            TextView CountViews;
            TextView Likes;
            TextView Unlikes;
            TextView Comments;
            TextView publishedAt;
            ImageView Imageshow;
            ImageView Sharebutton;
            LinearLayout main_fav;
            TextView Sharetv;

            CardView ParentLayout;
            View mainView;

            /**
             * Looks up every field once per inflated card, so binding can set text and listeners
             * without searching the view tree again.
             */
            public ViewHolder(View v) {
                super(v);
                Title = (TextView) v.findViewById(R.id.title);
                Title.setTextColor(Color.BLACK);
                Author = (TextView) v.findViewById(R.id.author);
                CommentText = (TextView) v.findViewById(R.id.CommentsText);
                CountViews = (TextView) v.findViewById(R.id.views);
                Likes = (TextView) v.findViewById(R.id.likes);
                Unlikes = (TextView) v.findViewById(R.id.dislike);
                Comments = (TextView) v.findViewById(R.id.comments);
                publishedAt = (TextView) v.findViewById(R.id.publishedAt);
                Imageshow = (ImageView) v.findViewById(R.id.imageView);
                Sharebutton = (ImageView) v.findViewById(R.id.share);
                main_fav = (LinearLayout) v.findViewById(R.id.main_fav);
                Sharetv = (TextView) v.findViewById(R.id.sharetv);
                ParentLayout = (CardView) v.findViewById(R.id.card_view);
                mainView = v;
            }
        }

        /**
         * The {@link ViewHolder} for holding banner ads.
         */
        class AdViewHolder extends RecyclerView.ViewHolder {

            LinearLayout container;

            /**
             * Each ad row builds its own banner in the constructor, so a recycled holder keeps the
             * banner it already made and onBindViewHolder does not touch it.
             */
            public AdViewHolder(View v) {
                super(v);
                container = (LinearLayout) v.findViewById(R.id.adapter_ad_view);

                // Define a new banner ad
                final AdView adView = new AdView(Showing_videos.this);

                // Use a Runnable so the ad is configured after the container has been laid out.
                container.post(new Runnable() {
                    @Override
                    public void run() {
                        // FULL_WIDTH matches the container's width, and the height is 132 dp.
                        adView.setAdSize(new AdSize(AdSize.FULL_WIDTH,132));

                        // Set the ad unit ID
                        adView.setAdUnitId(AD_UNIT_ID);

                        AdRequest adRequest = new AdRequest.Builder()
                                .build();

                        // Start loading the ad in the background.
                        adView.loadAd(adRequest);
                        // The listener is attached right after loadAd inside the same Runnable on
                        // the main thread, before any load callback can run.
                        adView.setAdListener(new AdListener() {

                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                                // Once the ad is closed, the banner is hidden. It is not reloaded.
                                adView.setVisibility(View.GONE);



                            }

                            @Override
                            public void onAdFailedToLoad(int i) {
                                super.onAdFailedToLoad(i);
                                // A failed load hides the banner, so the row shows only the empty
                                // container.
                                adView.setVisibility(View.GONE);



                            }


                            @Override
                            public void onAdLeftApplication() {
                                super.onAdLeftApplication();
                            }

                            @Override
                            public void onAdOpened() {
                                super.onAdOpened();
                            }

                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();
                                // The container is cleared before the banner is added, so a row
                                // never holds more than one banner even if loading reports success
                                // more than once.
                                adView.setVisibility(View.VISIBLE);
                                container.removeAllViews();
                                container.addView(adView);


                            }


                        });
                    }
                });



            }
        }
    }

}
