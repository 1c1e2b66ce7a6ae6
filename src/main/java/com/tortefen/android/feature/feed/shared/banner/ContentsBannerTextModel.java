package com.tortefen.android.feature.feed.shared.banner;

import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.a0;
import com.airbnb.epoxy.a1;
import com.airbnb.epoxy.b1;
import com.airbnb.epoxy.c1;
import com.airbnb.epoxy.u;
import com.airbnb.epoxy.v0;
import com.airbnb.epoxy.x;
import com.airbnb.epoxy.z0;

/**
 * The view is built in code by v7, so w7 throws instead of giving a layout resource.
 */
public class ContentsBannerTextModel extends u<ContentsBannerText> implements a0<ContentsBannerText>, ContentsBannerTextModelBuilder {
    private v0<ContentsBannerTextModel, ContentsBannerText> boundListener;
    private z0<ContentsBannerTextModel, ContentsBannerText> unboundListener;
    private b1<ContentsBannerTextModel, ContentsBannerText> visibilityStateListener;
    private a1<ContentsBannerTextModel, ContentsBannerText> visibilityListener;
    @ColorInt
    private Integer backgroundColor = null;
    @ColorInt
    private Integer textColor = null;
    /**
     * title and subTitle are never reassigned; their setters write into these instances through d.
     */
    private c1 title = new c1(null);
    private c1 subTitle = new c1(null);

