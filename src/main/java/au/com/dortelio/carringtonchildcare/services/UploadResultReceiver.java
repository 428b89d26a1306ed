/*
 * Forwards each result the service sends to whichever Receiver is set at that moment; a result
 * that arrives while none is set is dropped.
 */
package au.com.dortelio.carringtonchildcare.services;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

/**
 * Hands an upload service's results to the screen's Receiver, on the handler's thread.
 */
public class UploadResultReceiver extends ResultReceiver {
    private Receiver mReceiver;

    public interface Receiver {
        void onReceiveResult(int resultCode, Bundle resultData);
    }

    public UploadResultReceiver(Handler handler) {
        super(handler);
    }

    /**
     * Can be replaced, or cleared with null, at any time. Only the receiver set when a result
     * arrives gets it.
     */
    public void setReceiver(Receiver receiver) {
        mReceiver = receiver;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        if (mReceiver != null) {
            mReceiver.onReceiveResult(resultCode, resultData);
        }
    }
}
