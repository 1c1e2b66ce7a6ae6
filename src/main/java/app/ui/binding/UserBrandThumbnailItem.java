/*
 * Binds a list row holding a thumbnail, user name, brand partnership, partner brand and sponsored
 * texts, plus two plain touch-area views. bind resolves all seven ids in field order and throws on
 * the first that has no view, naming it. inflate attaches the layout to the parent and binds the
 * parent, so getRoot returns the parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import com.tortefen.ui.designsystem.thumbnail.ThumbnailSingle;

import java.util.Objects;

public final class UserBrandThumbnailItem implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final AppCompatTextView brandPartnership;

  @NonNull
  public final AppCompatTextView partnerBrand;

  /**
   * Typed as plain View, so any view class under this id is accepted; only its absence makes bind
   * fail.
   */
  @NonNull
  public final View partnershipTouchArea;

  @NonNull
  public final AppCompatTextView sponsored;

  @NonNull
  public final ThumbnailSingle thumbnail;

  @NonNull
  public final AppCompatTextView userName;

  /**
   * Like partnershipTouchArea, any view class is accepted here.
   */
  @NonNull
  public final View userProfileTouchArea;

  private UserBrandThumbnailItem(@NonNull View root,
      @NonNull AppCompatTextView brandPartnership, @NonNull AppCompatTextView partnerBrand,
      @NonNull View partnershipTouchArea, @NonNull AppCompatTextView sponsored,
      @NonNull ThumbnailSingle thumbnail, @NonNull AppCompatTextView userName,
      @NonNull View userProfileTouchArea) {
    this.root = root;
    this.brandPartnership = brandPartnership;
    this.partnerBrand = partnerBrand;
    this.partnershipTouchArea = partnershipTouchArea;
    this.sponsored = sponsored;
    this.thumbnail = thumbnail;
    this.userName = userName;
    this.userProfileTouchArea = userProfileTouchArea;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static UserBrandThumbnailItem bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error can name the missing view.
    int id;
    // The seven lookups run in a fixed order: brandPartnership, partnerBrand,
    // partnershipTouchArea, sponsored, thumbnail, userName, userProfileTouchArea. If sponsored and
    // userName are both missing, the break at sponsored leaves id at ViewIds.sponsored, and
    // userName is never looked up.
    missingId: {
      id = ViewIds.brandPartnership;
      AppCompatTextView brandPartnership = rootView.findViewById(id);
      if (brandPartnership == null) {
        break missingId;
      }

      id = ViewIds.partnerBrand;
      AppCompatTextView partnerBrand = rootView.findViewById(id);
      if (partnerBrand == null) {
        break missingId;
      }

      id = ViewIds.partnershipTouchArea;
      View partnershipTouchArea = rootView.findViewById(id);
      if (partnershipTouchArea == null) {
        break missingId;
      }

      id = ViewIds.sponsored;
      AppCompatTextView sponsored = rootView.findViewById(id);
      if (sponsored == null) {
        break missingId;
      }

      id = ViewIds.thumbnail;
      ThumbnailSingle thumbnail = rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      id = ViewIds.userName;
      AppCompatTextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = ViewIds.userProfileTouchArea;
      View userProfileTouchArea = rootView.findViewById(id);
      if (userProfileTouchArea == null) {
        break missingId;
      }

      // Only reached after all seven lookups returned views.
      return new UserBrandThumbnailItem(rootView, brandPartnership, partnerBrand,
          partnershipTouchArea, sponsored, thumbnail, userName, userProfileTouchArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static UserBrandThumbnailItem inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Inflation and binding share parent, so a view with one of these seven ids already under
    // parent can be matched instead of the new row's.
    inflater.inflate(LayoutIds.list_h48_left_thumbnail_user_brand, parent);
    return UserBrandThumbnailItem.bind(parent);
  }
}
