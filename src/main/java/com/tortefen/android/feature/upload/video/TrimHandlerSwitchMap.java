/*
 * Maps TrimView.TouchArea ordinals to switch case numbers: between the handlers is 1, the start
 * handler is 2, the end handler is 3.
 */
package com.tortefen.android.feature.upload.video;

import com.tortefen.ui.component.TrimView;

/** Ordinal lookup table for switches over {@link TrimView.TouchArea}. */
public final class TrimHandlerSwitchMap {
  /**
   * Touch areas not set below keep the array default 0, which matches no case number used here.
   */
  public static final int[] $SwitchMap$com$tortefen$ui$component$TrimView$TouchArea =
      new int[TrimView.TouchArea.values().length];

  static {
    $SwitchMap$com$tortefen$ui$component$TrimView$TouchArea[TrimView.TouchArea.BETWEEN_HANDLER_AND_HANDLER.ordinal()] = 1;
    $SwitchMap$com$tortefen$ui$component$TrimView$TouchArea[TrimView.TouchArea.START_HANDLER.ordinal()] = 2;
    $SwitchMap$com$tortefen$ui$component$TrimView$TouchArea[TrimView.TouchArea.END_HANDLER.ordinal()] = 3;
  }
}
