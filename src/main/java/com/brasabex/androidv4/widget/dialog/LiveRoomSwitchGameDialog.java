/*
 * The anchor's game picker: one row per room game plus a row that ends the current game. A tap
 * posts GameStartEvent with the chosen type (0 ends the game) and closes the picker.
 */
package com.brasabex.androidv4.widget.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.brasabex.androidv4.R;

import org.greenrobot.eventbus.EventBus;

import vellenor.lib.game.event.GameStartEvent;

public class LiveRoomSwitchGameDialog extends DialogFragment {
    /**
     * Each pair is {type posted, label resource}, and the array order is the row order. A new game
     * goes before the last pair so the end-game row stays at the bottom.
     */
    private static final int[][] GAMES = {
            {4, R.string.live_game_doll}, {5, R.string.live_game_star_wars}, {7, R.string.live_game_car}, {0, R.string.live_game_close}
    };

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // Full width at content height, pinned to the bottom of the screen. This is done in
        // onStart, once the dialog window exists.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Pixels per dp. At a density of 3, the 48 dp title becomes 144 px and each 50 dp row 150
        // px.
        float dp = getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // The title row has no click listener and is drawn grey, unlike the game rows.
        TextView title = row(getString(R.string.room_dialog_game_title), Math.round(48 * dp));
        title.setTextColor(0xFF929292);
        root.addView(title);
        for (int[] game : GAMES) {
            TextView item = row(getString(game[1]), Math.round(50 * dp));
            // Each lambda holds the pair from its own pass through the loop, so every row posts
            // its own type.
            item.setOnClickListener(v -> {
                EventBus.getDefault().post(new GameStartEvent(game[0]));
                // The event is posted before dismiss, so subscribers get the choice even though
                // the picker closes at once.
                dismiss();
            });
            root.addView(item);
        }
        return root;
    }

    /**
     * Builds a centred 16 sp row that spans the full width at the given height in pixels.
     */
    private TextView row(String text, int height) {
        TextView view = new TextView(requireContext());
        view.setText(text);
        view.setTextSize(16);
        view.setTextColor(0xFF333333);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return view;
    }
}