    @Override
    public void q7(com.airbnb.epoxy.p controller) {
        super.q7(controller);
        r7(controller);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ContentsBannerTextModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ContentsBannerTextModel modelObj = (ContentsBannerTextModel) obj;
        // Listeners count only by whether they are set, not by identity, so models differing only
        // in listener objects compare equal; hashCode follows the same rule.
        if ((this.boundListener == null) != (modelObj.boundListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (modelObj.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityStateListener == null) != (modelObj.visibilityStateListener == null)) {
            return false;
        }
        if ((this.visibilityListener == null) != (modelObj.visibilityListener == null)) {
            return false;
        }
        Integer backgroundColor = this.backgroundColor;
        // Null-safe compare: two nulls match, and null never matches a set color.
        if (backgroundColor == null ? modelObj.backgroundColor != null : !backgroundColor.equals(modelObj.backgroundColor)) {
            return false;
        }
        Integer textColor = this.textColor;
        if (textColor == null ? modelObj.textColor != null : !textColor.equals(modelObj.textColor)) {
            return false;
        }
        c1 title = this.title;
        if (title == null ? modelObj.title != null : !title.equals(modelObj.title)) {
            return false;
        }
        c1 subTitle = this.subTitle;

        if (subTitle == null ? modelObj.subTitle != null : !subTitle.equals(modelObj.subTitle)) {
            return false;
        }
        return true;
    }

    @Override
    public void s7(ContentsBannerText contentsBannerText) {
        // Full bind in a fixed order: background, subtitle, text color, then title; texts resolve
        // against the view's context.
        super.s7(contentsBannerText);
        contentsBannerText.setBannerBackgroundColor(this.backgroundColor);
        contentsBannerText.setSubTitle(this.subTitle.e(contentsBannerText.getContext()));
        contentsBannerText.setBannerTextColor(this.textColor);
        contentsBannerText.setTitle(this.title.e(contentsBannerText.getContext()));
    }

    @Override
    public void t7(ContentsBannerText contentsBannerText, u previouslyBound) {
        // A previous model of another type gives no fields to diff against, so do a full bind
        // instead.
        if (!(previouslyBound instanceof ContentsBannerTextModel)) {
            s7(contentsBannerText);
            return;
        }
        // super.s7 rather than this.s7, so only the fields that differ below reach the view.
        super.s7(contentsBannerText);
        ContentsBannerTextModel contentsBannerTextModel = (ContentsBannerTextModel) previouslyBound;
        Integer backgroundColor = this.backgroundColor;
        // Each field is pushed only when it differs from the previous model, in the same order as
        // the full bind.
        if (backgroundColor != null ? !backgroundColor.equals(contentsBannerTextModel.backgroundColor) : contentsBannerTextModel.backgroundColor != null) {
            contentsBannerText.setBannerBackgroundColor(this.backgroundColor);
        }
        c1 subTitle = this.subTitle;
        if (subTitle != null ? !subTitle.equals(contentsBannerTextModel.subTitle) : contentsBannerTextModel.subTitle != null) {
            contentsBannerText.setSubTitle(this.subTitle.e(contentsBannerText.getContext()));
        }
        Integer textColor = this.textColor;
        if (textColor != null ? !textColor.equals(contentsBannerTextModel.textColor) : contentsBannerTextModel.textColor != null) {
            contentsBannerText.setBannerTextColor(this.textColor);
        }
        c1 title = this.title;
        if (title != null ? !title.equals(contentsBannerTextModel.title) : contentsBannerTextModel.title != null) {
            contentsBannerText.setTitle(this.title.e(contentsBannerText.getContext()));
        }
    }

    @Override
    protected ContentsBannerText v7(ViewGroup viewGroup) {
        ContentsBannerText contentsBannerText = new ContentsBannerText(viewGroup.getContext());
        // -1 is MATCH_PARENT for width and -2 is WRAP_CONTENT for height, so the text spans the
        // parent.
        contentsBannerText.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return contentsBannerText;
    }

    @Override
    public int z7(int totalSpanCount, int position, int itemCount) {
        // Returns all of totalSpanCount for every position and item count.
        return totalSpanCount;
    }

    @Override
    public ContentsBannerTextModel D7(long id) {
        super.D7(id);
        return this;
    }

    @Override // com.tortefen.android.feature.feed.shared.banner.ContentsBannerTextModelBuilder
    public ContentsBannerTextModelBuilder id(@Nullable CharSequence charSequence) {
        return E7(charSequence);
    }

    @Override
    public ContentsBannerTextModel E7(@Nullable CharSequence charSequence) {
        super.E7(charSequence);
        return this;
    }

    @Override
    public ContentsBannerTextModel id(@Nullable CharSequence charSequence, long id) {
        super.F7(charSequence, id);
        return this;
    }

    @Override
    public void P7(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ContentsBannerText contentsBannerText) {
        // The model's own listener runs before super.P7; Q7 keeps the same order.
        a1<ContentsBannerTextModel, ContentsBannerText> listener = this.visibilityListener;
        if (listener != null) {
            listener.a(this, contentsBannerText, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }

        super.P7(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, contentsBannerText);
    }

    @Override
    public void Q7(int visibilityState, ContentsBannerText contentsBannerText) {
        b1<ContentsBannerTextModel, ContentsBannerText> listener = this.visibilityStateListener;
        if (listener != null) {
            listener.a(this, contentsBannerText, visibilityState);
        }

        super.Q7(visibilityState, contentsBannerText);
    }

    @Override
    public void U7(ContentsBannerText contentsBannerText) {
        // Here super runs first and the unbound listener after it.
        super.U7(contentsBannerText);
        z0<ContentsBannerTextModel, ContentsBannerText> listener = this.unboundListener;
        if (listener != null) {
            listener.a(this, contentsBannerText);
        }
    }

    @Override
    public void q1(ContentsBannerText contentsBannerText, int position) {
        v0<ContentsBannerTextModel, ContentsBannerText> listener = this.boundListener;
        if (listener != null) {
            listener.a(this, contentsBannerText, position);
        }
        // V7 runs only after the bound listener has returned.
        V7("The model was changed during the bind call.", position);
    }

    @Override
    public void d7(x holder, ContentsBannerText contentsBannerText, int position) {
        V7("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    @LayoutRes
    protected int w7() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int A7() {
        return 0;
    }

    @Override
    public int hashCode() {
        int hashCode = super.hashCode();
        // Each listener adds 1 or 0 by presence, matching equals.
        int listenersHash = ((((hashCode * 31 + (this.boundListener != null ? 1 : 0)) * 31 + (this.unboundListener != null ? 1 : 0)) * 31 + (this.visibilityStateListener != null ? 1 : 0)) * 31 + (this.visibilityListener == null ? 0 : 1)) * 31;
        Integer backgroundColor = this.backgroundColor;
        int backgroundHash = (listenersHash + (backgroundColor != null ? backgroundColor.hashCode() : 0)) * 31;
        Integer textColor = this.textColor;
        int textColorHash = (backgroundHash + (textColor != null ? textColor.hashCode() : 0)) * 31;
        c1 title = this.title;
        // For example, with no listeners, both colors null, super hash h, title hash T and
        // subtitle hash S, the result is h*31^8 + 31*T + S, with int overflow wrapping.
        int titleHash = (textColorHash + (title != null ? title.hashCode() : 0)) * 31;

        c1 subTitle = this.subTitle;

        return titleHash + (subTitle != null ? subTitle.hashCode() : 0);
    }

    @Override
    public ContentsBannerTextModel setBackgroundColor(@ColorInt Integer color) {
        // M7() runs before the field changes, as in every setter here.
        M7();
        this.backgroundColor = color;
        return this;
    }

    @Override
    public ContentsBannerTextModel setSubTitle(@Nullable CharSequence charSequence) {
        M7();
        this.subTitle.d(charSequence);
        return this;
    }

    @Override
    public ContentsBannerTextModel setTextColor(@ColorInt Integer color) {
        M7();
        this.textColor = color;
        return this;
    }

    @Override
    public ContentsBannerTextModel setTitle(@Nullable CharSequence charSequence) {
        M7();
        this.title.d(charSequence);
        return this;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ContentsBannerTextModel_{");
        sb.append("bannerBackgroundColor_Integer=");
        sb.append(this.backgroundColor);
        sb.append(", bannerTextColor_Integer=");
        sb.append(this.textColor);
        sb.append(", title_StringAttributeData=");
        sb.append(this.title);
        sb.append(", subTitle_StringAttributeData=");
        sb.append(this.subTitle);
        sb.append("}");
        sb.append(super.toString());

        return sb.toString();
    }
}
