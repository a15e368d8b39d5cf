/*
 * Shows a centred dialog listing a streamer's scheduled live notices, and lets the owner of the
 * stored "ACCOUNT" add or remove them. The caller sets the account, nickname and notice list
 * before the dialog is shown; the setters keep them in the arguments, so a recreated dialog has
 * them too, and onCreate reads them back. The owner gets an empty bean at index 0, which the
 * adapter draws as an "add" row. Tapping that row chains a date picker, then a time picker, into
 * an update request of type 0. Tapping any other row's button sends type 2 with that notice's id.
 * A successful response refills the same shared list, keeps it in the arguments and redraws the
 * adapter.
 */
package com.brasabex.androidv4.ui.main.fragment;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.UpdateNoticeApi;
import com.brasabex.androidv4.bean.AnchorNoticeResult;
import com.brasabex.androidv4.bean.updateNoticeResult;
import com.brasabex.androidv4.databinding.DialogFragmentNoticeBinding;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

public class LiveNoticeDialogFragment extends DialogFragment {

    /**
     * The adapter holds this same list by reference. onCreateView and update change it in place,
     * and notifyDataSetChanged picks up the new contents.
     */
    private List<AnchorNoticeResult.AnchorNoticeBean> anchorNoticeBeanList;

    private String nickname;

    public void setAnchorNoticeBeanList(List<AnchorNoticeResult.AnchorNoticeBean> anchorNoticeBeanList) {
        args().putString("anchorNoticeBeanList", new Gson().toJson(anchorNoticeBeanList));
    }

    public void setNickname(String nickname) {
        args().putString("nickname", nickname);
    }

    /**
     * The arguments, made on first use; the system keeps them when it recreates the dialog.
     */
    private Bundle args() {
        if (getArguments() == null) {
            setArguments(new Bundle());
        }
        return getArguments();
    }

