/*
 * Epoxy model that holds a cover image string, a label, a title and a click listener for one
 * GoodsDetailRelatedContentCatalog view, and pushes them onto that view. The one-argument bind
 * writes every value, while the two-argument bind compares against the previously bound model and
 * sets only what changed. equals and hashCode decide that sameness for Epoxy's diffing and count
 * listeners only by whether they are set. handlePreBind and handlePostBind check that the model
 * was not altered after it was added to a controller, and unbind strips the view so a recycled
 * view starts empty.
 */
package com.tortefen.android.feature.shop.goods.detail;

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

/**
 * Model to display a related catalog.
 */
public class GoodsDetailRelatedContentCatalogModel extends EpoxyModel<GoodsDetailRelatedContentCatalog> implements GeneratedModel<GoodsDetailRelatedContentCatalog> {
    /**
     * Optional Epoxy callbacks, each invoked only when non-null; equals and hashCode look only at
     * whether each one is set.
     */
    private OnModelBoundListener<GoodsDetailRelatedContentCatalogModel, GoodsDetailRelatedContentCatalog> boundListener;
    private OnModelUnboundListener<GoodsDetailRelatedContentCatalogModel, GoodsDetailRelatedContentCatalog> unboundListener;
    private OnModelVisibilityStateChangedListener<GoodsDetailRelatedContentCatalogModel, GoodsDetailRelatedContentCatalog> visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<GoodsDetailRelatedContentCatalogModel, GoodsDetailRelatedContentCatalog> visibilityChangedListener;
    /**
     * Label and title are StringAttributeData, so they hold text that is turned into a String
     * against the view's Context at bind time.
     */
    private StringAttributeData label;
    private StringAttributeData title;
    private View.OnClickListener onClick;
    private String coverImage;

    /**
     * Label and title start as wrappers holding null, and the setters only update them in place,
     * so bind can call toString on them without a null check.
     */
    public GoodsDetailRelatedContentCatalogModel() {
        super();
        coverImage = null;
        label = new StringAttributeData(null);

        this.title = new StringAttributeData(null);
        onClick = null;
    }

    @Override
    public void bind(GoodsDetailRelatedContentCatalog catalog) {
        // With no previous model to compare against, all four properties are written
        // unconditionally after the base bind.
        super.bind(catalog);
        catalog.setLabel(this.label.toString(catalog.getContext()));
        catalog.setTitle(this.title.toString(catalog.getContext()));
        catalog.setOnClick(this.onClick);
        catalog.setCoverImage(this.coverImage);
    }

    @Override
    public void bind(GoodsDetailRelatedContentCatalog catalog, EpoxyModel previousModel) {
        // A previous model of another type gives nothing to compare, so this falls back to the
        // full bind.
        if (!(previousModel instanceof GoodsDetailRelatedContentCatalogModel)) {
            bind(catalog);
            return;
        }
        GoodsDetailRelatedContentCatalogModel that = (GoodsDetailRelatedContentCatalogModel) previousModel;
        super.bind(catalog);
        StringAttributeData labelData = this.label;
        // Null-safe change test: the setter runs when exactly one side is null, or when both are
        // set and unequal; e.g. label "B" bound over "A" calls setLabel, while "A" over "A" skips
        // it.
        if (labelData != null ? !labelData.equals(that.label) : that.label != null) {
            catalog.setLabel(this.label.toString(catalog.getContext()));
        }
        StringAttributeData titleData = this.title;
        if (titleData != null ? !titleData.equals(that.title) : that.title != null) {
            catalog.setTitle(this.title.toString(catalog.getContext()));
        }
        // Click listeners are only compared by presence, not by identity.
        View.OnClickListener onClickListener = this.onClick;
        if ((onClickListener == null) != (that.onClick == null)) {
            // Only a switch between having no listener and having one reaches the view here.
            catalog.setOnClick(onClickListener);
        }
        String coverImage = this.coverImage;
        String previousCoverImage = that.coverImage;
        // Same null-safe test as for the text fields: two nulls or two equal strings leave the
        // view untouched.
        if (coverImage != null ? !coverImage.equals(previousCoverImage) : previousCoverImage != null) {
            catalog.setCoverImage(this.coverImage);
        }
    }

    public GoodsDetailRelatedContentCatalogModel setCoverImage(String coverImage) {
        // onMutation runs before the field changes so Epoxy's debug validation can flag a model
        // edited after it was added to a controller; returning this lets calls chain.
        onMutation();
        this.coverImage = coverImage;
        return this;
    }

    public GoodsDetailRelatedContentCatalogModel setLabel(@Nullable CharSequence charSequence) {
        onMutation();
        // setValue updates the existing wrapper rather than replacing it, so the field stays
        // non-null even when the text passed is null.
        this.label.setValue(charSequence);
        return this;
    }

    public GoodsDetailRelatedContentCatalogModel setOnClick(View.OnClickListener onClickListener) {
        onMutation();
        this.onClick = onClickListener;
        return this;
    }

