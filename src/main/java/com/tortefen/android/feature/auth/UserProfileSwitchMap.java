/*
 * Two int tables indexed by ordinal turn the SDK's Gender and AgeRange constants into case numbers
 * for switches. Both are filled once when the class loads. Only MALE is set in the Gender table,
 * at 1, so every other gender reads 0.
 */
package com.tortefen.android.feature.auth;

import com.kakao.sdk.user.model.AgeRange;
import com.kakao.sdk.user.model.Gender;

/** Ordinal lookup tables for switches over Kakao's {@link Gender} and {@link AgeRange}. */
public final class UserProfileSwitchMap {
   /**
    * Sized from values().length when the class loads, so it always has a slot for every Gender
    * constant.
    */
   public static final int[] $SwitchMap$com$kakao$sdk$user$model$Gender = new int[Gender.values().length];
   public static final int[] $SwitchMap$com$kakao$sdk$user$model$AgeRange;

   static {
      $SwitchMap$com$kakao$sdk$user$model$Gender[Gender.MALE.ordinal()] = 1;
      // Age buckets are numbered 1 to 11 in ascending order, for example AGE_20_29 gives 4. A
      // bucket not listed here reads 0.
      $SwitchMap$com$kakao$sdk$user$model$AgeRange = new int[AgeRange.values().length];
      $SwitchMap$com$kakao$sdk$user$model$AgeRange[AgeRange.AGE_0_9.ordinal()] = 1;
      $SwitchMap$com$kakao$sdk$user$model$AgeRange[AgeRange.AGE_10_14.ordinal()] = 2;
      $SwitchMap$com$kakao$sdk$user$model$AgeRange[AgeRange.AGE_15_19.ordinal()] = 3;
      $SwitchMap$com$kakao$sdk$user$model$AgeRange[AgeRange.AGE_20_29.ordinal()] = 4;
      $SwitchMap$com$kakao$sdk$user$model$AgeRange[AgeRange.AGE_30_39.ordinal()] = 5;
      $SwitchMap$com$kakao$sdk$user$model$AgeRange[AgeRange.AGE_40_49.ordinal()] = 6;
      $SwitchMap$com$kakao$sdk$user$model$AgeRange[AgeRange.AGE_50_59.ordinal()] = 7;
      $SwitchMap$com$kakao$sdk$user$model$AgeRange[AgeRange.AGE_60_69.ordinal()] = 8;
      $SwitchMap$com$kakao$sdk$user$model$AgeRange[AgeRange.AGE_70_79.ordinal()] = 9;
      $SwitchMap$com$kakao$sdk$user$model$AgeRange[AgeRange.AGE_80_89.ordinal()] = 10;
      $SwitchMap$com$kakao$sdk$user$model$AgeRange[AgeRange.AGE_90_ABOVE.ordinal()] = 11;
   }
}
