package io.presage.core;

import java.io.File;

/**
 * Makes sure the cache directory exists, then hands the work on to its callback.
 */
public class Dispatcher implements Runnable {

    private final File directory;

    private final DispatchCallback callback;

    public Dispatcher(File directory, DispatchCallback callback) {
        this.directory = directory;
        this.callback = callback;
    }

    @Override
    public void run() {
        directory.mkdirs();
        callback.onDispatch();
    }

    public interface DispatchCallback {
        void onDispatch();
    }
}
