/*
 * Epoxy model for a ContentsBannerText view created in code, holding a background color, a text
 * color, a title and a subtitle. The colors are nullable boxed Integers, and the two texts are
 * StringAttributeData holders resolved with the view's context at bind time. Setters call
 * onMutation, then write and return the model for chaining. The one-argument bind pushes all four
 * values, nulls included, and the two-argument bind pushes only those that differ from a
 * previously bound model of the same class. equals and hashCode use the base model, listener
 * presence and the four values.
 */
package com.tortefen.android.feature.feed.shared.banner;

import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * The view is built in code by buildView, so getDefaultLayout throws instead of giving a layout resource.
 */
public class ContentsBannerTextModel extends EpoxyModel<ContentsBannerText> implements GeneratedModel<ContentsBannerText>, ContentsBannerTextModelBuilder {
    /**
     * Only the nullness of these listeners reaches equals and hashCode; two different non-null
     * listeners count the same.
     */
    private OnModelBoundListener<ContentsBannerTextModel, ContentsBannerText> boundListener;
    private OnModelUnboundListener<ContentsBannerTextModel, ContentsBannerText> unboundListener;
    private OnModelVisibilityStateChangedListener<ContentsBannerTextModel, ContentsBannerText> visibilityStateListener;
    private OnModelVisibilityChangedListener<ContentsBannerTextModel, ContentsBannerText> visibilityListener;
    /**
     * Null is the default for both colors and is passed on to the view unchanged by bind.
     */
    @ColorInt
    private Integer backgroundColor = null;
    @ColorInt
    private Integer textColor = null;
    /**
     * title and subTitle are never reassigned; their setters write into these instances through setValue.
     */
    private StringAttributeData title = new StringAttributeData(null);
    private StringAttributeData subTitle = new StringAttributeData(null);

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ContentsBannerTextModel)) {
            return false;
        }
        // Base class state is compared first; a model with different base state is unequal before
        // any color or text is looked at.
        if (!super.equals(o)) {
            return false;
        }
        ContentsBannerTextModel that = (ContentsBannerTextModel) o;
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
        Integer backgroundColor = this.backgroundColor;
        // Null-safe value comparison: null and null match, null and any color do not, and two
        // boxed Integers with the same value match through equals rather than ==.
        if (backgroundColor == null ? that.backgroundColor != null : !backgroundColor.equals(that.backgroundColor)) {
            return false;
        }
        Integer textColor = this.textColor;
        if (textColor == null ? that.textColor != null : !textColor.equals(that.textColor)) {
            return false;
        }
        StringAttributeData title = this.title;
        // Texts are compared as StringAttributeData holders, without resolving them to strings,
        // since equals has no context to resolve them with.
        if (title == null ? that.title != null : !title.equals(that.title)) {
            return false;
        }
        StringAttributeData subTitle = this.subTitle;

        if (subTitle == null ? that.subTitle != null : !subTitle.equals(that.subTitle)) {
            return false;
        }
        return true;
    }

    @Override
    public void bind(ContentsBannerText contentsBannerText) {
        super.bind(contentsBannerText);
        // Order of the four setter calls: background color, subtitle, text color, title; the
        // two-argument bind keeps the same order.
        contentsBannerText.setBannerBackgroundColor(this.backgroundColor);
        // subTitle and title are turned into text with the view's context when bound.
        contentsBannerText.setSubTitle(this.subTitle.toString(contentsBannerText.getContext()));
        contentsBannerText.setBannerTextColor(this.textColor);
        contentsBannerText.setTitle(this.title.toString(contentsBannerText.getContext()));
    }

    @Override
    public void bind(ContentsBannerText contentsBannerText, EpoxyModel previouslyBoundModel) {
        // A null or differently typed previous model fails instanceof and gets the full
        // one-argument bind.
        if (!(previouslyBoundModel instanceof ContentsBannerTextModel)) {
            bind(contentsBannerText);
            return;
        }
        // super.bind rather than this.bind, so only the fields that differ below reach the view.
        super.bind(contentsBannerText);
        ContentsBannerTextModel that = (ContentsBannerTextModel) previouslyBoundModel;
        Integer backgroundColor = this.backgroundColor;
        // Example: previous backgroundColor set, this one null: the ternary avoids calling equals
        // on null, that.backgroundColor != null is true, so setBannerBackgroundColor(null) is
        // called.
        if (backgroundColor != null ? !backgroundColor.equals(that.backgroundColor) : that.backgroundColor != null) {
            contentsBannerText.setBannerBackgroundColor(this.backgroundColor);
        }
        StringAttributeData subTitle = this.subTitle;
        if (subTitle != null ? !subTitle.equals(that.subTitle) : that.subTitle != null) {
            contentsBannerText.setSubTitle(this.subTitle.toString(contentsBannerText.getContext()));
        }
        Integer textColor = this.textColor;
        if (textColor != null ? !textColor.equals(that.textColor) : that.textColor != null) {
            contentsBannerText.setBannerTextColor(this.textColor);
        }
        StringAttributeData title = this.title;
        // If only the title changed, this is the only setter the view receives in this call.
        if (title != null ? !title.equals(that.title) : that.title != null) {
            contentsBannerText.setTitle(this.title.toString(contentsBannerText.getContext()));
        }
    }

    @Override
    public ContentsBannerText buildView(ViewGroup viewGroup) {
        ContentsBannerText contentsBannerText = new ContentsBannerText(viewGroup.getContext());
        // The text spans the parent.
        contentsBannerText.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return contentsBannerText;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returns all spans, so in a grid with 4 spans the banner text fills a full row.
        return totalSpanCount;
    }

    @Override
    public ContentsBannerTextModel id(long id) {
        // Each id overload delegates to the base class and returns this typed as
        // ContentsBannerTextModel for chaining.
        super.id(id);
        return this;
    }


    @Override
    public ContentsBannerTextModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ContentsBannerTextModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ContentsBannerText contentsBannerText) {
        // The model's own listener runs before super.onVisibilityChanged; onVisibilityStateChanged keeps the same order.
        OnModelVisibilityChangedListener<ContentsBannerTextModel, ContentsBannerText> listener = this.visibilityListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, contentsBannerText, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }

        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, contentsBannerText);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ContentsBannerText contentsBannerText) {
        // Read once into a local, so the null check and the call use the same listener.
        OnModelVisibilityStateChangedListener<ContentsBannerTextModel, ContentsBannerText> listener = this.visibilityStateListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, contentsBannerText, visibilityState);
        }

        super.onVisibilityStateChanged(visibilityState, contentsBannerText);
    }

    @Override
    public void unbind(ContentsBannerText contentsBannerText) {
        // Base unbind runs first, then the unbound listener, the opposite order from the
        // visibility hooks.
        super.unbind(contentsBannerText);
        OnModelUnboundListener<ContentsBannerTextModel, ContentsBannerText> listener = this.unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, contentsBannerText);
        }
    }

    @Override
    public void handlePostBind(ContentsBannerText contentsBannerText, int position) {
        // The bound listener receives this model, the view and the adapter position passed to
        // handlePostBind.
        OnModelBoundListener<ContentsBannerTextModel, ContentsBannerText> listener = this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, contentsBannerText, position);
        }
        // validateStateHasNotChangedSinceAdded runs only after the bound listener has returned.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ContentsBannerText contentsBannerText, int position) {
        // Before binding, checks that the model's state still matches the state it had when added
        // to the controller; a setter called in between is reported here with the position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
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

    @Override
    public int hashCode() {
        int hashCode = super.hashCode();
        // Fields are folded with a multiplier of 31 in the same order as equals. Example: base
        // hash 0, no listeners, backgroundColor 5, textColor null: listenersHash is 0,
        // backgroundHash is (0 + 5) * 31 = 155 since Integer.hashCode is the int value, and
        // textColorHash is (155 + 0) * 31 = 4805.
        int listenersHash = ((((hashCode * 31 + (this.boundListener != null ? 1 : 0)) * 31 + (this.unboundListener != null ? 1 : 0)) * 31 + (this.visibilityStateListener != null ? 1 : 0)) * 31 + (this.visibilityListener == null ? 0 : 1)) * 31;
        Integer backgroundColor = this.backgroundColor;
        int backgroundHash = (listenersHash + (backgroundColor != null ? backgroundColor.hashCode() : 0)) * 31;
        Integer textColor = this.textColor;
        int textColorHash = (backgroundHash + (textColor != null ? textColor.hashCode() : 0)) * 31;
        StringAttributeData title = this.title;
        int titleHash = (textColorHash + (title != null ? title.hashCode() : 0)) * 31;

        StringAttributeData subTitle = this.subTitle;

        return titleHash + (subTitle != null ? subTitle.hashCode() : 0);
    }

    @Override
    public ContentsBannerTextModel backgroundColor(@ColorInt Integer color) {
        // onMutation() runs before the field changes, as in every setter here.
        onMutation();
        // Stores the boxed color as given; passing null clears it, and bind then passes null to
        // setBannerBackgroundColor.
        this.backgroundColor = color;
        return this;
    }

    @Override
    public ContentsBannerTextModel subTitle(@Nullable CharSequence subTitle) {
        onMutation();
        // A null subTitle goes straight to setValue with no check here.
        this.subTitle.setValue(subTitle);
        return this;
    }

    @Override
    public ContentsBannerTextModel textColor(@ColorInt Integer color) {
        onMutation();
        // Same pattern as backgroundColor: null is stored and later reaches setBannerTextColor.
        this.textColor = color;
        return this;
    }

    @Override
    public ContentsBannerTextModel title(@Nullable CharSequence title) {
        onMutation();
        this.title.setValue(title);
        return this;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ContentsBannerTextModel_{");
        // The labels use bannerBackgroundColor and bannerTextColor, matching the view setters, not
        // the field names backgroundColor and textColor.
        sb.append("bannerBackgroundColor_Integer=");
        sb.append(this.backgroundColor);
        sb.append(", bannerTextColor_Integer=");
        sb.append(this.textColor);
        sb.append(", title_StringAttributeData=");
        sb.append(this.title);
        sb.append(", subTitle_StringAttributeData=");
        sb.append(this.subTitle);
        sb.append("}");
        // The base model's toString follows right after the closing brace with no separator.
        sb.append(super.toString());

        return sb.toString();
    }
}
