package com.google.firebase.auth;

import android.util.Base64;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import org.json.JSONObject;

/**
 * Plain stand-in for FirebaseAuth of Firebase Authentication (com.google.firebase:firebase-auth, not served by
 * the package registries). A sign-in service is not rebuilt: signing in with a custom token takes the user id
 * from the token's "uid" claim, as the service would after checking the server's signature, which is not
 * checked here. A token that is not a JWT with a uid fails the task.
 */
public class FirebaseAuth {
    private static FirebaseAuth instance;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public Task<AuthResult> signInWithCustomToken(String token) {
        try {
            String[] parts = token.split("\\.");
            String payload = new String(Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), "UTF-8");
            String uid = new JSONObject(payload).getString("uid");
            return Tasks.forResult(new AuthResult(new FirebaseUser(uid)));
        } catch (Exception e) {
            return Tasks.forException(new IllegalArgumentException("The custom token format is incorrect.", e));
        }
    }
}
