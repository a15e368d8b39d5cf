/*
 * Drives a game live-stream setup screen: it fetches stream info, shows and copies the push URL,
 * lets the user pick a cover and an orientation, toggles a preview and finally posts a
 * StartLiveEvent over EventBus. Data flows loadData → presenter → setGameInfo, which stores
 * gameLiveInfoResult; copy, preview and startLive do nothing until that field is set. A cover goes
 * coverAction → Matisse via mLauncher → showCover, which records mFilePath; startLive compresses
 * that file, a ConpressImageEvent hands bytes to presenter.upload, and goLiveRoom builds the final
 * event. EventBus registration spans initViews to onDestroy.
 */
package com.brasabex.androidv4.ui.liveroom.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.hjq.permissions.XXPermissions;
import com.brasabex.androidv4.App;
import com.brasabex.androidv4.C;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.GameLiveInfoResult;
import com.brasabex.androidv4.bean.ObsLiveInfoResult;
import com.brasabex.androidv4.bean.event.ConpressImageEvent;
import com.brasabex.androidv4.bean.event.GamePublishPlayEvent;
import com.brasabex.androidv4.bean.event.GameStartPreviewEvent;
import com.brasabex.androidv4.bean.event.H5SelectGoodsEvent;
import com.brasabex.androidv4.bean.event.PlayerSwitchScreenEvent;
import com.brasabex.androidv4.bean.event.RoomCloseButtonEvent;
import com.brasabex.androidv4.bean.event.StartLiveEvent;
import com.brasabex.androidv4.common.base.MyAbsBasePFragment;
import com.brasabex.androidv4.databinding.GameStartLiveFragmentBinding;
import com.brasabex.androidv4.ui.infor.activity.ContributionRankActivity;
import com.brasabex.androidv4.ui.liveroom.presenter.StartLiveContract;
import com.brasabex.androidv4.ui.liveroom.presenter.StartLivePresenter;
import com.brasabex.androidv4.util.CompressImageUtil;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.Util;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.filter.impl.GifSizeFilter;

import io.vellenor.common.util.FastClickUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vellenor.lib.utils.LogUtils;
import vellenor.lib.utils.ToastUtil;

import wk.common.imageloader.GlideApp;
import wk.common.imageloader.ImageLoaderUtil;

/**
 * View side of StartLiveContract; mPresenter is inherited from MyAbsBasePFragment rather than
 * declared here.
 */
public class GameStartLiveFragment extends MyAbsBasePFragment<StartLivePresenter> implements StartLiveContract.View {

    private GameStartLiveFragmentBinding binding;
    /**
     * goLiveRoom passes the negation of this flag, so with no orientation tap the event carries
     * false.
     */
    private boolean isLandSpace = true;
    private int screenWidth;
    private int screenHeight;
    /**
     * Path of the chosen cover; while null or empty, uploadLiveInfo skips compression and calls
     * goLiveRoom("") directly.
     */
    private String mFilePath;
    /**
     * Read from the arguments in initViews; goLiveRoom may overwrite it, turning 1001 into 12 and
     * 100 into 0.
     */
    private int live_type;
    private ChoiceGameLiveDialogFragment choiceGameLiveDialogFragment;
    /**
     * Becomes true only after goLiveRoom accepts a cover for type 100 or 1001, and nothing here
     * resets it.
     */
    private boolean isOffice;
    private boolean isPreview = false;
    private GameLiveInfoResult.GameBean gameBean;
    private ActivityResultLauncher<Intent> mLauncher;
    /**
     * Null until setGameInfo runs, which is why back, copy, preview and startLive check it.
     */
    private ObsLiveInfoResult gameLiveInfoResult;

    private static final int REQUEST_CODE = 0x0111;

    /**
     * Stores the type under "live_type", which initViews reads back with a default of 0.
     */
    public static GameStartLiveFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("live_type", type);
        GameStartLiveFragment fragment = new GameStartLiveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {

        binding = GameStartLiveFragmentBinding.bind(view);
        bindClick();
        initLaunch();
        // Registration lets compressImage receive events; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        screenWidth = Util.getWindowWidth(App.getAppContext());
        screenHeight = Util.getWindowHeight(App.getAppContext());
        // getArguments() is dereferenced directly, so the fragment must be created through
        // newInstance or otherwise given arguments.
        live_type = getArguments().getInt("live_type", 0);
        this.initLayout();
    }

