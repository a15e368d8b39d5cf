/*
 * A search bar inflated from a layout that holds an edit field, a clear icon and a search button.
 * It sends typing and search requests to one optional SearchViewListener. Each text change goes to
 * onTextChanged and shows or hides the clear icon. A search starts from the button, with
 * surrounding spaces trimmed, or from the keyboard's search action, untrimmed and only while
 * searchFlag is true. Both paths go through startSearch, which calls onSearch and then hides the
 * soft keyboard, even when no listener is set.
 */
package com.brasabex.androidv4.widget.view.livelist;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.util.Util;

public class WKSearchView extends LinearLayout implements View.OnClickListener {
    public interface SearchViewListener {
        void onSearch(String content);
        void onTextChanged(CharSequence s);
    }

    private EditText et_search;
    private ImageView iv_delete;
    private TextView tv_search;
    private SearchViewListener mListener;
    private boolean searchFlag = true;

    /**
     * The layout must be inflated into this view before initViews, because the child views are
     * looked up by id inside it.
     */
    public WKSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.item_wk_search_view, this);
        initViews();
    }

    public void setSearchViewListener(SearchViewListener mlistener) {
        this.mListener = mlistener;
    }


    private Context mContext;
    private void initViews() {

        et_search = findViewById(R.id.et_search);
        iv_delete = findViewById(R.id.iv_delete);
        tv_search = findViewById(R.id.tv_search);

        iv_delete.setOnClickListener(this);
        tv_search.setOnClickListener(this);

        et_search.addTextChangedListener(new EditChangedListener());
        // The handler returns true for every editor action, so the action is consumed even when no
        // search runs, for example when searchFlag is false or the action is not search.
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            if (searchFlag) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = et_search.getText().toString();
                    startSearch(keyword);
                }
            }
            return true;
        });
    }

    /**
     * This only gates the keyboard action; the search button still searches when the flag is
     * false.
     */
    public void setSearchFlag(boolean searchFlag) {
        this.searchFlag = searchFlag;
    }

    public void setButtonText(String text) {
        this.tv_search.setText(text);
    }

    /**
     * Setting the text fires the text watcher, so the listener's onTextChanged runs and the clear
     * icon updates.
     */
    public void setSearchText(String text) {
        this.et_search.setText(text);
    }

    public void setSearchHint(String text) {
        this.et_search.setHint(text);
    }

    private void startSearch(String keyword) {
        if (mListener != null) {
            mListener.onSearch(keyword);
        }
        Util.hideSoftInput(mContext, et_search);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Clearing goes through the watcher, which reports the empty text and hides the clear
        // icon.
        if (id == R.id.iv_delete) et_search.setText("");
        else if (id == R.id.tv_search) {
            startSearch(et_search.getText().toString().trim());
        }
    }

    private class EditChangedListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            if (mListener != null) {
                mListener.onTextChanged(charSequence);
            }
            if (!"".equals(charSequence.toString())) {
                iv_delete.setVisibility(VISIBLE);
            } else {
                // INVISIBLE keeps the icon's space in the layout, so the field does not shift when
                // it hides.
                iv_delete.setVisibility(INVISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }
}
