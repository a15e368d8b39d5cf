/*
 * Orders country-code entries by their sort letters: equal letters tie, "@" sorts before
 * everything, "#" sorts after everything, and other letters compare as plain strings, so "B"
 * precedes "#" and "@" precedes "A".
 */
package com.brasabex.androidv4.widget.view.sortlistview;

import com.brasabex.androidv4.bean.CountryCodeBean;

import java.util.Comparator;

/**
 * 实现a-z和#号排序
 */

public class PinyinComparator implements Comparator<CountryCodeBean> {

	public int compare(CountryCodeBean o1, CountryCodeBean o2) {
		if (o1.getSortLetters().equals(o2.getSortLetters())) {
			return 0;
		}
		if (o1.getSortLetters().equals("@")
				|| o2.getSortLetters().equals("#")) {
			return -1;
		} else if (o1.getSortLetters().equals("#")
				|| o2.getSortLetters().equals("@")) {
			return 1;
		} else {
			return o1.getSortLetters().compareTo(o2.getSortLetters());
		}
	}

}
