package io.presage.core;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Opens a cache file for writing, new or appended to, and hands the stream (null when it can't
 * be opened) to its callback.
 */
public class StreamOpener {

    private final File file;

    private final boolean append;

    private final OpenCallback callback;

    public StreamOpener(File file, boolean append, OpenCallback callback) {
        this.file = file;
        this.append = append;
        this.callback = callback;
    }

    public void execute(WriteRequest request, boolean blocking) {
        FileOutputStream stream;
        try {
            stream = new FileOutputStream(file, append);
            request.files.add(file);
        } catch (IOException ex) {
            stream = null;
        }
        callback.onOpened(stream);
    }

    public interface OpenCallback {
        void onOpened(FileOutputStream stream);
    }
}
