/*
 * Renders loyalty statement entries as rows of row_loyalty_statement, one row per list element.
 * MyViewHolder binds each row's views through ButterKnife. onBindViewHolder fills them from the
 * LoyaltyStatement at that position and tints the status flag and reward points according to
 * whether the status is "minus" or "plus". The list passed to the constructor replaces the initial
 * empty one and is what both the count and the binding read.
 */
package com.selnotro.cgdigital.app.loyalty;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.loyalty.model.LoyaltyStatement;
import com.selnotro.cgdigital.app.utils.PrefManager;

import java.util.ArrayList;

public class LoyaltyStatementAdapter extends RecyclerView.Adapter<LoyaltyStatementAdapter.MyViewHolder> {

    Context mContext;
    /**
     * The constructor overwrites this default, and getItemCount calls size() on the result, so the
     * list passed in must be non-null.
     */
    ArrayList<LoyaltyStatement> loyaltyStatementArrayList = new ArrayList<>();
    PrefManager prefManager;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.statusFlag)
        TextView flag;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.type)
        TextView type;
        @BindView(R.id.remarks)
        TextView remarks;
        @BindView(R.id.loyaltyPoints)
        TextView loyaltyPoints;
        @BindView(R.id.rewardPoints)
        TextView rewardPoints;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public LoyaltyStatementAdapter(Context mContext, ArrayList<LoyaltyStatement> loyaltyStatements) {
        this.mContext = mContext;
        this.loyaltyStatementArrayList = loyaltyStatements;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating with a null parent means the root layout parameters in the row layout are not
        // resolved against viewGroup.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_loyalty_statement, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        LoyaltyStatement statement = loyaltyStatementArrayList.get(position);

        // getStatus must be non-null here. Any other status sets no colors, so a recycled row
        // keeps the colors of the statement it showed before.
        if (statement.getStatus().equalsIgnoreCase("minus")) {
            holder.flag.setBackgroundColor(Color.parseColor("#FFEBEE"));
            holder.flag.setTextColor(Color.parseColor("#F44336"));
            holder.rewardPoints.setTextColor(Color.parseColor("#F44336"));
        } else if (statement.getStatus().equalsIgnoreCase("plus")) {
            holder.flag.setBackgroundColor(Color.parseColor("#E8F5E9"));
            holder.flag.setTextColor(Color.parseColor("#4CAF50"));
            holder.rewardPoints.setTextColor(Color.parseColor("#4CAF50"));
        }

        // The flag shows the type text, as the type view does below; only the flag's colors
        // reflect the status.
        holder.flag.setText(statement.getType());
        // The points arrive as text; appending "" shows a missing value as "null".
        holder.loyaltyPoints.setText(statement.getTotalPoints() + "");
        holder.rewardPoints.setText(statement.getLoyaltyPoints() + "");

        holder.date.setText(statement.getCreatedAt());
        holder.type.setText(statement.getType());
        // A null remark clears the text a reused row kept from an earlier statement.
        if (statement.getRemarks() != null) {
            holder.remarks.setText(statement.getRemarks());
        } else {
            holder.remarks.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return loyaltyStatementArrayList.size();
    }
}
