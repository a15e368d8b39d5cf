// Stand-in for Matisse (fork; not served here): the members this app calls, with a small MediaStore image picker.
package com.zhihu.matisse.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.internal.entity.Album;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.internal.model.SelectedItemCollection;
import com.zhihu.matisse.internal.ui.MediaSelectionFragment;

import java.util.ArrayList;

/** Lists the media store images of the chosen types; OK returns the picked uris and paths. */
public class MatisseActivity extends FragmentActivity implements MediaSelectionFragment.SelectionProvider {
    private final SelectedItemCollection selected = new SelectedItemCollection(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int themeId = SelectionSpec.getInstance().themeId;
        if (themeId != 0) {
            setTheme(themeId);
        }
        super.onCreate(savedInstanceState);
        selected.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout container = new FrameLayout(this);
        container.setId(android.R.id.list);
        root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> finishWithResult());
        root.addView(done);
        setContentView(root);
        // Only the all-images album is shown, unlike Matisse, which lets the user switch albums.
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.list, MediaSelectionFragment.newInstance(new Album(Album.ALBUM_ID_ALL, "All", 0)))
                .commit();
    }

    @Override
    public SelectedItemCollection provideSelectedItemCollection() {
        return selected;
    }

    /**
     * OK returns even when nothing is picked, giving empty lists; Matisse enables its apply button
     * only once something is selected.
     */
    private void finishWithResult() {
        Intent result = new Intent();
        result.putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, new ArrayList<>(selected.asListOfUri()));
        result.putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(selected.asListOfString()));
        setResult(RESULT_OK, result);
        finish();
    }
}
