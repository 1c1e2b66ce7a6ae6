/*
 * A custom ImageView that loads images through the shared Picasso instance and can apply circle or
 * rounded-corner transforms. It can also fetch raw bytes over the shared HTTP client and show them
 * as either an animated gif or a decoded bitmap. It also acts as a tap target for styles, users,
 * collections, folders, banners, cards and ads. Each bind or set method stores its model in a
 * field and installs one of the listener fields as the click listener. The last such call
 * therefore decides what a tap does, while fields from earlier calls stay set and are read at tap
 * time. setImageUrl, setPicture and loadImageNoCache all go through loadImage, which chooses the
 * transform from its type argument.
 */
package com.tortefen.android.images.picasso;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.RequestCreator;
import com.tortefen.android.R;
import com.tortefen.android.TorteFenApp;
import com.tortefen.android.util.AppUtils;
import com.tortefen.android.util.Identifiable;
import com.tortefen.android.util.Tracker;
import com.tortefen.android.images.transformation.CircleCropTransformation;
import com.tortefen.android.images.transformation.RoundedCornerTransformation;
import com.tortefen.android.rest.ApiServiceClient;
import com.tortefen.android.rest.model.Advertisement;
import com.tortefen.android.rest.model.Collection;
import com.tortefen.android.rest.model.Folder;
import com.tortefen.android.rest.model.Picture;
import com.tortefen.android.rest.model.ShoulderBanner;
import com.tortefen.android.rest.model.StyleCard;
import com.tortefen.android.rest.model.User;
import com.tortefen.android.shared.utils.IntentHelpers;

import java.io.File;
import java.io.IOException;

import pl.droidsonroids.gif.c_2;

public class PicassoImageView extends ImageView {

    public PicassoImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PicassoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PicassoImageView(Context context) {
        super(context);
    }

    /**
     * Meant to follow loadGif: gifDrawable is assigned only in loadGif's gif branch, so before
     * that this always takes the else branch.
     */
    public void startGif() {
        if (gifDrawable != null) {
            if (!gifDrawable.b()) {
                gifDrawable.a();
            }
        } else {
            // With no gif drawable, the current bitmap is detached instead (see recycleBitmap).
            recycleBitmap();
        }
    }

    /**
     * The argument is a drawable resource id; ARGB_8888 keeps an alpha channel in the
     * circle-cropped output.
     */
    public void loadResource(int drawable) {
        ApiServiceClient.getPICASSO().load(drawable).config(Bitmap.Config.ARGB_8888).transform(new CircleCropTransformation()).into(this);
    }

    /**
     * Only installs adClickListener. adTrackingId keeps its previous value when identifiable is
     * null, and on a fresh view it stays null.
     */
    public void setAdvertisement(Advertisement advertisement, boolean isAd, Identifiable identifiable) {
        this.advertisement = advertisement;
        this.isAd = isAd;

        if (identifiable != null)
            this.adTrackingId = String.valueOf(identifiable.getId());

        setOnClickListener(adClickListener);
    }

    public void setPicture(Picture picture, int targetWidth) {
        setPicture(picture, targetWidth, false, true);
    }

    public void setPicture(Picture picture, int targetWidth, boolean useCache) {
        setPicture(picture, targetWidth, useCache, true);
    }

    /**
     * Sizes the view from the picture's ratio before loading, and the view's own width overrides
     * targetWidth once it has been laid out. Example: width 320 and ratio 1.5 with orientation 1
     * give height 480 and a 640x960 resize URL; any other orientation gives 213 and 640x426. The
     * request width is always 640 whatever the view width, and useCache is passed on unchanged.
     */
    public void setPicture(Picture picture, int targetWidth, boolean useCache, boolean needBackground) {
        if (picture != null) {
            if (getWidth() > 0) targetWidth = getWidth();

            int targetHeight;
            int resizedHeight;
            if (picture.getOrientation() == 1) {
                targetHeight = (int) (targetWidth * picture.getRatio());
                resizedHeight = (int) (640f * picture.getRatio());
            } else {
                targetHeight = (int) (targetWidth / picture.getRatio());
                resizedHeight = (int) (640f / picture.getRatio());
            }

            // Mutates the existing layout params, so the view must already have them, as it does
            // once added to a parent.
            getLayoutParams().height = targetHeight;
            if (needBackground) setBackgroundColor(this.getContext().getResources().getColor(R.color.white));

            loadImageNoCache(picture.getResizeUrl(640, resizedHeight), useCache);
        }
    }

