/*
 * Handles a tap on a live-room banner by reading the tapped entry's URL from the fragment's list,
 * doing nothing when that URL is null or empty, adding the stored access token when the URL
 * targets the app's own server, and opening ContributionRankActivity with the URL, the banner
 * title and a type of 1.
 */
package com.brasabex.androidv4.ui.liveroom.fragment;

import android.content.Intent;

import com.brasabex.androidv4.ui.infor.activity.ContributionRankActivity;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.Util;
import com.youth.banner.listener.OnBannerListener;

class BannerClickListener implements OnBannerListener {
    final PublishInfoFragment fragment;

    BannerClickListener(final PublishInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void OnBannerClick(int position) {
        // The banner position is used directly as an index into the fragment's list, so the banner
        // and the list must hold the same entries in the same order.
        if (Util.isNullOrEmpty(fragment.liveAcitionBeanList.get(position).getBanner_url())) {
            return;
        }
        StringBuffer bannerUrl = new StringBuffer(fragment.liveAcitionBeanList.get(position).getBanner_url());

        // The token is added only for the app's own server; a link to any other host opens without it.
        if (Util.isOwnServerUrl(bannerUrl.toString())) {
            // Picks the separator so the token joins any existing query. For example, ".../rank"
            // becomes ".../rank?access_token=…", while ".../rank?id=3" becomes
            // ".../rank?id=3&access_token=…".
            if (bannerUrl.indexOf("?") == -1) {
                bannerUrl.append("?access_token=" + SpUtil.getStringValue("ACCESS_TOKEN", ""));
            } else {
                bannerUrl.append("&access_token=" + SpUtil.getStringValue("ACCESS_TOKEN", ""));
            }
        }

        Intent intent = new Intent(fragment.getContext(), ContributionRankActivity.class);
        intent.putExtra("url", bannerUrl.toString());
        intent.putExtra("title", fragment.liveAcitionBeanList.get(position).getBanner_title());
        intent.putExtra("type", 1);
        fragment.getContext().startActivity(intent);
    }
}
