/*
 * Epoxy model for StyleGuideInform that carries no data of its own. The view is built in code at
 * full width and takes every grid span, and the only input, text(), becomes the model id. With no
 * properties to push, both bind overloads end in super.bind. equals and hashCode depend on the
 * base fields plus whether each of the four listeners is set. The lifecycle hooks forward to those
 * listeners and check that the model did not change between being added and being bound.
 */
package com.tortefen.android.feature.styleguide;

import android.view.ViewGroup;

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

public class StyleGuideInformModel extends EpoxyModel<StyleGuideInform> implements GeneratedModel<StyleGuideInform>, StyleGuideInformModelBuilder {
    /**
     * Called from handlePostBind with the model, the view and the position. The unbound listener
     * is called from unbind, and the other two are called from the visibility hooks.
     */
    private OnModelBoundListener<StyleGuideInformModel, StyleGuideInform> onBoundListener;
    private OnModelUnboundListener<StyleGuideInformModel, StyleGuideInform> onUnboundListener;
    private OnModelVisibilityStateChangedListener<StyleGuideInformModel, StyleGuideInform> onClickListener;
    private OnModelVisibilityChangedListener<StyleGuideInformModel, StyleGuideInform> onVisibilityListener;

    @Override
    public void bind(StyleGuideInform object) {
        super.bind(object);
    }

    @Override
    public void bind(StyleGuideInform object, EpoxyModel previousModel) {
        // There is nothing to diff, so both paths end in super.bind, the first one through
        // bind(object).
        if (!(previousModel instanceof StyleGuideInformModel)) {
            bind(object);
            return;
        }
        StyleGuideInformModel that = (StyleGuideInformModel) previousModel;
        super.bind(object);
    }

    @Override
    public StyleGuideInform buildView(ViewGroup parent) {
        StyleGuideInform _view = new StyleGuideInform(parent.getContext());
        // Full width and wrap-content height, created without a layout resource, which is why
        // getDefaultLayout throws.
        _view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return _view;
    }

    @Override
    public StyleGuideInformModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public StyleGuideInformModel id(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof StyleGuideInformModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        StyleGuideInformModel that = (StyleGuideInformModel) o;
        if ((onBoundListener == null) != (that.onBoundListener == null)) {
            return false;
        }
        if ((onUnboundListener == null) != (that.onUnboundListener == null)) {
            return false;
        }
        if ((onClickListener == null) != (that.onClickListener == null)) {
            return false;
        }
        return (onVisibilityListener == null) == (that.onVisibilityListener == null);
    }

    @Override
    public int hashCode() {
        // Uses the same inputs as equals. With all four listeners null, each step adds 0, so the
        // result is super.hashCode() multiplied by 31 four times in int arithmetic, which can
        // wrap.
        int result = super.hashCode();
        result = 31 * result + (onBoundListener != null ? 1 : 0);
        result = 31 * result + (onUnboundListener != null ? 1 : 0);
        result = 31 * result + (onClickListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityListener != null ? 1 : 0);
        return result;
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
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Fills the row: in a 2-span grid this returns 2.
        return totalSpanCount;
    }

    @Override
    public void handlePostBind(StyleGuideInform object, int position) {
        // The listener runs first, then the check that nothing changed the model during bind.
        if (onBoundListener != null) {
            onBoundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, StyleGuideInform object, int position) {
        // Throws with this message if the model's state differs from the state recorded when it
        // was added to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public StyleGuideInformModelBuilder text(@Nullable CharSequence text) {
        return id(text);
    }

    @Override
    public void onVisibilityChanged(float xvel, float yvel, int totalWidth, int totalHeight, StyleGuideInform object) {
        if (onVisibilityListener != null) {
            onVisibilityListener.onVisibilityChanged(this, object, xvel, yvel, totalWidth, totalHeight);
        }
        super.onVisibilityChanged(xvel, yvel, totalWidth, totalHeight, object);
    }

    @Override
    public void onVisibilityStateChanged(int position, StyleGuideInform view) {
        if (onClickListener != null) {
            onClickListener.onVisibilityStateChanged(this, view, position);
        }
        super.onVisibilityStateChanged(position, view);
    }

    @Override
    public void unbind(StyleGuideInform object) {
        super.unbind(object);
        if (onUnboundListener != null) {
            onUnboundListener.onModelUnbound(this, object);
        }
    }

    @Override
    public void addTo(EpoxyController modelGroup) {
        // Adds the model to the controller and runs Epoxy's debug validation. There are no
        // required properties, so nothing else is checked.
        super.addTo(modelGroup);
        addWithDebugValidation(modelGroup);
    }

    @Override
    public String toString() {
        // There are no fields to list, so only the base model's string follows the braces.
        return "StyleGuideInformModel_{" +
                "}" + super.toString();
    }
}
