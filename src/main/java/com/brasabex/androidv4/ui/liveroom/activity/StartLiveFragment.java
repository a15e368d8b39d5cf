/*
 * Prepares a live broadcast before it starts and finally posts a StartLiveEvent on EventBus
 * carrying the streamer's choices: cover, title, notice, tag, optional password, goods and voice
 * background. liveType from the arguments switches the screen into OBS mode, with a preview step
 * before starting, or voice mode, with a background picker. Images picked through Matisse are kept
 * as local paths; uploadLiveInfo compresses them one at a time, compressImage hands the bytes to
 * the presenter, and goLiveRoom receives the result and re-enters uploadLiveInfo until no local
 * image remains, then startLive builds the event. Fields such as selectTagBean, uploadType and
 * password are shared between click handlers, network callbacks and EventBus subscribers, which
 * all run on the main thread.
 */
package com.brasabex.androidv4.ui.liveroom.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.coorchice.library.SuperTextView;
import com.elvishew.xlog.XLog;
import com.hjq.permissions.XXPermissions;
import com.brasabex.androidv4.App;
import com.brasabex.androidv4.C;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.GetLiveTagsApi;
import com.brasabex.androidv4.api.GetVoiceBackgroundApi;
import com.brasabex.androidv4.bean.CheckLivePrivilegeResult;
import com.brasabex.androidv4.bean.GetLiveTagsResult;
import com.brasabex.androidv4.bean.GetVoiceBackgroundResult;
import com.brasabex.androidv4.bean.ObsLiveInfoResult;
import com.brasabex.androidv4.bean.event.AddConsigneeEvent;
import com.brasabex.androidv4.bean.event.ChoiceLiveGoodsEvent;
import com.brasabex.androidv4.bean.event.ConpressImageEvent;
import com.brasabex.androidv4.bean.event.GameStartPreviewEvent;
import com.brasabex.androidv4.bean.event.H5SelectGoodsEvent;
import com.brasabex.androidv4.bean.event.SetActionTagEvent;
import com.brasabex.androidv4.bean.event.StartLiveEvent;
import com.brasabex.androidv4.common.base.MyAbsBaseActivity;
import com.brasabex.androidv4.common.base.MyAbsBasePFragment;
import com.brasabex.androidv4.databinding.ActivityStartLiveBinding;
import com.brasabex.androidv4.ui.liveroom.presenter.StartLiveContract;
import com.brasabex.androidv4.ui.liveroom.presenter.StartLivePresenter;
import com.brasabex.androidv4.ui.web.H5EntranceActivity;
import com.brasabex.androidv4.util.CompressImageUtil;
import com.brasabex.androidv4.util.CopyUtils;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.Util;
import com.brasabex.androidv4.widget.dialog.BottomCameraDialog;
import com.brasabex.androidv4.widget.dialog.BottomSelectBackgroundDialog;
import com.brasabex.androidv4.widget.dialog.BottomVerticallyDialog;
import com.brasabex.androidv4.widget.dialog.ChoiceLiveTagDialogFragment;
import com.brasabex.androidv4.widget.dialog.InputNumberDialogFragment;
import com.brasabex.androidv4.widget.dialog.InputTextDialog;
import com.brasabex.androidv4.widget.dialog.NoticeBoardDialog;
import com.brasabex.androidv4.widget.tagview.FlowLayout;
import com.brasabex.androidv4.widget.tagview.TagAdapter;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.filter.impl.GifSizeFilter;

import io.vellenor.common.util.FastClickUtil;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.blurry.Blurry;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vellenor.lib.baseUI.AbsBaseActivity;
import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;
import vellenor.lib.utils.LogUtils;
import vellenor.lib.utils.SoftKeyboardUtil;
import vellenor.lib.utils.ToastUtil;

import wk.common.imageloader.GlideApp;
import wk.common.imageloader.ImageLoaderUtil;

/**
 * Fragment half of the StartLiveContract; network work that needs the host goes through
 * mPresenter, and results come back through the overridden View methods such as goLiveRoom,
 * setRoomGoodsCount and setGameInfo.
 */
public class StartLiveFragment extends MyAbsBasePFragment<StartLivePresenter> implements StartLiveContract.View {

