/*
 * The gift panel of live rooms, recordings, voice rooms and private chat. Tabs list the gift
 * tags (plus the knapsack when enabled); each tab pages its gifts eight to a grid. A tap selects a
 * gift, the count strip (where counts may change) a count or a typed one (an empty InputGiftNumEvent
 * asks the room for the editor, which posts the count back), and Send sends that many to the anchor
 * (live rooms), the room (voice rooms) or the chat partner; on success the returned diamond balance
 * is stored and a SendGiftEvent is posted; a short balance (2003) offers a top-up.
 */
package com.brasabex.androidv4.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.PagerAdapter;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.SendGiftApi;
import com.brasabex.androidv4.bean.LiveItemBean;
import com.brasabex.androidv4.bean.SendGiftEvent;
import com.brasabex.androidv4.bean.SendGiftResult;
import com.brasabex.androidv4.bean.push.InputGiftNumEvent;
import com.brasabex.androidv4.databinding.DialogGiftBinding;
import com.brasabex.androidv4.ui.wallet.activity.WalletActivity;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.widget.adapter.GiftFragmentGridViewAdapter;
import com.google.android.material.tabs.TabLayout;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.io.vellenor.anim.bean.Gift;
import app.io.vellenor.anim.bean.GiftTag;
import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

/**
 * Every field is filled through the setters before show(). onCreateView reads the flags, tags and
 * count strip once. showTab rereads the gift lists on each tab change, and sendGift reads the
 * target ids and the selected gift at tap time.
 */
public class GiftDialogFragment extends DialogFragment {
    /**
     * Gifts per pager page. showTab lays each page out in PAGE_SIZE / 2 columns, so 8 gives two
     * rows of four.
     */
    private static final int PAGE_SIZE = 8;
    /** The counts offered; the strip's last entry is a typed count. */
    private static final int[] NUMS = {1, 10, 66, 99};

    private DialogGiftBinding binding;
    /**
     * All gifts of every tag. showTab filters this list for each tag tab, so it must not be null
     * when a tag tab is shown; unlike setPackList, setListDatas does not replace null.
     */
    private List<Gift> listDatas = new ArrayList<>();
    /**
     * Knapsack gifts, shown unfiltered on the tab after the last tag.
     */
    private List<Gift> packList = new ArrayList<>();
    /**
     * One tab per entry, in order. A tab's position is its index here, which is how showTab tells
     * a tag tab from the knapsack tab.
     */
    private List<GiftTag> tags = new ArrayList<>();
    /**
     * The gifts of the current tab. It is cleared and refilled by every showTab and shared by all
     * page adapters of that tab.
     */
    private final List<Gift> shown = new ArrayList<>();
    /**
     * The gift Send sends. It survives tab switches, so a gift picked on one tab can still be sent
     * while another tab is shown.
     */
    private Gift selectGift;
    /** 0 live room, 1 recording, 2 private chat. */
    private int type;
    /**
     * In private chat, together with a positive windowHeight, this gives the root a fixed height
     * instead of the layout's own.
     */
    private boolean chatMsg;
    /**
     * When true, Send targets roomId and never sets a live id, whatever type is.
     */
    private boolean roome;
    private boolean showKnapsack;
    /**
     * When false, the count strip is hidden and initNum never runs. giftNum then stays 1, and the
     * fragment never registers for typed counts.
     */
    private boolean supportUpdateNumber = true;
    private int windowHeight;
    private int liveId;
    private int roomId;
    private String liveStreamId;
    private String receiveAccount;
    private LiveItemBean liveItemBean;
    /**
     * How many gifts one Send sends. It is set by the strip or by a typed count, and reset to 1
     * whenever initNum builds the strip.
     */
    private int giftNum = 1;
    private CommonNavigator numNavigator;
    /**
     * The strip's last title, kept so onGiftNum can write the typed count into it.
     */
    private SimplePagerTitleView typedNum;

    public void setType(int type) {
        this.type = type;
    }

    public void setChatMsg(boolean chatMsg) {
        this.chatMsg = chatMsg;
    }

    public void setReceiveAccount(String receiveAccount) {
        this.receiveAccount = receiveAccount;
    }

    /**
     * Writes the same field as setReceiveAccount, so whichever of the two is called last wins.
     */
    public void setReceiveAccounts(String receiveAccounts) {
        this.receiveAccount = receiveAccounts;
    }

    public void setWindowHeight(int windowHeight) {
        this.windowHeight = windowHeight;
    }

