/*
 * Implements java.net.CookieStore over SharedPreferences so cookies survive restarts. In memory,
 * cookies sit in a map from host to a map from token (cookie name plus domain) to cookie. In
 * preferences, each host key holds a comma-joined list of its tokens, and each "cookie_"+token key
 * holds the hex form of a serialized SerializableHttpCookie. The constructor rebuilds the map from
 * preferences. add, remove and removeAll then keep the two in step. Lookups match on the exact
 * host only.
 */
package com.tortefen.android.rest.cookie;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.tortefen.android.AppConfig;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PersistentCookieStore implements CookieStore {
    private static final String LOG_TAG = "PersistentCookieStore";
    private static final String COOKIE_PREFS = "CookiePrefsFile";
    private static final String COOKIE_NAME_PREFIX = "cookie_";
    /**
     * Outer map is keyed by host; inner maps are keyed by token from getCookieToken.
     */
    private final HashMap<String, ConcurrentHashMap<String, HttpCookie>> cookies;
    private final SharedPreferences cookiePrefs;

    public PersistentCookieStore(Context context) {
        this.cookiePrefs = context.getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE);
        this.cookies = new HashMap();

        // Host of the API base URL; cookies loaded for other domains are also copied under it.
        String host = Uri.parse(AppConfig.BASE_URL).getHost();

        for (Map.Entry<String, ?> entry : this.cookiePrefs.getAll().entrySet()) {
            // Keys starting with "cookie_" hold encoded cookie bodies, not token lists, so only
            // host entries are walked here.
            if ((entry.getValue() == null) || (entry.getKey().startsWith(COOKIE_NAME_PREFIX))) {
                continue;
            }
            // A value such as "sida.example,ida.example" yields two tokens, each looked up under
            // "cookie_" plus the token.
            String[] cookieNames = TextUtils.split((String) entry.getValue(), ",");
            for (String cookieName : cookieNames) {
                String encodedCookie = this.cookiePrefs.getString("cookie_" + cookieName, null);
                if (encodedCookie != null) {
                    HttpCookie decodedCookie = decodeCookie(encodedCookie);
                    if (decodedCookie != null) {
                        if (!this.cookies.containsKey(entry.getKey())) {
                            this.cookies.put(entry.getKey(), new ConcurrentHashMap());
                        }
                        // The session cookie of the alternate domain is dropped from storage
                        if (!cookieName.equals("sessionfashionapp-alt.example")) {
                            ((ConcurrentHashMap) this.cookies.get(entry.getKey())).put(cookieName, decodedCookie);

                            if (host != null) {
                                String baseHost = host.replace("www.", "");
                                String domain = decodedCookie.getDomain();
                                if (domain.startsWith(".")) domain = domain.replace(".fashionapp", "fashionapp");
                                else domain = domain.replace("www.", "");

                                // A cookie stored for another domain is also registered under the API host
                                if (!(baseHost.equals(domain))) {
                                    // Decoded a second time so that changing the domain does not
                                    // alter the object already stored under its original host.
                                    decodedCookie = decodeCookie(encodedCookie);
                                    decodedCookie.setDomain(host);

                                    if (!(this.cookies.containsKey(host))) {
                                        this.cookies.put(host, new ConcurrentHashMap());
                                    }

                                    // The domain part of the token is swapped for the base host,
                                    // e.g. "sidb.example" with base host "a.example" becomes
                                    // "sida.example". The copy exists only in memory and is not
                                    // written to preferences here.
                                    cookieName = cookieName.replace(domain, baseHost);
                                    ((ConcurrentHashMap) this.cookies.get(host)).put(cookieName, decodedCookie);
                                }
                            }
                            // Every loaded cookie except the dropped session token skips the
                            // removal below.
                            continue;
                        }
                        // Reached only for the dropped token; deletes its body and rewrites the
                        // host's token list.
                        removeFromFiles(cookieName, ((String) entry.getKey()));
                    }
                }
            }
        }
    }

    @Override
    public void add(URI uri, HttpCookie cookie) {
        // The token is name plus domain, so a cookie "session" for "a.example" is stored as
        // "sessiona.example".
        String name = getCookieToken(uri, cookie);

        // An expired cookie removes any stored entry with the same token instead of being added.
        if (cookie.hasExpired()) {
            if (this.cookies.containsKey(uri.getHost()))
                ((ConcurrentHashMap) this.cookies.get(uri.getHost())).remove(name);
        } else {
            if (!this.cookies.containsKey(uri.getHost())) {
                this.cookies.put(uri.getHost(), new ConcurrentHashMap());
            }
            ((ConcurrentHashMap) this.cookies.get(uri.getHost())).put(name, cookie);
        }

        SharedPreferences.Editor prefsWriter = this.cookiePrefs.edit();
        // Rewrites the host's token list from memory, or an empty string if the host has no map.
        prefsWriter.putString(uri.getHost(), this.cookies.containsKey(uri.getHost()) ? TextUtils.join(",", ((AbstractMap) this.cookies.get(uri.getHost())).keySet()) : "");
        prefsWriter.putString("cookie_" + name, encodeCookie(new SerializableHttpCookie(cookie)));
        // commit writes synchronously, so preferences match memory when add returns.
        prefsWriter.commit();
    }

    /**
     * Writes each byte as two uppercase hex digits, padding values below 16, so 0x0A becomes "0A"
     * and 0xFF becomes "FF".
     */
    protected String byteArrayToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);

        byte[] array = bytes;
        int length = array.length;
        for (int i = 0; i < length; ++i) {
            byte element = array[i];
            int v = element & 0xFF;
            if (v < 16) {
                sb.append('0');
            }
            sb.append(Integer.toHexString(v));
        }
        return sb.toString().toUpperCase(Locale.US);
    }

    /**
     * Reverses encodeCookie. It returns null when the bytes cannot be read back as a
     * SerializableHttpCookie.
     */
    protected HttpCookie decodeCookie(String cookieString) {
        byte[] bytes = hexStringToByteArray(cookieString);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
        HttpCookie cookie = null;
        try {
            ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
            cookie = ((SerializableHttpCookie) objectInputStream.readObject()).getCookie();
        } catch (IOException e) {
            Log.d(LOG_TAG, "IOException in decodeCookie", e);
        } catch (ClassNotFoundException e) {
            Log.d(LOG_TAG, "ClassNotFoundException in decodeCookie", e);
        }
        return cookie;
    }

    /**
     * Returns null for a null cookie or a serialization error; otherwise returns the hex string of
     * the serialized bytes.
     */
    protected String encodeCookie(SerializableHttpCookie cookie) {
        if (cookie == null)
            return null;
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try {
            ObjectOutputStream outputStream = new ObjectOutputStream(os);
            outputStream.writeObject(cookie);
        } catch (IOException e) {
            Log.d(LOG_TAG, "IOException in encodeCookie", e);
            return null;
        }
        return byteArrayToHexString(os.toByteArray());
    }

    @Override
    public List<HttpCookie> get(URI uri) {
        // Only cookies filed under exactly this host are returned; there is no domain or path
        // matching, so subdomains are not included.
        ArrayList ret = new ArrayList();
        if (this.cookies.containsKey(uri.getHost()))
            ret.addAll(((ConcurrentHashMap) this.cookies.get(uri.getHost())).values());
        return ret;
    }

    protected String getCookieToken(URI uri, HttpCookie cookie) {
        // The URI is ignored; the token depends only on the cookie's name and domain.
        return cookie.getName() + cookie.getDomain();
    }

    @Override
    public List<HttpCookie> getCookies() {
        // Flattens every host's cookies. A cookie copied under the API host in the constructor
        // therefore appears once per host it is filed under.
        ArrayList ret = new ArrayList();

        Iterator iterator = this.cookies.keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            ret.addAll(((ConcurrentHashMap) this.cookies.get(key)).values());
        }
        return ret;
    }

    @Override
    public List<URI> getURIs() {
        ArrayList ret = new ArrayList();
        Iterator iterator = this.cookies.keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            try {
                // Each host string is parsed as a URI; a host that fails to parse is logged and
                // left out.
                ret.add(new URI(key));
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * Reads two hex characters per byte, so "0AFF" gives the bytes 10 and 255.
     */
    protected byte[] hexStringToByteArray(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[(i / 2)] = ((byte) ((Character.digit(s.charAt(i), 16) << 4) + Character.digit(s.charAt(i + 1), 16)));
        }
        return data;
    }

    @Override
    public boolean remove(URI uri, HttpCookie cookie) {
        String name = getCookieToken(uri, cookie);
        // Removes from memory and preferences only when the token is present under this host;
        // otherwise reports false.
        if ((this.cookies.containsKey(uri.getHost())) && (((ConcurrentHashMap) this.cookies.get(uri.getHost())).containsKey(name))) {
            ((ConcurrentHashMap) this.cookies.get(uri.getHost())).remove(name);
            removeFromFiles(name, uri.getHost());
            return true;
        }
        return false;
    }

    @Override
    public boolean removeAll() {
        SharedPreferences.Editor prefsWriter = this.cookiePrefs.edit();
        // clear() wipes every key, both host token lists and cookie bodies.
        prefsWriter.clear();
        prefsWriter.commit();
        this.cookies.clear();
        return true;
    }

    public void removeFromFiles(String cookieName, String host) {
        SharedPreferences.Editor prefsWriter = this.cookiePrefs.edit();

        if (this.cookiePrefs.contains("cookie_" + cookieName)) {
            prefsWriter.remove("cookie_" + cookieName);
        }

        // Rewrites the host's token list from the in-memory map after the removal.
        prefsWriter.putString(host, TextUtils.join(",", ((AbstractMap) this.cookies.get(host)).keySet()));
        prefsWriter.commit();
    }
}
