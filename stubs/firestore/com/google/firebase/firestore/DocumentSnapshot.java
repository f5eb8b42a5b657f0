/* Part of the Firestore client stand-in (see FirebaseFirestore). */
package com.google.firebase.firestore;

import org.json.JSONObject;

public class DocumentSnapshot {
    private final JSONObject fields;

    DocumentSnapshot(JSONObject fields) {
        this.fields = fields;
    }

    /** The field's text, or null when the document has no such field. */
    public String getString(String field) {
        return fields.has(field) ? fields.optString(field) : null;
    }

    /** The field's number, or null when the document has no such field. */
    public Long getLong(String field) {
        return fields.has(field) ? fields.optLong(field) : null;
    }
}
