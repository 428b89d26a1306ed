/*
 * Lets the document view model hand its folder groups to the screen.
 */
package au.com.dortelio.carringtonchildcare.ui.document;

import au.com.dortelio.carringtonchildcare.entity.SettingExpandableEntity;
import au.com.dortelio.carringtonchildcare.mvvm.IView;

import java.util.List;

interface IDocumentView extends IView {
    void showDocuments(List<SettingExpandableEntity> documents);
}
