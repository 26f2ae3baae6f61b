/*
 * Drives the app's browsing screens through Robolectric. Each test builds an activity, calls
 * settle() after each step, taps views found by their exact shown text, and then checks the Intent
 * started, the result set, or the values saved in LocalStorage. Tests chain screens by feeding one
 * activity's started Intent into Robolectric.buildActivity for the next one. A SelectCity result
 * reaches its caller through receiveResult. Location tests seed the shadow LocationManager's last
 * fix, and one test swaps in a shadow Geocoder. Private helpers find views by text, climb to
 * clickable parents and build pull gestures from raw touch events.
 */
package com.quavemex.leyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quavemex.kszyy.R;
import com.quavemex.leyi.activity.DeptList;
import com.quavemex.leyi.activity.DoctorDetail;
import com.quavemex.leyi.activity.DoctorList;
import com.quavemex.leyi.activity.HospSearchActivity;
import com.quavemex.leyi.activity.HospitalGuide;
import com.quavemex.leyi.activity.HospitalInfo;
import com.quavemex.leyi.activity.HospitalList;
import com.quavemex.leyi.activity.HospitalLog;
import com.quavemex.leyi.activity.HospitalSiteHome;
import com.quavemex.leyi.activity.InfoDrListActivity;
import com.quavemex.leyi.activity.MsHomeActivity;
import com.quavemex.leyi.activity.NewsListActivity;
import com.quavemex.leyi.activity.SearchResult;
import com.quavemex.leyi.activity.SelectCity;
import com.quavemex.leyi.activity.Signin;
import com.quavemex.leyi.activity.WebActivity;
import com.quavemex.leyi.adapter.HospAdapter;
import com.quavemex.leyi.bean.shPlatform.Datum;
import com.quavemex.leyi.fragment.HospitalIntroductionFragment;
import com.quavemex.leyi.tools.Constants;
import com.quavemex.leyi.tools.GsonUtil;
import com.quavemex.leyi.tools.HistoryUtils;
import com.quavemex.leyi.tools.LocalStorage;
import com.quavemex.leyi.tools.UserUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Cities, hospitals, hospital pages, search, news and web pages, against the API replacement.
 */
public class BrowseTest extends AppTest {
    /**
     * Both fields are set again in noCityYet before every test, so each test gets the current
     * application and its storage.
     */
    private Application app;
    private LocalStorage storage;

    @Before
    public void noCityYet() {
        app = RuntimeEnvironment.getApplication();
        storage = LocalStorage.getInstance(app);
        // Each test starts with no chosen city. searchEverythingKeepsHistoryUntilCleared stores 广州
        // itself after this runs.
        storage.remove("myCity");
        // Clearing the history keeps lvHist empty at the start. The row seen after the search box
        // is emptied then can only come from the department tapped in that same test.
        HistoryUtils.clearHistory(app);
    }

    @Test
    public void chooseCityFromHomeOpensItsHospitals() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        settle();
        tap(shown(home, home.getString(R.string.index1)));
        Intent next = started(home, SelectCity.class);
        // The index1 entry must open SelectCity with type 3. The default of 0 makes a missing
        // extra fail.
        assertEquals(3, next.getIntExtra("type", 0));

        SelectCity select = Robolectric.buildActivity(SelectCity.class, next).setup().get();
        settle();
        ListView provinces = select.findViewById(R.id.lvProvince);
        ListView cities = select.findViewById(R.id.lvCity);
        // Before any province is picked, the list begins with 热门 and has six provinces in all, and
        // the city list shows four entries.
        assertEquals("热门", provinces.getAdapter().getItem(0));
        assertEquals(6, provinces.getAdapter().getCount());
        assertEquals(4, cities.getAdapter().getCount());
        // The first city row built by the adapter holds the ivLocaion image.
        assertTrue(cities.getAdapter().getView(0, null, cities).findViewById(R.id.ivLocaion) instanceof ImageView);

