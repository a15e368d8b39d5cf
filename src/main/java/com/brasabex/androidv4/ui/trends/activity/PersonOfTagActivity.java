/*
 * Lets the user pick people to mention in a post being published. The images passed in the intent
 * are shown in a horizontal preview row. People chosen elsewhere arrive as MentionsEvents and are
 * appended to a vertical list. Each entry in that list can be deleted, and the list can be hidden
 * or shown. On OK, the chosen user ids are joined into a comma-separated string and posted with
 * their count as a UserIdEvent before the screen closes. The activity registers with EventBus in
 * initView and unregisters in onDestroy.
 */
package com.brasabex.androidv4.ui.trends.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.InforListBean;
import com.brasabex.androidv4.bean.event.MentionsEvent;
import com.brasabex.androidv4.bean.event.UserIdEvent;
import com.brasabex.androidv4.common.base.MyAbsBaseActivity;
import com.brasabex.androidv4.databinding.ActivityPersonTagBinding;
import com.brasabex.androidv4.ui.main.activity.LiveSeekActivity;
import com.brasabex.androidv4.widget.view.GlideCircleTransform;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vellenor.lib.utils.LogUtils;

import wk.common.imageloader.GlideApp;

/*
 * 发表动态之提示在动态中的人
 *
 */
public class PersonOfTagActivity extends MyAbsBaseActivity {
    private ActivityPersonTagBinding binding;
    private CommonAdapter<InforListBean> commonAdapter_inforList;
    private List<String> imgList = new ArrayList<>();
    /**
     * Both the selected people list and the OK handler read this, so deletions made in the list
     * are reflected in what gets posted.
     */
    private final List<InforListBean> inforListBeans = new ArrayList<>();
    private final List<String> userIdList = new ArrayList<>();
    /**
     * Holds 0 while the user list is visible and View.GONE while it is hidden.
     */
    private int show_hide = 0;

    /**
     * Accumulates ",id" pieces across the OK loop; idsText mirrors its contents after each append.
     */
    StringBuilder idsBuilder = new StringBuilder();
    String idsText="";
    String comment_ids = "";
    String douhao = ",";

    @Override
    protected void initViewBind() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_person_tag);
    }

    @Override
    protected boolean isCustomBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initView();
        Lisener();
    }

    private void initView() {
        // Registration happens before the early return below, so onDestroy's unregister always has
        // a matching register.
        EventBus.getDefault().register(this);
        binding.layoutParent.setPadding(0, 0, 0, getNavBarHeight(this));

        imgList.clear();
        // The intent's list replaces the preallocated one. When it is absent, neither recycler
        // view gets an adapter, but Lisener still wires OK and Back.
        imgList = getIntent().getStringArrayListExtra("list");
        if (imgList == null) {

            return;
        }

        LinearLayoutManager previewManager = new LinearLayoutManager(this);
        previewManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.previewRecyclerview.setLayoutManager(previewManager);
        CommonAdapter previewAdapter = new CommonAdapter<String>(this, R.layout.preview_item, imgList) {
            @Override
            protected void convert(ViewHolder holder, String bean, int position) {
                ImageView ivImg = holder.getView(R.id.iv_show_img);
                    GlideApp.with(PersonOfTagActivity.this)
                            .load(imgList.get(position))
                            .error(R.drawable.gray_placeholder)
                            .into(ivImg);

                holder.setOnClickListener(R.id.root_view, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Every preview image opens the same search screen with searchType 2,
                        // whichever image was tapped.
                        Intent intent=new Intent(PersonOfTagActivity.this, LiveSeekActivity.class);
                        intent.putExtra("searchType", 2);
                        startActivity(intent);
                    }
                });
            }
        };
        binding.previewRecyclerview.setAdapter(previewAdapter);

        LinearLayoutManager userManager = new LinearLayoutManager(this);
        userManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.userRecyclerview.setLayoutManager(userManager);
        commonAdapter_inforList = new CommonAdapter<InforListBean>(this, R.layout.item_person_tag, inforListBeans) {
            @Override
            protected void convert(ViewHolder holder, InforListBean bean, int position) {
                // Null entries are skipped, which leaves whatever the recycled row showed before.
                if (bean == null) return;

                ImageView ivImg = holder.getView(R.id.iv_img);
                GlideApp.with(PersonOfTagActivity.this)
                        .load(bean.getPic_head_low())
                        .transform(new GlideCircleTransform(PersonOfTagActivity.this))
                        .placeholder(R.drawable.circle_icon_gray)
                        .error(R.drawable.circle_icon_gray)
                        .into(ivImg);

                holder.setText(R.id.tv_name, "" + bean.getNickname());
                //删除点击事件
                holder.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removes by the bound position. The full notifyDataSetChanged rebinds
                        // every row, so later rows get fresh positions for their delete handlers.
                        inforListBeans.remove(position);
                        commonAdapter_inforList.notifyDataSetChanged();
                    }
                });
            }
        };
        binding.userRecyclerview.setAdapter(commonAdapter_inforList);

        GlideApp.with(getApplicationContext())
                .load(R.drawable.icon_mentions)
                .transform(new GlideCircleTransform(getApplicationContext()))
                .error(R.drawable.icon_mentions)
                .into(binding.ivShowHide);
        //显示隐藏
        binding.ivShowHide.setOnClickListener(view -> {
            // Hiding the list shows tvTip in its place; a second tap restores the list and hides
            // the tip.
            if (show_hide == 0) {
                binding.userRecyclerview.setVisibility(View.GONE);
                binding.tvTip.setVisibility(View.VISIBLE);
                show_hide = View.GONE;
            } else {
                binding.userRecyclerview.setVisibility(View.VISIBLE);
                binding.tvTip.setVisibility(View.GONE);
                show_hide = 0;
            }
        });

    }

    private void Lisener() {
        //确认提交
        binding.tvOk.setOnClickListener(view -> {
            // For users 12 and 34, idsText becomes ",12" and then ",12,34", which the substring
            // below turns into "12,34".
            for (int i = 0; i < inforListBeans.size(); i++) {
                userIdList.add(inforListBeans.get(i).getUserId());
                idsText=String.valueOf(idsBuilder.append(douhao+inforListBeans.get(i).getUserId()));
                LogUtils.d("================"+idsText);
            }
            // With no selected users idsText stays "", so comment_ids is posted as "" and the
            // count as 0.
            if(idsText.length()>0) {
                //去掉开头的逗号
               comment_ids=idsText.substring(1);
            }

            // The count is taken from the list size, not from the id string, so both describe the
            // same selection.
            EventBus.getDefault().post(new UserIdEvent(comment_ids,inforListBeans.size() ));
            finish();
        });
        //返回
        binding.ivBack.setOnClickListener(view -> {
            finish();
        });
    }

    /**
     * Runs on the main thread so the adapter can be notified directly. The same user can be added
     * more than once because nothing checks for duplicates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mentions(MentionsEvent event) {
        inforListBeans.add(event.getInforList());
        commonAdapter_inforList.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering after super keeps events from reaching this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

}
