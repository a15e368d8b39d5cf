/*
 * Shows a bottom-anchored dialog, 70% of the window height, that swaps child fragments inside
 * R.id.fl_dialog between the live goods list, the shopping cart and a goods detail page. The
 * starting page comes from dialogType, so setDialogType must be called before the view is created.
 * Later switches arrive as LiveFragmentChangeEvent posts on EventBus. The subscription lives only
 * between onCreateView and onDestroyView. fragmentMap keeps at most one fragment per class name,
 * so each page is either re-shown or replaced.
 */
package com.brasabex.androidv4.ui.liveroom.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brasabex.androidv4.App;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.event.LiveFragmentChangeEvent;
import com.brasabex.androidv4.ui.mall.fragment.LiveGoodsInfoFragment;
import com.brasabex.androidv4.ui.mall.fragment.ShoppingCartFragment;
import com.brasabex.androidv4.util.Util;

import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveStoreDialogFragment extends DialogFragment {
    private int live_id;
    private int store_id;
    private boolean isAuthor;
    private FragmentManager fragmentManager;
    private LinkedHashMap<String, Fragment> fragmentMap;
    private LiveGoodsListFragment liveGoodsListFragment;
    private ShoppingCartFragment shoppingCartFragment;

    /**
     * Only ShopCart changes the first page; any other type, including this default, opens the
     * goods list.
     */
    private LiveFragmentChangeEvent.FragmentType dialogType = LiveFragmentChangeEvent.FragmentType.GoodsList;

    /**
     * Values are kept in plain fields rather than the arguments Bundle, so they exist only on this
     * instance.
     */
    public static LiveStoreDialogFragment newInstance(int live_id, int store_id, boolean isAuthor) {
        LiveStoreDialogFragment fragment = new LiveStoreDialogFragment();
        fragment.live_id = live_id;
        fragment.store_id = store_id;
        fragment.isAuthor = isAuthor;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.LiveAnimationShowDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                // For example, a 2000 px window gives a dialog 1400 px tall.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) (Util.getWindowHeight(App.getAppContext()) * 0.7f));
                window.setGravity(Gravity.BOTTOM);
                getDialog().setCanceledOnTouchOutside(true);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.dialog_live_store, null, false);
        // EventBus throws if the same subscriber registers twice, and onCreateView can run again
        // on this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        fragmentManager = getChildFragmentManager();
        // The map is rebuilt with each new view, while the cart and list fields keep their
        // instances and are re-added as new entries.
        fragmentMap = new LinkedHashMap<>();
        if (dialogType == LiveFragmentChangeEvent.FragmentType.ShopCart) {
            if (shoppingCartFragment == null) {
                shoppingCartFragment = new ShoppingCartFragment(live_id);
            }
            changeDisplayedFragment(shoppingCartFragment);
        } else {
            if (liveGoodsListFragment == null) {
                liveGoodsListFragment = LiveGoodsListFragment.newInstance(live_id, store_id, isAuthor);
            }
            changeDisplayedFragment(liveGoodsListFragment);
        }
        return view;
    }

    /**
     * Builds one transaction that hides every known page, then either re-shows the target or adds
     * it, so only one page is visible at a time.
     */
    private void changeDisplayedFragment(Fragment targetFragment) {
        if(targetFragment == null) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The key is the simple class name, so a second LiveGoodsInfoFragment takes over the slot
        // of the first.
        String fragmentClass = targetFragment.getClass().getSimpleName();
        Fragment hideFragment;
        for (Map.Entry<String, Fragment> entry : fragmentMap.entrySet()) {
            hideFragment = entry.getValue();
            // 隐藏所有页面
            if (hideFragment != null) {
                transaction.hide(hideFragment);
            }
        }
        // 已经存在需要显示的Fragment
        if (fragmentMap.containsKey(fragmentClass)) {
            // 同一实例则直接显示，否则移除旧实例后重新添加
            if (targetFragment.equals(fragmentMap.get(fragmentClass))) {
                // Each switch is pushed on the back stack, so popBackStack undoes it and shows the
                // previous page again.
                transaction.addToBackStack(null).show(targetFragment).commitAllowingStateLoss();
                return;
            } else {
                if(fragmentMap.get(fragmentClass) != null) {
                    // A different instance of the same class is removed in the same transaction
                    // that adds the new one.
                    transaction.remove(fragmentMap.get(fragmentClass));
                }
            }
        }
        fragmentMap.put(fragmentClass, targetFragment);
        // commitAllowingStateLoss lets the switch run even after the host state has been saved.
        transaction.add(R.id.fl_dialog, targetFragment).addToBackStack(null).commitAllowingStateLoss();
    }

    public void setDialogType(LiveFragmentChangeEvent.FragmentType dialogType) {
        this.dialogType = dialogType;
    }

    /**
     * MAIN delivery keeps every fragment transaction on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fragmentChangeEvent(LiveFragmentChangeEvent event) {
        if(event.type == LiveFragmentChangeEvent.FragmentType.GoodsInfo) {
            // A fresh detail page is built per event, replacing any earlier one through the
            // class-name rule.
            LiveGoodsInfoFragment goodsInfoFragment = new LiveGoodsInfoFragment();
            goodsInfoFragment.setLive_id(live_id);
            goodsInfoFragment.setGoods_commonId(event.goods_commonId);

            changeDisplayedFragment(goodsInfoFragment);
        }else if(event.type == LiveFragmentChangeEvent.FragmentType.ShopCart){
            if (fragmentManager != null) {
                // Undoes the most recent transaction, for example a detail page shown over the
                // list, before the cart transaction is queued.
                fragmentManager.popBackStack();
            }
            if (shoppingCartFragment == null) {
                shoppingCartFragment = new ShoppingCartFragment(live_id);
            }
            changeDisplayedFragment(shoppingCartFragment);
        }else if(event.type == LiveFragmentChangeEvent.FragmentType.BackStack){
            if (fragmentManager != null) {
                fragmentManager.popBackStack();
            }
        }else if(event.type == LiveFragmentChangeEvent.FragmentType.Dismiss){
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
}
