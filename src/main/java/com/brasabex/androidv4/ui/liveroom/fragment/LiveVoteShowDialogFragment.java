/*
 * Bottom-anchored dialog for a two-option paid vote in a live room: viewers stake on one side, and
 * the anchor watches the counts and can end the vote. Callers set is_anchor, live_id and votePush
 * before the dialog is shown, because onCreateView reads votePush at once. Later pushes go through
 * setNum and countdown text goes through setTime. setNum is the only renderer. It hides counts
 * until the user has bet, the vote has finished or the viewer is the anchor, and otherwise sizes
 * the left bar by option one's share. A tap on either option opens a confirm dialog, then bet()
 * sends the stake and re-renders with the server's counts.
 */
package com.brasabex.androidv4.ui.liveroom.fragment;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.elvishew.xlog.XLog;
import com.brasabex.androidv4.App;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.VoteBetApi;
import com.brasabex.androidv4.api.VoteEndApi;
import com.brasabex.androidv4.bean.LiveVoteResult;
import com.brasabex.androidv4.bean.push.VotePush;
import com.brasabex.androidv4.databinding.LiveVotePlayLayoutBinding;
import com.brasabex.androidv4.ui.wallet.activity.WalletActivity;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.Util;
import com.brasabex.androidv4.widget.dialog.ConfirmDialogFragment1;
import com.brasabex.androidv4.widget.dialog.VoteBetDialog;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

public class LiveVoteShowDialogFragment extends DialogFragment {
    /**
     * True for the anchor, who gets the cLive panel, sees real counts at all times and is never
     * allowed to bet.
     */
    private boolean is_anchor;
    private VotePush votePush;
    private int live_id;
    private LiveVotePlayLayoutBinding binding;
    /**
     * Option one's share as a percentage with one decimal, clamped to 0.1–99.9 when both sides
     * have votes.
     */
    private double rate;
    /**
     * Pixel width of the bar area; 0 means not measured yet, and any other value is reused by
     * every later setNum call.
     */
    private int seekBarWidth;
    /**
     * Set once this user has bet, or once the server answers that they already have; it reveals
     * counts in setNum and blocks further bets.
     */
    private boolean user_is_guessing;

    public boolean isUser_is_guessing() {
        return user_is_guessing;
    }

    public void setUser_is_guessing(boolean user_is_guessing) {
        this.user_is_guessing = user_is_guessing;
    }

    public void setIs_anchor(boolean is_anchor) {
        this.is_anchor = is_anchor;
    }

    public void setLive_id(int live_id) {
        this.live_id = live_id;
    }

    /**
     * Must be called before the view is created, since onCreateView reads votePush without a null
     * check.
     */
    public void setVotePush(VotePush votePush) {
        this.votePush = votePush;
    }

