package au.com.dortelio.carringtonchildcare.ui.collage;

import au.com.dortelio.carringtonchildcare.entity.MediaEntity;
import au.com.dortelio.carringtonchildcare.mvvm.IView;

import java.util.List;

interface ICollageView extends IView {

    /**
     * One page of the collage; null when the call failed.
     */
    void showCollage(List<MediaEntity> items);
}
