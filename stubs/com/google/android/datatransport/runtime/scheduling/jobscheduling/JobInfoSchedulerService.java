// Plain stand-in for merged library internals (datatransport).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;

public class JobInfoSchedulerService {
    /**
     * Does nothing here; JobService's version tells the system the job has ended.
     */
    public final void jobFinished(JobParameters params, boolean reschedule) {
    }
}
