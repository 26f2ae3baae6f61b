/*
 * Drives the app's screens under Robolectric against the test server to check unread counts on
 * Home and in the message catalog, the message lists and detail, push handling, and the symptom
 * guide. Each job test first builds an account through newUser, which chains NetCon calls whose
 * replies the keep() callback stores in the shared json field, so every request is followed by
 * settle() before json is read. Screens are built with Robolectric controllers and tapped, and the
 * intent each one starts is fed into the next screen. Push tests send broadcasts and then read the
 * static Home.pushAction, so they reset it first.
 */
package com.quavemex.leyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.activity.AssayDetail;
import com.quavemex.leyi.activity.AssayList;
import com.quavemex.leyi.activity.BillList;
import com.quavemex.leyi.activity.MsgCatalogActivity;
import com.quavemex.leyi.activity.MyMsgDetailActivity;
import com.quavemex.leyi.activity.RegisterResult;
import com.quavemex.leyi.activity.SearchResult;
import com.quavemex.leyi.activity.Signin;
import com.quavemex.leyi.activity.SmartGuide;
import com.quavemex.leyi.activity.SmartGuideQuestion;
import com.quavemex.leyi.activity.SystemMessage;
import com.quavemex.leyi.adapter.MsgCataListAdapter;
import com.quavemex.leyi.bean.HomeGridBean;
import com.quavemex.leyi.bean.mymsg.Datum;
import com.quavemex.leyi.bean.mymsg.MyMsgBean;
import com.quavemex.leyi.bean.saNew.Department;
import com.quavemex.leyi.tools.DataCallBack;
import com.quavemex.leyi.tools.GsonUtil;
import com.quavemex.leyi.tools.LocalStorage;
import com.quavemex.leyi.tools.NetCon;
import com.quavemex.leyi.tools.UserUtils;
import com.quavemex.leyi.tools.Utils;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Unread counts on the home screen, the message screens, push, and the symptom guide. */
public class MessagesTest extends AppTest {
    /**
     * The application object, used as the Context for NetCon and UserUtils calls and as the target
     * of push broadcasts.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Counts the accounts made during the run; it is static and added to the clock in newUser, so
     * two accounts made in the same microsecond still get different numbers.
     */
    private static int users;
    /**
     * Number of the account newUser made last; the signed-out test types it into the sign-in form.
     */
    private String phone;
    /**
     * Raw reply of the latest NetCon call made with keep(), or null after a failure; every such
     * call overwrites it, so read it before the next request.
     */
    private String json;

    // ---------------------------------------------------------------- the jobs

    @Test
    public void homeShowsTheUnreadCountsOfTheSignedInUser() throws Exception {
        // The account gets a card, and newUser books once with it, so the booking badge below
        // expects 1.
        newUser(true);
        ActivityController<Home> controller = Robolectric.buildActivity(Home.class).setup();
        Home home = controller.get();
        // Lets the count requests Home sends on setup finish before the badges are read.
        settle();
        assertEquals("1", badge(home, R.string.index8)); // the booking
        assertEquals("1", badge(home, R.string.index5)); // the unpaid bill of the two
        assertEquals("2", badge(home, R.string.index4)); // two lab reports
        View redPoint = home.findViewById(R.id.redPointView);
        assertEquals(View.VISIBLE, redPoint.getVisibility()); // unread system messages
        View search = home.findViewById(R.id.ivSearch);
        // The search icon must be laid out with a width and must end left of the message button,
        // so the two don't overlap.
        assertTrue(search.getWidth() > 0 && search.getRight() <= home.findViewById(R.id.layoutMessage).getLeft());

        // Opening the messages screen is expected to clear the red point, but only once Home has
        // been paused and resumed below.
        home.findViewById(R.id.layoutMessage).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        SystemMessage messages = Robolectric.buildActivity(SystemMessage.class, open).setup().get();
        settle();
        assertEquals(4, list(messages).getCount()); // welcome, two notices, the card bound
        // Pause and resume keep the same Home instance, so the redPoint reference taken above
        // still shows what the screen displays now.
        controller.pause().resume();
        settle();
        assertEquals(View.GONE, redPoint.getVisibility());

        // the next account signed in on this phone sees only its own messages
        NetCon.login(app, "13900139000", "abc123", keep(), null);
        settle();
        // The login reply's datum carries uid and token; saving them switches the stored user
        // without building a new Home.
        JSONObject datum = new JSONObject(json).getJSONObject("datum");
        UserUtils.saveLogin(app, datum.getString("uid"), datum.getString("token"), "13900139000");
        // Reuses the intent from the Home click, so the list is built for the same catalog, now
        // for the other account, which has three messages rather than four.
        messages = Robolectric.buildActivity(SystemMessage.class, open).setup().get();
        settle();
        assertEquals(3, list(messages).getCount());
    }

