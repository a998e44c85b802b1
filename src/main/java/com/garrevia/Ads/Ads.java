/*
 * Shows one banner ad anchored to the bottom of the shared layout and removes it on request.
 * beginAds and endAds post their work to the UI thread and use the static context and layout that
 * LetterActivity sets up. mAdView and firstAd track whether a banner exists and whether it is
 * already attached.
 */
package com.garrevia.Ads;

import android.widget.RelativeLayout;

import com.garrevia.Letter.LetterActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class Ads extends LetterActivity {

    private AdView mAdView = null;
    private boolean firstAd = true;

    /**
     * Runs the native init when LetterActivity.onCreate builds this helper, after the static
     * context is set.
     */
    public Ads() {
        initAndroidAds();
    }

    public void beginAds()  {
        // Views must be created and attached on the UI thread, so this can be called from any
        // thread.
        runOnUiThread(new Runnable() {
            public void run() {
                // if an ad already exists, doing nothing
                if (mAdView == null) {

                    // create mAdView
                    mAdView = new AdView(context);
                    mAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                    mAdView.setAdSize(AdSize.BANNER);

                    // create an ad request
                    AdRequest adRequest = new AdRequest.Builder().build();
                    mAdView.loadAd(adRequest);

                    mAdView.setAdListener(new AdListener() {
                        public void onAdLoaded() {
                            // onAdLoaded fires again when the banner loads later ads; without the
                            // flag, addView would get a view that already has a parent and throw.
                            if (firstAd) {
                                firstAd = false;

                                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                        RelativeLayout.LayoutParams.MATCH_PARENT,
                                        RelativeLayout.LayoutParams.WRAP_CONTENT
                                );
                                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                                layout.addView(mAdView, params);
                            }
                        }
                    });
                }
            }
        });
    }

    public void endAds()    {
        runOnUiThread(new Runnable() {
            public void run() {
                // if an ad exists, destroy it
                if (mAdView != null) {
                    mAdView.removeAllViews();
                    // Detached before destroy, and nulled so the next beginAds builds a new
                    // banner.
                    layout.removeView(mAdView);
                    mAdView.destroy();
                    mAdView = null;
                    // Resetting firstAd lets that fresh view reach the layout.
                    firstAd = true;
                }
            }
        });
    }

    public void playVungleVideo()   {

    }

    @Override
    public void onPause() {
        // Null before beginAds and after endAds, when there is nothing to pause.
        if (mAdView != null) mAdView.pause();
    }

    @Override
    public void onResume() {
        if (mAdView != null) mAdView.resume();
    }

    @Override
    public void onDestroy() {
        if (mAdView != null) mAdView.destroy();
    }

    public native void initAndroidAds();
}
