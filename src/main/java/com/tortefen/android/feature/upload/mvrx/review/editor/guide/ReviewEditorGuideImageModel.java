/*
 * Epoxy model that builds a ReviewEditorGuideImage view in code and pushes three attributes into
 * it: an image id, a nullable visibility flag and a callback taking a String. Setters record
 * values on the model, and addTo hands the model to a controller. bind copies the values onto the
 * view, or only the changed ones when a previous model of the same class is given, and
 * handlePostBind then starts loadImage. equals and hashCode compare the two values but only the
 * presence of the callback and the four listener fields; Epoxy uses them for diffing and to detect
 * a model changed after being added. unbind detaches the callback from the view.
 */
package com.tortefen.android.feature.upload.mvrx.review.editor.guide;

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

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public class ReviewEditorGuideImageModel extends EpoxyModel<ReviewEditorGuideImage> implements GeneratedModel<ReviewEditorGuideImage>, ReviewEditorGuideImageModelBuilder {

    /**
     * Optional hooks, run from handlePostBind, unbind and the two visibility methods when
     * non-null. Only whether each is set counts in equals and hashCode.
     */
    private OnModelBoundListener<ReviewEditorGuideImageModel, ReviewEditorGuideImage> onModelBoundListener;

    private OnModelUnboundListener<ReviewEditorGuideImageModel, ReviewEditorGuideImage> onModelUnboundListener;
    private OnModelVisibilityChangedListener<ReviewEditorGuideImageModel, ReviewEditorGuideImage> onModelVisibilityChangedListener;
    private OnModelVisibilityStateChangedListener<ReviewEditorGuideImageModel, ReviewEditorGuideImage> onModelVisibilityStateChangedListener;
    /**
     * Attribute values start as null and are passed to the view as they are, so an unset id or
     * visibility reaches the view as null.
     */
    private String imageId_String = null;
    private Boolean viewVisible_Boolean = null;
    /**
     * Counted only as null or non-null in equals, hashCode and the diffing bind, so swapping one
     * non-null callback for another does not make two models differ.
     */
    private Function1<? super String, Unit> onLoaded_Function1 = null;

    @Override
    public void bind(ReviewEditorGuideImage reviewEditorGuideImage) {
        super.bind(reviewEditorGuideImage);
        reviewEditorGuideImage.setImageId(this.imageId_String);
        reviewEditorGuideImage.setViewVisible(this.viewVisible_Boolean);
        reviewEditorGuideImage.setOnLoaded(this.onLoaded_Function1);
    }

    @Override
    public void bind(ReviewEditorGuideImage reviewEditorGuideImage, EpoxyModel previousModel) {
        // A previous model of another class has no values to compare against, so this falls back
        // to the full bind.
        if (!(previousModel instanceof ReviewEditorGuideImageModel)) {
            bind(reviewEditorGuideImage);
            return;
        }
        ReviewEditorGuideImageModel that = (ReviewEditorGuideImageModel) previousModel;
        // Calls the superclass directly instead of this.bind. This.bind would reset all three
        // attributes and undo the diffing below.
        super.bind(reviewEditorGuideImage);
        // Null-safe comparison. With this "a" and previous "a", the setter is skipped. With null
        // and previous "b", setImageId(null) is called so the view drops the old id. With null and
        // null, the setter is skipped.
        String imageId = this.imageId_String;
        if (imageId != null) {
            if (!imageId.equals(that.imageId_String)) {
                reviewEditorGuideImage.setImageId(this.imageId_String);
            }
        } else if (that.imageId_String != null) {
            reviewEditorGuideImage.setImageId(this.imageId_String);
        }
        // Same rule for the boxed flag: TRUE against null, or null against FALSE, both push the
        // new value.
        Boolean viewVisible = this.viewVisible_Boolean;
        if (viewVisible != null) {
            if (!viewVisible.equals(that.viewVisible_Boolean)) {
                reviewEditorGuideImage.setViewVisible(this.viewVisible_Boolean);
            }
        } else if (that.viewVisible_Boolean != null) {
            reviewEditorGuideImage.setViewVisible(this.viewVisible_Boolean);
        }
        // The callback is compared by presence only.
        if ((this.onLoaded_Function1 == null) != (that.onLoaded_Function1 == null)) {
            reviewEditorGuideImage.setOnLoaded(this.onLoaded_Function1);
        }
    }

    @Override
    public ReviewEditorGuideImage buildView(ViewGroup viewGroup) {
        // Each call makes a new view from the parent's context, as wide as the parent and as tall
        // as its own content.
        ReviewEditorGuideImage reviewEditorGuideImage = new ReviewEditorGuideImage(viewGroup.getContext());
        reviewEditorGuideImage.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return reviewEditorGuideImage;
    }

    @Override
    public void handlePostBind(ReviewEditorGuideImage reviewEditorGuideImage, int position) {
        // The bound listener runs before the state check, so a listener that mutates this model is
        // caught by the check below.
        OnModelBoundListener<ReviewEditorGuideImageModel, ReviewEditorGuideImage> boundListener = this.onModelBoundListener;
        if (boundListener != null) {
            boundListener.onModelBound(this, reviewEditorGuideImage, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // loadImage runs last, after the bound listener and the validateStateHasNotChangedSinceAdded check.
        reviewEditorGuideImage.loadImage();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ReviewEditorGuideImage reviewEditorGuideImage, int position) {
        // Runs before any bind and fails if the model's state changed after addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public ReviewEditorGuideImageModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ReviewEditorGuideImageModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ReviewEditorGuideImageModel withIds(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    public String imageId() {
        return this.imageId_String;
    }

    @Override
    protected int getViewType() {
        // No layout id can be given here because getDefaultLayout throws, so 0 is returned
        // instead.
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReviewEditorGuideImageModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ReviewEditorGuideImageModel that = (ReviewEditorGuideImageModel) o;
        // Listeners count only by presence: two models with different non-null bound listeners are
        // still equal.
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
        String imageId = this.imageId_String;
        if (imageId != null) {
            if (!imageId.equals(that.imageId_String)) {
                return false;
            }
        } else if (that.imageId_String != null) {
            return false;
        }
        Boolean viewVisible = this.viewVisible_Boolean;
        if (viewVisible != null) {
            if (!viewVisible.equals(that.viewVisible_Boolean)) {
                return false;
            }
        } else if (that.viewVisible_Boolean != null) {
            return false;
        }
        if ((this.onLoaded_Function1 == null) != (that.onLoaded_Function1 == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Built to match equals. Each listener and the callback add 1 if set and 0 if not, the two
        // values add their own hash codes, and every step multiplies by 31, with int overflow
        // simply wrapping. Two models that differ only in which non-null callback they hold get
        // the same hash.
        int hashCode = ((((((((super.hashCode() * 31) + (this.onModelBoundListener != null ? 1 : 0)) * 31) + (this.onModelUnboundListener != null ? 1 : 0)) * 31) + (this.onModelVisibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.onModelVisibilityChangedListener != null ? 1 : 0)) * 31;
        String imageId = this.imageId_String;
        int hashCode2 = (hashCode + (imageId != null ? imageId.hashCode() : 0)) * 31;
        Boolean viewVisible = this.viewVisible_Boolean;
        return ((hashCode2 + (viewVisible != null ? viewVisible.hashCode() : 0)) * 31) + (this.onLoaded_Function1 != null ? 1 : 0);
    }

    @Override
    public ReviewEditorGuideImageModel withImageId(String imageId) {
        // Every setter calls onMutation before writing its field. New setters should keep that order.
        onMutation();
        this.imageId_String = imageId;
        return this;
    }

    @Override
    public ReviewEditorGuideImageModel withOnLoaded(Function1<? super String, Unit> onLoaded) {
        onMutation();
        this.onLoaded_Function1 = onLoaded;
        return this;
    }

    @Override
    public ReviewEditorGuideImageModel withViewVisible(Boolean viewVisible) {
        onMutation();
        this.viewVisible_Boolean = viewVisible;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ReviewEditorGuideImage reviewEditorGuideImage) {
        OnModelVisibilityChangedListener<ReviewEditorGuideImageModel, ReviewEditorGuideImage> visibilityChangedListener = this.onModelVisibilityChangedListener;
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(this, reviewEditorGuideImage, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, reviewEditorGuideImage);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ReviewEditorGuideImage reviewEditorGuideImage) {
        OnModelVisibilityStateChangedListener<ReviewEditorGuideImageModel, ReviewEditorGuideImage> visibilityStateChangedListener = this.onModelVisibilityStateChangedListener;
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.onVisibilityStateChanged(this, reviewEditorGuideImage, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, reviewEditorGuideImage);
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returns the whole span count, so in a grid of 3 columns the item takes all 3 and sits on
        // a row of its own.
        return totalSpanCount;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo adds the model to the controller first. addWithDebugValidation then records
        // the model's hash code as of adding, and the pre-bind and post-bind checks compare
        // against that value.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public String toString() {
        // Listeners and the callback are left out, and the base class string is appended after the
        // closing brace.
        return "ReviewEditorGuideImageModel_{imageId_String=" + this.imageId_String + ", viewVisible_Boolean=" + this.viewVisible_Boolean + "}" + super.toString();
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // The view is built in buildView, so there is no layout resource to return. Calling this always
        // throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public void unbind(ReviewEditorGuideImage reviewEditorGuideImage) {
        // Base unbind runs first, then the listener, and then the callback is cleared so the
        // unbound view no longer holds it. The next full bind sets it again.
        super.unbind(reviewEditorGuideImage);
        OnModelUnboundListener<ReviewEditorGuideImageModel, ReviewEditorGuideImage> unboundListener = this.onModelUnboundListener;
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, reviewEditorGuideImage);
        }
        reviewEditorGuideImage.setOnLoaded(null);
    }
}