    /**
     * Checks the catalog counts, then that a reopened registration list first shows the cached
     * rows and, after the reply, puts the newest booking first; assay and bill rows open their own
     * screens.
     */
    @Test
    public void messagesByCategoryShowCachedThenNewOnesAndOpenTheirRecords() throws Exception {
        // The upid is kept to make a second booking during the test.
        String upid = newUser(true);
        MsgCatalogActivity catalog = Robolectric.buildActivity(MsgCatalogActivity.class).setup().get();
        settle();
        // Each catalog row shows its own unread count: system, account, assay and registration.
        assertEquals("4", catalogBadge(catalog, R.id.system));
        assertEquals("2", catalogBadge(catalog, R.id.account));
        assertEquals("2", catalogBadge(catalog, R.id.assay));
        assertEquals("1", catalogBadge(catalog, R.id.reg));
        // The registration row's preview must contain the phrase asserted here.
        assertTrue(text(catalog.findViewById(R.id.reg), R.id.content).contains("预约码"));

        catalog.findViewById(R.id.reg).performClick();
        Intent registered = shadowOf(catalog).getNextStartedActivity();
        SystemMessage regs = Robolectric.buildActivity(SystemMessage.class, registered).setup().get();
        settle();
        assertEquals(1, list(regs).getCount());
        // Id of the only booking so far, compared later with the order once a second exists.
        String firstRid = list(regs).getDatum(0).getExtend().getId();
        // Books again on the server; the open screens aren't told, so only a fresh fetch can show
        // it.
        String newRid = book(upid);
        // Only create() runs here, so the list holds what the earlier screen cached; the remaining
        // lifecycle steps and settle() then bring the server's reply.
        ActivityController<SystemMessage> again = Robolectric.buildActivity(SystemMessage.class, registered).create();
        regs = again.get();
        assertEquals(1, list(regs).getCount()); // the cache, before the reply
        again.start().resume().visible();
        settle();
        // Newest first: the new rid at position 0 and the first booking at 1.
        assertEquals(Arrays.asList(newRid, firstRid), Arrays.asList(list(regs).getDatum(0).getExtend().getId(),
                list(regs).getDatum(1).getExtend().getId()));
        // Tapping row 0 must open RegisterResult with that booking's rid as the "rid" extra.
        assertEquals(newRid, open(regs, 0, RegisterResult.class).getStringExtra("rid"));

        catalog.findViewById(R.id.assay).performClick();
        SystemMessage assays = Robolectric.buildActivity(SystemMessage.class, shadowOf(catalog).getNextStartedActivity())
                .setup().get();
        settle();
        assertEquals(2, list(assays).getCount());
        // The second assay row opens AssayDetail with its own extend id as the "aid" extra.
        assertEquals(list(assays).getDatum(1).getExtend().getId(), open(assays, 1, AssayDetail.class).getStringExtra("aid"));

        catalog.findViewById(R.id.account).performClick();
        SystemMessage bills = Robolectric.buildActivity(SystemMessage.class, shadowOf(catalog).getNextStartedActivity())
                .setup().get();
        settle();
        // For bills only the screen class is checked, not the intent's extras.
        open(bills, 0, BillList.class);
    }

