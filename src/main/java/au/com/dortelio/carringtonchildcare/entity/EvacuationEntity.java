/*
 * Evacuation roll holding three lists of UserEntity (children, staff and visitors), each null if
 * its key is absent.
 */
package au.com.dortelio.carringtonchildcare.entity;

import java.util.List;

public class EvacuationEntity extends BaseEntity {

    private List<UserEntity>            children, staff, visitors;

    public List<UserEntity> getChildren() {
        return children;
    }

    public List<UserEntity> getStaff() {
        return staff;
    }

    public List<UserEntity> getVisitors() {
        return visitors;
    }

}
