/*
 * Base for dialog fragments that show one inflated layout with no title bar. It logs a screen view
 * once the activity is created, and it dismisses itself when stopped unless keepOpen is set.
 * Subclasses supply the layout id and use the saved layoutInflater and getApiService(); show() and
 * commitDialog() add the fragment through a transaction the caller passes in.
 */
package com.tortefen.android.uicommon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.tortefen.android.api.ApiServiceManager;
import com.tortefen.android.app.TorteFenApp;

public abstract class AbstractSelectDialogFragment extends DialogFragment {
    protected LayoutInflater layoutInflater;
    /**
     * Id returned by the last commit; stays 0 until a transaction has been committed.
     */
    private int transactionId;
    protected boolean keepOpen;

    public abstract int getLayoutResId();

    protected ApiServiceManager getApiService() {
        return TorteFenApp.Companion.getInstance().getStorage();
    }

    @SuppressWarnings("unused")
    protected String getScreenName() {
        return getClass().getSimpleName();
    }

    @SuppressWarnings("unused")
    public int commitDialog(FragmentTransaction ft, String tag, boolean allowLoss) {

        // With no transaction nothing is added, and any earlier id is returned unchanged.
        if (ft == null) {
            return transactionId;
        }

        ft.add(this, tag);
        // show the dialog
        int result;
        // commitAllowingStateLoss lets the commit go through after the host has saved its state,
        // where commit() would throw.
        if (allowLoss) {
            result = ft.commitAllowingStateLoss();
        } else {
            result = ft.commit();
        }
        transactionId = result;

        return transactionId;
    }

    protected void logScreenView() {
        TorteFenApp.Companion.getInstance().trackScreenView(getScreenName(), null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        logScreenView();
    }

    @SuppressWarnings("unused")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        layoutInflater = inflater;
        // Window features must be requested before the window has content, so this runs before the
        // returned layout is attached.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onStop() {
        super.onStop();
        // When keepOpen is false the dialog closes every time the fragment stops, and it uses the
        // state-loss variant of dismiss.
        if (keepOpen) {
            return;
        }
        dismissAllowingStateLoss();
    }

    public int show(FragmentTransaction ft, String tag) {
        return commitDialog(ft, tag, true);
    }
}
