/*
 * Presents a collection of child models, handed to FeaturedUsersModelGroup, as one list item bound
 * through a ModelGroupHolder. It adds optional bound, unbound and visibility listeners, each
 * invoked next to the superclass's own handling. Pre- and post-bind checks compare the hash
 * against the state recorded when the model was added to a controller. Callers configure it
 * through FeaturedUsersComponentBuilder's chainable id and listener calls.
 */
package com.tortefen.android.feature.feed.hot.epoxy.featuredusers;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.ModelGroupHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.Collection;

/**
 * Implementing the builder lets callers configure the group through that interface. GeneratedModel
 * supplies the pre- and post-bind hooks that Epoxy calls around binding.
 */
public class FeaturedUsersComponentModel extends FeaturedUsersModelGroup implements com.tortefen.android.feature.feed.hot.epoxy.featuredusers.FeaturedUsersComponentBuilder, GeneratedModel<ModelGroupHolder> {
    private OnModelBoundListener<FeaturedUsersComponentModel, ModelGroupHolder> onBindListener;
    private OnModelUnboundListener<FeaturedUsersComponentModel, ModelGroupHolder> onUnbindListener;
    private OnModelVisibilityStateChangedListener<FeaturedUsersComponentModel, ModelGroupHolder> visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<FeaturedUsersComponentModel, ModelGroupHolder> visibilityChangedListener;

    /**
     * The child models go to the superclass unchanged; this class keeps no state beyond the four
     * listeners.
     */
    public FeaturedUsersComponentModel(Collection<? extends EpoxyModel<?>> collection) {
        super(collection);
    }

    /**
     * The listener is told first, with this model and its holder, and then the group's own
     * handling runs.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, ModelGroupHolder holder) {
        if (this.visibilityStateChangedListener != null) {
            this.visibilityStateChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    /**
     * On top of the superclass comparison, only listener presence is checked. Two groups that the
     * superclass finds equal therefore differ only when a listener is set on one and not on the
     * other.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FeaturedUsersComponentModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        FeaturedUsersComponentModel that = (FeaturedUsersComponentModel) o;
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
    public int hashCode() {
        // Worked example: with super.hashCode() of 1 and only the visibility-state listener set,
        // the steps give 31, 961, 29792 and then 923552; int overflow wraps.
        return (((((((super.hashCode() * 31) + (this.onBindListener != null ? 1 : 0)) * 31) + (this.onUnbindListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0);
    }

    /**
     * Debug validation is registered after the add, so it records the state that the bind hooks
     * check against.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * The base unbind runs first, so the listener sees the holder after the group has released it.
     */
    @Override
    public void unbind(ModelGroupHolder holder) {
        super.unbind(holder);
        if (this.onUnbindListener != null) {
            this.onUnbindListener.onModelUnbound(this, holder);
        }
    }

    /**
     * The bound listener runs before the check, so a listener that mutates the model is caught
     * here.
     */
    @Override
    public void handlePostBind(ModelGroupHolder holder, int position) {
        if (this.onBindListener != null) {
            this.onBindListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Catches changes made between addTo and binding, before the holder is bound with them.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, ModelGroupHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public String toString() {
        return "FeaturedUsersComponent_{}" + super.toString();
    }

    @Override
    public FeaturedUsersComponentModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public FeaturedUsersComponentModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Overrides the builder method and narrows its return type to this class, so chaining
     * continues on the concrete type.
     */
    @Override
    public FeaturedUsersComponentModel ids(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    /**
     * Sets the group's layout resource through the superclass and returns this for chaining.
     */
    @Override
    public FeaturedUsersComponentModel layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ModelGroupHolder holder) {
        if (this.visibilityChangedListener != null) {
            this.visibilityChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    /**
     * Setting or clearing the listener changes equals and hashCode, so like any setter it must run
     * before the model is added; onMutation comes first for that reason.
     */
    @Override
    public FeaturedUsersComponentModel setVisibilityStateChangedListener(OnModelVisibilityStateChangedListener<FeaturedUsersComponentModel, ModelGroupHolder> visibilityStateChangedListener) {
        onMutation();
        this.visibilityStateChangedListener = visibilityStateChangedListener;
        return this;
    }
}
