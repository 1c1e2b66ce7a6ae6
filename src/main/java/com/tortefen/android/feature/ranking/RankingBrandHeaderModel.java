/*
 * Epoxy model for a ranking list's brand header: it builds a full-width RankingBrandHeader in code
 * and carries a rank number, the rank's text appearance and background color resources, a logo
 * string, a brand name and a click listener. Each builder setter calls onMutation() before writing
 * and returns this for chaining. bind pushes all six values onto the view, while the two-argument
 * bind compares against the previously bound model and re-applies only what differs. Value fields
 * are compared with equals, but the click listener and the four optional callbacks only by
 * nullness, and equals, hashCode and the diffed bind all share that rule. addTo, handlePreBind and
 * handlePostBind run Epoxy's debug validation against the state recorded when the model was added.
 */
package com.tortefen.android.feature.ranking;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class RankingBrandHeaderModel extends EpoxyModel<RankingBrandHeader> implements com.airbnb.epoxy.GeneratedModel<RankingBrandHeader>, RankingBrandHeaderModelBuilder {

    /**
     * Optional callbacks, checked only for null in equals and hashCode; bind, unbind and
     * visibility events reach them when they are set.
     */
    private OnModelBoundListener<RankingBrandHeaderModel, RankingBrandHeader> boundListener;

    private OnModelUnboundListener<RankingBrandHeaderModel, RankingBrandHeader> unboundListener;

    private OnModelVisibilityChangedListener<RankingBrandHeaderModel, RankingBrandHeader> visibilityChangedListener;
    private OnModelVisibilityStateChangedListener<RankingBrandHeaderModel, RankingBrandHeader> visibilityStateChangedListener;
    /**
     * Nullable rank shown by the header; null is passed to setRanking as is.
     */
    private Integer ranking = null;
    /**
     * Style resource id for the rank text; null until set.
     */
    @StyleRes
    private Integer rankingTextAppearance = null;
    /**
     * Color resource id, not a color value, for the rank background; null until set.
     */
    @ColorRes
    private Integer rankingBackgroundColor = null;
    private String brandLogo = null;
    /**
     * Never replaced after construction; brandName() updates the value inside it, and bind
     * resolves that value to a string using the view's Context.
     */
    private StringAttributeData brandName = new StringAttributeData(null);
    private View.OnClickListener onClick = null;

    @Override
    protected int getViewType() {
        // Returns 0 rather than a layout id, since buildView creates the view.
        return 0;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public RankingBrandHeaderModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public RankingBrandHeaderModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override // com.tortefen.android.feature.ranking.RankingBrandHeaderModelBuilder
    public RankingBrandHeaderModel brandLogo(String brandLogo) {
        // Runs before the write so Epoxy's debug validation can flag a change made after the model
        // was added to a controller; every setter below does the same.
        onMutation();
        this.brandLogo = brandLogo;
        return this;
    }

    @Override
    public RankingBrandHeaderModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        // Unlike brandName, this neither calls onMutation() nor touches brandName in this class; the
        // arguments go to super.id.
        super.id(key, otherKeys);
        return this;
    }

    @Override // com.tortefen.android.feature.ranking.RankingBrandHeaderModelBuilder
    public RankingBrandHeaderModel brandName(@Nullable CharSequence brandName) {
        onMutation();
        // Stores the CharSequence in the existing StringAttributeData instead of swapping in a new
        // object.
        this.brandName.setValue(brandName);
        return this;
    }

    @Override
    public RankingBrandHeaderModel onClick(View.OnClickListener onClickListener) {
        onMutation();
        this.onClick = onClickListener;
        return this;
    }

    @Override
    public RankingBrandHeaderModel ranking(Integer ranking) {
        onMutation();
        this.ranking = ranking;
        return this;
    }

    @Override
    public RankingBrandHeaderModel rankingBackgroundColor(@ColorRes Integer rankingBackgroundColor) {
        onMutation();
        this.rankingBackgroundColor = rankingBackgroundColor;
        return this;
    }

    @Override // com.tortefen.android.feature.ranking.RankingBrandHeaderModelBuilder
    public RankingBrandHeaderModel rankingTextAppearance(@StyleRes Integer rankingTextAppearance) {
        onMutation();
        this.rankingTextAppearance = rankingTextAppearance;
        return this;
    }

    @Override
    public RankingBrandHeader buildView(ViewGroup viewGroup) {
        RankingBrandHeader rankingBrandHeader = new RankingBrandHeader(viewGroup.getContext());
        // The header spans the full width and is as tall as its content.
        rankingBrandHeader.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return rankingBrandHeader;
    }

    @Override
    public void bind(RankingBrandHeader rankingBrandHeader) {
        super.bind(rankingBrandHeader);
        // Pushes every field even when it is null, overwriting what the recycled view last
        // received.
        rankingBrandHeader.setBrandLogo(this.brandLogo);
        rankingBrandHeader.setBrandName(this.brandName.toString(rankingBrandHeader.getContext()));
        rankingBrandHeader.setRankingBackgroundColor(this.rankingBackgroundColor);
        rankingBrandHeader.setRankingTextAppearance(this.rankingTextAppearance);
        rankingBrandHeader.setOnClick(this.onClick);
        // The two-argument bind applies changed fields in the same order as here.
        rankingBrandHeader.setRanking(this.ranking);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, RankingBrandHeader rankingBrandHeader) {
        OnModelVisibilityChangedListener<RankingBrandHeaderModel, RankingBrandHeader> listener = this.visibilityChangedListener;
        if (listener != null) {
            // The listener sees the event before the superclass handles it.
            listener.onVisibilityChanged(this, rankingBrandHeader, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, rankingBrandHeader);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void onVisibilityStateChanged(int visibilityState, RankingBrandHeader rankingBrandHeader) {
        OnModelVisibilityStateChangedListener<RankingBrandHeaderModel, RankingBrandHeader> listener = this.visibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, rankingBrandHeader, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, rankingBrandHeader);
    }

    @Override
    public void handlePostBind(RankingBrandHeader rankingBrandHeader, int position) {
        OnModelBoundListener<RankingBrandHeaderModel, RankingBrandHeader> listener = this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, rankingBrandHeader, position);
        }
        // Runs after the bound listener, so a change that listener makes to the model is reported
        // here.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, RankingBrandHeader rankingBrandHeader, int position) {
        // Compares the model with the state recorded in addTo before the view is touched.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    // Rebinds only what differs from the previously bound model.
    @Override
    public void bind(RankingBrandHeader rankingBrandHeader, com.airbnb.epoxy.EpoxyModel previousModel) {
        // A null previous model or one of another type gives no baseline to diff against, so
        // everything is rebound.
        if (!(previousModel instanceof RankingBrandHeaderModel)) {
            bind(rankingBrandHeader);
            return;
        }
        RankingBrandHeaderModel that = (RankingBrandHeaderModel) previousModel;
        // Calls the superclass bind rather than the one-argument bind above, so only the changed
        // fields below reach the view.
        super.bind(rankingBrandHeader);
        String logo = this.brandLogo;
        // Null-safe comparison: equal strings, or two nulls, skip the setter; for example, a
        // previous null and a current non-null value calls setBrandLogo.
        if (logo != null ? !logo.equals(that.brandLogo) : that.brandLogo != null) {
            rankingBrandHeader.setBrandLogo(this.brandLogo);
        }
        StringAttributeData name = this.brandName;
        if (name != null ? !name.equals(that.brandName) : that.brandName != null) {
            // Resolved with the view's Context again, as in bind.
            rankingBrandHeader.setBrandName(this.brandName.toString(rankingBrandHeader.getContext()));
        }
        Integer backgroundColor = this.rankingBackgroundColor;
        // Compares resource ids, so two different ids that resolve to the same color still trigger
        // a call.
        if (backgroundColor != null ? !backgroundColor.equals(that.rankingBackgroundColor) : that.rankingBackgroundColor != null) {
            rankingBrandHeader.setRankingBackgroundColor(this.rankingBackgroundColor);
        }
        Integer textAppearance = this.rankingTextAppearance;
        if (textAppearance != null ? !textAppearance.equals(that.rankingTextAppearance) : that.rankingTextAppearance != null) {
            rankingBrandHeader.setRankingTextAppearance(this.rankingTextAppearance);
        }
        View.OnClickListener onClickListener = this.onClick;
        // The click listener is tested by nullness only, so swapping one non-null listener for
        // another leaves the view's listener in place.
        if ((onClickListener == null) != (that.onClick == null)) {
            rankingBrandHeader.setOnClick(onClickListener);
        }
        Integer currentRanking = this.ranking;
        Integer previousRanking = that.ranking;
        // Example: a previous ranking of 3 and a current ranking of 3 skips setRanking, while a
        // previous 3 and a current null calls setRanking(null).
        if (currentRanking != null ? !currentRanking.equals(previousRanking) : previousRanking != null) {
            rankingBrandHeader.setRanking(this.ranking);
        }
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void unbind(RankingBrandHeader rankingBrandHeader) {
        super.unbind(rankingBrandHeader);
        OnModelUnboundListener<RankingBrandHeaderModel, RankingBrandHeader> listener = this.unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, rankingBrandHeader);
        }
        // Cleared after the unbound listener runs, so a recycled view does not keep this model's
        // click handler.
        rankingBrandHeader.setOnClick(null);
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Spans every column, so the header takes a full row in a grid layout.
        return totalSpanCount;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RankingBrandHeaderModel)) {
            return false;
        }
        RankingBrandHeaderModel that = (RankingBrandHeaderModel) o;
        if (!super.equals(o)) {
            return false;
        }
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
        Integer currentRanking = this.ranking;
        // Value fields are compared with equals, with two nulls counted as equal.
        if (currentRanking != null ? !currentRanking.equals(that.ranking) : that.ranking != null) {
            return false;
        }
        Integer textAppearance = this.rankingTextAppearance;
        if (textAppearance != null ? !textAppearance.equals(that.rankingTextAppearance) : that.rankingTextAppearance != null) {
            return false;
        }
        Integer backgroundColor = this.rankingBackgroundColor;
        if (backgroundColor != null ? !backgroundColor.equals(that.rankingBackgroundColor) : that.rankingBackgroundColor != null) {
            return false;
        }
        String logo = this.brandLogo;
        if (logo != null ? !logo.equals(that.brandLogo) : that.brandLogo != null) {
            return false;
        }
        StringAttributeData name = this.brandName;
        // Relies on StringAttributeData.equals to compare the stored name.
        if (name != null ? !name.equals(that.brandName) : that.brandName != null) {
            return false;
        }
        // Only the nullness of the click listener counts, matching the two-argument bind.
        if ((this.onClick == null) == (that.onClick == null)) {
            return true;
        }
        return false;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the state that handlePreBind and handlePostBind later check against.
        addWithDebugValidation(controller);
    }

    @Override
    public int hashCode() {
        int textAppearanceHash;
        int backgroundColorHash;
        int brandNameHash = 0;
        // Each listener adds 1 if set and 0 if not, and every step multiplies by 31; fields are
        // folded in the same order that equals checks them.
        int listenersPart = ((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31;
        Integer ranking = this.ranking;
        // The ranking term ends up multiplied by 31 five times, so changing ranking from 1 to 2
        // shifts the result by 31^5 = 28629151, wrapping on int overflow.
        int rankingPart = (listenersPart + (ranking != null ? ranking.hashCode() : 0)) * 31;
        int brandLogoHash = 0;
        if (this.rankingTextAppearance != null) {
            textAppearanceHash = this.rankingTextAppearance.hashCode();
        } else {
            textAppearanceHash = 0;
        }
        int textAppearancePart = (rankingPart + textAppearanceHash) * 31;
        if (this.rankingBackgroundColor != null) {
            backgroundColorHash = this.rankingBackgroundColor.hashCode();
        } else {
            backgroundColorHash = 0;
        }
        int backgroundColorPart = (textAppearancePart + backgroundColorHash) * 31;
        if (this.brandLogo != null) {
            brandLogoHash = this.brandLogo.hashCode();
        }
        int brandLogoPart = (backgroundColorPart + brandLogoHash) * 31;
        StringAttributeData name = this.brandName;
        if (name != null) {
            brandNameHash = name.hashCode();
        }
        // The click listener contributes only 1 or 0, so two models that differ only in which
        // non-null listener they hold hash alike.
        return ((brandLogoPart + brandNameHash) * 31) + (this.onClick != null ? 1 : 0);
    }

    @Override
    public String toString() {
        // Lists all six value fields, then the superclass's text.
        return "RankingBrandHeaderModel{ranking_Integer=" + this.ranking + ", rankingTextAppearance_Integer=" + this.rankingTextAppearance + ", rankingBackgroundColor_Integer=" + this.rankingBackgroundColor + ", brandLogo_String=" + this.brandLogo + ", brandName_StringAttributeData=" + this.brandName + ", onClick_OnClickListener=" + this.onClick + "}" + super.toString();
    }
}
