/*
 * Pins the behaviour of the tools on the Robolectric application context. The storage and login
 * checks run as one sequence in a single method, so each assertion depends on the writes before
 * it: a key reads "" when absent or removed, and login state goes from absent to saved to cleared.
 * The JSON readers must hand back the caller's default whenever a value can't be read as asked.
 */
package com.quavemex.leyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.quavemex.leyi.tools.JSONUtils;
import com.quavemex.leyi.tools.LocalStorage;
import com.quavemex.leyi.tools.UserUtils;
import com.quavemex.leyi.tools.Utils;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.List;

/** The rules of the foundation tools the jobs rest on. */
public class ToolsTest extends AppTest {

    @Test
    public void storageAndLoginState() {
        Context app = RuntimeEnvironment.getApplication();
        LocalStorage storage = LocalStorage.getInstance(app);
        // An absent key reads as "", not null.
        assertEquals("", storage.getString("myCity"));
        storage.putString("myCity", "广州");
        assertEquals("广州", storage.getString("myCity"));
        storage.remove("myCity");
        assertEquals("", storage.getString("myCity"));

        assertFalse(UserUtils.isLogin(app));
        UserUtils.saveLogin(app, "u1", "tok", "13800138000");
        assertTrue(UserUtils.isLogin(app));
        assertEquals("13800138000", UserUtils.getPhoneNum(app));
        UserUtils.clearLoginInfo(app);
        assertFalse(UserUtils.isLogin(app));
        assertEquals("", UserUtils.getUid(app));
    }

    @Test
    public void jsonReadsFallBackToTheDefault() {
        String json = "{\"code\":1,\"message\":\"ok\",\"data\":[1,2],\"datum\":null}";
        assertEquals(1, JSONUtils.getInt(json, "code", -1));
        assertEquals("ok", JSONUtils.getString(json, "message", ""));
        assertEquals(2, JSONUtils.getJSONArray(json, "data", null).length());
        // A JSON null gives the default, not the text "null".
        assertEquals("-", JSONUtils.getString(json, "datum", "-"));
        assertEquals(-1, JSONUtils.getInt(json, "count", -1));
        // message holds "ok", so the int read fails and falls back to the default.
        assertEquals(-1, JSONUtils.getInt(json, "message", -1));
        JSONArray none = new JSONArray();
        assertEquals(none, JSONUtils.getJSONArray(json, "message", none));
        assertEquals("-", JSONUtils.getString("<html>", "message", "-"));
        // The cast selects the String overload for the null input.
        assertEquals(-1, JSONUtils.getInt((String) null, "code", -1));
        assertEquals(null, JSONUtils.getJSONObject("", "datum", null));
    }

    @Test
    public void phoneCheckAndDateList() {
        assertTrue(Utils.isMobileNumber("13800138000"));
        // Rejected inputs: null, empty, 10 digits, 12 digits, a leading 2, a letter, and a leading
        // space.
        for (String bad : new String[]{null, "", "1380013800", "138001380001", "23800138000", "1380013800a", " 13800138000"}) {
            assertFalse(bad, Utils.isMobileNumber(bad));
        }

        List<String> days = Utils.getDateList(7);
        assertEquals(7, days.size());
        assertEquals(LocalDate.now().toString(), days.get(0));
        for (int i = 1; i < days.size(); i++) {
            // Each day must be the previous one plus a day, so a month end rolls over into the
            // next month.
            assertEquals(LocalDate.parse(days.get(i - 1)).plusDays(1).toString(), days.get(i));
        }
    }
}