    /**
     * Host activity, cast in initViews; used to show, relabel and dismiss the loading dialog
     * across the multi-step upload.
     */
    private PublishActivity mActivity;
    /**
     * Argument keys written by newInstance and read back in initViews; both must stay in step.
     */
    private static final String PUBLISH_CHECKLIVEPRIVILEGE_RESULT = "PUBLISH_CHECKLIVEPRIVILEGE_RESULT";
    private static final String PUBLISH_TYPE = "PUBLISH_TYPE";
    /**
     * Supplies the ticket list that showCoastTicketsList offers and reads back by position.
     */
    private CheckLivePrivilegeResult checkLivePrivilegeResult;
    /**
     * 0 means no activity chosen; startLive then sends an empty string instead of the number.
     */
    private int activity_id = 0;
    /**
     * Ticket cost picked in showCoastTicketsList, passed unchanged into the StartLiveEvent.
     */
    private int coastTicket = 0;
    /**
     * Set from goods events and the presenter; startLiveAction refuses to continue when liveType
     * is 20 and this is still 0.
     */
    private int goodsNumber = 0;
    private List<GetLiveTagsResult.TagBean> labelList;
    private TagAdapter<GetLiveTagsResult.TagBean> labelAdapter;
    /**
     * Null keeps the start button looking disabled and makes startLiveAction return at once;
     * compared by identity in the tag adapter.
     */
    private GetLiveTagsResult.TagBean selectTagBean;
    /**
     * Uploaded cover string set by goLiveRoom; required for liveType 100 in startLive.
     */
    private String liveCover;
    private ActivityStartLiveBinding binding;
    ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * Mutable: startLive rewrites 100 to 0 and a password-protected start to 11, so later reads
     * see the rewritten value.
     */
    private int liveType = 0;
    private boolean isOffice = false;
    private String goods_commonids;
    /**
     * When true, the next image picked through mLauncher becomes the voice background instead of
     * the cover; reset as soon as it is consumed.
     */
    private boolean updateBack;
    /**
     * Either a server entry starting with "http" or a local path; only a local path is uploaded by
     * uploadLiveInfo.
     */
    private String voiceBackground;
    /**
     * After loading, index 0 holds an inserted empty string, so server entries sit from index 1
     * on.
     */
    private ArrayList<String> backgroundList;
    private ObsLiveInfoResult mObsLiveInfoResult;
    /**
     * True between the first and second tap on the start button in OBS mode; back() leaves preview
     * instead of finishing while set.
     */
    private boolean isObsPreview;
    private ActivityResultLauncher<Intent> mLauncher;
    private static final int REQUEST_CODE = 0x111;
    private String show_title;
    private String password;

    /**
     * Packs the privilege result as Serializable and the live type as an int so they survive
     * fragment recreation.
     */
    public static StartLiveFragment newInstance(CheckLivePrivilegeResult checkLivePrivilegeResult, int livetype) {
        StartLiveFragment startLiveFragment = new StartLiveFragment();
        Bundle args = new Bundle();
        args.putSerializable(PUBLISH_CHECKLIVEPRIVILEGE_RESULT, checkLivePrivilegeResult);
        args.putInt(PUBLISH_TYPE, livetype);
        startLiveFragment.setArguments(args);
        return startLiveFragment;
    }

    @Override
    public void onDestroyView() {
        // Undoes the registrations made in initViews; the listener is nulled so the destroyed view
        // is no longer referenced.
        SoftKeyboardUtil.removeGlobalLayoutListener(getActivity(), layoutListener);
        layoutListener = null;
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_live;
    }

