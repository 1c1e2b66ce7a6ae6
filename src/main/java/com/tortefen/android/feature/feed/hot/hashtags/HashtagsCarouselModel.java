package com.tortefen.android.feature.feed.hot.hashtags;

import android.view.ViewGroup;

import androidx.annotation.DimenRes;
import androidx.annotation.Dimension;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.a0;
import com.airbnb.epoxy.a1;
import com.airbnb.epoxy.b1;
import com.airbnb.epoxy.p;
import com.airbnb.epoxy.u;
import com.airbnb.epoxy.v0;
import com.airbnb.epoxy.x;
import com.airbnb.epoxy.z0;

import java.util.BitSet;
import java.util.List;

/**
 * Carousel model for a PlainCarousel that is built in code. It matches the advertisement carousel
 * except that it has no snap callback, and its assigned-field bits sit one lower.
 */
public class HashtagsCarouselModel extends u<PlainCarousel> implements a0<PlainCarousel> {
    /**
     * Bit 1 is numViewsToShowOnScreen, 2 initialPrefetchItemCount, 3 paddingRes, 4 paddingDp, 5
     * padding and 6 models. q7 requires bit 6.
     */
    private final BitSet assignedFields = new BitSet(7);
    @NonNull
    private List<? extends u<?>> models;
    private v0<HashtagsCarouselModel, PlainCarousel> bindListener;
    private boolean hasFixedSize = false;
    private int initialPrefetchItemCount = 0;
    @Dimension(unit = 0)
    private int paddingDp = -1;
    @DimenRes
    private int paddingRes = 0;
    @Nullable
    private Carousel.b_2 padding = null;
    private float numViewsToShowOnScreen = 0.0f;
    private z0<HashtagsCarouselModel, PlainCarousel> unboundListener;
    private a1<HashtagsCarouselModel, PlainCarousel> visibilityChangedListener;
    private b1<HashtagsCarouselModel, PlainCarousel> visibilityStateChangedListener;

    @Override
    protected int A7() {
        return 0;
    }

    @Override
    public boolean R7() {
        return true;
    }

    @Override
    public int z7(int i2, int i3, int i4) {
        return i2;
    }

    @Override
    @LayoutRes
    protected int w7() {
        // The view is created in v7, so there is no layout resource. This always throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public void s7(PlainCarousel plainCarousel) {
        super.s7(plainCarousel);
        // Padding ranks paddingRes first, then paddingDp, then padding, falling back to the
        // default dp. numViewsToShowOnScreen ranks above initialPrefetchItemCount, falling back to
        // numViewsToShowOnScreen at 0.0f.
        if (this.assignedFields.get(3)) {
            plainCarousel.setPaddingRes(this.paddingRes);
        } else if (this.assignedFields.get(4)) {
            plainCarousel.setPaddingDp(this.paddingDp);
        } else if (this.assignedFields.get(5)) {
            plainCarousel.setPadding(this.padding);
        } else {
            plainCarousel.setPaddingDp(this.paddingDp);
        }
        plainCarousel.setHasFixedSize(this.hasFixedSize);
        if (this.assignedFields.get(1)) {
            plainCarousel.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
        } else if (this.assignedFields.get(2)) {
            plainCarousel.setInitialPrefetchItemCount(this.initialPrefetchItemCount);
        } else {
            plainCarousel.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
        }
        plainCarousel.setModels(this.models);
    }

