/*
 * Shows a centered settings dialog for a live room, where the user edits the title, the notice, an
 * optional cover picture and, when live_type is 40, a show slogan and link. The caller fills the
 * fields through the setters before the dialog is shown, because initView reads them once while
 * the view is being created. Tapping the edit button asks for permissions, opens the Matisse
 * picker and gets the chosen path back through mLauncher. On confirm, a chosen picture is uploaded
 * first and its returned URL replaces avater. togo then reads the edited text, hands every value
 * to OnOkClickListener and dismisses the dialog.
 */
package com.brasabex.androidv4.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.hjq.permissions.XXPermissions;
import com.brasabex.androidv4.C;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.UploadApi;
import com.brasabex.androidv4.bean.UploadFileResult;
import com.brasabex.androidv4.databinding.LiveSettingDialogLayoutBinding;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.Util;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.filter.impl.GifSizeFilter;

import java.io.File;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;
import vellenor.lib.rxretrofit.listener.upload.ProgressRequestBody;

import wk.common.imageloader.ImageLoaderUtil;

/**
 * 直播间设置对话框（带编辑头像，选择相册）
 */
public class LiveSettingDialogFragment extends DialogFragment {

    /**
     * Public constant for callers; the picker result in this class comes back through mLauncher,
     * not through a request code.
     */
    public static final int REQUEST_CODE = 1111;

    /**
     * Window width in pixels, recorded in onCreateView and read in onStart to size the dialog.
     */
    private int screenWidth;
    private OnOkClickListener onOkClickListener;
    /**
     * Local path of the picked cover picture; while it is null, confirm skips the upload.
     */
    private String filePath;
    private String notice;
    private String live_title;
    private String avater;
    /**
     * A value of 40 turns on the show title and show link rows and makes togo read them back.
     */
    private int live_type;
    private String show_title = "";
    private String show_link = "";
    private boolean isVoiceRoom = false;

    public String getShow_link() {
        return show_link;
    }

    public void setShow_link(String show_link) {
        this.show_link = show_link;
    }

    public String getShow_title() {
        return show_title;
    }

    public void setShow_title(String show_title) {
        this.show_title = show_title;
    }

    public int getLive_type() {
        return live_type;
    }

    public void setLive_type(int live_type) {
        this.live_type = live_type;
    }

