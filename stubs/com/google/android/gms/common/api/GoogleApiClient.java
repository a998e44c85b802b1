// Stand-in for Play services' GoogleApiClient: the sign-in service is not rebuilt here. It is the
// signed-in player's connection, which GameHelper opens and closes.
package com.google.android.gms.common.api;

public class GoogleApiClient {
    private boolean mConnected = false;

    /**
     * Connects at once in this stub; Play services connects asynchronously.
     */
    public void connect() {
        mConnected = true;
    }

    public void disconnect() {
        mConnected = false;
    }

    public boolean isConnected() {
        return mConnected;
    }
}
