/*
 * Epoxy model for the wish list's empty-state view: buildView creates a WishListEmpty in code, and
 * bind hands it the see-goods click listener. The setter calls onMutation() before writing, and
 * addTo, handlePreBind and handlePostBind run Epoxy's debug validation, so a change made after the
 * model joins a controller is reported. Equals, hashCode and the two-argument bind look at every
 * listener only by whether it is null. Bind, unbind and visibility events also reach the optional
 * listener fields when those are non-null.
 */
package com.tortefen.android.feature.profile.wishlist;

import android.view.View;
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

public class WishListEmptyModel extends EpoxyModel<WishListEmpty> implements GeneratedModel<WishListEmpty>, WishListEmptyModelBuilder {

    /**
     * Optional callbacks; equals and hashCode track only whether each one is null, not which
     * object it is.
     */
    private OnModelBoundListener<WishListEmptyModel, WishListEmpty> boundListener;

    private OnModelUnboundListener<WishListEmptyModel, WishListEmpty> unboundListener;

    private OnModelVisibilityChangedListener<WishListEmptyModel, WishListEmpty> visibilityChangedListener;
    private OnModelVisibilityStateChangedListener<WishListEmptyModel, WishListEmpty> visibilityStateChangedListener;
    /**
     * Listener for the see-goods button; it is null by default, and in that case bind passes null
     * straight to the view.
     */
    private View.OnClickListener onSeeGoodsButtonClickListener = null;

    @Override
    protected int getViewType() {
        // Returns 0 rather than a layout id, since buildView creates the view.
        return 0;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // This model creates its view in buildView, so there is no layout id to return; asking for one
        // fails fast.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public WishListEmptyModel id(long id) {
        // Returns this, typed as WishListEmptyModel, so calls can be chained after setting the id.
        super.id(id);
        return this;
    }

    @Override
    public WishListEmptyModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public WishListEmptyModel onSeeGoodsButtonClick(View.OnClickListener onClickListener) {
        // Called before the write so Epoxy's debug validation can flag a change made after this
        // model was added to a controller.
        onMutation();
        this.onSeeGoodsButtonClickListener = onClickListener;
        return this;
    }

    @Override
    public WishListEmpty buildView(ViewGroup viewGroup) {
        WishListEmpty wishListEmpty = new WishListEmpty(viewGroup.getContext());
        // The empty state fills the whole list area.
        wishListEmpty.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return wishListEmpty;
    }

    @Override
    public void bind(WishListEmpty wishListEmpty) {
        super.bind(wishListEmpty);
        // Replaces whatever listener the recycled view held, and sets null when none was given.
        wishListEmpty.setOnSeeGoodsButtonClick(this.onSeeGoodsButtonClickListener);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, WishListEmpty wishListEmpty) {
        OnModelVisibilityChangedListener<WishListEmptyModel, WishListEmpty> listener = this.visibilityChangedListener;
        if (listener != null) {
            // The optional listener sees the event before the superclass handles it.
            listener.onVisibilityChanged(this, wishListEmpty, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, wishListEmpty);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void onVisibilityStateChanged(int visibilityState, WishListEmpty wishListEmpty) {
        OnModelVisibilityStateChangedListener<WishListEmptyModel, WishListEmpty> listener = this.visibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, wishListEmpty, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, wishListEmpty);
    }

    @Override
    public void handlePostBind(WishListEmpty wishListEmpty, int position) {
        OnModelBoundListener<WishListEmptyModel, WishListEmpty> listener = this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, wishListEmpty, position);
        }
        // Runs after the bound listener, so a change that listener makes to this model is caught
        // here.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, WishListEmpty wishListEmpty, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public boolean shouldSaveViewState() {
        // Asks Epoxy to save and restore this view's state when the view is recycled.
        return true;
    }

    // Rebinds only what differs from the previously bound model.
    @Override
    public void bind(WishListEmpty wishListEmpty, com.airbnb.epoxy.EpoxyModel previousModel) {
        if (!(previousModel instanceof WishListEmptyModel)) {
            bind(wishListEmpty);
            return;
        }
        WishListEmptyModel that = (WishListEmptyModel) previousModel;
        // Calls the superclass bind, not this class's bind, so the click listener is pushed below
        // only when it changed.
        super.bind(wishListEmpty);
        View.OnClickListener onClickListener = this.onSeeGoodsButtonClickListener;
        // Example: if the previous and current models both hold non-null listeners, possibly
        // different objects, the nullness test matches and the view keeps the listener it already
        // has. Only a switch to or from null is pushed.
        if ((onClickListener == null) != (that.onSeeGoodsButtonClickListener == null)) {
            wishListEmpty.setOnSeeGoodsButtonClick(onClickListener);
        }
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void unbind(WishListEmpty wishListEmpty) {
        // The superclass unbind and the unbound listener run first; the click listener is cleared
        // last, so the recycled view holds no reference to it.
        super.unbind(wishListEmpty);
        OnModelUnboundListener<WishListEmptyModel, WishListEmpty> listener = this.unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, wishListEmpty);
        }
        wishListEmpty.setOnSeeGoodsButtonClick(null);
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Takes the full row in a grid whatever the span count; for example, with 3 spans it
        // returns 3.
        return totalSpanCount;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof WishListEmptyModel)) {
            return false;
        }
        WishListEmptyModel that = (WishListEmptyModel) o;
        if (!super.equals(o)) {
            return false;
        }
        if ((this.boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        // Last check: the models are equal when both click listeners are null or both are
        // non-null.
        if ((this.onSeeGoodsButtonClickListener == null) == (that.onSeeGoodsButtonClickListener == null)) {
            return true;
        }
        return false;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records this model's state when it is added, so handlePreBind and handlePostBind can
        // detect later changes.
        addWithDebugValidation(controller);
    }

    @Override
    public int hashCode() {
        // Adds one bit per listener by nullness, in the same order as equals. With only the click
        // listener set, the result is super.hashCode() * 28629151 + 1, wrapping on int overflow.
        return (((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31) + (this.onSeeGoodsButtonClickListener != null ? 1 : 0);
    }

    @Override
    public String toString() {
        return "WishListEmptyModel_{onSeeGoodsButtonClick_OnClickListener=" + this.onSeeGoodsButtonClickListener + "}" + super.toString();
    }
}
