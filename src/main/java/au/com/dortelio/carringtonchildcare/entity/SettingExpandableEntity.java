/*
 * Wraps a title and its SettingEntity items as one group for the expandable RecyclerView library's
 * ExpandableGroup.
 */
package au.com.dortelio.carringtonchildcare.entity;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class SettingExpandableEntity extends ExpandableGroup<SettingEntity> {
    public SettingExpandableEntity(String title, List<SettingEntity> items) {
        super(title, items);
    }
}
