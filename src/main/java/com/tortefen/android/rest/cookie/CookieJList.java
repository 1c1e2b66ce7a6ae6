/*
 * Wraps a list of CookieJFormat entries and returns that same list instance to callers.
 */
package com.tortefen.android.rest.cookie;

import java.util.ArrayList;

public class CookieJList {
    ArrayList<CookieJFormat> mJsonCookies;

    public CookieJList(ArrayList<CookieJFormat> jsonCookies) {
        this.mJsonCookies = jsonCookies;
    }

    public ArrayList<CookieJFormat> getJsonCookies() {
        return this.mJsonCookies;
    }
}
