/*
 * Turns a Firebase sign-in task into a single Rx result. A successful task that has a user id
 * reaches the emitter's onSuccess. A failed task, or one that succeeds without a user id, becomes
 * an ApiError carrying the task's exception.
 */
package directmessage

import android.util.Log
import api.ApiError
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import io.reactivex.SingleEmitter

// Forwards the signed-in Firebase user id, or an ApiError, to the emitter.
internal class AuthCompleteListener(private val emitter: SingleEmitter<String>) : OnCompleteListener<AuthResult> {
    override fun onComplete(it: Task<AuthResult>) {
        when {
            it.isSuccessful -> {
                Log.d("DirectMessenger", "Firebase authentication succeeded")
                // A null result or a null user leaves the id null, which is handled as a failure
                // below.
                val firebaseUserId = it.result?.user?.uid
                if (firebaseUserId != null) {
                    emitter.onSuccess(firebaseUserId)
                } else {
                    emitter.onError(ApiError("Error on firebase authentication", it.exception))
                }
            }
            else -> emitter.onError(ApiError("Error on firebase authentication", it.exception))
        }
    }
}
