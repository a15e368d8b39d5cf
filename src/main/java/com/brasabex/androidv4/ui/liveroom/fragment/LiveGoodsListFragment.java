/*
 * Shows the goods of a live room in a dialog, with one layout for the host and another for
 * viewers. onCreateView registers on EventBus, builds an adapter over the shared `data` list and
 * asks RoomGoodsManager for the list. The manager answers through setRoomGoodsList, which refills
 * `data` in place and toggles the empty view. Pull-to-refresh, a LiveStoreListRefreshEvent and a
 * successful main-goods change all send the same request again with store_id and live_id. isAuthor
 * picks the row controls: the host toggles the main goods and opens a goods-chooser page, while
 * viewers get add-to-cart buttons and detail navigation through LiveFragmentChangeEvent.
 */
package com.brasabex.androidv4.ui.liveroom.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.anthony.pullrefreshview.PullToRefreshView;
import com.coorchice.library.SuperTextView;
import com.brasabex.androidv4.App;
import com.brasabex.androidv4.C;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.SetMainCommodityApi;
import com.brasabex.androidv4.api.SimpleHttpOnNextListener;
import com.brasabex.androidv4.bean.Goods;
import com.brasabex.androidv4.bean.RoomGoodsListResult;
import com.brasabex.androidv4.bean.event.LiveFragmentChangeEvent;
import com.brasabex.androidv4.bean.event.LiveStoreListRefreshEvent;
import com.brasabex.androidv4.databinding.FragmentLiveGoodsListBinding;
import com.brasabex.androidv4.ui.mall.fragment.GoodsSpecDialogFragment;
import com.brasabex.androidv4.ui.web.H5EntranceActivity;
import com.brasabex.androidv4.util.NumberUtils;
import com.brasabex.androidv4.util.callback.RoomGoodsCallback;
import com.brasabex.androidv4.util.callback.RoomGoodsManager;
import com.brasabex.androidv4.widget.dialog.ToastDialog1;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.vellenor.common.util.FastClickUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vellenor.lib.rxretrofit.api.BaseResultEntity;
import vellenor.lib.rxretrofit.http.HttpManager;

import wk.common.imageloader.GlideApp;

/**
 * 文件描述：直播间商品列表fragment
 */
public class LiveGoodsListFragment extends DialogFragment implements RoomGoodsCallback {
    /**
     * Bound in onCreateView, so setRoomGoodsList touches views only once the view exists.
     */
    private FragmentLiveGoodsListBinding binding;
    /**
     * Made once per view. setRoomGoodsList is its callback, and onDestroyView releases it.
     */
    private RoomGoodsManager manager;
    private CommonAdapter<Goods> adapter;
    /**
     * The adapter holds this exact list, so it is cleared and refilled in place rather than
     * replaced. Item clicks read rows from it by adapter position.
     */
    private List<Goods> data;
    private int live_id;
    private int store_id;
    /**
     * True shows the host controls (main-goods label, chooser button); false shows the viewer
     * controls (cart button, row navigation, close button).
     */
    private boolean isAuthor;


