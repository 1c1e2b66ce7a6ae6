package com.tortefen.network.model;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CommentMarkUp {

	/**
	 * The comment's markup JSON as an application/json request body.
	 */
	public static RequestBody convertMarkupBody(String markup) {
		return RequestBody.create(markup, MediaType.parse("application/json"));
	}

}
