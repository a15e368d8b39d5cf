/*
 * Fetches a list of live shows once, puts a date-header row in front of each run of shows that
 * share a day, and lets the user follow or unfollow a show's host from its row. getDatas sends the
 * request, and its callback hands the list to setInforData. setInforData works out header
 * positions into tagList, splices header items into the list and copies everything into mDatas for
 * mAdapter. Rows with type 1 are headers and all other rows are shows. Days come from getDate,
 * which reads the first eight decimal digits of a live_time value as yyyyMMdd.
 */
package com.brasabex.androidv4.ui.infor.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.CoastInfoApi;
import com.brasabex.androidv4.api.FollowApi;
import com.brasabex.androidv4.bean.CoastLiveList;
import com.brasabex.androidv4.bean.FollowStateResult;
import com.brasabex.androidv4.common.base.MyAbsSwipeBackActivity;
import com.brasabex.androidv4.databinding.ActivityCoastInfoBinding;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.TimeUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.vellenor.common.util.FastClickUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

import wk.common.imageloader.ImageLoaderUtil;

public class CoastInfoActivity extends MyAbsSwipeBackActivity {
    private ActivityCoastInfoBinding binding;

    private CommonAdapter<CoastLiveList.LiveShow_list> mAdapter;
    private final List<CoastLiveList.LiveShow_list> mDatas = new ArrayList<>();

    private final List<LiveTag> tagList = new ArrayList<>();


