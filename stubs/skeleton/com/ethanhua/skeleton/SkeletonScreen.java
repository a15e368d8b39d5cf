// Stand-in for Skeleton (not served here): the members this app calls.
package com.ethanhua.skeleton;

public interface SkeletonScreen {
    void show();

    void hide();
}