    private CommonAdapter<AnchorNoticeResult.AnchorNoticeBean> commonAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title style is applied in onCreate because DialogFragment reads it when it builds
        // the dialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.LiveNoBgDialogStyle);
        anchorNoticeBeanList = new Gson().fromJson(requireArguments().getString("anchorNoticeBeanList"),
                new TypeToken<List<AnchorNoticeResult.AnchorNoticeBean>>() {}.getType());
        nickname = requireArguments().getString("nickname");
        account = requireArguments().getString("account");
    }

    @Override
    public void onStart() {
        super.onStart();
        // This sizing runs in onStart because the dialog's window exists by then. The width is the
        // screen width less 180 pixels, so a 1080-pixel screen gives a 900-pixel dialog; the
        // height wraps its content.
        Window window = getDialog().getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mScreenWidth = dm.widthPixels;

        WindowManager.LayoutParams params = window.getAttributes();
        window.setLayout(mScreenWidth - 180, WindowManager.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    /**
     * These hold zero-padded date and time parts. The date callback writes the date parts and the
     * time callback reads them, so addTime only has a full date when it runs after addDate.
     */
    private String mYear;
    private String mMonth;
    private String mDay;

    private String mHourOfDay;
    private String mMinute;

    /**
     * This is compared with the stored "ACCOUNT" value to choose owner mode. It is dereferenced in
     * onCreateView and in every bound row, so it must be set before the view is created.
     */
    private String account;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        args().putString("account", account);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_notice, null);

        DialogFragmentNoticeBinding binding = DialogFragmentNoticeBinding.bind(view);


        // For the owner, an empty bean is put in front, since convert treats an empty live time as
        // the add row. Other viewers get no add row, and instead see the no-data text when the
        // list is empty.
        if (account.equals(SpUtil.getStringValue("ACCOUNT", ""))) {
            AnchorNoticeResult.AnchorNoticeBean anchorNoticeBean = new AnchorNoticeResult.AnchorNoticeBean();
            anchorNoticeBeanList.add(0, anchorNoticeBean);
        } else {
            if (anchorNoticeBeanList.isEmpty()) {
                binding.tvNullData.setVisibility(View.VISIBLE);
            } else {
                binding.tvNullData.setVisibility(View.INVISIBLE);
            }
        }

        binding.tvNickname.setText(nickname);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        commonAdapter = new CommonAdapter<AnchorNoticeResult.AnchorNoticeBean>(getContext(), R.layout.anchor_notice_item_layout,
                anchorNoticeBeanList) {
            @Override
            protected void convert(ViewHolder holder, AnchorNoticeResult.AnchorNoticeBean anchorNoticeBean, int position) {

                ConstraintLayout root = holder.getView(R.id.root);
                TextView tvDay = holder.getView(R.id.tv_day);
                ImageView ivBtn = holder.getView(R.id.iv_btn);
                TextView tvTime = holder.getView(R.id.tv_time);

                // An empty live time marks the add row: it gets the add background, the open icon,
                // no time and the "add notice" label.
                if (Util.isNullOrEmpty(anchorNoticeBean.getLive_time())) {
                    root.setBackground(getResources().getDrawable(R.drawable.live_notice_item_add_bg));
                    ivBtn.setImageResource(R.drawable.notice_open);
                    tvTime.setText("");
                    tvDay.setText(getResources().getString(R.string.anchor_add_notice));
                } else {
                    root.setBackground(getResources().getDrawable(R.drawable.live_notice_item_bg));
                    ivBtn.setImageResource(R.drawable.notice_close);
                    // The live time is read as fixed-width yyyyMMddHHmmss text. Characters 8–10
                    // give the hour and 10–12 the minute, then 4–6 give the month and 6–8 the day,
                    // followed by the weekday name in brackets.
                    tvTime.setText(anchorNoticeBean.getLive_time().substring(8, 10) + ":" + anchorNoticeBean.getLive_time().substring(10, 12));
                    tvDay.setText(anchorNoticeBean.getLive_time().substring(4, 6) + "." + anchorNoticeBean.getLive_time().substring(6, 8) + "(" + getWeek(anchorNoticeBean.getLive_time()) + ")");
                }

                // The button shows only for the owner, so other viewers can neither add nor remove
                // notices.
                if (account.equals(SpUtil.getStringValue("ACCOUNT", ""))) {
                    ivBtn.setVisibility(View.VISIBLE);
                } else {
                    ivBtn.setVisibility(View.GONE);
                }

                ivBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The add row opens the pickers. Any other row sends type 2 with its own
                        // id and an empty time.
                        if (Util.isNullOrEmpty(anchorNoticeBean.getLive_time())) {
                            addDate();
                        } else {
                            update(2, anchorNoticeBean.getId(), "");
                        }
                    }
                });
            }
        };
        binding.recyclerView.setAdapter(commonAdapter);

        return view;
    }

    public void addDate() {
        Calendar calendar = Calendar.getInstance();
        // DatePicker months count from zero, so 1 is added: month 0 becomes "01". Padding to two
        // digits keeps the final string fixed-width, which the substring offsets in convert depend
        // on.
        DatePickerDialog dialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                mYear = year + "";
                int displayMonth = month + 1;
                if (displayMonth < 10) {
                    mMonth = ("0" + displayMonth);
                } else {
                    mMonth = displayMonth + "";
                }
                if (dayOfMonth < 10) {
                    mDay = "0" + dayOfMonth;
                } else {
                    mDay = dayOfMonth + "";
                }
                addTime();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        DatePicker datePicker = dialog.getDatePicker();
        // Choices are limited to the span from now to nine days later, both taken from the same
        // Calendar.
        datePicker.setMinDate(new Date().getTime());//最小日期
        calendar.add(Calendar.DAY_OF_MONTH, +9);
        datePicker.setMaxDate(calendar.getTime().getTime());//最大日期为 最小日期 + 9
        dialog.show();
    }

    public void addTime() {
        Calendar now = Calendar.getInstance();
        // This is a 24-hour picker, preset to the current hour and minute.
        TimePickerDialog tpd = new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                if (hourOfDay < 10) {
                    mHourOfDay = "0" + hourOfDay;
                } else {
                    mHourOfDay = hourOfDay + "";
                }
                if (minute < 10) {
                    mMinute = "0" + minute;
                } else {
                    mMinute = minute + "";
                }

                // For example, hour 9 and minute 5 give "0905". The trailing "00" seconds makes 14
                // characters, matching the pattern in strToDate.
                String day = mYear + mMonth + mDay + mHourOfDay + mMinute + "00";

                // New notices are sent with type 0 and id 0.
                update(0, 0, day);

            }
        }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true);
        tpd.show();
    }

    /**
     * 根据时间求星期几
     */
    public static String getWeek(String time) {
        // The result is the full weekday name in the default locale, from the "EEEE" pattern
        // applied to the parsed date.
        Date date = strToDate(time);
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.get(Calendar.DAY_OF_WEEK);
        return new SimpleDateFormat("EEEE").format(c.getTime());
    }

    public static Date strToDate(String strDate) {
        // DateFormat.parse with a ParsePosition returns null instead of throwing when the text
        // doesn't match. Characters after the 14 that match are ignored.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        ParsePosition pos = new ParsePosition(0);
        return formatter.parse(strDate, pos);
    }

    public void update(int type, int id, String liveTime) {
        UpdateNoticeApi api = new UpdateNoticeApi();
        // The access token comes from the same preferences store as the account.
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setId(id);
        api.setType(type);
        api.setLive_time(liveTime);

        HttpManager manager = new HttpManager(new HttpOnNextListener<updateNoticeResult>() {
            @Override
            public void onNext(updateNoticeResult res, String o) {

                // The list is replaced only when the code is 0 and a list came back. After the
                // clear and refill, a blank bean is put back at index 0 so the add row survives
                // the refresh.
                if (res != null && res.getCode() == 0) {
                    if (res.getAdvanceNotice_list() != null) {

                        anchorNoticeBeanList.clear();
                        anchorNoticeBeanList.addAll(res.getAdvanceNotice_list());
                        setAnchorNoticeBeanList(res.getAdvanceNotice_list());
                        AnchorNoticeResult.AnchorNoticeBean bean = new AnchorNoticeResult.AnchorNoticeBean();
                        anchorNoticeBeanList.add(0, bean);
                        commonAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        }, (RxAppCompatActivity) getActivity());
        manager.doHttpDeal(api);
    }
}
