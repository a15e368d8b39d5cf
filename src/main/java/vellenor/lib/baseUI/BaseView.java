package vellenor.lib.baseUI;

/**
 * 所有Contract.View的父接口
 */
public interface BaseView {
}
