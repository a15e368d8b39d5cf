/*
 * Bottom dialog for creating an album. Tapping the cover asks the listener to open an album
 * picker, and the add button passes the typed name. The caller then supplies the chosen cover URL
 * through setCover.
 */
package com.brasabex.androidv4.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brasabex.androidv4.R;

import wk.common.imageloader.ImageLoaderUtil;

public class BottomAlbumAddDialog extends BaseBottomDialog {

    private LayoutInflater inflater;

    private TextView tv_title;

    private EditText et_album_cover_name;

    private ImageView iv_album_cover;

    private TextView tv_cancel;

    private TextView tv_btn_album_cover_add;

    /**
     * Must be set before the cover or add button is tapped; neither handler checks for null.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnClickOpenAlbum();

        void OnClickAddAlbum(String name);
    }

    public BottomAlbumAddDialog(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_bottom_album_add;
    }

    @Override
    protected void doBusiness() {
        initView();
    }

    private void initView() {
        iv_album_cover = findViewById(R.id.iv_album_cover);
        iv_album_cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.OnClickOpenAlbum();
            }
        });

        et_album_cover_name = findViewById(R.id.et_album_cover_name);

        findViewById(R.id.tv_btn_album_cover_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the text untrimmed, and it may be empty.
                onItemClickListener.OnClickAddAlbum(et_album_cover_name.getText().toString());
            }
        });
    }

    private String urlCover;

    public void setCover(String url) {
        // The URL is stored even before the dialog is created, but the image loads only if the
        // view already exists; initView does not load a stored URL later.
        urlCover = url;
        if(iv_album_cover != null){
            ImageLoaderUtil.getInstance().setRoundImgView(iv_album_cover, urlCover, R.drawable.circle_icon_gray);
        }
    }

    public String getUrlCover() {
        // Returns the last URL given to setCover, or null if none has been given.
        return urlCover;
    }
}
