/*
 * Describes an Epoxy row made of a group of child models, bound through ModelGroupHolder and built
 * on FeaturedContentsModelGroup. The constructor hands the child models to that group; this class
 * adds bind, unbind and visibility listeners on top. equals and hashCode extend the group's
 * versions with whether each listener is set, so Epoxy's diffing sees a listener being added or
 * removed. The bind hooks run the bound listener and check that the model was not changed after
 * being added, while the chained id and layout methods return this concrete type.
 */
package com.tortefen.android.feature.feed.hot.epoxy.featuredcontents;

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

public class FeaturedContentsComponent extends FeaturedContentsModelGroup implements GeneratedModel<ModelGroupHolder>, FeaturedContentsModelBuilder {
    private OnModelBoundListener<FeaturedContentsComponent, ModelGroupHolder> onBindListener_epoxyGeneratedModel;
    private OnModelUnboundListener<FeaturedContentsComponent, ModelGroupHolder> onUnbindListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<FeaturedContentsComponent, ModelGroupHolder> onVisibilityChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<FeaturedContentsComponent, ModelGroupHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;

    /**
     * The child models are passed straight to FeaturedContentsModelGroup, which receives them
     * whole.
     */
    public FeaturedContentsComponent(Collection<? extends EpoxyModel<?>> _models) {
        super(_models);
    }

    @Override
    public FeaturedContentsModelBuilder setId(@Nullable CharSequence key) {
        // Delegates to id(CharSequence), so the key goes through the same base-class id handling.
        return id(key);
    }

    /**
     * After the group's own equality, listeners are compared only by whether they are null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FeaturedContentsComponent)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        FeaturedContentsComponent that = (FeaturedContentsComponent) o;
        if ((this.onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        return (this.onVisibilityStateChangedListener_epoxyGeneratedModel == null) == (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null);
    }

    @Override
    public int hashCode() {
        int visibilityChangedListenerHashCode = 0;
        // Each listener adds 1 when set and 0 when null, in line with equals.
        int result = ((((((super.hashCode() * 31) + (this.onBindListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onUnbindListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31;
        if (!(this.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
            visibilityChangedListenerHashCode = 1;
        }
        return result + visibilityChangedListenerHashCode;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // Unlike the carousel model, no required-value check follows; the group needs nothing
        // beyond its constructor argument.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void unbind(ModelGroupHolder object) {
        // The unbound listener runs after the base unbind.
        super.unbind(object);
        if (this.onUnbindListener_epoxyGeneratedModel != null) {
            this.onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public void handlePostBind(ModelGroupHolder object, int position) {
        // The bound listener runs first, then validation checks that neither it nor bind changed
        // the model.
        if (this.onBindListener_epoxyGeneratedModel != null) {
            this.onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ModelGroupHolder object, int position) {
        // Fails if the model was changed between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public String toString() {
        return "FeaturedContentsComponent_{}" + super.toString();
    }

    @Override
    public FeaturedContentsComponent id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public FeaturedContentsComponent id(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public FeaturedContentsComponent layout(@LayoutRes int layoutRes) {
        // The chained override returns this concrete type so callers can keep configuring after
        // setting a layout.
        super.layout(layoutRes);
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ModelGroupHolder object) {
        if (this.onVisibilityChangedListener_epoxyGeneratedModel != null) {
            this.onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public FeaturedContentsComponent setOnVisibilityChangedListener(OnModelVisibilityStateChangedListener<FeaturedContentsComponent, ModelGroupHolder> onVisibilityStateChanged) {
        onMutation();
        this.onVisibilityStateChangedListener_epoxyGeneratedModel = onVisibilityStateChanged;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ModelGroupHolder object) {
        if (this.onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            this.onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }
}
