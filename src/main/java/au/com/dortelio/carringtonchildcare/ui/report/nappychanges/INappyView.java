package au.com.dortelio.carringtonchildcare.ui.report.nappychanges;

import au.com.dortelio.carringtonchildcare.entity.ReportEntity;
import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.IView;

import java.util.List;

/**
 * View contract for the nappy report screen, implemented by NappyFragment and driven by
 * NappyViewModel.
 */
interface INappyView extends IView {
    //shows the list of children for the nappy report
    void showList(List<UserEntity> list);

    //shows the past nappy changes
    void showNappyChanges(List<ReportEntity> reportEntities);
}
