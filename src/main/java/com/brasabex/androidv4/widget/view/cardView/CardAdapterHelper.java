/*
 * Sizes the cards of a horizontal card gallery: every card is as wide as the list less room on
 * both sides to show the neighbours, and the first and last cards get an extra margin so they can
 * be scrolled to the centre.
 */
package com.brasabex.androidv4.widget.view.cardView;

import android.view.View;
import android.view.ViewGroup;

public class CardAdapterHelper {
    private static final int PAGE_PADDING_DP = 15;
    private static final int SHOW_LEFT_CARD_DP = 15;

    private static int dp(View view, int dp) {
        return (int) (dp * view.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void onCreateViewHolder(ViewGroup parent, View itemView) {
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        lp.width = parent.getWidth() - dp(parent, 2 * (PAGE_PADDING_DP + SHOW_LEFT_CARD_DP));
        itemView.setLayoutParams(lp);
    }

    public void onBindViewHolder(View itemView, int position, int itemCount) {
        int padding = dp(itemView, PAGE_PADDING_DP);
        int edge = dp(itemView, PAGE_PADDING_DP + SHOW_LEFT_CARD_DP);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        lp.setMargins(position == 0 ? edge : padding / 2, 0, position == itemCount - 1 ? edge : padding / 2, 0);
        itemView.setLayoutParams(lp);
    }
}
