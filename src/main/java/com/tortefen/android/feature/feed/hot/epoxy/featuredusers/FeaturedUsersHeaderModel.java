/*
 * Supplies a header row that carries no data of its own. buildView creates a FeaturedUsersHeader
 * in code at full width with wrapped height. Both bind overloads only run EpoxyModel's base
 * binding. Its equality and hash depend only on the base model state and on which of the four
 * optional lifecycle listeners are set. The pre- and post-bind checks reject changes made after
 * the model is added to a controller.
 */
package com.tortefen.android.feature.feed.hot.epoxy.featuredusers;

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

/**
 * There are no attribute fields, so two headers with equal base state are equal unless their
 * listener presence differs.
 */
public class FeaturedUsersHeaderModel extends EpoxyModel<FeaturedUsersHeader> implements GeneratedModel<FeaturedUsersHeader> {
    private OnModelBoundListener<FeaturedUsersHeaderModel, FeaturedUsersHeader> onBindListener;
    private OnModelUnboundListener<FeaturedUsersHeaderModel, FeaturedUsersHeader> onUnbindListener;
    private OnModelVisibilityStateChangedListener<FeaturedUsersHeaderModel, FeaturedUsersHeader> visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<FeaturedUsersHeaderModel, FeaturedUsersHeader> visibilityChangedListener;

    /**
     * There is nothing to copy to the view; only EpoxyModel's bind runs.
     */
    @Override
    public void bind(FeaturedUsersHeader object) {
        super.bind(object);
    }

    /**
     * Both branches end in the base bind, because there are no attributes to diff against the
     * previous model.
     */
    @Override
    public void bind(FeaturedUsersHeader object, EpoxyModel previousModel) {
        if (!(previousModel instanceof FeaturedUsersHeaderModel)) {
            bind(object);
        } else {
            super.bind(object);
        }
    }

    /**
     * The header is built from the parent's context, with full width and wrapped height, the same
     * sizing as the replay row.
     */
    @Override
    public FeaturedUsersHeader buildView(ViewGroup parent) {
        FeaturedUsersHeader view = new FeaturedUsersHeader(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * The bound listener is notified and then the hash check runs, so a listener that mutates the
     * model is caught.
     */
    @Override
    public void handlePostBind(FeaturedUsersHeader object, int position) {
        if (this.onBindListener != null) {
            this.onBindListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Runs before binding and rejects any change made since addTo.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, FeaturedUsersHeader object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public FeaturedUsersHeaderModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public FeaturedUsersHeaderModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Combines several keys into one id through EpoxyModel and returns this for chaining.
     */
    public FeaturedUsersHeaderModel ids(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    /**
     * The listener receives the same percentages and pixel sizes before EpoxyModel's handling
     * runs.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, FeaturedUsersHeader object) {
        if (this.visibilityChangedListener != null) {
            this.visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    /**
     * Equality here reduces to the base model state plus four null checks on the listeners.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FeaturedUsersHeaderModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        FeaturedUsersHeaderModel that = (FeaturedUsersHeaderModel) o;
        // Listeners are compared only by whether they are set.
        if ((this.onBindListener == null) != (that.onBindListener == null)) {
            return false;
        }
        if ((this.onUnbindListener == null) != (that.onUnbindListener == null)) {
            return false;
        }
        if ((this.visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, FeaturedUsersHeader object) {
        if (this.visibilityStateChangedListener != null) {
            this.visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    /**
     * The unbound listener runs after the base unbind; the view itself needs no reset, because
     * bind sets nothing on it.
     */
    @Override
    public void unbind(FeaturedUsersHeader object) {
        super.unbind(object);
        if (this.onUnbindListener != null) {
            this.onUnbindListener.onModelUnbound(this, object);
        }
    }

    /**
     * Only the base hash and four presence bits go in; e.g. a super.hashCode() of 1 with no
     * listeners gives 31⁴ = 923521.
     */
    @Override
    public int hashCode() {
        return (((((((super.hashCode() * 31) + (this.onBindListener != null ? 1 : 0)) * 31) + (this.onUnbindListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0);
    }

    /**
     * Adds to the controller and then records state for the later pre- and post-bind checks.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public String toString() {
        return "FeaturedUsersHeaderModel_{}" + super.toString();
    }

    /**
     * Always throws, because the view is created in buildView and no layout resource exists.
     */
    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Zero defers the choice of view type to Epoxy instead of a layout id.
     */
    @Override
    protected int getViewType() {
        return 0;
    }

    /**
     * Spans every column, so in a grid the header occupies a whole row.
     */
    @Override
    public int getSpanSize(int spanCount, int position, int totalSpanCount) {
        return spanCount;
    }
}
