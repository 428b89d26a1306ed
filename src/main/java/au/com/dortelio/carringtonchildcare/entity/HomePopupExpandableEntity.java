/*
 * Puts HomePopupEntity items under a title as one group for the expandable recycler view library.
 */
package au.com.dortelio.carringtonchildcare.entity;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class HomePopupExpandableEntity extends ExpandableGroup<HomePopupEntity> {

    public HomePopupExpandableEntity(String title, List<HomePopupEntity> items) {
        super(title, items);
    }
}
