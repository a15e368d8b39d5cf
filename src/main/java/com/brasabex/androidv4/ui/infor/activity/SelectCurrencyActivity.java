/*
 * Lets the user pick one currency from a list and save it. The presenter supplies the names
 * through setCurrencyList, which turns each one into a CountryBean and preselects the one that
 * matches the CURRENCY preference. Tapping a row keeps exactly one bean selected. The right-hand
 * text in the title bar calls save, which asks the presenter to update only when the choice
 * differs from the stored one. updateSuccess closes the screen and posts UpdateCurrencyEvent.
 */
package com.brasabex.androidv4.ui.infor.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.CountryBean;
import com.brasabex.androidv4.bean.mypackge.UpdateCurrencyEvent;
import com.brasabex.androidv4.common.base.MyAbsBasePActivity;
import com.brasabex.androidv4.databinding.ActivitySelectCurrencyBinding;
import com.brasabex.androidv4.ui.infor.presenter.SelectCurrencyContract;
import com.brasabex.androidv4.ui.infor.presenter.SelectCurrencyPresenter;
import com.brasabex.androidv4.util.SpUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectCurrencyActivity extends MyAbsBasePActivity<SelectCurrencyPresenter> implements SelectCurrencyContract.View {
    /**
     * Backing list shared with the adapter. It is changed in place and then followed by
     * notifyDataSetChanged, so it is never replaced by a new list.
     */
    private final List<CountryBean> countryBeenlist = new ArrayList<>();
    private ActivitySelectCurrencyBinding binding;
    private CommonAdapter<CountryBean> commonAdapter;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        mPresenter.getCurrencyList(this);
        initView();
    }

    private void initView() {
        binding.title.imageViewTitleLeft.setImageResource(R.drawable.icon_arrow);
        binding.title.imageViewTitleRight.setVisibility(View.INVISIBLE);
        binding.title.textViewTitle.setText(getResources().getString(R.string.select_currency));
        binding.title.textviewRight.setVisibility(View.VISIBLE);
        binding.title.textviewRight.setText(getResources().getString(R.string.infor_save));
        binding.recyleCurrencyList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // Each row shows the bean's name and shows the check mark only when the bean is selected.
        commonAdapter = new CommonAdapter<CountryBean>(getApplicationContext(), R.layout.select_currency_item, countryBeenlist) {

            @Override
            protected void convert(ViewHolder holder, CountryBean countryBean, int position) {
                holder.setText(R.id.tv_name, countryBean.getName());
                if (countryBean.isSelect()) {
                    holder.setVisible(R.id.iv_select, true);
                } else {
                    holder.setVisible(R.id.iv_select, false);
                }

            }
        };
        binding.recyleCurrencyList.setAdapter(commonAdapter);
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Single selection: the tapped row becomes selected and every other row is
                // cleared. With [USD, EUR, JPY] and EUR selected, tapping JPY leaves only JPY
                // selected. Tapping EUR again returns at EUR before the redraw, so nothing changes
                // on screen.
                for (int i = 0; i < countryBeenlist.size(); i++) {
                    if (i == position) {
                        if (countryBeenlist.get(i).isSelect()) return;
                        countryBeenlist.get(i).setSelect(true);
                    } else {
                        countryBeenlist.get(i).setSelect(false);
                    }
                }
                commonAdapter.notifyDataSetChanged();

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }

    @Override
    protected void initViewBind() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_currency);
        binding.title.imageViewTitleLeft.setOnClickListener((View v) -> {
            finish();
        });
        // The right-hand title text, labelled with the save string, calls save.
        binding.title.textviewRight.setOnClickListener((View v) -> {
            save();
        });
    }

    @Override
    public void setCurrencyList(List<String> list) {
        // The list is rebuilt from scratch each time, so repeated calls do not add duplicate rows.
        countryBeenlist.clear();
        for (String info : list
        ) {
            CountryBean countryBean = new CountryBean();
            countryBean.setName(info);
            // The stored CURRENCY value decides which row starts selected; if no name matches it,
            // no row starts selected.
            if (SpUtil.getStringValue("CURRENCY", "").equals(info)) {
                countryBean.setSelect(true);
            }
            countryBeenlist.add(countryBean);
        }
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateSuccess() {
        // The activity finishes first, then posts UpdateCurrencyEvent through the default
        // EventBus.
        finish();
        EventBus.getDefault().post(new UpdateCurrencyEvent());
    }


    public void save() {
        // Nothing is sent when no row is selected or when the selected name equals the stored
        // CURRENCY. Otherwise the presenter is asked to update the currency to the selected name.
        for (CountryBean countryBean : countryBeenlist
        ) {
            if (countryBean.isSelect()) {
                if (SpUtil.getStringValue("CURRENCY", "").equals(countryBean.getName())) {
                    return;
                }
                mPresenter.updateCurrency(this, countryBean.getName());
            }
        }
    }


}
