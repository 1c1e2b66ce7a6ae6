package com.tortefen.ui.designsystem.menu.h48;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.a0;
import com.airbnb.epoxy.a1;
import com.airbnb.epoxy.b1;
import com.airbnb.epoxy.p;
import com.airbnb.epoxy.u;
import com.airbnb.epoxy.v0;
import com.airbnb.epoxy.x;
import com.airbnb.epoxy.z0;

/**
 * Model for MenuH48RightIcon views. Listener fields count in equals and hashCode only by whether
 * they are set.
 */
public class MenuH48RightIconModel extends u<MenuH48RightIcon> implements a0<MenuH48RightIcon>, MenuH48RightIconBuilder
{
    private v0<MenuH48RightIconModel, MenuH48RightIcon> onBindListener;
    private z0<MenuH48RightIconModel, MenuH48RightIcon> onUnbindListener;
    private a1<MenuH48RightIconModel, MenuH48RightIcon> onVisibilityChangedListener;
    private b1<MenuH48RightIconModel, MenuH48RightIcon> onVisibilityStateChangedListener;

    /**
     * Boxed so null can be stored and handed to the view. Both default to null and are compared by
     * value.
     */
    private @DrawableRes Integer icon = null;
    private @ColorInt Integer iconColor = null;
    private View.OnClickListener onIconClicked = null;

    @Override
    public void q1(MenuH48RightIcon object, int position) {
        if (this.onBindListener != null) {
            this.onBindListener.a(this, object, position);
        }
        V7("The model was changed during the bind call.", position);
    }

    @Override
    public void U7(MenuH48RightIcon object) {
        super.U7(object);
        if (this.onUnbindListener != null) {
            this.onUnbindListener.a(this, object);
        }
        // Cleared after the unbind listener has run, so a recycled view holds no click listener
        // from this model.
        object.setOnIconClicked(null);
    }

    @Override
    public void d7(x lifecycleOwner, MenuH48RightIcon object, int position) {
        V7("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public MenuH48RightIconModel D7(long id) {
        super.D7(id);
        return this;
    }

    @Override
    public MenuH48RightIconModel E7(@Nullable CharSequence id) {
        super.E7(id);
        return this;
    }

    @Override
    public void q7(p controller) {
        super.q7(controller);
        r7(controller);
    }

    @Override
    public void s7(MenuH48RightIcon object) {
        super.s7(object);
        object.setIcon(icon);
        object.setOnIconClicked(onIconClicked);
        object.setIconColor(iconColor);
    }

    @Override
    public void t7(MenuH48RightIcon object, u baseEpoxyModel) {
        // A previous model of another type cannot be compared, so all fields are bound as in s7.
        if (!(baseEpoxyModel instanceof MenuH48RightIconModel)) {
            s7(object);
            return;
        }
        MenuH48RightIconModel that = (MenuH48RightIconModel) baseEpoxyModel;
        // This calls super.s7 so that only the changed fields below are pushed again.
        super.s7(object);
        if (icon != null ? !icon.equals(that.icon) : that.icon != null) {
            object.setIcon(icon);
        }
        // Compared only by nullness: replacing one non-null listener with another leaves the
        // view's listener as it was.
        if (( onIconClicked == null ) != (that.onIconClicked == null)) {
            object.setOnIconClicked(onIconClicked);
        }
        if( iconColor != null ? iconColor.equals(that.iconColor) == false : that.iconColor != null )
        {
            object.setIconColor(iconColor);
        }
    }

    @Override
    public void P7(float percentVisibleHeight, float percentVisibleWidth, int totalHeightVisible, int totalWidthVisible, MenuH48RightIcon object) {
        // The listener runs before the superclass handling.
        if (onVisibilityChangedListener != null) {
            onVisibilityChangedListener.a(this, object, percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible);
        }
        super.P7(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible, object);
    }

    @Override
    public void Q7(int visibilityState, MenuH48RightIcon object) {
        if (onVisibilityStateChangedListener != null) {
            // The listener runs before the superclass handling, as in P7.
            onVisibilityStateChangedListener.a(this, object, visibilityState);
        }
        super.Q7(visibilityState, object);
    }

    @Override
    protected MenuH48RightIcon v7(ViewGroup parent) {
        MenuH48RightIcon view = new MenuH48RightIcon( parent.getContext() );
        // Wraps content in both directions and allows the parent to set margins.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT ));
        return view;
    }

    @Override
    @LayoutRes
    protected int w7() {
        // Views come only from v7, so this must never be reached.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int A7() {
        return 0;
    }

    @Override
    public int z7(int spanCount, int position, int totalSpanCount) {
        // Takes the whole span count passed in.
        return spanCount;
    }

    @Override
    public MenuH48RightIconModel icon( @DrawableRes Integer icon ) {
        // Every setter calls M7() before changing state.
        M7();
        this.icon = icon;
        return this;
    }

    @Override
    public MenuH48RightIconModel iconColor( @ColorInt Integer iconColor ) {
        M7();
        this.iconColor = iconColor;
        return this;
    }

    @Override
    public MenuH48RightIconModel onIconClicked( View.OnClickListener onIconClicked) {
        M7();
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
        // An Integer hashes to its own value and null adds 0. So iconColor 0 and null hash alike,
        // while equals still tells them apart.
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
        // Prints the listener object even though equals checks only whether it is set.
        return "MenuH48RightIconModel_{" +
                "icon_Integer=" + icon +
                ", iconColor_Integer=" + iconColor +
                ", onIconClicked_OnClickListener=" + onIconClicked +
                "}" + super.toString();
    }
}
