/*
 * Maps a timeline message type, plus a read flag or paid state in two variants, to four drawable
 * resource ids in the order dot, icon, line, arrow. An unknown type gives four zeros. type and
 * isRead must be non-null, because equals is called on them.
 */
package com.quavemex.leyi.tools;

import com.quavemex.kszyy.R;

/**
 * 时间线
 */
public class TimeLineUtils {
    /**
     * 通过消息类型获取时间线资源图标id
     */
    public static int[] getTimelineResources(String type) {
        // These queue images are only initial values. Every branch below overwrites all four.
        int timeline = R.drawable.timeline_queue;
        int timeline_icon = R.drawable.timeline_icon_queue;
        int timeline_dot = R.drawable.timeline_dot_queue;
        int arrow_icon = R.drawable.arrow_assay;

        if (type.equals("registered")) {
            timeline_dot = R.drawable.timeline_dot_reg;
            timeline_icon = R.drawable.timeline_icon_reg;
            timeline = R.drawable.timeline_reg;
            arrow_icon = R.drawable.arrow_reg;
        } else if (type.equals("assay")) {
            timeline_dot = R.drawable.timeline_dot_assay;
            timeline_icon = R.drawable.timeline_icon_assay;
            timeline = R.drawable.timeline_assay;
            arrow_icon = R.drawable.arrow_assay;
        } else if (type.equals("account")) {
            timeline_dot = R.drawable.timeline_dot_pay;
            timeline_icon = R.drawable.timeline_icon_pay;
            timeline = R.drawable.timeline_pay;
            arrow_icon = R.drawable.arrow_pay;
        } else if (type.equals("queue")) {
            timeline_dot = R.drawable.timeline_dot_queue;
            timeline_icon = R.drawable.timeline_icon_queue;
            timeline = R.drawable.timeline_queue;
            arrow_icon = R.drawable.arrow_queue;
        } else if (type.equals("drug")) {
            timeline_dot = R.drawable.timeline_dot_queue;
            timeline_icon = R.drawable.timeline_icon_queue;
            timeline = R.drawable.timeline_queue;
            arrow_icon = R.drawable.arrow_assay;
        } else if (type.equals("system")) {
            timeline_dot = R.drawable.timeline_dot_setting;
            timeline_icon = R.drawable.timeline_icon_setting;
            timeline = R.drawable.timeline_setting;
            arrow_icon = R.drawable.arrow_assay;
        } else if (type.equals("account_paied")) {
            timeline_dot = R.drawable.timeline_dot_account_paied;
            timeline_icon = R.drawable.timeline_icon_account_paied;
            timeline = R.drawable.timeline_paied;
            arrow_icon = R.drawable.arrow_assay;
        } else {
            // For an unknown type all four ids are 0, so a caller must check for 0 before using
            // them as resources.
            timeline_dot = timeline_icon = timeline = arrow_icon = 0;
        }
        // The array order is dot, icon, line, arrow, not the order in which the locals are
        // declared.
        int[] data = {timeline_dot, timeline_icon, timeline, arrow_icon,};
        return data;

    }

