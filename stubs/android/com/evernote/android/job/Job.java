// Stand-in for Evernote's android-job (see JobManager): the base of Cloudinary's upload job, which
// this build never runs.
package com.evernote.android.job;

public abstract class Job {
}
