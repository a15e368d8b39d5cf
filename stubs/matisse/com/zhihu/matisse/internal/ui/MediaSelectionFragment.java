// Stand-in for Matisse (fork; not served here): the members this app calls, with a small MediaStore image picker.
package com.zhihu.matisse.internal.ui;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.zhihu.matisse.internal.entity.Album;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.internal.model.AlbumMediaCollection;
import com.zhihu.matisse.internal.model.SelectedItemCollection;
import com.zhihu.matisse.internal.ui.adapter.AlbumMediaAdapter;

import java.util.List;

/** A grid of one album; a tap toggles the item in the host selection, up to SelectionSpec.maxSelectable (a new pick replaces the old one when that is 1). */
public class MediaSelectionFragment extends Fragment implements AlbumMediaCollection.AlbumMediaCallbacks {
    private final AlbumMediaCollection albumMediaCollection = new AlbumMediaCollection();
    private AlbumMediaCollection.AlbumMediaCallbacks callbacks;
    private OnItemLisener onItemLisener;
    private SelectedItemCollection selected;
    private AlbumMediaAdapter adapter;
    private Album album;

    public interface SelectionProvider {
        SelectedItemCollection provideSelectedItemCollection();
    }

    public interface OnItemLisener {
        void onItemLisener(Item item);

        void onItemListLisener(List<Item> list);
    }

    /**
     * The album is kept in a field, not in fragment arguments as Matisse does, so a fragment that
     * the system recreates has no album and loads nothing.
     */
    public static MediaSelectionFragment newInstance(Album album) {
        MediaSelectionFragment fragment = new MediaSelectionFragment();
        fragment.album = album;
        return fragment;
    }

    public void setCallbacks(AlbumMediaCollection.AlbumMediaCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void setmOnItemLisener(OnItemLisener onItemLisener) {
        this.onItemLisener = onItemLisener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        selected = ((SelectionProvider) requireActivity()).provideSelectedItemCollection();
        adapter = new AlbumMediaAdapter(requireContext(), selected);
        GridView grid = new GridView(requireContext());
        grid.setNumColumns(AlbumMediaAdapter.SPAN_COUNT);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> onItemClick(Item.valueOf((Cursor) adapter.getItem(position))));
        return grid;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (album != null) {
            loadData(album);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        albumMediaCollection.onDestroy();
    }

    public void loadData(Album album) {
        this.album = album;
        if (adapter != null) {
            albumMediaCollection.onCreate(requireContext(), callbacks != null ? callbacks : this);
            albumMediaCollection.load(album);
        }
    }

    public void refreshMediaGrid() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAlbumMediaLoad(Cursor cursor) {
        adapter.changeCursor(cursor);
    }

    @Override
    public void onAlbumMediaReset() {
        adapter.changeCursor(null);
    }

    private void onItemClick(Item item) {
        if (selected.isSelected(item)) {
            selected.remove(item);
        } else {
            int max = SelectionSpec.getInstance().maxSelectable;
            if (max == 1) {
                selected.removeAll();
            } else if (selected.count() >= max) {
                return;
            }
            selected.add(item);
        }
        refreshMediaGrid();
        if (onItemLisener != null) {
            onItemLisener.onItemLisener(item);
            onItemLisener.onItemListLisener(selected.asList());
        }
    }
}
