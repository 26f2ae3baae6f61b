/*
 * Fetches a hospital's department map through NetCon and passes it to the owning SelectDeptList
 * screen, keeping it for later reads. A null map goes down the failure path, so the screen sees
 * onDataFailed instead of a null onDataLoaded.
 */
package com.quavemex.leyi.controller;

import com.quavemex.leyi.activity.SelectDeptList;
import com.quavemex.leyi.bean.citybean.Item;
import com.quavemex.leyi.tools.NetCon;

import java.util.ArrayList;
import java.util.Map;

public class SelectDeptListController {
	SelectDeptList activity;
	Map<String, ArrayList<Item>> deptMap;
	ArrayList<String> deptNames;

	public SelectDeptListController(SelectDeptList activity) {
		this.activity = activity;
	}

	/**
	 * Returns null until a load has succeeded.
	 */
	public Map<String, ArrayList<Item>> getDeptMap() {
		return deptMap;
	}

	public void loadDepartments(String hospitalId) {
		NetCon.getDepartmentList(activity, hospitalId,
				new NetCon.IDataHandler() {
					@Override
					public void onDataLoaded(Map<String, ArrayList<Item>> data) {
						if (data == null) {
							onDataFailed();
							return;
						}
						// The map is stored before the screen is told, so getDeptMap already
						// returns it inside activity.onDataLoaded.
						deptMap = data;
						activity.onDataLoaded(data);
					}

					@Override
					public void onDataFailed() {
						activity.onDataFailed();
					}
				}, null);

	}

}
