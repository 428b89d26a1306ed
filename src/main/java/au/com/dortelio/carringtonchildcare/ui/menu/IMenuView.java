/*
 * Callbacks the menu view model uses to deliver diary rows and user rows; MenuFragment treats
 * showMenu's flag as marking search results.
 */
package au.com.dortelio.carringtonchildcare.ui.menu;

import au.com.dortelio.carringtonchildcare.entity.DiaryEntity;
import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.IView;

import java.util.List;

interface IMenuView extends IView {

    void displayMenuData(List<DiaryEntity> diaries);

    void showMenu(List<UserEntity> users, boolean replace);
}
