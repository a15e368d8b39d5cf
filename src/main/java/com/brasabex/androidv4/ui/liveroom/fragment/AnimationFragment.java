/*
 * Plays the live room's overlay animations in response to EventBus messages. setAnimMsg sorts each
 * incoming ImBean by im_code into several paths: combo gifts go through two on-screen slots backed
 * by a queue, big gifts go through a one-at-a-time queue, and the rest go to entrance, global
 * banner, barrage or heart animations. Big gifts are either inflated VictoriaAnim views or SVGA
 * files decoded from the download cache. The isShowBitAnim flag is shared by both big-gift
 * players, and each finish or error callback pulls the next queued gift. Room switches and view
 * teardown empty the queues, destroy running animations and release sound.
 */
package com.brasabex.androidv4.ui.liveroom.fragment;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.io.vellenor.anim.bean.GlobalBean;
import app.io.vellenor.anim.view.Global.GlobalPdAnim;
import app.io.vellenor.anim.view.Global.GlobalTtAnim;

import com.brasabex.androidv4.App;
import com.brasabex.androidv4.C;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.event.AnimEvent;
import com.brasabex.androidv4.bean.event.CleanLiveRoomEvent;
import com.brasabex.androidv4.bean.event.HaveGameMacEvent;
import com.brasabex.androidv4.bean.event.LiveRoomSlideEvent;
import com.brasabex.androidv4.bean.event.RecordGiftEvent;
import com.brasabex.androidv4.bean.push.ImBean;
import com.brasabex.androidv4.ui.liveroom.anim.BarrageAnim;
import com.brasabex.androidv4.ui.liveroom.anim.BaseAnim;
import com.brasabex.androidv4.ui.liveroom.anim.BaseAnimListener;
import com.brasabex.androidv4.ui.liveroom.anim.StartLiveAnim;
import com.brasabex.androidv4.ui.liveroom.anim.VictoriaAnim;
import com.brasabex.androidv4.ui.liveroom.anim.abvUserAnim;
import com.brasabex.androidv4.ui.liveroom.anim.gift.ClickLiveView;
import com.brasabex.androidv4.util.LiveViewSlideUtil;
import com.brasabex.androidv4.util.PlayMusicUtils;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.callback.SvgAPlayCallback;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import mabeijianxi.camera.util.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vellenor.lib.game.bean.SwitchGameRespond;
import vellenor.lib.utils.DirectoryUtil;
import vellenor.lib.utils.LogUtils;
import vellenor.lib.utils.ToastUtil;

import wk.common.imageloader.ImageLoaderUtil;

/**
 * Uses state inherited from BaseAnimFragment: the container mAnimBaseFl, the combo slots
 * mBeanOne/mBeanTwo with their views, and showComboGiftAnim, switchRoom and horizontalAnim.
 */
public class AnimationFragment extends BaseAnimFragment {
    private PlayMusicUtils mPlayMusic;
    private StartLiveAnim mStartLiveAnim;
    /**
     * Holds the big-gift animations whose animBegin has fired and whose animStop has not, so
     * teardown can call DestroyView on them.
     */
    private ArrayList<BaseAnim> animList = new ArrayList<>();
    private TextPaint tp2;
    private ClickLiveView clickLiveAnim;
    private LayoutInflater mFrom;
    private GlobalTtAnim mGlobalTtAnim;
    private GlobalPdAnim mGlobalPdAnim;
    private BaseAnim mMeiHuaAnim;
    private abvUserAnim mGoToLiveAaim, mGuardGoToLiveAaim;
    private BaseAnim mShengRiAnim;
    private BaseAnim mHaoCheAnim;
    private BarrageAnim mBarrageAnim;
    private BaseAnim mAiXinAnim;
    private BaseAnim mHaoZaiAnim;


