/*
 * Starts LetterActivity from the package's launcher intent and checks its static context, activity
 * and layout references, the bridges it builds, the intents it sends for links, sharing, feedback
 * email and the store, and its handling of the back key.
 */
package com.garrevia.Letter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.SurfaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LetterActivityTest {

    /**
     * Resolved from the package manager, so the test fails if the manifest gives this package no
     * launcher entry.
     */
    private final Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.garrevia.Letter");
    private final ActivityController<LetterActivity> controller = Robolectric.buildActivity(LetterActivity.class, launch);

    @Test
    public void startsFromTheLauncherAndRunsItsLifecycle() {
        assertEquals(LetterActivity.class.getName(), launch.getComponent().getClassName());
        LetterActivity activity = controller.setup().get();

        assertSame(activity, LetterActivity.context);
        assertSame(activity, LetterActivity.activity);
        // The layout sits directly under the window's content view, and its first child is the
        // game's SurfaceView.
        assertSame(activity.findViewById(android.R.id.content), LetterActivity.layout.getParent());
        assertTrue(LetterActivity.layout.getChildAt(0) instanceof SurfaceView);
        for (String bridge : new String[] {"ads", "gamecenter", "iap"}) assertNotNull(ReflectionHelpers.getField(activity, bridge));

        // Running the rest of the lifecycle checks that pausing, stopping and destroying throw
        // nothing.
        controller.pause().stop().destroy();
    }

    @Test
    public void opensLinksSharesAndSendsFeedback() {
        LetterActivity activity = controller.setup().get();

        activity.openWebURL("https://garrevia.example/letter");
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://garrevia.example/letter", web.getDataString());

        activity.share("I found 12 words");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("How do you want to share?", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        // The chooser wraps the share intent itself, read back from EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals("Letter", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text is the message, a blank line, then this package's store page.
        assertEquals("I found 12 words\n\nhttps://play.google.com/store/apps/details?id=com.garrevia.Letter",
                share.getStringExtra(Intent.EXTRA_TEXT));

        activity.sendFeedback();
        Intent email = shadowOf(activity).getNextStartedActivity();
        assertEquals("message/rfc822", email.getType());
        assertArrayEquals(new String[] {"support@mail.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Feedback: Letter: Android: " + Build.MODEL, email.getStringExtra(Intent.EXTRA_SUBJECT));

        activity.openAppStore();
        // Idling lets any work openAppStore posts to the main looper run before the started intent
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=com.garrevia.Letter", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void backMovesTheTaskToTheBackAndOtherKeysAreDispatched() {
        LetterActivity activity = controller.setup().get();

        // Other keys return false and leave the task in place; back returns true and moves the
        // task to the back.
        assertFalse(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertFalse(shadowOf(activity).isTaskMovedToBack());
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(shadowOf(activity).isTaskMovedToBack());
    }
}
