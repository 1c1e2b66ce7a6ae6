/*
 * Lets the user change their password through two requests. Done first runs validateInput over the
 * three fields, and only when that passes does it call getResetPasswordToken with $2 and $3 as
 * handlers. $2 then sends the token with both passwords to changePassword. Field reads and error
 * marking look up the ChangePasswordEditText by view id on every call.
 */
package com.tortefen.android.profile;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.tortefen.android.R;
import com.tortefen.android.rest.ApiServiceClient;
import com.tortefen.android.rest.model.PasswordFormat;
import com.tortefen.android.uicommon.BaseActivity;
import com.tortefen.android.widget.SSToolbar;
import com.tortefen.android.widget.edittext.ChangePasswordEditText;

public class ChangePasswordActivity extends BaseActivity {

    SSToolbar toolbar;
    int minPasswordLength = 3;


    /**
     * Package-visible so the $2 handler can build the request from the received token.
     */
    final PasswordFormat createPasswordFormat(String token, String currentPassword, String newPassword) {
        return new PasswordFormat(token, currentPassword, newPassword);
    }


    /**
     * Also called from $2. The id must name a ChangePasswordEditText in the current layout, or the
     * cast fails.
     */
    final String getPasswordText(int viewId) {
        ChangePasswordEditText editText = (ChangePasswordEditText) findViewById(viewId);
        return editText.getText().toString();
    }

    private void setPasswordError(int viewId, boolean hasError) {
        ChangePasswordEditText editText = (ChangePasswordEditText) findViewById(viewId);
        editText.setError(hasError);
        editText.updateIcon();
    }

    /**
     * All three fields get the same three drawables and the false flag. This must run after
     * setContentView, since the fields are looked up by id in that layout.
     */
    private void setupPasswordFields() {
        ((ChangePasswordEditText) findViewById(R.id.current_password)).setIcons(
                R.drawable.icon_settings_c_password,
                R.drawable.icon_settings_match_password,
                R.drawable.icon_settings_notmatch_password,
                false);

        ((ChangePasswordEditText) findViewById(R.id.new_password)).setIcons(
                R.drawable.icon_settings_c_password,
                R.drawable.icon_settings_match_password,
                R.drawable.icon_settings_notmatch_password,
                false);


        ((ChangePasswordEditText) findViewById(R.id.new_password_again)).setIcons(
                R.drawable.icon_settings_c_password,
                R.drawable.icon_settings_match_password,
                R.drawable.icon_settings_notmatch_password,
                false);
    }

    /**
     * Checks run in order and stop at the first failure, flagging only the field involved: empty
     * current, empty new, empty repeat, mismatch, then a length under 3. Example: current "abc"
     * with new and repeat both "ab" passes the match check but fails the length check. That shows
     * the too-short toast and flags new_password.
     */
    private boolean validateInput() {
        if (getPasswordText(R.id.current_password).length() == 0) {
            setPasswordError(R.id.current_password, true);
        } else if (getPasswordText(R.id.new_password).length() == 0) {
            setPasswordError(R.id.new_password, true);
        } else if (getPasswordText(R.id.new_password_again).length() == 0) {
            setPasswordError(R.id.new_password_again, true);

        } else if (!getPasswordText(R.id.new_password).equals(getPasswordText(R.id.new_password_again))) {
            setPasswordError(R.id.new_password_again, true);
            setPasswordError(R.id.new_password, true);
            Toast.makeText(this, R.string.password_do_not_match, Toast.LENGTH_SHORT).show();
        } else if (getPasswordText(R.id.new_password).length() < 3) {
            Toast.makeText(this, R.string.password_too_short, Toast.LENGTH_SHORT).show();
            setPasswordError(R.id.new_password, true);

        } else if (getPasswordText(R.id.new_password_again).length() < 3) {
            Toast.makeText(this, R.string.password_too_short, Toast.LENGTH_SHORT).show();
            setPasswordError(R.id.new_password_again, true);
        } else {
            // On success, clears the error flag on both new-password fields before returning true.
            setPasswordError(R.id.new_password_again, false);
            setPasswordError(R.id.new_password, false);

            return true;
        }
        return false;
    }


    @Override
    public String getScreenName() {
        return getClass().getSimpleName();
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.change_password);
        setupPasswordFields();

        toolbar = (SSToolbar) findViewById(R.id.change_password_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.change_password));
        
        // Tapping the navigation icon runs $1, which navigates up to GNBMainActivity with no
        // animation.
        toolbar.setNavigationOnClickListener(new ChangePasswordActivity$1(this));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.change_password_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.menu_done:
                // Invalid input has already been reported inside validateInput, and nothing is
                // sent.
                if (validateInput()) {
                    // A reset token is requested first, then used for the actual password change
                    ApiServiceClient.get().getResetPasswordToken()
                            .a(g.a.b.a_2.a())
                            .a(new ChangePasswordActivity$2(this), new ChangePasswordActivity$3(this));
                }
                break;

            default:
                return super.onOptionsItemSelected(item);
        }
        // Done is reported as handled even when validation fails; any other item goes to the
        // superclass.
        return true;
    }
}
