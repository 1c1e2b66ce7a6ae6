package api

import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener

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

// Calls onLoaded once what the query holds has loaded, also when it holds nothing. Its value event
// comes after the added events of the same data, so a child listener added before it has already
// seen the children that were there.
fun Query.addOnLoadedListener(onLoaded: () -> Unit) {
    addListenerForSingleValueEvent(object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            onLoaded()
        }

        override fun onCancelled(error: DatabaseError) {}
    })
}
