/*
 * Epoxy model that creates a ReviewEditorBodySpecInputButton in code and carries one click
 * listener into it. A controller builds it through the fluent setters and adds it with addTo.
 * Epoxy then runs handlePreBind, bind, handlePostBind and the visibility callbacks, and finally
 * unbind when the row is recycled. Setters call onMutation and the bind hooks call
 * validateStateHasNotChangedSinceAdded, so the model must not change once it has been added.
 * equals and hashCode look only at whether the listener fields are null, and Epoxy's diffing uses
 * that result to decide whether to rebind.
 */
package com.tortefen.android.feature.upload.mvrx.review.editor.epoxy;

import android.view.View;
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
 * An Epoxy model that builds a {@link ReviewEditorBodySpecInputButton} view.
 */

public class ReviewEditorBodySpecInputButtonModel extends EpoxyModel<ReviewEditorBodySpecInputButton> implements GeneratedModel<ReviewEditorBodySpecInputButton>, ReviewEditorBodySpecInputButtonModelBuilder {
    /**
     * Lifecycle listener slots. equals, hashCode and the callbacks below only test them for null
     * before using them.
     */
    private OnModelBoundListener<ReviewEditorBodySpecInputButtonModel, ReviewEditorBodySpecInputButton> modelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<ReviewEditorBodySpecInputButtonModel, ReviewEditorBodySpecInputButton> modelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<ReviewEditorBodySpecInputButtonModel, ReviewEditorBodySpecInputButton> visibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<ReviewEditorBodySpecInputButtonModel, ReviewEditorBodySpecInputButton> visibilityChangedListener_epoxyGeneratedModel;
    /**
     * Pushed to the view in bind and replaced with null in unbind, so a recycled view does not
     * keep holding it.
     */
    private View.OnClickListener onClick_OnClickListener = null;

    @Override
    public void handlePostBind(ReviewEditorBodySpecInputButton object, int position) {
        // The bound listener runs before validation, so a listener that mutates this model is
        // caught by the check below.
        OnModelBoundListener<ReviewEditorBodySpecInputButtonModel, ReviewEditorBodySpecInputButton> boundListener = this.modelBoundListener_epoxyGeneratedModel;
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder controller, ReviewEditorBodySpecInputButton object, int position) {
        // Compares the current hashCode with the one recorded when the model was added, so a
        // setter called in between is reported here.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    protected int getViewType() {
        // Returning 0 keeps the view type from being derived from a layout resource, which this
        // model does not have.
        return 0;
    }

    @Override
    public ReviewEditorBodySpecInputButtonModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ReviewEditorBodySpecInputButtonModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ReviewEditorBodySpecInputButtonModel title(@Nullable CharSequence title) {
        // The title is not stored. It only becomes the model id through id(CharSequence), so two
        // buttons with the same title share an id.
        id(title);
        return this;
    }

    @Override
    public ReviewEditorBodySpecInputButtonModel onClick(View.OnClickListener onClick) {
        // Runs before the field changes, so a model already added to a controller is rejected
        // rather than quietly altered.
        onMutation();
        this.onClick_OnClickListener = onClick;
        return this;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // Throws on every call, because the view is built in buildView and not inflated.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int previousPosition, int newPosition, int itemCount) {
        return previousPosition;
    }

    @Override
    public void bind(ReviewEditorBodySpecInputButton object) {
        super.bind(object);
        object.setOnClick(onClick_OnClickListener);
    }


    // Rebinds only the properties that differ from the previously bound model.
    @Override
    public void bind(ReviewEditorBodySpecInputButton object, EpoxyModel previousModel) {
        // A previous model of another type leaves nothing to diff against, so every property is
        // bound in full.
        if (!(previousModel instanceof ReviewEditorBodySpecInputButtonModel)) {
            bind(object);
            return;
        }
        ReviewEditorBodySpecInputButtonModel that = (ReviewEditorBodySpecInputButtonModel) previousModel;
        super.bind(object);
        // The listener is only reapplied when it switches between null and non-null. Replacing one
        // non-null listener with another does not call setOnClick here.
        if ((onClick_OnClickListener == null) != (that.onClick_OnClickListener == null)) {
            object.setOnClick(onClick_OnClickListener);
        }
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ReviewEditorBodySpecInputButtonModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ReviewEditorBodySpecInputButtonModel that = (ReviewEditorBodySpecInputButtonModel) o;
        // Listeners count only by presence. Two models holding different non-null click listeners
        // are equal, so Epoxy's diff treats them as unchanged.
        if ((modelBoundListener_epoxyGeneratedModel == null) != (that.modelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((modelUnboundListener_epoxyGeneratedModel == null) != (that.modelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((visibilityStateChangedListener_epoxyGeneratedModel == null) != (that.visibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((visibilityChangedListener_epoxyGeneratedModel == null) != (that.visibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onClick_OnClickListener == null) != (that.onClick_OnClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each presence flag adds 0 or 1 after the total is multiplied by 31. For example, with
        // only onClick set, the result is 28629151 * super.hashCode() + 1, wrapping on int
        // overflow.
        result = 31 * result + (modelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (modelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onClick_OnClickListener != null ? 1 : 0);
        return result;
    }


    @Override
    public String toString() {
        // Only the click listener is printed; the lifecycle listener slots are left out.
        return "ReviewEditorBodySpecInputButtonModel_{"
                + "onClick_OnClickListener=" + onClick_OnClickListener
                + "}"
                + super.toString();
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ReviewEditorBodySpecInputButton object) {
        OnModelVisibilityChangedListener<ReviewEditorBodySpecInputButtonModel, ReviewEditorBodySpecInputButton> visibilityChangedListener = this.visibilityChangedListener_epoxyGeneratedModel;
        if (visibilityChangedListener != null) {
            // The model's listener is told before the base class handles the change.
            visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ReviewEditorBodySpecInputButton object) {
        OnModelVisibilityStateChangedListener<ReviewEditorBodySpecInputButtonModel, ReviewEditorBodySpecInputButton> visibilityStateChangedListener = this.visibilityStateChangedListener_epoxyGeneratedModel;
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void unbind(ReviewEditorBodySpecInputButton object) {
        // The base unbind runs first, then the unbound listener. The click listener is cleared
        // last so the recycled view keeps no reference to it.
        super.unbind(object);
        OnModelUnboundListener<ReviewEditorBodySpecInputButtonModel, ReviewEditorBodySpecInputButton> unboundListener = this.modelUnboundListener_epoxyGeneratedModel;
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
        object.setOnClick(null);
    }

    @Override
    public void addTo(EpoxyController parent) {
        super.addTo(parent);
        // Registers the model for the mutation and bind-time checks once it is in the controller.
        addWithDebugValidation(parent);
    }

    @Override
    public ReviewEditorBodySpecInputButton buildView(ViewGroup parent) {
        // Built directly from the parent's context; no layout is inflated.
        ReviewEditorBodySpecInputButton view = new ReviewEditorBodySpecInputButton(parent.getContext());
        // The view spans the full width, and its height fits its content.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }
}
