/*
 * A text view that cuts long text to a set number of lines, ending with an ellipsis and a tappable
 * "more" marker, and shows the full text with a "pack up" marker when expanded. External setText
 * calls record the full text and clear isDrawn. The next onDraw then builds a folded or expanded
 * span and sets it through setUpdateText, which raises isInner so the override keeps the stored
 * full text. Tapping a marker flips isFold and invalidates the view, so onDraw rebuilds the text.
 * Fitting is tested by laying text out in a StaticLayout at the view's current width.
 */
package com.brasabex.androidv4.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.brasabex.androidv4.R;

import skin.support.widget.SkinCompatBackgroundHelper;
import skin.support.widget.SkinCompatSupportable;
import skin.support.widget.SkinCompatTextHelper;

public class ScrollExpandTextView extends AppCompatTextView implements SkinCompatSupportable {


    /**
     * One bold span instance, reused on every rebuild to bold the range given to setBoldText.
     */
    private final StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);//使之加粗，默认按照原样式进行加粗
    private boolean isForbidFold = false;//是否禁止展开
    /**
     * True means the expanded state, built by createUnFoldSpan.
     */
    private boolean isFold = false;//是否是展开
    /**
     * Cleared whenever the text or fold state changes, and set after each draw, so the span is
     * rebuilt at most once per change instead of on every frame.
     */
    private boolean isDrawn = false;//是否进行onDraw之间的setText
    /**
     * Raised only for the view's own setText call during a rebuild, and lowered again at the end
     * of onDraw.
     */
    private boolean isInner = false;//setText是否是在此责内部

    private int mFoldLine = 2;//折叠行数

    /**
     * 省略文本
     */
    private String ELLIPSIZE = "...";//省略符
    /**
     * 收起文本
     */
    private String FOLD_TEXT = "收起";//折叠符
    /**
     * 展开文本
     */
    private String UNFOLD_TEXT = "更多";//展开符

    private int mFoldColor = Color.parseColor("#D5D5D5");//展开符颜色
    private String mFullText;//全文文本

    /**
     * Kept in step with setLineSpacing so the measuring layouts wrap lines the same way the view
     * does.
     */
    private float mSpacingMult = 1.0f;
    private float mSpacingAdd = 0.0f;

    /**
     * 展开状态下“收起”是否可点击，默认false
     */
    private boolean is_un=false;

    private final SkinCompatBackgroundHelper mBackgroundTintHelper;
    private final SkinCompatTextHelper mTextHelper;

    /**
     * Character range to bold; it is applied at the next rebuild, and only when it ends before the
     * marker's start.
     */
    private int boldStartIndex=0;
    private int boldLength=0;

    public void setBoldText(int boldStartIndex, int boldLength) {
        this.boldStartIndex =boldStartIndex;
        this.boldLength=boldLength;
    }

    /**
     * The listener gets the state before the toggle. Clearing isDrawn and invalidating makes
     * onDraw rebuild the text for the new state.
     */
    private ClickableSpan clickSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            if (mFolderSpanClickListener != null) {
                mFolderSpanClickListener.onClick(isFold);
            }
            isForbidFold = false;
            isFold = !isFold;
            isDrawn = false;
            invalidate();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // A fold colour of zero falls back to the paint's link colour.
            if (mFoldColor != 0) {
                ds.setColor(mFoldColor);
            } else {
                ds.setColor(ds.linkColor);
            }
        }
    };


    public ScrollExpandTextView(Context context) {
        this(context, null);
    }

    public ScrollExpandTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScrollExpandTextView, defStyleAttr, 0);


        // Missing texts fall back to string resources.
        UNFOLD_TEXT = a.hasValue(R.styleable.ScrollExpandTextView_unfoldText) ? a.getString(R.styleable.ScrollExpandTextView_unfoldText) : context.getString(R.string.moretext);
        FOLD_TEXT = a.hasValue(R.styleable.ScrollExpandTextView_foldText) ? a.getString(R.styleable.ScrollExpandTextView_foldText) : context.getString(R.string.pack_up);
        mFoldColor = a.getColor(R.styleable.ScrollExpandTextView_unfoldTextColor, mFoldColor);
        mFoldLine = a.getInt(R.styleable.ScrollExpandTextView_foldLine, mFoldLine);
        is_un = a.getBoolean(R.styleable.ScrollExpandTextView_foldTextClickable, false);
        a.recycle();

        // Both helpers read the skinnable attributes here and reapply them in applySkin.
        mBackgroundTintHelper = new SkinCompatBackgroundHelper(this);
        mBackgroundTintHelper.loadFromAttributes(attrs, defStyleAttr);

        mTextHelper = SkinCompatTextHelper.create(this);
        mTextHelper.loadFromAttributes(attrs, defStyleAttr);
    }

    /**
     * 禁止展开
     *
     * @param isForbidFold true 代表只显示省略符，默认false
     */
    public void setForbidFold(boolean isForbidFold) {
        // Like the setters below, this changes nothing on screen until onDraw next rebuilds the
        // text, after a setText call or a marker tap.
        this.isForbidFold = isForbidFold;
    }

    /**
     * 设置折叠行数
     *
     * @param FoldLine 最大显示行数
     */
    public void setFoldLine(int FoldLine) {
        mFoldLine = FoldLine;
    }

    /**
     * 设置省略符
     *
     * @param ellipsize 省略符
     */
    public void setEllipsize(String ellipsize) {
        ELLIPSIZE = ellipsize;
    }

    /**
     * 设置折叠符
     *
     * @param foldText 折叠符
     */
    public void setFoldText(String foldText) {
        FOLD_TEXT = foldText;
    }

    /**
     * 设置展开符
     *
     * @param unfoldText 展开符
     */
    public void setUnfoldText(String unfoldText) {
        UNFOLD_TEXT = unfoldText;
    }

    /**
     * 设置展开符颜色
     *
     * @param foldColor 展开符颜色
     */
    public void setFoldColor(int foldColor) {
        mFoldColor = foldColor;
    }

    private IFolderSpanClickListener mFolderSpanClickListener;

    /**
     * 当点击“更多”、“收起”的时候，添加对应的点击事件
     */
    public void setFolderSpanClickListener(IFolderSpanClickListener mFolderSpanClickListener) {
        this.mFolderSpanClickListener = mFolderSpanClickListener;
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Outside calls always replace the stored full text and force a rebuild. The internal call
        // from setUpdateText keeps it, unless nothing was stored yet, so the shortened span never
        // becomes the new full text.
        if (TextUtils.isEmpty(mFullText) || !isInner) {//在onDraw和内部setText中不改变此全文字段，以防止其错误
            isDrawn = false;
            mFullText = String.valueOf(text);
        }
        super.setText(text, type);
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        mSpacingAdd = add;
        mSpacingMult = mult;
        super.setLineSpacing(add, mult);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // Rebuilding inside onDraw sets new text, which asks for another draw; isDrawn stops that
        // second draw from rebuilding again.
        if (!isDrawn) {
            resetText();
        }
        super.onDraw(canvas);
        isDrawn = true;
        isInner = false;
    }


    /**
     * 重置文本
     */
    private void resetText() {
        String text = mFullText;
        CharSequence newText;
        // A forbidden fold always shows the folded form, whatever isFold says.
        if (isForbidFold) {
            newText = createFoldSpan(text);
        } else if (isFold) {
            newText = createUnFoldSpan(text);
        } else {
            newText = createFoldSpan(text);
        }
        setUpdateText(newText);
        // Without a link movement method the clickable marker span would not receive taps.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 内部关键setText使用
     */
    private void setUpdateText(CharSequence text) {
        // The flag must be raised before setText, because the override checks it to decide whether
        // to keep mFullText.
        isInner = true;
        setText(text);
    }

    public void setIs_un(boolean is_un) {
        this.is_un = is_un;
    }

    /**
     * * 创建展开状态的Span
     * * @param text 全文本
     * * @return 返回展开状态的Span
     */
    private SpannableString createUnFoldSpan(String text) {
        String showText = text + FOLD_TEXT;
        Layout layout = makeTextLayout(showText);
        int tempLines = layout.getLineCount();
        // If the text plus "pack up" fits within the fold line count, no marker is shown at all.
        if (tempLines <= mFoldLine) {
            return new SpannableString(text);//原文本
        }
        int start = showText.length() - FOLD_TEXT.length();
        int end = showText.length();
        SpannableString spannableString = new SpannableString(showText);
        // The "pack up" marker is only tappable when is_un is set; otherwise the expanded state
        // cannot be folded back by tapping.
        if (is_un)
            spannableString.setSpan(clickSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (boldLength > 0) {
            if (boldStartIndex + boldLength < start) {
                spannableString.setSpan(styleSpan, boldStartIndex, boldStartIndex + boldLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return spannableString;
    }

    /**
     * Returns true when the full text plus the unfold marker already fits within the fold line
     * count, meaning no folding is needed; it does not report the current state (see getFold).
     */
    public boolean isFold() {
        Layout layout = makeTextLayout(mFullText + UNFOLD_TEXT);
        int tempLines = layout.getLineCount();
        return tempLines <= mFoldLine;
    }

    public boolean getFold() {
        return isFold;
    }

    /**
     * * 创建折叠状态的Span
     * * @param text 全文本
     * * @return 返回折叠状态的Span
     */
    private SpannableString createFoldSpan(String text) {
        Layout layout = makeTextLayout(text + UNFOLD_TEXT);
        int tempLines = layout.getLineCount();

        if (tempLines <= mFoldLine) {
            return new SpannableString(text);//直接返回原文本
        }
        // The shortened text ends in ELLIPSIZE followed by UNFOLD_TEXT, so the marker occupies
        // exactly the last UNFOLD_TEXT.length() characters.
        String showText = tailorText(text);
        int start = showText.length() - UNFOLD_TEXT.length();
        int end = showText.length();
        SpannableString spannableString = new SpannableString(showText);
        spannableString.setSpan(clickSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (boldLength > 0) {
            if (boldStartIndex + boldLength < start) {
                spannableString.setSpan(styleSpan, boldStartIndex, boldStartIndex + boldLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return spannableString;
    }

    /**
     * * 构建符合TextView长度的文本
     * * @param text 全文本
     * * @return 符合TextView长度的文本
     */
    private String tailorText(String text) {
        String tempText = text + ELLIPSIZE + UNFOLD_TEXT;
        Layout layout = makeTextLayout(tempText);
        int lineCount = layout.getLineCount();
        int lineStart;
        // getLineEnd(mFoldLine) is the end offset of the first line past the allowed ones. With
        // two allowed lines and a 60-character third line end, the text is cut to 59 characters
        // and measured again. After that the clamp usually applies, so each further pass drops one
        // more character until everything fits.
        if (lineCount > mFoldLine) {
            lineStart = layout.getLineEnd(mFoldLine);
        } else {
            return tempText;
        }
        // The offset counts the appended ellipsis and marker, so it can pass the end of the bare
        // text and must be clamped.
        if (text.length() < lineStart) {//getLineEnd可能比text.length()大
            lineStart = text.length();
        }
        tempText = text.substring(0, lineStart - 1);
        return tailorText(tempText);
    }

    /**
     * * 将字符串包装成Layout
     * * @param text 传入的字符串
     * * @return Layout
     */
    private Layout makeTextLayout(String text) {
        // Measures against the view's content width, so results are only meaningful once the view
        // has been laid out, as it has been by onDraw.
        return new StaticLayout(text, getPaint(), getWidth() - getPaddingLeft() - getPaddingRight(),
                Layout.Alignment.ALIGN_NORMAL, mSpacingMult, mSpacingAdd, false);
    }

    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
        // The helper can be null here because the superclass constructor may call this before the
        // final fields are assigned.
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.onSetBackgroundResource(resid);
        }
    }

    @Override
    public void setTextAppearance(int resId) {
        this.setTextAppearance(getContext(), resId);
    }

    @Override
    public void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        if (mTextHelper != null) {
            mTextHelper.onSetTextAppearance(context, resId);
        }
    }

    @Override
    public void applySkin() {
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.applySkin();
        }
        if (mTextHelper != null) {
            mTextHelper.applySkin();
        }
    }

    /**
     * Callers receive the state from before the tap: true when the text was expanded.
     */
    public interface IFolderSpanClickListener {
        /**
         * 当点击“更多”、“收起”的时候，添加对应的点击事件
         *
         * @param isFold true是展开状态，false是折叠状态
         */
        void onClick(boolean isFold);
    }

}