    /**
     * Uses styleDetailClickListener, which reads position rather than index.
     */
    public void setStyleCard(StyleCard style, int index) {
        this.styleDetailCard = style;
        this.position = index;
        setOnClickListener(styleDetailClickListener);
    }

    public void setStyleWithCollection(StyleCard style, String collectionId) {
        this.relatedCollectionId = collectionId;
        setStyle(style);
    }

    /**
     * Sets index for styleClickListener, then chains through setStyleWithCollection and setStyle,
     * which store the collection id and style and install the listener.
     */
    public void setStyleInCollection(StyleCard style, String collectionId, int position) {
        this.index = position;
        setStyleWithCollection(style, collectionId);
    }

    /**
     * Same chain plus loginRequired, which makes styleClickListener finish the host Activity for a
     * logged-out user instead of navigating.
     */
    public void setStyleInCollection(StyleCard style, String collectionId, int position, boolean loginRequired ) {
        this.index = position;
        this.loginRequired = loginRequired;
        setStyleWithCollection(style, collectionId);

    }

    /**
     * Last bitmap decoded by loadGif's non-gif branch; it is written on the HTTP callback thread
     * and read inside the posted Runnable on the UI thread.
     */
    Bitmap bitmap;

    /**
     * Like setUser, but also sets loginRequired, which userClickListener checks before opening the
     * profile.
     */
    public void bindUser(User user, boolean loginRequired) {
        this.user = user;
        this.loginRequired = loginRequired;
        setOnClickListener(userClickListener);
    }

    /**
     * A null file falls back to the default avatar resource; both cases are circle-cropped.
     */
    public void setImageFile(File file) {
        if (file == null)
            ApiServiceClient.getPICASSO().load(R.drawable.img_default_avatar).config(Bitmap.Config.ARGB_8888).transform(new CircleCropTransformation()).into(this);
        else {
            ApiServiceClient.getPICASSO().load(file).config(Bitmap.Config.ARGB_8888).transform(new CircleCropTransformation()).into(this);
        }
    }

    public void setImageUrl(String url) {
        loadImage(url, 0, 0, 0, false);
    }

    public void setImageUrl(String url, int type) {
        loadImage(url, type, 0, 0, false);
    }

    public void setImageUrl(String url, int type, int round) {
        loadImage(url, type, round, 0, false);
    }


    // type 1 crops to a circle, type 2 rounds the corners, anything else loads the image as is
    public void loadImage(String url, int type, int round, int margin, boolean useCache) {
        // Clears the current image first, so a reused view shows nothing rather than the old
        // picture while the request is pending or when url is null.
        this.setImageBitmap(null);
        if (url == null) setBackgroundColor(this.getContext().getResources().getColor(R.color.white));
        else {
            RequestCreator requestCreator = ApiServiceClient.getPICASSO().load(url);
            switch (type) {
                case 1:
                    requestCreator.config(Bitmap.Config.ARGB_8888).transform(new CircleCropTransformation());
                    break;
                case 2:
                    // Example: round 0 is replaced by the shop_item_thumbnail_round dimension in
                    // pixels; margin is used only in this case.
                    if (round == 0) round = getContext().getResources().getDimensionPixelOffset(R.dimen.shop_item_thumbnail_round);
                    requestCreator.transform(new RoundedCornerTransformation(round, margin));
                    break;
                default:
                    // when set, the memory cache is neither read nor written
                    if (useCache) requestCreator = requestCreator.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
                    break;
            }
            // Picasso cancels any earlier request aimed at this view when a new one targets it.
            requestCreator.into(this);
        }
    }

    /**
     * styleClickListener uses styleId only when style is null, since a stored StyleCard takes
     * precedence.
     */
    public void bindStyleId(String styleId, boolean loginRequired){
        this.styleId = styleId;
        this.loginRequired = loginRequired;
        setOnClickListener(styleClickListener);
    }

    StyleCard style;
    User user;
    Collection collection;
    Folder folder;
    /**
     * -1 means no position was given; it is passed as is to openStyle and openStyleCard.
     */
    int index = -1;
    String relatedCollectionId;
    String styleId;
    boolean loginRequired;
    /**
     * Event name reported only by styleClickListener, and only after it navigates.
     */
    String tracking;
    Advertisement advertisement;

    boolean isAd;
    String adTrackingId;

    ShoulderBanner shoulderBanner;

    OnClickListener externalClickListener;

