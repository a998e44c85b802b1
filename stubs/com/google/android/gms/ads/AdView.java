// Stand-in for the AdMob SDK's AdView: an ad service is not rebuilt here. A load answers later on
// the main thread with a plain placeholder ad, one solid-coloured view of the ad size.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdSize mAdSize;
    private AdListener mAdListener;
    private boolean mDestroyed = false;

    public AdView(Context context) {
        super(context);
    }

    /**
     * The id is ignored in this stub; the AdMob AdView uses it to request ads.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        mAdSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (mDestroyed) return;

                float density = getResources().getDisplayMetrics().density;
                View placeholder = new View(getContext());
                placeholder.setBackgroundColor(Color.rgb(255, 193, 7));
                addView(placeholder, new LayoutParams(Math.round(mAdSize.widthDp * density),
                        Math.round(mAdSize.heightDp * density)));

                if (mAdListener != null) mAdListener.onAdLoaded();
            }
        });
    }

    // The stand-in never refreshes, so there is nothing to pause or resume.
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        mDestroyed = true;
        mAdListener = null;
    }
}
