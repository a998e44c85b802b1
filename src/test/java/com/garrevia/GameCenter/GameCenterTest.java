/*
 * Drives a set-up LetterActivity's game-center bridge through the GameHelper stub's sign-in
 * screen, answered with receiveResult, then checks the menu dialog, the extras the Games stub
 * shows for reported values, sign-out and the login prompt. Each test reads Robolectric's latest
 * dialog and next started activity right after the action that makes them.
 */
package com.garrevia.GameCenter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.garrevia.Letter.LetterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GameCenterTest {

    private ShadowActivity screen;
    private GameCenter gamecenter;

    @Before
    public void launch() {
        LetterActivity activity = Robolectric.buildActivity(LetterActivity.class).setup().get();
        screen = shadowOf(activity);
        gamecenter = ReflectionHelpers.getField(activity, "gamecenter");
    }

    /**
     * Returns the activity started for a result, which is the sign-in screen when signed out, or
     * null when the bridge shows its menu instead.
     */
    private IntentForResult open() {
        gamecenter.openGameCenter();
        shadowOf(Looper.getMainLooper()).idle();
        return screen.getNextStartedActivityForResult();
    }

    /**
     * Needs a prior sign-in so the menu appears; returns whatever activity the tapped item
     * started, or null.
     */
    private IntentForResult chooseFromMenu(int item) {
        open();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        return screen.getNextStartedActivityForResult();
    }

    @Test
    public void signInFromTheButtonOpensTheMenuOnlyWhenAnsweredOk() {
        // A cancelled answer is code 0, which the stub turns into the logged error text and a
        // disconnected client, so no menu appears.
        screen.receiveResult(open().intent, Activity.RESULT_CANCELED, null);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(gamecenter.gHelper.isSignedIn());
        assertTrue(ShadowLog.getLogsForTag(LetterActivity.TAG).stream()
                .anyMatch(log -> log.msg.equals("Sign in failed error: sign-in screen answered with result code 0")));

        screen.receiveResult(open().intent, Activity.RESULT_OK, null);
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertArrayEquals(new CharSequence[] {"Achievements", "Leaderboards", "Sign out"}, shadowOf(menu).getItems());
        menu.dismiss();

        // Once signed in, opening shows a new menu and starts no activity.
        assertNull(open());
        assertNotSame(menu, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void menuShowsReportedValuesAndSignsOut() {
        // Reported while signed out, so it must not reach the stored steps; its absence from the
        // achievements extras is checked below.
        gamecenter.reportAchievement(3, "achievement_signed_out");
        screen.receiveResult(open().intent, Activity.RESULT_OK, null);
        gamecenter.reportAchievement(40, "achievement_words");
        gamecenter.reportLeaderboard(1234L, "leaderboard_score");

        IntentForResult achievements = chooseFromMenu(0);
        assertEquals(1, achievements.requestCode);
        assertEquals(40, achievements.intent.getIntExtra("achievement_words", -1));
        assertFalse(achievements.intent.hasExtra("achievement_signed_out"));
        // This result carries request code 1, not the sign-in code, so cancelling it must leave
        // the player signed in.
        screen.receiveResult(achievements.intent, Activity.RESULT_CANCELED, null);
        assertTrue(gamecenter.gHelper.isSignedIn());
        IntentForResult leaderboards = chooseFromMenu(1);
        assertEquals(1, leaderboards.requestCode);
        assertEquals(1234L, leaderboards.intent.getLongExtra("leaderboard_score", -1));

        // The third item signs out without starting an activity, after which opening starts the
        // sign-in screen again.
        assertNull(chooseFromMenu(2));
        assertFalse(gamecenter.gHelper.isSignedIn());
        assertNotNull(open());
    }

    @Test
    public void loginAlertSignsInOnYesWithoutOpeningTheMenu() {
        gamecenter.alertGameCenterLogin();
        AlertDialog login = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("You are not logged into Google Play Games. Do you want to login to score achievements and leaderboards?",
                shadowOf(login).getMessage().toString());
        login.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(screen.getNextStartedActivityForResult());

        gamecenter.alertGameCenterLogin();
        login = ShadowAlertDialog.getLatestAlertDialog();
        login.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.receiveResult(screen.getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertTrue(gamecenter.gHelper.isSignedIn());
        // A sign-in started from the prompt shows no menu, so the latest dialog is still the
        // prompt.
        assertSame(login, ShadowAlertDialog.getLatestAlertDialog());
    }
}
