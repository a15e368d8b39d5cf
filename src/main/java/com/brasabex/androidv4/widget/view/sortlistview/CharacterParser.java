/*
 * Turns Chinese characters into their pinyin spelling (other text passes through), used to sort
 * and index the country list by letter.
 */
package com.brasabex.androidv4.widget.view.sortlistview;

import android.icu.text.Transliterator;

public class CharacterParser {
    private static CharacterParser instance;
    private final Transliterator transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");

    public static synchronized CharacterParser getInstance() {
        if (instance == null) instance = new CharacterParser();
        return instance;
    }

    public String getSelling(String chs) {
        return transliterator.transliterate(chs).replace(" ", "");
    }
}
