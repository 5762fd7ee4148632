/*
 * Appends writes to one current file until it grows past maxFileSize, then reports that file to
 * the index owner and starts a new one, saving each new file's start time in the preference store.
 * onWritten updates the size and timestamp of the current entry after each write. With
 * keepStreamOpen set, one stream is reused between writes instead of being reopened.
 */
package io.presage.core;

import io.presage.core.StreamOpener.OpenCallback;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes into size-limited files, starting a new file once the current one has grown
 * past the limit. When starting a new file, stores its timestamp in the preference store.
 * Delegates the actual writing to {@link StreamWriter}.
 */
public class SizeLimitedCacheWriter extends AbstractCacheWriter {

    public final PreferenceStore prefs;

    /**
     * For example, a configured 500 becomes 1024, and 200 MiB becomes 100 MiB.
     */
    public final long maxFileSize;

    public FileOutputStream fileStream;

    public SizeLimitedCacheWriter(CacheConfig config, PreferenceStore sizePrefs) {
        super(config);

        prefs = sizePrefs;

        // Clamp the configured size to between 1 KiB and 100 MiB.
        maxFileSize = Math.min(
            Math.max(config.maxSize, 1024L),
            104857600L);
    }

    @Override
    public long currentSize() {
        return currentEntry == null ? 0L : currentEntry.size;
    }

    @Override
    public void execute(WriteRequest request, boolean blocking, OpenCallback callback) throws CacheException {
        if (null == currentEntry) {
            newCurrentEntry();
        } else if (currentEntry.size > maxFileSize) {
            if (config.keepStreamOpen) {
                closeStream();
            }
            // Files reach the index owner only on rotation; resetState drops the current entry
            // without reporting it.
            addEntry(new CacheEntry(currentEntry.file, currentEntry.offset, currentEntry.size,
                currentEntry.timestamp));
            newCurrentEntry();
        }

        // An open stream is reused only when keepStreamOpen is set; otherwise every write reopens
        // the file.
        if (config.keepStreamOpen && fileStream != null) {
            if (callback != null) {
                callback.onOpened(fileStream);
            }
        } else {
            OpenCallback openCallback = new OpenCallback() {
                @Override
                public void onOpened(FileOutputStream stream) {
                    fileStream = stream;
                    deliverStream(callback);
                }
            };

            new StreamOpener(currentEntry.file, true, openCallback).execute(
                request, blocking);
        }
    }

    private void newCurrentEntry() {
        long timestamp = System.currentTimeMillis();

        currentEntry = new CacheEntry(newCacheFile(), 0L, timestamp);
        prefs.editor.putLong(prefs.key, timestamp).apply();
    }

    public final void deliverStream(OpenCallback callback) {
        if (callback != null) {
            callback.onOpened(fileStream);
        }
    }

    @Override
    public void onWritten(boolean success, long bytesWritten, Exception ex) {
        if (!config.keepStreamOpen) {
            closeStream();
        }

        if (success) {
            // Only successful writes count toward the rotation limit.
            currentEntry.size += bytesWritten;
            currentEntry.timestamp = System.currentTimeMillis();
        }
    }

    @Override
    public void closeStream() {
        if (fileStream != null) {
            try {
                fileStream.close();
            } catch (IOException ex) {}
            fileStream = null;
        }
    }

}
