/*
 * Main SDL activity that hosts the ad, game-services and purchase helpers and offers URL, share,
 * feedback-email and store-page actions. onCreate stores itself in the static context and activity
 * before building the helpers, which read those statics. setContentView wraps SDL's view in the
 * static RelativeLayout so a banner can overlay the game. Lifecycle callbacks and activity results
 * are passed on to the helpers.
 */
package com.garrevia.Letter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.garrevia.Ads.Ads;
import com.garrevia.GameCenter.GameCenter;
import com.garrevia.IAP.IAP;

import org.libsdl.app.SDLActivity;

public class LetterActivity extends SDLActivity {

    public static final String TAG = "========================";

    /**
     * Static so the helpers, separate objects from the running activity, can reach it; null until
     * onCreate and setContentView run.
     */
    public static Context context = null;
    public static Activity activity = null;
    public static RelativeLayout layout = null;

    private IAP iap;
    private Ads ads;
    private GameCenter gamecenter;

    public void openWebURL(String webURL) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(webURL));
        // If no installed app handles the URI, startActivity throws ActivityNotFoundException; the
        // same holds for the store link below.
        startActivity(browserIntent);
    }

    public void share(String message)   {
        Intent shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.setType("text/plain");
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Letter");
        shareIntent.putExtra(Intent.EXTRA_TEXT, message + "\n\n" + Html.fromHtml("https://play.google.com/store/apps/details?id=com.garrevia.Letter"));
        startActivity(Intent.createChooser(shareIntent, "How do you want to share?"));
    }

    public void sendFeedback()  {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {"support@mail.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback: Letter: Android: " + Build.MODEL);
        startActivity(emailIntent);
    }

    public void openAppStore()  {
        runOnUiThread(new Runnable() {
            public void run() {
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.garrevia.Letter"));
                startActivity(goToMarket);
            }
        });
    }

    public native void initAndroid();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;
        activity = this;
        initAndroid();

        ads = new Ads();
        gamecenter = new GameCenter();
        iap = new IAP();
    }

    @Override
    protected void onActivityResult(int request, int response, Intent data) {
        Log.d(TAG, "onActivityResult(" + request + "," + response + "," + data);
        // IAP gets the first chance; only results it does not handle reach SDL and GameCenter, and
        // its handleActivityResult returns false, so all do.
        boolean handled = iap.handleActivityResult(request, response, data);
        if (!handled) {
            super.onActivityResult(request, response, data);
            gamecenter.onActivityResult(request, response, data);
        }
    }

    @Override
    public void setContentView(View v) {
        // Each call builds a new layout that replaces the static one; SDL's view is its first
        // child, so a banner added later draws over it.
        layout = new RelativeLayout(this);

        layout.addView(v);

        super.setContentView(layout);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Started after and stopped before the superclass, so the helper runs only while the
        // activity is started.
        gamecenter.onStart();
    }

    @Override
    protected void onStop() {
        gamecenter.onStop();
        super.onStop();
    }

    public native void pauseMusic();
    public native void resumeMusic();

    @Override
    protected void onPause() {
        // Ads and music pause before the superclass pauses and resume after it resumes, mirroring
        // each other.
        ads.onPause();
        pauseMusic();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeMusic();
        ads.onResume();
    }

    @Override
    protected void onDestroy() {
        iap.onDestroy();
        ads.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean handled = false;

        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Backgrounds the whole task instead of finishing; this runs for both the down and up
            // event, and returning true keeps SDL from seeing the key.
            moveTaskToBack(true);
            handled = true;
        } else handled = super.dispatchKeyEvent(event);

        return handled;
    }
}
