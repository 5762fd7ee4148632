package io.presage.core;

import java.io.File;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;

/**
 * Where and how a cache writer writes: the cache directory, the name of its files and the
 * size at which a size-limited writer starts a new file.
 */
public class CacheConfig {

    public final File directory;

    public final FileSystem fileSystem;

    public final String filePrefix;

    public final String fileSuffix;

    public final long maxSize;

    public final boolean keepStreamOpen;

    public CacheConfig(File directory, String filePrefix, String fileSuffix, long maxSize,
        boolean keepStreamOpen) {
        this.directory = directory;
        this.fileSystem = FileSystems.getDefault();
        this.filePrefix = filePrefix;
        this.fileSuffix = fileSuffix;
        this.maxSize = maxSize;
        this.keepStreamOpen = keepStreamOpen;
    }
}
