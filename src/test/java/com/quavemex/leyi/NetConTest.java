/*
 * Calls NetCon's request methods directly with a recording callback and checks the parsed beans,
 * the raw JSON, and the app's reactions to a reply: toasts, alert dialogs and a cleared login. An
 * AboutLeyi screen opened before each test is the Context for every call. Each request is followed
 * by settle() before its Reply is read.
 */
package com.quavemex.leyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.quavemex.leyi.activity.AboutLeyi;
import com.quavemex.leyi.bean.DataBean;
import com.quavemex.leyi.bean.MsgBean;
import com.quavemex.leyi.bean.drdetail.DrDetailBean;
import com.quavemex.leyi.bean.drdetail.Ticket;
import com.quavemex.leyi.bean.patientlist.PatientListBean;
import com.quavemex.leyi.bean.reg.RegBean;
import com.quavemex.leyi.bean.shPlatform.Datum;
import com.quavemex.leyi.bean.shPlatform.ShBean;
import com.quavemex.leyi.tools.DataCallBack;
import com.quavemex.leyi.tools.JSONUtils;
import com.quavemex.leyi.tools.NetCon;
import com.quavemex.leyi.tools.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** tools.NetCon against the API replacement, and the beans the screens get from it (through GsonUtil). */
public class NetConTest extends AppTest {
    /**
     * Context for the calls; the toasts and alert dialogs checked here are raised through it.
     */
    private AboutLeyi screen;

    /** What the app code's DataCallBack is handed. */
    static class Reply<T> implements DataCallBack<T> {
        /**
         * showLoading sets loading and onFailure sets failed; onSuccess sets bean and json, so a
         * failed request leaves json null.
         */
        boolean loading, failed;
        T bean;
        String json;

        @Override public void showLoading() { loading = true; }
        @Override public void onSuccess(T t, String raw) { bean = t; json = raw; }
        @Override public void onFailure() { failed = true; }
    }

    @Before
    public void openScreen() {
        screen = Robolectric.buildActivity(AboutLeyi.class).setup().get();
    }

    @Test
    public void readsFillTheBeansOfHospitalListAndDoctorDetail() {
        Reply<ShBean> list = new Reply<ShBean>();
        NetCon.getHospitalList(screen, 10, 0, "广州", false, 0, 0, list, ShBean.class);
        // showLoading runs when the request starts, before settle() delivers the reply.
        assertTrue(list.loading);
        settle();
        assertEquals(3, list.bean.getData().size());
        Datum hosp = list.bean.getData().get(0);
        assertEquals("d7YJg9tdDbH", hosp.getHid());
        assertEquals("eQ3CloVAaTj", hosp.getPid());
        assertEquals("广州和平医院", hosp.getName());
        assertEquals("三级甲等", hosp.getLevel());
        assertEquals(1, hosp.getSiteStatus());
        assertEquals(1, hosp.getService().getTicket());
        assertEquals(0, list.bean.getData().get(1).getService().getAccount());
        // json keeps the whole reply text, including hospitals not checked field by field.
        assertTrue(list.json.contains("广州康乐妇儿医院"));

        Reply<DrDetailBean> detail = new Reply<DrDetailBean>();
        NetCon.getDoctorDetail(screen, "r0001", "", detail, DrDetailBean.class);
        settle();
        com.quavemex.leyi.bean.drdetail.Datum doctor = detail.bean.getDatum();
        assertEquals("赵勇", doctor.getName());
        assertEquals("副主任医师", doctor.getTitle());
        assertTrue(doctor.getDesc().contains("擅长"));
        assertEquals(0, doctor.getFollow());
        Ticket first = doctor.getTickets().get(0);
        // Ticket ids start with the doctor id and an underscore.
        assertTrue(first.getTpid().startsWith("r0001_"));
        assertEquals("30", first.getFee());
        assertTrue(first.getCan() > 0);
        // The date must parse as ISO yyyy-MM-dd and be today or later.
        assertFalse(LocalDate.parse(first.getDate()).isBefore(LocalDate.now()));
    }

    @Test
    public void aFollowIsWrittenThenReadBack() {
        Reply<RegBean> login = new Reply<RegBean>();
        NetCon.login(screen, "13800138000", "123456", login, RegBean.class);
        settle();
        // Signs in so the follow calls carry this user's token.
        UserUtils.saveLogin(screen, login.bean.getDatum().getUid(), login.bean.getDatum().getToken(), "13800138000");

        Reply<MsgBean> follow = new Reply<MsgBean>();
        NetCon.followDoctor(screen, "r0002", follow, MsgBean.class);
        settle();
        assertEquals(1, follow.bean.getCode());
        // A successful follow also shows a toast with this text.
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());

        Reply<DataBean> status = new Reply<DataBean>();
        NetCon.getFollowStatus(screen, "r0002", status, DataBean.class);
        settle();
        // After the follow, the status call's datum is 1.
        assertEquals(1, status.bean.getDatum());
    }

    @Test
    public void errorsAlertClearTheLoginOrFail() {
        Reply<RegBean> wrong = new Reply<RegBean>();
        NetCon.login(screen, "13800138000", "654321", wrong, RegBean.class);
        settle();
        // A wrong password still reaches onSuccess, with code 0, and the message appears in an
        // alert dialog.
        assertEquals(0, wrong.bean.getCode());
        assertEquals("手机号或密码错误",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // A token the server doesn't know: the reply's code is -3 and the stored login is cleared.
        UserUtils.saveLogin(screen, "u-old", "stale", "13800138000");
        Reply<PatientListBean> patients = new Reply<PatientListBean>();
        NetCon.getPatientList(screen, patients, PatientListBean.class);
        settle();
        assertFalse(UserUtils.isLogin(screen));
        assertEquals(-3, JSONUtils.getInt(patients.json, "code", 0));

        Reply<Object> gone = new Reply<Object>();
        // An unknown page ends in onFailure; json stays null because onSuccess never ran.
        NetCon.getByUrl(screen, "http://api.clinic-service.example/no/such/page", gone);
        settle();
        assertTrue(gone.failed);
        assertNull(gone.json);
    }
}
