package com.brasabex.androidv4.ui.trends.activity;

import android.os.Bundle;

import com.brasabex.androidv4.ui.infor.activity.PlayVideoActivity;

/** Plays a trend's video; the router sets url (TRENDS_VEDIO_URL) when the activity is created. */
public class TrendsVedioActivity extends PlayVideoActivity {
    public String url;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        getIntent().putExtra("video_url", url);
        super.initViewsAndEvents(savedInstanceState);
    }
}
