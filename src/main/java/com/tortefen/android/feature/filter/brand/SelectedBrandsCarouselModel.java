/*
 * Epoxy model that builds a BrandCarousel in code and pushes its settings onto the view. Builder
 * setters record values and mark them in setFlags. bind applies padding, fixed size, the on-screen
 * or prefetch count and the child models, while the two-argument bind compares against the
 * previous model and pushes only the values that changed. addTo refuses a model whose child list
 * was never set, equals and hashCode cover the same values, and unbind clears the carousel.
 */
package com.tortefen.android.feature.filter.brand;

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

/** Epoxy model for the carousel showing the selected brands in the brand filter. */
public class SelectedBrandsCarouselModel extends EpoxyModel<BrandCarousel>
		implements GeneratedModel<BrandCarousel>, BrandFilterCarouselModelBuilder {
	private OnModelBoundListener<SelectedBrandsCarouselModel, BrandCarousel> onBindListener_epoxyGeneratedModel;
	private OnModelUnboundListener<SelectedBrandsCarouselModel, BrandCarousel> onUnbindListener_epoxyGeneratedModel;
	private OnModelVisibilityStateChangedListener<SelectedBrandsCarouselModel, BrandCarousel> onVisibilityStateChangedListener_epoxyGeneratedModel;
	private OnModelVisibilityChangedListener<SelectedBrandsCarouselModel, BrandCarousel> onVisibilityChangedListener_epoxyGeneratedModel;
	/**
	 * Bit 1 marks numViewsToShowOnScreen, 2 initialPrefetchItemCount, 3 paddingRes, 4 paddingDp, 5
	 * the Padding object and 6 the child models. Bits 3 to 5 and bits 1 to 2 each form a group in
	 * which bind uses only the first bit that is set.
	 */
	private final BitSet setFlags = new BitSet(7);
	private boolean hasFixedSize_Boolean = false;
	private float numViewsToShowOnScreen_Float = 0F;
	private int initialPrefetchItemCount_Int = 0;
	@DimenRes
	private int paddingRes_Int = 0;
	/**
	 * This value is also the fallback: when none of bits 3 to 5 is set, bind applies it with
	 * setPaddingDp.
	 */
	@Dimension(unit = Dimension.DP)
	private int paddingDp_Int = -1;
	@Nullable
	private Carousel.Padding padding_Padding = null;
	/**
	 * This field has no default; models() must be called before addTo, which throws otherwise.
	 */
	@NonNull
	private List<? extends EpoxyModel<?>> models_List;

	@Override
	public void bind(final BrandCarousel object) {
		super.bind(object);
		// Padding comes from one source only, checked in this order: paddingRes, paddingDp, then
		// the Padding object. With none set, the default paddingDp of -1 is applied.
		if (setFlags.get(3)) {
			object.setPaddingRes(paddingRes_Int);
		} else if (setFlags.get(4)) {
			object.setPaddingDp(paddingDp_Int);
		} else if (setFlags.get(5)) {
			object.setPadding(padding_Padding);
		} else {
			object.setPaddingDp(paddingDp_Int);
		}
		// hasFixedSize has no flag, so every full bind pushes it.
		object.setHasFixedSize(hasFixedSize_Boolean);
		// Only one of the two counts is applied. With neither set, numViewsToShowOnScreen is still
		// pushed with its default of 0F.
		if (setFlags.get(1)) {
			object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
		} else if (setFlags.get(2)) {
			object.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
		} else {
			object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
		}
		object.setModels(models_List);
	}

	@Override
	public void bind(final BrandCarousel object, EpoxyModel previousModel) {
		// A previous model of another class has no comparable values, so the full bind runs
		// instead.
		if (!(previousModel instanceof SelectedBrandsCarouselModel)) {
			bind(object);
			return;
		}
		SelectedBrandsCarouselModel that = (SelectedBrandsCarouselModel) previousModel;
		super.bind(object);
		if (setFlags.get(3)) {
			if (paddingRes_Int != that.paddingRes_Int) {
				object.setPaddingRes(paddingRes_Int);
			}
		} else if (setFlags.get(4)) {
			if (paddingDp_Int != that.paddingDp_Int) {
				object.setPaddingDp(paddingDp_Int);
			}
		} else if (setFlags.get(5)) {
			// If the previous model used another padding source, the Padding object is pushed even
			// when the values compare equal, because the view still carries the old padding.
			if ((that.setFlags.get(5))) {
				if (padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null) {
					object.setPadding(padding_Padding);
				}
			} else {
				object.setPadding(padding_Padding);
			}
		} else {
			// If neither model set padding, nothing is pushed. If only the previous one did, the
			// default paddingDp is pushed to replace the padding still on the view.
			if (that.setFlags.get(3) || that.setFlags.get(4) || that.setFlags.get(5)) {
				object.setPaddingDp(paddingDp_Int);
			}
		}
		if (hasFixedSize_Boolean != that.hasFixedSize_Boolean) {
			object.setHasFixedSize(hasFixedSize_Boolean);
		}
		if (setFlags.get(1)) {
			if (Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0) {
				object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
			}
		} else if (setFlags.get(2)) {
			if (initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int) {
				object.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
			}
		} else {
			// The counts follow the same rule: the default is pushed only when the previous model
			// had set one of them.
			if (that.setFlags.get(1) || that.setFlags.get(2)) {
				object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
			}
		}
		// List.equals compares element by element, so a new list holding equal models skips
		// setModels.
		if (models_List != null ? !models_List.equals(that.models_List) : that.models_List != null) {
			object.setModels(models_List);
		}
	}

	@Override
	public BrandCarousel buildView(ViewGroup parent) {
		BrandCarousel view = new BrandCarousel(parent.getContext());
		// The carousel takes the full parent width and its content height; MarginLayoutParams lets
		// the parent apply margins.
		view.setLayoutParams(new ViewGroup.MarginLayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return view;
	}

	@Override
	public SelectedBrandsCarouselModel hasFixedSize(boolean hasFixedSize) {
		onMutation();
		this.hasFixedSize_Boolean = hasFixedSize;
		return this;
	}

	@Override
	public SelectedBrandsCarouselModel padding(@Nullable Carousel.Padding padding) {
		// Choosing the Padding object clears the other two padding sources and resets them to
		// their defaults, so bind and equals see only this one.
		this.setFlags.set(5);
		this.setFlags.clear(3);
		paddingRes_Int = 0;
		this.setFlags.clear(4);
		paddingDp_Int = -1;
		// onMutation runs before the field changes, so Epoxy can reject an edit to a model already
		// added to a controller.
		onMutation();
		this.padding_Padding = padding;
		return this;
	}

	@Override
	public SelectedBrandsCarouselModel models(@NonNull List<? extends EpoxyModel<?>> models) {
		// The null check enforces the @NonNull contract at runtime; bit 6 then records that the
		// list was set, which addTo requires.
		if (models == null) {
			throw new IllegalArgumentException("models cannot be null");
		}
		this.setFlags.set(6);
		onMutation();
		this.models_List = models;
		return this;
	}

	@Override
	public BrandFilterCarouselModelBuilder title(@Nullable CharSequence key) {
		// The title text is used as the Epoxy id, so two carousels with the same title get the
		// same id.
		return id(key);
	}

	@Override
	@LayoutRes
	protected int getDefaultLayout() {
		// Views are built in buildView, so there is no layout resource to return.
		throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
	}

	@Override
	public SelectedBrandsCarouselModel id(long id) {
		super.id(id);
		return this;
	}

	@Override
	public SelectedBrandsCarouselModel id(@Nullable CharSequence key) {
		super.id(key);
		return this;
	}

	@Override
	public void handlePostBind(final BrandCarousel object, int position) {
		if (onBindListener_epoxyGeneratedModel != null) {
			onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
		}
		// The check runs after the listener, so a model edit made in the listener or during bind
		// is reported with this position.
		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
	}

	@Override
	public void handlePreBind(final EpoxyViewHolder holder, final BrandCarousel object,
			final int position) {
		validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
	}

	@Override
	public void unbind(BrandCarousel object) {
		super.unbind(object);
		if (onUnbindListener_epoxyGeneratedModel != null) {
			onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
		}
		// clear() runs after the listener, so the listener still sees the populated carousel.
		object.clear();
	}

	@Override
	public void onVisibilityStateChanged(int visibilityState,
			final BrandCarousel object) {
		if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
			onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
		}
		super.onVisibilityStateChanged(visibilityState, object);
	}

	@Override
	public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
			int visibleHeight, int visibleWidth, final BrandCarousel object) {
		if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
			onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
		}
		super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
	}

	@Override
	public boolean shouldSaveViewState() {
		// Epoxy saves and restores this view's state, such as the carousel's scroll position, when
		// the view is recycled.
		return true;
	}

	@Override
	public void addTo(EpoxyController controller) {
		super.addTo(controller);
		addWithDebugValidation(controller);
		// models() must have been called before this point; otherwise adding fails with
		// IllegalStateException.
		if (!this.setFlags.get(6)) {
			throw new IllegalStateException("A value is required for setModels");
		}
	}

	@Override
	protected int getViewType() {
		// Returns a constant instead of a type derived from a layout, because getDefaultLayout
		// throws.
		return 0;
	}

	@Override
	public String toString() {
		return "BrandFilterSelectedBrandsCarouselModel_{"
				+ "hasFixedSize_Boolean=" + hasFixedSize_Boolean
				+ ", numViewsToShowOnScreen_Float=" + numViewsToShowOnScreen_Float
				+ ", initialPrefetchItemCount_Int=" + initialPrefetchItemCount_Int
				+ ", paddingRes_Int=" + paddingRes_Int
				+ ", paddingDp_Int=" + paddingDp_Int
				+ ", padding_Padding=" + padding_Padding
				+ ", models_List=" + models_List
				+ "}"
				+ super.toString();
	}

	@Override
	public int getSpanSize(int totalSpanCount, int position, int itemCount) {
		// The carousel spans the whole row in a grid; for example, with 2 columns it takes 2 of 2.
		return totalSpanCount;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof SelectedBrandsCarouselModel)) return false;
		if (!super.equals(o)) return false;
		SelectedBrandsCarouselModel that = (SelectedBrandsCarouselModel) o;
		// Listeners are compared only by presence, so two models holding different listeners of
		// the same kind still compare equal.
		if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
			return false;
		}
		if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
			return false;
		}
		if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
			return false;
		}
		if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
			return false;
		}
		if (hasFixedSize_Boolean != that.hasFixedSize_Boolean) return false;
		// Float.compare treats NaN as equal to itself and treats -0.0f as different from 0.0f.
		if (Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0) return false;
		if (initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int) return false;
		if (paddingRes_Int != that.paddingRes_Int) return false;
		if (paddingDp_Int != that.paddingDp_Int) return false;
		if (padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null) return false;
		if (models_List != null ? !models_List.equals(that.models_List) : that.models_List != null) return false;
		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Uses the same fields and presence-only listener checks as equals, so equal models
		// produce the same hash.
		result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (hasFixedSize_Boolean ? 1 : 0);
		// Both +0.0f and -0.0f compare equal to +0.0f here and hash to 0; any other value hashes
		// its bits.
		result = 31 * result + (numViewsToShowOnScreen_Float != +0.0f ? Float.floatToIntBits(numViewsToShowOnScreen_Float) : 0);
		result = 31 * result + initialPrefetchItemCount_Int;
		result = 31 * result + paddingRes_Int;
		result = 31 * result + paddingDp_Int;
		result = 31 * result + (padding_Padding != null ? padding_Padding.hashCode() : 0);
		result = 31 * result + (models_List != null ? models_List.hashCode() : 0);
		return result;
	}
}
