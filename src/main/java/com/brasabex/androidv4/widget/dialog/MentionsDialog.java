/*
 * Shows a bottom dialog listing the users passed in, each with a round avatar, a nickname and a
 * follow button. initView builds a RecyclerView adapter over the caller's list. A tap on a row's
 * button sends a FollowApi request that flips that user's follow state. A successful reply writes
 * the server's state back into the bean and the icon, then rebinds the list. The follow_state
 * field is one shared scratch value for every row, overwritten on each bind, click and reply.
 */
package com.brasabex.androidv4.widget.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brasabex.androidv4.App;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.FollowApi;
import com.brasabex.androidv4.bean.FollowStateResult;
import com.brasabex.androidv4.bean.InforListBean;
import com.brasabex.androidv4.util.FacebookUtil;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.widget.view.GlideCircleTransform;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.vellenor.common.util.FastClickUtil;

import java.util.List;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;
import vellenor.lib.utils.LogUtils;
import vellenor.lib.utils.ToastUtil;

import wk.common.imageloader.GlideApp;

public class MentionsDialog extends BaseBottomDialog {
    private RecyclerView recycle_info;
    /**
     * Held by reference, so the follow state written into each bean is visible to the caller's
     * list.
     */
    private List<InforListBean> listItems;


    private CommonAdapter<InforListBean> commonAdapter;
    private Window window;

    public MentionsDialog(Context context, List<InforListBean> list) {
        super(context);
        this.listItems = list;
    }

    @Override
    protected void doBusiness() {
        initView();
    }

    private void initView() {


        recycle_info = (RecyclerView) findViewById(R.id.recycle_info);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext().getApplicationContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle_info.setLayoutManager(linearLayoutManager);
        // Built from the application context; the adapter shows the caller's list directly.
        commonAdapter = new CommonAdapter<InforListBean>(getContext().getApplicationContext(), R.layout.item_person_tag, listItems) {

            @Override
            protected void convert(ViewHolder holder, final InforListBean infor, int position) {
                // A null entry leaves its row views as they were.
                if (infor == null)
                    return;

                ImageView roundImageView = holder.getView(R.id.iv_img);

                // The avatar is cropped to a circle, with a gray circle both as placeholder and on
                // load failure.
                GlideApp.with(App.getAppContext())
                        .load(infor.getPic_head_low())
                        .transform(new GlideCircleTransform(MentionsDialog.this.getContext()))
                        .placeholder(R.drawable.circle_icon_gray)
                        .error(R.drawable.circle_icon_gray)
                        .into(roundImageView);

                // Appending "" turns a null nickname into the text "null" rather than failing.
                holder.setText(R.id.tv_name, infor.getNickname() + "");

                final ImageView iv_delete = holder.getView(R.id.iv_delete);
                follow_state = infor.getFollow_state();
                // Only states 0 and 1 set an icon; any other value keeps whatever icon the
                // recycled view last showed.
                if (follow_state == 0) {
                    iv_delete.setImageResource(R.drawable.icon_follow_me);
                } else if (follow_state == 1) {
                    iv_delete.setImageResource(R.drawable.icon_followok_me);
                }


                holder.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (FastClickUtil.isFastClick(1))
                            return;

                        final FollowApi followApi = new FollowApi();
                        followApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));

                        // Reads the bean again at click time, so the request uses the state after
                        // any earlier successful toggle.
                        follow_state = infor.getFollow_state();
                        // Flips the state: not following (0) sends follow type 1, following (1)
                        // sends 0.
                        if (follow_state == 0) {
                            followApi.setFollow_type(1);
                        } else if (follow_state == 1) {
                            followApi.setFollow_type(0);
                        }

                        followApi.setTo_account(infor.getAccount());
                        HttpOnNextListener followStateListener = new HttpOnNextListener<FollowStateResult>() {

                            @Override
                            public void onNext(FollowStateResult followStateResult, String method) {

                                // A null reply or a non-zero code changes nothing.
                                if (followStateResult == null)
                                    return;

                                if (followStateResult.getCode() != 0)
                                    return;


                                // The new state comes from the server reply, not from the value
                                // that was requested.
                                follow_state = followStateResult.getFollow_state();

                                if (follow_state == 0) {
                                    if (followStateResult.getFollow_state() != 0) {
                                        FacebookUtil.logFollowEvent(SpUtil.getStringValue("ACCOUNT", "") + "(" + SpUtil.getStringValue("LOGIN_NICK_NAME", "") + ")", infor.getAccount() + "(" + infor.getNickname() + ")", App.getAppContext());
                                    }

                                    infor.setFollow_state(0);
                                    iv_delete.setImageResource(R.drawable.taren_ic_follow);
                                } else {
                                    infor.setFollow_state(1);
                                    iv_delete.setImageResource(R.drawable.taren_ic_followed);
                                }


                                // Rebinds every row from the updated beans, so convert sets each
                                // icon again.
                                notifyDataSetChanged();

                            }

                            @Override
                            public void onError(ApiException e) {

                                // The bean is not changed on failure, so the row keeps its
                                // previous state; the user only sees a toast.
                                LogUtils.d("关注失败  " + e);

                                if (follow_state == 0) {
                                    followApi.setFollow_type(1);
                                } else if (follow_state == 1) {
                                    followApi.setFollow_type(0);
                                }
                                ToastUtil.show("关注失败");


                            }
                        };
                        // Runs against whatever activity is current in the app, which must be an
                        // RxAppCompatActivity for the cast.
                        HttpManager follow_manager = new HttpManager(followStateListener, (RxAppCompatActivity) App.getAppContext().getCurrentActivity());
                        follow_manager.doHttpDeal(followApi);
                    }
                });
            }

        };
        recycle_info.setAdapter(commonAdapter);
        commonAdapter.notifyDataSetChanged();

    }


    /**
     * Shared by all rows and all callbacks, so it only holds the last value written and does not
     * reliably describe any one row.
     */
    private int follow_state;


    /**
     * 取消显示
     */
    @Override
    public void dismiss() {

        super.dismiss();
    }


    @Override
    protected int getContentView() {
        return R.layout.dialog_mentions;
    }
}
