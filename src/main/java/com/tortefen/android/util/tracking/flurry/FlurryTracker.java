/*
 * Static helpers that turn user actions into named analytics events, each carrying a map of string
 * keys to string values, and hand them to FlurryHelper.track. Every call here passes false as the
 * third argument. Most methods build a fresh HashMap from their arguments, and many leave out a
 * key when its value is null or skip the event entirely when a required argument is null. Several
 * methods instead forward a map the caller built, unchanged. Two methods also report to the
 * backend through ApiServiceManager as fire-and-forget RxJava subscriptions. Many methods catch
 * any Exception and print it, so a tracking failure does not reach the caller.
 */
package com.tortefen.android.util.tracking.flurry;

import android.content.Context;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import com.tortefen.android.app.TorteFenApp;
import com.tortefen.android.data.remote.api.ApiServiceManager;
import com.tortefen.network.model.Collection;
import com.tortefen.network.model.User;
import com.tortefen.network.model.article.Article;
import com.tortefen.network.model.feed.hot.DialogueContent;
import com.tortefen.network.model.feed.hot.DialogueContentButton;
import com.tortefen.network.model.mapper.StyleCardViewData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The class has no fields and every member is static, so callers need no instance and no setup
 * order. Many methods use a fixed event-name literal. Methods that take a leading type, name,
 * eventName or similar argument let the caller choose the event name.
 */
public class FlurryTracker {
    /**
     * Looks the ApiServiceManager up from the application singleton on every call instead of
     * caching it. trackingClickShoulder and trackingOpenMarketingPush are the only users here.
     */
    private static ApiServiceManager getApiServiceManager() {
        return TorteFenApp.AppInstance.getInstance().getApiServiceManager();
    }

    /**
     * Forwards the caller's map with no null or empty check. trackingSeeLastFeedPosition uses the
     * same "App Dropout" name but drops null or empty maps.
     */
    public static void trackAppDropoutEvent(Map<String, String> data) {
        FlurryHelper.track("App Dropout", data, false);
    }

    /**
     * A null map sends nothing. An empty but non-null map still produces an event with no
     * parameters.
     */
    public static void trackVisitCatalog(Map<String, String> data) {
        if (data != null) {
            FlurryHelper.track("Visit Catalog Detail", data, false);
        }
    }

    /**
     * All three keys are always written and Referrer is fixed to "article". A null articleId or
     * itemId is stored as a null value, which HashMap accepts, instead of being skipped.
     */
    public static void trackingArticleClickItemButton(String articleId, String itemId) {
        Map<String, String> params = new HashMap<>();
        params.put("Article ID", articleId);
        params.put("Module ID", itemId);
        params.put("Referrer", "article");

        FlurryHelper.track("Click Article Item Button", params, false);
    }

    /**
     * The url argument is recorded under the "Theme" key. As in the other article helpers, null
     * arguments become null map values rather than omitted keys.
     */
    public static void trackingArticleClickLinkModule(String articleId, String moduleId, String url) {
        Map<String, String> params = new HashMap<>();
        params.put("Referrer", "article");
        params.put("Article ID", articleId);
        params.put("Module ID", moduleId);
        params.put("Theme", url);

        FlurryHelper.track("Click Article Link Module", params, false);
    }

    public static void trackingArticleViewItemButton(String articleId, String itemId) {
        Map<String, String> params = new HashMap<>();
        params.put("Article ID", articleId);
        params.put("Module ID", itemId);
        params.put("Referrer", "article");

        FlurryHelper.track("View Article Item Button", params, false);
    }

    /**
     * A null argument suppresses the event entirely, so this event never goes out without its
     * single key.
     */
    public static void trackingClickAddWishList(String username) {
        if (username != null) {
            Map<String, String> params = new HashMap<>();
            params.put("Goods ID", username);
            FlurryHelper.track("Click Add Wishlist", params, false);
        }
    }

    public static void trackingClickArticleOutroGoodsButton(String articleId, String itemId) {
        Map<String, String> params = new HashMap<>();
        params.put("Referrer", "article");
        params.put("Article ID", articleId);
        params.put("Goods ID", itemId);

        FlurryHelper.track("Click Article Outro Goods Button", params, false);
    }

    /**
     * Unlike the guarded helpers, a null keyword still sends the event, just with an empty
     * parameter map.
     */
    public static void trackingClickAutoCompleteSearchKeyword(String keyword) {
        HashMap<String, String> data = new HashMap<>();
        if(keyword != null) {
            data.put("Keyword", keyword);
        }
        FlurryHelper.track("Click Autocomplete Search Keyword", data, false);
    }

