/*
 * Shows the outcome of a finished test. The score counts arrive as string extras and are displayed
 * exactly as received, while the serialized question list becomes numbered Solutions rows in a
 * RecyclerView that the view-solutions button makes visible. The test id, mark and time extras are
 * kept only so the re-attempt button can start PlayTestActivity again with the same values.
 */
package com.daldeno.quizapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldeno.quizapp.adapter.SolutionsAdapter;
import com.daldeno.quizapp.models.Quiz;
import com.daldeno.quizapp.models.Solutions;

import java.util.ArrayList;
import java.util.List;

public class TestResultActivity extends AppCompatActivity {

    TextView total_marks_tv, correct_tv, incorrect_tv, unswered_tv;
    Button reAttempt_btn,viewSolutions_btn ;
    RecyclerView solution_rv;
    String total_marks, correctAnswer, wrongAnswer, unanswered, test_id,mark,time;
    SolutionsAdapter solutionsAdapter;
    ArrayList<Solutions> solutions = new ArrayList<>();
    /**
     * The counter is incremented before each row is added, so numbering starts at 1. For example,
     * three quizzes give rows 1, 2 and 3.
     */
    int questionNo = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // this is to prevent screen shot from user side
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.green));

        setContentView(R.layout.activity_test_result);

        total_marks = getIntent().getStringExtra("total_marks");
        correctAnswer = getIntent().getStringExtra("correct");
        wrongAnswer = getIntent().getStringExtra("incorrect");
        unanswered = getIntent().getStringExtra("unanswered");
        // The starting intent must carry an ArrayList of Quiz under "list", because the loop below
        // iterates it with no null check.
        List<Quiz> list = (ArrayList<Quiz>) getIntent().getSerializableExtra("list");
        test_id = getIntent().getStringExtra("test_id");
        mark = getIntent().getStringExtra("mark");
        time = getIntent().getStringExtra("time");

        total_marks_tv = findViewById(R.id.total_marks_tv);
        correct_tv = findViewById(R.id.correct_ans_tv);
        incorrect_tv = findViewById(R.id.incorrect_answer_tv);
        unswered_tv = findViewById(R.id.unanswered_tv);
        reAttempt_btn = findViewById(R.id.reAttempt_btn);
        viewSolutions_btn = findViewById(R.id.viewSolution_btn);
        solution_rv = findViewById(R.id.solution_rv);

        solution_rv.setHasFixedSize(true);
        solution_rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));


        // Each quiz becomes one row, in list order, carrying only its question, its correct answer
        // and its notes. The four options are not copied into the solution.
        for(Quiz quiz : list){

            questionNo++;



            solutions.add(new Solutions(questionNo, quiz.getQuestion(),quiz.getCorrectAns(),quiz.getNotes()));


        }

        solutionsAdapter = new SolutionsAdapter(this, solutions);
        solution_rv.setAdapter(solutionsAdapter);

        solutionsAdapter.notifyDataSetChanged();

        // The counts are shown as the strings passed in; nothing is recalculated from the list
        // here.
        total_marks_tv.setText(total_marks);
        correct_tv.setText(correctAnswer);
        incorrect_tv.setText(wrongAnswer);
        unswered_tv.setText(unanswered);

        reAttempt_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Re-attempt sends back the same three keys TestAdapter uses to start a test.
                // finish drops this result screen so Back from the new attempt does not return to
                // it.
                Intent intent = new Intent(TestResultActivity.this, PlayTestActivity.class);

                intent.putExtra("test_id", test_id);
                intent.putExtra("mark", mark);
                intent.putExtra("time", time);

                startActivity(intent);
                finish();
            }
        });

        viewSolutions_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This only reveals the list and nothing here hides it again, so repeated taps
                // change nothing.
                solution_rv.setVisibility(View.VISIBLE);
            }
        });
    }
}
