// Stand-in for Evernote's android-job (see JobManager): the creator type Cloudinary registers.
package com.evernote.android.job;

public interface JobCreator {
    Job create(String tag);
}
