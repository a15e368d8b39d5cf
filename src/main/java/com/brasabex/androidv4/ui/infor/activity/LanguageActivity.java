/*
 * Lets the user pick an app language, then saves it on the server and switches the app to it.
 * initView reads the current code through reaschLanguage, hides every check mark with retn, and
 * shows the mark that matches the code. Each row handler ignores a tap on the code already held.
 * Otherwise it moves the mark, enables Save through selected, and stores the new code in language.
 * Save sends language to the server. On code 0 it sets C.IN_LANGUAGE_ROOM and calls
 * switchLanguage.
 */
package com.brasabex.androidv4.ui.infor.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.brasabex.androidv4.C;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.UpdateInforApi;
import com.brasabex.androidv4.bean.UpdateInforResult;
import com.brasabex.androidv4.common.base.MyAbsSwipeBackActivity;
import com.brasabex.androidv4.databinding.ActivityLanguageBinding;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.Util;

import io.vellenor.common.util.FastClickUtil;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;
import vellenor.lib.utils.LogUtils;
import vellenor.lib.utils.ToastUtil;

public class LanguageActivity extends MyAbsSwipeBackActivity {

    private ActivityLanguageBinding binding;

    /**
     * Code currently chosen, such as "zh_CN" or "ms". It starts as the value from reaschLanguage
     * and is replaced by row taps.
     */
    private String language;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarTextColor(true);
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        binding.head1.imageViewTitleLeft.setImageResource(R.drawable.icon_arrow);
        binding.head1.imageViewTitleRight.setVisibility(View.INVISIBLE);
        binding.head1.textViewTitle.setText(getResources().getString(R.string.setting_swift_langurage));
        binding.head1.textviewRight.setText(getResources().getString(R.string.infor_save));
        // Save starts non-clickable in theme_press_color; selected() switches it to clickable and
        // theme_color.
        binding.head1.textviewRight.setClickable(false);
        binding.head1.textviewRight.setVisibility(View.VISIBLE);
        binding.head1.textviewRight.setTextColor(getResources().getColor(R.color.theme_press_color));
        language = reaschLanguage();
        LogUtils.d("查询系统语言" + language);
        // Hides every mark first so at most one ends up visible.
        retn();
        // A null or empty code shows the Simplified Chinese mark but leaves language empty.
        // Tapping the Chinese row then still passes its equality check and enables Save.
        if (Util.isNullOrEmpty(language)) {
            binding.ivChinese.setVisibility(View.VISIBLE);
            return;
        }

