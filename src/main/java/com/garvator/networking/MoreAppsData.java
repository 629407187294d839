/*
 * A plain mutable holder with no checks: each field reads null or 0 until its setter runs, and
 * each getter returns the value last set.
 */
package com.garvator.networking;

/**
 * Holds one app shown on MoreAppsScreen: its title, description, icon drawable id and store URL.
 */
public class MoreAppsData {
	private String app_title;
	private String app_descr;
	/**
	 * This is an int resource id, so an icon that was never set reads 0, not null.
	 */
	private int app_icon;
	private String app_url;

	public String getApp_title() {
		return app_title;
	}

	public void setApp_title(String app_title) {
		this.app_title = app_title;
	}

	public String getApp_descr() {
		return app_descr;
	}

	public void setApp_descr(String app_descr) {
		this.app_descr = app_descr;
	}

	public int getApp_icon() {
		return app_icon;
	}

	public void setApp_icon(int app_icon) {
		this.app_icon = app_icon;
	}

	public String getApp_url() {
		return app_url;
	}

	public void setApp_url(String app_url) {
		this.app_url = app_url;
	}
}