    /**
     * The fields are set directly on the instance rather than through a Bundle, so they carry the
     * values given here.
     */
    public static LiveGoodsListFragment newInstance(int live_id, int store_id,boolean isAuthor) {
        LiveGoodsListFragment fragment =new LiveGoodsListFragment();
        fragment.live_id=live_id;
        fragment.store_id=store_id;
        fragment.isAuthor=isAuthor;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the dialog title and applies the grey live-room dialog theme.
        setStyle(STYLE_NO_TITLE, R.style.LiveGreyBackgroundDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the DialogFragment attaches the view itself.
        ViewGroup contentView =(ViewGroup)inflater.inflate(R.layout.fragment_live_goods_list,null,false);
        // The check stops a second registration if the view is created again. onDestroyView undoes
        // it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        binding=FragmentLiveGoodsListBinding.bind(contentView);
        // The empty view starts visible and shows the goods-specific image and hint until a result
        // says the list has rows.
        binding.nullView.ivNullData.setImageResource(R.drawable.live_goods_list_empty);
        binding.nullView.tvNullData.setText(R.string.goods_list_empty_hint);
        binding.nullView.tvNullData.setTextShaderEnable(true);
        binding.nullView.llNullTip.setVisibility(View.VISIBLE);
        // One button with two roles: ivImage() reads isAuthor again when it is tapped.
        binding.ivImage.setImageResource(isAuthor ? R.drawable.icon_main_mine_add:
                R.drawable.icon_close_mes_live);

        manager = RoomGoodsManager.newInstance(this);
        // Only pull-down refresh is used because the whole list comes in one request, so
        // onLoadMore does nothing.
        binding.pullView.setPullUpEnable(false);
        binding.pullView.setListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads the full list. setRoomGoodsList then calls onFinishLoading to stop the
                // spinner.
                manager.getRoomGoodsList( (RxAppCompatActivity)getActivity(),
                        store_id,live_id);
            }

            @Override
            public void onLoadMore() {
            }
        });

        // Created before the adapter because the adapter keeps this reference.
        data=new ArrayList<>();
        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter=new CommonAdapter<Goods>(getContext(),R.layout.live_goods_item,data){
            @Override
            protected void convert(ViewHolder holder, Goods item, int position) {
                // Glide is given the application context, so the load is not tied to this
                // fragment's lifecycle.
                GlideApp.with(App.getAppContext())
                        .load(item.getGoods_image())
                        .into((ImageView)holder.getView(R.id.civ_image));
                holder.setText(R.id.tv_goods_name,item.getGoods_name());
                // Price text is the currency, one space, then whatever NumberUtils.formatPrice
                // returns.
                holder.setText(R.id.tv_goods_price,
                        item.getCurrency() +" "+ NumberUtils.formatPrice(item.getGoods_price()));
                holder.setText(R.id.tv_goods_stock,String.format(
                        getString(R.string.num),String.valueOf(item.getGoods_num())));

                //作者隐藏加号
                holder.setVisible(R.id.iv_image,!isAuthor);
                // Sold-out badge shows when goods_num is 0 or negative.
                holder.setVisible(R.id.stv_sold_out,item.getGoods_num()<=0);
                // The quota badge shows only when isAstrict equals 1, but its text is filled in
                // either way.
                holder.setVisible(R.id.stv_quota,item.isAstrict==1);
                holder.setText(R.id.stv_quota,String.format(getString(R.string.quota_num),item.buy_num_astrict));

                //购物加号
                if (!isAuthor){
                    //无库存图置灰
                    holder.setImageResource(R.id.iv_image,item.getGoods_num()>0?R.drawable.icon_live_goods_add_cart:R.drawable.icon_live_goods_add_cart_un);
                    // The stock is checked again when tapped, so the greyed icon for a zero stock
                    // opens nothing. Otherwise the spec dialog opens as a child with live_id and
                    // the goods' common id.
                    holder.setOnClickListener(R.id.iv_image, v -> {
                        if (item.getGoods_num()>0){
                            GoodsSpecDialogFragment dialog = new GoodsSpecDialogFragment();
                            dialog.setLive_id(live_id);
                            dialog.setGoods_commonId(item.getGoods_commonId());
                            dialog.show(getChildFragmentManager(), "GoodsSpecDialogFragment");
                        }
                    });
                }

                SuperTextView superTextView=holder.getView(R.id.stv_main_goods);
                // INVISIBLE, not GONE, so viewers' rows keep the label's space.
                superTextView.setVisibility(isAuthor?View.VISIBLE:View.INVISIBLE);
                if (isAuthor){
                    // isMainCommodity == 1 gives the white-on-orange "main goods" label; any other
                    // value gives orange text on a clear background inviting the host to set it.
                    superTextView.setText(getString(item.isMainCommodity==1?R.string.main_goods:R.string.set_main_goods));
                    superTextView.setTextColor(getResources().getColor(item.isMainCommodity==1?R.color.colorWhite:R.color.color_F26721));
                    superTextView.setSolid(getResources().getColor(item.isMainCommodity==1?R.color.color_F26721:R.color.transparent_color));
                    // The tap goes through changeMainGoodsStatus, which sends the opposite flag
                    // and reloads the list on success.
                    superTextView.setOnClickListener(v -> changeMainGoodsStatus(item));
                }
            }
        };

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Only viewers navigate, and fast repeat taps are dropped. It posts a GoodsInfo
                // event with the tapped row's common id.
                if (!FastClickUtil.isFastClick() && !isAuthor){
                    EventBus.getDefault().post(new LiveFragmentChangeEvent(LiveFragmentChangeEvent.FragmentType.GoodsInfo,data.get(position).getGoods_commonId()));
                }
            }
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returns false so long presses are not consumed.
                return false;
            }
        });
        binding.rvList.setAdapter(adapter);
        // First load. The reply arrives through setRoomGoodsList.
        manager.getRoomGoodsList((RxAppCompatActivity)getActivity(),store_id,live_id);
        binding.ivImage.setOnClickListener(v -> ivImage());
        return contentView;
    }

    @Override
    public void setRoomGoodsList(RoomGoodsListResult result) {
        // Stops the refresh spinner on every reply. If the result is null or the code is not 0,
        // the list and empty view stay as they were.
        binding.pullView.onFinishLoading();
        if (result!=null && result.getCode()==0){
            // The title count comes from the server's goods_count, not from the size of the list.
            binding.tvTitle.setText(String.format(getString(R.string.live_all_goods),result.goods_count));
            data.clear();
            if (result.getList()!=null){
                data.addAll(result.getList());
            }
            adapter.notifyDataSetChanged();
            // Once the list is replaced, an empty result shows the empty view again and a
            // non-empty one hides it.
            binding.nullView.llNullTip.setVisibility(data.isEmpty()? View.VISIBLE: View.GONE);

        }
    }

    /**
     * Delivered on the main thread. It starts the same reload as pull-to-refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void liveStoreListRefreshEvent(LiveStoreListRefreshEvent event) {
        manager.getRoomGoodsList( (RxAppCompatActivity)getActivity(),
                store_id,live_id);
    }

    @Override
    public void addShopCarSuccess() {

    }

    /**
     * For the host, opens goodsChoose.html under C.H5_URL with store_id and live_id sent as JSON.
     * For a viewer, posts a Dismiss event so the listener closes this panel.
     */
    public void ivImage() {
        if (isAuthor){
            JSONObject postJson = new JSONObject();
            postJson.put("store_id", store_id);
            postJson.put("live_id", live_id);
            H5EntranceActivity.startAction(getActivity(),
                    C.H5_URL + "goodsChoose.html", postJson);
        }else {
            EventBus.getDefault().post(new LiveFragmentChangeEvent(LiveFragmentChangeEvent.FragmentType.Dismiss));
        }

    }

    //更换直播间主推商品状态
    private void changeMainGoodsStatus(Goods goods){
        // Drops null goods and fast repeat taps so one tap sends one toggle request.
        if (goods==null || FastClickUtil.isFastClick()){
            return;
        }

        // Code 0 reloads the list so the label shows the server's state. Any other reply shows the
        // server message, or data_error when the reply is null.
        HttpManager httpManager = new HttpManager((SimpleHttpOnNextListener<BaseResultEntity>) (baseResultEntity, msg) -> {
            if (baseResultEntity!=null && baseResultEntity.getCode()==0){
                //刷新商品列表
                manager.getRoomGoodsList( (RxAppCompatActivity)getActivity(),
                        store_id,live_id);
            }else {
                new ToastDialog1(baseResultEntity!=null?baseResultEntity.getMsg():getString(R.string.data_error))
                        .show(getChildFragmentManager(),"ToastDialog1");
            }
        }, (RxAppCompatActivity) getActivity());
        // Sends the reverse of the current flag: 1 becomes 0, and anything else becomes 1.
        SetMainCommodityApi setMainCommodityApi = new SetMainCommodityApi(live_id,
                goods.getGoods_commonId(),goods.isMainCommodity==1?0:1);
        httpManager.doHttpDeal(setMainCommodityApi);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView so events stop reaching a view that is gone.
        // The manager is then released.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (manager!=null){
            manager.release();
        }
    }
}
