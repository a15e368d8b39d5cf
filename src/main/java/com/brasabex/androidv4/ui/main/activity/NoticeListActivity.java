/*
 * Shows a titled screen for one notice category. A caller launches it through startAction with an
 * integer content type, which travels in the intent. initViewsAndEvents reads the type back, picks
 * the title text from it and hands it to a NoticeListFragment placed in the content frame.
 * initViewBind must set binding before initViewsAndEvents reads its title layout.
 */
package com.brasabex.androidv4.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;

import androidx.databinding.DataBindingUtil;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.common.base.MyAbsSwipeBackActivity;
import com.brasabex.androidv4.databinding.ActivityNoticeListBinding;
import com.brasabex.androidv4.ui.main.fragment.NoticeListFragment;
import com.brasabex.androidv4.util.FragmentUtils;
import com.brasabex.androidv4.widget.adapter.CommonTitleAdapter;

public class NoticeListActivity extends MyAbsSwipeBackActivity {
    /**
     * Intent extra key for the content type; startAction writes it and initViewsAndEvents reads
     * it.
     */
    public static final String CONTENT_TYPE = "CONTENT_TYPE";

    private int mContentType = 0;

    private ActivityNoticeListBinding binding;
    /**
     * A null context makes this a no-op, so no activity starts.
     */
    public static void startAction(Context context, int contentType) {
        if (context != null) {
            Intent intent = new Intent(context, NoticeListActivity.class);
            intent.putExtra(CONTENT_TYPE, contentType);
            context.startActivity(intent);
        }
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        if (getIntent() != null) {
            // Falls back to 0, the first category, when the extra is absent.
            mContentType = getIntent().getIntExtra(CONTENT_TYPE, 0);
        }
        CommonTitleAdapter adapter = new CommonTitleAdapter(binding.titleLayout.getRoot());
        adapter.setLeftIconClickListener(view -> finish());
        adapter.setConfirmLayoutVisibility(false);
        adapter.setTitleGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        // Types 0 to 3 each map to their own title string. Any other value, for example 7, shows
        // the data_error string while 7 is still passed to the fragment below.
        int titleId = mContentType == 0 ? R.string.notice_top_item0 :
                mContentType == 1 ? R.string.notice_top_item1 :
                        mContentType == 2 ? R.string.notice_top_item2 :
                                mContentType == 3 ? R.string.notice_top_item3 : R.string.data_error;
        adapter.setTitleText(titleId);
        FragmentUtils.replaceFragmentToActivity(getSupportFragmentManager(), NoticeListFragment.newInstance(mContentType), R.id.contentframe);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarTextColor(true);
    }

    @Override
    protected void initViewBind() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notice_list);

    }
}
