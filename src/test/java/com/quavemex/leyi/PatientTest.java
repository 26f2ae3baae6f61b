/*
 * Checks the patient and hospital-card screens end to end under Robolectric: adding, editing and
 * deleting patients, binding cards, and listing each patient's hospitals and records. Before each
 * test a new account is signed up through the Signup screen, with the code read from the test
 * server, and a stored city is set for the hospital lists. Screens are chained by building the
 * next one from the intent the last one started, and results go back through receiveResult. Lists
 * are read by rendering each row and joining its visible texts, and patients() re-reads the
 * server's list through a new PatientList.
 */
package com.quavemex.leyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quavemex.kszyy.R;
import com.quavemex.leyi.activity.AddChooseHosActivity;
import com.quavemex.leyi.activity.AddHospitalInfo;
import com.quavemex.leyi.activity.AddPatientInfo;
import com.quavemex.leyi.activity.HospitalLog;
import com.quavemex.leyi.activity.HospitalSiteHome;
import com.quavemex.leyi.activity.MyHospitalActivity;
import com.quavemex.leyi.activity.PatientDetail;
import com.quavemex.leyi.activity.PatientEditPhone;
import com.quavemex.leyi.activity.PatientList;
import com.quavemex.leyi.activity.RegisterResult;
import com.quavemex.leyi.activity.SelectHospitalPatient;
import com.quavemex.leyi.activity.SelectNeedRefreshActivity;
import com.quavemex.leyi.activity.Signup;
import com.quavemex.leyi.bean.patientlist.Hospital;
import com.quavemex.leyi.bean.patientlist.Patient;
import com.quavemex.leyi.tools.Constants;
import com.quavemex.leyi.tools.LocalStorage;
import com.quavemex.leyi.tools.NetCon;
import com.quavemex.leyi.tools.UserUtils;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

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
 * Patients and hospital cards, each job as a newly signed-up user with two patients would do it.
 */
public class PatientTest extends AppTest {
    /**
     * Two distinct ID numbers, one per patient; ID2 ends in X.
     */
    private static final String ID1 = "440101199001011234", ID2 = "44010119920202567X";
    private Application app;
    /**
     * The signed-up number; addPatient uses it, so those patients need no code.
     */
    private String phone;
    /**
     * Offset for otherPhone, raised on each call so every number differs.
     */
    private int others;

    @Before
    public void newUser() {
        app = RuntimeEnvironment.getApplication();
        // Clears any stored login so Signup starts signed out.
        UserUtils.clearLoginInfo(app);
        // The stored city that the hospital lists read.
        LocalStorage.getInstance(app).putString("myCity", "广州");
        // Eleven digits: "135" plus the microsecond clock modulo 10^8, zero-padded; e.g.
        // 1234567890123 µs gives 67890123, so 13567890123.
        phone = String.format("135%08d", System.nanoTime() / 1000 % 100000000);
        Signup signup = Robolectric.buildActivity(Signup.class, new Intent().putExtra("bReg", true)).setup().get();
        type(signup.findViewById(R.id.phoneview), R.id.et, phone);
        // The send-code button sits inside the phone field; tapping it makes the server hold a
        // code for lastCode.
        click(signup.findViewById(R.id.phoneview).findViewById(R.id.tv));
        type(signup.findViewById(R.id.vcodeview), R.id.et, server.lastCode(phone));
        type(signup.findViewById(R.id.pwdview), R.id.et, "secret1");
        click(signup.findViewById(R.id.tvCfmButton));
        // Signup must have signed the user in.
        assertTrue(UserUtils.isLogin(app));
        // Drops the activities sign-up started, so the next started activity read belongs to the
        // test.
        drainStarted();
    }

