/*
 * Installs input filters on an EditText that drop or trim typed and pasted text by character
 * class: spaces, listed punctuation, digits, ASCII letters and CJK characters. Each public method
 * builds one anonymous InputFilter that captures its flags. Each method replaces the field's whole
 * filter array, so earlier filters such as length limits are lost. Both multi-class methods share
 * isChinese for the CJK test.
 */
package io.vellenor.common.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditTextUtil {
    /**
     * 设置不可以输入空格
     */
    public static void setEditTextInhibitInputSpace(EditText editText){
        final InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                // Only an insertion that is exactly one space is rejected; a pasted string
                // containing spaces passes.
                if (source.equals(" ")) {
                    return "";
                }
                return null;
            }
        };

        editText.setFilters(new InputFilter[] { filter });
    }

    /**
     *设置禁止输入空格，特殊字符、中文、数字、字母
     * @param editText
     */
    public static void setEditTextInhibitInput(EditText editText, boolean space, boolean speChars, boolean chinese, boolean digit, boolean letter){
        // With no flag set nothing is installed and the existing filters stay.
        if (editText == null || (!space & !speChars & !chinese & !digit & !letter)) {
            return;
        }

        InputFilter speChars_ = new InputFilter() {
            private static final String letterChat = "[A-Za-z]";
            private static final String speChat = "[`~!@#$%^&*()_\\-+=|{}':;,\\[\\].<>/?！￥…（）—【】‘；：”“。，、？]";
            private static final String digitChat = "0123456789";
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                // Each check below rejects the whole inserted text with an empty result, so one
                // matching character blocks a multi-character paste.
                if (space && source.equals(" ")) {
                    return "";
                }
                Pattern pattern = Pattern.compile(speChat);
                Matcher matcher = pattern.matcher(source.toString());
                if (speChars && matcher.find()) {
                    return "";
                }
                // With chinese set, text is rejected if any character in start..end passes
                // isChinese, so CJK text is blocked.
                if (chinese) {
                    for (int i = start; i < end; i++) {
                        if (isChinese(source.charAt(i))) {
                            return "";
                        }
                    }
                }
                // Matches when any character of the source is a digit, e.g. "5", "345" or "a35".
                if (digit && Pattern.compile("[0-9]").matcher(source.toString()).find()) {
                    return "";
                }

                Matcher matcherLetter = Pattern.compile(letterChat).matcher(source.toString());
                if (letter && matcherLetter.find()) {
                    return "";
                }

                return null; // keep original
            }
        };

        editText.setFilters(new InputFilter[]{speChars_});
    }

    public static void setInhibitInput(EditText editText, boolean space, boolean speChars, boolean chinese, boolean digit, boolean letter, final int maxLength){
        if (editText == null || (!space & !speChars & !chinese & !digit & !letter)) {
            return;
        }

        InputFilter speChars_ = new InputFilter() {
            private static final String letterChat = "[A-Za-z]";
            private static final String speChat = "[`~!@#$%^&*()_\\-+=|{}':;,\\[\\].<>/?！￥…（）—【】‘；：”“。，、？]";
            private static final String digitChat = "0123456789";
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Unlike the method above, this filter keeps only the characters that match an
                // enabled class and deletes the rest, walking backwards so deletions don't shift
                // unvisited indices.
                StringBuilder dest_ = new StringBuilder(source);
                for (int i = dest_.length() - 1; i >= 0; i--) {
                    if (!filter(dest_.charAt(i), space, speChars, chinese, digit, letter)) {
                        dest_.deleteCharAt(i);
                    }
                }

                // Room left is maxLength minus the current length, floored at 0, plus the span
                // being replaced; e.g. maxLength 10, 8 chars present, replacing 2 gives 4.
                int length = maxLength - (dest == null ? 0 : dest.length());
                length = Math.max(0, length);
                length += dend - dstart;
                if (dest_.length() > length) {
                    dest_.setLength(length);
                }
                // The trimmed copy is always returned, even when unchanged.
                return dest_;
            }

            private boolean filter(char source, boolean space, boolean speChars, boolean chinese, boolean digit, boolean letter) {
                if (space && source == ' ') {
                    return true;
                }
                if (speChars && speChat.contains(String.valueOf(source))) {
                    return true;
                }
                // Looks the character itself up in the digit run, e.g. '7' is found.
                if (digit && digitChat.indexOf(source) >= 0) {
                    return true;
                }
                if (letter && String.valueOf(source).matches(letterChat)) {
                    return true;
                }
                if (chinese && isChinese(source)) {
                    return true;
                }
                return false;
            }
        };

        editText.setFilters(new InputFilter[]{speChars_});
    }

    /**
     * 判断是否中文
     */
    private static boolean isChinese(char c) {
        // Beyond ideographs, general punctuation, CJK punctuation and full/halfwidth forms also
        // count, so full-width commas pass as Chinese.
        Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
        if (ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                | ub == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                | ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                | ub == Character.UnicodeBlock.GENERAL_PUNCTUATION
                | ub == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                | ub == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS) {
            return true;
        }
        return false;
    }
}
