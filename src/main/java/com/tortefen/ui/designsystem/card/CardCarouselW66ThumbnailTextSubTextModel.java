/*
 * Describes one card in a horizontal carousel, with a thumbnail image, a label, an info line,
 * optional text appearances for both texts and a click listener, and moves that state onto a
 * CardCarouselW66ThumbnailTextSubText view. Setters record values and call onMutation first. Epoxy
 * then calls handlePreBind, then one of the bind overloads, then handlePostBind, which runs the
 * bound listener, checks the model was not changed, and triggers the image load. unbind clears the
 * click listener from the recycled view. equals and hashCode let Epoxy tell changed models from
 * unchanged ones, and they count listeners only by whether they are set.
 */
package com.tortefen.ui.designsystem.card;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;

public class CardCarouselW66ThumbnailTextSubTextModel extends EpoxyModel<CardCarouselW66ThumbnailTextSubText> implements GeneratedModel<CardCarouselW66ThumbnailTextSubText> {

    /**
     * The four model listeners are read in handlePostBind, unbind and the visibility callbacks.
     * equals and hashCode count only whether each one is set, not which instance it is.
     */
    private OnModelBoundListener<CardCarouselW66ThumbnailTextSubTextModel, CardCarouselW66ThumbnailTextSubText> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<CardCarouselW66ThumbnailTextSubTextModel, CardCarouselW66ThumbnailTextSubText> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<CardCarouselW66ThumbnailTextSubTextModel, CardCarouselW66ThumbnailTextSubText> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<CardCarouselW66ThumbnailTextSubTextModel, CardCarouselW66ThumbnailTextSubText> onModelVisibilityChangedListener_epoxyGeneratedModel;
    private String imageUrl_String = null;
    /**
     * Stays null unless setImageDefaultResId is called. bind passes null through to the view
     * unchanged.
     */
    @Nullable
    private Integer imageDefaultResId_Integer = null;
    @Nullable
    @StyleRes
    private Integer labelTextAppearance_Integer = null;
    @Nullable
    @StyleRes
    private Integer infoTextAppearance_Integer = null;
    /**
     * Starts out holding a null value. It is never reassigned, only updated through setValue, so
     * bind can call toString on it without a null check.
     */
    private StringAttributeData label_StringAttributeData = new StringAttributeData(null);
    private StringAttributeData info_StringAttributeData = new StringAttributeData(null);
    /**
     * Like the other listeners, it is compared by presence only, both in equals and in the diffing
     * bind.
     */
    private View.OnClickListener onClick_OnClickListener = null;

    /**
     * Full bind: pushes every attribute to the view whether or not it changed. It runs for a fresh
     * view and when the previous model is of another class.
     */
    @Override
    public void bind(CardCarouselW66ThumbnailTextSubText object) {
        super.bind(object);
        object.setImageUrl(imageUrl_String);
        object.setInfoTextAppearance(infoTextAppearance_Integer);
        // The stored label is resolved against the view's context, so the view receives plain
        // text.
        object.setLabel(label_StringAttributeData.toString(object.getContext()));
        object.setLabelTextAppearance(labelTextAppearance_Integer);
        object.setInfo(info_StringAttributeData.toString(object.getContext()));
        object.setImageDefaultResId(imageDefaultResId_Integer);
        object.setOnClick(onClick_OnClickListener);
    }