    @Test
    public void myPatientsListsThemWithAnAddRowAndRefreshesAfterAChange() {
        // The controller is kept so the list can be paused while the add form runs and resumed to
        // refetch.
        ActivityController<PatientList> c = Robolectric.buildActivity(PatientList.class).setup();
        settle();
        ListView lv = c.get().findViewById(R.id.lvRec);
        // With no patients, the only data row is the add row.
        assertEquals(Collections.singletonList("添加就诊人"), rows(lv));

        tapRow(lv, 0);
        c.pause();
        fillAndSubmit(started(c.get(), AddPatientInfo.class), "张三", phone, ID1);
        c.resume();
        settle();
        // A patient row reads the name's last character, the name and the info line; e.g. the
        // first patient gives "三 张三 " followed by the formatted info.
        assertEquals(Arrays.asList("三 张三 " + info(phone), "添加就诊人"), rows(lv));

        tapRow(lv, 1);
        c.pause();
        fillAndSubmit(started(c.get(), AddPatientInfo.class), "李四", phone, ID2);
        c.resume();
        settle();
        assertEquals(Arrays.asList("三 张三 " + info(phone), "四 李四 " + info(phone), "添加就诊人"), rows(lv));
        // Row 1 is the second patient; its detail gets the Patient as the serializable "patient"
        // extra.
        tapRow(lv, 1);
        assertEquals("李四", ((Patient) started(c.get(), PatientDetail.class).getSerializableExtra("patient")).getName());
    }

