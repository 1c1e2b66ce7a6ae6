package api

import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.Query

// Registers a child listener that only reacts to added children.
fun Query.addOnChildAddedEventListener(onChildAdded: (DataSnapshot) -> Unit): ChildEventListener {
    // The listener is returned so the caller can remove it later.
    return addChildEventListener(object : ChildEventListener {
        override fun onChildAdded(data: DataSnapshot, previousChild: String?) {
            onChildAdded(data)
        }

        // Every other callback is a no-op; a cancellation error is ignored, so callers see no
        // error.
        override fun onChildChanged(snapshot: DataSnapshot, previousChild: String?) {}

        override fun onChildMoved(snapshot: DataSnapshot, previousChild: String?) {}

        override fun onChildRemoved(snapshot: DataSnapshot) {}

        override fun onCancelled(error: DatabaseError) {}
    })
}
