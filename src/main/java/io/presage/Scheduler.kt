/*
 * Schedules a job after a latency, or cancels it.
 */
package io.presage

interface Scheduler {
    fun scheduleJob(latency: Long)
    fun cancelJob()
}
