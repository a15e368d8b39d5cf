/*
 * Shows the gifts a viewer can send back in answer to a poke in a live room. showPokeMeDialog
 * parses the JSON payload and either opens a new dialog, when none is visible and the gift list is
 * non-empty, or hands the new bean to the dialog already showing. onCreateView sets up a
 * RecyclerView whose adapter shares the data list, and setPokeMeBean fills the header and refills
 * that list. Tapping a gift's price compares the cached diamond balance with the price: if it is
 * enough, the poke response is posted and the dialog closes; otherwise an alert offers the wallet.
 */
package com.brasabex.androidv4.ui.liveroom.fragment;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.coorchice.library.SuperTextView;
import com.brasabex.androidv4.App;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.PokeMeBean;
import com.brasabex.androidv4.databinding.DialogPokeMeBinding;
import com.brasabex.androidv4.ui.wallet.activity.WalletActivity;
import com.brasabex.androidv4.util.IgnoredResultPostUtils;
import com.brasabex.androidv4.util.SpUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import wk.common.imageloader.ImageLoaderUtil;

public class PokeMeDialog extends DialogFragment {
    private DialogPokeMeBinding binding;
    private PokeMeBean pokeMeBean;
    private List<PokeMeBean.PokeGiftListBean> data;

    public PokeMeDialog() {
    }

    public static void showPokeMeDialog(FragmentManager fragmentManager, String pokeData) {
        if (TextUtils.isEmpty(pokeData)) {
            return;
        }
        // Any exception during parsing or showing is caught and dropped, so a malformed payload
        // shows nothing.
        try {
            PokeMeBean pokeMeBean = JSONObject.parseObject(pokeData, PokeMeBean.class);
            // The fixed tag lets a later poke find the dialog from an earlier one.
            PokeMeDialog pokeMeDialog = (PokeMeDialog) fragmentManager.findFragmentByTag("PokeMeDialog");
            // A new dialog is opened only when no dialog is visible and active; a dialog that is
            // removing or not showing is treated as absent.
            if (pokeMeDialog == null || pokeMeDialog.getDialog() == null ||
                    !pokeMeDialog.getDialog().isShowing() || pokeMeDialog.isRemoving()) {
                // A payload with a null or empty gift list opens nothing.
                if (pokeMeBean.getPoke_gift_list() != null && pokeMeBean.getPoke_gift_list().size() > 0) {
                    pokeMeDialog = new PokeMeDialog();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("pokeMeBean", pokeMeBean);
                    pokeMeDialog.setArguments(bundle);
                    pokeMeDialog.show(fragmentManager, "PokeMeDialog");
                }
            } else {
                // An already visible dialog is updated in place instead of a second one being
                // stacked.
                pokeMeDialog.setPokeMeBean(pokeMeBean);
            }
        } catch (Exception e) {
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.dialog_poke_me, null, false);
        binding = DialogPokeMeBinding.bind(rootView);
        // The list is created once and then kept, because the adapter holds this same instance and
        // setPokeMeBean clears and refills it.
        if (data == null) {
            data = new ArrayList<>();
        }
        binding.rvPoke.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvPoke.setAdapter(new CommonAdapter<PokeMeBean.PokeGiftListBean>(getActivity(), R.layout.dialog_poke_item, data) {
            @Override
            protected void convert(ViewHolder holder, PokeMeBean.PokeGiftListBean bean, int position) {
                ImageLoaderUtil.getInstance().setImgView(((ImageView) holder.getView(R.id.iv_icon)), bean.getGift_image());
                holder.setText(R.id.tv_name,bean.getName());
                SuperTextView stvPoke = holder.getView(R.id.stv_poke);
                // A price of 5 shows "5" followed by the red-packet label. A price of 0 or less
                // shows the free label.
                stvPoke.setText(bean.getPrice() > 0 ? String.format("%d%s", bean.getPrice(), getString(R.string.emo_hongbao)) : getString(R.string.free));
                stvPoke.setOnClickListener(v -> {
                    // The balance comes from the cached value, with a default of 0, so a free gift
                    // (price 0) always passes this check.
                    if (SpUtil.getIntValue("MY_DIAMONDS", 0) >= bean.getPrice()) {
                        // Sends the ids of the bean held in the field, which is the most recent
                        // one passed to setPokeMeBean.
                        IgnoredResultPostUtils.responsePoke(getActivity(), pokeMeBean.getLive_id(), pokeMeBean.getPoke_id(), bean.getGift_id());
                        dismissAllowingStateLoss();
                    } else {
                        buyOpenFaild();
                    }
                });
            }
        });
        // Must run after binding, data and the adapter are set up, because setPokeMeBean uses all
        // three.
        setPokeMeBean(getArguments().getParcelable("pokeMeBean"));
        return rootView;
    }

    /**
     * 提示钻石不足
     */
    public void buyOpenFaild() {
        // The alert is built on the app's current activity rather than on this dialog's context.
        AlertDialog.Builder builder = new AlertDialog.Builder(App.mApp.getCurrentActivity());
        builder.setMessage(R.string.gift_recharge_tip2);
        builder.setPositiveButton(R.string.core_ok, (dialog, which) -> {
            dialog.dismiss();
            WalletActivity.startActivity(getContext());
        });
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
            dialog.dismiss();
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Replaces the shown poke with a new bean; null is ignored. It needs the view to exist, which
     * showPokeMeDialog ensures by calling it only on a dialog that is showing.
     */
    public void setPokeMeBean(PokeMeBean pokeMeBean) {
        if (pokeMeBean == null) {
            return;
        }
        this.pokeMeBean = pokeMeBean;
        ImageLoaderUtil.getInstance().setRoundImgView(binding.civHead, this.pokeMeBean.getLive_avatar_low(), R.drawable.ic_panda_default_grey);
        binding.tvNickname.setText(this.pokeMeBean.getLive_nickname());
        binding.stvBorder.setSolid(getResources().getColor(R.color.main_background));
        // Clearing and refilling the shared list, then notifying the adapter, redraws the rows
        // without creating a new adapter.
        data.clear();
        data.addAll(pokeMeBean.getPoke_gift_list());
        binding.rvPoke.getAdapter().notifyDataSetChanged();
    }
}
