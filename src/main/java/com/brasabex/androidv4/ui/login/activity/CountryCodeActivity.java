/*
 * Shows a searchable, letter-indexed list of countries with their dialling codes and returns the
 * chosen code to the screen that launched it. initViewBind inflates the layout. initViewsAndEvents
 * then sets up two pinned shortcuts. It builds the data by joining parallel string lists into
 * CountryCodeBean objects, tags and sorts them, and attaches a RecyclerView adapter, a side letter
 * bar and a search-box listener. The adapter, the click handler and the section helpers all read
 * the shared sourceDateList, which filtering refills in place. Every way of picking a country puts
 * the number string under the "result" extra of the launching intent, sets RESULT_OK and finishes.
 */
package com.brasabex.androidv4.ui.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.CountryCodeBean;
import com.brasabex.androidv4.common.base.MyAbsBaseActivity;
import com.brasabex.androidv4.databinding.ActivityCountryCodeBinding;
import com.brasabex.androidv4.ui.main.fragment.DividerItemDecoration;
import com.brasabex.androidv4.widget.view.sortlistview.CharacterParser;
import com.brasabex.androidv4.widget.view.sortlistview.PinyinComparator;
import com.brasabex.androidv4.widget.view.sortlistview.SideBar;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CountryCodeActivity extends MyAbsBaseActivity {
    /**
     * Assigned in initViewBind; every other method dereferences it, so none of them may run before
     * that assignment.
     */
    private ActivityCountryCodeBinding binding;

    /**
     * Created in initlistener over sourceDateList; filterData calls notifyDataSetChanged on it, so
     * filtering only works after initlistener has run.
     */
    private CommonAdapter<CountryCodeBean> mAdapter;
    /**
     * Obtained in initDate and used only by filterData, to turn a country name into a string that
     * the typed filter is matched against as a prefix.
     */
    private CharacterParser characterParser;

    /**
     * The list that is currently displayed, tagged and sorted. Item clicks, section lookups and
     * the adapter all index into it, so a position always refers to the filtered, sorted order and
     * not to the raw source order.
     */
    private List<CountryCodeBean> sourceDateList;


    /**
     * Created in initDate before the first filledData call. Both filledData and filterData sort
     * with it, so it must exist before any list is built.
     */
    private PinyinComparator pinyinComparator;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // The order matters. initView only touches static views, initDate fills sourceDateList,
        // and initlistener then hands that list to the adapter. Swapping the last two would build
        // the adapter over a null list.
        initView();
        initDate();
        initlistener();
    }

    /**
     * Sets up the title bar and two fixed shortcut rows above the list, one for "TW" with 886 and
     * one for "MY" with 60. Their labels come from string resources, and their codes are
     * hard-coded and independent of the generated list.
     */
    private void initView() {
        binding.head1.textViewTitle.setText(R.string.country_code);
        binding.head1.imageViewTitleLeft.setImageResource(R.drawable.icon_arrow);
        binding.head1.imageViewTitleRight.setVisibility(View.INVISIBLE);
        // Letter code, localized name and dialling number for the first pinned row. The number set
        // here matches the value the row's click handler returns.
        binding.tvEnTaiwanCountryCode.setText("TW");
        binding.tvTaiwanCountryCode.setText(getString(R.string.code_taiwan));
        binding.tvTaiwanNumberCountrycode.setText("886");
        binding.tvEnMaCountryCode.setText("MY");
        binding.tvMaCountryCode.setText(getString(R.string.code_ma));
        binding.tvMaNumberCountrycode.setText("60");
        // Returns "886" without consulting the list. The launching intent is reused as the result,
        // so any extras it arrived with go back alongside "result".
        binding.rlTaiwan.setOnClickListener(v -> {
            Intent intent = getIntent();
            String data = "886";
            intent.putExtra("result", data);
            CountryCodeActivity.this.setResult(RESULT_OK, intent);
            finish();
        });
        binding.rlMa.setOnClickListener(v -> {
            Intent intent = getIntent();
            String data = "60";
            intent.putExtra("result", data);
            CountryCodeActivity.this.setResult(RESULT_OK, intent);
            finish();
        });
    }

    /**
     * Wires the RecyclerView, its adapter, the side letter bar and the search box. It must run
     * after initDate, because the adapter is constructed over sourceDateList and the section
     * helpers scan that same list.
     */
    private void initlistener() {
        binding.list.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        binding.list.addItemDecoration(new DividerItemDecoration(getApplicationContext(), 1));
        // Gives the side bar the overlay view it uses to show the letter currently being touched.
        binding.sidrbar.setTextView(binding.dialog);
        // Each row shows the letter code, a localized name in parentheses and the dialling number.
        // A catalog header appears only on the first row of each sort letter.
        mAdapter = new CommonAdapter<CountryCodeBean>(getApplicationContext(), R.layout.activity_country_code_item, sourceDateList) {
            @Override
            protected void convert(ViewHolder holder, CountryCodeBean item, int position) {
                TextView tvEnglishCode = (TextView) holder.getView(R.id.tv_en_country_code);
                TextView tvCountry = (TextView) holder.getView(R.id.tv_country_code);
                TextView tvNumber = (TextView) holder.getView(R.id.tv_number_countrycode);
                TextView tvLetter = (TextView) holder.getView(R.id.catalog);
                // The section is the char code of the row's sort letter. For example, "A" gives 65
                // and "#" gives 35.
                int section = getSectionForPosition(position);
                // getPositionForSection returns the first index carrying that letter, so only that
                // row shows the header. If rows with the same letter were not next to each other
                // after sorting, the later group would get no header.
                if (position == getPositionForSection(section)) {
                    tvLetter.setVisibility(View.VISIBLE);
                    tvLetter.setText(item.getSortLetters());
                } else {
                    tvLetter.setVisibility(View.GONE);
                }
                // reaschLanguage is compared against "EN" and "zh_TW". Any other value, including
                // null, falls through to getCountry, so the name from countrylist is the default.
                if ("EN".equals(reaschLanguage())) {
                    tvCountry.setText("(" + item.getEnglishCountry() + ")");
                } else if ("zh_TW".equals(reaschLanguage())) {
                    tvCountry.setText("(" + item.getTwCountry() + ")");
                } else {
                    tvCountry.setText("(" + item.getCountry() + ")");
                }
                // The letter code can be a non-letter placeholder for entries whose code starts
                // with something outside A–Z. These are the same entries that filledData puts
                // under "#".
                tvEnglishCode.setText(item.getCountryCode());
                tvNumber.setText(item.getCountryNumber());
            }
        };
        binding.list.setAdapter(mAdapter);
        // Returns the dialling number of the tapped row. Because the lookup goes through
        // sourceDateList, a tap on a filtered list returns the number of the row actually shown at
        // that position.
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = getIntent();
                String data = sourceDateList.get(position).getCountryNumber();
                intent.putExtra("result", data);
                CountryCodeActivity.this.setResult(RESULT_OK, intent);
                finish();
            }

            // Returning false reports long presses as unhandled, so they do nothing here.
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // Scrolls to the first row whose sort letter equals the touched letter. Only the first
        // character of the side bar's string is used.
        binding.sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                int position = getPositionForSection(s.charAt(0));
                // -1 means no row currently has that letter, for example after filtering. In that
                // case the list stays where it is instead of scrolling to an invalid position.
                if (position != -1) {
                    binding.list.smoothScrollToPosition(position);
                }
            }
        });
        // Only onTextChanged acts, so the list is rebuilt on every edit, including deletions that
        // empty the box. An empty box restores the full list.
        binding.clearEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterData(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Prepares the parser and comparator before any data is built. This order is needed because
     * filledData sorts with pinyinComparator.
     */
    private void initDate() {
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        // getList also (re)assigns the five parallel list fields, and filledData then tags and
        // sorts the same list object it was given.
        sourceDateList = getList();
        sourceDateList = filledData(sourceDateList);
    }

    @Override
    protected void initViewBind() {
        // Inflates the data-binding layout and sets it as the content view. The back arrow just
        // finishes without setting a result, so the caller gets the default cancelled result.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_country_code);
        binding.head1.imageViewTitleLeft.setOnClickListener(v -> {
            finish();
        });
    }


    /**
     * Tags each bean with an upper-case sort letter and sorts the list in place with
     * pinyinComparator. The same list is returned, not a copy. Example: code "AO" gives "A", and a
     * code whose first character is not A–Z gives "#".
     */
    private List<CountryCodeBean> filledData(List<CountryCodeBean> mSortList) {
        for (int i = 0; i < mSortList.size(); i++) {
            // Every country code must be at least one character long. An empty code would make
            // substring(0, 1) throw StringIndexOutOfBoundsException.
            String sortString = mSortList.get(i).getCountryCode().substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                // sortString is already upper case, so the second toUpperCase does not change the
                // value.
                mSortList.get(i).setSortLetters(sortString.toUpperCase());
            } else {
                mSortList.get(i).setSortLetters("#");
            }
        }
        Collections.sort(mSortList, pinyinComparator);
        return mSortList;
    }

    /**
     * Builds the full, unsorted country list from parallel arrays. Entry i of each array describes
     * the same country. For example, index 0 pairs "Angola", code "AO" and number "244".
     */
    private List<CountryCodeBean> getList() {
        // The i-th string becomes the bean's Korean name through setKoreanCountry. Its position
        // must line up with enlist, and it must have at least as many entries as enlist, or
        // getCountryCodeBeans throws.
        String[] strings = new String[]{"\uc559\uace8\ub77c", "\uc544\ud504\uac00\ub2c8\uc2a4\ud0c4", "\uc54c\ubc14\ub2c8\uc544",
                "\uc54c\uc81c\ub9ac", "\uc548\ub3c4\ub77c", "\uc575\uadc8\ub77c",
                "\uc548\ud2f0\ucfe0\uc544\ubc14\ubd80\ub2e4", "\uc544\ub974\ud5e8\ud2f0\ub098",
                "\uc544\ub974\uba54\ub2c8\uc544", "\uc5b4\uc13c\uc158", "\uc624\uc2a4\ud2b8\ub808\uc77c\ub9ac\uc544",
                "\uc624\uc2a4\ud2b8\ub9ac\uc544", "\uc544\uc81c\ub974\ubc14\uc774\uc794", "\ubc14\ud558\ub9c8",
                "\ubc14\ub808\uc778", "\ubc29\uae00\ub77c\ub370\uc2dc", "\ubc14\ubca0\uc774\ub3c4\uc2a4",
                "\ubca8\ub77c\ub8e8\uc2a4", "\ubca8\uae30\uc5d0", "\ubca8\ub9ac\uc988", "\ubca0\ub0c9",
                "\ubc84\ubba4\ub2e4\uc81c\ub3c4", "\ubcfc\ub9ac\ube44\uc544", "\ubcf4\uce20\uc640\ub098",
                "\ube0c\ub77c\uc9c8", "\ube0c\ub8e8\ub098\uc774", "\ubd88\uac00\ub9ac\uc544",
                "\ubd80\ub974\ud0a4\ub098\ud30c\uc18c", "\ubbf8\uc580\ub9c8", "\ubd80\ub8ec\ub514",
                "\uce74\uba54\ub8ec", "\uce90\ub098\ub2e4", "\ucf00\uc774\ub9e8\uc81c\ub3c4",
                "\uc911\uc559\uc544\ud504\ub9ac\uce74\uacf5\ud654\uad6d", "\ucc28\ub4dc", "\uce60\ub808",
                "\uc911\uad6d", "\ucf5c\ub86c\ube44\uc544", "\ucf69\uace0",
                "\ucfe1\uc81c\ub3c4(\ub274\uc9c8\ub79c\ub4dc\ub839)", "\ucf54\uc2a4\ud0c0\ub9ac\uce74", "\ucfe0\ubc14",
                "\ud0a4\ud504\ub85c\uc2a4", "\uccb4\ucf54", "\ub374\ub9c8\ud06c", "\uc9c0\ubd80\ud2f0",
                "\ub3c4\ubbf8\ub2c8\uce74\uacf5\ud654\uad6d", "\uc5d0\ucf70\ub3c4\ub974", "\uc774\uc9d1\ud2b8",
                "\uc5d8\uc0b4\ubc14\ub3c4\ub974", "\uc5d0\uc2a4\ud1a0\ub2c8\uc544", "\uc5d0\ud2f0\uc624\ud53c\uc544",
                "\ud53c\uc9c0", "\ud540\ub780\ub4dc", "\ud504\ub791\uc2a4",
                "\uae30\uc544\ub098(\ud504\ub791\uc2a4\ub839)", "\uac00\ubd09", "\uac10\ube44\uc544",
                "\uc870\uc9c0\uc544", "\ub3c5\uc77c", "\uac00\ub098", "\uc9c0\ube0c\ub864\ud130(\uc601\uad6d\ub839)",
                "\uadf8\ub9ac\uc2a4", "\uadf8\ub808\ub098\ub2e4", "\uad0c", "\uacfc\ud14c\ub9d0\ub77c", "\uae30\ub2c8",
                "\uac00\uc774\uc544\ub098", "\uc544\uc774\ud2f0", "\uc628\ub450\ub77c\uc2a4",
                "\ud64d\ucf69(\uc911\uad6d)", "\ud5dd\uac00\ub9ac", "\uc544\uc774\uc2ac\ub780\ub4dc", "\uc778\ub3c4",
                "\uc778\ub3c4\ub124\uc2dc\uc544", "\uc774\ub780", "\uc774\ub77c\ud06c", "\uc544\uc77c\ub79c\ub4dc",
                "\uc774\uc2a4\ub77c\uc5d8", "\uc774\ud0c8\ub9ac\uc544", "\ucf54\ud2b8\ub514\ubd80\uc544\ub974",
                "\uc790\uba54\uc774\uce74", "\uc77c\ubcf8", "\uc694\ub974\ub2e8", "\uce84\ubcf4\ub514\uc544",
                "\uce74\uc790\ud750\uacf5\ud654\uad6d", "\ucf00\ub0d0", "\ub300\ud55c\ubbfc\uad6d",
                "\ucfe0\uc6e8\uc774\ud2b8", "\ud0a4\ub974\uae30\uc2a4\uc2a4\ud0c4", "\ub77c\uc624\uc2a4",
                "\ub77c\ud2b8\ube44\uc544", "\ub808\ubc14\ub17c", "\ub808\uc18c\ud1a0",
                "\ub77c\uc774\ubca0\ub9ac\uc544", "\ub9ac\ube44\uc544", "\ub9ac\ud788\ud150\uc288\ud0c0\uc778",
                "\ub9ac\ud22c\uc544\ub2c8\uc544", "\ub8e9\uc148\ubd80\ub974\ud06c", "\ub9c8\uce74\uc624(\uc911\uad6d)",
                "\ub9c8\ub2e4\uac00\uc2a4\uce74\ub974", "\ub9d0\ub77c\uc704", "\ub9d0\ub808\uc774\uc2dc\uc544",
                "\ubab0\ub514\ube0c", "\ub9d0\ub9ac", "\ubab0\ud0c0", "\ub9c8\ub9ac\uc544\ub098\uc81c\ub3c4",
                "\ub9c8\ub974\ud2f0\ub2c8\ud06c(\ud504\ub791\uc2a4\ub839)", "\ubaa8\ub9ac\uc154\uc2a4",
                "\uba55\uc2dc\ucf54", "\ubab0\ub3c4\ubc14", "\ubaa8\ub098\ucf54(\uc720\ub7fd)", "\ubabd\uace8",
                "\ubaac\uc138\ub77c\ud2b8", "\ubaa8\ub85c\ucf54", "\ubaa8\uc7a0\ube44\ud06c",
                "\ub098\ubbf8\ube44\uc544", "\ub098\uc6b0\ub8e8", "\ub124\ud314",
                "\ub124\ub35c\ub780\ub4dc\ub839 \uc564\ud2f8\ub9ac\uc2a4 \uc81c\ub3c4", "\ub124\ub35c\ub780\ub4dc",
                "\ub274\uc9c8\ub79c\ub4dc", "\ub2c8\uce74\ub77c\uacfc", "\ub2c8\uc81c\ub974",
                "\ub098\uc774\uc9c0\ub9ac\uc544", "\ubd81\ud55c", "\ub178\ub974\uc6e8\uc774", "\uc624\ub9cc",
                "\ud30c\ud0a4\uc2a4\ud0c4", "\ud30c\ub098\ub9c8", "\ud30c\ud478\uc544\ub274\uae30\ub2c8",
                "\ud30c\ub77c\uacfc\uc774", "\ud398\ub8e8", "\ud544\ub9ac\ud540", "\ud3f4\ub780\ub4dc",
                "\ud3f4\ub9ac\ub124\uc2dc\uc544(\ud504\ub791\uc2a4\ub839)", "\ud3ec\ub974\ud22c\uac08",
                "\ud478\uc5d0\ub974\ud1a0\ub9ac\ucf54", "\uce74\ud0c0\ub974",
                "\ub808\uc704\ub2c8\uc639(\ud504\ub791\uc2a4\ub839)", "\ub8e8\ub9c8\ub2c8\uc544", "\ub7ec\uc2dc\uc544",
                "\uc138\uc778\ud2b8\ub8e8\uc2dc\uc544", "\uc138\uc778\ud2b8\ube48\uc13c\ud2b8\uc12c",
                "\uc544\uba54\ub9ac\uce78 \uc0ac\ubaa8\uc544", "\uc11c\uc0ac\ubaa8\uc544", "\uc0b0\ub9c8\ub9ac\ub178",
                "\uc0c1\ud22c\uba54\ud504\ub9b0\uc2dc\ud398", "\uc0ac\uc6b0\ub514\uc544\ub77c\ube44\uc544",
                "\uc138\ub124\uac08", "\uc138\uc774\uc178", "\uc2dc\uc5d0\ub77c\ub9ac\uc628",
                "\uc2f1\uac00\ud3ec\ub974", "\uc2ac\ub85c\ubc14\ud0a4\uc544", "\uc2ac\ub85c\ubca0\ub2c8\uc544",
                "\uc194\ub85c\ubaac\uc81c\ub3c4", "\uc18c\ub9d0\ub9ac\uc544",
                "\ub0a8\uc544\ud504\ub9ac\uce74\uacf5\ud654\uad6d", "\uc5d0\uc2a4\ud30c\ub0d0",
                "\uc2a4\ub9ac\ub791\uce74", "\uc138\uc778\ud2b8\ub8e8\uc2dc\uc544",
                "\uc138\uc778\ud2b8 \ube48\uc13c\ud2b8", "\uc218\ub2e8", "\uc218\ub9ac\ub0a8",
                "\uc2a4\uc640\uc9c8\ub780\ub4dc", "\uc2a4\uc6e8\ub374", "\uc2a4\uc704\uc2a4", "\uc2dc\ub9ac\uc544",
                "\ud0c0\uc774\uc644", "\ud0c0\uc9c0\ud0a4\uc2a4\ud0c4", "\ud0c4\uc790\ub2c8\uc544", "\ud0c0\uc774",
                "\ud1a0\uace0", "\ud1b5\uac00", "\ud2b8\ub9ac\ub2c8\ub2e4\ub4dc\ud1a0\ubc14\uace0",
                "\ud280\ub2c8\uc9c0", "\ud130\ud0a4", "\ud22c\ub974\ud06c\uba54\ub2c8\uc2a4\ud0c4",
                "\uc6b0\uac04\ub2e4", "\uc6b0\ud06c\ub77c\uc774\ub098", "\uc544\ub78d\uc5d0\ubbf8\ub9ac\ud2b8",
                "\uc601\uad6d", "\ubbf8\uad6d", "\uc6b0\ub8e8\uacfc\uc774", "\uc6b0\uc988\ubca0\ud0a4\uc2a4\ud0c4",
                "\ubca0\ub124\uc218\uc5d8\ub77c", "\ubca0\ud2b8\ub0a8", "\uc608\uba58", "\uc138\ub974\ube44\uc544",
                "\uc9d0\ubc14\ube0c\uc6e8", "\ucf69\uace0\ubbfc\uc8fc\uacf5\ud654\uad6d", "\uc7a0\ube44\uc544"
        };
        // Splitting on "---" yields one element per country. A name that itself contained "---"
        // would shift every later index and mismatch all fields after it.
        enlist = Arrays.asList("Angola---Afghanistan---Albania---Algeria---Andorra---Anguilla---Antigua and Barbuda---Argentina---Armenia---Ascension---Australia---Austria---Azerbaijan---Bahamas---Bahrain---Bangladesh---Barbados---Belarus---Belgium---Belize---Benin---Bermuda Is.---Bolivia---Botswana---Brazil---Brunei---Bulgaria---Burkina-faso---Burma---Burundi---Cameroon---Canada---Cayman Is.---Central African Republic---Chad---Chile---China---Colombia---Congo---Cook Is.---Costa Rica---Cuba---Cyprus---Czech Republic---Denmark---Djibouti---Dominica Rep.---Ecuador---Egypt---EI Salvador---Estonia---Ethiopia---Fiji---Finland---France---French Guiana---Gabon---Gambia---Georgia---Germany---Ghana---Gibraltar---Greece---Grenada---Guam---Guatemala---Guinea---Guyana---Haiti---Honduras---Hongkong---Hungary---Iceland---India---Indonesia---Iran---Iraq---Ireland---Israel---Italy---Ivory Coast---Jamaica---Japan---Jordan---Kampuchea (Cambodia)---Kazakstan---Kenya---Korea---Kuwait---Kyrgyzstan---Laos---Latvia---Lebanon---Lesotho---Liberia---Libya---Liechtenstein---Lithuania---Luxembourg---Macao---Madagascar---Malawi---Malaysia---Maldives---Mali---Malta---Mariana Is---Martinique---Mauritius---Mexico---Moldova,Republic of---Monaco---Mongolia---Montserrat Is---Morocco---Mozambique---Namibia---Nauru---Nepal---Netheriands Antilles---Netherlands---New Zealand---Nicaragua---Niger---Nigeria---North Korea---Norway---Oman---Pakistan---Panama---Papua New Cuinea---Paraguay---Peru---Philippines---Poland---French Polynesia---Portugal---Puerto Rico---Qatar---Reunion---Romania---Russia---Saint Lueia---Saint Vincent---Samoa Eastern---Samoa Western---San Marino---Sao Tome and Principe---Saudi Arabia---Senegal---Seychelles---Sierra Leone---Singapore---Slovakia---Slovenia---Solomon Is---Somali---South Africa---Spain---Sri Lanka---St.Lucia---St.Vincent---Sudan---Suriname---Swaziland---Sweden---Switzerland---Syria---Taiwan---Tajikstan---Tanzania---Thailand---Togo---Tonga---Trinidad and Tobago---Tunisia---Turkey---Turkmenistan---Uganda---Ukraine---United Arab Emirates---United Kiongdom---United States of America---Uruguay---Uzbekistan---Venezuela---Vietnam---Yemen---Yugoslavia---Zimbabwe---Zaire---Zambia".split("---"));
        countrylist = Arrays.asList("\u5b89\u54e5\u62c9---\u963f\u5bcc\u6c57---\u963f\u5c14\u5df4\u5c3c\u4e9a---\u963f\u5c14\u53ca\u5229\u4e9a---\u5b89\u9053\u5c14\u5171\u548c\u56fd---\u5b89\u572d\u62c9\u5c9b---\u5b89\u63d0\u74dc\u548c\u5df4\u5e03\u8fbe---\u963f\u6839\u5ef7---\u4e9a\u7f8e\u5c3c\u4e9a---\u963f\u68ee\u677e---\u6fb3\u5927\u5229\u4e9a---\u5965\u5730\u5229---\u963f\u585e\u62dc\u7586---\u5df4\u54c8\u9a6c---\u5df4\u6797---\u5b5f\u52a0\u62c9\u56fd---\u5df4\u5df4\u591a\u65af---\u767d\u4fc4\u7f57\u65af---\u6bd4\u5229\u65f6---\u4f2f\u5229\u5179---\u8d1d\u5b81---\u767e\u6155\u5927\u7fa4\u5c9b---\u73bb\u5229\u7ef4\u4e9a---\u535a\u8328\u74e6\u7eb3---\u5df4\u897f---\u6587\u83b1---\u4fdd\u52a0\u5229\u4e9a---\u5e03\u57fa\u7eb3\u6cd5\u7d22---\u7f05\u7538---\u5e03\u9686\u8fea---\u5580\u9ea6\u9686---\u52a0\u62ff\u5927---\u5f00\u66fc\u7fa4\u5c9b---\u4e2d\u975e\u5171\u548c\u56fd---\u4e4d\u5f97---\u667a\u5229---\u4e2d\u56fd---\u54e5\u4f26\u6bd4\u4e9a---\u521a\u679c---\u5e93\u514b\u7fa4\u5c9b---\u54e5\u65af\u8fbe\u9ece\u52a0---\u53e4\u5df4---\u585e\u6d66\u8def\u65af---\u6377\u514b---\u4e39\u9ea6---\u5409\u5e03\u63d0---\u591a\u7c73\u5c3c\u52a0\u5171\u548c\u56fd---\u5384\u74dc\u591a\u5c14---\u57c3\u53ca---\u8428\u5c14\u74e6\u591a---\u7231\u6c99\u5c3c\u4e9a---\u57c3\u585e\u4fc4\u6bd4\u4e9a---\u6590\u6d4e---\u82ac\u5170---\u6cd5\u56fd---\u6cd5\u5c5e\u572d\u4e9a\u90a3---\u52a0\u84ec---\u5188\u6bd4\u4e9a---\u683c\u9c81\u5409\u4e9a---\u5fb7\u56fd---\u52a0\u7eb3---\u76f4\u5e03\u7f57\u9640---\u5e0c\u814a---\u683c\u6797\u7eb3\u8fbe---\u5173\u5c9b---\u5371\u5730\u9a6c\u62c9---\u51e0\u5185\u4e9a---\u572d\u4e9a\u90a3---\u6d77\u5730---\u6d2a\u90fd\u62c9\u65af---\u9999\u6e2f---\u5308\u7259\u5229---\u51b0\u5c9b---\u5370\u5ea6---\u5370\u5ea6\u5c3c\u897f\u4e9a---\u4f0a\u6717---\u4f0a\u62c9\u514b---\u7231\u5c14\u5170---\u4ee5\u8272\u5217---\u610f\u5927\u5229---\u79d1\u7279\u8fea\u74e6---\u7259\u4e70\u52a0---\u65e5\u672c---\u7ea6\u65e6---\u67ec\u57d4\u5be8---\u54c8\u8428\u514b\u65af\u5766---\u80af\u5c3c\u4e9a---\u97e9\u56fd---\u79d1\u5a01\u7279---\u5409\u5c14\u5409\u65af\u5766---\u8001\u631d---\u62c9\u8131\u7ef4\u4e9a---\u9ece\u5df4\u5ae9---\u83b1\u7d22\u6258---\u5229\u6bd4\u91cc\u4e9a---\u5229\u6bd4\u4e9a---\u5217\u652f\u6566\u58eb\u767b---\u7acb\u9676\u5b9b---\u5362\u68ee\u5821---\u6fb3\u95e8---\u9a6c\u8fbe\u52a0\u65af\u52a0---\u9a6c\u62c9\u7ef4---\u9a6c\u6765\u897f\u4e9a---\u9a6c\u5c14\u4ee3\u592b---\u9a6c\u91cc---\u9a6c\u8033\u4ed6---\u9a6c\u91cc\u4e9a\u90a3\u7fa4\u5c9b---\u9a6c\u63d0\u5c3c\u514b---\u6bdb\u91cc\u6c42\u65af---\u58a8\u897f\u54e5---\u6469\u5c14\u591a\u74e6---\u6469\u7eb3\u54e5---\u8499\u53e4---\u8499\u7279\u585e\u62c9\u7279\u5c9b---\u6469\u6d1b\u54e5---\u83ab\u6851\u6bd4\u514b---\u7eb3\u7c73\u6bd4\u4e9a---\u7459\u9c81---\u5c3c\u6cca\u5c14---\u8377\u5c5e\u5b89\u7684\u5217\u65af---\u8377\u5170---\u65b0\u897f\u5170---\u5c3c\u52a0\u62c9\u74dc---\u5c3c\u65e5\u5c14---\u5c3c\u65e5\u5229\u4e9a---\u671d\u9c9c---\u632a\u5a01---\u963f\u66fc---\u5df4\u57fa\u65af\u5766---\u5df4\u62ff\u9a6c---\u5df4\u5e03\u4e9a\u65b0\u51e0\u5185\u4e9a---\u5df4\u62c9\u572d---\u79d8\u9c81---\u83f2\u5f8b\u5bbe---\u6ce2\u5170---\u6cd5\u5c5e\u73bb\u5229\u5c3c\u897f\u4e9a---\u8461\u8404\u7259---\u6ce2\u591a\u9ece\u5404---\u5361\u5854\u5c14---\u7559\u5c3c\u65fa---\u7f57\u9a6c\u5c3c\u4e9a---\u4fc4\u7f57\u65af---\u5723\u5362\u897f\u4e9a---\u5723\u6587\u68ee\u7279\u5c9b---\u4e1c\u8428\u6469\u4e9a(\u7f8e)---\u897f\u8428\u6469\u4e9a---\u5723\u9a6c\u529b\u8bfa---\u5723\u591a\u7f8e\u548c\u666e\u6797\u897f\u6bd4---\u6c99\u7279\u963f\u62c9\u4f2f---\u585e\u5185\u52a0\u5c14---\u585e\u820c\u5c14---\u585e\u62c9\u5229\u6602---\u65b0\u52a0\u5761---\u65af\u6d1b\u4f10\u514b---\u65af\u6d1b\u6587\u5c3c\u4e9a---\u6240\u7f57\u95e8\u7fa4\u5c9b---\u7d22\u9a6c\u91cc---\u5357\u975e---\u897f\u73ed\u7259---\u65af\u91cc\u5170\u5361---\u5723\u5362\u897f\u4e9a---\u5723\u6587\u68ee\u7279---\u82cf\u4e39---\u82cf\u91cc\u5357---\u65af\u5a01\u58eb\u5170---\u745e\u5178---\u745e\u58eb---\u53d9\u5229\u4e9a---\u53f0\u6e7e---\u5854\u5409\u514b\u65af\u5766---\u5766\u6851\u5c3c\u4e9a---\u6cf0\u56fd---\u591a\u54e5---\u6c64\u52a0---\u7279\u7acb\u5c3c\u8fbe\u548c\u591a\u5df4\u54e5---\u7a81\u5c3c\u65af---\u571f\u8033\u5176---\u571f\u5e93\u66fc\u65af\u5766---\u4e4c\u5e72\u8fbe---\u4e4c\u514b\u5170---\u963f\u62c9\u4f2f\u8054\u5408\u914b\u957f\u56fd---\u82f1\u56fd---\u7f8e\u56fd---\u4e4c\u62c9\u572d---\u4e4c\u5179\u522b\u514b\u65af\u5766---\u59d4\u5185\u745e\u62c9---\u8d8a\u5357---\u4e5f\u95e8---\u5357\u65af\u62c9\u592b---\u6d25\u5df4\u5e03\u97e6---\u624e\u4f0a\u5c14---\u8d5e\u6bd4\u4e9a".split("---"));
        TWcountrylist = Arrays.asList("\u5b89\u54e5\u62c9---\u963f\u5bcc\u6c57---\u963f\u723e\u5df4\u5c3c\u4e9e---\u963f\u723e\u53ca\u5229\u4e9e---\u5b89\u9053\u723e\u5171\u548c\u570b---\u5b89\u572d\u62c9\u5cf6---\u5b89\u63d0\u74dc\u548c\u5df4\u5e03\u9054---\u963f\u6839\u5ef7---\u4e9e\u7f8e\u5c3c\u4e9e---\u963f\u68ee\u677e---\u6fb3\u5927\u5229\u4e9e---\u5967\u5730\u5229---\u963f\u585e\u62dc\u7586---\u5df4\u54c8\u99ac---\u5df4\u6797---\u5b5f\u52a0\u62c9\u570b---\u5df4\u5df4\u591a\u65af---\u767d\u4fc4\u7f85\u65af---\u6bd4\u5229\u6642---\u4f2f\u5229\u8332---\u8c9d\u5be7---\u767e\u6155\u5927\u7fa4\u5cf6---\u73bb\u5229\u7dad\u4e9e---\u535a\u8328\u74e6\u7d0d---\u5df4\u897f---\u6587\u840a---\u4fdd\u52a0\u5229\u4e9e---\u5e03\u57fa\u7d0d\u6cd5\u7d22---\u7dec\u7538---\u5e03\u9686\u8fea---\u5580\u9ea5\u9686---\u52a0\u62ff\u5927---\u958b\u66fc\u7fa4\u5cf6---\u4e2d\u975e\u5171\u548c\u570b---\u67e5\u5fb7---\u667a\u5229---\u4e2d\u570b---\u54e5\u502b\u6bd4\u4e9e---\u525b\u679c---\u5eab\u514b\u7fa4\u5cf6---\u54e5\u65af\u9054\u9ece\u52a0---\u53e4\u5df4---\u585e\u6d66\u8def\u65af---\u6377\u514b---\u4e39\u9ea5---\u5409\u5e03\u63d0---\u591a\u7c73\u5c3c\u52a0\u5171\u548c\u570b---\u5384\u74dc\u591a\u723e---\u57c3\u53ca---\u85a9\u723e\u74e6\u591a---\u611b\u6c99\u5c3c\u4e9e---\u57c3\u585e\u4fc4\u6bd4\u4e9e---\u6590\u6fdf---\u82ac\u862d---\u6cd5\u570b---\u6cd5\u5c6c\u572d\u4e9e\u90a3---\u52a0\u84ec---\u5ca1\u6bd4\u4e9e---\u683c\u9b6f\u5409\u4e9e---\u5fb7\u570b---\u52a0\u7d0d---\u76f4\u5e03\u7f85\u9640---\u5e0c\u81d8---\u683c\u6797\u7d0d\u9054---\u95dc\u5cf6---\u5371\u5730\u99ac\u62c9---\u5e7e\u5167\u4e9e---\u572d\u4e9e\u90a3---\u6d77\u5730---\u6d2a\u90fd\u62c9\u65af---\u9999\u6e2f---\u5308\u7259\u5229---\u51b0\u5cf6---\u5370\u5ea6---\u5370\u5ea6\u5c3c\u897f\u4e9e---\u4f0a\u6717---\u4f0a\u62c9\u514b---\u611b\u723e\u862d---\u4ee5\u8272\u5217---\u610f\u5927\u5229---\u79d1\u7279\u8fea\u74e6---\u7259\u8cb7\u52a0---\u65e5\u672c---\u7d04\u65e6---\u67ec\u57d4\u5be8---\u54c8\u85a9\u514b\u65af\u5766---\u80af\u5c3c\u4e9e---\u97d3\u570b---\u79d1\u5a01\u7279---\u5409\u723e\u5409\u65af\u5766---\u5bee\u570b---\u62c9\u812b\u7dad\u4e9e---\u9ece\u5df4\u5ae9---\u840a\u7d22\u6258---\u5229\u6bd4\u91cc\u4e9e---\u5229\u6bd4\u4e9e---\u5217\u652f\u6566\u58eb\u767b---\u7acb\u9676\u5b9b---\u76e7\u68ee\u5821---\u6fb3\u9580---\u99ac\u9054\u52a0\u65af\u52a0---\u99ac\u62c9\u7dad---\u99ac\u4f86\u897f\u4e9e---\u99ac\u723e\u4ee3\u592b---\u99ac\u91cc---\u99ac\u8033\u4ed6---\u99ac\u91cc\u4e9e\u90a3\u7fa4\u5cf6---\u99ac\u63d0\u5c3c\u514b---\u6bdb\u91cc\u6c42\u65af---\u58a8\u897f\u54e5---\u6469\u723e\u591a\u74e6---\u6469\u7d0d\u54e5---\u8499\u53e4---\u8499\u7279\u585e\u62c9\u7279\u5cf6---\u6469\u6d1b\u54e5---\u83ab\u6851\u6bd4\u514b---\u7d0d\u7c73\u6bd4\u4e9e---\u7459\u9b6f---\u5c3c\u6cca\u723e---\u8377\u5c6c\u5b89\u7684\u5217\u65af---\u8377\u862d---\u65b0\u897f\u862d---\u5c3c\u52a0\u62c9\u74dc---\u5c3c\u65e5\u723e---\u5c3c\u65e5\u5229\u4e9e---\u671d\u9bae---\u632a\u5a01---\u963f\u66fc---\u5df4\u57fa\u65af\u5766---\u5df4\u62ff\u99ac---\u5df4\u5e03\u4e9e\u65b0\u5e7e\u5167\u4e9e---\u5df4\u62c9\u572d---\u79d8\u9b6f---\u83f2\u5f8b\u8cd3---\u6ce2\u862d---\u6cd5\u5c6c\u73bb\u5229\u5c3c\u897f\u4e9e---\u8461\u8404\u7259---\u6ce2\u591a\u9ece\u5404---\u5361\u5854\u723e---\u7559\u5c3c\u65fa---\u7f85\u99ac\u5c3c\u4e9e---\u4fc4\u7f85\u65af---\u8056\u76e7\u897f\u4e9e---\u8056\u6587\u68ee\u7279\u5cf6---\u6771\u85a9\u6469\u4e9e(\u7f8e)---\u897f\u85a9\u6469\u4e9e---\u8056\u99ac\u529b\u8afe---\u8056\u591a\u7f8e\u548c\u666e\u6797\u897f\u6bd4---\u6c99\u7279\u963f\u62c9\u4f2f---\u585e\u5167\u52a0\u723e---\u585e\u820c\u723e---\u585e\u62c9\u5229\u6602---\u65b0\u52a0\u5761---\u65af\u6d1b\u4f10\u514b---\u65af\u6d1b\u6587\u5c3c\u4e9e---\u6240\u7f85\u9580\u7fa4\u5cf6---\u7d22\u99ac\u91cc---\u5357\u975e---\u897f\u73ed\u7259---\u65af\u91cc\u862d\u5361---\u8056\u76e7\u897f\u4e9e---\u8056\u6587\u68ee\u7279---\u8607\u4e39---\u8607\u91cc\u5357---\u65af\u5a01\u58eb\u862d---\u745e\u5178---\u745e\u58eb---\u6558\u5229\u4e9e---\u53f0\u7063---\u5854\u5409\u514b\u65af\u5766---\u5766\u6851\u5c3c\u4e9e---\u6cf0\u570b---\u591a\u54e5---\u6e6f\u52a0---\u7279\u7acb\u5c3c\u9054\u548c\u591a\u5df4\u54e5---\u7a81\u5c3c\u65af---\u571f\u8033\u5176---\u571f\u5eab\u66fc\u65af\u5766---\u70cf\u5e72\u9054---\u70cf\u514b\u862d---\u963f\u62c9\u4f2f\u806f\u5408\u914b\u9577\u570b---\u82f1\u570b---\u7f8e\u570b---\u70cf\u62c9\u572d---\u70cf\u8332\u5225\u514b\u65af\u5766---\u59d4\u5167\u745e\u62c9---\u8d8a\u5357---\u8449\u9580---\u5357\u65af\u62c9\u592b---\u6d25\u5df4\u5e03\u97cb---\u624e\u4f0a\u723e---\u5c1a\u6bd4\u4e9e".split("---"));
        // Letter codes in the same order as enlist. Their first character decides the sort letter
        // in filledData, so the placeholder entries end up grouped under "#".
        codelist = Arrays.asList("AO---AF---AL---DZ---AD---AI---AG---AR---AM---\u00a0---AU---AT---AZ---BS---BH---BD---BB---BY---BE---BZ---BJ---BM---BO---BW---BR---BN---BG---BF---MM---BI---CM---CA---\u00a0---CF---TD---CL---CN---CO---CG---CK---CR---CU---CY---CZ---DK---DJ---DO---EC---EG---SV---EE---ET---FJ---FI---FR---GF---GA---GM---GE---DE---GH---GI---GR---GD---GU---GT---GN---GY---HT---HN---HK---HU---IS---IN---ID---IR---IQ---IE---IL---IT---\u00a0---JM---JP---JO---KH---KZ---KE---KR---KW---KG---LA---LV---LB---LS---LR---LY---LI---LT---LU---MO---MG---MW---MY---MV---ML---MT---\u00a0---\u00a0---MU---MX---MD---MC---MN---MS---MA---MZ---NA---NR---NP---\u00a0---NL---NZ---NI---NE---NG---KP---NO---OM---PK---PA---PG---PY---PE---PH---PL---PF---PT---PR---QA---\u00a0---RO---RU---LC---VC---\u00a0---\u00a0---SM---ST---SA---SN---SC---SL---SG---SK---SI---SB---SO---ZA---ES---LK---LC---VC---SD---SR---SZ---SE---CH---SY---TW---TJ---TZ---TH---TG---TO---TT---TN---TR---TM---UG---UA---AE---GB---US---UY---UZ---VE---VN---YE---YU---ZW---ZR---ZM".split("---"));
        // Dialling numbers are kept as strings and returned as-is in the "result" extra.
        // Duplicates occur, for example "1" for both Canada and the United States, so the number
        // alone does not identify a country.
        numberlist = Arrays.asList("244---93---355---213---376---1264---1268---54---374---247---61---43---994---1242---973---880---1246---375---32---501---229---1441---591---267---55---673---359---226---95---257---237---1---1345---236---235---56---86---57---242---682---506---53---357---420---45---253---1890---593---20---503---372---251---679---358---33---594---241---220---995---49---233---350---30---1809---1671---502---224---592---509---504---852---36---354---91---62---98---964---353---972---39---225---1876---81---962---855---327---254---82---965---331---856---371---961---266---231---218---423---370---352---853---261---265---60---960---223---356---1670---596---230---52---373---377---976---1664---212---258---264---674---977---599---31---64---505---227---234---850---47---968---92---507---675---595---51---63---48---689---351---1787---974---262---40---7---1758---1784---684---685---378---239---966---221---248---232---65---421---386---677---252---27---34---94---1758---1784---249---597---268---46---41---963---886---992---255---66---228---676---1809---216---90---993---256---380---971---44---1---598---233---58---84---967---381---263---243---260".split("---"));
        return getCountryCodeBeans(strings);
    }

    /**
     * Parallel lists rebuilt on every getList call. getCountryCodeBeans indexes all of them with
     * the same i, so they must keep equal length and order.
     */
    List<String> countrylist, TWcountrylist, enlist, numberlist, codelist;

    /**
     * Zips the parallel lists into one bean per index. The loop length comes from enlist, so every
     * other list and the strings array must have at least enlist.size() entries, or get(i) and
     * strings[i] throw.
     */
    private ArrayList<CountryCodeBean> getCountryCodeBeans(String[] strings) {
        //将集合填充好
        ArrayList<CountryCodeBean> newGourpBeans = new ArrayList<>();
        //使用循环逻辑将其余数据填充好
        for (int i = 0; i < enlist.size(); i++) {
            // A fresh bean per index. Because filterData calls getList again, beans are never
            // reused between filter passes.
            CountryCodeBean countryCodeBean = new CountryCodeBean();
            //挨个赋值
            countryCodeBean.setTwCountry(TWcountrylist.get(i));
            countryCodeBean.setCountry(countrylist.get(i));
            countryCodeBean.setEnglishCountry(enlist.get(i));
            countryCodeBean.setCountryCode(codelist.get(i));
            countryCodeBean.setCountryNumber(numberlist.get(i));
            countryCodeBean.setKoreanCountry(strings[i]);
            newGourpBeans.add(countryCodeBean);
        }
        return newGourpBeans;
    }

    /**
     * Returns the char code of the row's sort letter, not a section number. Example: a row tagged
     * "B" gives 66. It requires filledData to have set a non-empty sort letter on every bean.
     */
    public int getSectionForPosition(int position) {
        return sourceDateList.get(position).getSortLetters().charAt(0);
    }

    /**
     * Linear scan that returns the first index whose sort letter's first character equals the
     * given char code, or -1 if none matches. Example: 'C' (67) returns the index of the first "C"
     * row. The cost grows with list size on every bind and side-bar touch.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < sourceDateList.size(); i++) {
            String sortStr = sourceDateList.get(i).getSortLetters();
            char firstChar = sortStr.charAt(0);
            if (i < sourceDateList.size() && firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 根据输入框中的值来过滤数据并更新列表
     */
    private void filterData(String filterStr) {

        // Every keystroke starts from a freshly built, tagged and sorted full list, so narrowing
        // and widening the filter both work without keeping a separate master copy.
        List<CountryCodeBean> filterDateList = filledData(getList());

        // An empty filter skips matching and keeps all entries.
        if (!TextUtils.isEmpty(filterStr)) {
            // 从完整列表中筛选
            List<CountryCodeBean> allList = filterDateList;
            filterDateList = new ArrayList<>();
            for (CountryCodeBean sortModel : allList) {
                // Only getCountry, taken from countrylist, is matched. A row is kept if that name
                // contains the typed text or if characterParser's converted form of the name
                // starts with it. The English, Taiwan and Korean names are not searched.
                String name = sortModel.getCountry();
                if (name.indexOf(filterStr.toString()) != -1
                        || characterParser.getSelling(name).startsWith(filterStr.toString())) {
                    filterDateList.add(sortModel);
                }
            }
        }

        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        // sourceDateList is cleared and refilled instead of reassigned. This keeps the list object
        // given to the adapter in initlistener, and later position lookups for clicks and sections
        // read the filtered contents.
        sourceDateList.clear();
        sourceDateList.addAll(filterDateList);
        // Rebinds all rows, so catalog headers are recomputed against the new contents.
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Adds nothing beyond the superclass; the activity releases no resources of its own here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
