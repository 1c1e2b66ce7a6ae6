package com.tortefen.android.feature.upload.mvrx.review.editor.guide;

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

import kotlin.b0.c.l_2;
import kotlin.v;

/**
 * List model that creates a ReviewEditorGuideImage in code and pushes imageId, viewVisible and
 * onLoaded onto it. Equality and hashing look only at whether the callbacks are present, not at
 * which instances they are.
 */
public class ReviewEditorGuideImageModel extends u<ReviewEditorGuideImage> implements a0<ReviewEditorGuideImage>, ReviewEditorGuideImageModelBuilder {

    private v0<ReviewEditorGuideImageModel, ReviewEditorGuideImage> onModelBoundListener;

    private z0<ReviewEditorGuideImageModel, ReviewEditorGuideImage> onModelUnboundListener;
    private a1<ReviewEditorGuideImageModel, ReviewEditorGuideImage> onModelVisibilityChangedListener;
    private b1<ReviewEditorGuideImageModel, ReviewEditorGuideImage> onModelVisibilityStateChangedListener;
    private String imageId_String = null;
    private Boolean viewVisible_Boolean = null;
    private l_2<? super String, v> onLoaded_Function1 = null;

    @Override
    public void s7(ReviewEditorGuideImage reviewEditorGuideImage) {
        super.s7(reviewEditorGuideImage);
        reviewEditorGuideImage.setImageId(this.imageId_String);
        reviewEditorGuideImage.setViewVisible(this.viewVisible_Boolean);
        reviewEditorGuideImage.setOnLoaded(this.onLoaded_Function1);
    }

    @Override
    public void t7(ReviewEditorGuideImage reviewEditorGuideImage, u previousModel) {
        // A previous model of another type gives nothing to diff against, so every attribute is
        // set.
        if (!(previousModel instanceof ReviewEditorGuideImageModel)) {
            s7(reviewEditorGuideImage);
            return;
        }
        ReviewEditorGuideImageModel reviewEditorGuideImageModel = (ReviewEditorGuideImageModel) previousModel;
        // Calls the superclass directly instead of this.s7. This.s7 would reset all three
        // attributes and undo the diffing below.
        super.s7(reviewEditorGuideImage);
        String imageId = this.imageId_String;
        // A setter runs only when the value changed, including a change to or from null.
        if (imageId != null) {
            if (!imageId.equals(reviewEditorGuideImageModel.imageId_String)) {
                reviewEditorGuideImage.setImageId(this.imageId_String);
            }
        } else if (reviewEditorGuideImageModel.imageId_String != null) {
            reviewEditorGuideImage.setImageId(this.imageId_String);
        }
        Boolean viewVisible = this.viewVisible_Boolean;
        if (viewVisible != null) {
            if (!viewVisible.equals(reviewEditorGuideImageModel.viewVisible_Boolean)) {
                reviewEditorGuideImage.setViewVisible(this.viewVisible_Boolean);
            }
        } else if (reviewEditorGuideImageModel.viewVisible_Boolean != null) {
            reviewEditorGuideImage.setViewVisible(this.viewVisible_Boolean);
        }
        // The callback is compared by presence only.
        if ((this.onLoaded_Function1 == null) != (reviewEditorGuideImageModel.onLoaded_Function1 == null)) {
            reviewEditorGuideImage.setOnLoaded(this.onLoaded_Function1);
        }
    }

    @Override
    protected ReviewEditorGuideImage v7(ViewGroup viewGroup) {
        ReviewEditorGuideImage reviewEditorGuideImage = new ReviewEditorGuideImage(viewGroup.getContext());
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        reviewEditorGuideImage.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return reviewEditorGuideImage;
    }

    @Override
    public void q1(ReviewEditorGuideImage reviewEditorGuideImage, int position) {
        v0<ReviewEditorGuideImageModel, ReviewEditorGuideImage> boundListener = this.onModelBoundListener;
        if (boundListener != null) {
            boundListener.a(this, reviewEditorGuideImage, position);
        }
        V7("The model was changed during the bind call.", position);
        // loadImage runs last, after the bound listener and the V7 check.
        reviewEditorGuideImage.loadImage();
    }

