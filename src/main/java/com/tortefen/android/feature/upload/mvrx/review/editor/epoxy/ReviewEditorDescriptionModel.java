/*
 * Epoxy model that creates a ReviewEditorDescription in code. It passes the view an initial
 * description, two layout numbers and a text-change callback. bind pushes all four values, while
 * the two-argument bind pushes only those that changed since the previously bound model.
 * handlePostBind then calls applyState, so the view acts on the values together after either kind
 * of bind. Setters call onMutation and the bind hooks check that the hash is unchanged since the
 * model was added, so the model must be treated as fixed once added.
 */
package com.tortefen.android.feature.upload.mvrx.review.editor.epoxy;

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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * An Epoxy model that builds a {@link ReviewEditorDescription} view.
 */

public class ReviewEditorDescriptionModel extends EpoxyModel<ReviewEditorDescription> implements GeneratedModel<ReviewEditorDescription>, ReviewEditorDescriptionModelBuilder {
    private OnModelBoundListener<ReviewEditorDescriptionModel, ReviewEditorDescription> modelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<ReviewEditorDescriptionModel, ReviewEditorDescription> modelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<ReviewEditorDescriptionModel, ReviewEditorDescription> visibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<ReviewEditorDescriptionModel, ReviewEditorDescription> visibilityChangedListener_epoxyGeneratedModel;
    /**
     * Starting text for the view, compared with String.equals when diffing.
     */
    private String initialDescription_String = null;
    /**
     * Nullable boxed numbers. Null is passed to the view unchanged, and the values are compared
     * with Integer.equals.
     */
    private Integer popupTopGuideY_Integer = null;
    private Integer keyboardHeight_Integer = null;
    /**
     * Callback for text edits. Only whether it is null matters to equals, hashCode and partial
     * rebinding, and unbind sets it to null on the view.
     */
    private Function1<? super String, Unit> onTextChanged_Function1 = null;

