/*
 * Describes one seller card in an Epoxy list. It holds a single required SecondhandUser, builds a
 * CardSecondhandSeller view in code and pushes the seller into that view when bound. setSeller
 * must run before addTo, which checks a one-bit attribute set and throws if the seller was never
 * given. equals and hashCode cover the seller and whether each listener field is set. Epoxy
 * compares them to decide what to rebind and to detect changes made to the model after it was
 * added.
 */
package com.tortefen.ui.epoxy.feed;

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
import com.tortefen.network.model.feed.secondhand.SecondhandUser;

import java.util.BitSet;

/**
 * Epoxy model for {@link CardSecondhandSeller}.
 */
public class CardSecondhandSellerModel
        extends EpoxyModel<com.tortefen.ui.epoxy.feed.CardSecondhandSeller>
        implements GeneratedModel<CardSecondhandSeller> {

    private OnModelBoundListener<CardSecondhandSellerModel, CardSecondhandSeller> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<CardSecondhandSellerModel, CardSecondhandSeller> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<CardSecondhandSellerModel, CardSecondhandSeller> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<CardSecondhandSellerModel, CardSecondhandSeller> onModelVisibilityChangedListener_epoxyGeneratedModel;
    // Tracks which required attributes have been set.
    private final BitSet m_epoxyModelAttributeBitSet = new BitSet(1);
    /**
     * Required attribute that stays null until setSeller is called; addTo throws if it was never
     * set.
     */
    private SecondhandUser seller;


    public CardSecondhandSellerModel() {
        super();
    }

    @Override
    public void bind(CardSecondhandSeller object) {
        super.bind(object);
        object.setSeller(seller);
    }

    @Override
    public void bind(CardSecondhandSeller object, EpoxyModel previousModel) {
        // A previous model of another class gives nothing to diff against, so the seller is bound
        // in full.
        if (!(previousModel instanceof CardSecondhandSellerModel)) {
            bind(object);
            return;
        }
        CardSecondhandSellerModel that = (CardSecondhandSellerModel) previousModel;
        super.bind(object);
        // Only a changed seller reaches the view: if the old model held a user equal to this
        // one's, setSeller on the view is skipped. A null seller counts as different only when the
        // other side is non-null.
        if ((seller != null ? !seller.equals(that.seller) : that.seller != null)) {
            object.setSeller(seller);
        }
    }

    @Override
    public CardSecondhandSeller buildView(ViewGroup parent) {
        // The view is built in code from the parent's context, full width and content height, with
        // margin params so layout margins can apply.
        CardSecondhandSeller view = new CardSecondhandSeller(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // No layout resource backs this view, and getViewType below is overridden so Epoxy never
        // asks for one.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public void handlePostBind(CardSecondhandSeller object, int position) {
        // The bound listener runs before the check, so a listener that changes this model is
        // caught by the validation.
        OnModelBoundListener<CardSecondhandSellerModel, CardSecondhandSeller> listener = onModelBoundListener_epoxyGeneratedModel;
        if (listener != null)
            listener.onModelBound(this, object, position);
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, CardSecondhandSeller object, int position) {
        // With debug validation on, Epoxy compares the hash recorded when the model was added with
        // the current one and throws if they differ.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Both id overloads only narrow the return type so that calls can be chained on this class.
     */
    @Override
    public CardSecondhandSellerModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public CardSecondhandSellerModel id(@Nullable CharSequence prebuiltDefaultLayoutSpanSizeOverride) {
        super.id(prebuiltDefaultLayoutSpanSizeOverride);
        return this;
    }

    @Override
    public void onVisibilityChanged(float visibilityPercentage, float offsetPercentX, int offsetPx, int offsetPercentY, CardSecondhandSeller object) {
        // Reads the field typed OnModelVisibilityChangedListener, the one named
        // onModelVisibilityStateChangedListener_epoxyGeneratedModel, then lets the base class
        // handle the event.
        OnModelVisibilityChangedListener<CardSecondhandSellerModel, CardSecondhandSeller> listener = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        if (listener != null)
            listener.onVisibilityChanged(this, object, visibilityPercentage, offsetPercentX, offsetPx, offsetPercentY);
        super.onVisibilityChanged(visibilityPercentage, offsetPercentX, offsetPx, offsetPercentY, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, CardSecondhandSeller object) {
        OnModelVisibilityStateChangedListener<CardSecondhandSellerModel, CardSecondhandSeller> listener = onModelVisibilityChangedListener_epoxyGeneratedModel;
        if (listener != null)
            listener.onVisibilityStateChanged(this, object, visibilityState);
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CardSecondhandSellerModel)) return false;
        if (!super.equals(o)) return false;
        CardSecondhandSellerModel that = (CardSecondhandSellerModel) o;
        // Listeners count only by whether they are set, so two models that differ only in listener
        // instance are equal and are not rebound.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))
            return false;
        if ((seller != null ? !seller.equals(that.seller) : that.seller != null)) {
            return false;
        }
        return true;
    }

    public CardSecondhandSellerModel setSeller(SecondhandUser seller) {
        // Null is rejected before any state changes, so the required bit can only be set together
        // with a real seller.
        if (seller == null) {
            throw new IllegalArgumentException("seller cannot be null");
        }
        // onMutation lets Epoxy reject a change to a model already added to a controller. It runs
        // after the bit is set but before the field is written.
        m_epoxyModelAttributeBitSet.set(0);
        onMutation();
        this.seller = seller;
        return this;
    }

    @Override
    public void unbind(CardSecondhandSeller object) {
        super.unbind(object);
        OnModelUnboundListener<CardSecondhandSellerModel, CardSecondhandSeller> listener = onModelUnboundListener_epoxyGeneratedModel;
        if (listener != null)
            listener.onModelUnbound(this, object);
    }

    @Override
    public int hashCode() {

        // Matches equals. With all four listeners null, the result is super.hashCode() times 31^5
        // plus seller.hashCode(), wrapping on int overflow.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (seller != null ? seller.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CardSecondhandSellerModel_{" +
                "seller_SecondhandUser=" + seller +
                "}" + super.toString();
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The required check runs after the model has been added, so a model built with only an id
        // is already in the controller when IllegalStateException is thrown.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!m_epoxyModelAttributeBitSet.get(0)) {
            throw new IllegalStateException("A value is required for setSeller");
        }
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public int getSpanSize(int width, int height, int position) {
        return width;
    }

}
