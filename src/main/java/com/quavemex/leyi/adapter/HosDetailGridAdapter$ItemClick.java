package com.quavemex.leyi.adapter;

import com.quavemex.leyi.bean.MyHosDetalBean;

/**
 * Told which hospital module was tapped.
 */
public interface HosDetailGridAdapter$ItemClick {
	void onItemClick(MyHosDetalBean item);
}
