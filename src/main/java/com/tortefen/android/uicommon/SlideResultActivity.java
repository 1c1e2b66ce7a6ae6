/*
 * Base activity that, on finishing, returns the position and state a subclass recorded and plays a
 * slide-out animation.
 */
package com.tortefen.android.uicommon;

import android.content.Intent;

import com.tortefen.android.R;
import com.tortefen.android.feature.shared.TrackedActivity;

public abstract class SlideResultActivity extends TrackedActivity
{
    protected int resultState = -1;
    protected int resultPosition = -1;

    @Override
    protected void onBeforeFinish()
    {
        // A resultState of -1 means nothing was recorded, so no result is set.
        if (resultState != -1) {
            Intent data = new Intent();
            data.putExtra("item_position", resultPosition);
            data.putExtra("result_state", resultState);
            setResult(RESULT_OK, data);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called right after super.finish() so this transition replaces the default exit
        // animation.
        overridePendingTransition(R.anim.slide_left_to_right, R.anim.zoom_in_scale);
    }
}
