/*
 * Callback through which the document view model delivers a child's document list, possibly null,
 * to the screen.
 */
package au.com.dortelio.carringtonchildcare.ui.childdocument;

import au.com.dortelio.carringtonchildcare.entity.InfoEntity;
import au.com.dortelio.carringtonchildcare.mvvm.IView;

import java.util.List;

interface IChildDocumentView
  extends IView {

    void showDocuments(List<InfoEntity> body);

}