    @Override
    public void handlePostBind(ReviewEditorDescription object, int position) {
        OnModelBoundListener<ReviewEditorDescriptionModel, ReviewEditorDescription> boundListener = this.modelBoundListener_epoxyGeneratedModel;
        if (boundListener != null) {
            // The listener runs before validation, so any mutation it makes is caught by the
            // check.
            boundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Runs after every bind, full or partial, once all setters have been applied, so the view
        // can act on one consistent set of values.
        object.applyState();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder controller, ReviewEditorDescription object, int position) {
        // Detects setter calls made between addTo and binding by comparing against the hash
        // recorded when the model was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    protected int getViewType() {
        // Returning 0 avoids a view type derived from a layout, which this model lacks.
        return 0;
    }

    @Override
    public ReviewEditorDescriptionModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ReviewEditorDescriptionModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ReviewEditorDescriptionModel initialDescription(String initialDescription) {
        // onMutation comes before the write, so a model that has already been added is rejected
        // before it changes.
        onMutation();
        this.initialDescription_String = initialDescription;
        return this;
    }

    @Override
    public ReviewEditorDescriptionModel popupTopGuideY(Integer popupTopGuideY) {
        onMutation();
        this.popupTopGuideY_Integer = popupTopGuideY;
        return this;
    }

    @Override
    public ReviewEditorDescriptionModel keyboardHeight(Integer keyboardHeight) {
        onMutation();
        this.keyboardHeight_Integer = keyboardHeight;
        return this;
    }

    @Override
    public ReviewEditorDescriptionModel onTextChanged(Function1<? super String, Unit> onTextChanged) {
        onMutation();
        this.onTextChanged_Function1 = onTextChanged;
        return this;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int previousPosition, int newPosition, int itemCount) {
        return previousPosition;
    }

    @Override
    public void bind(ReviewEditorDescription object) {
        super.bind(object);
        // Setters are applied in this fixed order, with onTextChanged set before keyboardHeight.
        // applyState follows later, in handlePostBind.
        object.setInitialDescription(initialDescription_String);
        object.setPopupTopGuideY(popupTopGuideY_Integer);
        object.setOnTextChanged(onTextChanged_Function1);
        object.setKeyboardHeight(keyboardHeight_Integer);
    }


    // Rebinds only the properties that differ from the previously bound model.
    @Override
    public void bind(ReviewEditorDescription object, EpoxyModel previousModel) {
        // Without a previous model of this type, every value is bound in full.
        if (!(previousModel instanceof ReviewEditorDescriptionModel)) {
            bind(object);
            return;
        }
        ReviewEditorDescriptionModel that = (ReviewEditorDescriptionModel) previousModel;
        super.bind(object);
        // The comparison handles null: null against null counts as equal and makes no call. A
        // change from "Hi" to null, or back, calls setInitialDescription.
        if ((initialDescription_String != null) ? !initialDescription_String.equals(that.initialDescription_String) : that.initialDescription_String != null) {
            object.setInitialDescription(initialDescription_String);
        }
        if ((popupTopGuideY_Integer != null) ? !popupTopGuideY_Integer.equals(that.popupTopGuideY_Integer) : that.popupTopGuideY_Integer != null) {
            object.setPopupTopGuideY(popupTopGuideY_Integer);
        }
        // The callback is reapplied only when it switches between null and non-null. A new
        // non-null lambda replacing an old one is not pushed here.
        if ((onTextChanged_Function1 == null) != (that.onTextChanged_Function1 == null)) {
            object.setOnTextChanged(onTextChanged_Function1);
        }
        // For example, a previous keyboard height of 300 and a new one of 300 skip the call, while
        // 300 followed by 0 calls setKeyboardHeight(0).
        if ((keyboardHeight_Integer != null) ? !keyboardHeight_Integer.equals(that.keyboardHeight_Integer) : that.keyboardHeight_Integer != null) {
            object.setKeyboardHeight(keyboardHeight_Integer);
        }
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ReviewEditorDescriptionModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ReviewEditorDescriptionModel that = (ReviewEditorDescriptionModel) o;
        // The listener slots and the callback count only by presence. The three value fields must
        // be equal by equals, or both null.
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
        if ((initialDescription_String != null) ? !initialDescription_String.equals(that.initialDescription_String) : that.initialDescription_String != null) {
            return false;
        }
        if ((popupTopGuideY_Integer != null) ? !popupTopGuideY_Integer.equals(that.popupTopGuideY_Integer) : that.popupTopGuideY_Integer != null) {
            return false;
        }
        if ((keyboardHeight_Integer != null) ? !keyboardHeight_Integer.equals(that.keyboardHeight_Integer) : that.keyboardHeight_Integer != null) {
            return false;
        }
        if ((onTextChanged_Function1 == null) != (that.onTextChanged_Function1 == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (modelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (modelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        // Values hash by content, so the Integer fields add their int value. For example, a
        // popupTopGuideY of 120 adds 120 at its step, before the next multiply by 31.
        result = 31 * result + (initialDescription_String != null ? initialDescription_String.hashCode() : 0);
        result = 31 * result + (popupTopGuideY_Integer != null ? popupTopGuideY_Integer.hashCode() : 0);
        result = 31 * result + (keyboardHeight_Integer != null ? keyboardHeight_Integer.hashCode() : 0);
        result = 31 * result + (onTextChanged_Function1 != null ? 1 : 0);
        return result;
    }


    @Override
    public String toString() {
        // The text callback is left out of the printout.
        return "ReviewEditorDescriptionModel_{"
                + "initialDescription_String=" + initialDescription_String
                + ", popupTopGuideY_Integer=" + popupTopGuideY_Integer
                + ", keyboardHeight_Integer=" + keyboardHeight_Integer
                + "}"
                + super.toString();
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ReviewEditorDescription object) {
        OnModelVisibilityChangedListener<ReviewEditorDescriptionModel, ReviewEditorDescription> visibilityChangedListener = this.visibilityChangedListener_epoxyGeneratedModel;
        if (visibilityChangedListener != null) {
            // The model listener is told before the base class sees the visibility change.
            visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ReviewEditorDescription object) {
        OnModelVisibilityStateChangedListener<ReviewEditorDescriptionModel, ReviewEditorDescription> visibilityStateChangedListener = this.visibilityStateChangedListener_epoxyGeneratedModel;
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void unbind(ReviewEditorDescription object) {
        super.unbind(object);
        OnModelUnboundListener<ReviewEditorDescriptionModel, ReviewEditorDescription> unboundListener = this.modelUnboundListener_epoxyGeneratedModel;
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
        // Clearing the callback stops a recycled view from reporting text changes to this model's
        // lambda. unbind does not reset the other values.
        object.setOnTextChanged(null);
    }

    @Override
    public void addTo(EpoxyController parent) {
        super.addTo(parent);
        // Records the controller so the mutation and bind-time hash checks apply.
        addWithDebugValidation(parent);
    }

    @Override
    public ReviewEditorDescription buildView(ViewGroup parent) {
        // Created with the parent's context; no layout is inflated.
        ReviewEditorDescription view = new ReviewEditorDescription(parent.getContext());
        // The view spans the full width, and its height fits its content.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }
}
