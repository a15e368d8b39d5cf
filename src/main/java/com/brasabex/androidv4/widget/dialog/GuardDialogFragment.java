/*
 * Shows a bottom-sheet dialog for a live room's guard slot: the current guard (or an empty slot),
 * a price the viewer can raise or lower in fixed steps, past guards, privileges and rules, plus a
 * button to buy the slot. onCreateView wires the click handlers and attaches this fragment as the
 * presenter's view. It then calls loadData, which requests the guard info and fills the privilege
 * and rule lists, and then initView, which builds the adapters over those lists. The presenter
 * answers through setGuardInfo, which fills the header, price and history list and starts a
 * one-second countdown that calls clearGuardInfo when it runs out. The price lives only in the
 * price text view, which add, reduce and the buy confirmation all read back.
 */
package com.brasabex.androidv4.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brasabex.androidv4.App;
import com.brasabex.androidv4.C;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.ExtraData;
import com.brasabex.androidv4.bean.GuardBeforeBean;
import com.brasabex.androidv4.bean.GuardInfoResult;
import com.brasabex.androidv4.bean.GuardUserInfoEvent;
import com.brasabex.androidv4.bean.TitleItem;
import com.brasabex.androidv4.databinding.DialogGuardLayoutBinding;
import com.brasabex.androidv4.ui.liveroom.presenter.LiveRoomGuardInfoContact;
import com.brasabex.androidv4.ui.liveroom.presenter.LiveRoomGuardInfoPresenter;
import com.brasabex.androidv4.ui.wallet.activity.WalletActivity;
import com.brasabex.androidv4.util.InstanceUtil;
import com.brasabex.androidv4.util.LevelUtils;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.Util;
import com.brasabex.androidv4.util.WkRouterUtils;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.vellenor.common.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;

import wk.common.imageloader.ImageLoaderUtil;

public class GuardDialogFragment extends DialogFragment implements LiveRoomGuardInfoContact.View {

    /**
     * Set in onCreateView. Every method that touches views goes through it, so none of them may
     * run before the view is created.
     */
    private DialogGuardLayoutBinding binding;
    private int live_id;
    private boolean is_author;
    /**
     * Passed to the presenter for both the info request and the purchase; stays empty unless
     * setAccount is called before the view is created.
     */
    private String account = "";
    /**
     * Step used by add and reduce, and also added to the current guard's price to give the minimum
     * bid. It keeps 300 unless setGuardInfo finds an occupied slot. Example: guard price 1000 with
     * interval 300 shows 1300, add makes it 1600, and reduce brings it back to 1300 but no lower.
     */
    private int update_price = 300;
    /**
     * True while the info page is shown and false while the rule page is shown; only rule() flips
     * it.
     */
    private boolean isInfor = true;
    /**
     * These three lists are final because each adapter keeps the list reference; updates clear and
     * refill them, then notify the adapter.
     */
    private final List<TitleItem> privilegeList = new ArrayList<>();
    private final List<GuardBeforeBean> guardBeforeBeanList = new ArrayList<>();
    private final List<String> ruleList = new ArrayList<>();
    private LiveRoomGuardInfoPresenter mPresenter;
    /**
     * Countdown state: time holds the remaining count, and runnable re-posts itself on handler
     * every 1000 ms until time drops below zero.
     */
    private Runnable runnable;
    private Handler handler;
    private long time;
    /**
     * Indexed by adapter position in the privilege list, so that list must hold at most these
     * three entries in this order (effect, chat background, badge).
     */
    private final int[] privilegeRes = {R.drawable.icon_effect_live, R.drawable.icon_talkebg_live, R.drawable.icon_badge_live};
    /**
     * Optional; setBuySuccess calls its onResume after a purchase.
     */
    private Fragment parent;
    /**
     * Null until the presenter calls setGuardInfo; guardInfo() returns early while it is null.
     */
    private GuardInfoResult guardInfoResult;
    private CommonAdapter<GuardBeforeBean> beforeBeanCommonAdapter;

    /**
     * DialogFragment needs a public no-argument constructor so the framework can recreate it;
     * setters carry the arguments instead.
     */
    public GuardDialogFragment() {
    }


    public boolean is_author() {
        return is_author;
    }

    /**
     * Read by initView to hide the buy section, so it must be set before the view is created.
     */
    public void setIs_author(boolean is_author) {
        this.is_author = is_author;
    }

    public int getLive_id() {
        return live_id;
    }

