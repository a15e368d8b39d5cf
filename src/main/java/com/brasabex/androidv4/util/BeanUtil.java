/*
 * Turns lists of strings into unselected beans for list and dialog UIs: titles become TitleItems,
 * and names become CountryBeans with 1-based string ids.
 */
package com.brasabex.androidv4.util;

import com.brasabex.androidv4.bean.CountryBean;
import com.brasabex.androidv4.bean.TitleItem;

import java.util.ArrayList;
import java.util.List;

public class BeanUtil {

    /**
     * Keeps the input order; a null list throws.
     */
    public static List<TitleItem> getTitleList(List<String> itemStrs) {
        List<TitleItem> list = new ArrayList<>();
        for (String itemStr : itemStrs
        ) {
            TitleItem pinTitleBean = new TitleItem();
            pinTitleBean.setTitle(itemStr);
            pinTitleBean.setSelect(false);
            list.add(pinTitleBean);
        }

        return list;
    }

    public static List<CountryBean> getDialogList(List<String> itemStrs) {
        List<CountryBean> list = new ArrayList<>();
        for (int i = 0; i < itemStrs.size(); i++) {
            CountryBean countryBean = new CountryBean();
            countryBean.setName(itemStrs.get(i));
            // Ids are 1-based positions, so the third name gets id "3".
            countryBean.setId(String.valueOf(i + 1));
            countryBean.setSelect(false);
            list.add(countryBean);
        }
        return list;
    }
}
