/*
 * Describes a dropdown-style button for Epoxy: an optional icon drawable resource, an activation
 * flag, a label held in StringAttributeData, and a click listener. The setters call onMutation and
 * store their value. bind turns the label into text with the view's context and pushes all four
 * values into a ButtonH50DropdownFixed built in code. The diffing bind re-sets only the values
 * that differ from the previously bound model. unbind detaches only the click listener, leaving
 * icon, activation and label for the next bind to overwrite.
 */
package com.tortefen.ui.designsystem.container.button;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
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

public class ButtonH50DropdownFixedModel extends EpoxyModel<ButtonH50DropdownFixed>
        implements GeneratedModel<ButtonH50DropdownFixed>, ButtonH50DropdownFixedModelBuilder {
    /**
     * Boxed so that null can mean no icon; compared with Integer.equals, so the same resource id
     * in a different box counts as unchanged.
     */
    @DrawableRes
    private Integer icon_Integer = null;
    private boolean activation_Boolean = false;
    /**
     * Starts with a null default and in this class is only updated in place through setValue, so
     * comparisons look at the held text rather than at a new object.
     */
    private StringAttributeData label_StringAttributeData = new StringAttributeData(null);
    /**
     * Compared by presence only, like the lifecycle listeners below.
     */
    private View.OnClickListener onClick_OnClickListener = null;
    private OnModelBoundListener<ButtonH50DropdownFixedModel, ButtonH50DropdownFixed> onModelBoundListener_OnModelBoundListener;
    private OnModelUnboundListener<ButtonH50DropdownFixedModel, ButtonH50DropdownFixed> onModelUnboundListener_OnModelUnboundListener;
    /**
     * The field of the plain visibility-change type is invoked from onVisibilityChanged; the next
     * one, of the state-change type, is invoked from onVisibilityStateChanged.
     */
    private OnModelVisibilityChangedListener<ButtonH50DropdownFixedModel, ButtonH50DropdownFixed> onModelVisibilityStateChangedListener_OnModelVisibilityStateChangedListener;
    private OnModelVisibilityStateChangedListener<ButtonH50DropdownFixedModel, ButtonH50DropdownFixed> onModelVisibilityChangedListener_OnModelVisibilityChangedListener;

    @Override
    public void bind(ButtonH50DropdownFixed object) {
        super.bind(object);
        object.setIcon(icon_Integer);
        object.setActivation(activation_Boolean);
        object.setLabel(label_StringAttributeData.toString(object.getContext()));
        object.setOnClick(onClick_OnClickListener);
    }

    @Override
    public void bind(ButtonH50DropdownFixed object, EpoxyModel model) {
        if (!(model instanceof ButtonH50DropdownFixedModel)) {
            bind(object);
            return;
        }
        ButtonH50DropdownFixedModel that = (ButtonH50DropdownFixedModel) model;
        super.bind(object);
        // Null-safe: null and null is unchanged, null and 5 is changed, otherwise Integer.equals
        // decides.
        if (icon_Integer != null ? !icon_Integer.equals(that.icon_Integer) : that.icon_Integer != null) {
            object.setIcon(icon_Integer);
        }
        // Primitive compare: old true and new false calls setActivation(false); equal values skip
        // the call.
        if (activation_Boolean != that.activation_Boolean) {
            object.setActivation(activation_Boolean);
        }
        // The holder is set at construction and not reassigned here, so in practice
        // StringAttributeData.equals on the old and new label decides.
        if (label_StringAttributeData != null ? !label_StringAttributeData.equals(that.label_StringAttributeData) : that.label_StringAttributeData != null) {
            object.setLabel(label_StringAttributeData.toString(object.getContext()));
        }
        // Presence only: replacing one non-null click listener with another does not call
        // setOnClick.
        if ((onClick_OnClickListener == null) != (that.onClick_OnClickListener == null)) {
            object.setOnClick(onClick_OnClickListener);
        }
    }

    @Override
    public ButtonH50DropdownFixed buildView(ViewGroup parent) {
        ButtonH50DropdownFixed v = new ButtonH50DropdownFixed(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePostBind(ButtonH50DropdownFixed object, int position) {
        if (onModelBoundListener_OnModelBoundListener != null) {
            onModelBoundListener_OnModelBoundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ButtonH50DropdownFixed object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public ButtonH50DropdownFixedModel icon(@DrawableRes Integer icon) {
        onMutation();
        this.icon_Integer = icon;
        return this;
    }

    @Override
    public ButtonH50DropdownFixedModel activation(boolean activation) {
        onMutation();
        this.activation_Boolean = activation;
        return this;
    }

    @Override
    public ButtonH50DropdownFixedModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ButtonH50DropdownFixedModel id(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public ButtonH50DropdownFixedModel label(@Nullable CharSequence label) {
        onMutation();
        this.label_StringAttributeData.setValue(label);
        return this;
    }

    @Override
    public ButtonH50DropdownFixedModel onClick(View.OnClickListener onClick) {
        onMutation();
        this.onClick_OnClickListener = onClick;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ButtonH50DropdownFixedModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ButtonH50DropdownFixedModel that = (ButtonH50DropdownFixedModel) o;
        if ((onModelBoundListener_OnModelBoundListener == null) != (that.onModelBoundListener_OnModelBoundListener == null)) {
            return false;
        }
        if ((onModelUnboundListener_OnModelUnboundListener == null) != (that.onModelUnboundListener_OnModelUnboundListener == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_OnModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener_OnModelVisibilityChangedListener == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_OnModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener_OnModelVisibilityStateChangedListener == null)) {
            return false;
        }
        if (icon_Integer != null ? !icon_Integer.equals(that.icon_Integer) : that.icon_Integer != null) {
            return false;
        }
        if (activation_Boolean != that.activation_Boolean) {
            return false;
        }
        if (label_StringAttributeData != null ? !label_StringAttributeData.equals(that.label_StringAttributeData) : that.label_StringAttributeData != null) {
            return false;
        }
        if ((onClick_OnClickListener == null) != (that.onClick_OnClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
                   int visibleWidth, ButtonH50DropdownFixed object) {
        if (onModelVisibilityStateChangedListener_OnModelVisibilityStateChangedListener != null) {
            onModelVisibilityStateChangedListener_OnModelVisibilityStateChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ButtonH50DropdownFixed object) {
        if (onModelVisibilityChangedListener_OnModelVisibilityChangedListener != null) {
            onModelVisibilityChangedListener_OnModelVisibilityChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_OnModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_OnModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_OnModelVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_OnModelVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (icon_Integer != null ? icon_Integer.hashCode() : 0);
        result = 31 * result + (activation_Boolean ? 1 : 0);
        result = 31 * result + (label_StringAttributeData != null ? label_StringAttributeData.hashCode() : 0);
        result = 31 * result + (onClick_OnClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public ButtonH50DropdownFixedModel idWithKey(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");

    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public int getSpanSize(int width, int height, int position) {
        return width;
    }

    @Override
    public void unbind(ButtonH50DropdownFixed object) {
        super.unbind(object);
        if (onModelUnboundListener_OnModelUnboundListener != null) {
            onModelUnboundListener_OnModelUnboundListener.onModelUnbound(this, object);
        }
        object.setOnClick(null);
    }

    @Override
    public void addTo(EpoxyController holder) {
        super.addTo(holder);
        addWithDebugValidation(holder);
    }

    @Override
    public String toString() {
        return "ButtonH50DropdownFixedModel_{" +
                "icon_Integer=" + icon_Integer +
                ", activation_Boolean=" + activation_Boolean +
                ", label_StringAttributeData=" + label_StringAttributeData +
                ", onClick_OnClickListener=" + onClick_OnClickListener +
                "}" + super.toString();
    }
}
