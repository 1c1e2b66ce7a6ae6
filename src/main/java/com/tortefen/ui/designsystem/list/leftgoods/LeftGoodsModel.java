/*
 * Describes one goods row in an Epoxy list. Chained setters record a thumbnail, a selection flag,
 * four text fields and a click listener. bind pushes these into a ListH72LeftGoods view that
 * buildView creates in code, and the second bind overload rewrites only what differs from the
 * previous model. equals and hashCode cover every attribute but compare listeners only by whether
 * they are set. Epoxy uses that state to diff models, and through addTo and the pre- and post-bind
 * checks to detect changes made after the model joined a controller, so every setter must run
 * before addTo.
 */
package com.tortefen.ui.designsystem.list.leftgoods;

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

import java.util.BitSet;

/**
 * Implements LeftGoodsModelBuilder so callers configure the row through chained calls; every
 * setter returns this.
 */
public class LeftGoodsModel extends EpoxyModel<ListH72LeftGoods> implements GeneratedModel<ListH72LeftGoods>, LeftGoodsModelBuilder {

    /**
     * The four lifecycle listeners are read only in handlePostBind, unbind and the two visibility
     * callbacks. They take part in equals and hashCode only through being null or not.
     */
    private OnModelBoundListener<LeftGoodsModel, ListH72LeftGoods> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<LeftGoodsModel, ListH72LeftGoods> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<LeftGoodsModel, ListH72LeftGoods> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<LeftGoodsModel, ListH72LeftGoods> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Bit 1 marks whether a ranking was assigned, and both bind methods read it to choose between
     * setRanking and clearRanking. An assigned null ranking is therefore still passed to
     * setRanking rather than cleared.
     */
    private final BitSet assignedFlags = new BitSet(8);
    private String thumbnail_String = null;
    private Integer ranking_Integer = null;
    private boolean isSelected_Boolean = false;
    /**
     * Each text attribute starts as StringAttributeData holding null and becomes a String only at
     * bind time, using the view's context.
     */
    private StringAttributeData brandName_StringAttributeData = new StringAttributeData(null);
    private StringAttributeData goodsName_StringAttributeData = new StringAttributeData(null);
    private StringAttributeData discountRate_StringAttributeData = new StringAttributeData(null);
    private StringAttributeData price_StringAttributeData = new StringAttributeData(null);
    private View.OnClickListener onGoodsClick_OnClickListener = null;

    @Override
    public void bind(ListH72LeftGoods object) {
        super.bind(object);
        object.setOnGoodsClick(onGoodsClick_OnClickListener);
        // Text is converted with the view's own context when binding, never when the setter runs.
        object.setBrandName(brandName_StringAttributeData.toString(object.getContext()));
        object.setGoodsName(goodsName_StringAttributeData.toString(object.getContext()));
        object.setThumbnail(thumbnail_String);
        object.setSelectedState(isSelected_Boolean);
        object.setPrice(price_StringAttributeData.toString(object.getContext()));
        // Ranking is set only when bit 1 says it was assigned; otherwise clearRanking resets a
        // recycled view that may still show another item's ranking.
        if (assignedFlags.get(1)) {
            object.setRanking(ranking_Integer);
        } else {
            object.clearRanking();
        }
        object.setDiscountRate(discountRate_StringAttributeData.toString(object.getContext()));
    }

