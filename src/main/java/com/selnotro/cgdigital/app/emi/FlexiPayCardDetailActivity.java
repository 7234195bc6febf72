/*
 * Collects a card holder's details for a chosen bank EMI plan and hands them to the FlexiPay
 * checkout screen. onCreate reads the bank, plan id and duration from the launching Intent, shows
 * the bank logo and opens the bank's terms on tap. The apply button needs the terms box ticked,
 * then runs the annotation validator over the bound fields. Only when both pass does processEMI
 * build an EMIProcessModel through emiModel and start CheckoutViaFlexiPayActivity with it.
 * emiModel is static and takes its fields as arguments, so ProcessEMIActivity calls it with its
 * own views.
 */
package com.selnotro.cgdigital.app.emi;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.emi.model.AccountHolderDetail;
import com.selnotro.cgdigital.app.emi.model.BankModel;
import com.selnotro.cgdigital.app.emi.model.EMIProcessModel;
import com.selnotro.cgdigital.app.utils.PrefManager;

import eu.inmite.android.lib.validations.form.FormValidator;
import eu.inmite.android.lib.validations.form.annotations.MinLength;
import eu.inmite.android.lib.validations.form.annotations.NotEmpty;
import eu.inmite.android.lib.validations.form.annotations.RegExp;
import eu.inmite.android.lib.validations.form.callback.SimpleErrorPopupCallback;

public class FlexiPayCardDetailActivity extends AppCompatActivity {
    @BindView(R.id.readTermsAndCondition)
    TextView readTermsAndCondition;
    @BindView(R.id.bankLogo)
    ImageView imgViewBankLogo;
    /**
     * onCreate and both click paths read it without a null check, so the launching Intent must
     * carry a BankModel under "BankDetail".
     */
    BankModel bankModel;
    /**
     * Both come from Intent extras and fall back to 0 when absent; they are copied unchanged into
     * the EMI model.
     */
    int durationId, duration;
    @BindView(R.id.input_email)
    @NotEmpty(messageId = R.string.error_field_required)
    @RegExp(value = "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+", messageId = R.string.validation_valid_email, order = 2)
    EditText accountHolderEmail;
    @BindView(R.id.input_address)
    @NotEmpty(messageId = R.string.error_field_required)
    EditText accountHolderAddress;
    @BindView(R.id.input_mobile_number)
    @NotEmpty(messageId = R.string.error_field_required)
    EditText accountHolderMobile;

    @BindView(R.id.input_user_name)
    @NotEmpty(messageId = R.string.error_field_required)
    EditText accountHolderName;
    /**
     * Required and at least four characters long; MinLength sets no upper limit, so longer input
     * also passes.
     */
    @BindView(R.id.input_first_four)
    @NotEmpty(messageId = R.string.error_field_required)
    @MinLength(value = 4, messageId = R.string.validation_valid_card_number_count)
    EditText firstFour;
    @BindView(R.id.btnApplyEmi)
    @NotEmpty(messageId = R.string.error_field_required)
    @MinLength(value = 4, messageId = R.string.validation_valid_card_number_count)
    AppCompatButton btnApplyEMI;
    @BindView(R.id.termsAndCondition)
    CheckBox termsAndCondition;

    PrefManager mPref;

    Spinner state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flexi_pay_card_detail);
        ButterKnife.bind(this);
        mPref = new PrefManager(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Apply for EMI");
        bankModel = (BankModel) getIntent().getSerializableExtra("BankDetail");
        durationId = getIntent().getIntExtra("DurationId", 0);
        duration = getIntent().getIntExtra("Duration", 0);
        // Glide loads getBankLogo() asynchronously into the ImageView, so the screen appears
        // before the image arrives.
        Glide.with(this)
                .load(bankModel.getBankLogo())
                .into(imgViewBankLogo);

        readTermsAndCondition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(FlexiPayCardDetailActivity.this, TermsAndConditionActivity.class);
                i.putExtra("TermsAndCondition", bankModel.getTermsAndCondition());
                startActivity(i);
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar's Up arrow only finishes this screen, returning to whatever is beneath
            // it on the back stack; other items go to the superclass.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.btnApplyEmi})
    public void onButtonClicked(View v) {
        switch (v.getId()) {
            case R.id.btnApplyEmi:
                // The terms box is checked before the form, so the validator's error popup appears
                // only once the box is ticked; processEMI runs only when both pass.
                if (!termsAndCondition.isChecked()) {
                    Toast.makeText(this, "Please agree terms and condition", Toast.LENGTH_SHORT).show();
                } else if (FormValidator.validate(this, new SimpleErrorPopupCallback(this, true))) {
                    processEMI();
                }
                break;
        }
    }

    private void processEMI() {
        EMIProcessModel emiProcessModel = emiModel(durationId, duration, bankModel, accountHolderName,
                accountHolderEmail, accountHolderMobile, accountHolderAddress, firstFour);
        // The bank name travels as its own extra beside the serialized model, whose account holder
        // part carries only the bank id from bankModel.
        Intent i = new Intent(this, CheckoutViaFlexiPayActivity.class);
        i.putExtra("BankName", bankModel.getBankName());
        i.putExtra("EmiDetail", emiProcessModel);
        startActivity(i);
    }

    /**
     * The EMI request of a card form (this screen's and ProcessEMIActivity's): the bank's plan and
     * the card holder as typed.
     */
    static EMIProcessModel emiModel(int durationId, int duration, BankModel bankModel, EditText accountHolderName,
            EditText accountHolderEmail, EditText accountHolderMobile, EditText accountHolderAddress, EditText firstFour) {
        // Each getText().toString() takes a String snapshot at call time, so later edits to the
        // fields do not change the returned model.
        EMIProcessModel emiProcessModel = new EMIProcessModel();
        emiProcessModel.setEmiDurationId(durationId);
        emiProcessModel.setDuration(duration);
        AccountHolderDetail accountHolderDetail = new AccountHolderDetail();
        accountHolderDetail.setAccountHolderAddress(accountHolderAddress.getText().toString());
        accountHolderDetail.setAccountHolderEmail(accountHolderEmail.getText().toString());
        accountHolderDetail.setAccountHolderMobile(accountHolderMobile.getText().toString());
        // The firstFour text goes into the FirstSixCardNumber property as typed, with no trimming.
        accountHolderDetail.setFirstSixCardNumber(firstFour.getText().toString());
        accountHolderDetail.setBankId(bankModel.getId());
        accountHolderDetail.setAccountHolderName(accountHolderName.getText().toString());
        emiProcessModel.setAccountHolderDetail(accountHolderDetail);
        return emiProcessModel;
    }

}