    /**
     * Needs binding, so it only works after onCreateView. Title, option, price and balance texts
     * are refreshed only when the push code is 5007; every push updates counts, percentages and
     * the bar.
     */
    public void setNum(VotePush vote) {
        if (vote.getIm_code() == 5007) {
            binding.stvTitle.setText(vote.getTitle());
            binding.tvSelectOne.setText(vote.getOption_one());
            binding.tvSelectTwo.setText(vote.getOption_two());
            binding.tvPrice.setText(String.format(" %d PP", vote.getPrice()));
            binding.tvDiamond.setText(SpUtil.getIntValue("MY_DIAMONDS", 0) + "");
        }

        // Real counts are shown if any of three holds: the viewer is the anchor, the state is 3
        // (finished), or this user has bet.
        if (is_anchor || vote.getGuessing_state() == 3 || user_is_guessing) {
            //主播、已结束或已下注时显示实际票数
            if (vote.getGuessing_state() == 3) {
                binding.stvEnd.setText(R.string.vote_finished);
                binding.cLive.setVisibility(View.VISIBLE);
                binding.cPlayer.setVisibility(View.GONE);
            }
            // In this mode the bar sits directly below the option labels; the masked branch
            // attaches it below tvTime instead.
            ConstraintLayout.LayoutParams viewLayoutParams = (ConstraintLayout.LayoutParams) binding.cvSeekView.getLayoutParams();
            if (viewLayoutParams != null) {
                viewLayoutParams.topToBottom = binding.tvSelectOne.getId();
            }
            binding.tvSelectOne.setTextColor(Color.BLACK);
            binding.tvSelectTwo.setTextColor(Color.BLACK);
            binding.tvOneNum.setText(String.format("(%s)", Util.formatPrice(vote.getOne_num())));
            binding.tvTwoNum.setText(String.format("(%s)", Util.formatPrice(vote.getTwo_num())));

            //两边都不是0
            if (vote.getOne_num() != 0 && vote.getTwo_num() != 0) {
                binding.stvSeekOne.setVisibility(View.VISIBLE);
                binding.stvSeekTwo.setVisibility(View.VISIBLE);
                binding.stvSeekCenter.setVisibility(View.VISIBLE);

                XLog.e("rate : " + 1000d * ((double) vote.getOne_num() / (double) (vote.getOne_num() + vote.getTwo_num())));
                XLog.e("rate : " + Math.round(1000d * ((double) vote.getOne_num() / (double) (vote.getOne_num() + vote.getTwo_num()))));
                // Share of option one in tenths of a percent, floored, then divided by 10. For
                // example, one=1 and two=2 gives floor(333.3)=333, so 33.3%, and option two shows
                // 66.7%.
                rate = Math.floor(1000d * ((double) vote.getOne_num() / (double) (vote.getOne_num() + vote.getTwo_num()))) / 10;
                // The clamp keeps both sides non-zero when both have votes: one=1, two=9999 floors
                // to 0.0, is lifted to 0.1, and option two then shows 99.9.
                rate = Math.min(rate, 99.9d);
                rate = Math.max(rate, 0.1d);
                binding.tvOnePercent.setText(rate + "%");
                // Formatted to one decimal because 100 - rate in double arithmetic can carry small
                // rounding tails.
                binding.tvTwoPercent.setText(String.format("%.1f%%", 100 - rate));

                XLog.e(binding.cvSeekView.getWidth() + " aaa " + binding.stvSeekCenter.getWidth());
                // Measured only on the first call with both sides non-zero, as cvSeekView's width
                // minus 15dp on each side. The post() in onCreateView makes sure the first render
                // happens after layout.
                if (seekBarWidth == 0) {
                    //父容器的宽度-两边距
                    seekBarWidth = binding.cvSeekView.getWidth() - UIUtil.dip2px(getContext(), 15 * 2);
                }
                //按比例给左边设置实际宽度
                if (seekBarWidth > 0) {
                    //宽度向上取整
                    ((ConstraintLayout.LayoutParams) binding.stvSeekOne.getLayoutParams()).width = (int) Math.ceil((double) seekBarWidth * (rate / 100));
                }
            } else {
                //至少有一边是0的情况
                binding.stvSeekCenter.setVisibility(vote.getOne_num() == 0 && vote.getTwo_num() == 0 ? View.VISIBLE : View.GONE);

                // With exactly one side at zero, the other side holds every vote, so the split is
                // 0% and 100%; with both at zero, each side shows 0%.
                binding.tvOnePercent.setText((vote.getOne_num() == 0 ? 0 : 100) + "%");
                binding.tvTwoPercent.setText((vote.getTwo_num() == 0 ? 0 : 100) + "%");

                //有一边是0的情况
                binding.stvSeekOne.setVisibility(vote.getOne_num() == 0 && vote.getTwo_num() != 0 ? View.GONE : View.VISIBLE);
                binding.stvSeekTwo.setVisibility(vote.getOne_num() != 0 && vote.getTwo_num() == 0 ? View.GONE : View.VISIBLE);

                if (vote.getOne_num() == 0 && vote.getTwo_num() == 0) {
                    ConstraintLayout.LayoutParams oneParams = (ConstraintLayout.LayoutParams) binding.stvSeekOne.getLayoutParams();
                    oneParams.width = 0;
                }
            }
        } else {
            // A viewer who has not bet on a running vote sees the cPlayer panel, with counts and
            // percentages masked as "?".
            binding.cLive.setVisibility(View.GONE);
            binding.cPlayer.setVisibility(View.VISIBLE);
            //未下注时不显示票数
            binding.tvSelectOne.setTextColor(Color.WHITE);
            binding.tvSelectTwo.setTextColor(Color.WHITE);
            binding.tvOneNum.setText("(?)");
            binding.tvTwoNum.setText("(?)");
            binding.tvOnePercent.setText("?%");
            binding.tvTwoPercent.setText("?%");
            ConstraintLayout.LayoutParams viewLayoutParams = (ConstraintLayout.LayoutParams) binding.cvSeekView.getLayoutParams();
            if (viewLayoutParams != null) {
                viewLayoutParams.topToBottom = binding.tvTime.getId();
            }
            binding.stvSeekCenter.setVisibility(View.GONE);
            binding.stvSeekOne.setVisibility(View.VISIBLE);
            binding.stvSeekTwo.setVisibility(View.VISIBLE);

            // Resets the left width so a share sized by an earlier render does not stay visible
            // while counts are masked.
            ConstraintLayout.LayoutParams oneParams = (ConstraintLayout.LayoutParams) binding.stvSeekOne.getLayoutParams();
            if (oneParams != null) {
                oneParams.width = 0;
            }
        }

    }

