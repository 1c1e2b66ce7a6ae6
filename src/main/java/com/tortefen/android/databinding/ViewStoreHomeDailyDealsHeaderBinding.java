/*
 * Binds the daily deals header layout, exposing its CountDownView. inflate requires a non-null
 * parent, adds the layout's views to it and binds with parent as the root. bind finds the
 * count-down view or throws, naming its id.
 */
package com.tortefen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.tortefen.android.R;
import com.tortefen.ui.widgets.CountDownView;
import java.util.Objects;

/**
 * Binds view_store_home_daily_deals_header: the daily deals count-down.
 */
public final class ViewStoreHomeDailyDealsHeaderBinding implements ViewBinding {
  /**
   * Set to parent by inflate, so the binding does not hold a separate layout root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CountDownView remainingTimeView;

  private ViewStoreHomeDailyDealsHeaderBinding(@NonNull View rootView, @NonNull CountDownView remainingTimeView) {
    this.rootView = rootView;
    this.remainingTimeView = remainingTimeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoreHomeDailyDealsHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Attaches to parent because parent is non-null; the view inflate returns is not used.
    inflater.inflate(R.layout.view_store_home_daily_deals_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStoreHomeDailyDealsHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.remainingTimeView;
      CountDownView remainingTimeView = rootView.findViewById(id);
      if (remainingTimeView == null) {
        break missingId;
      }

      return new ViewStoreHomeDailyDealsHeaderBinding(rootView, remainingTimeView);
    }
    // Reached only when the single lookup returned null, so the message always names
    // R.id.remainingTimeView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
