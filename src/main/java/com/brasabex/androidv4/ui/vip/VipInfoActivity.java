/*
 * Shows the user's VIP level: a horizontal strip of eleven level badges that snaps one badge to
 * the centre and enlarges it, a three-column grid of ten privilege icons lit up to the selected
 * level, and a progress bar toward the next level. Setup runs in a fixed order: views are bound,
 * the title bar and both lists are configured, and then the VIP info request is sent.
 * mCurrentLevel is the shared state: the server response sets it and scrolls the strip to it, and
 * every later snap to a different badge overwrites it before the privilege grid is redrawn against
 * it.
 */
package com.brasabex.androidv4.ui.vip;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.coorchice.library.utils.LogUtils;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.VipInfoApi;
import com.brasabex.androidv4.bean.VipInfoResult;
import com.brasabex.androidv4.bean.VipPrivilegeBean;
import com.brasabex.androidv4.common.base.MyAbsSwipeBackActivity;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.widget.LevelDividerItemDecoration;
import com.brasabex.androidv4.widget.adapter.CommonTitleAdapter;
import com.brasabex.androidv4.widget.dialog.TipDialogFragment;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

public class VipInfoActivity extends MyAbsSwipeBackActivity {
    private TextView tv_left_level;
    private TextView tv_right_level;
    private TextView tv_level_hint;
    private View v_line;
    private SuperTextView stv_level;
    private SuperTextView stv_progress;
    private SuperTextView stv_progress_bg;
    private RecyclerView rv_level;
    private RecyclerView rv_privilege;
    private ViewGroup title_layout;

    /**
     * Number of privileges to light: grid positions below this value show the light icon. It stays
     * within 0 to 10, through the clamp in setData and because a snap position is a badge index
     * from 0 to 10.
     */
    private int mCurrentLevel = 0;

    @Override
    protected void initViewBind() {
        setContentView(R.layout.activity_vip_info);
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // bindViews must run first because every later step uses the bound fields; the request
        // goes last so that setData finds both adapters already installed.
        bindViews();

        initTitleLayout();

        initRecyclerView();

        getDatas();
    }

    private void initTitleLayout() {
        CommonTitleAdapter titleAdapter = new CommonTitleAdapter(title_layout);
        titleAdapter.setTitleText(R.string.vip_level);
        titleAdapter.setTitleGravity(Gravity.START | Gravity.CENTER_VERTICAL);

        titleAdapter.setLeftIconClickListener(v -> finish());

        titleAdapter.setConfirmText(R.string.rule_description);
        titleAdapter.setConfirmTextClickListener(v -> {
            TipDialogFragment dialogFragment = new TipDialogFragment(
                    getString(R.string.vip_description_title),
                    getString(R.string.vip_description_content));
            dialogFragment.show(getSupportFragmentManager(), "TipDialogFragment");
        });

        // Three-stop left-to-right gradient, with the same colour at both ends and a different one
        // in the middle, used as the divider's background.
        int[] colors = new int[]{0xffB77F12, 0xfff0f422, 0xffB77F12};
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        v_line.setBackground(drawable);
    }

    /**
     * Created once and shared by the level strip, which it snaps, and the scroll listener, which
     * asks it for the snapped view.
     */
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();

