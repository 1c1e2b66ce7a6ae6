/*
 * Wraps an EditProfilePolicy view that takes no attributes from the model, so binding does nothing
 * beyond EpoxyModel's own bind. The model gives the row an id, builds the view in code and runs
 * the optional bound, unbound and visibility listeners. equals and hashCode depend only on the
 * base model and on which of those listeners are set. Like the other rows, it records its state in
 * addTo and checks before and after binding that nothing changed it.
 */
package com.tortefen.android.feature.profile.editprofile;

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
 * Model representing {@link EditProfilePolicy}.
 */
public class EditProfilePolicyModel extends EpoxyModel<EditProfilePolicy> implements GeneratedModel<EditProfilePolicy>, EditProfilePolicyModelBuilder {
    /**
     * Optional lifecycle callbacks, the model's only state beyond the base class; equals and
     * hashCode look only at whether each is null.
     */
    private OnModelBoundListener<EditProfilePolicyModel, EditProfilePolicy> onModelBoundListener;
    private OnModelUnboundListener<EditProfilePolicyModel, EditProfilePolicy> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<EditProfilePolicyModel, EditProfilePolicy> onVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<EditProfilePolicyModel, EditProfilePolicy> onVisibilityChangedListener;

    /**
     * There are no attributes to apply, so only the base bind runs.
     */
    @Override
    public void bind
            (
                    EditProfilePolicy object
            ) {
        super.bind(object);
    }

    /**
     * Both paths end in the base bind, because there are no attributes to compare against the
     * previous model.
     */
    @Override
    public void bind
            (
                    EditProfilePolicy object,
                    EpoxyModel previousModel) {
        if (!(previousModel instanceof EditProfilePolicyModel)) {
            bind(object);
            return;
        }
        EditProfilePolicyModel that = (EditProfilePolicyModel) previousModel;
        super.bind(object);
    }

    /**
     * Builds the view in code at full parent width and content height, so getDefaultLayout is
     * never needed.
     */
    @Override
    public EditProfilePolicy buildView(ViewGroup parent) {
        EditProfilePolicy view = new EditProfilePolicy(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * Goes through id(CharSequence) and returns the builder interface type for chaining.
     */
    @Override
    public EditProfilePolicyModelBuilder withId(@Nullable CharSequence epoxyIdAsCharSequence) {
        return id(epoxyIdAsCharSequence);
    }

    /**
     * Runs after bind: calls the bound listener if set, then checks that the model was not changed
     * during binding.
     */
    @Override
    public void handlePostBind
            (
                    EditProfilePolicy object,
                    int position) {
        OnModelBoundListener<EditProfilePolicyModel, EditProfilePolicy> listener = onModelBoundListener;
        if (listener != null) {
            listener.onModelBound
                    (
                            this,
                            object,
                            position
                    );
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Runs before bind, catching changes made after addTo.
     */
    @Override
    public void handlePreBind
            (
                    EpoxyViewHolder holder,
                    EditProfilePolicy object,
                    int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Calls the base id and returns this, so chained calls stay typed as this class.
     */
    @Override
    public EditProfilePolicyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EditProfilePolicyModel id(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    /**
     * Hands the visibility figures to the optional listener first, then to EpoxyModel's own
     * handler.
     */
    @Override
    public void onVisibilityChanged(
            float percentVisibleHeight,
            float percentVisibleWidth,
            int visibleHeight,
            int visibleWidth,
            EditProfilePolicy object) {
        OnModelVisibilityChangedListener<EditProfilePolicyModel, EditProfilePolicy> listener = onVisibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(
                    this,
                    object,
                    percentVisibleHeight,
                    percentVisibleWidth,
                    visibleHeight,
                    visibleWidth
            );
        }
        super.onVisibilityChanged(
                percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object
        );
    }

    /**
     * The optional listener runs before the base handler.
     */
    @Override
    public void onVisibilityStateChanged(
            int visibilityState,
            EditProfilePolicy object) {
        OnModelVisibilityStateChangedListener<EditProfilePolicyModel, EditProfilePolicy> listener = onVisibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, object,
                    visibilityState
            );
        }
        super.onVisibilityStateChanged(
                visibilityState, object
        );
    }

    /**
     * With no attributes, two models differ only in the base EpoxyModel check or in which of the
     * four listeners are set.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EditProfilePolicyModel)) return false;
        if (!super.equals(o)) return false;
        EditProfilePolicyModel that = (EditProfilePolicyModel) o;
        if (((onModelBoundListener == null) != (that.onModelBoundListener == null))) {
            return false;
        }
        if (((onModelUnboundListener == null) != (that.onModelUnboundListener == null))) {
            return false;
        }
        if (((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null))) {
            return false;
        }
        if (((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null))) {
            return false;
        }
        return true;
    }

    /**
     * There are no view callbacks to clear; only the base unbind and the optional listener run.
     */
    @Override
    public void unbind
            (
                    EditProfilePolicy object) {
        super.unbind(object);
        OnModelUnboundListener<EditProfilePolicyModel, EditProfilePolicy> listener = onModelUnboundListener;
        if (listener != null) {
            listener.onModelUnbound
                    (
                            this, object
                    );
        }
    }

    /**
     * Example: starting from base hash b, a model with no listeners hashes to 31^4 * b in int
     * arithmetic, and one with only the visibility-changed listener set hashes exactly 1 higher.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        return result;
    }

    /**
     * Records the model's state when it is added, for the later checks in handlePreBind and
     * handlePostBind.
     */
    @Override
    public void addTo(EpoxyController modelGroup) {
        super.addTo(modelGroup);
        addWithDebugValidation(modelGroup);
    }

    /**
     * There are no attributes to list, so only an empty brace pair comes before the base
     * description.
     */
    @Override
    public String toString() {
        return "EditProfilePolicyModel_{"
                + "}"
                + super.toString();
    }

    /**
     * Always throws, because buildView creates the view in code.
     */
    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * A fixed 0, since there is no layout id to use as the view type.
     */
    @Override
    protected int getViewType() {
        return 0;
    }

    /**
     * Returns its first argument unchanged, so the row takes whatever span the caller passes in.
     */
    @Override
    public int getSpanSize(int spanSize, int position, int itemCount) {
        return spanSize;
    }
}