    protected SVGAImageView animationView;
    protected SVGAParser parser = null;
    /**
     * FIFO queue of type 6 and type 7 gifts waiting while another big gift is on screen; it is
     * created in initViews.
     */
    private ArrayList<ImBean> mBigAnimData;
    /**
     * Combo gifts that could not be merged into an on-screen slot; nextCombo drains it from the
     * head.
     */
    private ArrayList<ImBean> mComboAnimData;
    /**
     * The gift whose SVGA file is being decoded, kept so parserCallback can show its sender when
     * decoding completes.
     */
    private ImBean mSVGABean;
    ImageView iv_send_head;
    ViewGroup rl_anim;
    TextView tv_nickname;
    private BaseAnim mYouTingAnim;
    private BaseAnim mVictoriaAnim;
    private BaseAnim mKissAnim;
    private int screenWidth;
    private int screenHeight;
    private ImBean testBean;
    /**
     * Sound id started for the playing SVGA gift; 0 means no sound to stop when it finishes.
     */
    private int currentSvgaAnimationId;
    /**
     * Maps an .svga file name to the gift id it was loaded for, so playSvgaMusic can recover the
     * sound id from the decoded entity.
     */
    private Map<String, Integer> svgaIdMap;
    /**
     * True while a big gift plays; setBitGiftAnimData leaves the queue untouched until a stop,
     * finish or error callback sets it back to false.
     */
    boolean isShowBitAnim;

    public static AnimationFragment newInstance() {

        return new AnimationFragment();
    }

