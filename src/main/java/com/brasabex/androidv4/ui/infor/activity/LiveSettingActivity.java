/*
 * Settings screen with three switches for live streaming: advanced beauty, hardware decode and
 * hardware encode. Each one loads its saved preference on open and, one second after a tap, flips
 * the stored value and sets the switch to match.
 */
package com.brasabex.androidv4.ui.infor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.brasabex.androidv4.App;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.common.base.MyAbsBaseActivity;
import com.brasabex.androidv4.util.SpUtil;

public class LiveSettingActivity extends MyAbsBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the base class's own setup is already done when the status
        // bar text color is set.
        setBarTextColor(true);
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        TextView tvTitle = (TextView) findViewById(R.id.textView_title);
        ImageView ivBack = (ImageView) findViewById(R.id.imageView_title_left);
        tvTitle.setText(R.string.live_setting);
        ivBack.setImageResource(R.drawable.icon_arrow);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(v -> {
            finish();
        });
        Switch swBeauty = ((Switch) findViewById(R.id.sw_beauty));
        Switch swHard = ((Switch) findViewById(R.id.sw_hardware));
        Switch swHardEncode = ((Switch) findViewById(R.id.sw_hardware_encode));
        // Beauty defaults to on and both hardware options to off when nothing is saved yet.
        swBeauty.setChecked(SpUtil.getBooleanValue("ADVANCE_BEAUTY", true));
        swHard.setChecked(SpUtil.getBooleanValue("HARDWARE_CODE", false));
        swHardEncode.setChecked(SpUtil.getBooleanValue("HARDWARE_ENCODE", false));

        swBeauty.setOnClickListener(view -> {
            // After the one-second delay the new state comes from inverting the stored preference,
            // not from the switch's current checked state. The switch is then set to that value
            // and the value is saved, so the view and storage agree. The same pattern repeats for
            // the other two switches.
            App.mHandler.postDelayed(() -> {
                boolean enable = !SpUtil.getBooleanValue("ADVANCE_BEAUTY", true);
                swBeauty.setChecked(enable);
                SpUtil.setBooleanValue("ADVANCE_BEAUTY", enable);
            }, 1000);
        });
        swHard.setOnClickListener(view -> {
            App.mHandler.postDelayed(() -> {
                boolean enable = !SpUtil.getBooleanValue("HARDWARE_CODE", false);
                swHard.setChecked(enable);
                SpUtil.setBooleanValue("HARDWARE_CODE", enable);
            }, 1000);
        });
        swHardEncode.setOnClickListener(view -> {
            App.mHandler.postDelayed(() -> {
                boolean enable = !SpUtil.getBooleanValue("HARDWARE_ENCODE", false);
                swHardEncode.setChecked(enable);
                SpUtil.setBooleanValue("HARDWARE_ENCODE", enable);
            }, 1000);
        });
    }

    @Override
    protected void initViewBind() {
        // Sets the layout whose views initViewsAndEvents then looks up by id.
        setContentView(R.layout.activity_live_setting);
    }
}
