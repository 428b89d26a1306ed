/*
 * Uploads a single signature image, passed as a byte array extra, to Cloudinary and sends its
 * secure URL to the intent's ResultReceiver with code 201. The upload blocks the IntentService
 * worker thread. If any step throws, the exception is logged and the URL is sent as an empty
 * string. The receiver therefore tells failure from success only by that empty value.
 */
package au.com.dortelio.carringtonchildcare.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.support.annotation.Nullable;

import au.com.dortelio.carringtonchildcare.utility.LogUtil;

import com.cloudinary.Cloudinary;
import com.cloudinary.android.MediaManager;
import com.cloudinary.utils.ObjectUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Map;

public class SignatureUploadService extends IntentService {
    public SignatureUploadService() {
        super("SignatureUploadService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        Cloudinary cloudinary = MediaManager.get ().getCloudinary ();
        // No resource_type or tags are set, unlike the media service's options.
        Map mapOptions = ObjectUtils.asMap ("folder", "examplecentre/",
                "upload_preset", "YOUR_UPLOAD_PRESET");
        byte[] imageData = intent.getByteArrayExtra ("intent_upload_service_sign");
        String result = "";
        ResultReceiver resultReceiver = intent.getParcelableExtra ("intent_upload_service_receiver");
        try {
            // The bytes are wrapped in a stream so the uploader can read them directly without
            // writing a temporary file.
            InputStream input = new ByteArrayInputStream (imageData);
            Map data = cloudinary.uploader ().upload (input, mapOptions);
            Gson gson = new Gson ();
            String json = gson.toJson (data);
            LogUtil.e ("Upload task", json);
            JsonObject jsonObject = gson.fromJson (json, JsonObject.class);
            result = jsonObject.get ("secure_url").getAsString ();
        } catch (Exception ex) {
            LogUtil.e ("SignatureUploadService", ex.getMessage ());
        }
        // Reached on both success and failure, so exactly one reply is sent per intent.
        Bundle resultData = new Bundle ();
        resultData.putString ("intent_upload_service_media_url", result);
        resultReceiver.send (201, resultData);
    }
}