    /**
     * The caller supplies the event name. A null landingUrl sends nothing. Any Exception from
     * building the map or from FlurryHelper.track is printed and swallowed.
     */
    public static void trackingClickBeautyEvent(String eventType, String landingUrl) {
        if (landingUrl != null) {
            try {
                Map<String, String> params = new HashMap<>();
                params.put("Landing URL", landingUrl);
                FlurryHelper.track(eventType, params, false);
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses the same null guard and exception handling as trackingClickBeautyEvent, but with a
     * fixed event name. featuredType may be null, in which case "Content Type" holds a null value.
     */
    public static void trackingClickBeautyFeaturedContent(String featuredType, String landingUrl) {
        if (landingUrl != null) {
            try {
                Map<String, String> params = new HashMap<>();
                params.put("Content Type", featuredType);
                params.put("Content ID", landingUrl);
                FlurryHelper.track("Click Beauty Feed Top10", params, false);
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void trackingClickCatalogCoupon(String landingUrl) {
        if (landingUrl != null) {
            Map<String, String> params = new HashMap<>();
            params.put("Landing URL", landingUrl);
            FlurryHelper.track("Click Catalog Detail Banner Image", params, false);
        }
    }

    /**
     * feedId is the only required argument; without it nothing is tracked. Each of the four other
     * arguments adds its own key only when non-null. For example, a call with feedId "s9" and
     * everything else null sends just {Style ID=s9}.
     */
    public static void trackingClickCollect(String feedId, String previousScreen, String currentScreen, String style, String theme) {
        if (feedId != null) {
            Map<String, String> params = new HashMap<>();
            params.put("Style ID", feedId);

            if (previousScreen != null) {
                params.put("Collection ID", previousScreen);
            }

            if (currentScreen != null) {
                params.put("Previous Screen", currentScreen);
            }

            if (style != null) {
                params.put("Current Screen", style);
            }

            if (theme != null) {
                params.put("Style Type", theme);
            }

            FlurryHelper.track("Click Collect", params, false);
        }
    }

    /**
     * Referrer is optional, but Coupon ID is written in every case, even when couponId is null.
     */
    public static void trackingClickCouponDownloadButton(String couponId, String referrerType) {
        Map<String, String> params = new HashMap<>();

        if (referrerType != null) {
            params.put("Referrer", referrerType);
        }
        
        params.put("Coupon ID", couponId);
        FlurryHelper.track("Click Coupon Download Button", params, false);
    }

    /**
     * theme becomes the event name, not a parameter. Both parameters are written whether null or
     * not.
     */
    public static void trackingClickFeaturedContent(String link, String featuredType, String theme) {
        Map<String, String> params = new HashMap<>();
        params.put("Content Type", featuredType);
        params.put("Content ID", link);
        FlurryHelper.track(theme, params, false);
    }

    /**
     * type is the event name, and viewType fills Goods ID only when non-null. The event is still
     * sent when viewType is null; trackingClickGoodsItem instead sends nothing in that case.
     */
    public static void trackingClickGoods(String type, String viewType) {
        HashMap<String, String> data = new HashMap<>();
        if (viewType != null) {
            data.put("Goods ID", viewType);
        }
        FlurryHelper.track(type, data, false);
    }

    /**
     * Referrer is added only when non-null, while Goods ID is always written, even as a null
     * value.
     */
    public static void trackingClickGoodsBuyButton(String goodsId, String referrerType) {
        Map<String, String> params = new HashMap<>();
        if (referrerType != null) {
            params.put("Referrer", referrerType);
        }

        params.put("Goods ID", goodsId);
        FlurryHelper.track("Click Goods Buy Button", params, false);
    }

    /**
     * A null category is replaced by "0" before being stored, so Depth is always present. For
     * example, null sends {Depth=0} and "3" sends {Depth=3}.
     */
    public static void trackingClickGoodsDetailViewCategory(String category) {
        HashMap<String, String> params = new HashMap<>();
        if (category == null) {
            category = "0";
        }

        params.put("Depth", category);
        FlurryHelper.track("Click Goods DetailView Category", params, false);
    }

    /**
     * Uses the same key as trackingClickGoods, but the whole event is skipped when viewType is
     * null.
     */
    public static void trackingClickGoodsItem(String type, String viewType) {
        if (viewType != null) {
            HashMap<String, String> data = new HashMap<>();
            data.put("Goods ID", viewType);
            FlurryHelper.track(type, data, false);
        }
    }

    /**
     * Builds the same optional keys as trackingClickCollect under the "Click Like" event. A null
     * feedId sends nothing, and every other argument adds its key only when non-null.
     */
    public static void trackingClickLike(String feedId, String previousScreen, String currentScreen, String style, String theme) {
        if(feedId != null) {
            HashMap<String, String> data = new HashMap<>();

            data.put("Style ID", feedId);

            if(previousScreen != null) {
                data.put("Collection ID", previousScreen);
            }

            if(currentScreen != null) {
                data.put("Previous Screen", currentScreen);
            }

            if(style != null) {
                data.put("Current Screen", style);
            }

            if(theme != null) {
                data.put("Style Type", theme);
            }

            FlurryHelper.track("Click Like", data, false);
        }
    }

    /**
     * Records the id under "Product ID" rather than "Goods ID". A null viewType still sends the
     * event with an empty map.
     */
    public static void trackingClickProduct(String type, String viewType) {
        HashMap<String, String> data = new HashMap<>();
        if (viewType != null) {
            data.put("Product ID", viewType);
        }
        FlurryHelper.track(type, data, false);
    }

    /**
     * Makes two independent reports: first a banner-click request through ApiServiceManager, then
     * the "Visit Banner" event. The Disposable returned by subscribe is not kept, which is what
     * the CheckResult suppression covers. The request sits outside the try block, so only building
     * and sending the event is guarded.
     */
    @SuppressWarnings("CheckResult")
    public static void trackingClickShoulder(String bannerId) {
        getApiServiceManager()
                .sendBannerClick(bannerId)
                .subscribe(new Action() {
                    // The completion callback is empty; nothing here depends on the request's
                    // result.
                    @Override
                    public void run() throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    // Errors from the banner-click request are consumed without logging or
                    // rethrowing, so they never reach the caller.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
        Map<String, String> params = new HashMap<>();
        // The event is still attempted even if the backend request later fails, because the two
        // reports do not wait on each other.
        try {
            params.put("Banner ID", bannerId);
            FlurryHelper.track("Visit Banner", params, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackingClickStoreHomePopularReviewGoods(String goodsId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("Goods ID", goodsId);
        FlurryHelper.track("Click Store Home Popular Review Goods", params, false);
    }

    public static void trackingClickStoreHomePopularReviewStyle(String styleId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("Style ID", styleId);
        FlurryHelper.track("Click Store Home Popular Review Style", params, false);
    }

    /**
     * position is written as decimal text, for example 4 becomes "4". Negative values are recorded
     * as they are, with no range check.
     */
    public static void trackingClickTrendingBrand(String id, int position) {
        HashMap<String, String> params = new HashMap<>();
        params.put("Brand ID", id);
        params.put("Position", String.valueOf(position));

        FlurryHelper.track("Click Store Home Trending Brand Item", params, false);
    }

    /**
     * Forwards the caller's map unchanged under a fixed name, with no null or empty check.
     */
    public static void trackingCompleteWatchingVideo(HashMap<String, String> data) {
        FlurryHelper.track("Complete Watching Video", data, false);
    }

    /**
     * Requires feedId. The three optional arguments map in order to Previous Screen, Current
     * Screen and Style Type, and each is omitted when null.
     */
    public static void trackingCreateComment(String feedId, String previousScreen, String currentScreen, String style) {
        if(feedId != null) {
            HashMap<String, String> data = new HashMap<>();
            data.put("Style ID", feedId);

            if(previousScreen != null) {
                data.put("Previous Screen", previousScreen);
            }

            if(currentScreen != null) {
                data.put("Current Screen", currentScreen);
            }

            if(style != null) {
                data.put("Style Type", style);
            }

            FlurryHelper.track("Create Comment", data, false);
        }
    }

    /**
     * medium is both the event name and the gate, so a null medium sends nothing. Referrer, Medium
     * and Previous Screen are written even when null. articleId is added as Style ID only when it
     * has non-whitespace content.
     */
    public static void trackingCreateContents(String medium, String from, String name, String landingUrl, String articleId) {
        if(medium != null) {
            HashMap<String, String> data = new HashMap<>();

            data.put("Referrer", from);
            data.put("Medium", landingUrl);
            data.put("Previous Screen", name);

            // The trim applies only to the test; "  " is skipped, while " a1 " is stored with its
            // spaces intact.
            if((articleId != null) && (articleId.trim().length() > 0)) {
                data.put("Style ID", articleId);
            }

            FlurryHelper.track(medium, data, false);
        }
    }

    /**
     * Emits one "View Dialogue Content Button" event per button, then one "View Dialogue Content"
     * event, all sharing the item's message and position. For example, a message plus two complete
     * buttons gives three events. A null item sends nothing, and a null message suppresses every
     * event because both helpers check it.
     */
    public static void trackingDialogueContent(DialogueContent item) {
        if (item != null) {
            String message = item.getMessage();
            int index = item.getPosition();

            List<DialogueContentButton> buttons = item.getButtons();
            // A null or empty button list goes straight to the content event.
            if (buttons != null && buttons.size() > 0) {
                for (DialogueContentButton button : buttons) {
                    trackingDialogueContentButton("View Dialogue Content Button", message, button.getTitle(), button.getLandingUrl(), index);
                }
            }

            trackingViewDialogueContent(message, index);
        }
    }

    /**
     * message, title and landingUrl must all be non-null or the button event is dropped. position
     * is written as text, for example 0 becomes "0".
     */
    public static void trackingDialogueContentButton(String type, String message, String title, String landingUrl, int position) {
        if (message != null && title != null && landingUrl != null) {
            HashMap<String, String> data = new HashMap<>();
            data.put("Message", message);
            data.put("Title", title);
            data.put("Landing URL", landingUrl);
            data.put("Position", String.valueOf(position));

            FlurryHelper.track(type, data, false);
        }
    }

    /**
     * Delegates to trackingSignUp with the type fixed to "Email", so a null username sends
     * nothing.
     */
    public static void trackingEmailSignUp(String username) {
        trackingSignUp(username, "Email");
    }

    /**
     * Records one optional Referrer. Exceptions from building or tracking the event are printed
     * and swallowed.
     */
    public static void trackingEvent(String eventName, String theme) {
        try {
            Map<String, String> params = new HashMap<>();
            if (theme != null) {
                params.put("Referrer", theme);
            }
            FlurryHelper.track(eventName, params, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Position and Style ID are considered only when feedId is non-null; otherwise the event goes
     * out with an empty map. Because index is typed as a String, String.valueOf turns a null index
     * into the text "null".
     */
    public static void trackingEventClickRelatedStyle(String type, String feedId, String theme, String index) {
        HashMap<String, String> data = new HashMap<>();
        if (feedId != null) {
            data.put("Algorithm", feedId);
            if (theme != null) {
                data.put("Style ID", theme);
            }

            data.put("Position", String.valueOf(index));
        }

        FlurryHelper.track(type, data, false);
    }

    /**
     * type is the event name. A null viewType still sends the event, with no Algorithm key.
     */
    public static void trackingEventRelatedStyle(String type, String viewType) {
        HashMap<String, String> data = new HashMap<>();
        if (viewType != null) {
            data.put("Algorithm", viewType);
        }
        FlurryHelper.track(type, data, false);
    }

    /**
     * The nickname joins both arguments with a hyphen, for example "u1" and "A7" give "u1-A7". By
     * string concatenation, a null code gives "u1-null".
     */
    public static void trackingFeaturedUser(String username, String code) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("User ID", username);
            params.put("User Nickname", username + "-" + code);
            FlurryHelper.track("See Featured Users", params, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both keys are written even when their values are null, and there is no null guard on the
     * event.
     */
    public static void trackingFlickArticleGoodsItemEvent(String articleId, String moduleId) {
        Map<String, String> params = new HashMap<>();
        params.put("Article ID", articleId);
        params.put("Module ID", moduleId);

        FlurryHelper.track("Flick Article Goods Item", params, false);
    }

    /**
     * Sends only the position, converted to text, with no range check.
     */
    public static void trackingFlickStoreHomePopularReview(int position) {
        HashMap<String, String> params = new HashMap<>();
        params.put("Position", String.valueOf(position));

        FlurryHelper.track("Flick Store Home Popular Review Component", params, false);
    }

    /**
     * userId is a StyleCardViewData.StyleType whose getValue() supplies the Style Type text. A
     * null feedId sends nothing, and each optional value is added only when non-null.
     */
    public static void trackingFlickStyleImage(String feedId, StyleCardViewData.StyleType userId, String previousScreen, String currentScreen) {
        if(feedId != null) {
            HashMap<String, String> data = new HashMap<>();

            data.put("Style ID", feedId);
            if (userId != null) {
                data.put("Style Type", userId.getValue());
            }
            if (previousScreen != null) {
                data.put("Current Screen", previousScreen);
            }
            if (currentScreen != null) {
                data.put("Previous Screen", currentScreen);
            }
            FlurryHelper.track("Flick Style Multiple Image", data, false);
        }
    }

    /**
     * type is the event name. itemId, goodsId, userId, theme and articleId each add one key when
     * non-null. A call with all of them null still sends the event with an empty map.
     */
    public static void trackingGoodsButton(String type, String goodsId, String userId, String theme, String articleId, boolean isNewlyCreated, String itemId) {
        HashMap<String, String> data = new HashMap<>();

        if(itemId != null) {
            data.put("Referrer", itemId);
        }

        if(goodsId != null) {
            data.put("Goods ID", goodsId);
        }

        if(userId != null) {
            data.put("Style ID", userId);
        }

        if(theme != null) {
            data.put("User ID", theme);
        }

        if(articleId != null) {
            data.put("Collection ID", articleId);
        }

        FlurryHelper.track(type, data, false);
    }

    /**
     * s is the event name, and both s and contents must be non-null. index is stored as text, for
     * example 2 becomes "2".
     */
    public static void trackingGoodsRecommendContents(String s, String contents, int index) {
        if(s != null && contents != null) {
            HashMap<String, String> data = new HashMap<>();
            data.put("Type", contents);
            data.put("Position", String.valueOf(index));
            FlurryHelper.track(s, data, false);
        }
    }

    /**
     * Every field is optional, and the "View Video Card" event is always sent, even with an empty
     * map.
     */
    public static void trackingImpressionVideo(String videoId, String taggedContentId, String taggedContentType) {
        HashMap<String, String> data = new HashMap<>();

        if(videoId != null) {
            data.put("Video ID", videoId);
        }

        if(taggedContentId != null) {
            data.put("Tagged Content ID", taggedContentId);
        }

        if(taggedContentType != null) {
            data.put("Tagged Content Type", taggedContentType);
        }

        FlurryHelper.track("View Video Card", data, false);
    }

    /**
     * A null collection throws on the first field read; the catch prints it and no event is sent.
     * Sponsored is written as "true" or "false". The title key joins id and title, for example
     * "17" and "Summer" give "17-Summer", and is skipped for a null or empty title. A negative
     * collectionPosition omits Position.
     */
    public static void trackingNewViewCollection(Collection collection, int collectionPosition, String collectionViewKey) {
        try {
            boolean sponsored = collection.sponsored;
            Map<String, String> params = new HashMap<>();
            String title = collection.title;
            String id = collection.id;

            params.put("Collection ID", id);
            params.put("Collection Creator ID", collection.creatorId);
            params.put("Sponsored", String.valueOf(sponsored));

            if (title != null && title.length() > 0) {
                params.put("Collection Title", id + "-" + title);
            }

            if (collectionPosition >= 0) {
                params.put("Position", String.valueOf(collectionPosition));
            }

            if (collectionViewKey != null) {
                params.put("Referrer", collectionViewKey);
            }

            FlurryHelper.track("View Collection", params, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Visit counterpart of trackingNewViewCollection with the same id, creator, sponsored and
     * title keys, but no Position or Referrer. A null collection is caught and only printed.
     */
    public static void trackingNewVisitCollection(Collection collection) {
        try {
            boolean sponsored = collection.sponsored;
            Map<String, String> params = new HashMap<>();
            String title = collection.title;
            String id = collection.id;

            params.put("Collection ID", id);
            params.put("Collection Creator ID", collection.creatorId);
            params.put("Sponsored", String.valueOf(sponsored));

            if (title != null && title.length() > 0) {
                params.put("Collection Title", id + "-" + title);
            }

            FlurryHelper.track("Visit Collection", params, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses a comma-separated payload of type, then an optional id, then an optional title.
     * "promo,42,Sale" gives type "promo", id "42" and title "Sale", while "promo" alone leaves id
     * and title null. The event is recorded before the backend is told, so an exception during
     * parsing or tracking skips sendMarketingPush. A null data string throws inside the try and is
     * only printed.
     */
    @SuppressWarnings("CheckResult")
    public static void trackingOpenMarketingPush(String data) {
        try {
            // String.split drops trailing empty strings, so "promo,," yields a single element and
            // both id and title stay null.
            String[] stringSplit = data.split(",");
            String type = stringSplit[0];
            String title = null;
            if (stringSplit.length >= 3) {
                title = stringSplit[2];
            }

            final String id;
            if (stringSplit.length >= 2) {
                id = stringSplit[1];
            } else {
                id = null;
            }

            Map<String, String> params = new HashMap<>();
            if (type != null) {
                params.put("Referrer", type);
            }

            FlurryHelper.track("Open Marketing Push", params, false);

            // The returned Disposable is not kept, which the CheckResult suppression covers. id,
            // title and type are passed in that order and may be null.
            getApiServiceManager()
                    .sendMarketingPush(id, title, type)
                    .subscribe(new Action() {
                @Override
                public void run() throws Exception {

                }
            }, new Consumer<Throwable>() {
                // Failures of the push report are printed but not rethrown, so they do not reach
                // the surrounding catch block.
                @Override
                public void accept(Throwable throwable) throws Exception {
                    throwable.printStackTrace();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards the caller's map unchanged under a fixed name.
     */
    public static void trackingPlayVideo(HashMap<String, String> data) {
        FlurryHelper.track("Play Video", data, false);
    }

    /**
     * Requires both type, which is the event name, and feedId. from adds Algorithm when non-null,
     * and the int name is written as Position, for example 2 becomes "2".
     */
    public static void trackingRecommendStyle(String type, String feedId, String from, int name) {
        if(feedId != null && type != null) {
            HashMap<String, String> data = new HashMap<>();
            data.put("Style ID", feedId);

            if(from != null) {
                data.put("Algorithm", from);
            }

            data.put("Position", String.valueOf(name));
            FlurryHelper.track(type, data, false);
        }
    }

    /**
     * Returns at once for a null feedId. Otherwise feedId goes under "Look ID", username under
     * "User ID" even when null, and src under Position. A non-null theme adds Referrer.
     */
    public static void trackingSaveImage(String feedId, String username, int src, String theme) {
        if(feedId == null) return;

        try {
            Map<String, String> params = new HashMap<>();
            params.put("User ID", username);
            params.put("Position", String.valueOf(src));
            params.put("Look ID", feedId);
            if (theme != null) {
                params.put("Referrer", theme);
            }

            FlurryHelper.track("Download Picture", params, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null keyword still sends the event with an empty map.
     */
    public static void trackingSearchHistoryKeyword(String keyword) {
        HashMap<String, String> data = new HashMap<>();
        if(keyword != null) {
            data.put("Keyword", keyword);
        }
        FlurryHelper.track("Click Search History Keywords", data, false);
    }

    /**
     * type is the event name, and each of the three other arguments adds one key only when
     * non-null.
     */
    public static void trackingSearchKeyword(String type, String keyword, String viewType, String referrerType) {
        HashMap<String, String> data = new HashMap<>();
        if(keyword != null) {
            data.put("Keyword", keyword);
        }

        if(viewType != null) {
            data.put("Previous Keyword", viewType);
        }

        if(referrerType != null) {
            data.put("Context", referrerType);
        }

        FlurryHelper.track(type, data, false);
    }

    /**
     * Sends only a non-null, non-empty map, under the same "App Dropout" name that
     * trackAppDropoutEvent uses without this check.
     */
    public static void trackingSeeLastFeedPosition(HashMap<String, String> data) {
        if (data != null && data.size() > 0) {
            FlurryHelper.track("App Dropout", data, false);
        }
    }

    /**
     * name is the event name, and both name and id are required. type is written under Current
     * Screen even when null.
     */
    public static void trackingShareStyle(String id, String name, String type) {
        if(name != null && id != null) {
            HashMap<String, String> data = new HashMap<>();
            data.put("Style ID", id);
            data.put("Current Screen", type);
            FlurryHelper.track(name, data, false);
        }
    }

    /**
     * type is the event name and is required together with feedId. theme and itemId are written
     * even when null.
     */
    public static void trackingShareStyleInMenu(String feedId, String type, String theme, String itemId) {
        if(type != null && feedId != null) {
            Map<String, String> data = new HashMap<>();
            data.put("Style ID", feedId);
            data.put("Referrer", theme);
            data.put("Item", itemId);
            FlurryHelper.track(type, data, false);
        }
    }

    /**
     * The event is always sent, and each id adds its key only when non-null.
     */
    public static void trackingShoppingMallLike(String id, String type) {
        HashMap<String, String> data = new HashMap<>();
        if(id != null) {
            data.put("Product ID", id);
        }

        if(type != null) {
            data.put("Shopping Mall ID", type);
        }

        FlurryHelper.track("Click Soho Product Add Wishlist", data, false);
    }

    /**
     * A null id sends nothing. type is stored as given, and the email and SNS wrappers pass
     * "Email" and "SNS".
     */
    public static void trackingSignUp(String id, String type) {
        if (id != null) {
            HashMap<String, String> data = new HashMap<>();
            data.put("User ID", id);
            data.put("Type", type);
            FlurryHelper.track("Sign Up", data, false);
        }
    }

    /**
     * Delegates to trackingSignUp with the type fixed to "SNS".
     */
    public static void trackingSnsSignUp(String username) {
        trackingSignUp(username, "SNS");
    }

    /**
     * Builds exactly the same map as trackingStoreBannerView, so only the caller's event name
     * tells a click from a view.
     */
    public static void trackingStoreBannerClick(String type, String bannerId, String referrerType) {
        Map<String, String> params = new HashMap<>();
        if (bannerId != null) {
            params.put("Banner ID", bannerId);
        }

        if (referrerType != null) {
            params.put("Referrer", referrerType);
        }

        FlurryHelper.track(type, params, false);
    }

    public static void trackingStoreBannerView(String type, String bannerId, String referrerType) {
        Map<String, String> params = new HashMap<>();
        if (bannerId != null) {
            params.put("Banner ID", bannerId);
        }

        if (referrerType != null) {
            params.put("Referrer", referrerType);
        }

        FlurryHelper.track(type, params, false);
    }

    /**
     * id is the event name here. The five other arguments each add one key only when non-null, and
     * the event is sent even when all of them are null.
     */
    public static void trackingStoreCatalogGoods(String id, String theme, String type, String status, String referrerType, String visitType) {
        Map<String, String> params = new HashMap<>();
        if (theme != null) {
            params.put("Goods ID", theme);
        }

        if (type != null) {
            params.put("Catalog ID", type);
        }

        if (status != null) {
            params.put("Type", status);
        }

        if (referrerType != null) {
            params.put("Theme", referrerType);
        }

        if (visitType != null) {
            params.put("Referrer", visitType);
        }

        FlurryHelper.track(id, params, false);
    }

    /**
     * visitType is an int position recorded only when 0 or more. For example, -1 omits Position
     * and 5 adds "5".
     */
    public static void trackingStoreCatalogSeeAllClick(String type, String theme, String status, String referrerType, int visitType) {
        Map<String, String> params = new HashMap<>();
        if (theme != null) {
            params.put("Catalog ID", theme);
        }

        if (status != null) {
            params.put("Type", status);
        }

        if (referrerType != null) {
            params.put("Referrer", referrerType);
        }

        if (visitType >= 0) {
            params.put("Position", String.valueOf(visitType));
        }

        FlurryHelper.track(type, params, false);
    }

    /**
     * Unlike trackingStoreCatalogSeeAllClick, Position is always written, negative values
     * included.
     */
    public static void trackingStoreCatalogView(String type, String theme, String status, String referrType, int position) {
        Map<String, String> params = new HashMap<>();
        if (theme != null) {
            params.put("Catalog ID", theme);
        }

        if (status != null) {
            params.put("Type", status);
        }

        if (referrType != null) {
            params.put("Referrer", referrType);
        }

        params.put("Position", String.valueOf(position));

        FlurryHelper.track(type, params, false);
    }

    /**
     * type is the event name; category is added only when non-null.
     */
    public static void trackingStoreCategory(String type, String category) {
        Map<String, String> params = new HashMap<>();
        if (category != null) {
            params.put("Category", category);
        }

        FlurryHelper.track(type, params, false);
    }

    public static void trackingStoreFeaturedCatalog(String type, String catalogId) {
        Map<String, String> params = new HashMap<>();
        if (catalogId != null) {
            params.put("Catalog ID", catalogId);
        }

        FlurryHelper.track(type, params, false);
    }

    /**
     * catalogId is required. Each other argument adds its key only when non-null, under the fixed
     * "Click Catalog" event.
     */
    public static void trackingStoreHomeCatalogClick(String catalogId, String theme, String goodsId, String type) {
        if (catalogId != null) {
            HashMap<String, String> data = new HashMap<>();
            data.put("Catalog ID", catalogId);
            if (theme != null) {
                data.put("Goods ID", theme);
            }
            if (goodsId != null) {
                data.put("Theme", goodsId);
            }
            if (type != null) {
                data.put("Type", type);
            }

            FlurryHelper.track("Click Catalog", data, false);
        }
    }

    /**
     * catalogId is required, and Position is always written from index. theme and type are
     * optional.
     */
    public static void trackingStoreHomeViewCatalog(String catalogId, String theme, String type, int index) {
        if (catalogId != null) {
            HashMap<String, String> data = new HashMap<>();
            data.put("Catalog ID", catalogId);
            data.put("Position", String.valueOf(index));
            if (theme != null) {
                data.put("Theme", theme);
            }
            if (type != null) {
                data.put("Type", type);
            }

            FlurryHelper.track("View Catalog", data, false);
        }
    }

    /**
     * A null article throws and is caught, so no event is sent. The title key joins id and title
     * with a hyphen and is skipped for a null or empty title. Position is added only for values of
     * 0 or more, and Referrer only for a non-null theme.
     */
    public static void trackingViewArticle(Article article, int position, String theme) {
        try {
            Map<String, String> params = new HashMap<>();
            String title = article.title;
            String id = article.id;

            params.put("Article ID", id);
            params.put("Article Creator ID", article.userId);

            if (title != null && title.length() > 0) {
                params.put("Article Title", id + "-" + title);
            }

            if (position >= 0) {
                params.put("Position", String.valueOf(position));
            }

            if (theme != null) {
                params.put("Referrer", theme);
            }

            FlurryHelper.track("View Article", params, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fixes Referrer to "article" and writes Article ID even when it is null.
     */
    public static void trackingViewArticleOutroGoodsButton(String articleId) {
        Map<String, String> params = new HashMap<>();
        params.put("Referrer", "article");
        params.put("Article ID", articleId);

        FlurryHelper.track("View Article Outro Goods Button", params, false);
    }

    /**
     * Both the event name and the url must be non-null. Exceptions are printed and swallowed.
     */
    public static void trackingViewBeautyEvent(String beauty_tracking, String url) {
        if (url != null && beauty_tracking != null) {
            try {
                Map<String, String> params = new HashMap<>();
                params.put("Landing URL", url);
                FlurryHelper.track(beauty_tracking, params, false);
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends nothing for a null link. type may be null and is then stored as a null Content Type.
     */
    public static void trackingViewBeautyFeaturedContent(String type, String link) {
        if(link != null) {
            try {
                Map<String, String> params = new HashMap<>();
                params.put("Content Type", type);
                params.put("Content ID", link);
                FlurryHelper.track("View Beauty Feed Top10", params, false);
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Referrer is optional, but Coupon ID is always written, even as a null value.
     */
    public static void trackingViewCouponDownloadButton(String couponId, String theme) {
        Map<String, String> params = new HashMap<>();
        if (theme != null) {
            params.put("Referrer", theme);
        }

        params.put("Coupon ID", couponId);
        FlurryHelper.track("View Coupon Download Button", params, false);
    }

    /**
     * Private helper called only by trackingDialogueContent after its per-button events. A null
     * message sends nothing.
     */
    private static void trackingViewDialogueContent(String message, int position) {
        if (message != null) {
            HashMap<String, String> data = new HashMap<>();
            data.put("Message", message);
            data.put("Position", String.valueOf(position));

            FlurryHelper.track("View Dialogue Content", data, false);
        }
    }

    /**
     * theme is the event name, and both parameters are written whether null or not.
     */
    public static void trackingViewFeaturedContent(String link, String type, String theme) {
        Map<String, String> params = new HashMap<>();
        params.put("Content Type", type);
        params.put("Content ID", link);
        FlurryHelper.track(theme, params, false);
    }

    /**
     * type is the event name. A null viewType still sends the event with an empty map.
     */
    public static void trackingViewGoods(String type, String viewType) {
        HashMap<String, String> data = new HashMap<>();
        if (viewType != null) {
            data.put("Goods ID", viewType);
        }
        FlurryHelper.track(type, data, false);
    }

    /**
     * name is stored under Type even when null. Exceptions are printed and swallowed.
     */
    public static void trackingViewNotification(Context context, String name) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("Type", name);
            FlurryHelper.track("View Notification List", params, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Visit counterpart of trackingViewArticle with the same id, creator and title keys, but no
     * Position or Referrer. A null article is caught and only printed.
     */
    public static void trackingVisitArticle(Article article) {
        try {
            Map<String, String> params = new HashMap<>();
            String title = article.title;
            String id = article.id;

            params.put("Article ID", id);
            params.put("Article Creator ID", article.userId);

            if (title != null && title.length() > 0) {
                params.put("Article Title", id + "-" + title);
            }

            FlurryHelper.track("Visit Article", params, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every key is written even when its value is null, and Referrer is fixed to "article".
     */
    public static void trackingVisitArticleLinkModule(String articleId, String moduleId, String theme) {
        Map<String, String> params = new HashMap<>();
        params.put("Referrer", "article");
        params.put("Article ID", articleId);
        params.put("Module ID", moduleId);
        params.put("Theme", theme);

        FlurryHelper.track("Visit Article Link Module", params, false);
    }

    /**
     * Writes the user id even when null. Exceptions are printed and swallowed.
     */
    public static void trackingVisitFeaturedUserProfile(String username) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("User ID", username);
            FlurryHelper.track("Visit Featured User Profile", params, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the signed-in user from the application singleton at call time. With no user or a null
     * id, the event is still sent with an empty map.
     */
    public static void trackingVisitMyProfile() {
        try {
            Map<String, String> params = new HashMap<>();
            User user = TorteFenApp.AppInstance.getInstance().getUser();
            if (user != null) {
                if (user.id != null) {
                    params.put("User ID", user.id);
                }
            }

            FlurryHelper.track("Visit My Profile", params, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * userId is stored as given, null included. Exceptions are printed and swallowed.
     */
    public static void trackingVisitProfile(String userId) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("User ID", userId);
            FlurryHelper.track("Visit Profile", params, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both keys are optional, and the event is sent even when both values are null.
     */
    public static void trackingVisitStoreCatalogWebView(String fullname, String theme) {
        HashMap<String, String> params = new HashMap<>();
        if (fullname != null) {
            params.put("Catalog ID", fullname);
        }

        if (theme != null) {
            params.put("Promotion Name", theme);
        }

        FlurryHelper.track("Visit Store Webview Catalog", params, false);
    }

    /**
     * fullname is required and is stored as Style ID. A non-null theme is written under both
     * Referrer and Previous Screen, so "home" fills both keys with "home".
     */
    public static void trackingVisitStyleDetailView(String theme, String fullname, String type) {
        if (fullname != null) {
            Map<String, String> params = new HashMap<>();
            if (theme != null) {
                params.put("Referrer", theme);
                params.put("Previous Screen", theme);
            }

            params.put("Style ID", fullname);
            if (type != null) {
                params.put("Style Type", type);
            }
            FlurryHelper.track("Visit Style Detail View", params, false);
        }
    }

    /**
     * Forwards the caller's map unchanged under a fixed name.
     */
    public static void trackingWatchVideo(HashMap<String, String> data) {
        FlurryHelper.track("Watching Video", data, false);
    }

    /**
     * An overload of trackingEvent that writes only Position, converted to text with no range
     * check.
     */
    public static void trackingEvent(String eventName, int position) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("Position", String.valueOf(position));

            FlurryHelper.track(eventName, params, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An overload of trackingEvent that forwards the caller's map as is. Exceptions from the call
     * are printed and swallowed.
     */
    public static void trackingEvent(String eventName, Map<String, String> params) {
        try {
            FlurryHelper.track(eventName, params, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
