/*
 * Epoxy model that builds a ReviewEditorTags view in code and feeds it a list of BrandTag items, a
 * callback that receives the BrandTag to delete, and a click listener for adding a tag. The
 * ReviewEditorTagsModelBuilder setters each call onMutation, so they must run before addTo. Epoxy
 * then checks the recorded hash, binds, and on recycling calls unbind, which clears both
 * callbacks. equals and hashCode compare the list by content but the callbacks only by whether
 * they are set, and that decides both whether Epoxy rebinds and what the diffing bind pushes to
 * the view.
 */
package com.tortefen.android.feature.upload.mvrx.review.editor.epoxy;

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
import com.tortefen.network.model.upload.BrandTag;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 업로드 실사등록 리뷰등록 편집기 MvRx, {@link EpoxyController}기반 tag modelClass.
 */
public class ReviewEditorTagsModel extends EpoxyModel<ReviewEditorTags> implements GeneratedModel<ReviewEditorTags>, ReviewEditorTagsModelBuilder {
  /**
   * Optional lifecycle listeners, each called at its matching lifecycle point when set; equals and
   * hashCode see only whether each is set.
   */
  private OnModelBoundListener<ReviewEditorTagsModel, ReviewEditorTags> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ReviewEditorTagsModel, ReviewEditorTags> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ReviewEditorTagsModel, ReviewEditorTags> onModelVisibilityChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ReviewEditorTagsModel, ReviewEditorTags> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  /**
   * Tag list for the view, null until brandTags is called; List.equals compares the elements in
   * order, so order and each BrandTag's equals decide whether a rebind sets it.
   */
  private List<? extends BrandTag> brandTags = null;
  /**
   * Both callbacks are stored as given and compared only as set or unset.
   */
  private Function1<? super BrandTag, Unit> onDeleteBrandTagButtonClick = null;
  private View.OnClickListener onAddTagClick = null;

  /**
   * 업데이트 될 때 전달 받은 기록값과 비교하여 변화된 항목만 처리한다.
   *
   * @param object 갱신 된 뷰 모델
   * @param previousModel 기록된 이전 상태의 뷰 모델
   */
  @Override
  @SuppressWarnings("ConstantConditions")
  public void bind(ReviewEditorTags object, EpoxyModel previousModel) {
    // Without a previous model of this type there is nothing to diff, so every value is set.
    if (!(previousModel instanceof ReviewEditorTagsModel)) {
      bind(object);
      return;
    }
    ReviewEditorTagsModel that = (ReviewEditorTagsModel) previousModel;
    super.bind(object);
    // A callback is pushed only when one side is null and the other is not; a new non-null
    // listener replacing an old one leaves the view with the old one.
    if ((onAddTagClick == null) != (that.onAddTagClick == null)) {
      object.setOnAddTagClick(onAddTagClick);
    }
    if ((onDeleteBrandTagButtonClick == null) != (that.onDeleteBrandTagButtonClick == null)) {
      object.setOnDeleteBrandTagButtonClick(onDeleteBrandTagButtonClick);
    }
    // Example: previous [A, B] and new [A, B] with equal elements skips setBrandTags; [B, A] or
    // [A] calls it; switching to null calls it with null.
    if (brandTags != null ? !brandTags.equals(that.brandTags) : that.brandTags != null) {
      object.setBrandTags(brandTags);
    }
  }

  /**
   * bind 시점에 모든 값으로 초기화 된다.
   *
   * @param object 초기화 될 뷰
   */
  @Override
  public void bind(ReviewEditorTags object) {
    // Full bind applies both listeners and then the list, whatever the view held before.
    super.bind(object);
    object.setOnAddTagClick(onAddTagClick);
    object.setOnDeleteBrandTagButtonClick(onDeleteBrandTagButtonClick);
    object.setBrandTags(brandTags);
  }

  @Override
  public ReviewEditorTags buildView(ViewGroup parent) {
    // Built in code from the parent's context, which is why getDefaultLayout can throw.
    ReviewEditorTags reviewEditorTags = new ReviewEditorTags(parent.getContext());
    // Full parent width, height taken from the content.
    reviewEditorTags.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return reviewEditorTags;
  }

