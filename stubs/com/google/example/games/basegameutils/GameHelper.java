// Stand-in for the Play Games sample's GameHelper: the sign-in service is not rebuilt here. Sign-in
// starts a sign-in screen, and the player's answer to it signs in or leaves the player signed out.
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper {
    public static final int CLIENT_GAMES = 1;
    private static final int RC_SIGN_IN = 9001;

    public interface GameHelperListener {
        void onSignInFailed();
        void onSignInSucceeded();
    }

    private final Activity mActivity;
    private final GoogleApiClient mApiClient = new GoogleApiClient();
    private GameHelperListener mListener;
    private boolean mConnectOnStart = true;
    private String mSignInError;

    /**
     * clientsToUse is ignored in this stub, whereas the Play Games sample's GameHelper uses it to
     * choose the APIs its client is built with.
     */
    public GameHelper(Activity activity, int clientsToUse) {
        mActivity = activity;
    }

    public void setup(GameHelperListener listener) {
        mListener = listener;
    }

    public void setConnectOnStart(boolean connectOnStart) {
        mConnectOnStart = connectOnStart;
    }

    /**
     * The sample's GameHelper connects its client here instead of opening a sign-in screen.
     */
    public void onStart(Activity activity) {
        if (mConnectOnStart && !isSignedIn()) beginUserInitiatedSignIn();
    }

    // Stopping leaves the sign-in as it is.
    public void onStop() {
    }

    public void beginUserInitiatedSignIn() {
        mActivity.startActivityForResult(new Intent("com.google.android.gms.games.SIGN_IN"), RC_SIGN_IN);
    }

    public void onActivityResult(int requestCode, int responseCode, Intent data) {
        if (requestCode != RC_SIGN_IN) return;

        if (responseCode == Activity.RESULT_OK) {
            mSignInError = null;
            mApiClient.connect();
            mListener.onSignInSucceeded();
        } else {
            mSignInError = "sign-in screen answered with result code " + responseCode;
            mApiClient.disconnect();
            mListener.onSignInFailed();
        }
    }

    public boolean isSignedIn() {
        return mApiClient.isConnected();
    }

    public GoogleApiClient getApiClient() {
        return mApiClient;
    }

    public String getSignInError() {
        return mSignInError;
    }

    public void signOut() {
        mApiClient.disconnect();
    }
}
