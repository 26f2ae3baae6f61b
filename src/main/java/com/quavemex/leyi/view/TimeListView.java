/*
 * Shows the ticket list for one date, or all tickets. onVisible either copies the tickets whose
 * date matches into dayTickets or, when no date was given, sets showAll. refreshList then picks
 * one of the two lists, feeds it to a single reused adapter and swaps the list for the no-data
 * panel when it is empty. A footer row toggles showAll and refreshes again, and tapping a ticket
 * opens RegisterDetail for its id. Each onVisible also requests the hospital configuration, and a
 * successful result is stored for getRuleHtml.
 */
package com.quavemex.leyi.view;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseActivity;
import com.quavemex.leyi.activity.RegisterDetail;
import com.quavemex.leyi.adapter.LeyiTimeAdapter;
import com.quavemex.leyi.bean.drdetail.Ticket;
import com.quavemex.leyi.bean.hospconf.HospConfBean;
import com.quavemex.leyi.tools.DataCallBack;
import com.quavemex.leyi.tools.L;
import com.quavemex.leyi.tools.MyCallBack;
import com.quavemex.leyi.tools.NetConWithCache;
import com.quavemex.leyi.tools.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示日期对应的时间列表
 */
public class TimeListView extends BaseView implements DataCallBack<HospConfBean> {
    private HospConfBean hospConf;
    @InjectView(R.id.lvRec)
    ListView lv;
    @InjectView(R.id.noDataSearch)
    View noDataSearch;
    LeyiTimeAdapter adapter;
    /**
     * 所有号源
     */
    private List<Ticket> allTickets;
    /**
     * Cleared and refilled by each onVisible that has a selected date; the list object itself is
     * never replaced.
     */
    private List<Ticket> dayTickets = new ArrayList<Ticket>();
    /**
     * 选中的日期，为空时显示所有号源
     */
    private String selectedDate;
    /**
     * true shows allTickets and false shows dayTickets; each footer tap flips it.
     */
    boolean showAll;
    private View footerView;
    private View loadMoreView;

    public TimeListView(final BaseActivity activity, List<Ticket> allTickets, String selectedDate) {
        super(activity, R.layout.dr_detail_time_list);
        this.allTickets = allTickets;
        this.selectedDate = selectedDate;
        // Inflated against lv for layout params, then attached as the list's show-all/show-day row.
        footerView = LayoutInflater.from(activity).inflate(R.layout.leyi_load_more_with_rule, lv,
                false);
        lv.addFooterView(footerView);
        loadMoreView = ButterKnife.findById(footerView, R.id.linLoadMore);
        // Gives the activity a footer text and a key. The success callback flips showAll the same
        // way a tap on the footer row does, and refreshList asks the activity to remove the entry
        // under that key again.
        activity.addFooter(lv, R.string.get_all_msg_of_this_dr, "key_check_more_dr_footer", new MyCallBack() {
            @Override
            public void onSuccess() {
                showAll = !showAll;
                ((TextView) ButterKnife.findById(footerView, R.id.tvCheckMore))
                        .setText(showAll ? R.string.get_part_msg : R.string.get_all_msg);
                refreshList();
            }

            @Override
            public void onFailure() {

            }
        });
        ((TextView) ButterKnife.findById(noDataSearch, R.id.tvNoDate)).setText(R.string.non_message_schedul);
        ((ImageView) ButterKnife.findById(noDataSearch, R.id.ivNodata)).setImageResource(R.drawable.icon_no_doc);
    }

    /**
     * 保存医院配置
     */
    private void handleHospConf(HospConfBean hospConf) {
        if (hospConf == null) {
            return;
        }
        this.hospConf = hospConf;
        hospConf.getDatum().getRegistered().getInfo();
    }

    /**
     * 刷新列表数据
     */
    final void refreshList() {
        List<Ticket> tickets = showAll ? allTickets : dayTickets;
        // Each refresh asks the activity to remove its footer under the same key that the
        // constructor gave.
        activity.removeFooter(lv, "key_check_more_dr_footer");
        // The show-all/show-day toggle needs a date to go back to, so it is hidden when
        // selectedDate is empty.
        loadMoreView.setVisibility(Utils.isEmpty(selectedDate) ? View.GONE : View.VISIBLE);
        // Only allTickets can be null here; the early return leaves the previous list and the
        // panel visibility as they were.
        if (tickets == null) {
            return;
        }
        // One adapter is created on first use and is afterwards only handed new lists.
        if (adapter == null) {
            adapter = new LeyiTimeAdapter(activity, tickets);
            lv.setAdapter(adapter);
        } else {
            adapter.setTickets(tickets);
        }
        if (tickets.size() > 0) {
            lv.setVisibility(View.VISIBLE);
            noDataSearch.setVisibility(View.GONE);
        } else {
            lv.setVisibility(View.GONE);
            noDataSearch.setVisibility(View.VISIBLE);

        }


        // Set again on every refresh; the listener reads adapter and showAll at click time, so it
        // acts on the list currently shown.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The footer row after the tickets acts as the show-all/show-day toggle, not as a
                // ticket to open.
                if (position >= adapter.getCount()) {
                    showAll = !showAll;
                    ((TextView) ButterKnife.findById(footerView, R.id.tvCheckMore))
                            .setText(showAll ? R.string.get_part_msg : R.string.get_all_msg);
                    refreshList();
                } else {
                    Ticket ticket = (Ticket) adapter.getItem(position);
                    RegisterDetail.start(activity, ticket.getTpid());
                }

            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onSuccess(HospConfBean response, String json) {
        handleHospConf(response);

    }


    @Override
    public void onFailure() {

    }

    @Override
    public void onVisible() {
        if (Utils.isEmpty(selectedDate)) {
            // 显示所有号源
            showAll = true;
            refreshList();
        } else {
            if (allTickets == null) {
                return;
            }
            dayTickets.clear();
            // A ticket matches only when its getDate() string is exactly equal to selectedDate, so
            // both must use the same format.
            for (Ticket tk : allTickets) {
                L.log("day time=" + tk.getDate() + "    ===?" + selectedDate);
                if (tk.getDate().equals(selectedDate)) {
                    dayTickets.add(tk);
                }
            }
            refreshList();
        }
        // 获取医院配置
        NetConWithCache.requestHospitalConfig(activity, this,
                HospConfBean.class);
    }


    public String getRuleHtml() {
        String html = "";
        // Stays an empty string until a configuration response has been stored.
        if (hospConf != null) {

            html = hospConf.getDatum().getRegistered().getInfo().getHtml();
        }
        return html;
    }

}
