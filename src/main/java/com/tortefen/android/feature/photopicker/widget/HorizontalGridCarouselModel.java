/*
 * Describes a full-width horizontal grid carousel to the Epoxy library and applies that
 * description to a GridCarousel view. Chained setters record values and flag each one in a BitSet.
 * bind then uses those flags to choose which padding and sizing calls reach the view. When Epoxy
 * passes the previously bound model, the two-argument bind calls only the setters whose values
 * differ, which avoids redundant view work. equals and hashCode cover the same fields and compare
 * listeners only by whether they are null. addTo rejects a model whose child list was never
 * supplied.
 */
package com.tortefen.android.feature.photopicker.widget;

import android.view.ViewGroup;

import androidx.annotation.DimenRes;
import androidx.annotation.Dimension;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;
import java.util.List;

public class HorizontalGridCarouselModel extends EpoxyModel<GridCarousel> implements GeneratedModel<GridCarousel>, HorizontalGridCarouselModelBuilder {
    /**
     * Flag indexes used here: 1 numViewsToShowOnScreen, 2 initialPrefetchItemCount, 3 paddingRes,
     * 4 paddingDp, 5 padding, 6 models. Setters clear rival flags in the same group, so at most
     * one padding flag and at most one sizing flag are ever set.
     */
    private final BitSet assignedFields = new BitSet(7);
    private OnModelBoundListener<HorizontalGridCarouselModel, GridCarousel> onBoundListener;
    private OnModelUnboundListener<HorizontalGridCarouselModel, GridCarousel> onUnboundListener;
    private OnModelVisibilityStateChangedListener<HorizontalGridCarouselModel, GridCarousel> onVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<HorizontalGridCarouselModel, GridCarousel> onVisibilityChangedListener;

    @NonNull
    private List<? extends EpoxyModel<?>> models;
    private boolean hasFixedSize = false;
    private float numViewsToShowOnScreen = 0.0F;
    private int initialPrefetchItemCount = 0;
    @DimenRes
    private int paddingRes = 0;
    @Dimension(unit = Dimension.DP)
    private int paddingDp = -1;
    @Nullable
    private Carousel.Padding padding = null;

