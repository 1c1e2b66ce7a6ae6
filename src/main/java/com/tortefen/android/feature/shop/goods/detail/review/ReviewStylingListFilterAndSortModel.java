/*
 * Epoxy model that describes one ReviewStylingListFilterAndSort view: the chainable setters store
 * view-mode, filter and callback values in fields, buildView creates the view in code, and bind
 * copies each stored value and callback onto it. When Epoxy rebinds a view that last showed
 * another model of this class, the two-argument bind pushes only the values that differ. equals
 * and hashCode cover the same fields, so Epoxy's diffing and debug checks see the state that bind
 * applies; callbacks and listeners count only by whether they are set. Setters belong before the
 * model is added to a controller, which onMutation and the validation calls check.
 */
package com.tortefen.android.feature.shop.goods.detail.review;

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
import com.tortefen.android.feature.shared.ThumbnailType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ReviewStylingListFilterAndSortModel extends EpoxyModel<ReviewStylingListFilterAndSort> implements GeneratedModel<ReviewStylingListFilterAndSort>, ReviewStylingListFilterAndSortModelBuilder {
    /**
     * Optional lifecycle listeners; each hook calls one only when it is non-null, and equals and
     * hashCode weigh them by presence alone.
     */
    private OnModelBoundListener<ReviewStylingListFilterAndSortModel, ReviewStylingListFilterAndSort> onBindListener_epoxyGeneratedModel;
    /**
     * Callback for view-mode changes, handed to the view on bind; null means none is set.
     */
    private Function1<? super ThumbnailType, Unit> onViewModeChanged_epoxyGeneratedModel = null;
    private OnModelUnboundListener<ReviewStylingListFilterAndSortModel, ReviewStylingListFilterAndSort> onUnbindListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<ReviewStylingListFilterAndSortModel, ReviewStylingListFilterAndSort> onVisibilityChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<ReviewStylingListFilterAndSortModel, ReviewStylingListFilterAndSort> onVisibilityStateChangedListener_epoxyGeneratedModel;
    private Function1<? super Boolean, Unit> onSimilarUserFilterClick_epoxyGeneratedModel = null;
    private View.OnClickListener onSortButtonClick_OnClickListener = null;
    /**
     * Nullable Booleans passed to the view as they are, so a value never set reaches the view's
     * setter as null.
     */
    private Boolean similarUserFilterEnabled_Boolean = null;
    private ThumbnailType viewMode_FeedViewMode = null;
    private Boolean viewModeVisible_Boolean = null;
    /**
     * Starts as a non-null StringAttributeData, so bind can resolve it against the view's context
     * without a null check.
     */
    private StringAttributeData sortButtonText_StringAttributeData = new StringAttributeData(null);

    @Override
    public ReviewStylingListFilterAndSortModel similarUserFilterEnabled(Boolean similarUserFilterEnabled) {
        // onMutation runs before the field changes so Epoxy can reject edits to a model already
        // added to a controller; every setter here follows the same order.
        onMutation();
        this.similarUserFilterEnabled_Boolean = similarUserFilterEnabled;
        return this;
    }

    @Override
    public ReviewStylingListFilterAndSortModel viewMode(ThumbnailType viewMode) {
        onMutation();
        this.viewMode_FeedViewMode = viewMode;
        return this;
    }

    @Override
    public ReviewStylingListFilterAndSortModel viewModeVisible(Boolean viewModeVisible) {
        onMutation();
        this.viewModeVisible_Boolean = viewModeVisible;
        return this;
    }

    @Override
    public ReviewStylingListFilterAndSortModel onSimilarUserFilterClick(Function1<? super Boolean, Unit> onSimilarUserFilterClick) {
        onMutation();
        this.onSimilarUserFilterClick_epoxyGeneratedModel = onSimilarUserFilterClick;
        return this;
    }

    @Override
    public ReviewStylingListFilterAndSortModel onViewModeChanged(Function1<? super ThumbnailType, Unit> onViewModeChanged) {
        onMutation();
        this.onViewModeChanged_epoxyGeneratedModel = onViewModeChanged;
        return this;
    }

    @Override
    public ReviewStylingListFilterAndSortModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ReviewStylingListFilterAndSortModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ReviewStylingListFilterAndSortModelBuilder withId(@Nullable CharSequence key) {
        return id(key);
    }

    @Override
    protected int getViewType() {
        // No layout resource backs this view, so there is no layout id to report as the view type;
        // getDefaultLayout throws for the same reason.
        return 0;
    }

    @Override
    public void bind(ReviewStylingListFilterAndSort reviewStylingListFilterAndSort) {
        // Full bind: pushes all seven view values, used for a fresh view and whenever the previous
        // model was of another class.
        super.bind(reviewStylingListFilterAndSort);
        // The text is resolved with the view's own context at bind time rather than when the model
        // is built.
        reviewStylingListFilterAndSort.setSortButtonText(this.sortButtonText_StringAttributeData.toString(reviewStylingListFilterAndSort.getContext()));
        reviewStylingListFilterAndSort.setOnViewModeChanged(this.onViewModeChanged_epoxyGeneratedModel);
        reviewStylingListFilterAndSort.setOnSimilarUserFilterClick(this.onSimilarUserFilterClick_epoxyGeneratedModel);
        reviewStylingListFilterAndSort.setSimilarUserFilterEnabled(this.similarUserFilterEnabled_Boolean);
        reviewStylingListFilterAndSort.setOnSortButtonClick(this.onSortButtonClick_OnClickListener);
        reviewStylingListFilterAndSort.setViewMode(this.viewMode_FeedViewMode);
        reviewStylingListFilterAndSort.setViewModeVisible(this.viewModeVisible_Boolean);
    }

    @Override
    public ReviewStylingListFilterAndSort buildView(ViewGroup viewGroup) {
        // Built in code with the parent's context; width fills the parent and height wraps the
        // content, using margin-capable params.
        ReviewStylingListFilterAndSort reviewStylingListFilterAndSort = new ReviewStylingListFilterAndSort(viewGroup.getContext());
        reviewStylingListFilterAndSort.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return reviewStylingListFilterAndSort;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // Any path that asks for a layout resource fails here, so the view must come from
        // buildView.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public void handlePostBind(ReviewStylingListFilterAndSort reviewStylingListFilterAndSort, int position) {
        // Runs after bind, so the bound listener sees the view already filled.
        OnModelBoundListener<ReviewStylingListFilterAndSortModel, ReviewStylingListFilterAndSort> onBindListener = this.onBindListener_epoxyGeneratedModel;
        if (onBindListener != null) {
            onBindListener.onModelBound(this, reviewStylingListFilterAndSort, position);
        }
        // Checked after the listener so any change it makes to this model is caught; Epoxy
        // compares hashCode against the value stored when the model was added.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void bind(ReviewStylingListFilterAndSort reviewStylingListFilterAndSort, EpoxyModel previouslyBoundModel) {
        // A previous model of another class has none of these fields to compare, so the full bind
        // runs; it calls super.bind itself, so super.bind runs once on either path.
        if (!(previouslyBoundModel instanceof ReviewStylingListFilterAndSortModel)) {
            bind(reviewStylingListFilterAndSort);
            return;
        }
        ReviewStylingListFilterAndSortModel that = (ReviewStylingListFilterAndSortModel) previouslyBoundModel;
        super.bind(reviewStylingListFilterAndSort);
        StringAttributeData sortButtonText = this.sortButtonText_StringAttributeData;
        // The text is re-resolved only when its StringAttributeData differs from the previous
        // model's, which skips a context lookup on unchanged rebinds.
        if (sortButtonText != null ? !sortButtonText.equals(that.sortButtonText_StringAttributeData) : that.sortButtonText_StringAttributeData != null) {
            reviewStylingListFilterAndSort.setSortButtonText(this.sortButtonText_StringAttributeData.toString(reviewStylingListFilterAndSort.getContext()));
        }
        // Callbacks are compared only by whether they are set, matching equals; the setter runs
        // when one model has a callback and the other has none.
        if ((this.onViewModeChanged_epoxyGeneratedModel == null) != (that.onViewModeChanged_epoxyGeneratedModel == null)) {
            reviewStylingListFilterAndSort.setOnViewModeChanged(this.onViewModeChanged_epoxyGeneratedModel);
        }
        if ((this.onSimilarUserFilterClick_epoxyGeneratedModel == null) != (that.onSimilarUserFilterClick_epoxyGeneratedModel == null)) {
            reviewStylingListFilterAndSort.setOnSimilarUserFilterClick(this.onSimilarUserFilterClick_epoxyGeneratedModel);
        }
        Boolean similarUserFilterEnabled = this.similarUserFilterEnabled_Boolean;
        // Null-aware equals: previous true and new null gives this null and that non-null, so
        // setSimilarUserFilterEnabled(null) runs; previous true and new true skips the call.
        if (similarUserFilterEnabled != null ? !similarUserFilterEnabled.equals(that.similarUserFilterEnabled_Boolean) : that.similarUserFilterEnabled_Boolean != null) {
            reviewStylingListFilterAndSort.setSimilarUserFilterEnabled(this.similarUserFilterEnabled_Boolean);
        }
        if ((this.onSortButtonClick_OnClickListener == null) != (that.onSortButtonClick_OnClickListener == null)) {
            reviewStylingListFilterAndSort.setOnSortButtonClick(this.onSortButtonClick_OnClickListener);
        }
        ThumbnailType viewMode = this.viewMode_FeedViewMode;
        if (viewMode != null ? !viewMode.equals(that.viewMode_FeedViewMode) : that.viewMode_FeedViewMode != null) {
            reviewStylingListFilterAndSort.setViewMode(this.viewMode_FeedViewMode);
        }
        Boolean viewModeVisible = this.viewModeVisible_Boolean;
        Boolean previousViewModeVisible = that.viewModeVisible_Boolean;
        if (viewModeVisible != null ? !viewModeVisible.equals(previousViewModeVisible) : previousViewModeVisible != null) {
            reviewStylingListFilterAndSort.setViewModeVisible(this.viewModeVisible_Boolean);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ReviewStylingListFilterAndSort reviewStylingListFilterAndSort, int position) {
        // Runs before either bind; Epoxy's validation fails here if a setter changed the model
        // after it was added to its controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void unbind(ReviewStylingListFilterAndSort reviewStylingListFilterAndSort) {
        // super.unbind and the unbind listener both run while the callbacks are still on the view;
        // they are cleared only afterwards.
        super.unbind(reviewStylingListFilterAndSort);
        OnModelUnboundListener<ReviewStylingListFilterAndSortModel, ReviewStylingListFilterAndSort> onUnbindListener = this.onUnbindListener_epoxyGeneratedModel;
        if (onUnbindListener != null) {
            onUnbindListener.onModelUnbound(this, reviewStylingListFilterAndSort);
        }
        // Clearing the three callbacks keeps the released view from holding this model's lambdas
        // and click listener.
        reviewStylingListFilterAndSort.setOnSimilarUserFilterClick(null);
        reviewStylingListFilterAndSort.setOnViewModeChanged(null);
        reviewStylingListFilterAndSort.setOnSortButtonClick(null);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ReviewStylingListFilterAndSort reviewStylingListFilterAndSort) {
        // The listener is told first, then super, with the same four measurements passed through
        // unchanged.
        OnModelVisibilityChangedListener<ReviewStylingListFilterAndSortModel, ReviewStylingListFilterAndSort> onVisibilityChangedListener = this.onVisibilityChangedListener_epoxyGeneratedModel;
        if (onVisibilityChangedListener != null) {
            onVisibilityChangedListener.onVisibilityChanged(this, reviewStylingListFilterAndSort, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, reviewStylingListFilterAndSort);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ReviewStylingListFilterAndSort reviewStylingListFilterAndSort) {
        // Same order as onVisibilityChanged: listener first, then super.
        OnModelVisibilityStateChangedListener<ReviewStylingListFilterAndSortModel, ReviewStylingListFilterAndSort> onVisibilityStateChangedListener = this.onVisibilityStateChangedListener_epoxyGeneratedModel;
        if (onVisibilityStateChangedListener != null) {
            onVisibilityStateChangedListener.onVisibilityStateChanged(this, reviewStylingListFilterAndSort, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, reviewStylingListFilterAndSort);
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always takes the full row: in a grid of 3 spans it occupies all 3, whatever the position
        // or item count.
        return totalSpanCount;
    }

    @Override
    public boolean equals(Object o) {
        // Epoxy compares models with equals when diffing, so any field that differs here marks the
        // model as changed.
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReviewStylingListFilterAndSortModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ReviewStylingListFilterAndSortModel that = (ReviewStylingListFilterAndSortModel) o;
        // Listeners count by presence only, so two models with different non-null listeners still
        // compare equal.
        if ((this.onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null) || (this.onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null) || (this.onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null) || (this.onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Value fields use null-safe equals, where null matches only null.
        Boolean similarUserFilterEnabled = this.similarUserFilterEnabled_Boolean;
        if (similarUserFilterEnabled == null ? that.similarUserFilterEnabled_Boolean != null : !similarUserFilterEnabled.equals(that.similarUserFilterEnabled_Boolean)) {
            return false;
        }
        ThumbnailType viewMode = this.viewMode_FeedViewMode;
        if (viewMode == null ? that.viewMode_FeedViewMode != null : !viewMode.equals(that.viewMode_FeedViewMode)) {
            return false;
        }
        Boolean viewModeVisible = this.viewModeVisible_Boolean;
        if (viewModeVisible == null ? that.viewModeVisible_Boolean != null : !viewModeVisible.equals(that.viewModeVisible_Boolean)) {
            return false;
        }
        StringAttributeData sortButtonText = this.sortButtonText_StringAttributeData;
        if (sortButtonText == null ? that.sortButtonText_StringAttributeData != null : !sortButtonText.equals(that.sortButtonText_StringAttributeData)) {
            return false;
        }
        if ((this.onSimilarUserFilterClick_epoxyGeneratedModel == null) != (that.onSimilarUserFilterClick_epoxyGeneratedModel == null) || (this.onViewModeChanged_epoxyGeneratedModel == null) != (that.onViewModeChanged_epoxyGeneratedModel == null)) {
            return false;
        }
        return (this.onSortButtonClick_OnClickListener == null) == (that.onSortButtonClick_OnClickListener == null);
    }

    @Override
    public int hashCode() {
        // Fields are folded in the same order equals checks them; each presence flag adds 0 or 1
        // before the multiply by 31.
        int result = ((super.hashCode() * 31) + (this.onBindListener_epoxyGeneratedModel != null ? 1 : 0)) * 31;
        result = (result + (this.onUnbindListener_epoxyGeneratedModel != null ? 1 : 0)) * 31;
        result = (result + (this.onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31;
        result = (result + (this.onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31;
        Boolean similarUserFilterEnabled = this.similarUserFilterEnabled_Boolean;
        result = (result + (similarUserFilterEnabled != null ? similarUserFilterEnabled.hashCode() : 0)) * 31;
        ThumbnailType viewMode = this.viewMode_FeedViewMode;
        result = (result + (viewMode != null ? viewMode.hashCode() : 0)) * 31;
        Boolean viewModeVisible = this.viewModeVisible_Boolean;
        result = (result + (viewModeVisible != null ? viewModeVisible.hashCode() : 0)) * 31;
        StringAttributeData sortButtonText = this.sortButtonText_StringAttributeData;
        result = (result + (sortButtonText != null ? sortButtonText.hashCode() : 0)) * 31;
        result = (result + (this.onSimilarUserFilterClick_epoxyGeneratedModel != null ? 1 : 0)) * 31;
        result = (result + (this.onViewModeChanged_epoxyGeneratedModel != null ? 1 : 0)) * 31;
        // Worked numbers: models that differ only in whether onSortButtonClick is set differ by
        // exactly 1, since it is added after the last multiply; a difference only in
        // onViewModeChanged's presence shows as 31.
        return result + (this.onSortButtonClick_OnClickListener == null ? 0 : 1);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // Registers with the controller, then records the state for debug validation, so later
        // mutations and binds are checked against it.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public String toString() {
        // Lists the four value fields and the sort click listener, then appends super.toString
        // after the closing brace; the other callbacks and the lifecycle listeners are left out.
        StringBuilder sb = new StringBuilder();
        sb.append("ReviewStylingListFilterAndSortModel{similarUserFilterEnabled_Boolean=");
        sb.append(this.similarUserFilterEnabled_Boolean);
        sb.append(", viewMode_FeedViewMode=");
        sb.append(this.viewMode_FeedViewMode);
        sb.append(", viewModeVisible_Boolean=");
        sb.append(this.viewModeVisible_Boolean);
        sb.append(", sortButtonText_StringAttributeData=");
        sb.append(this.sortButtonText_StringAttributeData);
        sb.append(", onSortButtonClick_OnClickListener=");
        sb.append(this.onSortButtonClick_OnClickListener);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }
}
