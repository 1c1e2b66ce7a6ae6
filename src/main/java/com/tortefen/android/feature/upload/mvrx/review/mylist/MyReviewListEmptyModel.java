/*
 * Epoxy model that builds a MyReviewListEmpty view in code and shows one text attribute on it, the
 * description. withDescription stores the text in a StringAttributeData, and bind resolves it to
 * text with the view's context and sets it. The two-model bind sets it only when the stored
 * attribute differs from the previous model's. equals and hashCode combine the description with
 * the presence of the four listener fields, and the validate calls in pre-bind and post-bind use
 * them to detect changes after the model was added to a controller.
 */
package com.tortefen.android.feature.upload.mvrx.review.mylist;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelUnboundListener;

public class MyReviewListEmptyModel extends EpoxyModel<MyReviewListEmpty> implements GeneratedModel<MyReviewListEmpty>, MyReviewListEmptyBuilder {

    /**
     * Optional hooks, run when non-null. Only whether each is set counts in equals and hashCode.
     */
    private OnModelBoundListener<MyReviewListEmptyModel, MyReviewListEmpty> onModelBoundListener;

    private OnModelUnboundListener<MyReviewListEmptyModel, MyReviewListEmpty> onModelUnboundListener;
    private OnModelVisibilityChangedListener<MyReviewListEmptyModel, MyReviewListEmpty> onModelVisibilityChangedListener;
    private OnModelVisibilityStateChangedListener<MyReviewListEmptyModel, MyReviewListEmpty> onModelVisibilityStateChangedListener;
    /**
     * Created once with a null default and changed in place by withDescription, so the field
     * itself is never null in the shown code. toString(context) turns it into the text the view
     * shows.
     */
    private StringAttributeData description_StringAttributeData = new StringAttributeData(null);

    @Override
    public MyReviewListEmptyBuilder withId(@Nullable CharSequence key) {
        // Delegates to id and returns its result, typed as this builder.
        return id(key);
    }

    @Override
    public void bind(MyReviewListEmpty myReviewListEmpty) {
        // Resolves the attribute with the view's own context on each call and then sets it, even
        // when no description was set.
        super.bind(myReviewListEmpty);
        myReviewListEmpty.setDescription(this.description_StringAttributeData.toString(myReviewListEmpty.getContext()));
    }

    @Override
    public void bind(MyReviewListEmpty myReviewListEmpty, EpoxyModel previousModel) {
        // A previous model of another class has nothing to compare against, so this falls back to
        // the full bind.
        if (!(previousModel instanceof MyReviewListEmptyModel)) {
            bind(myReviewListEmpty);
            return;
        }
        MyReviewListEmptyModel that = (MyReviewListEmptyModel) previousModel;
        // Calls the superclass directly instead of this.bind, so the description is set only when it
        // differs from the previous model.
        super.bind(myReviewListEmpty);
        // Compared with StringAttributeData.equals, so a new model carrying the same text as the
        // previous one skips setDescription.
        StringAttributeData description = this.description_StringAttributeData;
        StringAttributeData previousDescription = that.description_StringAttributeData;
        if (description != null) {
            if (!description.equals(previousDescription)) {
                myReviewListEmpty.setDescription(this.description_StringAttributeData.toString(myReviewListEmpty.getContext()));
            }
        } else if (previousDescription != null) {
            myReviewListEmpty.setDescription(this.description_StringAttributeData.toString(myReviewListEmpty.getContext()));
        }
    }

    @Override
    public MyReviewListEmpty buildView(ViewGroup viewGroup) {
        // Each call makes a new view from the parent's context, as wide as the parent and as tall
        // as its own content.
        MyReviewListEmpty myReviewListEmpty = new MyReviewListEmpty(viewGroup.getContext());
        myReviewListEmpty.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return myReviewListEmpty;
    }

    @Override
    public void handlePostBind(MyReviewListEmpty myReviewListEmpty, int position) {
        // The listener runs before the state check, so a listener that changes this model is
        // caught. No load step follows here.
        OnModelBoundListener<MyReviewListEmptyModel, MyReviewListEmpty> boundListener = this.onModelBoundListener;
        if (boundListener != null) {
            boundListener.onModelBound(this, myReviewListEmpty, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, MyReviewListEmpty myReviewListEmpty, int position) {
        // Runs before any bind and fails if the model changed after addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public MyReviewListEmptyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public MyReviewListEmptyModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public MyReviewListEmptyModel withDescription(@Nullable CharSequence description) {
        onMutation();
        // Changes the attribute object in place after onMutation runs. The field itself is never replaced.
        this.description_StringAttributeData.setValue(description);
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, MyReviewListEmpty myReviewListEmpty) {
        OnModelVisibilityChangedListener<MyReviewListEmptyModel, MyReviewListEmpty> visibilityChangedListener = this.onModelVisibilityChangedListener;
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(this, myReviewListEmpty, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, myReviewListEmpty);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, MyReviewListEmpty myReviewListEmpty) {
        OnModelVisibilityStateChangedListener<MyReviewListEmptyModel, MyReviewListEmpty> visibilityStateChangedListener = this.onModelVisibilityStateChangedListener;
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.onVisibilityStateChanged(this, myReviewListEmpty, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, myReviewListEmpty);
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // The view is made in buildView, so there is no layout to return. getViewType returns 0
        // instead of a layout id.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public String toString() {
        // Listeners are left out, and the base class string follows the closing brace.
        return "MyReviewListEmptyModel_{description_StringAttributeData=" + this.description_StringAttributeData + "}" + super.toString();
    }

    @Override
    public void unbind(MyReviewListEmpty myReviewListEmpty) {
        // Nothing on the view is cleared here, so the description stays until the next bind.
        super.unbind(myReviewListEmpty);
        OnModelUnboundListener<MyReviewListEmptyModel, MyReviewListEmpty> unboundListener = this.onModelUnboundListener;
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, myReviewListEmpty);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MyReviewListEmptyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        MyReviewListEmptyModel that = (MyReviewListEmptyModel) o;
        if ((this.onModelBoundListener == null) != (that.onModelBoundListener == null)) {
            return false;
        }
        if ((this.onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
            return false;
        }
        if ((this.onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
            return false;
        }
        // Presence of the visibility-changed listener is folded into this branch. When it matches,
        // the result is the null-safe description comparison; otherwise the models differ.
        if ((this.onModelVisibilityChangedListener == null) == (that.onModelVisibilityChangedListener == null)) {
            StringAttributeData description = this.description_StringAttributeData;
            StringAttributeData otherDescription = that.description_StringAttributeData;
            return description == null ? otherDescription == null : description.equals(otherDescription);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Same folding by 31 as the image model: four presence bits, then the description's hash.
        // The visibility-changed term is written as == null ? 0 : 1, which gives the same 0 or 1
        // as the other terms.
        int hashCode = ((((((((super.hashCode() * 31) + (this.onModelBoundListener != null ? 1 : 0)) * 31) + (this.onModelUnboundListener != null ? 1 : 0)) * 31) + (this.onModelVisibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.onModelVisibilityChangedListener == null ? 0 : 1)) * 31;
        StringAttributeData description = this.description_StringAttributeData;
        return hashCode + (description != null ? description.hashCode() : 0);
    }
}
