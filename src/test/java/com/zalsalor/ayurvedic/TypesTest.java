/*
 * Robolectric tests of the category path. TypeActivity's six buttons each start TypeKeysList with
 * an int "Type" extra of 1 to 6, its grid cells open TypeList, and TypeList's rows open
 * Description. keys reaches a keyword list as a user does, from MainActivity's menu, building each
 * activity from the intent the previous one started. The last test calls PagerAdapter directly.
 */
package com.zalsalor.ayurvedic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TypesTest {
    /**
     * Indexed by type minus one, so BUTTONS[0] is type 1 and BUTTONS[5] is type 6.
     */
    static final int[] BUTTONS = {R.id.ib1, R.id.ib2, R.id.ib3, R.id.ib4, R.id.ib5, R.id.ib6};

    /** Opens categories from MainActivity's menu and taps the button of this type. */
    static TypeKeysList keys(int type) {
        MainActivity m = MainActivityTest.launch();
        shadowOf(m).clickMenuItem(R.id.list);
        TypeActivity a = Robolectric.buildActivity(TypeActivity.class, shadowOf(m).getNextStartedActivity()).setup().get();
        // A type outside 1 to 6 throws ArrayIndexOutOfBoundsException here.
        a.findViewById(BUTTONS[type - 1]).performClick();
        return Robolectric.buildActivity(TypeKeysList.class, shadowOf(a).getNextStartedActivity()).setup().get();
    }

    static View cell(GridView grid, int position) {
        return grid.getAdapter().getView(position, null, grid);
    }

    @Test
    public void categoryButtonsOpenKeywordListsOfTypesOneToSix() {
        // Built without an intent, so this test does not depend on the menu path.
        TypeActivity a = Robolectric.buildActivity(TypeActivity.class).setup().get();
        for (int type = 1; type <= 6; type++) {
            a.findViewById(BUTTONS[type - 1]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only the intent from its own click.
            Intent i = shadowOf(a).getNextStartedActivity();
            assertEquals(TypeKeysList.class.getName(), i.getComponent().getClassName());
            assertEquals(type, i.getIntExtra("Type", 0));
        }
    }

    @Test
    public void gridShowsOneCellPerGroupOrderedByKeys() {
        TypeKeysList k = keys(2);
        GridView grid = k.findViewById(R.id.gridView);
        // Type 2 is expected to give two cells ordered by keyword text, and type 6 is expected to
        // give thirteen.
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("खांसी", ((TextView) cell(grid, 0).findViewById(R.id.text)).getText().toString());
        assertEquals("खुजली", ((TextView) cell(grid, 1).findViewById(R.id.text)).getText().toString());
        // The title is expected to end with type 2's category name.
        assertTrue(k.getTitle().toString().endsWith("-समस्या व रोग"));
        assertEquals(13, ((GridView) keys(6).findViewById(R.id.gridView)).getAdapter().getCount());
    }

    @Test
    public void cellListsRemediesOfAnyKeywordOfItsGroup() {
        TypeKeysList k = keys(2);
        // performClick is called on the cell view, not the grid, so the test expects the adapter
        // to set the click handler on each cell.
        cell((GridView) k.findViewById(R.id.gridView), 0).performClick();
        TypeList t = Robolectric.buildActivity(TypeList.class, shadowOf(k).getNextStartedActivity()).setup().get();
        ListView list = t.findViewById(R.id.listView);
        // The first group of type 2 is expected to match remedies 1 and 2 and nothing else.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("1. अदरक और शहद से खांसी का इलाज", MainActivityTest.row(list, 0));
        assertEquals("2. जुकाम में हल्दी वाला दूध", MainActivityTest.row(list, 1));

        View row = list.getAdapter().getView(1, null, list);
        // Clicking row 1 is expected to open remedy 2, which shows that TypeList passes the right
        // remedy to Description.
        list.performItemClick(row, 1, list.getAdapter().getItemId(1));
        Description d = Robolectric.buildActivity(Description.class, shadowOf(t).getNextStartedActivity()).setup().get();
        assertEquals("2. जुकाम में हल्दी वाला दूध", DescriptionTest.heading(d));

        // Every screen on the way loads its banner through the ad stand-in.
        for (Activity screen : new Activity[] {k, t, d}) {
            assertNotNull(((AdView) screen.findViewById(R.id.adView)).request);
        }
    }

    @Test
    public void pagerGivesATabFragmentForTheFirstThreePositions() {
        TypeActivity a = Robolectric.buildActivity(TypeActivity.class).setup().get();
        // Three is the tab count passed to PagerAdapter, and getCount is expected to return it.
        PagerAdapter p = new PagerAdapter(a.getSupportFragmentManager(), 3);
        assertEquals(3, p.getCount());
        for (int i = 0; i < 3; i++) {
            assertTrue(p.getItem(i) instanceof TabFragment);
        }
        // A position past the three tabs is expected to give null rather than throw.
        assertNull(p.getItem(3));
    }
}
