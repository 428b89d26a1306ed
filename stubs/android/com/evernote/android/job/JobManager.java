// Stand-in for Evernote's android-job JobManager (com.evernote:android-job), which the build leaves
// out of Cloudinary's dependencies: Cloudinary's MediaManager.init creates it and adds its job
// creator. It schedules nothing; the app uploads through Cloudinary's uploader directly.
package com.evernote.android.job;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class JobManager {
    private static JobManager sInstance;
    private final List<JobCreator> mCreators = new ArrayList<>();

    public static JobManager create(Context context) {
        if (sInstance == null) sInstance = new JobManager();
        return sInstance;
    }

    public void addJobCreator(JobCreator creator) {
        mCreators.add(creator);
    }
}
