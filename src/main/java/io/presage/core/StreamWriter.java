/*
 * Each call writes and flushes one byte array and closes the stream only when closeWhenDone is
 * set. It then reports once to its callback, with either success and data.length bytes or failure,
 * zero bytes and the IOException.
 */
package io.presage.core;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a record's bytes to an open stream and tells its callback how it went.
 */
public class StreamWriter {

    private final FileOutputStream stream;

    private final boolean closeWhenDone;

    private final WriteCallback callback;

    public StreamWriter(FileOutputStream stream, boolean closeWhenDone, WriteCallback callback) {
        this.stream = stream;
        this.closeWhenDone = closeWhenDone;
        this.callback = callback;
    }

    public void execute(WriteRequest request, boolean blocking, byte[] data) throws CacheException {
        try {
            stream.write(data);
            // Flushing before the callback means success is only reported once the bytes have left
            // this stream's buffer.
            stream.flush();
            if (closeWhenDone) {
                stream.close();
            }
        } catch (IOException ex) {
            // A failed write still closes a stream meant to be closed, and a failing close is
            // swallowed so the write's own exception is the one reported.
            if (closeWhenDone) {
                try {
                    stream.close();
                } catch (IOException ignored) {}
            }
            callback.onWritten(false, 0L, ex);
            return;
        }
        // A 12-byte array reports 12.
        callback.onWritten(true, data.length, null);
    }

    public interface WriteCallback {
        void onWritten(boolean success, long bytesWritten, Exception ex);
    }
}
