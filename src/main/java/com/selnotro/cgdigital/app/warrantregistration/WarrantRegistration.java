/*
 * Screen for registering a product warranty. With no stored auth key it shows only the
 * login/register card. Otherwise it shows the form and fetches the model numbers to offer as
 * suggestions. The purchase date comes from a date picker, and the photo comes from the system
 * content picker, downscaled and held base64-encoded in image. On upload the required fields are
 * checked, and the model must be one of the fetched ones if that list arrived. A WarrantyModel is
 * then posted with the auth key: success finishes the screen with RESULT_OK, and failure shows the
 * server's errors and keeps the form.
 */
package com.selnotro.cgdigital.app.warrantregistration;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.api.BaseResponse;
import com.selnotro.cgdigital.app.api.ErrorModel;
import com.selnotro.cgdigital.app.api.interfaces.OnFailedListener;
import com.selnotro.cgdigital.app.api.interfaces.OnSuccessListener;
import com.selnotro.cgdigital.app.utils.PrefManager;
import com.selnotro.cgdigital.app.warrantregistration.data.ModelNumberDataService;
import com.selnotro.cgdigital.app.warrantregistration.data.WarrantyDataService;
import com.selnotro.cgdigital.app.warrantregistration.model.ModelNumberResponse;
import com.selnotro.cgdigital.app.warrantregistration.model.WarrantyModel;

