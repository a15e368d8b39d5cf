/*
 * Shows a bottom sheet of start options built from a CheckLivePrivilegeResult and sends each
 * tapped option to a live start, a privilege purchase or the trend editor. doBusiness reads the
 * result once to fill the option list, so setResult should come before it runs. It then finds the
 * views, spins the close icon and attaches listeners. Normal and OBS live start directly when
 * public live is allowed; otherwise the user is offered a purchase through LivePrivilegeManager,
 * which reports back through the LivePrivilegeCallBack methods. Every start path dismisses this
 * dialog first, and that also releases the manager.
 */
package com.brasabex.androidv4.widget.dialog;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brasabex.androidv4.App;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.CheckLivePrivilegeResult;
import com.brasabex.androidv4.bean.ExtraData;
import com.brasabex.androidv4.bean.InfoPageBean;
import com.brasabex.androidv4.ui.trends.activity.EditTrendsActivity;
import com.brasabex.androidv4.ui.wallet.activity.WalletActivity;
import com.brasabex.androidv4.util.Util;
import com.brasabex.androidv4.util.WkRouterUtils;
import com.brasabex.androidv4.util.callback.LivePrivilegeCallBack;
import com.brasabex.androidv4.util.callback.LivePrivilegeManager;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import vellenor.lib.utils.ToastUtil;

public class StartLiveDialog extends BaseBottomDialog implements LivePrivilegeCallBack {

    private ImageView iv_close;
    private RecyclerView recycler_view_live_item;
    private CommonAdapter<InfoPageBean> liveAdapter;
    /**
     * Options in display order. The adapter is built over this same list, so it is filled once in
     * initDate before initView creates the adapter.
     */
    private final List<InfoPageBean> datas = new ArrayList<>();
    private GridLayoutManager gridLayoutManager;
    private RelativeLayout rl_close;
    /**
     * Privilege flags and messages. When null, only the trend option is listed; the check methods
     * read it without a null test, so they assume setResult was called.
     */
    private CheckLivePrivilegeResult result;
    /**
     * Created fresh in each doBusiness with this dialog as its callback, and released in dismiss.
     */
    private LivePrivilegeManager livePrivilegeManager;


    public StartLiveDialog(@NonNull Context context) {
        super(context, R.style.LiveLoadingDialogStyle);
    }

    public void setResult(CheckLivePrivilegeResult result) {
        this.result = result;
    }

    @Override
    protected void doBusiness() {
        // Order matters: the manager must exist before any click, initDate must fill the list
        // before initView hands it to the adapter, and initAnim and initListener use views that
        // initView finds.
        livePrivilegeManager = LivePrivilegeManager.newInstance(this);
        initDate();
        initView();
        initAnim();
        initListener();
    }