    @Test
    public void addAPatientWithAnotherPhoneChangeTheirPhoneThenDeleteThem() {
        addPatient("张三", ID1);
        String other = otherPhone(), third = otherPhone();
        AddPatientInfo add = Robolectric.buildActivity(AddPatientInfo.class).setup().get();
        type(add.findViewById(R.id.nameview), R.id.etRight, "王五");
        type(add.findViewById(R.id.phoneview), R.id.etRight, other);
        type(add.findViewById(R.id.idcodeview), R.id.etRight, ID2);
        // A phone other than the account's shows the code field, and a code must be sent and
        // typed.
        assertEquals(View.VISIBLE, add.findViewById(R.id.tvCodeLinear).getVisibility());
        click(add.findViewById(R.id.tvSendVCode));
        type(add, R.id.etRightVCode, server.lastCode(other));
        click(add.findViewById(R.id.completeAdd));
        assertTrue(add.isFinishing());

        // Row 1 is the patient just added with the other phone.
        ActivityController<PatientDetail> detail = Robolectric.buildActivity(PatientDetail.class, detailIntent(1)).setup();
        // The detail's info line shows the patient's phone.
        assertEquals(other, text(detail.get(), R.id.tvPatientInfo));
        click(detail.get().findViewById(R.id.itemInfo));
        Intent editIntent = started(detail.get(), AddPatientInfo.class);
        AddPatientInfo edit = Robolectric.buildActivity(AddPatientInfo.class, editIntent).setup().get();
        assertEquals("编辑就诊人", text(edit, R.id.tvMainTitle));
        click(edit.findViewById(R.id.phoneview));
        Intent phoneIntent = started(edit, PatientEditPhone.class);
        PatientEditPhone change = Robolectric.buildActivity(PatientEditPhone.class, phoneIntent).setup().get();
        type(change.findViewById(R.id.phoneview), R.id.et, third);
        click(change.findViewById(R.id.phoneview).findViewById(R.id.tv));
        type(change.findViewById(R.id.vcodeview), R.id.et, server.lastCode(third));
        click(change.findViewById(R.id.tvCfmButton));
        assertTrue(change.isFinishing());
        // The result is passed back by hand with receiveResult, using the change screen's result
        // code and intent.
        shadowOf(edit).receiveResult(phoneIntent, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        assertEquals(third, text(edit.findViewById(R.id.phoneview), R.id.tvEtLayouText));
        // Back sets the edit screen's result; the detail receives it and must show the new phone.
        click(edit.findViewById(R.id.btnBack));
        shadowOf(detail.get()).receiveResult(editIntent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals(third, text(detail.get(), R.id.tvPatientInfo));
        // The server holds the new phone too.
        assertEquals(third, patients().get(1).getPhone());

        click(detail.get().findViewById(R.id.itemInfo));
        editIntent = started(detail.get(), AddPatientInfo.class);
        AddPatientInfo delete = Robolectric.buildActivity(AddPatientInfo.class, editIntent).setup().get();
        click(delete.findViewById(R.id.tvDelete));
        // The delete asks for confirmation; the positive button confirms.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(detail.get()).receiveResult(editIntent, shadowOf(delete).getResultCode(), shadowOf(delete).getResultIntent());
        // On the delete result the detail finishes, and one patient remains.
        assertTrue(detail.get().isFinishing());
        assertEquals(1, patients().size());
    }

    @Test
    public void patientDetailShowsBoundHospitalsOrInTheSingleHospitalBuildTheTimeline() throws Exception {
        addPatient("张三", ID1);
        addPatient("李四", ID2);
        Patient p = patients().get(1);
        // Both cards go to the second patient, so its detail lists two hospitals.
        bindCard(p.getUpid(), "d7YJg9tdDbH");
        bindCard(p.getUpid(), "gz03");

        PatientDetail detail = Robolectric.buildActivity(PatientDetail.class, detailIntent(1)).setup().get();
        ListView hospitals = detail.findViewById(R.id.lvHosList);
        assertEquals(Arrays.asList("广州和平医院", "广州康乐妇儿医院"), titles(hospitals));
        // Tapping a hospital stores its hid, then opens HospitalLog for it.
        tapRow(hospitals, 1);
        assertEquals("gz03", LocalStorage.getInstance(app).getString("hid"));
        HospitalLog log = Robolectric.buildActivity(HospitalLog.class, started(detail, HospitalLog.class)).setup().get();
        settle();
        assertEquals("广州康乐妇儿医院", text(log, R.id.tvMainTitle));
        List<String> records = rows(((PullToRefreshListView) log.findViewById(R.id.lv)).getRefreshableView());
        assertFalse(records.isEmpty());
        for (String record : records) {
            // Every record must name the patient and end with that hospital.
            assertTrue(record, record.contains("李四") && record.endsWith("就诊医院 广州康乐妇儿医院"));
        }

        // The single-hospital build shows the patient's timeline there; a booking opens that booking.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putBoolean("multiHospital", false);
        // BASIC_ISO_DATE gives yyyyMMdd, so the ticket id is the doctor id, that day two days
        // ahead and slot 1.
        String day = LocalDate.now().plusDays(2).format(DateTimeFormatter.BASIC_ISO_DATE);
        NetConTest.Reply<Object> booked = new NetConTest.Reply<Object>();
        NetCon.tktReg(detail, "r0012_" + day + "_1", p.getUpid(), "0", "", booked, null);
        settle();
        // Built after the flag change so the screen starts in single-hospital mode.
        ActivityController<PatientDetail> single = Robolectric.buildActivity(PatientDetail.class, detailIntent(1)).setup();
        detail = single.get();
        settle();
        assertEquals(View.GONE, detail.findViewById(R.id.lvHosList).getVisibility());
        ListView timeline = ((PullToRefreshListView) detail.findViewById(R.id.lvTimeLine)).getRefreshableView();
        records = rows(timeline);
        // Row 0 is the booking just made.
        assertTrue(records.get(0), records.get(0).contains(" 儿科 贺艳 就诊人 李四 "));
        for (String record : records) {
            assertTrue(record, record.endsWith("就诊医院 广州和平医院"));
        }
        // Clears earlier starts so the null check below sees only this click.
        drainStarted();
        // The last row must open nothing, while row 0 opens RegisterResult with the rid from the
        // tktReg reply.
        rowView(timeline, records.size() - 1).performClick();
        assertNull(shadowOf(detail).getNextStartedActivity());
        rowView(timeline, 0).performClick();
        assertEquals(new JSONObject(booked.json).getJSONObject("datum").getString("rid"),
                started(detail, RegisterResult.class).getStringExtra("rid"));
        // A new intent for patient 0, who has no records at this hospital, switches the same
        // screen to its no-data view.
        single.newIntent(detailIntent(0));
        settle();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.nodata).getVisibility());
    }

    @Test
    public void choosingAHospitalInAnotherCityShowsOnlyTheLastKeywordsHospitals() {
        ActivityController<AddChooseHosActivity> c = Robolectric.buildActivity(AddChooseHosActivity.class).setup();
        settle();
        // Changing the city, then pausing and resuming, makes the screen reload for the new city.
        LocalStorage.getInstance(app).putString("myCity", "深圳");
        c.pause().resume();
        settle();
        PullToRefreshListView list = c.get().findViewById(R.id.lv);
        // Loads a further page before searching.
        c.get().onPullUpToRefresh(list);
        settle();
        EditText box = c.get().findViewById(R.id.etSearch);
        // Two keywords in a row: the list must hold only the one hospital of the last keyword.
        box.setText("深");
        box.setText("深圳明德");
        settle();
        assertEquals(1, rows(list.getRefreshableView()).size());
    }

