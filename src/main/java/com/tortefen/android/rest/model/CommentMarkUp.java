/*
 * Holds one markup piece with id, type and text, plus a helper that wraps a JSON string as a UTF-8
 * byte body typed application/json for Retrofit.
 */
package com.tortefen.android.rest.model;

import java.io.UnsupportedEncodingException;

import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;

public class CommentMarkUp {
	public String id;
	public String type;
	public String text;

	public CommentMarkUp(String text) {
		this.text = text;
	}

	public static TypedInput convertMarkupBody(String markup) {
		TypedByteArray typedByteArray = null;
		try {
			// Java guarantees UTF-8 support, so the catch path, which would return null, is not
			// reached in practice.
			typedByteArray = new TypedByteArray("application/json", markup.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return typedByteArray;

	}

	public boolean isMention() {
		return type != null && type.equals("markup.Mention");
	}

}
