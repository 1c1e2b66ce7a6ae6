/*
 * Describes one full-width Label row in an Epoxy list. Builder-style setters store padding, a
 * style resource, the label text and a click listener, and bind copies them onto a Label view that
 * buildView creates in code, not from a layout resource. Each setter calls onMutation, addTo
 * rejects a model whose text was never set, and the pre- and post-bind hooks check the model
 * against its state when it was added, so equals and hashCode cover every property that bind uses.
 * The four Epoxy callback listeners count in equality only by whether they are set.
 */
package com.tortefen.android.feature.shared.design;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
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

import java.util.BitSet;

public class LabelModel extends EpoxyModel<Label> implements GeneratedModel<Label>, StyledTextModelBuilder {
    private OnModelBoundListener<LabelModel, Label> boundListener;
    private OnModelUnboundListener<LabelModel, Label> unboundListener;
    /**
     * This field holds the visibility-state listener type and is read by onVisibilityStateChanged,
     * while the next field is read by onVisibilityChanged.
     */
    private OnModelVisibilityStateChangedListener<LabelModel, Label> visibilityChangedListener;
    private OnModelVisibilityChangedListener<LabelModel, Label> visibilityStateChangedListener;
    /**
     * Tracks which required attributes were given; only bit 3, the label text, is ever set (by
     * textRes and text) or read (by addTo).
     */
    private final BitSet assignedAttributes = new BitSet(4);
    /**
     * Holds either a string resource id or a literal CharSequence, resolved to text only at bind
     * time against the view's Context.
     */
    private StringAttributeData labelData;
    /**
     * Zero, the constructor default, is passed to Label.setStyle unchanged.
     */
    @StyleRes
    private int styleRes_Int;
    private View.OnClickListener onClickListener;
    private Rect padding;


    /**
     * labelData starts empty, so addTo throws until text or textRes has been called.
     */
    public LabelModel() {
        super();
        this.styleRes_Int = 0;
        this.padding = null;
        this.onClickListener = null;
        this.labelData = new StringAttributeData();
    }

    /**
     * Full bind for a fresh view or a previous model of another type: every property is pushed in
     * one pass and the label is resolved with the view's Context here.
     */
    @Override
    public void bind(@NonNull Label object) {
        super.bind(object);
        object.setPadding(this.padding);
        object.setStyle(this.styleRes_Int);
        object.setLabel(this.labelData.toString(object.getContext()));
        object.setOnClick(this.onClickListener);
    }

    /**
     * Only applies the properties that differ from the previously bound model.
     */
    @Override
    public void bind(@NonNull Label object, @NonNull EpoxyModel previousModel) {
        // A previous model of another type gives nothing to diff against, so all properties are
        // applied.
        if (!(previousModel instanceof LabelModel)) {
            bind(object);
            return;
        }
        LabelModel that = (LabelModel) previousModel;
        super.bind(object);
        // Each property is re-applied only when it differs by null-safe equals; two null paddings
        // skip setPadding, while a null previous padding and a new Rect(8, 0, 8, 0) call it.
        if (this.padding != null ? !this.padding.equals(that.padding) : that.padding != null) {
            object.setPadding(this.padding);
        }
        if (this.styleRes_Int != that.styleRes_Int) {
            object.setStyle(this.styleRes_Int);
        }
        // labelData is never reassigned after construction, so this reduces to equals and the text
        // is resolved again only when the resource id or literal changed.
        if (this.labelData != null ? !this.labelData.equals(that.labelData) : that.labelData != null) {
            object.setLabel(this.labelData.toString(object.getContext()));
        }
        if (this.onClickListener != null ? !this.onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
            object.setOnClick(this.onClickListener);
        }
    }

