/*
 * Presenter-typed swipe-back activity base that adds nothing to MyAbsBasePActivity.
 */
package com.brasabex.androidv4.common.base;

import vellenor.lib.baseUI.BasePresenter;

public abstract class MyAbsSwipePBackActivity<P extends BasePresenter> extends MyAbsBasePActivity<P> {
}
