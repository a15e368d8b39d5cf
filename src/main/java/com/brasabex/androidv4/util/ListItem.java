/*
 * Defines how a list item is activated, deactivated and reports how much of its view is visible.
 */
package com.brasabex.androidv4.util;

import android.view.View;

public interface ListItem {

    void setActive(View newActiveView, int newActiveViewPosition);

    int getVisibilityPercents(View currentView);

    void deactivate(View currentView, int position);
}
