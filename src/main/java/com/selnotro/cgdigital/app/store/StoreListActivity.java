/*
 * Base for the store screens: onCreate builds the toolbar and search box, shows a progress dialog,
 * then calls the subclass's load. The success listener dismisses the dialog, lets show add
 * sections through addSection, and at once reruns filter with whatever the user typed while
 * waiting, so the first lists shown already match the query. A failure dismisses the dialog and
 * toasts the error text, leaving no sections. Subclasses must cope with filter being called before
 * show, because every keystroke calls it.
 */
package com.selnotro.cgdigital.app.store;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.api.ErrorModel;
import com.selnotro.cgdigital.app.api.interfaces.OnFailedListener;
import com.selnotro.cgdigital.app.api.interfaces.OnSuccessListener;

/**
 * A store locator list: titled sections filled from one call, and a search box that narrows them
 * as the user types.
 */
public abstract class StoreListActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate before load is called, so subclasses may use it after super.onCreate
     * and in every hook.
     */
    EditText search;
    LinearLayout sections;

    /** Starts the call; exactly one of the listeners gets its outcome. */
    abstract void load(OnSuccessListener onSuccessListener, OnFailedListener onFailedListener);

    /** Adds the sections for the call's reply. */
    abstract void show(Object response);

    /** Narrows the searchable lists to the entries matching the lower-case query. */
    abstract void filter(String query);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        sections = findViewById(R.id.sections);
        search = findViewById(R.id.search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed and lower-cased once here so matches can use plain contains; "  TV "
                // becomes "tv".
                filter(s.toString().trim().toLowerCase());
            }
        });

        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Processing your request...");
        // Not cancelable, so the screen stays blocked until one of the listeners dismisses it.
        dialog.setCancelable(false);
        dialog.show();
        load(new OnSuccessListener() {
            @Override
            public void onSuccess(Object response) {
                dialog.dismiss();
                show(response);
                // Applies text typed during the wait; with an empty box this passes "" and every
                // entry with a non-null searched field stays.
                filter(search.getText().toString().trim().toLowerCase());
            }
        }, new OnFailedListener() {
            @Override
            public void onFailed(ErrorModel errorModel) {
                dialog.dismiss();
                Toast.makeText(StoreListActivity.this, errorModel.getErrors(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Each call appends a bold heading and a RecyclerView below the earlier sections, so section
     * order is call order. Nested scrolling is off so the lists do not scroll on their own inside
     * their parent.
     */
    void addSection(String title, RecyclerView.Adapter<?> adapter) {
        TextView heading = new TextView(this);
        heading.setText(title);
        heading.setTypeface(null, Typeface.BOLD);
        heading.setTextSize(18);
        heading.setPadding(0, 24, 0, 8);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setNestedScrollingEnabled(false);
        list.setAdapter(adapter);
        sections.addView(heading);
        sections.addView(list);
    }

    /** Whether any of the fields contains the lower-case query. */
    static boolean matches(String query, String... fields) {
        // Null fields are skipped; the first field containing the query returns true, and with no
        // fields the result is false.
        for (String field : fields) {
            if (field != null && field.toLowerCase().contains(query)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
