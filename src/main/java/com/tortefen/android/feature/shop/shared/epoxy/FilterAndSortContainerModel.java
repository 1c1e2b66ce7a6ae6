/*
 * Epoxy model that carries the state of a filter-and-sort bar (an item-count text, a sort label, a
 * nullable free-delivery flag, two visibility flags and two click listeners) and pushes it into a
 * FilterAndSortContainer built in code. Setters call onMutation() and return the model so calls
 * can be chained. On rebind, the two-argument bind compares against the previously bound model and
 * touches only changed attributes. handlePostBind then runs the bound listener, checks that
 * nothing changed, and calls updateVisibility(). equals and hashCode agree field by field but
 * count listeners only by whether they are set, and unbind detaches both click listeners from the
 * view.
 */
package com.tortefen.android.feature.shop.shared.epoxy;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelUnboundListener;

public class FilterAndSortContainerModel extends EpoxyModel<FilterAndSortContainer>
        implements GeneratedModel<FilterAndSortContainer>, FilterAndSortContainerModelBuilder {
    private OnModelBoundListener<FilterAndSortContainerModel, FilterAndSortContainer> onModelBoundListener;

    private OnModelUnboundListener<FilterAndSortContainerModel, FilterAndSortContainer> onModelUnboundListener;

    private OnModelVisibilityStateChangedListener<FilterAndSortContainerModel, FilterAndSortContainer> onModelVisibilityStateChangedListener;

    private OnModelVisibilityChangedListener<FilterAndSortContainerModel, FilterAndSortContainer> onModelVisibilityChangedListener;

    private boolean freeDeliveryVisible = false;

    private boolean sortButtonVisible = false;

    /**
     * Null is kept apart from false, and bind passes it to the view as is.
     */
    private Boolean freeDelivery = null;

    /**
     * Holds text that is turned into a String with the view's Context only at bind time; the
     * setters change its value in place rather than replacing the object.
     */
    private StringAttributeData itemCount = new StringAttributeData(null);

    private StringAttributeData sort = new StringAttributeData(null);

    /**
     * Nullable; bind passes a null listener straight to the view.
     */
    @Nullable
    private View.OnClickListener onFreeDeliveryButtonClick = null;

    @Nullable
    private View.OnClickListener onSortButtonClick = null;

    @Override
    public void bind(FilterAndSortContainer v) {
        super.bind(v);
        v.setSort(sort.toString(v.getContext()));

        v.setFreeDeliveryVisible(freeDeliveryVisible);
        v.setFreeDelivery(freeDelivery);
        v.setSortButtonVisible(sortButtonVisible);
        v.setOnSortButtonClick(onSortButtonClick);
        v.setOnFreeDeliveryButtonClick(onFreeDeliveryButtonClick);
        v.setItemCount(itemCount.toString(v.getContext()));
    }

    @Override
    public boolean shouldSaveViewState() {
        // Returning true asks Epoxy to save the view's state when it is recycled and to restore it
        // on the next bind.
        return true;
    }

    /**
     * Binds only the attributes that differ from the previously bound model.
     */
    @Override
    public void bind(FilterAndSortContainer v, EpoxyModel previouslyBoundModel) {
        // With no earlier model of this type there is nothing to compare, so every attribute is
        // set.
        if (!(previouslyBoundModel instanceof FilterAndSortContainerModel)) {
            bind(v);
            return;
        }

        FilterAndSortContainerModel that = (FilterAndSortContainerModel) previouslyBoundModel;

        super.bind(v);

        // Each block below updates the view only when this model's value differs from the previous
        // one. For example, changing sort from "Price" to "Newest" calls setSort, while an
        // unchanged itemCount is skipped.
        if (sort != null ? !sort.equals(that.sort) : that.sort != null) {
            v.setSort(sort.toString(v.getContext()));
        }

        if (this.freeDeliveryVisible != that.freeDeliveryVisible) {
            v.setFreeDeliveryVisible(freeDeliveryVisible);
        }

        if (freeDelivery != null ? !freeDelivery.equals(that.freeDelivery) : that.freeDelivery != null) {
            v.setFreeDelivery(freeDelivery);
        }

        if (this.sortButtonVisible != that.sortButtonVisible) {
            v.setSortButtonVisible(sortButtonVisible);
        }

        // Listeners are compared only by whether they are set. Swapping one non-null listener for
        // another does not reach the view here; only a change between null and non-null does.
        if ((this.onSortButtonClick == null) != (that.onSortButtonClick == null)) {
            v.setOnSortButtonClick(onSortButtonClick);
        }

        if ((this.onFreeDeliveryButtonClick == null) != (that.onFreeDeliveryButtonClick == null)) {
            v.setOnFreeDeliveryButtonClick(onFreeDeliveryButtonClick);
        }

        if (itemCount != null ? !itemCount.equals(that.itemCount) : that.itemCount != null) {
            v.setItemCount(itemCount.toString(v.getContext()));
        }
    }

    @Override
    public FilterAndSortContainer buildView(ViewGroup parent) {
        // Width fills the parent and height wraps the content, matching the full-row span that
        // getSpanSize returns.
        FilterAndSortContainer view = new FilterAndSortContainer(parent.getContext());
        view.setLayoutParams(
            new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        );
        return view;
    }

    @Override
    public FilterAndSortContainerModel setFreeDelivery(Boolean freeDelivery) {
        // Every setter calls onMutation() before changing its field. Keep that order in any setter added
        // later.
        onMutation();
        this.freeDelivery = freeDelivery;
        return this;
    }


    @Override
    public FilterAndSortContainerModel setFreeDeliveryVisible(boolean freeDeliveryVisible) {
        onMutation();
        this.freeDeliveryVisible = freeDeliveryVisible;
        return this;
    }

    @Override
    public void handlePostBind(FilterAndSortContainer v, int position) {
        // The bound listener runs before validateStateHasNotChangedSinceAdded and before
        // afterPropsSet, so it sees the view before afterPropsSet is called.
        OnModelBoundListener<FilterAndSortContainerModel, FilterAndSortContainer> listener = this.onModelBoundListener;
        if (listener != null) {
            listener.onModelBound(this, v, position);
        }
        // Runs after the listener, so a listener that changes the model fails here with this
        // message instead of leaving the view out of step.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Called last, once every attribute of this bind has reached the view.
        v.updateVisibility();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, FilterAndSortContainer v, int position) {
        // Catches changes made after the model was added to the controller but before any view is
        // bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public FilterAndSortContainerModel id(long id) {
        // Overridden only to return this type, so chained calls keep access to the model's
        // setters.
        super.id(id);
        return this;
    }

    @Override
    public FilterAndSortContainerModel id(@Nullable CharSequence s) {
        super.id(s);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FilterAndSortContainerModel)) {
            return false;
        }
        // The base EpoxyModel comparison runs first, and the fields below are checked only if it
        // passes.
        if (!super.equals(o)) {
            return false;
        }
        FilterAndSortContainerModel that = (FilterAndSortContainerModel) o;
        // Listeners count only by presence, matching hashCode, so two models that differ only in
        // which callbacks they hold are equal.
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
        if (freeDeliveryVisible != that.freeDeliveryVisible) {
            return false;
        }
        if (sortButtonVisible != that.sortButtonVisible) {
            return false;
        }
        if (freeDelivery != null ? !freeDelivery.equals(that.freeDelivery) : that.freeDelivery != null) {
            return false;
        }
        if (itemCount != null ? !itemCount.equals(that.itemCount) : that.itemCount != null) {
            return false;
        }
        if (sort != null ? !sort.equals(that.sort) : that.sort != null) {
            return false;
        }
        if ((onFreeDeliveryButtonClick == null) != (that.onFreeDeliveryButtonClick == null)) {
            return false;
        }
        return (onSortButtonClick == null) == (that.onSortButtonClick == null);
    }

    @Override
    public FilterAndSortContainerModel setItemCount(@Nullable CharSequence itemCount) {
        onMutation();
        // Writes into the existing StringAttributeData, so this setter never makes the field null;
        // a null argument is stored as the value.
        this.itemCount.setValue(itemCount);
        return this;
    }

    @Override
    public FilterAndSortContainerModel setOnFreeDeliveryButtonClick(View.OnClickListener onFreeDeliveryButtonClick) {
        onMutation();
        this.onFreeDeliveryButtonClick = onFreeDeliveryButtonClick;
        return this;
    }

    @Override
    public FilterAndSortContainerModel setOnSortButtonClick(View.OnClickListener onSortButtonClick) {
        onMutation();
        this.onSortButtonClick = onSortButtonClick;
        return this;
    }

    @Override
    public int hashCode() {
        // Mirrors equals term by term, so equal models always hash alike. Each listener term adds
        // 1 or 0; for example, a model with only onSortButtonClick set differs from one with no
        // listeners in the last term alone.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (freeDeliveryVisible ? 1 : 0);
        result = 31 * result + (sortButtonVisible ? 1 : 0);
        result = 31 * result + (freeDelivery != null ? freeDelivery.hashCode() : 0);
        result = 31 * result + (itemCount != null ? itemCount.hashCode() : 0);
        result = 31 * result + (sort != null ? sort.hashCode() : 0);
        result = 31 * result + (onFreeDeliveryButtonClick != null ? 1 : 0);
        result = 31 * result + (onSortButtonClick != null ? 1 : 0);
        return result;
    }

    @Override
    public void onVisibilityChanged(float visibleHeight, float visibleWidth, int visibleHeightPx, int visibleWidthPx,
            FilterAndSortContainer v) {
        OnModelVisibilityChangedListener<FilterAndSortContainerModel, FilterAndSortContainer> listener = this.onModelVisibilityChangedListener;
        if (listener != null) {
            // The registered listener sees the change before the base class handles it.
            listener.onVisibilityChanged(this, v, visibleHeight, visibleWidth, visibleHeightPx, visibleWidthPx);
        }
        super.onVisibilityChanged(visibleHeight, visibleWidth, visibleHeightPx, visibleWidthPx, v);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, FilterAndSortContainer v) {
        // Same order as onVisibilityChanged: the listener first, then super.
        OnModelVisibilityStateChangedListener<FilterAndSortContainerModel, FilterAndSortContainer> listener = this.onModelVisibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, v, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, v);
    }

    @Override
    public FilterAndSortContainerModel setSort(@Nullable CharSequence sort) {
        onMutation();
        this.sort.setValue(sort);
        return this;
    }

    @Override
    public FilterAndSortContainerModel setSortButtonVisible(boolean sortButtonVisible) {
        onMutation();
        this.sortButtonVisible = sortButtonVisible;
        return this;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always spans the whole row; with a grid of 3 spans this returns 3.
        return totalSpanCount;
    }

    @Override
    public void unbind(FilterAndSortContainer v) {
        // The base unbind runs before the unbound listener, which still sees the view with its
        // click listeners attached.
        super.unbind(v);
        OnModelUnboundListener<FilterAndSortContainerModel, FilterAndSortContainer> listener = this.onModelUnboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, v);
        }
        // Clearing both listeners stops a recycled view from calling back into this model's
        // handlers.
        v.setOnFreeDeliveryButtonClick(null);
        v.setOnSortButtonClick(null);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Registers the model for the controller's debug checks, which the validate calls in
        // handlePreBind and handlePostBind rely on.
        addWithDebugValidation(controller);
    }

    @Override
    public String toString() {
        // Lists the attribute values, then the base model's own description; listeners print
        // through their own toString.
        return "FilterAndSortContainerModel{freeDeliveryVisible_Boolean=" + freeDeliveryVisible
                + ", sortButtonVisible_Boolean=" + sortButtonVisible
                + ", freeDelivery_Boolean=" + freeDelivery + ", itemCount_StringAttributeData=" + itemCount
                + ", sort_StringAttributeData=" + sort
                + ", onFreeDeliveryButtonClick_OnClickListener=" + onFreeDeliveryButtonClick
                + ", onSortButtonClick_OnClickListener=" + onSortButtonClick
                + "}" + super.toString();
    }

    /**
     * The view is created in code, so there is no layout resource.
     */
    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // Epoxy must create this view through buildView, and any path that asks for a layout id
        // ends here with an exception.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        return 0;
    }
}
