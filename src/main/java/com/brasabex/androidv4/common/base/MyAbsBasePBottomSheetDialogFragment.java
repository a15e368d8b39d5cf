/*
 * Bottom sheet dialog fragment base that creates its presenter by reflection in initPresenter.
 * When the fragment implements BaseView, the first type argument of its direct superclass is
 * instantiated through InstanceUtil and given this fragment as its view; otherwise mPresenter
 * stays null.
 */
package com.brasabex.androidv4.common.base;

import com.brasabex.androidv4.util.InstanceUtil;

import java.lang.reflect.ParameterizedType;

import vellenor.lib.baseUI.BasePresenter;
import vellenor.lib.baseUI.BaseView;

public abstract class MyAbsBasePBottomSheetDialogFragment<P extends BasePresenter> extends MyAbsBaseBottomSheetDialogFragment {
    protected P mPresenter;

    @Override
    protected void initPresenter() {
        // getGenericSuperclass sees only the direct superclass, so a deeper subclass that declares
        // no type arguments gets no presenter.
        if (this instanceof BaseView && getClass().getGenericSuperclass() instanceof ParameterizedType && ((ParameterizedType) getClass()
                .getGenericSuperclass()).getActualTypeArguments().length > 0) {
            mPresenter = getPInstance((Class) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
            mPresenter.setView(this);
        }
    }

    protected P getPInstance(Class clazz) {
        return (P) InstanceUtil.getInstance(clazz);
    }
}