    public GoodsDetailRelatedContentCatalogModel setTitle(@Nullable CharSequence charSequence) {
        onMutation();
        this.title.setValue(charSequence);
        return this;
    }

    /**
     * The view is built in code.
     */
    @Override
    public GoodsDetailRelatedContentCatalog buildView(ViewGroup parent) {
        // The view is created here with the parent's full width and a height that wraps its
        // content, which is why no layout resource is needed.
        GoodsDetailRelatedContentCatalog catalog = new GoodsDetailRelatedContentCatalog(parent.getContext());
        catalog.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return catalog;
    }

    @Override
    public void handlePostBind(GoodsDetailRelatedContentCatalog catalog, int position) {
        OnModelBoundListener<GoodsDetailRelatedContentCatalogModel, GoodsDetailRelatedContentCatalog> listener = this.boundListener;
        if (listener != null) {
            // The bound listener runs first, and the check after it then catches any change to the
            // model made during bind or by that listener.
            listener.onModelBound(this, catalog, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, GoodsDetailRelatedContentCatalog catalog, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public GoodsDetailRelatedContentCatalogModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public GoodsDetailRelatedContentCatalogModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Builds the id from one key plus any number of further keys, for items whose identity spans
     * several values.
     */
    public GoodsDetailRelatedContentCatalogModel setIds(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }


    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GoodsDetailRelatedContentCatalogModel)) {
            return false;
        }
        // Base-model state is compared first; the fields below are checked only when it matches.
        if (!super.equals(o)) {
            return false;
        }
        GoodsDetailRelatedContentCatalogModel that = (GoodsDetailRelatedContentCatalogModel) o;
        // Listeners count only by presence, so two models whose data is equal but whose click
        // listeners are different non-null objects are equal.
        if ((this.boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        String coverImage = this.coverImage;
        if (coverImage == null ? that.coverImage != null : !coverImage.equals(that.coverImage)) {
            return false;
        }
        StringAttributeData labelData = this.label;
        if (labelData == null ? that.label != null : !labelData.equals(that.label)) {
            return false;
        }
        StringAttributeData titleData = this.title;
        if (titleData == null ? that.title != null : !titleData.equals(that.title)) {
            return false;
        }
        return (this.onClick == null) == (that.onClick == null);
    }


    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalHeightVisible, int totalWidthVisible, GoodsDetailRelatedContentCatalog catalog) {
        OnModelVisibilityChangedListener<GoodsDetailRelatedContentCatalogModel, GoodsDetailRelatedContentCatalog> listener = this.visibilityChangedListener;
        if (listener != null) {
            // The model-level listener is told first, then the base class handles the same
            // visibility change.
            listener.onVisibilityChanged(this, catalog, percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible, catalog);
    }

    @Override
    public int hashCode() {
        // Mirrors equals field by field in a multiply-by-31 chain, with each listener adding 1 if
        // set and 0 if not; e.g. with every listener null this line yields super.hashCode() times
        // 31^5 = 28629151, wrapping on int overflow.
        int result = ((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31;
        String coverImage = this.coverImage;
        int result2 = (result + (coverImage != null ? coverImage.hashCode() : 0)) * 31;
        StringAttributeData labelData = this.label;
        int result3 = (result2 + (labelData != null ? labelData.hashCode() : 0)) * 31;
        StringAttributeData titleData = this.title;
        return ((result3 + (titleData != null ? titleData.hashCode() : 0)) * 31) + (this.onClick != null ? 1 : 0);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, GoodsDetailRelatedContentCatalog catalog) {
        OnModelVisibilityStateChangedListener<GoodsDetailRelatedContentCatalogModel, GoodsDetailRelatedContentCatalog> listener = this.visibilityStateChangedListener;
        if (listener != null) {
            // As with onVisibilityChanged, the model's own listener runs before the base handling.
            listener.onVisibilityStateChanged(this, catalog, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, catalog);
    }

    @Override
    public void unbind(GoodsDetailRelatedContentCatalog catalog) {
        super.unbind(catalog);
        OnModelUnboundListener<GoodsDetailRelatedContentCatalogModel, GoodsDetailRelatedContentCatalog> listener = this.unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, catalog);
        }
        // After the unbound listener runs, the click listener is detached and the view cleared, so
        // a view reused for another item keeps nothing from this one.
        catalog.setOnClick(null);
        catalog.clear();
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // buildView supplies the view, so there is no layout resource to return, and reaching this
        // throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the full span count makes the item take a whole row in a grid.
        return totalSpanCount;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Registers the model for debug validation after adding it, which later lets the pre-bind
        // and post-bind checks detect mutations.
        addWithDebugValidation(controller);
    }

    @Override
    public String toString() {
        // Debug text that lists each attribute with its type, followed by the base model's own
        // string.
        return "GoodsDetailRelatedContentCatalogModel{coverImage_String=" + this.coverImage + ", label_StringAttributeData=" + this.label + ", title_StringAttributeData=" + this.title + ", onClick_OnClickListener=" + this.onClick + "}" + super.toString();
    }

    @Override
    protected int getViewType() {
        return 0;
    }
}
