// Stand-in for the job service of the Ogury (Presage) ads SDK, which no registry serves:
// the job that JobSchedulerHelper schedules; it has no work of its own here.
package io.presage.common.profig.schedule

import android.app.job.JobParameters
import android.app.job.JobService

class ProfigJobService : JobService() {

    override fun onStartJob(params: JobParameters?): Boolean = false

    override fun onStopJob(params: JobParameters?): Boolean = false
}
