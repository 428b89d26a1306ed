/*
 * Wires the views of the QIP screen into a QIPActivity's fields, and clears them again later. The
 * constructor first lets the base binding run. It then looks up each view by id under the source
 * view and stores it in the matching activity field. The binding keeps the activity in target
 * until unbind runs. Unbind nulls the same fields and then calls the base unbind. Both methods are
 * meant for the UI thread, and unbind can succeed only once per binding.
 */
package au.com.dortelio.carringtonchildcare.ui.qip;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

/**
 * Works with the fields QIPActivity exposes; every field set in the constructor has a matching
 * null assignment in unbind.
 */
public class QIPActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set in the constructor and nulled in unbind. A null value means the bindings are already
     * cleared, and the check in unbind depends on that.
     */
    private QIPActivity target;

    @UiThread
    public QIPActivity_ViewBinding(QIPActivity target) {
        // Searches from the window's decor view, so each id below can live anywhere in the
        // activity's window. Construct this only after the content view is set, or the lookups
        // throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QIPActivity_ViewBinding(QIPActivity target, View source) {
        // The base bindings run first, so inherited fields are set before this class's own fields.
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing under source or the view is not of the given
        // class. The quoted text names the field in that error. A failure stops the constructor,
        // and fields bound before it stay set.
        target.lbCentreName = Utils.findRequiredViewAsType(source, R.id.qip_lb_centre_name, "field 'lbCentreName'", TextView.class);
        target.lbLastUpdated = Utils.findRequiredViewAsType(source, R.id.qip_lb_last_updated, "field 'lbLastUpdated'", TextView.class);
        target.lbServiceInformation = Utils.findRequiredViewAsType(source, R.id.qip_lb_information_service, "field 'lbServiceInformation'", TextView.class);
        target.lbChildrenGrouped = Utils.findRequiredViewAsType(source, R.id.qip_lb_children_grouped, "field 'lbChildrenGrouped'", TextView.class);
        target.lbResponsiblePerson = Utils.findRequiredViewAsType(source, R.id.qip_lb_responsible_person, "field 'lbResponsiblePerson'", TextView.class);
        target.lbNumEducators = Utils.findRequiredViewAsType(source, R.id.qip_lb_num_of_educators, "field 'lbNumEducators'", TextView.class);
        target.lbServiceStatement = Utils.findRequiredViewAsType(source, R.id.qip_lb_service_statement, "field 'lbServiceStatement'", TextView.class);
        // Binds llQa1 through llQa7 first. After that come seven pairs, numbered 1 to 7, each a
        // list container followed by its strength label.
        target.llQa1 = Utils.findRequiredViewAsType(source, R.id.qip_ll_qa1, "field 'llQa1'", LinearLayout.class);
        target.llQa2 = Utils.findRequiredViewAsType(source, R.id.qip_ll_qa2, "field 'llQa2'", LinearLayout.class);
        target.llQa3 = Utils.findRequiredViewAsType(source, R.id.qip_ll_qa3, "field 'llQa3'", LinearLayout.class);
        target.llQa4 = Utils.findRequiredViewAsType(source, R.id.qip_ll_qa4, "field 'llQa4'", LinearLayout.class);
        target.llQa5 = Utils.findRequiredViewAsType(source, R.id.qip_ll_qa5, "field 'llQa5'", LinearLayout.class);
        target.llQa6 = Utils.findRequiredViewAsType(source, R.id.qip_ll_qa6, "field 'llQa6'", LinearLayout.class);
        target.llQa7 = Utils.findRequiredViewAsType(source, R.id.qip_ll_qa7, "field 'llQa7'", LinearLayout.class);
        target.llQa1List = Utils.findRequiredViewAsType(source, R.id.qip_ll_qa1_list, "field 'llQa1List'", LinearLayout.class);
        target.lbQa1Strength = Utils.findRequiredViewAsType(source, R.id.qip_lb_qa1_strength, "field 'lbQa1Strength'", TextView.class);
        target.llQa2List = Utils.findRequiredViewAsType(source, R.id.qip_ll_qa2_list, "field 'llQa2List'", LinearLayout.class);
        target.lbQa2Strength = Utils.findRequiredViewAsType(source, R.id.qip_lb_qa2_strength, "field 'lbQa2Strength'", TextView.class);
        target.llQa3List = Utils.findRequiredViewAsType(source, R.id.qip_ll_qa3_list, "field 'llQa3List'", LinearLayout.class);
        target.lbQa3Strength = Utils.findRequiredViewAsType(source, R.id.qip_lb_qa3_strength, "field 'lbQa3Strength'", TextView.class);
        target.llQa4List = Utils.findRequiredViewAsType(source, R.id.qip_ll_qa4_list, "field 'llQa4List'", LinearLayout.class);
        target.lbQa4Strength = Utils.findRequiredViewAsType(source, R.id.qip_lb_qa4_strength, "field 'lbQa4Strength'", TextView.class);
        target.llQa5List = Utils.findRequiredViewAsType(source, R.id.qip_ll_qa5_list, "field 'llQa5List'", LinearLayout.class);
        target.lbQa5Strength = Utils.findRequiredViewAsType(source, R.id.qip_lb_qa5_strength, "field 'lbQa5Strength'", TextView.class);
        target.llQa6List = Utils.findRequiredViewAsType(source, R.id.qip_ll_qa6_list, "field 'llQa6List'", LinearLayout.class);
        target.lbQa6Strength = Utils.findRequiredViewAsType(source, R.id.qip_lb_qa6_strength, "field 'lbQa6Strength'", TextView.class);
        target.llQa7List = Utils.findRequiredViewAsType(source, R.id.qip_ll_qa7_list, "field 'llQa7List'", LinearLayout.class);
        target.lbQa7Strength = Utils.findRequiredViewAsType(source, R.id.qip_lb_qa7_strength, "field 'lbQa7Strength'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copies the field to a local before clearing it, so a second unbind call sees null and
        // throws instead of clearing twice.
        QIPActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases every view set in the constructor, so the activity holds no views after the
        // binding is cleared.
        target.lbCentreName = null;
        target.lbLastUpdated = null;
        target.lbServiceInformation = null;
        target.lbChildrenGrouped = null;
        target.lbResponsiblePerson = null;
        target.lbNumEducators = null;
        target.lbServiceStatement = null;
        target.llQa1 = null;
        target.llQa2 = null;
        target.llQa3 = null;
        target.llQa4 = null;
        target.llQa5 = null;
        target.llQa6 = null;
        target.llQa7 = null;
        target.llQa1List = null;
        target.lbQa1Strength = null;
        target.llQa2List = null;
        target.lbQa2Strength = null;
        target.llQa3List = null;
        target.lbQa3Strength = null;
        target.llQa4List = null;
        target.lbQa4Strength = null;
        target.llQa5List = null;
        target.lbQa5Strength = null;
        target.llQa6List = null;
        target.lbQa6Strength = null;
        target.llQa7List = null;
        target.lbQa7Strength = null;

        // The base fields are released last, the reverse of the constructor's order.
        super.unbind();
    }
}
