/*
 * Runs a Google Play services sign-in through a GoogleApiClient, with the Activity acting as both
 * the connection listener and the failure listener. A failed connection is stored; when
 * resolveOnFailure is set, it is passed to resolveConnectionFailure, which starts the resolution
 * screen under RC_SIGN_IN. A successful result in onActivityResult reconnects the client, and
 * onConnected then runs loadProfile, whose work is subscribed on an IO thread and whose outcome is
 * delivered on the main thread. The client is connected in onStart when connectOnStart is set and
 * disconnected in onStop.
 */
package com.tortefen.android.intro;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.tortefen.android.feature.shared.TrackedActivity;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class GooglePlusLoginActivity extends TrackedActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Request code that ties onActivityResult back to the resolution started in
     * resolveConnectionFailure; results under any other code are ignored.
     */
    private static final int RC_SIGN_IN = 1;
    private GoogleApiClient googleClient;
    /**
     * Last failure reported by onConnectionFailed; resolveConnectionFailure reads it, so it has to
     * run after a failure has been recorded.
     */
    private ConnectionResult connectionResult;
    private boolean connectOnStart;
    private boolean resolveOnFailure;

    private void loadProfile() {
        Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> emitter) throws Exception {
                GoogleApiClient client = googleClient;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String token) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // The fallback text is kept only when the error is null; otherwise it is
                        // replaced by the exception's own message.
                        String message = "Fail Autherization";
                        if (e != null) {
                            e.printStackTrace();
                            message = e.getMessage();
                        }
                        Toast.makeText(GooglePlusLoginActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void resolveConnectionFailure() {
        int available = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        // When Play services does not report SUCCESS, the method returns without starting a
        // resolution, and the stored failure is left as it is.
        if (available != ConnectionResult.SUCCESS) {
            return;
        }
        try {
            connectionResult.startResolutionForResult(this, RC_SIGN_IN);
        } catch (IntentSender.SendIntentException ignored) {
            // If the resolution intent cannot be sent, the client connects again instead, and a
            // new failure would come back through onConnectionFailed.
            googleClient.connect();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent data) {
        // Only a successful result for the sign-in request continues; a cancellation or a foreign
        // request code does nothing.
        if (requestCode != RC_SIGN_IN || responseCode != RESULT_OK) {
            return;
        }
        // The check avoids starting a second connect while the client is already connected or
        // connecting.
        if (!googleClient.isConnected() && !googleClient.isConnecting()) {
            googleClient.connect();
        }
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        loadProfile();
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        connectionResult = result;
        if (resolveOnFailure) {
            resolveConnectionFailure();
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (connectOnStart) {
            googleClient.connect();
        }
    }

    @Override
    protected void onStop() {
        // The null check lets onStop complete when no client exists; the disconnect happens before
        // super.onStop.
        if (googleClient != null) {
            googleClient.disconnect();
        }
        super.onStop();
    }
}
