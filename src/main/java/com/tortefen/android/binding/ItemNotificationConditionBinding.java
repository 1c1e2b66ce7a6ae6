/*
 * Holds typed references to one notification condition row's label and switch, looked up once from
 * the row's root view when bind creates the binding, so callers can use the fields and getRoot
 * without searching the view tree again.
 */
package com.tortefen.android.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

/**
 * Binds item_notification_condition, one notification condition with its switch.
 */
public final class ItemNotificationConditionBinding implements ViewBinding {
    @NonNull private final View rootView;

    @NonNull public final TextView label;

    @NonNull public final SwitchCompat subscribeSwitch;

    /**
     * Private, so bind is the way in; each id is searched within rootView and its descendants.
     */
    private ItemNotificationConditionBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.label = rootView.findViewById(R.id.label);
        this.subscribeSwitch = rootView.findViewById(R.id.subscribeSwitch);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNotificationConditionBinding bind(@NonNull View rootView) {
        return new ItemNotificationConditionBinding(rootView);
    }
}
