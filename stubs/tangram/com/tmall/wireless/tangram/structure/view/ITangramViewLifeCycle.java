// Stand-in for Tangram (com.alibaba.android:tangram, not usable here): the members this app calls.
package com.tmall.wireless.tangram.structure.view;

import com.tmall.wireless.tangram.structure.BaseCell;

public interface ITangramViewLifeCycle {
    void cellInited(BaseCell<?> cell);

    void postBindView(BaseCell<?> cell);

    void postUnBindView(BaseCell<?> cell);
}
