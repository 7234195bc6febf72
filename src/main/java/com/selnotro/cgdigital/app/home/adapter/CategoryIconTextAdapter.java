/*
 * Shows categories as icon-and-title rows and opens ProductListActivity for the row the user taps.
 * ButterKnife fills the holder's views when the holder is built, and binding then loads the icon
 * with Glide and sets the name. The click handler reads listItems at the holder's current adapter
 * position, so it follows the row after recycling. It also passes the category id along as a
 * string extra.
 */
package com.selnotro.cgdigital.app.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.home.model.Category;
import com.selnotro.cgdigital.app.productlist.activity.ProductListActivity;

import java.util.ArrayList;

public class CategoryIconTextAdapter extends RecyclerView.Adapter<CategoryIconTextAdapter.MyViewHolder> {

    /**
     * The constructor replaces this initial list with the caller's list and keeps a reference to
     * it.
     */
    ArrayList<Category> listItems=new ArrayList<>();
    Context mContext;

    public CategoryIconTextAdapter(Context mContext, ArrayList<Category> listItems) {
        this.mContext = mContext;
        this.listItems = listItems;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false so RecyclerView can attach the row itself.
        View v= LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_icon_adapter,viewGroup,false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position) {
        // position is always below getItemCount(), which is the size of listItems.
        final Category category=listItems.get(position);
        Glide.with(mContext).load(category.getIcon()).into(myViewHolder.icon);
        // The title comes from getCategoryName, while the icon above comes from getIcon.
        myViewHolder.title.setText(category.getCategoryName());
        Glide.with(mContext).load(category.getIcon());
    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.title)
        TextView title;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // This bind must run before onBindViewHolder touches icon or title, since those fields
            // are null until it does.
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    System.out.println("clicked from category icon text");
                    Intent intent = new Intent(mContext, ProductListActivity.class);
                    // The empty-string concatenation turns the id into text, so the receiver reads
                    // the "Category" extra as a String; for example, id 12 becomes "12".
                    intent.putExtra("Category",listItems.get(getAdapterPosition()).getCategoryId()+"");
                    mContext.startActivity(intent);
                }
            });
    }
    }
}
