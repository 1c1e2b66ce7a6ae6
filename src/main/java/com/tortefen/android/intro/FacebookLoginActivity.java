/*
 * Runs a Facebook login with no screen of its own and returns the user's profile as activity
 * result extras. onCreate registers loginCallback and starts the login. The SDK's outcome arrives
 * through onActivityResult and the callback manager, and a success triggers an asynchronous Graph
 * "me" request whose callback builds the result intent and finishes. Cancel, SDK errors and any
 * failure while reading the profile show a toast and finish without setting a result, so the
 * caller receives RESULT_CANCELED.
 */
package com.tortefen.android.intro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.tortefen.android.R;
import com.tortefen.android.TorteFenApp;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookLoginActivity extends Activity {

    /**
     * Created in onCreate and fed every activity result, which it dispatches to loginCallback.
     */
    CallbackManager callbackManager;

    private FacebookCallback<LoginResult> loginCallback = new FacebookCallback<LoginResult>() {

        @Override
        public void onSuccess(LoginResult loginResult) {
            handleLoginResult(loginResult);
        }

        @Override
        public void onCancel() {
            Toast.makeText(FacebookLoginActivity.this, R.string.failed, Toast.LENGTH_SHORT).show();
            finish();
        }

        @Override
        public void onError(FacebookException exception) {
            Toast.makeText(FacebookLoginActivity.this, exception.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            finish();
        }
    };

    private void handleLoginResult(LoginResult result) {
        requestUserInfo(result.getAccessToken());
    }

    /**
     * Builds January 1st of the year that lies age years ago; %04d pads the year to four digits.
     */
    private String birthdayFromAge(int age) {
        int startYear = getYearFromAge(age);
        return String.format("01/01/%04d", startYear);
    }

    /**
     * Prefers the profile's birthday. Without one, it uses age_range: the integer midpoint of min
     * and max, or min alone when max is absent. For example, min 18 and max 20 give age 19, so the
     * result is January 1st of the year 19 years back. Any JSONException, such as a missing
     * age_range or min, yields a fixed placeholder birthday.
     */
    private String parseBirthday(JSONObject object) {
        String birth;
        try {
            birth = object.has("birthday") ? object.getString("birthday") : null;
            if (birth == null) { // Login with age_range
                JSONObject range = object.getJSONObject("age_range");
                int age = range.has("max") ?
                        (range.getInt("max") + range.getInt("min")) / 2 : range.getInt("min");
                birth = birthdayFromAge(age);
            }
        } catch (JSONException e) {
            birth = "01/01/1900";
        }
        return birth;
    }

    private void requestUserInfo(AccessToken token) {
        GraphRequest request = GraphRequest.newMeRequest(
                token, new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(
                            JSONObject object,
                            GraphResponse response) {
                        try {
                            // A Graph error is turned into an exception so it takes the same
                            // toast-and-finish path as a parse failure.
                            if (response.getError() != null)
                                throw new Exception();
                            // Missing fields become empty strings rather than failing the login.
                            String id = object.has("id") ? object.getString("id") : "";
                            String name = object.has("name") ? object.getString("name") : "";
                            String email = object.has("email") ? object.getString("email") : "";
                            String link = object.has("link") ? object.getString("link") : "";
                            String birth = parseBirthday(object);
                            // Returns the token the request was sent with, read back from the
                            // response's request.
                            String sessionKey = response.getRequest().getAccessToken().getToken();
                            // Gender defaults to female; the app's ready flag is set only when the
                            // profile includes a gender.
                            String gender = "female";
                            if (object.has("gender")) {
                                TorteFenApp.getInstance().setReady(true);
                                gender = object.getString("gender");
                            }

                            Intent resultIntent = new Intent();
                            resultIntent.putExtra("oauth_token", sessionKey);
                            resultIntent.putExtra("user_name", name);
                            resultIntent.putExtra("user_id", id);
                            resultIntent.putExtra("user_gender", gender);
                            resultIntent.putExtra("user_link", link);
                            resultIntent.putExtra("user_birth", birth);
                            resultIntent.putExtra("user_email", email);

                            // RESULT_OK is set only on this path.
                            setResult(RESULT_OK, resultIntent);
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(FacebookLoginActivity.this, R.string.failed, Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                });

        Bundle parameters = new Bundle();
        // age_range is requested alongside birthday so parseBirthday has a fallback when no
        // birthday comes back.
        parameters.putString("fields", "id,name,email,age_range,birthday,gender,link");
        request.setParameters(parameters);
        // Runs in the background; onCompleted fires later, after this method has returned.
        request.executeAsync();
    }

    private int getYearFromAge(int age) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.YEAR, -age);
        return calendar.get(Calendar.YEAR);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Without this forwarding, loginCallback would never receive the login outcome.
        callbackManager.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The translucent, title-less theme is set before super.onCreate so it takes effect before
        // the window is built.
        super.setTheme(android.R.style.Theme_Translucent_NoTitleBar);
        super.onCreate(savedInstanceState);

        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, loginCallback);
        LoginManager.getInstance().logInWithReadPermissions(
                this,
                Arrays.asList("public_profile", "email", "user_friends", "user_birthday")
        );
    }

}
