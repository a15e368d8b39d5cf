// Stand-in for Matisse (fork; not served here): the members this app calls, with a small MediaStore image picker.
package com.zhihu.matisse.internal.ui.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CursorAdapter;
import android.widget.ImageView;

import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.internal.model.SelectedItemCollection;

/** Grid cells of an album: square thumbnails, dimmed when selected. */
public class AlbumMediaAdapter extends CursorAdapter {
    public static final int SPAN_COUNT = 4;
    private final SelectedItemCollection selected;

    public interface OnPhotoCapture {
        void capture();
    }

    public AlbumMediaAdapter(Context context, SelectedItemCollection selected) {
        super(context, null, 0);
        this.selected = selected;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        ImageView view = new ImageView(context);
        int size = parent.getWidth() / SPAN_COUNT;
        view.setLayoutParams(new AbsListView.LayoutParams(size, size));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A cell shows while its thumbnail loads, or when it can't be read.
        view.setBackgroundColor(0xFFB0BEC5);
        return view;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        Item item = Item.valueOf(cursor);
        SelectionSpec.getInstance().imageEngine.loadThumbnail(context, view.getLayoutParams().width, (ImageView) view, item.getContentUri());
        view.setAlpha(selected.isSelected(item) ? 0.4f : 1f);
    }
}
