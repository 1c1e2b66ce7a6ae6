/*
 * Describes one full-width SmallLoadingIndicator row in an Epoxy list whose only setting is
 * padding. buildView creates the indicator in code, bind applies the padding, and the partial bind
 * re-applies it only when it differs from the previous model. setPadding calls onMutation, and the
 * bind hooks check the model against its state when added, so equals and hashCode cover the
 * padding plus whether each of the four callback listeners is set.
 */
package com.tortefen.android.feature.shared.design;

import android.graphics.Rect;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class SmallLoadingIndicatorModel extends EpoxyModel<SmallLoadingIndicator> implements GeneratedModel<SmallLoadingIndicator>, SmallLoadingIndicatorModelBuilder {
    private OnModelBoundListener<SmallLoadingIndicatorModel, SmallLoadingIndicator> boundListener;
    private OnModelUnboundListener<SmallLoadingIndicatorModel, SmallLoadingIndicator> unboundListener;
    /**
     * This field holds the visibility-state listener type and is read by onVisibilityStateChanged,
     * while the next field is read by onVisibilityChanged.
     */
    private OnModelVisibilityStateChangedListener<SmallLoadingIndicatorModel, SmallLoadingIndicator> visibilityChangedListener;
    private OnModelVisibilityChangedListener<SmallLoadingIndicatorModel, SmallLoadingIndicator> visibilityStateChangedListener;
    private Rect padding;


    /**
     * With no padding set, bind passes null to setPadding.
     */
    public SmallLoadingIndicatorModel() {
        super();
        this.padding = null;
    }

    /**
     * Full bind for a fresh view or a previous model of another type.
     */
    @Override
    public void bind(@NonNull SmallLoadingIndicator object) {
        super.bind(object);
        object.setPadding(this.padding);
    }

    /**
     * Only applies the padding when it differs from the previously bound model.
     */
    @Override
    public void bind(@NonNull SmallLoadingIndicator object, @NonNull EpoxyModel previousModel) {
        // A previous model of another type gives nothing to diff against, so the padding is
        // applied anyway.
        if (!(previousModel instanceof SmallLoadingIndicatorModel)) {
            bind(object);
            return;
        }
        SmallLoadingIndicatorModel that = (SmallLoadingIndicatorModel) previousModel;
        super.bind(object);
        // Null-safe comparison: two nulls or two equal Rects skip the call, while Rect(4, 4, 4, 4)
        // after a null padding applies it.
        if (this.padding != null ? !this.padding.equals(that.padding) : that.padding != null) {
            object.setPadding(this.padding);
        }
    }

    @Override
    public @NonNull SmallLoadingIndicator buildView(@NonNull ViewGroup parent) {
        // Full width and wrapped height; MarginLayoutParams lets a parent apply margins to the
        // row.
        SmallLoadingIndicator v = new SmallLoadingIndicator(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    @SuppressWarnings({"unchecked"})
    public void handlePostBind(@NonNull SmallLoadingIndicator object, int position) {
        // The bound listener runs before the state check, so a listener that changes the model
        // makes the check that follows throw.
        OnModelBoundListener<SmallLoadingIndicatorModel, SmallLoadingIndicator> var = this.boundListener;
        if (var != null) {
            var.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    @SuppressWarnings({"unchecked"})
    public void handlePreBind(@NonNull EpoxyViewHolder allModels, @NonNull SmallLoadingIndicator object, int position) {
        // Throws when setPadding ran after the model was added to the controller and before this
        // bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Returns this concrete type so builder calls can keep chaining.
     */
    @Override
    public SmallLoadingIndicatorModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SmallLoadingIndicatorModel id(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewVisibleHeight, int totalViewVisibleWidth, SmallLoadingIndicator view) {
        // Forwards to the listener held in visibilityStateChangedListener before the base class
        // handles the event.
        OnModelVisibilityChangedListener<SmallLoadingIndicatorModel, SmallLoadingIndicator> listener = this.visibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, totalViewVisibleHeight, totalViewVisibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewVisibleHeight,
            totalViewVisibleWidth, view);
    }

    @Override
    public void onVisibilityStateChanged(int position, SmallLoadingIndicator view) {
        // Forwards to the listener held in visibilityChangedListener, then to the base class.
        OnModelVisibilityStateChangedListener<SmallLoadingIndicatorModel, SmallLoadingIndicator> listener = this.visibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, view, position);
        }
        super.onVisibilityStateChanged(position, view);
    }

    /**
     * Padding compares by value and the four callback listeners only by presence, so models with
     * different non-null bound listeners are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SmallLoadingIndicatorModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SmallLoadingIndicatorModel that = (SmallLoadingIndicatorModel) o;
        if ((this.boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        if ((this.visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if (this.padding != null ? !this.padding.equals(that.padding) : that.padding != null) {
            return false;
        }
        return true;
    }

    /**
     * padding
     */
    @Override
    public SmallLoadingIndicatorModel setPadding(Rect padding) {
        // Null is accepted and passed to setPadding at the next bind.
        this.onMutation();
        this.padding = padding;
        return this;
    }

    @Override
    public void unbind(@NonNull SmallLoadingIndicator object) {
        // Only the unbound listener runs here; no view property is reset on unbind.
        super.unbind(object);
        OnModelUnboundListener<SmallLoadingIndicatorModel, SmallLoadingIndicator> var = this.unboundListener;
        if (var != null) {
            var.onModelUnbound(this, object);
        }
    }

    @Override
    public int hashCode() {
        // Matches equals so equal models hash alike; each listener adds 1 or 0, and a null padding
        // adds 0.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (padding != null ? padding.hashCode() : 0);
        return result;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // No required attribute, so nothing is checked after adding.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public String toString() {
        // Leaves out the four callback listeners.
        return "SmallLoadingIndicatorModel_{"
            + "padding_Rect=" + padding
            + "}" + super.toString();
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // Views come only from buildView, so asking for a layout resource throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        // A fixed 0, the same for every SmallLoadingIndicatorModel instance.
        return 0;
    }

    /**
     * Always takes the full span.
     */
    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        // Returns spanCount whatever the position, e.g. 4 in a four-column grid.
        return spanCount;
    }

}