  /**
   * view에 데이터를 바인드 한 후에 불린다.
   *
   * @param object 데이터가 바인드된 view
   * @param position adapter상의 위치값
   */
  @Override
  public void handlePostBind(ReviewEditorTags object, int position) {
    // Notifies the bound listener, then verifies that the hash recorded at addTo still holds, so a
    // bind that changed the model is caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder modelBuildingHandler, ReviewEditorTags object, int position) {
    // Catches setter calls made between addTo and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void onVisibilityChanged(float forTotalHeight, float forVisibleHeight, int heightPx, int widthPx,
      ReviewEditorTags object) {
    // The field typed OnModelVisibilityChangedListener receives the size callback, before Epoxy's
    // base handling runs.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, forTotalHeight, forVisibleHeight, heightPx, widthPx);
    }
    super.onVisibilityChanged(forTotalHeight, forVisibleHeight, heightPx, widthPx, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ReviewEditorTags object) {
    // The field typed OnModelVisibilityStateChangedListener receives the state value, again before
    // the base call.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void unbind(ReviewEditorTags object) {
    // After the base unbind and the unbound listener, both callbacks are cleared so a recycled
    // view keeps no listener from this model; the tag list stays on the view until the next bind.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setOnDeleteBrandTagButtonClick(null);
    object.setOnAddTagClick(null);
  }

  @Override
  public ReviewEditorTagsModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ReviewEditorTagsModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * 등록 된 brand tag 목록을 설정한다.
   *
   * @param brandTags 등록 된 brand tag 목록 {@link BrandTag}요소 list.
   */
  @Override
  public ReviewEditorTagsModel brandTags(List<? extends BrandTag> brandTags) {
    // Stores the list reference as given; changing the list's contents after addTo changes
    // hashCode and can trip the later hash checks.
    onMutation();
    this.brandTags = brandTags;
    return this;
  }

  /**
   * tag추가 버튼 클릭 리스너를 설정한다.
   *
   * @param onAddTagAction tag추가 버튼 클릭 delegate
   */
  @Override
  public ReviewEditorTagsModel onAddTagClick(View.OnClickListener onAddTagAction) {
    // Must be set before addTo, like every setter that calls onMutation.
    onMutation();
    this.onAddTagClick = onAddTagAction;
    return this;
  }

  /**
   * brandTag삭제 버튼 클릭 리스너를 설정한다.
   *
   * @param onDeleteBrandTagAction brandTag삭제 버튼클릭 delegate fun {@code (brandTag) -> {...}}
   */
  @Override
  public ReviewEditorTagsModel onDeleteBrandTagButtonClick(Function1<? super BrandTag, Unit> onDeleteBrandTagAction) {
    // The callback receives the BrandTag whose delete button was pressed, as the view passes it.
    onMutation();
    this.onDeleteBrandTagButtonClick = onDeleteBrandTagAction;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ReviewEditorTagsModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    ReviewEditorTagsModel that = (ReviewEditorTagsModel) o;

    // Listeners compare only as set or unset, matching hashCode, so swapping one non-null listener
    // for another does not make models unequal and Epoxy skips the rebind.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // The list is the only value compared by content.
    if (brandTags != null ? !brandTags.equals(that.brandTags) : that.brandTags != null) {
      return false;
    }
    if ((onDeleteBrandTagButtonClick == null) != (that.onDeleteBrandTagButtonClick == null)) {
      return false;
    }
    return (onAddTagClick == null) == (that.onAddTagClick == null);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each set listener adds 1 after multiplying by 31; with base hash h, no lifecycle listeners,
    // list hash L and both callbacks set, the result is h·31⁷ + L·31² + 32, wrapping on int
    // overflow.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1
        : 0);
    result = 31 * result + (brandTags != null ? brandTags.hashCode() : 0);
    result = 31 * result + (onDeleteBrandTagButtonClick != null ? 1 : 0);
    result = 31 * result + (onAddTagClick == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    // Shows the list and the add-tag listener; the delete callback is left out.
    return "ReviewEditorTagsModel_{" +
        "brandTags_List=" + brandTags +
        ", onAddTagClick_OnClickListener=" + onAddTagClick +
        "}" + super.toString();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Layout inflation is not supported because buildView creates the view.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    // A zero view type keeps Epoxy from asking the layout for a type, which would throw.
    return 0;
  }

  @Override
  public int getSpanSize(int widthSpec, int totalSpanCount, int position) {
    // Returns its first argument, where Epoxy passes the total span count, so the row takes the
    // full grid width.
    return widthSpec;
  }

  @Override
  public ReviewEditorTagsModelBuilder withId(@Nullable CharSequence key) {
    // Delegates to id(CharSequence) and returns this model typed as the builder.
    return id(key);
  }

  @Override
  public void addTo(EpoxyController modelGroup) {
    super.addTo(modelGroup);
    // Records the state that handlePreBind and handlePostBind later validate against.
    addWithDebugValidation(modelGroup);
  }
}
