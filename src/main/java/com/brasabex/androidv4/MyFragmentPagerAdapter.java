package com.brasabex.androidv4;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    List<? extends Fragment> list;

    public MyFragmentPagerAdapter(FragmentManager fm, List<? extends Fragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Fragment getItem(int i) {
        return list.get(i);
    }
}
