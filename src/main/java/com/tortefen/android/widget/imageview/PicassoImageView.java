/*
 * An image view that loads pictures through Picasso and, depending on which setter was called
 * last, opens a matching screen on tap. The targets are an ad, goods, a QnA full view, a picture
 * list, a collection, a style detail or a user profile. Load setters build a RequestCreator,
 * optionally add gradient, avatar or rounded-corner transformations, and hand it to the view.
 * Binding setters store the model in a field and install one shared click listener that reads that
 * field when tapped. An optional external listener runs alongside the navigation. The requireLogin
 * flag decides whether a tap from a logged-out user closes the host activity instead of
 * navigating.
 */
package com.tortefen.android.widget.imageview;

import app.event.ImpressionTracker;
import app.tracking.TrackerHolder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;
import androidx.palette.graphics.Palette;

import core.base.init.Initializer;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;
import com.squareup.picasso.MemoryPolicy;
import com.tortefen.android.R;
import com.tortefen.android.app.TorteFenApp;
import com.tortefen.android.feature.feed.QnaFullViewActivity;
import com.tortefen.android.feature.profile.UserProfileActivity;
import com.tortefen.android.feature.shared.imageloader.Gradient;
import com.tortefen.android.feature.style.detail.StyleDetailActivity;
import com.tortefen.android.feature.shop.goods.detail.GoodsDetailActivity;
import com.tortefen.android.graphics.transform.AvatarTransformation;
import com.tortefen.android.graphics.transform.GradientTransformation;
import com.tortefen.android.graphics.transform.RoundedCornerTransformation;
import com.tortefen.android.api.ApiServiceManager;
import com.tortefen.android.shared.utils.IntentHelpers;
import com.tortefen.android.shared.utils.SourceScreen;
import com.tortefen.network.model.Advertisement;
import com.tortefen.network.model.Picture;
import com.tortefen.network.model.User;
import com.tortefen.network.model.mapper.CollectionViewData;
import com.tortefen.network.model.mapper.StyleCardViewData;

import java.io.File;
import java.util.ArrayList;

public class PicassoImageView extends AppCompatImageView {
    protected ApiServiceManager getApiServiceManager() {
        return TorteFenApp.Companion.getInstance().getStorage();
    }

    /**
     * Every Picasso request in the class is built from this method, so overriding it changes the
     * loader for all load paths, including the palette target.
     */
    protected Picasso getImageLoader() {
        return Picasso.get();
    }

    /**
     * The binding fields persist across setter calls. Each binding setter replaces the single
     * click listener, so only the most recently called setter decides what a tap does, while the
     * other fields keep their old values.
     */
    private StyleCardViewData fullViewCard;
    private StyleCardViewData styleCard;
    private CollectionViewData collection;
    private Advertisement advertisement;
    private String referrer;
    String goodsId;
    String tracking;
    ArrayList<String> imageUrls;
    int pictureIndex;
    View.OnClickListener externalClickListener;
    User user;
    boolean showUserDetail;
    /**
     * -1 means no list position was supplied; only the three-argument setUser assigns a real
     * position.
     */
    int userPosition = -1;

    private String impressionId;
    private boolean useLandingUrl;
    private boolean requireLogin;

    public PicassoImageView(Context context) {
        super(context);
        // Every constructor calls Initializer.initialize(), so each new instance, inflated or
        // created in code, runs it before the view is used.
        Initializer.initialize();
    }