    /**
     * Prefixes the localized vote_time label; onCreateView seeds it with 00m:00s until a caller
     * passes a real countdown.
     */
    public void setTime(String total_time) {
        binding.tvTime.setText(getResources().getString(R.string.vote_time) + " " + total_time);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.LiveNoBgDialogStyle);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart because the dialog's window exists by then; the dialog spans the full
        // screen width, wraps its height and is pinned to the bottom.
        Window window = getDialog().getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setLayout(dm.widthPixels, WindowManager.LayoutParams.WRAP_CONTENT);
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.live_vote_play_layout, null);
        binding = LiveVotePlayLayoutBinding.bind(rootView);
        bindClick();
        // These initial texts come from votePush, so setVotePush must already have been called.
        binding.stvTitle.setText(votePush.getTitle());
        binding.tvSelectOne.setText(votePush.getOption_one());
        binding.tvSelectTwo.setText(votePush.getOption_two());
        binding.tvPrice.setText(String.format(" %d PP", votePush.getPrice()));
        binding.tvDiamond.setText(SpUtil.getIntValue("MY_DIAMONDS", 0) + "");
        setTime("00m:00s");
        // The anchor starts on cLive and a viewer on cPlayer; setNum later switches a viewer to
        // cLive once the vote reaches state 3.
        if (is_anchor) {
            binding.cLive.setVisibility(View.VISIBLE);
            binding.cPlayer.setVisibility(View.GONE);
        } else {
            binding.cLive.setVisibility(View.GONE);
            binding.cPlayer.setVisibility(View.VISIBLE);
        }
        // Deferred to after layout so cvSeekView has a real width when setNum measures
        // seekBarWidth.
        binding.stvSeekCenter.post(() -> setNum(votePush));

        return rootView;
    }

    /**
     * @param option 选择下注的选项
     */
    public void bet(int option) {
        // Checks run in order: first the local already-bet flag, then the stored MY_DIAMONDS
        // balance against the price. Only after both does the request go out, with option 0 for
        // the left choice and 1 for the right.
        if (user_is_guessing) {
            //不能多次下注
            return;
        }
        // Compares against the cached balance, not a fresh one from the server; too few diamonds
        // opens the recharge prompt instead of sending the bet.
        if (SpUtil.getIntValue("MY_DIAMONDS", 0) < votePush.getPrice()) {
            showRechargeDialog();
            return;
        }
        VoteBetApi voteBetApi = new VoteBetApi();
        voteBetApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        voteBetApi.setGuessing_id(votePush.getGuessing_id());
        voteBetApi.setLive_id(live_id);
        voteBetApi.setOption(option);
        // On code 0, the returned balance is stored and shown, the user is marked as bet, and the
        // returned counts and diff are merged into votePush before re-rendering. On code 20077,
        // the user is only marked as bet and the existing counts are re-rendered. The manager is
        // bound to the host, which must be an RxAppCompatActivity or the cast throws.
        HttpManager manager = new HttpManager(new HttpOnNextListener<LiveVoteResult>() {
            @Override
            public void onNext(LiveVoteResult result, String bodyStr) {
                if (result != null && result.getCode() == 0) {
                    SpUtil.setIntValue("MY_DIAMONDS", result.getMy_diamonds());
                    binding.tvDiamond.setText(result.getMy_diamonds() + "");
                    user_is_guessing = true;
                    votePush.setDiff(result.getDiff());
                    votePush.setOne_num(result.getOne_num());
                    votePush.setTwo_num(result.getTwo_num());
                    votePush.setUser_is_guessing(true);
                    setVotePush(votePush);
                    setNum(votePush);
                } else if (result != null && result.getCode() == 20077) {
                    //不能多次下注
                    user_is_guessing = true;
                    setNum(votePush);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (getContext() != null) {
                    Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, (RxAppCompatActivity) getActivity());
        manager.doHttpDeal(voteBetApi);

    }

    /**
     * 结束vote
     */
    public void end() {
        // For the anchor on a running vote, this only sends the end request and leaves the dialog
        // open; in every other case the button simply dismisses.
        if (is_anchor && votePush.getGuessing_state() != 3) {
            //主播手动结束
            VoteEndApi voteEndApi = new VoteEndApi();
            voteEndApi.setLive_id(live_id);
            HttpManager manager = new HttpManager(new HttpOnNextListener<LiveVoteResult>() {
                @Override
                public void onNext(LiveVoteResult o, String bodyStr) {

                }

                @Override
                public void onError(ApiException e) {
                    if (getContext() != null) {
                        Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }, (RxAppCompatActivity) getActivity());
            manager.doHttpDeal(voteEndApi);
        } else {
            this.dismiss();
        }
    }

    private void showRechargeDialog() {
        // Built on App.mApp.getCurrentActivity() rather than this fragment's context; OK opens the
        // wallet screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(App.mApp.getCurrentActivity());
        builder.setMessage(R.string.gift_recharge_tip2);
        builder.setPositiveButton(R.string.core_ok, (dialog, which) -> {
            dialog.dismiss();
            WalletActivity.startActivity(getContext());
        });
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public void betLeft() {
        showVoteConfirmDialog(true);
    }

    public void betRight() {
        showVoteConfirmDialog(false);
    }

    /**
     * Returns early for the anchor, for a user already marked as bet (locally or in the push), and
     * for a finished vote. Otherwise it shows VoteBetDialog with the price, the option text and
     * the side's colour.
     */
    private void showVoteConfirmDialog(boolean isOne) {
        if (is_anchor) {
            //主播不能下注
            return;
        }
        if (user_is_guessing) {
            //已经下过注
            return;
        }
        if (votePush.getGuessing_state() == 3) {
            //结束了
            return;
        }
        if (votePush.isUser_is_guessing()) {
            //已经下过注
            return;
        }
        int price = votePush.getPrice();
        String option = isOne ? votePush.getOption_one() : votePush.getOption_two();
        VoteBetDialog dialog = VoteBetDialog.newInstance(price, option, isOne ? "#EF7572" : "#5467F2");
        dialog.show(getChildFragmentManager(), "VoteBetDialog");
        // The listener is attached after show(); on confirm, the left side maps to option 0 and
        // the right side to option 1 for bet().
        dialog.setOnClickListener(new ConfirmDialogFragment1.OnClickListener() {

            @Override
            public void onConfirm() {
                bet(isOne ? 0 : 1);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Each option's bar segment and its label both start a bet on that side; stvBuy opens the
     * wallet and stvEnd runs end().
     */
    private void bindClick() {
        binding.stvBuy.setOnClickListener(v -> {
            WalletActivity.startActivity(getContext());
        });
        binding.stvSeekTwo.setOnClickListener(v -> {
            betRight();
        });
        binding.tvSelectTwo.setOnClickListener(v -> {
            betRight();
        });
        binding.stvSeekOne.setOnClickListener(v -> {
            betLeft();
        });
        binding.tvSelectOne.setOnClickListener(v -> {
            betLeft();
        });
        binding.stvEnd.setOnClickListener(v -> {
            end();
        });
    }
}
