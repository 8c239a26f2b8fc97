/*
 * Launches MainActivity through MainActivityTest.launch, then prints its title and every row's
 * number and heading to standard output. It asserts nothing, so it passes whenever the launch
 * succeeds.
 */
package com.zalsalor.ayurvedic;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its users do, from its launcher activity MainActivity, under Robolectric, and
 * prints what the first screen shows. Run it with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        MainActivity a = MainActivityTest.launch();
        System.out.println(a.getTitle());
        ListView list = a.findViewById(R.id.listView);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            System.out.println(MainActivityTest.row(list, i));
        }
    }
}
