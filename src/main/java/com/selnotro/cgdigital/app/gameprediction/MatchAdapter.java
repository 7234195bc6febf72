/*
 * Shows one row per match in a RecyclerView, with date and time, match type, team names and logos,
 * and prediction controls for matches not yet predicted. Tapping the home logo, the away logo or
 * the draw button opens a confirm dialog, and confirming sends "Home", "Away" or "Draw" with the
 * match id through GamePredictionService behind a progress dialog. A 200 status code marks the
 * entry as predicted in the list and refreshes the list, so the next bind hides the controls.
 * Binding, clicks and the callbacks all read the one list reference passed to the constructor.
 */
package com.selnotro.cgdigital.app.gameprediction;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.api.BaseResponse;
import com.selnotro.cgdigital.app.api.ErrorModel;
import com.selnotro.cgdigital.app.api.interfaces.OnFailedListener;
import com.selnotro.cgdigital.app.api.interfaces.OnSuccessListener;
import com.selnotro.cgdigital.app.gameprediction.model.Matches;

import java.util.ArrayList;

public class MatchAdapter extends RecyclerView.Adapter<MatchAdapter.MyViewHolder>
{
    Context mContext;
    ArrayList<Matches> scheduleList = new ArrayList<>();

    /**
     * Keeps the caller's list by reference rather than copying it, so the caller and this adapter
     * work on the same entries.
     */
    public MatchAdapter(Context context, ArrayList<Matches> scheduleList)
    {
        mContext = context;
        this.scheduleList = scheduleList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_prediction, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position)
    {
        final Matches matches = scheduleList.get(position);
        holder.dateTime.setText(matches.getDate() + " " + matches.getTime());

        // The draw button is per match: only a value of exactly 1 shows it, and any other value
        // hides it, also in rows reused from a match that allowed a draw.
        if (matches.getPredictDraw() == 1)
        {
            holder.btnDraw.setVisibility(View.VISIBLE);
        } else
        {
            holder.btnDraw.setVisibility(View.GONE);
        }

        // hasPredicted of 0 leaves the row open for a prediction, with the logos taking picks again
        // in a row reused from a predicted match. Any other value shows the already-predicted
        // label and hides the prediction controls.
        if (matches.getHasPredicted() == 0)
        {
            holder.tvAlreadyPredicted.setVisibility(View.GONE);
            holder.awayLogo.setClickable(true);
            holder.homeLogo.setClickable(true);
            holder.awayLogo.setFocusable(true);
            holder.homeLogo.setFocusable(true);
            holder.containerPrediction.setVisibility(View.VISIBLE);
        } else
        {

            holder.tvAlreadyPredicted.setVisibility(View.VISIBLE);

            holder.awayLogo.setClickable(false);
            holder.homeLogo.setClickable(false);
            holder.awayLogo.setFocusable(false);
            holder.homeLogo.setFocusable(false);

            holder.containerPrediction.setVisibility(View.GONE);

        }


        // The match type is already text; appending "" shows a missing one as "null".
        holder.matchTitle.setText(matches.getMatchType() + "");

        // Set on every bind instead of once in the layout, so each row shows the same label.
        holder.btnDraw.setText("Draw");

        holder.homeShortName.setText(matches.getHomeTeam().getName());
        holder.awayShortName.setText(matches.getAwayTeam().getName());

        // With a null logo no load is started, and the ImageView keeps whatever it already holds.
        if (matches.getHomeTeam().getLogo() != null)
        {
            Glide.with(mContext).load(matches.getHomeTeam().getLogo()).into(holder.homeLogo);
        }

        if (matches.getAwayTeam().getLogo() != null)
        {
            Glide.with(mContext).load(matches.getAwayTeam().getLogo()).into(holder.awayLogo);
        }


    }


    /**
     * Follows the shared list's size, so changes to that list must be followed by a notify call
     * before the RecyclerView sees them.
     */
    @Override
    public int getItemCount()
    {
        return scheduleList.size();
    }

