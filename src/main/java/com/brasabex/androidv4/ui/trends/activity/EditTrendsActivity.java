/*
 * Hosts the dynamic-editing screen as a thin shell around EditTrendsFragment. The static
 * startAction methods refuse to open it for a user stored as a posting user who is not an anchor.
 * Otherwise they pack the image URL, type, publish code and guide flag into the intent.
 * initViewsAndEvents reads those extras back and hands them to a new fragment placed in
 * contentFrame, unless a recreated activity already holds one there. Back presses are turned
 * into an event instead of closing the activity, and activity results are forwarded to the
 * fragment.
 */
package com.brasabex.androidv4.ui.trends.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.event.EditTrendBackEvent;
import com.brasabex.androidv4.common.base.MyAbsBaseActivity;
import com.brasabex.androidv4.ui.trends.fragment.EditTrendsFragment;
import com.brasabex.androidv4.util.FragmentUtils;
import com.brasabex.androidv4.util.LiveDataManager;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.widget.dialog.MyBaseTipDialog;

import org.greenrobot.eventbus.EventBus;

import vellenor.lib.utils.LogUtils;

/**
 * 编辑动态页面
 */
public class EditTrendsActivity extends MyAbsBaseActivity {

    private MyBaseTipDialog baseTipDialog;
    public static final int VIDEO_TYPE = 0;
    public static final int IMAGE_TYPE = 1;
    public static final int NULL_TYPE = 2;
    public static final int PUBLISH_TYPE = 3;
    public static final int LIMIT_TYPE = 4;

    public String imageUrl, publish_code;//图片Url
    public int type;
    public int is_guide;
    private EditTrendsFragment editTrendsFragment;

    public static void startAction(Activity from, String imageUrl, int type, String publish_code, int is_guide) {
        // Returns silently when the stored POSTING_USER flag is 1 and IS_ANCHOR is false, so the
        // caller gets no feedback that nothing opened.
        if (SpUtil.getIntValue("POSTING_USER", 0) == 1 && !SpUtil.getBooleanValue("IS_ANCHOR", false)) {
            return;
        }
        // Clears the shared edit event before launching, so observers do not see a value left from
        // an earlier edit session.
        LiveDataManager.Companion.initManager().getEditEvent().postValue(null);
        Intent starter = new Intent(from, EditTrendsActivity.class);
        starter.putExtra("EDIT_TRENDS_IMAGEURL", imageUrl);
        starter.putExtra("EDIT_TRENDS_TYPE", type);
        starter.putExtra("EDIT_TRENDS_CODE", publish_code);
        starter.putExtra("EDIT_GUIDE", is_guide);
        from.startActivity(starter);
    }

    /**
     * Applies the same guard and extras as the other overload, but it does not reset the shared
     * edit event and does not read complaintActivity.
     */
    public static void startAction(Activity from, String imageUrl, int type, String publish_code, int is_guide, boolean complaintActivity) {
        if (SpUtil.getIntValue("POSTING_USER", 0) == 1 && !SpUtil.getBooleanValue("IS_ANCHOR", false)) {
            return;
        }
        Intent starter = new Intent(from, EditTrendsActivity.class);
        starter.putExtra("EDIT_TRENDS_IMAGEURL", imageUrl);
        starter.putExtra("EDIT_TRENDS_TYPE", type);
        starter.putExtra("EDIT_TRENDS_CODE", publish_code);
        starter.putExtra("EDIT_GUIDE", is_guide);
        from.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarTextColor(true);
        // An empty builder produces a VM policy with no checks. Setting it replaces any VM policy
        // installed earlier in the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
    }

    @Override
    protected void initViewBind() {
        setContentView(R.layout.activity_edit_trends);
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        LogUtils.d("initViewsAndEvents");
        imageUrl = getIntent().getStringExtra("EDIT_TRENDS_IMAGEURL");
        // A missing type extra falls back to 0, which equals VIDEO_TYPE.
        type = getIntent().getIntExtra("EDIT_TRENDS_TYPE", 0);
        publish_code = getIntent().getStringExtra("EDIT_TRENDS_CODE");
        is_guide = getIntent().getIntExtra("EDIT_GUIDE", 0);

        if (getSupportFragmentManager().findFragmentById(R.id.contentFrame) instanceof EditTrendsFragment) {
            editTrendsFragment = (EditTrendsFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        } else {
            editTrendsFragment = EditTrendsFragment.newInstance(imageUrl, type, publish_code, is_guide);
            FragmentUtils.addFragmentToActivity(
                    getSupportFragmentManager(), editTrendsFragment, R.id.contentFrame);
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back does not finish the activity here. Whatever subscribes to
        // EditTrendBackEvent decides whether to close it.
        EventBus.getDefault().post(new EditTrendBackEvent());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // editTrendsFragment is only assigned in initViewsAndEvents, so results rely on that
        // having run first.
        editTrendsFragment.onActivityResult(requestCode, resultCode, data);
    }
}
