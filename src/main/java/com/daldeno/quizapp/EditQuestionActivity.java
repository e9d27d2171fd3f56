/*
 * Shows a question's text, four options, correct answer and note in editable fields, prefilled
 * from the launching intent's extras. On button press it sends the edited values with the question
 * id to the server's updateQuiz call. A successful reply shows the server's message and closes the
 * screen. A network failure shows a toast and leaves the edits on screen.
 */
package com.daldeno.quizapp;

import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.daldeno.quizapp.api.ApiClient;
import com.daldeno.quizapp.models.Message;
import com.google.android.material.textfield.TextInputEditText;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditQuestionActivity extends AppCompatActivity {
    TextInputEditText question_et, option1_et, option2_et, option3_et, option4_et, correctAns_et, note_et;
    Button update_btn;
    String question, option1, option2, option3, option4, correctAns, note,questionID;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_question);
        // Each extra is null if the caller did not put it. setText then shows an empty field, and
        // questionID stays null for the update call.
        questionID = getIntent().getStringExtra("id");
        question = getIntent().getStringExtra("question");
        option1 = getIntent().getStringExtra("option1");
        option2 = getIntent().getStringExtra("option2");
        option3 = getIntent().getStringExtra("option3");
        option4 = getIntent().getStringExtra("option4");
        correctAns = getIntent().getStringExtra("correctAns");
        note = getIntent().getStringExtra("note");
        question_et = findViewById(R.id.question_edittext);
        option1_et = findViewById(R.id.option_a_edittext);
        option2_et = findViewById(R.id.option_b_edittext);
        option3_et = findViewById(R.id.option_c_edittext);
        option4_et = findViewById(R.id.option_d_edittext);
        correctAns_et = findViewById(R.id.correct_ans_edittext);
        note_et = findViewById(R.id.note_edittext);
        update_btn = findViewById(R.id.update_btn);
        question_et.setText(question);
        option1_et.setText(option1);
        option2_et.setText(option2);
        option3_et.setText(option3);
        option4_et.setText(option4);
        correctAns_et.setText(correctAns);
        note_et.setText(note);
        update_btn.setOnClickListener(view -> {
           populateData();
        });
    }

    /**
     * Reads every field when the button is tapped and trims surrounding whitespace, so the server
     * gets what is on screen now rather than the values first loaded from the intent. Only the id
     * still comes from the intent.
     */
    private void populateData() {
        ApiClient.getApiInterface().updateQuiz(
                questionID,
                question_et.getText().toString().trim(),
                option1_et.getText().toString().trim(),
                option2_et.getText().toString().trim(),
                option3_et.getText().toString().trim(),
                option4_et.getText().toString().trim(),
                correctAns_et.getText().toString().trim(),
                note_et.getText().toString().trim()
        ).enqueue(new Callback<Message>() {
            @Override
            public void onResponse(Call<Message> call, Response<Message> response) {
             // Only a 2xx reply closes the screen. Any other status shows nothing and leaves the
             // screen open for another try.
             if (response.isSuccessful()){
                 Toast.makeText(EditQuestionActivity.this, ""+response.body().getMessage(), Toast.LENGTH_SHORT).show();
                 finish();
             }
            }

            @Override
            public void onFailure(Call<Message> call, Throwable t) {
                Toast.makeText(EditQuestionActivity.this, "Failed", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
