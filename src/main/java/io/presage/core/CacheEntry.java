package io.presage.core;

import java.io.File;

/**
 * One cache file: where its records start, how many bytes it holds and when it was last written.
 */
public class CacheEntry {

    public final File file;

    public final long offset;

    public long size;

    public long timestamp;

    public CacheEntry(File file, long offset, long timestamp) {
        this(file, offset, 0L, timestamp);
    }

    public CacheEntry(File file, long offset, long size, long timestamp) {
        this.file = file;
        this.offset = offset;
        this.size = size;
        this.timestamp = timestamp;
    }
}
