/*
 * Lists service centers in a RecyclerView. Each row fills in the name, the location with the
 * region on a second line, phone, email and contact person; rows have no click action. One list
 * field feeds both binding and the item count, and filterList swaps that list and redraws all
 * rows.
 */
package com.selnotro.cgdigital.app.store.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.store.model.ServiceCenter;

import java.util.ArrayList;

public class ServiceCenterAdapter extends RecyclerView.Adapter<ServiceCenterAdapter.MyViewHolder> {
    Context mContext;
    /**
     * The constructor replaces this empty list with the caller's reference; a null argument would
     * fail at getItemCount.
     */
    ArrayList<ServiceCenter> serviceCenters = new ArrayList<>();

    public ServiceCenterAdapter(Context mContext, ArrayList<ServiceCenter> serviceCenters) {
        this.mContext = mContext;
        this.serviceCenters = serviceCenters;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.row_service_center,null);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder( MyViewHolder holder,final int position) {
        final ServiceCenter serviceCenter=serviceCenters.get(position);
        holder.name.setText(serviceCenter.getName());
        // The "\n" puts the region on its own line, so location "L" and region "R" show as "L"
        // above "R".
        holder.address.setText(serviceCenter.getLocation()+"\n"+serviceCenter.getRegion());
        holder.contactNumber.setText(serviceCenter.getPhone());
        holder.email.setText(serviceCenter.getEmail());
        holder.contactPerson.setText(serviceCenter.getContactPerson());

    }

    @Override
    public int getItemCount() {
        return serviceCenters.size();
    }


    /**
     * The holder looks up its five TextViews once, so binding a recycled row does not search the
     * layout again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name, address, contactNumber, contactPerson, email;

        public MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            address = view.findViewById(R.id.address);
            contactNumber = view.findViewById(R.id.contact_number);
            contactPerson = view.findViewById(R.id.contact_person);
            email = view.findViewById(R.id.email);
        }
    }

    public void filterList(ArrayList<ServiceCenter> filteredServiceCenters) {
        // The filtered list becomes the adapter's list by reference, and every visible row is
        // rebound from it.
        this.serviceCenters = filteredServiceCenters;
        notifyDataSetChanged();
    }



}
