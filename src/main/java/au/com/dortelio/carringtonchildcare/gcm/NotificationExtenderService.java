/*
 * Intercepts each OneSignal push before it is shown, picks a screen from the payload's "action"
 * and "id" extras, and posts its own notification that opens that screen. The payload's
 * additionalData drives a switch that builds one Intent. On Android O and later a channel is
 * registered. The intent is then wrapped in a PendingIntent and attached to a notification built
 * with that same channel id. Returning true tells OneSignal the push was handled here, so its
 * default display is skipped.
 */
package au.com.dortelio.carringtonchildcare.gcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.ui.checklist.ChecklistActivity;
import au.com.dortelio.carringtonchildcare.ui.childdetail.ChildDetailActivity;
import au.com.dortelio.carringtonchildcare.ui.injurydetails.InjuryDetailActivity;
import au.com.dortelio.carringtonchildcare.ui.main.MainActivity;
import au.com.dortelio.carringtonchildcare.ui.medicationdetail.MedicationDetailActivity;
import au.com.dortelio.carringtonchildcare.ui.postdetails.PostDetailActivity;
import au.com.dortelio.carringtonchildcare.ui.report.reports.ReportActivity;
import au.com.dortelio.carringtonchildcare.ui.splash.SplashActivity;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import com.onesignal.OSNotificationReceivedResult;

public class NotificationExtenderService extends com.onesignal.NotificationExtenderService {

    @Override
    protected boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult) {
        // A null result skips all work but still returns true.
        if (receivedResult != null) {
            Intent intent;
            // With no extra data there is no route, so the splash screen opens.
            if (receivedResult.payload.additionalData == null) {
                intent = new Intent(this, SplashActivity.class);
            } else {
                // optString falls back to "" for a missing key. A payload without "action"
                // therefore reaches the default branch, and one without "id" passes an empty id
                // along.
                String action = receivedResult.payload.additionalData.optString("action", "");
                String targetId = receivedResult.payload.additionalData.optString("id", "");
                switch (action) {
                    case "childprofile":
                        // On a tablet the main screen receives the child id instead of the detail
                        // screen; both get the same extras.
                        if (Utilities.isTablet(this)) {
                            intent = new Intent(this, MainActivity.class);
                        }
                        else {
                            intent = new Intent(this, ChildDetailActivity.class);
                        }
                        intent.putExtra("intent_child_details", targetId);
                        intent.putExtra("intent_open_from_push", true);
                        break;
                    case "incidentreport":
                        intent = new Intent(this, InjuryDetailActivity.class);
                        intent.putExtra("intent_open_from_push", true);
                        intent.putExtra("intent_injury_child", targetId);
                        break;
                    case "tasks":
                        // Under "tasks", only the id value "checklists" opens the checklist
                        // screen. Any other id, including "", opens the reports screen on its
                        // attendance page.
                        if (targetId.equals("checklists")) {
                            intent = new Intent(this, ChecklistActivity.class);
                        }
                        else {
                            intent = new Intent(this, ReportActivity.class);
                            intent.putExtra("intent_report_page", getString(R.string.title_attendance));
                            intent.putExtra("intent_open_from_push", true);
                        }
                        break;
                    case "post":
                        intent = new Intent(this, PostDetailActivity.class);
                        intent.putExtra("intent_post_media", targetId);
                        break;
                    case "medication":
                        intent = new Intent(this, MedicationDetailActivity.class);
                        // The medication id travels under the same key the incident route uses,
                        // with an empty child name.
                        intent.putExtra("intent_injury_child", targetId);
                        intent.putExtra("intent_injury_child_name", "");
                        break;
                    default:
                        intent = new Intent(this, SplashActivity.class);
                }
            }
            NotificationManager mNotifyMgr = (NotificationManager)
                    getSystemService(Context.NOTIFICATION_SERVICE);
            //For Android O.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // This id must equal the one given to the builder below, or on O and later the
                // notification would target a channel that was never created. Creating a channel
                // that already exists with the same values does nothing.
                String id = "channel-01";
                NotificationChannel mChannel = new NotificationChannel(
                        id,
                        "Maple Early Learning",
                        NotificationManager.IMPORTANCE_DEFAULT);
                mNotifyMgr.createNotificationChannel(mChannel);
            }

            // Set again here so every route carries the push flag, including the splash, checklist
            // and post routes.
            intent.putExtra("intent_open_from_push", true);
            String title = receivedResult.payload.title;
            String msg = receivedResult.payload.body;

            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for all pushes and
            // overwrites its extras, so only the latest routing is kept.
            PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            NotificationCompat.Builder builder =
                    new NotificationCompat.Builder(this, "channel-01")
                            .setSmallIcon(R.drawable.ic_notification)
                            .setContentTitle(title)
                            .setAutoCancel(true)
                            .setContentText(msg)
                            .setSound(sound)
                            .setStyle(new NotificationCompat.BigTextStyle()
                                    .bigText(msg))
                            .setContentIntent(pIntent);
            // The fixed id 0 makes each new push replace the previous one in the shade rather than
            // stacking.
            mNotifyMgr.notify(0, builder.build());
        }
        return true;
    }
}
