/*
 * Caches JSON strings as private app files named after a key plus ".json", and reads them back
 * into objects with Gson. The style feed cache also expires. save records when it was written, and
 * get skips the read once needHotFeedUpdate says the data is old, returning null so the caller
 * fetches again. Read and write failures are logged and give null or no file.
 */
package com.tortefen.android.rest.cookie;

import android.content.Context;

import com.google.gson.Gson;
import com.tortefen.android.util.DateFormatUtil;
import com.tortefen.android.util.FeedPrefs;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.Calendar;
import java.util.Date;

public class JsonCache {
    /**
     * Each key becomes a file name with ".json" appended, e.g. STYLEFEED_CACHE maps to
     * "stylefeed_cache.json".
     */
    public static final String FEATURED_COLLECTION_CACHE = "feature_collection_cache";
    public static final String STYLEFEED_CACHE = "stylefeed_cache";
    public static final String TRENDING_KEYWORD_CACHE = "trending_keywords";
    public static final String FOLLOW_COLLECTION_CACHE_KEY = "follow_collection_cache_key";
    public static final String MY_FEED_CACHE_KEY = "my_feed_cache_key";
    public static final String MY_STYLES_CACHE = "my_styles_cache";
    public static final String MY_COLLECTIONS_CACHE = "my_collections_cache";
    public static final String MY_LIKES_CACHE = "my_likes_cache";
    public static final String BLACK_LIST_CACHE = "black_list_cache";
    public static final String FEATURED_USER_CACHE_KEY = "featured_user_cache";
    public static final String FEED_COUNTRY = "feed_country";
    private static final String CACHE_EXT = ".json";

    /**
     * Deletes nine of the cache files; TRENDING_KEYWORD_CACHE and BLACK_LIST_CACHE are left in
     * place.
     */
    public static void clear(Context context) {
        context.deleteFile(STYLEFEED_CACHE + CACHE_EXT);
        context.deleteFile(FEATURED_COLLECTION_CACHE + CACHE_EXT);
        context.deleteFile(FEATURED_USER_CACHE_KEY + CACHE_EXT);
        context.deleteFile(MY_FEED_CACHE_KEY + CACHE_EXT);
        context.deleteFile(FOLLOW_COLLECTION_CACHE_KEY + CACHE_EXT);
        context.deleteFile(MY_STYLES_CACHE + CACHE_EXT);
        context.deleteFile(MY_COLLECTIONS_CACHE + CACHE_EXT);
        context.deleteFile(MY_LIKES_CACHE + CACHE_EXT);

        context.deleteFile(FEED_COUNTRY + CACHE_EXT);
    }

    public static void clear(Context context, String key) {
        context.deleteFile(key + CACHE_EXT);
    }

    public static <T> T get(Context context, String key, Class<T> clazz) {
        T cache = null;
        // The extension is appended first, so the check below compares full file names.
        key += JsonCache.CACHE_EXT;

        // The read is skipped only for the style feed when an update is due; every other key is
        // read whenever its file exists.
        if ((key == null) || ((!key.equals(JsonCache.STYLEFEED_CACHE + JsonCache.CACHE_EXT))) || (!needHotFeedUpdate(context))) {
            try {
                FileInputStream fileIn = context.openFileInput(key);
                if (fileIn != null) {
                    DataInputStream dis = new DataInputStream(fileIn);
                    BufferedReader buffreader = new BufferedReader(new InputStreamReader(dis));

                    try {
                        cache = new Gson().fromJson(buffreader, clazz);
                    } finally {
                        fileIn.close();
                        dis.close();
                        buffreader.close();
                    }
                }
            } catch (java.io.FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (com.google.gson.JsonParseException e) {
                e.printStackTrace();
            }
        }
        return cache;
    }

    /**
     * Returns false only when the last update and now fall on the same calendar year and day of
     * the month, less than 3,600,000 ms (one hour) apart. For example, 09:10 to 09:50 gives
     * 2,400,000 and false, 09:10 to 10:20 gives 4,200,000 and true, and 23:30 to 00:10 changes the
     * day and gives true.
     */
    public static boolean needHotFeedUpdate(Context context) {
        long prev = FeedPrefs.getLastHotFeedUpdate(context); // 마지막 업데이트 시간
        long now = DateFormatUtil.getCurrentTimeMillis(); // 현재 시간

        Date nowDate = new Date(now);
        Date prevDate = new Date(prev);
        Calendar aCalendar = Calendar.getInstance();
        aCalendar.setTime(nowDate);
        // The second getInstance replaces the first calendar. Both use the default time zone, so
        // day boundaries follow device local time.
        aCalendar = Calendar.getInstance();
        aCalendar.setTime(nowDate);
        int year = aCalendar.get(Calendar.YEAR);
        int day = aCalendar.get(Calendar.DATE);
        aCalendar.setTime(prevDate);
        int prevYear = aCalendar.get(Calendar.YEAR);
        int prevDay = aCalendar.get(Calendar.DATE);
        if ((year == prevYear) && (day == prevDay)) {
            long diff = now - prev;
            if (diff < 3600000L) {
                return false;
            }
        }
        return true;
    }

    public static void save(Context context, String key, String json) {
        // The update time is recorded before the write, so it is stamped even if writing fails.
        if ((key != null) && (key.equals(STYLEFEED_CACHE))) {
            FeedPrefs.markHotFeedUpdated(context);
        }

        try {
            // Mode 0 is Context.MODE_PRIVATE, which replaces any earlier content of the file.
            OutputStream fileout = context.openFileOutput(key + CACHE_EXT, 0);
            BufferedWriter outputWriter = new BufferedWriter(new OutputStreamWriter(fileout));
            try {
                outputWriter.write(json);
            } finally {
                try {
                    // The nested finally closes the file stream even if closing the writer throws.
                    outputWriter.close();
                } finally {
                    fileout.close();
                }
            }
        } catch (java.io.FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
