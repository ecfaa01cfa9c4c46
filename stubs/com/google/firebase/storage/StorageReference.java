// Stand-in for Firebase Storage: a path in the bucket folder; getFile copies
// <folder>/<path> into the given file and fails when the folder setting or the file is missing.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String childPath) {
        return new StorageReference(path.isEmpty() ? childPath : path + "/" + childPath);
    }

    public Task<FileDownloadTask.TaskSnapshot> getFile(File destination) {
        String folder = System.getProperty(FirebaseStorage.FOLDER_PROPERTY);
        if (folder == null) {
            return Tasks.forException(new IllegalStateException(FirebaseStorage.FOLDER_PROPERTY + " is not set"));
        }
        File source = new File(folder, path);
        try {
            if (!source.isFile()) {
                throw new FileNotFoundException(source.getPath());
            }
            Files.copy(source.toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return Tasks.forResult(new FileDownloadTask.TaskSnapshot(source.length()));
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }
}