    @Override
    protected void initViewsAndEvents(Bundle bundle) {
        binding.rl1.textViewTitle.setText(getString(R.string.live_coast_list));
        binding.rl1.imageViewTitleRight.setVisibility(View.INVISIBLE);
        binding.rl1.imageViewTitleLeft.setImageResource(R.drawable.icon_circle_back);

        binding.recycleList.setLayoutManager(new LinearLayoutManager(this));
        // The request starts before mAdapter is assigned below, and setInforData calls mAdapter.
        // The response must therefore be handled after this method has finished.
        getDatas();

        mAdapter = new CommonAdapter<CoastLiveList.LiveShow_list>(getApplicationContext(), R.layout.item_coast_live,
                mDatas) {
            @SuppressLint("SimpleDateFormat")
            @Override
            protected void convert(ViewHolder holder, CoastLiveList.LiveShow_list o, int position) {
                // A header row labels its day. The values are yyyyMMdd digits read as numbers: an
                // equal target reads as today, a target equal to tomorrow's date reads as tomorrow,
                // and anything else is printed as yyyy-MM-dd.
                if (o.type == 1) {
                    holder.getView(R.id.rl_info).setVisibility(View.GONE);
                    holder.getView(R.id.rl_date).setVisibility(View.VISIBLE);
                    SimpleDateFormat sEdt = new SimpleDateFormat("yyyyMMdd");

                    long todayTime = Long.valueOf(sEdt.format(System.currentTimeMillis()));
                    Calendar tomorrow = Calendar.getInstance();
                    tomorrow.add(Calendar.DAY_OF_MONTH, 1);
                    long tomorrowTime = Long.valueOf(sEdt.format(tomorrow.getTime()));
                    long targetTime = Long.valueOf(getDate(o.getLive_time()));
                    if (todayTime == targetTime) {
                        holder.setText(R.id.tv_date, getString(R.string.today));
                    } else if (tomorrowTime == targetTime) {
                        holder.setText(R.id.tv_date, getString(R.string.tomorrow));
                    } else {
                        holder.setText(R.id.tv_date, dateToStr(o.getLive_time()));
                    }
                } else {
                    holder.getView(R.id.rl_info).setVisibility(View.VISIBLE);
                    holder.getView(R.id.rl_date).setVisibility(View.GONE);
                    ImageLoaderUtil.getInstance().setImgView((ImageView) holder.getView(R.id.iv_image), o.getUrl());
                    holder.setText(R.id.tv_time, TimeUtil.longTimeToString(o.getLive_time()));
                    holder.setText(R.id.tv_title, o.getTitle());
                    holder.setText(R.id.tv_name, o.getNickname());

                    // Follow state 0 picks the plain follow icon, and any other value shows the
                    // followed icon.
                    if (o.getFollow_state() == 0) {
                        holder.setImageResource(R.id.iv_follow, R.drawable.icon_follow);
                    } else {
                        holder.setImageResource(R.id.iv_follow, R.drawable.icon_followed);
                    }
                }

                holder.setOnClickListener(R.id.iv_follow, view -> {
                    // A tap that FastClickUtil.isFastClick(2000) reports is ignored, so quick
                    // repeated taps do not send several follow requests.
                    if (FastClickUtil.isFastClick(2000)) return;

                    FollowApi followApi = new FollowApi();
                    followApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
                    // Asks for the opposite of the current state: 1 (follow) when the state is 0,
                    // and 0 otherwise.
                    followApi.setFollow_type((o.getFollow_state() == 0) ? 1 : 0);
                    followApi.setTo_account(o.getAccount());
                    HttpOnNextListener<FollowStateResult> nextListener = new HttpOnNextListener<FollowStateResult>() {
                        @Override
                        public void onNext(FollowStateResult result, String msg) {
                            if (result == null) return;
                            // On a non-null result, the row at position is flipped to the opposite
                            // of its current state, matching the request that was sent, and the
                            // whole list is redrawn.
                            mAdapter.getDatas().get(position).setFollow_state((o.getFollow_state() == 0) ? 1 : 0);
                            mAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onError(ApiException e) {
                            e.printStackTrace();
                        }
                    };

                    HttpManager httpManager = new HttpManager(nextListener, CoastInfoActivity.this);
                    httpManager.doHttpDeal(followApi);
                });
            }
        };

        binding.recycleList.setAdapter(mAdapter);
    }

    private void getDatas() {
        CoastInfoApi coastInfoApi = new CoastInfoApi();
        coastInfoApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        HttpOnNextListener<CoastLiveList> nextListener = new HttpOnNextListener<CoastLiveList>() {
            @Override
            public void onNext(CoastLiveList result, String msg) {
                if (result == null) return;
                // Only a response with code 0 and a non-null show list reaches setInforData. Any
                // other response, and any error, leaves the list empty.
                if (result.getCode() != 0) return;
                if (result.getLiveShow_list() == null) return;
                setInforData(result.getLiveShow_list());
            }

            @Override
            public void onError(ApiException e) {
            }
        };

        HttpManager httpManager = new HttpManager(nextListener, CoastInfoActivity.this);
        httpManager.doHttpDeal(coastInfoApi);
    }

    /**
     * Only neighbouring shows with the same day share a header. In the first pass, for each group
     * start i, the inner loop scans forward to the first j with a different day, records a tag at
     * i, and sets i to j - 1 so the outer i++ lands on j. With days A, A, B the tags are at 0 and
     * 2. A one-item list gets a single tag at 0, and an empty list gets none.
     */
    private void setInforData(List<CoastLiveList.LiveShow_list> list) {
        for (int i = 0; i < list.size(); i++) {
            // When i lands on the last index, that item starts a group of its own and is tagged if
            // its day differs from the item before it.
            if (i == list.size() - 1 && i != 0) {
                //处理最后一个
                String previousDate = getDate(list.get(i - 1).getLive_time());
                String lastDate = getDate(list.get(i).getLive_time());
                if (!previousDate.equals(lastDate)) {
                    tagList.add(new LiveTag(i, list.get(i).getLive_time()));
                } else {
                    break;
                }
            }

            if (list.size() > 1) {
                //查找当前日期分组的结尾
                for (int j = i + 1; j < list.size(); j++) {
                    String groupDate = getDate(list.get(i).getLive_time());
                    String nextDate = getDate(list.get(j).getLive_time());
                    if (!groupDate.equals(nextDate)) {
                        tagList.add(new LiveTag(i, list.get(i).getLive_time()));
                        i = j - 1;
                        break;
                    } else {
                        //直到末尾都相同，则剩下的都为同一天的直播信息
                        if (j == list.size() - 1) {
                            tagList.add(new LiveTag(i, list.get(i).getLive_time()));
                            i = list.size() - 1;
                            break;
                        }
                    }
                }
            } else {
                tagList.add(new LiveTag(i, list.get(i).getLive_time()));
                break;
            }
        }

        // Each inserted header shifts later positions by one, so tag i goes in at pos + i. For A,
        // A, B the headers go in at 0 and at 2 + 1 = 3, giving header, A, A, header, B.
        for (int i = 0; i < tagList.size(); i++) {
            list.add(tagList.get(i).pos + i, new CoastLiveList.LiveShow_list(1, tagList.get(i).pos_live_time));
        }

        // Appends to mDatas rather than replacing it, keeping the adapter's list reference.
        mDatas.addAll(list);

        mAdapter.notifyDataSetChanged();
    }

    /**
     * Turns the number into its decimal string and keeps the first eight characters. A value with
     * fewer than eight digits makes substring throw.
     */
    private String getDate(long time) {
        String date = time + "";
        return date.substring(0, 8);
    }

    private String dateToStr(long time) {
        String date = getDate(time);
        // Splits the eight digits into year, month and day joined by dashes.
        date = date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6, 8);
        return date;
    }

    @Override
    protected void initViewBind() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_coast_info);
        binding.rl1.imageViewTitleLeft.setOnClickListener(view -> {
            finish();
        });
    }

    /**
     * Pairs the index in the fetched list where a day's group starts with that item's live_time.
     * setInforData uses the pair to build the header row placed before the group.
     */
    private static class LiveTag {
        public int pos;
        public long pos_live_time;

        public LiveTag(int pos, long pos_live_time) {
            this.pos = pos;
            this.pos_live_time = pos_live_time;
        }
    }
}
