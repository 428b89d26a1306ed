/*
 * View contract that the newsletter view model calls back into once the newsletter list has been
 * fetched.
 */
package au.com.dortelio.carringtonchildcare.ui.newsletter;

import au.com.dortelio.carringtonchildcare.entity.DiaryEntity;
import au.com.dortelio.carringtonchildcare.mvvm.IView;

import java.util.List;

interface INewsletterView extends IView {
    void displayNewsletter(List<DiaryEntity> entities);
}
