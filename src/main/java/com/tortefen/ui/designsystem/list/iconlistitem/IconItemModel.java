/*
 * Describes one full-width Epoxy row that drives a ListH22Basic view built in code with an icon
 * drawable, an icon color, a label and a click callback for the icon. Builder setters pass through
 * onMutation before a field changes. Epoxy builds the view with buildView, checks that the model
 * has not changed since it was added, and binds it either fully or by diff against the previous
 * model. It clears the icon callback on unbind. equals and hashCode cover each bound field, with
 * callbacks and listeners counted only by whether they are set.
 */
package com.tortefen.ui.designsystem.list.iconlistitem;

import android.view.ViewGroup;

import androidx.annotation.ColorInt;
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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class IconItemModel extends EpoxyModel<ListH22Basic> implements GeneratedModel<ListH22Basic>, IconItemBuilder {
    /**
     * Optional lifecycle listeners; equals and hashCode count only whether each one is set.
     */
    private OnModelBoundListener<IconItemModel, ListH22Basic> onModelBoundListener;
    private OnModelUnboundListener<IconItemModel, ListH22Basic> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<IconItemModel, ListH22Basic> onModelVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<IconItemModel, ListH22Basic> onModelVisibilityChangedListener;
    /**
     * Primitive ints default to 0; as a color int, 0 is fully transparent, and both values are
     * compared and hashed as raw numbers.
     */
    @DrawableRes
    private int iconResource = 0;
    @ColorInt
    private int iconColor = 0;
    /**
     * String data created once; withLabel replaces its value in place, and the text is resolved
     * with the view's context at bind time.
     */
    private StringAttributeData label = new StringAttributeData(null);
    /**
     * Click callback for the icon; only its presence counts in equals, hashCode and the diffing
     * bind.
     */
    private Function0<Unit> onIconClicked = null;


    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // addWithDebugValidation records the model's state so the later
        // validateStateHasNotChangedSinceAdded checks can spot a change.
        addWithDebugValidation(controller);
    }

    @Override
    public void bind(ListH22Basic object) {
        // A full bind sends all four values, so a recycled view that showed another row is fully
        // overwritten.
        super.bind(object);
        object.setOnIconClicked(onIconClicked);
        object.setIconResource(iconResource);
        object.setLabel(label.toString(object.getContext()));
        object.setIconColor(iconColor);
    }

    @Override
    public void bind(ListH22Basic object, EpoxyModel<?> previousModel) {
        // When the previous model is another type, or null, there is nothing to diff against, so
        // every value is sent.
        if (!(previousModel instanceof IconItemModel)) {
            bind(object);
            return;
        }
        IconItemModel that = (IconItemModel) previousModel;
        super.bind(object);
        // The callback is resent only when it switches between set and unset; the other values are
        // resent only when they differ, so changing iconColor alone calls setIconColor and nothing
        // else.
        if ((onIconClicked == null) != (that.onIconClicked == null)) {
            object.setOnIconClicked(onIconClicked);
        }
        if (iconResource != that.iconResource) {
            object.setIconResource(iconResource);
        }
        if (label != null ? !label.equals(that.label) : that.label != null) {
            object.setLabel(label.toString(object.getContext()));
        }
        if (iconColor != that.iconColor) {
            object.setIconColor(iconColor);
        }
    }


    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public ListH22Basic buildView(ViewGroup parent) {
        ListH22Basic v = new ListH22Basic(parent.getContext());
        // The row fills the parent's width and takes its height from its content.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePostBind(ListH22Basic object, int position) {
        // The bound listener runs after the view is filled and before the check below, so a change
        // it makes to this model is caught.
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, object, position);
        }

        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public IconItemBuilder withId(@Nullable CharSequence id) {
        return id(id);
    }

    @Override
    public IconItemModel withLabel(@Nullable CharSequence label) {
        // onMutation runs before the write so Epoxy can flag a change made after the model was
        // added to a controller.
        onMutation();
        this.label.setValue(label);
        return this;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final ListH22Basic object, final int position) {
        // Runs before binding and checks that the model still matches the state recorded when it
        // was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

    }

    /**
     * Both id overloads only narrow the return type so calls can chain on this model.
     */
    @Override
    public IconItemModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public IconItemModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ListH22Basic object) {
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
        if (!(o instanceof IconItemModel)) {
            return false;
        }
        // The base model's own state must match before the fields of this class are compared.
        if (!super.equals(o)) {
            return false;
        }
        IconItemModel that = (IconItemModel) o;
        // Listeners and the icon callback compare only by presence; the icon resource, color and
        // label compare by value.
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
        if (iconResource != that.iconResource) {
            return false;
        }
        if (iconColor != that.iconColor) {
            return false;
        }
        if (label != null ? !label.equals(that.label) : that.label != null) {
            return false;
        }
        if ((onIconClicked == null) != (that.onIconClicked == null)) {
            return false;
        }
        return true;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ListH22Basic object) {
        // The model-level listener hears the new visibility state before the base model does.
        if (onModelVisibilityStateChangedListener != null) {
            onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void unbind(ListH22Basic object) {
        // The base unbind runs first, then the unbound listener is told.
        super.unbind(object);
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, object);
        }
        // Only the callback is reset, so the recycled view holds no reference to this model's
        // function; the icon, color and label stay until the next bind.
        object.setOnIconClicked(null);
    }

    @Override
    public int hashCode() {
        // Mirrors equals through eight steps of multiplying by 31; an iconColor value c ends up as
        // c × 31^2 because two steps follow it, and the listeners and callback add only 1 or 0,
        // with int overflow wrapping.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + iconResource;
        result = 31 * result + iconColor;
        result = 31 * result + (label != null ? label.hashCode() : 0);
        result = 31 * result + (onIconClicked != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists the icon resource, color and label followed by the base model's description; the
        // callback and listeners are left out.
        return "ListH22BasicModel_{" +
                "iconResource_Int=" + iconResource +
                ", iconColor_Int=" + iconColor +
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
