/*
 * Shows the image paths passed in the "imgList" extra as a horizontal pager with one image per
 * page. The user can send an image to AddTextActivity and swap in the edited path it returns, then
 * hand the whole list back to the caller. mPosition ties the steps together: the first bound row,
 * the page the list settles on and taps set it, the add-text button reads it to pick the image,
 * and the result callback writes the new path at that same index.
 */
package com.brasabex.androidv4.ui.trends.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.databinding.ActivityPreviewBinding;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import vellenor.lib.baseUI.AbsBaseActivity;

import wk.common.imageloader.GlideApp;

public class PreviewActivity extends AbsBaseActivity {
    private ActivityPreviewBinding binding;

    private CommonAdapter<String> commonAdapter;
    private ActivityResultLauncher<Intent> openCameraLauncher;
    private List<String> imgList = new ArrayList<>();

    /**
     * Index that add-text reads and replaces; -1 until a row is bound. The first bind sets it,
     * the list settling on a page sets it to that page, and a tap on a row's root view sets it
     * to that row.
     */
    int mPosition = -1;


    @Override
    protected void initViewBind() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_preview);

    }

    @Override
    protected boolean isCustomBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initView();
        initListener();
    }

    private void initView() {
        imgList.clear();
        // The list read from the intent replaces the field's object, so the adapter and the "Done"
        // result both work on that instance.
        imgList = getIntent().getStringArrayListExtra("imgList");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.previewRecyclerview.setLayoutManager(manager);

        commonAdapter = new CommonAdapter<String>(this, R.layout.preview_item, imgList) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                ImageView view = holder.getView(R.id.iv_show_img);
                GlideApp.with(PreviewActivity.this).load(s).error(R.drawable.gray_placeholder).into(view);
                if (mPosition == -1) {
                    mPosition = position;
                }
                holder.setOnClickListener(R.id.root_view, v -> {
                    mPosition = position;
                });
            }
        };
        binding.previewRecyclerview.setAdapter(commonAdapter);

        // Makes the horizontal list settle on one whole image per fling, giving page-by-page
        // paging.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(binding.previewRecyclerview);
        binding.previewRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View snapView = pagerSnapHelper.findSnapView(manager);
                    if (snapView != null) {
                        mPosition = manager.getPosition(snapView);
                    }
                }
            }
        });

        // Removing and re-adding at mPosition replaces the path in place, keeping the list's size
        // and order, before every row is rebound.
        openCameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result != null && result.getData() != null) {
                String mPath = result.getData().getStringExtra("mPath");
                imgList.remove(mPosition);
                imgList.add(mPosition, mPath);
                commonAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initListener() {
        //添加文字
        binding.tvAddtext.setOnClickListener(v -> {
            Intent intent = new Intent(this, AddTextActivity.class);
            intent.putExtra("camera_path", imgList.get(mPosition));
            openCameraLauncher.launch(intent);
        });

        //点击完成
        binding.tvOk.setOnClickListener(v -> {
            Intent intent = new Intent();
            // The edited list goes back with result code 12; the back arrow finishes without
            // setting a result.
            intent.putStringArrayListExtra("imgList", (ArrayList<String>) imgList);
            setResult(12, intent);
            finish();
        });

        //返回
        binding.ivBack.setOnClickListener(v -> {
            finish();
        });
    }

}
