/*
 * Epoxy model that creates a ReviewEditorGoodsInfo in code and fills it with an image string, a
 * goods name and option text. The two text values are kept in StringAttributeData holders and
 * turned into text with the view's context only at bind time. The image string is passed to the
 * view as it is. bind sets all three values, and the two-argument bind sets only those that differ
 * from the previously bound model. equals and hashCode compare all three by content, so Epoxy's
 * diff can skip unchanged rows. Setters call onMutation and the bind hooks check the hash recorded
 * when the model was added.
 */
package com.tortefen.android.feature.upload.mvrx.review.editor.epoxy;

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

/**
 * An Epoxy model that builds a {@link ReviewEditorGoodsInfo} view.
 */

public class ReviewEditorGoodsInfoModel extends EpoxyModel<ReviewEditorGoodsInfo> implements GeneratedModel<ReviewEditorGoodsInfo>, ReviewEditorGoodsInfoModelBuilder {
    /**
     * Lifecycle listener slots, used here only through null checks.
     */
    private OnModelBoundListener<ReviewEditorGoodsInfoModel, ReviewEditorGoodsInfo> modelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<ReviewEditorGoodsInfoModel, ReviewEditorGoodsInfo> modelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<ReviewEditorGoodsInfoModel, ReviewEditorGoodsInfo> visibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<ReviewEditorGoodsInfoModel, ReviewEditorGoodsInfo> visibilityChangedListener_epoxyGeneratedModel;
    /**
     * Image value passed straight to setGoodsImage and compared with String.equals.
     */
    private String goodsImage_String = null;
    /**
     * The holders start with a null value and are created once per model. Setters replace the
     * value inside a holder, not the holder itself.
     */
    private StringAttributeData goodsName_StringAttributeData = new StringAttributeData(null);
    private StringAttributeData optionInfo_StringAttributeData = new StringAttributeData(null);

