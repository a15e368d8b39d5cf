/*
 * Swipe-back activity base that adds nothing to MyAbsBaseActivity.
 */
package com.brasabex.androidv4.common.base;

public abstract class MyAbsSwipeBackActivity extends MyAbsBaseActivity {
}
