/*
 * Screen that only inflates the activity_edit_profile layout; it binds no views and adds no
 * behaviour.
 */
package com.selnotro.cgdigital.app.profile;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.selnotro.cgdigital.app.R;

public class EditProfileActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
    }
}
