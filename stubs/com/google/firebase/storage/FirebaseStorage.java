// Stand-in for Firebase Storage (not served here): the bucket is the local folder named by the
// system property firebase.storage.dir.
package com.google.firebase.storage;

public class FirebaseStorage {
    public static final String FOLDER_PROPERTY = "firebase.storage.dir";

    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }
}
