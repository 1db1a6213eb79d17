/*
 * Hosts the four-tab main screen, which switches between five fragments found by id by showing one
 * and hiding the rest in a single transaction. Tab clicks arrive through the ButterKnife-bound
 * handlers. An incoming intent can also pick a fragment by id and check the matching tab, and for
 * the card page it triggers an auto refresh. The card tab picks one of two fragments from the
 * LOGINED preference. Back press pops nothing and asks BaseApplication to exit.
 */
package com.alnezo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnezo.R;
import com.alnezo.common.BaseApplication;
import com.alnezo.util.PreferencesUtil;
import com.alnezo.view.Fragment.CardFragment;

/*
 * 主Activity
 */
public class MainActivity extends FragmentActivity {
    @Bind(R.id.rb_main_home)
    RadioButton rbMainHome;
    @Bind(R.id.rb_main_club)
    RadioButton rbMainClub;
    @Bind(R.id.rb_main_card)
    RadioButton rbMainCard;
    @Bind(R.id.rb_main_setting)
    RadioButton rbMainSetting;

    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding and before setFragmentVisible, since both look up
        // views or fragments in it.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        fragmentManager = getSupportFragmentManager();
        setFragmentVisible(R.id.fg_main_home);

        // Registers this activity with the application, whose exit() is what onBackPressed calls.
        BaseApplication.getInstance().addActivity(this);
    }

    @Override
    public void onBackPressed() {
        BaseApplication.getInstance().exit();
    }

    /**
     * 根据 Intent 中 "TAG" Bundle 的 id 切换显示的 Fragment，
     * 切到卡片页时延迟触发自动刷新。
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getBundleExtra("TAG");
        if (bundle != null) {
            final int id = bundle.getInt("id");
            setFragmentVisible(id);
            setRadioButtonChecked(id);
            if (R.id.fg_main_card == id) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Runs on the main thread 500 ms later, after the show transaction, which
                        // commit only schedules, has had time to run. The fragment found under
                        // this id is cast to CardFragment.
                        Fragment fragment = fragmentManager.findFragmentById(id);
                        ((CardFragment) fragment).ptrAutoRefresh();
                    }
                }, 500);
            }
        }
    }

    @OnClick(R.id.rb_main_home)
    public void showHomeFragment() {
        setFragmentVisible(R.id.fg_main_home);
    }

    @OnClick(R.id.rb_main_club)
    public void showClubFragment() {
        setFragmentVisible(R.id.fg_main_club);
    }

    @OnClick(R.id.rb_main_card)
    public void showCardFragment() {
        // Without a stored LOGINED flag the default false applies, so the placeholder
        // fg_main_empty_card is shown instead of fg_main_card.
        Boolean logined = PreferencesUtil.getBoolean(this, "LOGINED", false);
        if (logined) {
            setFragmentVisible(R.id.fg_main_card);
        } else {
            setFragmentVisible(R.id.fg_main_empty_card);
        }
    }

    @OnClick(R.id.rb_main_setting)
    public void showSettingFragment() {
        setFragmentVisible(R.id.fg_main_setting);
    }

    /**
     * Shows the fragment with the given id and hides the other four in one transaction; an id that
     * is not in the list hides all five. For example, fg_main_club shows the club fragment and
     * hides home, card, empty card and setting.
     */
    private void setFragmentVisible(final int id) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        int[] ids = new int[]{
                R.id.fg_main_home, R.id.fg_main_club, R.id.fg_main_card,
                R.id.fg_main_empty_card,R.id.fg_main_setting};

        for (int i = 0; i < ids.length; i++) {
            Fragment fragment = fragmentManager.findFragmentById(ids[i]);
            if (ids[i] == id) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
        }
        transaction.commit();
    }

    /**
     * Checks the tab for a fragment id; fg_main_empty_card and any other id leave the tabs
     * unchanged.
     */
    private void setRadioButtonChecked(final int id) {
        switch (id) {
            case R.id.fg_main_home:
                rbMainHome.setChecked(true);
                break;
            case R.id.fg_main_club:
                rbMainClub.setChecked(true);
                break;
            case R.id.fg_main_card:
                rbMainCard.setChecked(true);
                break;
            case R.id.fg_main_setting:
                rbMainSetting.setChecked(true);
                break;
            default:
                break;
        }
    }

}
