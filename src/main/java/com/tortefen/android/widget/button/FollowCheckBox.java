/*
 * An abstract CheckBox whose setChecked sends each state change to a hook. If no follow id is set
 * it calls onCheckedWithoutId. Otherwise it calls onFollow or onUnfollow, which subclasses
 * implement. The id comes from setFollowId, and two protected getters give subclasses the app-wide
 * api service manager and me repository.
 */
package com.tortefen.android.widget.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

import com.tortefen.android.app.TorteFenApp;
import com.tortefen.android.data.remote.api.ApiServiceManager;
import com.tortefen.android.repository.MeRepository;

public abstract class FollowCheckBox extends CheckBox {
    protected String followId;

    public FollowCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FollowCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FollowCheckBox(Context context) {
        super(context);
    }

    /**
     * Only the id is stored and name is ignored. Setting the id fires nothing by itself; the next
     * setChecked call does.
     */
    public void setFollowId(String id, String name) {
        followId = id;
    }

    public abstract void onFollow();

    public abstract void onUnfollow();

    /**
     * Does nothing by default. Subclasses override it to update the view while no id is set, for
     * example during construction.
     */
    public void onCheckedWithoutId(boolean checked) {

    }

    protected ApiServiceManager getApiServiceManager() {
        return TorteFenApp.AppInstance.getInstance().getApiServiceManager();
    }

    protected MeRepository getMeRepository() {
        return TorteFenApp.AppInstance.getInstance().getRepositories().getMeRepository();
    }

    /**
     * super runs first, so isChecked already reports the new state inside the hooks. Once an id is
     * set, every setChecked call triggers onFollow or onUnfollow, including calls from code.
     */
    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        if(followId == null) {
            onCheckedWithoutId(checked);
        }
        else {
            if (checked) {
                onFollow();
            } else {
                onUnfollow();
            }
        }
    }
}
