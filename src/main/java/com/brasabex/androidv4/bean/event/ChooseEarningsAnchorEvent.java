/*
 * Carries a chosen StoreSearchResult.StoreBean and the int chooseEarningsAnchor, both public
 * fields set by the constructor.
 */
package com.brasabex.androidv4.bean.event;

import com.brasabex.androidv4.bean.StoreSearchResult;

public class ChooseEarningsAnchorEvent {
    public StoreSearchResult.StoreBean storeBean;
    public int chooseEarningsAnchor;

    public ChooseEarningsAnchorEvent(StoreSearchResult.StoreBean storeBean, int chooseEarningsAnchor) {
        this.storeBean = storeBean;
        this.chooseEarningsAnchor = chooseEarningsAnchor;
    }
}
