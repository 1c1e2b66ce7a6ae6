/*
 * Holds the display settings for one ImageViewer1Grid row in an Epoxy list and copies them onto
 * the view. Each setter calls onMutation before storing its value, and addTo rejects the model if
 * setRatio was never called. bind either pushes every field or, given a previous model of the same
 * class, pushes only the fields that differ; handlePostBind then calls refreshItems once all
 * setters have run. unbind clears the cache, the callbacks and the page-change listeners, and
 * visibility-state changes are handed to the view's playback handling.
 */
package com.tortefen.ui.designsystem.imageviewer.n1grid;

import android.view.View;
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
import com.tortefen.network.model.media.Media;

import java.util.BitSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Epoxy model for {@link ImageViewer1Grid}.
 * Support for video and images together.
 */
public class ImageViewer1GridModel extends EpoxyModel<ImageViewer1Grid> implements GeneratedModel<ImageViewer1Grid> {
    // Bit 1 is set once the required ratio has been assigned.
    private final BitSet assignedAttributes = new BitSet(12);

    private int tagCount = 0;

    private List<? extends Media> mediaList = null;
    /**
     * Compared only by whether it is null, in equals, hashCode and the diffing bind, so replacing
     * one non-null cache with another is not treated as a change.
     */
    private Cache videoCache = null;

    private int videoResizeMode = 0;
    private boolean autoPlayVideo = false;
    private VideoLinkDelegate videoLinkDelegate = null;
    private DimensionCache videoPlayStatus = null;

    /**
     * The four callbacks below are compared only by presence, so swapping one non-null listener
     * for another counts as no change and is not re-applied by bind(view, preModel) on a recycled
     * view.
     */
    private VideoActionListener onVideoEventListener = null;
    private Function1<? super Integer, Unit> onFocusingItemChanged = null;
    private View.OnClickListener onClickTagChips = null;
    private Function1<? super Integer, Unit> onItemClicked = null;

    /**
     * Stays null until setRatio runs; setRatio rejects null, so once addTo succeeds this is
     * non-null.
     */
    private String ratio;

    /**
     * Full bind, used on first bind and when the previous model is of another class; every field
     * is pushed, including nulls, so the view keeps no value from whatever it showed before.
     */
    @Override
    public void bind(ImageViewer1Grid view) {
        super.bind(view);

        view.setVideoResizeMode(this.videoResizeMode);
        view.setMediaList(mediaList);
        view.setVideoPlayStatus(this.videoPlayStatus);
        view.setOnFocusingItemChanged(this.onFocusingItemChanged);
        view.setTagCount(this.tagCount);
        view.setRatio(this.ratio);
        view.setVideoCache(videoCache);
        view.setOnTagChipClicked(this.onClickTagChips);
        view.setAutoPlayVideo(this.autoPlayVideo);
        view.setVideoLinkDelegate(this.videoLinkDelegate);
        view.setOnVideoEventListener(this.onVideoEventListener);
        view.setOnItemClicked(this.onItemClicked);
    }

    @Override
    public void bind(ImageViewer1Grid view, EpoxyModel preModel) {
        // A previous model of another class gives nothing to diff against, so the full bind runs
        // instead.
        if (!(preModel instanceof ImageViewer1GridModel)) {
            bind(view);
            return;
        }
        ImageViewer1GridModel prev = (ImageViewer1GridModel) preModel;
        super.bind(view);

        if (this.videoResizeMode != prev.videoResizeMode) {
            view.setVideoResizeMode(this.videoResizeMode);
        }

        // Null-safe inequality: both null means no call; this null and prev non-null pushes null;
        // both non-null calls setMediaList only when List.equals reports a difference.
        if ((this.mediaList != null ? !this.mediaList.equals(prev.mediaList) : prev.mediaList != null)) {
            view.setMediaList(this.mediaList);
        }

        if ((this.videoPlayStatus != null ? !this.videoPlayStatus.equals(prev.videoPlayStatus) : prev.videoPlayStatus != null)) {
            view.setVideoPlayStatus(this.videoPlayStatus);
        }

        // Presence-only check: a listener that goes from non-null A to non-null B is not pushed
        // here, so the view keeps A.
        if ((this.onFocusingItemChanged == null) != (prev.onFocusingItemChanged == null)) {
            view.setOnFocusingItemChanged(this.onFocusingItemChanged);
        }

        if (this.tagCount != prev.tagCount) {
            view.setTagCount(this.tagCount);
        }

        if ((this.ratio != null ? !this.ratio.equals(prev.ratio) : prev.ratio != null)) {
            view.setRatio(this.ratio);
        }

        // Same presence-only rule as the field comparison, so a different non-null cache does not
        // reach the view through this path.
        if ((this.videoCache == null) != (prev.videoCache == null)) {
            view.setVideoCache(this.videoCache);
        }

        if ((this.onClickTagChips == null) != (prev.onClickTagChips == null)) {
            view.setOnTagChipClicked(this.onClickTagChips);
        }

        if ((this.autoPlayVideo != prev.autoPlayVideo)) {
            view.setAutoPlayVideo(this.autoPlayVideo);
        }

        if ((this.videoLinkDelegate != null ? !this.videoLinkDelegate.equals(prev.videoLinkDelegate) : prev.videoLinkDelegate != null)) {
            view.setVideoLinkDelegate(this.videoLinkDelegate);
        }

        if ((this.onVideoEventListener == null) != (prev.onVideoEventListener == null)) {
            view.setOnVideoEventListener(this.onVideoEventListener);
        }

        if ((this.onItemClicked == null) != (prev.onItemClicked == null)) {
            view.setOnItemClicked(this.onItemClicked);
        }
    }

