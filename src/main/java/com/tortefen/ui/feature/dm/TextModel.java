/*
 * Epoxy model for one list row that shows a label in a Text view. Chained setters record padding,
 * label, gravity and text style, addTo refuses the model unless padding and label were given, and
 * bind copies the stored values onto the view. When the model last bound to the same view is also
 * a TextModel, the two-argument bind calls only the setters whose values differ. equals and
 * hashCode cover every property, so they drive both Epoxy's diffing and the hash checks that
 * handlePreBind and handlePostBind make against the state captured in addTo.
 */
package com.tortefen.ui.feature.dm;

import android.graphics.Rect;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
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

import java.util.BitSet;

public class TextModel extends EpoxyModel<Text> implements GeneratedModel<Text>, TextModelBuilder {
    private OnModelBoundListener<TextModel, Text> boundListener;
    private OnModelUnboundListener<TextModel, Text> unboundListener;
    private OnModelVisibilityStateChangedListener<TextModel, Text> visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<TextModel, Text> visibilityChangedListener;
    /**
     * Tracks which required properties have been supplied: bit 0 for padding and bit 3 for label.
     * addTo reads only those two bits, so the BitSet's size of 4 has no effect on the checks.
     */
    private final BitSet requiredAttributes = new BitSet(4);
    private Rect padding;
    private int labelGravity = 0;
    @StyleRes
    private int textStyle = 0;
    /**
     * Starts with no value; label() fills it, and addTo throws until that has happened.
     */
    private StringAttributeData label = new StringAttributeData();

    /**
     * Runs after the view is bound. The bound listener is called before the hash check, so a
     * listener that changes this model makes the check fail with the message below.
     */
    @Override
    public void handlePostBind(final Text object, int position) {
        OnModelBoundListener<TextModel, Text> listener = this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, final Text object, final int position) {
        // Compares the current hash code with the one captured in addTo, so any setter call
        // between adding and binding makes this throw.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public Text buildView(ViewGroup parent) {
        Text text = new Text(parent.getContext());
        // MATCH_PARENT width with WRAP_CONTENT height makes the row span the list and grow with
        // its text; MarginLayoutParams lets a parent apply margins to it.
        text.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return text;
    }

    @Override
    public void onVisibilityStateChanged(int event, final Text object) {
        OnModelVisibilityStateChangedListener<TextModel, Text> listener = this.visibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, object, event);
        }
        super.onVisibilityStateChanged(event, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Text text) {
        OnModelVisibilityChangedListener<TextModel, Text> listener = this.visibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, text, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, text);
    }

    @Override
    public void unbind(final Text object) {
        super.unbind(object);
        OnModelUnboundListener<TextModel, Text> listener = this.unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }
    }

    /**
     * @param padding to be set.
     */
    @Override
    public TextModel padding(Rect padding) {
        // Null is rejected before bit 0 is set, so a failed call still leaves padding counted as
        // missing in addTo.
        if (padding == null) {
            throw new IllegalArgumentException("padding cannot be null");
        }
        this.requiredAttributes.set(0);
        // onMutation lets Epoxy reject changes made after the model was added to a controller, so
        // every setter has to run before addTo.
        onMutation();
        this.padding = padding;
        return this;
    }

    /**
     * @param label to be set.
     */
    @Override
    public TextModel label(@NonNull CharSequence label) {
        onMutation();
        this.requiredAttributes.set(3);
        if (label == null) {
            throw new IllegalArgumentException("label cannot be null");
        }
        // The text is kept in StringAttributeData and only turned into a string against the view's
        // context at bind time.
        this.label.setValue(label);
        return this;
    }

    /**
     * @param labelGravity to be set.
     */
    @Override
    public TextModel labelGravity(int labelGravity) {
        // No range check is made; the int is stored and later passed to the view unchanged, and 0
        // is the default.
        onMutation();
        this.labelGravity = labelGravity;
        return this;
    }

    /**
     * @param textStyle to be set.
     */
    @Override
    public TextModel textStyle(@StyleRes int textStyle) {
        onMutation();
        this.textStyle = textStyle;
        return this;
    }

    @Override
    public TextModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TextModel id(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // The view is built in code by buildView, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the full span count makes the row fill a whole grid row, for example 3 of 3
        // columns.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        // Returns 0 instead of a layout id because no layout resource backs this view.
        return 0;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model's state at add time; handlePreBind and handlePostBind later compare
        // against it.
        addWithDebugValidation(controller);
        // padding() must have been called; no default Rect is supplied.
        if (!this.requiredAttributes.get(0)) {
            throw new IllegalStateException("A value is required for setPadding");
        }
        // label() is required as well, while labelGravity and textStyle fall back to 0.
        if (!this.requiredAttributes.get(3)) {
            throw new IllegalStateException("A value is required for label");
        }
    }

    @Override
    public void bind(final Text object, EpoxyModel previousModel) {
        // Epoxy passes the model that was last bound to this view. If it is another type there is
        // nothing to diff against, so every property is set.
        if (!(previousModel instanceof TextModel)) {
            bind(object);
            return;
        }
        TextModel that = (TextModel) previousModel;
        super.bind(object);
        Rect rect = this.padding;
        // Padding is re-applied only when the Rect values differ, for example (0,0,0,0) before and
        // (8,0,8,0) now, or when exactly one of the two is null.
        if ((rect != null) ? !rect.equals(that.padding) : (that.padding != null)) {
            object.setPadding(this.padding);
        }
        if (this.textStyle != that.textStyle) {
            object.setTextStyle(this.textStyle);
        }
        StringAttributeData label = this.label;
        // StringAttributeData equality decides this, so binding the same text again skips setLabel
        // and the resolution against the view's context.
        if ((label != null) ? !label.equals(that.label) : that.label != null) {
            object.setLabel(this.label.toString(object.getContext()));
        }
        if (this.labelGravity != that.labelGravity) {
            object.setLabelGravity(this.labelGravity);
        }
    }

    @Override
    public void bind(final Text object) {
        super.bind(object);
        // Every setter runs, because the view is either new or was last showing a model of another
        // type.
        object.setPadding(this.padding);
        object.setTextStyle(this.textStyle);
        object.setLabel(this.label.toString(object.getContext()));
        object.setLabelGravity(this.labelGravity);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TextModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TextModel that = (TextModel) o;
        // Listeners are compared only by whether they are set, so two models that differ just in
        // which listener instance they hold count as equal.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }

        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }

        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }

        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }

        if (this.padding != null) {
            if (!this.padding.equals(that.padding)) return false;
        } else if (that.padding != null) {
            return false;
        }
        if (this.labelGravity != that.labelGravity) {
            return false;
        }
        if (this.textStyle != that.textStyle) {
            return false;
        }
        if (this.label != null) {
            if (!this.label.equals(that.label)) return false;
        } else if (that.label != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Listeners add 1 or 0, which matches equals checking only whether they are set.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (padding != null ? padding.hashCode() : 0);
        result = 31 * result + labelGravity;
        // Each field is folded in as 31 * result + value. Because one more step follows, a
        // textStyle of 5 instead of 0 raises the final result by 5 * 31 = 155 when everything else
        // is equal.
        result = 31 * result + textStyle;
        result = 31 * result + (label != null ? label.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Listeners are left out; the base model's own text is appended after the closing brace.
        return "TextModel_{" +
                "padding_Rect=" + padding +
                ", labelGravity_Int=" + labelGravity +
                ", textStyle_Int=" + textStyle +
                ", label_StringAttributeData=" + label +
                "}" + super.toString();
    }
}
