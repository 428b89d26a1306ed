/*
 * Shows a centre's contact details. initView asks ContactViewModel for the info list, and the view
 * model later calls displayInfo, which fills the text views from the first entry and loads the
 * logo. Tapping the mail or phone text opens a mail app or the dialer with whatever text is shown.
 * If the list comes back null or empty, the screen closes.
 */
package au.com.dortelio.carringtonchildcare.ui.contact;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.InfoEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseViewModelActivity;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;
import java.util.Locale;

public class ContactActivity extends BaseViewModelActivity<IContactView, ContactViewModel>
        implements IContactView {

    @BindView(R.id.contact_tv_centre)
    TextView tvCentre;

    @BindView(R.id.contact_tv_address)
    TextView tvAddress;

    @BindView(R.id.contact_tv_phone)
    TextView tvPhone;

    @BindView(R.id.contact_tv_mail)
    TextView tvMail;

    @BindView(R.id.contact_tv_time)
    TextView tvTime;

    @BindView(R.id.contact_imv_logo)
    ImageView imvLogo;

    @Override
    public Class<ContactViewModel> getViewModelClass() {
        return ContactViewModel.class;
    }

    @Override
    protected int addView() {
        return R.layout.activity_contact;
    }

    @Override
    protected void setToolbar() {
        super.setToolbar();
        // INVISIBLE rather than GONE keeps the button's space, so the title stays where it would
        // be with the button shown.
        btnBarRight.setVisibility(View.INVISIBLE);
        txtBarTitle.setText(R.string.contact_info);
        btnBarLeft.setImageResource(R.drawable.ic_action_back);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // This must run before getContactInfo, because that method calls getView().showLoading()
        // straight away.
        setModelView(this);
        getViewModel().getContactInfo();
    }

    @Override
    public void displayInfo(List<InfoEntity> list) {
        // A null body, as on an unsuccessful response, or an empty list closes the screen instead
        // of leaving blank fields; only the first entry is ever shown.
        if (list == null || list.size() == 0) {
            finish();
            return;
        }
        InfoEntity info = list.get(0);
        tvCentre.setText(info.getName());
        tvMail.setText(info.getEmail());
        tvPhone.setText(info.getPhone());
        tvAddress.setText(info.getCentreAddress());
        // A non-empty operating text wins; otherwise the opening and closing times are joined,
        // e.g. opening 7:00 and closing 18:00 give "7:00 - 18:00".
        String operatingInfo =
                (info.getOperatingInfo() == null || info.getOperatingInfo().isEmpty()) ? String
                        .format(Locale.US,
                                "%s - %s",
                                info.getOpeningTime(),
                                info.getClosingTime())
                        :
                        info.getOperatingInfo();
        tvTime.setText(operatingInfo);
        Utilities.displayImage(this, imvLogo, info.getLogo(), false);
    }

    @OnClick(R.id.contact_tv_mail)
    void onMailClick() {
        // The address comes from the displayed text, so it is whatever displayInfo set; if it is
        // blank after trimming, the tap does nothing.
        String mail = tvMail.getText().toString().trim();
        if (mail.isEmpty())
            return;
        // SENDTO with a mailto URI limits the chooser to apps that handle mail.
        Intent intent = new Intent(Intent.ACTION_SENDTO,
                Uri.parse("mailto:" + mail));
        startActivity(intent);
    }

    @OnClick(R.id.contact_tv_phone)
    void onPhoneClick() {
        String phone = tvPhone.getText().toString().trim();
        if (phone.isEmpty())
            return;
        // DIAL opens the dialer with the number filled in but does not place the call; fromParts
        // encodes the number, so characters such as '#' are not read as a URI fragment.
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.fromParts("tel", phone, null));
        startActivity(intent);
    }
}
