/*
 * Lists Quiz items as rows showing the question, the correct answer and an optional note, for
 * search results. Rows do nothing when tapped unless Constants.isAdmin is set. In that case a tap
 * opens EditQuestionActivity with every field of that question passed as extras.
 */
package com.daldeno.quizapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daldeno.quizapp.Constants;
import com.daldeno.quizapp.EditQuestionActivity;
import com.daldeno.quizapp.R;
import com.daldeno.quizapp.models.Quiz;

import java.util.ArrayList;
import java.util.List;

public class SearchQuestionAdapter extends RecyclerView.Adapter<SearchQuestionAdapter.viewHolder> {

    Context context;
    /**
     * The constructor replaces this initial list with the caller's list, so the item count and
     * binding follow that list.
     */
    List<Quiz> list = new ArrayList<>();

    public SearchQuestionAdapter(Context context, List<Quiz> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_search_question_rv, parent, false);

        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {

        holder.bindView(list.get(position));

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class viewHolder extends RecyclerView.ViewHolder {

        TextView question_tv, answer_tv, note_tv;

        public viewHolder(@NonNull View itemView) {
            super(itemView);

            question_tv = itemView.findViewById(R.id.question_text);
            answer_tv = itemView.findViewById(R.id.answer_text);
            note_tv = itemView.findViewById(R.id.notes_text_view);
        }

        public void bindView(Quiz quiz) {

            question_tv.setText(quiz.getQuestion());
            answer_tv.setText(quiz.getCorrectAns());

            // The note view shows only when the notes string is non-empty. The GONE branch matters
            // because a recycled row may still show the note of an earlier question.
            if(!quiz.getNotes().isEmpty()){
                note_tv.setVisibility(View.VISIBLE);
                note_tv.setText(quiz.getNotes());
            }else {
                note_tv.setVisibility(View.GONE);
            }

            // The flag is read on every bind, and this block is the only place a click listener is
            // set.
            if (Constants.isAdmin) {
                itemView.setOnClickListener(v -> {
                    Intent intent = new Intent(context, EditQuestionActivity.class);


                    // Passes the id and the full question content, including the four options that
                    // the row itself does not show.
                    intent.putExtra("id", quiz.getId());
                    intent.putExtra("question", quiz.getQuestion());
                    intent.putExtra("option1", quiz.getOption1());
                    intent.putExtra("option2", quiz.getOption2());
                    intent.putExtra("option3", quiz.getOption3());
                    intent.putExtra("option4", quiz.getOption4());
                    intent.putExtra("correctAns", quiz.getCorrectAns());
                    intent.putExtra("note", quiz.getNotes());

                    context.startActivity(intent);
                });

                // Returning false leaves the long press unconsumed, so it gets only the default
                // handling.
                itemView.setOnLongClickListener(v -> false);
            }


        }
    }
}
