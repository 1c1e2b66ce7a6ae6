/*
 * Describes one full-width row in an Epoxy list and pushes its label, icon resource and label text
 * appearance onto a ListH28LeftTextText view built in code. A caller fills the fields through the
 * builder setters, each guarded by onMutation, and then adds the model to an EpoxyController.
 * Epoxy later calls buildView, the pre-bind check, one of the bind methods, the post-bind check
 * and finally unbind when the view is recycled. equals and hashCode cover every bound field so
 * Epoxy's diffing can tell which rows changed, and the two-argument bind uses the previous model
 * to resend only the changed fields.
 */
package com.tortefen.ui.designsystem.list.h28;

import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;

public class LeftTextItemModel extends EpoxyModel<ListH28LeftTextText> implements GeneratedModel<ListH28LeftTextText>, LeftTextItemBuilder {
    /**
     * Optional lifecycle listeners; equals and hashCode look only at whether each one is set, not
     * at which instance it is.
     */
    private OnModelBoundListener<LeftTextItemModel, ListH28LeftTextText> onModelBoundListener;
    private OnModelUnboundListener<LeftTextItemModel, ListH28LeftTextText> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<LeftTextItemModel, ListH28LeftTextText> onModelVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<LeftTextItemModel, ListH28LeftTextText> onModelVisibilityChangedListener;
    /**
     * Style resource for the label; it starts null and is passed to the view as is in bind.
     */
    @StyleRes
    private Integer labelTextAppearance = null;
    @DrawableRes
    private Integer labelIcon = null;
    /**
     * The label is held as Epoxy string data and resolved against the view's context at bind time;
     * it starts with a null value, and withLabel changes that value in place rather than replacing
     * this object.
     */
    private StringAttributeData label = new StringAttributeData(null);


    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // addWithDebugValidation records the model's state after registration so the later
        // validateStateHasNotChangedSinceAdded checks can detect a change.
        addWithDebugValidation(controller);
    }

    @Override
    public void bind(ListH28LeftTextText object) {
        // A full bind sends all three fields whatever the view showed before, so a recycled view
        // from another row is fully overwritten.
        super.bind(object);
        object.setLabelIcon(labelIcon);
        // toString(context) turns the stored label value into the text handed to the view.
        object.setLabel(label.toString(object.getContext()));
        object.setLabelTextAppearance(labelTextAppearance);
    }

    @Override
    public void bind(ListH28LeftTextText object, EpoxyModel<?> previousModel) {
        // When the previous model is another type, or null, there is nothing to diff against, so
        // every field is sent.
        if (!(previousModel instanceof LeftTextItemModel)) {
            bind(object);
            return;
        }
        LeftTextItemModel that = (LeftTextItemModel) previousModel;
        super.bind(object);
        // Each field is resent only when it differs from the previous model's value, and two nulls
        // count as equal; for example, moving from label "A" to "B" with the same icon calls
        // setLabel alone.
        if (labelIcon != null ? !labelIcon.equals(that.labelIcon) : that.labelIcon != null) {
            object.setLabelIcon(labelIcon);
        }
        if (label != null ? !label.equals(that.label) : that.label != null) {
            object.setLabel(label.toString(object.getContext()));
        }
        if (labelTextAppearance != null ? !labelTextAppearance.equals(that.labelTextAppearance) : that.labelTextAppearance != null) {
            object.setLabelTextAppearance(labelTextAppearance);
        }
    }


    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The row spans every column of a grid: with 3 spans it takes all 3 at any position.
        return totalSpanCount;
    }

    @Override
    public ListH28LeftTextText buildView(ViewGroup parent) {
        ListH28LeftTextText v = new ListH28LeftTextText(parent.getContext());
        // The row fills the parent's width and takes its height from its content.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePostBind(ListH28LeftTextText object, int position) {
        // The bound listener runs after the view is filled and before the check below, so a change
        // it makes to this model is caught by that check.
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, object, position);
        }

        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public LeftTextItemBuilder withId(@Nullable CharSequence id) {
        // Delegates to id(CharSequence), which returns this model typed as the builder.
        return id(id);
    }

    @Override
    public LeftTextItemModel withLabel(@Nullable CharSequence label) {
        // onMutation runs before the write so Epoxy can flag a change made after the model was
        // added to a controller.
        onMutation();
        this.label.setValue(label);
        return this;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final ListH28LeftTextText object, final int position) {
        // Runs before binding and checks that the model's state still matches what was recorded
        // when it was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

    }

    /**
     * Both id overloads only narrow the return type so calls can chain on this model.
     */
    @Override
    public LeftTextItemModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public LeftTextItemModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public LeftTextItemModel setLabelIcon(@DrawableRes Integer labelIcon) {
        onMutation();
        this.labelIcon = labelIcon;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ListH28LeftTextText object) {
        // The model-level listener hears the new visibility state first, then the base model
        // handles it.
        if (onModelVisibilityStateChangedListener != null) {
            onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ListH28LeftTextText object) {
        if (onModelVisibilityChangedListener != null) {
            onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof LeftTextItemModel)) {
            return false;
        }
        // The base model's own state must match before the fields of this class are compared.
        if (!super.equals(o)) {
            return false;
        }
        LeftTextItemModel that = (LeftTextItemModel) o;
        // Listeners compare only by presence, so two models with different non-null listeners are
        // still equal; the three bound fields compare by value with null-safe checks.
        if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
            return false;
        }
        if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
            return false;
        }
        if (labelTextAppearance != null ? !labelTextAppearance.equals(that.labelTextAppearance) : that.labelTextAppearance != null) {
            return false;
        }
        if (labelIcon != null ? !labelIcon.equals(that.labelIcon) : that.labelIcon != null) {
            return false;
        }
        if (label != null ? !label.equals(that.label) : that.label != null) {
            return false;
        }
        return true;
    }

    @Override
    public void unbind(ListH28LeftTextText object) {
        // The base unbind runs first, then the unbound listener is told, and only then is the
        // label cleared.
        super.unbind(object);
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, object);
        }
        // Only the label is cleared here; the icon and text appearance stay on the view until the
        // next bind sets them.
        object.clearLabel();
    }

    @Override
    public int hashCode() {
        // Mirrors equals: each listener adds 1 when set and 0 when not, and each field folds in
        // with the factor 31; with no listeners and both Integer fields null, the result is
        // super.hashCode() × 31^7 plus label.hashCode(), with int overflow wrapping.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (labelTextAppearance != null ? labelTextAppearance.hashCode() : 0);
        result = 31 * result + (labelIcon != null ? labelIcon.hashCode() : 0);
        result = 31 * result + (label != null ? label.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists the three bound fields followed by the base model's description; the listeners are
        // left out.
        return "ListH28LeftTextTextModel_{" +
                "labelTextAppearance_Integer=" + labelTextAppearance +
                ", labelIcon_Integer=" + labelIcon +
                ", label_StringAttributeData=" + label +
                "}" + super.toString();
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // The view comes from buildView in code, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        // Returns 0 rather than a layout id, since the view has no layout resource.
        return 0;
    }

}