        // Picking 浙江 narrows the city list to one row, which is 杭州.
        tapRow(provinces, "浙江");
        assertEquals(1, cities.getAdapter().getCount());
        tapRow(cities, "杭州");
        assertEquals("杭州", storage.getString("myCity"));
        // One tap does four things: it stores the city, sets result code 3002 with the city extra,
        // starts HospitalList for it, and finishes SelectCity.
        assertEquals(3002, shadowOf(select).getResultCode());
        assertEquals("杭州", shadowOf(select).getResultIntent().getStringExtra("city"));
        assertEquals("杭州", started(select, HospitalList.class).getStringExtra("city"));
        assertTrue(select.isFinishing());
    }

    /**
     * CityGeocoder stands in for Geocoder, so reverse geocoding returns 广州市 whatever coordinates
     * are passed.
     */
    @Test
    @Config(shadows = BrowseTest.CityGeocoder.class)
    public void currentPositionShortcutPicksTheLocatedCity() {
        // The permission and the last known fix are both put in place before SelectCity is built.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.146);
        fix.setLongitude(113.281);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        SelectCity select = Robolectric.buildActivity(SelectCity.class,
                new Intent(app, SelectCity.class).putExtra("type", 3)).setup().get();
        settle();
        assertEquals("当前位置", ((TextView) select.findViewById(R.id.mLocationTips)).getText().toString());
        // The geocoder yields 广州市 but the label reads 广州, so the screen drops the trailing 市.
        assertEquals("广州", ((TextView) select.findViewById(R.id.mLocationCity)).getText().toString());
        // A delta of 0 requires the exact latitude of the fix to be copied into
        // Constants.latitude.
        assertEquals(23.146, Constants.latitude, 0);

        tap(select.findViewById(R.id.mLocationLinear));
        assertEquals("广州", storage.getString("myCity"));
        assertEquals("广州", shadowOf(select).getResultIntent().getStringExtra("city"));
        assertEquals("广州", started(select, HospitalList.class).getStringExtra("city"));
        assertTrue(select.isFinishing());
    }

    /** The device's geocoder, which names the city of any point 广州市. */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        /**
         * Ignores latitude, longitude and maxResults and returns a list of exactly one address.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setLocality("广州市");
            return Collections.singletonList(address);
        }
    }

    @Test
    public void hospitalsInACityAreSortedByDistanceFromTheFixOrByLevel() {
        HospitalList list = Robolectric.buildActivity(HospitalList.class,
                new Intent(app, HospitalList.class).putExtra("city", "成都")).setup().get();
        settle();
        ListView lv = list.findViewById(R.id.lvHos);
        // The list for 成都 has no hospital rows.
        assertEquals(0, hospitals(lv).size());

        // change city, where the device's last fix is taken
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.146);
        fix.setLongitude(113.281);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        tap(list.findViewById(R.id.tvSwitchCity));
        Intent pick = started(list, SelectCity.class);
        SelectCity select = Robolectric.buildActivity(SelectCity.class, pick).setup().get();
        settle();
        tapRow((ListView) select.findViewById(R.id.lvCity), "广州");
        assertEquals("广州", storage.getString("myCity"));
        // The result code and Intent from SelectCity are handed back to the list against the
        // original request Intent. This must follow the tap that set them.
        shadowOf(list).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        settle();

        assertEquals("广州", ((TextView) list.findViewById(R.id.tvTitle)).getText().toString());
        // Hospitals come nearest first from the fix at 23.146, 113.281: 0.2km, then 1.9km, then
        // 3.6km.
        assertEquals(Arrays.asList("广州康乐妇儿医院", "广州南湖医院", "广州和平医院"), hospitals(lv));
        assertEquals(Arrays.asList("0.2km", "1.9km", "3.6km"), distances(lv));

        // btnSwitchHos switches to level order, which reverses this list. Its distance labels are
        // no longer visible, so distances() returns nothing.
        tap(list.findViewById(R.id.btnSwitchHos));
        assertEquals(Arrays.asList("广州和平医院", "广州南湖医院", "广州康乐妇儿医院"), hospitals(lv));
        assertEquals(0, distances(lv).size());

        tapRow(lv, "广州南湖医院");
        assertEquals("gz02", storage.getString("hid"));
        // A default of true makes the check fail unless DeptList gets an explicit false.
        assertEquals(false, started(list, DeptList.class).getBooleanExtra("bMicroStation", true));

        // a row that showed a hospital's services, reused for a hospital without service data, shows none
        HospAdapter hosp = (HospAdapter) ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
        // The row is built for position 0, which is 广州和平医院 in the current level order.
        View row = hosp.getView(0, null, lv);
        hosp.setItems(Collections.singletonList(GsonUtil.fromJson("{\"name\":\"广州新院\"}", Datum.class)));
        // Passing the old row as convertView checks that ivReg is hidden again rather than kept
        // from the first hospital.
        assertEquals(View.GONE, hosp.getView(0, row, lv).findViewById(R.id.ivReg).getVisibility());
    }

    @Test
    public void allHospitalsComeTenAtATimeWithMore() {
        HospitalList list = Robolectric.buildActivity(HospitalList.class,
                new Intent(app, HospitalList.class).putExtra("city", "")).setup().get();
        settle();
        ListView lv = list.findViewById(R.id.lvHos);
        // Header and footer rows are left out, so this counts only the first page of hospitals.
        assertEquals(10, lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount());
        // The last adapter position is the footer, whose text is 查看更多.
        View more = ((HeaderViewListAdapter) lv.getAdapter()).getView(lv.getAdapter().getCount() - 1, null, lv);
        assertEquals("查看更多", ((TextView) more).getText().toString());
        tap(more);
        // After the tap, 11 hospitals are listed and the footer is gone, so no further page is
        // offered.
        assertEquals(11, lv.getAdapter().getCount() - lv.getHeaderViewsCount());
        assertEquals(0, lv.getFooterViewsCount());

        tap(list.findViewById(R.id.btnSwitchHos));
        List<String> levels = new ArrayList<String>();
        for (int i = lv.getHeaderViewsCount(); i < lv.getAdapter().getCount() - lv.getFooterViewsCount(); i++) {
            levels.add(((com.quavemex.leyi.bean.shPlatform.Datum) lv.getItemAtPosition(i)).getLevel());
        }
        // In level order the seventh row, index 6, is 三级甲等. Rows 8 to 10, subList(7, 10), follow
        // with lower levels; the eleventh row is not checked.
        assertEquals("三级甲等", levels.get(6));
        assertEquals(Arrays.asList("三级乙等", "二级甲等", "二级甲等"), levels.subList(7, 10));
    }

    @Test
    public void citySearchShowsMatchesAgainAfterOneWithNone() {
        // SelectCity is built without a type extra.
        SelectCity select = Robolectric.buildActivity(SelectCity.class).setup().get();
        settle();
        EditText search = select.findViewById(R.id.etSearchCity);
        ListView cities = select.findViewById(R.id.lvCity);
        search.setText("州");
        settle();
        // 州 matches two cities.
        assertEquals(2, cities.getAdapter().getCount());
        search.setText("州市区");
        settle();
        // 州市区 matches nothing, so the nodata view appears in place of the list.
        assertTrue(select.findViewById(R.id.nodata).isShown());
        search.setText("杭州");
        settle();
        // A matching query brings the city list back after the empty result.
        assertTrue(cities.isShown());
        tapRow(cities, "杭州");
        assertEquals("杭州", storage.getString("myCity"));
        // Without a type extra the pick is only stored, and no activity is started, unlike the
        // type 3 runs above.
        assertNull(shadowOf(select).getNextStartedActivity());
    }

    @Test
    public void searchEverythingKeepsHistoryUntilCleared() {
        storage.putString("myCity", "广州");
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        settle();
        tap(home.findViewById(R.id.ivSearch));
        Intent next = started(home, SearchResult.class);
        // The stored city travels to SearchResult as the city extra.
        assertEquals("广州", next.getStringExtra("city"));
        SearchResult search = Robolectric.buildActivity(SearchResult.class, next).setup().get();
        settle();
        EditText box = search.findViewById(R.id.etSearch);

        box.setText("医院");
        settle();
        assertTrue(search.findViewById(R.id.lvSearch).isShown());
        // The summary row reads exactly 找到3个医院结果 for this query.
        assertNotNull(shown(search, "找到3个医院结果"));

        box.setText("心血管");
        settle();
        View department = shown(search, "心血管内科-广州和平医院");
        // ivReg is looked up in the department text's parent row and must not be shown there.
        assertFalse(((View) department.getParent()).findViewById(R.id.ivReg).isShown());
        tap(department);
        // Tapping the department passes its dmid and saves the id of its hospital as hid.
        assertEquals("m001", started(search, DoctorList.class).getStringExtra("dmid"));
        assertEquals("d7YJg9tdDbH", storage.getString("hid"));

        box.setText("牙科");
        settle();
        // 牙科 has no matches, so noDataSearch is shown.
        assertTrue(search.findViewById(R.id.noDataSearch).isShown());

        // An empty query shows the history again, which holds the department tapped above.
        box.setText("");
        settle();
        assertNotNull(shown(search, "心血管内科-广州和平医院"));
        tap(shown(search, search.getString(R.string.del_search_history)));
        // Clearing asks for confirmation. Only the positive button empties lvHist.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(0, ((ListView) search.findViewById(R.id.lvHist)).getAdapter().getCount());
    }

    @Test
    public void searchHospitalsByNameStoresThePick() {
        HospSearchActivity search = Robolectric.buildActivity(HospSearchActivity.class).setup().get();
        EditText box = search.findViewById(R.id.etSearch);
        ListView lv = search.findViewById(R.id.lvRec);
        box.setText("医院");
        settle();
        // 医院 matches 11 hospitals.
        assertEquals(11, lv.getAdapter().getCount());
        box.setText("中医");
        settle();
        assertEquals(3, lv.getAdapter().getCount());
        // A query of one space leaves the three earlier results in place.
        box.setText(" ");
        settle();
        assertEquals(3, lv.getAdapter().getCount());

        // The row text ends in two spaces. find compares text exactly, so the spaces must stay.
        tapRow(lv, "深圳明德中医院  ");
        box.setText("医院");
        settle();
        // After retyping, the latest alert dialog is confirmed, and only then is hid checked as
        // sz02.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("sz02", storage.getString("hid"));
    }

    @Test
    public void hospitalSiteHomeOpensItsModules() {
        signIn();
        // Sets the pid and hid that DeptList and the hospital site read.
        Constants.savePidAndHid(app, "eQ3CloVAaTj", "d7YJg9tdDbH");
        DeptList depts = Robolectric.buildActivity(DeptList.class,
                new Intent(app, DeptList.class).putExtra("bMicroStation", true)).setup().get();
        settle();
        // btnJmpWx is used on DeptList built with bMicroStation true.
        tap(depts.findViewById(R.id.btnJmpWx));
        Intent open = started(depts, HospitalSiteHome.class);
        System.setProperty("http.proxyPort", "1"); // offline: the hospital's home does not load
        HospitalSiteHome offline = Robolectric.buildActivity(HospitalSiteHome.class, open).setup().get();
        settle();
        // With the site's home not loaded, the five entry starts nothing.
        tap(shown(offline, offline.getString(R.string.five)));
        assertNull(shadowOf(offline).getNextStartedActivity());
        // The port must be restored before the second HospitalSiteHome is built from the same
        // Intent, or it would stay offline too.
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        HospitalSiteHome site = Robolectric.buildActivity(HospitalSiteHome.class, open).setup().get();
        settle();
        assertEquals("广州和平医院", ((TextView) site.findViewById(R.id.tvMainTitle)).getText().toString());

        tap(shown(site, site.getString(R.string.five)));
        Intent intro = started(site, HospitalInfo.class);
        assertEquals("广州和平医院", intro.getStringExtra("title"));
        // desc carries the hospital's introduction text.
        assertTrue(intro.getStringExtra("desc").contains("三级甲等医院"));
        tap(shown(site, site.getString(R.string.six)));
        started(site, DeptList.class);

        tap(shown(site, site.getString(R.string.seven)));
        HospitalGuide guide = Robolectric.buildActivity(HospitalGuide.class, started(site, HospitalGuide.class))
                .setup().get();
        settle();
        assertNotNull(shown(guide, "就医流程"));
        assertNotNull(shown(guide, "就医须知"));
        tap(shown(guide, "取消预约规则"));
        // The guide's cancellation rule opens WebActivity with a URL ending in aid=a09.
        assertTrue(started(guide, WebActivity.class).getStringExtra("url").endsWith("aid=a09"));

        tap(shown(site, site.getString(R.string.nine)));
        HospitalLog log = Robolectric.buildActivity(HospitalLog.class, started(site, HospitalLog.class)).setup().get();
        settle();
        assertEquals("广州和平医院", ((TextView) log.findViewById(R.id.tvMainTitle)).getText().toString());
        assertTrue(log.findViewById(R.id.lv).isShown());
        ListView records = ((PullToRefreshListView) log.findViewById(R.id.lv)).getRefreshableView();
        // Selecting the last record puts the list at its end, where a pull up asks for the next
        // page.
        records.setSelection(records.getCount() - 1);
        settle();
        System.setProperty("http.proxyPort", "1"); // the next page fails to load
        pullUp(log.findViewById(R.id.lv));
        // After the next page fails to load, the record list is still shown.
        assertTrue(log.findViewById(R.id.lv).isShown());
    }

    @Test
    public void hospitalIntroductionTabLeadsToTheMicroSiteAndItsSections() {
        // The hid is saved before Home is built, so the hospital tab shows sz01, 深圳海滨医院.
        Constants.saveHid(app, "sz01");
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        settle();
        tap(home.findViewById(R.id.menuHospital));
        settle();
        LinearLayout tab = null;
        // The tab is looked up among the platform fragments. If no HospitalIntroductionFragment is
        // present, tab stays null and the next line throws NullPointerException.
        for (android.app.Fragment f : home.getFragmentManager().getFragments()) {
            if (f instanceof HospitalIntroductionFragment) {
                tab = f.getView().findViewById(R.id.content);
            }
        }
        assertEquals(6, tab.getChildCount());
        tap(tab.findViewById(R.id.relHospImg));
        Intent next = started(home, MsHomeActivity.class);
        assertEquals("深圳海滨医院", next.getStringExtra("title"));

        // hid is changed to gz02 before the micro site is built. Building the site leaves it as it
        // is, but tapping a department saves sz01, the site's own hospital.
        Constants.saveHid(app, "gz02");
        MsHomeActivity site = Robolectric.buildActivity(MsHomeActivity.class, next).setup().get();
        settle();
        assertEquals(6, ((LinearLayout) site.findViewById(R.id.content)).getChildCount());
        assertEquals("gz02", storage.getString("hid"));
        tap(shown(site, "心血管内科"));
        assertEquals("m017", started(site, DoctorList.class).getStringExtra("dmid"));
        assertEquals("sz01", storage.getString("hid"));

        tap(shown(site, site.getString(R.string.check_more_dr)));
        InfoDrListActivity doctors = Robolectric.buildActivity(InfoDrListActivity.class,
                started(site, InfoDrListActivity.class)).setup().get();
        settle();
        PullToRefreshListView lv = doctors.findViewById(R.id.lv);
        assertEquals(10, rows(lv));
        // onPullUpToRefresh is called directly rather than through a gesture, and it loads two
        // more doctors: 10 becomes 12.
        doctors.onPullUpToRefresh(lv);
        settle();
        assertEquals(12, rows(lv));
        // A pull down from the top reloads only the first page, so the count returns to 10.
        pullDown(lv);
        assertEquals(10, rows(lv));
        tap(shown(doctors, "曾娜"));
        // Tapping a doctor opens DoctorDetail with that doctor's did.
        assertEquals("r0033", started(doctors, DoctorDetail.class).getStringExtra("did"));
    }

    @Test
    public void imageBannerCaptionAndTapFollowThePage() {
        MsHomeActivity site = Robolectric.buildActivity(MsHomeActivity.class, new Intent(app, MsHomeActivity.class)
                .putExtra("url", "http://api.medapp.example/website/hospitalDetail?hid=gz03")
                .putExtra("title", "广州康乐妇儿医院")).setup().get();
        settle();
        // The ViewPager is the first child of the banner_img container.
        ViewPager pager = (ViewPager) ((ViewGroup) site.findViewById(R.id.banner_img)).getChildAt(0);
        TextView caption = site.findViewById(R.id.contenttitle);
        // The caption follows the pager's current page: page 1 and page 5 each show their own
        // article title.
        pager.setCurrentItem(1);
        settle();
        assertEquals("冬季流感高发 儿童如何预防", caption.getText().toString());
        pager.setCurrentItem(5);
        settle();
        assertEquals("春节期间门诊安排", caption.getText().toString());
        // The page view is found by its Integer tag, 5, matching the current item. Tapping it
        // opens that article.
        tap(pager.findViewWithTag(5));
        Intent web = started(site, WebActivity.class);
        assertEquals("春节期间门诊安排", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").endsWith("information/detail?aid=a01"));
    }

    @Test
    public void newsOpenInTheWebPage() {
        NewsListActivity news = Robolectric.buildActivity(NewsListActivity.class,
                new Intent(app, NewsListActivity.class).putExtra("title", "健康资讯").putExtra("pid", "")).setup().get();
        settle();
        // The first news page has five rows, with headers and footers left out.
        assertEquals(5, rows((PullToRefreshListView) news.findViewById(R.id.lv)));
        tap(shown(news, "冬季流感高发 儿童如何预防"));
        WebActivity web = Robolectric.buildActivity(WebActivity.class, started(news, WebActivity.class)).setup().get();
        assertEquals("冬季流感高发 儿童如何预防", ((TextView) web.findViewById(R.id.tvMainTitle)).getText().toString());
        // The WebView shadow records the last URL loaded, which must be the tapped article's
        // detail page.
        assertTrue(shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl()
                .endsWith("information/detail?aid=a02"));
    }

    // ---------------------------------------------------------------- helpers
    private void signIn() {
        // Fills the et fields inside the phone and password views, taps login, and requires
        // UserUtils to report a logged-in user.
        Signin signin = Robolectric.buildActivity(Signin.class).setup().get();
        ((EditText) signin.findViewById(R.id.phoneview).findViewById(R.id.et)).setText("13800138000");
        ((EditText) signin.findViewById(R.id.pwdview).findViewById(R.id.et)).setText("123456");
        tap(signin.findViewById(R.id.btnLogin));
        assertTrue(UserUtils.isLogin(app));
    }

    /** Hospital names in list order (the list's header row first). */
    private static List<String> hospitals(ListView lv) {
        List<String> names = new ArrayList<String>();
        // The loop runs over adapter positions after the headers and before the footers, so only
        // data rows are read.
        for (int i = lv.getHeaderViewsCount(); i < lv.getAdapter().getCount() - lv.getFooterViewsCount(); i++) {
            names.add(((com.quavemex.leyi.bean.shPlatform.Datum) lv.getItemAtPosition(i)).getName());
        }
        return names;
    }

    /** The distances the hospital rows show, in list order. */
    private static List<String> distances(ListView lv) {
        List<String> found = new ArrayList<String>();
        for (int i = lv.getHeaderViewsCount(); i < lv.getAdapter().getCount() - lv.getFooterViewsCount(); i++) {
            // A fresh row view is built for each position, so rows off screen are read too, not
            // only the visible children.
            TextView v = lv.getAdapter().getView(i, null, lv).findViewById(R.id.tvDist);
            // Hidden labels are skipped. That is why the list comes back empty when the rows hide
            // distances.
            if (v.getVisibility() == View.VISIBLE) {
                found.add(v.getText().toString());
            }
        }
        return found;
    }

    private static int rows(PullToRefreshListView lv) {
        ListView list = lv.getRefreshableView();
        // Counts the data rows of the inner ListView, leaving out its headers and footers.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** A finger pulling the list down from its top. */
    private static void pullDown(View v) {
        // 200 dp is turned into pixels by screen density. At density 1.5, for example, d is 300
        // px.
        float d = 200 * v.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        // All three events share the down time t and are 50 ms apart. The finger moves y from 10
        // down to 10 + d.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 10 + d, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 10 + d, 0));
        settle();
    }

    /** A finger pulling the list up from its end. */
    private static void pullUp(View v) {
        float d = 200 * v.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        // This is the reverse of pullDown: it starts at 10 + d and moves up to 10.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10 + d, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 10, 0));
        settle();
    }


    /** The shown view whose text is exactly text. */
    private static View shown(Activity a, String text) {
        // The search starts at the window's decor view, so it covers every view of the activity's
        // window.
        View v = find(a.getWindow().getDecorView(), text);
        assertNotNull("not shown: " + text, v);
        return v;
    }

    private static View find(View v, String text) {
        // The search is depth first, in child order, and returns the first visible TextView whose
        // text is exactly equal.
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view, or the nearest clickable view holding it. */
    private static void tap(View v) {
        // Climbs to the nearest clickable ancestor, because labels inside a row or button are
        // often not clickable themselves.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        // performClick returns true only when a click listener handled the click, so a view with
        // no listener fails the test.
        assertTrue(v.performClick());
        settle();
    }

    /** Clicks the list row that shows text, as a finger on it would. */
    private static void tapRow(ListView lv, String text) {
        View v = find(lv, text);
        assertNotNull("no row: " + text, v);
        // Climbs to the row that is the list's direct child, so it is the row view itself that is
        // passed to performItemClick.
        while (v.getParent() != lv) {
            v = (View) v.getParent();
        }
        int pos = lv.getPositionForView(v);
        // performItemClick reaches the list's OnItemClickListener with the row, its position and
        // its id, which a plain performClick on the row would not.
        lv.performItemClick(v, pos, lv.getItemIdAtPosition(pos));
        settle();
    }
}
