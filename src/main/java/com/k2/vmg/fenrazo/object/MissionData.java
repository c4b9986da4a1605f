package com.k2.vmg.fenrazo.object;

/**
 * One mission as the server lists it. The ids RATE_APP, LIKE_PAGE and FACEBOOK_TASK name the
 * missions the client carries out itself.
 */
public class MissionData {
	public static final int RATE_APP = 1;
	public static final int LIKE_PAGE = 2;
	public static final int FACEBOOK_TASK = 3;

	/**
	 * There is no constructor, so every field starts as null or 0 until it is assigned.
	 */
	public int id;
	public String title;
	public String description;
	public String status;
	public String imageUrl;
	public String detail;
	public String note;
}