    /**
     * The big gift last passed to showBitGiftAnim; animBegin labels the sender from this field,
     * including for animations started by sendRecordGift.
     */
    private ImBean bean;
    private View view;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_room_animation;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // Every view added below goes into mAnimBaseFl, which the base class must set up before
        // this point.
        super.initViews(view, savedInstanceState);
        this.view = view;
        animationView = (SVGAImageView) view.findViewById(R.id.svga);
        tv_nickname = view.findViewById(R.id.tv_nickname);
        iv_send_head = view.findViewById(R.id.iv_send_head);
        rl_anim = view.findViewById(R.id.rl_anim);
        WindowManager windowManager = this.getActivity().getWindowManager();
        screenWidth = windowManager.getDefaultDisplay().getWidth();
        screenHeight = windowManager.getDefaultDisplay().getHeight();
        mFrom = LayoutInflater.from(App.mApp.getCurrentActivity());
        mPlayMusic = PlayMusicUtils.newInstance();
        // The two entrance layouts start hidden, and each gets its own abvUserAnim queue: one for
        // guard entrances and one for the others.
        View giftLayout = mFrom.inflate(R.layout.anim_go_to_live, null);
        View guardGiftLayout = mFrom.inflate(R.layout.anim_guard_go_to_live, null);
        mAnimBaseFl.addView(giftLayout);
        mAnimBaseFl.addView(guardGiftLayout);
        giftLayout.setVisibility(View.GONE);
        guardGiftLayout.setVisibility(View.GONE);
        mGoToLiveAaim = new abvUserAnim(giftLayout);
        mGuardGoToLiveAaim = new abvUserAnim(guardGiftLayout);
        // Registers here so that the entrance anims already exist when height events arrive;
        // onDestroyView unregisters.
        EventBus.getDefault().register(this);
        View to_like2_anim = mFrom.inflate(R.layout.anim_to_like2_anim, null);
        mAnimBaseFl.addView(to_like2_anim);
        clickLiveAnim = to_like2_anim.findViewById(R.id.periscope);
        // mStartLiveAnim exists only when C.IN_ONE_ROOM is false, and onAnimEvent types 1 to 3
        // depend on it.
        if (!C.IN_ONE_ROOM) {
            mStartLiveAnim = new StartLiveAnim(mAnimBaseFl);
        }
        mBarrageAnim = new BarrageAnim(mAnimBaseFl, getActivity());
        mBigAnimData = new ArrayList<>();
        mComboAnimData = new ArrayList<>();
        // Fills the sender avatar with the stored HEAD_LOW_URL until a gift replaces it through
        // sendAnimText.
        ImageLoaderUtil.getInstance().setRoundImgView(iv_send_head, SpUtil.getStringValue("HEAD_LOW_URL", ""), R.drawable.circle_icon_gray);
        parser = new SVGAParser(getContext());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSlideEvent(LiveRoomSlideEvent event) {
        // Direction 0 restores the overlay and 1 clears it. Direction 2 raises both entrance anims
        // to height 430; any other value sets 230.
        if (event.slideDirection == 0) {
            LiveViewSlideUtil.liveRoomRecoveryScreen(App.getAppContext(), view, null, null);
        } else if (event.slideDirection == 1) {
            LiveViewSlideUtil.liveRoomCleanScreen(App.getAppContext(), view, null, null);
        } else if (event.slideDirection == 2) {
            mGoToLiveAaim.setViewHeight(430);
            mGuardGoToLiveAaim.setViewHeight(430);
        } else {
            mGoToLiveAaim.setViewHeight(230);
            mGuardGoToLiveAaim.setViewHeight(230);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SwitchGamePublish(SwitchGameRespond mSwitchGameRespond) {
        // Game type 0 uses the 230 height and every other type uses 430, the same pair that
        // onSlideEvent uses.
        if (mSwitchGameRespond.getGameType() == 0) {
            mGoToLiveAaim.setViewHeight(230);
            mGuardGoToLiveAaim.setViewHeight(230);
        } else {
            mGoToLiveAaim.setViewHeight(430);
            mGuardGoToLiveAaim.setViewHeight(430);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void haveGamePublish(HaveGameMacEvent mHaveGameMacEvent) {
        mGoToLiveAaim.setViewHeight(430);
        mGuardGoToLiveAaim.setViewHeight(430);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnimEvent(AnimEvent animEvent) {
        LogUtils.d("EventBus: ", "AnimationFragment  onAnimEvent(AnimEvent animEvent) : " + animEvent.type);
        // Types 1 to 3 drive the start-live timer and bar. Types 4 and 5 pass the type and the
        // static AnimEvent.softKeybardHeight to the barrage, and other types are ignored.
        switch (animEvent.type) {
            case 1:
                mStartLiveAnim.startTimeAnim();
                break;
            case 3:
                mStartLiveAnim.stopBar();
                break;
            case 2:
                mStartLiveAnim.startBar();
                break;
            case 4:
                mBarrageAnim.setSoftKeyBoard(4, AnimEvent.softKeybardHeight);
                break;
            case 5:
                mBarrageAnim.setSoftKeyBoard(5, AnimEvent.softKeybardHeight);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setAnimMsg(ImBean bean) {
        if (bean == null)
            return;
        // Each code goes to a single handler. Codes not listed here are dropped.
        switch (bean.im_code) {
            case 1008:
            case 10084:
                // Type 1 is a combo gift unless it is a voice gift, which is skipped. Types 6 and
                // 7 join the big-gift queue, and any other type does nothing.
                if (bean.type == 1) {
                    if (bean.isVoiceGift) {
                        return;
                    }
                    setComboGiftAnimData(bean);
                } else if (bean.type == 6 || bean.type == 7) {
                    setBitGiftAnimData(bean);
                }
                break;
            case 1002:
                // When the event is about the logged-in account, the cached LOGIN_LEVEL is updated
                // before the entrance is queued.
                if (bean.account.equals(SpUtil.getStringValue("ACCOUNT", ""))) {
                    SpUtil.setIntValue("LOGIN_LEVEL", bean.level);
                }
                if (bean.is_guard == true) { //判断是否是守护
                    mGuardGoToLiveAaim.addAnimList(bean);
                } else {
                    // A non-guard entrance is queued only when it has a privilege or a url;
                    // entrances with neither are not shown.
                    if (!StringUtils.isEmpty(bean.privilege)) {
                        mGoToLiveAaim.addAnimList(bean);
                    } else if (!StringUtils.isEmpty(bean.url)) {
                        mGoToLiveAaim.addAnimList(bean);
                    }
                }
                break;
            case 2004:
                setGlobalPdAnim(bean);
                break;
            case 2005:
                setGlobalTtAnim(bean);
                break;
            case 10066:
            case 1006:
                if (bean.is_barrage) {  // 判断有礼物弹幕显示
                    mBarrageAnim.showAnim(bean);
                }
                break;
            case 1005:
                clickLiveAnim.addHeart();
                break;
            // Code 1801 joins the big-gift queue whatever its type, so a type other than 6 or 7 is
            // later dequeued without playing.
            case 1801:
                setBitGiftAnimData(bean);
                break;
        }
    }

    private void setGlobalTtAnim(ImBean bean) {
        // The banner anim is created on first use and reused afterwards. addAnim receives a fresh
        // GlobalBean copied field by field from the ImBean.
        if (mGlobalTtAnim == null) {
            mGlobalTtAnim = new GlobalTtAnim(getActivity(), mAnimBaseFl);
        }
        GlobalBean mBean = new GlobalBean();
        mBean.setHtmlText(bean.getText());
        mBean.setBackground(bean.getBackground());
        mBean.setLiveFlvUrl(bean.getLiveFlvUrl());
        mBean.setLiveId(bean.live_id);
        mBean.setPic_head_high(bean.getPic_head_high());
        mBean.setAccount(bean.account);
        mBean.setIs_horizontal(bean.is_horizontal);
        if (mGlobalTtAnim != null) {
            mGlobalTtAnim.addAnim(mBean);
        }
    }

    public void setGlobalPdAnim(ImBean bean) {
        // Same as setGlobalTtAnim, but fills the GlobalPdAnim banner instead.
        if (mGlobalPdAnim == null) {
            mGlobalPdAnim = new GlobalPdAnim(getActivity(), mAnimBaseFl);
        }

        GlobalBean mBean = new GlobalBean();
        mBean.setHtmlText(bean.getText());
        mBean.setBackground(bean.getBackground());
        mBean.setLiveFlvUrl(bean.getLiveFlvUrl());
        mBean.setLiveId(bean.live_id);
        mBean.setPic_head_high(bean.getPic_head_high());
        mBean.setAccount(bean.account);
        mBean.setIs_horizontal(bean.is_horizontal);
        if (mGlobalPdAnim != null) {
            mGlobalPdAnim.addAnim(mBean);
        }
    }

    /**
     * 连击礼物动画
     *
     * @param bean
     */
    public void setComboGiftAnimData(ImBean bean) {

        if (bean == null) {
            return;
        }
        // When a slot already holds this sender and gift, or a slot is free, the fast path shows
        // the gift directly and nothing is queued.
        if (fastProcessMiniGift(bean)) return;
        //连击动画处理：只看同一用户最近的一条
        boolean isRecycle = false;
        // Scans from the newest entry and stops at the first one from the same account. It merges
        // only if that entry has the same gift_id; otherwise the gift is appended. For example,
        // with [A:gift5] queued, A:gift7 is appended after it.
        for (int i = mComboAnimData.size() - 1; i >= 0; i--) {
            ImBean recycleBean = mComboAnimData.get(i);
            if (TextUtils.equals(bean.account, recycleBean.account)) {
                if (bean.gift_id == recycleBean.gift_id) {
                    isRecycle = true;
                    processMiniGiftCountNum(bean, recycleBean);
                }
                break;
            }
        }

        if (!isRecycle) {
            // A first hit (count_num 1) takes its count from gift_num; for example, gift_num 10
            // gives 10, and gift_num 0 is lifted to 1 by Math.max.
            if (bean.count_num == 1) {
                bean.count_num = Math.max(1, bean.gift_num);
            }

            mComboAnimData.add(bean);
        }

        nextCombo(0);
    }

    /**
     * 切换组合动画视图
     */
    @Override
    protected void nextCombo(long delayMillis) {
        // Schedules work only while at least one slot is free. The head of the queue is taken
        // after delayMillis on rl_anim's handler, and an empty queue is a no-op.
        if (mBeanOne == null || mBeanTwo == null) {
            rl_anim.postDelayed(() -> {
                if (!mComboAnimData.isEmpty()) {
                    ImBean bean = mComboAnimData.remove(0);
                    showComboGiftAnim(bean);
                }
            }, delayMillis);
        }
    }

    /**
     * 组合动画快速处理
     *
     * @param bean
     * @return
     */
    private boolean fastProcessMiniGift(ImBean bean) {
        // Returns false only when both slots are occupied by a different account or gift. A
        // matching slot is merged and replayed, and a free slot shows the bean itself. If mBeanOne
        // is null, the bean is shown without checking mBeanTwo.
        if (mBeanOne != null && (!TextUtils.equals(bean.account, mBeanOne.account) || (bean.gift_id != mBeanOne.gift_id))) {
            if (mBeanTwo != null && (!TextUtils.equals(bean.account, mBeanTwo.account) || (bean.gift_id != mBeanTwo.gift_id))) {
                return false;   //走逻辑处理
            }
            if (mBeanTwo != null) {
                processMiniGiftCountNum(bean, mBeanTwo);
                showComboGiftAnim(mBeanTwo);
            } else {
                if (bean.count_num == 1) {
                    bean.count_num = Math.max(1, bean.gift_num);
                }
                showComboGiftAnim(bean);
            }
            return true;
        }
        if (mBeanOne != null) {
            processMiniGiftCountNum(bean, mBeanOne);
            showComboGiftAnim(mBeanOne);
        } else {
            if (bean.count_num == 1) {
                bean.count_num = Math.max(1, bean.gift_num);
            }
            showComboGiftAnim(bean);
        }

        return true;
    }

    /**
     * 组合动画 计数优化
     *
     * @param bean
     * @param itemBean
     */
    private void processMiniGiftCountNum(ImBean bean, ImBean itemBean) {
        // A larger incoming count replaces the slot's count. Otherwise a running combo (count_num
        // above 1) adds 1, and a first hit adds its gift_num. For example, 3 with incoming 5 gives
        // 5; 5 with incoming 2 gives 6; 5 with incoming count 1 and gift_num 10 gives 15.
        if (bean.count_num > itemBean.count_num) {
            itemBean.count_num = bean.count_num;
        } else {
            itemBean.count_num += bean.count_num > 1 ? 1 : bean.gift_num;
        }

        LogUtils.d("processMiniGiftCountNum  itemBean.count_num : " + itemBean.count_num);
    }

    /**
     * 礼物动画2  大礼物 图片/svga
     *
     * @param bean
     */
    public void setBitGiftAnimData(ImBean bean) {
        // A null bean adds nothing; callers pass null after a big gift ends so that the next
        // queued gift starts.
        if (bean != null) {
            if (mBigAnimData != null) {
                mBigAnimData.add(bean);
            }
        }
        if (mBigAnimData == null || mBigAnimData.isEmpty()) {
            LogUtils.d("  mBigAnimData  == null");
            return;
        }
        //大礼物
        if (!isShowBitAnim) {     //判断是否要显示大礼物特效
            ImBean nextBean = mBigAnimData.remove(0);
            switch (nextBean.type) {
                case 6:
                    showBitGiftAnim(nextBean);
                    break;
                case 7:
                    isShowBitAnim = true;
                    showSvgaGiftAnimData(nextBean);
                    break;
                default:
                    setBitGiftAnimData(null);
                    break;
            }
        }
    }

    public void showSvgaGiftAnimData(ImBean bean) {
        mSVGABean = bean;
        // The file is looked up under the download cache's COMPLETE_FLIE folder, in a subfolder
        // named after gift_id. If that folder does not exist, nothing plays and the next queued
        // gift is pulled.
        File cacheDir = DirectoryUtil.getCacheDirectory(App.getAppContext(), Environment.DIRECTORY_DOWNLOADS);
        String fileName = cacheDir + C.Download.COMPLETE_FLIE;
        String completeDirPath = new File(fileName).getAbsolutePath();
        String giftSvgaPath = completeDirPath + File.separator + bean.gift_id + File.separator;

        File resFile = new File(giftSvgaPath);
        if (resFile.exists() && !resFile.isFile()) {
            File[] childrenFiles = resFile.listFiles();
            File mFile = null;
            // If several files end in .svga, the last one in listing order is used.
            for (File f : childrenFiles) {
                if (f.getName().endsWith(".svga")) {
                    mFile = f;
                }
            }
            if (mFile == null) {
                skipBigGift();
                return;
            }
            if (svgaIdMap == null) {
                svgaIdMap = new HashMap<>();
            }
            try {
                FileInputStream fs = new FileInputStream(mFile);
                // The file name is recorded before decoding, so playSvgaMusic can map the decoded
                // entity back to this gift id.
                svgaIdMap.put(mFile.getName(), bean.gift_id);
                parser.decodeFromInputStream(fs, mFile.getName(), parserCallback, true, new SvgAPlayCallback(), "");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                skipBigGift();
            }
        } else {
            skipBigGift();
        }
    }

    private void skipBigGift() {
        isShowBitAnim = false;
        setBitGiftAnimData(null);
    }

    SVGAParser.ParseCompletion parserCallback = new SVGAParser.ParseCompletion() {
        @Override
        public void onComplete(SVGAVideoEntity videoItem) {
            // The fragment's views may already be gone when decoding finishes; in that case the
            // result is dropped.
            if (animationView == null) {
                isShowBitAnim = false;
                return;
            }
            SVGADrawable drawable = new SVGADrawable(videoItem);
            drawable.setScaleType(ImageView.ScaleType.FIT_CENTER);
            animationView.setImageDrawable(drawable);
            // The finish callback is attached before playback so that onFinished can advance the
            // big-gift queue.
            animationView.setCallback(callback);
            playSvgaMusic(videoItem);  //添加 svga 音频
            animationView.startAnimation();
            isShowBitAnim = true;
            sendAnimText(mSVGABean);
            if (rl_anim != null)
                rl_anim.setVisibility(View.VISIBLE);
        }


        @Override
        public void onError() {
            // A failed decode frees the big-gift gate, hides the sender bar and starts the next
            // queued big gift.
            isShowBitAnim = false;
            if (rl_anim != null)
                rl_anim.setVisibility(View.GONE);
            setBitGiftAnimData(null);
        }
    };

    SVGACallback callback = new SVGACallback() {
        @Override
        public void onPause() {
        }

        @Override
        public void onFinished() {
            // Stops this gift's sound first, then clears the view, reopens the gate and starts the
            // next queued big gift, in that order.
            if (currentSvgaAnimationId != 0) {
                mPlayMusic.stopSound(currentSvgaAnimationId);
            }
            currentSvgaAnimationId = 0;
            if (animationView != null)
                animationView.clear();
            if (rl_anim != null)
                rl_anim.setVisibility(View.GONE);
            isShowBitAnim = false;
            setBitGiftAnimData(null);
        }

        @Override
        public void onRepeat() {

        }

        @Override
        public void onStep(int i, double v) {

        }
    };

    private void playSvgaMusic(SVGAVideoEntity videoItem) {
        try {
            // Reads the private mCacheDir field of SVGAVideoEntity by reflection and uses its name
            // as the svgaIdMap key. Only a positive id is played and remembered for onFinished to
            // stop.
            Field field = SVGAVideoEntity.class.getDeclaredField("mCacheDir");
            field.setAccessible(true);
            File mFile = (File) field.get(videoItem);
            if (mFile != null) {
                Integer sourceId = svgaIdMap.get(mFile.getName());
                if (sourceId > 0) {
                    this.currentSvgaAnimationId = sourceId;
                    mPlayMusic.playSound(sourceId, 0, 1.0f);
                }
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 移动大的礼物动画
     */
    private void showBitGiftAnim(ImBean bean) {
        this.bean = bean;
        View giftLayout;
        // Gift ids 30 to 35 build no animation here. Every other id inflates a VictoriaAnim, using
        // the gift id as its sound id at rate 1.
        switch (bean.gift_id) {
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
                setBitGiftAnimData(null);
                break;
            default:   //默认胜利女神动画
                giftLayout = LayoutInflater.from(App.mApp.getCurrentActivity()).inflate(R.layout.anim_show_love_view, null);
                mVictoriaAnim = new VictoriaAnim(giftLayout, bean.gift_id);
                viewBindAnimAndStart(giftLayout, mVictoriaAnim, bean.gift_id, 1);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendRecordGift(RecordGiftEvent event) {
        // Plays a VictoriaAnim for the event's gift_id without going through the big-gift queue or
        // the isShowBitAnim gate.
        View giftLayout = LayoutInflater.from(App.mApp.getCurrentActivity()).inflate(R.layout.anim_show_love_view, null);
        mVictoriaAnim = new VictoriaAnim(giftLayout, event.gift_id);
        viewBindAnimAndStart(giftLayout, mVictoriaAnim, event.gift_id, 1);
    }

    private void sendAnimText(ImBean bean) {
        if (tv_nickname == null)
            return;
        if (bean == null)
            return;
        // Voice gifts show the anchor's name and avatar; all other gifts show the sender's
        // nickname and low-resolution head picture.
        tv_nickname.setText(bean.isVoiceGift ? bean.anchorName : bean.nickname);
        ImageLoaderUtil.getInstance().setRoundImgView(iv_send_head, bean.isVoiceGift ? bean.anchorAvatar : bean.pic_head_low);
    }

    /**
     * The view is attached and registered in animBegin and removed in animStop. SoundID -1 means
     * the animation plays without sound.
     */
    private void viewBindAnimAndStart(final View view, final BaseAnim anim, final int SoundID, final float playRate) {
        if (view == null || anim == null)
            return;
        anim.setAnimListener(new BaseAnimListener() {
            @Override
            public void animStart() {
                // Sets the gate as soon as the animation starts, so gifts arriving meanwhile stay
                // queued.
                isShowBitAnim = true;


                LogUtils.d("礼物    animStart");
            }

            @Override
            public void animStop() {
                LogUtils.d("礼物    animStop");
                if (rl_anim != null)
                    rl_anim.setVisibility(View.GONE);
                isShowBitAnim = false;
                // The view is removed and the gate reopened before setBitGiftAnimData(null) starts
                // the next gift, which can then attach its own view.
                if (view != null && mAnimBaseFl != null) {
                    mAnimBaseFl.removeView(view);
                }
                setBitGiftAnimData(null);
                animList.remove(anim);

                if (SoundID != -1) {  //根据显示动画 id 移除音乐
                    mPlayMusic.stopSound(SoundID);
                }
            }

            @Override
            public void animBegin() {
                LogUtils.d("礼物    animBegin");

                if (SoundID != -1) {  //根据显示动画 id 适用不同的音乐
                    mPlayMusic.playSound(SoundID, 0, playRate);
                }
                // Reads the field bean, not a parameter, so the label shows whichever gift
                // showBitGiftAnim stored last.
                sendAnimText(bean);
                if (rl_anim != null)
                    rl_anim.setVisibility(View.VISIBLE);
                if (mAnimBaseFl != null) {
                    mAnimBaseFl.addView(view);
                }
                animList.add(anim);
            }

            @Override
            public void animError() {
                LogUtils.d("礼物    animBegin");
                // Resets the gate and starts the next queued big gift.
                isShowBitAnim = false;
                ToastUtil.show("礼物资源加载中");
                setBitGiftAnimData(null);
            }
        }).startAnimView();
    }

    /**
     * Convenience overload that passes SoundID -1, so the animation plays silently at rate 1.
     */
    private void viewBindAnimAndStart(final View view, final BaseAnim anim) {
        viewBindAnimAndStart(view, anim, -1, 1);
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters first so that no event reaches views that are being torn down.
        EventBus.getDefault().unregister(this);
        animationView = null;
        if (mBigAnimData != null) {
            mBigAnimData.clear();
        }
        if (mComboAnimData != null) {
            mComboAnimData.clear();
        }

        // Destroys every animation that began but has not stopped. Queued gifts were cleared just
        // before, so nothing new starts.
        if (animList != null && !animList.isEmpty()) {
            for (BaseAnim anim : animList) {
                if (anim != null) {
                    anim.DestroyView();
                }
            }
        }
        if (mPlayMusic != null) {
            mPlayMusic.soundDestroy();
        }

        if (mStartLiveAnim != null) {
            mStartLiveAnim.stopTimeAnim();
            mStartLiveAnim.stopBar();
        }
    }

    private void DestroyAnim() {
        if (mStartLiveAnim != null)
            mStartLiveAnim = null;
        if (mKissAnim != null)
            mKissAnim = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchLiveRoom(CleanLiveRoomEvent event) {
        // Resets all animation state for the new room, then re-applies the horizontal layout when
        // C.isHorizontal is set.
        clearAinm();
        if (C.isHorizontal) {
            horizontalAnim();
        }
    }

    private void clearAinm() {
        // Opening the gate first lets the new room's first big gift start at once.
        isShowBitAnim = false;
        if (animationView != null) {
            animationView.setCallback(null);
            animationView.stopAnimation(true);
        }
        if (currentSvgaAnimationId != 0) {
            mPlayMusic.stopSound(currentSvgaAnimationId);
        }
        currentSvgaAnimationId = 0;
        if (rl_anim != null)
            rl_anim.setVisibility(View.GONE);
        if (mBigAnimData != null) {
            mBigAnimData.clear();
        }
        if (mComboAnimData != null) {
            mComboAnimData.clear();
        }
        if (animList != null && animList.size() != 0) {
            for (BaseAnim anim : animList) {
                if (anim != null) {
                    anim.DestroyView();
                }
            }
        }

        // Hides each combo slot, resets its counter text to X1 and empties the slot, so that
        // nextCombo and fastProcessMiniGift treat it as free.
        if (ll_gift_anim != null) {
            ll_gift_anim.setVisibility(View.GONE);
            ll_gift_anim.clearAnimation();

            tv_continue_anim.setText("X1");
            mBeanOne = null;
        }

        if (ll_gift_anim2 != null) {
            ll_gift_anim2.setVisibility(View.GONE);
            ll_gift_anim2.clearAnimation();

            tv_continue_anim2.setText("X1");
            mBeanTwo = null;
        }

        // Also resets the base fragment, the barrage and both entrance queues, removing the
        // entrance views from mAnimBaseFl.
        switchRoom();
        mBarrageAnim.switchRoom();
        mGoToLiveAaim.DestroyView(mAnimBaseFl);
        mGuardGoToLiveAaim.DestroyView(mAnimBaseFl);
    }

}
