/*
 * Main screen that hosts four tab fragments in one container and switches between them by hiding
 * and showing them rather than replacing them. Fragments are built by reflection from
 * fragmentClassNames when first needed and cached in the parallel mFragments array. Tab changes
 * come from the bottom bar, from an intent position extra, or from the static openers, and all of
 * them go through selectTab. Saved state stores the selected index and each created fragment under
 * its class name, and restoreFragments reads the same keys back. Home data and site countdowns
 * wait for the guide, and leaving takes two back presses within two seconds.
 */
package cn.ixsatro.kaixinzhaohuan.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.data.event.BaseEvent;
import cn.ixsatro.kaixinzhaohuan.data.event.SchemeEvent;
import cn.ixsatro.kaixinzhaohuan.fragment.CallTabFragment;
import cn.ixsatro.kaixinzhaohuan.ui.activity.base.BaseEventActivity;
import cn.ixsatro.kaixinzhaohuan.ui.fragment.MallTabFragment;
import cn.ixsatro.kaixinzhaohuan.ui.fragment.MineFragment;
import cn.ixsatro.kaixinzhaohuan.ui.fragment.TreasureFragment;
import cn.ixsatro.kaixinzhaohuan.ui.widget.NavigationbarBottom;
import cn.ixsatro.kaixinzhaohuan.util.UrlSchemeUtil;

import app.ui.callbacks.MainLoginExpiredListener;
import app.ui.callbacks.MainDataCallback;
import app.ui.callbacks.MainNavigationListener;
import app.common.AppInitHelper;
import app.common.AppPrefs;
import app.common.AppUtils;
import app.common.SiteManager;
import app.common.TabBarController;

import app.core.AppGlobals;

import app.core2.util.AppExit;
import app.util.Logger;
import app.core2.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 程序主界面
 */
public class MainActivity extends BaseEventActivity {

    public Fragment[] mFragments;
    public Fragment currentFragment;
    public String[] fragmentClassNames;
    public NavigationbarBottom bottomNav;

    /**
     * These static bridges let listeners outside this class reach the instance methods;
     * openCallPage and openGoodsPage need an Activity that really is a MainActivity, or the cast
     * throws ClassCastException.
     */
    public static void switchTab(MainActivity a, int position, boolean fromNav) { a.selectTab(position, fromNav); }
    public static void initHomeData(MainActivity a) { a.loadHomeData(); }
    public static void handleLoginExpired(MainActivity a) { a.showLoginExpired(); }
    public static void openCallPage(Activity a) { switchTab((MainActivity) a, 0, false); }
    public static void openGoodsPage(Activity a) { switchTab((MainActivity) a, 1, false); }

    public final void initFragments() {
        // The order here fixes every tab position: 0 is call, 1 is mall, 2 is treasure and 3 is
        // mine, matching the view and drawable arrays in initView and the startAt helpers.
        this.fragmentClassNames = new String[]{
                CallTabFragment.class.getName(),
                MallTabFragment.class.getName(),
                TreasureFragment.class.getName(),
                MineFragment.class.getName()
        };

        // One slot per class name; a slot stays null until createFragment or a restored state
        // fills it.
        this.mFragments = new Fragment[this.fragmentClassNames.length];
    }

    public static void start(Context c) {
        Intent intent = new Intent(c, MainActivity.class);
        c.startActivity(intent);
    }

    /**
     * handleIntent reads the position extra, both when the screen is created and when an existing
     * instance receives the intent through onNewIntent.
     */
    public static void startAtTab(Context c, int position) {
        Intent intent = new Intent(c, MainActivity.class);
        intent.putExtra("position", position);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // 清空本activity以上的activity
        c.startActivity(intent);
    }

    public static void startAtMall(Context c) {
        startAtTab(c, 1);
    }

    public static void startAtCall(Context c) {
        startAtTab(c, 0);
    }

    public static void startAtTreasure(Context c) {
        startAtTab(c, 2);
    }

    @Override
    public void initView() {
        initStatusBar(true);
        this.bottomNav = findViewById(R.id.tab_bottom);
        // The view ids and drawables are parallel and in tab order, so index i in both arrays
        // belongs to fragment i.
        int[] viewIds = {R.id.view_tab1, R.id.view_tab2, R.id.view_tab3, R.id.view_tab4};
        int[] drawables = {R.drawable.tab_bottom_001_selector, R.drawable.tab_bottom_002_selector,
                R.drawable.tab_bottom_003_selector, R.drawable.tab_bottom_004_selector};
        this.bottomNav.setTabs(viewIds, drawables);
        this.bottomNav.setDelegate(new MainNavigationListener(this));
        initFragments();

        this.guideView = findViewById(R.id.view_guide); // 引导页面
        this.guideHelper = new TabBarController();
        // The guide view is handed to TabBarController, which onCreate uses to show the guide when
        // it has not been shown yet.
        this.guideHelper.bind(activity, this.guideView);
    }