    @Override
    public ImageViewer1Grid buildView(ViewGroup parent) {
        // The view is built in code, full parent width and content height, which is why
        // getDefaultLayout below can refuse to supply a layout.
        final ImageViewer1Grid view = new ImageViewer1Grid(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void handlePostBind(ImageViewer1Grid view, int position) {
        if (this.onModelBoundListener != null) {
            this.onModelBoundListener.onModelBound(this, view, position);
        }
        // Fails if a setter changed the model while it was being bound, since a changed model no
        // longer matches what the controller diffed.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        view.refreshItems();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ImageViewer1Grid object, int position) {
        // Catches a change made after addTo but before binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public ImageViewer1GridModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ImageViewer1GridModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Sets the listener that is called with the clicked position.
     *
     * @param onClickListener click listener
     *
     * @return self
     */
    public ImageViewer1GridModel setOnItemClicked(Function1<? super Integer, Unit> onClickListener) {
        // onMutation comes before the assignment in every setter, so Epoxy can flag a change made
        // after the model was added to a controller.
        onMutation();
        this.onItemClicked = onClickListener;
        return this;
    }

    /**
     * Sets the click listener of the tag chips.
     *
     * @param listener click listener
     *
     * @return self
     */
    public ImageViewer1GridModel setOnClickTagChips(View.OnClickListener listener) {
        onMutation();
        this.onClickTagChips = listener;
        return this;
    }

    /**
     * Sets the listener that is called with the position of the focused item.
     *
     * @param listener focus listener
     *
     * @return self
     */
    public ImageViewer1GridModel setOnFocusingItemChanged(Function1<? super Integer, Unit> listener) {
        onMutation();
        this.onFocusingItemChanged = listener;
        return this;
    }

    /**
     * Sets the video event listener.
     *
     * @param listener on video event listener
     *
     * @return self
     */
    public ImageViewer1GridModel setVideoActionListener(VideoActionListener listener) {
        onMutation();
        this.onVideoEventListener = listener;
        return this;
    }

    /**
     * Sets whether videos play automatically.
     */
    public ImageViewer1GridModel setAutoPlayVideo(boolean auto) {
        onMutation();
        this.autoPlayVideo = auto;
        return this;
    }

    /**
     * The mode is stored and handed to setVideoResizeMode unchanged; equals and the diffing bind
     * compare it by value.
     */
    public ImageViewer1GridModel setVideoResizeMode(int resizeMode) {
        onMutation();
        this.videoResizeMode = resizeMode;
        return this;
    }

    /**
     * Sets the delegate for video links.
     *
     * @param listener link listener.
     *
     * @return self
     */
    public ImageViewer1GridModel setVideoLinkDelegate(VideoLinkDelegate listener) {
        onMutation();
        this.videoLinkDelegate = listener;
        return this;
    }

    /**
     * Sets the video playback status.
     *
     * @param cache play status entity
     *
     * @return self
     */
    public ImageViewer1GridModel setVideoPlayStatus(DimensionCache cache) {
        onMutation();
        this.videoPlayStatus = cache;
        return this;
    }

    /**
     * Sets the cache used for videos.
     *
     * @param cache video cache
     *
     * @return self
     */
    public ImageViewer1GridModel setVideoCache(Cache cache) {
        onMutation();
        this.videoCache = cache;
        return this;
    }

    /**
     * Any later diff uses List.equals, so the list's contents, not its identity, decide whether
     * setMediaList is called again.
     */
    public ImageViewer1GridModel setMediaList(List<? extends Media> mediaList) {
        onMutation();
        this.mediaList = mediaList;
        return this;
    }

    public ImageViewer1GridModel setTagCount(int count) {
        onMutation();
        this.tagCount = count;
        return this;
    }

    public ImageViewer1GridModel setRatio(String ratio) {
        // The check comes before the bit is set, so a rejected null leaves the requirement unmet
        // and addTo still fails.
        if (ratio == null) {
            throw new IllegalArgumentException("ratio cannot be null");
        }
        assignedAttributes.set(1);
        onMutation();
        this.ratio = ratio;
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!assignedAttributes.get(1)) {
            throw new IllegalStateException("A value is required for setRatio");
        }
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // Every view comes from buildView, so asking for a layout resource always throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (o == this) return true;
        if (!(o instanceof ImageViewer1GridModel)) return false;
        if (!super.equals(o)) return false;
        ImageViewer1GridModel that = (ImageViewer1GridModel) o;
        if ((this.onModelBoundListener == null) != (that.onModelBoundListener == null)) {
            return false;
        }
        if ((this.onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
            return false;
        }
        if ((this.onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
            return false;
        }
        if (this.tagCount != that.tagCount) {
            return false;
        }
        if (this.ratio != null ? !this.ratio.equals(that.ratio) : that.ratio != null) {
            return false;
        }
        if ((this.mediaList != null ? !this.mediaList.equals(that.mediaList) : that.mediaList != null)) {
            return false;
        }
        if ((this.videoCache == null) != (that.videoCache == null)) {
            return false;
        }
        if (this.videoResizeMode != that.videoResizeMode) {
            return false;
        }
        if (this.autoPlayVideo != that.autoPlayVideo) {
            return false;
        }
        if ((this.videoLinkDelegate != null ? !this.videoLinkDelegate.equals(that.videoLinkDelegate) : that.videoLinkDelegate != null)) {
            return false;
        }
        if ((this.videoPlayStatus != null ? !this.videoPlayStatus.equals(that.videoPlayStatus) : that.videoPlayStatus != null)) {
            return false;
        }
        if ((this.onVideoEventListener == null) != (that.onVideoEventListener == null)) {
            return false;
        }
        if ((this.onFocusingItemChanged == null) != (that.onFocusingItemChanged == null)) {
            return false;
        }
        if ((this.onClickTagChips == null) != (that.onClickTagChips == null)) {
            return false;
        }
        return (this.onItemClicked == null) == (that.onItemClicked == null);
    }

    @Override
    public int hashCode() {
        // Mirrors equals field by field: fields compared by presence add 1 or 0, and value fields
        // add their own hash or 0 for null, so equal models always hash equally.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + tagCount;
        result = 31 * result + (ratio != null ? ratio.hashCode() : 0);
        result = 31 * result + (mediaList != null ? mediaList.hashCode() : 0);
        result = 31 * result + (videoCache != null ? 1 : 0);
        result = 31 * result + videoResizeMode;
        result = 31 * result + (autoPlayVideo ? 1 : 0);
        result = 31 * result + (videoLinkDelegate != null ? videoLinkDelegate.hashCode() : 0);
        result = 31 * result + (videoPlayStatus != null ? videoPlayStatus.hashCode() : 0);
        result = 31 * result + (onVideoEventListener != null ? 1 : 0);
        result = 31 * result + (onFocusingItemChanged != null ? 1 : 0);
        result = 31 * result + (onClickTagChips != null ? 1 : 0);
        result = 31 * result + (onItemClicked == null ? 0 : 1);
        return result;
    }

    @Override
    public String toString() {
        // Lists the model's own fields, then appends the base model's description.
        return "ImageViewer1GridModel_{tagCount_Int=" + tagCount + ", ratio_String=" + ratio + ", mediaList_List=" + mediaList
                + ", videoCache_Cache=" + videoCache + ", videoResizeMode_Int=" + videoResizeMode + ", autoPlayVideo_Boolean=" + autoPlayVideo
                + ", videoLinkDelegate_VideoLinkDelegate=" + videoLinkDelegate + ", videoPlayStatus_VideoPlayStatus=" + videoPlayStatus
                + ", onVideoEventListener_OnVideoEventListener=" + onVideoEventListener + ", onClickTagChips_OnClickListener=" + onClickTagChips + "}"
                + super.toString();
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returns the full span count for every position, so the row fills a whole grid line; with
        // 3 spans it returns 3.
        return totalSpanCount;
    }

    @Override
    public void unbind(ImageViewer1Grid view) {
        super.unbind(view);
        if (this.onModelUnboundListener != null) {
            this.onModelUnboundListener.onModelUnbound(this, view);
        }

        // Dropping the cache and callbacks stops a recycled view from reporting events to, or
        // keeping alive, the objects of a model it no longer shows.
        view.setVideoCache(null);
        view.setOnVideoEventListener(null);
        view.setOnFocusingItemChanged(null);
        view.setOnTagChipClicked(null);
        view.setOnItemClicked(null);
        view.clearPageChangeListeners();
    }

    /**
     * Optional Epoxy lifecycle listeners; each is invoked only when non-null, and equals and
     * hashCode count only whether each is set.
     */
    private OnModelBoundListener<ImageViewer1GridModel, ImageViewer1Grid> onModelBoundListener;
    private OnModelUnboundListener<ImageViewer1GridModel, ImageViewer1Grid> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<ImageViewer1GridModel, ImageViewer1Grid> onModelVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<ImageViewer1GridModel, ImageViewer1Grid> onModelVisibilityChangedListener;

    @Override
    public void onVisibilityStateChanged(int previouslyVisibleState, ImageViewer1Grid view) {
        if (this.onModelVisibilityStateChangedListener != null) {
            this.onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, view, previouslyVisibleState);
        }

        view.onPlaybackAction(previouslyVisibleState);
        super.onVisibilityStateChanged(previouslyVisibleState, view);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ImageViewer1Grid view) {
        if (onModelVisibilityChangedListener != null) {
            this.onModelVisibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }
}
