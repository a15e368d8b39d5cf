// Stand-in for guideview (not served here): the members this app calls.
package com.binioter.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuideBuilder {
    View mTargetView;
    int mAlpha = 255;
    int mCorner;
    final List<Component> mComponents = new ArrayList<>();

    public GuideBuilder setTargetView(View targetView) {
        mTargetView = targetView;
        return this;
    }

    public GuideBuilder setAlpha(int alpha) {
        mAlpha = alpha;
        return this;
    }

    public GuideBuilder setHighTargetCorner(int corner) {
        mCorner = corner;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        mComponents.add(component);
        return this;
    }

    public Guide createGuide() {
        return new Guide(this);
    }
}
