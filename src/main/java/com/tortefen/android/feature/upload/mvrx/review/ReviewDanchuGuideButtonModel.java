/*
 * Epoxy model that builds a ReviewDanchuGuideButton in code and binds four attributes to it:
 * padding, title, maxDanchu and a click listener. Setters call onMutation, store the value and
 * return the model for chaining. bind pushes every attribute, while the two-argument bind pushes
 * only those that changed from the previous model. equals and hashCode cover the same attributes,
 * with listeners counted only by presence, and Epoxy uses them to decide whether a rebind is
 * needed. Pre-bind and post-bind checks catch a model that was changed after being added to a
 * controller.
 */
package com.tortefen.android.feature.upload.mvrx.review;

import android.graphics.Rect;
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

public class ReviewDanchuGuideButtonModel extends EpoxyModel<ReviewDanchuGuideButton> implements GeneratedModel<ReviewDanchuGuideButton>, ReviewDanchuGuideButtonModelBuilder {
    /**
     * Optional lifecycle and visibility callbacks. Each is invoked only when non-null, and each
     * takes part in equals and hashCode only through whether it is set.
     */
    private OnModelBoundListener<ReviewDanchuGuideButtonModel, ReviewDanchuGuideButton> onModelBoundListener;
    private OnModelUnboundListener<ReviewDanchuGuideButtonModel, ReviewDanchuGuideButton> onModelUnboundListener;
    private OnModelVisibilityChangedListener<ReviewDanchuGuideButtonModel, ReviewDanchuGuideButton> onModelVisibilityChangedListener;

    private OnModelVisibilityStateChangedListener<ReviewDanchuGuideButtonModel, ReviewDanchuGuideButton> onModelVisibilityStateChangedListener;

    /**
     * Null by default and passed to the view as is.
     */
    private Rect paddingRect = null;

    /**
     * Holds the title as text that is resolved against the view's Context at bind time. It starts
     * with a null value.
     */
    private StringAttributeData titleData = new StringAttributeData(null);

    /**
     * Follows the same pattern as titleData, for the maxDanchu text.
     */
    private StringAttributeData maxDanchuData = new StringAttributeData(null);

    /**
     * Cleared on the view in unbind, so a recycled view keeps no handler from this model.
     */
    private View.OnClickListener onClickListener = null;

    @Override
    public ReviewDanchuGuideButtonModel onClick(View.OnClickListener onClickListener) {
        // Called before the field changes, so Epoxy can detect a model that was altered after it
        // was added to a controller.
        onMutation();
        this.onClickListener = onClickListener;
        return this;
    }

