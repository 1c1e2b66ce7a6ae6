package com.tortefen.android.feature.shop.brand.detail.epoxy;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.a1;
import com.airbnb.epoxy.b1;
import com.airbnb.epoxy.c1;
import com.airbnb.epoxy.v0;
import com.airbnb.epoxy.z0;

/**
 * Epoxy model for BrandDetailSortItem, with a nullable selected state, a title and a click
 * listener. No attribute is required before the model is added.
 */
public class BrandDetailSortItemModel extends com.airbnb.epoxy.u<BrandDetailSortItem> implements com.airbnb.epoxy.a0<BrandDetailSortItem>, BrandDetailSortItemModelBuilder {
    private v0<BrandDetailSortItemModel, BrandDetailSortItem> boundListener;
    private z0<BrandDetailSortItemModel, BrandDetailSortItem> unboundListener;
    private a1<BrandDetailSortItemModel, BrandDetailSortItem> visibilityStateChangedListener;
    private b1<BrandDetailSortItemModel, BrandDetailSortItem> visibilityChangedListener;
    /**
     * null is kept as its own state and passed to the view as is. equals and the partial bind
     * treat null and false as different.
     */
    private Boolean selected_Boolean = null;
    /**
     * Assigned only here and changed in place by title(), so the null checks below always take the
     * non-null branch.
     */
    private c1 title_StringAttributeData = new c1(null);
    private View.OnClickListener onClick_OnClickListener = null;

    public BrandDetailSortItemModel() {
    }

    @Override
    public void s7(BrandDetailSortItem object) {
        super.s7(object);
        object.setSelected(this.selected_Boolean);
        object.setTitle(this.title_StringAttributeData.e(object.getContext()));
        object.setOnClick(this.onClick_OnClickListener);
    }

    /**
     * Partial bind: setters run only for attributes that differ from the previous model. If the
     * previous model is another class, the full bind runs instead.
     */
    @Override
    public void t7(BrandDetailSortItem object, com.airbnb.epoxy.u previousModel) {
        if (!(previousModel instanceof BrandDetailSortItemModel)) {
            this.s7(object);
        } else {
            BrandDetailSortItemModel that = (BrandDetailSortItemModel)previousModel;
            super.s7(object);
            if (this.selected_Boolean != null) {
                if (!this.selected_Boolean.equals(that.selected_Boolean)) {
                    object.setSelected(this.selected_Boolean);
                }
            } else if (that.selected_Boolean != null) {
                object.setSelected(this.selected_Boolean);
            }

            if (this.title_StringAttributeData != null) {
                if (!this.title_StringAttributeData.equals(that.title_StringAttributeData)) {
                    object.setTitle(this.title_StringAttributeData.e(object.getContext()));
                }
            } else if (that.title_StringAttributeData != null) {
                object.setTitle(this.title_StringAttributeData.e(object.getContext()));
            }

            // Only a change between set and unset rebinds the click listener here. Replacing one
            // non-null listener with another does not reach the view through this path.
            if ((this.onClick_OnClickListener == null) != (that.onClick_OnClickListener == null)) {
                object.setOnClick(this.onClick_OnClickListener);
            }

        }
    }

    @Override
    protected BrandDetailSortItem v7(ViewGroup parent) {
        BrandDetailSortItem brandDetailSortItem = new BrandDetailSortItem(parent.getContext());
        brandDetailSortItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return brandDetailSortItem;
    }

    @Override
    public void q1(BrandDetailSortItem object, int position) {
        if (this.boundListener != null) {
            this.boundListener.a(this, object, position);
        }

        this.V7("The model was changed during the bind call.", position);
    }

    @Override
    public BrandDetailSortItemModelBuilder id(@Nullable CharSequence id) {
        return this.E7(id);
    }

    @Override
    public void d7(com.airbnb.epoxy.x holder, BrandDetailSortItem object, int position) {
        this.V7("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public BrandDetailSortItemModel D7(long id) {
        super.D7(id);
        return this;
    }

    @Override
    public BrandDetailSortItemModel E7(@Nullable CharSequence id) {
        super.E7(id);
        return this;
    }

    @Override
    public BrandDetailSortItemModel onClick(View.OnClickListener onClick_OnClickListener) {
        this.M7();
        this.onClick_OnClickListener = onClick_OnClickListener;
        return this;
    }

    @Override
    public void P7(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, BrandDetailSortItem object) {
        if (this.visibilityStateChangedListener != null) {
            this.visibilityStateChangedListener.a(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }

        super.P7(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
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

                // The click listener is compared by presence only, matching hashCode.
                return (this.onClick_OnClickListener == null) == (that.onClick_OnClickListener == null);
            }
        }
    }

    @Override
    public void Q7(int visibilityState, BrandDetailSortItem object) {
        if (this.visibilityChangedListener != null) {
            this.visibilityChangedListener.a(this, object, visibilityState);
        }

        super.Q7(visibilityState, object);
    }

    @Override
    public BrandDetailSortItemModel selected(Boolean selected_Boolean) {
        this.M7();
        this.selected_Boolean = selected_Boolean;
        return this;
    }

    @Override
    public BrandDetailSortItemModel title(@Nullable CharSequence title) {
        this.M7();
        // Updates the existing holder in place instead of replacing it.
        this.title_StringAttributeData.d(title);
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
    public void U7(BrandDetailSortItem object) {
        super.U7(object);
        if (this.unboundListener != null) {
            this.unboundListener.a(this, object);
        }

        // Clears the click listener on unbind so a recycled view does not keep this model's
        // handler.
        object.setOnClick(null);
    }

    /**
     * There are no required attributes, so no check follows the super calls.
     */
    @Override
    public void q7(com.airbnb.epoxy.p modelGroup) {
        super.q7(modelGroup);
        this.r7(modelGroup);
    }

    @Override
    public String toString() {
        return "BrandDetailSortItemModel_{selected_Boolean=" + this.selected_Boolean + ", title_StringAttributeData=" + this.title_StringAttributeData + ", onClick_OnClickListener=" + this.onClick_OnClickListener + "}" + super.toString();
    }

    @Override
    @LayoutRes
    protected int w7() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int A7() {
        return 0;
    }

    @Override
    public int z7(int spanCount, int position, int itemCount) {
        return spanCount;
    }
}
