/*
 * Shows the summary screen after a live stream ends, using an EndLiveResult read from the intent
 * extra "EXTRA_END_LIVE". onCreate records the screen size and that result, then initView sizes
 * the layout and initDate fills in the stats, avatar and nickname. Both of these write into the
 * binding created in initViewBind, so that binding must already exist when they run. Tapping the
 * bottom bar closes the screen, and tapping tvMain opens the streamer's profile; tvMain is hidden
 * when isAuthor is true.
 */
package com.brasabex.androidv4.ui.liveroom.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.EndLiveResult;
import com.brasabex.androidv4.bean.ExtraData;
import com.brasabex.androidv4.common.base.MyAbsBaseActivity;
import com.brasabex.androidv4.databinding.ActivityLiveEndBinding;
import com.brasabex.androidv4.util.WkRouterUtils;

import wk.common.imageloader.ImageLoaderUtil;

public class LiveEndActivity extends MyAbsBaseActivity {

    /**
     * Copied from endLiveResult only in initViewsAndEvents; when it is true, initView hides the
     * profile link.
     */
    private boolean                isAuthor = false;
    public  EndLiveResult          endLiveResult;
    private int                    screenWidth;
    private int                    screenHeight;
    private ActivityLiveEndBinding binding;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        if (endLiveResult != null) {
            isAuthor = endLiveResult.isAuthor;

        }

    }

    @Override
    protected void initViewBind() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_live_end);
        binding.rlBottom.setOnClickListener(v -> finish());
        binding.tvMain.setOnClickListener(v -> main());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        WindowManager windowManager = getWindowManager();

        screenWidth = windowManager.getDefaultDisplay().getWidth();
        screenHeight = windowManager.getDefaultDisplay().getHeight();
        // Null when the extra is missing, so every method that reads the result checks for null
        // first.
        endLiveResult = (EndLiveResult) getIntent().getSerializableExtra("EXTRA_END_LIVE");
        initViewsAndEvents(savedInstanceState);


        initView();
        initDate();
    }


    private void initDate() {
        try {
            if (endLiveResult != null) {
                binding.tvTime.setText(endLiveResult.getTotal_time());
                // Appending an empty string turns the count into text, so the String overload of
                // setText is used rather than the resource-ID one.
                binding.tvMembers.setText(endLiveResult.getAudience_num() + "");
                binding.tvTickets.setText(endLiveResult.getTickets() + "");
                ImageLoaderUtil.getInstance()
                        .setRoundImgView(binding.ivImage, endLiveResult.getPic_head_low());
                binding.tvNickname.setText(endLiveResult.getNickname());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Sizes the avatar and the bottom bar relative to the screen dimensions
    private void initView() {
        // The avatar is a square whose side is 29% of the screen width; for example, 1080 px wide
        // gives 313 x 313 after truncation.
        RelativeLayout.LayoutParams radioLayoutParams = new RelativeLayout.LayoutParams((int) (screenWidth * 0.29), (int) (screenWidth * 0.29));
        radioLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        radioLayoutParams.topMargin = (int) (screenHeight * 0.1);
        binding.radio.setLayoutParams(radioLayoutParams);

        // The bar's height, bottom margin and side margins all scale with screen height; for
        // example, 1920 px tall gives a bar 96 px high, 192 px from the bottom and 153 px in from
        // each side.
        RelativeLayout.LayoutParams rlBottomLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (screenHeight * 0.05));
        rlBottomLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rlBottomLayoutParams.bottomMargin = (int) (screenHeight * 0.1);
        rlBottomLayoutParams.rightMargin = (int) (screenHeight * 0.08);
        rlBottomLayoutParams.leftMargin = (int) (screenHeight * 0.08);
        binding.rlBottom.setLayoutParams(rlBottomLayoutParams);
        if (isAuthor) {
            binding.tvMain.setVisibility(View.INVISIBLE);
        }
    }


    private void setFollow() {

    }



    public void main() {
        if (endLiveResult == null) {
            return;
        }
        // Opens the profile route with the account under "EXTRA_OTHERINFOR_ACCOUNT", the same key
        // the profile activities read.
        WkRouterUtils.go("OTHERINFOR", new com.brasabex.androidv4.bean.ExtraData("EXTRA_OTHERINFOR_ACCOUNT", endLiveResult.getAccount())
                .build());
    }



}
