/*
 * Holds a text label and a drawable resource id as a mutable pair, read and replaced through
 * getters and setters.
 */
package com.garvator.networking;

public class TopicList {
	private String list;
	private int imgid;
	

	public TopicList(String list, int imgid) {
		super();
		this.list = list;
		this.imgid = imgid;
	}

	public String getList() {
		return list;
	}

	public void setList(String list) {
		this.list = list;
	}

	public int getImgid() {
		return imgid;
	}

	public void setImgid(int imgid) {
		this.imgid = imgid;
	}

	


}
