/* Part of the Firestore client stand-in (see FirebaseFirestore). */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import org.json.JSONObject;

public class DocumentReference {
    private final String collection;
    private final String id;

    DocumentReference(String collection, String id) {
        this.collection = collection;
        this.id = id;
    }

    public Task<DocumentSnapshot> get() {
        return FirebaseFirestore.answer(() -> {
            JSONObject documents = FirebaseFirestore.readCollection(collection);
            // A missing document fails here; Firestore returns a snapshot whose exists() is false.
            if (!documents.has(id)) {
                throw new Exception("NOT_FOUND: no document " + collection + "/" + id);
            }
            return new DocumentSnapshot(documents.getJSONObject(id));
        });
    }
}
