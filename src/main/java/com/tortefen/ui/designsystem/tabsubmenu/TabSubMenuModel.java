/*
 * Describes one tab entry of a sub menu in an Epoxy list. Setters record whether the tab is
 * selected, its padding rectangle, its menu name and a click listener, and bind pushes these onto
 * a TabSubMenuContents view built in code at wrap-content size. The menu name is held in a
 * StringAttributeData and resolved against the view's context at bind time. Every setter calls
 * onMutation, and the pre- and post-bind hooks verify that the model was not changed after being
 * added to a controller. equals and hashCode feed Epoxy's diffing, and unbind detaches the click
 * listener from the view.
 */
package com.tortefen.ui.designsystem.tabsubmenu;

import android.graphics.Rect;
import android.view.View;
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

public class TabSubMenuModel extends EpoxyModel<TabSubMenuContents>
        implements GeneratedModel<TabSubMenuContents>, TabSubMenuModelBuilder {
    private OnModelBoundListener<TabSubMenuModel, TabSubMenuContents> onBindListener;
    private OnModelUnboundListener<TabSubMenuModel, TabSubMenuContents> onUnbindListener;
    private OnModelVisibilityStateChangedListener<TabSubMenuModel, TabSubMenuContents> onVisibilityChangedListener;
    private OnModelVisibilityChangedListener<TabSubMenuModel, TabSubMenuContents> onVisibilityStateChangedListener;
    /**
     * Null means no selection state was given, and bind still passes it on.
     */
    private Boolean tabSelected_Boolean = null;

    /**
     * Compared with Rect.equals, which checks the left, top, right and bottom edges.
     */
    private Rect padding_Rect = null;
    /**
     * Starts out holding null and is filled by menuName(), which replaces the held value rather
     * than the object itself.
     */
    private StringAttributeData menuName_StringAttributeData = new StringAttributeData(null);
    /**
     * equals and hashCode compare this listener only by whether it is present.
     */
    private View.OnClickListener onClick_OnClickListener = null;

    @Override
    public void bind(TabSubMenuContents object) {
        super.bind(object);
        object.setPadding(padding_Rect);
        object.setTabSelected(tabSelected_Boolean);
        object.setOnClick(onClick_OnClickListener);
        // StringAttributeData.toString(context) resolves the held text with the view's own
        // context.
        object.setMenuName(menuName_StringAttributeData.toString(object.getContext()));
    }

    // Only re-applies the attributes that differ from the previously bound model
    @Override
    public void bind(TabSubMenuContents object, EpoxyModel other) {
        // A previous model of another class gives nothing to compare, so this falls back to the
        // full bind.
        if (!(other instanceof TabSubMenuModel)) {
            bind(object);
            return;
        }
        TabSubMenuModel that = (TabSubMenuModel) other;
        super.bind(object);
        // A new Rect with the same edges, such as 8,4,8,4 against 8,4,8,4, is not re-applied.
        if (padding_Rect != null ? !padding_Rect.equals(that.padding_Rect) : that.padding_Rect != null) {
            object.setPadding(padding_Rect);
        }
        if (tabSelected_Boolean != null ? !tabSelected_Boolean.equals(that.tabSelected_Boolean) : that.tabSelected_Boolean != null) {
            object.setTabSelected(tabSelected_Boolean);
        }
        // The listener is re-applied only when its presence differs: going from none to one, or
        // back, calls setOnClick, while one set listener following another leaves the view's
        // current listener in place.
        if ((onClick_OnClickListener == null) != (that.onClick_OnClickListener == null)) {
            object.setOnClick(onClick_OnClickListener);
        }
        // The field is initialized and never reassigned, so this compares the two
        // StringAttributeData values; a changed name is resolved again with the view's context.
        if (menuName_StringAttributeData != null ? !menuName_StringAttributeData.equals(that.menuName_StringAttributeData) : that.menuName_StringAttributeData != null) {
            object.setMenuName(this.menuName_StringAttributeData.toString(object.getContext()));
        }
    }

    @Override
    public TabSubMenuContents buildView(ViewGroup parent) {
        TabSubMenuContents view = new TabSubMenuContents(parent.getContext());
        // Both dimensions wrap content.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void handlePostBind(TabSubMenuContents object, int position) {
        // The bind listener runs before the state check, so a listener that changes the model
        // during bind is reported.
        if (onBindListener != null) {
            onBindListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, TabSubMenuContents object, int position) {
        // Fails when the model's state differs from what was recorded in addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public TabSubMenuModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TabSubMenuModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public TabSubMenuModel ids(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public TabSubMenuModel menuName(@Nullable CharSequence menuName) {
        onMutation();
        // Accepts null and writes it into the existing StringAttributeData.
        this.menuName_StringAttributeData.setValue(menuName);
        return this;
    }

    /**
     * Two models are equal when the base EpoxyModel state matches, each listener and the click
     * handler are present on both or absent on both, and the selection, padding and name data
     * match, with null equal to null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TabSubMenuModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TabSubMenuModel that = (TabSubMenuModel) o;
        if ((onBindListener == null) != (that.onBindListener == null)) {
            return false;
        }
        if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
            return false;
        }
        if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
            return false;
        }
        if (tabSelected_Boolean != null ? !tabSelected_Boolean.equals(that.tabSelected_Boolean) : that.tabSelected_Boolean != null) {
            return false;
        }
        if (padding_Rect != null ? !padding_Rect.equals(that.padding_Rect) : that.padding_Rect != null) {
            return false;
        }
        if (menuName_StringAttributeData != null ? !menuName_StringAttributeData.equals(that.menuName_StringAttributeData) : that.menuName_StringAttributeData != null) {
            return false;
        }
        if ((onClick_OnClickListener == null) != (that.onClick_OnClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public TabSubMenuModel onClick(View.OnClickListener onClick) {
        onMutation();
        this.onClick_OnClickListener = onClick;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, TabSubMenuContents view) {
        if (onVisibilityStateChangedListener != null) {
            onVisibilityStateChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public void onVisibilityStateChanged(int position, TabSubMenuContents view) {
        if (onVisibilityChangedListener != null) {
            onVisibilityChangedListener.onVisibilityStateChanged(this, view, position);
        }
        super.onVisibilityStateChanged(position, view);
    }

    @Override
    public int hashCode() {
        // Mirrors equals. Each step is result * 31 + part, where a listener or click handler adds
        // 1 when set, and selection, padding and name add their own hashes.
        int result = super.hashCode();
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (tabSelected_Boolean != null ? tabSelected_Boolean.hashCode() : 0);
        result = 31 * result + (padding_Rect != null ? padding_Rect.hashCode() : 0);
        result = 31 * result + (menuName_StringAttributeData != null ? menuName_StringAttributeData.hashCode() : 0);
        result = 31 * result + (onClick_OnClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public TabSubMenuModel padding(Rect padding) {
        onMutation();
        this.padding_Rect = padding;
        return this;
    }

    @Override
    public TabSubMenuModel tabSelected(Boolean tabSelected) {
        onMutation();
        this.tabSelected_Boolean = tabSelected;
        return this;
    }

    @Override
    public void unbind(TabSubMenuContents object) {
        // After the unbind listener is told, the click listener is removed so a recycled view no
        // longer calls this model's handler.
        super.unbind(object);
        if (onUnbindListener != null) {
            onUnbindListener.onModelUnbound(this, object);
        }
        object.setOnClick(null);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // Adds the model, then records its state for the later bind checks.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public String toString() {
        return "TabSubMenuContentsModel_{" +
                "tabSelected_Boolean=" + tabSelected_Boolean +
                ", padding_Rect=" + padding_Rect +
                ", menuName_StringAttributeData=" + menuName_StringAttributeData +
                ", onClick_OnClickListener=" + onClick_OnClickListener +
                "}" + super.toString();
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Takes every span, so in a 4-column grid the tab gets all 4 spans.
        return totalSpanCount;
    }

    @LayoutRes
    @Override
    protected int getDefaultLayout() {
        // buildView supplies the view, so asking for a layout resource always throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }
}
