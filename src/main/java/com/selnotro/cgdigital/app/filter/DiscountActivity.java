/*
 * Only inflates the discount filter layout and binds its one checkbox with ButterKnife.
 */
package com.selnotro.cgdigital.app.filter;

import android.os.Bundle;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnotro.cgdigital.app.R;

/**
 * A discount filter screen with a single 10-20% option.
 */
public class DiscountActivity extends AppCompatActivity {
    @BindView(R.id.chkDiscount10to20)
    CheckBox disocunt10to20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount);
        // This must come after setContentView, because the binding looks up the checkbox in the
        // inflated layout.
        ButterKnife.bind(this);
    }
}
