/*
 * Drives a SimpleText view in an Epoxy list from three values: a text appearance, a vertical
 * padding and a description. The description is held as StringAttributeData, so it is turned into
 * a String with the view's context at bind time. Setters call onMutation, store the value and
 * return this for chaining. A full bind pushes all three values to the view. The diff bind pushes
 * only those values that differ from the previous model of the same class. equals and hashCode
 * cover the three values plus the presence of each listener, and Epoxy uses them to decide whether
 * an item changed.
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
import com.airbnb.epoxy.StringAttributeData;

public class SimpleTextModel extends EpoxyModel<SimpleText> implements GeneratedModel<SimpleText>, SimpleTextModelBuilder {
    private OnModelBoundListener<SimpleTextModel, SimpleText> boundListener;
    private OnModelUnboundListener<SimpleTextModel, SimpleText> unboundListener;
    /**
     * Despite its name, this field holds the visibility-state listener that
     * onVisibilityStateChanged notifies.
     */
    private OnModelVisibilityStateChangedListener<SimpleTextModel, SimpleText> clickListener;
    private OnModelVisibilityChangedListener<SimpleTextModel, SimpleText> visibilityListener;
    /**
     * Stays null until textAppearance is called, and is handed to the view as it is, null
     * included.
     */
    private Integer textAppearance_Integer = null;
    private Integer verticalPadding_Integer = null;
    /**
     * This field is assigned only here, so it is never null. Its text starts as null and
     * withDescription replaces it in place.
     */
    private StringAttributeData description_StringAttributeData = new StringAttributeData(null);

    /**
     * Sets the padding, then the description, then the text appearance. The description is
     * resolved against the view's own context on every full bind.
     */
    @Override
    public void bind(SimpleText object) {
        super.bind(object);
        object.setVerticalPadding(verticalPadding_Integer);
        object.setDescription(description_StringAttributeData.toString(object.getContext()));
        object.setTextAppearance(textAppearance_Integer);
    }

    /**
     * Each value is compared null-safely, with two nulls counting as equal. For example, if the
     * padding is 8 in both models and only the description changed, only setDescription is called.
     * A previous model of another class gets the full bind.
     */
    @Override
    public void bind(SimpleText object, EpoxyModel previousModel) {
        if (!(previousModel instanceof SimpleTextModel)) {
            bind(object);
            return;
        }

        SimpleTextModel that = (SimpleTextModel) previousModel;
        super.bind(object);
        if (verticalPadding_Integer != null ? !verticalPadding_Integer.equals(that.verticalPadding_Integer) : that.verticalPadding_Integer != null) {
            object.setVerticalPadding(verticalPadding_Integer);
        }

        // If the description is unchanged by equals, the call to toString with the context is
        // skipped as well.
        if (description_StringAttributeData != null ? !description_StringAttributeData.equals(that.description_StringAttributeData) : that.description_StringAttributeData != null) {
            object.setDescription(description_StringAttributeData.toString(object.getContext()));
        }

        if (textAppearance_Integer != null ? !textAppearance_Integer.equals(that.textAppearance_Integer) : that.textAppearance_Integer != null) {
            object.setTextAppearance(textAppearance_Integer);
        }
    }

    @Override
    public SimpleText buildView(ViewGroup parent) {
        // The view is created in code with full width and wrap-content height, because there is no
        // layout resource.
        SimpleText view = new SimpleText(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * onMutation runs Epoxy's mutation check before the value changes. The text is stored inside
     * the existing StringAttributeData rather than in a new object.
     */
    @Override
    public SimpleTextModel withDescription(@Nullable CharSequence description) {
        onMutation();
        this.description_StringAttributeData.setValue(description);
        return this;
    }

    @Override
    public SimpleTextModelBuilder withId(@Nullable CharSequence id) {
        // Delegates to id(CharSequence) and returns the same instance.
        return id(id);
    }

    @Override
    public void handlePostBind(SimpleText object, int position) {
        // The bound listener runs first, and the check then confirms that the hash still matches
        // the one recorded at addTo.
        OnModelBoundListener<SimpleTextModel, SimpleText> listener = boundListener;
        if (listener != null) {
            listener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder controller, SimpleText object, int position) {
        // Catches changes made between addTo and bind by comparing the current hash with the
        // recorded one.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public SimpleTextModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SimpleTextModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, SimpleText object) {
        OnModelVisibilityChangedListener<SimpleTextModel, SimpleText> listener = visibilityListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    /**
     * Listener fields count only by presence, while the three attributes compare by value. This is
     * why a padding change marks the item as changed but swapping one listener for another does
     * not.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SimpleTextModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SimpleTextModel that = (SimpleTextModel) o;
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
        if (textAppearance_Integer != null ? !textAppearance_Integer.equals(that.textAppearance_Integer) : that.textAppearance_Integer != null) {
            return false;
        }
        if (verticalPadding_Integer != null ? !verticalPadding_Integer.equals(that.verticalPadding_Integer) : that.verticalPadding_Integer != null) {
            return false;
        }
        if (description_StringAttributeData != null ? !description_StringAttributeData.equals(that.description_StringAttributeData) : that.description_StringAttributeData != null) {
            return false;
        }
        return true;
    }

    @Override
    public void onVisibilityStateChanged(int position, SimpleText object) {
        OnModelVisibilityStateChangedListener<SimpleTextModel, SimpleText> listener = clickListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, object, position);
        }
        super.onVisibilityStateChanged(position, object);
    }

    /**
     * onMutation runs before the store, so a change made after the model is added can be detected.
     */
    @Override
    public SimpleTextModel textAppearance(Integer textAppearance) {
        onMutation();
        this.textAppearance_Integer = textAppearance;
        return this;
    }

    @Override
    public void unbind(SimpleText object) {
        // The base unbind runs first and then the listener. The view keeps the values it was last
        // bound with.
        super.unbind(object);
        OnModelUnboundListener<SimpleTextModel, SimpleText> listener = unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }
    }

    @Override
    public int hashCode() {
        // Each null value adds 0 and each non-null value adds its own hash. The result therefore
        // changes with any attribute edit, which is what the bind checks rely on.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + (textAppearance_Integer != null ? textAppearance_Integer.hashCode() : 0);
        result = 31 * result + (verticalPadding_Integer != null ? verticalPadding_Integer.hashCode() : 0);
        result = 31 * result + (description_StringAttributeData != null ? description_StringAttributeData.hashCode() : 0);
        return result;
    }

    @Override
    public SimpleTextModel verticalPadding(Integer verticalPadding) {
        // Accepts null, which bind later passes to setVerticalPadding unchanged.
        onMutation();
        this.verticalPadding_Integer = verticalPadding;
        return this;
    }

    @Override
    public void addTo(EpoxyController modelGroup) {
        // Registers the model, then records its hash so the pre-bind and post-bind validations
        // have a value to compare against.
        super.addTo(modelGroup);
        addWithDebugValidation(modelGroup);
    }

    @Override
    public String toString() {
        // Prints the three attribute fields, then the base description.
        return "SimpleTextModel_{"
                + "textAppearance_Integer=" + textAppearance_Integer
                + ", verticalPadding_Integer=" + verticalPadding_Integer
                + ", description_StringAttributeData=" + description_StringAttributeData
                + "}"
                + super.toString();
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // buildView creates the view, so requesting a layout resource always throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        // Returning 0 keeps Epoxy from calling getDefaultLayout for the view type.
        return 0;
    }

    @Override
    public int getSpanSize(int width, int widthSpec, int position) {
        // Returns the full span count, so the item spans its whole row; a width of 2 returns 2.
        return width;
    }
}
