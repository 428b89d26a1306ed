/*
 * View callback told whether the submitted feedback was accepted.
 */
package au.com.dortelio.carringtonchildcare.ui.parentfeedback;

import au.com.dortelio.carringtonchildcare.mvvm.IView;

public interface IFeedbackView extends IView {
    void feedbackSent(boolean success);
}