    public void setSupportUpdateNumber(boolean supportUpdateNumber) {
        this.supportUpdateNumber = supportUpdateNumber;
    }

    public void setShowKnapsack(boolean showKnapsack) {
        this.showKnapsack = showKnapsack;
    }

    public void setListDatas(List<Gift> listDatas) {
        this.listDatas = listDatas;
    }

    public void setPackList(List<Gift> packList) {
        this.packList = packList == null ? new ArrayList<>() : packList;
    }

    public void setTags(List<GiftTag> tags) {
        this.tags = tags;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public void setLive_stream_id(String liveStreamId) {
        this.liveStreamId = liveStreamId;
    }

    public void setLiveItemBean(LiveItemBean liveItemBean) {
        this.liveItemBean = liveItemBean;
    }

    public void setRoom_id(int roomId) {
        this.roomId = roomId;
    }

    public void setRoome(boolean roome) {
        this.roome = roome;
    }

    /**
     * Only stores the gift; its selected flag is left as it is. The first grid tap clears that
     * flag before marking the tapped gift.
     */
    public void setDefaultSelectGift(Gift gift) {
        selectGift = gift;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogGiftBinding.inflate(inflater, container, false);
        // The height override needs both private chat and a positive height; otherwise the
        // layout's own height applies.
        if (chatMsg && windowHeight > 0) {
            binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, windowHeight));
        }
        binding.magicIndicatorNum.setVisibility(supportUpdateNumber ? View.VISIBLE : View.GONE);
        if (supportUpdateNumber) initNum();
        // The cached balance, or 0 if none was ever stored. A successful send updates both the
        // cache and this label.
        binding.tvBalance.setText(String.valueOf(SpUtil.getIntValue("MY_DIAMONDS", 0)));
        // Tag tabs come first and the knapsack tab last, so position tags.size() is the knapsack.
        for (GiftTag tag : tags) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tag.getName()));
        }
        if (showKnapsack) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.knapsack));
        }
        // The listener is added after the tabs, so the first addTab's automatic selection fires no
        // callback. showTab(0) below fills the first tab explicitly.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Reselecting a tab does nothing, so the pager keeps its current page.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        binding.stvSend.setOnClickListener(v -> sendGift());
        // With no tags, 0 is not below tags.size(), so the pack list is shown. If that list is
        // empty too, only the empty view appears.
        showTab(0);
        return binding.getRoot();
    }

    private void initNum() {
        giftNum = 1;
        numNavigator = new CommonNavigator(requireContext());
        numNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The fixed counts plus the typed-count entry: 4 + 1 = 5 titles.
                return NUMS.length + 1;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView title = new SimplePagerTitleView(context);
                title.setText(index < NUMS.length ? String.valueOf(NUMS[index]) : getString(R.string.gift_num_other));
                title.setNormalColor(getResources().getColor(R.color.color_929292));
                title.setSelectedColor(getResources().getColor(R.color.colorWhite));
                // A fixed count sets giftNum and marks its title through onPageSelected, since no
                // ViewPager drives this strip. The typed entry changes nothing until onGiftNum
                // receives a count.
                title.setOnClickListener(v -> {
                    if (index == NUMS.length) {
                        // This fragment also receives its own empty event, and onGiftNum ignores
                        // it because the string is empty.
                        EventBus.getDefault().post(new InputGiftNumEvent(""));
                        return;
                    }
                    giftNum = NUMS[index];
                    numNavigator.onPageSelected(index);
                });
                if (index == NUMS.length) typedNum = title;
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is drawn, so the selected count shows only through the title
                // colours.
                return null;
            }
        });
        binding.magicIndicatorNum.setNavigator(numNavigator);
        // Registration happens only when the strip is built, which is why onDestroyView checks
        // isRegistered before unregistering.
        EventBus.getDefault().register(this);
    }

    /** The count typed in the room's editor ("0" when left empty, which keeps the count). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftNum(InputGiftNumEvent event) {
        // The string must parse as an int. "0" or a negative value returns and keeps the current
        // count; "520" sets giftNum to 520 and labels the last title "520".
        if (TextUtils.isEmpty(event.getNum()) || Integer.parseInt(event.getNum()) <= 0) return;
        giftNum = Integer.parseInt(event.getNum());
        typedNum.setText(event.getNum());
        // Marks the typed-count title as selected, so the fixed counts show as unselected.
        numNavigator.onPageSelected(NUMS.length);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    /**
     * Rebuilds all pages from scratch on every call; nothing from the previous tab's pages is
     * reused.
     */
    private void showTab(int position) {
        shown.clear();
        if (position < tags.size()) {
            for (Gift gift : listDatas) {
                // The tag id is compared as a string, so tag id 3 matches a gift tag of "3" but
                // not "03".
                if (String.valueOf(tags.get(position).getId()).equals(gift.getTag())) shown.add(gift);
            }
        } else {
            shown.addAll(packList);
        }
        // With no gifts, the loop below makes no pages, and the pager stays empty behind the empty
        // view.
        binding.nullView.getRoot().setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        List<GridView> pages = new ArrayList<>();
        // One page per started block of eight. For 17 gifts, i = 0, 1 and 2 pass (0, 8 and 16 are
        // below 17), giving 3 pages, the last holding one gift.
        for (int i = 0; i * PAGE_SIZE < shown.size(); i++) {
            GridView grid = new GridView(requireContext());
            grid.setNumColumns(PAGE_SIZE / 2);
            // Every page's adapter gets the whole shown list, together with its page index i,
            // PAGE_SIZE, the screen size and the send button.
            GiftFragmentGridViewAdapter adapter = new GiftFragmentGridViewAdapter(requireContext(), shown, i, PAGE_SIZE, width, height, binding.stvSend);
            grid.setAdapter(adapter);
            grid.setOnItemClickListener((parent, view, pos, id) -> {
                // The old gift's flag is cleared before the new one is set, and every page of this
                // tab is refreshed, so the highlight moves even when the two gifts sit on
                // different pages.
                if (selectGift != null) selectGift.selected = false;
                selectGift = adapter.getItem(pos);
                selectGift.selected = true;
                // The lambda holds the pages list, which is complete by the time any tap can
                // arrive.
                for (GridView page : pages) ((GiftFragmentGridViewAdapter) page.getAdapter()).notifyDataSetChanged();
            });
            pages.add(grid);
        }
        // The pages are built in advance, so instantiateItem only attaches a page and destroyItem
        // only detaches it. This lets the same view be attached again later.
        binding.viewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // The indicator is bound again after the new adapter is set, so its dots match the new
        // page count.
        binding.extensibleIndicator.setViewPager(binding.viewpager);
    }

    private void sendGift() {
        // Nothing happens without a selected gift, or when the host is not an RxAppCompatActivity,
        // which HttpManager is given below.
        if (selectGift == null || !(getActivity() instanceof RxAppCompatActivity)) return;
        SendGiftApi api = new SendGiftApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setGift_id(selectGift.getGift_id());
        api.setGift_num(giftNum);
        // One send of giftNum gifts.
        api.setCount_num(1);
        // Voice rooms send room_id. Private chat (type 2) sends neither id and relies on
        // receiveAccount alone. Otherwise the live id comes from liveItemBean when set, else from
        // setLiveId.
        if (roome) {
            api.setRoom_id(roomId);
        } else if (type != 2) {
            api.setLive_id(liveItemBean != null ? liveItemBean.getLive_id() : liveId);
        }
        api.setReceiveAccount(receiveAccount);
        new HttpManager(new HttpOnNextListener<SendGiftResult>() {
            @Override
            public void onNext(SendGiftResult result, String msg) {
                // Code 2003 opens the top-up prompt. Any non-zero code, 2003 included, then
                // returns without touching the balance or posting an event.
                if (result.getCode() == 2003) showNoneDiamond();
                if (result.getCode() != 0) return;
                // Cached so the next panel opened starts from this balance.
                SpUtil.setIntValue("MY_DIAMONDS", result.my_diamonds);
                if (binding != null) binding.tvBalance.setText(String.valueOf(result.my_diamonds));
                // Posted only for code 0, so listeners hear only about sends that succeeded.
                EventBus.getDefault().post(new SendGiftEvent());
            }

            @Override
            public void onError(ApiException e) {
                e.printStackTrace();
                // No toast for error code 6, for a fragment with no context, or for an empty
                // message; every error is still printed.
                if (e.getCode() != 6 && getContext() != null && !TextUtils.isEmpty(e.getDisplayMessage())) {
                    Toast.makeText(getContext(), e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, (RxAppCompatActivity) getActivity()).doHttpDeal(api);
    }

    /**
     * Uses requireActivity, so the fragment must still be attached when the reply arrives. OK
     * opens the wallet and Cancel only dismisses.
     */
    private void showNoneDiamond() {
        new AlertDialog.Builder(requireActivity())
                .setMessage(R.string.gift_recharge_tip2)
                .setPositiveButton(R.string.core_ok, (dialog, which) -> WalletActivity.startActivity(getContext()))
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
