/*
 * A frame widget that inflates a banner carousel and fills it from an advertisement list
 * (setImgList) or from a goods-banner list (setBannerImgList). Each setter sizes the banner's
 * height from the first item's aspect ratio against the screen width. It then loads one image URL
 * per item into the shared images list and starts the carousel with this view as the click
 * listener. OnBannerClick routes a tapped position: an advertisement link goes to the registered
 * OnBannerClickListener or opens a web page screen, and a goods banner opens the goods detail
 * screen. Once the advertisement list is set and non-empty, clicks are routed through it rather
 * than the goods list.
 */
package com.brasabex.androidv4.widget.view.sortlistview;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.brasabex.androidv4.App;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.AdvResult;
import com.brasabex.androidv4.bean.GetGoodsBannerResult;
import com.brasabex.androidv4.ui.infor.activity.ContributionRankActivity;
import com.brasabex.androidv4.ui.mall.activity.LiveGoodsInfoActivity;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.Util;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.DefaultTransformer;

import io.vellenor.common.util.FastClickUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeTitleViewPage  extends FrameLayout implements OnBannerListener{
    private Banner banner;
    //Banner的轮播事件
    private BannerClick mBannerClick;
    private int CENTER = 0;
    private int CENTER_CROP = 1;
    private int CENTER_INSIDE = 2;
    private int FIT_CENTER = 3;
    private int FIT_END = 4;
    private int FIT_START = 5;
    private int FIT_XY = 6;
    private int MATRIX = 7;
    private Context context;
    private List<AdvResult.Adv> list;
    /**
     * Filled by setBannerImgList and read on click only while list is null or empty.
     */
    private List<GetGoodsBannerResult.GoodsBannerItem> bannerList;
    private int position;
    private RxAppCompatActivity rxAppCompatActivity;
    private int mWinWidth;
    /**
     * Shared by both setters, which clear it and refill it with one URL per item on every call.
     */
    private ArrayList<String> images = new ArrayList<>();
    public interface BannerClick{
        void onClick(AdvResult.Adv  Adv);
    }
    public interface OnBannerClickListener{
        void OnBannerClick(String goodsInfo);
    }
    private OnBannerClickListener onBannerClickListener;

    public HomeTitleViewPage(Context context) {
        this(context,null);
    }
    public HomeTitleViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.home_title_viewpage, this);
        banner = (Banner)view.findViewById(R.id.banner);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Screen width in pixels, read once here; both setters scale the banner height against it.
        mWinWidth = wm.getDefaultDisplay().getWidth();
        initView(view);
    }
    private void initView(View view) {
    }
    private void setActivity(RxAppCompatActivity rxAppCompatActivity){
        this.rxAppCompatActivity = rxAppCompatActivity;
    }
    @Override
    public void OnBannerClick(int position) {
        // Taps that FastClickUtil reports as too soon after the previous one are dropped before
        // the position is recorded; 2000 is passed as the window.
        if (FastClickUtil.isFastClick(2000)) {
            return;
        }
        this.position = position;
        if (null!=list&&!list.isEmpty()){
            // An advertisement with no link URL does nothing when tapped.
            if (Util.isNullOrEmpty(list.get(position).getLink_url())){
               return;
            }
            // A purely numeric link is passed unchanged to the registered OnBannerClickListener,
            // which must be set before such a banner is tapped.
            if (Util.isNumeric(list.get(position).getLink_url())){
                onBannerClickListener.OnBannerClick(list.get(position).getLink_url());
            }else {
                StringBuilder sb = new StringBuilder(list.get(position).getLink_url());
                // The token goes only to the app's own server; a link to another site opens as it is.
                boolean ownHost = Util.isOwnServerUrl(sb.toString());
                // Picks the separator: a link with no query string gets ?access_token=<token>, and
                // one that already holds a query such as path?a=1 gets &access_token=<token>. The
                // token is read from SpUtil under ACCESS_TOKEN and is empty if absent.
                if (ownHost && sb.indexOf("?") == -1) {
                    sb.append("?access_token=").append(SpUtil.getStringValue("ACCESS_TOKEN", ""));
                } else if (ownHost) {
                    sb.append("&access_token=").append(SpUtil.getStringValue("ACCESS_TOKEN", ""));
                }
                Intent intent = new Intent(this.getContext(), ContributionRankActivity.class);
                intent.putExtra("url", sb.toString());
                intent.putExtra("title", list.get(position).getTitle());
                intent.putExtra("type", 1);
                // Needed because the activity is started from the application context rather than
                // from an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                App.getAppContext().startActivity(intent);
            }
        }else{
            if(null!=bannerList&&!bannerList.isEmpty()) {//跳转进商品详情，extend为商品id
                if (!Util.isNullOrEmpty(bannerList.get(position).getExtend())) {
                    Intent intent = new Intent(getContext(), LiveGoodsInfoActivity.class);
                    // extend must hold a decimal integer for Integer.valueOf, and the parsed value
                    // is sent as GOODS_ID.
                    intent.putExtra("GOODS_ID", Integer.valueOf(bannerList.get(position).getExtend()));
                    getContext().startActivity(intent);
                }
            }
        }
    }
    public void setOnBannerClickListener(OnBannerClickListener listener){
        this.onBannerClickListener = listener;
    }
    public void setImgList(AdvResult AdvResult) {
        // A null or empty result hides the banner with GONE, so it takes no layout space;
        // setBannerImgList uses INVISIBLE instead.
        if (AdvResult == null || AdvResult.getAdv_list().size() == 0) {
            banner.setVisibility(View.GONE);
            return;
        }
        banner.setVisibility(View.VISIBLE);
        list = AdvResult.getAdv_list();
        // Height follows the first ad's aspect ratio: a 1080-pixel-wide screen and a 750×300 image
        // give a scale of 1.44 and a height of 432.
        float imgScale = (float) mWinWidth / (float) list.get(0).getWidth();
        images.clear();
        //调整高度
        ViewGroup.LayoutParams lp = banner.getLayoutParams();
        lp.height = (int) (imgScale * list.get(0).getHeight());
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        banner.setLayoutParams(lp);
        invalidate();
        for (int i = 0; i < list.size(); i++) {
            images.add(list.get(i).getImg_url());
        }
        banner.setImages(images)
                .setImageLoader(new MyGlideImageLoader())
                .setOnBannerListener(this)
                .setBannerAnimation(DefaultTransformer.class)
                .setScaleType(CENTER_CROP)
                .start();

    }
    public void setBannerImgList(GetGoodsBannerResult bannerResult) {
        if (bannerResult == null || bannerResult.getList().size() == 0) {
            banner.setVisibility(View.INVISIBLE);//设置为隐藏，占位置
            return;
        }
        banner.setVisibility(View.VISIBLE);
        bannerList = bannerResult.getList();
        // Same aspect-ratio sizing as setImgList, using the first goods banner's width and
        // getHight value.
        float imgScale = (float) mWinWidth / (float) bannerList.get(0).getWidth();
        images.clear();
        //调整高度
        ViewGroup.LayoutParams lp = banner.getLayoutParams();
        lp.height = (int) (imgScale * bannerList.get(0).getHight());
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        banner.setLayoutParams(lp);
        invalidate();
        for (int i = 0; i < bannerList.size(); i++) {
            images.add(bannerList.get(i).getImg_url());
        }
        banner.setImages(images)
                .setImageLoader(new MyGlideImageLoader())
                .setOnBannerListener(this)
                .setBannerAnimation(DefaultTransformer.class)
                .setScaleType(CENTER_CROP)
                .start();

    }
    //设置轮播图点击事件
    public void setOnBannerClick(BannerClick click) {
        this.mBannerClick = click;
    }
}
