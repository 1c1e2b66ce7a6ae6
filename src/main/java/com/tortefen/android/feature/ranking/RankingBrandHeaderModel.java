package com.tortefen.android.feature.ranking;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.airbnb.epoxy.a1;
import com.airbnb.epoxy.b1;
import com.airbnb.epoxy.c1;
import com.airbnb.epoxy.p;
import com.airbnb.epoxy.u;
import com.airbnb.epoxy.v0;
import com.airbnb.epoxy.z0;

/**
 * Model for a RankingBrandHeader built in code. Every data field starts unset: null, or an empty
 * brandName holder.
 */
public class RankingBrandHeaderModel extends u<RankingBrandHeader> implements com.airbnb.epoxy.a0<RankingBrandHeader>, RankingBrandHeaderModelBuilder {

    private v0<RankingBrandHeaderModel, RankingBrandHeader> boundListener;

    private z0<RankingBrandHeaderModel, RankingBrandHeader> unboundListener;

    private a1<RankingBrandHeaderModel, RankingBrandHeader> visibilityChangedListener;
    private b1<RankingBrandHeaderModel, RankingBrandHeader> visibilityStateChangedListener;
    private Integer ranking = null;
    @StyleRes
    private Integer rankingTextAppearance = null;
    @ColorRes
    private Integer rankingBackgroundColor = null;
    private String brandLogo = null;
    /**
     * brandName is created once and never reassigned, so bind, equals and hashCode can use it
     * without a null check.
     */
    private c1 brandName = new c1(null);
    private View.OnClickListener onClick = null;

    @Override
    protected int A7() {
        return 0;
    }

    @Override
    @LayoutRes
    protected int w7() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public RankingBrandHeaderModel D7(long id) {
        super.D7(id);
        return this;
    }

    @Override
    public RankingBrandHeaderModel E7(@Nullable CharSequence charSequence) {
        super.E7(charSequence);
        return this;
    }

    @Override // com.tortefen.android.feature.ranking.RankingBrandHeaderModelBuilder
    public RankingBrandHeaderModel brandLogo(String str) {
        M7();
        this.brandLogo = str;
        return this;
    }

    @Override
    public RankingBrandHeaderModel brandName(@Nullable CharSequence charSequence, @Nullable CharSequence... charSequenceArr) {
        // Unlike brandNameText, this neither calls M7 nor touches brandName in this class; the
        // arguments go to super.G7.
        super.G7(charSequence, charSequenceArr);
        return this;
    }

    @Override // com.tortefen.android.feature.ranking.RankingBrandHeaderModelBuilder
    public RankingBrandHeaderModel brandNameText(@Nullable CharSequence charSequence) {
        M7();
        // Hands the text to the existing brandName object; the field itself keeps the same
        // instance.
        this.brandName.d(charSequence);
        return this;
    }

    @Override
    public RankingBrandHeaderModel onClick(View.OnClickListener onClickListener) {
        M7();
        this.onClick = onClickListener;
        return this;
    }

    @Override
    public RankingBrandHeaderModel ranking(Integer num) {
        M7();
        this.ranking = num;
        return this;
    }

    @Override
    public RankingBrandHeaderModel rankingBackgroundColor(@ColorRes Integer num) {
        M7();
        this.rankingBackgroundColor = num;
        return this;
    }

    @Override // com.tortefen.android.feature.ranking.RankingBrandHeaderModelBuilder
    public RankingBrandHeaderModel rankingTextAppearance(@StyleRes Integer num) {
        M7();
        this.rankingTextAppearance = num;
        return this;
    }

    @Override
    protected RankingBrandHeader v7(ViewGroup viewGroup) {
        RankingBrandHeader rankingBrandHeader = new RankingBrandHeader(viewGroup.getContext());
        // -1 width (MATCH_PARENT) and -2 height (WRAP_CONTENT): the header spans the full width
        // and is as tall as its content.
        rankingBrandHeader.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return rankingBrandHeader;
    }

