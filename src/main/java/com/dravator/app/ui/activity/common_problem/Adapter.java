/*
 * Drives a question-and-answer list in which each row can expand to show its answer. Each Item
 * holds its question, its answer and an expanded flag. Binding shows the answer with the up icon
 * when the flag is set, and hides it with the down icon otherwise. Tapping a row flips the flag
 * and rebinds that position. The divider line is hidden on the first row only. context and
 * itemList must be set before the adapter is used.
 */
package com.dravator.app.ui.activity.common_problem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlevan.mfpfdd.R;

import java.util.List;

public class Adapter extends RecyclerView.Adapter {
    public Context context;
    public List<Item> itemList;

    @Override
    public final int getItemCount() {
        return this.itemList.size();
    }
    @Override
    public final void onBindViewHolder(final @NonNull RecyclerView.ViewHolder recyclerViewHolder, final int position) {
        final Item item = this.itemList.get(position);
        ViewHolder viewHolder = (ViewHolder) recyclerViewHolder;
        // Visibility and icon are set on every bind, so a recycled holder never keeps the state of
        // a row it showed before.
        if (item.expanded) {
            viewHolder.answerTextView.setVisibility(View.VISIBLE);
            viewHolder.enterImageView.setImageDrawable(this.context.getDrawable(R.drawable.ic_up));
        } else {
            viewHolder.answerTextView.setVisibility(View.GONE);
            viewHolder.enterImageView.setImageDrawable(this.context.getDrawable(R.drawable.ic_down));
        }
        viewHolder.questionTextView.setText(item.question);
        String str = item.answer;
        viewHolder.answerTextView.setText(str);
        // Each bind sets a fresh listener that captures this item and this position. The list must
        // therefore not be reordered between binding and tapping, or the wrong row would be
        // refreshed.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                item.expanded = !item.expanded;
                // Rebinding runs onBindViewHolder again, and it reads the flipped flag to switch
                // the answer visibility and the icon.
                Adapter.this.notifyItemChanged(position);
            }
        });
        View lineView = viewHolder.lineView;
        // Only the first row hides its divider, so lines appear only between rows.
        if (position == 0) {
            lineView.setVisibility(View.GONE);
        } else {
            lineView.setVisibility(View.VISIBLE);
        }
    }
    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent,
            int viewType
    ) {
        return new ViewHolder(LayoutInflater
                .from(this.context)
                .inflate(R.layout.adapter_help_item, parent, false));
    }

    // Always fails; instances are created through Adapter(int).
    public Adapter() {
        throw null;
    }

    /**
     * The int argument is ignored. context and itemList stay null until the caller assigns them.
     */
    public Adapter(int i) {}

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View lineView;
        public final ImageView enterImageView;
        public final TextView questionTextView;
        public final TextView answerTextView;

        public ViewHolder(@NonNull View view) {
            super(view);
            this.lineView = view.findViewById(R.id._ViewLine);
            this.enterImageView = view.findViewById(R.id._ImageViewEnter);
            this.questionTextView = view.findViewById(R.id._TextViewQuestion);
            this.answerTextView = view.findViewById(R.id._TextViewAnswer);
        }
    }
    /**
     * expanded is the only mutable state. It starts false, so every answer begins collapsed.
     */
    public static class Item {
        public final String answer;
        public final String question;
        public boolean expanded;

        public Item(String question, String answer) {
            this.expanded = false;
            this.question = question;
            this.answer = answer;
        }
    }
}
