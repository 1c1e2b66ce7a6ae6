/*
 * Describes a full-width card showing a thumbnail image and a label, and moves that state onto a
 * CardW66ThumbnailBasic view. It follows the same bind flow as the carousel card, with
 * handlePreBind, then a full or diffing bind, then handlePostBind. It calls no image load step
 * after binding, and unbind does not touch the view. Setters come through
 * CardW66ThumbnailBasicModelBuilder, so they return this model for chaining and call onMutation
 * before storing. equals and hashCode cover the image URL, the label and whether each listener is
 * set.
 */
package com.tortefen.ui.designsystem.card;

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

public class CardW66ThumbnailBasicModel extends EpoxyModel<CardW66ThumbnailBasic>
        implements GeneratedModel<CardW66ThumbnailBasic>, CardW66ThumbnailBasicModelBuilder {

    /**
     * Read in handlePostBind, unbind and the visibility callbacks. equals and hashCode use only
     * whether each one is set.
     */
    private OnModelBoundListener<CardW66ThumbnailBasicModel, CardW66ThumbnailBasic> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<CardW66ThumbnailBasicModel, CardW66ThumbnailBasic> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<CardW66ThumbnailBasicModel, CardW66ThumbnailBasic> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<CardW66ThumbnailBasicModel, CardW66ThumbnailBasic> onModelVisibilityChangedListener_epoxyGeneratedModel;
    private String imageUrl_String = null;
    /**
     * Initialised with a null value and only changed through setValue, so bind can resolve it
     * without a null check.
     */
    private StringAttributeData label_StringAttributeData = new StringAttributeData(null);

    @Override
    public void bind(CardW66ThumbnailBasic object) {
        super.bind(object);
        object.setImageUrl(imageUrl_String);
        object.setLabel(label_StringAttributeData.toString(object.getContext()));
    }

    @Override
    public void bind(CardW66ThumbnailBasic object, EpoxyModel previousModelObj) {
        if (!(previousModelObj instanceof CardW66ThumbnailBasicModel)) {
            bind(object);
            return;
        }
        CardW66ThumbnailBasicModel that = (CardW66ThumbnailBasicModel) previousModelObj;
        super.bind(object);
        // Null-safe inequality. For example, null then "x" pushes null, and "x" then "x" pushes
        // nothing.
        if ((imageUrl_String != null && !imageUrl_String.equals(that.imageUrl_String))
                || (imageUrl_String == null && that.imageUrl_String != null)) {
            object.setImageUrl(imageUrl_String);
        }
        if (label_StringAttributeData != null ? !label_StringAttributeData.equals(that.label_StringAttributeData) : that.label_StringAttributeData != null) {
            object.setLabel(label_StringAttributeData.toString(object.getContext()));
        }
    }

    @Override
    public CardW66ThumbnailBasic buildView(ViewGroup parent) {
        CardW66ThumbnailBasic v = new CardW66ThumbnailBasic(parent.getContext());
        // Unlike the carousel card, the width matches the parent, so the card spans the row while
        // its height wraps its content.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePostBind(CardW66ThumbnailBasic view, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
        }

        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public CardW66ThumbnailBasicModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public CardW66ThumbnailBasicModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Implements the builder's setIds by building one id from several numbers through
     * EpoxyModel.id(Number...).
     */
    @Override
    public CardW66ThumbnailBasicModel setIds(@Nullable Number... key) {
        super.id(key);
        return this;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public CardW66ThumbnailBasicModel setImageUrl(String imageUrl) {
        // Called before the assignment so Epoxy can refuse a change once the model is added to a
        // controller.
        onMutation();
        imageUrl_String = imageUrl;
        return this;
    }

    /**
     * CharSequence 로 Label 을 설정합니다.
     */
    @Override
    public CardW66ThumbnailBasicModel setLabel(@Nullable CharSequence label) {
        onMutation();
        // Updates the value in place. The StringAttributeData object itself stays the same.
        this.label_StringAttributeData.setValue(label);
        return this;
    }

    @Override
    public String toString() {
        return "CardW66ThumbnailBasicModel_{" +
                "imageUrl_String=" + imageUrl_String +
                ", label_StringAttributeData=" + label_StringAttributeData +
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
        if (!(o instanceof CardW66ThumbnailBasicModel)) return false;
        if (!super.equals(o)) return false;
        CardW66ThumbnailBasicModel that = (CardW66ThumbnailBasicModel) o;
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
        if (label_StringAttributeData != null ? !label_StringAttributeData.equals(that.label_StringAttributeData) : that.label_StringAttributeData != null)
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
        result = 31 * result + (label_StringAttributeData != null ? label_StringAttributeData.hashCode() : 0);
        return result;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final CardW66ThumbnailBasic object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void unbind(CardW66ThumbnailBasic object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, CardW66ThumbnailBasic object) {
        OnModelVisibilityChangedListener<CardW66ThumbnailBasicModel, CardW66ThumbnailBasic> listener = onModelVisibilityChangedListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onVisibilityChanged(this, object,
                    percentVisibleHeight,
                    percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, CardW66ThumbnailBasic object) {
        OnModelVisibilityStateChangedListener<CardW66ThumbnailBasicModel, CardW66ThumbnailBasic> listener = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, object,
                    visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }
}
