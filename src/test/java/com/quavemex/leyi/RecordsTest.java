/*
 * Robolectric tests drive the app's record screens: appointment history, bills with payment, lab
 * reports, the queue, and the home screen's record cells and banners. Each test first builds its
 * data over HTTP as a freshly signed-up user and then checks what the screens show and which
 * screens they open. signUp stores uid and token, and call sends them as headers on every later
 * request, so signUp must run before any other helper. newUser adds two patients and can bind
 * hospital cards for them, and book needs the patient ids that newUser returns. The static counter
 * keeps every account and ID code distinct across tests.
 */
package com.quavemex.leyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quavemex.kszyy.R;
import com.quavemex.kszyy.wxapi.WXPayEntryActivity;
import com.quavemex.leyi.activity.AssayDetail;
import com.quavemex.leyi.activity.AssayList;
import com.quavemex.leyi.activity.BillDetail;
import com.quavemex.leyi.activity.BillList;
import com.quavemex.leyi.activity.PayDetailActivity;
import com.quavemex.leyi.activity.PaymentList;
import com.quavemex.leyi.activity.QueueList;
import com.quavemex.leyi.activity.RegisterHistoryList;
import com.quavemex.leyi.activity.RegisterResult;
import com.quavemex.leyi.adapter.HomeTopPagerAdapter;
import com.quavemex.leyi.bean.accountgetall.Datum;
import com.quavemex.leyi.bean.queuelist.tktlist.Tkt;
import com.quavemex.leyi.tools.UserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


/**
 * Appointment records, bills and payment, lab reports and the queue, for a new user whose earlier steps
 * (sign-up, two patients, their cards at the first hospital, bookings) were sent to the API replacement as the app
 * sends them.
 */
public class RecordsTest extends AppTest {
    /**
     * Raised by each signUp and never reset, so the phone number and ID-code suffixes differ for
     * every account the test class creates.
     */
    private static int users;
    /**
     * Filled by signUp and sent as the UID and TOKEN headers by call; both stay null until the
     * first sign-up.
     */
    private String uid, token;

    @Test
    public void appointmentsPageByPatientAndOpenMarkedRead() {
        // Cards are not bound here, since only bookings are needed; both patients then get six
        // bookings, twelve rows in all.
        String[] upids = newUser(false);
        book(upids[0], 6);
        book(upids[1], 6);
        ActivityController<RegisterHistoryList> controller = Robolectric.buildActivity(RegisterHistoryList.class).setup();
        RegisterHistoryList list = controller.get();
        settle();
        PullToRefreshListView lv = list.findViewById(R.id.lvRec);
        // The test expects a first page of 10 of the 12 bookings, with pulling up loading the
        // remaining 2.
        assertEquals(10, rows(lv).getCount());
        list.onPullUpToRefresh(lv);
        settle();
        assertEquals(12, rows(lv).getCount());

        Tkt first = (Tkt) rows(lv).getItem(0);
        assertEquals(0, first.getmRead());
        // Position 1 is the first data row, because the list keeps its header at position 0;
        // rows() strips that header, so getItem(0) is the same booking.
        lv.getRefreshableView().performItemClick(null, 1, 0);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(RegisterResult.class.getName(), open.getComponent().getClassName());
        assertEquals(first.getRid(), open.getStringExtra("rid"));
        Robolectric.buildActivity(RegisterResult.class, open).setup();
        settle();
        // Pausing and resuming the list makes it reload, so the read flag set by opening
        // RegisterResult shows up; only the opened row turns to 1.
        controller.pause().resume();
        // Checked before settle: the raw list view counts its header, so it holds one more entry
        // than the stripped adapter.
        assertEquals(rows(lv).getCount() + 1, lv.getRefreshableView().getCount());
        settle();
        assertEquals(1, ((Tkt) rows(lv).getItem(0)).getmRead());
        assertEquals(0, ((Tkt) rows(lv).getItem(1)).getmRead());

        list.findViewById(R.id.tvPatientMenu).performClick();
        // Entry 1 of the patient menu is 王二, who has 6 of the 12 bookings, and the title names the
        // chosen patient.
        pick(1);
        assertEquals(6, rows(lv).getCount());
        assertEquals("挂号记录(王二)", text(list, R.id.tvMainTitle));
        for (int i = 0; i < 6; i++) {
            assertEquals("王二", ((Tkt) rows(lv).getItem(i)).getName());
        }
    }