    @Override
    public void bind(ListH72LeftGoods object, EpoxyModel previousModel) {
        // A missing previous model, or one of another type, gives no known view state to diff
        // against, so the full bind rewrites every attribute.
        if (!(previousModel instanceof LeftGoodsModel)) {
            bind(object);
            return;
        }
        LeftGoodsModel that = (LeftGoodsModel) previousModel;
        super.bind(object);
        // The click listener is compared only by nullness, matching equals, so moving from one
        // non-null listener to another leaves the view's current listener in place.
        if ((onGoodsClick_OnClickListener == null) != (that.onGoodsClick_OnClickListener == null)) {
            object.setOnGoodsClick(onGoodsClick_OnClickListener);
        }
        // Null-safe check: when this value is null, the setter runs only if the previous value was
        // not null. Otherwise it runs only when equals reports a difference, so values already on
        // the view are not written again.
        if (brandName_StringAttributeData != null ? !brandName_StringAttributeData.equals(that.brandName_StringAttributeData) : that.brandName_StringAttributeData != null) {
            object.setBrandName(brandName_StringAttributeData.toString(object.getContext()));
        }
        if (goodsName_StringAttributeData != null ? !goodsName_StringAttributeData.equals(that.goodsName_StringAttributeData) : that.goodsName_StringAttributeData != null) {
            object.setGoodsName(goodsName_StringAttributeData.toString(object.getContext()));
        }
        if (thumbnail_String != null ? !thumbnail_String.equals(that.thumbnail_String) : that.thumbnail_String != null) {
            object.setThumbnail(thumbnail_String);
        }
        if (isSelected_Boolean != that.isSelected_Boolean) {
            object.setSelectedState(isSelected_Boolean);
        }
        if (price_StringAttributeData != null ? !price_StringAttributeData.equals(that.price_StringAttributeData) : that.price_StringAttributeData != null) {
            object.setPrice(price_StringAttributeData.toString(object.getContext()));
        }
        // Four ranking cases: both assigned with different values calls setRanking; only this
        // model assigned calls setRanking; only the previous one assigned calls clearRanking;
        // neither assigned leaves the view untouched.
        if (assignedFlags.get(1)) {
            if (that.assignedFlags.get(1)) {
                if (ranking_Integer != null ? !ranking_Integer.equals(that.ranking_Integer) : that.ranking_Integer != null) {
                    object.setRanking(ranking_Integer);
                }
            } else {
                object.setRanking(ranking_Integer);
            }
        } else {
            if (that.assignedFlags.get(1)) {
                object.clearRanking();
            }
        }
        if (discountRate_StringAttributeData != null ? !discountRate_StringAttributeData.equals(that.discountRate_StringAttributeData) : that.discountRate_StringAttributeData != null) {
            object.setDiscountRate(discountRate_StringAttributeData.toString(object.getContext()));
        }
    }

    @Override
    public LeftGoodsModel brandName(@Nullable CharSequence brandName) {
        // onMutation runs before the write so Epoxy can reject changes to a model already added to
        // a controller; the other setters follow the same order.
        onMutation();
        brandName_StringAttributeData.setValue(brandName);
        return this;
    }

