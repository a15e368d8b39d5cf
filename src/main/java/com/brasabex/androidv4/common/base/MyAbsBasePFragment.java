/*
 * Creates the fragment's presenter by reflection from the first type argument of its direct
 * generic superclass, links the presenter back to the fragment as its view, and routes the base
 * retry to reyTry.
 */
package com.brasabex.androidv4.common.base;

import com.brasabex.androidv4.util.InstanceUtil;

import java.lang.reflect.ParameterizedType;

import vellenor.lib.baseUI.BasePresenter;
import vellenor.lib.baseUI.BaseView;

/**
 * 带 Presenter 的 Fragment 基类：initPresenter 按直接父类的第一个泛型参数创建 Presenter（需实现 BaseView）；
 * 网络错误页的重试走 reyTry
 */
public abstract class MyAbsBasePFragment<P extends BasePresenter> extends MyAbsBaseFragment {
    protected P mPresenter;

    @Override
    protected void initPresenter() {
        // If the fragment is not a BaseView or its direct superclass has no type arguments, no
        // presenter is made and mPresenter stays null.
        if (this instanceof BaseView && getClass().getGenericSuperclass() instanceof ParameterizedType && ((ParameterizedType) getClass()
                .getGenericSuperclass()).getActualTypeArguments().length > 0) {
            mPresenter = getPInstance((Class) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
            mPresenter.setView(this);
        }
    }

    protected P getPInstance(Class clazz) {
        return (P) InstanceUtil.getInstance(clazz);
    }

    @Override
    protected void retry() {
        reyTry();
    }

    /**
     * try刷新数据
     */
    protected void reyTry() {
    }
}