    @Override
    public void handlePostBind(ReviewEditorGoodsInfo object, int position) {
        OnModelBoundListener<ReviewEditorGoodsInfoModel, ReviewEditorGoodsInfo> boundListener = this.modelBoundListener_epoxyGeneratedModel;
        if (boundListener != null) {
            // The listener runs first, then the hash check, so a listener that changes the model
            // is caught.
            boundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder controller, ReviewEditorGoodsInfo object, int position) {
        // Reports setter calls made after addTo and before binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    protected int getViewType() {
        // Returning 0 keeps the view type from coming from a layout resource, which this model
        // does not have.
        return 0;
    }

    @Override
    public ReviewEditorGoodsInfoModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ReviewEditorGoodsInfoModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ReviewEditorGoodsInfoModel goodsImage(String goodsImage) {
        // onMutation comes before the write, so a model that has already been added is rejected
        // before it changes.
        onMutation();
        this.goodsImage_String = goodsImage;
        return this;
    }

    @Override
    public ReviewEditorGoodsInfoModel goodsName(@Nullable CharSequence goodsName) {
        onMutation();
        // The text is stored in the existing holder rather than in a new one.
        this.goodsName_StringAttributeData.setValue(goodsName);
        return this;
    }

    @Override
    public ReviewEditorGoodsInfoModel optionInfo(@Nullable CharSequence optionInfo) {
        onMutation();
        this.optionInfo_StringAttributeData.setValue(optionInfo);
        return this;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // Always throws, because the view comes from buildView.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int previousPosition, int newPosition, int itemCount) {
        return previousPosition;
    }

    @Override
    public void bind(ReviewEditorGoodsInfo object) {
        super.bind(object);
        // Text is resolved against the view's context at bind time. The name is set before the
        // image, then the option text.
        object.setGoodsName(goodsName_StringAttributeData.toString(object.getContext()));
        object.setGoodsImage(goodsImage_String);
        object.setOptionInfo(optionInfo_StringAttributeData.toString(object.getContext()));
    }


    // Rebinds only the properties that differ from the previously bound model.
    @Override
    public void bind(ReviewEditorGoodsInfo object, EpoxyModel previousModel) {
        // A previous model of another type cannot be diffed, so all three values are bound.
        if (!(previousModel instanceof ReviewEditorGoodsInfoModel)) {
            bind(object);
            return;
        }
        ReviewEditorGoodsInfoModel that = (ReviewEditorGoodsInfoModel) previousModel;
        super.bind(object);
        // Holders are compared by content through StringAttributeData.equals. For example, the
        // same name on both models skips setGoodsName, while a new name is resolved and set.
        if ((goodsName_StringAttributeData != null) ? !goodsName_StringAttributeData.equals(that.goodsName_StringAttributeData) : that.goodsName_StringAttributeData != null) {
            object.setGoodsName(goodsName_StringAttributeData.toString(object.getContext()));
        }
        // Both null counts as unchanged.
        if ((goodsImage_String != null) ? !goodsImage_String.equals(that.goodsImage_String) : that.goodsImage_String != null) {
            object.setGoodsImage(goodsImage_String);
        }
        if ((optionInfo_StringAttributeData != null) ? !optionInfo_StringAttributeData.equals(that.optionInfo_StringAttributeData) : that.optionInfo_StringAttributeData != null) {
            object.setOptionInfo(optionInfo_StringAttributeData.toString(object.getContext()));
        }
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Any object that is not a ReviewEditorGoodsInfoModel, including null, is unequal.
        if (!(o instanceof ReviewEditorGoodsInfoModel)) {
            return false;
        }
        // Base-class state, such as the id, must match first.
        if (!super.equals(o)) {
            return false;
        }
        ReviewEditorGoodsInfoModel that = (ReviewEditorGoodsInfoModel) o;
        if ((modelBoundListener_epoxyGeneratedModel == null) != (that.modelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((modelUnboundListener_epoxyGeneratedModel == null) != (that.modelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((visibilityStateChangedListener_epoxyGeneratedModel == null) != (that.visibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((visibilityChangedListener_epoxyGeneratedModel == null) != (that.visibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Unlike callbacks, all three values count by content. Any change in name, image or option
        // text makes the models unequal and triggers a rebind.
        if ((goodsImage_String != null) ? !goodsImage_String.equals(that.goodsImage_String) : that.goodsImage_String != null) {
            return false;
        }
        if ((goodsName_StringAttributeData != null) ? !goodsName_StringAttributeData.equals(that.goodsName_StringAttributeData) : that.goodsName_StringAttributeData != null) {
            return false;
        }
        if ((optionInfo_StringAttributeData != null) ? !optionInfo_StringAttributeData.equals(that.optionInfo_StringAttributeData) : that.optionInfo_StringAttributeData != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Listener slots add only 1 or 0, by presence.
        result = 31 * result + (modelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (modelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        // Each value adds its own hash, or 0 for null, after the running total is multiplied by
        // 31.
        result = 31 * result + (goodsImage_String != null ? goodsImage_String.hashCode() : 0);
        result = 31 * result + (goodsName_StringAttributeData != null ? goodsName_StringAttributeData.hashCode() : 0);
        result = 31 * result + (optionInfo_StringAttributeData != null ? optionInfo_StringAttributeData.hashCode() : 0);
        return result;
    }


    @Override
    public String toString() {
        // Prints all three values before the base class description.
        return "ReviewEditorGoodsInfoModel_{"
                + "goodsImage_String=" + goodsImage_String
                + ", goodsName_StringAttributeData=" + goodsName_StringAttributeData
                + ", optionInfo_StringAttributeData=" + optionInfo_StringAttributeData
                + "}"
                + super.toString();
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ReviewEditorGoodsInfo object) {
        OnModelVisibilityChangedListener<ReviewEditorGoodsInfoModel, ReviewEditorGoodsInfo> visibilityChangedListener = this.visibilityChangedListener_epoxyGeneratedModel;
        if (visibilityChangedListener != null) {
            // The model listener runs before the base class sees the change.
            visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ReviewEditorGoodsInfo object) {
        OnModelVisibilityStateChangedListener<ReviewEditorGoodsInfoModel, ReviewEditorGoodsInfo> visibilityStateChangedListener = this.visibilityStateChangedListener_epoxyGeneratedModel;
        if (visibilityStateChangedListener != null) {
            // The model listener is told before the base class.
            visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void unbind(ReviewEditorGoodsInfo object) {
        // Only the unbound listener is notified. No view property is reset, since the view holds
        // no callback from this model.
        super.unbind(object);
        OnModelUnboundListener<ReviewEditorGoodsInfoModel, ReviewEditorGoodsInfo> unboundListener = this.modelUnboundListener_epoxyGeneratedModel;
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
    }

    @Override
    public void addTo(EpoxyController parent) {
        super.addTo(parent);
        // Records the controller so the mutation and bind-time checks can run.
        addWithDebugValidation(parent);
    }

    @Override
    public ReviewEditorGoodsInfo buildView(ViewGroup parent) {
        // Created with the parent's context; nothing is inflated.
        ReviewEditorGoodsInfo view = new ReviewEditorGoodsInfo(parent.getContext());
        // The view spans the full width, and its height fits its content.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }
}