    @Override
    public ListH72LeftGoods buildView(ViewGroup parent) {
        // The row is created in code rather than inflated, which is why getDefaultLayout throws.
        // It spans the parent's width and wraps its content height.
        ListH72LeftGoods view = new ListH72LeftGoods(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public LeftGoodsModelBuilder key(@Nullable CharSequence key) {
        // key is another way to call id with a CharSequence, so both set the same model id.
        return id(key);
    }

    @Override
    public LeftGoodsModel discountRate(@Nullable CharSequence discountRate) {
        onMutation();
        discountRate_StringAttributeData.setValue(discountRate);
        return this;
    }

    @Override
    public LeftGoodsModel goodsName(@Nullable CharSequence goodsName) {
        onMutation();
        goodsName_StringAttributeData.setValue(goodsName);
        return this;
    }

    @Override
    public void handlePostBind(ListH72LeftGoods object, int position) {
        // The bound listener runs after the view is bound. The check that follows then confirms
        // that neither the listener nor bind changed the model's state.
        OnModelBoundListener<LeftGoodsModel, ListH72LeftGoods> listener = onModelBoundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ListH72LeftGoods object, int position) {
        // Fails when the model's state differs from what addTo recorded, catching setter calls
        // made after the model was handed to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public LeftGoodsModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof LeftGoodsModel)) return false;
        // The base model's own state must match before any attribute declared here is compared.
        if (!super.equals(o)) return false;
        LeftGoodsModel that = (LeftGoodsModel) o;
        // Listeners count only as present or absent, so two models that hold different non-null
        // listeners are still equal.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (thumbnail_String != null ? !thumbnail_String.equals(that.thumbnail_String) : that.thumbnail_String != null) {
            return false;
        }
        if (ranking_Integer != null ? !ranking_Integer.equals(that.ranking_Integer) : that.ranking_Integer != null) {
            return false;
        }
        if (isSelected_Boolean != that.isSelected_Boolean) {
            return false;
        }
        if (brandName_StringAttributeData != null ? !brandName_StringAttributeData.equals(that.brandName_StringAttributeData) : that.brandName_StringAttributeData != null) {
            return false;
        }
        if (goodsName_StringAttributeData != null ? !goodsName_StringAttributeData.equals(that.goodsName_StringAttributeData) : that.goodsName_StringAttributeData != null) {
            return false;
        }
        if (discountRate_StringAttributeData != null ? !discountRate_StringAttributeData.equals(that.discountRate_StringAttributeData) : that.discountRate_StringAttributeData != null) {
            return false;
        }
        if (price_StringAttributeData != null ? !price_StringAttributeData.equals(that.price_StringAttributeData) : that.price_StringAttributeData != null) {
            return false;
        }
        return (onGoodsClick_OnClickListener == null) == (that.onGoodsClick_OnClickListener == null);
    }

    @Override
    public LeftGoodsModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public LeftGoodsModel selected(boolean selected) {
        onMutation();
        isSelected_Boolean = selected;
        return this;
    }

    @Override
    public LeftGoodsModel onGoodsClick(View.OnClickListener onClickListener) {
        onMutation();
        this.onGoodsClick_OnClickListener = onClickListener;
        return this;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Fields are folded in the same order as equals checks them. Listeners add 1 or 0, keeping
        // hashCode consistent with the nullness-only comparison. For example, a null thumbnail
        // adds 0 after the running result is multiplied by 31.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (thumbnail_String != null ? thumbnail_String.hashCode() : 0);
        result = 31 * result + (ranking_Integer != null ? ranking_Integer.hashCode() : 0);
        result = 31 * result + (isSelected_Boolean ? 1 : 0);
        result = 31 * result + (brandName_StringAttributeData != null ? brandName_StringAttributeData.hashCode() : 0);
        result = 31 * result + (goodsName_StringAttributeData != null ? goodsName_StringAttributeData.hashCode() : 0);
        result = 31 * result + (discountRate_StringAttributeData != null ? discountRate_StringAttributeData.hashCode() : 0);
        result = 31 * result + (price_StringAttributeData != null ? price_StringAttributeData.hashCode() : 0);
        result = 31 * result + (onGoodsClick_OnClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewVisibleHeight, int totalViewVisibleWidth, ListH72LeftGoods object) {
        OnModelVisibilityChangedListener<LeftGoodsModel, ListH72LeftGoods> listener = onModelVisibilityChangedListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalViewVisibleHeight, totalViewVisibleWidth);
        }
        // The model's own listener is called before the base class handles the event;
        // onVisibilityStateChanged keeps the same order.
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewVisibleHeight, totalViewVisibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int state, ListH72LeftGoods object) {
        OnModelVisibilityStateChangedListener<LeftGoodsModel, ListH72LeftGoods> listener = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, object, state);
        }
        super.onVisibilityStateChanged(state, object);
    }

    @Override
    public LeftGoodsModel price(@Nullable CharSequence price) {
        onMutation();
        price_StringAttributeData.setValue(price);
        return this;
    }

    @Override
    public LeftGoodsModel thumbnail(String thumbnail) {
        onMutation();
        thumbnail_String = thumbnail;
        return this;
    }

    @Override
    public void unbind(ListH72LeftGoods object) {
        super.unbind(object);
        OnModelUnboundListener<LeftGoodsModel, ListH72LeftGoods> listener = onModelUnboundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }
        // Clearing the click listener keeps a recycled view from firing this model's handler while
        // it shows another item.
        object.setOnGoodsClick(null);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // addWithDebugValidation records the model's state as it joins the controller, and
        // handlePreBind and handlePostBind compare against that record.
        addWithDebugValidation(controller);
    }

    @Override
    public String toString() {
        return "ListH72LeftGoodsModel_{" +
                "thumbnail_String=" + thumbnail_String +
                ", ranking_Integer=" + ranking_Integer +
                ", isSelected_Boolean=" + isSelected_Boolean +
                ", brandName_StringAttributeData=" + brandName_StringAttributeData +
                ", goodsName_StringAttributeData=" + goodsName_StringAttributeData +
                ", discountRate_StringAttributeData=" + discountRate_StringAttributeData +
                ", price_StringAttributeData=" + price_StringAttributeData +
                ", onGoodsClick_OnClickListener=" + onGoodsClick_OnClickListener +
                "}" + super.toString();
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // Views come only from buildView, so asking for a layout resource is an error.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the full span count makes each row fill a grid row; with 2 spans, it takes
        // both.
        return totalSpanCount;
    }
}
