/*
 * Shows the user's configurable notification conditions and sends back only the ones toggled.
 * onCreate requests the list, and the $1 handler records each configurable condition's starting
 * state in subscribingStates before building the adapter from those same conditions. Pressing Done
 * walks the adapter and uses isChanged to pick conditions that differ from the recorded state. It
 * then posts them as a JSON object mapping each identifier to "on" or "off".
 */
package com.tortefen.android.notification;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tortefen.android.R;
import com.tortefen.android.rest.ApiServiceClient;
import com.tortefen.android.rest.model.NotificationSettingList;
import com.tortefen.android.uicommon.BaseActivity;
import com.tortefen.android.widget.SSToolbar;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit.mime.TypedByteArray;

public class NotificationSettingActivity extends BaseActivity {

    ListView conditionList;
    SSToolbar toolbar;
    ConditionAdapter adapter;
    /**
     * Maps each configurable condition's identifier to its state as loaded. It is filled by
     * collectSubscribingStates and read by isChanged; with duplicate identifiers, the last one's
     * state wins.
     */
    HashMap<String, Boolean> subscribingStates = new HashMap<String, Boolean>();

    /**
     * Skips non-configurable conditions, matching the filter $1 uses when building the adapter.
     */
    void collectSubscribingStates(ArrayList<NotificationSettingList.Condition> conditions) {
        for (NotificationSettingList.Condition condition : conditions) {
            if (condition.configurable) {
                subscribingStates.put(condition.identifier, condition.subscribingState);
            }
        }
    }

    private void setupViews() {
        conditionList = (ListView) findViewById(R.id.noti_condition_list);
        ((TextView) findViewById(R.id.noti_desc)).setText(getString(R.string.notification_desc));

        toolbar = (SSToolbar) findViewById(R.id.noti_setting_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.notification_settings));
        
        // 255 is the top of the drawable alpha range, making the toolbar background fully opaque.
        toolbar.getBackground().setAlpha(255);
        
        toolbar.setNavigationOnClickListener(new NotificationSettingActivity$3(this));
        
    }

    @Override
    public String getScreenName() {
        return getClass().getSimpleName();
    }

    // True when the condition's state differs from the one loaded from the server
    boolean isChanged(NotificationSettingList.Condition condition) {
        // Example: a condition loaded as true and now false fails the comparison, so it counts as
        // changed.
        return !(subscribingStates.get(condition.identifier) == condition.subscribingState);
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.notification_settings);

        setupViews();

        // The list loads only after the views are set up. $1 and $2 are passed together to the
        // final a call, and adapter stays null until $1 runs.
        ApiServiceClient.get()
                .getNotificationSettingList()
                .a(g.a.b.a_2.a())
                .a(new NotificationSettingActivity$1(this), new NotificationSettingActivity$2(this));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.noti_setting_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        
            case R.id.menu_done:
                // A null adapter means the list has not loaded yet, so Done sends nothing but
                // still reports the item as handled.
                if (adapter != null) {
                    int size = adapter.getCount();
                    JsonObject jsonObject = new JsonObject();
                    for (int i = 0; i < size; i++) {
                        NotificationSettingList.Condition condition = (NotificationSettingList.Condition) adapter.getItem(i);

                        // Only changed conditions go into the body; for example, one condition "x"
                        // switched from on to off gives {"x":"off"}. With no changes the body is
                        // {} and the request is still sent.
                        if (isChanged(condition)) {
                            String subscribingState = "off";
                            if (condition.subscribingState) {
                                subscribingState = "on";
                            }
                            jsonObject.addProperty(condition.identifier, subscribingState);
                        }
                    }

                    String temp = jsonObject.toString();
                    try {
                        // The JSON text is encoded as UTF-8 bytes and wrapped as an
                        // application/json body. Every Java platform supports UTF-8, so the catch
                        // branch is not reached in practice.
                        TypedByteArray body = new TypedByteArray("application/json", temp.getBytes("UTF-8"));
                        ApiServiceClient.get().updateNotificationSettingList(body)
                                .a(g.a.b.a_2.a())
                                .a(new NotificationSettingActivity$4(this), new NotificationSettingActivity$5(this));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
