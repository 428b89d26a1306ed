/*
 * Contract the detail screen implements so its view model can hand back a fetched program, or null
 * when nothing was found.
 */
package au.com.dortelio.carringtonchildcare.ui.programdetails;

import au.com.dortelio.carringtonchildcare.entity.ProgramEntity;
import au.com.dortelio.carringtonchildcare.mvvm.IView;

public interface IProgramDetailView extends IView {
    void displayProgramDetail(ProgramEntity program);
}
