// Stand-in for list-visibility-utils (not served here): the members this app calls.
package com.volokh.danylo.visibility_utils.calculator;

import android.view.View;

import com.volokh.danylo.visibility_utils.items.ListItem;

public class DefaultSingleItemCalculatorCallback implements SingleListViewItemActiveCalculator.Callback<ListItem> {
    @Override
    public void activateNewCurrentItem(ListItem item, View view, int position) {
        item.setActive(view, position);
    }

    @Override
    public void deactivateCurrentItem(ListItem item, View view, int position) {
        item.deactivate(view, position);
    }
}
