/*
 * Checks that the ads bridge of a set-up LetterActivity adds one bottom banner to the shared
 * layout, removes it on endAds and builds a new one on the next beginAds; each step idles the main
 * looper because the AdView posts its placeholder there.
 */
package com.garrevia.Ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.RelativeLayout;

import com.garrevia.Letter.LetterActivity;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void bannerShowsAtTheBottomAndComesBackAfterEndAds() {
        // Reads the activity's private ads field, so the test drives the instance the activity
        // built.
        Ads ads = ReflectionHelpers.getField(Robolectric.buildActivity(LetterActivity.class).setup().get(), "ads");
        RelativeLayout layout = LetterActivity.layout;

        ads.beginAds();
        // A repeated call must not add a second banner: the layout still holds only the surface
        // and one AdView.
        ads.beginAds();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, layout.getChildCount());
        AdView banner = (AdView) layout.getChildAt(1);
        assertEquals(1, banner.getChildCount());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(RelativeLayout.LayoutParams.MATCH_PARENT, params.width);
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);

        ads.endAds();
        shadowOf(Looper.getMainLooper()).idle();
        // The old AdView is emptied as well as taken out of the layout.
        assertEquals(0, banner.getChildCount());
        assertEquals(1, layout.getChildCount());

        ads.beginAds();
        shadowOf(Looper.getMainLooper()).idle();
        AdView fresh = (AdView) layout.getChildAt(layout.getChildCount() - 1);
        assertNotSame(banner, fresh);
        assertEquals(2, layout.getChildCount());
        assertEquals(1, fresh.getChildCount());
    }
}
