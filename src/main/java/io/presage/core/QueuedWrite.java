package io.presage.core;

/**
 * A record waiting to be written: its request, its bytes, whether its files are deleted once
 * written, and the tag whose listener hears the result.
 */
public class QueuedWrite {

    public final WriteRequest request;

    public final byte[] data;

    public final boolean discard;

    public final Tag tag;

    public QueuedWrite(WriteRequest request, byte[] data, boolean discard, Tag tag) {
        this.request = request;
        this.data = data;
        this.discard = discard;
        this.tag = tag;
    }

    public static class Tag {

        public final Object request;

        public final Listener listener;

        public Tag(Object request, Listener listener) {
            this.request = request;
            this.listener = listener;
        }
    }

    public interface Listener {
        void onResult(Object request, boolean success, Exception error, int type);
    }
}
