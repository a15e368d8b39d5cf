/*
 * Feeds a RecyclerView of game cards whose count equals the number of strings it holds; the
 * strings themselves are never bound to the views. Each row is passed to CardAdapterHelper when it
 * is inflated, and again on every bind with its position and the item count.
 */
package com.brasabex.androidv4.widget.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.widget.view.cardView.CardAdapterHelper;

import java.util.ArrayList;
import java.util.List;

public class GameListAdapter extends RecyclerView.Adapter<GameListAdapter.ViewHolder> {

    private List<String> gameList = new ArrayList<>();
    private CardAdapterHelper mCardAdapterHelper = new CardAdapterHelper();

    public GameListAdapter() {
    }

    public void setData(List<String> gameList) {
        // Null or empty input is ignored and the previous items stay; only a non-empty list
        // replaces them.
        if (gameList != null && gameList.size() != 0) {
            this.gameList.clear();
            this.gameList.addAll(gameList);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.room_game_list_item, viewGroup, false);
        // The helper receives the parent and the newly inflated view before the holder is created.
        mCardAdapterHelper.onCreateViewHolder(viewGroup, view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // Binding calls only the helper with position and total count; iv_game is not given an
        // image here.
        mCardAdapterHelper.onBindViewHolder(viewHolder.itemView, position, getItemCount());
    }

    @Override
    public int getItemCount() {
        return gameList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_game;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_game = itemView.findViewById(R.id.iv_game);
        }
    }
}
