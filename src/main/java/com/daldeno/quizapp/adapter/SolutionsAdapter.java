/*
 * Renders Solutions entries as numbered rows with a question, an answer and an optional note,
 * inflating item_solution_list for each. It reads the list its creator passes in;
 * TestResultActivity builds that list from a finished test. The rows have no click handling.
 */
package com.daldeno.quizapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daldeno.quizapp.R;
import com.daldeno.quizapp.models.Solutions;

import java.util.ArrayList;
import java.util.List;

public class SolutionsAdapter extends RecyclerView.Adapter<SolutionsAdapter.viewHolder> {

    Context context;

    /**
     * The constructor replaces this initial list, so getItemCount and binding follow the creator's
     * list.
     */
    List<Solutions> solutionsList = new ArrayList<>();

    public SolutionsAdapter(Context context, List<Solutions> solutionsList) {
        this.context = context;
        this.solutionsList = solutionsList;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_solution_list, parent, false);

        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {

        holder.bindView(solutionsList.get(position));
    }

    @Override
    public int getItemCount() {
        return solutionsList.size();
    }

    public class viewHolder extends RecyclerView.ViewHolder {

        TextView question_no, question, answer, note;


        public viewHolder(@NonNull View itemView) {
            super(itemView);

            question_no = itemView.findViewById(R.id.question_no);
            question = itemView.findViewById(R.id.question);
            answer = itemView.findViewById(R.id.answer);
            note = itemView.findViewById(R.id.note);
        }

        public void bindView(Solutions solutions) {

            // The labels are built by string concatenation. For example, question number 3 with
            // answer "Paris" shows "Question No: 3" and "Ans: Paris".
            question_no.setText("Question No: "+solutions.getQuestion_no());
            question.setText(solutions.getQuestion());
            answer.setText("Ans: "+solutions.getAnswer());

            // Both branches set the visibility, so a recycled row that showed a note does not keep
            // it for a solution that has none.
            if(solutions.getNote().isEmpty()){
                note.setVisibility(View.GONE);
            }else {
                note.setVisibility(View.VISIBLE);
                note.setText(solutions.getNote());
            }
        }
    }
}
