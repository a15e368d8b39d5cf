/*
 * Shows a centred 255dp-wide dialog for creating a two-option vote with a title, a duration and a
 * price. Watchers on the five inputs call onTextChanged, which re-runs checkDataValid. That check
 * parses every field into the member fields and recolours the confirm button. Confirm repeats the
 * check and shows a toast for the first failing rule. Otherwise startVote sends a LiveVoteApi
 * request and posts a successful result on EventBus. The static isShowing flag follows show and
 * onDismiss.
 */
package com.brasabex.androidv4.ui.liveroom.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.brasabex.androidv4.C;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.LiveVoteApi;
import com.brasabex.androidv4.bean.LiveVoteResult;
import com.brasabex.androidv4.databinding.FragmentLiveVoteLayoutBinding;
import com.brasabex.androidv4.ui.liveroom.activity.PublishActivity;
import com.brasabex.androidv4.util.DisplayUtil;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.widget.MyTextWatcher;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import io.vellenor.common.util.FastClickUtil;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;
import vellenor.lib.utils.ToastUtil;

public class LiveVoteDialogFragment extends DialogFragment
        implements MyTextWatcher.OnTextChangedListener{

    private FragmentLiveVoteLayoutBinding binding;

    /**
     * Filled only by checkDataValid; startVote reads them, so validation must run first.
     */
    private String title;
    private int time;
    private int price;
    private String option_one;
    private String option_two;

    /**
     * Static, so it is shared by every instance; it is set in show and cleared at the end of
     * onDismiss.
     */
    public static boolean isShowing;

    /**
     * Kept so each watcher can be released when the view is destroyed.
     */
    private List<MyTextWatcher> myTextWatcherList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.LiveNoBgDialogStyle);    //除去背景色
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        DisplayMetrics outMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        WindowManager.LayoutParams params = window.getAttributes();
        // 255dp is turned into pixels for the current density; the height follows the content.
        window.setLayout(DisplayUtil.dip2px(getContext(), 255.0f), ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_vote_layout, null);
        binding = FragmentLiveVoteLayoutBinding.bind(view);

        myTextWatcherList = new LinkedList<>();
        // Title and option fields get a counter view and a number (20 and 8); time and price pass
        // null and 0 instead.
        myTextWatcherList.add(new MyTextWatcher(binding.etTitle, binding.tvEtTitleSize, 20, this));
        myTextWatcherList.add(new MyTextWatcher(binding.editOne, binding.tvEditOneSize, 8, this));
        myTextWatcherList.add(new MyTextWatcher(binding.editTwo, binding.tvEditTwoSize, 8, this));
        myTextWatcherList.add(new MyTextWatcher(binding.editTime, null, 0, this));
        myTextWatcherList.add(new MyTextWatcher(binding.editPrice, null, 0, this));
        binding.stvCancel.setOnClickListener(v -> cancel());
        binding.stvConfirm.setOnClickListener(v -> confirm());
        return view;
    }

    /**
     * A vote is valid when title and both options are non-empty and differ, time is 1 to 60 and
     * price is 0 to 99999. For example time "30", price "0", options "A" and "B" pass, while time
     * "0" fails.
     */
    private boolean checkDataValid() {
        title = binding.etTitle.getText().toString();
        option_one = binding.editOne.getText().toString();
        option_two = binding.editTwo.getText().toString();
        try {
            // Both numbers share one try block, so if time parses but price is empty both are
            // reset to 0.
            time = Integer.parseInt(binding.editTime.getText().toString());
            price = Integer.parseInt(binding.editPrice.getText().toString());
        } catch (NumberFormatException e) {
            price = 0;
            time = 0;
            binding.stvConfirm.setSolid(Color.parseColor("#797979"));
            return false;
        }
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(option_one) || TextUtils.isEmpty(option_two)
                || time < 1 || time > 60 || price < 0 || price > 99999 || TextUtils.equals(option_one, option_two)) {
            binding.stvConfirm.setSolid(Color.parseColor("#797979"));
            return false;
        } else {
            // A valid form gives the confirm button a black fill; every failure path uses the
            // other colour.
            binding.stvConfirm.setSolid(getResources().getColor(R.color.black));
            return true;
        }
    }

    public void cancel() {
        dismiss();
    }


    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // The flag is raised before super.show, so it reads true while the dialog is being
        // attached.
        isShowing = true;
        super.show(manager, tag);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Hides the keyboard from whichever view holds focus before the dialog goes away.
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            View focusView = getActivity().getCurrentFocus();
            if (focusView != null) {
                inputMethodManager.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
            }
        }
        super.onDismiss(dialog);
        isShowing = false;
    }

    public void confirm() {
        if (!checkDataValid()) {
            // The checks run in order: empty title, then an empty option, then equal options, then
            // the time or price range. For example title "Q" with options "x" and "x" shows
            // vote_option_equal_hint.
            ToastUtil.show(TextUtils.isEmpty(title) ? R.string.vote_input_title : TextUtils.isEmpty(option_one) || TextUtils.isEmpty(option_two) ? R.string.vote_input_option : TextUtils.equals(option_one, option_two) ? R.string.vote_option_equal_hint : R.string.vote_data_error);
        } else {
            startVote();
        }
    }

    private void startVote() {
        // Repeated taps within the fast-click window are dropped, so one confirm sends one
        // request.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        LiveVoteApi api = new LiveVoteApi();
        // The token comes from SpUtil under "ACCESS_TOKEN", with an empty string if none is
        // stored.
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setTitle(title);
        // The entered duration is sent as diff.
        api.setDiff(time);
        api.setPrice(price);
        api.setOption_one(option_one);
        api.setOption_two(option_two);
        // The room id comes from C.IN_ROOM_LIVE_ID rather than from an argument of this dialog.
        api.setLive_id(C.IN_ROOM_LIVE_ID);
        api.setRight_option(2);
        // The request is sent only when the host is PublishActivity; any other host leaves the
        // dialog open with nothing sent.
        if (getActivity() instanceof PublishActivity) {
            final Context context = getActivity();
            new HttpManager(new HttpOnNextListener<LiveVoteResult>() {
                @Override
                public void onNext(LiveVoteResult result, String method) {
                    // Only code 0 is forwarded, and EventBus subscribers receive the whole
                    // LiveVoteResult.
                    if (result != null && result.getCode() == 0) {
                        EventBus.getDefault().post(result);
                    }
                }

                @Override
                public void onError(ApiException e) {
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }, (RxAppCompatActivity) getActivity()).doHttpDeal(api);
            // The dialog closes as soon as the request is sent, without waiting for the reply.
            dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when the view was never created, so there is nothing to release.
        if (myTextWatcherList != null) {
            for (MyTextWatcher myTextWatcher : myTextWatcherList) {
                myTextWatcher.release();
            }
        }
    }

    @Override
    public void onTextChanged() {
        checkDataValid();
    }
}
