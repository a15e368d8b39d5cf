// Stand-in for Matisse (fork; not served here): the members this app calls, with a small MediaStore image picker.
package com.zhihu.matisse.internal.model;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.utils.PathUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SelectedItemCollection {
    private final Context context;
    private Set<Item> items = new LinkedHashSet<>();

    public SelectedItemCollection(Context context) {
        this.context = context;
    }

    /**
     * The bundle is ignored and the selection always starts empty, whereas Matisse restores the
     * saved selection from it.
     */
    public void onCreate(Bundle bundle) {
        items = new LinkedHashSet<>();
    }

    public boolean add(Item item) {
        return items.add(item);
    }

    public boolean remove(Item item) {
        return items.remove(item);
    }

    public boolean isSelected(Item item) {
        return items.contains(item);
    }

    public void removeAll() {
        items.clear();
    }

    public int count() {
        return items.size();
    }

    public List<Item> asList() {
        return new ArrayList<>(items);
    }

    public List<Uri> asListOfUri() {
        List<Uri> uris = new ArrayList<>();
        for (Item item : items) {
            uris.add(item.getContentUri());
        }
        return uris;
    }

    public List<String> asListOfString() {
        List<String> paths = new ArrayList<>();
        for (Item item : items) {
            paths.add(PathUtils.getPath(context, item.getContentUri()));
        }
        return paths;
    }
}
