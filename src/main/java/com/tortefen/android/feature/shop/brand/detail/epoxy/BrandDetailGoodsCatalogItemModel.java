/*
 * Epoxy model for one full-width catalog item view showing an image URL, a title and a click
 * listener. Callers set the three values through the chainable imageUrl(), title() and onClick()
 * setters. bind() pushes all three to the view, and the two-argument bind() pushes only those that
 * differ from a previous model of the same type. The click listener, like the four optional model
 * listeners, counts only by whether it is set. unbind() removes the view's click listener before
 * the view is reused.
 */
package com.tortefen.android.feature.shop.brand.detail.epoxy;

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

public class BrandDetailGoodsCatalogItemModel extends EpoxyModel<BrandDetailGoodsCatalogItem>
        implements GeneratedModel<BrandDetailGoodsCatalogItem> {
    private OnModelBoundListener<BrandDetailGoodsCatalogItemModel, BrandDetailGoodsCatalogItem> boundListener;
    private OnModelUnboundListener<BrandDetailGoodsCatalogItemModel, BrandDetailGoodsCatalogItem> unboundListener;
    private OnModelVisibilityStateChangedListener<BrandDetailGoodsCatalogItemModel, BrandDetailGoodsCatalogItem> visibilityStateListener;
    private OnModelVisibilityChangedListener<BrandDetailGoodsCatalogItemModel, BrandDetailGoodsCatalogItem> visibilityListener;
    /**
     * Null by default and passed to the view unchanged, including when null.
     */
    private String imageUrl = null;
    /**
     * Updated in place by title(), so the same attribute object lasts for the model's life.
     */
    private StringAttributeData title = new StringAttributeData(null);
    /**
     * Compared and hashed by presence only, never by identity.
     */
    private View.OnClickListener onClick = null;

    @Override
    public void bind(BrandDetailGoodsCatalogItem holder) {
        super.bind(holder);
        holder.setImageUrl(imageUrl);
        // The title is resolved with the view's context into the string the view displays.
        holder.setTitle(title.toString(holder.getContext()));
        holder.setOnClick(onClick);
    }

    @Override
    public void bind(BrandDetailGoodsCatalogItem holder, EpoxyModel previousModel) {
        if (!(previousModel instanceof BrandDetailGoodsCatalogItemModel)) {
            bind(holder);
            return;
        }
        BrandDetailGoodsCatalogItemModel that = (BrandDetailGoodsCatalogItemModel) previousModel;
        super.bind(holder);
        // Null-safe comparison: null against null skips the call, while null against a previous
        // URL pushes null to the view.
        if (imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null) {
            holder.setImageUrl(imageUrl);
        }
        // Same null-safe rule for the title; an equal title leaves the view untouched.
        if (title != null ? !title.equals(that.title) : that.title != null) {
            holder.setTitle(title.toString(holder.getContext()));
        }
        // Only a switch between having and not having a listener reaches setOnClick here, the same
        // rule equals() applies to onClick.
        if ((onClick == null) != (that.onClick == null)) {
            holder.setOnClick(onClick);
        }
    }

    @Override
    public BrandDetailGoodsCatalogItem buildView(ViewGroup parent) {
        // The view is created in code with parent width and wrapped height, so getDefaultLayout is
        // never used.
        BrandDetailGoodsCatalogItem item = new BrandDetailGoodsCatalogItem(parent.getContext());
        item.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return item;
    }

    @Override
    public void handlePostBind(BrandDetailGoodsCatalogItem holder, int position) {
        // The bound listener runs before validation so that any mutation it makes is caught.
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, BrandDetailGoodsCatalogItem holder, int position) {
        // Detects changes made between addTo and binding before the view is updated.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public BrandDetailGoodsCatalogItemModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public BrandDetailGoodsCatalogItemModel id(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public BrandDetailGoodsCatalogItemModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    public BrandDetailGoodsCatalogItemModel imageUrl(String imageUrl) {
        // onMutation precedes the assignment so the base class can detect changes made after the
        // model was added.
        onMutation();
        this.imageUrl = imageUrl;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BrandDetailGoodsCatalogItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        BrandDetailGoodsCatalogItemModel that = (BrandDetailGoodsCatalogItemModel) o;
        // Listeners are compared by presence only, matching hashCode.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
            return false;
        }
        if ((visibilityListener == null) != (that.visibilityListener == null)) {
            return false;
        }
        if (imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null) {
            return false;
        }
        if (title != null ? !title.equals(that.title) : that.title != null) {
            return false;
        }
        // onClick is treated like the listeners: any two non-null click listeners count as equal.
        return (onClick == null) == (that.onClick == null);
    }

    public BrandDetailGoodsCatalogItemModel onClick(View.OnClickListener onClick) {
        // Same ordering as the other setters: report the mutation, then store the value.
        onMutation();
        this.onClick = onClick;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeightPx, int visibleWidthPx, BrandDetailGoodsCatalogItem holder) {
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeightPx, visibleWidthPx);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeightPx, visibleWidthPx, holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, BrandDetailGoodsCatalogItem holder) {
        if (visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        // Terms follow the same fields and rules as equals(), so equal models produce the same
        // hash.
        result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (onClick != null ? 1 : 0);
        return result;
    }

    public BrandDetailGoodsCatalogItemModel title(@Nullable CharSequence title) {
        onMutation();
        // setValue updates the shared StringAttributeData rather than replacing it.
        this.title.setValue(title);
        return this;
    }

    @Override
    public void unbind(BrandDetailGoodsCatalogItem holder) {
        super.unbind(holder);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, holder);
        }
        // Clearing the click listener after unbind keeps a recycled view from acting on the
        // previous item's click.
        holder.setOnClick(null);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the state that handlePreBind and handlePostBind later validate against.
        addWithDebugValidation(controller);
    }

    @Override
    public String toString() {
        return "BrandDetailGoodsCatalogItemModel{imageUrl_String=" + imageUrl + ", title_StringAttributeData=" + title
                + ", onClick_OnClickListener=" + onClick + "}" + super.toString();
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // Throwing forces the view to come from buildView rather than a layout resource.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public boolean shouldSaveViewState() {
        // Asks Epoxy to save and restore this view's state under the model's id.
        return true;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Takes every span, so the item fills a whole grid row.
        return totalSpanCount;
    }
}