    @Test
    public void bindAHospitalCardFromThePatientDetail() {
        addPatient("张三", ID1);
        addPatient("李四", ID2);
        ActivityController<PatientDetail> detail = Robolectric.buildActivity(PatientDetail.class, detailIntent(1)).setup();
        click(detail.get().findViewById(R.id.bindHospitall));
        ActivityController<SelectHospitalPatient> c = Robolectric.buildActivity(SelectHospitalPatient.class,
                started(detail.get(), SelectHospitalPatient.class)).setup();
        SelectHospitalPatient select = c.get();
        // The detail passes its patient, so the patient field is already filled.
        assertEquals("李四", text(select.findViewById(R.id.etChoosePatient), R.id.tvRight));
        chooseHospital(c, "广州南湖医院");
        assertEquals("广州南湖医院", text(select.findViewById(R.id.etChooseHos), R.id.tvRight));
        click(select.findViewById(R.id.tvNextStep));

        AddHospitalInfo form = Robolectric.buildActivity(AddHospitalInfo.class, started(select, AddHospitalInfo.class)).setup().get();
        settle();
        assertEquals("广州南湖医院", text(form, R.id.tvHospName));
        LinearLayout fields = form.findViewById(R.id.linearContainer);
        // The form for this hospital has three fields: a text field, a type picker and another
        // text field.
        assertEquals(3, fields.getChildCount());
        type(fields.getChildAt(0), R.id.etRight, "12345678");
        click(fields.getChildAt(1).findViewById(R.id.tvRight));
        // Picks item 1 of the type dialog.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("医保卡", text(fields.getChildAt(1), R.id.tvRight));
        type(fields.getChildAt(2), R.id.etRight, "246810");
        click(form.findViewById(R.id.tvNextStep));

        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        Intent back = started(form, PatientDetail.class);
        // The way back uses FLAG_ACTIVITY_CLEAR_TOP; delivering it as a new intent must refresh
        // the hospital list.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        detail.newIntent(back);
        assertEquals(Collections.singletonList("广州南湖医院"), titles((ListView) detail.get().findViewById(R.id.lvHosList)));
        Patient bound = patients().get(1);
        assertEquals("12345678", bound.getCard());
        // gz02 is the hid of the hospital chosen above.
        assertEquals("gz02", bound.getHospitals().get(0).getHid());
    }

    @Test
    public void myHospitalsGroupedByPatientOpenTheSiteAndAddACardForAnyPatient() throws Exception {
        addPatient("张三", ID1);
        addPatient("李四", ID2);
        List<Patient> ps = patients();
        bindCard(ps.get(0).getUpid(), "d7YJg9tdDbH");
        bindCard(ps.get(1).getUpid(), "gz03");

        ActivityController<MyHospitalActivity> c = Robolectric.buildActivity(MyHospitalActivity.class).setup();
        settle();
        ListView lv = c.get().findViewById(R.id.lvMyHospital);
        // Rows alternate: a patient, then that patient's hospitals; row 3 is the second patient's
        // hospital.
        assertEquals(Arrays.asList("张三", "广州和平医院", "李四", "广州康乐妇儿医院"), titles(lv));
        tapRow(lv, 3);
        assertEquals("gz03", LocalStorage.getInstance(app).getString("hid"));
        started(c.get(), HospitalSiteHome.class);

        // This button starts SelectHospitalPatient with no patient chosen, so one is picked from
        // the dialog.
        click(c.get().findViewById(R.id.clickrefresh));
        ActivityController<SelectHospitalPatient> sc = Robolectric.buildActivity(SelectHospitalPatient.class,
                started(c.get(), SelectHospitalPatient.class)).setup();
        settle();
        SelectHospitalPatient select = sc.get();
        click(select.findViewById(R.id.etChoosePatient));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("张三", text(select.findViewById(R.id.etChoosePatient), R.id.tvRight));
        chooseHospital(sc, "广州康乐妇儿医院");
        click(select.findViewById(R.id.tvNextStep));
        Intent form = started(select, AddHospitalInfo.class);
        // The form receives the chosen Patient and Hospital as serializable extras.
        assertEquals(ps.get(0).getUpid(), ((Patient) form.getSerializableExtra("patient")).getUpid());
        assertEquals("gz03", ((Hospital) form.getSerializableExtra("hospital")).getHid());
    }

