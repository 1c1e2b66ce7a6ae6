/*
 * Describes one coupon entry in an Epoxy list. Five text attributes and a click listener are
 * stored through chained setters and pushed onto a BrandDetailCouponItem view. Texts are kept as
 * StringAttributeData and turned into strings with the view's Context at bind time. A diff bind
 * against the previous model updates only the texts that changed, and unbind detaches the click
 * listener before the view is reused.
 */
package com.tortefen.android.feature.shop.brand.detail.epoxy;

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

public class BrandDetailCouponItemModel extends EpoxyModel<BrandDetailCouponItem> implements GeneratedModel<BrandDetailCouponItem> {
    /**
     * Each listener counts in equals and hashCode only by whether it is null.
     */
    private OnModelBoundListener<BrandDetailCouponItemModel, BrandDetailCouponItem> onModelBoundListener_epoxyGeneratedModel;

    private OnModelUnboundListener<BrandDetailCouponItemModel, BrandDetailCouponItem> onModelUnboundListener_epoxyGeneratedModel;

    private OnModelVisibilityChangedListener<BrandDetailCouponItemModel, BrandDetailCouponItem> onModelVisibilityChangedListener_epoxyGeneratedModel;

    private OnModelVisibilityStateChangedListener<BrandDetailCouponItemModel, BrandDetailCouponItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    /**
     * Each text field is created once with a null value and only updated in place through
     * setValue. These references are therefore never null in this class, and the null checks in
     * bind, equals and hashCode always take the non-null branch.
     */
    private StringAttributeData brandName = new StringAttributeData((CharSequence)null);

    private StringAttributeData saleValue = new StringAttributeData((CharSequence)null);

    private StringAttributeData saleType = new StringAttributeData((CharSequence)null);

    private StringAttributeData endDate = new StringAttributeData((CharSequence)null);

    private StringAttributeData status = new StringAttributeData((CharSequence)null);

    /**
     * Compared only by null-ness in equals, hashCode and the diff bind.
     */
    private View.OnClickListener onClickListener;

    @Override
    public void bind(BrandDetailCouponItem object) {
        super.bind(object);
        object.setBrandName(brandName.toString(object.getContext()));
        object.setSaleType(saleType.toString(object.getContext()));
        object.setSaleValue(saleValue.toString(object.getContext()));
        object.setEndDate(endDate.toString(object.getContext()));
        object.setOnClick(onClickListener);
        object.setStatus(status.toString(object.getContext()));
    }

    @Override
    public void bind(BrandDetailCouponItem object, EpoxyModel previousModel) {
        if (!(previousModel instanceof BrandDetailCouponItemModel)) {
            bind(object);
            return;
        }

        BrandDetailCouponItemModel that = (BrandDetailCouponItemModel) previousModel;

        super.bind(object);
        if ((brandName != null) ? !brandName.equals(that.brandName) : that.brandName != null) {
            object.setBrandName(brandName.toString(object.getContext()));
        }
        if ((saleType != null) ? !saleType.equals(that.saleType) : that.saleType != null) {
            object.setSaleType(saleType.toString(object.getContext()));
        }
        if ((saleValue != null) ? !saleValue.equals(that.saleValue) : that.saleValue != null) {
            object.setSaleValue(saleValue.toString(object.getContext()));
        }
        if ((endDate != null) ? !endDate.equals(that.endDate) : that.endDate != null) {
            object.setEndDate(endDate.toString(object.getContext()));
        }
        // Only a change between null and non-null triggers setOnClick. A new non-null listener
        // replacing an old non-null one is not passed to the view here.
        if ((onClickListener == null) != (that.onClickListener == null)) {
            object.setOnClick(onClickListener);
        }
        if ((status != null) ? !status.equals(that.status) : that.status != null) {
            object.setStatus(status.toString(object.getContext()));
        }
    }

    /**
     * onMutation runs before the value changes, so changing a model that is already added fails
     * before its state is altered.
     */
    public BrandDetailCouponItemModel brandName(@Nullable CharSequence brandName) {
        onMutation();
        this.brandName.setValue(brandName);
        return this;
    }

    @Override
    public BrandDetailCouponItem buildView(ViewGroup parent) {
        BrandDetailCouponItem v = new BrandDetailCouponItem(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    public BrandDetailCouponItemModel endDate(@Nullable CharSequence endDate) {
        onMutation();
        this.endDate.setValue(endDate);
        return this;
    }

    @Override
    public void handlePostBind(final BrandDetailCouponItem object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // bind (the view's @AfterPropsSet) runs last, after the bound listener and validation, once per bind.
        object.bind();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, BrandDetailCouponItem object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public BrandDetailCouponItemModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public BrandDetailCouponItemModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BrandDetailCouponItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        BrandDetailCouponItemModel that = (BrandDetailCouponItemModel) o;
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((brandName != null) ? !brandName.equals(that.brandName) : that.brandName != null) {
            return false;
        }
        if ((saleValue != null) ? !saleValue.equals(that.saleValue) : that.saleValue != null) {
            return false;
        }
        if ((saleType != null) ? !saleType.equals(that.saleType) : that.saleType != null) {
            return false;
        }
        if ((endDate != null) ? !endDate.equals(that.endDate) : that.endDate != null) {
            return false;
        }
        if ((status != null) ? !status.equals(that.status) : that.status != null) {
            return false;
        }
        if ((onClickListener == null) != (that.onClickListener == null)) {
            return false;
        }
        return true;
    }

    /**
     * Builds the id from several keys through the base class's multi-key id(), for example a key
     * and an index.
     */
    public BrandDetailCouponItemModel withId(@Nullable CharSequence key1, @Nullable CharSequence... others) {
        super.id(key1, others);
        return this;
    }

    /**
     * No null check: null is stored as given and is later passed to setOnClick.
     */
    public BrandDetailCouponItemModel onClick(View.OnClickListener onClick) {
        onMutation();
        onClickListener = onClick;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, BrandDetailCouponItem object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (brandName != null ? brandName.hashCode() : 0);
        result = 31 * result + (saleValue != null ? saleValue.hashCode() : 0);
        result = 31 * result + (saleType != null ? saleType.hashCode() : 0);
        result = 31 * result + (endDate != null ? endDate.hashCode() : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (onClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, BrandDetailCouponItem object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    /**
     * Stores the value inside the existing StringAttributeData after onMutation.
     */
    public BrandDetailCouponItemModel saleType(@Nullable CharSequence saleType) {
        onMutation();
        this.saleType.setValue(saleType);
        return this;
    }

    public BrandDetailCouponItemModel saleValue(@Nullable CharSequence saleValue) {
        onMutation();
        this.saleValue.setValue(saleValue);
        return this;
    }

    /**
     * The status text is resolved with the view's Context only at bind time.
     */
    public BrandDetailCouponItemModel status(@Nullable CharSequence status) {
        onMutation();
        this.status.setValue(status);
        return this;
    }

    @Override
    public void unbind(BrandDetailCouponItem object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        object.setOnClick(null);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public String toString() {
        return "BrandDetailCouponItemModel{" + "brandName_StringAttributeData=" + brandName + ", saleValue_StringAttributeData=" + saleValue + ", saleType_StringAttributeData=" + saleType + ", endDate_StringAttributeData=" + endDate + ", status_StringAttributeData=" + status + ", onClick_OnClickListener=" + onClickListener + "}" + super.toString();
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        return spanCount;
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
}