    /**
     * Kept as an inner class so its listeners can reach mContext, scheduleList and postPrediction
     * of the enclosing adapter.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        TextView homeShortName, awayShortName, dateTime, tvAlreadyPredicted, matchTitle, matchStatus;
        ImageView homeLogo, awayLogo;
        LinearLayout containerPrediction;
        Button btnDraw;

        public MyViewHolder(View view)
        {
            super(view);
            containerPrediction = view.findViewById(R.id.containerPrediction);
            homeLogo = view.findViewById(R.id.homeLogo);
            awayLogo = view.findViewById(R.id.awayLogo);
            dateTime = view.findViewById(R.id.dateTime);
            homeShortName = view.findViewById(R.id.homeShortName);
            awayShortName = view.findViewById(R.id.awayShortName);
            tvAlreadyPredicted = view.findViewById(R.id.tvAlreadyPredicted);
            btnDraw = view.findViewById(R.id.btnDraw);
            matchTitle = view.findViewById(R.id.matchTitle);

            // The listeners are attached once per holder and look up the row only when clicked,
            // through getAdapterPosition, so a recycled holder acts on the match it currently
            // shows, not the one it was created for.
            btnDraw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AlertDialog.Builder(mContext)
                            .setTitle("Application Message")
                            .setMessage("You have predicted DRAW between " +
                                    scheduleList.get(getAdapterPosition()).getHomeTeam().getName() + " VS " +
                                    scheduleList.get(getAdapterPosition()).getAwayTeam().getName() +
                                    " Do you want to continue?")
                            .setIcon(R.drawable.logo)
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                // The position is read again when Yes is pressed, so the request
                                // and the later list update use the row's position at confirm
                                // time.
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    postPrediction("Draw", scheduleList.get(getAdapterPosition()), getAdapterPosition());
                                }
                            })
                            .setNegativeButton(android.R.string.no, null).show();
                }
            });

            awayLogo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AlertDialog.Builder(mContext)
                            .setTitle("Application Message")
                            .setMessage("You have predicted " + scheduleList.get(getAdapterPosition()).getAwayTeam().getName() + " will win the match. " +
                                    "Do you want to continue?")
                            .setIcon(R.drawable.logo)
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    postPrediction("Away", scheduleList.get(getAdapterPosition()), getAdapterPosition());
                                }
                            })
                            .setNegativeButton(android.R.string.no, null).show();
                }
            });


            homeLogo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AlertDialog.Builder(mContext)
                            .setTitle("Application Message")
                            .setMessage("You have predicted " +
                                    scheduleList.get(getAdapterPosition()).getHomeTeam().getName() + " will win the match. " +
                                    "Do you want to continue?")
                            .setIcon(R.drawable.logo)
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    postPrediction("Home", scheduleList.get(getAdapterPosition()), getAdapterPosition());
                                }
                            })
                            .setNegativeButton(android.R.string.no, null).show();
                }
            });
        }
    }

    /**
     * Builds a PostPrediction from the match id and the pick, then posts it; position is used only
     * in the success callback to find the list entry to mark.
     */
    private void postPrediction(String prediction, Matches matches, final int position)
    {

        // Not cancellable, so back presses and outside taps cannot close it; only the success or
        // failure callback dismisses it.
        final ProgressDialog dialog = new ProgressDialog(mContext);
        dialog.setMessage("Processing your request...");
        dialog.setCancelable(false);
        dialog.show();

        GamePredictionService gamePredictionService = new GamePredictionService(mContext);
        PostPrediction postPrediction = new PostPrediction();
        postPrediction.setMatchId(matches.getId());
        postPrediction.setPrediction(prediction);
        gamePredictionService.postPrediction(postPrediction, new OnSuccessListener() {
            @Override
            public void onSuccess(Object response)
            {
                // The isShowing check keeps a second dismiss from running on a dialog already
                // closed.
                if (dialog.isShowing()) dialog.dismiss();
                BaseResponse baseResponse = (BaseResponse) response;
                // Only status 200 marks the entry; any other code leaves the row open, but its
                // message is still shown in the toast below.
                if (baseResponse.getStatusCode() == 200) {
                    notifyDataSetChanged();
                    scheduleList.get(position).setHasPredicted(1);
                }
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_LONG).show();

            }
        }, new OnFailedListener() {
            @Override
            public void onFailed(ErrorModel apiError) {
                if (dialog.isShowing()) dialog.dismiss();
                // On failure the list is left unchanged, so the row keeps its prediction controls
                // and the user can try again.
                Toast.makeText(mContext, apiError.getErrors(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
