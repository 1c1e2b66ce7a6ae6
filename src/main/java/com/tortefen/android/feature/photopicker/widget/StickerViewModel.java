/*
 * Describes one sticker cell to the Epoxy library. It pushes a required URL and an optional click
 * callback into a StickerView that is built in code. Setters store values and call onMutation, and
 * bind copies them to the view. The two-argument bind diffs against the previously bound model and
 * calls only the setters whose values changed. equals and hashCode use the URL and the null-ness
 * of each listener. addTo refuses a model whose URL was never set, and unbind detaches the click
 * callback so a recycled view keeps no stale handler.
 */
package com.tortefen.android.feature.photopicker.widget;

import android.graphics.Bitmap;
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

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class StickerViewModel extends EpoxyModel<StickerView> implements GeneratedModel<StickerView> {
    /**
     * Only bit 0, which marks stickerUrl as assigned, is read or written.
     */
    private final BitSet assignedFields = new BitSet(2);
    private OnModelBoundListener<StickerViewModel, StickerView> onBoundListener;
    private OnModelUnboundListener<StickerViewModel, StickerView> onUnboundListener;
    private OnModelVisibilityStateChangedListener<StickerViewModel, StickerView> onVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<StickerViewModel, StickerView> onVisibilityChangedListener;
    private String stickerUrl;
    /**
     * The callback receives a Bitmap. The view passes it whatever bitmap it supplies when it
     * invokes the callback.
     */
    private Function1<? super Bitmap, Unit> stickerClickListener = null;

    public StickerViewModel() {
    }

    @Override
    public void bind(StickerView object) {
        super.bind(object);
        object.setStickerUrl(this.stickerUrl);
        object.setStickerClickListener(this.stickerClickListener);
    }

    @Override
    public void bind(StickerView object, EpoxyModel<?> lastModel) {
        // A previous model of another class gives nothing to diff against, so everything is
        // rebound.
        if (!(lastModel instanceof StickerViewModel)) {
            this.bind(object);
        } else {
            StickerViewModel that = (StickerViewModel)lastModel;
            super.bind(object);
            // The URL is pushed again only when it differs by String.equals, including a change to
            // or from null.
            if (this.stickerUrl != null) {
                if (!this.stickerUrl.equals(that.stickerUrl)) {
                    object.setStickerUrl(this.stickerUrl);
                }
            } else if (that.stickerUrl != null) {
                object.setStickerUrl(this.stickerUrl);
            }

            // The click callback is compared only by whether it is null. Replacing one non-null
            // callback with another therefore does not call the setter on a view that is rebound
            // this way.
            if (this.stickerClickListener == null != (that.stickerClickListener == null)) {
                object.setStickerClickListener(this.stickerClickListener);
            }

        }
    }

    @Override
    public StickerViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public StickerViewModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public StickerView buildView(ViewGroup parent) {
        StickerView v = new StickerView(parent.getContext());
        // The cell sizes itself to its content, unlike the carousel, which fills its parent.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, StickerView view, int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Delegates to the base class and returns this, so span configuration can sit in the same
     * setter chain.
     */
    public StickerViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public void handlePostBind(StickerView object, int position) {
        OnModelBoundListener<StickerViewModel, StickerView> listener = this.onBoundListener;
        if(listener != null) {
            listener.onModelBound(this, object, position);
        }

        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, StickerView view) {
        OnModelVisibilityChangedListener<StickerViewModel, StickerView> listener = this.onVisibilityChangedListener;
        if(listener != null) {
            listener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }

        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    /**
     * No flag is set because the callback is optional. A null value simply leaves the sticker
     * without a click handler.
     */
    public StickerViewModel stickerClickListener(Function1<? super Bitmap, Unit> stickerClickListener) {
        this.onMutation();
        this.stickerClickListener = stickerClickListener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, StickerView view) {
        OnModelVisibilityStateChangedListener<StickerViewModel, StickerView> listener = this.onVisibilityStateChangedListener;
        if(listener != null) {
            listener.onVisibilityStateChanged(this, view, visibilityState);
        }

        super.onVisibilityStateChanged(visibilityState, view);
    }

    public StickerViewModel stickerUrl(String stickerUrl) {
        // Null is rejected, and setting bit 0 satisfies the check in addTo.
        if (stickerUrl == null) {
            throw new IllegalArgumentException("stickerUrl cannot be null");
        } else {
            this.assignedFields.set(0);
            this.onMutation();
            this.stickerUrl = stickerUrl;
            return this;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof StickerViewModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            StickerViewModel that = (StickerViewModel)o;
            if (this.onBoundListener == null != (that.onBoundListener == null)) {
                return false;
            } else if (this.onUnboundListener == null != (that.onUnboundListener == null)) {
                return false;
            } else if (this.onVisibilityStateChangedListener == null != (that.onVisibilityStateChangedListener == null)) {
                return false;
            } else if (this.onVisibilityChangedListener == null != (that.onVisibilityChangedListener == null)) {
                return false;
            } else {
                // This block exits early when the URLs match, by equals or by both being null. Any
                // other case falls through to return false.
                urlsMatch: {
                    if (this.stickerUrl != null) {
                        if (this.stickerUrl.equals(that.stickerUrl)) {
                            break urlsMatch;
                        }
                    } else if (that.stickerUrl == null) {
                        break urlsMatch;
                    }

                    return false;
                }

                if (this.stickerClickListener == null != (that.stickerClickListener == null)) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.onBoundListener != null ? 1 : 0);
        result = 31 * result + (this.onUnboundListener != null ? 1 : 0);
        result = 31 * result + (this.onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (this.onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (this.stickerUrl != null ? this.stickerUrl.hashCode() : 0);
        // The callback adds only 0 or 1, mirroring equals, which ignores which callback instance
        // is held.
        result = 31 * result + (this.stickerClickListener == null ? 0 : 1);
        return result;
    }

    @Override
    public void unbind(StickerView object) {
        super.unbind(object);
        OnModelUnboundListener<StickerViewModel, StickerView> listener = this.onUnboundListener;
        if(listener != null) {
            listener.onModelUnbound(this, object);
        }

        // Removing the callback on unbind keeps a recycled view from invoking a handler that
        // belongs to the model it last showed.
        object.setStickerClickListener(null);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        this.addWithDebugValidation(controller);
        // A sticker without a URL is refused when the model is added to the controller.
        if (!this.assignedFields.get(0)) {
            throw new IllegalStateException("A value is required for setStickerUrl");
        }
    }

    @Override
    public String toString() {
        return "StickerViewModel_{stickerUrl_String=" + this.stickerUrl + "}" + super.toString();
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

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Each sticker takes the full span count, so in a grid it occupies a whole row.
        return totalSpanCount;
    }
}
