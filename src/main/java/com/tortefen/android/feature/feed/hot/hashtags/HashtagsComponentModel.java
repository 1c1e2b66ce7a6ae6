/*
 * Adds Epoxy's listener hooks and debug checks to a HashtagsModelGroup built from a collection of
 * child models. Binding, unbinding and visibility events reach the group through super. The
 * visibility and visibility-state listeners run before super, while the unbound listener runs
 * after it and the bound listener after binding. equals and hashCode extend the group's with
 * whether each of the four listeners is set.
 */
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

public class HashtagsComponentModel extends HashtagsModelGroup implements GeneratedModel<ModelGroupHolder>, HashtagsComponentModelBuilder {
    private OnModelBoundListener<HashtagsComponentModel, ModelGroupHolder> bindListener;
    private OnModelUnboundListener<HashtagsComponentModel, ModelGroupHolder> unboundListener;
    private OnModelVisibilityChangedListener<HashtagsComponentModel, ModelGroupHolder> visibilityChangedListener;
    private OnModelVisibilityStateChangedListener<HashtagsComponentModel, ModelGroupHolder> visibilityStateChangedListener;

    /**
     * The collection goes straight to the HashtagsModelGroup constructor; this class keeps no
     * reference to it.
     */
    public HashtagsComponentModel(Collection<? extends EpoxyModel<?>> models) {
        super(models);
    }

    @Override
    public HashtagsComponentModelBuilder withId(@Nullable CharSequence key) {
        // Delegates to id so that the id is set and this model is returned as the builder.
        return id(key);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof HashtagsComponentModel)) {
            return false;
        }
        // super.equals covers the group's own state; this class adds only whether each listener is
        // set.
        if (!super.equals(o)) {
            return false;
        }
        HashtagsComponentModel that = (HashtagsComponentModel) o;
        if ((this.bindListener == null) != (that.bindListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        // The last check returns true when both models have, or both lack, a visibility-changed
        // listener.
        if ((this.visibilityChangedListener == null) == (that.visibilityChangedListener == null)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Adds 1 or 0 per listener with factor 31; with all four listeners null the result is
        // super.hashCode() times 31 to the 4th power.
        return (((((((super.hashCode() * 31) + (this.bindListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener == null ? 0 : 1);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo adds the model and addWithDebugValidation records its state for the later
        // checks; no field is required here.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void unbind(ModelGroupHolder modelGroupHolder) {
        // The group's unbind runs before the unbound listener.
        super.unbind(modelGroupHolder);
        OnModelUnboundListener<HashtagsComponentModel, ModelGroupHolder> unboundListener = this.unboundListener;
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, modelGroupHolder);
        }
    }

    @Override
    public void handlePostBind(ModelGroupHolder modelGroupHolder, int position) {
        // The bound listener runs after binding, then Epoxy checks that the model did not change
        // during the bind.
        OnModelBoundListener<HashtagsComponentModel, ModelGroupHolder> bindListener = this.bindListener;
        if (bindListener != null) {
            bindListener.onModelBound(this, modelGroupHolder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ModelGroupHolder modelGroupHolder, int position) {
        // Epoxy compares the hash code recorded in addTo with the current one and fails if the
        // model changed before binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public String toString() {
        return "HashtagsComponent_{}" + super.toString();
    }

    @Override
    public HashtagsComponentModel id(long id) {
        // Overridden only to narrow the return type, so chained calls keep HashtagsComponentModel.
        // id and layout do the same.
        super.id(id);
        return this;
    }

    @Override
    public HashtagsComponentModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public HashtagsComponentModel layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ModelGroupHolder modelGroupHolder) {
        // The listener sees the event before the group's own handling.
        OnModelVisibilityChangedListener<HashtagsComponentModel, ModelGroupHolder> visibilityChangedListener = this.visibilityChangedListener;
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(this, modelGroupHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, modelGroupHolder);
    }

    @Override
    public HashtagsComponentModel onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HashtagsComponentModel, ModelGroupHolder> listener) {
        // onMutation runs before the assignment so Epoxy can reject a change to a model already
        // added to a controller.
        onMutation();
        this.visibilityStateChangedListener = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ModelGroupHolder modelGroupHolder) {
        OnModelVisibilityStateChangedListener<HashtagsComponentModel, ModelGroupHolder> visibilityStateChangedListener = this.visibilityStateChangedListener;
        // The visibility-state listener runs before the group's handling, in the same order as
        // onVisibilityChanged.
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.onVisibilityStateChanged(this, modelGroupHolder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, modelGroupHolder);
    }
}
