/*
 * Presenter wiring for activities: mPresenter stays null unless initPresenter finds a usable type
 * argument.
 */
package vellenor.lib.baseUI;

import java.lang.reflect.ParameterizedType;

/**
 * 带Presenter的Activity基类：initPresenter 按直接父类的第一个泛型参数创建Presenter，并把自己设为它的View
 */
public abstract class AbsBasePActivity<P extends BasePresenter> extends AbsBaseActivity {
    protected P mPresenter;

    @Override
    protected void initPresenter() {
        // Only direct subclasses qualify: a class extending a concrete subclass sees an
        // unparameterized superclass. An activity not implementing BaseView gets no presenter.
        if (this instanceof BaseView && getClass().getGenericSuperclass() instanceof ParameterizedType && ((ParameterizedType) getClass()
                .getGenericSuperclass()).getActualTypeArguments().length > 0) {
            mPresenter = getPInstance((Class) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
            mPresenter.setView(this);
        }
    }

    protected abstract P getPInstance(Class clazz);
}