    // Rebinds only the values that differ from the previously bound model.
    @Override
    public void t7(PlainCarousel plainCarousel, u uVar) {
        // A previous model of another type cannot be compared, so every value is bound.
        if (!(uVar instanceof HashtagsCarouselModel)) {
            s7(plainCarousel);
            return;
        }
        HashtagsCarouselModel hashtagsCarouselModel = (HashtagsCarouselModel) uVar;
        super.s7(plainCarousel);
        if (this.assignedFields.get(3)) {
            int i2 = this.paddingRes;
            if (i2 != hashtagsCarouselModel.paddingRes) {
                plainCarousel.setPaddingRes(i2);
            }
        } else if (this.assignedFields.get(4)) {
            int i3 = this.paddingDp;
            if (i3 != hashtagsCarouselModel.paddingDp) {
                plainCarousel.setPaddingDp(i3);
            }
        } else if (this.assignedFields.get(5)) {
            // If both models used padding, the values are compared null-safely. If the previous
            // one used another option, padding is always re-applied.
            if (hashtagsCarouselModel.assignedFields.get(5)) {
                Carousel.b_2 b2 = this.padding;
                if (b2 != null) {
                    if (!b2.equals(hashtagsCarouselModel.padding)) {
                        plainCarousel.setPadding(this.padding);
                    }
                } else if (hashtagsCarouselModel.padding != null) {
                    plainCarousel.setPadding(this.padding);
                }
            } else {
                plainCarousel.setPadding(this.padding);
            }
        } else if (hashtagsCarouselModel.assignedFields.get(3) || hashtagsCarouselModel.assignedFields.get(4) || hashtagsCarouselModel.assignedFields.get(5)) {
            plainCarousel.setPaddingDp(this.paddingDp);
        }
        boolean z = this.hasFixedSize;
        if (z != hashtagsCarouselModel.hasFixedSize) {
            plainCarousel.setHasFixedSize(z);
        }
        if (this.assignedFields.get(1)) {
            if (Float.compare(hashtagsCarouselModel.numViewsToShowOnScreen, this.numViewsToShowOnScreen) != 0) {
                plainCarousel.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
            }
        } else if (this.assignedFields.get(2)) {
            int i4 = this.initialPrefetchItemCount;
            if (i4 != hashtagsCarouselModel.initialPrefetchItemCount) {
                plainCarousel.setInitialPrefetchItemCount(i4);
            }
        } else if (hashtagsCarouselModel.assignedFields.get(1) || hashtagsCarouselModel.assignedFields.get(2)) {
            plainCarousel.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
        }
        List<? extends u<?>> list = this.models;
        List<? extends u<?>> list2 = hashtagsCarouselModel.models;
        if (list != null) {
            if (!list.equals(list2)) {
                plainCarousel.setModels(this.models);
            }
        } else if (list2 != null) {
            plainCarousel.setModels(this.models);
        }
    }

    @Override
    protected PlainCarousel v7(ViewGroup viewGroup) {
        PlainCarousel plainCarousel = new PlainCarousel(viewGroup.getContext());
        // Full parent width, with height wrapping the content.
        plainCarousel.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return plainCarousel;
    }

    /**
     * hasFixedSize has no bit. Its value, defaulting to false, is applied on every full bind.
     */
    public HashtagsCarouselModel hasFixedSize(boolean z) {
        M7();
        this.hasFixedSize = z;
        return this;
    }

    @Override
    public HashtagsCarouselModel D7(long j2) {
        super.D7(j2);
        return this;
    }

    @Override
    public HashtagsCarouselModel E7(@Nullable CharSequence charSequence) {
        super.E7(charSequence);
        return this;
    }

    public HashtagsCarouselModel models(@NonNull List<? extends u<?>> list) {
        // Rejects null explicitly, because @NonNull is not enforced at run time.
        if (list == null) {
            throw new IllegalArgumentException("models cannot be null");
        }
        this.assignedFields.set(6);
        M7();
        this.models = list;
        return this;
    }

    @Override
    public void d7(x xVar, PlainCarousel plainCarousel, int i2) {
        V7("The model was changed between being added to the controller and being bound.", i2);
    }

