/*
 * Robolectric tests of the cache writers. Records are handed to a writer inside QueuedWrite
 * objects, and the outcome comes back through a QueuedWrite.Listener, possibly from another
 * thread. Finished files are reported to the writer's IndexOwner as CacheEntry objects. The write
 * helper blocks on a latch until the listener has answered, so each assertion sees a completed
 * write. FileCacheWriter must give each record its own file. SizeLimitedCacheWriter must append to
 * one file until it has passed its size limit. StreamWriter, tested on its own, must close its
 * stream when a write fails.
 */
package io.presage.core

import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CacheWriterTest {

    private val context = RuntimeEnvironment.getApplication()
    private val directory = File(context.cacheDir, "records")

    /**
     * Records one listener answer. The fields are set before countDown, so a thread returning from
     * await sees them.
     */
    private class Result : QueuedWrite.Listener {
        val done = CountDownLatch(1)
        var success = false
        var error: Exception? = null

        override fun onResult(request: Any?, success: Boolean, error: Exception?, type: Int) {
            this.success = success
            this.error = error
            done.countDown()
        }
    }

    /**
     * Submits one record and waits up to 5 s for its answer, failing the test if none comes. The
     * request is returned so tests can inspect the files it was given.
     */
    private fun write(writer: AbstractCacheWriter, data: ByteArray, discard: Boolean = false): Pair<Result, WriteRequest> {
        val result = Result()
        val request = WriteRequest()
        writer.submit(QueuedWrite(request, data, discard, QueuedWrite.Tag("tag", result)))
        assertTrue(result.done.await(5, TimeUnit.SECONDS))
        return result to request
    }

    @Test
    fun fileWriterWritesEachRecordToItsOwnFile() {
        val writer = FileCacheWriter(CacheConfig(directory, "rec_", ".bin", 0L, false))
        val written = mutableListOf<CacheEntry>()
        writer.indexOwner = AbstractCacheWriter.IndexOwner { written.add(it) }

        val (result, request) = write(writer, byteArrayOf(1, 2, 3))
        Thread.sleep(5)
        write(writer, byteArrayOf(4))

        assertTrue(result.success)
        // Each write is reported to the index owner once. The first request's single file must
        // hold exactly its three bytes.
        assertEquals(2, written.size)
        assertArrayEquals(byteArrayOf(1, 2, 3), request.files.single().readBytes())
        assertArrayEquals(byteArrayOf(4), written[1].file.readBytes())
    }

    @Test
    fun sizeLimitedWriterStartsANewFilePastItsSize() {
        val preferences = context.getSharedPreferences("cache", Context.MODE_PRIVATE)
        val writer = SizeLimitedCacheWriter(CacheConfig(directory, "log_", ".bin", 10L, false),
            PreferenceStore(preferences, "started", 0L))
        val finished = mutableListOf<CacheEntry>()
        writer.indexOwner = AbstractCacheWriter.IndexOwner { finished.add(it) }
        // The writer must report a 1024-byte limit.
        assertEquals(1024L, writer.maxFileSize)

        // The test expects the limit to be checked before a record is added. The second 600 bytes
        // still go into the first file (600 < 1024), taking it to 1200, and nothing is finished
        // yet. The 10-byte write then finds 1200 ≥ 1024, hands the 1200-byte file to the index
        // owner, and starts a new file holding just those 10 bytes.
        write(writer, ByteArray(600) { 1 })
        assertEquals(600L, writer.currentSize())
        write(writer, ByteArray(600) { 2 })
        assertTrue(finished.isEmpty())
        Thread.sleep(5)
        write(writer, ByteArray(10) { 3 })

        assertEquals(1200L, finished.single().size)
        assertEquals(1200L, finished.single().file.length())
        assertEquals(10L, writer.currentEntry.file.length())
        assertEquals(10L, writer.currentSize())
    }

    @Test
    fun aFailedWriteStillClosesItsStream() {
        directory.mkdirs()
        var closed = false
        val failing = object : FileOutputStream(File(directory, "failing.bin")) {
            override fun write(b: ByteArray) = throw IOException("disk full")
            override fun close() { closed = true; super.close() }
        }
        var success: Boolean? = null
        // execute must report failure through the callback before it returns, since success is
        // checked right after. It must also close the stream even though write threw.
        StreamWriter(failing, true) { ok, _, _ -> success = ok }.execute(WriteRequest(), true, byteArrayOf(1))
        assertEquals(false, success)
        assertTrue(closed)
    }

    @Test
    fun anEmptyRecordIsRefusedAndADiscardedOneIsDeleted() {
        val writer = FileCacheWriter(CacheConfig(directory, "rec_", ".bin", 0L, false))

        // An empty record must be refused through the listener with an IllegalArgumentException,
        // not thrown from submit.
        val (empty, _) = write(writer, ByteArray(0))
        assertFalse(empty.success)
        assertTrue(empty.error is IllegalArgumentException)

        // A discarded record is reported as a success, yet the file it was written to must no
        // longer exist.
        val (discarded, request) = write(writer, byteArrayOf(7), discard = true)
        assertTrue(discarded.success)
        assertFalse(request.files.single().exists())
    }
}