    @Test
    public void billsTabsItemsDetailsAndPayStaysUnpaid() {
        // Cards are bound here; the test then expects 2 unpaid bills on the left tab and 4 paid
        // bills on the right.
        newUser(true);
        ActivityController<BillList> controller = Robolectric.buildActivity(BillList.class).setup();
        BillList bills = controller.get();
        settle();
        PullToRefreshListView lv = bills.findViewById(R.id.lv);
        assertEquals(2, rows(lv).getCount());
        bills.findViewById(R.id.tvRightTab).performClick();
        settle();
        assertEquals(4, rows(lv).getCount());
        // getView with a null convertView inflates a fresh row, so its texts can be read without
        // the row being attached to the list.
        View paidRow = rows(lv).getView(0, null, lv);
        // texts joins visible texts with "|", so this checks that the label is directly followed
        // by the amount.
        assertTrue(texts(paidRow), texts(paidRow).contains("实际支付|￥35.00"));

        // a detail line of the paid bill: its items, what the insurance paid and what the patient paid
        tap(paidRow, "检验费");
        BillDetail items = Robolectric.buildActivity(BillDetail.class, shadowOf(bills).getNextStartedActivity()).setup().get();
        settle();
        String shown = texts(items.getWindow().getDecorView());
        assertTrue(shown, shown.contains("血常规|1|项|￥25.00") && shown.contains("医保报销|￥30.00") && shown.contains("检验费支付|￥35.00"));
        controller.pause().resume();
        settle();
        // After the detail screen has been opened and the list reloaded, only the first paid bill
        // is flagged as read.
        assertEquals(1, ((Datum) rows(lv).getItem(0)).getmRead());
        assertEquals(0, ((Datum) rows(lv).getItem(1)).getmRead());

        lv.getRefreshableView().performItemClick(null, 1, 0);
        PayDetailActivity paid = Robolectric.buildActivity(PayDetailActivity.class, shadowOf(bills).getNextStartedActivity())
                .setup().get();
        settle();
        shown = texts(paid.getWindow().getDecorView());
        assertTrue(shown, shown.contains("已缴费详情") && shown.contains("实付金额|￥35.00") && shown.contains("总额|￥65.00"));

        // the user starts paying in the list, backs out, and pays from the unpaid bill's detail instead
        bills.findViewById(R.id.tvLeftTab).performClick();
        settle();
        // The pay button inside the unpaid row starts PaymentList; the intent is only checked and
        // taken from the queue, not built.
        tap(rows(lv).getView(0, null, lv), "缴费");
        assertEquals(PaymentList.class.getName(), shadowOf(bills).getNextStartedActivity().getComponent().getClassName());
        lv.getRefreshableView().performItemClick(null, 1, 0);
        PayDetailActivity unpaid = Robolectric.buildActivity(PayDetailActivity.class,
                shadowOf(bills).getNextStartedActivity()).setup().get();
        settle();
        shown = texts(unpaid.getWindow().getDecorView());
        assertTrue(shown, shown.contains("待缴费详情") && shown.contains("需支付：|￥51.10"));
        unpaid.findViewById(R.id.tvPay).performClick();
        PaymentList payment = Robolectric.buildActivity(PaymentList.class, shadowOf(unpaid).getNextStartedActivity())
                .setup().get();
        payment.findViewById(R.id.pay).performClick();
        // Pressing pay in PaymentList finishes it, and the screen that started it, the unpaid
        // detail, receives the next started activity.
        assertTrue(payment.isFinishing());

        // WeChat answers unpaid through the app's entry screen, to the screen that paid only
        int toasts = ShadowToast.shownToastCount();
        Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(unpaid).getNextStartedActivity()).setup();
        // The entry screen has to raise exactly one toast; comparing with the earlier count
        // ignores toasts left over from earlier steps.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        controller.pause().resume();
        settle();
        // The list is still on the unpaid tab, and with the payment unfinished both unpaid bills
        // remain.
        assertEquals(2, rows(lv).getCount());
    }

    @Test
    public void labReportsByPatientAndReportMarkedRead() {
        newUser(true);
        ActivityController<AssayList> controller = Robolectric.buildActivity(AssayList.class).setup();
        AssayList list = controller.get();
        settle();
        PullToRefreshListView lv = list.findViewById(R.id.lvRec);
        // Four reports cover both patients, because both have bound cards.
        assertEquals(4, rows(lv).getCount());

        lv.getRefreshableView().performItemClick(null, 1, 0);
        AssayDetail report = Robolectric.buildActivity(AssayDetail.class, shadowOf(list).getNextStartedActivity())
                .setup().get();
        settle();
        // AssayDetail adds its WebView as the first child of the container; the report HTML
        // reaches it through loadDataWithBaseURL.
        WebView page = (WebView) ((ViewGroup) report.findViewById(R.id.linweb)).getChildAt(0);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("<td>谷丙转氨酶</td><td>28</td>"));
        controller.pause().resume();
        settle();
        assertTrue(texts(rows(lv).getView(0, null, lv)).contains("王二"));
        // Rows on this screen are JSON objects, so read() takes their "read" field rather than a
        // bean getter.
        assertEquals(1, read(rows(lv), 0));
        assertEquals(0, read(rows(lv), 1));

        list.findViewById(R.id.tvPatientMenu).performClick();
        // Entry 0 is 王一, who has two of the four reports.
        pick(0);
        assertEquals(2, rows(lv).getCount());
        assertTrue(texts(rows(lv).getView(1, null, lv)).contains("王一"));
    }

    @Test
    public void queueShowsEachPatientsPlace() {
        newUser(true);
        QueueList queue = Robolectric.buildActivity(QueueList.class).setup().get();
        settle();
        ListView lv = queue.findViewById(R.id.lvRec);
        // This plain ListView has no header to strip, but its footer is counted by the adapter and
        // is subtracted here.
        assertEquals(4, lv.getAdapter().getCount() - lv.getFooterViewsCount());
        queue.findViewById(R.id.tvPatientMenu).performClick();
        pick(1);
        assertEquals(2, lv.getAdapter().getCount() - lv.getFooterViewsCount());
        String row = texts(lv.getAdapter().getView(0, null, lv));
        // texts runs label and value together with "|", so each pair has to sit next to each other
        // in the row layout.
        assertTrue(row, row.contains("就诊人|王二") && row.contains("检查医院|广州和平医院") && row.contains("检验科 抽血"));
    }

    /** The kszyy build keeps queue, bills and reports as "coming soon" cells; banners open them. */
    @Test
    public void homeOpensRecordsFromGridAndBannersWhileKszyyCellsWait() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        settle();
        GridView grid = home.findViewById(R.id.grid);
        ListAdapter cells = grid.getAdapter();
        // The record cells are taken to be the last eight of the grid, so the indexes count from
        // the first of those eight.
        int first = cells.getCount() - 8;
        cells.getView(first + 1, null, grid).performClick();
        assertEquals(RegisterHistoryList.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Cells 3 to 5 of that block must show the coming-soon label, toast it, and start nothing.
        for (int i = 3; i <= 5; i++) {
            View cell = cells.getView(first + i, null, grid);
            cell.performClick();
            assertTrue(texts(cell).contains("即将开通"));
            assertEquals("即将开通", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(home).getNextStartedActivity());
        }
        ViewPager pager = home.findViewById(R.id.pagerHomeTop);
        HomeTopPagerAdapter banners = (HomeTopPagerAdapter) pager.getAdapter();
        List<String> opened = new ArrayList<String>();
        for (int i = 0; i < banners.getCount(); i++) {
            banners.getView(i, null, pager).performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            // A banner that starts nothing adds an empty entry, so the loop runs on and the final
            // check still lists what each banner opened.
            opened.add(next == null ? "" : next.getComponent().getClassName());
        }
        assertTrue(opened.toString(), opened.containsAll(Arrays.asList(QueueList.class.getName(), BillList.class.getName(),
                AssayList.class.getName())));
    }

    /** A user with no patients yet taps the patient menu: each list says so, and shows its empty text. */
    @Test
    public void withoutPatientsTheMenuSaysSoAndEachListIsEmpty() {
        // Only an account is created, with no patients, so every screen loads an empty list.
        signUp();
        List<Class<? extends Activity>> screens = Arrays.asList(RegisterHistoryList.class, BillList.class,
                AssayList.class, QueueList.class);
        // Matched to screens by index: each entry is the empty text that the screen at the same
        // position must show.
        String[] empty = {"暂无挂号记录", "暂无缴费信息", "暂无化验报告", "暂无排队信息"};
        for (int i = 0; i < screens.size(); i++) {
            Activity screen = Robolectric.buildActivity(screens.get(i)).setup().get();
            settle();
            screen.findViewById(R.id.tvPatientMenu).performClick();
            assertEquals("暂无就诊人", ShadowToast.getTextOfLatestToast());
            assertTrue(texts(screen.getWindow().getDecorView()).contains(empty[i]));
        }
    }

    // ------------------------------------------------------------------ helpers

    /** A new account, signed in here. */
    private String signUp() {
        // The counter pads to four digits; the third account, for example, gets 13612120003.
        String phone = String.format("1361212%04d", ++users);
        call("user/vcode", "phone", phone, "type", "register");
        // The code that verifies sign-up comes from the server helper, so the vcode request on the
        // line above must come first.
        JsonObject account = call("user/register", "phone", phone, "pwd", "123456", "vcode", server.lastCode(phone))
                .getAsJsonObject("datum");
        uid = account.get("uid").getAsString();
        token = account.get("token").getAsString();
        // Storing the login in the app's preferences makes every screen built afterwards act as
        // this account.
        UserUtils.saveLogin(RuntimeEnvironment.getApplication(), uid, token, phone);
        return phone;
    }

    /** A new account with the patients 王一 and 王二 (and their cards at the first hospital). */
    private String[] newUser(boolean cards) {
        String phone = signUp();
        // Each ID code ends with 1000 plus the counter, for example 1003 for the third account, so
        // repeated runs in one JVM don't add the same patient twice.
        call("patient/add", "name", "王一", "phone", phone, "idtype", "IdCard", "idcode", "44010419900101" + (1000 + users));
        call("patient/add", "name", "王二", "phone", phone, "idtype", "IdCard", "idcode", "44010420150101" + (1000 + users));
        JsonArray patients = call("patient/list").getAsJsonObject("datum").getAsJsonArray("patients");
        String[] upids = new String[2];
        for (int i = 0; i < 2; i++) {
            // upids follow the order in which patient/list returns the patients; the tests treat
            // index 0 as 王一 and index 1 as 王二.
            upids[i] = patients.get(i).getAsJsonObject().get("upid").getAsString();
            if (cards) {
                // Each patient gets a card number ending in its index, 10000000 or 10000001, bound
                // at the hospital named in the query.
                call("patient/bindHospital?hid=d7YJg9tdDbH", "upid", upids[i], "gons", "{\"card\":\"1000000" + i + "\",\"cardType\":\"1\"}");
            }
        }
        return upids;
    }

    /** Books the patient into the first free slots of one doctor. */
    private void book(String upid, int count) {
        // The first count tickets of this doctor are booked in order, so count must not exceed the
        // tickets returned; each booking is sent with pay set to 0.
        JsonArray tickets = call("doctor/detail?did=r0060").getAsJsonObject("datum").getAsJsonArray("tickets");
        for (int i = 0; i < count; i++) {
            call("registered/submit", "tpid", tickets.get(i).getAsJsonObject().get("tpid").getAsString(), "upid", upid,
                    "pay", "0", "gons", "");
        }
    }

    /** One request to the app's host, as the signed-in user; a form makes it a POST. */
    private JsonObject call(String path, String... form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://api.clinic-service.example/" + path).openConnection();
            // Calls made before signUp, the vcode and register requests, go out without auth
            // headers.
            if (uid != null) {
                c.setRequestProperty("UID", uid);
                c.setRequestProperty("TOKEN", token);
            }
            // With no form the request stays a GET; setDoOutput turns it into a POST carrying the
            // form body.
            if (form.length > 0) {
                StringBuilder body = new StringBuilder();
                for (int i = 0; i < form.length; i += 2) {
                    // Only values are URL-encoded, not names: ("phone","136…","type","register")
                    // becomes phone=136…&type=register.
                    body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
                }
                c.setDoOutput(true);
                OutputStream out = c.getOutputStream();
                out.write(body.toString().getBytes("UTF-8"));
                out.close();
            }
            JsonObject reply = JsonParser.parseReader(new InputStreamReader(c.getInputStream(), "UTF-8")).getAsJsonObject();
            // Every reply must carry code 1; on failure the message shows the whole reply.
            assertEquals(reply.toString(), 1, reply.get("code").getAsInt());
            return reply;
        } catch (IOException e) {
            // An I/O failure is rethrown as an AssertionError, so it fails the test and stays an
            // unchecked error.
            throw new AssertionError(e);
        }
    }

    /** The rows of a pull-to-refresh list, without its header row. */
    private static ListAdapter rows(PullToRefreshListView lv) {
        ListAdapter adapter = lv.getRefreshableView().getAdapter();
        // PullToRefreshListView wraps its adapter to add a header row; unwrapping makes counts and
        // getItem positions start at the first data row.
        return adapter instanceof android.widget.HeaderViewListAdapter
                ? ((android.widget.HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    private static int read(ListAdapter rows, int position) {
        return ((org.json.JSONObject) rows.getItem(position)).optInt("read");
    }

    /** Picks an entry of the patient menu. */
    private static void pick(int position) {
        // This takes the latest dialog shown, so the patient menu has to have been opened just
        // before; settle then lets the reload from the choice finish.
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(menu).clickOnItem(position);
        settle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts a view shows, in order, joined by "|". */
    private static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        // Views that are GONE or INVISIBLE are skipped along with all their children, so hidden
        // labels never reach the joined text.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons are TextViews too, so their labels are also collected, in depth-first order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(sb.length() == 0 ? "" : "|").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    /** Taps the text, or the nearest of its parents that takes taps. */
    private static void tap(View root, String text) {
        View v = find(root, text);
        // The matched label often has no listener itself, so the loop climbs to the first parent
        // that has one.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static View find(View view, String text) {
        // The match must be exact and is searched depth-first; visibility is not checked, and the
        // first match found is returned.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