    private void initLaunch() {
        // The launcher is handed to Matisse in coverAction; only RESULT_OK with at least one path
        // updates the cover, so a cancel or empty pick keeps the previous one.
        mLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        List<String> mSelected = Matisse.obtainPathResult(result.getData());
                        if (mSelected==null || mSelected.isEmpty()){
                            return;
                        }
                        showCover(mSelected.get(0));
                    }
                });
    }

    private void initLayout() {
        // Type 1001 shows the default drawable; other types load the stored "HEAD_LOW_URL" image
        // with half-rounded corners, falling back to the same drawable.
        if (live_type == 1001) {
            GlideApp.with(App.getAppContext()).load(R.drawable.ic_panda_default_grey).placeholder(R.drawable.ic_panda_default_grey).into(binding.imageViewCover);
        } else {
            ImageLoaderUtil.getInstance().setHalfRoundImgView(binding.imageViewCover, SpUtil.getStringValue("HEAD_LOW_URL", ""), R.drawable.ic_panda_default_grey);
        }
        binding.tvTip.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    protected void loadData() {
        // The cast requires the host activity to be an RxAppCompatActivity, otherwise it throws
        // ClassCastException.
        mPresenter.getGameInfo(((RxAppCompatActivity)getActivity()));


    }

    @Override
    public void setGameInfo(ObsLiveInfoResult gameLiveInfoResult) {
        this.gameLiveInfoResult = gameLiveInfoResult;
        // The raw URL is set first; the layout listener rewraps it once the view has a measured
        // width.
        binding.tvStream.setText(gameLiveInfoResult.getPush_url());
        ViewTreeObserver viewTreeObserver = binding.tvStream.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new OnTvGlobalLayoutListener());
        // Broadcasts the stream id to other EventBus subscribers as soon as stream info arrives.
        EventBus.getDefault().post(new GamePublishPlayEvent(gameLiveInfoResult.getLive_stream_id()));

    }

    private class OnTvGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
            // Removed before setText so the relayout caused by the new text does not run this
            // wrapping a second time.
            binding.tvStream.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            String autoResult = autoSplitText(binding.tvStream);
            if (!TextUtils.isEmpty(autoResult)) {
                binding.tvStream.setText(autoResult);
            }
        }
    }


    /**
     * Inserts hard line breaks so long unbroken text such as a URL wraps at exact character
     * boundaries instead of word boundaries. Example: 100px of usable width and 30px per char;
     * three chars fit (90), the fourth makes 120, so a newline is added, the width resets and that
     * fourth char starts the next line.
     */
    private String autoSplitText(final TextView tv) {
        final String rawText = tv.getText().toString(); //原始文本
        final Paint tvPaint = tv.getPaint(); //paint，包含字体等信息
        final float tvWidth = tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight(); //控件可用宽度

        //将原始文本按行拆分
        String[] rawTextLines = rawText.replaceAll("\r", "").split("\n");
        StringBuilder sbNewText = new StringBuilder();
        for (String rawTextLine : rawTextLines) {
            if (tvPaint.measureText(rawTextLine) <= tvWidth) {
                //如果整行宽度在控件可用宽度之内，就不处理了
                sbNewText.append(rawTextLine);
            } else {
                //如果整行宽度超过控件可用宽度，则按字符测量，在超过可用宽度的前一个字符处手动换行
                float lineWidth = 0;
                for (int i = 0; i != rawTextLine.length(); ++i) {
                    char ch = rawTextLine.charAt(i);
                    lineWidth += tvPaint.measureText(String.valueOf(ch));
                    if (lineWidth <= tvWidth) {
                        sbNewText.append(ch);
                    } else {
                        sbNewText.append("\n");
                        lineWidth = 0;
                        // Stepping back makes the loop re-measure the char that overflowed, now at
                        // the start of the new line.
                        --i;
                    }
                }
            }
            // Every source line gets a trailing newline; the last one is removed below unless the
            // original text ended with one.
            sbNewText.append("\n");
        }

        //把结尾多余的\n去掉
        if (!rawText.endsWith("\n")) {
            // For empty text the split yields one empty line, so the builder holds just "\n" and
            // this leaves "", which the caller ignores.
            sbNewText.deleteCharAt(sbNewText.length() - 1);
        }

        return sbNewText.toString();
    }

    public void coverAction() {

        // The picker opens only when every permission from Util.getStrings() is granted; a partial
        // grant does nothing.
        XXPermissions.with(this)
                .permission(Util.getStrings())
                .request((permissions, all) -> {
                    if (all) {
                        Matisse.from(GameStartLiveFragment.this)
                                .choose(MimeType.ofImage())
                                .showSingleMediaType(true)
                                .countable(false)
                                .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                                .originalEnable(true)
                                .maxSelectable(1)
                                .maxOriginalSize(1)
                                .imageEngine(new GlideEngine())
                                .forLauncher(mLauncher);
                    }
                });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void compressImage(ConpressImageEvent event) {
        // Integer division logs whole kilobytes, e.g. 204800 bytes logs 200.
        LogUtils.d("图片大小 =======" + event.getContent().length / 1024);
        mPresenter.upload(((RxAppCompatActivity)getActivity()), event.getFileImage(), event.getContent());
    }

    private void uploadLiveInfo() {

        if (!Util.isNullOrEmpty(mFilePath)) {
            try {
                // A failure while loading or compressing shows a toast and does not start the
                // live.
                CompressImageUtil.compressBitmap(CompressImageUtil.getBitmapFromPath(getActivity(), mFilePath), mFilePath, 0, null);
            } catch (Exception e) {
                ToastUtil.show(R.string.upload_image_faild);
            }
        } else {
            goLiveRoom("");
        }
    }

    public  void  back(){
        // Without stream info the screen just closes; otherwise a RoomCloseButtonEvent flagged as
        // game is posted before finishing.
        if (gameLiveInfoResult ==null){
            getActivity().finish();
            return ;
        }
        RoomCloseButtonEvent roomCloseButtonEvent = new RoomCloseButtonEvent();
        roomCloseButtonEvent.setGame(true);
        EventBus.getDefault().post(roomCloseButtonEvent);
        getActivity().finish();
    }

    public  void  copy(){
        if (gameLiveInfoResult==null){
            return ;
        }
        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the full push URL from the result, not the wrapped text shown in tvStream.
        cm.setText(gameLiveInfoResult.getPush_url());
        ToastUtil.show(R.string.copy_success);
    }
    public  void  tip(){
        StringBuffer sb = new StringBuffer(C.GAME_TIP_URL);
        // Chooses the separator so the token joins an existing query: "…/tip" becomes
        // "…/tip?access_token=…", "…/tip?a=1" becomes "…/tip?a=1&access_token=…".
        if (sb.indexOf("?")==-1){
            sb.append("?access_token=" + SpUtil.getStringValue("ACCESS_TOKEN", ""));

        }else{
            sb.append("&access_token=" + SpUtil.getStringValue("ACCESS_TOKEN", ""));
        }
        Intent intent = new Intent(getContext(), ContributionRankActivity.class);
        intent.putExtra("url", sb.toString());
        intent.putExtra("title",getResources().getString(R.string.game_tip));
        intent.putExtra("type",1);
        getActivity().startActivity(intent);
    }
    private void bindClick() {
        binding.imageViewCover.setOnClickListener(view -> coverAction());
        binding.ivClose.setOnClickListener(view ->back());
        binding.tvCopy.setOnClickListener(view ->copy());
        binding.tvTip.setOnClickListener(view ->tip());
        binding.ivStartLive.setOnClickListener(view ->startLive());
        binding.tvHorizontal.setOnClickListener(view ->horizontal());
        binding.tvVertical.setOnClickListener(view ->vertical());
        binding.rlPreviewPublish.setOnClickListener(view -> preview());
        binding.ivStopPreview.setOnClickListener(view -> stop());

    }

    /**
     * Ignored until setGameInfo has stored the stream info.
     */
    public  void  startLive(){
        if (gameLiveInfoResult==null){
            return ;
        }
        uploadLiveInfo();
    }

    public  void horizontal(){
        screenState(false);
    }
    public  void vertical(){
        screenState(true);
    }
    public  void preview(){
        if (gameLiveInfoResult==null){
            return ;
        }
        isPreview=true;
        // INVISIBLE keeps rootView's layout space while the preview shows; stop restores it.
        binding.rootView.setVisibility(View.INVISIBLE);
        binding.ivStopPreview.setVisibility(View.VISIBLE);
        binding.tvPreviewTip.setVisibility(View.VISIBLE);
        binding.ivStartLive.setVisibility(View.GONE);
        // Posts the preview start with the RTMP URL; isPreview stays true until stop.
        EventBus.getDefault().post(new GameStartPreviewEvent(isPreview,gameLiveInfoResult.getLive_rtmp_url()));
    }
    /**
     * Only restores the views and the flag; no event is posted here.
     */
    public  void stop(){
        isPreview=false;
        binding.rootView.setVisibility(View.VISIBLE);
        binding.ivStopPreview.setVisibility(View.GONE);
        binding.tvPreviewTip.setVisibility(View.GONE);
        binding.ivStartLive.setVisibility(View.VISIBLE);

    }



    /**
     * Declared by StartLiveContract.View, and also called directly by uploadLiveInfo with "" when
     * no cover file was picked.
     */
    @Override
    public void goLiveRoom(String cover) {

        // Returns without action whenever FastClickUtil.isFastClick(2000) reports true.
        if (FastClickUtil.isFastClick(2000)) return;
        // Types 100 and 1001 need a cover. Trace: type 1001 with a cover sets isOffice and becomes
        // 12, so a later call skips this block and no longer checks the cover.
        if (live_type == 100 || live_type == 1001) {

            if (Util.isNullOrEmpty(cover)) {
                ToastUtil.show(getResources().getString(R.string.start_live_cover_tip));
                return;
            }
            isOffice = true;
            if (live_type == 1001) {
                live_type = 12;
            } else {
                live_type = 0;
            }


        }
        String liveTitle = binding.editTextLiveTitle.getText().toString().trim();
        // A blank title falls back to the default string; the remaining arguments are fixed except
        // cover, type and the two flags.
        StartLiveEvent event = new StartLiveEvent(Util.isNullOrEmpty(liveTitle) ?
                getString(R.string.default_live_title) : liveTitle, "", "", 0, "", cover, live_type, 0, !isLandSpace, isOffice);
        // gameLiveInfoResult is dereferenced without a check; through startLive it is already
        // non-null.
        event.setGame_stream_id(gameLiveInfoResult.getLive_stream_id());
        if (!isPreview) {
            // When no preview is running, a preview event with false is posted first, so
            // subscribers see it before the StartLiveEvent.
            EventBus.getDefault().post(new GameStartPreviewEvent(isPreview,gameLiveInfoResult.getLive_rtmp_url()));
        }
        EventBus.getDefault().post(event);
    }

    /**
     * true selects vertical and false horizontal, updating the static flags in C, the local
     * isLandSpace, the player via PlayerSwitchScreenEvent and both button icons.
     */
    public void screenState(boolean isIndos) {
        if (isIndos) {
            C.isLandSpace = true;
            C.isHorizontal = false;
            isLandSpace = true;
            EventBus.getDefault().post(new PlayerSwitchScreenEvent(90));
            //竖屏点亮
            Drawable drawableLeft = getResources().getDrawable(R.drawable.icon_vertical_start);
            // setCompoundDrawables draws using the drawable's own bounds, so without setBounds the
            // icon would have zero size.
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            binding.tvVertical.setCompoundDrawables(drawableLeft, null, null, null);
            //横屏
            Drawable drawable = getResources().getDrawable(R.drawable.icon_horizontal_nor_start);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.tvHorizontal.setCompoundDrawables(drawable, null, null, null);
        } else {
            C.isLandSpace = true;
            C.isHorizontal = true;
            isLandSpace = false;
            EventBus.getDefault().post(new PlayerSwitchScreenEvent(0));
            //横屏点亮
            Drawable drawableLeft = getResources().getDrawable(R.drawable.icon_horizontal_start);
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            binding.tvHorizontal.setCompoundDrawables(drawableLeft, null, null, null);
            //竖屏
            Drawable drawable = getResources().getDrawable(R.drawable.icon_vertical_nor_start);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.tvVertical.setCompoundDrawables(drawable, null, null, null);
        }

    }


    private void showCover(String mFilePath) {
        // Recorded so uploadLiveInfo later compresses this file.
        this.mFilePath = mFilePath;
        GlideApp.with(App.getAppContext()).load(CompressImageUtil.getImageContentUri(getActivity(), mFilePath)).placeholder(R.drawable.ic_panda_default_grey).into(binding.imageViewCover);
    }

    /**
     * Required by the contract; this screen ignores goods selection and counts.
     */
    @Override
    public void setCheckedLiveGoods(H5SelectGoodsEvent goods) {

    }

    @Override
    public void setRoomGoodsCount(int count) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initViews so the destroyed fragment stops receiving events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.game_start_live_fragment;
    }


}
