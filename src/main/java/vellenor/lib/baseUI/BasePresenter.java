/*
 * mView stays null until setView, which initPresenter calls after creating the presenter.
 */
package vellenor.lib.baseUI;

/**
 * Presenter 的基类，持有它所服务的View
 */
public abstract class BasePresenter<V> {
    protected V mView;

    public void setView(V view) {
        mView = view;
    }
}