    public PicassoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Initializer.initialize();
    }

    public PicassoImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Initializer.initialize();
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            // Any exception thrown while the superclass draws the drawable is printed and
            // swallowed, so that frame is drawn without the image instead of crashing.
            super.onDraw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setStyleCard(StyleCardViewData styleCard) {
        this.styleCard = styleCard;
        // Login is always required here, overwriting any value an earlier setter stored.
        requireLogin = true;

        // Taps are routed through a touch listener rather than a click listener. Because onTouch
        // always returns true, the view's own click handling never receives events while this
        // listener is attached, so a later setOnClickListener has no visible effect.
        setOnTouchListener(new OnTouchListener() {
            private GestureDetectorCompat gestureDetector;

            {
                gestureDetector = new GestureDetectorCompat(getContext(), new GestureDetector.SimpleOnGestureListener() {

                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        // Double taps are consumed and ignored, and they also stop a single tap
                        // from being reported for that gesture.
                        return true;
                    }

                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        // onSingleTapConfirmed fires only after the double-tap timeout passes
                        // without a second tap, so the style card opens with a short delay.
                        styleCardClickListener.onClick(PicassoImageView.this);
                        return true;
                    }
                });
            }

            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                return true;
            }
        });
    }

    public void setStyleCardInteractive(StyleCardViewData styleCard, boolean requireLogin) {
        this.styleCard = styleCard;
        this.requireLogin = requireLogin;
        setOnClickListener(styleCardClickListener);
    }

    public void setCollection(CollectionViewData collection) {
        this.collection = collection;
        setOnClickListener(collectionClickListener);
    }

    public void setAdvertisement(Advertisement advertisement, boolean useLandingUrl, ImpressionTracker.ImpressionLocation impression) {
        this.advertisement = advertisement;
        this.useLandingUrl = useLandingUrl;
        // A null impression leaves impressionId at whatever value an earlier call stored.
        if (impression != null) {
            this.impressionId = String.valueOf(impression.getCode());
        }

        setOnClickListener(adClickListener);
    }

    public void setTracking(String tracking) {
        this.tracking = tracking;
    }

    public void setFullViewCard(StyleCardViewData fullViewCard, boolean requireLogin) {
        this.fullViewCard = fullViewCard;
        this.requireLogin = requireLogin;
        setOnClickListener(qnaClickListener);
    }

    public void setUser(User user) {
        this.user = user;
        // This overload does not touch requireLogin, so the profile tap keeps whatever login rule
        // an earlier setter left.
        setOnClickListener(userClickListener);
    }

    public void setUser(User user, boolean requireLogin) {
        this.user = user;
        this.requireLogin = requireLogin;
        setOnClickListener(userClickListener);
    }

    public void setUser(User user, int position, boolean showUserDetail) {
        this.user = user;
        this.userPosition = position;
        setOnClickListener(userClickListener);

        // showUserDetail is stored after the listener is installed; both happen before any tap can
        // read them.
        this.showUserDetail = showUserDetail;
    }

    public void setFullView(StyleCardViewData fullViewCard) {
        this.fullViewCard = fullViewCard;
        // This shares fullViewCard with setFullViewCard but opens the picture list rather than the
        // QnA screen, depending on which setter ran last.
        setOnClickListener(picturesClickListener);
    }

    public void setGoodsLink(String goodsId, String referrer) {
        this.goodsId = goodsId;
        this.referrer= referrer;
        setOnClickListener(goodsClickListener);
    }

    public void setExternalClickListener(View.OnClickListener listener) {
        externalClickListener = listener;
    }

    public void setImageFile(File file) {
        // A null file falls back to the bundled default avatar. Both branches decode to ARGB_8888
        // and apply the same avatar transformation.
        if (file == null) {
            RequestCreator creator = getImageLoader().load(R.drawable.img_default_avatar);
            creator.config(Bitmap.Config.ARGB_8888);
            creator.transform(new AvatarTransformation());
            creator.into(this);
        } else {
            RequestCreator creator = getImageLoader().load(file);
            creator.config(Bitmap.Config.ARGB_8888);
            creator.transform(new AvatarTransformation());
            creator.into(this);
        }
    }

    public void setImageUrl(@Nullable String url) {
        setImageUrlWithOptions(url, 0, 0, 0, false, false, false);
    }

    public void setImageUrl(String url, boolean noCache) {
        setImageUrlWithOptions(url, 0, 0, 0, false, noCache, false);
    }

    public void setImageUrlWithOptions(String url, int mode, int radius, int inset, boolean isRound, boolean noCache, boolean isGradient) {
        // The previous image is cleared first, so a reused view shows nothing, not the old
        // picture, while the new request loads or after a null url.
        setImageBitmap(null);

        if (url == null) {
            // With a null url no request is made, and only a white background is left.
            setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            return;
        }

        RequestCreator creator = getImageLoader().load(url);

        // The gradient transform is added before applyRequestOptions adds the mode transform.
        // Picasso runs transformations in the order added, so the gradient is applied first and
        // the avatar or corner shape after it.
        if (isGradient) {
            creator.config(Bitmap.Config.ARGB_8888);
            setGradient(creator);
        }

        applyRequestOptions(creator, mode, radius, inset, isRound, noCache);
    }

    public void setImageUrlWithTransform(String url, int mode, int radius, int inset, boolean isRound, boolean noCache, Gradient transform) {
        setImageBitmap(null);

        if (url == null) {
            setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            return;
        }

        RequestCreator creator = getImageLoader().load(url);

        // A null transform skips the gradient step entirely, and the mode options still apply.
        if (transform != null) {
            creator.config(Bitmap.Config.ARGB_8888);
            applyTransform(creator, transform);
        }

        applyRequestOptions(creator, mode, radius, inset, isRound, noCache);
    }

    private void applyRequestOptions(RequestCreator creator, int mode, int radius, int inset, boolean isRound, boolean noCache) {
        // Mode 1 makes an avatar, mode 2 rounds the corners, and any other value loads plain.
        // noCache is honoured only in that plain branch, so setImageUrlWithOptions(url, 2, 0, 0,
        // false, true, false) still uses the memory cache.
        switch (mode) {
            case 1:
                creator.config(Bitmap.Config.ARGB_8888);
                creator.transform(new AvatarTransformation());
                break;
            case 2:
                if (radius == 0) {
                    // A radius of 0 means use the shop thumbnail dimension; any nonzero radius is
                    // passed through unchanged.
                    radius = getContext().getResources().getDimensionPixelOffset(R.dimen.shop_item_thumbnail_round);
                }

                creator.transform(new RoundedCornerTransformation(radius, inset, isRound));
                break;
            default:
                if (noCache) {
                    // NO_CACHE skips reading from the memory cache, and NO_STORE keeps the decoded
                    // result out of it, so each call fetches afresh.
                    creator.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
                }
                break;
        }

        creator.into(this);
    }

    private void applyTransform(RequestCreator creator, Gradient transform) {
        // Unlike setGradient, which uses the no-argument transformation, this passes the start and
        // end colours from the Gradient object.
        creator.transform(new GradientTransformation(transform.getStartColor(), transform.getEndColor()));
    }

    public void setImageUrlSized(String url, int mode, int radius) {
        setImageUrlWithOptions(url, mode, radius, 0, false, false, false);
    }

    public void setImageUrlTransformed(String url, int mode, int radius, Gradient transform) {
        setImageUrlWithTransform(url, mode, radius, 0, false, false, transform);
    }

    public void loadImageResource(int resId) {
        // Same decode and avatar transform as setImageFile, but for any drawable resource id.
        RequestCreator creator = getImageLoader().load(resId);
        creator.config(Bitmap.Config.ARGB_8888);
        creator.transform(new AvatarTransformation());
        creator.into(this);
    }

    public void setPicture(Picture picture, int defaultWidth) {
        setPicture(picture, defaultWidth, false, true);
    }

    public void setPictureNoCache(Picture picture, int defaultWidth, boolean noCache) {
        setPicture(picture, defaultWidth, noCache, true);
    }

    /**
     * A null picture returns early and leaves the view's current image, size and background
     * unchanged.
     */
    public void setPicture(Picture picture, int defaultWidth, boolean noCache, boolean setBackground) {
        if (picture == null) {
            return;
        }

        // Before the first layout getWidth() is 0, so the caller's defaultWidth stands in for the
        // measured width.
        int width = getWidth() > 0 ? getWidth() : defaultWidth;
        int height;
        int viewHeight;

        // Orientation 1 multiplies by the ratio and others divide by it. With width 720 and ratio
        // 1.5, orientation 1 gives a request height of 1920 and a view height of 1080. Otherwise
        // it gives 853, truncated from 853.33, and 480.
        if (picture.getOrientation() == 1) {
            height = (int) (picture.getRatio() * 1280.0F);
            viewHeight = (int) (width * picture.getRatio());
        } else {
            height = (int) (1280.0F / picture.getRatio());
            viewHeight = (int) (width / picture.getRatio());
        }

        // This requires the view to already have layout params; a view with none would throw a
        // NullPointerException here.
        getLayoutParams().height = viewHeight;

        if (setBackground) {
            setBackgroundColor(getContext().getResources().getColor(R.color.white));
        }

        // The image is always requested 1280 pixels wide at the computed height, regardless of the
        // view's own width.
        setImageUrl(picture.getResizeUrl(1280, height), noCache);
    }

    public void loadWithPalette(String url) {
        // The target is created once per view and reused for every later palette load.
        if (paletteTarget == null) {
            paletteTarget = new Target() {
                @Override
                public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                    if (bitmap != null) {
                        if (bitmap.getWidth() == bitmap.getHeight()) {
                            // Square bitmaps are dropped, so the view keeps its previous image and
                            // background.
                            return;
                        }

                        // Palette generation runs asynchronously. The background colour and the
                        // bitmap are both set only in its callback, after the swatches exist.
                        Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {
                            @Override
                            public void onGenerated(Palette palette) {
                                // The fallback value has no alpha bits, so when no light vibrant
                                // swatch exists the background is set to a fully transparent
                                // colour.
                                int lightVibrant = palette.getLightVibrantColor(0xFFFFFF);

                                setBackgroundColor(lightVibrant);
                                setImageBitmap(bitmap);
                            }
                        });
                    }
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {

                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {

                }
            };
        }

        getImageLoader().load(url)
                .into(paletteTarget);
    }

    /**
     * Held in a field because Picasso keeps only a weak reference to a Target; a target held only
     * by a local variable could be garbage-collected before the load completes.
     */
    Target paletteTarget;

    private void setGradient(RequestCreator creator) {
        creator.transform(new GradientTransformation());
    }

    public void recycleBitmap() {
        try {
            // A drawable that is not a BitmapDrawable throws ClassCastException here; the catch
            // below prints it and the view is left unchanged.
            BitmapDrawable drawable = (BitmapDrawable) getDrawable();
            if (drawable != null && drawable.getBitmap() != null) {
                Bitmap bitmap = drawable.getBitmap();
                if (bitmap != null && !bitmap.isRecycled()) {
                    // The bitmap is only detached, not recycled, because the image loader's memory
                    // cache may still hold and reuse it.
                    setImageBitmap(null);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    View.OnClickListener adClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (advertisement != null) {
                if (useLandingUrl) {
                    // The impression is reported only on the landing-url path; openAdvertisement
                    // receives the whole model instead.
                    TrackerHolder.ssTracker.trackImpression(advertisement.advertisementId, impressionId);
                    IntentHelpers.NavigationActions.openUrl(getContext(), advertisement.landingUrl, null, null, null);
                } else {
                    IntentHelpers.NavigationActions.openAdvertisement(getContext(), advertisement);
                }

                // The external listener runs after navigation, and only when an advertisement is
                // bound.
                if (externalClickListener != null) {
                    externalClickListener.onClick(v);
                }
            }
        }
    };

    View.OnClickListener goodsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (goodsId != null) {
                // Tapping does nothing, external listener included, until setGoodsLink has stored
                // a non-null goods id.
                GoodsDetailActivity.Companion.launch(getContext(), goodsId, null, referrer,null, null);

                if (externalClickListener != null) {
                    externalClickListener.onClick(v);
                }
            }
        }
    };

    View.OnClickListener qnaClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Both the card and its id must be present; otherwise the tap is silently ignored.
            if (fullViewCard != null && fullViewCard.getId() != null) {
                User user = fullViewCard.getAuthor();
                // The author id is parsed as a decimal integer, so a non-numeric id throws
                // NumberFormatException. A missing author passes a null user id.
                Integer userId = user != null ? Integer.valueOf(user.id) : null;
                // startForResult needs an Activity. If the context does not resolve to one,
                // nothing is launched.
                Activity activity = IntentHelpers.NavigationActions.findActivity(getContext());
                if (activity != null) {
                    QnaFullViewActivity.Companion.startForResult(
                            activity,
                            fullViewCard.getId(),
                            userId,
                            fullViewCard.getPosition(),
                            fullViewCard.getRelatedCollectionId(),
                            SourceScreen.Companion.requestCodeOf(SourceScreen.DetailView),
                            fullViewCard.getReferrer());
                }
            }
        }
    };

    OnClickListener picturesClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (fullViewCard != null) {
                ArrayList<com.tortefen.network.model.media.Picture> pictures = new ArrayList<>();
                // Each network picture is copied into the media Picture type that openPictureList
                // takes. A null picture list still opens the viewer, but with an empty list.
                if (fullViewCard.getPictures() != null) for (Picture picture : fullViewCard.getPictures()) pictures.add(new com.tortefen.network.model.media.Picture(picture.id, picture.originalWidth, picture.originalHeight, picture.destination, com.tortefen.network.model.media.Picture.TYPE));
                // pictureIndex defaults to 0, so the viewer starts at the first picture unless the
                // field is set.
                IntentHelpers.NavigationActions.openPictureList(getContext(), pictures, pictureIndex);
            }
        }
    };

    View.OnClickListener collectionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (collection != null) {
                // Marking the collection as visited up to its last update is done before
                // navigating, so the change is made on the same model the list holds.
                collection.setLastVisitedAt(collection.getLastUpdatedAt());
                IntentHelpers.NavigationActions.openCollectionDetail(getContext(), collection.getId(), collection.isFollowed(), null);
            }

            // Unlike the ad and goods listeners, the external listener here runs even when no
            // collection is bound.
            if (externalClickListener != null) {
                externalClickListener.onClick(v);
            }
        }
    };

    OnClickListener imageClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (imageUrls != null) {
                IntentHelpers.NavigationActions.openLocalPictures(getContext(), imageUrls, pictureIndex);
            }
        }
    };

    View.OnClickListener styleCardClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // When login is required and the user store holds no user, the host activity is closed
            // instead of opening the style detail.
            if (requireLogin && TorteFenApp.Companion.getInstance().getAppComponent().getUserStore().getState().getUser() == null) {
                Activity activity = IntentHelpers.NavigationActions.findActivity(getContext());
                if (activity != null) {
                    activity.finish();
                }
            } else {
                // The external listener runs before the detail screen is launched, and also when
                // styleCard is null.
                if (externalClickListener != null) {
                    externalClickListener.onClick(v);
                }

                if (styleCard != null) {
                    User user = styleCard.getAuthor();
                    String userId = user != null ? user.id : null;
                    Activity activity = IntentHelpers.NavigationActions.findActivity(getContext());
                    if (activity != null) {
                        StyleDetailActivity.Companion.startForResult(
                                activity,
                                styleCard.getId(),
                                styleCard.getReferrer(),
                                null,
                                SourceScreen.Companion.requestCodeOf(SourceScreen.DetailView),
                                null);
                    }
                }
            }
        }
    };

    View.OnClickListener userClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The same logged-out rule as the style card applies, except that the activity is
            // resolved from the tapped view's context.
            if (requireLogin && TorteFenApp.Companion.getInstance().getAppComponent().getUserStore().getState().getUser() == null) {
                Activity activity = IntentHelpers.NavigationActions.findActivity(v.getContext());
                if (activity != null) {
                    activity.finish();
                }
            } else {
                if (user != null) {
                    // Both branches open the same profile with the user's id, so showUserDetail
                    // and userPosition do not change the result.
                    if (showUserDetail && userPosition != -1) {
                        UserProfileActivity.Companion.start(getContext(), user.id, null, null);
                    } else {
                        UserProfileActivity.Companion.start(getContext(), user.id, null, null);
                    }
                }
            }
        }
    };

    /**
     * Loads the image on the main thread, falling back to the empty avatar when the url is null.
     * @param imageUrl image url
     * @param cornerRadius value passed to the avatar transformation
     */
    public void setImageUrlRound(String imageUrl, int cornerRadius) {
        // Posting to the main looper lets callers use this from any thread. Even a main-thread
        // caller has the request start after the current message finishes, not before this method
        // returns.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (imageUrl == null) {
                RequestCreator creator = getImageLoader().load(R.drawable.img_empty_avatar);
                creator.config(Bitmap.Config.ARGB_8888);
                creator.transform(new AvatarTransformation(cornerRadius));
                creator.into(this);
            } else {
                RequestCreator creator = getImageLoader().load(imageUrl);
                creator.config(Bitmap.Config.ARGB_8888);
                // The empty avatar stays visible while the url loads, and the null-url branch
                // shows it directly.
                creator.placeholder(R.drawable.img_empty_avatar);
                creator.transform(new AvatarTransformation(cornerRadius));
                creator.into(this);
            }
        });
    }

    /**
     * @param imageUrl image url
     */
    public void loadAvatar(String imageUrl) {
        // A radius of 0 goes to the int constructor of AvatarTransformation, unlike the
        // no-argument form used by setImageFile and loadImageResource.
        setImageUrlRound(imageUrl, 0);
    }
}
