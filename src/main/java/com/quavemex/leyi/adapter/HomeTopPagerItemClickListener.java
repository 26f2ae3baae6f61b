package com.quavemex.leyi.adapter;

import android.view.View;

import com.quavemex.leyi.bean.Bannerbean;
import com.quavemex.leyi.tools.GsonUtil;

import org.json.JSONObject;

/**
 * Hands the tapped banner, read into a Bannerbean, to the adapter's listener.
 */
class HomeTopPagerItemClickListener implements View.OnClickListener {
    final HomeTopPagerAdapter adapter;
    final JSONObject banner;

    HomeTopPagerItemClickListener(HomeTopPagerAdapter adapter, JSONObject banner) {
        this.adapter = adapter;
        this.banner = banner;
    }

    @Override public void onClick(View v) {
        // The listener is read at tap time, so one set after binding still gets the tap.
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(GsonUtil.fromJson(banner.toString(), Bannerbean.class));
        }
    }
}