    @Override
    protected void initViews(View root, Bundle savedInstanceState) {
        binding = ActivityStartLiveBinding.bind(root);

        // Throws ClassCastException if this fragment is hosted by anything other than
        // PublishActivity.
        mActivity = (PublishActivity) requireActivity();

        bindClick();

        // getArguments() is non-null only when created through newInstance.
        checkLivePrivilegeResult = (CheckLivePrivilegeResult) getArguments().getSerializable(PUBLISH_CHECKLIVEPRIVILEGE_RESULT);

        liveType = getArguments().getInt(PUBLISH_TYPE);

        getLiveLabel();
        initLayout();
        // The launcher must exist before coverAction can hand it to Matisse.
        initLaunch();
        // 12: OBS live, 15: voice live
        binding.clObs.setVisibility(liveType == 12 ? View.VISIBLE : View.GONE);
        // Store row is hidden when no STORE_ID is saved (default 0) or for voice live.
        binding.clStore.setVisibility(SpUtil.getIntValue("STORE_ID", 0) == 0 || liveType == 15 ? View.GONE : View.VISIBLE);
        if (liveType == 15) {
            binding.stvLiveTitle.setText(R.string.voice_live);
            binding.llVoiceBackground.setVisibility(View.VISIBLE);
            getVoiceBackground();
        } else if (liveType == 12) {
            binding.sbPrivacy.setVisibility(View.GONE);
            binding.stvStartLive.setText(R.string.obs_preview);
            binding.stvLiveTitle.setText("OBS");
            binding.stvBg.setBackgroundColor(Color.parseColor("#200606"));
            binding.stvBg.setShaderEnable(true);
            binding.stvObs.setMovementMethod(ScrollingMovementMethod.getInstance());
        }

        // Registered after the views are bound, because the subscribers below write straight into
        // binding.
        EventBus.getDefault().register(this);

        // 100: office live
        if (liveType == 100) {
            GlideApp.with(App.getAppContext()).load(R.drawable.ic_panda_default_grey).placeholder(R.drawable.ic_panda_default_grey).into(binding.imageViewCover);
        } else {
            // Non-office lives default the cover preview to the saved low-resolution head image
            // until the user picks one.
            ImageLoaderUtil.getInstance().setHalfRoundImgView(binding.imageViewCover, SpUtil.getStringValue("HEAD_LOW_URL", ""), R.drawable.circle_icon_gray, 5, DiskCacheStrategy.ALL);
        }
    }

    private void initLayout() {
    }

    private void initHorizonLayout() {
    }

