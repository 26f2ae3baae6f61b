/*
 * Robolectric tests that drive the departments, doctor-list, doctor, booking, payment and
 * followed-doctor screens against the in-JVM API server that AppTest starts. Each test builds an
 * activity, settles its background requests and main looper, reads views through the helpers at
 * the bottom, and follows each started intent by building the next activity from it. Server-side
 * state is set up directly through NetCon calls that reply turns into a JSONObject. newUser must
 * run before addPatient, follow or book, because those requests go out under the login it saves.
 * The static user counter is shared by all tests, so phone numbers stay unique while the server
 * lives.
 */
package com.quavemex.leyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quavemex.kszyy.R;
import com.quavemex.kszyy.wxapi.WXPayEntryActivity;
import com.quavemex.leyi.activity.DeptList;
import com.quavemex.leyi.activity.DoctorDetail;
import com.quavemex.leyi.activity.DoctorList;
import com.quavemex.leyi.activity.FillInfomationActivity;
import com.quavemex.leyi.activity.FollowingDoctorList;
import com.quavemex.leyi.activity.PaymentList;
import com.quavemex.leyi.activity.QuckHospitalListActivity;
import com.quavemex.leyi.activity.RegisterDetail;
import com.quavemex.leyi.activity.RegisterHistoryList;
import com.quavemex.leyi.activity.RegisterResult;
import com.quavemex.leyi.activity.SelectDeptList;
import com.quavemex.leyi.activity.SelectTime;
import com.quavemex.leyi.activity.Signin;
import com.quavemex.leyi.adapter.QuckHospAdapter;
import com.quavemex.leyi.bean.intellDepartList.Datum;
import com.quavemex.leyi.fragment.UserCenterFragment;
import com.quavemex.leyi.tools.Constants;
import com.quavemex.leyi.tools.DataCallBack;
import com.quavemex.leyi.tools.GsonUtil;
import com.quavemex.leyi.tools.LocalStorage;
import com.quavemex.leyi.tools.NetCon;
import com.quavemex.leyi.tools.UserUtils;

import java.io.UnsupportedEncodingException;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Departments, doctors by day, the doctor page, booking a slot and followed doctors, against the API
 * replacement.
 */
public class BookingTest extends AppTest {
    private Application app;

    /**
     * JUnit runs AppTest.freshState first, so LocalStorage has already been reset when this clears
     * the login and stores the pid and hid that the screens read; tests that need another hospital
     * overwrite the hid.
     */
    @Before
    public void inGuangzhouHospital() {
        app = RuntimeEnvironment.getApplication();
        UserUtils.clearLoginInfo(app);
        Constants.savePidAndHid(app, "eQ3CloVAaTj", "d7YJg9tdDbH");
    }

    @Test
    public void departmentListShowsGroupsAndOpensDoctors() {
        // setup() takes the activity through create, start and resume, so its first requests are
        // already queued when settle runs.
        ActivityController<DeptList> c = Robolectric.buildActivity(DeptList.class).setup();
        settle();
        DeptList a = c.get();
        assertEquals("广州和平医院", text(a, R.id.tvMainTitle));
        ListView parents = a.findViewById(R.id.lvParent);
        ListView children = a.findViewById(R.id.lvChild);
        assertEquals("内科", row(parents, 0, R.id.tv));
        assertEquals("外科", row(parents, 1, R.id.tv));
        assertEquals("心血管内科", row(children, 0, R.id.tv));
        // Tapping parent row 1 replaces the child list with that group's departments, so child row
        // 1 changes.
        click(parents, 1);
        assertEquals("骨科", row(children, 1, R.id.tv));
        // The pause/resume cycle and the settle that follows must leave the chosen group in place;
        // the children are checked again after the reload.
        c.pause().resume();
        settle();
        assertEquals("骨科", row(children, 1, R.id.tv));
        click(children, 1);
        // A child tap starts DoctorList and passes the department id as the "dmid" extra.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DoctorList.class.getName(), next.getComponent().getClassName());
        assertEquals("m005", next.getStringExtra("dmid"));
    }

