package io.presage.core;

import java.io.File;

public final class CacheFiles {

    private CacheFiles() {}

    /** Deletes the files that a request wrote. */
    public static void delete(WriteRequest request) {
        for (File file : request.files) {
            file.delete();
        }
    }
}
