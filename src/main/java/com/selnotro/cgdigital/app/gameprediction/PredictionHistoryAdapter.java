/*
 * Lists the user's past predictions, one row per entry, showing the date, match title and chosen
 * pick. Once a result exists, the row also shows the result and the points earned, and its
 * background is tinted by the prediction outcome. The list passed in is kept by reference and read
 * by binding and counting.
 */
package com.selnotro.cgdigital.app.gameprediction;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.gameprediction.model.PredictionHistory;

import java.util.ArrayList;

public class PredictionHistoryAdapter extends RecyclerView.Adapter<PredictionHistoryAdapter.MyViewHolder> {
    ArrayList<PredictionHistory> predictionHistories = new ArrayList<>();
    Context mContext;

    public PredictionHistoryAdapter(Context context, ArrayList<PredictionHistory> predictionHistories)
    {
        mContext = context;
        this.predictionHistories = predictionHistories;

    }

    @Override
    public PredictionHistoryAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_prediction_history, parent, false);
        return new PredictionHistoryAdapter.MyViewHolder(itemView);
    }

    /**
     * Every branch sets the result text, the point text and the background, so a recycled row
     * never keeps values from the entry it showed before.
     */
    @Override
    public void onBindViewHolder(PredictionHistoryAdapter.MyViewHolder holder, int position) {
        PredictionHistory predictionHistory = predictionHistories.get(position);
        holder.matchDate.setText(predictionHistory.getMatchDate());
        holder.title.setText(predictionHistory.getMatchTitle());
        holder.prediction.setText(predictionHistory.getUserPrediction());

        // A null result counts as a match not yet settled: the result and point fields are cleared
        // and the background is set to white.
        if (predictionHistory.getResult() == null)
        {
            holder.result.setText("");
            holder.point.setText("");
            holder.eachPredictionContainer.setBackgroundColor(Color.parseColor("#FFFFFF"));


        } else
        {
            holder.result.setText(predictionHistory.getResult());
            holder.point.setText(predictionHistory.getPointGain());

            // The outcome decides the tint: 0 gets the first color and any other value gets the
            // second.
            if (predictionHistory.getPredictionResult() == 0) {
                holder.eachPredictionContainer.setBackgroundColor(Color.parseColor("#FBD8D8"));

            } else {
                holder.eachPredictionContainer.setBackgroundColor(Color.parseColor("#DCFAD1"));
            }

        }
    }



    @Override
    public int getItemCount() {
        return predictionHistories.size();

    }

    /**
     * Looks up each view once when the holder is created, so binding only sets text and colors.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        TextView title, prediction, result, point, matchDate;
        LinearLayout eachPredictionContainer;
        public MyViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.tvTitle);
            prediction = itemView.findViewById(R.id.tvPrediction);
            result = itemView.findViewById(R.id.tvResult);
            point = itemView.findViewById(R.id.tvPoint);
            matchDate = itemView.findViewById(R.id.tvDate);
            eachPredictionContainer = itemView.findViewById(R.id.containerPredictionHistory);
        }

    }
}
