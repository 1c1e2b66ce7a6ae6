/*
 * Shows one user's profile: onCreate reads the user id, nickname, tab name and two flags from the
 * launching intent, records an analytics view, sets up the toolbar and puts a ProfileFragment in
 * the layout. The options menu shares or copies the profile link, or asks the API whether the
 * current user has already flagged this user. That answer opens a cancel-flag dialog or a reason
 * dialog, and the error path opens a small popup instead. The flagPopup and flagDialog fields are
 * shared by the menu handler, the click listeners and onBackPressed to know what is currently
 * open.
 */
package com.tortefen.android.profile;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.tortefen.android.AppConfig;
import com.tortefen.android.R;
import com.tortefen.android.TorteFenApp;
import com.tortefen.android.util.AnalyticsTracker;
import com.tortefen.android.util.ListJoiner;
import com.tortefen.android.rest.ApiServiceClient;
import com.tortefen.android.rest.model.BooleanData;
import com.tortefen.android.uicommon.BaseActivity2;
import com.tortefen.android.widget.SSToolbar;

import g.a.b.a_2;
import g.c.b_2;

public class ProfileActivity extends BaseActivity2 {
    /**
     * The %1$s slot takes the first format argument, the user id, so an id of "abc" gives
     * WEB_BASE_URL + "/abc"; a null id would be formatted as the text "null".
     */
    private final String profileUrlFormat = AppConfig.WEB_BASE_URL + "/%1$s";

    String userId;
    String userNickname;
    String tabName;
    boolean isFeaturedUser;
    boolean fromMyHome;

    SSToolbar toolbar;
    ProfileFragment profileFragment;

    PopupWindow flagPopup;
    Dialog flagDialog;
    EditText reasonEditText;

    @Override
    public String getScreenName() {
        return this.getClass().getSimpleName();
    }


