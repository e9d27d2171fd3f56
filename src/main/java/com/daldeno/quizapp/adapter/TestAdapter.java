/*
 * Shows each Test as a card with its title, description, question count and duration, and starts
 * PlayTestActivity from the card's attempt button. The id, mark and time passed there are the same
 * three extras TestResultActivity sends back when a test is re-attempted. The adapter reads the
 * list its creator passes in.
 */
package com.daldeno.quizapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daldeno.quizapp.PlayTestActivity;
import com.daldeno.quizapp.R;
import com.daldeno.quizapp.models.Test;

import java.util.ArrayList;
import java.util.List;

public class TestAdapter extends RecyclerView.Adapter<TestAdapter.viewHolder> {

    Context context;
    /**
     * The constructor replaces this initial list with the caller's list, so the adapter holds no
     * copy.
     */
    List<Test> testList = new ArrayList<>();

    public TestAdapter(Context context, List<Test> testList) {
        this.context = context;
        this.testList = testList;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_test_rv, parent, false);
        return new viewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {

        holder.bindView(testList.get(position));
    }

    @Override
    public int getItemCount() {
        return testList.size();
    }

    public class viewHolder extends RecyclerView.ViewHolder {

        TextView title_tv, description_tv, no_of_question_tv, time_tv;
        ImageView imageView2;
        Button attempt_btn;

        public viewHolder(@NonNull View itemView) {
            super(itemView);

            title_tv = itemView.findViewById(R.id.title_tv);
            description_tv = itemView.findViewById(R.id.description_tv);
            no_of_question_tv = itemView.findViewById(R.id.no_of_question_tv);
            time_tv = itemView.findViewById(R.id.time_tv);
            imageView2 = itemView.findViewById(R.id.imageView2);
            attempt_btn = itemView.findViewById(R.id.attempt_btn);
        }

        public void bindView(Test test) {

            title_tv.setText(test.getTitle());
            description_tv.setText(test.getDescription());
            // Units are appended as plain text. For example, a count of 10 and a time of 15 show
            // "10 question" and "15 min", with the singular suffix for every count.
            no_of_question_tv.setText(test.getTotalQuestion()+" question");
            time_tv.setText(test.getTime()+" min");

            // The button's listener is set again on every bind, so a recycled card starts the test
            // it currently shows.
            attempt_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(context, PlayTestActivity.class);

                    // These three keys are the whole contract for starting a test;
                    // TestResultActivity's re-attempt button uses the same keys.
                    intent.putExtra("test_id", test.getId());
                    intent.putExtra("mark", test.getMark());
                    intent.putExtra("time", test.getTime());

                    context.startActivity(intent);
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }
}
