/*
 * Runs cache writes one at a time: submit checks a queued write and dispatches it on the executor,
 * load asks the subclass for an output stream, writeData streams the bytes, and notifyResult
 * reports the outcome and starts the next write. Subclasses choose the target file and react to
 * each finished write through execute, onWritten, closeStream and currentSize. The pending queue
 * keeps the active write at its head. The state field and resetState let a flush drain the queue
 * and then close the stream, drop the current entry and notify the flush owner.
 */
package io.presage.core;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class AbstractCacheWriter {

    public IndexOwner indexOwner;

    public FlushOwner flushOwner;

    public CacheConfig config;

    public TaskExecutor executor;

    public CacheEntry currentEntry;

    static final int IDLE = 0;

    static final int FLUSHING = 2;

    /**
     * Set to IDLE at construction and moved between IDLE and FLUSHING by resetState, which does
     * nothing while it is IDLE.
     */
    public int state;

    /**
     * Synchronized list of waiting writes whose first element is taken to be the write in
     * progress; processNext drops it once notifyResult reports it.
     */
    public final List<QueuedWrite> pendingQueue;

    /**
     * A null config or directory raises IllegalArgumentException, but a missing file system raises
     * IllegalStateException.
     */
    public AbstractCacheWriter(CacheConfig configParam) {
        if (configParam == null) {
            throw new IllegalArgumentException();
        }

        if (configParam.directory == null) {
            throw new IllegalArgumentException();
        }

        if (configParam.fileSystem == null) {
            throw new IllegalStateException();
        }

        config = configParam;
        executor = new TaskExecutor();
        pendingQueue = Collections.synchronizedList(new ArrayList<QueuedWrite>());
        state = IDLE;
    }

    public void submit(final QueuedWrite queuedWrite) {
        try {
            boolean validWrite = true;

            // Null or zero-length data fails at once with type 0 and never reaches the executor,
            // yet notifyResult still advances the queue.
            if (queuedWrite.data == null || queuedWrite.data.length == 0) {
                validWrite = false;
            }

            if (!validWrite) {
                notifyResult(queuedWrite, false, new IllegalArgumentException(), 0);
                return;
            }

            executor.execute(queuedWrite.request, false, config.directory,
                new Dispatcher.DispatchCallback() {
                    @Override
                    public void onDispatch() {
                        load(queuedWrite);
                    }
                });

        } catch (CacheException ex) {
            // Cache failures are reported with type 0, and any other exception with type 1, the
            // same type a finished write reports.
            notifyResult(queuedWrite, false, ex, 0);
        } catch (Exception ex) {
            notifyResult(queuedWrite, false, ex, 1);
        }
    }

    public void load(final QueuedWrite queuedWrite) {
        try {
            execute(queuedWrite.request, false, new StreamOpener.OpenCallback() {
                @Override
                public void onOpened(FileOutputStream stream) {
                    // A null stream means the subclass opened no file, and it is reported as an
                    // IOException.
                    if (stream != null) {
                        writeData(stream, queuedWrite);
                    } else {
                        notifyResult(queuedWrite, false, new IOException(), 0);
                    }
                }
            });
        } catch (CacheException ex) {
            notifyResult(queuedWrite, false, ex, 0);
        }
    }

    public abstract long currentSize();

    public abstract void execute(WriteRequest request, boolean blocking,
        StreamOpener.OpenCallback callback) throws CacheException;

    public abstract void onWritten(boolean success, long bytesWritten, Exception ex);

    public abstract void closeStream();

    public File newCacheFile() {
        return new File(config.directory,
            config.filePrefix + System.currentTimeMillis() + config.fileSuffix);
    }

    /**
     * With writes still queued, this only switches to FLUSHING, first emptying the queue when
     * reset is true, and processNext calls back here with reset false once the queue is empty;
     * with no writes queued it closes the stream, clears currentEntry and notifies the flush
     * owner.
     */
    public void resetState(boolean reset) {
        if (state != IDLE) {
            if (!pendingQueue.isEmpty()) {
                if (reset) {
                    pendingQueue.clear();
                }
                state = FLUSHING;
            } else {
                state = IDLE;
                closeStream();

                currentEntry = null;

                if (flushOwner != null) {
                    flushOwner.onFlushComplete();
                }
            }
        }
    }

    /**
     * True below 10485760 (10 MiB), so 10485759 passes and 10485760 does not.
     */
    public boolean hasRoom(long bytesWritten) {
        return bytesWritten < 10485760L;
    }

    public void writeData(
        FileOutputStream stream, final QueuedWrite queuedWrite) {
        try {
            StreamWriter.WriteCallback writeCallback = new StreamWriter.WriteCallback() {
                @Override
                public void onWritten(boolean success, long bytesWritten, Exception ex) {
                    // The subclass updates its stream and entry before the listener hears the
                    // result, and notifyResult then starts the next write.
                    AbstractCacheWriter.this.onWritten(success, bytesWritten, ex);
                    notifyResult(queuedWrite, success, ex, 1);
                }
            };

            new StreamWriter(stream, false, writeCallback)
                .execute(queuedWrite.request, false, queuedWrite.data);

        } catch (CacheException ex) {
            notifyResult(queuedWrite, false, ex, 0);
        } catch (Exception ex) {
            notifyResult(queuedWrite, false, ex, 1);
        }
    }

    public void addEntry(final CacheEntry entry) {
        if (indexOwner != null) {
            indexOwner.onEntryWritten(entry);
        }
    }

    public void notifyResult(final QueuedWrite queuedWrite, boolean success, Exception ex,
        int type) {

        // A discarded write has its request's files deleted before the listener is told, whether
        // it succeeded or not.
        if (queuedWrite.discard) {
            CacheFiles.delete(queuedWrite.request);
        }

        if (queuedWrite.tag != null && queuedWrite.tag.listener != null) {
            queuedWrite.tag.listener.onResult(queuedWrite.tag.request, success, ex, type);
        }

        processNext();
    }

    public void processNext() {
        // Only the removal runs under the list's lock; the element removed is the write being
        // reported.
        synchronized (pendingQueue) {
            if (!pendingQueue.isEmpty()) {
                pendingQueue.remove(0);
            }
        }

        // Writes chain one after another from here, and when none remain, a pending flush is
        // completed through resetState.
        if (!pendingQueue.isEmpty()) {
            submit(pendingQueue.get(0));
        } else if (state == FLUSHING) {
                resetState(false);
        }
    }

    public interface FlushOwner {
        void onFlushComplete();
    }

    public interface IndexOwner {
        void onEntryWritten(CacheEntry entry);
    }
}
