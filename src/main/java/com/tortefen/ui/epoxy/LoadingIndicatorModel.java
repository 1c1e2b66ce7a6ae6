/*
 * An Epoxy model for a LoadingIndicator view built in code, carrying no properties of its own.
 * Binding only runs the base behaviour, and the model fires bound, unbound and visibility
 * listeners when they are set. Equality rests on the base model plus whether each listener is set.
 * Pre- and post-bind hooks check that the model was not changed after being added.
 */
package com.tortefen.ui.epoxy;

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

public class LoadingIndicatorModel extends EpoxyModel<LoadingIndicator> implements GeneratedModel<LoadingIndicator>, LoadingIndicatorModelBuilder {
    private OnModelBoundListener<LoadingIndicatorModel, LoadingIndicator> boundListener;
    private OnModelUnboundListener<LoadingIndicatorModel, LoadingIndicator> unboundListener;
    /**
     * Holds the visibility-state listener fired by onVisibilityStateChanged.
     */
    private OnModelVisibilityStateChangedListener<LoadingIndicatorModel, LoadingIndicator> visibilityChangedListener;
    /**
     * Holds the percent-visibility listener fired by onVisibilityChanged.
     */
    private OnModelVisibilityChangedListener<LoadingIndicatorModel, LoadingIndicator> visibilityStateChangedListener;

    public LoadingIndicatorModel() {
        super();
    }

    @Override
    public void bind(LoadingIndicator object) {
        super.bind(object);
    }

    @Override
    public void bind(LoadingIndicator object, EpoxyModel previousModel) {
        if (!(previousModel instanceof LoadingIndicatorModel)) {
            bind(object);
            return;
        }
        LoadingIndicatorModel that = (LoadingIndicatorModel) previousModel;
        super.bind(object);
    }

    @Override
    public LoadingIndicator buildView(ViewGroup parent) {
        LoadingIndicator v = new LoadingIndicator(parent.getContext());
        // Full-width, content-height params that allow margins.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePostBind(LoadingIndicator object, int position) {
        // The listener runs before validation, so changes it makes to the model are also caught.
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public LoadingIndicatorModel withId(@Nullable CharSequence key) {
        return id(key);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, LoadingIndicator object, int position) {
        // Fails if the model changed between being added and being bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public LoadingIndicatorModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public LoadingIndicatorModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, LoadingIndicator object) {
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, LoadingIndicator object) {
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof LoadingIndicatorModel)) return false;
        if (!super.equals(o)) return false;
        LoadingIndicatorModel that = (LoadingIndicatorModel) o;
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public void unbind(LoadingIndicator object) {
        super.unbind(object);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
    }

    @Override
    public int hashCode() {
        // Matches equals: each listener adds 1 or 0 to the base hash.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        return result;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public String toString() {
        // No properties to list, so the braces are empty.
        return "LoadingIndicatorModel_{"
                + "}"
                + super.toString();
    }

    @LayoutRes
    @Override
    protected int getDefaultLayout() {
        // Views come from buildView, so no layout resource exists to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        // Zero leaves the view type for Epoxy to assign.
        return 0;
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        // Occupies every column of a grid row.
        return spanCount;
    }
}
