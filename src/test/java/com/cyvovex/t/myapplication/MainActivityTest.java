/*
 * Checks the launcher screen: the resource list has three titles, and a tap opens Opisanie with
 * that title and index. Back asks first; the positive button only closes the dialog, and the
 * negative one finishes the activity.
 */
package com.cyvovex.t.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void listsEveryTitleAndATapOpensItsDetail() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ListView list = activity.findViewById(R.id.listView);
        assertEquals(3, list.getCount());
        assertEquals("Оливье", list.getItemAtPosition(2));

        // Row 1 is Борщ, so the intent must carry it with pos 1.
        shadowOf(list).performItemClick(1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Opisanie.class.getName(), intent.getComponent().getClassName());
        assertEquals("Борщ", intent.getStringExtra("paramName1"));
        assertEquals(1, intent.getIntExtra("pos", -1));
    }

    @Test
    public void backAsksBeforeClosingTheApp() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("ВЫХОД", shadowOf(dialog).getTitle());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button's click is handled through the main looper, so the looper is idled before the
        // dialog is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // The managed dialog object is shown again for the second Back, so its buttons are reached
        // without looking it up again.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
