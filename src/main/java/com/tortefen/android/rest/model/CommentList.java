package com.tortefen.android.rest.model;

import java.util.ArrayList;

public class CommentList {
	public ArrayList<Comment> data;
	public Paging paging;
	/**
	 * A string here, not a number.
	 */
	public String total;

	public CommentList() {
	}


	/**
	 * 이 객체 안에 데이터가 있는지 확인한다.
	 *
	 * @return 데이터가 없을 경우 true.
	 */
	public boolean isEmpty() {

		if (data == null || data.size() == 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 이 객체에 다음 페이지 정보가 있는지 확인한다.
	 *
	 * @return 다음 페이지가 존재할 경우 true.
	 */
	public boolean hasNext() {
		if (paging != null && paging.next != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 이 객체의 다음 페이지 정보를 얻는다.
	 *
	 * @return 다음 페이지가 없으면 null.
	 */
	public String getNext() {
		if (!hasNext()) return null;

		String pagingPath = null;

		// Returned unchanged, unlike BaseFeedData.getNext, which drops the first character.
		pagingPath = paging.next;

		return pagingPath;
	}
}
