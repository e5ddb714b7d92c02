/*
 * Connects EditProfileActivity's annotated fields and click handler to the views of a given root.
 * The one-argument constructor uses the activity's window decor view as that root. Each required
 * view is looked up by id, cast to the field's type and assigned to the activity. Four views also
 * get click listeners that forward to the activity's onClick. unbind clears every field and
 * listener, and it may be called only once.
 */
package com.valroto.massage.provider.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valroto.massage.provider.R;
import com.hbb20.CountryCodePicker;

public class EditProfileActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, which is how a second unbind is detected.
     */
    private EditProfileActivity target;

    /**
     * Views with click listeners, kept so unbind can remove those listeners: view7f09012f is the
     * home-location view, view7f090198 the back icon, view7f0900ac the save button and
     * view7f090306 the change-picture text.
     */
    private View view7f09012f;
    private View view7f090198;
    private View view7f0900ac;
    private View view7f090306;

    /**
     * Binds against the activity's whole window, so every id must exist somewhere in its content
     * view. ButterKnife.bind(this) is called after setContentView in onCreate.
     */
    public EditProfileActivity_ViewBinding(EditProfileActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Utils.findRequiredView and findRequiredViewAsType throw if an id is missing or has the wrong
     * type. The quoted description names the field or method in that error.
     */
    public EditProfileActivity_ViewBinding(EditProfileActivity target, View source) {
        this.target = target;

        View view;
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.iv_editProfilePic = Utils.findRequiredViewAsType(source, R.id.iv_editProfilePic, "field 'iv_editProfilePic'", ImageView.class);
        target.edt_main_editProfile_firstName = Utils.findRequiredViewAsType(source, R.id.edt_main_editProfile_firstName, "field 'edt_main_editProfile_firstName'", EditText.class);
        target.edtMainEditProfileAddress = Utils.findRequiredViewAsType(source, R.id.edt_main_editProfile_address, "field 'edtMainEditProfileAddress'", EditText.class);
        target.edtMainEditProfileEmail = Utils.findRequiredViewAsType(source, R.id.edt_main_editProfile_email, "field 'edtMainEditProfileEmail'", EditText.class);
        target.edtMainEditProfileContact = Utils.findRequiredViewAsType(source, R.id.edt_main_editProfile_contact, "field 'edtMainEditProfileContact'", EditText.class);
        target.ccpEditProfile = Utils.findRequiredViewAsType(source, R.id.ccp_editProfile, "field 'ccpEditProfile'", CountryCodePicker.class);
        // The home-location view is both a bound field and a click target, so it is found once,
        // cast for the field and also given a listener.
        view = Utils.findRequiredView(source, R.id.edt_main_editProfile_homeLocation, "field 'edtMainEditProfileHomeLocation' and method 'onClick'");
        target.edtMainEditProfileHomeLocation = Utils.castView(view, R.id.edt_main_editProfile_homeLocation, "field 'edtMainEditProfileHomeLocation'", TextView.class);
        view7f09012f = view;
        // Each listener passes the clicked view to target.onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rBtn_male = Utils.findRequiredViewAsType(source, R.id.rBtn_male, "field 'rBtn_male'", RadioButton.class);
        target.rBtn_female = Utils.findRequiredViewAsType(source, R.id.rBtn_female, "field 'rBtn_female'", RadioButton.class);
        target.snpEditProfileServiceRadius = Utils.findRequiredViewAsType(source, R.id.snp_editProfileServiceRadius, "field 'snpEditProfileServiceRadius'", AppCompatSpinner.class);
        target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.genderRG, "field 'radioGroup'", RadioGroup.class);
        // The back icon, save button and change-picture view have no field, only a listener.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClick'");
        view7f090198 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_main_editProfile, "method 'onClick'");
        view7f0900ac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_main_editProfile_changePic, "method 'onClick'");
        view7f090306 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Releases the activity's view references and click listeners, for example when the activity
     * is destroyed.
     */
    @Override
    public void unbind() {
        EditProfileActivity target = this.target;
        // A second call throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolbarTitle = null;
        target.iv_editProfilePic = null;
        target.edt_main_editProfile_firstName = null;
        target.edtMainEditProfileAddress = null;
        target.edtMainEditProfileEmail = null;
        target.edtMainEditProfileContact = null;
        target.ccpEditProfile = null;
        target.edtMainEditProfileHomeLocation = null;
        target.rBtn_male = null;
        target.rBtn_female = null;
        target.snpEditProfileServiceRadius = null;
        target.rlProgressbarFull = null;
        target.radioGroup = null;

        // Listeners are removed from the stored views before those references are dropped, so the
        // views no longer point back to the activity.
        view7f09012f.setOnClickListener(null);
        view7f09012f = null;
        view7f090198.setOnClickListener(null);
        view7f090198 = null;
        view7f0900ac.setOnClickListener(null);
        view7f0900ac = null;
        view7f090306.setOnClickListener(null);
        view7f090306 = null;
    }
}
