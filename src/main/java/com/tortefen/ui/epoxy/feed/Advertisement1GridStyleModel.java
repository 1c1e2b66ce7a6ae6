/*
 * Binds an advertisement feed item to an Advertisement1GridStyle view. It passes the view the ad
 * data, a media ratio string, a video cache, a link delegate, a play-status object and three
 * callbacks. Builder setters run onMutation and store each value. Epoxy then calls handlePreBind,
 * bind and handlePostBind, and handlePostBind ends with bindData so the view acts only after every
 * setter has run. The advertisement, media ratio and link delegate compare by value, while the
 * cache, play status and callbacks compare only by whether they are set, both in equals and in the
 * diff bind. Visibility-state changes also seek the view's video, and unbind clears the callbacks
 * and pauses playback.
 */
package com.tortefen.ui.epoxy.feed;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.tortefen.common.DimensionCache;
import com.tortefen.network.model.feed.hot.Advertisement;
import com.tortefen.ui.designsystem.imageviewer.n1grid.VideoActionListener;
import com.tortefen.ui.designsystem.imageviewer.n1grid.VideoLinkDelegate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class Advertisement1GridStyleModel extends EpoxyModel<Advertisement1GridStyle> implements GeneratedModel<Advertisement1GridStyle>, Advertisement1GridStyleModelBuilder {
    private OnModelBoundListener<Advertisement1GridStyleModel, Advertisement1GridStyle> boundListener;
    private OnModelUnboundListener<Advertisement1GridStyleModel, Advertisement1GridStyle> unboundListener;
    /**
     * Despite its name, this field holds the visibility-state listener, which can be set through
     * clickListener().
     */
    private OnModelVisibilityStateChangedListener<Advertisement1GridStyleModel, Advertisement1GridStyle> clickListener;
    private OnModelVisibilityChangedListener<Advertisement1GridStyleModel, Advertisement1GridStyle> visibilityListener;
    /**
     * Compared by equals, so an Advertisement that is equal but a different instance counts as
     * unchanged.
     */
    private Advertisement advertisement_Advertisement = null;
    private String mediaRatio_String = null;
    /**
     * Compared and hashed only by presence, so replacing one non-null Cache with another does not
     * mark the model as changed.
     */
    private Cache videoCache_Cache = null;
    private VideoLinkDelegate videoLinkDelegate_VideoLinkDelegate = null;
    /**
     * Passed to setVideoPlayStatus. Like the cache, it counts only by whether it is set.
     */
    private DimensionCache videoPlayStatus_VideoPlayStatus = null;
    /**
     * The callbacks below count only by presence. unbind later clears them on the view.
     */
    private Function1<? super String, Unit> onHashtagClicked_Function1 = null;
    private VideoActionListener onVideoEventListener_OnVideoEventListener = null;
    private Function1<? super Advertisement1GridStyle.ClickTarget, Unit> onClick_Function1 = null;

    @Override
    public void bind(Advertisement1GridStyle object) {
        super.bind(object);
        object.setAdvertisement(advertisement_Advertisement);
        object.setVideoPlayStatus(videoPlayStatus_VideoPlayStatus);
        object.setOnHashtagClicked(onHashtagClicked_Function1);
        object.setVideoCache(videoCache_Cache);
        object.setMediaRatio(mediaRatio_String);
        object.setVideoLinkDelegate(videoLinkDelegate_VideoLinkDelegate);
        object.setOnClick(onClick_Function1);
        object.setOnVideoEventListener(onVideoEventListener_OnVideoEventListener);
    }

    @Override
    public int getSpanSize(int width, int widthSpec, int position) {
        // Returns the whole span count, so the ad fills its grid row.
        return width;
    }

    @Override
    public void bind(Advertisement1GridStyle object, EpoxyModel previousModel) {
        if (!(previousModel instanceof Advertisement1GridStyleModel)) {
            bind(object);
            return;
        }

        Advertisement1GridStyleModel that = (Advertisement1GridStyleModel) previousModel;
        super.bind(object);
        if (advertisement_Advertisement != null ? !advertisement_Advertisement.equals(that.advertisement_Advertisement) : that.advertisement_Advertisement != null) {
            object.setAdvertisement(advertisement_Advertisement);
        }

        if ((videoPlayStatus_VideoPlayStatus == null) != (that.videoPlayStatus_VideoPlayStatus == null)) {
            object.setVideoPlayStatus(videoPlayStatus_VideoPlayStatus);
        }

        if ((onHashtagClicked_Function1 == null) != (that.onHashtagClicked_Function1 == null)) {
            object.setOnHashtagClicked(onHashtagClicked_Function1);
        }

        if ((videoCache_Cache == null) != (that.videoCache_Cache == null)) {
            object.setVideoCache(videoCache_Cache);
        }

        if (mediaRatio_String != null ? !mediaRatio_String.equals(that.mediaRatio_String) : that.mediaRatio_String != null) {
            object.setMediaRatio(mediaRatio_String);
        }

        if (videoLinkDelegate_VideoLinkDelegate != null ? !videoLinkDelegate_VideoLinkDelegate.equals(that.videoLinkDelegate_VideoLinkDelegate) : that.videoLinkDelegate_VideoLinkDelegate != null) {
            object.setVideoLinkDelegate(videoLinkDelegate_VideoLinkDelegate);
        }

        if ((onClick_Function1 == null) != (that.onClick_Function1 == null)) {
            object.setOnClick(onClick_Function1);
        }

        if ((onVideoEventListener_OnVideoEventListener == null) != (that.onVideoEventListener_OnVideoEventListener == null)) {
            object.setOnVideoEventListener(onVideoEventListener_OnVideoEventListener);
        }

    }

    @Override
    public Advertisement1GridStyle buildView(ViewGroup parent) {
        // The view is created in code with full width and wrap-content height, because no layout
        // resource is used.
        Advertisement1GridStyle view = new Advertisement1GridStyle(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public Advertisement1GridStyleModel advertisement(Advertisement advertisement) {
        // onMutation runs before the store, so an edit made after addTo can be detected.
        onMutation();
        this.advertisement_Advertisement = advertisement;
        return this;
    }

    @Override
    public void handlePostBind(Advertisement1GridStyle object, int position) {
        // Order matters: the listener runs, then the hash check, and bindData comes last, once
        // bind has applied every setter.
        OnModelBoundListener<Advertisement1GridStyleModel, Advertisement1GridStyle> listener = boundListener;
        if (listener != null) {
            listener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        object.bindData();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder controller, Advertisement1GridStyle object, int position) {
        // Compares the current hash with the one recorded at addTo before any setter reaches the
        // view.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public Advertisement1GridStyleModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public Advertisement1GridStyleModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public Advertisement1GridStyleModel ids(@Nullable CharSequence key, @Nullable CharSequence... others) {
        super.id(key, others);
        return this;
    }

    /**
     * Follows the same split as the diff bind. Three fields compare by value, and the cache, play
     * status, callbacks and listeners compare only by presence.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Advertisement1GridStyleModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        Advertisement1GridStyleModel that = (Advertisement1GridStyleModel) o;
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        if ((visibilityListener == null) != (that.visibilityListener == null)) {
            return false;
        }
        if (advertisement_Advertisement != null ? !advertisement_Advertisement.equals(that.advertisement_Advertisement) : that.advertisement_Advertisement != null) {
            return false;
        }
        if (mediaRatio_String != null ? !mediaRatio_String.equals(that.mediaRatio_String) : that.mediaRatio_String != null) {
            return false;
        }
        if ((videoCache_Cache == null) != (that.videoCache_Cache == null)) {
            return false;
        }
        if (videoLinkDelegate_VideoLinkDelegate != null ? !videoLinkDelegate_VideoLinkDelegate.equals(that.videoLinkDelegate_VideoLinkDelegate) : that.videoLinkDelegate_VideoLinkDelegate != null) {
            return false;
        }
        if ((videoPlayStatus_VideoPlayStatus == null) != (that.videoPlayStatus_VideoPlayStatus == null)) {
            return false;
        }
        if ((onHashtagClicked_Function1 == null) != (that.onHashtagClicked_Function1 == null)) {
            return false;
        }
        if ((onVideoEventListener_OnVideoEventListener == null) != (that.onVideoEventListener_OnVideoEventListener == null)) {
            return false;
        }
        if ((onClick_Function1 == null) != (that.onClick_Function1 == null)) {
            return false;
        }
        return true;
    }

    @Override
    public Advertisement1GridStyleModel mediaRatio(String mediaRatio) {
        onMutation();
        this.mediaRatio_String = mediaRatio;
        return this;
    }

    @Override
    public Advertisement1GridStyleModel onClick(Function1<? super Advertisement1GridStyle.ClickTarget, Unit> onClick) {
        onMutation();
        this.onClick_Function1 = onClick;
        return this;
    }

    @Override
    public Advertisement1GridStyleModel onHashtagClicked(Function1<? super String, Unit> onHashtagClicked) {
        onMutation();
        this.onHashtagClicked_Function1 = onHashtagClicked;
        return this;
    }

    /**
     * Presence-only fields add 1 or 0 and value fields add their own hash. For example, two models
     * that differ only in which Cache they hold get the same hash.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + (advertisement_Advertisement != null ? advertisement_Advertisement.hashCode() : 0);
        result = 31 * result + (mediaRatio_String != null ? mediaRatio_String.hashCode() : 0);
        result = 31 * result + (videoCache_Cache != null ? 1 : 0);
        result = 31 * result + (videoLinkDelegate_VideoLinkDelegate != null ? videoLinkDelegate_VideoLinkDelegate.hashCode() : 0);
        result = 31 * result + (videoPlayStatus_VideoPlayStatus != null ? 1 : 0);
        result = 31 * result + (onHashtagClicked_Function1 != null ? 1 : 0);
        result = 31 * result + (onVideoEventListener_OnVideoEventListener != null ? 1 : 0);
        result = 31 * result + (onClick_Function1 != null ? 1 : 0);
        return result;
    }

    @Override
    public Advertisement1GridStyleModel onVideoEventListener(VideoActionListener onVideoEventListener) {
        onMutation();
        this.onVideoEventListener_OnVideoEventListener = onVideoEventListener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Advertisement1GridStyle object) {
        OnModelVisibilityChangedListener<Advertisement1GridStyleModel, Advertisement1GridStyle> listener = visibilityListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    /**
     * Stores a visibility-state listener under this name, and onVisibilityStateChanged invokes it.
     */
    @Override
    public Advertisement1GridStyleModel clickListener(OnModelVisibilityStateChangedListener<Advertisement1GridStyleModel, Advertisement1GridStyle> clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int position, Advertisement1GridStyle object) {
        OnModelVisibilityStateChangedListener<Advertisement1GridStyleModel, Advertisement1GridStyle> listener = clickListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, object, position);
        }
        object.seekVideo(position);
        super.onVisibilityStateChanged(position, object);
    }

    @Override
    public void unbind(Advertisement1GridStyle object) {
        super.unbind(object);
        OnModelUnboundListener<Advertisement1GridStyleModel, Advertisement1GridStyle> listener = unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }
        object.setOnHashtagClicked(null);
        object.setOnVideoEventListener(null);
        object.setOnClick(null);
        object.pauseVideo();
    }

    @Override
    public Advertisement1GridStyleModel videoCache(Cache videoCache) {
        // Like the other setters, this runs onMutation before storing the value and returns this
        // for chaining.
        onMutation();
        this.videoCache_Cache = videoCache;
        return this;
    }

    @Override
    public Advertisement1GridStyleModel videoLinkDelegate(VideoLinkDelegate videoLinkDelegate) {
        onMutation();
        this.videoLinkDelegate_VideoLinkDelegate = videoLinkDelegate;
        return this;
    }

    @Override
    public Advertisement1GridStyleModel videoPlayStatus(DimensionCache videoPlayStatus) {
        onMutation();
        this.videoPlayStatus_VideoPlayStatus = videoPlayStatus;
        return this;
    }

    @Override
    public void addTo(EpoxyController modelGroup) {
        super.addTo(modelGroup);
        addWithDebugValidation(modelGroup);
    }

    @Override
    public String toString() {
        return "Advertisement1GridStyleModel_{"
            + "advertisement_Advertisement=" + advertisement_Advertisement
                + ", mediaRatio_String=" + mediaRatio_String
            + ", videoCache_Cache=" + videoCache_Cache
            + ", videoLinkDelegate_VideoLinkDelegate=" + videoLinkDelegate_VideoLinkDelegate
            + ", videoPlayStatus_VideoPlayStatus=" + videoPlayStatus_VideoPlayStatus
            + ", onVideoEventListener_OnVideoEventListener=" + onVideoEventListener_OnVideoEventListener
            + "}"
            + super.toString();
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // buildView constructs the view, so asking for a layout resource always throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        return 0;
    }
}
