/*
 * Saves the cookies of an Apache HTTP CookieStore into Android SharedPreferences as one Gson JSON
 * string, and rebuilds BasicClientCookie objects from that string. saveCookieToPref hands the
 * store's cookies to listToJsonString, which drops expired ones, and writes the result under a
 * fixed key in a fixed preference file. getCookiesFromPref reads that key back and copies each
 * entry into a new cookie. clearCookieFromPref wipes the whole file. The file name and key are the
 * only state the three methods share, apart from the instance that get() creates on first use.
 */
package com.tortefen.android.rest.cookie;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.cookie.BasicClientCookie;

public class CookieHelper {
	static final String PREF_NAME_JSON_COOKIES = "pref_name_json_cookies";
	static final String PREF_KEY_JSON_COOKIES = "pref_key_json_cookies";
	static CookieHelper mHelper;

	/**
	 * Creates the shared instance on the first call and returns that same instance afterwards; the
	 * public constructor can still make others.
	 */
	public static CookieHelper get() {
		if (mHelper == null) {
			mHelper = new CookieHelper();
		}
		return mHelper;
	}

	public CookieHelper() {
	}

	public void clearCookieFromPref(Context context) {
		SharedPreferences pref = context.getSharedPreferences(PREF_NAME_JSON_COOKIES, 0);
		SharedPreferences.Editor editor = pref.edit();
		editor.remove(PREF_KEY_JSON_COOKIES);
		// clear() drops every key in this preference file, not only the cookie key, when the edit
		// is committed.
		editor.clear();
		editor.commit();
	}

	public List<BasicClientCookie> getCookiesFromPref(Context context) {
		// Callers get null rather than an empty list when nothing is stored or the stored list is
		// null or empty.
		List<BasicClientCookie> result = null;

		SharedPreferences pref = context.getSharedPreferences(PREF_NAME_JSON_COOKIES, 0);
		String textCookies = pref.getString(PREF_KEY_JSON_COOKIES, null);
		if (textCookies == null) {
			return result;
		}

		CookieJList jcookies = new Gson().fromJson(textCookies, CookieJList.class);
		ArrayList<CookieJFormat> cookieList = jcookies.getJsonCookies();

		if (cookieList == null || cookieList.size() == 0) {
			return result;
		}

		result = new ArrayList<BasicClientCookie>();
		// Only name, value, domain, path, version and expiry are restored; any other attribute
		// keeps the BasicClientCookie default.
		for (CookieJFormat jcookie : cookieList) {
			BasicClientCookie cookie = new BasicClientCookie(jcookie.getName(), jcookie.getValue());
			cookie.setDomain(jcookie.getDomain());
			cookie.setPath(jcookie.getPath());
			cookie.setVersion(jcookie.getVersion());
			cookie.setExpiryDate(jcookie.getExpiry());
			result.add(cookie);
		}
		return result;
	}

	public String listToJsonString(List<Cookie> ckList) {
		ArrayList<CookieJFormat> jck = new ArrayList<CookieJFormat>();
		// One timestamp is taken before the loop, so every cookie is checked against the same
		// moment, and cookies already expired then are never stored.
		final long now = System.currentTimeMillis();
		Date myDate = new Date(now);
		for (Cookie ck : ckList) {
			if (!ck.isExpired(myDate)) {
				jck.add(new CookieJFormat(ck.getVersion(), ck.getValue(), ck.getName(), ck.getDomain(), ck.getPath(), ck.getExpiryDate()));
			}
		}
		return new Gson().toJson(new CookieJList(jck)).toString();
	}

	public void saveCookieToPref(Context context, final CookieStore cookieStore) {
		List<Cookie> cookies = cookieStore.getCookies();
		// If building the JSON or writing it throws, the error is printed and swallowed, and the
		// value stored earlier stays in place.
		try {
			SharedPreferences pref = context.getSharedPreferences(PREF_NAME_JSON_COOKIES, 0);
			SharedPreferences.Editor editor = pref.edit();
			editor.putString(PREF_KEY_JSON_COOKIES, listToJsonString(cookies));
			editor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