    /**
     * One receiver must match the register-result action; a text message leaves pushAction alone,
     * while a clicked notification stores its action, which the next Home consumes.
     */
    @Test
    public void pushRegistersShowsTextAndLeavesTheClickedActionForHome() {
        // pushAction is static and outlives each test, so it is cleared first.
        Home.pushAction = null;
        Intent register = new Intent(XGPushBaseReceiver.ACTION_REGISTER_RESULT).putExtra(XGPushBaseReceiver.EXTRA_TOKEN, "t1");
        // Exactly one manifest receiver must match the register intent.
        assertEquals(1, shadowOf(app).getReceiversForIntent(register).size());
        push(register);
        push(new Intent(XGPushBaseReceiver.ACTION_TEXT_MESSAGE).putExtra(XGPushBaseReceiver.EXTRA_CONTENT, "你好")
                .putExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT, "{\"action\":\"account\"}"));
        assertNull(Home.pushAction); // a text message opens nothing
        // A clicked notification whose custom content has action "assay" must store that action.
        push(clicked("{\"action\":\"assay\"}", XGPushClickedResult.NOTIFACTION_CLICKED_TYPE));
        assertEquals("assay", Home.pushAction);

        // A new Home reads pushAction during setup, starts AssayList for "assay" and clears the
        // field, so the action is handled once.
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        assertEquals(AssayList.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertNull(Home.pushAction);
    }