    @Override
    public @NonNull Label buildView(@NonNull ViewGroup parent) {
        // Full width and wrapped height; MarginLayoutParams lets a parent apply margins to the
        // row.
        Label v = new Label(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    @SuppressWarnings({"unchecked"})
    public void handlePostBind(@NonNull Label object, int position) {
        // The bound listener runs before the state check, so a listener that changes the model
        // makes the check that follows throw.
        OnModelBoundListener<LabelModel, Label> var = this.boundListener;
        if (var != null) {
            var.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Alias of id(CharSequence), typed as StyledTextModelBuilder so builder chains can use it.
     */
    public StyledTextModelBuilder setId(@Nullable CharSequence name) {
        return id(name);
    }

    @Override
    @SuppressWarnings({"unchecked"})
    public void handlePreBind(@NonNull EpoxyViewHolder allModels, @NonNull Label object, int position) {
        // Throws when a setter ran after the model was added to the controller and before this
        // bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public LabelModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public LabelModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Required, attribute
     */
    @Override
    public LabelModel textRes(@StringRes int resId) {
        // Marks the required label as given; a later text call replaces this resource id, since
        // both write the same labelData.
        this.onMutation();
        assignedAttributes.set(3);
        labelData.setValue(resId);
        return this;
    }

    /**
     * Required, attribute
     */
    @Override
    public LabelModel text(@NonNull CharSequence text) {
        this.onMutation();
        assignedAttributes.set(3);
        // Null is rejected because bind must resolve labelData to text; the required bit is
        // already set when this throws.
        if (text == null) {
            throw new IllegalArgumentException("label cannot be null");
        }
        labelData.setValue(text);
        return this;
    }

    /**
     * Equality feeds Epoxy's diffing and bind-state checks: the click listener, style, padding and
     * label compare by value, but two models holding different non-null bound listeners are still
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LabelModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        LabelModel that = (LabelModel) o;
        if ((this.boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        if ((this.visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if (this.styleRes_Int != that.styleRes_Int) {
            return false;
        }
        if (this.onClickListener != null ? !this.onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
            return false;
        }
        if (this.padding != null ? !this.padding.equals(that.padding) : that.padding != null) {
            return false;
        }
        if (this.labelData != null ? !this.labelData.equals(that.labelData) : that.labelData != null) {
            return false;
        }
        return true;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewVisibleHeight, int totalViewVisibleWidth, Label view) {
        // Forwards to the listener held in visibilityStateChangedListener before the base class
        // handles the event.
        OnModelVisibilityChangedListener<LabelModel, Label> listener = this.visibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, totalViewVisibleHeight, totalViewVisibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewVisibleHeight, totalViewVisibleWidth, view);
    }

    @Override
    public void onVisibilityStateChanged(int position, Label view) {
        // Forwards to the listener held in visibilityChangedListener, then to the base class.
        OnModelVisibilityStateChangedListener<LabelModel, Label> listener = this.visibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, view, position);
        }
        super.onVisibilityStateChanged(position, view);
    }

    /**
     * Padding
     */
    @Override
    public LabelModel padding(Rect padding) {
        // Null is accepted and passed to Label.setPadding at the next bind.
        this.onMutation();
        this.padding = padding;
        return this;
    }

    @Override
    public int hashCode() {
        // Mirrors equals so equal models hash alike; each callback listener adds only 1 or 0, e.g.
        // with just a bound listener set, that step yields 31 * result + 1.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + styleRes_Int;
        result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
        result = 31 * result + (padding != null ? padding.hashCode() : 0);
        result = 31 * result + (labelData != null ? labelData.hashCode() : 0);
        return result;
    }

    /**
     * Optional style resource
     */
    @Override
    public LabelModel styleRes(@StyleRes int styleRes) {
        // Optional; leaving it unset keeps style 0.
        this.onMutation();
        styleRes_Int = styleRes;
        return this;
    }

    @Override
    public void unbind(@NonNull Label object) {
        // After the unbound listener runs, the click listener is cleared so a recycled Label does
        // not keep this model's listener.
        super.unbind(object);
        OnModelUnboundListener<LabelModel, Label> var = this.unboundListener;
        if (var != null) {
            var.onModelUnbound(this, object);
        }
        object.setOnClick(null);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Both add calls have already run, so the model is in the controller by the time a missing
        // label throws IllegalStateException.
        if (!assignedAttributes.get(3)) {
            throw new IllegalStateException("A value is required for setLabel");
        }
    }

    @Override
    public String toString() {
        // Lists the bound properties but none of the four callback listeners.
        return "LabelModel_{"
                + "style_Int=" + styleRes_Int
                + ", onClick_OnClickListener=" + onClickListener
                + ", padding_Rect=" + padding
                + ", label_StringAttributeData=" + labelData
                + "}" + super.toString();
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // Views come only from buildView, so asking for a layout resource throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        // A fixed 0, the same for every LabelModel instance.
        return 0;
    }

    /**
     * Always takes the full span.
     */
    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        // Returns spanCount whatever the position, e.g. 3 in a three-column grid.
        return spanCount;
    }
}
