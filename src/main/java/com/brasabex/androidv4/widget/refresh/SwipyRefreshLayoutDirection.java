/*
 * Which pulls a SwipyRefreshLayout answers: down from the top (refresh), up at the bottom (load
 * more), or both.
 */
package com.brasabex.androidv4.widget.refresh;

public enum SwipyRefreshLayoutDirection {
    TOP, BOTTOM, BOTH
}