    View.OnClickListener styleClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // When login is required and the user is logged out, the host Activity is finished
            // instead of navigating. getContext() may also be a wrapper around the Activity.
            if (loginRequired && !TorteFenApp.getInstance().isLoggedIn()) {
                Activity activity = IntentHelpers.NavigationActions.findActivity(getContext());
                if (activity != null) activity.finish();
            } else {
                // A full StyleCard wins over styleId; if both are null, nothing opens and only
                // tracking runs.
                if (style != null) AppUtils.openStyle(getContext(), style, index, relatedCollectionId);
                else if (styleId != null) AppUtils.openStyleById(getContext(), styleId);

                if (tracking != null) {
                    Tracker.trackEvent(tracking, false);
                }
            }
        }
    };

    View.OnClickListener userClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Same logged-out rule as styleClickListener. Otherwise it opens the profile by the
            // user's id and nickname, and does nothing when user is null.
            if (loginRequired && !TorteFenApp.getInstance().isLoggedIn()) {
                Activity activity = IntentHelpers.NavigationActions.findActivity(v.getContext());
                if (activity != null) activity.finish();
            } else if (user != null)
                AppUtils.openUserProfile(getContext(), user.id, user.nickname, false, null, true);
        }
    };

    View.OnClickListener collectionClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (collection != null) {
                // Marks the collection as seen on the model object itself before opening it, so
                // anything else holding this Collection sees lastVisitedAt equal to lastUpdatedAt.
                collection.lastVisitedAt = collection.lastUpdatedAt;
                AppUtils.openCollection(getContext(), collection.id, collection.getFollowedByMe());
            }
        }
    };

    View.OnClickListener shoulderClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (shoulderBanner != null) {
                // The click is tracked before the destination Intent is built and started from the
                // view's context.
                AppUtils.trackBannerClick(shoulderBanner.id);
                Intent intent = AppUtils.getDestinationIntent(shoulderBanner.destination, getContext());
                getContext().startActivity(intent);
            }
        }
    };

    View.OnClickListener folderClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (folder != null) {
                // Opens the folder's landing with the folder's own tracking event.
                AppUtils.openLanding(folder.landing, folder.trackingEvent);
            }
        }
    };

    /**
     * Target of cardClickListener when no styleDetailCard is set.
     */
    String linkUrl;

    StyleCard styleDetailCard;

    /**
     * Read only by styleDetailClickListener and kept separate from index.
     */
    int position;

    public void bindCard(StyleCard styleCard, String relatedCollectionId, int index, boolean loginRequired) {
        this.styleDetailCard = styleCard;
        this.index = index;
        this.relatedCollectionId = relatedCollectionId;
        this.loginRequired = loginRequired;
        setOnClickListener(cardClickListener);
    }

    View.OnClickListener cardClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // styleDetailCard takes precedence over linkUrl. bindCard and bindLinkUrl don't clear
            // each other's field, so a card bound earlier still wins after bindLinkUrl.
            if (styleDetailCard != null) {
                AppUtils.openStyleCard(getContext(), styleDetailCard, index, relatedCollectionId);
            } else if (linkUrl != null) {
                AppUtils.openLinkUrl(getContext(), linkUrl);
            }
        }
    };

    View.OnClickListener styleDetailClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (styleDetailCard != null) {
                AppUtils.openStyleAtPosition(getContext(), styleDetailCard, position);
            }
        }
    };

    public void setProfileImageUrl(String url) {
        setProfileImageUrl(url, 0);
    }

    /**
     * size is handed to CircleCropTransformation, and the one-argument overload passes 0. A null
     * url loads the local profile placeholder instead of making a network request.
     */
    public void setProfileImageUrl(String url, int size) {
        if (url == null)
            ApiServiceClient.getPICASSO().load(R.drawable.profile_140x140).config(Bitmap.Config.ARGB_8888).transform(new CircleCropTransformation(size)).into(this);
        else
            ApiServiceClient.getPICASSO().load(url).config(Bitmap.Config.ARGB_8888).a(R.drawable.profile_140x140).transform(new CircleCropTransformation(size)).into(this);
    }

    public void bindLinkUrl(String linkUrl, boolean loginRequired) {
        this.linkUrl = linkUrl;
        this.loginRequired = loginRequired;
        setOnClickListener(cardClickListener);
    }

    public void recycleBitmap() {
        try {
            // The cast throws for any current drawable that is not a BitmapDrawable; the catch
            // below swallows it and the image stays.
            BitmapDrawable b = ((BitmapDrawable) this.getDrawable());
            if (b != null && b.getBitmap() != null && !b.getBitmap().isRecycled()) {
                // The bitmap is only detached, not recycled, because Picasso's memory cache may
                // still hold and reuse it.
                this.setImageBitmap(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    c_2 gifDrawable;

    // downloads the url directly and shows it as an animated gif or as a plain bitmap, depending on the content type
    public void loadGif(final String url) {
        // Nothing runs until the subscribe call below; the request is then enqueued and completes
        // on the HTTP client's own threads.
        rx.Observable.create(new rx.Observable.OnSubscribe<Object>() {
            public void call(rx.Subscriber<? super Object> subscriber) {
                Call call = ApiServiceClient.getHttpClient().newCall(new Request.Builder()
                        .url(url)
                        .build());

                try {
                    // enqueue returns at once, so this catch covers only exceptions thrown while
                    // enqueuing, not those thrown inside the callback.
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Request request, IOException e) {
                            // Network failures reach the empty error handler below, so the view is
                            // left as it was.
                            subscriber.onError(e);
                        }

                        @Override
                        public void onResponse(Response response) throws IOException {
                            // A missing content type falls to the bitmap branch. The callback runs
                            // off the UI thread, so both branches decode here and hand the result
                            // to the view through post().
                            if (response.body().contentType() != null && response.body().contentType().subtype().equals("gif")) {
                                gifDrawable = new c_2(response.body().bytes());
                                post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (gifDrawable != null) {
                                            setImageDrawable(gifDrawable);
                                        }
                                    }
                                });
                            } else {
                                try {
                                    // decodeStream returns null for data it cannot decode, which
                                    // then clears the image; the finally block closes the body
                                    // even if decoding throws.
                                    bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                                } finally {
                                    response.body().close();
                                }
                                post(new Runnable() {
                                    @Override
                                    public void run() {
                                        setImageBitmap(bitmap);
                                    }
                                });
                            }
                            // The response is emitted after its body has been consumed, and the
                            // subscriber ignores it anyway.
                            subscriber.onNext(response);
                            subscriber.onCompleted();

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        })
                .a(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Object>() {
                    @Override
                    public void call(Object object) {

                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });

    }

    /**
     * Loads with no transform, the default branch of loadImage.
     */
    public void loadImageNoCache(String url, boolean useCache) {
        loadImage(url, 0, 0, 0, useCache);
    }

    public String getRelatedCollectionId() {
        return relatedCollectionId;
    }

    public String getStyleId() {
        return styleId;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Any exception from drawing, such as Canvas rejecting a recycled bitmap, is printed and
        // that frame is skipped rather than crashing the app.
        try {
            super.onDraw(canvas);
        } catch (Exception e) {

            e.printStackTrace();

        }
    }

    public void setCollection(Collection collection) {
        this.collection = collection;
        setOnClickListener(collectionClickListener);
    }

    /**
     * Read only by adClickListener, after its own handling.
     */
    public void setExternalClickListener(OnClickListener clickListener) {
        this.externalClickListener = clickListener;
    }

    public void setFolder(Folder folder) {
        this.folder = folder;
        setOnClickListener(folderClickListener);
    }

    public void setSholuder(ShoulderBanner sholuder) {
        this.shoulderBanner = sholuder;
        setOnClickListener(shoulderClickListener);
    }

    /**
     * Does not reset index or relatedCollectionId, so values from earlier calls are still passed
     * to openStyle.
     */
    public void setStyle(StyleCard style) {
        this.style = style;
        setOnClickListener(styleClickListener);
    }

    public void setTracking(String tracking) {
        this.tracking = tracking;
    }

    public void setUser(User user) {
        this.user = user;
        setOnClickListener(userClickListener);
    }

    View.OnClickListener adClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (advertisement != null) {
                if (isAd) {
                    // The click report and the navigation are independent: the landing URL opens
                    // at once without waiting, and the report's result and errors are both
                    // ignored.
                    ApiServiceClient.get().trackingAdClick(advertisement.advertisementId, adTrackingId).subscribe(new rx.functions.Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {

                        }
                    }, new rx.functions.Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {

                        }
                    });
                    AppUtils.openLandingUrl(getContext(), advertisement.landingUrl);

                } else {
                    // A non-ad advertisement opens through openAdvertisement with no click report.
                    AppUtils.openAdvertisement(getContext(), advertisement);

                }
                // Runs after both branches, but only when an advertisement is set.
                if (externalClickListener != null) externalClickListener.onClick(v);
            }

        }
    };
}