    /**
     * Diffing bind: only attributes that differ from the previous model are pushed, so a rebind
     * with identical values leaves the view untouched.
     */
    @Override
    public void bind(CardCarouselW66ThumbnailTextSubText object, EpoxyModel previousModelObj) {
        if (!(previousModelObj instanceof CardCarouselW66ThumbnailTextSubTextModel)) {
            bind(object);
            return;
        }
        CardCarouselW66ThumbnailTextSubTextModel that = (CardCarouselW66ThumbnailTextSubTextModel) previousModelObj;
        // Runs only on the diffing path. The fallback above reaches super.bind through
        // bind(object) instead.
        super.bind(object);
        // Null-safe inequality check. For example, "a" then "a" skips the setter, null then "a"
        // calls it with null, and null then null skips it.
        if ((imageUrl_String != null && !imageUrl_String.equals(that.imageUrl_String))
                || (imageUrl_String == null && that.imageUrl_String != null)) {
            object.setImageUrl(imageUrl_String);
        }
        if ((infoTextAppearance_Integer != null && !infoTextAppearance_Integer.equals(that.infoTextAppearance_Integer))
                || (infoTextAppearance_Integer == null && that.infoTextAppearance_Integer != null)) {
            object.setInfoTextAppearance(infoTextAppearance_Integer);
        }
        // The label field is never null, so in practice this compares the two StringAttributeData
        // values by equals.
        if (label_StringAttributeData != null ? !label_StringAttributeData.equals(that.label_StringAttributeData) : that.label_StringAttributeData != null) {
            object.setLabel(label_StringAttributeData.toString(object.getContext()));
        }
        if ((labelTextAppearance_Integer != null && !labelTextAppearance_Integer.equals(that.labelTextAppearance_Integer))
                || (labelTextAppearance_Integer == null && that.labelTextAppearance_Integer != null)) {
            object.setLabelTextAppearance(labelTextAppearance_Integer);
        }
        if (info_StringAttributeData != null ? !info_StringAttributeData.equals(that.info_StringAttributeData) : that.info_StringAttributeData != null) {
            object.setInfo(info_StringAttributeData.toString(object.getContext()));
        }
        if ((imageDefaultResId_Integer != null && !imageDefaultResId_Integer.equals(that.imageDefaultResId_Integer))
                || (imageDefaultResId_Integer == null && that.imageDefaultResId_Integer != null)) {
            object.setImageDefaultResId(imageDefaultResId_Integer);
        }
        // Only a change between set and unset reaches the view. Two different non-null listeners
        // count as equal here, which matches how equals treats this field.
        if ((onClick_OnClickListener == null) != (that.onClick_OnClickListener == null)) {
            object.setOnClick(onClick_OnClickListener);
        }
    }

    @Override
    public CardCarouselW66ThumbnailTextSubText buildView(ViewGroup parent) {
        // The view is built in code from the parent's context, which is why getDefaultLayout is
        // never needed.
        CardCarouselW66ThumbnailTextSubText v = new CardCarouselW66ThumbnailTextSubText(parent.getContext());
        // Wrap-content in both directions lets the card keep its own width inside the carousel
        // instead of stretching to the parent.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    /**
     * Runs after bind, so the bound listener sees the view with every attribute already applied.
     */
    @Override
    public void handlePostBind(CardCarouselW66ThumbnailTextSubText view, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
        }

        // Epoxy compares the model's current state with the state recorded when it was added. This
        // throws if the model was changed during binding.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Called last, after bind has set both the image URL and the default resource id, so the
        // load uses the values just applied.
        view.loadImage();
    }