    @Test
    public void pickAPatientsHospitalToRefresh() throws Exception {
        addPatient("张三", ID1);
        addPatient("李四", ID2);
        List<Patient> ps = patients();
        bindCard(ps.get(0).getUpid(), "gz03");
        bindCard(ps.get(1).getUpid(), "d7YJg9tdDbH");

        SelectNeedRefreshActivity pick = Robolectric.buildActivity(SelectNeedRefreshActivity.class,
                new Intent().putExtra("mSelectNeedRefresh", "请选择要刷新的医院")).setup().get();
        settle();
        assertEquals("请选择要刷新的医院", text(pick, R.id.tvFoot));
        ListView lv = pick.findViewById(R.id.lvMyHospital);
        assertEquals(Arrays.asList("张三", "广州康乐妇儿医院", "李四", "广州和平医院"), titles(lv));
        tapRow(lv, 3);
        // Result code 1000 with upid, patient name and hospital name; the hid is also stored.
        assertEquals(1000, shadowOf(pick).getResultCode());
        Intent result = shadowOf(pick).getResultIntent();
        assertEquals(ps.get(1).getUpid(), result.getStringExtra("upid"));
        assertEquals("李四", result.getStringExtra("patientName"));
        assertEquals("广州和平医院", result.getStringExtra("hospitalName"));
        assertEquals("d7YJg9tdDbH", LocalStorage.getInstance(app).getString("hid"));
    }

    // ---------------------------------------------------------------- rules and error paths

    @Test
    public void patientFormMistakesAreStoppedWithTheirReason() {
        addPatient("张三", ID1);
        AddPatientInfo add = Robolectric.buildActivity(AddPatientInfo.class).setup().get();
        type(add.findViewById(R.id.phoneview), R.id.etRight, phone);
        type(add.findViewById(R.id.idcodeview), R.id.etRight, ID2);
        // With the name empty, a toast refuses the form.
        click(add.findViewById(R.id.completeAdd));
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());

        type(add.findViewById(R.id.nameview), R.id.etRight, "李四");
        // A 10-digit ID is refused in an alert.
        type(add.findViewById(R.id.idcodeview), R.id.etRight, "4401011992");
        click(add.findViewById(R.id.completeAdd));
        assertEquals("请输入正确的身份证号", alert());

        // An ID already added is refused.
        type(add.findViewById(R.id.idcodeview), R.id.etRight, ID1);
        click(add.findViewById(R.id.completeAdd));
        assertEquals("该就诊人已添加", alert());

        String other = otherPhone();
        type(add.findViewById(R.id.idcodeview), R.id.etRight, ID2);
        type(add.findViewById(R.id.phoneview), R.id.etRight, other);
        click(add.findViewById(R.id.completeAdd));
        // Another phone requires a code; a wrong code keeps the form open and adds nothing.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(add, R.id.etRightVCode, "000000");
        click(add.findViewById(R.id.completeAdd));
        assertFalse(add.isFinishing());
        assertEquals(1, patients().size());

