/*
 * Supplies a view pager with fragments, and optional tab titles, by position. Both lists are
 * stored by reference as passed, so changing them from outside changes what the pager sees.
 */
package com.brasabex.androidv4;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    List<? extends Fragment> list;
    List<String> titles;

    public MyFragmentPagerAdapter(FragmentManager fm, List<? extends Fragment> list) {
        super(fm);
        this.list = list;
    }

    public MyFragmentPagerAdapter(FragmentManager fm, List<? extends Fragment> list, List<String> titles) {
        this(fm, list);
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return list != null ? list.size() : 0;
    }

    @Override
    public Fragment getItem(int i) {
        return list.get(i);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Returns null when no titles were given. Otherwise titles needs an entry for every
        // fragment position, or get throws.
        return titles != null ? titles.get(position) : null;
    }
}
