/*
 * A bottom dialog with a wheel picker for choosing an activity tag. It loads the choices from the
 * server once the view is created, and on confirm passes the chosen entry out. The result goes
 * both to an optional click listener and as a SetActionTagEvent on EventBus. listHost is the
 * shared state: the HTTP callback fills it, and the confirm handler reads it by the wheel's
 * current index. Cancel, or confirm with nothing loaded, just closes the dialog.
 */
package com.brasabex.androidv4.widget.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.brasabex.androidv4.App;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.HostApi;
import com.brasabex.androidv4.bean.HostResult;
import com.brasabex.androidv4.bean.event.SetActionTagEvent;
import com.brasabex.androidv4.databinding.DialogLiveChoiceTagBinding;
import com.brasabex.androidv4.util.Util;
import com.brasabex.androidv4.widget.adapter.CommonTitleAdapter;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import io.vellenor.common.widget.wheelview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

public class ChoiceLiveTagDialogFragment extends DialogFragment {

    private DialogLiveChoiceTagBinding binding;

    private View.OnClickListener onClickListener;

    /**
     * Final and only ever appended to; the wheel shows this list as an array snapshot taken after
     * each successful load.
     */
    private final ArrayList<HostResult.Host> listHost = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.LiveLoadingDialogStyle);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // Full display width and 40% of the window height, e.g. 800 px on a 2000 px window,
        // anchored to the bottom edge.
        window.setLayout(dm.widthPixels, (int) (Util.getWindowHeight(App.getAppContext()) * 0.4f));
        windowParams.gravity = Gravity.BOTTOM;
        window.setAttributes(windowParams);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_live_choice_tag, null);
        binding = DialogLiveChoiceTagBinding.bind(view);
        initView();
        loadData();
        return view;
    }

    protected void initView() {
        CommonTitleAdapter titleAdapter = new CommonTitleAdapter(binding.titleLayout.getRoot());
        titleAdapter.setLeftIconVisibility(false);
        titleAdapter.setLeftText(R.string.cancel);
        titleAdapter.setLeftTextClickListener(v -> dismissAllowingStateLoss());
        titleAdapter.setTitleText(R.string.select_activity_title);
        // The index guard covers an empty or not-yet-loaded list, so confirm then only dismisses.
        // With data, the chosen event rides on the clicked view's tag for the listener and is also
        // posted on EventBus; the dialog closes either way.
        titleAdapter.setConfirmTextClickListener(v -> {
            if (!listHost.isEmpty() && binding.wheelView.getCurrentItem() < listHost.size()) {
                HostResult.Host host = listHost.get(binding.wheelView.getCurrentItem());
                SetActionTagEvent event = new SetActionTagEvent(host.getActivity_id(), host.toString());
                if (onClickListener != null) {
                    v.setTag(event);
                    onClickListener.onClick(v);
                }
                EventBus.getDefault().post(event);
            }
            dismissAllowingStateLoss();
        });
        // The wheel stops at the first and last entries instead of wrapping around.
        binding.wheelView.setCyclic(false);
    }

    protected void loadData() {
        HttpManager httpManager = new HttpManager(new HttpOnNextListener<HostResult>() {
            @Override
            public void onNext(HostResult hostResult, String msg) {
                // A null, missing or empty list leaves the wheel without an adapter, so it shows
                // nothing and errors are ignored silently.
                if (hostResult != null && hostResult.getActivity_list() != null && !hostResult
                        .getActivity_list().isEmpty()) {
                    listHost.addAll(hostResult.getActivity_list());
                    // The wheel gets its own array copy, so listHost and the wheel agree only
                    // because nothing changes the list after this point.
                    ArrayWheelAdapter adapter = new ArrayWheelAdapter(requireContext(), listHost.toArray());
                    adapter.setTextColor(Color.WHITE);
                    binding.wheelView.setViewAdapter(adapter);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        }, (RxAppCompatActivity) getActivity());
        httpManager.doHttpDeal(new HostApi(1));
    }

    /**
     * Optional; the confirm handler checks it for null, and the chosen SetActionTagEvent reaches
     * it through the clicked view's getTag.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

}
