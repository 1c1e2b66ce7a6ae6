/*
 * Epoxy model that describes one ImageViewer1GridQuestionPhoto row. Its setters record media,
 * question text and colour, ratio, video settings and callbacks, and bind copies them onto the
 * view. When Epoxy rebinds a view that last showed another model of this class, only the values
 * that differ are pushed again. Unbind strips the cache and callbacks from the recycled view.
 * equals and hashCode define what counts as a change, both for Epoxy's diffing and for the checks
 * that the model was not altered after being added, and setRatio must run before addTo.
 */
package com.tortefen.ui.designsystem.imageviewer.n1grid;

import android.view.ViewGroup;

import androidx.annotation.ColorInt;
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

public class ImageViewer1GridQuestionPhotoModel extends EpoxyModel<ImageViewer1GridQuestionPhoto> implements GeneratedModel<ImageViewer1GridQuestionPhoto> {

    // bit 0 marks that the required ratio has been set
    private final BitSet assignedFlags = new BitSet(11);
    /**
     * Epoxy hook listeners; equals and hashCode count only whether each one is set, not which
     * instance it is.
     */
    private OnModelBoundListener<ImageViewer1GridQuestionPhotoModel, ImageViewer1GridQuestionPhoto> onBindListener;
    private OnModelUnboundListener<ImageViewer1GridQuestionPhotoModel, ImageViewer1GridQuestionPhoto> onUnbindListener;
    private OnModelVisibilityStateChangedListener<ImageViewer1GridQuestionPhotoModel, ImageViewer1GridQuestionPhoto> onVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<ImageViewer1GridQuestionPhotoModel, ImageViewer1GridQuestionPhoto> onVisibilityChangedListener;
    /**
     * Compared with List.equals, so a new list holding equal elements counts as unchanged and is
     * not set on the view again.
     */
    private List<? extends Media> mediaList = null;
    @ColorInt
    private int questionColor = 0;
    private String question = null;
    /**
     * Compared only by nullness in the diffing bind, equals and hashCode, so replacing one
     * non-null cache with another counts as no change.
     */
    private Cache videoCache = null;
    private boolean autoPlayVideo = false;
    private VideoLinkDelegate videoLinkDelegate = null;
    private DimensionCache videoPlayStatus = null;
    /**
     * Stays null until setRatio runs, which rejects null, so after a successful addTo this is
     * never null.
     */
    private String ratio; // required

    /**
     * Like onVideoEventListener and onItemClicked, this callback is compared by nullness only.
     * Swapping one non-null function for another does not re-set it on an already bound view.
     */
    private Function1<? super Integer, Unit> onFocusingItemChanged = null;

    private VideoActionListener onVideoEventListener = null;

    private Function1<? super Integer, Unit> onItemClicked = null;

