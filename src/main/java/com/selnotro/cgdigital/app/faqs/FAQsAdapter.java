/*
 * Binds each FAQ to a row, with the question as plain text and the answer rendered as HTML.
 */
package com.selnotro.cgdigital.app.faqs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.faqs.model.FAQs;

import java.util.ArrayList;

public class FAQsAdapter extends RecyclerView.Adapter<FAQsAdapter.MyViewHolder> {
    Context mContext = null;
    /**
     * Holds the list passed to the constructor itself, not a copy, so getItemCount and binding
     * read whatever that list holds.
     */
    ArrayList<FAQs> mFAQsList = new ArrayList<>();

    public FAQsAdapter(Context mContext, ArrayList<FAQs> mFAQsList) {
        this.mContext = mContext;
        this.mFAQsList = mFAQsList;
    }

    @Override
    public FAQsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_faqs, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FAQsAdapter.MyViewHolder holder, final int position) {

        holder.question.setText(mFAQsList.get(position).getQuestion());
        // The answer string is loaded into a WebView as UTF-8 HTML rather than set as text, so any
        // tags in it are rendered.
        holder.answer.loadDataWithBaseURL(null, mFAQsList.get(position).getAnswer(), "text/html", "utf-8", null);
    }

    @Override
    public int getItemCount() {
        return mFAQsList.size();
    }

    /**
     * Looks up the question and answer views once per inflated row, so binding can reuse them when
     * rows are recycled.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView question;
        WebView answer;

        public MyViewHolder(View itemView) {
            super(itemView);

            question = itemView.findViewById(R.id.faqs_question);
            answer = itemView.findViewById(R.id.faqs_answer);

        }
    }
}
