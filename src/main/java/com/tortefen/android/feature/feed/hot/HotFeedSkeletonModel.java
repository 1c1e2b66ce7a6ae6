/*
 * Describes one full-width HotFeedSkeleton row, built in code, for an Epoxy list. It has no
 * attributes of its own, so binding does nothing beyond the base class and the optional listeners.
 * For diffing and for the bind-time checks, its identity comes from the base state plus whether
 * each of four listener slots is set. addTo() registers the model with no required fields to
 * verify.
 */
package com.tortefen.android.feature.feed.hot;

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

public class HotFeedSkeletonModel extends EpoxyModel<HotFeedSkeleton>
        implements GeneratedModel<HotFeedSkeleton>, HotFeedSkeletonModelBuilder {
    /**
     * The four optional callbacks are each invoked only when non-null. Only their presence, not
     * their identity, enters equals and hashCode.
     */
    private OnModelBoundListener<HotFeedSkeletonModel, HotFeedSkeleton> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<HotFeedSkeletonModel, HotFeedSkeleton> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<HotFeedSkeletonModel, HotFeedSkeleton> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<HotFeedSkeletonModel, HotFeedSkeleton> onModelVisibilityChangedListener_epoxyGeneratedModel;
    @Override
    public void bind(HotFeedSkeleton object) {
        // With no attributes, binding is just the base class's work.
        super.bind(object);
    }

    @Override
    public void bind(HotFeedSkeleton object, EpoxyModel previousModel) {
        // A previous model of another class falls back to a plain bind. A same-class one also gets
        // only the base bind, because there is nothing to diff.
        if (!(previousModel instanceof HotFeedSkeletonModel)) {
            bind(object);
            return;
        }
        HotFeedSkeletonModel that = (HotFeedSkeletonModel) previousModel;
        super.bind(object);
    }

    @Override
    public HotFeedSkeleton buildView(ViewGroup parent) {
        HotFeedSkeleton v 
            = new HotFeedSkeleton(parent.getContext());
        // The view is built in code, fills the parent's width and wraps its content's height.
        // MarginLayoutParams lets the parent apply margins.
        v.setLayoutParams(new ViewGroup
                .MarginLayoutParams(ViewGroup
                .LayoutParams
                .MATCH_PARENT, ViewGroup
                .LayoutParams
                .WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePostBind(HotFeedSkeleton object, int position) {
        OnModelBoundListener<HotFeedSkeletonModel, HotFeedSkeleton> listener = onModelBoundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelBound(this, object, position);
        }
        // This runs after the bound listener, so a listener that changes the model during bind is
        // caught here.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder controller, HotFeedSkeleton object, int position) {
        // Fails before the view is touched if the model was edited between addTo and bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public int getSpanSize(int width, int height, int position) {
        // Returns its first argument, which Epoxy passes as the total span count, so the skeleton
        // spans a whole grid row.
        return width;
    }

    @Override
    public HotFeedSkeletonModel id(long id) {
        // Returns the concrete type so that chaining keeps working.
        super.id(id);
        return this;
    }

    @Override
    public HotFeedSkeletonModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleTop, int visibleBottom, HotFeedSkeleton object) {
        OnModelVisibilityChangedListener<HotFeedSkeletonModel, HotFeedSkeleton> listener = onModelVisibilityChangedListener_epoxyGeneratedModel;
        if (listener != null) {
            // The listener is told before the base class handles the change.
            listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, HotFeedSkeleton object) {
        OnModelVisibilityStateChangedListener<HotFeedSkeletonModel, HotFeedSkeleton> listener = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof HotFeedSkeletonModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        HotFeedSkeletonModel that = (HotFeedSkeletonModel) o;
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        return true;
    }

    @Override
    public void unbind(HotFeedSkeleton object) {
        // The base unbind runs before the listener hears of it.
        super.unbind(object);
        OnModelUnboundListener<HotFeedSkeletonModel, HotFeedSkeleton> listener = onModelUnboundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }
    }

    @Override
    public int hashCode() {
        // Worked example: with super.hashCode() of 7 and only the unbound listener set, the steps
        // give 217, 6728, 208568 and 6465608. int overflow wraps silently.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        return result;
    }

    @Override
    public void addTo(EpoxyController modelBuilder) {
        super.addTo(modelBuilder);
        // No attribute is required, so nothing is checked after registration.
        addWithDebugValidation(modelBuilder);
    }

    @Override
    public String toString() {
        // Prints empty braces, because the model has no attributes, followed by the base state.
        return "HotFeedSkeletonModel_{"
            + "}"
            + super.toString();
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // Always throws, because the view comes from buildView.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        // Returns 0 rather than a layout id, since no layout resource exists.
        return 0;
    }
}
