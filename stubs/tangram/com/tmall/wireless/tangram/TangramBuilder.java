// Stand-in for Tangram (com.alibaba.android:tangram, not usable here): the members this app calls.
package com.tmall.wireless.tangram;

import android.content.Context;
import android.view.View;

import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.viewcreator.ViewHolderCreator;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TangramBuilder {
    private TangramBuilder() {
    }

    /**
     * No prior setup is needed here, whereas the library throws unless TangramBuilder.init has run
     * first.
     */
    public static InnerBuilder newInnerBuilder(Context context) {
        return new InnerBuilder(context);
    }

    /** How to make the cell and the view of one item type. */
    static final class CellType {
        final Class<? extends BaseCell<?>> cellClz;
        final Class<? extends View> viewClz;
        final ViewHolderCreator<?, ?> creator;

        CellType(Class<? extends BaseCell<?>> cellClz, Class<? extends View> viewClz, ViewHolderCreator<?, ?> creator) {
            this.cellClz = cellClz;
            this.viewClz = viewClz;
            this.creator = creator;
        }
    }

    public static final class InnerBuilder {
        private final Context context;
        private final Map<String, CellType> types = new LinkedHashMap<>();

        InnerBuilder(Context context) {
            this.context = context;
        }

        @SuppressWarnings("unchecked")
        public void registerCell(String type, Class<? extends View> viewClz) {
            types.put(type, new CellType((Class<? extends BaseCell<?>>) (Class<?>) BaseCell.class, viewClz, null));
        }

        public void registerCell(String type, Class<? extends BaseCell<?>> cellClz, ViewHolderCreator<?, ?> creator) {
            types.put(type, new CellType(cellClz, null, creator));
        }

        public TangramEngine build() {
            return new TangramEngine(context, types);
        }
    }
}
