/*
 * Shows the categories held in ApplicationSettings as an expandable list, built when the view is
 * created. Nothing is fetched here, so the list is only as current as that static field.
 */
package com.selnotro.cgdigital.app.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.home.adapter.ExpandableCategoryAdapter;
import com.selnotro.cgdigital.app.home.model.SubCategory;
import com.selnotro.cgdigital.app.utils.ApplicationSettings;

import java.util.ArrayList;

/**
 * The category tree of the home data; a sub-category opens its types or its products.
 */
public class CategoryFragment extends Fragment {

    @BindView(R.id.recycler_category)
    RecyclerView recyclerCategory;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category, container, false);
        // Binds against the inflated view, since the fragment's view is not attached yet.
        ButterKnife.bind(this, view);

        // Sets the host activity's title each time the view is created.
        getActivity().setTitle("Categories");

        // Given a new, empty sub-category list on each creation.
        ExpandableCategoryAdapter adapter = new ExpandableCategoryAdapter(getActivity(),
                ApplicationSettings.categories, new ArrayList<SubCategory>(), null);
        recyclerCategory.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerCategory.setAdapter(adapter);
        return view;
    }
}