    private void initRecyclerView() {
        // Ten privileges in a fixed order. Grid position i is lit when mCurrentLevel is greater
        // than i, so level 3 lights positions 0, 1 and 2, and level 10 lights all ten.
        List<VipPrivilegeBean> privilegeList = new ArrayList<>();
        VipPrivilegeBean bean0 = new VipPrivilegeBean(R.drawable.icon_vip_1_light, R.drawable.icon_vip_1, R.string.vip_first_color);
        privilegeList.add(bean0);
        VipPrivilegeBean bean1 = new VipPrivilegeBean(R.drawable.icon_vip_2_light, R.drawable.icon_vip_2, R.string.vip_first_enter);
        privilegeList.add(bean1);
        VipPrivilegeBean bean2 = new VipPrivilegeBean(R.drawable.icon_vip_3_light, R.drawable.icon_vip_3, R.string.vip_first_talk);
        privilegeList.add(bean2);
        VipPrivilegeBean bean3 = new VipPrivilegeBean(R.drawable.icon_vip_4_light, R.drawable.icon_vip_4, R.string.vip_second_enter);
        privilegeList.add(bean3);
        VipPrivilegeBean bean4 = new VipPrivilegeBean(R.drawable.icon_vip_5_light, R.drawable.icon_vip_5, R.string.vip_second_talk);
        privilegeList.add(bean4);
        VipPrivilegeBean bean5 = new VipPrivilegeBean(R.drawable.icon_vip_6_light, R.drawable.icon_vip_6, R.string.vip_third_enter);
        privilegeList.add(bean5);
        VipPrivilegeBean bean6 = new VipPrivilegeBean(R.drawable.icon_vip_7_light, R.drawable.icon_vip_7, R.string.vip_third_talk);
        privilegeList.add(bean6);
        VipPrivilegeBean bean7 = new VipPrivilegeBean(R.drawable.icon_vip_8_light, R.drawable.icon_vip_8, R.string.vip_danmu);
        privilegeList.add(bean7);
        VipPrivilegeBean bean8 = new VipPrivilegeBean(R.drawable.icon_vip_9_light, R.drawable.icon_vip_9, R.string.vip_jinyan);
        privilegeList.add(bean8);
        VipPrivilegeBean bean9 = new VipPrivilegeBean(R.drawable.icon_vip_10_light, R.drawable.icon_vip_10, R.string.vip_tiren);
        privilegeList.add(bean9);

        CommonAdapter<VipPrivilegeBean> privilegeAdapter = new CommonAdapter<VipPrivilegeBean>(VipInfoActivity.this, R.layout.item_vip_button, privilegeList) {
            @Override
            protected void convert(ViewHolder viewHolder, VipPrivilegeBean item, int position) {
                // 当前等级以内的特权点亮
                viewHolder.setImageResource(R.id.image, mCurrentLevel > position ? item.getLightImageRes() : item.getDarkImageRes());
                viewHolder.setText(R.id.tv_text, getString(item.getStringRes()));
                LogUtils.e("rv_privilege convert : " + position + " " + getString(item.getStringRes()));
            }
        };
        // Three columns, so the ten icons form rows of three, three, three and one.
        rv_privilege.setLayoutManager(new GridLayoutManager(VipInfoActivity.this, 3));
        rv_privilege.setAdapter(privilegeAdapter);

        List<Integer> mList = getIntegers();
        int count = mList.size();

        // PagerSnapHelper settles every drag or fling with one badge centred; findSnapView later
        // returns that badge.
        snapHelper.attachToRecyclerView(rv_level);

        rv_level.setLayoutManager(new LinearLayoutManager(VipInfoActivity.this, RecyclerView.HORIZONTAL, false));
        rv_level.setAdapter(new CommonAdapter<Integer>(VipInfoActivity.this, R.layout.item_level_image, mList) {
            @Override
            protected void convert(ViewHolder viewHolder, Integer item, int position) {
                viewHolder.setImageResource(R.id.iv_image, item);
                viewHolder.setOnClickListener(R.id.iv_image, v -> {
                    // Scrolls the tapped badge to the centre, with dx being its left edge minus
                    // the left edge it would have when centred. Example: a 1080 px strip, a 300 px
                    // badge and left 700 give span 390 and dx 310, which moves the badge left
                    // until its left edge sits at 390.
                    int left = viewHolder.getConvertView().getLeft();
                    int span = (rv_level.getWidth() - viewHolder.getConvertView().getWidth()) / 2;
                    int dx = left - span;
                    rv_level.smoothScrollBy(dx, 0);
                });
            }
        });
        // The decoration gets the screen width, the dp values 58, 16 and 4 converted to pixels,
        // and the badge count (eleven).
        LevelDividerItemDecoration decoration = new LevelDividerItemDecoration(UIUtil.getScreenWidth(this),
                UIUtil.dip2px(this, 58), UIUtil.dip2px(this, 16), UIUtil.dip2px(this, 4), count);
        rv_level.addItemDecoration(decoration);

        // 设置RecyclerView的缩放效果
        rv_level.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Upper bound on the extra scale and alpha a badge gets when it sits exactly at the
            // centre.
            private final float maxFactor = 0.45f;
            private int lastPosition = 0;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    //获取第一个可见view的位置
                    int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    //获取最后一个可见view的位置
                    int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    float middleFactor = recyclerView.getWidth() / 2f;
                    for (int i = firstItemPosition; i <= lastItemPosition; i++) {
                        View item = linearLayoutManager.findViewByPosition(i);
                        if (null != item) {
                            float childMiddleX = (item.getLeft() + item.getWidth() / 2f);
                            float changeFactor = calculationViewFactor(childMiddleX, item.getWidth(), middleFactor);
                            // Scale and alpha grow by the same factor: a centred badge is drawn at
                            // scale 1.45 and alpha 1.0, while one a full badge width or more from
                            // the centre stays at scale 1 and alpha 0.55.
                            float scaleName = 1 + changeFactor;
                            item.setScaleX(scaleName);
                            item.setScaleY(scaleName);
                            float alphaName = 0.55f + changeFactor;
                            item.setAlpha(alphaName);
                        }
                    }
                    // Runs on every scroll step, so the lit privileges change as soon as a
                    // different badge becomes the snap target, not only when the scroll stops.
                    changeSnapView(recyclerView);
                }
            }

            private float calculationViewFactor(float childX, float w, float mid) {
                float max = 0;
                // The factor falls off linearly with distance, measured in badge widths. Example:
                // width 200, badge centre 640 and strip centre 540 give 1 - 100/200 = 0.5, times
                // 0.45 = 0.225. A distance of 200 or more gives a value of 0 or below, which the
                // next line clamps to 0.
                max = 1 - (Math.abs(childX - mid) / w);
                max = max * maxFactor;
                max = Math.max(0, max);
                return max;
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 0 is RecyclerView.SCROLL_STATE_IDLE, so the snapped badge is read once more
                // after the scroll has settled.
                if (newState == 0) {
                    changeSnapView(recyclerView);
                }
            }

            private void changeSnapView(RecyclerView recyclerView) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    View childViewDestination = snapHelper.findSnapView(layoutManager);
                    if (childViewDestination != null) {
                        //获取吸附item的position
                        int position = layoutManager.getPosition(childViewDestination);
                        // lastPosition starts at 0 and changes only here, so nothing is redrawn
                        // while the snap target stays on the same badge.
                        if (lastPosition != position) {
                            // A snap replaces the level from the server, so the grid now lights up
                            // to the badge at the centre.
                            mCurrentLevel = position;
                            if (null != rv_privilege && null != rv_privilege.getAdapter()) {
                                rv_privilege.getAdapter().notifyItemRangeChanged(Math.min(position, lastPosition), Math.abs(position - lastPosition));
                                LogUtils.e("notifyItemChanged : " + Math.min(position, lastPosition));
                            }
                            lastPosition = position;
                        }
                    }
                }
            }
        });
    }

    @NonNull
    private static List<Integer> getIntegers() {
        List<Integer> mList = new ArrayList<>();
        mList.add(R.drawable.icon_vip_level_0);
        mList.add(R.drawable.icon_vip_level_1);
        mList.add(R.drawable.icon_vip_level_2);
        mList.add(R.drawable.icon_vip_level_3);
        mList.add(R.drawable.icon_vip_level_4);
        mList.add(R.drawable.icon_vip_level_5);
        mList.add(R.drawable.icon_vip_level_6);
        mList.add(R.drawable.icon_vip_level_7);
        mList.add(R.drawable.icon_vip_level_8);
        mList.add(R.drawable.icon_vip_level_9);
        mList.add(R.drawable.icon_vip_level_10);
        return mList;
    }

    /**
     * Fetches VIP info with the stored access token. Only code 0 reaches setData; other codes and
     * errors leave the screen as it was first drawn.
     */
    private void getDatas() {
        VipInfoApi inforApi = new VipInfoApi();
        inforApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        HttpOnNextListener<VipInfoResult> httpOnNextListener = new HttpOnNextListener<VipInfoResult>() {
            @Override
            public void onNext(VipInfoResult vipInfoResult, String message) {
                if (vipInfoResult != null && vipInfoResult.getCode() == 0) {
                    setData(vipInfoResult);
                }
            }

            @Override
            public void onError(ApiException e) {
                e.printStackTrace();
            }
        };
        HttpManager manager = new HttpManager(httpOnNextListener, VipInfoActivity.this);
        manager.doHttpDeal(inforApi);
    }

    private void setData(VipInfoResult vipInfoResult) {
        if (null == stv_level) return;
        // The labels use getVip_level, while the strip position and the lit privileges below use
        // getCurrentMonthVipLevel.
        stv_level.setText("VIP " + vipInfoResult.getVip_level());
        tv_left_level.setText("Lv." + vipInfoResult.getVip_level());
        // The right label is always one level above the left. The hint shows next_level_emo minus
        // buy_emo, floored at 0: 1000 and 400 give 600, and 1000 and 1200 give 0.
        tv_right_level.setText("Lv." + (vipInfoResult.getVip_level() + 1));
        // 升级余款
        tv_level_hint.setText(getString(R.string.next_level_hint, Math.max(0, vipInfoResult.getNext_level_emo() - vipInfoResult.getBuy_emo())));
        // Posted so the background bar has been laid out and getWidth returns its real size
        // instead of 0.
        stv_progress_bg.post(() -> {
            if (null == stv_progress_bg) return;
            int progressBgWidth = stv_progress_bg.getWidth();
            int progressWidth = 0;
            // This guards against dividing by zero and against a negative amount, and the ratio is
            // capped at 1. Example: buy 300, next 1000 and a 600 px background give a 180 px bar;
            // when either guard fails the bar width is 0.
            if (vipInfoResult.getBuy_emo() >= 0 && vipInfoResult.getNext_level_emo() > 0) {
                float progressValue = Math.min(1.0f, vipInfoResult.getBuy_emo() * 1.0f / vipInfoResult.getNext_level_emo());
                progressWidth = (int) (progressBgWidth * progressValue);
            }
            stv_progress.setWidth(progressWidth);
        });

        // Clamped to 0 to 10 to match the eleven badges and ten privileges, so 12 becomes 10 and
        // -1 becomes 0.
        mCurrentLevel = Math.max(0, Math.min(10, vipInfoResult.getCurrentMonthVipLevel()));
        LogUtils.e("mCurrentLevel : " + mCurrentLevel);
        if (rv_level.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) rv_level.getLayoutManager();
            int position = mCurrentLevel;
            // 让当前等级居中显示
            int offset = (rv_level.getWidth() - UIUtil.dip2px(this, 90)) / 2;
            // The offset places the badge's left edge so that a 90 dp badge sits at the centre.
            // Example: a 1080 px strip with 90 dp at 270 px gives an offset of 405.
            layoutManager.scrollToPositionWithOffset(position, offset);
            if (null != rv_privilege && null != rv_privilege.getAdapter()) {
                // Rebinds all ten privilege cells so their lighting reflects the new
                // mCurrentLevel.
                rv_privilege.getAdapter().notifyDataSetChanged();
            }
        }
    }

    private void bindViews() {
        title_layout = (ViewGroup) findViewById(R.id.title_layout);
        tv_left_level = (TextView) findViewById(R.id.tv_left_level);
        tv_right_level = (TextView) findViewById(R.id.tv_right_level);
        tv_level_hint = (TextView) findViewById(R.id.tv_level_hint);
        v_line = findViewById(R.id.v_line);
        stv_level = (SuperTextView) findViewById(R.id.stv_level);
        stv_progress = (SuperTextView) findViewById(R.id.stv_progress);
        stv_progress_bg = (SuperTextView) findViewById(R.id.stv_progress_bg);
        rv_level = (RecyclerView) findViewById(R.id.rv_level);
        rv_privilege = (RecyclerView) findViewById(R.id.rv_privilege);
    }
}
