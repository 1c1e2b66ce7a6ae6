package com.tortefen.android.feature.upload.mvrx.review.mylist;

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

/**
 * List model for an empty review list. It creates MyReviewListEmpty in code and sets its
 * description, resolved against the view's context at bind time.
 */
public class MyReviewListEmptyModel extends u<MyReviewListEmpty> implements a0<MyReviewListEmpty>, MyReviewListEmptyBuilder {

    private v0<MyReviewListEmptyModel, MyReviewListEmpty> onModelBoundListener;

    private z0<MyReviewListEmptyModel, MyReviewListEmpty> onModelUnboundListener;
    private a1<MyReviewListEmptyModel, MyReviewListEmpty> onModelVisibilityChangedListener;
    private b1<MyReviewListEmptyModel, MyReviewListEmpty> onModelVisibilityStateChangedListener;
    /**
     * Starts non-null. withDescription changes it in place, and no code in this class reassigns
     * the field.
     */
    private c1 description_StringAttributeData = new c1(null);

    @Override
    public MyReviewListEmptyBuilder withId(@Nullable CharSequence charSequence) {
        // Delegates to E7 and returns its result, typed as this builder.
        return E7(charSequence);
    }

    @Override
    public void s7(MyReviewListEmpty myReviewListEmpty) {
        super.s7(myReviewListEmpty);
        // The text is resolved with the view's own context on each full bind.
        myReviewListEmpty.setDescription(this.description_StringAttributeData.e(myReviewListEmpty.getContext()));
    }

    @Override
    public void t7(MyReviewListEmpty myReviewListEmpty, u previousModel) {
        if (!(previousModel instanceof MyReviewListEmptyModel)) {
            s7(myReviewListEmpty);
            return;
        }
        MyReviewListEmptyModel myReviewListEmptyModel = (MyReviewListEmptyModel) previousModel;
        // Calls the superclass directly instead of this.s7, so the description is set only when it
        // differs from the previous model.
        super.s7(myReviewListEmpty);
        c1 description = this.description_StringAttributeData;
        c1 previousDescription = myReviewListEmptyModel.description_StringAttributeData;
        if (description != null) {
            // Compares the stored attribute objects, not the resolved strings.
            if (!description.equals(previousDescription)) {
                myReviewListEmpty.setDescription(this.description_StringAttributeData.e(myReviewListEmpty.getContext()));
            }
        } else if (previousDescription != null) {
            myReviewListEmpty.setDescription(this.description_StringAttributeData.e(myReviewListEmpty.getContext()));
        }
    }

    @Override
    protected MyReviewListEmpty v7(ViewGroup viewGroup) {
        MyReviewListEmpty myReviewListEmpty = new MyReviewListEmpty(viewGroup.getContext());
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        myReviewListEmpty.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return myReviewListEmpty;
    }

    @Override
    public void q1(MyReviewListEmpty myReviewListEmpty, int position) {
        v0<MyReviewListEmptyModel, MyReviewListEmpty> boundListener = this.onModelBoundListener;
        if (boundListener != null) {
            boundListener.a(this, myReviewListEmpty, position);
        }
        V7("The model was changed during the bind call.", position);
    }

    @Override
    public void d7(x holder, MyReviewListEmpty myReviewListEmpty, int position) {
        V7("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public MyReviewListEmptyModel D7(long id) {
        super.D7(id);
        return this;
    }

    @Override
    public MyReviewListEmptyModel E7(@Nullable CharSequence charSequence) {
        super.E7(charSequence);
        return this;
    }

    @Override
    public MyReviewListEmptyModel withDescription(@Nullable CharSequence charSequence) {
        M7();
        // Changes the attribute object in place after M7 runs. The field itself is never replaced.
        this.description_StringAttributeData.d(charSequence);
        return this;
    }

    @Override
    public void P7(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, MyReviewListEmpty myReviewListEmpty) {
        a1<MyReviewListEmptyModel, MyReviewListEmpty> visibilityChangedListener = this.onModelVisibilityChangedListener;
        if (visibilityChangedListener != null) {
            visibilityChangedListener.a(this, myReviewListEmpty, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.P7(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, myReviewListEmpty);
    }

    @Override
    public void Q7(int visibilityState, MyReviewListEmpty myReviewListEmpty) {
        b1<MyReviewListEmptyModel, MyReviewListEmpty> visibilityStateChangedListener = this.onModelVisibilityStateChangedListener;
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.a(this, myReviewListEmpty, visibilityState);
        }
        super.Q7(visibilityState, myReviewListEmpty);
    }

    @Override
    @LayoutRes
    protected int w7() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int z7(int totalSpanCount, int position, int itemCount) {
        // Always takes the whole span count, so the item fills a full row of a grid.
        return totalSpanCount;
    }

    @Override
    protected int A7() {
        return 0;
    }

    @Override
    public void q7(p controller) {
        super.q7(controller);
        r7(controller);
    }

    @Override
    public String toString() {
        return "MyReviewListEmptyModel_{description_StringAttributeData=" + this.description_StringAttributeData + "}" + super.toString();
    }

    @Override
    public void U7(MyReviewListEmpty myReviewListEmpty) {
        // There is no callback to clear here, so only the listener is notified after the
        // superclass call.
        super.U7(myReviewListEmpty);
        z0<MyReviewListEmptyModel, MyReviewListEmpty> unboundListener = this.onModelUnboundListener;
        if (unboundListener != null) {
            unboundListener.a(this, myReviewListEmpty);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MyReviewListEmptyModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        MyReviewListEmptyModel myReviewListEmptyModel = (MyReviewListEmptyModel) obj;
        if ((this.onModelBoundListener == null) != (myReviewListEmptyModel.onModelBoundListener == null)) {
            return false;
        }
        if ((this.onModelUnboundListener == null) != (myReviewListEmptyModel.onModelUnboundListener == null)) {
            return false;
        }
        if ((this.onModelVisibilityStateChangedListener == null) != (myReviewListEmptyModel.onModelVisibilityStateChangedListener == null)) {
            return false;
        }
        // Inverted test. The description is compared only when the last listener's presence
        // matches; otherwise the method returns false.
        if ((this.onModelVisibilityChangedListener == null) == (myReviewListEmptyModel.onModelVisibilityChangedListener == null)) {
            c1 description = this.description_StringAttributeData;
            c1 otherDescription = myReviewListEmptyModel.description_StringAttributeData;
            return description == null ? otherDescription == null : description.equals(otherDescription);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mirrors equals. Each listener adds 1 or 0, and the description adds its own hash, or 0
        // when null.
        int hashCode = ((((((((super.hashCode() * 31) + (this.onModelBoundListener != null ? 1 : 0)) * 31) + (this.onModelUnboundListener != null ? 1 : 0)) * 31) + (this.onModelVisibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.onModelVisibilityChangedListener == null ? 0 : 1)) * 31;
        c1 description = this.description_StringAttributeData;
        return hashCode + (description != null ? description.hashCode() : 0);
    }
}
