/*
 * Checks the favourites screen: titles starred from Opisanie are listed, and a tap reopens
 * Opisanie with the title's index in the full list. The list also refreshes when the screen comes
 * back to the front, and Home finishes it.
 */
package com.cyvovex.t.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class IzbrannoeTest {

    static void star(String title, int pos) {
        Opisanie opisanie = OpisanieTest.open(title, pos);
        // Menu item 1 is the star, which toggles the title's stored favourite state.
        opisanie.onOptionsItemSelected(OpisanieTest.menu(opisanie).getItem(1));
    }

    @Test
    public void listsTheFavouritesAndOpensThemByTheirFullIndex() {
        star("Блины", 0);
        star("Оливье", 2);
        Opisanie opisanie = OpisanieTest.open("Оливье", 2);
        opisanie.onOptionsItemSelected(OpisanieTest.menu(opisanie).findItem(R.id.izbr));
        Intent opened = shadowOf(opisanie).getNextStartedActivity();
        // Built from the intent that Opisanie's izbr menu item started, as the app itself would
        // open it.
        ActivityController<Izbrannoe> controller = Robolectric.buildActivity(Izbrannoe.class, opened).setup();
        Izbrannoe izbrannoe = controller.get();
        assertEquals("Избранное", izbrannoe.getSupportActionBar().getTitle());

        ListView list = izbrannoe.findViewById(R.id.listView);
        assertEquals(2, list.getCount());
        shadowOf(list).performItemClick(1);
        Intent intent = shadowOf(izbrannoe).getNextStartedActivity();
        assertEquals(Opisanie.class.getName(), intent.getComponent().getClassName());
        assertEquals("Оливье", intent.getStringExtra("paramName1"));
        // Row 1 of the favourites is Оливье, yet pos is 2, its index among all titles.
        assertEquals(2, intent.getIntExtra("pos", -1));

        // Unstarred meanwhile: gone when the user comes back.
        star("Блины", 0);
        // After a full stop and restart cycle, the list reflects the unstarred title.
        controller.pause().stop().restart().start().resume();
        assertEquals(1, list.getCount());
        assertEquals("Оливье", list.getItemAtPosition(0));

        izbrannoe.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(izbrannoe.isFinishing());
    }
}
