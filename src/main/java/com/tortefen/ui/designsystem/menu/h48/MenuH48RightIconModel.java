/*
 * Holds the icon resource, icon colour and click handler for one menu icon view and applies them
 * through Epoxy's model lifecycle. Epoxy builds the view with buildView and binds either all three
 * fields or, given a previous model of this class, only those that changed. The hashCode recorded
 * at add time is checked again before and after each bind, so state must not change once the model
 * is added.
 */
package com.tortefen.ui.designsystem.menu.h48;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * Narrows every setter and id overload to return this class, so chains keep the concrete type.
 */
public class MenuH48RightIconModel extends EpoxyModel<MenuH48RightIcon> implements GeneratedModel<MenuH48RightIcon>, MenuH48RightIconBuilder
{
    /**
     * The four lifecycle listeners are only tested for null here and count in equals and hashCode
     * by presence alone.
     */
    private OnModelBoundListener<MenuH48RightIconModel, MenuH48RightIcon> onBindListener;
    private OnModelUnboundListener<MenuH48RightIconModel, MenuH48RightIcon> onUnbindListener;
    private OnModelVisibilityChangedListener<MenuH48RightIconModel, MenuH48RightIcon> onVisibilityChangedListener;
    private OnModelVisibilityStateChangedListener<MenuH48RightIconModel, MenuH48RightIcon> onVisibilityStateChangedListener;

    /**
     * icon and iconColor are boxed so that null can mean unset; all three fields default to null,
     * and two nulls compare equal.
     */
    private @DrawableRes Integer icon = null;
    private @ColorInt Integer iconColor = null;
    private View.OnClickListener onIconClicked = null;

    @Override
    public void handlePostBind(MenuH48RightIcon object, int position) {
        if (this.onBindListener != null) {
            this.onBindListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(MenuH48RightIcon object) {
        super.unbind(object);
        if (this.onUnbindListener != null) {
            this.onUnbindListener.onModelUnbound(this, object);
        }
        object.setOnIconClicked(null);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder lifecycleOwner, MenuH48RightIcon object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public MenuH48RightIconModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public MenuH48RightIconModel id(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void bind(MenuH48RightIcon object) {
        super.bind(object);
        object.setIcon(icon);
        object.setOnIconClicked(onIconClicked);
        object.setIconColor(iconColor);
    }

    @Override
    public void bind(MenuH48RightIcon object, EpoxyModel baseEpoxyModel) {
        // A previous model of another type cannot be compared, so all fields are bound as in the
        // full bind.
        if (!(baseEpoxyModel instanceof MenuH48RightIconModel)) {
            bind(object);
            return;
        }
        MenuH48RightIconModel that = (MenuH48RightIconModel) baseEpoxyModel;
        // This calls super.bind so that only the changed fields below are pushed again.
        super.bind(object);
        if (icon != null ? !icon.equals(that.icon) : that.icon != null) {
            object.setIcon(icon);
        }
        // Only a switch between set and unset handler re-pushes it; a different non-null handler
        // leaves the view's current one.
        if (( onIconClicked == null ) != (that.onIconClicked == null)) {
            object.setOnIconClicked(onIconClicked);
        }
        // Integer.equals compares values, so the same colour held in two different boxes is not
        // pushed again.
        if( iconColor != null ? iconColor.equals(that.iconColor) == false : that.iconColor != null )
        {
            object.setIconColor(iconColor);
        }
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalHeightVisible, int totalWidthVisible, MenuH48RightIcon object) {
        if (onVisibilityChangedListener != null) {
            onVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, MenuH48RightIcon object) {
        if (onVisibilityStateChangedListener != null) {
            // The listener runs before the superclass handling, as in onVisibilityChanged.
            onVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public MenuH48RightIcon buildView(ViewGroup parent) {
        MenuH48RightIcon view = new MenuH48RightIcon( parent.getContext() );
        view.setLayoutParams(new ViewGroup.MarginLayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT ));
        return view;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // Views come only from buildView, so this must never be reached.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public int getSpanSize(int spanCount, int position, int totalSpanCount) {
        return spanCount;
    }

    @Override
    public MenuH48RightIconModel icon( @DrawableRes Integer icon ) {
        // Every setter calls onMutation() before changing state.
        onMutation();
        this.icon = icon;
        return this;
    }

    @Override
    public MenuH48RightIconModel iconColor( @ColorInt Integer iconColor ) {
        onMutation();
        this.iconColor = iconColor;
        return this;
    }

    @Override
    public MenuH48RightIconModel onIconClicked( View.OnClickListener onIconClicked) {
        onMutation();
        this.onIconClicked = onIconClicked;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof MenuH48RightIconModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        MenuH48RightIconModel that = (MenuH48RightIconModel) o;
        if ((onBindListener == null) != (that.onBindListener == null)) {
            return false;
        }
        if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
            return false;
        }
        if (icon != null ? !icon.equals(that.icon) : that.icon != null) {
            return false;
        }
        if( iconColor != null ? !iconColor.equals(that.iconColor) : that.iconColor != null )
        {
            return false;
        }

        return (onIconClicked == null) == (that.onIconClicked == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (icon != null ? icon.hashCode() : 0);
        result = 31 * result + (iconColor != null ? iconColor.hashCode() : 0);
        result = 31 * result + (onIconClicked != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MenuH48RightIconModel_{" +
                "icon_Integer=" + icon +
                ", iconColor_Integer=" + iconColor +
                ", onIconClicked_OnClickListener=" + onIconClicked +
                "}" + super.toString();
    }
}
