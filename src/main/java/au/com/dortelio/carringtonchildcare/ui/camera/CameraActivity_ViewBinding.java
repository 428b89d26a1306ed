/*
 * Binds CameraActivity's three mode buttons to its fields and routes their clicks to its onClick,
 * then undoes all of that in unbind. Each view is looked up as required and cast to ImageView. It
 * is also kept in a field here so its listener can be removed later.
 */
package au.com.dortelio.carringtonchildcare.ui.camera;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CameraActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CameraActivity target;

    private View view2131296337;
    private View view2131296338;
    private View view2131296342;

    @UiThread
    public CameraActivity_ViewBinding(CameraActivity target) {
        // With no explicit root, the whole window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CameraActivity_ViewBinding(final CameraActivity target, View source) {
        // The base binding runs first, so the base class's views are bound before these.
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.camera_btn_gallery, "field 'btnGallery' and method 'onClick'");
        target.btnGallery = Utils.castView(view, R.id.camera_btn_gallery, "field 'btnGallery'", ImageView.class);
        view2131296337 = view;
        // Each button gets its own debouncing listener that filters rapid repeat clicks. All three
        // forward the clicked view to the same onClick, which tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.camera_btn_picture, "field 'btnPicture' and method 'onClick'");
        target.btnPicture = Utils.castView(view, R.id.camera_btn_picture, "field 'btnPicture'", ImageView.class);
        view2131296338 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.camera_btn_video, "field 'btnVideo' and method 'onClick'");
        target.btnVideo = Utils.castView(view, R.id.camera_btn_video, "field 'btnVideo'", ImageView.class);
        view2131296342 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CameraActivity target = this.target;
        // A second unbind throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnGallery = null;
        target.btnPicture = null;
        target.btnVideo = null;

        // The listeners are removed so the buttons no longer call into the activity after
        // unbinding. The base class's bindings are cleared last.
        view2131296337.setOnClickListener(null);
        view2131296337 = null;
        view2131296338.setOnClickListener(null);
        view2131296338 = null;
        view2131296342.setOnClickListener(null);
        view2131296342 = null;

        super.unbind();
    }
}
