/*
 * Robolectric tests for the Description screen as reached from MainActivity's list. open follows
 * the real path: it launches MainActivity, clicks a row, and builds Description from the intent
 * MainActivity started, so the extras under test are the ones the list sets. heading reads the
 * title view, and swipe fakes a horizontal swipe as a down and up pair. The tests expect the
 * buttons and swipes to step one remedy at a time through the six and to hide each button at its
 * end.
 */
package com.zalsalor.ayurvedic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DescriptionTest {

    /** Taps the row at this position of MainActivity's list and opens the Description it asks for. */
    static Description open(int position) {
        MainActivity a = MainActivityTest.launch();
        ListView list = a.findViewById(R.id.listView);
        // A row view is built straight from the adapter because performItemClick needs a view to
        // hand to the item listener.
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
        Intent intent = shadowOf(a).getNextStartedActivity();
        // setup runs create, start and resume, so the views are filled before the test reads them.
        return Robolectric.buildActivity(Description.class, intent).setup().get();
    }

    static String heading(Description d) {
        return ((TextView) d.findViewById(R.id.text_heading)).getText().toString();
    }

    static void swipe(Description d, float from, float to) {
        // Both events use y 200 and are 10 ms apart, so only x varies: from 100 to 300 moves right
        // and from 300 to 100 moves left.
        d.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from, 200, 0));
        d.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, to, 200, 0));
    }

    @Test
    public void tappedRowShowsItsHeadingAndDetail() {
        Description d = open(1);
        assertEquals("2. जुकाम में हल्दी वाला दूध", heading(d));
        assertEquals("सर्दी के दिनों में रात को सोने से पहले एक गिलास गुनगुने दूध में आधा चम्मच हल्दी मिलाकर पिएं।",
                ((TextView) d.findViewById(R.id.textdescription)).getText().toString());
    }

    @Test
    public void buttonsStepByIdAndHideAtTheEnds() {
        Description d = open(1);
        // Back from position 1 is expected to reach the first remedy and to hide the back button
        // there.
        d.btn_back.performClick();
        assertEquals("1. अदरक और शहद से खांसी का इलाज", heading(d));
        assertEquals(View.GONE, d.btn_back.getVisibility());
        d = open(4);
        assertEquals(View.VISIBLE, d.btn_frwd.getVisibility());
        d.btn_frwd.performClick();
        assertEquals("6. नींबू पानी से अच्छा पाचन", heading(d));
        assertEquals(View.GONE, d.btn_frwd.getVisibility());
        assertEquals(View.VISIBLE, d.btn_back.getVisibility());
    }

    @Test
    public void swipesStepButNotPastEitherEndNorWhenShort() {
        Description d = open(0);
        // A right swipe on the first remedy must not step below it.
        swipe(d, 100, 300);
        assertEquals("1. अदरक और शहद से खांसी का इलाज", heading(d));
        swipe(d, 300, 100);
        assertEquals("2. जुकाम में हल्दी वाला दूध", heading(d));
        assertEquals(View.VISIBLE, d.btn_back.getVisibility());
        // A 50 px move from 300 to 250 is expected to be too short to count, unlike the 200 px
        // swipes.
        swipe(d, 300, 250);
        assertEquals("2. जुकाम में हल्दी वाला दूध", heading(d));
        swipe(d, 100, 300);
        assertEquals("1. अदरक और शहद से खांसी का इलाज", heading(d));
        assertEquals(View.GONE, d.btn_back.getVisibility());

        // Position 5 is the last of six remedies, so a left swipe must leave the heading
        // unchanged.
        d = open(5);
        swipe(d, 300, 100);
        assertEquals("6. नींबू पानी से अच्छा पाचन", heading(d));
    }
}
