/*
 * Describes one sub-option row in an Epoxy list. Setters store a name, an additional price, a
 * stock count, a stock-hidden flag and a click listener, and each setter calls onMutation first.
 * bind copies these into a GoodsDetailSubOptionItem that buildView creates in code. A rebind
 * against the previous model applies only the props that changed. handlePostBind calls
 * updateContent on the view once after each bind. equals and hashCode cover every prop, but
 * compare listeners only by whether they are set, and the validation hooks use this to catch
 * changes made after addTo.
 */
package com.tortefen.android.feature.shop.goods.detail.optionselector;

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

public class GoodsDetailSubOptionItemModel extends EpoxyModel<GoodsDetailSubOptionItem>
        implements GeneratedModel<GoodsDetailSubOptionItem>, GoodsDetailSubOptionItemModelBuilder {
    /**
     * The four lifecycle listener fields stay null here because no setter in this class fills
     * them; equals and hashCode still count whether each one is set.
     */
    private OnModelBoundListener<GoodsDetailSubOptionItemModel, GoodsDetailSubOptionItem> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<GoodsDetailSubOptionItemModel, GoodsDetailSubOptionItem> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<GoodsDetailSubOptionItemModel, GoodsDetailSubOptionItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<GoodsDetailSubOptionItemModel, GoodsDetailSubOptionItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Null until additionalPrice() is called; bind passes it to the view unchanged, null included.
     */
    private Integer additionalPrice_Integer = null;
    private Integer stock_Integer = null;
    /**
     * Boxed, so it can be null as well as true or false; each of the three states compares
     * differently in equals.
     */
    private Boolean stockHidden_Boolean = null;
    /**
     * Starts holding a null default; subOptionName() replaces the value, and bind resolves it with
     * the view's Context.
     */
    private StringAttributeData subOptionName_StringAttributeData = new StringAttributeData(null);
    private View.OnClickListener onClick_OnClickListener = null;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // After the base addTo, this records the model's state so handlePreBind and handlePostBind
        // can detect later setter calls.
        addWithDebugValidation(controller);
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // The view comes from buildView instead of a layout, so reaching this method throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public void bind(com.tortefen.android.feature.shop.goods.detail.optionselector.GoodsDetailSubOptionItem goodsDetailSubOptionItem) {
        super.bind(goodsDetailSubOptionItem);
        // Copies all five props with no change checks. handlePostBind then calls updateContent
        // after these setters have run.
        goodsDetailSubOptionItem.setStockHidden(this.stockHidden_Boolean);
        goodsDetailSubOptionItem.setStock(this.stock_Integer);
        goodsDetailSubOptionItem.setOnClick(this.onClick_OnClickListener);
        goodsDetailSubOptionItem.setSubOptionName(this.subOptionName_StringAttributeData.toString(goodsDetailSubOptionItem.getContext()));
        goodsDetailSubOptionItem.setAdditionalPrice(this.additionalPrice_Integer);
    }

    // Only pushes the props that differ from the previously bound model; otherwise binds everything.
    @Override
    public void bind(com.tortefen.android.feature.shop.goods.detail.optionselector.GoodsDetailSubOptionItem goodsDetailSubOptionItem, EpoxyModel previousModel) {
        // Example: if only the stock changed from 5 to 4, only setStock(4) is called. If nothing
        // changed, no view setter runs, but updateContent still runs later in handlePostBind.
        if (previousModel instanceof com.tortefen.android.feature.shop.goods.detail.optionselector.GoodsDetailSubOptionItemModel) {
            com.tortefen.android.feature.shop.goods.detail.optionselector.GoodsDetailSubOptionItemModel that = (com.tortefen.android.feature.shop.goods.detail.optionselector.GoodsDetailSubOptionItemModel) previousModel;
            super.bind(goodsDetailSubOptionItem);
            // Boxed values are compared null-aware, so two nulls match and null versus FALSE
            // counts as a change.
            if (this.stockHidden_Boolean != null ? !this.stockHidden_Boolean.equals(that.stockHidden_Boolean) : that.stockHidden_Boolean != null) {
                goodsDetailSubOptionItem.setStockHidden(this.stockHidden_Boolean);
            }
            if (this.stock_Integer != null ? !this.stock_Integer.equals(that.stock_Integer) : that.stock_Integer != null) {
                goodsDetailSubOptionItem.setStock(this.stock_Integer);
            }
            // The listener is re-applied only when it goes from set to unset or back. A different
            // set listener in both models makes no call.
            if ((this.onClick_OnClickListener == null) != (that.onClick_OnClickListener == null)) {
                goodsDetailSubOptionItem.setOnClick(this.onClick_OnClickListener);
            }
            if (this.subOptionName_StringAttributeData != null ? !this.subOptionName_StringAttributeData.equals(that.subOptionName_StringAttributeData) : that.subOptionName_StringAttributeData != null) {
                goodsDetailSubOptionItem.setSubOptionName(this.subOptionName_StringAttributeData.toString(goodsDetailSubOptionItem.getContext()));
            }
            if (this.additionalPrice_Integer != null ? !this.additionalPrice_Integer.equals(that.additionalPrice_Integer) : that.additionalPrice_Integer != null) {
                goodsDetailSubOptionItem.setAdditionalPrice(this.additionalPrice_Integer);
                return;
            }
            // Both exits of the matching branch end the method here, so the full bind below does
            // not also run.
            return;
        }
        // Reached when previousModel is null or another model class, so every prop is applied.
        bind(goodsDetailSubOptionItem);
    }

    @Override
    public com.tortefen.android.feature.shop.goods.detail.optionselector.GoodsDetailSubOptionItem buildView(ViewGroup viewGroup) {
        GoodsDetailSubOptionItem goodsDetailSubOptionItem = new GoodsDetailSubOptionItem(viewGroup.getContext());
        // The row fills the parent's width and takes its own height.
        goodsDetailSubOptionItem.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return goodsDetailSubOptionItem;
    }

    @Override
    public void handlePostBind(com.tortefen.android.feature.shop.goods.detail.optionselector.GoodsDetailSubOptionItem goodsDetailSubOptionItem, int position) {
        if (this.onModelBoundListener_epoxyGeneratedModel != null) {
            this.onModelBoundListener_epoxyGeneratedModel.onModelBound(this, goodsDetailSubOptionItem, position);
        }
        // The optional bound listener runs before this check, so a change it makes to the model is
        // caught too.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Runs after every setter and after the check, on both full and partial binds, so the view
        // can refresh using the values it now holds.
        goodsDetailSubOptionItem.updateContent();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, com.tortefen.android.feature.shop.goods.detail.optionselector.GoodsDetailSubOptionItem goodsDetailSubOptionItem, int position) {
        // Fails with this message if the model's state differs from what addTo recorded.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public com.tortefen.android.feature.shop.goods.detail.optionselector.GoodsDetailSubOptionItemModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public com.tortefen.android.feature.shop.goods.detail.optionselector.GoodsDetailSubOptionItemModel id(@Nullable java.lang.CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public com.tortefen.android.feature.shop.goods.detail.optionselector.GoodsDetailSubOptionItemModel idWithKeys(@Nullable java.lang.CharSequence key, @Nullable java.lang.CharSequence... otherKeys) {
        // Builds the id from one key plus any number of further keys through the base class's
        // varargs id method.
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always takes every span of a grid row: with 2 spans it returns 2.
        return totalSpanCount;
    }

    @Override
    public com.tortefen.android.feature.shop.goods.detail.optionselector.GoodsDetailSubOptionItemModel onClick(View.OnClickListener onClickListener) {
        // Only whether this listener is set takes part in equals and hashCode, so swapping in
        // another set listener leaves both unchanged.
        onMutation();
        this.onClick_OnClickListener = onClickListener;
        return this;
    }

    @Override
    public com.tortefen.android.feature.shop.goods.detail.optionselector.GoodsDetailSubOptionItemModel additionalPrice(Integer additionalPrice) {
        // Accepts null; since the comparison is null-aware, null and 0 give different models.
        onMutation();
        this.additionalPrice_Integer = additionalPrice;
        return this;
    }

    @Override
    public com.tortefen.android.feature.shop.goods.detail.optionselector.GoodsDetailSubOptionItemModel stock(Integer stock) {
        onMutation();
        this.stock_Integer = stock;
        return this;
    }

    @Override
    public com.tortefen.android.feature.shop.goods.detail.optionselector.GoodsDetailSubOptionItemModel stockHidden(Boolean stockHidden) {
        onMutation();
        this.stockHidden_Boolean = stockHidden;
        return this;
    }

    @Override
    public com.tortefen.android.feature.shop.goods.detail.optionselector.GoodsDetailSubOptionItemModel subOptionName(@Nullable java.lang.CharSequence subOptionName) {
        onMutation();
        // Writes into the existing StringAttributeData instead of replacing it, so the field is
        // never null and bind can resolve it directly.
        this.subOptionName_StringAttributeData.setValue(subOptionName);
        return this;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GoodsDetailSubOptionItemModel)) {
            return false;
        }
        // The base comparison, which includes state such as the id, runs before any prop is
        // checked.
        if (!super.equals(o)) {
            return false;
        }
        GoodsDetailSubOptionItemModel that = (GoodsDetailSubOptionItemModel) o;
        // Lifecycle listeners are compared only by presence, which matches their 1-or-0 terms in
        // hashCode.
        if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Each boxed prop is compared null-aware: two nulls are equal, and null against a value is
        // not.
        if (this.additionalPrice_Integer != null ? !this.additionalPrice_Integer.equals(that.additionalPrice_Integer) : that.additionalPrice_Integer != null) {
            return false;
        }
        if (this.stock_Integer != null ? !this.stock_Integer.equals(that.stock_Integer) : that.stock_Integer != null) {
            return false;
        }
        if (this.stockHidden_Boolean != null ? !this.stockHidden_Boolean.equals(that.stockHidden_Boolean) : that.stockHidden_Boolean != null) {
            return false;
        }
        if (this.subOptionName_StringAttributeData != null ? !this.subOptionName_StringAttributeData.equals(that.subOptionName_StringAttributeData) : that.subOptionName_StringAttributeData != null) {
            return false;
        }
        if ((this.onClick_OnClickListener == null) != (that.onClick_OnClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, GoodsDetailSubOptionItem goodsDetailSubOptionItem) {
        if (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            this.onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, goodsDetailSubOptionItem, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, goodsDetailSubOptionItem);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, GoodsDetailSubOptionItem goodsDetailSubOptionItem) {
        if (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            this.onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, goodsDetailSubOptionItem, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, goodsDetailSubOptionItem);
    }

    @Override
    public int hashCode() {
        // Holds the last term: 1 when a click listener is set, and 0 after the check below when it
        // is not.
        int onClickHashCode = 1;
        // Multiplies the running value by 31 and adds each prop in turn, with listeners counting 1
        // or 0. Final step example: a running value of 3 gives 3*31+1 = 94 with a click listener,
        // or 93 without one.
        int hashCode = ((((((((((((((((super.hashCode() * 31) + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.additionalPrice_Integer != null ? this.additionalPrice_Integer.hashCode() : 0)) * 31) + (this.stock_Integer != null ? this.stock_Integer.hashCode() : 0)) * 31) + (this.stockHidden_Boolean != null ? this.stockHidden_Boolean.hashCode() : 0)) * 31) + (this.subOptionName_StringAttributeData != null ? this.subOptionName_StringAttributeData.hashCode() : 0)) * 31;
        if (this.onClick_OnClickListener == null) {
            onClickHashCode = 0;
        }
        return hashCode + onClickHashCode;
    }

    @Override
    public void unbind(GoodsDetailSubOptionItem goodsDetailSubOptionItem) {
        super.unbind(goodsDetailSubOptionItem);
        if (this.onModelUnboundListener_epoxyGeneratedModel != null) {
            this.onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, goodsDetailSubOptionItem);
        }
        // Passes null to the click setter, so a recycled view does not keep this model's listener.
        goodsDetailSubOptionItem.setOnClick(null);
    }

    @Override
    public String toString() {
        // Lists this model's props first, then appends the base class's string.
        return "GoodsDetailSubOptionItemModel{additionalPrice_Integer=" + this.additionalPrice_Integer + ", stock_Integer=" + this.stock_Integer + ", stockHidden_Boolean=" + this.stockHidden_Boolean + ", subOptionName_StringAttributeData=" + this.subOptionName_StringAttributeData + ", onClick_OnClickListener=" + this.onClick_OnClickListener + "}" + super.toString();
    }
}
