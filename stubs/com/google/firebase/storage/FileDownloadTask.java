// Stand-in for Firebase Storage: holds the snapshot type of a finished download.
package com.google.firebase.storage;

public class FileDownloadTask {
    public static class TaskSnapshot {
        final long totalByteCount;

        TaskSnapshot(long totalByteCount) {
            this.totalByteCount = totalByteCount;
        }
    }
}
