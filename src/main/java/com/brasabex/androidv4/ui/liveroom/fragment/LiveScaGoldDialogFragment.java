/*
 * Shows a dialog with an SCA gold count. Set the count with setSca_gold_count before showing,
 * because onCreateView reads it once. onStart makes the window screen-wide and centred. Tapping
 * the root closes it. Tapping the underlined "not display" text stores display_sca_no_longer =
 * true through SpUtil and then closes.
 */
package com.brasabex.androidv4.ui.liveroom.fragment;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.util.SpUtil;

/**
 * 文件描述：显示sca金币数量的弹窗
 */
public class LiveScaGoldDialogFragment extends DialogFragment {


    /**
     * Read only in onCreateView. A later change does not update an open dialog.
     */
    private int sca_gold_count;

    public int getSca_gold_count() {
        return sca_gold_count;
    }

    public void setSca_gold_count(int sca_gold_count) {
        this.sca_gold_count = sca_gold_count;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title, with the centred loading-dialog theme.
        setStyle(STYLE_NO_TITLE, R.style.LoadingCenterDialogStyle);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();

        DisplayMetrics outMetrics = new DisplayMetrics();
        // Reads the display width so the window spans the full width, with height set to wrap the
        // content.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setLayout(outMetrics.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Centre gravity is set on the same attributes object and then applied.
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.send_sca_gold_view, null);
        ConstraintLayout root = view.findViewById(R.id.root);
        TextView tvCount = view.findViewById(R.id.tv_count);
        TextView notDisPlay = view.findViewById(R.id.not_display);
        // setFlags replaces every paint flag with underline alone, so anti-aliasing is turned on
        // again just after.
        notDisPlay.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        notDisPlay.getPaint().setAntiAlias(true);//抗锯齿
        notDisPlay.setTextColor(Color.WHITE);

        // Adding "" turns the int into text. setText(int) would treat it as a resource id.
        tvCount.setText("" + sca_gold_count);

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        notDisPlay.setOnClickListener(v->{
            // The choice is saved before closing, so it is stored even though the dialog then goes
            // away.
            SpUtil.setBooleanValue("display_sca_no_longer",true);
            dismiss();
        }) ;

        // Back press and outside taps can also close it, besides the root click.
        setCancelable(true);
        return view;

    }


}
