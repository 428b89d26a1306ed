/*
 * Callbacks for a report screen: the final outcome with a message, and upload progress updates.
 */
package au.com.dortelio.carringtonchildcare.ui.injuryreport;

import au.com.dortelio.carringtonchildcare.mvvm.IView;

public interface IInjuryReportView extends IView {

    void finishReport(boolean success, String message);

    void uploadProgress(int value);
}
