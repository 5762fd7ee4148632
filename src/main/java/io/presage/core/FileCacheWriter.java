/*
 * Gives each write its own new file: execute creates a fresh entry and opens its stream, and
 * onWritten closes that stream and, on success, passes the entry to the index owner.
 */
package io.presage.core;

import io.presage.core.StreamOpener.OpenCallback;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes to individually named files for each record. Delegates the actual writing
 * to {@link StreamWriter}.
 */
public class FileCacheWriter extends AbstractCacheWriter {

    public FileOutputStream outputStream;

    public FileCacheWriter(CacheConfig config) {
        super(config);
    }

    @Override
    public long currentSize() {
        // Reports 0 no matter what has been written.
        return 0;
    }

    @Override
    public void closeStream() {
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException ex) {}
            outputStream = null;
        }
    }

    @Override
    public void execute(WriteRequest request, boolean blocking, OpenCallback callback) throws CacheException {
        // Replaces any earlier entry, so each call targets a new file named from the current time.
        currentEntry = new CacheEntry(newCacheFile(), 0L, System.currentTimeMillis());

        OpenCallback openCallback = new OpenCallback() {
            @Override
            public void onOpened(FileOutputStream stream) {
                // Stored before delivery so closeStream in onWritten can close it; a null stream
                // is passed on unchanged, and load reports it as an IOException.
                outputStream = stream;
                deliverStream(callback);
            }
        };

        new StreamOpener(currentEntry.file, false, openCallback).execute(
            request, blocking);
    }

    public final void deliverStream(OpenCallback callback) {
        if (callback != null) {
            callback.onOpened(outputStream);
        }
    }

    @Override
    public void onWritten(boolean success, long bytesWritten, Exception error) {
        closeStream();

        if (success) {
            addEntry(currentEntry);
        }
    }

}
