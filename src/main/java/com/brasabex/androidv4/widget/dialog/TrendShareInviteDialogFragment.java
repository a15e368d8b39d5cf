/*
 * Shows a centered share dialog for a trend post, with two icon targets in a grid, and sends each
 * tap to a share channel. The host must set shareContent, and optionally post_id and the
 * listeners, before the view is created, because initView reads shareContent straight away. The
 * setter keeps shareContent as JSON in the arguments, which onCreate reads back, so a recreated
 * dialog has it too.
 * Facebook taps go to the PlayerShareToFaceBook listener. Line taps go through BaseShareMethod,
 * which reports back through the ShareCallback methods, and shareSuccess then passes share_type
 * and post_id to the PlayerShareToOk listener.
 */
package com.brasabex.androidv4.widget.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.TrendsItem;
import com.brasabex.androidv4.bean.TrendsLikeResult;
import com.brasabex.androidv4.databinding.TrendShareContentDialogLayoutBinding;
import com.brasabex.androidv4.util.share.BaseShareMethod;
import com.brasabex.androidv4.util.share.ShareCallback;
import com.google.gson.Gson;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TrendShareInviteDialogFragment extends DialogFragment implements ShareCallback {

    private TrendShareContentDialogLayoutBinding binding;
    /**
     * Uses the PlayerShareToOk type nested in TrendShareDialog, not the interface of the same name
     * below; shareSuccess notifies it.
     */
    private TrendShareDialog.PlayerShareToOk playerShareToOk;
    private PlayerShareToFaceBook playerShareToFaceBook;
    private TrendsLikeResult.ShareContent shareContent;
    /**
     * Drawable ids kept in step with stringList, so index i in both means the same target; the ids
     * also serve as the switch keys in the click handler.
     */
    private int[]  imageRes;
    private final List<String> stringList = new ArrayList<>();
    private BaseShareMethod share;
    private String title;
    private String text;
    private String imageUrl;
    private String linkUrl;
    /**
     * Passed unchanged to PlayerShareToOk on success; it stays 0 unless setPost_id is called.
     */
    private int post_id;
    /**
     * Set only when a Line share starts, so it is null if shareSuccess runs before any Line tap.
     */
    private String share_type;

    private TrendsItem trendsItem;


    public TrendShareInviteDialogFragment() {
    }

    public int getPost_id() {
        return post_id;
    }

    public void setPost_id(int post_id) {
        this.post_id = post_id;
    }

    public TrendsLikeResult.ShareContent getShareContent() {
        return shareContent;
    }

    public void setShareContent(TrendsLikeResult.ShareContent shareContent) {
        this.shareContent = shareContent;
        Bundle args = new Bundle();
        args.putString("shareContent", new Gson().toJson(shareContent));
        setArguments(args);
    }


    public void setPlayerShareToOk(TrendShareDialog.PlayerShareToOk playerShareToOk) {
        this.playerShareToOk = playerShareToOk;
    }

    public void setPlayerShareToFaceBook(PlayerShareToFaceBook playerShareToFaceBook) {
        this.playerShareToFaceBook = playerShareToFaceBook;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.LoadingCenterDialogStyle);
        // Read back from the arguments, which the system keeps when it recreates the dialog.
        shareContent = new Gson().fromJson(requireArguments().getString("shareContent"), TrendsLikeResult.ShareContent.class);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() and getActivity() are non-null here only while the fragment is attached and
        // showing; the window is sized to its content and centered.
        Window dialogWindow = getDialog().getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the layout's root layout_ attributes are not applied; the
        // window size comes from onStart instead.
        View view = inflater.inflate(R.layout.trend_share_content_dialog_layout, null);
        binding = TrendShareContentDialogLayoutBinding.bind(view);
        // Built with the application context, and with this fragment as the ShareCallback that
        // receives the Line share outcome.
        share = new BaseShareMethod(getContext().getApplicationContext(), this);
        initView();
        return view;
    }

    private void initView() {
        // Shows the ShareContent title, while the shared title and text below both come from
        // getContent; a null shareContent throws here.
        binding.tvShareContent.setText(shareContent.getTitle());
        imageRes = new int[] {R.drawable.icon_facebook_share, R.drawable.icon_line_share};
        stringList.add(getContext().getResources().getString(R.string.facebook));
        stringList.add(getContext().getResources().getString(R.string.line));
        // Four columns, so the two targets sit side by side in the first row with two empty cells.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext().getApplicationContext(), 4);
        binding.recycleShare.setLayoutManager(gridLayoutManager);
        CommonAdapter<String> adapter = new CommonAdapter<String>(getContext().getApplicationContext(), R.layout.start_live_item, stringList) {
            @Override
            protected void convert(ViewHolder holder, String o, int position) {
                // Only the icon is shown; the labels in stringList just give the adapter its item
                // count of two.
                holder.setVisible(R.id.tv_name, false);
                holder.setImageResource(R.id.iv_image, imageRes[position]);
            }
        };
        binding.recycleShare.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Keys on the icon at the tapped position, e.g. position 1 gives icon_line_share
                // and starts a Line share.
                switch (imageRes[position]) {
                    case R.drawable.icon_facebook_share: {
                        // Without a Facebook listener the tap does nothing.
                        if (playerShareToFaceBook!=null){
                            playerShareToFaceBook.shareToFacebook(title, imageUrl, text, linkUrl);
                        }
                        break;
                    }
                    case R.drawable.icon_line_share: {
                        // Recorded before the share starts so that shareSuccess can report which
                        // channel succeeded.
                        share_type = "line";
                        share.shareToLine(title, text, imageUrl, linkUrl);
                        break;
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // Assigned after the listener is attached but before any tap can run, so clicks always see
        // these values.
        title =shareContent.getContent();
        text = shareContent.getContent();
        imageUrl = shareContent.getIcon_url();
        linkUrl = shareContent.getLink_url();
        Animation operatingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.game_qian_dao_rotate_bg);
        LinearInterpolator lin = new LinearInterpolator();
        // A linear interpolator keeps the background animation at a constant rate instead of
        // easing in and out.
        operatingAnim.setInterpolator(lin);
        binding.ivBg.setAnimation(operatingAnim);
        binding.ivBg.startAnimation(operatingAnim);
    }


    public interface PlayerShareToOk{
        void shareToOk(String share_type,int post_id);
    }

    public interface PlayerShareToFaceBook{
        void shareToFacebook(String title, String imageUrl, String text, String linkUrl);
    }

    @Override
    public void shareSuccess() {
        if (playerShareToOk != null) {
            playerShareToOk.shareToOk(share_type, post_id);
        }
    }

    private void sharemore() {
        // Sends the title and link, joined by a newline, as plain text to any activity that
        // handles ACTION_SEND.
        Intent iSend = new Intent(Intent.ACTION_SEND);
        iSend.putExtra(Intent.EXTRA_TEXT, title + "\n" + linkUrl);
        iSend.setType("text/plain");
        iSend.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        getContext().startActivity(iSend);
    }

    @Override
    public void shareCancel() {

    }

    @Override
    public void shareError(int i) {

    }


}
