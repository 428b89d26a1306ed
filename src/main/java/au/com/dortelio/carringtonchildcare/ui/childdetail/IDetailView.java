package au.com.dortelio.carringtonchildcare.ui.childdetail;

import au.com.dortelio.carringtonchildcare.entity.ChildDetailEntity;
import au.com.dortelio.carringtonchildcare.mvvm.IView;

interface IDetailView
  extends IView {

 /**
  * display the child's daily info
  *
  * @param child the child's details
  */
 void displayDailyInfo(ChildDetailEntity child);

 /**
  * Called only after a note is recorded, before the success message is shown.
  */
 void finishAddNote();

 /**
  * imageUrl is the uploaded picture on success and "" on failure.
  */
 void showUploadResult(boolean isSuccess, String message, String imageUrl);

}