    @Override
    public void s7(RankingBrandHeader rankingBrandHeader) {
        super.s7(rankingBrandHeader);
        rankingBrandHeader.setBrandLogo(this.brandLogo);
        // brandName needs the view's Context to produce the text, so it is resolved at every bind.
        rankingBrandHeader.setBrandName(this.brandName.e(rankingBrandHeader.getContext()));
        rankingBrandHeader.setRankingBackgroundColor(this.rankingBackgroundColor);
        rankingBrandHeader.setRankingTextAppearance(this.rankingTextAppearance);
        rankingBrandHeader.setOnClick(this.onClick);
        // t7 applies changed fields in the same order as here.
        rankingBrandHeader.setRanking(this.ranking);
    }

    @Override // com.airbnb.epoxy.u
    public void P7(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, RankingBrandHeader rankingBrandHeader) {
        a1<RankingBrandHeaderModel, RankingBrandHeader> listener = this.visibilityChangedListener;
        if (listener != null) {
            listener.a(this, rankingBrandHeader, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.P7(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, rankingBrandHeader);
    }

    @Override // com.airbnb.epoxy.u
    public void Q7(int visibilityState, RankingBrandHeader rankingBrandHeader) {
        b1<RankingBrandHeaderModel, RankingBrandHeader> listener = this.visibilityStateChangedListener;
        if (listener != null) {
            listener.a(this, rankingBrandHeader, visibilityState);
        }
        super.Q7(visibilityState, rankingBrandHeader);
    }

    @Override
    public void q1(RankingBrandHeader rankingBrandHeader, int position) {
        v0<RankingBrandHeaderModel, RankingBrandHeader> listener = this.boundListener;
        if (listener != null) {
            listener.a(this, rankingBrandHeader, position);
        }
        V7("The model was changed during the bind call.", position);
    }

    @Override
    public void d7(com.airbnb.epoxy.x holder, RankingBrandHeader rankingBrandHeader, int position) {
        V7("The model was changed between being added to the controller and being bound.", position);
    }

    // Rebinds only what differs from the previously bound model.
    @Override
    public void t7(RankingBrandHeader rankingBrandHeader, com.airbnb.epoxy.u previousModel) {
        // A previous model of another type gives nothing to diff against, so all fields are bound.
        if (!(previousModel instanceof RankingBrandHeaderModel)) {
            s7(rankingBrandHeader);
            return;
        }
        RankingBrandHeaderModel rankingBrandHeaderModel = (RankingBrandHeaderModel) previousModel;
        // Superclass bind only; the fields below are pushed to the view only when they differ.
        super.s7(rankingBrandHeader);
        String logo = this.brandLogo;
        // Null-safe comparison: two nulls count as equal, and a null on one side only counts as a
        // change.
        if (logo != null ? !logo.equals(rankingBrandHeaderModel.brandLogo) : rankingBrandHeaderModel.brandLogo != null) {
            rankingBrandHeader.setBrandLogo(this.brandLogo);
        }
        c1 name = this.brandName;
        if (name != null ? !name.equals(rankingBrandHeaderModel.brandName) : rankingBrandHeaderModel.brandName != null) {
            // Resolved with the view's Context again, as in s7.
            rankingBrandHeader.setBrandName(this.brandName.e(rankingBrandHeader.getContext()));
        }
        Integer backgroundColor = this.rankingBackgroundColor;
        if (backgroundColor != null ? !backgroundColor.equals(rankingBrandHeaderModel.rankingBackgroundColor) : rankingBrandHeaderModel.rankingBackgroundColor != null) {
            rankingBrandHeader.setRankingBackgroundColor(this.rankingBackgroundColor);
        }
        Integer textAppearance = this.rankingTextAppearance;
        if (textAppearance != null ? !textAppearance.equals(rankingBrandHeaderModel.rankingTextAppearance) : rankingBrandHeaderModel.rankingTextAppearance != null) {
            rankingBrandHeader.setRankingTextAppearance(this.rankingTextAppearance);
        }
        View.OnClickListener onClickListener = this.onClick;
        // Presence only: a different non-null listener does not rebind, so the view keeps the
        // earlier one.
        if ((onClickListener == null) != (rankingBrandHeaderModel.onClick == null)) {
            rankingBrandHeader.setOnClick(onClickListener);
        }
        Integer currentRanking = this.ranking;
        Integer previousRanking = rankingBrandHeaderModel.ranking;
        if (currentRanking != null ? !currentRanking.equals(previousRanking) : previousRanking != null) {
            rankingBrandHeader.setRanking(this.ranking);
        }
    }

    @Override // com.airbnb.epoxy.u
    public void U7(RankingBrandHeader rankingBrandHeader) {
        super.U7(rankingBrandHeader);
        z0<RankingBrandHeaderModel, RankingBrandHeader> listener = this.unboundListener;
        if (listener != null) {
            listener.a(this, rankingBrandHeader);
        }
        // Only the click listener is cleared; the other values stay on the view until the next
        // bind overwrites them.
        rankingBrandHeader.setOnClick(null);
    }

    @Override
    public int z7(int totalSpanCount, int position, int itemCount) {
        // Full span count, so the header takes a whole row in a grid.
        return totalSpanCount;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RankingBrandHeaderModel)) {
            return false;
        }
        RankingBrandHeaderModel rankingBrandHeaderModel = (RankingBrandHeaderModel) obj;
        if (!super.equals(obj)) {
            return false;
        }
        // Listeners compare by presence only, while the data fields below compare by value.
        if ((this.boundListener == null) != (rankingBrandHeaderModel.boundListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (rankingBrandHeaderModel.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityStateChangedListener == null) != (rankingBrandHeaderModel.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) != (rankingBrandHeaderModel.visibilityChangedListener == null)) {
            return false;
        }
        Integer currentRanking = this.ranking;
        if (currentRanking != null ? !currentRanking.equals(rankingBrandHeaderModel.ranking) : rankingBrandHeaderModel.ranking != null) {
            return false;
        }
        Integer textAppearance = this.rankingTextAppearance;
        if (textAppearance != null ? !textAppearance.equals(rankingBrandHeaderModel.rankingTextAppearance) : rankingBrandHeaderModel.rankingTextAppearance != null) {
            return false;
        }
        Integer backgroundColor = this.rankingBackgroundColor;
        if (backgroundColor != null ? !backgroundColor.equals(rankingBrandHeaderModel.rankingBackgroundColor) : rankingBrandHeaderModel.rankingBackgroundColor != null) {
            return false;
        }
        String logo = this.brandLogo;
        if (logo != null ? !logo.equals(rankingBrandHeaderModel.brandLogo) : rankingBrandHeaderModel.brandLogo != null) {
            return false;
        }
        c1 name = this.brandName;
        if (name != null ? !name.equals(rankingBrandHeaderModel.brandName) : rankingBrandHeaderModel.brandName != null) {
            return false;
        }
        // The click listener counts by presence only, matching its 1 or 0 term in hashCode.
        if ((this.onClick == null) == (rankingBrandHeaderModel.onClick == null)) {
            return true;
        }
        return false;
    }

    @Override // com.airbnb.epoxy.u
    public void q7(p controller) {
        super.q7(controller);
        r7(controller);
    }

    @Override
    public int hashCode() {
        int textAppearanceHash;
        int backgroundColorHash;
        int brandNameHash = 0;
        // Folds in the same fields, in the same order, as equals; null fields add 0. With a zero
        // listener part and ranking 3, the ranking part is 93, then each later null field
        // multiplies it by 31: 2883, 89373, 2770563.
        int listenersPart = ((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31;
        Integer num = this.ranking;
        int rankingPart = (listenersPart + (num != null ? num.hashCode() : 0)) * 31;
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
        c1 name = this.brandName;
        if (name != null) {
            // brandName is never null, so its hash is always added here.
            brandNameHash = name.hashCode();
        }
        return ((brandLogoPart + brandNameHash) * 31) + (this.onClick != null ? 1 : 0);
    }

    @Override
    public String toString() {
        // Lists every data field but none of the listeners.
        return "RankingBrandHeaderModel_{ranking_Integer=" + this.ranking + ", rankingTextAppearance_Integer=" + this.rankingTextAppearance + ", rankingBackgroundColor_Integer=" + this.rankingBackgroundColor + ", brandLogo_String=" + this.brandLogo + ", brandName_StringAttributeData=" + this.brandName + ", onClick_OnClickListener=" + this.onClick + "}" + super.toString();
    }
}
