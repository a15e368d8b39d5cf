// Stand-in for Tangram (com.alibaba.android:tangram, not usable here): the members this app calls.
package com.tmall.wireless.tangram;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Lays the cards out in a two-span grid: container-twoColumn items take one span each, other
 * containers a full row, and a container-scroll card becomes one horizontal row of pages.
 * Style margin/padding ([top, right, bottom, left]), vGap, hGap, pageWidth and pageHeight are in dp.
 */
public class TangramEngine {
    private static final String SCROLL = "container-scroll";
    private static final int SCROLL_VIEW_TYPE = -1;

    private final Context context;
    private final List<String> typeNames;
    private final List<TangramBuilder.CellType> types;
    private final CellAdapter adapter;
    private final float density;

    TangramEngine(Context context, Map<String, TangramBuilder.CellType> registered) {
        this.context = context;
        typeNames = new ArrayList<>(registered.keySet());
        types = new ArrayList<>(registered.values());
        adapter = new CellAdapter();
        density = context.getResources().getDisplayMetrics().density;
    }

    public void bindView(RecyclerView recyclerView) {
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.entries.get(position).card.columns == 2 ? 1 : 2;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position != RecyclerView.NO_POSITION) {
                    adapter.entries.get(position).offsets(outRect);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public void setData(JSONArray data) {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject cardJson = data.optJSONObject(i);
            if (cardJson == null) {
                continue;
            }
            Card card = new Card(cardJson);
            JSONArray items = cardJson.optJSONArray("items");
            for (int j = 0; items != null && j < items.length(); j++) {
                JSONObject item = items.optJSONObject(j);
                BaseCell<?> cell = item == null ? null : createCell(item);
                if (cell != null) {
                    card.cells.add(cell);
                }
            }
            if (card.cells.isEmpty()) {
                continue;
            }
            if (SCROLL.equals(card.type)) {
                entries.add(new Entry(card, null, 0, 1));
            } else {
                for (int j = 0; j < card.cells.size(); j++) {
                    entries.add(new Entry(card, card.cells.get(j), j, card.cells.size()));
                }
            }
        }
        adapter.entries = entries;
        adapter.notifyDataSetChanged();
    }

    /**
     * Does nothing in this stub; the library uses this call to start loading cards that fetch
     * their items as they scroll into view.
     */
    public void onScrolled() {
    }

    private BaseCell<?> createCell(JSONObject item) {
        String type = item.optString("type");
        int index = typeNames.indexOf(type);
        if (index < 0) {
            return null;
        }
        try {
            BaseCell<?> cell = types.get(index).cellClz.getDeclaredConstructor().newInstance();
            cell.stringType = type;
            cell.extras = item;
            return cell;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private int dp(int value) {
        return Math.round(value * density);
    }

    private final class Card {
        final String type;
        final int columns;
        final int[] space = new int[4];
        final int vGap;
        final int hGap;
        final int pageWidth;
        final int pageHeight;
        final List<BaseCell<?>> cells = new ArrayList<>();

        /**
         * Only margin, padding, vGap, hGap, pageWidth and pageHeight are read, and margin and
         * padding are simply added; other style keys the library honours, such as bgColor, are
         * ignored, so no card background is drawn.
         */
        Card(JSONObject json) {
            type = json.optString("type");
            // Only container-twoColumn gets two columns; the library's other grid containers, such
            // as container-threeColumn, get one item per row here.
            columns = "container-twoColumn".equals(type) ? 2 : 1;
            JSONObject style = json.optJSONObject("style");
            if (style == null) {
                style = new JSONObject();
            }
            JSONArray margin = style.optJSONArray("margin");
            JSONArray padding = style.optJSONArray("padding");
            for (int i = 0; i < 4; i++) {
                space[i] = dp((margin == null ? 0 : margin.optInt(i)) + (padding == null ? 0 : padding.optInt(i)));
            }
            vGap = dp(style.optInt("vGap"));
            hGap = dp(style.optInt("hGap"));
            pageWidth = dp(style.optInt("pageWidth"));
            pageHeight = dp(style.optInt("pageHeight"));
        }
    }

    /** One adapter row: a cell of a card, or (cell null) a whole scroll card. */
    private final class Entry {
        final Card card;
        final BaseCell<?> cell;
        final int index;
        final int count;

        Entry(Card card, BaseCell<?> cell, int index, int count) {
            this.card = card;
            this.cell = cell;
            this.index = index;
            this.count = count;
        }

        void offsets(Rect out) {
            int columns = cell == null ? 1 : card.columns;
            int column = index % columns;
            int row = index / columns;
            int rows = (count + columns - 1) / columns;
            out.set(column == 0 ? card.space[3] : card.hGap / 2,
                    row == 0 ? card.space[0] : card.vGap,
                    column == columns - 1 ? card.space[1] : card.hGap / 2,
                    row == rows - 1 ? card.space[2] : 0);
        }
    }

    private static final class Holder extends RecyclerView.ViewHolder {
        boolean inited;
        BaseCell<?> cell;

        Holder(View itemView) {
            super(itemView);
        }
    }

    /** Makes each cell view once per holder (cellInited on its first cell), then binds cells to it. */
    private final class CellAdapter extends RecyclerView.Adapter<Holder> {
        List<Entry> entries = new ArrayList<>();
        private final Card page;

        CellAdapter() {
            page = null;
        }

        CellAdapter(Card page) {
            this.page = page;
            entries = new ArrayList<>();
            for (BaseCell<?> cell : page.cells) {
                entries.add(new Entry(page, cell, 0, 1));
            }
        }

        @Override
        public int getItemCount() {
            return entries.size();
        }

        @Override
        public int getItemViewType(int position) {
            BaseCell<?> cell = entries.get(position).cell;
            return cell == null ? SCROLL_VIEW_TYPE : typeNames.indexOf(cell.stringType);
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == SCROLL_VIEW_TYPE) {
                // The page row gets no item decoration, so a scroll card's hGap is not applied
                // between its pages, unlike the library's scroll container.
                RecyclerView row = new RecyclerView(parent.getContext());
                row.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
                row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new Holder(row);
            }
            TangramBuilder.CellType type = types.get(viewType);
            View view;
            if (type.creator != null) {
                view = type.creator.create(parent.getContext(), parent);
            } else {
                try {
                    view = type.viewClz.getConstructor(Context.class).newInstance(parent.getContext());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
            if (page != null) {
                view.setLayoutParams(new ViewGroup.LayoutParams(page.pageWidth, page.pageHeight));
            } else if (view.getLayoutParams() == null) {
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new Holder(view);
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void onBindViewHolder(Holder holder, int position) {
            Entry entry = entries.get(position);
            if (entry.cell == null) {
                ((RecyclerView) holder.itemView).setAdapter(new CellAdapter(entry.card));
                return;
            }
            View view = holder.itemView;
            holder.cell = entry.cell;
            if (!holder.inited && view instanceof ITangramViewLifeCycle) {
                ((ITangramViewLifeCycle) view).cellInited(entry.cell);
            }
            holder.inited = true;
            ((BaseCell) entry.cell).bindView(view);
            if (view instanceof ITangramViewLifeCycle) {
                ((ITangramViewLifeCycle) view).postBindView(entry.cell);
            }
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void onViewRecycled(Holder holder) {
            if (holder.cell != null) {
                ((BaseCell) holder.cell).unbindView(holder.itemView);
                if (holder.itemView instanceof ITangramViewLifeCycle) {
                    ((ITangramViewLifeCycle) holder.itemView).postUnBindView(holder.cell);
                }
            }
            holder.cell = null;
        }
    }
}
