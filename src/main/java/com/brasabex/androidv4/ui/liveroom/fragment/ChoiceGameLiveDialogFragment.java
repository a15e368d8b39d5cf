package com.brasabex.androidv4.ui.liveroom.fragment;

import androidx.fragment.app.DialogFragment;

/** Dialog for choosing the game of a game live (GameStartLiveFragment keeps a reference; nothing opens it yet). */
public class ChoiceGameLiveDialogFragment extends DialogFragment {
}
