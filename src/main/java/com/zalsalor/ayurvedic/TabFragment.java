/*
 * Fragment whose only work is to inflate tab_fragment, passing false so the inflater leaves
 * attaching the view to the fragment manager.
 */
package com.zalsalor.ayurvedic;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One page of PagerAdapter.
 */
public class TabFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tab_fragment, container, false);
    }
}
