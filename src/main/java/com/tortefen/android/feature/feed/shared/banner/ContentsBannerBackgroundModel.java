/*
 * Describes one full-width banner background row for an Epoxy list. It builds a
 * ContentsBannerBackground view in code, holds a single nullable color and pushes that color into
 * the view when bound. Optional listeners, when set, are told about unbinding, visibility changes
 * and the end of binding. equals and hashCode cover the color and which listeners are present, and
 * the two-argument bind skips the color setter when nothing changed.
 */
package com.tortefen.android.feature.feed.shared.banner;

import android.view.ViewGroup;

import androidx.annotation.ColorInt;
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

public class ContentsBannerBackgroundModel extends EpoxyModel<ContentsBannerBackground> implements GeneratedModel<ContentsBannerBackground>, BannerBackgroundModelBuilder {
    private OnModelBoundListener<ContentsBannerBackgroundModel, ContentsBannerBackground> boundListener;
    private OnModelUnboundListener<ContentsBannerBackgroundModel, ContentsBannerBackground> unboundListener;
    private OnModelVisibilityChangedListener<ContentsBannerBackgroundModel, ContentsBannerBackground> visibilityListener;
    private OnModelVisibilityStateChangedListener<ContentsBannerBackgroundModel, ContentsBannerBackground> visibilityStateListener;
    /**
     * Null means no color was chosen. bind passes null through to the view as it is.
     */
    @ColorInt
    private Integer bannerBackgroundColor_Integer = null;

    @Override
    public ContentsBannerBackground buildView(ViewGroup viewGroup) {
        ContentsBannerBackground contentsBannerBackground = new ContentsBannerBackground(viewGroup.getContext());
        // The view fills the width and takes its height from its content.
        contentsBannerBackground.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return contentsBannerBackground;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Taking every span makes the banner fill a whole grid row; with a span count of 3 it
        // returns 3 at any position.
        return totalSpanCount;
    }

    @Override
    public ContentsBannerBackgroundModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ContentsBannerBackground contentsBannerBackground, int position) {
        // Runs before the view is bound and checks that the model was not changed after being
        // added to the controller, using this message if it was.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public ContentsBannerBackgroundModel id(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public ContentsBannerBackgroundModel bannerBackgroundColor(@ColorInt Integer color) {
        // onMutation runs before the field changes, so a model that may no longer be modified is
        // rejected before its color is touched.
        onMutation();
        this.bannerBackgroundColor_Integer = color;
        return this;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // The view comes from buildView, so there is no layout resource to return, and asking for
        // one is an error.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        // A fixed view type of 0 stops the base class from deriving the type from the layout,
        // which would call getDefaultLayout and throw.
        return 0;
    }

    @Override
    public void bind(ContentsBannerBackground contentsBannerBackground) {
        super.bind(contentsBannerBackground);
        // Applies the color every time, including null; what null does is left to the view's
        // setter.
        contentsBannerBackground.setBannerBackgroundColor(this.bannerBackgroundColor_Integer);
    }

    @Override
    public void bind(ContentsBannerBackground contentsBannerBackground, EpoxyModel previouslyBoundModel) {
        // When the view last showed a model of this class, the color is written only if it
        // changed; equal colors, or both null, return early. For example, a previous 5 and a
        // current 5 skip the setter, while a previous 5 and a current null call it with null. Any
        // other previous model falls back to the full bind.
        if (previouslyBoundModel instanceof ContentsBannerBackgroundModel) {
            ContentsBannerBackgroundModel that = (ContentsBannerBackgroundModel) previouslyBoundModel;
            super.bind(contentsBannerBackground);
            Integer color = this.bannerBackgroundColor_Integer;
            Integer previousColor = that.bannerBackgroundColor_Integer;
            if (color != null) {
                if (color.equals(previousColor)) {
                    return;
                }
            } else if (previousColor == null) {
                return;
            }
            contentsBannerBackground.setBannerBackgroundColor(this.bannerBackgroundColor_Integer);
            return;
        }
        bind(contentsBannerBackground);
    }


    @Override
    public void unbind(ContentsBannerBackground contentsBannerBackground) {
        super.unbind(contentsBannerBackground);
        // The field is read once into a local, so the null check and the call use the same
        // listener.
        OnModelUnboundListener<ContentsBannerBackgroundModel, ContentsBannerBackground> listener = this.unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, contentsBannerBackground);
        }
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ContentsBannerBackground contentsBannerBackground) {
        OnModelVisibilityChangedListener<ContentsBannerBackgroundModel, ContentsBannerBackground> listener = this.visibilityListener;
        if (listener != null) {
            // The listener hears about the change before the base class handles it.
            listener.onVisibilityChanged(this, contentsBannerBackground, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, contentsBannerBackground);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ContentsBannerBackground contentsBannerBackground) {
        OnModelVisibilityStateChangedListener<ContentsBannerBackgroundModel, ContentsBannerBackground> listener = this.visibilityStateListener;
        if (listener != null) {
            // As with the visibility listener, the callback runs before the base class.
            listener.onVisibilityStateChanged(this, contentsBannerBackground, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, contentsBannerBackground);
    }

    /**
     * With all four listeners unset and no color, the result is the base hash times 31 to the
     * fifth power, wrapping on int overflow. The terms cover the same state as equals, so equal
     * models hash alike.
     */
    @Override
    public int hashCode() {
        // Listeners only count by whether they are set.
        int hashCode = ((((super.hashCode() * 31 + (this.boundListener != null ? 1 : 0)) * 31 + (this.unboundListener != null ? 1 : 0)) * 31 + (this.visibilityStateListener != null ? 1 : 0)) * 31 + (this.visibilityListener == null ? 0 : 1)) * 31;
        Integer color = this.bannerBackgroundColor_Integer;
        return hashCode + (color != null ? color.hashCode() : 0);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ContentsBannerBackgroundModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ContentsBannerBackgroundModel that = (ContentsBannerBackgroundModel) o;
        // As in hashCode, listeners compare only by whether they are present, so two models with
        // different non-null listeners are equal.
        if ((this.boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityStateListener == null) != (that.visibilityStateListener == null)) {
            return false;
        }
        if ((this.visibilityListener == null) != (that.visibilityListener == null)) {
            return false;
        }
        // A null-aware color comparison: two nulls count as equal, and one null against a set
        // color does not.
        Integer color = this.bannerBackgroundColor_Integer;
        Integer otherColor = that.bannerBackgroundColor_Integer;
        if (color != null) {
            if (color.equals(otherColor)) {
                return true;
            }
        } else if (otherColor == null) {
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // An unset color prints as null, and the base class's text follows the closing brace.
        stringBuilder.append("ContentsBannerBackgroundModel_{bannerBackgroundColor_Integer=");
        stringBuilder.append(this.bannerBackgroundColor_Integer);
        stringBuilder.append("}");
        stringBuilder.append(super.toString());
        return stringBuilder.toString();
    }

    @Override
    public void handlePostBind(ContentsBannerBackground contentsBannerBackground, int position) {
        OnModelBoundListener<ContentsBannerBackgroundModel, ContentsBannerBackground> listener = this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, contentsBannerBackground, position);
        }
        // This check runs after the bound listener, so it also covers any changes that listener
        // made to the model.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }
}
