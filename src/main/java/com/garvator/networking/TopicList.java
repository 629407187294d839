package com.garvator.networking;

/**
 * Holds one topic's text and its image resource id.
 */
public class TopicList {
	private String List;
	private int imgid;
	

	public TopicList(String list, int imgid) {
		super();
		List = list;
		this.imgid = imgid;
	}

	public String getList() {
		return List;
	}

	public void setList(String list) {
		List = list;
	}

	public int getImgid() {
		return imgid;
	}

	public void setImgid(int imgid) {
		this.imgid = imgid;
	}

	


}
