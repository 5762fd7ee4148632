package io.presage.core;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the cache's work one task at a time on its own thread, or on the caller's when blocking.
 */
public class TaskExecutor {

    private final ExecutorService thread = Executors.newSingleThreadExecutor();

    public void execute(WriteRequest request, boolean blocking, File directory,
        Dispatcher.DispatchCallback callback) throws CacheException {
        Dispatcher dispatcher = new Dispatcher(directory, callback);
        if (blocking) {
            dispatcher.run();
        } else {
            thread.execute(dispatcher);
        }
    }
}