    /**
     * Follows the guide from a touch on the body picture through the questions to a department
     * search.
     */
    @Test
    public void symptomGuideLeadsFromTheBodyMapToASearchForTheDepartment() {
        SmartGuide guide = Robolectric.buildActivity(SmartGuide.class).setup().get();
        // Coordinates are in the 640-wide picture; touch() scales them to the view's width.
        touch(guide, 478, 170); // the head
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals("1", next.getStringExtra("uid"));
        SmartGuideQuestion question = Robolectric.buildActivity(SmartGuideQuestion.class, next).setup().get();
        settle();
        // Each choose() tap replaces the question screen's content in place, so the title is read
        // again after each answer.
        assertEquals("头部不适", text(question, R.id.tvTitle));
        choose(question, "头部胀痛、跳痛或紧箍感"); // 头痛
        assertEquals("头痛自诊问题1", text(question, R.id.tvTitle));
        choose(question, "不是");
        assertEquals("头痛自诊问题2", text(question, R.id.tvTitle));
        choose(question, "是的");
        assertEquals("自诊结果", text(question, R.id.tvTitle));
        choose(question, "神经内科");
        // Choosing the department finishes the question screen and starts SearchResult with that
        // name as "searchString".
        assertTrue(question.isFinishing());

        Intent search = shadowOf(question).getNextStartedActivity();
        assertEquals("神经内科", search.getStringExtra("searchString"));
        SearchResult result = Robolectric.buildActivity(SearchResult.class, search).setup().get();
        settle();
        ListView lv = result.findViewById(R.id.lvSearch);
        assertEquals(View.VISIBLE, lv.getVisibility());
        // Counts the Department items among the results; items of other types are skipped, and
        // more than one matching department is required.
        int departments = 0;
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            Object item = lv.getAdapter().getItem(i);
            if (item instanceof Department) {
                assertEquals("神经内科", ((Department) item).getName());
                departments++;
            }
        }
        assertTrue(departments > 1);
    }

    // ---------------------------------------------------------------- rules and mistakes

    /** A signed-out user: no counts; the message button asks to sign in, then shows the system messages. */
    @Test
    public void signedOutUserGetsNoCountsAndReachesTheMessagesAfterSigningIn() throws Exception {
        // Builds an account without a card, then signs out so Home has no user.
        newUser(false);
        UserUtils.clearLoginInfo(app);
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        settle();
        assertEquals(View.GONE, home.findViewById(R.id.redPointView).getVisibility());
        // badge() returns null when the cell's count view isn't visible.
        assertNull(badge(home, R.string.index8));

        // Signed out, the message button starts the sign-in screen rather than the message list.
        home.findViewById(R.id.layoutMessage).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        Signin signin = Robolectric.buildActivity(Signin.class, next).setup().get();
        ((EditText) signin.findViewById(R.id.phoneview).findViewById(R.id.et)).setText(phone);
        ((EditText) signin.findViewById(R.id.pwdview).findViewById(R.id.et)).setText("abc123");
        // After the login click and settle(), Signin starts the system messages screen, whose
        // title and count are checked below.
        signin.findViewById(R.id.btnLogin).performClick();
        settle();
        SystemMessage messages = Robolectric.buildActivity(SystemMessage.class, shadowOf(signin).getNextStartedActivity())
                .setup().get();
        settle();
        assertEquals(app.getString(R.string.msg_system), text(messages, R.id.tvMainTitle));
        // An account with no card bound has three messages, one fewer than the four of an account
        // with a card.
        assertEquals(3, list(messages).getCount());
    }

    /**
     * Taps that have no record behind them open nothing; a message's detail is marked read locally; a detail
     * screen with no message closes.
     */
    @Test
    public void messagesWithoutARecordOpenNothingAndTheDetailIsMarkedRead() throws Exception {
        newUser(false);
        // Opens the system catalog directly with typeId "0", as the catalog's intent would.
        SystemMessage messages = Robolectric.buildActivity(SystemMessage.class,
                new Intent().putExtra("catalog", "system").putExtra("typeId", "0")).setup().get();
        settle();
        ListView lv = messages.findViewById(R.id.lv);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) { // the messages and the footer row
            // Every row, the footer included, is clicked; none of them may start an activity.
            shadowOf(lv).performItemClick(i);
        }
        assertNull(shadowOf(messages).getNextStartedActivity());

        // Fetches the messages straight from the server to get a real message id.
        NetCon.getMessages(app, "0", "-1", keep(), null);
        settle();
        String id = new JSONObject(json).getJSONArray("data").getJSONObject(0).getString("id");
        // A Datum with only an id and read 0; the title and text asserted below come from the
        // screen, not from this bean.
        Datum bean = GsonUtil.fromJson("{\"id\":\"" + id + "\",\"read\":0}", Datum.class);
        MyMsgDetailActivity detail = Robolectric.buildActivity(MyMsgDetailActivity.class,
                new Intent().putExtra("bean", bean)).setup().get();
        settle();
        assertEquals("实名就诊提醒", text(detail, R.id.tvMainTitle));
        assertTrue(text(detail, R.id.msg).startsWith("实名就诊提醒："));
        // The detail screen writes the read flag into the list cached under MyMsgBean.KEY_MY_MSG;
        // its first item must now have read 1.
        List<Datum> stored = (List<Datum>) Utils.deserialize(LocalStorage.getInstance(app).getBytes(MyMsgBean.KEY_MY_MSG));
        assertEquals(1, stored.get(0).getRead());

        // Without a "bean" extra the detail screen finishes at once.
        assertTrue(Robolectric.buildActivity(MyMsgDetailActivity.class).setup().get().isFinishing());
    }

    /** A cleared notification or one whose content can't be read leaves Home as it is; a touch off the body, too. */
    @Test
    public void clearedOrUnreadablePushAndTouchesOffTheBodyOpenNothing() {
        // Cleared first, since pushAction is static.
        Home.pushAction = null;
        // A deleted notification, even with a valid action, must not set pushAction.
        push(clicked("{\"action\":\"account\"}", XGPushClickedResult.NOTIFACTION_DELETED_TYPE));
        assertNull(Home.pushAction);
        // Custom content that isn't JSON is received but leaves no action, so the new Home starts
        // nothing.
        push(clicked("not json", XGPushClickedResult.NOTIFACTION_CLICKED_TYPE));
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        assertNull(shadowOf(home).getNextStartedActivity());

        SmartGuide guide = Robolectric.buildActivity(SmartGuide.class).setup().get();
        // A point near the picture's corner lies outside every body region.
        touch(guide, 20, 20);
        assertNull(shadowOf(guide).getNextStartedActivity());
    }

    // ---------------------------------------------------------------- helpers

    /**
     * A new account, signed in (the SMS code read from the server), with one patient; with a card at the default
     * hospital and one booking when {@code card}. Returns the patient's upid.
     */
    private String newUser(boolean card) throws Exception {
        // Eleven digits: "1365" plus seven taken from the microsecond clock plus the counter,
        // modulo 10^7; e.g. 123456789 µs with users 1 gives 3456790, so 13653456790.
        phone = String.format("1365%07d", (System.nanoTime() / 1000 + ++users) % 10000000);
        // Asks for a registration code so server.lastCode(phone) has one to return.
        NetCon.getRegVcode(app, phone, keep(), null);
        settle();
        NetCon.register(app, phone, "abc123", server.lastCode(phone), keep(), null);
        settle();
        JSONObject datum = new JSONObject(json).getJSONObject("datum");
        // The register reply's datum holds uid and token; saving them signs the user in for the
        // calls that follow.
        UserUtils.saveLogin(app, datum.getString("uid"), datum.getString("token"), phone);
        NetCon.addPatient(app, form("name", "王芳", "phone", phone, "idtype", "IdCard", "idcode", "440104199203041236"),
                keep(), null);
        settle();
        // The patient list is fetched to get the upid, since the add reply isn't read.
        NetCon.getPatientList(app, keep(), null);
        settle();
        // The account has just this one patient, so index 0 is the one added above.
        String upid = new JSONObject(json).getJSONObject("datum").getJSONArray("patients").getJSONObject(0)
                .getString("upid");
        if (card) {
            // bindHospital takes the upid as a form pair and the card as a separate JSON string.
            NetCon.bindHospital(app, form("upid", upid), "{\"card\":\"20240001\",\"cardType\":\"1\"}", keep(), null);
            settle();
            // This booking is the one the Home and catalog badges count.
            book(upid);
        }
        return upid;
    }

    /** Books the first slot of a doctor at the default hospital the server takes; returns the booking's rid. */
    private String book(String upid) throws Exception {
        // Reads doctor r0002's tickets, whose tpid values are then tried in order.
        NetCon.getDoctorDetail(app, "r0002", "", keep(), null);
        settle();
        JSONArray tickets = new JSONObject(json).getJSONObject("datum").getJSONArray("tickets");
        // Tries each ticket until a reply has a datum, since a refused slot returns none; with no
        // bookable ticket, getJSONObject throws a JSONException once i passes the array's end.
        for (int i = 0; ; i++) {
            NetCon.tktReg(app, tickets.getJSONObject(i).getString("tpid"), upid, "0", "", keep(), null);
            settle();
            if (new JSONObject(json).has("datum")) {
                return new JSONObject(json).getJSONObject("datum").getString("rid");
            }
        }
    }

    /**
     * Stores each reply in json and sets it to null on failure; showLoading does nothing and the
     * bean is ignored, so callers pass null as the bean class.
     */
    private DataCallBack<Object> keep() {
        return new DataCallBack<Object>() {
            @Override
            public void showLoading() {
            }

            @Override
            public void onSuccess(Object o, String reply) {
                json = reply;
            }

            @Override
            public void onFailure() {
                json = null;
            }
        };
    }

    /**
     * Pairs alternating names and values, e.g. ("upid", "x") gives one pair upid=x; an odd count
     * throws ArrayIndexOutOfBoundsException on the last name.
     */
    private static List<BasicNameValuePair> form(String... pairs) {
        List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
        for (int i = 0; i < pairs.length; i += 2) {
            list.add(new BasicNameValuePair(pairs[i], pairs[i + 1]));
        }
        return list;
    }

    /** The badge text of a home grid cell, or null when it shows none. */
    private static String badge(Home home, int title) {
        // Finds the grid item that is a HomeGridBean with this title resource, builds its view
        // through the adapter and reads tvMsgNum; other items are skipped, and no match fails the
        // test.
        GridView grid = home.findViewById(R.id.grid);
        ListAdapter adapter = grid.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof HomeGridBean && ((HomeGridBean) adapter.getItem(i)).getTitleId() == title) {
                TextView num = adapter.getView(i, null, grid).findViewById(R.id.tvMsgNum);
                return num.getVisibility() == View.VISIBLE ? num.getText().toString() : null;
            }
        }
        throw new AssertionError("no cell " + title);
    }

    /** The badge that MsgCatalogActivity hangs beside a row's icon, or null when hidden. */
    private static String catalogBadge(Activity catalog, int row) {
        // The badge is the second child of the icon's parent, so this depends on that layout
        // order.
        TextView badge = (TextView) ((ViewGroup) catalog.findViewById(row).findViewById(R.id.relImg).getParent()).getChildAt(1);
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : null;
    }

    private static MsgCataListAdapter list(SystemMessage messages) {
        ListView lv = messages.findViewById(R.id.lv);
        // The ListView wraps its adapter in a HeaderViewListAdapter because of the footer row; the
        // message adapter is the wrapped one.
        return (MsgCataListAdapter) ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
    }

    /** Taps a message and returns the screen it opens, which must be {@code screen}. */
    private static Intent open(SystemMessage messages, int position, Class<?> screen) {
        // Taps the row, then checks that the next started activity is the expected screen.
        shadowOf((ListView) messages.findViewById(R.id.lv)).performItemClick(position);
        Intent next = shadowOf(messages).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private void push(Intent intent) {
        app.sendBroadcast(intent);
        // The broadcast is delivered on the main looper, so it is idled before the caller checks
        // the effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent clicked(String custom, int type) {
        // A notification-clicked intent with fixed content, the given custom JSON and the action
        // type, clicked or deleted.
        return new Intent(XGPushBaseReceiver.ACTION_NOTIFICATION_CLICKED).putExtra(XGPushBaseReceiver.EXTRA_CONTENT, "新报告")
                .putExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT, custom).putExtra(XGPushBaseReceiver.EXTRA_ACTION_TYPE, type);
    }

    /** Touches and lets go at a point of the 640 x 1136 body picture, as the screen has scaled it. */
    private static void touch(SmartGuide guide, int x, int y) {
        View person = guide.findViewById(R.id.ivPerson);
        // Ratio of picture pixels to view pixels: with a layout width of 320 the scale is 2 and
        // (478, 170) becomes (239, 85); this needs a fixed pixel width in the layout params.
        float scale = 640f / person.getLayoutParams().width;
        long now = SystemClock.uptimeMillis();
        // A down then an up at the same point and time make one tap.
        person.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x / scale, y / scale, 0));
        person.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x / scale, y / scale, 0));
    }

    /** Taps the question screen's line with this text. */
    private static void choose(SmartGuideQuestion question, String line) {
        // Looks only at the direct children of linContent.
        LinearLayout content = question.findViewById(R.id.linContent);
        for (int i = 0; i < content.getChildCount(); i++) {
            View v = content.getChildAt(i);
            // Only lines with a click listener count, so a title with the same text is skipped.
            if (v instanceof TextView && ((TextView) v).getText().toString().equals(line) && v.hasOnClickListeners()) {
                v.performClick();
                // Lets the next question load before the caller reads the title.
                settle();
                return;
            }
        }
        throw new AssertionError("no line " + line);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
