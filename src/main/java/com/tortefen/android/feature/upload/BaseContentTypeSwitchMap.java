/*
 * Maps each ContentType ordinal to a switch case number: STYLE 1, QUESTION 2, REVIEW 3, SECONDHAND
 * 4. Any other constant keeps 0, which sends a switch to its default case. The array is sized to
 * the enum's constant count and filled once when the class loads.
 */
package com.tortefen.android.feature.upload;

import com.tortefen.network.model.BaseContent;

/**
 * Ordinal lookup table for switches over {@link BaseContent.ContentType}.
 */
public final class BaseContentTypeSwitchMap {
  public static final int[] $SwitchMap$com$tortefen$network$model$BaseContent$ContentType = new int[BaseContent.ContentType.values().length];

  static {
    $SwitchMap$com$tortefen$network$model$BaseContent$ContentType[BaseContent.ContentType.STYLE.ordinal()] = 1;
    $SwitchMap$com$tortefen$network$model$BaseContent$ContentType[BaseContent.ContentType.QUESTION.ordinal()] = 2;
    $SwitchMap$com$tortefen$network$model$BaseContent$ContentType[BaseContent.ContentType.REVIEW.ordinal()] = 3;
    $SwitchMap$com$tortefen$network$model$BaseContent$ContentType[BaseContent.ContentType.SECONDHAND.ordinal()] = 4;
  }
}
