/*
 * Supplies a RecyclerView with one row_review row per Review, showing the name, summary, text,
 * posting date and three star ratings. Each ViewHolder looks up its child views once when its row
 * is created, and onBindViewHolder only fills them for a position. The list is kept by reference,
 * so its size at each getItemCount call decides how many rows exist.
 */
package com.selnotro.cgdigital.app.review;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.review.model.Review;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.util.ArrayList;

public class ReviewAdapter extends RecyclerView.Adapter<ReviewAdapter.MyViewHolder> {

    /**
     * Replaced by the constructor argument, which must not be null because getItemCount calls
     * size() on it.
     */
    ArrayList<Review> reviews = new ArrayList<>();
    Context mContext;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name, review, summary, date;
        SimpleRatingBar quality, value, price;


        public MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            review = view.findViewById(R.id.review);
            summary = view.findViewById(R.id.summary);
            date = view.findViewById(R.id.postedOn);
            price = view.findViewById(R.id.price);
            value = view.findViewById(R.id.value);
            quality = view.findViewById(R.id.quality);


        }
    }


    public ReviewAdapter(Context mContext, ArrayList<Review> reviews) {
        this.mContext = mContext;
        this.reviews = reviews;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the row root's layout params are not resolved against the
        // RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_review, null);


        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ReviewAdapter.MyViewHolder holder, int position) {
        Review review = reviews.get(position);

        // Ratings arrive as strings and are parsed here; for example, "4.0" becomes 4.0f. A null
        // or non-numeric value throws during binding.
        holder.quality.setRating(Float.parseFloat(review.getQuality()));
        holder.value.setRating(Float.parseFloat(review.getValue()));
        holder.price.setRating(Float.parseFloat(review.getPrice()));
        holder.name.setText(review.getName());
        holder.summary.setText(review.getSummary());
        holder.review.setText(review.getReview());
        holder.date.setText(review.getPostedOn());


    }

    @Override
    public int getItemCount() {
        return reviews.size();
    }


}
