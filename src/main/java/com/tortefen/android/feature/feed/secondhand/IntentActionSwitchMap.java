/*
 * Maps each IntentAction constant, by its ordinal, to a small case number. Only ActionView is set
 * to 1, and every other constant stays at 0.
 */
package com.tortefen.android.feature.feed.secondhand;

// Switch lookup table for IntentAction constants.
public final class IntentActionSwitchMap {
    public static final int[] $SwitchMap$com$tortefen$android$shared$utils$IntentAction = new int[com.tortefen.android.shared.utils.IntentAction.values().length];

    static {
        $SwitchMap$com$tortefen$android$shared$utils$IntentAction[com.tortefen.android.shared.utils.IntentAction.ActionView.ordinal()] = 1;
    }
}
