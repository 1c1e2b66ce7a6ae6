/*
 * Describes one sort-option row as an Epoxy model whose view is built in code. It holds a nullable
 * selected flag, a title and a click listener. The full bind applies all three to the view, and
 * the diffing bind pushes only those that differ from the previous model. The title is kept as a
 * StringAttributeData and turned into text with the view's context at bind time. equals and
 * hashCode compare listeners, including the click listener, only by whether they are set. unbind
 * removes the click listener from the view.
 */
package com.tortefen.android.feature.shop.brand.detail.epoxy;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class BrandDetailSortItemModel extends com.airbnb.epoxy.EpoxyModel<BrandDetailSortItem> implements com.airbnb.epoxy.GeneratedModel<BrandDetailSortItem>, BrandDetailSortItemModelBuilder {
    private OnModelBoundListener<BrandDetailSortItemModel, BrandDetailSortItem> boundListener;
    private OnModelUnboundListener<BrandDetailSortItemModel, BrandDetailSortItem> unboundListener;
    private OnModelVisibilityChangedListener<BrandDetailSortItemModel, BrandDetailSortItem> visibilityStateChangedListener;
    private OnModelVisibilityStateChangedListener<BrandDetailSortItemModel, BrandDetailSortItem> visibilityChangedListener;
    /**
     * Stays null until selected() is called, and bind passes null through to the view.
     */
    private Boolean selected_Boolean = null;
    /**
     * Created with a null default and changed in place by title(). bind resolves it with the
     * view's context.
     */
    private StringAttributeData title_StringAttributeData = new StringAttributeData(null);
    private View.OnClickListener onClick_OnClickListener = null;

    public BrandDetailSortItemModel() {
    }

    @Override
    public void bind(BrandDetailSortItem object) {
        super.bind(object);
        object.setSelected(this.selected_Boolean);
        // Text resolution needs a Context, so it runs here rather than when title() is called.
        object.setTitle(this.title_StringAttributeData.toString(object.getContext()));
        object.setOnClick(this.onClick_OnClickListener);
    }

    @Override
    public void bind(BrandDetailSortItem object, com.airbnb.epoxy.EpoxyModel previousModel) {
        if (!(previousModel instanceof BrandDetailSortItemModel)) {
            this.bind(object);
        } else {
            BrandDetailSortItemModel that = (BrandDetailSortItemModel)previousModel;
            super.bind(object);
            // The null-safe comparison pushes the flag whenever the two differ, including a change
            // to or from null.
            if (this.selected_Boolean != null) {
                if (!this.selected_Boolean.equals(that.selected_Boolean)) {
                    object.setSelected(this.selected_Boolean);
                }
            } else if (that.selected_Boolean != null) {
                object.setSelected(this.selected_Boolean);
            }

            // StringAttributeData.equals decides whether the title is resolved and pushed again.
            if (this.title_StringAttributeData != null) {
                if (!this.title_StringAttributeData.equals(that.title_StringAttributeData)) {
                    object.setTitle(this.title_StringAttributeData.toString(object.getContext()));
                }
            } else if (that.title_StringAttributeData != null) {
                object.setTitle(this.title_StringAttributeData.toString(object.getContext()));
            }

            // The listener is pushed only when exactly one of the two models has one. When both
            // have one, the view keeps the listener set earlier.
            if ((this.onClick_OnClickListener == null) != (that.onClick_OnClickListener == null)) {
                object.setOnClick(this.onClick_OnClickListener);
            }

        }
    }

    @Override
    public BrandDetailSortItem buildView(ViewGroup parent) {
        // The view is created from the parent's context and given full width with height set by
        // its content.
        BrandDetailSortItem brandDetailSortItem = new BrandDetailSortItem(parent.getContext());
        brandDetailSortItem.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return brandDetailSortItem;
    }

    @Override
    public void handlePostBind(BrandDetailSortItem object, int position) {
        // The bound listener runs after bind and before the check that the model was not changed
        // during it.
        if (this.boundListener != null) {
            this.boundListener.onModelBound(this, object, position);
        }

        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }


    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, BrandDetailSortItem object, int position) {
        // Catches changes made after addTo but before this bind.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public BrandDetailSortItemModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public BrandDetailSortItemModel id(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public BrandDetailSortItemModel onClick(View.OnClickListener onClick_OnClickListener) {
        // onMutation runs before the write so that changes to an already added model can be
        // rejected.
        this.onMutation();
        this.onClick_OnClickListener = onClick_OnClickListener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, BrandDetailSortItem object) {
        if (this.visibilityStateChangedListener != null) {
            this.visibilityStateChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }

        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof BrandDetailSortItemModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            BrandDetailSortItemModel that = (BrandDetailSortItemModel)o;
            if ((this.boundListener == null) != (that.boundListener == null)) {
                return false;
            } else if ((this.unboundListener == null) != (that.unboundListener == null)) {
                return false;
            } else if ((this.visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
                return false;
            } else if ((this.visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
                return false;
            } else {
                if (this.selected_Boolean != null) {
                    if (!this.selected_Boolean.equals(that.selected_Boolean)) {
                        return false;
                    }
                } else if (that.selected_Boolean != null) {
                    return false;
                }

                if (this.title_StringAttributeData != null) {
                    if (!this.title_StringAttributeData.equals(that.title_StringAttributeData)) {
                        return false;
                    }
                } else if (that.title_StringAttributeData != null) {
                    return false;
                }

                return (this.onClick_OnClickListener == null) == (that.onClick_OnClickListener == null);
            }
        }
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, BrandDetailSortItem object) {
        // Calls the model's own listener and then lets the base class handle the state change.
        if (this.visibilityChangedListener != null) {
            this.visibilityChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }

        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public BrandDetailSortItemModel selected(Boolean selected_Boolean) {
        this.onMutation();
        this.selected_Boolean = selected_Boolean;
        return this;
    }

    @Override
    public BrandDetailSortItemModel title(@Nullable CharSequence title) {
        this.onMutation();
        this.title_StringAttributeData.setValue(title);
        return this;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.boundListener != null ? 1 : 0);
        result = 31 * result + (this.unboundListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (this.selected_Boolean != null ? this.selected_Boolean.hashCode() : 0);
        result = 31 * result + (this.title_StringAttributeData != null ? this.title_StringAttributeData.hashCode() : 0);
        result = 31 * result + (this.onClick_OnClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public void unbind(BrandDetailSortItem object) {
        // Clearing the click listener stops a recycled view from calling back into this model.
        super.unbind(object);
        if (this.unboundListener != null) {
            this.unboundListener.onModelUnbound(this, object);
        }

        object.setOnClick(null);
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController modelGroup) {
        // There is no required attribute here, so adding only records state for the later bind
        // checks.
        super.addTo(modelGroup);
        this.addWithDebugValidation(modelGroup);
    }

    @Override
    public String toString() {
        return "BrandDetailSortItemModel{selected_Boolean=" + this.selected_Boolean + ", title_StringAttributeData=" + this.title_StringAttributeData + ", onClick_OnClickListener=" + this.onClick_OnClickListener + "}" + super.toString();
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
    public int getSpanSize(int spanCount, int position, int itemCount) {
        return spanCount;
    }
}
