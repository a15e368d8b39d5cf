// Stand-in for skin-support (not served here): the members this app calls.
package skin.support.widget;

public interface SkinCompatSupportable {
    void applySkin();
}