    /**
     * Used by loadData when the view is created and by the purchase request, so set it before
     * showing the dialog.
     */
    public void setLive_id(int live_id) {
        this.live_id = live_id;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built; the dialog has no title
        // and uses the live-room dialog theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.LiveNoBgDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout params are ignored; the window size is
        // set in onStart instead.
        View view = inflater.inflate(R.layout.dialog_guard_layout, null);
        binding = DialogGuardLayoutBinding.bind(view);
        bindClick();
        // setView must come before loadData so the presenter's reply has a target.
        mPresenter = InstanceUtil.getInstance(LiveRoomGuardInfoPresenter.class);
        mPresenter.setView(this);
        // loadData runs before initView, so the lists are filled when the adapters are built.
        // setGuardInfo notifies the adapter created in initView, so the presenter's reply is
        // expected after this method returns.
        loadData();
        initView();
        return view;
    }

    /**
     * Sizes the three sections for the current orientation and builds the adapters for privileges,
     * past guards and rules. In portrait, the privilege block and the history block sit side by
     * side below rl_sign. Each is half the window width minus 40dp of horizontal margin; for
     * example, 1080px wide at density 3 gives 540 - 120 = 420px. In landscape, both blocks take
     * the full width and the history block sits below the privilege block.
     */
    private void initView() {
        RelativeLayout.LayoutParams privilegeParams;
        RelativeLayout.LayoutParams guardBeforeParams;
        RelativeLayout.LayoutParams guardBeforeListParams;
        if (!C.isLandSpace) {
            privilegeParams = new RelativeLayout.LayoutParams(Util.getWindowWidth(getContext().getApplicationContext()) / 2 - UIUtil.dip2px(getContext().getApplicationContext(), 40), ViewGroup.LayoutParams.WRAP_CONTENT);
            privilegeParams.addRule(RelativeLayout.BELOW, R.id.rl_sign);
            privilegeParams.topMargin = UIUtil.dip2px(getContext().getApplicationContext(), 10);
            privilegeParams.leftMargin = UIUtil.dip2px(getContext().getApplicationContext(), 20);
            privilegeParams.rightMargin = UIUtil.dip2px(getContext().getApplicationContext(), 20);
            guardBeforeParams = new RelativeLayout.LayoutParams(Util.getWindowWidth(getContext().getApplicationContext()) / 2 - UIUtil.dip2px(getContext().getApplicationContext(), 40), ViewGroup.LayoutParams.WRAP_CONTENT);
            guardBeforeParams.addRule(RelativeLayout.BELOW, R.id.rl_sign);
            guardBeforeParams.addRule(RelativeLayout.RIGHT_OF, R.id.rl_guard_privilege);
            guardBeforeParams.topMargin = UIUtil.dip2px(getContext().getApplicationContext(), 10);
            guardBeforeParams.leftMargin = UIUtil.dip2px(getContext().getApplicationContext(), 20);
            guardBeforeParams.rightMargin = UIUtil.dip2px(getContext().getApplicationContext(), 20);
            // The history row's height is 15% of the window width in portrait and, in the
            // landscape branch, 15% of the window height.
            guardBeforeListParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (Util.getWindowWidth(getContext()) * 0.15));
            guardBeforeListParams.addRule(RelativeLayout.BELOW, R.id.rl_line2);
            guardBeforeListParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            guardBeforeListParams.topMargin = UIUtil.dip2px(getContext().getApplicationContext(), 15);
        } else {
            privilegeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            privilegeParams.addRule(RelativeLayout.BELOW, R.id.rl_sign);
            privilegeParams.topMargin = UIUtil.dip2px(getContext().getApplicationContext(), 10);
            privilegeParams.leftMargin = UIUtil.dip2px(getContext().getApplicationContext(), 20);
            privilegeParams.rightMargin = UIUtil.dip2px(getContext().getApplicationContext(), 20);
            guardBeforeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            guardBeforeParams.addRule(RelativeLayout.BELOW, R.id.rl_guard_privilege);
            guardBeforeParams.topMargin = UIUtil.dip2px(getContext().getApplicationContext(), 10);
            guardBeforeParams.leftMargin = UIUtil.dip2px(getContext().getApplicationContext(), 20);
            guardBeforeParams.rightMargin = UIUtil.dip2px(getContext().getApplicationContext(), 20);
            guardBeforeListParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (Util.getWindowHeight(getContext()) * 0.15));
            guardBeforeListParams.addRule(RelativeLayout.BELOW, R.id.rl_line2);
            guardBeforeListParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            guardBeforeListParams.topMargin = UIUtil.dip2px(getContext().getApplicationContext(), 15);
        }
        binding.recyGuardBefore.setLayoutParams(guardBeforeListParams);
        binding.rlGuardPrivilege.setLayoutParams(privilegeParams);
        binding.rlGuardBefore.setLayoutParams(guardBeforeParams);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext().getApplicationContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.recyGuardPrivilege.setLayoutManager(layoutManager);
        // Each privilege tile is 12% of the window width in portrait (0.24 / 2, about 129px on a
        // 1080px window) and 24% in landscape.
        CommonAdapter<TitleItem> adapter = new CommonAdapter<TitleItem>(getContext().getApplicationContext(), R.layout.guard_privilege_item, privilegeList) {
            @Override
            protected void convert(ViewHolder holder, TitleItem o, int position) {
                holder.setImageResource(R.id.iv_image, privilegeRes[position]);
                holder.setText(R.id.tv_title, o.getTitle());
                RelativeLayout view = holder.getView(R.id.root_view);
                RelativeLayout.LayoutParams params;
                if (!C.isLandSpace)
                    params = new RelativeLayout.LayoutParams((int) ((Util.getWindowWidth(getContext()) * 0.24) / 2), ViewGroup.LayoutParams.WRAP_CONTENT);
                else {
                    params = new RelativeLayout.LayoutParams((int) ((Util.getWindowWidth(getContext()) * 0.24)), ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                params.addRule(RelativeLayout.END_OF);
                view.setLayoutParams(params);
            }
        };
        binding.recyGuardPrivilege.setAdapter(adapter);


        LinearLayoutManager guardBeforeLayoutManager = new LinearLayoutManager(getContext().getApplicationContext());
        guardBeforeLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.recyGuardBefore.setLayoutManager(guardBeforeLayoutManager);
        beforeBeanCommonAdapter = new CommonAdapter<GuardBeforeBean>(getContext().getApplicationContext(), R.layout.guard_before_item, guardBeforeBeanList) {
            @Override
            protected void convert(ViewHolder holder, GuardBeforeBean o, int position) {
                // With four or more entries the history tiles shrink to 9% of the width in
                // portrait, about 97px at 1080px, so more of them fit; with fewer entries they use
                // the 12% privilege width.
                if (guardBeforeBeanList.size() >= 4) {
                    RelativeLayout view = holder.getView(R.id.root_view);
                    RelativeLayout.LayoutParams params;
                    if (!C.isLandSpace)
                        params = new RelativeLayout.LayoutParams((int) ((Util.getWindowWidth(getContext()) * 0.18) / 2), ViewGroup.LayoutParams.WRAP_CONTENT);
                    else {
                        params = new RelativeLayout.LayoutParams((int) ((Util.getWindowWidth(getContext()) * 0.18)), ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                    params.addRule(RelativeLayout.END_OF);
                    view.setLayoutParams(params);
                } else {
                    RelativeLayout view = holder.getView(R.id.root_view);
                    RelativeLayout.LayoutParams params;
                    if (!C.isLandSpace)
                        params = new RelativeLayout.LayoutParams((int) ((Util.getWindowWidth(getContext()) * 0.24) / 2), ViewGroup.LayoutParams.WRAP_CONTENT);
                    else {
                        params = new RelativeLayout.LayoutParams((int) ((Util.getWindowWidth(getContext()) * 0.24)), ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                    params.addRule(RelativeLayout.END_OF);
                    view.setLayoutParams(params);
                }

                // Entries without an account are the padding placeholders added by setGuardInfo
                // and clearGuardInfo. They show a gray circle, the empty-slot text and no time.
                if (!Util.isNullOrEmpty(o.getAccount())) {
                    ImageLoaderUtil.getInstance().setRoundImgView(holder.getView(R.id.iv_image), o.getPic_head_low(), R.drawable.circle_icon_gray);
                    holder.setText(R.id.tv_nickname, o.getNickname());
                    holder.setText(R.id.tv_time, o.getHistory_time());
                } else {
                    holder.setImageResource(R.id.iv_image, R.drawable.circle_icon_gray);
                    holder.setText(R.id.tv_nickname, getResources().getString(R.string.guard_before_null));
                    holder.setText(R.id.tv_time, "");
                }

            }
        };
        beforeBeanCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Only real past guards post a GuardUserInfoEvent carrying their account; tapping
                // a placeholder does nothing.
                if (!Util.isNullOrEmpty(guardBeforeBeanList.get(position).getAccount())) {
                    EventBus.getDefault().post(new GuardUserInfoEvent(guardBeforeBeanList.get(position).getAccount()));
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        binding.recyGuardBefore.setAdapter(beforeBeanCommonAdapter);


        binding.recycleRule.setLayoutManager(new LinearLayoutManager(getContext().getApplicationContext()));
        CommonAdapter<String> ruleAdapter = new CommonAdapter<String>(getContext().getApplicationContext(), R.layout.guard_rule_item_layout, ruleList) {
            @Override
            protected void convert(ViewHolder holder, String o, int position) {
                holder.setText(R.id.tv_rule, o);
            }
        };
        binding.recycleRule.setAdapter(ruleAdapter);

        // The buy section is hidden when is_author is set and shown otherwise.
        if (is_author) {
            binding.rlGuardRob.setVisibility(View.GONE);
        } else {
            binding.rlGuardRob.setVisibility(View.VISIBLE);
        }
    }

    private void loadData() {
        // Only the request is sent here; the result arrives later through setGuardInfo.
        mPresenter.getGuardInfo((RxAppCompatActivity) getActivity(), live_id, account);

        // Clearing first keeps entries from doubling if onCreateView runs again for the same
        // fragment instance.
        privilegeList.clear();
        privilegeList.add(new TitleItem(getResources().getString(R.string.enter_special)));
        privilegeList.add(new TitleItem(getResources().getString(R.string.striking_news)));
        privilegeList.add(new TitleItem(getResources().getString(R.string.guard_marks)));

        ruleList.clear();
        ruleList.add(getResources().getString(R.string.guard_rule_one));
        ruleList.add(getResources().getString(R.string.guard_rule_two));
        ruleList.add(getResources().getString(R.string.guard_rule_three));
        ruleList.add(getResources().getString(R.string.guard_rule_four));

    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * The window is resized every time the dialog starts: it spans the full window width, wraps
     * its content in height and is pinned to the bottom of the screen.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = window.getAttributes();
        window.setLayout(Util.getWindowWidth(getContext()), ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;

        window.setAttributes(params);
    }

    /**
     * Handles two cases, chosen by whether the current guard's account is empty. Empty means the
     * slot is free: the default price and the empty header frame are shown. Otherwise the guard's
     * avatar, sex icon, level, name, signature and remaining time are shown, and the countdown
     * starts. In both cases the history list is padded with placeholders up to three entries; for
     * example, one past guard gives one real tile and two gray ones.
     */
    @Override
    public void setGuardInfo(GuardInfoResult guardInfoResult) {
        this.guardInfoResult = guardInfoResult;
        if (Util.isNullOrEmpty(guardInfoResult.getGuard_info().getAccount())) {
            binding.tvGuardPrice.setText(guardInfoResult.getDefault_price() + "");
            guardBeforeBeanList.clear();
            guardBeforeBeanList.add(new GuardBeforeBean());
            guardBeforeBeanList.add(new GuardBeforeBean());
            guardBeforeBeanList.add(new GuardBeforeBean());
            beforeBeanCommonAdapter.notifyDataSetChanged();

            binding.ivSex.setVisibility(View.GONE);
            binding.tvLevel.setVisibility(View.GONE);
            binding.ivGuardImage.setImageResource(R.drawable.icon_norhead_pb_live);
            binding.rlRootView.setBackground(getResources().getDrawable(R.drawable.icon_norbackgroundframe));
            guardBeforeBeanList.clear();
            // With three or more past guards the list is copied as is; four or more also switches
            // the tiles to the narrower width.
            if (guardInfoResult.getHistory_guard().size() < 3) {
                guardBeforeBeanList.addAll(guardInfoResult.getHistory_guard());
                for (int i = 0; i < 3 - guardInfoResult.getHistory_guard().size(); i++) {
                    guardBeforeBeanList.add(new GuardBeforeBean());
                }
            } else {
                guardBeforeBeanList.addAll(guardInfoResult.getHistory_guard());
            }
            beforeBeanCommonAdapter.notifyDataSetChanged();
        } else {

            // The server interval replaces the 300 default only when a guard holds the slot.
            update_price = guardInfoResult.getInterval_price();
            binding.ivGuardImage.setImageResource(R.drawable.icon_headframe_live);
            binding.rlRootView.setBackground(getResources().getDrawable(R.drawable.icon_backgroundframe));

            ImageLoaderUtil.getInstance().setRoundImgView(binding.ivHeadImage, guardInfoResult.getGuard_info().getPic_head_low(), R.drawable.circle_icon_gray);
            if (guardInfoResult.getGuard_info().getSex() == 0) {
                binding.ivSex.setImageResource(R.drawable.icon_sex_g);
            } else {
                binding.ivSex.setImageResource(R.drawable.icon_sex_b);
            }
            binding.tvLevel.setVisibility(View.VISIBLE);
            LevelUtils.setInforLevel(getContext(), binding.tvLevel, guardInfoResult.getGuard_info().getLevel());
            // The starting bid is the current price plus one step, which is also the floor that
            // reduce() enforces.
            binding.tvGuardPrice.setText("" + (this.guardInfoResult.getGuard_info().getPrice() + update_price));
            binding.tvNickname.setText(guardInfoResult.getGuard_info().getNickname());
            binding.tvSign.setText(guardInfoResult.getGuard_info().getSignature());
            binding.rlTime.setVisibility(View.VISIBLE);
            guardBeforeBeanList.clear();
            if (guardInfoResult.getHistory_guard().size() < 3) {
                guardBeforeBeanList.addAll(guardInfoResult.getHistory_guard());
                for (int i = 0; i < 3 - guardInfoResult.getHistory_guard().size(); i++) {
                    guardBeforeBeanList.add(new GuardBeforeBean());
                }
            } else {
                guardBeforeBeanList.addAll(guardInfoResult.getHistory_guard());
            }

            beforeBeanCommonAdapter.notifyDataSetChanged();

            // The first run comes from post, so it runs right away and decrements before showing
            // anything. For example, a surplus of 2 shows 1, then 0, and on the third tick drops
            // to -1 and clears the header.
            time = guardInfoResult.getGuard_info().getSurplus();
            handler = new Handler();
            // Counts the remaining guard time down once per second
            runnable = () -> {
                --time;
                if (time < 0) {
                    // Removes any pending post; this path does not re-post, so the loop ends here.
                    handler.removeCallbacks(runnable);
                    clearGuardInfo();
                } else {
                    binding.tvGuardTime.setText(TimeUtil.getGuardTimeLong(time));
                    handler.postDelayed(runnable, 1000);
                }
            };
            handler.post(runnable);
        }
    }


    public void setParent(Fragment parent) {
        this.parent = parent;
    }

    @Override
    public void onDestroyView() {
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        super.onDestroyView();
    }

    @Override
    public void buyError() {

    }

    /**
     * Closes the dialog, then calls the parent fragment's onResume directly, if setParent supplied
     * one.
     */
    @Override
    public void setBuySuccess() {
        dismiss();
        if (parent != null)
            parent.onResume();
    }


    /**
     * Returns the header to the empty-slot state once the countdown ends, and shows the default
     * price with three placeholder history tiles. Resources come from the application context,
     * which does not need the fragment to be attached when the timer fires.
     */
    private void clearGuardInfo() {
        binding.ivHeadImage.setImageResource(R.drawable.circle_icon_gray);
        binding.ivGuardImage.setImageResource(R.drawable.icon_norhead_pb_live);
        binding.tvLevel.setVisibility(View.GONE);
        binding.ivSex.setVisibility(View.GONE);
        binding.rlRootView.setBackground(App.getAppContext().getResources().getDrawable(R.drawable.icon_norbackgroundframe));
        binding.tvNickname.setText(App.getAppContext().getResources().getString(R.string.guard_null));
        binding.tvSign.setText(App.getAppContext().getResources().getString(R.string.guard_sign_null));
        binding.tvGuardPrice.setText("" + guardInfoResult.getDefault_price());
        binding.rlTime.setVisibility(View.GONE);
        guardBeforeBeanList.clear();
        guardBeforeBeanList.add(new GuardBeforeBean());
        guardBeforeBeanList.add(new GuardBeforeBean());
        guardBeforeBeanList.add(new GuardBeforeBean());
        beforeBeanCommonAdapter.notifyDataSetChanged();
    }

    /**
     * Asks for confirmation, then compares the shown price with the diamond balance stored under
     * MY_DIAMONDS (0 if absent). A price that does not parse aborts quietly. A balance lower than
     * the price opens the recharge prompt; for example, 1000 diamonds against 1300 opens it.
     * Otherwise the presenter gets the price as the same text string.
     */
    private void showAlertDialog() {
        new AlertDialog.Builder(getActivity())
                .setMessage(getString(R.string.is_buy_guard))
                .setPositiveButton(getString(R.string.buy_now_guard), (DialogInterface dialog, int which) -> {
                    dialog.dismiss();
                    int my_diamond = SpUtil.getIntValue("MY_DIAMONDS", 0);
                    int price;
                    try {
                        price = Integer.parseInt(binding.tvGuardPrice.getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    if (my_diamond < price) {
                        showNoneDiamond();

                    } else {
                        mPresenter.buyGuard((RxAppCompatActivity) getActivity(), live_id, binding.tvGuardPrice.getText().toString(), account);
                    }

                })
                .setNegativeButton(getString(R.string.not_buy_guard), (DialogInterface dialog, int which) -> {
                    dialog.dismiss();
                }).create().show();
    }


    private void showNoneDiamond() {
        // Built on the app's current activity rather than this fragment's, since it opens from
        // inside the confirmation dialog's button handler.
        AlertDialog.Builder builder = new AlertDialog.Builder(App.mApp.getCurrentActivity());
        builder.setMessage(R.string.gift_recharge_tip2);
        builder.setPositiveButton(R.string.core_ok, (dialog, which) -> {
            dialog.dismiss();
            goRechargeActivity();
        });
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
            dialog.dismiss();
        });
        builder.create().show();
    }

    private void goRechargeActivity() {
        WalletActivity.startActivity(getContext());
    }


    /**
     * Switches between the info page and the rule page, changing the icon to match. Hidden parts
     * use INVISIBLE rather than GONE, so both pages keep their layout space and the dialog height
     * does not jump; the close button is hidden while the rules are shown.
     */
    public void rule() {
        if (isInfor) {
            isInfor = false;
            binding.ivRule.setImageResource(R.drawable.icon_back_per_live);
            binding.ivClose.setVisibility(View.GONE);
            binding.flImage.setVisibility(View.INVISIBLE);
            binding.rlInfo.setVisibility(View.INVISIBLE);
            binding.rlRule.setVisibility(View.VISIBLE);
        } else {
            isInfor = true;
            binding.ivRule.setImageResource(R.drawable.icon_report_mes_live);
            binding.ivClose.setVisibility(View.VISIBLE);
            binding.flImage.setVisibility(View.VISIBLE);
            binding.rlInfo.setVisibility(View.VISIBLE);
            binding.rlRule.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Lowers the price by one step only while it is above the floor of the current guard's price
     * plus one step. For example, with a floor of 1300, 1600 becomes 1300, and at 1300 nothing
     * changes.
     */
    public void reduce() {
        if (guardInfoResult == null || Integer.valueOf(binding.tvGuardPrice.getText().toString()) <= (guardInfoResult.getGuard_info().getPrice()+ update_price)) {
            return;
        } else {
            binding.tvGuardPrice.setText("" + (Integer.valueOf(binding.tvGuardPrice.getText().toString()) - update_price));
        }
    }

    private void bindClick() {
        binding.ivRule.setOnClickListener(v -> {
            rule();
        });
        binding.ivReduce.setOnClickListener(v -> {
            reduce();
        });
        binding.ivAdd.setOnClickListener(v -> {
            add();
        });
        binding.tvRobGuard.setOnClickListener(v -> {
            rob();
        });
        binding.ivClose.setOnClickListener(v -> {
            // dismissAllowingStateLoss avoids the exception a plain dismiss throws after the
            // activity has saved its state.
            this.dismissAllowingStateLoss();
        });
        binding.ivHeadImage.setOnClickListener(v -> {
            guardInfo();
        });
    }

    /**
     * Raises the shown price by one step with no upper limit; the price is parsed back from the
     * text each time.
     */
    public void add() {
        binding.tvGuardPrice.setText("" + (Integer.valueOf(binding.tvGuardPrice.getText().toString()) + update_price));
    }

    public void rob() {
        showAlertDialog();
    }

    /**
     * Opens the profile route for the current guard only after info has loaded and the slot is
     * occupied.
     */
    public void guardInfo() {
        if (guardInfoResult == null) {
            return;
        }
        if (Util.isNullOrEmpty(guardInfoResult.getGuard_info().getAccount())) {
            return;
        }
        WkRouterUtils.go("OTHERINFOR", new ExtraData("EXTRA_OTHERINFOR_ACCOUNT", guardInfoResult.getGuard_info().getAccount()).build());
    }

}
