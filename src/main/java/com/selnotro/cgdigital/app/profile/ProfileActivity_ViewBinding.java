/*
 * Connects ProfileActivity's annotated fields and its click handler to the inflated layout. Each
 * view is looked up by id under the source view and stored straight into the activity's fields.
 * The update, login and register buttons all route clicks to onButtonClicked. unbind reverses
 * this, clearing the fields and listeners so the views no longer reference the activity. The
 * description strings appear only in the error raised when a required view is missing or has the
 * wrong type.
 */
package com.selnotro.cgdigital.app.profile;

import android.view.View;
import android.widget.Button;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnotro.cgdigital.app.R;
import com.google.android.material.textfield.TextInputEditText;

public class ProfileActivity_ViewBinding implements Unbinder {

    private ProfileActivity target;

    private View updateProfileView;
    private View loginView;
    private View registerView;

    public ProfileActivity_ViewBinding(ProfileActivity target){
        // Uses the window's decor view as the search root, so it must run after setContentView.
        this(target,target.getWindow().getDecorView());
    }
    public ProfileActivity_ViewBinding(final ProfileActivity target, View source){
        this.target = target;

        target.name = Utils.findRequiredViewAsType(source, R.id.input_full_name, "field 'name'", TextInputEditText.class);
        target.email = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'email'", TextInputEditText.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.input_address, "field 'address'", TextInputEditText.class);
        target.mobileNumber = Utils.findRequiredViewAsType(source, R.id.input_mobile_number, "field 'mobileNumber'", TextInputEditText.class);
        // The update button is both a field and a click target, so it is fetched once untyped,
        // cast for the field, and kept for unbind.
        View view = Utils.findRequiredView(source, R.id.btnUpdateProfile, "field 'updateProfile' and method 'onButtonClicked'");
        target.updateProfile = Utils.castView(view, R.id.btnUpdateProfile, "field 'updateProfile'", Button.class);
        updateProfileView = view;
        // The debouncing listener ignores a repeat click until the previous one has been handled,
        // so a quick double tap is not delivered twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonClicked(p0);
            }
        });

        target.loginRegisterContaier = Utils.findRequiredViewAsType(source,R.id.cardLoginRegister,"field 'loginRegisterContaier'", CardView.class);
        target.profileContainer = Utils.findRequiredViewAsType(source,R.id.profileContainer,"field 'profileContainer'", CardView.class);
        view = Utils.findRequiredView(source, R.id.btnLogin, "method 'onButtonClicked'");
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btnRegister, "method 'onButtonClicked'");
        registerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ProfileActivity target = this.target;
        // A second unbind throws because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.email = null;
        target.address = null;
        target.mobileNumber = null;
        target.updateProfile = null;
        target.loginRegisterContaier = null;
        target.profileContainer = null;

        // Listeners are removed too, since each anonymous listener holds target.
        updateProfileView.setOnClickListener(null);
        updateProfileView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        registerView.setOnClickListener(null);
        registerView = null;
    }
}
