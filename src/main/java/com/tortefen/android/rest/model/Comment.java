/*
 * Models one comment whose body is a markup JSON array mixing plain strings and mention objects,
 * and converts between that markup and styled Android text. For display,
 * convertMarkupToArrayString flattens the markup into strings, capping each group of mentions at
 * five names plus a count token, and getStyledComment turns those strings into a
 * SpannableStringBuilder with colored bold mentions; both results are cached on first use. For
 * sending, convertToJsonString walks the colored spans of an EditText, splits its text into plain
 * and mention pieces, looks up mention names in a name-to-id map and builds a markup JSON string.
 */
package com.tortefen.android.rest.model;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.EditText;

import com.google.common.base.ab;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tortefen.android.AppConfig;
import com.tortefen.android.R;
import com.tortefen.android.TorteFenApp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class Comment {
	public String id;
	public String authorId;
	public String authorUsername;
	public String authorNickname;
	public String authorProfilePictureId;
	public String createdAt;
	/**
	 * Built once by getAuthorProfilePicture and reused afterwards.
	 */
	private String mAuthorProfileImageUrl;
	public JsonArray markup;

	/** Markup 텍스트를 처리해서 일반 String 및 Mention을 처리하기 위한 Array
	 * Ex. 안녕 {이미지: user, name: J} => [안녕, @J ]*/
	ArrayList<String> mTruncatedMarkupStringArray;

	/** Mention 컬러 및 스타일링을 입힌 SpannableStringBuilder */
	private SpannableStringBuilder mStyledComment;

	private static final String TAG_COUNT = "TAG_COUNT";
	/**
	 * Marker recognized by getStyledComment; e.g. a count of 7 gives "TAG_COUNT_7", which splits
	 * on underscores into three parts with the count third.
	 */
	private static final String TAG_COUNT_USER = "TAG_COUNT_%d";
	private static final int MAX_DISPLAY_USER_NICKNAME = 5;

	public Comment(String id, JsonArray markupArray) {
		this.id = id;
		// The author fields are copied from the app's current user.
		this.authorId = TorteFenApp.getInstance().getUser().id;
		this.authorUsername = TorteFenApp.getInstance().getUser().username;
		this.authorNickname = TorteFenApp.getInstance().getUser().nickname;
		this.authorProfilePictureId = TorteFenApp.getInstance().getUser().profilePictureId;
		// Formatted in the device's default time zone, with no zone suffix.
		this.createdAt  = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date()).toString();
		this.markup = markupArray;
	}

	/** Array<MarkUp>를 여러 Mention 타입을 String과 구분사여 Array<String>으로 변환하여 반환
	 * Ex. 안녕 {이미지: user, name: J} => [안녕, @J ]*/
	private ArrayList<String> convertMarkupToArrayString() {

		// Returns null for missing or empty markup; getStyledComment then fails in its loop and
		// its catch returns an empty builder.
		if (markup == null || (markup != null && markup.size() == 0)) return null;

		if (mTruncatedMarkupStringArray == null) {

			mTruncatedMarkupStringArray = new ArrayList<>();

			ArrayList<String> resultArray = new ArrayList<>();
			boolean isLimit = false;
			int mentionCount = 0;
			int displayUserCount = 0;

			for (int i = 0; i < markup.size(); i++) {

				JsonElement element = markup.get(i);
				if (element.isJsonObject()) {
					// Every mention is counted, but only the first five of a group are added as
					// "@name " strings; after the fifth, isLimit skips the rest. E.g. seven
					// mentions add five names and leave mentionCount at 7.
					mentionCount++;
					if (isLimit) {
						continue;
					}
					resultArray.add("@" + element.getAsJsonObject().get("text").getAsString() + " ");
					displayUserCount++;
					if (displayUserCount == MAX_DISPLAY_USER_NICKNAME) {
						isLimit = true;
					}
				} else {
					String text = element.getAsString();
					// Only a text piece longer than one character and not a single space ends a
					// group: if the group had five or more mentions a count token goes in first,
					// then the counters reset. Shorter pieces are kept but let the group go on.
					// E.g. seven mentions then "hello" give five names, "TAG_COUNT_7", then
					// "hello"; a group at the very end gets no count token.
					if (!ab.b(text) && text.length() > 1 && !text.equals(" ")) {
						// 의미 블록
						// 선택된 UserName 카운드를 리스트에 추가
						if (mentionCount >= MAX_DISPLAY_USER_NICKNAME) {
							resultArray.add(String.format(TAG_COUNT_USER, mentionCount));
						}
						// 카운터 초기화
						mentionCount = 0;
						isLimit = false;
						displayUserCount = 0;
					}
					resultArray.add(element.getAsString());
				}
			}

			mTruncatedMarkupStringArray = resultArray;

		}

		return mTruncatedMarkupStringArray;
	}

	/** Editable Comment 타입을 Json String으로 변환하여 markup 스펙에 맞게 변경하여 return */
	public static String convertToJsonString(EditText edit_Comment, JsonArray usersJsonArray, HashMap<String, String> userMap) {

		Editable text = edit_Comment.getEditableText();
		ForegroundColorSpan[] list = text.getSpans(0, edit_Comment.getEditableText().toString().length(), ForegroundColorSpan.class);

		Editable prevText = edit_Comment.getEditableText();
		ArrayList<CommentTextInfo> commentTextInfoArrayList = new ArrayList();
		int curStart = 0;
		Gson gson = new Gson();

		String comment = prevText.toString();

		JsonObject jsonObject = new JsonObject();
		JsonArray jsonArray = new JsonArray();

		// Without any colored span, the whole text, spaces included, becomes a single plain markup
		// entry.
		if (list == null || (list != null &&list.length == 0)) {
			jsonArray.add(gson.toJsonTree(comment));

			if (usersJsonArray != null) {
				usersJsonArray.add(gson.toJsonTree(comment));
			}


		} else {

			for (ForegroundColorSpan span : list) {
				int curSpanStart = prevText.getSpanStart(span);
				int curSpanEnd = prevText.getSpanEnd(span);

				// Text between the previous span's end and this span's start becomes a plain
				// piece; a span at position 0 has nothing before it.
				if (curSpanStart != 0) {
					int diff = curSpanStart - curStart;
					if (diff > 0) {

						// curStart 부터 Mention 시작 전까지를 일반 텍스트로 넣는다
						String text1 = prevText.toString().substring(curStart, curSpanStart);
						commentTextInfoArrayList.add(new CommentTextInfo(text1,TYPE.PLAIN));

					}
				}

				String text2 = prevText.toString().substring(curSpanStart, curSpanEnd);
				commentTextInfoArrayList.add(new CommentTextInfo(text2, TYPE.MENTION));
				curStart = curSpanEnd;
			}

			int len = prevText.toString().length();
			// Trailing text after the last span is kept only if it holds something other than
			// spaces.
			if (curStart != len) {
				if (curStart < len) {
					String text3 = prevText.toString().substring(curStart, prevText.toString().length());

					String temp = text3.replaceAll(" ", "");
					boolean isAllSpace = temp.length() == 0;

					if (!isAllSpace) {
						commentTextInfoArrayList.add(new CommentTextInfo(text3, TYPE.PLAIN));
					}
				}
			}

			for (CommentTextInfo info : commentTextInfoArrayList) {

				if (info.mType == TYPE.MENTION) {

					// Mention text is trimmed before lookup; a name missing from userMap is
					// dropped, so neither the markup nor usersJsonArray gets an entry for it.
					String key = info.mComments.trim();
					if (userMap != null && userMap.containsKey(key)) {
						String markUpUserId = userMap.get(key);
						// Ids must be decimal integer strings or parseInt throws; a negative id is
						// dropped.
						int userId = Integer.parseInt(markUpUserId);

						if (userId >= 0) {
							// Mention goes into the markup, while MentionResult, which also
							// carries the name, goes only into usersJsonArray.
							Mention item = new Mention("mention", userId);
							MentionResult mentionResult = new MentionResult("user", userId, key);

							if (usersJsonArray != null) {
								usersJsonArray.add(gson.toJsonTree(mentionResult));
							}

							JsonElement param = gson.toJsonTree(item);
							jsonArray.add(param);
						}
					}
				} else {

					JsonElement param = gson.toJsonTree(info.mComments);
					jsonArray.add(param);

					if (usersJsonArray != null) {
						usersJsonArray.add(gson.toJsonTree(info.mComments));
					}
				}
			}
		}

		// E.g. the text "hi " followed by a span for user "J" mapped to id 3 gives a plain "hi "
		// entry and then the Gson form of Mention("mention", 3).
		jsonObject.add("markup", jsonArray);

		String typeMarkupString = jsonObject.toString();

		return jsonObject.isJsonNull() ? null : typeMarkupString;
	}


	/** 일회성 Class */
	public static class CommentTextInfo {
		int mType;
		String mComments;

		public CommentTextInfo(String comments, int type) {
			mType = type;
			mComments = comments;
		}
	}

	public interface TYPE{
		int PLAIN = 0;
		int MENTION = 1;
	}


	/** 기본 String의 스타일링 처리 적용 후 SpannableStringBuilder 형태로 반환 */
	private SpannableStringBuilder getMentionStyleString(String text) {
		SpannableStringBuilder builder = new SpannableStringBuilder(text);
		// Both spans cover the whole piece and are exclusive at both ends, so text typed next to
		// it is not styled.
		builder.setSpan(new ForegroundColorSpan(Color.rgb(0, 204, 204)), 0, text.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		builder.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		return builder;
	}

	public String getAuthorProfilePicture() {

		String result = null;
		if (authorProfilePictureId != null) {

			// Built with 80 in both size slots on the first call and reused after that.
			if (mAuthorProfileImageUrl == null) {
				String imageSize = String.valueOf(80);
				mAuthorProfileImageUrl = String.format(AppConfig.IMAGE_URL_FORMAT, authorProfilePictureId, imageSize, imageSize);
			}
			result = mAuthorProfileImageUrl;
		}

		return result;
	}


	public SpannableStringBuilder getStyledComment() {
		try {
			if (mStyledComment == null) {
				SpannableStringBuilder builder = new SpannableStringBuilder();
				for (String text : convertMarkupToArrayString()) {

					// Mention strings are recognized by a leading "@" and a trailing space; every
					// "@" in the string is removed, not just the first, and the trailing space
					// stays.
					if (text.startsWith("@") && text.endsWith(" ")) {

						text = text.replaceAll("@", "");
						builder.append(getMentionStyleString(text));
					} else if (text.startsWith(TAG_COUNT)) {
						// E.g. "TAG_COUNT_7" splits into TAG, COUNT and 7, and the third part
						// fills the and_n_others_mentioned string, styled like a mention.
						String[] temp = text.split("_");
						if (temp.length > 2) {
							String message = TorteFenApp.getInstance().getApplicationContext().getResources().getString(R.string.and_n_others_mentioned, temp[2]);
							SpannableStringBuilder sp = getMentionStyleString(message);
							builder.append(sp);
						}
					} else {

						builder.append(text);
					}

				}
				// Cached only after a full build succeeds; when an exception occurs nothing is
				// cached and an empty builder is returned.
				mStyledComment = builder;
			}

			return mStyledComment;
		} catch (Exception e) {
			e.printStackTrace();
			return new SpannableStringBuilder("");
		}
	}
}
