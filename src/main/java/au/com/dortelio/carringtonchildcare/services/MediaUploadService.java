/*
 * Uploads a batch of local media files from the intent to Cloudinary one at a time on the
 * IntentService worker thread, and reports to the intent's ResultReceiver. Progress goes out with
 * code 200, and one final result goes out with code 201. Each file gets upload options by its
 * type. Images over 1 MiB are compressed first, and files over 7 MiB go through the chunked
 * upload. The secure URL from each response is joined with commas. The static isCanceled flag is
 * checked before each file, inside progress callbacks and after each upload; when it is set, the
 * service stops and sends no result.
 */
package au.com.dortelio.carringtonchildcare.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.support.annotation.Nullable;

import au.com.dortelio.carringtonchildcare.entity.MediaEntity;
import au.com.dortelio.carringtonchildcare.utility.LogUtil;

import com.cloudinary.Cloudinary;
import com.cloudinary.ProgressCallback;
import com.cloudinary.android.MediaManager;
import com.cloudinary.utils.ObjectUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.util.List;
import java.util.Map;

public class MediaUploadService extends IntentService {

    /**
     * Set from each intent in onHandleIntent before any publish call, because publishProgress and
     * publishResult both send through it.
     */
    private  ResultReceiver mResultReceiver;

    /**
     * Static and volatile so that code on another thread can set it and the worker thread sees the
     * change.
     */
    public static volatile boolean isCanceled = false;


    public MediaUploadService() {
        // Names the worker thread that runs onHandleIntent.
        super("UploadMediaService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // mediaType starts as "text", which is reported when no files are uploaded; after the loop
        // it holds the type of the last file only.
        String mediaUrls = "", mediaType = "text";
        Cloudinary cloudinary = MediaManager.get().getCloudinary();
        String ids = intent.getStringExtra("intent_upload_service_ids");

       mResultReceiver = intent.getParcelableExtra("intent_upload_service_receiver");
        List<MediaEntity> medias = (List<MediaEntity>) intent.getSerializableExtra("intent_upload_service_medias");
        // A missing list reports success with an empty URL string and type "text". An empty list
        // reaches the final publish with the same values.
        if (medias == null) {
            publishResult(true, mediaUrls, mediaType);
            return;
        }
        String separator = "";
        for (int i = 0; i < medias.size() ; i++) {
            if(isCanceled)
            {
                stopSelf();
                return;
            }
            MediaEntity mediaEntity = medias.get(i);
            Map mapOptions;
            // Any type other than "video", compared case-insensitively, takes the image branch.
            if (mediaEntity.getMediaType().equalsIgnoreCase("video")) {
                /**
                 * prepare a map option for video file, set tags
                 * */
                mediaType = "video";
                mapOptions = ObjectUtils.asMap("resource_type", "video",
                        "folder", "examplecentre/",
                        "upload_preset", "YOUR_UPLOAD_PRESET",
                        "tags",ids);
            } else {
                /**
                 * prepare a map option for image file, set tags
                 * work same as video upload, but do not specific "resource_type" value
                 * */
                mediaType = "image";
                mapOptions = ObjectUtils.asMap("folder", "examplecentre/",
                        "upload_preset", "YOUR_UPLOAD_PRESET",
                        "tags",ids);
            }
            try {

                /**
                 * read file from local storage
                 * compress images larger than 1Mb and get compressed File object
                 * */
                File file = new File(mediaEntity.getData());
                // 1024 * 1024 = 1,048,576 bytes, so only images above 1 MiB are resized to at most
                // 1100x900 at quality 90.
                if (mediaType.equalsIgnoreCase("image") && file.length() > 1024 * 1024) {
                    Compressor c = new Compressor(this);
                    c.setMaxHeight(900);
                    c.setMaxWidth(1100);
                    c.setQuality(90);
                    file = c.compressToFile(file);
                }

                // The fraction of the batch finished before this file; for the second of four
                // files, i=1, so the ratio is 0.25.
                final float ratio = (float) i / medias.size();

                Map data;
                // 7340032 = 7 * 1024 * 1024 bytes; checked after compression, so a compressed
                // image is measured at its new size.
                if (file.length() > 7340032) {
                    // if file size more than 7Mb, upload as multi part
                    if (isCanceled) {
                        stopSelf();
                        return;
                    }
                    data = cloudinary.uploader().uploadLarge(file, mapOptions, new ProgressCallback() {
                        @Override
                        public void onProgress(long bytes, long totalBytes) {
                            // Returning here only ends this callback; the loop itself stops at the
                            // check after the upload returns.
                            if(isCanceled) {
                                stopSelf();
                                return;
                            }
                            // This file's share of the whole batch. With 4 files and half of the
                            // second uploaded: 50 / 4 = 12 by integer division, then 25 + 12 = 37
                            // percent.
                            int percent = (int) (((bytes * 100) / totalBytes) / medias.size());
                            publishProgress((int) ((ratio * 100) + percent));
                        }
                    });
                } else
                    data = cloudinary.uploader().upload(file, mapOptions, new ProgressCallback() {
                        @Override
                        public void onProgress(long bytes, long totalBytes) {
                            if(isCanceled) {
                                stopSelf();
                                return;
                            }
                            int percent = (int) (((bytes * 100) / totalBytes) / medias.size());
                            publishProgress((int) ((ratio * 100) + percent));
                        }
                    });

                if(isCanceled) {
                    stopSelf();
                    return;
                }

                Gson gson = new Gson();
                String json = gson.toJson(data);
                LogUtil.e("Upload task", json);
                // The response map is turned into JSON and parsed back so that secure_url can be
                // read as a JsonObject member.
                JsonObject jsonObject = gson.fromJson(json, JsonObject.class);
                // The separator is empty for the first URL and a comma after it, giving
                // "url1,url2".
                mediaUrls += separator + jsonObject.get("secure_url").getAsString();
                separator = ",";
            } catch (Exception ex) {
                LogUtil.e("UploadMediaService", ex.getMessage());
                // A failure ends the batch, so the receiver gets only this failure result.
                publishResult (false, "", "");
                return;
            }
        }
        publishResult (true, mediaUrls, mediaType);
    }

    private void publishProgress(int percent) {
        Bundle resultData = new Bundle();
        resultData.putInt("intent_upload_service_progress", percent);
        // Code 200 marks a progress update, as distinct from 201 for the final result.
        mResultReceiver.send(200, resultData);
    }

    private void publishResult ( boolean success, String mediaURl, String mediaType ) {
        Bundle resultData = new Bundle ();
        resultData.putBoolean ("intent_upload_service_success", success);
        resultData.putString ("intent_upload_service_media_url", mediaURl);
        resultData.putString ("intent_upload_service_media_type", mediaType);
        // Code 201 carries the success flag, the comma-joined URLs and the media type in a single
        // bundle.
        mResultReceiver.send (201, resultData);
    }

}
