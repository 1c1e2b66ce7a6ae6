/*
 * Holds process-wide shared state for the app: the signed-in user, the country list, cached
 * articles, blocked user ids, featured content, selections passed between screens, and a Google
 * Analytics tracker. onCreate stores the static instance that getInstance returns, so getInstance
 * gives null until the application is created, and setUser and trackScreen depend on it. Recent
 * package names live in an insertion-ordered map. getRecentPackages fills it lazily from
 * FeedPrefs, and the add and remove methods change it through posted Handler tasks. Changes
 * persist only when saveRecentPackages is called.
 */
package com.tortefen.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.facebook.FacebookSdk;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.tortefen.android.util.DateFormatUtil;
import com.tortefen.android.util.EventLogger;
import com.tortefen.android.util.FeedPrefs;
import com.tortefen.android.util.ListJoiner;
import com.tortefen.android.gnb.GNBMainActivity;
import com.tortefen.android.rest.model.Advertisement;
import com.tortefen.android.rest.model.BlackUserList;
import com.tortefen.android.rest.model.Collection;
import com.tortefen.android.rest.model.Comment;
import com.tortefen.android.rest.model.CountryList;
import com.tortefen.android.rest.model.FeaturedContentList;
import com.tortefen.android.rest.model.Picture;
import com.tortefen.android.rest.model.StyleCard;
import com.tortefen.android.rest.model.User;
import com.tortefen.android.rest.model.article.Article;
import com.tortefen.android.upload.UploadManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class TorteFenApp extends MultiDexApplication {
  StyleCard styleCard;

  CountryList countryList;

  public boolean debugMode = false;

  CountryList countries;

  ArrayList<Picture> pictures;

  HashMap<String, String> blackUsers;

  /**
   * Joins a package name to its timestamp in stored records; the parser splits on the last
   * occurrence, so package names may themselves contain it.
   */
  private String separator = "_";
  private String recentPackageName;
  /**
   * Maps package name to timestamp string in insertion order; null until getRecentPackages first
   * loads it.
   */
  LinkedHashMap<String, String> recentPackages;
  StyleCard selectedStyleCard;
  UploadManager uploadManager;

  private Collection collection;

  ArrayList<Comment> comments;

  public Uri     uri;

  GNBMainActivity mainActivity;

  FeaturedContentList featuredContents;

  int position;

  boolean analyticsEnabled;
  boolean analyticsReady;

  private Advertisement advertisement;

  boolean ready           = false;;
  boolean loading         = true;

  private static TorteFenApp instance;

  /**
   * Upper bound on the records read by getRecentPackages and on those written by
   * saveRecentPackages.
   */
  int maxRecentPackages = 50;

  /**
   * In-memory article cache keyed by article id; cacheArticle only adds or replaces entries.
   */
  HashMap<String, Article> articles = new HashMap<>();
  HashMap<TrackerId, Tracker> trackers = new HashMap<>();
  private User user;

  /**
   * Keeps the loaded list in countries and publishes it through setCountryList only when it is
   * non-null, leaving countryList unset otherwise.
   */
  private void initCountryList() {
    countries      = ListJoiner.loadCountryList(getApplicationContext());
    if (countries != null) {
      setCountryList(countries);
    }
  }

  /**
   * Lazily creates one tracker per TrackerId from the app_ga_id string resource and reuses it
   * afterwards; synchronized so two concurrent first calls cannot each create a tracker.
   */
  public synchronized Tracker getTracker() {
    TrackerId trackerId = TrackerId.APP_TRACKER;
    if (!trackers.containsKey(trackerId)) {
      GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
      Tracker tracker = analytics.newTracker(getResources().getString(R.string.app_ga_id));
      trackers.put(trackerId, tracker);
    }
    return trackers.get(trackerId);
  }

  public void setPosition(int position) {
    this.position = position;
  }

  public void setMainActivity(GNBMainActivity mainActivity) {
    this.mainActivity = mainActivity;
  }

  /**
   * Posts the update to a Handler on the calling thread's Looper, so the map changes after this
   * returns, and the calling thread must have a Looper. A name already present keeps its original
   * timestamp rather than being refreshed.
   */
  public void addRecentPackage(final String packageName) {
    new Handler().post(new Runnable() {
      @Override
      public void run() {
        recentPackages = getRecentPackages();
        if (recentPackages != null && !recentPackages.containsKey(packageName)) {
          recentPackages.put(packageName, String.valueOf(DateFormatUtil.currentTimestamp()));
        }
      }
    });
  }
  /**
   * Removal is likewise deferred through a posted task, and the change stays in memory until
   * saveRecentPackages runs.
   */
  public void removeRecentPackage(final String packageName) {
    new Handler().post(new Runnable() {
      @Override
      public void run() {
        recentPackages = getRecentPackages();
        if (recentPackages != null && recentPackages.containsKey(packageName)) {
          recentPackages.remove(packageName);
        }
      }
    });
  }

  public void setAdvertisement(Advertisement advertisement) {
    this.advertisement = advertisement;
  }

  /**
   * Rebuilds the blocked-user map, using each id as both key and value so it works like a set;
   * duplicate ids collapse, and a null list leaves the current map untouched.
   */
  public void setBlackUsers(BlackUserList blackUserList) {
    if (blackUserList != null) {
      if (blackUsers == null) {
        blackUsers = new HashMap<>();
      } else {
        blackUsers.clear();
      }

      for (String id : blackUserList.users) {
        blackUsers.put(id, id);
      }
    }
  }

  public void setCollection(Collection collection) {
    this.collection = collection;
  }

  /**
   * Builds the list's lookup map before publishing it, so getCountryList never returns a list with
   * an unbuilt map; a null argument throws.
   */
  public void setCountryList(CountryList countryList) {
    countryList.buildMap();
    this.countryList = countryList;
  }

  public void setFeaturedContents(FeaturedContentList featuredContents) {
    this.featuredContents = featuredContents;
  }

  public void setStyleCard(StyleCard styleCard) {
    this.styleCard = styleCard;
  }

  /**
   * Persists the user and its id through FeedPrefs. Passing null clears both stored values and
   * drops the analytics user id, so later hits carry no id until trackScreen sets one again.
   */
  public void setUser(User user) {
    this.user = user;

    if (this.user != null) {
      FeedPrefs.saveUserId(getApplicationContext(), this.user.id);
      FeedPrefs.saveUser(getApplicationContext(), this.user);
    } else {
      FeedPrefs.saveUserId(getApplicationContext(), null);
      FeedPrefs.saveUser(getApplicationContext(), (User) null);

      // remove analytics tracker user id
      Tracker tracker = TorteFenApp.getInstance().getTracker();
      if (tracker != null) {
        tracker.set("&uid", null); //no id if not logged in
      }
    }
  }

  /**
   * Ignores null articles and those without an id; a later article with the same id replaces the
   * earlier one.
   */
  public void cacheArticle(Article article) {
    if (article != null && article.id != null) {
      articles.put(article.id, article);
    }
  }

  /**
   * Sets the screen name on the shared tracker, then attaches the user id only if the tracker has
   * none yet, then sends an app view hit. An id already on the tracker is kept until setUser(null)
   * clears it.
   */
  public void trackScreen(String screenName) {
    Tracker tracker = TorteFenApp.getInstance().getTracker();
    tracker.setScreenName(screenName);

    User user = getUser();
    if (user != null && tracker.get("&uid") == null) {
      tracker.set("&uid", user.id);
    }
    tracker.send(new HitBuilders.AppViewBuilder().build());
  }

  public void setPictures(ArrayList<Picture> pictures) {
    this.pictures = pictures;
  }

  @SuppressWarnings("UnusedParameters")
  public void setComments(ArrayList<Comment> comments, boolean addToExisting) {
    if (comments == null) {
      this.comments = null;
    } else {
      if (this.comments == null) {
        this.comments = new ArrayList<>();
      }
      this.comments = comments;
    }
  }

  /**
   * Enabling or disabling sets both flags to the same value.
   */
  public void setAnalyticsEnabled(boolean enabled) {
    this.analyticsEnabled = enabled;
    this.analyticsReady   = enabled;
  }

  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    MultiDex.install(this);
  }

  public CountryList getCountryList() {
    return this.countryList;
  }

  public Article getArticle(String articleId) {
    return articles.get(articleId);
  }

  public void setSelectedStyleCard(StyleCard selectedStyleCard) {
    this.selectedStyleCard = selectedStyleCard;
  }

  public void setReady(boolean ready) {
    this.ready = ready;
  }

  /**
   * Falls back to the user stored by FeedPrefs when none is in memory and caches what it loads;
   * while the result is null, every call reads FeedPrefs again.
   */
  public User getUser() {
    if (user == null) {
      user = FeedPrefs.loadUser(getApplicationContext());
    }
    return user;
  }

  /**
   * Writes to SharedPreferences only when the name differs from the cached one. commit writes
   * synchronously, and getRecentPackageName reads the same file and key.
   */
  public void setRecentPackageName(String recentPackageName) {
    if (this.recentPackageName == null || !this.recentPackageName.equals(recentPackageName)) {
      this.recentPackageName = recentPackageName;

      SharedPreferences pref = getSharedPreferences("package_name_shared_recently", 0);
      SharedPreferences.Editor edit = pref.edit();
      edit.putString("package_name_shared_recently", recentPackageName);
      edit.commit();
    }
  }

  /**
   * Turns paging on the registered main activity on or off; does nothing when no activity has been
   * set.
   */
  public void setGnbVisible(boolean visible) {
    if (mainActivity != null) {
      mainActivity.setPagingEnabled(visible);
    }
  }

  public void setLoading(boolean loading) {
    this.loading = loading;
  }

  public StyleCard getSelectedStyleCard() {
    return selectedStyleCard;
  }

  public StyleCard getStyleCard() {
    return styleCard;
  }

  public ArrayList<Picture> getPictures() {
    return this.pictures;
  }

  public Advertisement getAdvertisement() {
    return this.advertisement;
  }

  public Collection getCollection() {
    return this.collection;
  }

  /**
   * Creates the UploadManager on first request and returns that same instance afterwards.
   */
  public UploadManager getUploadManager() {
    if (uploadManager == null) {
      uploadManager = new UploadManager();
    }
    return uploadManager;
  }

  /**
   * Returns the configured locale's language code, falling back to Korean's code if reading the
   * configuration throws.
   */
  public String getLanguage() {
    String language = Locale.KOREAN.getLanguage();
    try {
      language = getApplicationContext().getResources().getConfiguration().locale.getLanguage();
    } catch (Exception ignored) {
    }
    return language;
  }

  public String getDeviceIdentifier() {
    return AppConfig.getDeviceId(getApplicationContext());
  }

  public HashMap<String, String> getBlackUsers() {
    return blackUsers;
  }

  public boolean isReady() {
    return ready;
  }

  public int getPosition() {
    return position;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    b.a.a.a.e_2.a(this, new com.a.a.g_2());
    EventLogger.init(this);
    // getInstance returns null until this assignment, so the calls above must not depend on it.
    instance = this;
    loading  = false;

    // 국가 인터넷코드 리스트
    initCountryList();

    FacebookSdk.sdkInitialize(getApplicationContext());
  }

  public GNBMainActivity getMainActivity() {
    return this.mainActivity;
  }

  /**
   * A stored user without an id counts as logged out.
   */
  public boolean isLoggedIn() {
    User u = getUser();
    return u != null && u.id != null;
  }

  public FeaturedContentList getFeaturedContents() {
    return this.featuredContents;
  }

  public static TorteFenApp getInstance() {
    return instance;
  }

  /**
   * Reads the last saved name from SharedPreferences on the first call and caches it; stays null
   * if nothing was saved.
   */
  public String getRecentPackageName() {
    if (recentPackageName == null) {
      SharedPreferences pref = getSharedPreferences("package_name_shared_recently", 0);
      recentPackageName = pref.getString("package_name_shared_recently", null);
    }
    return this.recentPackageName;
  }

  public boolean isLoading() {
    return loading;
  }

  /**
   * Splits each stored record at its last separator, so "com.example.app_12345" gives key
   * "com.example.app" and value "12345". Records whose value fails DateFormatUtil.isValidTimestamp
   * are skipped, and loading stops after maxRecentPackages accepted records. Every record must
   * contain the separator, since a cut of -1 makes substring throw.
   */
  public LinkedHashMap<String, String> getRecentPackages() {
    if (recentPackages == null) {
      recentPackages = new LinkedHashMap<>();

      Set<String> packageNames = FeedPrefs.loadRecentPackages(getApplicationContext());
      if (packageNames != null) {
        String[] keys_values;
        String   key;
        String   value;

        int counter = maxRecentPackages;
        for (String packageName : packageNames) {
          int cut     = packageName.lastIndexOf(separator);
          keys_values = new String[] { packageName.substring(0, cut),
              packageName.substring(cut + separator.length()) };
          key         = keys_values[0];
          value       = keys_values[1];

          if (DateFormatUtil.isValidTimestamp(value)) {
            recentPackages.put(key, value);
            counter--;

            if (counter == 0) {
              break;
            }
          }
        }
      }
    }
    return recentPackages;
  }

  /**
   * Reverses insertion order so the newest entries are counted first, then keeps at most
   * maxRecentPackages of them as "name_timestamp" records; with 60 entries, the 10 added earliest
   * are dropped. The records go into a HashSet, so the saved order is not kept. Nothing is written
   * if the map was never loaded.
   */
  public void saveRecentPackages() {
    if (recentPackages != null) {
      Set<String> keySet  = recentPackages.keySet();
      List<String> list   = new ArrayList<>(keySet);

      Collections.reverse(list);
      Set<String> records = new HashSet<>();

      String value;
      int counter = maxRecentPackages;
      for (String key : list) {
        value = recentPackages.get(key);
        records.add(key + separator + value);
        counter--;

        if (counter == 0) {
          break;
        }
      }

      FeedPrefs.saveRecentPackages(getApplicationContext(), records);
    }
  }

  /**
   * Loads the map if needed, then joins its package names with ListJoiner.join in insertion order.
   */
  public String getRecentPackageKeys() {
    if (recentPackages == null) {
      recentPackages = getRecentPackages();
    }

    Set<String> keys = recentPackages.keySet();
    return keys != null ? ListJoiner.join(new ArrayList<>(keys)) : "";
  }
}
