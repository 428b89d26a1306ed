package au.com.dortelio.carringtonchildcare.ui.report.sunscreen;

import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.IView;

import java.util.List;

interface ISunscreenView extends IView {

    /**
     * Receives today's children. Null means the request failed and is ignored.
     */
    void showList(List<UserEntity> list);

}
