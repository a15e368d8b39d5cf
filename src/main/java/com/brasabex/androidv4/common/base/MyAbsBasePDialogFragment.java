/*
 * Dialog fragment base that fills mPresenter in initPresenter, which
 * MyAbsBaseDialogFragment.onCreate calls. Reflection reads the first type argument of the direct
 * superclass, instantiates it with InstanceUtil and sets this fragment as its view. This only
 * happens when the fragment implements BaseView; otherwise mPresenter remains null.
 */
package com.brasabex.androidv4.common.base;

import com.brasabex.androidv4.util.InstanceUtil;

import java.lang.reflect.ParameterizedType;

import vellenor.lib.baseUI.BasePresenter;
import vellenor.lib.baseUI.BaseView;

public abstract class MyAbsBasePDialogFragment<P extends BasePresenter> extends MyAbsBaseDialogFragment {
    protected P mPresenter;

    @Override
    protected void initPresenter() {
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