        // Changing the phone: the same number or no code is refused before anything is sent.
        PatientEditPhone change = Robolectric.buildActivity(PatientEditPhone.class,
                new Intent().putExtra("bean", patients().get(0))).setup().get();
        // The current number is refused when the code is requested.
        type(change.findViewById(R.id.phoneview), R.id.et, phone);
        click(change.findViewById(R.id.phoneview).findViewById(R.id.tv));
        assertEquals("您所变更的手机号与当前手机号相同", ShadowToast.getTextOfLatestToast());
        type(change.findViewById(R.id.phoneview), R.id.et, other);
        // With no code typed, confirming is refused and the phone stays as it was.
        click(change.findViewById(R.id.tvCfmButton));
        assertEquals("请填写验证码", ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());
        assertEquals(phone, patients().get(0).getPhone());
    }

    @Test
    public void cardMistakesComeBackInTheFormWithTheirNotice() throws Exception {
        addPatient("张三", ID1);
        addPatient("李四", ID2);
        Patient p = patients().get(0);
        bindCard(p.getUpid(), "d7YJg9tdDbH");
        // Re-read so p carries the hospital just bound.
        p = patients().get(0);

        ActivityController<SelectHospitalPatient> c = Robolectric.buildActivity(SelectHospitalPatient.class,
                new Intent().putExtra("patient", p)).setup();
        SelectHospitalPatient select = c.get();
        // Next with no hospital chosen is refused.
        click(select.findViewById(R.id.tvNextStep));
        assertEquals("请选择医院", ShadowToast.getTextOfLatestToast());
        chooseHospital(c, "广州和平医院");
        drainStarted();
        click(select.findViewById(R.id.tvNextStep));
        // A hospital the patient already has is refused, and no form opens.
        assertEquals("此医院已绑定", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(select).getNextStartedActivity());

        Hospital h = new Hospital();
        h.setHid("gz02");
        h.setName("广州南湖医院");
        // Stores pid and hid as bindCard does before opening the form for gz02.
        Constants.savePidAndHid(app, "eQ3CloVAaTj", "gz02");
        AddHospitalInfo form = Robolectric.buildActivity(AddHospitalInfo.class,
                new Intent().putExtra("patient", p).putExtra("hospital", h)).setup().get();
        settle();
        LinearLayout fields = form.findViewById(R.id.linearContainer);
        // Card "1234" with no type chosen: the form is incomplete.
        type(fields.getChildAt(0), R.id.etRight, "1234");
        type(fields.getChildAt(2), R.id.etRight, "246810");
        click(form.findViewById(R.id.tvNextStep));
        assertEquals("请将信息填写完整", ShadowToast.getTextOfLatestToast());

        click(fields.getChildAt(1).findViewById(R.id.tvRight));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        click(form.findViewById(R.id.tvNextStep));
        // With all fields filled, the card rule shows in the form's notice; the fields keep their
        // values and nothing is bound.
        assertEquals("就诊卡号应为8位数字", text(form, R.id.tvNotice));
        assertEquals(3, fields.getChildCount());
        assertEquals("1234", text(fields.getChildAt(0), R.id.etRight));
        assertEquals(1, patients().get(0).getHospitals().size());

        // An 8-digit card binds and leads back to the detail.
        type(fields.getChildAt(0), R.id.etRight, "87654321");
        click(form.findViewById(R.id.tvNextStep));
        started(form, PatientDetail.class);
        assertEquals(2, patients().get(0).getHospitals().size());
    }

    // ---------------------------------------------------------------- helpers

    /** Adds a patient with the user's own number, as PatientList's add row does. */
    private void addPatient(String name, String idCode) {
        // Starts the form with no extras, as the add row does.
        fillAndSubmit(new Intent(app, AddPatientInfo.class), name, phone, idCode);
    }

    /**
     * Fills name, phone and ID and submits; the form must finish.
     */
    private static void fillAndSubmit(Intent intent, String name, String phone, String idCode) {
        AddPatientInfo add = Robolectric.buildActivity(AddPatientInfo.class, intent).setup().get();
        type(add.findViewById(R.id.nameview), R.id.etRight, name);
        type(add.findViewById(R.id.phoneview), R.id.etRight, phone);
        type(add.findViewById(R.id.idcodeview), R.id.etRight, idCode);
        click(add.findViewById(R.id.completeAdd));
        assertTrue(add.isFinishing());
    }

    /** The user's patients as My patients has them from the server. */
    private static List<Patient> patients() {
        PatientList list = Robolectric.buildActivity(PatientList.class).setup().get();
        settle();
        ListView lv = list.findViewById(R.id.lvRec);
        List<Patient> found = new ArrayList<Patient>();
        // Reads items until getItem returns null, which the add row at the end gives.
        for (int i = 0; lv.getAdapter().getItem(i) != null; i++) {
            found.add((Patient) lv.getAdapter().getItem(i));
        }
        return found;
    }

    /** Taps the patient's row in My patients and returns the detail screen it opens. */
    private static Intent detailIntent(int row) {
        // A new PatientList is built so the row order is the server's current one.
        PatientList list = Robolectric.buildActivity(PatientList.class).setup().get();
        settle();
        tapRow((ListView) list.findViewById(R.id.lvRec), row);
        return started(list, PatientDetail.class);
    }

    /** Binds a card at the hospital as AddHospitalInfo's form sends it (the job of the bind test). */
    private void bindCard(String upid, String hid) throws Exception {
        // Stores pid and hid as the current hospital first, so the bind goes to that hid; the
        // callback is null and the reply isn't read.
        Constants.savePidAndHid(app, "eQ3CloVAaTj", hid);
        PatientList screen = Robolectric.buildActivity(PatientList.class).setup().get();
        NetCon.bindHospital(screen, Collections.singletonList(new BasicNameValuePair("upid", upid)),
                "{\"card\":\"12345678\",\"cardType\":\"1\"}", null, null);
        settle();
    }

    /** The hospital row of SelectHospitalPatient through AddChooseHosActivity, and back. */
    private static void chooseHospital(ActivityController<SelectHospitalPatient> c, String name) {
        // Picks the first row containing the name; pause and resume around receiveResult follow an
        // activity's order when a result arrives.
        SelectHospitalPatient select = c.get();
        click(select.findViewById(R.id.etChooseHos));
        Intent request = started(select, AddChooseHosActivity.class);
        AddChooseHosActivity choose = Robolectric.buildActivity(AddChooseHosActivity.class, request).setup().get();
        settle();
        ListView lv = ((PullToRefreshListView) choose.findViewById(R.id.lv)).getRefreshableView();
        tapRow(lv, rows(lv).indexOf(firstWith(rows(lv), name)));
        assertTrue(choose.isFinishing());
        c.pause();
        shadowOf(select).receiveResult(request, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        c.resume();
    }

    private String otherPhone() {
        // e.g. 13567890123 with others 1 gives 13567890124.
        return String.valueOf(Long.parseLong(phone) + (++others));
    }

    private String info(String phone) {
        // The patient_idCode string formatted with the phone.
        return app.getString(R.string.patient_idCode, phone);
    }

    private static String firstWith(List<String> rows, String text) {
        for (String row : rows) {
            if (row.contains(text)) {
                return row;
            }
        }
        throw new AssertionError("no row " + text + " in " + rows);
    }

    /** Each data row's shown texts, joined by spaces. */
    private static List<String> rows(ListView lv) {
        List<String> rows = new ArrayList<String>();
        // Skips header and footer views: from the header count up to the count minus the footers.
        for (int i = lv.getHeaderViewsCount(); i < lv.getAdapter().getCount() - lv.getFooterViewsCount(); i++) {
            rows.add(joined(lv.getAdapter().getView(i, null, lv)).trim());
        }
        return rows;
    }

    /** Each row's first shown text. */
    private static List<String> titles(ListView lv) {
        List<String> titles = new ArrayList<String>();
        for (String row : rows(lv)) {
            // joined puts a space before each text and rows trims it, so the first token is the
            // first shown text unless that text has spaces.
            titles.add(row.split(" ")[0]);
        }
        return titles;
    }

    /**
     * Depth-first over visible views; each non-empty TextView adds a space and its text, and an
     * EditText counts as a TextView.
     */
    private static String joined(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (v instanceof TextView) {
            String t = ((TextView) v).getText().toString();
            return t.isEmpty() ? "" : " " + t;
        }
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(joined(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    private static View rowView(ListView lv, int row) {
        // Builds a fresh view for the data row, shifted past the headers.
        return lv.getAdapter().getView(row + lv.getHeaderViewsCount(), null, lv);
    }

    /** A finger on the data row (headers not counted). */
    private static void tapRow(ListView lv, int row) {
        int pos = row + lv.getHeaderViewsCount();
        // performItemClick returns false when the list has no click listener, which fails the
        // assertion.
        assertTrue(lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, lv.getItemIdAtPosition(pos)));
        settle();
    }

    /** Started activities are recorded for the whole application: forget those started so far. */
    private void drainStarted() {
        // Each call removes one recorded start; the loop ends when none is left.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void type(View parent, int id, String text) {
        ((EditText) parent.findViewById(id)).setText(text);
    }

}
