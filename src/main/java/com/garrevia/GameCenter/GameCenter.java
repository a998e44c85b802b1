/*
 * Handles Google Play Games sign-in through GameHelper and offers a menu for achievements,
 * leaderboards and sign-out. Auto-connect is off, so sign-in starts only when a user asks;
 * LetterActivity forwards onStart, onStop and activity results to the helper. playerSignIn marks a
 * sign-in started from openGameCenter so that its success opens the menu at once. Score and
 * achievement reports are skipped while signed out.
 */
package com.garrevia.GameCenter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.garrevia.Letter.LetterActivity;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.GameHelper;

public class GameCenter extends LetterActivity implements GameHelper.GameHelperListener {
    GameHelper gHelper = null;
    signInState playerSignIn = signInState.NONE;

    public GameCenter() {
        initAndroidGameCenter();

        // Reads the static activity, so LetterActivity.onCreate must set it before building this.
        gHelper = new GameHelper(activity, GameHelper.CLIENT_GAMES);
        gHelper.setup(this);
        gHelper.setConnectOnStart(false);
    }

    public void openGameCenter()    {
        runOnUiThread(new Runnable() {
            public void run() {
                if (playerSignIn == signInState.SIGNEDIN)   alertGameCenter();
                else {
                    gHelper.beginUserInitiatedSignIn();
                    // Marks the button path so onSignInSucceeded shows the menu once sign-in
                    // completes.
                    playerSignIn = signInState.SIGNINGFROMBUTTON;
                }
            }
        });
    }

    public void reportAchievement(int percent, String achId) {
        // percent is passed unchanged as the achievement's step count.
        if (gHelper.isSignedIn())   Games.Achievements.setSteps(gHelper.getApiClient(), achId, percent);
    }

    public void reportLeaderboard(long score, String ldb) {
        if (gHelper.isSignedIn()) Games.Leaderboards.submitScore(gHelper.getApiClient(), ldb, score);
    }

    @Override
    public void onActivityResult(int request, int response, Intent data) {
        gHelper.onActivityResult(request, response, data);
    }

    void alertGameCenter()  {
        AlertDialog.Builder bld = new AlertDialog.Builder(context);
        CharSequence[] items = {"Achievements","Leaderboards","Sign out"};

        bld.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Both screens use request code 1; their results come back through
                // onActivityResult to gHelper.
                if (i == 0) activity.startActivityForResult(Games.Achievements.getAchievementsIntent(gHelper.getApiClient()), 1);
                else if (i == 1)  activity.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(gHelper.getApiClient()), 1);
                else if (i == 2) {
                    gHelper.signOut();
                    playerSignIn = signInState.SIGNEDOUT;
                }
            }
        });

        bld.create().show();
    }

    void alertGameCenterLogin(){
        AlertDialog.Builder bld = new AlertDialog.Builder(context);

        bld.setMessage("You are not logged into Google Play Games. Do you want to login to score achievements and leaderboards?");
        bld.setNegativeButton("No", null);
        bld.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Sign-in from here leaves playerSignIn as it was, so on success the menu opens
                // only if it was already SIGNINGFROMBUTTON.
                gHelper.beginUserInitiatedSignIn();
            }
        });

        bld.create().show();
    }

    public void onSignInSucceeded() {
        updateGameCenter();

        // Checked before the state is overwritten with SIGNEDIN.
        if (playerSignIn == signInState.SIGNINGFROMBUTTON)     alertGameCenter();

        playerSignIn = signInState.SIGNEDIN;
    }

    public void onSignInFailed() {
        // Also clears a pending button sign-in, so a later success started elsewhere opens no
        // menu.
        playerSignIn = signInState.SIGNEDOUT;
        Log.d(TAG, "Sign in failed error: " + gHelper.getSignInError());
    }

    @Override
    public void onStart() {
        gHelper.onStart(activity);
    }

    @Override
    public void onStop() {
        gHelper.onStop();
    }

    public enum signInState {NONE, SIGNEDIN, SIGNEDOUT, SIGNINGFROMBUTTON}

    public native void initAndroidGameCenter();
    public native void updateGameCenter();

}