    /**
     * The id overloads only narrow the return type so calls can chain on this class.
     */
    @Override
    public CardCarouselW66ThumbnailTextSubTextModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public CardCarouselW66ThumbnailTextSubTextModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Builds a single id from several keys through EpoxyModel.id(CharSequence, CharSequence...).
     */
    public CardCarouselW66ThumbnailTextSubTextModel setKeys(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    /**
     * Returning the full span count makes the card fill a whole row in a grid. For example, with 4
     * spans it takes all 4.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    public CardCarouselW66ThumbnailTextSubTextModel setImageUrl(String imageUrl) {
        // onMutation comes before the assignment so Epoxy can reject a change to a model that is
        // already added to a controller.
        onMutation();
        imageUrl_String = imageUrl;
        return this;
    }

    public CardCarouselW66ThumbnailTextSubTextModel setImageDefaultResId(Integer imageDefaultResId) {
        onMutation();
        imageDefaultResId_Integer = imageDefaultResId;
        return this;
    }

    public CardCarouselW66ThumbnailTextSubTextModel setLabelTextAppearance(@Nullable @StyleRes Integer labelTextAppearance) {
        onMutation();
        labelTextAppearance_Integer = labelTextAppearance;
        return this;
    }

    /**
     * CharSequence 로 Label 을 설정합니다.
     */
    public CardCarouselW66ThumbnailTextSubTextModel setLabel(@Nullable CharSequence label) {
        onMutation();
        // Replaces the value inside the existing StringAttributeData rather than creating a new
        // object.
        this.label_StringAttributeData.setValue(label);
        return this;
    }

    /**
     * CharSequence 로 Info 을 설정합니다.
     */
    public CardCarouselW66ThumbnailTextSubTextModel setInfo(@Nullable CharSequence info) {
        onMutation();
        this.info_StringAttributeData.setValue(info);
        return this;
    }

    public CardCarouselW66ThumbnailTextSubTextModel setOnClick(View.OnClickListener onClick) {
        onMutation();
        onClick_OnClickListener = onClick;
        return this;
    }

    @Override
    public String toString() {
        return "CardCarouselW66ThumbnailTextSubTextModel_{" +
                "imageUrl_String=" + imageUrl_String +
                ", imageDefaultResId_Integer=" + imageDefaultResId_Integer +
                ", labelTextAppearance_Integer=" + labelTextAppearance_Integer +
                ", infoTextAppearance_Integer=" + infoTextAppearance_Integer +
                ", label_StringAttributeData=" + label_StringAttributeData +
                ", info_StringAttributeData=" + info_StringAttributeData +
                ", onClick_OnClickListener=" + onClick_OnClickListener +
                "}" + super.toString();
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

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CardCarouselW66ThumbnailTextSubTextModel)) return false;
        if (!super.equals(o)) return false;
        CardCarouselW66ThumbnailTextSubTextModel that = (CardCarouselW66ThumbnailTextSubTextModel) o;
        // Listeners count only by presence. Two models whose bound listeners are different objects
        // are still equal.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null))
            return false;
        if (imageUrl_String != null ? !imageUrl_String.equals(that.imageUrl_String) : that.imageUrl_String != null)
            return false;
        if (imageDefaultResId_Integer != null ? !imageDefaultResId_Integer.equals(that.imageDefaultResId_Integer) : that.imageDefaultResId_Integer != null)
            return false;
        if (labelTextAppearance_Integer != null ? !labelTextAppearance_Integer.equals(that.labelTextAppearance_Integer) : that.labelTextAppearance_Integer != null)
            return false;
        if (infoTextAppearance_Integer != null ? !infoTextAppearance_Integer.equals(that.infoTextAppearance_Integer) : that.infoTextAppearance_Integer != null)
            return false;
        if (label_StringAttributeData != null ? !label_StringAttributeData.equals(that.label_StringAttributeData) : that.label_StringAttributeData != null)
            return false;
        if (info_StringAttributeData != null ? !info_StringAttributeData.equals(that.info_StringAttributeData) : that.info_StringAttributeData != null)
            return false;
        // Consistent with the diffing bind, which pushes onClick only when it changes between set
        // and unset.
        if ((onClick_OnClickListener == null) != (that.onClick_OnClickListener == null))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (imageUrl_String != null ? imageUrl_String.hashCode() : 0);
        result = 31 * result + (imageDefaultResId_Integer != null ? imageDefaultResId_Integer.hashCode() : 0);
        result = 31 * result + (labelTextAppearance_Integer != null ? labelTextAppearance_Integer.hashCode() : 0);
        result = 31 * result + (infoTextAppearance_Integer != null ? infoTextAppearance_Integer.hashCode() : 0);
        result = 31 * result + (label_StringAttributeData != null ? label_StringAttributeData.hashCode() : 0);
        result = 31 * result + (info_StringAttributeData != null ? info_StringAttributeData.hashCode() : 0);
        result = 31 * result + (onClick_OnClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final CardCarouselW66ThumbnailTextSubText object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void unbind(CardCarouselW66ThumbnailTextSubText object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        // Drops the click listener from a view that may be reused for another model.
        object.setOnClick(null);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, CardCarouselW66ThumbnailTextSubText object) {
        OnModelVisibilityChangedListener<CardCarouselW66ThumbnailTextSubTextModel, CardCarouselW66ThumbnailTextSubText> listener = onModelVisibilityChangedListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onVisibilityChanged(this, object,
                    percentVisibleHeight,
                    percentVisibleWidth, visibleHeight, visibleWidth);
        }
        // The visibility values are passed to the base implementation unchanged.
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, CardCarouselW66ThumbnailTextSubText object) {
        OnModelVisibilityStateChangedListener<CardCarouselW66ThumbnailTextSubTextModel, CardCarouselW66ThumbnailTextSubText> listener = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }
}