    /**
     * isRead "0" marks unread, and any other string counts as read. Unread items get the type's
     * coloured dot and line; read items keep the setting defaults. For example, ("registered",
     * "1") gives {timeline_dot_setting, timeline_icon_reg_read, timeline_setting, btn_rightarrow}.
     */
    public static int[] getTimelineReadResources(String type, String isRead) {
        int timeline_icon_arrow = R.drawable.btn_rightarrow;
        int arrow_icon = R.drawable.arrow_assay;
        int timeline = R.drawable.timeline_setting;
        int timeline_dot = R.drawable.timeline_dot_setting;
        int timeline_icon;

        if (type.equals("registered")) {
            if (isRead.equals("0")) {
                timeline_dot = R.drawable.timeline_dot_reg;
            }

            if (isRead.equals("0")) {
                timeline_icon = R.drawable.timeline_icon_reg;
            } else {
                timeline_icon = R.drawable.timeline_icon_reg_read;
            }

            if (isRead.equals("0")) {
                timeline = R.drawable.timeline_reg;
            }

            if (isRead.equals("0")) {
                arrow_icon = R.drawable.arrow_reg;
            } else {
                arrow_icon = timeline_icon_arrow;
            }
        } else if (type.equals("assay")) {
            if (isRead.equals("0")) {
                timeline_dot = R.drawable.timeline_dot_assay;
            }

            if (isRead.equals("0")) {
                timeline_icon = R.drawable.timeline_icon_assay;
            } else {
                timeline_icon = R.drawable.timeline_icon_assay_read;
            }

            if (isRead.equals("0")) {
                timeline = R.drawable.timeline_assay;
            }

            if (isRead.equals("0")) {
                arrow_icon = R.drawable.arrow_assay;
            } else {
                arrow_icon = timeline_icon_arrow;
            }
        } else if (type.equals("account")) {
            if (isRead.equals("0")) {
                timeline_dot = R.drawable.timeline_dot_pay;
            }

            if (isRead.equals("0")) {
                timeline_icon = R.drawable.timeline_icon_pay;
            } else {
                timeline_icon = R.drawable.timeline_icon_pay_read;
            }

            if (isRead.equals("0")) {
                timeline = R.drawable.timeline_pay;
            }

            // An unread account item keeps the default assay arrow.
            if (!isRead.equals("0")) {
                arrow_icon = R.drawable.btn_rightarrow;
            }
        } else if (type.equals("queue")) {
            if (isRead.equals("0")) {
                timeline_dot = R.drawable.timeline_dot_queue;
            }
            // The queue icon and arrow do not change with the read state; only the dot and line
            // do.
            timeline_icon = R.drawable.timeline_icon_queue;
            if (isRead.equals("0")) {
                timeline = R.drawable.timeline_queue;
            }

            arrow_icon = R.drawable.arrow_queue;

        } else if (type.equals("drug")) {
            if (isRead.equals("0")) {
                timeline_dot = R.drawable.timeline_dot_queue;
            }
            timeline_icon = R.drawable.timeline_icon_queue;
            // The drug type never sets an arrow, so it keeps the default assay arrow.
            if (isRead.equals("0")) {
                timeline = R.drawable.timeline_queue;
            }
        } else if (type.equals("system")) {
            // The system type changes only the icon and keeps the setting dot, line and assay
            // arrow for both read states.
            timeline_icon = R.drawable.timeline_icon_setting;
        } else if (type.equals("account_paied")) {
            if (isRead.equals("0")) {
                timeline_dot = R.drawable.timeline_dot_account_paied;
            }
            timeline_icon = R.drawable.timeline_icon_account_paied;
            if (isRead.equals("0")) {
                timeline = R.drawable.timeline_paied;
            }
        } else {
            timeline_dot = timeline_icon = timeline = arrow_icon = 0;
        }
        int[] data = {timeline_dot, timeline_icon, timeline, arrow_icon,};
        return data;

    }

    /**
     * Handles only "account". The four explicit combinations of unpaid and isRead "0" or "1" each
     * return early. Any other isRead value falls through to the computed locals, giving
     * {timeline_dot_setting, timeline_icon_pay_read, timeline_setting, btn_rightarrow}.
     */
    public static int[] getAccountTimelineResources(String type, String isRead, boolean unpaid) {


        // All four locals are assigned on every path, which the final array needs.
        int timeline, timeline_icon, timeline_dot, arrow_icon;

        if (type.equals("account")) {

            if (unpaid && isRead.equals("0"))
                timeline_dot = R.drawable.timeline_dot_pay;
            else timeline_dot = R.drawable.timeline_dot_setting;


            if (isRead.equals("0")) {
                timeline_icon = R.drawable.timeline_icon_pay;
            } else {
                timeline_icon = R.drawable.timeline_icon_pay_read;
            }

            if (isRead.equals("0")) {
                timeline = R.drawable.timeline_pay;
            } else timeline = R.drawable.timeline_setting;


            if (isRead.equals("0")) {
                arrow_icon = R.drawable.arrow_assay;
            } else arrow_icon = R.drawable.btn_rightarrow;


            if (unpaid && isRead.equals("0")) {
                // An unread unpaid item uses the pay images, with the assay arrow set above.
                int[] data = {R.drawable.timeline_dot_pay, R.drawable.timeline_icon_pay, R.drawable.timeline_pay, arrow_icon};
                return data;
            }

            if (unpaid && isRead.equals("1")) {
                int[] data = {R.drawable.timeline_dot_setting, R.drawable.timeline_icon_pay_read, R.drawable.timeline_setting, arrow_icon};
                return data;
            }

            if (!unpaid && isRead.equals("0")) {
                // An unread paid item switches to the paid image set.
                int[] data = {R.drawable.timeline_dot_account_paied, R.drawable.timeline_icon_account_paied, R.drawable.timeline_paied, arrow_icon};
                return data;
            }

            if (!unpaid && isRead.equals("1")) {
                // Once read, paid and unpaid items give the same array.
                int[] data = {R.drawable.timeline_dot_setting, R.drawable.timeline_icon_pay_read, R.drawable.timeline_setting, arrow_icon};
                return data;
            }

        } else {
            timeline_dot = timeline_icon = timeline = arrow_icon = 0;
        }
        int[] data = {timeline_dot, timeline_icon, timeline, arrow_icon,};
        return data;

    }


}