    /**
     * 引导页面及其控制器
     */
    public View guideView;
    public TabBarController guideHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        AppGlobals.addListener(this.eventListener);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fragments are restored or created before the intent is handled, so a position extra
        // switches away from a fragment that is already current.
        restoreFragments(bundle);
        handleIntent(getIntent());
        if (AppPrefs.isGuideTabShown()) {
            loadHomeData();
        } else {
            // 先显示引导页面，完成后再加载数据
            this.guideHelper.showFirstTab();
            this.guideHelper.setCallback(new MainDataCallback(this));
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    public void handleIntent(Intent intent) {
        // BaseActivity calls this before initView; onCreate calls it again once the tabs exist.
        if (bottomNav == null) return;
        /**
         * 点击推送通知处理
         */
        String clickLinkUrl = intent.getStringExtra("clickLinkUrl");
        // A non-empty clickLinkUrl is opened whether or not a position extra is also present.
        if (!TextUtils.isEmpty(clickLinkUrl)) {
            AppInitHelper.openLink(activity, clickLinkUrl);
        }
        if (intent.hasExtra("position")) {
            int position = intent.getIntExtra("position", 0);
            // An out-of-range index is ignored; with four tabs, a position of 4 or -1 leaves the
            // current tab unchanged.
            if (position < 0 || position >= fragmentClassNames.length) {
                return;
            }
            selectTab(position, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // initialized is set on each resume and cleared only in onDestroy, so it stays true while
        // the screen is paused.
        AppInitHelper.initialized = true;
    }

    @Override
    public void onDestroy() {
        AppInitHelper.initialized = false;
        AppGlobals.removeListener(this.eventListener);
        super.onDestroy();
    }

    public long lastTapTime = 0;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.exitApp();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed on key-down and routed to exitApp; returning true keeps the
        // default handling from running.
        if (keyCode == KeyEvent.KEYCODE_BACK // 按下的如果是BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            this.exitApp();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public long lastBackPressTime = 0;

    public final void exitApp() {
        // 点击返回按钮执行的方法
        long clickTime = System.currentTimeMillis();
        // Two presses less than 2000 ms apart exit. With lastBackPressTime at 0, a press at 10000
        // only shows the toast and stores 10000. A press at 11500 (a gap of 1500) exits, but one
        // at 12500 (a gap of 2500) would show the toast again.
        if (clickTime - lastBackPressTime > 2000) {
            ToastUtil.show("再按一次退出程序");
            lastBackPressTime = clickTime;
        } else {
            AppExit.exit(this);
        }
    }

    public int selectedPosition = 0; // 保存当前选中项的 position

    public final void restoreFragments(Bundle savedInstanceState) {
        // 检查是否有保存的 Fragment 状态
        if (savedInstanceState != null) {
            // Relies on initFragments having already run, because both fragmentClassNames and
            // mFragments are read here.
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();

            // 从 savedInstanceState 中恢复之前存在的 Fragment 实例
            for (int i = 0, length = this.fragmentClassNames.length; i < length; ++i) {
                this.mFragments[i] = manager.getFragment(savedInstanceState, this.fragmentClassNames[i]);
                // 首先全部隐藏
                if (this.mFragments[i] != null) {
                    // Every restored fragment is hidden first, so only the saved selection becomes
                    // visible after the single commit.
                    transaction.hide(this.mFragments[i]);
                }
            }

            // 恢复之前选中的项
            selectedPosition = savedInstanceState.getInt("LAST_SELECTED_POSITION");
            // The saved index picks the fragment to show; getInt returns 0 when the key is
            // missing.
            this.currentFragment = this.mFragments[selectedPosition]; // 设置当前显示的 Fragment

            // 显示之前正在显示的 Fragment
            if (this.currentFragment != null) {
                transaction.show(this.currentFragment);
            }
            // One commit applies all the hides and the single show. The bottom bar is then synced
            // without calling selectTab, so no site countdown starts on restore.
            transaction.commit(); // 应用所有 Fragment 事务
            // 同步底部导航栏的选中状态
            this.bottomNav.selectTab(selectedPosition);
            this.logSelection(selectedPosition);
        } else {
            // On a fresh start tab 0 is created and shown. The later selectTab(0, false) reuses
            // the cached fragment, adds no second copy, and starts the site countdown.
            selectedPosition = 0;
            this.mFragments[selectedPosition] = this.createFragment(selectedPosition);
            this.showFragment(this.mFragments[selectedPosition]);
            this.bottomNav.selectTab(selectedPosition);
            this.selectTab(0, false);
        }
    }

    public final void logSelection(int position) {
        Logger.log(String.format("posotion:%s isDark%s", position, this.isDark));
    }

    /**
     * fromNav is true when the bottom bar started the change. The bar is re-selected only for
     * changes from other sources, and the tab's site pop-up counts down only once the guide has been shown.
     */
    public final void selectTab(int position, boolean fromNav) {
        selectedPosition = position;
        logSelection(position);
        Fragment fragment = createFragment(selectedPosition);
        showFragment(fragment);
        if (!fromNav) {
            // 底部的tab状态
            bottomNav.selectTab(selectedPosition);
        }
        // activity状态
        if (AppPrefs.isGuideTabShown()) {
            SiteManager.getInstance().startCountdown(this.activity, position);
        }
    }

    public Fragment createFragment(int position) {
        // The lookup assumes 0 <= position < fragmentClassNames.length; handleIntent checks this
        // range for intent extras.
        Fragment fragment = mFragments[position];
        if (fragment == null) {
            try {
                // The class needs an accessible no-argument constructor; if reflection fails, the
                // error is logged, the slot stays null and null is returned.
                Class clazz = Class.forName(fragmentClassNames[position]);
                fragment = (Fragment) clazz.newInstance();
                mFragments[position] = fragment;
            } catch (InstantiationException e) {
                Logger.error(e);
            } catch (IllegalAccessException e) {
                Logger.error(e);
            } catch (ClassNotFoundException e) {
                Logger.error(e);
            }
        }
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // 在这里保存当前选中项的 position
        outState.putInt("LAST_SELECTED_POSITION", selectedPosition);
        super.onSaveInstanceState(outState);

        // 保存所有已实例化的 Fragment 状态
        FragmentManager manager = getSupportFragmentManager();
        for (int i = 0, length = this.fragmentClassNames.length; i < length; ++i) {
            // Fragments not yet created are skipped, so restoreFragments gets null for those keys
            // and createFragment builds them later when needed.
            if (this.mFragments[i] != null) {
                manager.putFragment(outState, this.fragmentClassNames[i], this.mFragments[i]);
            }
        }
    }

    public boolean isDark = false;
    /**
     * AppGlobals.ChangeListener监听
     */
    public AppGlobals.ChangeListener eventListener = new MainLoginExpiredListener(this);


    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    @Override
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        if (event instanceof SchemeEvent) {
            /**
             * 跳转url schema
             */
            SchemeEvent schemeEvent = (SchemeEvent) event;
            // The sticky event is removed before it is handled, so it is not delivered again when
            // a subscriber registers later.
            EventBus.getDefault().removeStickyEvent(event);
            // The scheme is handled against the activity that AppInitHelper reports as topmost,
            // which is not necessarily this one.
            UrlSchemeUtil.handleUrlScheme(AppInitHelper.getTopActivity(activity), schemeEvent.scheme);
        }
    }

    /**
     * 显示Fragment
     *
     * @param fragment Fragment实例
     */
    public synchronized void showFragment(Fragment fragment) {
        // 首先判断当前引用fragment实例和目的fragment实例
        if (this.currentFragment != fragment) {
            // Reached only when the target differs from currentFragment, so selecting the current
            // tab commits nothing.
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            // An already added fragment is simply shown again with the current one hidden. A new
            // fragment is added to fl_content_main, and the current fragment is hidden only when
            // there is one.
            if (fragment.isAdded() || fragment.isVisible() || fragment.isRemoving()) {
                // commitAllowingStateLoss lets the switch go through even after state has been
                // saved, where commit would throw.
                transaction.hide(this.currentFragment).show(fragment).commitAllowingStateLoss();
            } else {
                if (this.currentFragment == null) {
                    transaction.add(R.id.fl_content_main, fragment).commitAllowingStateLoss();
                } else {
                    transaction.hide(this.currentFragment).add(R.id.fl_content_main, fragment).commitAllowingStateLoss();
                }
            }
            this.currentFragment = fragment; // 再次更新fragment实例的引用
        }
    }

    public final void loadHomeData() {
        AppInitHelper.initAll(this.activity);
        AppInitHelper.postClipboardRead(this.activity, handler);
        AppUtils.showSignInDialog(activity);
    }

    /**
     * 显示登录超时
     */
    public final void showLoginExpired() {
        ToastUtil.show("您未登录或登录过期，请重新登录");
        AppUtils.logout(this.activity);
    }
}
