/*
 * Stand-in for the Firestore client, which no registry here serves: only the members that
 * FirebaseManagement calls. It answers from a JSON data file, stubs/firestore.json unless the
 * system property "firestore.data" names another: {collection: {document id: {field: value}}}.
 * Reads come back as play-services Tasks; a missing collection or document fails the Task.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Callable;

public class FirebaseFirestore {
    private static final FirebaseFirestore instance = new FirebaseFirestore();

    public static FirebaseFirestore getInstance() {
        return instance;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(path);
    }

    /** One collection of the data file, read anew on each call. */
    static JSONObject readCollection(String path) throws Exception {
        String file = System.getProperty("firestore.data", "stubs/firestore.json");
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
        if (!data.has(path)) {
            throw new Exception("NOT_FOUND: no collection " + path);
        }
        return data.getJSONObject(path);
    }

    static <T> Task<T> answer(Callable<T> read) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        try {
            source.setResult(read.call());
        } catch (Exception e) {
            source.setException(e);
        }
        return source.getTask();
    }
}
