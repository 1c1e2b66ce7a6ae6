package com.tortefen.ui.designsystem.list.leftgoods;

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

import java.util.BitSet;

public class LeftGoodsModel extends u<ListH72LeftGoods> implements a0<ListH72LeftGoods>, LeftGoodsModelBuilder {

    private v0<LeftGoodsModel, ListH72LeftGoods> onModelBoundListener_epoxyGeneratedModel;
    private z0<LeftGoodsModel, ListH72LeftGoods> onModelUnboundListener_epoxyGeneratedModel;
    private b1<LeftGoodsModel, ListH72LeftGoods> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private a1<LeftGoodsModel, ListH72LeftGoods> onModelVisibilityChangedListener_epoxyGeneratedModel;
    private final BitSet assignedFlags = new BitSet(8);
    private String thumbnail_String = null;
    private Integer ranking_Integer = null;
    private boolean isSelected_Boolean = false;
    private c1 brandName_StringAttributeData = new c1(null);
    private c1 goodsName_StringAttributeData = new c1(null);
    private c1 discountRate_StringAttributeData = new c1(null);
    private c1 price_StringAttributeData = new c1(null);
    private View.OnClickListener onGoodsClick_OnClickListener = null;

    @Override
    public void s7(ListH72LeftGoods object) {
        super.s7(object);
        object.setOnGoodsClick(onGoodsClick_OnClickListener);
        object.setBrandName(brandName_StringAttributeData.e(object.getContext()));
        object.setGoodsName(goodsName_StringAttributeData.e(object.getContext()));
        object.setThumbnail(thumbnail_String);
        object.setSelectedState(isSelected_Boolean);
        object.setPrice(price_StringAttributeData.e(object.getContext()));
        if (assignedFlags.get(1)) {
            object.setRanking(ranking_Integer);
        } else {
            object.clearRanking();
        }
        object.setDiscountRate(discountRate_StringAttributeData.e(object.getContext()));
    }

    @Override
    public void t7(ListH72LeftGoods object, u previousModel) {
        if (!(previousModel instanceof LeftGoodsModel)) {
            s7(object);
            return;
        }
        LeftGoodsModel that = (LeftGoodsModel) previousModel;
        super.s7(object);
        if ((onGoodsClick_OnClickListener == null) != (that.onGoodsClick_OnClickListener == null)) {
            object.setOnGoodsClick(onGoodsClick_OnClickListener);
        }
        if (brandName_StringAttributeData != null ? !brandName_StringAttributeData.equals(that.brandName_StringAttributeData) : that.brandName_StringAttributeData != null) {
            object.setBrandName(brandName_StringAttributeData.e(object.getContext()));
        }
        if (goodsName_StringAttributeData != null ? !goodsName_StringAttributeData.equals(that.goodsName_StringAttributeData) : that.goodsName_StringAttributeData != null) {
            object.setGoodsName(goodsName_StringAttributeData.e(object.getContext()));
        }
        if (thumbnail_String != null ? !thumbnail_String.equals(that.thumbnail_String) : that.thumbnail_String != null) {
            object.setThumbnail(thumbnail_String);
        }
        if (isSelected_Boolean != that.isSelected_Boolean) {
            object.setSelectedState(isSelected_Boolean);
        }
        if (price_StringAttributeData != null ? !price_StringAttributeData.equals(that.price_StringAttributeData) : that.price_StringAttributeData != null) {
            object.setPrice(price_StringAttributeData.e(object.getContext()));
        }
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
            object.setDiscountRate(discountRate_StringAttributeData.e(object.getContext()));
        }
    }

    @Override
    public LeftGoodsModel brandName(@Nullable CharSequence brandName) {
        M7();
        brandName_StringAttributeData.d(brandName);
        return this;
    }

    @Override
    protected ListH72LeftGoods v7(ViewGroup parent) {
        ListH72LeftGoods view = new ListH72LeftGoods(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public LeftGoodsModelBuilder key(@Nullable CharSequence key) {
        return E7(key);
    }

    @Override
    public LeftGoodsModel discountRate(@Nullable CharSequence discountRate) {
        M7();
        discountRate_StringAttributeData.d(discountRate);
        return this;
    }

    @Override
    public LeftGoodsModel goodsName(@Nullable CharSequence goodsName) {
        M7();
        goodsName_StringAttributeData.d(goodsName);
        return this;
    }

    @Override
    public void q1(ListH72LeftGoods object, int position) {
        v0<LeftGoodsModel, ListH72LeftGoods> listener = onModelBoundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.a(this, object, position);
        }
        V7("The model was changed during the bind call.", position);
    }

    @Override
    public void d7(x holder, ListH72LeftGoods object, int position) {
        V7("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public LeftGoodsModel D7(long id) {
        super.D7(id);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof LeftGoodsModel)) return false;
        if (!super.equals(o)) return false;
        LeftGoodsModel that = (LeftGoodsModel) o;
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
    public LeftGoodsModel E7(@Nullable CharSequence key) {
        super.E7(key);
        return this;
    }

    @Override
    public LeftGoodsModel selected(boolean selected) {
        M7();
        isSelected_Boolean = selected;
        return this;
    }

    @Override
    public LeftGoodsModel onGoodsClick(View.OnClickListener onClickListener) {
        M7();
        this.onGoodsClick_OnClickListener = onClickListener;
        return this;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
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
    public void P7(float percentVisibleHeight, float percentVisibleWidth, int totalViewVisibleHeight, int totalViewVisibleWidth, ListH72LeftGoods object) {
        a1<LeftGoodsModel, ListH72LeftGoods> listener = onModelVisibilityChangedListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.a(this, object, percentVisibleHeight, percentVisibleWidth, totalViewVisibleHeight, totalViewVisibleWidth);
        }
        super.P7(percentVisibleHeight, percentVisibleWidth, totalViewVisibleHeight, totalViewVisibleWidth, object);
    }

    @Override
    public void Q7(int state, ListH72LeftGoods object) {
        b1<LeftGoodsModel, ListH72LeftGoods> listener = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.a(this, object, state);
        }
        super.Q7(state, object);
    }

    @Override
    public LeftGoodsModel price(@Nullable CharSequence price) {
        M7();
        price_StringAttributeData.d(price);
        return this;
    }

    @Override
    public LeftGoodsModel thumbnail(String thumbnail) {
        M7();
        thumbnail_String = thumbnail;
        return this;
    }

    @Override
    public void U7(ListH72LeftGoods object) {
        super.U7(object);
        z0<LeftGoodsModel, ListH72LeftGoods> listener = onModelUnboundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.a(this, object);
        }
        object.setOnGoodsClick(null);
    }

    @Override
    public void q7(p controller) {
        super.q7(controller);
        r7(controller);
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
    protected int w7() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int A7() {
        return 0;
    }

    @Override
    public int z7(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }
}
