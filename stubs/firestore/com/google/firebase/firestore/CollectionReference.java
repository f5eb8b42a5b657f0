/* Part of the Firestore client stand-in (see FirebaseFirestore). */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CollectionReference {
    private final String path;

    CollectionReference(String path) {
        this.path = path;
    }

    public DocumentReference document(String id) {
        return new DocumentReference(path, id);
    }

    /**
     * A missing collection fails the Task here, unlike Firestore, which returns an empty snapshot.
     */
    public Task<QuerySnapshot> get() {
        return FirebaseFirestore.answer(() -> {
            JSONObject collection = FirebaseFirestore.readCollection(path);
            List<DocumentSnapshot> documents = new ArrayList<>();
            for (Iterator<String> ids = collection.keys(); ids.hasNext(); ) {
                String id = ids.next();
                documents.add(new DocumentSnapshot(collection.getJSONObject(id)));
            }
            return new QuerySnapshot(documents);
        });
    }
}
