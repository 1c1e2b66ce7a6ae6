package com.tortefen.android.feature.shop.shared.epoxy;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.a0;
import com.airbnb.epoxy.a1;
import com.airbnb.epoxy.b1;
import com.airbnb.epoxy.c1;
import com.airbnb.epoxy.p;
import com.airbnb.epoxy.u;
import com.airbnb.epoxy.v0;
import com.airbnb.epoxy.x;
import com.airbnb.epoxy.z0;

public class FilterAndSortContainerModel extends u<FilterAndSortContainer>
        implements a0<FilterAndSortContainer>, FilterAndSortContainerModelBuilder {
    private v0<FilterAndSortContainerModel, FilterAndSortContainer> onModelBoundListener;

    private z0<FilterAndSortContainerModel, FilterAndSortContainer> onModelUnboundListener;

    private b1<FilterAndSortContainerModel, FilterAndSortContainer> onModelVisibilityStateChangedListener;

    private a1<FilterAndSortContainerModel, FilterAndSortContainer> onModelVisibilityChangedListener;

    /**
     * Null by default, unlike the primitive flags, which start as false.
     */
    private boolean freeDeliveryVisible = false;

    private boolean sortButtonVisible = false;

    /**
     * Null by default. Null and false are different values here for equality, hashing and
     * rebinding.
     */
    private Boolean freeDelivery = null;

    private c1 itemCount = new c1(null);

    private c1 sort = new c1(null);

    @Nullable
    private View.OnClickListener onFreeDeliveryButtonClick = null;

    @Nullable
    private View.OnClickListener onSortButtonClick = null;

    @Override
    public void s7(FilterAndSortContainer v) {
        super.s7(v);
        v.setSort(sort.e(v.getContext()));

        v.setFreeDeliveryVisible(freeDeliveryVisible);
        v.setFreeDelivery(freeDelivery);
        v.setSortButtonVisible(sortButtonVisible);
        v.setOnSortButtonClick(onSortButtonClick);
        v.setOnFreeDeliveryButtonClick(onFreeDeliveryButtonClick);
        v.setItemCount(itemCount.e(v.getContext()));
    }

    @Override
    public boolean R7() {
        return true;
    }

    /**
     * Binds only the attributes that differ from the previously bound model.
     */
    @Override
    public void t7(FilterAndSortContainer v, u previouslyBoundModel) {
        // With no earlier model of this type to diff against, falls back to a full bind.
        if (!(previouslyBoundModel instanceof FilterAndSortContainerModel)) {
            s7(v);
            return;
        }

        FilterAndSortContainerModel that = (FilterAndSortContainerModel) previouslyBoundModel;

        super.s7(v);

        if (sort != null ? !sort.equals(that.sort) : that.sort != null) {
            v.setSort(sort.e(v.getContext()));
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

        // Listeners are compared only as set or unset. Replacing one non-null listener with
        // another leaves the view's current listener in place.
        if ((this.onSortButtonClick == null) != (that.onSortButtonClick == null)) {
            v.setOnSortButtonClick(onSortButtonClick);
        }

        if ((this.onFreeDeliveryButtonClick == null) != (that.onFreeDeliveryButtonClick == null)) {
            v.setOnFreeDeliveryButtonClick(onFreeDeliveryButtonClick);
        }

        if (itemCount != null ? !itemCount.equals(that.itemCount) : that.itemCount != null) {
            v.setItemCount(itemCount.e(v.getContext()));
        }
    }

    @Override
    protected FilterAndSortContainer v7(ViewGroup parent) {
        FilterAndSortContainer view = new FilterAndSortContainer(parent.getContext());
        view.setLayoutParams(
            new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        );
        return view;
    }

    @Override
    public FilterAndSortContainerModel setFreeDelivery(Boolean freeDelivery) {
        // Every setter calls M7() before changing its field. Keep that order in any setter added
        // later.
        M7();
        this.freeDelivery = freeDelivery;
        return this;
    }

    @Override
    public FilterAndSortContainerModelBuilder id(@Nullable CharSequence s) {
        return E7(s);
    }

    @Override
    public FilterAndSortContainerModel setFreeDeliveryVisible(boolean freeDeliveryVisible) {
        M7();
        this.freeDeliveryVisible = freeDeliveryVisible;
        return this;
    }

    @Override
    public void q1(FilterAndSortContainer v, int position) {
        // The bound listener runs before V7 and before afterPropsSet, so it sees the view before
        // afterPropsSet is called.
        v0<FilterAndSortContainerModel, FilterAndSortContainer> listener = this.onModelBoundListener;
        if (listener != null) {
            listener.a(this, v, position);
        }
        V7("The model was changed during the bind call.", position);
        v.afterPropsSet();
    }

    @Override
    public void d7(x viewHolder, FilterAndSortContainer v, int position) {
        V7("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public FilterAndSortContainerModel D7(long id) {
        super.D7(id);
        return this;
    }

    @Override
    public FilterAndSortContainerModel E7(@Nullable CharSequence s) {
        super.E7(s);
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
        if (!super.equals(o)) {
            return false;
        }
        FilterAndSortContainerModel that = (FilterAndSortContainerModel) o;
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
        M7();
        this.itemCount.d(itemCount);
        return this;
    }

    @Override
    public FilterAndSortContainerModel setOnFreeDeliveryButtonClick(View.OnClickListener onFreeDeliveryButtonClick) {
        M7();
        this.onFreeDeliveryButtonClick = onFreeDeliveryButtonClick;
        return this;
    }

    @Override
    public FilterAndSortContainerModel setOnSortButtonClick(View.OnClickListener onSortButtonClick) {
        M7();
        this.onSortButtonClick = onSortButtonClick;
        return this;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: each field folds in as result = 31 * result + h. Listeners and flags add
        // 1 or 0. freeDelivery adds 0 for null, 1231 for TRUE and 1237 for FALSE.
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
    public void P7(float visibleHeight, float visibleWidth, int visibleHeightPx, int visibleWidthPx,
            FilterAndSortContainer v) {
        // The custom listener runs before the superclass handling, and only when one is set.
        a1<FilterAndSortContainerModel, FilterAndSortContainer> listener = this.onModelVisibilityChangedListener;
        if (listener != null) {
            listener.a(this, v, visibleHeight, visibleWidth, visibleHeightPx, visibleWidthPx);
        }
        super.P7(visibleHeight, visibleWidth, visibleHeightPx, visibleWidthPx, v);
    }

    @Override
    public void Q7(int visibilityState, FilterAndSortContainer v) {
        // Same order as P7: the listener first, then super.
        b1<FilterAndSortContainerModel, FilterAndSortContainer> listener = this.onModelVisibilityStateChangedListener;
        if (listener != null) {
            listener.a(this, v, visibilityState);
        }
        super.Q7(visibilityState, v);
    }

    @Override
    public FilterAndSortContainerModel setSort(@Nullable CharSequence sort) {
        M7();
        this.sort.d(sort);
        return this;
    }

    @Override
    public FilterAndSortContainerModel setSortButtonVisible(boolean sortButtonVisible) {
        M7();
        this.sortButtonVisible = sortButtonVisible;
        return this;
    }

    @Override
    public int z7(int totalSpanCount, int position, int itemCount) {
        // Returns totalSpanCount whatever the position or item count, so the model always takes
        // every span.
        return totalSpanCount;
    }

    @Override
    public void U7(FilterAndSortContainer v) {
        super.U7(v);
        z0<FilterAndSortContainerModel, FilterAndSortContainer> listener = this.onModelUnboundListener;
        if (listener != null) {
            listener.a(this, v);
        }
        // Clears both click listeners after the unbound listener runs. The view then holds no
        // handler from this model.
        v.setOnFreeDeliveryButtonClick(null);
        v.setOnSortButtonClick(null);
    }

    @Override
    public void q7(p controller) {
        super.q7(controller);
        r7(controller);
    }

    @Override
    public String toString() {
        return "FilterAndSortContainerModel_{freeDeliveryVisible_Boolean=" + freeDeliveryVisible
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
    protected int w7() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int A7() {
        return 0;
    }
}
