/*
 * Checks the detail screen that MainActivity and Izbrannoe start. open builds it from the same
 * "paramName1" and "pos" extras, menu gives its options menu, and stored reads a title's entry in
 * the "Izbrannoe" preferences. One test walks the layout and the Home item; the other toggles the
 * star across two screens sharing those preferences.
 */
package com.cyvovex.t.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class OpisanieTest {

    static Opisanie open(String title, int pos) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Opisanie.class);
        intent.putExtra("paramName1", title);
        intent.putExtra("pos", pos);
        // setup runs create, start and resume, so the screen is fully built when it is returned.
        return Robolectric.buildActivity(Opisanie.class, intent).setup().get();
    }

    /** Opisanie's options menu, built as the action bar would build it. */
    static RoboMenu menu(Opisanie activity) {
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        return menu;
    }

    static String stored(String title) {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Izbrannoe", Context.MODE_PRIVATE).getString(title, null);
    }

    @Test
    public void showsTheItemsContent() throws InterruptedException {
        Opisanie activity = open("Оливье", 2);
        assertEquals("Оливье", activity.getSupportActionBar().getTitle());
        LinearLayout lin = activity.findViewById(R.id.lin);
        // Children of lin, by index: 1 is the icon, 2 the description, 3 and 5 headings, 4 the
        // ingredients and 6 a WebView with the recipe page for pos 2.
        assertEquals("Праздничный салат из варёных овощей.\n", ((TextView) lin.getChildAt(2)).getText().toString());
        assertEquals("Ингредиенты", ((TextView) lin.getChildAt(3)).getText().toString());
        assertTrue(((TextView) lin.getChildAt(4)).getText().toString().startsWith("Картофель — 3 шт."));
        assertEquals("Приготовление", ((TextView) lin.getChildAt(5)).getText().toString());
        assertEquals("file:///android_asset/html/ht2.html", shadowOf((WebView) lin.getChildAt(6)).getLastLoadedUrl());

        ImageView icon = (ImageView) lin.getChildAt(1);
        // The icon comes from Picasso, which loads off the main thread and posts the result back.
        // So the loop alternates idling the looper with a short real sleep, up to 50 rounds, until
        // a drawable appears.
        for (int i = 0; i < 50 && icon.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(icon.getDrawable() instanceof BitmapDrawable);

        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void starTurnsTheFavouriteOnAndOff() {
        Opisanie activity = open("Борщ", 1);
        MenuItem star = menu(activity).getItem(1);
        assertEquals(android.R.drawable.btn_star_big_off, shadowOf(star.getIcon()).getCreatedFromResId());
        activity.onOptionsItemSelected(star);
        // A starred title is stored as "1"; turning it off stores "нету" instead of removing the
        // key.
        assertEquals("1", stored("Борщ"));
        assertEquals(android.R.drawable.btn_star_big_on, shadowOf(star.getIcon()).getCreatedFromResId());

        // A screen opened afterwards shows the stored state, and its star turns it off again.
        Opisanie again = open("Борщ", 1);
        star = menu(again).getItem(1);
        assertEquals(android.R.drawable.btn_star_big_on, shadowOf(star.getIcon()).getCreatedFromResId());
        again.onOptionsItemSelected(star);
        assertEquals("нету", stored("Борщ"));
        assertEquals(android.R.drawable.btn_star_big_off, shadowOf(star.getIcon()).getCreatedFromResId());
        // The first screen, not touched again, now reads off as well, so the state lives in the
        // preferences.
        assertFalse(activity.loadIz());
    }
}