    public HorizontalGridCarouselModel() {
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public void bind(GridCarousel object) {
        super.bind(object);
        // The padding options are mutually exclusive and are tried in flag order. With none
        // assigned, the final branch still sends paddingDp (default -1) so the view always
        // receives a padding call.
        if (this.assignedFields.get(3)) {
            object.setPaddingRes(this.paddingRes);
        } else if (this.assignedFields.get(4)) {
            object.setPaddingDp(this.paddingDp);
        } else if (this.assignedFields.get(5)) {
            object.setPadding(this.padding);
        } else {
            object.setPaddingDp(this.paddingDp);
        }

        object.setHasFixedSize(this.hasFixedSize);
        // Only one of the two sizing values is applied. If neither was assigned,
        // numViewsToShowOnScreen is sent with its default of 0.
        if (this.assignedFields.get(1)) {
            object.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
        } else if (this.assignedFields.get(2)) {
            object.setInitialPrefetchItemCount(this.initialPrefetchItemCount);
        } else {
            object.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
        }

        object.setModels(this.models);
    }

    @Override
    public void bind(GridCarousel object, EpoxyModel<?> lastModel) {
        // When the earlier model is of another class nothing can be diffed, so the full bind runs.
        if (!(lastModel instanceof HorizontalGridCarouselModel)) {
            this.bind(object);
        } else {
            HorizontalGridCarouselModel that = (HorizontalGridCarouselModel)lastModel;
            super.bind(object);
            if (this.assignedFields.get(3)) {
                if (this.paddingRes != that.paddingRes) {
                    object.setPaddingRes(this.paddingRes);
                }
            } else if (this.assignedFields.get(4)) {
                if (this.paddingDp != that.paddingDp) {
                    object.setPaddingDp(this.paddingDp);
                }
            } else if (this.assignedFields.get(5)) {
                // A null padding is a valid choice here. The setter is called when the previous
                // model had no explicit padding, or when exactly one of the two padding objects is
                // null, or when equals reports a difference.
                if (that.assignedFields.get(5)) {
                    if (this.padding != null) {
                        if (!this.padding.equals(that.padding)) {
                            object.setPadding(this.padding);
                        }
                    } else if (that.padding != null) {
                        object.setPadding(this.padding);
                    }
                } else {
                    object.setPadding(this.padding);
                }
            } else if (that.assignedFields.get(3) || that.assignedFields.get(4) || that.assignedFields.get(5)) {
                object.setPaddingDp(this.paddingDp);
            }

            if (this.hasFixedSize != that.hasFixedSize) {
                object.setHasFixedSize(this.hasFixedSize);
            }

            if (this.assignedFields.get(1)) {
                // Float.compare is used rather than ==, so NaN matches NaN while 0.0 and -0.0
                // count as different.
                if (Float.compare(that.numViewsToShowOnScreen, this.numViewsToShowOnScreen) != 0) {
                    object.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
                }
            } else if (this.assignedFields.get(2)) {
                if (this.initialPrefetchItemCount != that.initialPrefetchItemCount) {
                    object.setInitialPrefetchItemCount(this.initialPrefetchItemCount);
                }
            } else if (that.assignedFields.get(1) || that.assignedFields.get(2)) {
                object.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
            }

            // The list comparison uses List.equals, so the child models decide through their own
            // equals whether the carousel is rebuilt.
            if (this.models != null) {
                if (!this.models.equals(that.models)) {
                    object.setModels(this.models);
                }
            } else if (that.models != null) {
                object.setModels(this.models);
            }

        }
    }

    @Override
    public HorizontalGridCarouselModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public GridCarousel buildView(ViewGroup parent) {
        GridCarousel v = new GridCarousel(parent.getContext());
        // The carousel fills its parent in both directions. The view is built in code, which is
        // why getDefaultLayout is never used.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return v;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, GridCarousel view, int position) {
        // Epoxy fails here if the model was mutated after being added to a controller. This is why
        // every setter calls onMutation before writing its field.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(GridCarousel object, int position) {
        OnModelBoundListener<HorizontalGridCarouselModel, GridCarousel> listener = this.onBoundListener;
        if(listener != null) {
            listener.onModelBound(this, object, position);
        }

        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public HorizontalGridCarouselModel id(long id) {
        super.id(id);
        return this;
    }

    @NonNull
    @Override
    public HorizontalGridCarouselModel models(@NonNull List<? extends EpoxyModel<?>> models) {
        // Null is rejected even though the parameter is annotated. Flag 6 is what addTo checks
        // later.
        if (models == null) {
            throw new IllegalArgumentException("models cannot be null");
        } else {
            this.assignedFields.set(6);
            this.onMutation();
            this.models = models;
            return this;
        }
    }

    @Override
    public HorizontalGridCarouselModel numViewsToShowOnScreen(float numViewsToShowOnScreen) {
        // The sizing setter also clears the prefetch flag and resets its value to 0, so bind and
        // equals see a single choice.
        this.assignedFields.set(1);
        this.assignedFields.clear(2);
        this.initialPrefetchItemCount = 0;
        this.onMutation();
        this.numViewsToShowOnScreen = numViewsToShowOnScreen;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, GridCarousel view) {
        OnModelVisibilityChangedListener<HorizontalGridCarouselModel, GridCarousel> listener = this.onVisibilityChangedListener;
        if(listener != null) {
            listener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }

        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, GridCarousel view) {
        OnModelVisibilityStateChangedListener<HorizontalGridCarouselModel, GridCarousel> listener = this.onVisibilityStateChangedListener;
        if(listener != null) {
            listener.onVisibilityStateChanged(this, view, visibilityState);
        }

        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public HorizontalGridCarouselModel padding(@Nullable Carousel.Padding padding) {
        // Choosing a Padding object clears paddingRes and paddingDp and resets them to their
        // defaults (0 and -1). Only this option stays in effect.
        this.assignedFields.set(5);
        this.assignedFields.clear(3);
        this.paddingRes = 0;
        this.assignedFields.clear(4);
        this.paddingDp = -1;
        this.onMutation();
        this.padding = padding;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(!(o instanceof HorizontalGridCarouselModel)) {
            return false;
        } else if(!super.equals(o)) {
            return false;
        } else {
            HorizontalGridCarouselModel that = (HorizontalGridCarouselModel)o;
            if(this.onBoundListener == null != (that.onBoundListener == null)) {
                return false;
            } else if(this.onUnboundListener == null != (that.onUnboundListener == null)) {
                return false;
            } else if(this.onVisibilityStateChangedListener == null != (that.onVisibilityStateChangedListener == null)) {
                return false;
            } else if(this.onVisibilityChangedListener == null != (that.onVisibilityChangedListener == null)) {
                return false;
            } else if(this.hasFixedSize != that.hasFixedSize) {
                return false;
            } else if(Float.compare(that.numViewsToShowOnScreen, this.numViewsToShowOnScreen) != 0) {
                return false;
            } else if(this.initialPrefetchItemCount != that.initialPrefetchItemCount) {
                return false;
            } else if(this.paddingRes != that.paddingRes) {
                return false;
            } else if(this.paddingDp != that.paddingDp) {
                return false;
            } else {
                // Leaving this labelled block early skips the later checks and falls through to
                // return false. That case is this.padding null while that.padding is not.
                paddingMismatch: {
                    if(this.padding != null) {
                        if(!this.padding.equals(that.padding)) {
                            return false;
                        }
                    } else if(that.padding != null) {
                        break paddingMismatch;
                    }

                    if(this.models != null) {
                        if(!this.models.equals(that.models)) {
                            return false;
                        }
                    } else if(that.models != null) {
                        return false;
                    }

                    return true;
                }

                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.onBoundListener != null ? 1 : 0);
        result = 31 * result + (this.onUnboundListener != null ? 1 : 0);
        result = 31 * result + (this.onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (this.onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (this.hasFixedSize ? 1 : 0);
        // Both 0.0 and -0.0 hash to 0, since -0.0F != 0.0F is false. This stays consistent with
        // equals, which only needs equal objects to share a hash.
        result = 31 * result + (this.numViewsToShowOnScreen != 0.0F?Float.floatToIntBits(this.numViewsToShowOnScreen):0);
        result = 31 * result + this.initialPrefetchItemCount;
        result = 31 * result + this.paddingRes;
        result = 31 * result + this.paddingDp;
        result = 31 * result + (this.padding != null?this.padding.hashCode():0);
        result = 31 * result + (this.models != null?this.models.hashCode():0);
        return result;
    }

    @Override
    public void unbind(GridCarousel object) {
        super.unbind(object);
        OnModelUnboundListener<HorizontalGridCarouselModel, GridCarousel> listener = this.onUnboundListener;
        if(listener != null) {
            listener.onModelUnbound(this, object);
        }

        // Clearing the view on unbind drops the child models the carousel held before it is
        // recycled for another position.
        object.clear();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        this.addWithDebugValidation(controller);
        // A carousel without child models is refused when the model is added to the controller.
        if(!this.assignedFields.get(6)) {
            throw new IllegalStateException("A value is required for setModels");
        }
    }

    @Override
    public String toString() {
        return "HorizontalGridCarouselModel_{hasFixedSize_Boolean=" + this.hasFixedSize + ", numViewsToShowOnScreen_Float=" + this.numViewsToShowOnScreen + ", initialPrefetchItemCount_Int=" + this.initialPrefetchItemCount + ", paddingRes_Int=" + this.paddingRes + ", paddingDp_Int=" + this.paddingDp + ", padding_Padding=" + this.padding + ", models_List=" + this.models + "}" + super.toString();
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // The view comes only from buildView, so asking for a layout resource is an error.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        // No layout id exists for this view, so 0 is returned in place of a layout resource.
        return 0;
    }
}
