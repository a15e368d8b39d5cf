/*
 * Hosts a TrendsFragment feed for one account, with a publish bar for the signed-in user and an
 * image-preview overlay. A launch needs an account: the RECOMMEND value hands the fragment a
 * passed-in item list and start position, and any other account loads its own feed. For the user's
 * own account, the pbLoad3 button toggles llPublish, whose height anim animates, and its three
 * icons open EditTrendsActivity. The activity stays registered on EventBus from initViewsAndEvents
 * to onDestroy, so a MoreImageEvent of type 4 can stack a ViewPagerFragment preview over the feed.
 */
package com.brasabex.androidv4.ui.trends.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.TrendsItem;
import com.brasabex.androidv4.bean.event.MoreImageEvent;
import com.brasabex.androidv4.common.base.MyAbsBaseActivity;
import com.brasabex.androidv4.databinding.ActivityTrendsListBinding;
import com.brasabex.androidv4.ui.trends.fragment.TrendsFragment;
import com.brasabex.androidv4.util.FragmentUtils;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.widget.enlargeimage.ViewPagerFragment;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vellenor.lib.utils.ToastUtil;

public class TrendsListActivity extends MyAbsBaseActivity {

    /**
     * Marker account value that makes the fragment show the list passed in the intent.
     */
    public static final String RECOMMEND = "RECOMMEND";
    private ActivityTrendsListBinding binding;
    /**
     * True while the publish bar is expanded, and every publish call flips it.
     */
    private boolean isSHowPublish;
    /**
     * Expanded height of the publish bar, which initPublish sets to 50 dp converted to pixels.
     */
    private int publish_Height;
    CommonAdapter<Integer> publishAdapter;
    /**
     * Icon resources in display order. The click handler tells entries apart by resource id rather
     * than by position.
     */
    private final List<Integer> imageRes = new ArrayList<>();

    public static void startAction(Activity mActivity, String account, List<TrendsItem> trendsItems, int position) {
        Intent intent = new Intent(mActivity, TrendsListActivity.class);
        // The cast requires the caller to pass an ArrayList, otherwise it throws
        // ClassCastException.
        intent.putExtra("List", (ArrayList<TrendsItem>) trendsItems);
        intent.putExtra("Position", position);
        intent.putExtra("Account", account);
        mActivity.startActivity(intent);
    }

    public static void startAction(Activity mActivity, String account) {
        Intent intent = new Intent(mActivity, TrendsListActivity.class);
        intent.putExtra("Account", account);
        mActivity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置status bar字体颜色
        setBarTextColor(true);
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        String account = getIntent().getStringExtra("Account");
        List<TrendsItem> trendsItems = getIntent().getParcelableArrayListExtra("List");
        int position = getIntent().getIntExtra("Position", 0);
        // With no account there is nothing to load, so the screen closes before EventBus
        // registration and fragment setup.
        if (TextUtils.isEmpty(account)) {
            ToastUtil.show("data error");
            XLog.e("TrendsListActivity data error");
            finish();
            return;
        }
        // The publish button is kept only when the shown account is the signed-in one.
        if (!TextUtils.equals(account, SpUtil.getStringValue("ACCOUNT", ""))) {
            binding.pbLoad3.setVisibility(View.GONE);
        }

        initPublish();

        EventBus.getDefault().register(this);
        TrendsFragment trendsFragment;
        // Only RECOMMEND passes the intent's list and position on, and other accounts ignore those
        // extras.
        if (account.equals(RECOMMEND)) {
            trendsFragment = TrendsFragment.newInstance(account, 4, 4, trendsItems, position);
        } else {
            trendsFragment = TrendsFragment.newInstance(account, 4, 1);
        }
        FragmentUtils.replaceFragmentToActivity(getSupportFragmentManager(), trendsFragment, R.id.contentframe);
    }

    @Override
    protected void initViewBind() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_trends_list);

        binding.ivBack.setOnClickListener(v -> finish());

        binding.pbLoad3.setOnClickListener(v -> {
            this.publish();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void moreImageEvent(MoreImageEvent event) {
        // Type 4 puts the preview in frame_photo on the back stack, so Back closes the preview
        // before leaving the feed. Allowing state loss lets the commit go through even when the
        // event arrives after state was saved.
        if (event.getType() == 4) {//详情图片预览
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_photo, ViewPagerFragment.getInstance(event.getBundle()), "ViewPagerFragment")
                    .addToBackStack(null).commitAllowingStateLoss();
        }
    }

    public void publish() {
        // When expanded, the bar collapses from its current height to 0; otherwise it grows from 0
        // to publish_Height. It stays VISIBLE after collapsing, just with zero height.
        if (isSHowPublish) {
            binding.llPublish.setVisibility(View.VISIBLE);
            anim(binding.llPublish, binding.llPublish.getHeight(), 0, 500);
        } else {
            binding.llPublish.setVisibility(View.VISIBLE);
            anim(binding.llPublish, 0, publish_Height, 500);
        }
        isSHowPublish = !isSHowPublish;
    }

    private void initPublish() {
        publish_Height = UIUtil.dip2px(getApplicationContext().getApplicationContext(), 50);
        imageRes.add(R.drawable.icon_camera_dynamic);
        imageRes.add(R.drawable.icon_addphoto_dynamic);
        imageRes.add(R.drawable.icon_addvideo_dynamic);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext().getApplicationContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclePublish.setLayoutManager(linearLayoutManager);
        publishAdapter = new CommonAdapter<Integer>(getApplicationContext(), R.layout.trend_publish_item_layout, imageRes) {
            @Override
            protected void convert(ViewHolder holder, Integer res, int position) {
                holder.setImageResource(R.id.iv_image, imageRes.get(position));
            }
        };

        binding.recyclePublish.setAdapter(publishAdapter);
        publishAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                int res = imageRes.get(position);
                // Camera and photo launch the editor with the same arguments, and only video
                // passes 0 instead of 1.
                if (res == R.drawable.icon_camera_dynamic) {
                    EditTrendsActivity.startAction(TrendsListActivity.this, "", 1, "", 0);
                } else if (res == R.drawable.icon_addphoto_dynamic) {
                    EditTrendsActivity.startAction(TrendsListActivity.this, "", 1, "", 0);
                } else if (res == R.drawable.icon_addvideo_dynamic) {
                    EditTrendsActivity.startAction(TrendsListActivity.this, "", 0, "", 0);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Animates a view's height from start to end pixels over duration ms by writing each animated
     * value into its layout params. The cast requires v to have LinearLayout.LayoutParams, so v
     * must sit in a LinearLayout.
     */
    public static void anim(final View v, int start, int end, int duration) {
        ObjectAnimator anim = ObjectAnimator.ofInt(v, "view", start, end).setDuration(duration);
        anim.start();
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                //获取到当前的值动态构建成View属性值动画
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v.getLayoutParams();
                layoutParams.height = value;
                v.setLayoutParams(layoutParams);
            }
        });
    }
}
