/*
 * Calls the native purchase init on construction; handleActivityResult returns false, so
 * LetterActivity forwards every activity result onward.
 */
package com.garrevia.IAP;

import android.content.Intent;

import com.garrevia.Letter.LetterActivity;

public class IAP extends LetterActivity {

    public IAP()    {
        initAndroidIAP();
    }

    public boolean handleActivityResult(int request, int response, Intent data)  {
        return false;
    }

    @Override
    public void onDestroy() {

    }

    public native void initAndroidIAP();
}
