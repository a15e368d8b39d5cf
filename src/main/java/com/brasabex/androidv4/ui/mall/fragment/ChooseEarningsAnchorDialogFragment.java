/*
 * Shows a bottom sheet two thirds of the screen tall, built in code: a search field above a
 * SearchStoreFragment. The token passed to showDialog travels in the arguments to that child
 * fragment. The sheet listens on EventBus and closes on any ChooseEarningsAnchorEvent, registering
 * when its view is created and unregistering when the view is destroyed.
 */
package com.brasabex.androidv4.ui.mall.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.brasabex.androidv4.bean.event.ChooseEarningsAnchorEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Bottom dialog to pick the host who earns from an activity good: a store search whose tapped row
 * posts ChooseEarningsAnchorEvent with the caller's token, which also closes this dialog.
 */
public class ChooseEarningsAnchorDialogFragment extends DialogFragment {
    private static final String EXTRA_TOKEN = "chooseEarningsAnchor";
    /** SearchStoreFragment type that posts the choice instead of opening the store. */
    private static final int TYPE_EARNINGS = 1;

    public static void showDialog(int chooseEarningsAnchor, FragmentManager manager) {
        ChooseEarningsAnchorDialogFragment fragment = new ChooseEarningsAnchorDialogFragment();
        Bundle args = new Bundle();
        // Kept in the arguments so the token survives the fragment being recreated.
        args.putInt(EXTRA_TOKEN, chooseEarningsAnchor);
        fragment.setArguments(args);
        fragment.show(manager, "ChooseEarningsAnchorDialogFragment");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        EditText search = new EditText(requireContext());
        search.setSingleLine();
        search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        root.addView(search, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout list = new FrameLayout(requireContext());
        // The child transaction needs a container id to target, and a generated one does not clash
        // with other views.
        list.setId(View.generateViewId());
        // Zero height with weight 1 lets the list take all the space below the search field.
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        SearchStoreFragment storeFragment = new SearchStoreFragment(TYPE_EARNINGS, requireArguments().getInt(EXTRA_TOKEN));
        getChildFragmentManager().beginTransaction().replace(list.getId(), storeFragment).commit();
        search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Only the IME search action runs the query, with surrounding spaces trimmed;
                // other actions return false and get default handling.
                storeFragment.setQuery(v.getText().toString().trim());
                return true;
            }
            return false;
        });
        // Paired with the unregister in onDestroyView, so a rebuilt view registers again after the
        // old one has unregistered.
        EventBus.getDefault().register(this);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog's window exists by onStart, so size and placement are applied here on each
        // start.
        Window window = requireDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Integer maths with the multiply before the divide: a 2400 px screen gives 1600.
        params.height = getResources().getDisplayMetrics().heightPixels * 2 / 3;
        window.setAttributes(params);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChosen(ChooseEarningsAnchorEvent event) {
        // The event's token is not checked, so any choice posted while the sheet is shown closes
        // it. dismissAllowingStateLoss tolerates an event arriving after state is saved.
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