import eu.inmite.android.lib.validations.form.FormValidator;
import eu.inmite.android.lib.validations.form.annotations.NotEmpty;
import eu.inmite.android.lib.validations.form.callback.SimpleErrorPopupCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Registers a warranty for the signed-in user: model number (offered from the server's list),
 * serial number, purchase date and place, and an optional photo of the bill or warranty card.
 */
public class WarrantRegistration extends AppCompatActivity {

    /**
     * The longest side, in pixels, a picked photo may keep; decodeScaled halves the image until it
     * fits.
     */
    private static final int MAX_IMAGE_SIDE = 1280;

    @BindView(R.id.warrantyImage)
    ImageView warrantyImage;
    @BindView(R.id.cardLoginRegister)
    CardView cardLoginRegister;
    @BindView(R.id.cardWarrenty)
    CardView warranyView;
    /**
     * order sets the sequence in which FormValidator checks the four required fields.
     */
    @NotEmpty(messageId = R.string.error_field_required, order = 1)
    @BindView(R.id.modelNumber)
    EditText modelNumber;
    @NotEmpty(messageId = R.string.error_field_required, order = 2)
    @BindView(R.id.serialNumber)
    EditText serialNumber;
    @NotEmpty(messageId = R.string.error_field_required, order = 3)
    @BindView(R.id.purchaseDate)
    EditText purchaseDate;
    @NotEmpty(messageId = R.string.error_field_required, order = 4)
    @BindView(R.id.placeOfPurchase)
    EditText placeOfPuchase;
    @BindView(R.id.btnUploadWarranty)
    Button btnUploadWarranty;

    PrefManager mPref;
    ProgressDialog dialog;
    /**
     * Stays null until the model number request succeeds. While it is null, any typed model is
     * accepted on upload.
     */
    ArrayList<String> modelNumbers;
    /**
     * Base64 JPEG of the picked photo. It is null when no photo was picked or when the last pick
     * could not be read.
     */
    String image;
    ActivityResultLauncher<String> imagePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warrant_registration);
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Warranty Registration");

        mPref = new PrefManager(this);
        // The launcher is registered in onCreate because activity result launchers must be
        // registered before the activity starts. The callback gets a null Uri when the user leaves
        // the picker without choosing.
        imagePicker = registerForActivityResult(new ActivityResultContracts.GetContent(), new ActivityResultCallback<Uri>() {
            @Override
            public void onActivityResult(Uri uri) {
                if (uri != null) {
                    setImage(uri);
                }
            }
        });
        // A click on the date field opens the picker, which writes the date in one fixed form.
        purchaseDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickPurchaseDate();
            }
        });

        // A null auth key means nobody is logged in, so the form is hidden and the model list is
        // not fetched.
        if (mPref.getAuthKey() == null) {
            cardLoginRegister.setVisibility(View.VISIBLE);
            warranyView.setVisibility(View.GONE);
        } else {
            cardLoginRegister.setVisibility(View.GONE);
            warranyView.setVisibility(View.VISIBLE);
            getModelNumbers();
        }
    }

    /**
     * Fills the model number field's suggestions. A failure only leaves the field without them.
     */
    private void getModelNumbers() {
        new ModelNumberDataService(this).getModelNumber(new OnSuccessListener() {
            @Override
            public void onSuccess(Object data) {
                // The service hands over a plain Object; it is cast to the reply type this request
                // returns.
                modelNumbers = ((ModelNumberResponse) data).getModelNumber();
                // Without a list no adapter is set, so the field gets no suggestions and the model
                // check in onButtonClicked is skipped.
                if (modelNumbers != null) {
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(WarrantRegistration.this, android.R.layout.simple_dropdown_item_1line, modelNumbers);
                    ((AutoCompleteTextView) modelNumber).setAdapter(adapter);
                }
            }
        }, new OnFailedListener() {
            @Override
            public void onFailed(ErrorModel errorModel) {
                Toast.makeText(WarrantRegistration.this, errorModel.getErrors(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void pickPurchaseDate() {
        // today both seeds the picker's starting date and caps it, so no purchase date later than
        // now can be chosen.
        Calendar today = Calendar.getInstance();
        DatePickerDialog picker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker counts months from 0, hence month + 1. Locale.US keeps ASCII digits.
                // Month index 2 with day 5 is written as "03" and "05".
                purchaseDate.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
                // Clears the error the validator may have left while the field was empty.
                purchaseDate.setError(null);
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        picker.getDatePicker().setMaxDate(today.getTimeInMillis());
        picker.show();
    }

    /**
     * Shows the chosen picture and keeps it, as a base64-encoded JPEG whose longer side is at most
     * MAX_IMAGE_SIDE pixels, for the request body.
     */
    private void setImage(Uri uri) {
        Bitmap bitmap = decodeScaled(uri);
        // On failure the earlier photo is dropped too, so the request never carries a picture
        // other than the one the screen shows.
        if (bitmap == null) {
            image = null;
            warrantyImage.setImageDrawable(null);
            Toast.makeText(this, "The picture could not be read", Toast.LENGTH_SHORT).show();
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The JPEG is written at quality 80 of 100.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bytes);
        // NO_WRAP gives one line without newlines, which keeps the JSON string value on a single
        // line.
        image = Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        warrantyImage.setImageBitmap(bitmap);
    }

    private Bitmap decodeScaled(Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // The first pass only reads the dimensions into outWidth and outHeight; it allocates
            // no pixels.
            bounds.inJustDecodeBounds = true;
            // Each pass opens its own stream, because the bounds decode consumes the first one.
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            int sampleSize = 1;
            // The sample size doubles until the longer side divided by it fits. A 4000 by 3000
            // picture gives 4000, 2000, then 1000, so sampleSize is 4 and the bitmap is about 1000
            // by 750. If the bounds decode failed, the sides are -1 and sampleSize stays 1.
            while (Math.max(bounds.outWidth, bounds.outHeight) / sampleSize > MAX_IMAGE_SIDE) {
                sampleSize *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    @OnClick({R.id.btnUploadWarranty, R.id.btnSelectImage})
    public void onButtonClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSelectImage:
                // Limits the picker to images of any subtype.
                imagePicker.launch("image/*");
                break;
            case R.id.btnUploadWarranty:
                // validate checks the NotEmpty fields and shows error popups for empty ones.
                // Nothing is sent until all of them pass.
                if (FormValidator.validate(this, new SimpleErrorPopupCallback(this, true))) {
                    String model = modelNumber.getText().toString().trim();
                    // The trimmed text must match a fetched entry exactly. When the list never
                    // arrived, this check is skipped.
                    if (modelNumbers != null && !modelNumbers.contains(model)) {
                        modelNumber.setError("Please choose a model number from the list");
                        modelNumber.requestFocus();
                    } else {
                        postWarranty(model);
                    }
                }
                break;
        }
    }

    private void postWarranty(String model) {
        dialog = new ProgressDialog(this);
        dialog.setMessage("Processing your request...");
        // The dialog cannot be cancelled, so no second request can be started while this one runs.
        dialog.setCancelable(false);
        dialog.show();

        WarrantyModel warrantyModel = new WarrantyModel();
        warrantyModel.setModelNumber(model);
        warrantyModel.setSerialNumber(serialNumber.getText().toString().trim());
        // Not trimmed, because the picker writes the date in a fixed form with no spaces.
        warrantyModel.setPurchaseDate(purchaseDate.getText().toString());
        warrantyModel.setPlaceOfPurchase(placeOfPuchase.getText().toString().trim());
        // image may be null here, since the photo is optional.
        warrantyModel.setImage(image);

        new WarrantyDataService(this).postWarranty(mPref.getAuthKey(), warrantyModel, new OnSuccessListener() {
            @Override
            public void onSuccess(Object data) {
                // The isShowing check avoids dismissing a dialog that is already gone.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The application context lets the toast outlive this activity, which finishes
                // right after.
                Toast.makeText(getApplicationContext(), ((BaseResponse) data).getMessage(), Toast.LENGTH_LONG).show();
                // RESULT_OK tells the screen that started this one that a warranty was registered.
                setResult(RESULT_OK);
                finish();
            }
        }, new OnFailedListener() {
            @Override
            public void onFailed(ErrorModel errorModel) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Only the dialog closes; the form keeps its input so the user can send again.
                Toast.makeText(WarrantRegistration.this, errorModel.getErrors(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow just closes the screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