    /**
     * Also puts the picture into the cover view, so the view must already exist; the picker result
     * only arrives after onCreateView.
     */
    public void setFilePath(String filePath) {
        this.filePath = filePath;
        showCover();
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getAvater() {
        return avater;
    }

    public void setAvater(String avater) {
        this.avater = avater;
    }

    public void setVoiceRoom(boolean voiceRoom) {
        isVoiceRoom = voiceRoom;
    }

    public String getLive_title() {
        return live_title;
    }

    public void setLive_title(String live_title) {
        this.live_title = live_title;
    }

    public void setOnOkClickListener(OnOkClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
    }

    public String getNotice() {
        return notice;
    }

    private LiveSettingDialogLayoutBinding binding;

    /**
     * Receives the final values. Without a listener, confirm neither reports anything nor
     * dismisses the dialog.
     */
    public interface OnOkClickListener {
        void onClick(String notice, String live_title, String avater, String show_title, String show_link);
    }

    public LiveSettingDialogFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TransparentDialogStyle);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Dialog width is 76% of the screen, cast down; a 1080 px screen gives 820.8, so 820 px,
        // with the height wrapping the content.
        int width = (int) (screenWidth * 0.76);
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.live_setting_dialog_layout, null);
        binding = LiveSettingDialogLayoutBinding.bind(root);
        bindClick();
        initView();
        // Filled after initView but before onStart runs, so the layout in onStart sees the real
        // width.
        screenWidth = Util.getWindowWidth(requireContext());
        initLaunch();
        return root;
    }


    private ActivityResultLauncher<Intent> mLauncher;

    private void initLaunch() {
        // Registration runs from onCreateView, which comes before the fragment starts, as
        // registerForActivityResult requires. A cancelled pick or an empty path list leaves the
        // current cover in place. Only the first path is used, matching the picker's
        // single-selection limit.
        mLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                List<String> strings = Matisse.obtainPathResult(result.getData());
                if (strings == null || strings.isEmpty()) return;
                String filePath = strings.get(0);
                setFilePath(filePath);
            }
        });
    }

    private void initView() {

        if (live_type == 40) {
        } else {
            // In portrait, the info and notice blocks (200dp each) sit side by side with a 15dp
            // gap, and the notice field is fixed at 110dp below tv_1. In landscape, both blocks
            // are centered, with the notice block below the info block.
            if (!C.isLandSpace) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(UIUtil.dip2px(getContext(), 200), ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = UIUtil.dip2px(getContext(), 15);
                binding.rlInfo.setLayoutParams(layoutParams);
                RelativeLayout.LayoutParams noticeLayoutParams = new RelativeLayout.LayoutParams(UIUtil.dip2px(getContext(), 200), ViewGroup.LayoutParams.WRAP_CONTENT);
                noticeLayoutParams.topMargin = UIUtil.dip2px(getContext(), 15);
                noticeLayoutParams.leftMargin = UIUtil.dip2px(getContext(), 15);
                noticeLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.rl_info);
                binding.rlNotice.setLayoutParams(noticeLayoutParams);
                RelativeLayout.LayoutParams noticeEditLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dip2px(getContext(), 110));
                noticeEditLayoutParams.addRule(RelativeLayout.BELOW, R.id.tv_1);
                noticeEditLayoutParams.topMargin = UIUtil.dip2px(getContext(), 10);
                binding.etNotice.setLayoutParams(noticeEditLayoutParams);
            } else {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(UIUtil.dip2px(getContext(), 200), ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = UIUtil.dip2px(getContext(), 15);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                binding.rlInfo.setLayoutParams(layoutParams);
                RelativeLayout.LayoutParams noticeLayoutParams = new RelativeLayout.LayoutParams(UIUtil.dip2px(getContext(), 200), ViewGroup.LayoutParams.WRAP_CONTENT);
                noticeLayoutParams.topMargin = UIUtil.dip2px(getContext(), 15);
                noticeLayoutParams.addRule(RelativeLayout.BELOW, R.id.rl_info);
                noticeLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                binding.rlNotice.setLayoutParams(noticeLayoutParams);
            }
        }


        if (!Util.isNullOrEmpty(avater)) {
            ImageLoaderUtil.getInstance().setImgView(binding.ivCavter, avater);
        }
        if (!Util.isNullOrEmpty(live_title))
            binding.editTextLiveTitle.setText(live_title);
        if (!Util.isNullOrEmpty(notice)) {
            // The default edit_notice prompt is shown as a hint rather than as text, so togo reads
            // an empty notice instead of sending the prompt back as real content.
            if (notice.equals(getResources().getString(R.string.edit_notice))) {
                binding.etNotice.setHint(notice);
            } else {
                binding.etNotice.setText(notice);
            }
        }


        if (live_type == 40) {
            binding.rlShowLink.setVisibility(View.VISIBLE);
            binding.rlShowTitle.setVisibility(View.VISIBLE);
            // Empty slogan or link values get a prompt hint; existing values are filled in so they
            // can be edited.
            if (Util.isNullOrEmpty(show_title)) {
                binding.editTextShowTitle.setHint(getResources().getString(R.string.live_show_slogan_set));
            } else {
                binding.editTextShowTitle.setText(show_title);
            }
            if (Util.isNullOrEmpty(show_link)) {
                binding.etShowLink.setHint(getResources().getString(R.string.show_link_set));
            } else {
                binding.etShowLink.setText(show_link);
            }
        }

    }

    private void bindClick() {
        binding.tvEdit.setOnClickListener(view -> edit());
        binding.btnIn.setOnClickListener(view -> confirm());
    }

    public void edit() {
        // The picker opens only when every permission in the request is granted; a partial grant
        // does nothing.
        XXPermissions.with(this)
                .permission(Util.getStrings())
                .request((permissions, all) -> {
                    if (all) {
                        // Picker limits: images only, one item, and GIFs held to at least 320x320
                        // and at most 5 * 1024 * 1024 = 5,242,880 bytes. The result goes to
                        // mLauncher.
                        Matisse.from(LiveSettingDialogFragment.this)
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

    public void confirm() {

        // With no new picture, the existing avater is passed through unchanged; otherwise togo
        // runs only after a successful upload.
        if (filePath == null) {
            togo();
        } else {
            uploadImage();
        }

    }

    private void togo() {

        //房间公告和房间主题
        notice = binding.etNotice.getText().toString().trim();
        live_title = binding.editTextLiveTitle.getText().toString().trim();

        // Other live types keep the show values given through the setters, or the empty defaults.
        if (live_type == 40) {
            show_link = binding.etShowLink.getText().toString().trim();
            show_title = binding.editTextShowTitle.getText().toString().trim();
        }

        // Keyboard hiding and dismiss happen only when a listener exists, so the dialog stays open
        // if none is set.
        if (onOkClickListener != null) {
            onOkClickListener.onClick(notice, live_title, avater, show_title, show_link);
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            dismiss();
        }

    }

    private void showCover() {
        ImageLoaderUtil.getInstance().setImgView(binding.ivCavter, filePath);
    }


    private void uploadImage() {
        File file = new File(filePath);
        // The part is always labelled image/jpeg, whatever the picked file's format, and goes into
        // form field file_name with the file's own name.
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        ProgressRequestBody requestBody = new ProgressRequestBody(fileBody, (bytesWritten, contentLength) -> {

        });
        MultipartBody.Part part = MultipartBody.Part.createFormData("file_name", file.getName(), requestBody);
        UploadApi uploadApi = new UploadApi();
        uploadApi.setPart(part);
        uploadApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        // Upload type and token are sent as the API expects; the token is an empty string when
        // none is stored.
        uploadApi.setType("2");
        HttpOnNextListener<UploadFileResult> httpOnNext = new HttpOnNextListener<UploadFileResult>() {
            @Override
            public void onNext(UploadFileResult result, String method) {
                // Only a non-null result with code 0 and a set listener updates avater and
                // finishes. Any other result, and every error, leaves the dialog open with the old
                // avater.
                if (result != null) {
                    if (result.getCode() == 0) {
                        if (onOkClickListener != null) {
                            avater = result.getBig_pic_url();
                            togo();
                        }
                    }
                }

            }

            @Override
            public void onError(ApiException e) {

            }
        };
        // The host activity must be an RxAppCompatActivity, or this cast throws.
        HttpManager httpManager = new HttpManager(httpOnNext, (RxAppCompatActivity) getActivity(), false);
        httpManager.doHttpDeal(uploadApi);
    }

}
