// Stand-in for Matisse (fork; not served here): the members this app calls, with a small MediaStore image picker.
package com.zhihu.matisse;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.ui.MatisseActivity;

import java.util.Set;

/** Writes the choices into SelectionSpec; counting, original-size, filter and crop options are accepted and not applied. */
public final class SelectionCreator {
    private final Matisse matisse;
    private final SelectionSpec spec = SelectionSpec.getInstance();

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        spec.reset();
        spec.mimeTypeSet = mimeTypes;
    }

    public SelectionCreator theme(int themeId) {
        spec.themeId = themeId;
        return this;
    }

    /**
     * Ignored in this stub; in Matisse this sets whether the grid shows only one media type.
     */
    public SelectionCreator showSingleMediaType(boolean showSingleMediaType) {
        return this;
    }

    public SelectionCreator setIsCope(boolean isCrop) {
        return this;
    }

    public SelectionCreator setPicSize(int width, int height) {
        return this;
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        spec.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator addFilter(Filter filter) {
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        spec.capture = enable;
        return this;
    }

    public SelectionCreator originalEnable(boolean enable) {
        return this;
    }

    public SelectionCreator maxOriginalSize(int size) {
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        spec.imageEngine = imageEngine;
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(matisse.activity, MatisseActivity.class);
        if (matisse.fragment != null) {
            matisse.fragment.startActivityForResult(intent, requestCode);
        } else {
            matisse.activity.startActivityForResult(intent, requestCode);
        }
    }

    public void forLauncher(ActivityResultLauncher<Intent> launcher) {
        launcher.launch(new Intent(matisse.activity, MatisseActivity.class));
    }
}
