/*
 * Holds the data for one full-width row of goods categories on the brand detail screen and applies
 * it to a BrandDetailGoodsCategories view that it builds in code. Each builder setter calls
 * onMutation and then stores one field. bind copies every field onto the view, while the
 * diff-aware bind copies only the fields that differ from the previous model. equals and hashCode
 * compare data fields by value, but compare callbacks and listeners only by whether they are set.
 * After each bind, handlePostBind runs the bound listener, validates the model, then calls
 * updateCategories on the view.
 */
package com.tortefen.android.feature.shop.brand.detail.epoxy;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.tortefen.android.feature.shop.brand.detail.BrandDetailState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Model representing a {@link BrandDetailGoodsCategories} epoxy view.
 */
public class BrandDetailGoodsCategoriesModel extends com.airbnb.epoxy.EpoxyModel<BrandDetailGoodsCategories>
        implements com.airbnb.epoxy.GeneratedModel<BrandDetailGoodsCategories>, BrandDetailProductsModelBuilder {
    /**
     * Optional hooks called from handlePostBind, unbind and the two visibility methods; equals and
     * hashCode count only whether each is set.
     */
    private OnModelBoundListener<BrandDetailGoodsCategoriesModel, BrandDetailGoodsCategories> boundListener;
    private OnModelUnboundListener<BrandDetailGoodsCategoriesModel, BrandDetailGoodsCategories> unboundListener;
    /**
     * This field holds the OnModelVisibilityChangedListener and is called from
     * onVisibilityChanged, while the field below holds the state listener and is called from
     * onVisibilityStateChanged.
     */
    private OnModelVisibilityChangedListener<BrandDetailGoodsCategoriesModel, BrandDetailGoodsCategories> visibilityStateChangedListener;
    private OnModelVisibilityStateChangedListener<BrandDetailGoodsCategoriesModel, BrandDetailGoodsCategories> visibilityChangedListener;
    /**
     * All properties start as null or false, and bind passes them to the view as they are, nulls
     * included.
     */
    private List<BrandDetailState.GoodsCategory> categories = null;
    /**
     * Set through product(...); bind passes it to setSelectedCategory.
     */
    private BrandDetailState.GoodsCategory selectedCategory = null;
    /**
     * Set through expanded(...); bind passes it to setMoreButtonOpen.
     */
    private boolean moreButtonOpen = false;
    /**
     * Boxed so that null can mean no value was given; set through index(...) and unrelated to the
     * adapter position passed to handlePostBind.
     */
    private Integer position = null;
    /**
     * Set through onProductClick(...) and handed to the view as its category click callback.
     */
    private Function1<? super BrandDetailState.GoodsCategory, Unit> onCategoryClick = null;
    /**
     * Set through onExpandedChanged(...) and handed to the view as its more-button callback.
     */
    private Function1<? super Boolean, Unit> onMoreButtonClick = null;

    /**
     * Pushes every field onto the view in one pass, whatever the view held before; the diff-aware
     * overload falls back to this when the previous model is not of this class.
     */
    @Override
    public void bind(BrandDetailGoodsCategories object) {
        super.bind(object);
        object.setCategories(categories);
        object.setMoreButtonOpen(moreButtonOpen);
        object.setOnCategoryClick(onCategoryClick);
        object.setOnMoreButtonClick(onMoreButtonClick);
        object.setSelectedCategory(selectedCategory);
        object.setPosition(position);
    }

    @Override
    public void bind(BrandDetailGoodsCategories object, com.airbnb.epoxy.EpoxyModel previousModel) {
        // A previous model of another class gives nothing to compare against, so a full bind is
        // done instead.
        if (!(previousModel instanceof BrandDetailGoodsCategoriesModel)) {
            bind(object);
            return;
        }
        BrandDetailGoodsCategoriesModel that = (BrandDetailGoodsCategoriesModel) previousModel;
        super.bind(object);
        // Null-safe comparison: going from a list to null, from null to a list, or between unequal
        // lists calls the setter; equal lists skip it.
        if ((categories != null ? !categories.equals(that.categories) : that.categories != null)) {
            object.setCategories(categories);
        }
        // Example: if only moreButtonOpen went from false to true, only setMoreButtonOpen(true)
        // runs in this method and the category list is left alone.
        if (moreButtonOpen != that.moreButtonOpen) {
            object.setMoreButtonOpen(moreButtonOpen);
        }
        // Callbacks are compared only by whether they are null, so a new non-null lambda replacing
        // an old non-null one is not pushed here; only a change between set and unset reaches the
        // view.
        if ((onCategoryClick == null) != (that.onCategoryClick == null)) {
            object.setOnCategoryClick(onCategoryClick);
        }
        if ((onMoreButtonClick == null) != (that.onMoreButtonClick == null)) {
            object.setOnMoreButtonClick(onMoreButtonClick);
        }
        if ((selectedCategory != null ? !selectedCategory.equals(that.selectedCategory) : that.selectedCategory != null)) {
            object.setSelectedCategory(selectedCategory);
        }
        if ((position != null ? !position.equals(that.position) : that.position != null)) {
            object.setPosition(position);
        }
    }

    @Override
    public BrandDetailGoodsCategories buildView(ViewGroup parent) {
        // The view is created from the parent's context rather than inflated, which is why
        // getDefaultLayout has no layout to give.
        BrandDetailGoodsCategories view = new BrandDetailGoodsCategories(parent.getContext());
        // The row takes the full width and its height follows its content.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public BrandDetailGoodsCategoriesModel products(List<BrandDetailState.GoodsCategory> value) {
        // onMutation comes before the write so the framework can reject changes to a model that
        // was already added to a controller.
        onMutation();
        this.categories = value;
        return this;
    }

    /**
     * Uses the text only as the model id; no displayed property is set.
     */
    public BrandDetailProductsModelBuilder text(@Nullable CharSequence text) {
        return id(text);
    }

    /**
     * The bound listener runs first, then the state check, then updateCategories, which runs last
     * so it sees every value the bind just set.
     */
    @Override
    public void handlePostBind(BrandDetailGoodsCategories object, int position) {
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        object.updateCategories();
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, BrandDetailGoodsCategories object, int position) {
        // Fails when a setter ran after the model was added to the controller but before this
        // bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public BrandDetailGoodsCategoriesModel id(long i) {
        // Overridden only to return this class, so calls can keep chaining.
        super.id(i);
        return this;
    }

    @Override
    public BrandDetailGoodsCategoriesModel id(@Nullable CharSequence idString) {
        super.id(idString);
        return this;
    }

    /**
     * @param value More button state.
     */
    @Override
    public BrandDetailGoodsCategoriesModel expanded(boolean value) {
        // Stores the more-button open state that bind passes to setMoreButtonOpen.
        onMutation();
        this.moreButtonOpen = value;
        return this;
    }

    /**
     * Models are equal when base state, which listeners are set, and every data field match; two
     * models that differ only in which non-null onCategoryClick they hold count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof BrandDetailGoodsCategoriesModel)) return false;
        if (!super.equals(o)) return false;
        BrandDetailGoodsCategoriesModel that = (BrandDetailGoodsCategoriesModel) o;
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((categories != null ? !categories.equals(that.categories) : that.categories != null)) {
            return false;
        }
        if ((selectedCategory != null ? !selectedCategory.equals(that.selectedCategory) : that.selectedCategory != null)) {
            return false;
        }
        if ((moreButtonOpen != that.moreButtonOpen)) {
            return false;
        }
        if ((position != null ? !position.equals(that.position) : that.position != null)) {
            return false;
        }
        if ((onCategoryClick == null) != (that.onCategoryClick == null)) {
            return false;
        }
        if ((onMoreButtonClick == null) != (that.onMoreButtonClick == null)) {
            return false;
        }
        return true;
    }

    @Override
    public BrandDetailGoodsCategoriesModel onProductClick(Function1<? super BrandDetailState.GoodsCategory, Unit> value) {
        // Stores the callback that bind passes to setOnCategoryClick.
        onMutation();
        this.onCategoryClick = value;
        return this;
    }

    /**
     * @param value More button click listener.
     */
    @Override
    public BrandDetailGoodsCategoriesModel onExpandedChanged(Function1<? super Boolean, Unit> value) {
        // Stores the callback that bind passes to setOnMoreButtonClick.
        onMutation();
        this.onMoreButtonClick = value;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int offsetTop, int offsetLeft, BrandDetailGoodsCategories object) {
        // The model's own listener is called before the base class handles the event.
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, offsetTop, offsetLeft);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, offsetTop, offsetLeft, object);
    }

    /**
     * Mirrors equals field for field, so equal models hash the same; each listener or callback
     * adds 1 when set and 0 when null, and the 31 multiplier spreads each field's contribution.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (categories != null ? categories.hashCode() : 0);
        result = 31 * result + (selectedCategory != null ? selectedCategory.hashCode() : 0);
        result = 31 * result + (moreButtonOpen ? 1 : 0);
        result = 31 * result + (position != null ? position.hashCode() : 0);
        result = 31 * result + (onCategoryClick != null ? 1 : 0);
        result = 31 * result + (onMoreButtonClick != null ? 1 : 0);
        return result;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, BrandDetailGoodsCategories object) {
        // The listener runs before the base class sees the new visibility state.
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public BrandDetailGoodsCategoriesModel index(Integer position) {
        // The given value is stored in the position field, which bind passes to setPosition.
        onMutation();
        this.position = position;
        return this;
    }

    @Override
    public BrandDetailGoodsCategoriesModel product(BrandDetailState.GoodsCategory value) {
        // Stores the category that bind passes to setSelectedCategory.
        onMutation();
        this.selectedCategory = value;
        return this;
    }

    @Override
    public void unbind(BrandDetailGoodsCategories object) {
        // Only the two click callbacks are detached, so a recycled view stops calling this model's
        // lambdas; the data values stay until the next bind overwrites them.
        super.unbind(object);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
        object.setOnCategoryClick(null);
        object.setOnMoreButtonClick(null);
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    /**
     * There is no layout resource for this model; buildView makes the view, so any request for a
     * layout id throws.
     */
    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        // After the normal add, the model is registered for the debug checks that
        // validateStateHasNotChangedSinceAdded relies on.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean shouldSaveViewState() {
        // Asks the framework to save and restore the view's state for this model.
        return true;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Takes every span of a grid, so the row sits alone on its line; with 4 spans it returns
        // 4.
        return totalSpanCount;
    }

    @Override
    public String toString() {
        // Lists the data fields only; the callbacks are left out.
        return "BrandDetailGoodsCategoriesModel{" +
                "categories_List=" + categories +
                ", selectedCategory_GoodsCategory=" + selectedCategory +
                ", moreButtonOpen_Boolean=" + moreButtonOpen +
                ", position_Integer=" + position +
                "}" + super.toString();
    }
}
