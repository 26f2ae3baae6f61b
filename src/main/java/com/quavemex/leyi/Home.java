/*
 * Hosts three tab fragments, built once in initViews and switched by hiding and showing them in
 * one container. Each tab has a row view whose look is reset on every switch. Other screens come
 * back here through start or openPage; an existing Home is brought forward and the page extra
 * arrives in onNewIntent. openPage selects a tab when the requested class is a tab fragment, and
 * otherwise starts it as an activity. onResume uses up a pending push action once.
 */
package com.quavemex.leyi;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.activity.AssayList;
import com.quavemex.leyi.activity.BillList;
import com.quavemex.leyi.activity.RegisterHistoryList;
import com.quavemex.leyi.bean.MenuEntity;
import com.quavemex.leyi.fragment.HomeFragment;
import com.quavemex.leyi.fragment.HospitalIntroductionFragment;
import com.quavemex.leyi.fragment.UserCenterFragment;
import com.quavemex.leyi.tools.Utils;
import com.quavemex.leyi.view.MenuRowView;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面：首页、医院介绍、我的 三个标签页
 */
public class Home extends BaseActivity implements MenuRowView.OnMenuClieckListener {

    /**
     * 点击推送时写入的 action，Home 显示时打开对应页面
     */
    public static String pushAction;

    /**
     * Kept parallel: index i in menus, menuRows and fragments refers to the same tab, in the order
     * addMenu is called.
     */
    private List<MenuEntity> menus = new ArrayList<MenuEntity>();
    private List<MenuRowView> menuRows = new ArrayList<MenuRowView>();
    private Fragment[] fragments;
    /**
     * -1 means no tab is shown yet, so the first selectTab hides nothing.
     */
    private int currentTab = -1;
    /**
     * 回到 Home 后要打开的页面：标签页的 Fragment 类或一个界面
     */
    private Class page;

    /**
     * 回到 Home（其上的界面关闭）
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, Home.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    /**
     * 回到 Home 并打开 page
     */
    public static void openPage(Activity activity, Class page) {
        Intent intent = new Intent(activity, Home.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // A Class is Serializable, so the class object travels as the extra and readIntent casts
        // it back.
        intent.putExtra("page", page);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void readIntent(Intent intent) {
        page = (Class) intent.getSerializableExtra("page");
    }

    @Override
    public void initViews() {
        fragments = new Fragment[]{new HomeFragment(), new HospitalIntroductionFragment(),
                new UserCenterFragment()};
        addMenu(R.id.menuHome, new MenuEntity(R.drawable.btn_home, "首页", MenuEntity.MenuType.HOME));
        addMenu(R.id.menuHospital, new MenuEntity(R.drawable.btn_hospital, "医院介绍",
                MenuEntity.MenuType.HOSPITAL_INTRODUCTION));
        addMenu(R.id.menuUserCenter, new MenuEntity(R.drawable.btn_me, "我的", MenuEntity.MenuType.USER_CENTER));
        // Tab 0 is shown before openPage, so a requested tab or screen opens over a home that is
        // ready.
        selectTab(0);
        openPage();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // page is overwritten by this intent's extra, or set to null when it has none.
        readIntent(intent);
        openPage();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!Utils.isEmpty(pushAction)) {
            String action = pushAction;
            // Cleared before use so the action fires once; any value other than the three listed
            // is dropped.
            pushAction = null;
            if (action.equals("registered")) {
                startActivity(new Intent(this, RegisterHistoryList.class));
            } else if (action.equals("assay")) {
                startActivity(new Intent(this, AssayList.class));
            } else if (action.equals("account")) {
                startActivity(new Intent(this, BillList.class));
            }
        }
    }

    @Override
    public void onMenuClick(MenuEntity menuEntity) {
        selectTab(menus.indexOf(menuEntity));
    }

    private void addMenu(int id, MenuEntity entity) {
        MenuRowView row = (MenuRowView) findViewById(id);
        row.setOnMenuClieckListener(this);
        menus.add(entity);
        menuRows.add(row);
    }

    private void openPage() {
        if (page == null) {
            return;
        }
        // page is cleared before it is handled, so the same request is acted on once.
        Class target = page;
        page = null;
        for (int i = 0; i < fragments.length; i++) {
            // Only an exact class match counts. For example, UserCenterFragment.class selects tab
            // 2, while AssayList.class falls through to startActivity.
            if (fragments[i].getClass() == target) {
                selectTab(i);
                return;
            }
        }
        startActivity(new Intent(this, target));
    }

    private void selectTab(int index) {
        // Re-selecting the tab already shown does nothing.
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            transaction.hide(fragments[currentTab]);
        }
        // A fragment already added is only shown again, so each tab keeps its state instead of
        // being rebuilt.
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            transaction.add(R.id.homeContent, fragments[index]);
        }
        transaction.commit();
        // Every row is rebound to its plain look first; then only the chosen row is marked
        // selected.
        for (int i = 0; i < menuRows.size(); i++) {
            menuRows.get(i).bind(menus.get(i));
        }
        menuRows.get(index).setSelect(menus.get(index));
        currentTab = index;
    }
}
