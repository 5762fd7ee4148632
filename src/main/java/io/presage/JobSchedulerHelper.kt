/*
 * Schedules and cancels one ProfigJobService job through Android's JobScheduler. Both methods use
 * the fixed JOB_ID, so scheduling again replaces any pending job with that id, and cancelJob
 * removes it.
 */
package io.presage

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import io.presage.common.profig.schedule.ProfigJobService

class JobSchedulerHelper(private val context: Context): Scheduler {

    private var jobScheduler = this.context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler

    companion object {
        const val JOB_ID = 475439765
    }

    override fun scheduleJob(latency: Long) {
        val jobService = ComponentName(context, ProfigJobService::class.java)
        val jobBuilder = JobInfo.Builder(JOB_ID, jobService)
        jobBuilder.setMinimumLatency(latency)
        // The deadline is 20% past the minimum latency. For example, a latency of 10000 ms lets
        // the job run between 10000 and 12000 ms.
        jobBuilder.setOverrideDeadline((latency*1.2).toLong())
        jobBuilder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
        jobBuilder.setRequiresCharging(false)
        jobBuilder.setRequiresDeviceIdle(false)
        jobScheduler.schedule(jobBuilder.build())
    }

    override fun cancelJob() {
        jobScheduler.cancel(JOB_ID)
    }
}
