/*
 * Binds CameraFragment's surface view, switch button, timer text and take button, and wires the
 * buttons to switchCamera, onTake and onRecord; unbind reverses all of it.
 */
package au.com.dortelio.carringtonchildcare.ui.camera;

import android.annotation.SuppressLint;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CameraFragment_ViewBinding extends BaseFragment_ViewBinding {
    private CameraFragment target;

    private View view2131296340;
    private View view2131296341;

    @UiThread
    @SuppressLint("ClickableViewAccessibility")
    public CameraFragment_ViewBinding(final CameraFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;

        // Views with no handler are only looked up and cast, and a missing required view makes the
        // lookup throw.
        target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.camera_surface_view, "field 'mSurfaceView'", SurfaceView.class);
        view = Utils.findRequiredView(source, R.id.camera_btn_switch, "field 'btnSwitch' and method 'switchCamera'");
        target.btnSwitch = Utils.castView(view, R.id.camera_btn_switch, "field 'btnSwitch'", ImageView.class);
        view2131296340 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.switchCamera();
            }
        });
        target.tvTimer = Utils.findRequiredViewAsType(source, R.id.camera_tv_timer, "field 'tvTimer'", TextView.class);
        // The take button has no field in the fragment; its view is kept here only so both of its
        // listeners can be removed in unbind.
        view = Utils.findRequiredView(source, R.id.camera_btn_take, "method 'onTake' and method 'onRecord'");
        view2131296341 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTake();
            }
        });

        // The touch listener returns onRecord's result. In video mode, true consumes the touch so
        // the click listener never runs. In picture mode, false lets the tap reach onTake.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                return target.onRecord(motionEvent);
            }
        });
    }

    @Override
    public void unbind() {
        CameraFragment target = this.target;
        // Calling unbind twice throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSurfaceView = null;
        target.btnSwitch = null;
        target.tvTimer = null;

        view2131296340.setOnClickListener(null);
        view2131296340 = null;
        view2131296341.setOnClickListener(null);
        // Both listeners on the take button are cleared before the base class's bindings are
        // released.
        view2131296341.setOnTouchListener(null);
        view2131296341 = null;

        super.unbind();
    }
}
