/*
 * Supplies a list item, built in code, that shows a LoadingIndicatorSmall view and holds no
 * display data. Epoxy calls buildView to create the view. Each time the item is shown, Epoxy calls
 * handlePreBind, bind and handlePostBind in that order, and it calls unbind when the item leaves;
 * visibility callbacks can arrive in between. The only state declared here is the four optional
 * listener fields. equals and hashCode look only at whether each listener is set, so two instances
 * with the same listeners present count as the same item when Epoxy diffs. addTo registers the
 * model with debug validation, which records the hash that the pre-bind and post-bind checks later
 * compare against.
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

public class LoadingIndicatorSmallModel extends EpoxyModel<LoadingIndicatorSmall> implements GeneratedModel<LoadingIndicatorSmall>, LoadingIndicatorSmallModelBuilder {
    private OnModelBoundListener<LoadingIndicatorSmallModel, LoadingIndicatorSmall> boundListener;
    private OnModelUnboundListener<LoadingIndicatorSmallModel, LoadingIndicatorSmall> unboundListener;
    /**
     * Despite its name, this field holds the visibility-state listener that
     * onVisibilityStateChanged notifies.
     */
    private OnModelVisibilityStateChangedListener<LoadingIndicatorSmallModel, LoadingIndicatorSmall> clickListener;
    private OnModelVisibilityChangedListener<LoadingIndicatorSmallModel, LoadingIndicatorSmall> visibilityListener;

    @Override
    public void bind(LoadingIndicatorSmall object) {
        super.bind(object);
    }

    /**
     * There are no attributes to compare. A previous model of this class therefore needs only the
     * base bind, and any other previous model falls back to the full bind(object).
     */
    @Override
    public void bind(LoadingIndicatorSmall object, EpoxyModel previousModel) {
        if (!(previousModel instanceof LoadingIndicatorSmallModel)) {
            bind(object);
            return;
        }

        LoadingIndicatorSmallModel that = (LoadingIndicatorSmallModel) previousModel;
        super.bind(object);
    }

    @Override
    public LoadingIndicatorSmall buildView(ViewGroup parent) {
        // The view is created from the parent's context with full width and wrap-content height,
        // because no layout resource is inflated.
        LoadingIndicatorSmall view = new LoadingIndicatorSmall(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void handlePostBind(LoadingIndicatorSmall object, int position) {
        // The bound listener runs before the check. If the listener edits the model so that its
        // hash no longer matches the one recorded at addTo, the validation reports a change made
        // during bind.
        OnModelBoundListener<LoadingIndicatorSmallModel, LoadingIndicatorSmall> listener = boundListener;
        if (listener != null) {
            listener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Goes through id(CharSequence) and returns the same instance, so builder chains continue.
     */
    @Override
    public LoadingIndicatorSmallModelBuilder withId(@Nullable CharSequence id) {
        return id(id);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder controller, LoadingIndicatorSmall object, int position) {
        // Runs before bind and compares the current hash with the one recorded when the model was
        // added, which catches edits made after addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public LoadingIndicatorSmallModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public LoadingIndicatorSmallModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, LoadingIndicatorSmall object) {
        OnModelVisibilityChangedListener<LoadingIndicatorSmallModel, LoadingIndicatorSmall> listener = visibilityListener;
        if (listener != null) {
            // The listener receives the raw percentages and pixel sizes before the base class
            // handles them.
            listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int position, LoadingIndicatorSmall object) {
        OnModelVisibilityStateChangedListener<LoadingIndicatorSmallModel, LoadingIndicatorSmall> listener = clickListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, object, position);
        }
        super.onVisibilityStateChanged(position, object);
    }

    /**
     * Listeners compare by presence only. Two models whose boundListener fields hold different
     * lambdas are equal, while a model with a listener and one without are not.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LoadingIndicatorSmallModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        LoadingIndicatorSmallModel that = (LoadingIndicatorSmallModel) o;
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
        return true;
    }

    @Override
    public void unbind(LoadingIndicatorSmall object) {
        // The base unbind finishes before the unbound listener is told.
        super.unbind(object);
        OnModelUnboundListener<LoadingIndicatorSmallModel, LoadingIndicatorSmall> listener = unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }
    }

    @Override
    public int hashCode() {
        // Mirrors equals by folding 1 or 0 per listener. With a base hash of 1 and only
        // boundListener set, the value goes 1*31+1=32, then 992, 30752 and 953312.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        return result;
    }

    @Override
    public void addTo(EpoxyController modelGroup) {
        super.addTo(modelGroup);
        addWithDebugValidation(modelGroup);
    }

    @Override
    public String toString() {
        // The braces are empty because this model has no attributes; the base description follows
        // them.
        return "LoadingIndicatorSmallModel_{"
            + "}"
            + super.toString();
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // No layout resource exists because buildView creates the view, so any path that asks for
        // the default layout gets this exception.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        // Returning 0 keeps Epoxy from deriving the view type from getDefaultLayout, which would
        // throw. Epoxy then assigns a type per model class.
        return 0;
    }

    @Override
    public int getSpanSize(int width, int widthSpec, int position) {
        // Claims the whole span count, so in a three-column grid this returns 3 and the item fills
        // its row.
        return width;
    }
}
