/*
 * Gives typed access to the three views of the daily deals header: two AppCompatTextViews and a
 * CountDownView. The layout is inflated straight into the caller's parent, so the binding's root
 * is that parent. bind then finds each child by id in a fixed order and throws on the first one
 * that is absent.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.ui.widgets.CountDownView;

import java.util.Objects;

public final class DailyDealsHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView remainTimeLabel;

  @NonNull
  public final CountDownView timeText;

  @NonNull
  public final AppCompatTextView titleText;

  private DailyDealsHeaderBinding(@NonNull View rootView,
      @NonNull AppCompatTextView remainTimeLabel, @NonNull CountDownView timeText,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.remainTimeLabel = remainTimeLabel;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyDealsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attach flag, the inflater adds the inflated views to parent
    // itself; bind therefore searches all of parent, so another child already there with one of
    // these ids could be found instead.
    inflater.inflate(R.layout.view_browse_goods_daily_deals_header, parent);
    return bind(parent);
  }

  @NonNull
  public static DailyDealsHeaderBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Order matters only for the message: if timeText and titleText are both missing, the
      // exception names timeText, the first lookup that fails after remainTimeLabel.
      id = R.id.remainTimeLabel;
      AppCompatTextView remainTimeLabel = rootView.findViewById(id);
      if (remainTimeLabel == null) {
        break missingId;
      }

      id = R.id.timeText;
      CountDownView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new DailyDealsHeaderBinding(rootView, remainTimeLabel, timeText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