    @Override
    public void q7(p controller) {
        super.q7(controller);
        r7(controller);
        // Adding this model without calling models() throws IllegalStateException.
        if (!this.assignedFields.get(6)) {
            throw new IllegalStateException("A value is required for setModels");
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof HashtagsCarouselModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        HashtagsCarouselModel hashtagsCarouselModel = (HashtagsCarouselModel) obj;
        // Listeners count only by presence, so replacing one non-null listener with another leaves
        // the models equal.
        if ((this.bindListener == null) != (hashtagsCarouselModel.bindListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (hashtagsCarouselModel.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityStateChangedListener == null) != (hashtagsCarouselModel.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) != (hashtagsCarouselModel.visibilityChangedListener == null) || this.hasFixedSize != hashtagsCarouselModel.hasFixedSize || Float.compare(hashtagsCarouselModel.numViewsToShowOnScreen, this.numViewsToShowOnScreen) != 0 || this.initialPrefetchItemCount != hashtagsCarouselModel.initialPrefetchItemCount || this.paddingRes != hashtagsCarouselModel.paddingRes || this.paddingDp != hashtagsCarouselModel.paddingDp) {
            return false;
        }
        Carousel.b_2 b2 = this.padding;
        if (b2 == null ? hashtagsCarouselModel.padding != null : !b2.equals(hashtagsCarouselModel.padding)) {
            return false;
        }
        List<? extends u<?>> list = this.models;
        List<? extends u<?>> list2 = hashtagsCarouselModel.models;
        if (list != null) {
            if (!list.equals(list2)) {
                return false;
            }
        } else if (list2 != null) {
            return false;
        }
        return true;
    }

    public HashtagsCarouselModel numViewsToShowOnScreen(float f) {
        // numViewsToShowOnScreen and initialPrefetchItemCount exclude each other. Setting this
        // clears the count's bit and resets the count to 0, so a stale value neither binds nor
        // affects equals.
        this.assignedFields.set(1);
        this.assignedFields.clear(2);
        this.initialPrefetchItemCount = 0;
        M7();
        this.numViewsToShowOnScreen = f;
        return this;
    }

    @Override
    public void P7(float f, float f2, int i2, int i3, PlainCarousel plainCarousel) {
        a1<HashtagsCarouselModel, PlainCarousel> a1Var = this.visibilityChangedListener;
        if (a1Var != null) {
            a1Var.a(this, plainCarousel, f, f2, i2, i3);
        }
        super.P7(f, f2, i2, i3, plainCarousel);
    }

    @Override
    public void Q7(int i2, PlainCarousel plainCarousel) {
        b1<HashtagsCarouselModel, PlainCarousel> b1Var = this.visibilityStateChangedListener;
        if (b1Var != null) {
            b1Var.a(this, plainCarousel, i2);
        }
        super.Q7(i2, plainCarousel);
    }

    @Override
    public int hashCode() {
        int hashCode = ((((((((((super.hashCode() * 31) + (this.bindListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener == null ? 0 : 1)) * 31) + (this.hasFixedSize ? 1 : 0)) * 31;
        float f = this.numViewsToShowOnScreen;
        int i2 = 0;
        // Both 0.0f and -0.0f pass this check as zero and hash to 0. For example, 2.0f contributes
        // 0x40000000.
        if (f != 0.0f) {
            i2 = Float.floatToIntBits(f);
        }
        int i3 = (((((((hashCode + i2) * 31) + this.initialPrefetchItemCount) * 31) + this.paddingRes) * 31) + this.paddingDp) * 31;
        Carousel.b_2 b2 = this.padding;
        int hashCode2 = (i3 + (b2 != null ? b2.hashCode() : 0)) * 31;
        List<? extends u<?>> list = this.models;
        int i4 = 0;
        if (list != null) {
            i4 = list.hashCode();
        }
        return hashCode2 + i4;
    }

    public HashtagsCarouselModel padding(@Nullable Carousel.b_2 b2) {
        // Padding excludes paddingRes and paddingDp. Their bits are cleared and their values reset
        // to 0 and -1, so two models with the same padding compare and hash alike.
        this.assignedFields.set(5);
        this.assignedFields.clear(3);
        this.paddingRes = 0;
        this.assignedFields.clear(4);
        this.paddingDp = -1;
        M7();
        this.padding = b2;
        return this;
    }

    @Override
    public void U7(PlainCarousel plainCarousel) {
        // The superclass and the unbind listener run before the view's own cleanup.
        super.U7(plainCarousel);
        z0<HashtagsCarouselModel, PlainCarousel> z0Var = this.unboundListener;
        if (z0Var != null) {
            z0Var.a(this, plainCarousel);
        }
        plainCarousel.f();
    }

    @Override
    public String toString() {
        return "HashtagsCarouselModel_{hasFixedSize_Boolean=" + this.hasFixedSize + ", numViewsToShowOnScreen_Float=" + this.numViewsToShowOnScreen + ", initialPrefetchItemCount_Int=" + this.initialPrefetchItemCount + ", paddingRes_Int=" + this.paddingRes + ", paddingDp_Int=" + this.paddingDp + ", padding_Padding=" + this.padding + ", models_List=" + this.models + "}" + super.toString();
    }

    @Override
    public void q1(PlainCarousel plainCarousel, int i2) {
        v0<HashtagsCarouselModel, PlainCarousel> v0Var = this.bindListener;
        if (v0Var != null) {
            v0Var.a(this, plainCarousel, i2);
        }
        V7("The model was changed during the bind call.", i2);
    }
}