    @Override
    public ImageViewer1GridQuestionPhoto buildView(ViewGroup parent) {
        ImageViewer1GridQuestionPhoto v = new ImageViewer1GridQuestionPhoto(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void bind(ImageViewer1GridQuestionPhoto v) {
        super.bind(v);
        v.setMediaList(mediaList);
        v.setQuestionColor(questionColor);
        v.setVideoPlayStatus(videoPlayStatus);
        v.setOnFocusingItemChanged(onFocusingItemChanged);
        v.setRatio(ratio);
        v.setVideoCache(videoCache);
        v.setQuestion(question);
        v.setAutoPlayVideo(autoPlayVideo);
        v.setVideoLinkDelegate(videoLinkDelegate);
        v.setOnVideoEventListener(onVideoEventListener);
        v.setOnItemClicked(onItemClicked);
    }

    @Override
    public void bind(ImageViewer1GridQuestionPhoto v, EpoxyModel previousModel) {
        // Any other model class means nothing can be diffed, so it falls back to the full bind.
        if (!(previousModel instanceof ImageViewer1GridQuestionPhotoModel)) {
            bind(v);
            return;
        }
        ImageViewer1GridQuestionPhotoModel that = (ImageViewer1GridQuestionPhotoModel) previousModel;
        super.bind(v);
        // Each value is re-set only when it differs from the previous model. For example, question
        // "A" then "B" calls setQuestion, while the same colour on both skips setQuestionColor.
        if ((mediaList != null ? !mediaList.equals(that.mediaList) : that.mediaList != null)) {
            v.setMediaList(mediaList);
        }
        if (questionColor != that.questionColor) {
            v.setQuestionColor(questionColor);
        }
        if ((videoPlayStatus != null ? !videoPlayStatus.equals(that.videoPlayStatus) : that.videoPlayStatus != null)) {
            v.setVideoPlayStatus(videoPlayStatus);
        }
        // Only a change from null to non-null, or back, triggers the setter here.
        if (((onFocusingItemChanged == null) != (that.onFocusingItemChanged == null))) {
            v.setOnFocusingItemChanged(onFocusingItemChanged);
        }
        if ((ratio != null ? !ratio.equals(that.ratio) : that.ratio != null)) {
            v.setRatio(ratio);
        }
        if (((videoCache == null) != (that.videoCache == null))) {
            v.setVideoCache(videoCache);
        }
        if ((question != null ? !question.equals(that.question) : that.question != null)) {
            v.setQuestion(question);
        }
        if (autoPlayVideo != that.autoPlayVideo) {
            v.setAutoPlayVideo(autoPlayVideo);
        }
        if ((videoLinkDelegate != null ? !videoLinkDelegate.equals(that.videoLinkDelegate) : that.videoLinkDelegate != null)) {
            v.setVideoLinkDelegate(videoLinkDelegate);
        }
        if (((onVideoEventListener == null) != (that.onVideoEventListener == null))) {
            v.setOnVideoEventListener(onVideoEventListener);
        }
        if (((onItemClicked == null) != (that.onItemClicked == null))) {
            v.setOnItemClicked(onItemClicked);
        }
    }

    @Override
    public void handlePostBind(ImageViewer1GridQuestionPhoto v, int position) {
        if (onBindListener != null) {
            onBindListener.onModelBound(this, v, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        v.refreshAdapter();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder boundModel, ImageViewer1GridQuestionPhoto object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public int getSpanSize(final int spanCount, final int position, final int itemCount) {
        return spanCount;
    }

    @Override
    public ImageViewer1GridQuestionPhotoModel id(final long id) {
        super.id(id);
        return this;
    }

    @Override
    public ImageViewer1GridQuestionPhotoModel id(@Nullable final CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Each setter calls onMutation before storing, so Epoxy can flag a change made to a model
     * already added to a controller.
     */
    public ImageViewer1GridQuestionPhotoModel setMediaList(List<? extends Media> mediaList) {
        onMutation();
        this.mediaList = mediaList;
        return this;
    }

    public ImageViewer1GridQuestionPhotoModel setQuestionColor(@ColorInt int questionColor) {
        onMutation();
        this.questionColor = questionColor;
        return this;
    }

    public ImageViewer1GridQuestionPhotoModel setQuestion(String question) {
        onMutation();
        this.question = question;
        return this;
    }

    public ImageViewer1GridQuestionPhotoModel setVideoCache(Cache videoCache) {
        onMutation();
        this.videoCache = videoCache;
        return this;
    }

    public ImageViewer1GridQuestionPhotoModel setAutoPlayVideo(boolean autoPlayVideo) {
        onMutation();
        this.autoPlayVideo = autoPlayVideo;
        return this;
    }

    public ImageViewer1GridQuestionPhotoModel setVideoLinkDelegate(VideoLinkDelegate videoLinkDelegate) {
        onMutation();
        this.videoLinkDelegate = videoLinkDelegate;
        return this;
    }

    public ImageViewer1GridQuestionPhotoModel setVideoPlayStatus(DimensionCache videoPlayStatus) {
        onMutation();
        this.videoPlayStatus = videoPlayStatus;
        return this;
    }

    public ImageViewer1GridQuestionPhotoModel setOnFocusingItemChanged(Function1<? super Integer, Unit> onFocusingItemChanged) {
        onMutation();
        this.onFocusingItemChanged = onFocusingItemChanged;
        return this;
    }

    public ImageViewer1GridQuestionPhotoModel setOnVideoEventListener(VideoActionListener onVideoEventListener) {
        onMutation();
        this.onVideoEventListener = onVideoEventListener;
        return this;
    }

    public ImageViewer1GridQuestionPhotoModel setOnItemClicked(Function1<? super Integer, Unit> onElementClicked) {
        onMutation();
        this.onItemClicked = onElementClicked;
        return this;
    }

    /**
     * The null check runs before the flag is set, so a rejected call leaves the model still
     * counted as missing a ratio.
     */
    public ImageViewer1GridQuestionPhotoModel setRatio(String ratio) {
        if (ratio == null) {
            throw new IllegalArgumentException("ratio cannot be null");
        }
        assignedFlags.set(0);
        onMutation();
        this.ratio = ratio;
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for setRatio");
        }
    }

    @Override
    public void unbind(ImageViewer1GridQuestionPhoto v) {
        super.unbind(v);
        if (onUnbindListener != null) {
            onUnbindListener.onModelUnbound(this, v);
        }
        v.setVideoCache(null);
        v.setOnFocusingItemChanged(null);
        v.setOnVideoEventListener(null);
        v.setOnItemClicked(null);
        // Page-change listeners are not set by this model, but they are removed here as well.
        v.clearPageChangeListeners();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ImageViewer1GridQuestionPhotoModel)) return false;
        if (!super.equals(o)) return false;
        ImageViewer1GridQuestionPhotoModel that = (ImageViewer1GridQuestionPhotoModel) o;
        if (((onBindListener == null) != (that.onBindListener == null))) return false;
        if (((onUnbindListener == null) != (that.onUnbindListener == null))) return false;
        if (((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)))
            return false;
        if (((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)))
            return false;
        if ((ratio != null ? !ratio.equals(that.ratio) : that.ratio != null)) return false;
        if ((mediaList != null ? !mediaList.equals(that.mediaList) : that.mediaList != null))
            return false;
        if (questionColor != that.questionColor) return false;
        if ((question != null ? !question.equals(that.question) : that.question != null))
            return false;
        if (((videoCache == null) != (that.videoCache == null))) return false;
        if (autoPlayVideo != that.autoPlayVideo) return false;
        if ((videoLinkDelegate != null ? !videoLinkDelegate.equals(that.videoLinkDelegate) : that.videoLinkDelegate != null))
            return false;
        if ((videoPlayStatus != null ? !videoPlayStatus.equals(that.videoPlayStatus) : that.videoPlayStatus != null))
            return false;
        if (((onFocusingItemChanged == null) != (that.onFocusingItemChanged == null)))
            return false;
        if (((onVideoEventListener == null) != (that.onVideoEventListener == null))) return false;
        return (onItemClicked == null) == (that.onItemClicked == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (ratio != null ? ratio.hashCode() : 0);
        result = 31 * result + (mediaList != null ? mediaList.hashCode() : 0);
        result = 31 * result + (questionColor);
        result = 31 * result + (question != null ? question.hashCode() : 0);
        result = 31 * result + (videoCache != null ? 1 : 0);
        result = 31 * result + (autoPlayVideo ? 1 : 0);
        result = 31 * result + (videoLinkDelegate != null ? videoLinkDelegate.hashCode() : 0);
        result = 31 * result + (videoPlayStatus != null ? videoPlayStatus.hashCode() : 0);
        result = 31 * result + (onFocusingItemChanged != null ? 1 : 0);
        result = 31 * result + (onVideoEventListener != null ? 1 : 0);
        result = 31 * result + (onItemClicked != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ImageViewer1GridQuestionPhotoModel_{" +
                "ratio_String=" + ratio +
                ", mediaList_List=" + mediaList +
                ", questionColor_Int=" + questionColor +
                ", question_String=" + question +
                ", videoCache_Cache=" + videoCache +
                ", autoPlayVideo_Boolean=" + autoPlayVideo +
                ", videoLinkDelegate_VideoLinkDelegate=" + videoLinkDelegate +
                ", videoPlayStatus_VideoPlayStatus=" + videoPlayStatus +
                ", onVideoEventListener_OnVideoEventListener=" + onVideoEventListener +
                "}" + super.toString();
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int heightVisible, int widthVisible, ImageViewer1GridQuestionPhoto v) {
        if (onVisibilityChangedListener != null) {
            onVisibilityChangedListener.onVisibilityChanged(this, v, percentVisibleHeight, percentVisibleWidth, heightVisible, widthVisible);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, heightVisible, widthVisible, v);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ImageViewer1GridQuestionPhoto v) {
        if (onVisibilityStateChangedListener != null) {
            onVisibilityStateChangedListener.onVisibilityStateChanged(this, v, visibilityState);
        }
        v.onScrollStateChanged(visibilityState);

        super.onVisibilityStateChanged(visibilityState, v);
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        return 0;
    }
}