    @Override
    public ReviewDanchuGuideButtonModel padding(Rect paddingRect) {
        onMutation();
        this.paddingRect = paddingRect;
        return this;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public ReviewDanchuGuideButtonModel maxDanchu(@Nullable CharSequence maxDanchu) {
        onMutation();
        this.maxDanchuData.setValue(maxDanchu);
        return this;
    }

    @Override
    public ReviewDanchuGuideButtonModel title(@Nullable CharSequence title) {
        onMutation();
        this.titleData.setValue(title);
        return this;
    }

    @Override
    public void bind(ReviewDanchuGuideButton reviewDanchuGuideButton) {
        super.bind(reviewDanchuGuideButton);
        reviewDanchuGuideButton.setPadding(this.paddingRect);
        reviewDanchuGuideButton.setMaxDanchu(this.maxDanchuData.toString(reviewDanchuGuideButton.getContext()));
        reviewDanchuGuideButton.setTitle(this.titleData.toString(reviewDanchuGuideButton.getContext()));
        reviewDanchuGuideButton.setOnClick(this.onClickListener);
    }

    // Only pushes the attributes that differ from the previously bound model.
    @Override
    public void bind(ReviewDanchuGuideButton reviewDanchuGuideButton, EpoxyModel previousModel) {
        // A previous model of another class cannot be diffed, so everything is bound.
        if (!(previousModel instanceof ReviewDanchuGuideButtonModel)) {
            bind(reviewDanchuGuideButton);
            return;
        }
        ReviewDanchuGuideButtonModel that = (ReviewDanchuGuideButtonModel) previousModel;
        super.bind(reviewDanchuGuideButton);
        Rect paddingRect = this.paddingRect;
        // Null-safe comparison: null against null counts as unchanged, while null against a Rect,
        // or two unequal Rects, counts as a change.
        if (paddingRect == null ? that.paddingRect != null : !paddingRect.equals(that.paddingRect)) {
            reviewDanchuGuideButton.setPadding(this.paddingRect);
        }
        StringAttributeData maxDanchu = this.maxDanchuData;
        // StringAttributeData is compared with equals, so the text is re-resolved against the
        // Context and set only when the stored value differs.
        if (maxDanchu == null ? that.maxDanchuData != null : !maxDanchu.equals(that.maxDanchuData)) {
            reviewDanchuGuideButton.setMaxDanchu(this.maxDanchuData.toString(reviewDanchuGuideButton.getContext()));
        }
        StringAttributeData title = this.titleData;
        if (title == null ? that.titleData != null : !title.equals(that.titleData)) {
            reviewDanchuGuideButton.setTitle(this.titleData.toString(reviewDanchuGuideButton.getContext()));
        }
        // Only a switch between set and unset is pushed. Replacing one non-null listener with
        // another is not sent to the view on this path.
        if ((this.onClickListener == null) != (that.onClickListener == null)) {
            reviewDanchuGuideButton.setOnClick(this.onClickListener);
        }
    }

    @Override
    public ReviewDanchuGuideButton buildView(ViewGroup viewGroup) {
        ReviewDanchuGuideButton reviewDanchuGuideButton = new ReviewDanchuGuideButton(viewGroup.getContext());
        reviewDanchuGuideButton.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return reviewDanchuGuideButton;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ReviewDanchuGuideButton reviewDanchuGuideButton, int position) {
        // Checks that the model has not changed since addTo recorded it, reporting this message if
        // it has.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(ReviewDanchuGuideButton reviewDanchuGuideButton, int position) {
        // The bound listener runs before the second check, so a listener that mutates the model is
        // reported with the bind-call message.
        OnModelBoundListener<ReviewDanchuGuideButtonModel, ReviewDanchuGuideButton> listener = this.onModelBoundListener;
        if (listener != null) {
            listener.onModelBound(this, reviewDanchuGuideButton, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public ReviewDanchuGuideButtonModel id(long id) {
        // Both id overloads only narrow the return type, so chaining keeps this class.
        super.id(id);
        return this;
    }

    @Override
    public ReviewDanchuGuideButtonModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public void unbind(ReviewDanchuGuideButton reviewDanchuGuideButton) {
        super.unbind(reviewDanchuGuideButton);
        OnModelUnboundListener<ReviewDanchuGuideButtonModel, ReviewDanchuGuideButton> listener = this.onModelUnboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, reviewDanchuGuideButton);
        }
        reviewDanchuGuideButton.setOnClick(null);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // addWithDebugValidation runs after super.addTo, so the later
        // validateStateHasNotChangedSinceAdded calls compare against the state at this point.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Set further down, once the other fields have matched, to record whether this model has a
        // click listener.
        boolean isClickListenerNull = false;
        if (!(o instanceof ReviewDanchuGuideButtonModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ReviewDanchuGuideButtonModel that = (ReviewDanchuGuideButtonModel) o;
        // Listeners are compared only by whether they are set.
        if ((this.onModelBoundListener == null) != (that.onModelBoundListener == null)) {
            return false;
        }
        if ((this.onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
            return false;
        }
        if ((this.onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
            return false;
        }
        Rect paddingRect = this.paddingRect;
        if (paddingRect == null ? that.paddingRect != null : !paddingRect.equals(that.paddingRect)) {
            return false;
        }
        StringAttributeData title = this.titleData;
        if (title == null ? that.titleData != null : !title.equals(that.titleData)) {
            return false;
        }
        StringAttributeData maxDanchu = this.maxDanchuData;
        if (maxDanchu == null ? that.maxDanchuData != null : !maxDanchu.equals(that.maxDanchuData)) {
            return false;
        }
        // Two models that differ only in which non-null click listener they hold are therefore
        // equal.
        if (this.onClickListener == null) {
            isClickListenerNull = true;
        }
        if (isClickListenerNull != (that.onClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = ((((super.hashCode() * 31 + (this.onModelBoundListener != null ? 1 : 0)) * 31 + (this.onModelUnboundListener != null ? 1 : 0)) * 31 + (this.onModelVisibilityStateChangedListener != null ? 1 : 0)) * 31 + (this.onModelVisibilityChangedListener != null ? 1 : 0)) * 31;
        Rect paddingRect = this.paddingRect;
        int hashCode2 = (hashCode + (paddingRect != null ? paddingRect.hashCode() : 0)) * 31;
        StringAttributeData title = this.titleData;
        int hashCode3 = (hashCode2 + (title != null ? title.hashCode() : 0)) * 31;
        StringAttributeData maxDanchu = this.maxDanchuData;
        return (hashCode3 + (maxDanchu != null ? maxDanchu.hashCode() : 0)) * 31 + (this.onClickListener != null ? 1 : 0);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ReviewDanchuGuideButton reviewDanchuGuideButton) {
        OnModelVisibilityChangedListener<ReviewDanchuGuideButtonModel, ReviewDanchuGuideButton> listener = this.onModelVisibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, reviewDanchuGuideButton, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, reviewDanchuGuideButton);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ReviewDanchuGuideButton reviewDanchuGuideButton) {
        OnModelVisibilityStateChangedListener<ReviewDanchuGuideButtonModel, ReviewDanchuGuideButton> listener = this.onModelVisibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, reviewDanchuGuideButton, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, reviewDanchuGuideButton);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ReviewDanchuGuideButtonModel_{padding_Rect=");
        sb.append(this.paddingRect);
        sb.append(", title_StringAttributeData=");
        sb.append(this.titleData);
        sb.append(", maxDanchu_StringAttributeData=");
        sb.append(this.maxDanchuData);
        sb.append(", onClick_OnClickListener=");
        sb.append(this.onClickListener);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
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