    @Override
    public void d7(x holder, ReviewEditorGuideImage reviewEditorGuideImage, int position) {
        V7("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public ReviewEditorGuideImageModel D7(long id) {
        super.D7(id);
        return this;
    }

    @Override
    public ReviewEditorGuideImageModel E7(@Nullable CharSequence charSequence) {
        super.E7(charSequence);
        return this;
    }

    @Override
    public ReviewEditorGuideImageModel withIds(@Nullable CharSequence charSequence, @Nullable CharSequence... charSequenceArr) {
        super.G7(charSequence, charSequenceArr);
        return this;
    }

    public String imageId() {
        return this.imageId_String;
    }

    @Override
    protected int A7() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ReviewEditorGuideImageModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ReviewEditorGuideImageModel reviewEditorGuideImageModel = (ReviewEditorGuideImageModel) obj;
        if ((this.onModelBoundListener == null) != (reviewEditorGuideImageModel.onModelBoundListener == null)) {
            return false;
        }
        if ((this.onModelUnboundListener == null) != (reviewEditorGuideImageModel.onModelUnboundListener == null)) {
            return false;
        }
        if ((this.onModelVisibilityStateChangedListener == null) != (reviewEditorGuideImageModel.onModelVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.onModelVisibilityChangedListener == null) != (reviewEditorGuideImageModel.onModelVisibilityChangedListener == null)) {
            return false;
        }
        String imageId = this.imageId_String;
        if (imageId != null) {
            if (!imageId.equals(reviewEditorGuideImageModel.imageId_String)) {
                return false;
            }
        } else if (reviewEditorGuideImageModel.imageId_String != null) {
            return false;
        }
        Boolean viewVisible = this.viewVisible_Boolean;
        if (viewVisible != null) {
            if (!viewVisible.equals(reviewEditorGuideImageModel.viewVisible_Boolean)) {
                return false;
            }
        } else if (reviewEditorGuideImageModel.viewVisible_Boolean != null) {
            return false;
        }
        if ((this.onLoaded_Function1 == null) != (reviewEditorGuideImageModel.onLoaded_Function1 == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same fields and presence tests as equals, so equal models hash equally. A
        // present listener adds 1 before its multiplications. A present onLoaded adds exactly 1 to
        // the final value. Overflow wraps as in ordinary int arithmetic.
        int hashCode = ((((((((super.hashCode() * 31) + (this.onModelBoundListener != null ? 1 : 0)) * 31) + (this.onModelUnboundListener != null ? 1 : 0)) * 31) + (this.onModelVisibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.onModelVisibilityChangedListener != null ? 1 : 0)) * 31;
        String imageId = this.imageId_String;
        int hashCode2 = (hashCode + (imageId != null ? imageId.hashCode() : 0)) * 31;
        Boolean viewVisible = this.viewVisible_Boolean;
        return ((hashCode2 + (viewVisible != null ? viewVisible.hashCode() : 0)) * 31) + (this.onLoaded_Function1 != null ? 1 : 0);
    }

    @Override
    public ReviewEditorGuideImageModel withImageId(String imageId) {
        // Every setter calls M7 before writing its field. New setters should keep that order.
        M7();
        this.imageId_String = imageId;
        return this;
    }

    @Override
    public ReviewEditorGuideImageModel withOnLoaded(l_2<? super String, v> onLoaded) {
        M7();
        this.onLoaded_Function1 = onLoaded;
        return this;
    }

    @Override
    public ReviewEditorGuideImageModel withViewVisible(Boolean viewVisible) {
        M7();
        this.viewVisible_Boolean = viewVisible;
        return this;
    }

    @Override
    public void P7(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ReviewEditorGuideImage reviewEditorGuideImage) {
        a1<ReviewEditorGuideImageModel, ReviewEditorGuideImage> visibilityChangedListener = this.onModelVisibilityChangedListener;
        if (visibilityChangedListener != null) {
            // The listener is notified before the superclass handling runs.
            visibilityChangedListener.a(this, reviewEditorGuideImage, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.P7(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, reviewEditorGuideImage);
    }

    @Override
    public void Q7(int visibilityState, ReviewEditorGuideImage reviewEditorGuideImage) {
        b1<ReviewEditorGuideImageModel, ReviewEditorGuideImage> visibilityStateChangedListener = this.onModelVisibilityStateChangedListener;
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.a(this, reviewEditorGuideImage, visibilityState);
        }
        super.Q7(visibilityState, reviewEditorGuideImage);
    }

    @Override
    public int z7(int totalSpanCount, int position, int itemCount) {
        // Always takes the whole span count, so the item fills a full row of a grid.
        return totalSpanCount;
    }

    @Override
    public void q7(p controller) {
        super.q7(controller);
        r7(controller);
    }

    @Override
    public String toString() {
        // onLoaded is left out of the text.
        return "ReviewEditorGuideImageModel_{imageId_String=" + this.imageId_String + ", viewVisible_Boolean=" + this.viewVisible_Boolean + "}" + super.toString();
    }

    @Override
    @LayoutRes
    protected int w7() {
        // The view is built in v7, so there is no layout resource to return. Calling this always
        // throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public void U7(ReviewEditorGuideImage reviewEditorGuideImage) {
        super.U7(reviewEditorGuideImage);
        z0<ReviewEditorGuideImageModel, ReviewEditorGuideImage> unboundListener = this.onModelUnboundListener;
        if (unboundListener != null) {
            unboundListener.a(this, reviewEditorGuideImage);
        }
        // Clears the callback after the unbound listener runs, so a recycled view no longer calls
        // this model's onLoaded.
        reviewEditorGuideImage.setOnLoaded(null);
    }
}
