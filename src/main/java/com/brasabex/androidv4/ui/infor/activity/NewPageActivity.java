/*
 * Hosts four fragments in one container and switches between them with a row of bottom tabs. The
 * static start method launches the screen with a "Position" extra that picks the first tab.
 * setTabSelection greys every tab, hides each fragment created so far, then highlights the chosen
 * tab. It adds that tab's fragment on its first visit and shows it again on later ones. Fragments
 * are created lazily and never removed, so each keeps its state across switches. Activity results
 * are forwarded only to the emo fragment.
 */
package com.brasabex.androidv4.ui.infor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.common.base.MyAbsBasePActivity;
import com.brasabex.androidv4.databinding.ContentNewPageBinding;
import com.brasabex.androidv4.ui.infor.fragment.AwardPoolFragment;
import com.brasabex.androidv4.ui.infor.fragment.EmoFragment;
import com.brasabex.androidv4.ui.infor.fragment.ScaFragment;
import com.brasabex.androidv4.ui.infor.fragment.ScagoldFragment;
import com.brasabex.androidv4.util.WkRouterUtils;

import java.util.ArrayList;

import vellenor.lib.baseUI.baseFragment.StatusBarUtils;

public class NewPageActivity extends MyAbsBasePActivity {
    private ContentNewPageBinding binding;
    /**
     * The initial tab index read from the intent; later tab changes do not update it.
     */
    private int position;
    private FragmentManager fragmentManager;
    private ArrayList<Fragment> fragmentList;
    /**
     * Each fragment field stays null until its tab is first selected or the fragment manager
     * restores its fragment; hideFragments and
     * onActivityResult rely on that null check.
     */
    private EmoFragment emoFragment;
    private AwardPoolFragment awardPoolFragment;
    private ScagoldFragment scagoldFragment;
    private ScaFragment scaFragment;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers pass a non-Activity context such as the application
     * context.
     */
    public static void start(Context context, int position ) {
        Intent intent = new Intent(context, NewPageActivity.class);
        intent.putExtra("Position", position);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isTransport();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        StatusBarUtils.setImage(this);
        // With no extra the screen opens on tab 0, the emo tab.
        position = getIntent().getIntExtra("Position", 0);
        fragmentManager = getSupportFragmentManager();
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof EmoFragment) {
                emoFragment = (EmoFragment) fragment;
            } else if (fragment instanceof ScaFragment) {
                scaFragment = (ScaFragment) fragment;
            } else if (fragment instanceof ScagoldFragment) {
                scagoldFragment = (ScagoldFragment) fragment;
            } else if (fragment instanceof AwardPoolFragment) {
                awardPoolFragment = (AwardPoolFragment) fragment;
            }
        }
        setTabSelection(position);
    }


    private void setTabSelection(int index) {
        // Greys every tab first so that only the one chosen below ends up highlighted.
        resetBtn();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hides all existing fragments in the same transaction, so exactly one is visible after
        // commit.
        hideFragments(transaction);
        // An index outside 0 to 3 matches no case: all tabs stay grey, every fragment is hidden
        // and an empty change is committed.
        switch (index) {
            case 0:
                binding.tabItemEmo.setImageResource(R.drawable.icon_navigation_emo);
                binding.tvEmo.setTextColor(getResources().getColor(R.color.title_text));
                // First visit creates and adds the fragment; later visits only show the hidden
                // instance, keeping its state.
                if (emoFragment == null) {
                    emoFragment = EmoFragment.newInstance();
                    transaction.add(R.id.content_framelayout, emoFragment);
                } else {
                    transaction.show(emoFragment);
                }
                break;
            case 1:
                binding.tabItemSca.setImageResource(R.drawable.icon_navigation_sca);
                binding.tvSca.setTextColor(getResources().getColor(R.color.title_text));
                if (scaFragment == null) {
                    scaFragment = ScaFragment.newInstance();
                    transaction.add(R.id.content_framelayout, scaFragment);
                } else {
                    transaction.show(scaFragment);
                }
                break;
            case 2:
                binding.tabItemScagold.setImageResource(R.drawable.icon_navigation_scagold);
                binding.tvScagold.setTextColor(getResources().getColor(R.color.title_text));
                if (scagoldFragment == null) {
                    scagoldFragment = ScagoldFragment.newInstance();
                    transaction.add(R.id.content_framelayout, scagoldFragment);
                } else {
                    transaction.show(scagoldFragment);
                }
                break;
            case 3:
                // The pool tab has only a text label, so only its colour changes.
                binding.tvPool.setTextColor(getResources().getColor(R.color.title_text));
                if (awardPoolFragment == null) {
                    awardPoolFragment = AwardPoolFragment.newInstance();
                    transaction.add(R.id.content_framelayout, awardPoolFragment);
                } else {
                    transaction.show(awardPoolFragment);
                }
                break;
        }
        // commitAllowingStateLoss lets a switch happen even after the activity state has been
        // saved, at the cost of that switch not being restored.
        transaction.commitAllowingStateLoss();
    }

    private void resetBtn() {
        // Unselected tabs use the grey icons and the hine_text colour.
        binding.tabItemEmo.setImageResource(R.drawable.icon_navigation_emo_gray);
        binding.tabItemSca.setImageResource(R.drawable.icon_navigation_sca_gray);
        binding.tabItemScagold.setImageResource(R.drawable.icon_navigation_scagold_gray);
        binding.tvEmo.setTextColor(getResources().getColor(R.color.hine_text));
        binding.tvPool.setTextColor(getResources().getColor(R.color.hine_text));
        binding.tvSca.setTextColor(getResources().getColor(R.color.hine_text));
        binding.tvScagold.setTextColor(getResources().getColor(R.color.hine_text));
    }


    private void hideFragments(FragmentTransaction transaction) {
        if (emoFragment != null) {
            transaction.hide(emoFragment);
        }
        if (scaFragment != null) {
            transaction.hide(scaFragment);
        }
        if (scagoldFragment != null) {
            transaction.hide(scagoldFragment);
        }
        if (awardPoolFragment != null) {
            transaction.hide(awardPoolFragment);
        }
    }

    /**
     * These public actions map to tab indexes 0 to 3 in order.
     */
    public void tabLivesAction() {
        setTabSelection(0);
    }

    public void tabHomeAction() {
        setTabSelection(1);
    }

    public void tabChatAction() {
        setTabSelection(2);
    }

    public void tabMeAction() {
        setTabSelection(3);
    }

    public void back() {
        finish();
    }

    public void setting() {
        WkRouterUtils.go("PACKGE_SETTING");
    }

    @Override
    protected void initViewBind() {
        binding = DataBindingUtil.setContentView(this, R.layout.content_new_page);
        // Each tab container selects its fixed index: emo 0, sca 1, scagold 2, pool 3.
        binding.ivSetting.setOnClickListener(view -> setting());
        binding.ivBack.setOnClickListener(view -> finish());
        binding.llPool.setOnClickListener(view -> setTabSelection(3));
        binding.llScagold.setOnClickListener(view -> setTabSelection(2));
        binding.llSca.setOnClickListener(view -> setTabSelection(1));
        binding.llEmo.setOnClickListener(view -> setTabSelection(0));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the emo fragment receives forwarded results, and only once it has been created.
        if (emoFragment != null) {
            emoFragment.onActivityResult(requestCode, resultCode, data);
        }
    }


}
