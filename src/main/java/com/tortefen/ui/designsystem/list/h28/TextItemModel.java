/*
 * Describes one full-width Epoxy row that drives a ListH28Basic view built in code. The row has a
 * left label with its style, a left label icon, a right label, a right icon with its color, and
 * click callbacks for the right label and right icon. Builder setters record each value behind an
 * onMutation check. After the model is added to an EpoxyController, Epoxy builds the view,
 * validates it, binds it and later unbinds it. The two-argument bind diffs against the previous
 * model of the same type and resends only changed values, while equals and hashCode give that
 * diffing its notion of change.
 */
package com.tortefen.ui.designsystem.list.h28;

import android.view.ViewGroup;

import androidx.annotation.ColorInt;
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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class TextItemModel extends EpoxyModel<ListH28Basic> implements GeneratedModel<ListH28Basic>, TextItemBuilder {
    /**
     * Optional lifecycle listeners; equals and hashCode count only whether each one is set.
     */
    private OnModelBoundListener<TextItemModel, ListH28Basic> onModelBoundListener;
    private OnModelUnboundListener<TextItemModel, ListH28Basic> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<TextItemModel, ListH28Basic> onModelVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<TextItemModel, ListH28Basic> onModelVisibilityChangedListener;
    /**
     * Style resource for the left label; it starts null and is passed to the view as is.
     */
    @StyleRes
    private Integer leftLabelTextAppearance = null;
    /**
     * Starts null and is sent to the view in every full bind.
     */
    @DrawableRes
    private Integer leftLabelIcon = null;
    /**
     * A primitive int has no unset state, so 0 is the default, and equals, hashCode and the
     * diffing bind use the raw number.
     */
    @DrawableRes
    private int rightIcon = 0;
    /**
     * Boxed, so null is a distinct value that is compared null-safely and hashed as 0.
     */
    @ColorInt
    private Integer rightIconColor = null;
    /**
     * Both labels are string data objects created once; their setters change the held value in
     * place, so these fields are not null in the code shown here.
     */
    private StringAttributeData leftLabel = new StringAttributeData(null);
    private StringAttributeData rightLabel = new StringAttributeData(null);
    /**
     * Click callbacks; equals, hashCode and the diffing bind look only at whether each one is
     * null, not at which function it holds.
     */
    private Function0<Unit> onRightLabelClicked = null;
    private Function0<Unit> onRightIconClicked = null;


    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // addWithDebugValidation records the model's state so the later
        // validateStateHasNotChangedSinceAdded checks can spot a change.
        addWithDebugValidation(controller);
    }

    @Override
    public void bind(ListH28Basic object) {
        // A full bind sends all eight values, so a recycled view that showed another row is fully
        // overwritten.
        super.bind(object);
        // toString(context) turns each stored label into the text handed to the view.
        object.setRightLabel(rightLabel.toString(object.getContext()));
        object.setLeftLabelTextAppearance(leftLabelTextAppearance);
        object.setOnRightIconClicked(onRightIconClicked);
        object.setRightIcon(rightIcon);
        object.setLeftLabelIcon(leftLabelIcon);
        object.setLeftLabel(leftLabel.toString(object.getContext()));
        object.setOnRightLabelClicked(onRightLabelClicked);
        object.setRightIconColor(rightIconColor);
    }

    @Override
    public void bind(ListH28Basic object, EpoxyModel<?> previousModel) {
        // When the previous model is another type, or null, there is nothing to diff against, so
        // every value is sent.
        if (!(previousModel instanceof TextItemModel)) {
            bind(object);
            return;
        }
        TextItemModel that = (TextItemModel) previousModel;
        super.bind(object);
        // Each value is resent only when it differs from the previous model's, and two nulls count
        // as equal; for example, if only the right label changes from "Edit" to "Done",
        // setRightLabel is the only call.
        if (rightLabel != null ? !rightLabel.equals(that.rightLabel) : that.rightLabel != null) {
            object.setRightLabel(rightLabel.toString(object.getContext()));
        }
        if (leftLabelTextAppearance != null ? !leftLabelTextAppearance.equals(that.leftLabelTextAppearance) : that.leftLabelTextAppearance != null) {
            object.setLeftLabelTextAppearance(leftLabelTextAppearance);
        }
        // A callback is resent only when it switches between set and unset, which matches how
        // equals treats it.
        if ((onRightIconClicked == null) != (that.onRightIconClicked == null)) {
            object.setOnRightIconClicked(onRightIconClicked);
        }
        // rightIcon is compared as a plain int, so a move from 0 to any resource id triggers
        // setRightIcon.
        if (rightIcon != that.rightIcon) {
            object.setRightIcon(rightIcon);
        }
        if (leftLabelIcon != null ? !leftLabelIcon.equals(that.leftLabelIcon) : that.leftLabelIcon != null) {
            object.setLeftLabelIcon(leftLabelIcon);
        }
        if (leftLabel != null ? !leftLabel.equals(that.leftLabel) : that.leftLabel != null) {
            object.setLeftLabel(leftLabel.toString(object.getContext()));
        }
        if ((onRightLabelClicked == null) != (that.onRightLabelClicked == null)) {
            object.setOnRightLabelClicked(onRightLabelClicked);
        }
        if (rightIconColor != null ? !rightIconColor.equals(that.rightIconColor) : that.rightIconColor != null) {
            object.setRightIconColor(rightIconColor);
        }
    }


    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The row spans every column of a grid: with 4 spans it takes all 4.
        return totalSpanCount;
    }

    @Override
    public ListH28Basic buildView(ViewGroup parent) {
        ListH28Basic v = new ListH28Basic(parent.getContext());
        // The row fills the parent's width and takes its height from its content.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePostBind(ListH28Basic object, int position) {
        // The bound listener runs after the view is filled and before the check below, so a change
        // it makes to this model is caught.
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, object, position);
        }

        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public TextItemBuilder withId(@Nullable CharSequence id) {
        // Delegates to id(CharSequence), which returns this model typed as the builder.
        return id(id);
    }

    @Override
    public TextItemModel setLeftLabel(@Nullable CharSequence leftLabel) {
        // onMutation runs before each write so Epoxy can flag a change made after the model was
        // added to a controller.
        onMutation();
        this.leftLabel.setValue(leftLabel);
        return this;
    }

    @Override
    public TextItemModel setLeftLabelTextAppearance(@StyleRes Integer leftLabelTextAppearance) {
        onMutation();
        this.leftLabelTextAppearance = leftLabelTextAppearance;
        return this;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final ListH28Basic object, final int position) {
        // Runs before binding and checks that the model still matches the state recorded when it
        // was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

    }

    /**
     * Both id overloads only narrow the return type so calls can chain on this model.
     */
    @Override
    public TextItemModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TextItemModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public TextItemModel setOnRightIconClicked(Function0<Unit> onRightIconClicked) {
        onMutation();
        this.onRightIconClicked = onRightIconClicked;
        return this;
    }

    @Override
    public TextItemModel setOnRightLabelClicked(Function0<Unit> onRightLabelClicked) {
        onMutation();
        this.onRightLabelClicked = onRightLabelClicked;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ListH28Basic object) {
        // The model-level listener receives the visibility numbers first, then the base model
        // handles them.
        if (onModelVisibilityChangedListener != null) {
            onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof TextItemModel)) {
            return false;
        }
        // The base model's own state must match before the fields of this class are compared.
        if (!super.equals(o)) {
            return false;
        }
        TextItemModel that = (TextItemModel) o;
        // Listeners and callbacks compare only by presence, while labels, icons, color and style
        // compare by value.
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
        if (leftLabelTextAppearance != null ? !leftLabelTextAppearance.equals(that.leftLabelTextAppearance) : that.leftLabelTextAppearance != null) {
            return false;
        }
        if (leftLabelIcon != null ? !leftLabelIcon.equals(that.leftLabelIcon) : that.leftLabelIcon != null) {
            return false;
        }
        // A primitive comparison, so 0 on both sides counts as equal.
        if (rightIcon != that.rightIcon) {
            return false;
        }
        if (rightIconColor != null ? !rightIconColor.equals(that.rightIconColor) : that.rightIconColor != null) {
            return false;
        }
        if (leftLabel != null ? !leftLabel.equals(that.leftLabel) : that.leftLabel != null) {
            return false;
        }
        if (rightLabel != null ? !rightLabel.equals(that.rightLabel) : that.rightLabel != null) {
            return false;
        }
        if ((onRightLabelClicked == null) != (that.onRightLabelClicked == null)) {
            return false;
        }
        if ((onRightIconClicked == null) != (that.onRightIconClicked == null)) {
            return false;
        }
        return true;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ListH28Basic object) {
        // The model-level listener hears the new visibility state before the base model does.
        if (onModelVisibilityStateChangedListener != null) {
            onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void unbind(ListH28Basic object) {
        // The base unbind runs first, then the unbound listener is told, and then the view is
        // reset.
        super.unbind(object);
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, object);
        }
        // Both callbacks are set to null so the recycled view holds no reference to this model's
        // functions; the left label is cleared, while the right label, icons, color and style stay
        // until the next bind.
        object.setOnRightLabelClicked(null);
        object.setOnRightIconClicked(null);
        object.clearLeftLabel();
    }

    @Override
    public int hashCode() {
        // Mirrors equals through twelve steps of multiplying by 31; a rightIcon value r ends up as
        // r × 31^5 because five more steps follow it, and each listener or callback adds only 1 or
        // 0 for presence, with int overflow wrapping.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (leftLabelTextAppearance != null ? leftLabelTextAppearance.hashCode() : 0);
        result = 31 * result + (leftLabelIcon != null ? leftLabelIcon.hashCode() : 0);
        result = 31 * result + rightIcon;
        result = 31 * result + (rightIconColor != null ? rightIconColor.hashCode() : 0);
        result = 31 * result + (leftLabel != null ? leftLabel.hashCode() : 0);
        result = 31 * result + (rightLabel != null ? rightLabel.hashCode() : 0);
        result = 31 * result + (onRightLabelClicked != null ? 1 : 0);
        result = 31 * result + (onRightIconClicked != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists the six value fields followed by the base model's description; listeners and
        // callbacks are left out.
        return "ListH28BasicModel_{" +
                "leftLabelTextAppearance_Integer=" + leftLabelTextAppearance +
                ", leftLabelIcon_Integer=" + leftLabelIcon +
                ", rightIcon_Int=" + rightIcon +
                ", rightIconColor_Integer=" + rightIconColor +
                ", leftLabel_StringAttributeData=" + leftLabel +
                ", rightLabel_StringAttributeData=" + rightLabel +
                "}" + super.toString();
    }

    @Override
    public TextItemModel setRightIcon(@DrawableRes int rightIcon) {
        onMutation();
        // Any int is stored as given; 0 stays the default until this is called.
        this.rightIcon = rightIcon;
        return this;
    }

    @Override
    public TextItemModel setRightIconColor(@ColorInt Integer rightIconColor) {
        onMutation();
        // null is accepted and is passed to the view on the next bind.
        this.rightIconColor = rightIconColor;
        return this;
    }

    @Override
    public TextItemModel setRightLabel(@Nullable CharSequence rightLabel) {
        onMutation();
        // The label object is reused, and only its value is replaced.
        this.rightLabel.setValue(rightLabel);
        return this;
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
