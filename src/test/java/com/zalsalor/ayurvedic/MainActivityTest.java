/*
 * Robolectric tests of MainActivity's launch logic, driven through the "Baba" SharedPreferences.
 * The keys UseCount, verCode, rated, ShowRateAfterTime and ShowShareFBAfterTime are seeded before
 * a launch and read back after it. prefs returns that same file each time, launch runs the full
 * create-start-resume cycle, and row joins a list row's number and heading views into the text the
 * list shows. Other test classes reuse launch and row. Robolectric gives each test a fresh
 * application, so values seeded in one test do not reach the next.
 */
package com.zalsalor.ayurvedic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Baba", Context.MODE_PRIVATE);
    }

    static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static String row(ListView list, int position) {
        View v = list.getAdapter().getView(position, null, list);
        // The + "" turns the first CharSequence into a String, so the heading is appended as text.
        return ((TextView) v.findViewById(R.id.list_item_number)).getText() + ""
                + ((TextView) v.findViewById(R.id.list_item_heading)).getText();
    }

    @Test
    public void launchListsEveryRemedyAndCountsTheUse() {
        MainActivity a = launch();
        ListView list = a.findViewById(R.id.listView);
        assertEquals(6, list.getAdapter().getCount());
        assertEquals("1. अदरक और शहद से खांसी का इलाज", row(list, 0));
        assertEquals("6. नींबू पानी से अच्छा पाचन", row(list, 5));
        // A first launch on empty preferences counts one use and stores the current version code,
        // 1. It shows no splash and no prompt.
        assertEquals(1, prefs().getInt("UseCount", 0));
        assertEquals(1, prefs().getInt("verCode", 0));
        assertNull(ShadowDialog.getLatestDialog());
        // A non-null request shows that loadAd was called on the banner, since AdView keeps the
        // last request it was given.
        assertNotNull(((AdView) a.findViewById(R.id.adView)).request);
    }

    @Test
    public void upgradeShowsSplashOnceThenTheList() {
        // A stored verCode of 0 is below the current code 1, so this launch counts as an upgrade.
        prefs().edit().putInt("UseCount", 3).putInt("verCode", 0).commit();
        // Only create runs. MainActivity is expected to save verCode 1, start SplashScreen and
        // finish itself within onCreate.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).create().get();
        assertTrue(a.isFinishing());
        assertEquals(1, prefs().getInt("verCode", 0));
        Intent splash = shadowOf(a).getNextStartedActivity();
        assertEquals(SplashScreen.class.getName(), splash.getComponent().getClassName());

        SplashScreen s = Robolectric.buildActivity(SplashScreen.class, splash).setup().get();
        // Advances the main looper by three seconds, past SplashScreen's 2000 ms delay, so the
        // posted runnable runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(s.isFinishing());
        Intent main = shadowOf(s).getNextStartedActivity();
        // verCode is now current, so this second MainActivity is expected to list all six remedies
        // instead of showing the splash again.
        MainActivity again = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertEquals(6, ((ListView) again.findViewById(R.id.listView)).getAdapter().getCount());
    }

    @Test
    public void searchNarrowsTheListAndClearingListsAll() {
        MainActivity a = launch();
        SearchView search = a.findViewById(R.id.search);
        ListView list = a.findViewById(R.id.listView);
        // With submit false, setQuery only fires the text listener. This word is expected to match
        // three remedies, the first being remedy 2.
        search.setQuery("गुनगुने", false);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("2. जुकाम में हल्दी वाला दूध", row(list, 0));
        search.setQuery("नीम", false);
        assertEquals(1, list.getAdapter().getCount());
        // A query containing an apostrophe is expected to give an empty list rather than fail.
        search.setQuery("it's", false);
        assertEquals(0, list.getAdapter().getCount());
        search.setQuery("", false);
        assertEquals(6, list.getAdapter().getCount());
    }

    @Test
    public void menuOpensCategoriesNewsAndCloses() {
        MainActivity a = launch();
        // clickMenuItem calls onOptionsItemSelected as a real tap would.
        shadowOf(a).clickMenuItem(R.id.list);
        assertEquals(TypeActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        shadowOf(a).clickMenuItem(R.id.news);
        Intent news = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, news.getAction());
        assertEquals("market://details?id=com.example.news.hindi", news.getDataString());
        assertFalse(a.isFinishing());
        // The close item is expected to finish MainActivity.
        shadowOf(a).clickMenuItem(R.id.close);
        assertTrue(a.isFinishing());
    }

    @Test
    public void ratePromptYesRatesAndNoPostponesADay() {
        // UseCount 7 with a current verCode and no rating is expected to show RateDialogue on
        // launch.
        prefs().edit().putInt("UseCount", 7).putInt("verCode", 1).commit();
        MainActivity a = launch();
        RateDialogue rate = (RateDialogue) ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        rate.findViewById(R.id.no).performClick();
        assertFalse(rate.isShowing());
        // No is expected to postpone the prompt by a day. Stored time minus now must lie between
        // 23 and 24 hours, for example 86,399,990 ms read 10 ms after the click.
        long later = prefs().getLong("ShowRateAfterTime", 0) - System.currentTimeMillis();
        assertTrue(later > 23 * 3600 * 1000L && later <= 24 * 3600 * 1000L);

        // Resetting the time to 0 lets the next launch show the prompt again.
        prefs().edit().putLong("ShowRateAfterTime", 0).commit();
        a = launch();
        // Yes is expected to set rated and to open this app's store page.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertTrue(prefs().getBoolean("rated", false));
        assertEquals("market://details?id=com.zalsalor.ayurvedic",
                shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void sharePromptOnceRatedSharesTheStoreLinkAndPostpones() {
        // With rated set, UseCount 11 is expected to show tellFriends instead of RateDialogue.
        prefs().edit().putInt("UseCount", 11).putInt("verCode", 1).putBoolean("rated", true).commit();
        MainActivity a = launch();
        tellFriends share = (tellFriends) ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        share.findViewById(R.id.yes).performClick();
        assertFalse(share.isShowing());
        Intent sent = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("market://details?id=com.zalsalor.ayurvedic", sent.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(prefs().getLong("ShowShareFBAfterTime", 0) > System.currentTimeMillis());
    }
}
