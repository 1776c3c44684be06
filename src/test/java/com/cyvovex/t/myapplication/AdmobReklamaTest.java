/*
 * Robolectric checks of the ad behaviour of AdmobReklama, which MainActivity extends: a banner
 * joins mainLayout only after it loads, and a run counter is kept under "otschet" in the
 * "Admob_Reklama" preferences. They also cover the full-screen ad on the eleventh run and a banner
 * that follows pause, resume and destroy. Ad loads report 100 ms later on the main looper, so
 * waitForAds idles it for a second to let them land.
 */
package com.cyvovex.t.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdmobReklamaTest {

    static SharedPreferences counter() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Admob_Reklama", Context.MODE_PRIVATE);
    }

    static void waitForAds() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static int banners(Activity activity) {
        ViewGroup layout = activity.findViewById(R.id.mainLayout);
        int n = 0;
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof AdView) n++;
        }
        return n;
    }

    @Test
    public void bannerIsAddedOnceItHasLoadedAndNeverTwice() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals(0, banners(activity));
        waitForAds();
        assertEquals(1, banners(activity));
        // One launch already leaves the counter at 2; each further run_reklama(true) adds one,
        // while false leaves it unchanged.
        assertEquals(2, counter().getInt("otschet", 0));

        activity.run_reklama(true);
        waitForAds();
        // The second load must not add a second banner.
        assertEquals(1, banners(activity));
        assertEquals(3, counter().getInt("otschet", 0));

        activity.run_reklama(false);
        assertEquals(3, counter().getInt("otschet", 0));
    }

    @Test
    public void theEleventhRunShowsAFullScreenAdAndStartsCountingAgain() {
        counter().edit().putInt("otschet", 10).commit();
        Robolectric.setupActivity(Izbrannoe.class);
        waitForAds();
        assertEquals(null, ShadowDialog.getLatestDialog());
        // From 10, the first launch reaches 11 with no full-screen ad; the next launch shows one
        // and restarts the count at 1.
        assertEquals(11, counter().getInt("otschet", 0));

        Robolectric.setupActivity(Izbrannoe.class);
        waitForAds();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, counter().getInt("otschet", 0));
    }

    @Test
    public void bannerFollowsTheActivityLifecycle() {
        ActivityController<MainActivity> paused = Robolectric.buildActivity(MainActivity.class).setup().pause();
        waitForAds();
        // While paused, the banner's load is held back, and resume delivers it at once without
        // further idling.
        assertEquals(0, banners(paused.get()));
        paused.resume();
        assertEquals(1, banners(paused.get()));

        // Destroyed before its banner has loaded, as when the activity finishes while it is created.
        ActivityController<MainActivity> destroyed = Robolectric.buildActivity(MainActivity.class).create().destroy();
        waitForAds();
        // A load that arrives after destroy is dropped, so no banner appears.
        assertEquals(0, banners(destroyed.get()));
    }
}