    private void initLaunch() {
        // Matisse returns paths; maxSelectable is 1, so only the first entry is used.
        mLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result-> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                List<String> strings = Matisse.obtainPathResult(result.getData());
                if (strings != null && !strings.isEmpty()) {
                    // Flag is cleared before use so a later pick falls back to setting the cover.
                    if (updateBack) {
                        updateBack = false;
                        voiceBackground = strings.get(0);
                        notifyBackground();
                    } else {
                        showCover(strings.get(0));
                    }
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void choiceGoodsEvent(ChoiceLiveGoodsEvent choiceLiveGoodsEvent) {
        goodsNumber = choiceLiveGoodsEvent.getNumber();
    }

    /**
     * After a consignee is added the goods count is re-requested; the number arrives in
     * setRoomGoodsCount.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addConsignee(AddConsigneeEvent addConsigneeEvent) {
        mPresenter.getRoomGoodsCount((RxAppCompatActivity) getActivity());
    }

    /**
     * Checked goods are always requested; OBS push info only for liveType 12, and it arrives in
     * setGameInfo.
     */
    @Override
    protected void loadData() {
        mPresenter.getCheckedLiveGoods((RxAppCompatActivity) getActivity());
        if (liveType == 12) {
            mPresenter.getGameInfo((RxAppCompatActivity) getActivity());
        }
    }

    /**
     * Loads the tag list and restores the tag saved by the previous startLive; example: saved id 5
     * with an item of id 5 in the list preselects it, while an id missing from the list leaves
     * selectTagBean null until the user taps a tag.
     */
    private void getLiveLabel() {
        GetLiveTagsApi getLiveTagsApi = new GetLiveTagsApi();
        getLiveTagsApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        HttpManager httpManager = new HttpManager(new HttpOnNextListener<GetLiveTagsResult>() {
            @Override
            public void onNext(GetLiveTagsResult result, String unused) {
                if (result != null && result.getCode() == 0) {
                    if (result.list != null) {
                        labelList = result.list;
                    } else {
                        // A null list leaves the adapter unset and selectTagBean untouched.
                        return;
                    }
                    int tagId = SpUtil.getIntValue("LIVE_LABEL_ID", -1);
                    if (labelList.isEmpty()) {
                        // An empty list gets a placeholder bean so selectTagBean is non-null and
                        // the start flow is not blocked.
                        selectTagBean = new GetLiveTagsResult.TagBean(-1, "null");
                    } else {
                        if (tagId >= 0) {
                            for (GetLiveTagsResult.TagBean item : labelList) {
                                if (item.tagId == tagId) {
                                    selectTagBean = item;
                                    break;
                                }
                            }
                        }
                    }
                    changeLiveButtonState();
                    // Builds a fresh SuperTextView per tag; the dp sizes are converted once per
                    // adapter.
                    labelAdapter = new TagAdapter<GetLiveTagsResult.TagBean>(labelList) {
                        private final int dp1 = UIUtil.dip2px(App.getAppContext(), 1);
                        private final int dp8 = UIUtil.dip2px(App.getAppContext(), 8);
                        private final int dp16 = UIUtil.dip2px(App.getAppContext(), 16);
                        private final int dp38 = UIUtil.dip2px(App.getAppContext(), 38);

                        @Override
                        public View getView(FlowLayout parent, int position, GetLiveTagsResult.TagBean t, int index) {
                            // Identity check; only the exact object stored in selectTagBean gets
                            // the gradient style.
                            boolean isChecked = t == selectTagBean;
                            SuperTextView superTextView = new SuperTextView(getActivity());
                            superTextView.setText(t.tagName);
                            superTextView.setTextSize(12);
                            superTextView.setTextColor(getResources().getColor(R.color.colorWhite));
                            superTextView.setGravity(Gravity.CENTER);
                            superTextView.setPadding(dp16,dp8,dp16,dp8);
                            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            // These margins are raw pixels, unlike the dp-converted padding.
                            params.rightMargin = 20;
                            params.topMargin = 20;
                            superTextView.setLayoutParams(params);
                            superTextView.setCorner(dp38);
                            if (isChecked) {
                                superTextView.setShaderEnable(true);
                                superTextView.setShaderMode(SuperTextView.ShaderMode.LEFT_TO_RIGHT);
                                superTextView.setShaderStartColor(getResources().getColor(R.color.color_FADD50_70));
                                superTextView.setShaderEndColor(getResources().getColor(R.color.color_FF9E62_70));
                                superTextView.setStrokeWidth(dp1);
                                superTextView.setStrokeColor(getResources().getColor(R.color.transparent_color));
                                superTextView.setStrokeShaderEnable(true);
                                superTextView.setStrokeShaderMode(SuperTextView.ShaderMode.LEFT_TO_RIGHT);
                                superTextView.setStrokeShaderStartColor(getResources().getColor(R.color.color_FADD50));
                                superTextView.setStrokeShaderEndColor(getResources().getColor(R.color.color_FF9E62));
                            } else {
                                superTextView.setSolid(getResources().getColor(R.color.color_121217_50));
                            }
                            superTextView.setOnClickListener(v -> {
                                // Re-tapping the selected tag does nothing; otherwise
                                // notifyDataChanged rebuilds every view so the highlight moves.
                                if (t != selectTagBean) {
                                    selectTagBean = t;
                                    notifyDataChanged();

                                    changeLiveButtonState();
                                }
                            });
                            return superTextView;
                        }
                    };
                    binding.tflLabel.setAdapter(labelAdapter);
                }
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.show(R.string.data_error);
            }
        }, (RxAppCompatActivity) getActivity());
        httpManager.doHttpDeal(getLiveTagsApi);
    }

    /**
     * Changes only the button's look; the actual gate is the null check in startLiveAction.
     */
    private void changeLiveButtonState(){
        boolean enable = selectTagBean != null;
        binding.stvStartLive.setTextColor(getResources().getColor(enable ? R.color.black : R.color.colorWhite));
        binding.stvStartLive.setShaderEnable(enable);
    }

    /**
     * Edits the title with a 20-character single-line dialog and refreshes the "n/20" counter from
     * the resulting text.
     */
    public void stvTitle() {
        InputTextDialog inputTextDialog = new InputTextDialog();
        inputTextDialog.setMaxLength(20);
        inputTextDialog.setSingLine(true);
        inputTextDialog.setContent(binding.stvTitle.getText().toString());
        inputTextDialog.setInputTextListener(s -> {
            binding.stvTitle.setText(s);
            binding.tvTitleSize.setText(binding.stvTitle.getText().length() + "/20");
        });
        inputTextDialog.show(getChildFragmentManager(), "InputTextDialog");
    }

    private void showSelectGoodsList() {
    }

    private void bindClick() {
        binding.imageViewCover.setOnClickListener(v -> coverAction());
        binding.cvCover.setOnClickListener(v -> coverAction());
        binding.stvStartLive.setOnClickListener(v -> startLiveAction());
        binding.ivClose.setOnClickListener(v -> back());
        binding.stvObsCopy.setOnClickListener(v -> stv_obs_copy());
        binding.stvActivity.setOnClickListener(v -> stv_activity());
        binding.stvStore.setOnClickListener(v -> stvStore());
        binding.stvTitle.setOnClickListener(v -> stvTitle());
        binding.tvTitleSize.setOnClickListener(v -> stvTitle());
        binding.stvNotice.setOnClickListener(v -> stvNotice());
        binding.tvNoticeSize.setOnClickListener(v -> stvNotice());
        binding.llVoiceBackground.setOnClickListener(v -> llVoiceBackground());
    }

    /**
     * Opens the picker only when every permission from Util.getStrings() is granted; choosing
     * camera in the bottom dialog also enables capture. GIFs are filtered to 320x320 and 5 * K * K
     * bytes.
     */
    public void coverAction() {
        XXPermissions.with(this).permission(Util.getStrings()).request((permissions, all) -> {
            if (all) {
                new BottomCameraDialog(requireActivity(), type -> Matisse.from(requireActivity())
                        .choose(MimeType.ofImage()).showSingleMediaType(true)
                        .countable(false)
                        .capture(BottomCameraDialog.CameraType.Camera == type)
                        .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                        .originalEnable(true).maxSelectable(1).maxOriginalSize(1)
                        .imageEngine(new GlideEngine())
                        .forLauncher(mLauncher)).show();
            }
        });
    }

    /**
     * Gates in order: a tag must be chosen; OBS mode needs push info and a first tap that only
     * enters preview; liveType 20 needs goods. Example in OBS mode: the first tap calls
     * changeObsPreviewStatus(true), the second reaches uploadLiveInfo.
     */
    public void startLiveAction() {
        if (selectTagBean == null) {
            if (labelList == null) {
                getLiveLabel();
            }
            return;
        }
        if (liveType == 12) {
            if (mObsLiveInfoResult == null) {
                ToastUtil.show(R.string.data_error);
                return;
            }
            if (!isObsPreview) {
                changeObsPreviewStatus(true);
                return;
            }
        }
        if (liveType == 20 && goodsNumber == 0) {
            ToastUtil.show(R.string.select_goods_car);
            return;
        }
        uploadLiveInfo();
    }

    /**
     * Only called once mObsLiveInfoResult is non-null, since entering preview requires it and
     * back() leaves preview only when isObsPreview is set. Hides the setup panels and tells the
     * listener to start or stop previewing the RTMP URL.
     */
    private void changeObsPreviewStatus(boolean preview) {
        isObsPreview = preview;
        binding.stvStartLive.setText(preview ? R.string.live_room_begin : R.string.obs_preview);
        binding.stvStartLive.setTextColor(getResources().getColor(preview ? R.color.colorWhite : R.color.black));
        binding.stvStartLive.setShaderMode(preview ? SuperTextView.ShaderMode.TOP_TO_BOTTOM : SuperTextView.ShaderMode.LEFT_TO_RIGHT);
        binding.stvStartLive.setShaderStartColor(getResources().getColor(preview ? R.color.color_F26721 : R.color.color_FADD50));
        binding.stvStartLive.setShaderEndColor(getResources().getColor(preview ? R.color.color_D51532 : R.color.color_FF9E62));
        binding.stvBg.setVisibility(preview ? View.GONE : View.VISIBLE);
        binding.cvCover.setVisibility(preview ? View.GONE : View.VISIBLE);
        binding.clObs.setVisibility(preview ? View.GONE : View.VISIBLE);
        binding.clContent.setVisibility(preview ? View.GONE : View.VISIBLE);
        EventBus.getDefault().post(new GameStartPreviewEvent(preview, mObsLiveInfoResult.getLive_rtmp_url()));
    }

    /**
     * Re-entered from goLiveRoom after each upload. Example with a picked cover and a local
     * background: pass one sets uploadType 1 and compresses the cover; goLiveRoom stores liveCover
     * and clears mFilePath; pass two sets uploadType 2 for the background; goLiveRoom clears
     * voiceBackground; pass three calls startLive.
     */
    private void uploadLiveInfo() {
        if (!Util.isNullOrEmpty(mFilePath)) {
            try {
                uploadType = 1;
                mActivity.showLoadingDialog();
                mActivity.setDialogText(getResources().getString(R.string.uploading));

                Bitmap bitmap = CompressImageUtil.getBitmapFromPath(getActivity(), mFilePath);

                // No result is used here; the upload continues in compressImage when a
                // ConpressImageEvent arrives.
                CompressImageUtil.compressBitmap(bitmap, mFilePath, 0, null);
            } catch (Exception e) {
                mActivity.dialogDismiss();

                ToastUtil.show(R.string.upload_image_faild);
            }
        } else {
            if (!Util.isNullOrEmpty(voiceBackground)
                            && !voiceBackground.startsWith("http")){
                try {
                    // The dialog is opened only when no cover was uploaded before; after a cover
                    // pass the dialog is still open, because only startLive or a failure dismisses
                    // it.
                    if (TextUtils.isEmpty(liveCover)) {
                        mActivity.showLoadingDialog();
                        mActivity.setDialogText(getResources().getString(R.string.uploading));
                    }

                    uploadType = 2;
                    Bitmap bitmap = CompressImageUtil.getBitmapFromPath(getActivity(), voiceBackground);

                    CompressImageUtil.compressBitmap(bitmap, voiceBackground, 0, null);
                } catch (Exception e) {
                    mActivity.dialogDismiss();

                    ToastUtil.show(R.string.upload_image_faild);
                }
            } else {
                startLive();
            }
        }
    }

    /**
     * Logs the compressed size in KB (length / 1024), then lets the presenter upload the bytes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void compressImage(ConpressImageEvent conpressImageEvent) {
        LogUtils.d("图片大小 =======" + conpressImageEvent.getContent().length / 1024);
        mPresenter.upload((RxAppCompatActivity) getActivity(), conpressImageEvent.getFileImage(), conpressImageEvent.getContent());
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCheckedLiveGoods(H5SelectGoodsEvent h5SelectGoodsEvent) {
        if (h5SelectGoodsEvent != null) {
            // A count of 0 restores the default label; otherwise the count is formatted into the
            // "selected" string.
            binding.stvStore.setText(h5SelectGoodsEvent.goods_num == 0 ? getString(R.string.select_goods)
                    : String.format(getString(R.string.selected), h5SelectGoodsEvent.goods_num));
            goods_commonids = h5SelectGoodsEvent.goods_commonids;
        }
    }

    private String mFilePath;

    private int uploadType;

    /**
     * uploadType tells which image the returned string belongs to; clearing the local path is what
     * stops uploadLiveInfo from uploading it again. With uploadType still 0, nothing was uploaded
     * and startLive runs directly.
     */
    @Override
    public void goLiveRoom(String liveCover) {
        if (uploadType == 1) {
            StartLiveFragment.this.liveCover = liveCover;
            mFilePath = "";
            uploadLiveInfo();
        } else if (uploadType == 2) {
            voiceBack = liveCover;
            voiceBackground = "";
            uploadLiveInfo();
        } else {
            startLive();
        }
    }

    private String voiceBack;

    /**
     * Dismisses the upload dialog first, since every route to here may have opened it.
     */
    private void startLive() {
        mActivity.dialogDismiss();

        if (FastClickUtil.isFastClick()) {
            return;
        }

        // With privacy on and no password yet, the dialog's callback stores the entered password
        // and calls startLive again, which then passes this check.
        if (binding.sbPrivacy.isChecked() && TextUtils.isEmpty(password)){
            InputNumberDialogFragment.showInputNumberDialogFragment(getString(R.string.set_live_password), getChildFragmentManager(), password -> {
                this.password = password;
                startLive();
            });
            return;
        }

        // Saved so the next getLiveTagsApi load can preselect this tag.
        SpUtil.setIntValue("LIVE_LABEL_ID", selectTagBean != null ? selectTagBean.tagId : -1);
        if (liveType == 40 && Util.isNullOrEmpty(show_title)) {
            ToastUtil.show(getResources().getString(R.string.live_show_slogan_set));
            return;
        }

        if (liveType == 100) {
            //办公直播↓
            if (Util.isNullOrEmpty(liveCover)) {
                ToastUtil.show(getResources().getString(R.string.start_live_cover_tip));
                return;
            }
            // liveType is rewritten to 0, so a repeated call no longer runs the cover check.
            isOffice = true;
            liveType = 0;
        }

        String title = binding.stvTitle.getText().toString().trim();
        // Prefix "#" is added so the name can be compared with the not-selected resource, then
        // stripped by substring(1); example: tag "Music" becomes "#Music" and is sent as "Music".
        String labelName = "#" + (selectTagBean != null ? selectTagBean.tagName : "");
        if (labelName.equals(getResources().getString(R.string.live_room_start_not_select))) {
            // For the "ms" language the unselected label is sent as "Malaysia", otherwise as an
            // empty string.
            if (((MyAbsBaseActivity) getActivity()).reaschLanguage().equals("ms")) {
                labelName = "#Malaysia";
            } else {
                labelName = "#";
            }
        }
        StartLiveEvent startLiveEvent = new StartLiveEvent(Util.isNullOrEmpty(title) ? "" : title, binding.stvNotice.getText().toString(),
                labelName.substring(1),
                (selectTagBean != null ? selectTagBean.tagId : -1),
                activity_id != 0 ? activity_id + "" : "", liveCover, liveType, coastTicket, false, isOffice);
        if (liveType == 15) {
            startLiveEvent.setLive_property(1);
            if (!Util.isNullOrEmpty(voiceBackground)
                    && voiceBackground.startsWith("http")){
                // A server background starting with "http" was never uploaded, so it is sent as
                // is; a local one was uploaded earlier into voiceBack.
                voiceBack = voiceBackground;
            }
            startLiveEvent.setBackgroundUrl(voiceBack);
        } else {
            startLiveEvent.setGoods_commonids(goods_commonids);
        }
        // The password branch overrides whatever type was set before, both in the event and in the
        // field.
        if (binding.sbPrivacy.isChecked() && !TextUtils.isEmpty(password)) {
            // 11: password-protected live
            liveType = 11;
            startLiveEvent.setLive_type(11);
            startLiveEvent.setLive_pwd(password);
        }
        if (liveType == 40) {
            startLiveEvent.setProgram_slogan(show_title);
        }
        // Adds the OBS stream id and posts the preview event again with the RTMP URL.
        if (mObsLiveInfoResult != null) {
            startLiveEvent.setGame_stream_id(mObsLiveInfoResult.getLive_stream_id());
            EventBus.getDefault().post(new GameStartPreviewEvent(true, mObsLiveInfoResult.getLive_rtmp_url()));
        }

        XLog.d("startLiveEvent : " + JSON.toJSONString(startLiveEvent));

        EventBus.getDefault().post(startLiveEvent);
    }

    @Override
    public void setRoomGoodsCount(int counts) {
        goodsNumber = counts;
    }

    /**
     * Null results are ignored, so OBS start stays blocked by the data_error toast in
     * startLiveAction.
     */
    @Override
    public void setGameInfo(ObsLiveInfoResult obsLiveInfoResult) {
        if (obsLiveInfoResult == null) {
            return;
        }
        mObsLiveInfoResult = obsLiveInfoResult;
        // Shows the push URL, which stv_obs_copy copies to the clipboard.
        binding.stvObs.setText(mObsLiveInfoResult.getPush_url());
    }

    private void showCoastTicketsList() {
        BottomVerticallyDialog bottomVerticallyDialog = new BottomVerticallyDialog(App.getAppContext(), checkLivePrivilegeResult.getTickets(), getResources().getString(R.string.live_ticket));
        bottomVerticallyDialog.setOnItemClickListener((position, value) -> {
            // Stores the ticket value at the tapped position, not the position itself.
            coastTicket = checkLivePrivilegeResult.getTickets().get(position);
        });
        bottomVerticallyDialog.show();
    }

    /**
     * Keeps the local path for uploadLiveInfo and previews it through a content URI; the view is
     * updated only while attached to an activity.
     */
    private void showCover(String mFilePath) {
        StartLiveFragment.this.mFilePath = mFilePath;
        if (getActivity() != null) {
            GlideApp.with(App.getAppContext()).load(CompressImageUtil.getImageContentUri(StartLiveFragment.this.getActivity(), mFilePath)).into(binding.imageViewCover);
        }
    }

    /**
     * Same pattern as stvTitle, with a "/100" counter for the notice text.
     */
    public void stvNotice() {
        NoticeBoardDialog dialog = new NoticeBoardDialog();
        dialog.setContent(binding.stvNotice.getText().toString());
        dialog.setAction1(s -> {
            binding.stvNotice.setText(s);
            binding.tvNoticeSize.setText(binding.stvNotice.getText().length() + "/100");
        });
        dialog.show(getChildFragmentManager(), "NoticeBoardDialog");
    }

    /**
     * Until the list has loaded, a tap only requests it again and the user must tap once more to
     * open the dialog. Choosing upload sets updateBack so the picked image becomes the background.
     */
    public void llVoiceBackground() {
        if (backgroundList == null || backgroundList.isEmpty()) {
            getVoiceBackground();
        } else {
            BottomSelectBackgroundDialog dialog = new BottomSelectBackgroundDialog((AbsBaseActivity) requireActivity(), voiceBackground, backgroundList, new BottomSelectBackgroundDialog.SelectBackgroundListener() {
                @Override
                public void selectBackground(String background) {
                    voiceBackground = background;
                    notifyBackground();
                }
                @Override
                public void updateBack() {
                    updateBack = true;
                    coverAction();
                }
            });
            dialog.show();
        }
    }

    /**
     * Empty values leave the current image; otherwise the old image is cleared first. Entries not
     * at index 0, including a local path (indexOf gives -1), load straight into ivBg, while index
     * 0 is drawn blurred through Blurry.
     */
    private void notifyBackground() {
        if (!TextUtils.isEmpty(voiceBackground)) {
            binding.ivBg.setImageResource(0);
            if (backgroundList.indexOf(voiceBackground) != 0) {
                GlideApp.with(App.getAppContext()).load(voiceBackground).into(binding.ivBg);
            } else {
                GlideApp.with(App.getAppContext()).asBitmap().load(voiceBackground).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        try {
                            Blurry.with(App.getAppContext()).from(resource).into(binding.ivBg);
                        } catch (Exception e) {
                            XLog.e(e);
                        }
                    }
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
            }
        }
    }

    /**
     * On success the first server entry becomes the default background, then an empty string is
     * inserted at index 0; example: [a, b] gives voiceBackground a and list ["", a, b].
     */
    public void getVoiceBackground() {
        //请求数据
        HttpManager httpManager = new HttpManager(new HttpOnNextListener<GetVoiceBackgroundResult>() {
            @Override
            public void onNext(GetVoiceBackgroundResult getLiveTagsResult, String sid) {
                if (getLiveTagsResult != null && getLiveTagsResult.getCode() == 0) {
                    if (getLiveTagsResult.list != null && !getLiveTagsResult.list.isEmpty()) {
                        backgroundList = getLiveTagsResult.list;
                        voiceBackground = backgroundList.get(0);
                        backgroundList.add(0, "");
                        notifyBackground();
                    }
                }
            }
            @Override
            public void onError(ApiException e) {
                e.printStackTrace();
            }
        }, (RxAppCompatActivity) getActivity());
        httpManager.doHttpDeal(new GetVoiceBackgroundApi());
    }

    /**
     * The chosen activity comes back through SetActionTagEvent, handled by setTagEvent.
     */
    public void stv_activity() {
        ChoiceLiveTagDialogFragment choiceLiveTagDialogFragment = new ChoiceLiveTagDialogFragment();
        choiceLiveTagDialogFragment.show(getChildFragmentManager(), "ChoiceLiveTagDialogFragment");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setTagEvent(SetActionTagEvent setActionTagEvent) {
        if (setActionTagEvent != null) {
            activity_id = setActionTagEvent.getActivity_id();
            binding.stvActivity.setText(setActionTagEvent.getActivity_title());
        }
    }

    /**
     * Opens the goods-choosing H5 page with the saved store id; the selection returns through
     * H5SelectGoodsEvent.
     */
    public void stvStore() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("store_id", SpUtil.getIntValue("STORE_ID", 0));
        H5EntranceActivity.startAction(getActivity(), C.H5_URL + "goodsChoose.html", jsonObject);
    }

    /**
     * In OBS preview, back returns to the setup screen instead of closing the host activity.
     */
    public void back() {
        if (isObsPreview) {
            changeObsPreviewStatus(false);
        } else {
            getActivity().finish();
        }
    }

    public void stv_obs_copy() {
        if (binding != null && !TextUtils.isEmpty(binding.stvObs.getText())) {
            ToastUtil.show(R.string.copy_success);
            CopyUtils.getInstance(App.getAppContext()).copyText(binding.stvObs.getText().toString());
        }
    }

    /**
     * Places the title 16dp below the given cutout inset; example: inset 24px at density 3 gives
     * 48 + 24 = 72px top margin.
     */
    public void cutoutMargin(int marginTop) {
        if (binding != null && binding.stvLiveTitle.getLayoutParams() != null) {
            ViewGroup.MarginLayoutParams marginLayoutParams = ((ViewGroup.MarginLayoutParams) binding.stvLiveTitle.getLayoutParams());
            if (marginLayoutParams != null) {
                marginLayoutParams.topMargin = UIUtil.dip2px(App.getAppContext(), 16) + marginTop;
            }
        }
    }
}
