/*
 * Robolectric test that schedules the profig job through JobSchedulerHelper, used as a Scheduler,
 * reads it back from the system JobScheduler, then cancels it. Asking for 10,000 ms must yield one
 * pending job for ProfigJobService with that minimum latency, a 12,000 ms deadline and any
 * network. Afterwards cancelJob must leave no pending jobs.
 */
package io.presage

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.Context
import org.robolectric.RuntimeEnvironment
import io.presage.common.profig.schedule.ProfigJobService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JobSchedulerHelperTest {

    @Test
    fun schedulesTheProfigJobAndCancelsIt() {
        val context = RuntimeEnvironment.getApplication()
        val scheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        val helper: Scheduler = JobSchedulerHelper(context)

        helper.scheduleJob(10_000L)

        // single() fails the test unless exactly one job is pending.
        val job = scheduler.allPendingJobs.single()
        assertEquals(JobSchedulerHelper.JOB_ID, job.id)
        assertEquals(ProfigJobService::class.java.name, job.service.className)
        assertEquals(10_000L, job.minLatencyMillis)
        assertEquals(12_000L, job.maxExecutionDelayMillis)
        assertEquals(JobInfo.NETWORK_TYPE_ANY, job.networkType)

        helper.cancelJob()
        assertTrue(scheduler.allPendingJobs.isEmpty())
    }
}
