package com.tortefen.android.feature.feed.hot.hashtags;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.ModelGroupHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelUnboundListener;

import java.util.Collection;

/**
 * Group model over child models fixed at construction. It adds only optional listeners, and those
 * are compared and hashed by presence alone.
 */
public class HashtagsComponentModel extends HashtagsModelGroup implements GeneratedModel<ModelGroupHolder>, HashtagsComponentModelBuilder {
    private OnModelBoundListener<HashtagsComponentModel, ModelGroupHolder> bindListener;
    private OnModelUnboundListener<HashtagsComponentModel, ModelGroupHolder> unboundListener;
    private OnModelVisibilityChangedListener<HashtagsComponentModel, ModelGroupHolder> visibilityChangedListener;
    private OnModelVisibilityStateChangedListener<HashtagsComponentModel, ModelGroupHolder> visibilityStateChangedListener;

    public HashtagsComponentModel(Collection<? extends EpoxyModel<?>> collection) {
        super(collection);
    }

    @Override
    public HashtagsComponentModelBuilder withId(@Nullable CharSequence charSequence) {
        // Delegates to id so that the id is set and this model is returned as the builder.
        return id(charSequence);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof HashtagsComponentModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        HashtagsComponentModel hashtagsComponentModel = (HashtagsComponentModel) obj;
        // Only whether each listener is set matters. Different non-null listeners compare equal.
        if ((this.bindListener == null) != (hashtagsComponentModel.bindListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (hashtagsComponentModel.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityStateChangedListener == null) != (hashtagsComponentModel.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) == (hashtagsComponentModel.visibilityChangedListener == null)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Matches equals: each listener adds 1 or 0 according to whether it is set.
        return (((((((super.hashCode() * 31) + (this.bindListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener == null ? 0 : 1);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // No field here is required, so no check follows binding to the controller.
        addWithDebugValidation(controller);
    }

    @Override
    public void unbind(ModelGroupHolder r0Var) {
        super.unbind(r0Var);
        OnModelUnboundListener<HashtagsComponentModel, ModelGroupHolder> z0Var = this.unboundListener;
        if (z0Var != null) {
            z0Var.onModelUnbound(this, r0Var);
        }
    }

    @Override
    public void handlePostBind(ModelGroupHolder r0Var, int i2) {
        OnModelBoundListener<HashtagsComponentModel, ModelGroupHolder> v0Var = this.bindListener;
        if (v0Var != null) {
            v0Var.onModelBound(this, r0Var, i2);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i2);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder xVar, ModelGroupHolder r0Var, int i2) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i2);
    }

    @Override
    public String toString() {
        return "HashtagsComponent_{}" + super.toString();
    }

    @Override
    public HashtagsComponentModel id(long j2) {
        // Overridden only to narrow the return type, so chained calls keep HashtagsComponentModel.
        // id and layout do the same.
        super.id(j2);
        return this;
    }

    @Override
    public HashtagsComponentModel id(@Nullable CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public HashtagsComponentModel layout(@LayoutRes int i2) {
        super.layout(i2);
        return this;
    }

    @Override
    public void onVisibilityChanged(float f, float f2, int i2, int i3, ModelGroupHolder r0Var) {
        OnModelVisibilityChangedListener<HashtagsComponentModel, ModelGroupHolder> a1Var = this.visibilityChangedListener;
        // The listener fires before the superclass handles the visibility change.
        if (a1Var != null) {
            a1Var.onVisibilityChanged(this, r0Var, f, f2, i2, i3);
        }
        super.onVisibilityChanged(f, f2, i2, i3, r0Var);
    }

    @Override
    public HashtagsComponentModel onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HashtagsComponentModel, ModelGroupHolder> b1Var) {
        onMutation();
        this.visibilityStateChangedListener = b1Var;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int i2, ModelGroupHolder r0Var) {
        OnModelVisibilityStateChangedListener<HashtagsComponentModel, ModelGroupHolder> b1Var = this.visibilityStateChangedListener;
        if (b1Var != null) {
            b1Var.onVisibilityStateChanged(this, r0Var, i2);
        }
        super.onVisibilityStateChanged(i2, r0Var);
    }
}