        // A code outside this list, for example "fr", leaves every mark hidden.
        if (language.equals("zh_CN")) {
            binding.ivChinese.setVisibility(View.VISIBLE);
        } else if (language.equals("zh_TW")) {
            binding.ivChineseTraditional.setVisibility(View.VISIBLE);
        } else if (language.equals("ms")) {
            binding.ivKorean.setVisibility(View.VISIBLE);
        } else if (language.equals("en_US")) {
            binding.ivEng.setVisibility(View.VISIBLE);
        } else if (language.equals("ko")) {
            binding.ivKo.setVisibility(View.VISIBLE);
        } else if (language.equals("ru_RU")) {
            binding.ivRu.setVisibility(View.VISIBLE);
        } else if (language.equals("ja")) {
            binding.ivJa.setVisibility(View.VISIBLE);
        } else if (language.equals("vi_VN")) {
            binding.ivVi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initViewBind() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_language);
        bindClick();
    }

    private void bindClick() {
        binding.rlVi.setOnClickListener(v -> rl_vi());
        binding.rlJa.setOnClickListener(v -> rl_ja());
        binding.rlChinese.setOnClickListener(v -> rl_chinese());
        binding.rlChineseTraditional.setOnClickListener(v -> rl_chinese_traditional());
        binding.rlEng.setOnClickListener(v -> rl_eng());
        binding.rlKo.setOnClickListener(v -> rl_ko());
        binding.rlRu.setOnClickListener(v -> rl_ru());
        // The rlMs row calls rl_korean, which sets the code "ms".
        binding.rlMs.setOnClickListener(v -> rl_korean());
        binding.head1.imageViewTitleLeft.setOnClickListener(v -> back());
        binding.head1.textviewRight.setOnClickListener(v -> swift());
    }


    public void back() {
        finish();
    }

    public void swift() {
        // Returns early when FastClickUtil reports a fast click, so quick repeated taps don't send
        // duplicate save requests.
        if (FastClickUtil.isFastClick(2)) {
            return;
        }
        // The loading dialog is dismissed in both onNext and onError, including the null-result
        // path.
        showLoadingDialog();
        UpdateInforApi api = new UpdateInforApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        // Sends whatever code language holds at tap time.
        api.setLang_code(language);
        HttpManager manager = new HttpManager(new HttpOnNextListener<UpdateInforResult>() {
            @Override
            public void onNext(UpdateInforResult result, String mothed) {
                dialogDismiss();
                if (result == null) {
                    return;
                }
                if (result.getCode() != 0) {
                    ToastUtil.show(result.getMsg());
                    return;
                }
                // Set only after the server accepts the change, and before switchLanguage runs.
                C.IN_LANGUAGE_ROOM = true;
                switchLanguage(language);
            }

            @Override
            public void onError(ApiException e) {
                dialogDismiss();
            }
        }, this);
        manager.doHttpDeal(api);
    }

    public void rl_chinese() {
        // Re-tapping the selected row returns before selected(), so it never enables Save on its
        // own.
        if ("zh_CN".equals(language)) {
            return;
        }
        // Every row handler uses this order: clear all marks, enable Save, show its own mark, then
        // store its code.
        retn();
        selected();
        binding.ivChinese.setVisibility(View.VISIBLE);
        language = "zh_CN";
    }

    public void rl_chinese_traditional() {
        if ("zh_TW".equals(language)) {
            return;
        }

        retn();
        selected();
        binding.ivChineseTraditional.setVisibility(View.VISIBLE);
        language = "zh_TW";
    }

    public void rl_eng() {
        if ("en_US".equals(language)) {
            return;
        }

        retn();
        selected();
        binding.ivEng.setVisibility(View.VISIBLE);
        language = "en_US";
    }

    public void rl_korean() {
        if ("ms".equals(language)) {
            return;
        }
        retn();
        selected();
        binding.ivKorean.setVisibility(View.VISIBLE);
        language = "ms";
    }

    public void rl_ko() {
        if ("ko".equals(language)) {
            return;
        }
        retn();
        selected();
        binding.ivKo.setVisibility(View.VISIBLE);
        language = "ko";
    }

    public void rl_ru() {
        if ("ru_RU".equals(language)) {
            return;
        }
        retn();
        selected();
        binding.ivRu.setVisibility(View.VISIBLE);
        language = "ru_RU";
    }

    public void rl_ja() {
        if ("ja".equals(language)) {
            return;
        }
        retn();
        selected();
        binding.ivJa.setVisibility(View.VISIBLE);
        language = "ja";
    }

    public void rl_vi() {
        if ("vi_VN".equals(language)) {
            return;
        }
        retn();
        selected();
        binding.ivVi.setVisibility(View.VISIBLE);
        language = "vi_VN";
    }

    /**
     * Hides all eight marks. A new language row needs its mark added here, or two marks could show
     * at once.
     */
    private void retn() {
        binding.ivChinese.setVisibility(View.GONE);
        binding.ivChineseTraditional.setVisibility(View.GONE);
        binding.ivEng.setVisibility(View.GONE);
        binding.ivKorean.setVisibility(View.GONE);
        binding.ivKo.setVisibility(View.GONE);
        binding.ivRu.setVisibility(View.GONE);
        binding.ivJa.setVisibility(View.GONE);
        binding.ivVi.setVisibility(View.GONE);
    }

    /**
     * Nothing in this class turns Save off again, so it stays enabled once any other row has been
     * tapped.
     */
    private void selected() {
        binding.head1.textviewRight.setTextColor(getResources().getColor(R.color.theme_color));
        binding.head1.textviewRight.setClickable(true);
    }
}