    private void initListener() {
        rl_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initAnim() {
        // Rotates the close icon from 0 to 45 degrees over 800 ms, turning around its centre.
        ObjectAnimator animator = ObjectAnimator.ofFloat(iv_close, "rotation", 0f, 45f);
        // The pivot comes from the pixel size of the decoded icon_add_nor bitmap, halved with
        // integer division; for example, a 48x48 bitmap gives a pivot of (24, 24).
        int width = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.icon_add_nor).getWidth();
        int height = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.icon_add_nor).getHeight();
        iv_close.setPivotX(width / 2);
        iv_close.setPivotY(height / 2);
        animator.setDuration(800);
        animator.start();
    }

    private void initDate() {
        // Public live adds two entries (live and OBS), voice live adds one, and the trend entry is
        // always last. With both flags true the list is live, OBS, voice, trend, which needs two
        // rows in the 3-column grid.
        if (result != null && result.isPublic_live()) {
            datas.add(new InfoPageBean(R.drawable.icon_main_live, getContext().getResources().getString(R.string.live_title)));

            datas.add(new InfoPageBean(R.drawable.icon_main_live_obs, "OBS"));
        }
        if (result != null && result.isVoiceLive()) {
            datas.add(new InfoPageBean(R.drawable.icon_main_voice_live, getContext().getResources().getString(R.string.voice_live)));
        }
        datas.add(new InfoPageBean(R.drawable.icon_main_live_post, getContext().getResources().getString(R.string.edit_publish_trend)));
    }

    private void initView() {
        iv_close = findViewById(R.id.iv_close);
        recycler_view_live_item = findViewById(R.id.recycler_view_live_item);
        rl_close = findViewById(R.id.rl_close);
        // A vertical grid with three columns per row.
        gridLayoutManager = new GridLayoutManager(getContext().getApplicationContext(), 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler_view_live_item.setLayoutManager(gridLayoutManager);
        liveAdapter = new CommonAdapter<InfoPageBean>(getContext().getApplicationContext(), R.layout.start_live_item, datas) {
            @Override
            protected void convert(ViewHolder holder, InfoPageBean infoPageBean, int position) {
                holder.setImageResource(R.id.iv_image, infoPageBean.getImgSrc());
                holder.setText(R.id.tv_name, infoPageBean.getDesc());
            }
        };
        recycler_view_live_item.setAdapter(liveAdapter);

        liveAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Dispatches on the icon id instead of the position, because which entries exist
                // depends on the privileges. Without public live, for example, position 0 is voice
                // live.
                switch (datas.get(position).getImgSrc()) {
                    case R.drawable.icon_main_live:
                        // Live type 0 is used for the plain live entry, and 12 for the OBS entry
                        // below.
                        checkNormalLive(0);
                        break;
                    case R.drawable.icon_main_voice_live:
                        checkVoiceLive();
                        break;
                    case R.drawable.icon_main_live_post:
                        dismiss();
                        // Dismisses first, then opens the trend editor on the app's current
                        // activity.
                        EditTrendsActivity.startAction(App.getAppContext().getCurrentActivity(), "", 2, "", 0);//发布动态
                        break;
                    case R.drawable.icon_main_live_obs:
                        checkNormalLive(12);//OBS直播
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }

    /**
     * Maps fixed positions: 0 to normal live, 1 to voice live and 2 to the trend editor.
     */
    private void selectLive(int position) {
        switch (position) {
            case 0:
                checkNormalLive(0);
                break;
            case 1:
                checkVoiceLive();
                break;
            case 2:
                dismiss();
                EditTrendsActivity.startAction(App.getAppContext().getCurrentActivity(), "", 2, "", 0);//发布动态
                break;

        }
    }

    /**
     * When shop live is denied, the server's shop_live message is shown as a toast; otherwise live
     * type 20 starts.
     */
    private void checkGoodsLive() {
        if (!result.isShop_live()) {
            ToastUtil.show(result.getShop_live_msg());
        } else {
            toStartLive(20);
        }
    }

    /**
     * Gated on the public live flag. A denial shows pay_live_msg in an info dialog whose OK button
     * only closes it; otherwise live type 10 starts.
     */
    private void checkCoastLive() {
        if (!result.isPublic_live()) {
            StartLiveInfoDialogFragment infoDialog = new StartLiveInfoDialogFragment(getContext());
            infoDialog.show();
            infoDialog.setMessage(result.getPay_live_msg());
            infoDialog.setOnOkButtonListener(new StartLiveInfoDialogFragment.OnOkButtonListener() {
                @Override
                public void onClick() {
                    infoDialog.dismiss();
                }
            });
        } else {
            toStartLive(10);
        }
    }

    private void checkNormalLive(int liveType) {
        // When allowed, liveType (0 or 12) is passed straight through. When denied, the info
        // dialog offers a purchase.
        if (result.isPublic_live()) {
            toStartLive(liveType);
        } else {
            StartLiveInfoDialogFragment infoDialog = new StartLiveInfoDialogFragment(getContext());
            // show must come before setMessage, because the info dialog finds its text view in
            // onCreate, which runs on the first show.
            infoDialog.show();
            infoDialog.setMessage(result.getPublic_live_msg());
            infoDialog.setOnOkButtonListener(new StartLiveInfoDialogFragment.OnOkButtonListener() {
                @Override
                public void onClick() {
                    infoDialog.dismiss();
                    // Starts the purchase on the current activity, which must be an
                    // RxAppCompatActivity or the cast throws. The outcome arrives in
                    // buyOpenSuccess or buyOpenFaild.
                    livePrivilegeManager.buyOpenLive((RxAppCompatActivity) App.getAppContext().getCurrentActivity());

                }
            });
        }
    }

    private void checkVoiceLive() {
        // Voice live uses type 15; a denial only shows a no-permission toast.
        if (result.isVoiceLive()) {
            toStartLive(15);
        } else {
            ToastUtil.show(R.string.no_permission);//这里提示没有权限
        }
    }

    private void toStartLive(int liveType) {
        // Dismisses first, then routes to PUBLISH_LIVE with the whole privilege result and the
        // numeric live type as extras.
        dismiss();
        WkRouterUtils.go("PUBLISH_LIVE", new ExtraData("EXTRA_PUBLISH_LIVE_PRIVILEGE", result)
                .add("EXTRA_PUBLISH_LIVE_TYPE", Integer.valueOf(liveType))
                .build());
    }

    @Override
    protected int getContentView() {
        return R.layout.start_live_dialog_layout;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            dismiss();
            return super.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void show() {
        super.show();
        // Replays the close icon spin on every show, then stretches the window to the full display
        // width and to the height minus the status bar. For example, a 1080x2340 display with a 72
        // px status bar gives 1080x2268.
        initAnim();
        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth();    //宽度设置为屏幕

        int statusBarHeight = Util.getStatusBarHeight(getContext().getApplicationContext());//状态栏的高度
        p.height = d.getHeight() - statusBarHeight;    //高度设置为屏幕减去状态栏
        // The adjusted params go through the base class setAttributes before being applied to the
        // window.
        setAttributes(p, d, m);
        getWindow().setAttributes(p);
    }

    @Override
    public void dismiss() {
        // Every start path ends here, so the privilege manager is released whenever the sheet
        // closes.
        super.dismiss();
        livePrivilegeManager.release();
    }

    @Override
    public void buyOpenSuccess() {
        toStartLive(0);
    }

    @Override
    public void buyOpenFaild() {
        // A failed purchase shows the recharge tip on the current activity; OK opens the wallet
        // and Cancel only closes the alert.
        AlertDialog.Builder builder = new AlertDialog.Builder(App.mApp.getCurrentActivity());
        builder.setMessage(R.string.gift_recharge_tip2);
        builder.setPositiveButton(R.string.core_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                WalletActivity.startActivity(getContext());
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

}
