package com.tortefen.android.feature.profile.wishlist;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.a0;
import com.airbnb.epoxy.a1;
import com.airbnb.epoxy.b1;
import com.airbnb.epoxy.p;
import com.airbnb.epoxy.u;
import com.airbnb.epoxy.v0;
import com.airbnb.epoxy.x;
import com.airbnb.epoxy.z0;

/**
 * Model for a WishListEmpty view that is always built in code, never inflated from a layout
 * resource.
 */
public class WishListEmptyModel extends u<WishListEmpty> implements a0<WishListEmpty>, WishListEmptyModelBuilder {

    private v0<WishListEmptyModel, WishListEmpty> boundListener;

    private z0<WishListEmptyModel, WishListEmpty> unboundListener;

    private a1<WishListEmptyModel, WishListEmpty> visibilityChangedListener;
    private b1<WishListEmptyModel, WishListEmpty> visibilityStateChangedListener;
    private View.OnClickListener onSeeGoodsButtonClickListener = null;

    @Override
    protected int A7() {
        return 0;
    }

    @Override
    @LayoutRes
    protected int w7() {
        // This model creates its view in v7, so there is no layout id to return; asking for one
        // fails fast.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public WishListEmptyModel D7(long id) {
        super.D7(id);
        return this;
    }

    @Override
    public WishListEmptyModel E7(@Nullable CharSequence charSequence) {
        super.E7(charSequence);
        return this;
    }

    @Override // com.tortefen.android.feature.profile.wishlist.WishListEmptyModelBuilder
    public WishListEmptyModelBuilder id(@Nullable CharSequence charSequence) {
        return E7(charSequence);
    }

    @Override
    public WishListEmptyModel onSeeGoodsButtonClick(View.OnClickListener onClickListener) {
        M7();
        this.onSeeGoodsButtonClickListener = onClickListener;
        return this;
    }

    @Override
    protected WishListEmpty v7(ViewGroup viewGroup) {
        WishListEmpty wishListEmpty = new WishListEmpty(viewGroup.getContext());
        // -1 is MATCH_PARENT for both width and height, so the empty state fills the whole list
        // area.
        wishListEmpty.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -1));
        return wishListEmpty;
    }

    @Override
    public void s7(WishListEmpty wishListEmpty) {
        super.s7(wishListEmpty);
        // A null listener is passed through as is, so the view ends up with no click handler.
        wishListEmpty.setOnSeeGoodsButtonClick(this.onSeeGoodsButtonClickListener);
    }

    @Override // com.airbnb.epoxy.u
    public void P7(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, WishListEmpty wishListEmpty) {
        a1<WishListEmptyModel, WishListEmpty> listener = this.visibilityChangedListener;
        if (listener != null) {
            listener.a(this, wishListEmpty, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        // The model's own visibility listener runs before the superclass handling.
        super.P7(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, wishListEmpty);
    }

    @Override // com.airbnb.epoxy.u
    public void Q7(int visibilityState, WishListEmpty wishListEmpty) {
        b1<WishListEmptyModel, WishListEmpty> listener = this.visibilityStateChangedListener;
        if (listener != null) {
            listener.a(this, wishListEmpty, visibilityState);
        }
        super.Q7(visibilityState, wishListEmpty);
    }

    @Override
    public void q1(WishListEmpty wishListEmpty, int position) {
        v0<WishListEmptyModel, WishListEmpty> listener = this.boundListener;
        if (listener != null) {
            listener.a(this, wishListEmpty, position);
        }
        // The check runs after the bound listener, so a listener that changes this model during
        // bind falls under it.
        V7("The model was changed during the bind call.", position);
    }

    @Override
    public void d7(x holder, WishListEmpty wishListEmpty, int position) {
        V7("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public boolean R7() {
        return true;
    }

    // Rebinds only what differs from the previously bound model.
    @Override
    public void t7(WishListEmpty wishListEmpty, com.airbnb.epoxy.u previousModel) {
        // A previous model of another type has no fields to compare, so everything is bound from
        // scratch.
        if (!(previousModel instanceof WishListEmptyModel)) {
            s7(wishListEmpty);
            return;
        }
        WishListEmptyModel wishListEmptyModel = (WishListEmptyModel) previousModel;
        // Calls the superclass bind, not this class's s7, so the click listener is pushed below
        // only when it changed.
        super.s7(wishListEmpty);
        View.OnClickListener onClickListener = this.onSeeGoodsButtonClickListener;
        // Compares presence only: replacing one non-null listener with another non-null one does
        // not rebind, and the view keeps the earlier listener.
        if ((onClickListener == null) != (wishListEmptyModel.onSeeGoodsButtonClickListener == null)) {
            wishListEmpty.setOnSeeGoodsButtonClick(onClickListener);
        }
    }

    @Override // com.airbnb.epoxy.u
    public void U7(WishListEmpty wishListEmpty) {
        super.U7(wishListEmpty);
        z0<WishListEmptyModel, WishListEmpty> listener = this.unboundListener;
        if (listener != null) {
            listener.a(this, wishListEmpty);
        }
        // Clears the click listener after the unbound callback so a recycled view no longer calls
        // into this model.
        wishListEmpty.setOnSeeGoodsButtonClick(null);
    }

    @Override
    public int z7(int totalSpanCount, int position, int itemCount) {
        // Returning the full span count makes the item take a whole row in a grid layout.
        return totalSpanCount;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof WishListEmptyModel)) {
            return false;
        }
        WishListEmptyModel wishListEmptyModel = (WishListEmptyModel) obj;
        if (!super.equals(obj)) {
            return false;
        }
        // Listeners count only as present or absent, matching hashCode, so models that differ only
        // in listener instances are equal.
        if ((this.boundListener == null) != (wishListEmptyModel.boundListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (wishListEmptyModel.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityStateChangedListener == null) != (wishListEmptyModel.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) != (wishListEmptyModel.visibilityChangedListener == null)) {
            return false;
        }
        if ((this.onSeeGoodsButtonClickListener == null) == (wishListEmptyModel.onSeeGoodsButtonClickListener == null)) {
            return true;
        }
        return false;
    }

    @Override // com.airbnb.epoxy.u
    public void q7(p controller) {
        super.q7(controller);
        r7(controller);
    }

    @Override
    public int hashCode() {
        // Each listener adds 1 if set and 0 if not, folded with 31 in the same order equals checks
        // them. With super hash h and only the click listener set: h * 31^5 + 1 = h * 28629151 +
        // 1, wrapping on int overflow.
        return (((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31) + (this.onSeeGoodsButtonClickListener != null ? 1 : 0);
    }

    @Override
    public String toString() {
        // Only the click listener is listed; the other listeners are left out.
        return "WishListEmptyModel_{onSeeGoodsButtonClick_OnClickListener=" + this.onSeeGoodsButtonClickListener + "}" + super.toString();
    }
}