    @Test
    public void departmentsByLetterWhenTheHospitalListsThemSo() {
        // Switching the hid to gz03 makes this hospital's departments come back in the
        // letter-indexed form, shown in the single list lv instead of the parent and child lists.
        Constants.savePidAndHid(app, "eQ3CloVAaTj", "gz03");
        DeptList a = Robolectric.buildActivity(DeptList.class).setup().get();
        settle();
        assertEquals("广州康乐妇儿医院", text(a, R.id.tvMainTitle));
        assertEquals(View.GONE, a.findViewById(R.id.ivQueue).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ivPay).getVisibility());
        ListView lv = a.findViewById(R.id.lv);
        assertEquals(View.VISIBLE, lv.getVisibility());
        assertEquals("E", row(lv, 0, R.id.tvChara));
        assertEquals("耳鼻喉科", row(lv, 1, R.id.tvName));
        // Row 0 is a letter header, so tapping it starts nothing; row 3 is a department and starts
        // a doctor list.
        click(lv, 0);
        assertNull(shadowOf(a).getNextStartedActivity());
        click(lv, 3);
        assertEquals("m014", shadowOf(a).getNextStartedActivity().getStringExtra("dmid"));
    }

    @Test
    public void doctorsByDayFallBackToOtherHospitalsOnADayWithoutDoctors() {
        // Both tests that reach the no-doctor path store a city before the screen opens.
        LocalStorage.getInstance(app).putString("myCity", "广州");
        DoctorList list = doctorList(new Intent(app, DoctorList.class).putExtra("dmid", "m012").putExtra("title", "心血管内科"));
        ViewPager pager = list.findViewById(R.id.pager);
        // Page index i stands for today plus i days: the list opens on page 1, and tvTime starts
        // with tomorrow's date.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(text(list, R.id.tvTime).startsWith(LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("yyyy年MM月dd日"))));

        // The empty day is read from the calendar dots rather than fixed, so the test holds on any
        // weekday.
        int day = dayWithoutDoctors(list);
        click(cell(list, day));
        View empty = shownPage(pager);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.nodata).getVisibility());
        assertEquals("当日无号", ((TextView) empty.findViewById(R.id.tvLoading)).getText().toString());
        ListView others = empty.findViewById(R.id.lvRecHos);
        assertEquals(View.VISIBLE, others.getVisibility());
        assertEquals(2, others.getCount());
        assertEquals("广州和平医院", row(others, 1, R.id.tvTitle));
        // Moving to day 1 and back must show the same page object, still with the other-hospital
        // list visible, not a rebuilt page.
        click(cell(list, 1));
        click(cell(list, day));
        assertEquals(empty, shownPage(pager));
        assertEquals(View.VISIBLE, others.getVisibility());

        click(others, 1);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals("m001", next.getStringExtra("dmid"));
        // Tapping another hospital stores that hospital's hid in LocalStorage before its doctor
        // list opens.
        assertEquals("d7YJg9tdDbH", LocalStorage.getInstance(app).getString("hid"));
        DoctorList other = doctorList(next);
        // The other hospital's list opens on the same day index and has doctors there.
        assertEquals(day, ((ViewPager) other.findViewById(R.id.pager)).getCurrentItem());
        assertTrue(listOf(shownPage((ViewPager) other.findViewById(R.id.pager))).getCount() > 1);
    }

    @Test
    public void doctorListShowsTheTicketsLeftAfterABooking() throws InterruptedException {
        String phone = newUser();
        addPatient(phone, "王晓明", "110101199001011234");
        Intent department = new Intent(app, DoctorList.class).putExtra("dmid", "m002").putExtra("title", "消化内科");
        DoctorList list = doctorList(department);
        ListView doctors = listOf(shownPage((ViewPager) list.findViewById(R.id.pager)));
        // The count is parsed from the text after the "剩余 " prefix, e.g. "剩余 7" gives 7, and the
        // check after booking expects "剩余 6".
        int left = Integer.parseInt(row(doctors, 1, R.id.tvTktLeft).replace("剩余 ", ""));
        click(doctors, 1);
        // The doctor tap passes "did"; slot opens that doctor's first slot for tomorrow, and its
        // "tpid" is what gets booked.
        book(slot(shadowOf(list).getNextStartedActivity().getStringExtra("did"), 1).getStringExtra("tpid"));
        Thread.sleep(200); // the doctor list keeps a day's schedule for 100 ms

        DoctorList again = doctorList(department);
        assertEquals("剩余 " + (left - 1), row(listOf(shownPage((ViewPager) again.findViewById(R.id.pager))), 1, R.id.tvTktLeft));
    }

    @Test
    public void calendarOnTheNoDoctorPathListsHospitalsForThePickedDayAndDepartment() {
        LocalStorage.getInstance(app).putString("myCity", "广州");
        DoctorList list = doctorList(new Intent(app, DoctorList.class).putExtra("dmid", "m001").putExtra("title", "心血管内科")
                .putExtra("FromNoDate", true));
        // With "FromNoDate" set, the right-hand button opens the SelectTime date picker.
        click(list.findViewById(R.id.btnRight));
        SelectTime time = Robolectric.buildActivity(SelectTime.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // DayOfWeek values run from Monday=1 to Sunday=7, so values above 5 are skipped; if today
        // is Friday, i=1 is Saturday (6), i=2 Sunday (7), and i ends at 3, a Monday.
        int i = 1;
        while (LocalDate.now().plusDays(i).getDayOfWeek().getValue() > 5) {
            i++;
        }
        // The picker shows only day-of-month numbers, so clickable looks for the cell that shows
        // that number and takes a tap.
        click(clickable(time.findViewById(R.id.pickerView), String.valueOf(LocalDate.now().plusDays(i).getDayOfMonth())));
        // Picking a day stores its index in the static DoctorList.pendingPageIndex and starts the
        // hospital list for that date.
        assertEquals(i, DoctorList.pendingPageIndex);
        Intent hospitals = shadowOf(time).getNextStartedActivity();
        assertEquals(day(i), hospitals.getStringExtra("date"));

        ActivityController<QuckHospitalListActivity> c = Robolectric.buildActivity(QuckHospitalListActivity.class, hospitals).setup();
        settle();
        ListView lv = c.get().findViewById(R.id.lvHos);
        assertEquals(2, lv.getCount());
        assertEquals("广州康乐妇儿医院", row(lv, 1, R.id.tvTitle));
        click(c.get().findViewById(R.id.selectTime));
        View picker = ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
        // TemporalAdjusters.next gives the Saturday strictly after today; e.g. on Thursday the
        // 30th of a 31-day month it is the 1st of the next month, so ">" is pressed first to reach
        // it.
        LocalDate saturday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.SATURDAY));
        if (saturday.getMonthValue() != LocalDate.now().getMonthValue()) {
            click(clickable(picker, ">"));
        }
        click(clickable(picker, String.valueOf(saturday.getDayOfMonth())));
        assertEquals(saturday.toString(), text(c.get(), R.id.selectTime));
        // The hospital list reloads for the Saturday and shows a single row.
        assertEquals(1, lv.getCount());

        // selectDep opens SelectDeptList, and the department picked there comes back to the same
        // hospital-list activity through newIntent rather than a new activity.
        click(c.get().findViewById(R.id.selectDep));
        SelectDeptList depts = Robolectric.buildActivity(SelectDeptList.class, shadowOf(c.get()).getNextStartedActivity()).setup().get();
        settle();
        ListView names = depts.findViewById(R.id.lv);
        assertEquals("儿科", ((TextView) names.getAdapter().getView(5, null, names)).getText().toString());
        click(names, 5);
        c.newIntent(shadowOf(depts).getNextStartedActivity());
        settle();
        assertEquals("儿科", text(c.get(), R.id.selectDep));
        assertEquals("广州南湖医院", row(lv, 1, R.id.tvTitle));

        // a row that showed a hospital's services, reused for a hospital without service data, shows none
        QuckHospAdapter quick = new QuckHospAdapter(c.get(), Arrays.asList((Datum) lv.getItemAtPosition(1),
                GsonUtil.fromJson("{\"name\":\"广州新院\"}", Datum.class)));
        // Row 0 is built first, then passed back in as the recycled view for row 1, whose item
        // comes from JSON holding only a name.
        View row = quick.getView(0, null, lv);
        assertEquals(View.GONE, quick.getView(1, row, lv).findViewById(R.id.ivReg).getVisibility());
    }

    @Test
    public void doctorPageShowsTheDaysSlotsAllSlotsTheRulesAndFollowsAfterSignIn() {
        String phone = newUser();
        // The login is cleared after sign-up, so the first follow tap must go to sign-in; the
        // phone is kept for signing in.
        UserUtils.clearLoginInfo(app);
        ActivityController<DoctorDetail> c = Robolectric.buildActivity(DoctorDetail.class,
                new Intent(app, DoctorDetail.class).putExtra("did", "r0002").putExtra("time", day(2))).setup();
        settle();
        DoctorDetail dr = c.get();
        assertEquals("胡文博", text(dr, R.id.tvName));
        assertEquals("主任医师 | 广州和平医院 心血管内科", text(dr, R.id.tvExpert));
        ListView slots = dr.findViewById(R.id.lvRec);
        // The last row is the toggle between the day's slots and all slots, not a slot, so the day
        // has count minus one slots.
        int daySlots = slots.getCount() - 1;
        assertTrue(daySlots >= 1);
        assertEquals(LocalDate.now().plusDays(2).format(DateTimeFormatter.ofPattern("yyyy年MM月dd日")), row(slots, 0, R.id.tvDate));
        assertTrue(row(slots, daySlots - 1, R.id.tvReg).startsWith("剩余 "));

        // Tapping the toggle row lists all slots, which makes the list longer and changes the
        // toggle label.
        click(slots, daySlots);
        assertTrue(slots.getCount() - 1 > daySlots);
        assertEquals("只看当天排班", row(slots, slots.getCount() - 1, R.id.tvCheckMore));
        // count - 2 is the last slot above the toggle, and tapping it opens the booking screen.
        click(slots, slots.getCount() - 2);
        assertEquals(RegisterDetail.class.getName(), shadowOf(dr).getNextStartedActivity().getComponent().getClassName());

        // tvRight opens the rules page, passing its text in the "html" extra.
        click(dr.findViewById(R.id.tvRight));
        Intent rules = shadowOf(dr).getNextStartedActivity();
        assertTrue(rules.getStringExtra("html").contains("广州和平医院门诊大厅取号"));

        assertEquals("关注", text(dr, R.id.tvFollow));
        click(dr.findViewById(R.id.tvFollow));
        // The first follow tap only opened sign-in, so the label still reads "关注"; after signing
        // in and a pause/resume, the next tap follows.
        signIn(shadowOf(dr).getNextStartedActivity(), phone);
        c.pause().resume();
        settle();
        click(dr.findViewById(R.id.tvFollow));
        assertEquals("取消关注", text(dr, R.id.tvFollow));
        click(dr.findViewById(R.id.tvFollow));
        assertEquals("关注", text(dr, R.id.tvFollow));
    }

    @Test
    public void doctorPageWhoseDetailFailedTakesTapsWithoutClosing() {
        newUser();
        DoctorDetail dr = Robolectric.buildActivity(DoctorDetail.class,
                new Intent(app, DoctorDetail.class).putExtra("did", "r9999").putExtra("time", day(2))).setup().get();
        settle();
        // With did r9999 the server's error text is shown as an alert; after that, taps on the
        // introduction and the follow button start no screen.
        assertEquals("医生不存在", alert());
        click(dr.findViewById(R.id.introductionTxt));
        click(dr.findViewById(R.id.tvFollow));
        assertNull(shadowOf(dr).getNextStartedActivity());
    }

    @Test
    public void bookingChecksPatientAndPayWayThenShowsTheResult() {
        String phone = newUser();
        ActivityController<RegisterDetail> c = Robolectric.buildActivity(RegisterDetail.class, slot("r0002", 1)).setup();
        settle();
        RegisterDetail reg = c.get();
        assertEquals("胡文博", msg(reg, R.id.layoutDr));
        assertEquals("请选择支付类型", msg(reg, R.id.layoutPay));
        // Linebottom submits the booking; with no patient yet it stops at a toast.
        click(reg.findViewById(R.id.Linebottom));
        assertEquals("请选择或添加就诊人", ShadowToast.getTextOfLatestToast());

        addPatient(phone, "王晓明", "110101199001011234");
        addPatient(phone, "阿卜杜热合曼", "110101198502021235");
        // Resuming reloads the patients, and the first one added is selected by default.
        c.pause().resume();
        settle();
        assertEquals("王晓明", msg(reg, R.id.layoutPatient));
        click(reg.findViewById(R.id.layoutPatient));
        // Item 1 in the patient dialog is the second patient added.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("阿卜杜热合曼", msg(reg, R.id.layoutPatient));
        click(reg.findViewById(R.id.Linebottom));
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        click(reg.findViewById(R.id.layoutPay));
        // Choosing pay type item 0 changes the submit label to "确认预约".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("确认预约", text(reg, R.id.btnRight));
        click(reg.findViewById(R.id.Linebottom));
        // A complete submit finishes the booking screen and starts RegisterResult; destroying the
        // controller ends the finished activity.
        assertTrue(reg.isFinishing());
        c.destroy();

        ActivityController<RegisterResult> r = Robolectric.buildActivity(RegisterResult.class, shadowOf(reg).getNextStartedActivity()).setup();
        settle();
        RegisterResult result = r.get();
        assertEquals("阿卜杜热合曼", text(result, R.id.persionNameTxt));
        String code = text(result, R.id.reservationCodeMsg);
        // The reservation code has 8 characters, and the popup tip includes it.
        assertEquals(8, code.length());
        PopupWindow tips = shadowOf(app).getLatestPopupWindow();
        assertTrue(((TextView) tips.getContentView().findViewById(R.id.tipse)).getText().toString().contains(code));
        // btnRight copies the code to the clipboard, and linBottomOk opens the booking history.
        click(result.findViewById(R.id.btnRight));
        assertEquals(code, ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        click(result.findViewById(R.id.linBottomOk));
        assertEquals(RegisterHistoryList.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        r.destroy();

        // After a booking the department list puts a "历史挂号" group at parent row 0, while child row
        // 0 stays the first department.
        DeptList depts = Robolectric.buildActivity(DeptList.class).setup().get();
        settle();
        ListView parents = depts.findViewById(R.id.lvParent);
        assertEquals("历史挂号", row(parents, 0, R.id.tv));
        assertEquals("心血管内科", row((ListView) depts.findViewById(R.id.lvChild), 0, R.id.tv));
    }

    @Test
    public void hospitalAskingForMoreFieldsGetsThemFromTheFormThenBooks() {
        String phone = newUser();
        addPatient(phone, "王晓明", "110101199001011234");
        // Hospital gz02 asks for more fields, so the first submit opens the fill-in form instead
        // of booking.
        Constants.savePidAndHid(app, "eQ3CloVAaTj", "gz02");
        ActivityController<RegisterDetail> c = Robolectric.buildActivity(RegisterDetail.class, slot("r0014", 1)).setup();
        settle();
        RegisterDetail reg = c.get();
        click(reg.findViewById(R.id.Linebottom));
        ActivityController<FillInfomationActivity> f = Robolectric.buildActivity(FillInfomationActivity.class,
                shadowOf(reg).getNextStartedActivity()).setup();
        FillInfomationActivity form = f.get();
        assertEquals("请补充以下信息后再预约", text(form, R.id.tvNotice));
        click(form.findViewById(R.id.tvSubmit));
        assertEquals("请将信息填写完整", ShadowToast.getTextOfLatestToast());

        // A second submit opens a new form; tapping its tvRight and then dialog item 1 sets the
        // insurance type before it is sent.
        click(reg.findViewById(R.id.Linebottom));
        form = Robolectric.buildActivity(FillInfomationActivity.class, shadowOf(reg).getNextStartedActivity()).setup().get();
        click(form.findViewById(R.id.tvRight));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("城镇职工医保", text(form, R.id.tvRight));
        click(form.findViewById(R.id.tvSubmit));
        // The result screen is started by the booking screen, so its intent is read from reg, not
        // from the form.
        Intent result = shadowOf(reg).getNextStartedActivity();
        assertEquals(RegisterResult.class.getName(), result.getComponent().getClassName());
        c.destroy();

        // With "fromguahao" false, the screen shows the registration's detail rows, which rowsOf
        // reads.
        RegisterResult detail = Robolectric.buildActivity(RegisterResult.class, result.putExtra("fromguahao", false)).setup().get();
        settle();
        assertTrue(rowsOf(detail).contains("医保类型 城镇职工医保"));
    }

    @Test
    public void bookedVisitIsPaidOnlineThroughWeChatOrCancelled() {
        String phone = newUser();
        addPatient(phone, "王晓明", "110101199001011234");
        // Books the doctor's first slot three days ahead for the first patient; the slot's fee is
        // unpaid at first.
        String rid = book(slot("r0002", 3).getStringExtra("tpid"));
        ActivityController<RegisterResult> c = Robolectric.buildActivity(RegisterResult.class,
                new Intent(app, RegisterResult.class).putExtra("rid", rid)).setup();
        settle();
        RegisterResult detail = c.get();
        assertTrue(rowsOf(detail).contains("挂号费用 ￥50（未支付）"));
        click(detail.findViewById(R.id.btnPay));
        PaymentList pay = Robolectric.buildActivity(PaymentList.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("￥50", text(pay, R.id.tvPayFee));
        // Paying finishes the payment list, and the intent started at that step is built into
        // WXPayEntryActivity; with no payment made, it ends with the "支付未完成" toast.
        click(pay.findViewById(R.id.pay));
        assertTrue(pay.isFinishing());
        Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(detail).getNextStartedActivity()).setup();
        settle();
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());

        // Cancelling needs the dialog's positive button; the detail screen then finishes with a
        // toast.
        click(detail.findViewById(R.id.btnCancelReg));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(detail.isFinishing());
        assertEquals("预约已取消", ShadowToast.getTextOfLatestToast());
        c.destroy();

        // Reopening the same rid shows the cancelled status and hides the bottom buttons.
        RegisterResult again = Robolectric.buildActivity(RegisterResult.class, new Intent(app, RegisterResult.class).putExtra("rid", rid))
                .setup().get();
        settle();
        assertEquals("已取消", text(again, R.id.tvLayoutValue));
        assertEquals(View.GONE, again.findViewById(R.id.linBottomBtn).getVisibility());
    }

    @Test
    public void followedDoctorsOpenFromTheMeTabAndLeadToTheDoctorPage() {
        newUser();
        follow("r0002");
        follow("r0024");
        // The "page" extra makes Home open on the user-center fragment.
        Home home = Robolectric.buildActivity(Home.class, new Intent(app, Home.class).putExtra("page", UserCenterFragment.class))
                .setup().get();
        settle();
        click(home.findViewById(R.id.layoutFocusDoc));
        ActivityController<FollowingDoctorList> c = Robolectric.buildActivity(FollowingDoctorList.class,
                shadowOf(home).getNextStartedActivity()).setup();
        settle();
        // The refreshable view's rows for doctors start at position 1, and the most recently
        // followed doctor is listed first.
        ListView lv = ((PullToRefreshListView) c.get().findViewById(R.id.lvRec)).getRefreshableView();
        assertEquals("邹国平", row(lv, 1, R.id.tvName));
        assertEquals("胡文博", row(lv, 2, R.id.tvName));

        click(lv, 1);
        // Tapping a followed doctor stores that doctor's hospital hid before opening the doctor
        // page.
        assertEquals("gz03", LocalStorage.getInstance(app).getString("hid"));
        DoctorDetail dr = Robolectric.buildActivity(DoctorDetail.class, shadowOf(c.get()).getNextStartedActivity()).setup().get();
        settle();
        assertEquals("邹国平", text(dr, R.id.tvName));
        // The doctor is already followed, so this tap unfollows; after resume the list reloads
        // with one doctor at position 1.
        click(dr.findViewById(R.id.tvFollow));
        c.pause().resume();
        settle();
        assertEquals(2, lv.getCount());
        assertEquals("胡文博", row(lv, 1, R.id.tvName));
    }

    // ---------------------------------------------------------------- helpers

    /** New users' phone numbers count up (the server lives as long as the test run). */
    private static int users;

    /** Signs up a new user (as the sign-up screen does) and leaves them signed in; returns the phone number. */
    private String newUser() {
        // Phone numbers are "1995550" plus the counter padded to four digits, e.g. the first user
        // gets 19955500001.
        final String phone = "1995550" + String.format("%04d", ++users);
        // A verification code is requested first, so the server holds one that lastCode returns
        // for registration.
        reply(cb -> NetCon.getRegVcode(app, phone, cb, null));
        // Uses password "abc123", the same one signIn types; the uid and token in "datum" are
        // saved as the login.
        JSONObject datum = reply(cb -> NetCon.register(app, phone, "abc123", server.lastCode(phone), cb, null))
                .optJSONObject("datum");
        UserUtils.saveLogin(app, datum.optString("uid"), datum.optString("token"), phone);
        return phone;
    }

    /** Adds a patient as the add-patient screen does. */
    private void addPatient(String phone, String name, String idcode) {
        // Uses the same field names and id type that the add-patient screen sends; the server must
        // answer code 1.
        List<BasicNameValuePair> form = new ArrayList<>();
        form.add(new BasicNameValuePair("name", name));
        form.add(new BasicNameValuePair("phone", phone));
        form.add(new BasicNameValuePair("idtype", "IdCard"));
        form.add(new BasicNameValuePair("idcode", idcode));
        assertEquals(1, reply(cb -> NetCon.addPatient(app, form, cb, null)).optInt("code"));
    }

    /**
     * Follows under the saved login; the server must answer code 1.
     */
    private void follow(String did) {
        assertEquals(1, reply(cb -> NetCon.followDoctor(app, did, cb, null)).optInt("code"));
    }

    /** Books the slot for the first patient, as the booking screen submits it; returns the registration id. */
    private String book(String tpid) {
        // Uses the first patient in the list, so addPatient must have run for this user first.
        String upid = reply(cb -> NetCon.getPatientList(app, cb, null)).optJSONObject("datum").optJSONArray("patients")
                .optJSONObject(0).optString("upid");
        return reply(cb -> {
            try {
                // The "0" and empty arguments are passed as the booking screen submits them. The
                // checked encoding exception is rethrown as an AssertionError, because a Consumer
                // cannot throw it.
                NetCon.tktReg(app, tpid, upid, "0", "", cb, null);
            } catch (UnsupportedEncodingException e) {
                throw new AssertionError(e);
            }
        }).optJSONObject("datum").optString("rid");
    }

    /**
     * Turns a callback-based NetCon request into its parsed reply: the callback stores the raw
     * JSON in a one-element array, since a lambda cannot assign a local variable, and settle waits
     * until the request and its main-thread callback are done.
     */
    private static JSONObject reply(Consumer<DataCallBack<Object>> request) {
        final String[] body = {null};
        request.accept(new DataCallBack<Object>() {
            @Override
            public void showLoading() {
            }

            @Override
            public void onSuccess(Object o, String json) {
                body[0] = json;
            }

            @Override
            public void onFailure() {
            }
        });
        settle();
        // If no success callback came, body stays null and parsing fails; any parse failure
        // becomes an AssertionError that carries the raw body.
        try {
            return new JSONObject(body[0]);
        } catch (Exception e) {
            throw new AssertionError(body[0], e);
        }
    }

    /** The booking screen of the doctor's first slot on the day (today plus days), as the doctor page opens it. */
    private Intent slot(String did, int days) {
        // Opens the doctor page for that day and taps list row 0, the first slot, as a user would.
        DoctorDetail dr = Robolectric.buildActivity(DoctorDetail.class,
                new Intent(app, DoctorDetail.class).putExtra("did", did).putExtra("time", day(days))).setup().get();
        settle();
        click((ListView) dr.findViewById(R.id.lvRec), 0);
        return shadowOf(dr).getNextStartedActivity();
    }

    /** Signs in on the sign-in screen opened by the intent. */
    private static void signIn(Intent intent, String phone) {
        // Fills the phone and the "abc123" password from newUser, and requires the screen to
        // finish after login.
        Signin signin = Robolectric.buildActivity(Signin.class, intent).setup().get();
        ((EditText) signin.findViewById(R.id.phoneview).findViewById(R.id.et)).setText(phone);
        ((EditText) signin.findViewById(R.id.pwdview).findViewById(R.id.et)).setText("abc123");
        click(signin.findViewById(R.id.btnLogin));
        assertTrue(signin.isFinishing());
    }

    /**
     * ISO date text, e.g. day(2) gives today plus two days as yyyy-MM-dd.
     */
    private static String day(int days) {
        return LocalDate.now().plusDays(days).toString();
    }

    /** The value a booking-screen row shows. */
    private static String msg(Activity a, int row) {
        // Booking-screen rows are included layouts, so the value is the row's tvLayoutMsg.
        return ((TextView) a.findViewById(row).findViewById(R.id.tvLayoutMsg)).getText().toString();
    }

    /** The "title value" lines of a registration's detail rows. */
    private static List<String> rowsOf(RegisterResult r) {
        // Children without a tvLayoutTitle are skipped; each other child yields its title and
        // message joined by one space.
        List<String> rows = new ArrayList<>();
        LinearLayout content = r.findViewById(R.id.linContents);
        for (int i = 0; i < content.getChildCount(); i++) {
            TextView title = content.getChildAt(i).findViewById(R.id.tvLayoutTitle);
            if (title != null) {
                rows.add(title.getText() + " " + ((TextView) content.getChildAt(i).findViewById(R.id.tvLayoutMsg)).getText());
            }
        }
        return rows;
    }

    /** The first view under root that shows the text and takes a tap (a day of a calendar picker, ...). */
    private static View clickable(View root, String text) {
        // Searches depth-first in child order, so the first match is the one nearest the top.
        // Requiring a click listener skips plain labels that show the same text. It returns null
        // when nothing matches.
        if (root instanceof TextView && root.hasOnClickListeners() && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = clickable(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Builds the list and settles, so the day's schedule has loaded before any assertion.
     */
    private static DoctorList doctorList(Intent intent) {
        DoctorList list = Robolectric.buildActivity(DoctorList.class, intent).setup().get();
        settle();
        return list;
    }

    /** The page the pager shows, once a layout pass has run and its scrolling has ended (drawing would end it). */
    private static View shownPage(ViewPager pager) {
        // Idling the main looper for a second runs the pager's posted work, and computeScroll then
        // stands in for drawing to move the scroll to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pager.computeScroll();
        pager.computeScroll();
        for (int k = 0; k < pager.getChildCount(); k++) {
            // The shown page is the child whose left edge equals the pager's scroll offset, e.g.
            // with 480-pixel pages on item 1 both are 480.
            if (pager.getChildAt(k).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(k);
            }
        }
        throw new AssertionError("no page shown");
    }

    private static ListView listOf(View page) {
        return ((PullToRefreshListView) page.findViewById(R.id.lvRec)).getRefreshableView();
    }

    /** The first calendar day that shows no dot (no tickets). */
    private static int dayWithoutDoctors(DoctorList list) {
        // Checks days 1 to 6 and skips today at index 0; a hidden dot means the day has no
        // tickets.
        for (int i = 1; i < 7; i++) {
            if (cell(list, i).findViewById(R.id.ivDot).getVisibility() != View.VISIBLE) {
                return i;
            }
        }
        throw new AssertionError("every day has doctors");
    }

    private static View cell(DoctorList list, int i) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so only
        // cells on the strip can be reached.
        RecyclerView strip = list.findViewById(R.id.hlv);
        return strip.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.content);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** What row pos of the list shows in its view id. */
    private static String row(ListView lv, int pos, int id) {
        // Builds a new row view from the adapter instead of using the one on screen, so it reads
        // the adapter's current data even for rows that are off screen.
        View v = lv.getAdapter().getView(pos, null, lv);
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Taps the view and lets what it starts run (the click handlers take one tap per pass of the main looper). */
    private static void click(ListView lv, int pos) {
        // Passes a freshly built row view with its position and item id, then settles so the
        // click's requests and started screens can run.
        lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, lv.getAdapter().getItemId(pos));
        settle();
    }
}