    /**
     * The bundle uses the same keys, "user_id" and "enable_tabname", that onCreate read from the
     * intent, and the tab name is passed only when one was given. The toolbar is handed over
     * before the transaction, so this.toolbar must already be set when this runs. replace swaps
     * out any fragment already in fragment_layout.
     */
    protected void loadFragment(ProfileFragment fragment) {

        // arguments
        Bundle bundle = new Bundle();
        bundle.putString("user_id", userId);
        if (tabName != null) {
            bundle.putString("enable_tabname", tabName);
        }

        fragment.setArguments(bundle);
        fragment.setToolbar(this.toolbar);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_layout, fragment);
        transaction.commit();
    }

    /**
     * Does nothing until reasonEditText has been assigned, which only submitFlagListener does; any
     * exception from the input method service is printed and swallowed.
     */
    public void hideKeyboard() {
        try {
            if (reasonEditText != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(reasonEditText.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * While the flag popup is open, back only closes it and the activity stays. Otherwise
     * resultCode is set to 10 when the fragment reports a follow change, then the normal back
     * handling runs.
     */
    @Override
    public void onBackPressed() {
        // dismiss popup
        if(flagPopup != null){
            dismissFlagPopup();
        }else {
            // if follow changed, set result code
            if (profileFragment.isFollowChanged()) {
                this.resultCode = 10;
            }
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The extras are read before setContentView and before the fragment is built, because
        // loadFragment and the analytics calls below use these fields.
        this.userId = getIntent().getStringExtra("user_id");
        this.tabName = getIntent().getStringExtra("enable_tabname");
        this.isFeaturedUser = getIntent().getBooleanExtra("is_featured_user", false);
        this.fromMyHome = getIntent().getBooleanExtra("from_my_home", false);
        this.userNickname = getIntent().getStringExtra("user_nickname");

        setContentView(R.layout.profile_layout);

        String analyticsSource = null;
        if (this.fromMyHome) {
            analyticsSource = "my_home";
        }

        // Featured users go to their own tracking call, so trackProfile is only reached with
        // isFeaturedUser false. Its source is "my_home" when the extra was set, and null
        // otherwise.
        if (isFeaturedUser) {
            AnalyticsTracker.trackFeaturedUserProfile(this.userId);
        } else {
            AnalyticsTracker.trackProfile(this.userId, isFeaturedUser, analyticsSource);
        }

        // A missing nickname becomes "" so that neither the toolbar title nor the share text shows
        // "null".
        if(this.userNickname == null){
            this.userNickname = "";
        }

        this.toolbar = (SSToolbar) findViewById(R.id.profile_toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle(this.userNickname);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        // The toolbar is set up before the fragment is created because loadFragment passes
        // this.toolbar on to it.
        initToolbar(toolbar);
        toolbar.setUp();

        profileFragment = new ProfileFragment();
        loadFragment(profileFragment);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.profile_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled items return true, and any other id is left to the base class.
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.menu_share:
                String url = String.format(this.profileUrlFormat, this.userId);
                // Gives the someones_style string filled with the nickname, then " - " and the
                // profile URL.
                String shareContent = getResources().getString(R.string.someones_style, this.userNickname) + " - " + url;
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareContent);
                shareIntent.setType("text/plain");
                startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.share)));
                break;
            case R.id.menu_copy_link:
                ListJoiner.copyToClipboard(this, String.format(this.profileUrlFormat, this.userId));
                Toast.makeText(this, R.string.copied, Toast.LENGTH_SHORT).show();
                break;
            case R.id.menu_flag:
                // The first object's call gets the flag state and the second's gets any error. A
                // dialog that is still held is dismissed and replaced, so at most one stays
                // referenced.
                ApiServiceClient.get().getFlagedByMe(this.userId)
                        .a(a_2.a())
                        .a(new b_2<BooleanData>() {
                            @Override
                            public void call(BooleanData booleanData) {
                                if(flagDialog != null){
                                    flagDialog.dismiss();
                                    flagDialog = null;
                                }
                                // true means this user is already flagged by the current user, so
                                // the dialog offers to remove the flag; false asks for a reason
                                // instead.
                                if(booleanData.data){
                                    flagDialog = createCancelFlagDialog();
                                    flagDialog.show();
                                }else{
                                    flagDialog = createFlagReasonDialog();
                                    flagDialog.show();
                                }
                            }
                        }, new b_2<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // On error the popup is shown as for an unflagged user, offering
                                // to report.
                                showFlagPopup(false);
                            }
                        });
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    /**
     * Builds and shows a popup only when none is held, so a second call while one is open does
     * nothing. alreadyFlagged picks both the label and the click listener. Passing false makes the
     * popup non-focusable, and outside touches are allowed. It drops below the toolbar, shifted
     * sideways by an offset from ListJoiner.
     */
    private void showFlagPopup(boolean alreadyFlagged){
        if(this.flagPopup == null){
            View popupView = View.inflate(this, R.layout.profile_menu, null);
            View reportLayout = popupView.findViewById(R.id.flag_user);
            TextView reportText = (TextView) reportLayout.findViewById(R.id.flag_status);
            if(alreadyFlagged){
                reportText.setText(getString(R.string.cancel_flag));
                reportLayout.setOnClickListener(this.unflagListener);
            }else{
                reportText.setText(getString(R.string.report_this_user));
                reportLayout.setOnClickListener(this.reportUserListener);
            }

            this.flagPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            this.flagPopup.setOutsideTouchable(true);
            this.flagPopup.showAsDropDown(toolbar, ListJoiner.getDropDownOffset(this), 0);
        }
    }

    /**
     * Expects flagPopup to be non-null. Clearing the field lets showFlagPopup build a new one and
     * lets back leave the activity again.
     */
    final void dismissFlagPopup(){
        flagPopup.dismiss();
        flagPopup = null;
    }

    /**
     * requestWindowFeature has to come before setContentView, or Android throws. ColorDrawable(0)
     * is fully transparent, so only the layout's own background shows. The buttons use the
     * listener fields, which are already set when the activity object is created.
     */
    final Dialog createFlagReasonDialog(){
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(R.layout.flag_reason_popup);

        // Buttons
        View okBtn = dialog.findViewById(R.id.ok_btn);
        okBtn.setOnClickListener(this.submitFlagListener);
        View cancelBtn = dialog.findViewById(R.id.canel_btn);
        cancelBtn.setOnClickListener(this.cancelFlagDialogListener);

        dialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        return dialog;
    }

    /**
     * Both button handlers dismiss the flagDialog field, not this local dialog. That works because
     * the caller stores the result in flagDialog before showing it.
     */
    final Dialog createCancelFlagDialog(){
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(R.layout.flag_cancel_popup);

        // Buttons
        final View okBtn = dialog.findViewById(R.id.ok_btn);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a signed-in user or a user id, no request is made, but the dialog is
                // still closed.
                if(TorteFenApp.getInstance().getCurrentUser() != null && userId != null) {
                    ApiServiceClient.get().unflagUser(userId)
                            .a(a_2.a())
                            .b(new b_2<Void>() {
                                @Override
                                public void call(Void aVoid) {
                                    Toast.makeText(ProfileActivity.this, R.string.cancel_flag, Toast.LENGTH_SHORT).show();
                                }
                            });
                }
                flagDialog.dismiss();
            }
        });
        final View cancelBtn = dialog.findViewById(R.id.canel_btn);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flagDialog.dismiss();
            }
        });

        dialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        return dialog;
    }

    /**
     * Swaps the popup for the reason dialog; dismissFlagPopup runs first, so back no longer sees a
     * popup.
     */
    View.OnClickListener reportUserListener = new View.OnClickListener(){
        @Override
        public void onClick(View view) {
            dismissFlagPopup();

            flagDialog = createFlagReasonDialog();
            // display
            flagDialog.show();
        }
    };

    /**
     * The reason is read from the dialog's "reason" field at click time, and empty text is sent as
     * "". If nobody is signed in or the id is null, nothing is sent and the dialog stays open. On
     * failure it also stays open, with a failed toast, so the user can try again.
     */
    View.OnClickListener submitFlagListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            hideKeyboard();

            reasonEditText = (EditText)flagDialog.findViewById(R.id.reason);
            String reason = reasonEditText.getText().toString();

            if(TorteFenApp.getInstance().getCurrentUser() != null && userId != null) {
                ApiServiceClient.get().flagUser(userId, reason)
                        .a(a_2.a())
                        .a(new b_2<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                if(flagDialog != null) {
                                    flagDialog.dismiss();
                                }
                                Toast.makeText(ProfileActivity.this, R.string.flagged, Toast.LENGTH_SHORT).show();
                            }
                        }, new b_2<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                throwable.printStackTrace();
                                Toast.makeText(ProfileActivity.this, R.string.failed, Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        }
    };

    View.OnClickListener cancelFlagDialogListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if(flagDialog != null){
                flagDialog.dismiss();
            }
        }
    };

    /**
     * The popup is closed before the request is made. A failed unflag is only printed, and the
     * user sees no message.
     */
    View.OnClickListener unflagListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dismissFlagPopup();
            if(TorteFenApp.getInstance().getCurrentUser() != null && userId != null) {
                ApiServiceClient.get().unflagUser(userId)
                        .a(a_2.a())
                        .a(new b_2<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                Toast.makeText(ProfileActivity.this, R.string.cancel_flag, Toast.LENGTH_SHORT).show();
                            }
                        }, new b_2<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        });
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        String trackMarketPush = this.getIntent().getStringExtra("track_market_push");

        // itemPosition, a field held outside this file, is refreshed from the intent on every
        // resume and defaults to -1 when the extra is missing.
        this.itemPosition = this.getIntent().getIntExtra("item_position", -1);

        if(toolbar != null){
            this.toolbar.refresh();
        }

        // Runs on every resume, so the same push extra is tracked again each time the activity
        // comes back to the front.
        if (trackMarketPush != null) {
            AnalyticsTracker.trackMarketPush(trackMarketPush);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        // The id is taken from the intent, not from the userId field, and is saved only when
        // present. onCreate reads it back from the intent, not from this bundle.
        String userId = this.getIntent().getStringExtra("user_id");
        if (userId != null) {
            savedInstanceState.putString("user_id", userId);
        }
    }
}
