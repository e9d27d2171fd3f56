/*
 * Shows one category's questions one at a time. After the user picks an answer, the right option
 * turns green and a wrong pick turns red. onCreate reads the category id and name from the
 * launching intent, binds the views, shows a loading dialog and requests the questions; the
 * callback fills quizList and shows the first one through setQuestion. quizList and
 * current_position are the shared state every click handler reads: the arrows move
 * current_position with wrap-around, and an option click runs showCorrectOption, which locks the
 * options until an arrow re-enables them. In admin mode the question text can be tapped to copy
 * it, and the current question can be opened for editing.
 */
package com.daldeno.quizapp;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.daldeno.quizapp.api.ApiClient;
import com.daldeno.quizapp.models.Quiz;
import com.daldeno.quizapp.utils.BannerAds;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuizActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Filled once by the request in onCreate; every handler indexes it with current_position, so
     * it has to hold at least one question before any of them runs.
     */
    List<Quiz> quizList = new ArrayList<>();
    /**
     * Zero-based index of the shown question, kept within 0..quizList.size()-1 by the wrap-around
     * in the arrow handlers.
     */
    int current_position = 0;
    String cat_id;
    TextView question_tv,option_1_btn, option_2_btn, option_3_btn, option_4_btn, solution_tv;
    Button reportQuestionBtn;
    ImageView previous_question_btn, next_question_btn, deleteQuestion_iv, editQuestion_iv;
    LinearLayout solution_ll;
    String cat_name;
    TextView title_tv;
    Dialog loadingDialog;
    TextView current_question_no_tv, total_questions_tv;
    /**
     * Hidden until setQuestion fills in a question, so an empty or failed load leaves the quiz
     * area gone.
     */
    RelativeLayout quiz_ll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //block screenshots and screen recording
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        // Drawing the system bar backgrounds and clearing translucent status are what let
        // setStatusBarColor below take effect.
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.green));
        setContentView(R.layout.activity_quiz);
        // getStringExtra returns null when an extra is absent; cat_id goes to the request and
        // cat_name to the title.
        cat_id = getIntent().getStringExtra("cat_id");
        cat_name = getIntent().getStringExtra("cat_name");
        quiz_ll = findViewById(R.id.quiz_ll);
        quiz_ll.setVisibility(View.GONE);
        current_question_no_tv = findViewById(R.id.current_question_no_tv);
        total_questions_tv = findViewById(R.id.total_questions_tv);
        question_tv = findViewById(R.id.question_tv);
        option_1_btn = findViewById(R.id.option_1_btn);
        option_2_btn = findViewById(R.id.option_2_btn);
        option_3_btn = findViewById(R.id.option_3_btn);
        option_4_btn = findViewById(R.id.option_4_btn);
        solution_tv = findViewById(R.id.solution_tv);
        previous_question_btn = findViewById(R.id.previous_question_btn);
        next_question_btn = findViewById(R.id.next_question_btn);
        solution_ll = findViewById(R.id.solution_ll);
        title_tv = findViewById(R.id.title_tv);
        reportQuestionBtn = findViewById(R.id.reportQuestionBtn);
        editQuestion_iv = findViewById(R.id.editQuestion_iv);
        deleteQuestion_iv = findViewById(R.id.deleteQuestion_iv);
        // Admin mode comes from a static flag; only then does the edit icon show and the question
        // text copy on tap.
        if (Constants.isAdmin){
            editQuestion_iv.setVisibility(View.VISIBLE);
            deleteQuestion_iv.setOnClickListener(v -> {
            });
            question_tv.setOnClickListener(v -> {
                copyToClipboard(question_tv.getText().toString());
            });
            editQuestion_iv.setOnClickListener(v -> {
                // Sends each field of the question at current_position under fixed string keys, so
                // this only works once quizList has a question at that index.
                Intent intent = new Intent(QuizActivity.this,EditQuestionActivity.class);
                intent.putExtra("id",quizList.get(current_position).getId());
                intent.putExtra("question",quizList.get(current_position).getQuestion());
                intent.putExtra("option1",quizList.get(current_position).getOption1());
                intent.putExtra("option2",quizList.get(current_position).getOption2());
                intent.putExtra("option3",quizList.get(current_position).getOption3());
                intent.putExtra("option4",quizList.get(current_position).getOption4());
                intent.putExtra("correctAns",quizList.get(current_position).getCorrectAns());
                intent.putExtra("note",quizList.get(current_position).getNotes());
                startActivity(intent);
            });
        }else{
            // Outside admin mode both icons are hidden, so their click listeners are never set.
            editQuestion_iv.setVisibility(View.GONE);
            deleteQuestion_iv.setVisibility(View.GONE);
        }
        LinearLayout adContainer = findViewById(R.id.banner_container);
        BannerAds.displayBannerAd(this,adContainer);
        //loading dialog
        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(R.layout.loading_dialog);
        // Wrap-content sizing makes the dialog as large as its layout rather than filling the
        // screen.
        loadingDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Not cancelable, so the dialog stays up until the request's answer or failure dismisses it.
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().getAttributes().windowAnimations = R.style.animation;
        loadingDialog.show();

        // enqueue runs the request in the background and Retrofit on Android delivers the callback
        // on the main thread, so the views can be touched inside it.
        Call<List<Quiz>> call = ApiClient.getApiInterface().getQuiz(cat_id);
        call.enqueue(new Callback<List<Quiz>>() {
            @Override
            public void onResponse(Call<List<Quiz>> call, Response<List<Quiz>> response) {
                if (response.isSuccessful()){
                    loadingDialog.dismiss();
                    // An empty body leaves quizList empty and quiz_ll hidden, so only the closed
                    // dialog remains.
                    if (response.body().size() != 0){
                    quizList.addAll(response.body());
                    // current_position is still 0 here, so the first question is shown.
                    setQuestion(current_position);
                }
                }else{
                    loadingDialog.dismiss();
                    Toast.makeText(QuizActivity.this, "loading failed", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<Quiz>> call, Throwable t) {
                // A network or parsing failure closes the dialog the same way a bad status does,
                // so the screen is never stuck behind it.
                loadingDialog.dismiss();
                Toast.makeText(QuizActivity.this, "loading failed", Toast.LENGTH_SHORT).show();
            }
        });
    title_tv.setText(cat_name);
    // Registered after the request is queued; the callback is posted to the main thread, so it
    // cannot run before onCreate returns.
    previous_question_btn.setOnClickListener(this);
    next_question_btn.setOnClickListener(this);
    option_1_btn.setOnClickListener(this);
    option_2_btn.setOnClickListener(this);
    option_3_btn.setOnClickListener(this);
    option_4_btn.setOnClickListener(this);
    reportQuestionBtn.setOnClickListener(this);
    }

    /**
     * With 5 questions, stepping back from index 0 gives -1, which wraps to 4. onClick resets the
     * option colors before calling this.
     */
    private void onPreviousBtnClick(){
        current_position--;
        if(current_position < 0){
            current_position = quizList.size()-1;
        }
        setQuestion(current_position);

    }
    /**
     * Resets the colors itself before moving. With 5 questions, stepping forward from index 4
     * gives 5, which wraps to 0.
     */
    private void onNextBtnClick(){
        resetAllOption();
        current_position++;
        if(current_position >= quizList.size()){
            current_position = 0;
        }
        setQuestion(current_position);
    }
    /**
     * Fills the counter and texts. position+1 makes the counter one-based, so index 0 shows "1".
     * It leaves option colors, enabled state and the solution panel's visibility unchanged, so
     * callers reset those first.
     */
    private void setQuestion(int position){
        Quiz question = quizList.get(position);
        current_question_no_tv.setText(position+1+"");
        total_questions_tv.setText(quizList.size()+"");
        question_tv.setText(question.getQuestion());
        option_1_btn.setText(question.getOption1());
        option_2_btn.setText(question.getOption2());
        option_3_btn.setText(question.getOption3());
        option_4_btn.setText(question.getOption4());
        solution_tv.setText(question.getNotes());
        quiz_ll.setVisibility(View.VISIBLE);
    }

    /**
     * Dispatches by view id. Both arrows re-enable options that an earlier answer disabled;
     * previous resets the colors here, while next does it inside onNextBtnClick.
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.previous_question_btn){
            resetAllOption();
            enableOptions();
            onPreviousBtnClick();
        }else if(v.getId() == R.id.next_question_btn){
            enableOptions();
            onNextBtnClick();
        }
        else if(v.getId() == R.id.option_1_btn){
            // showCorrectOption colors the right answer green and disables all four options first.
            // The tapped option then turns red only if its text differs from correctAns, so a
            // correct pick stays green.
            showCorrectOption(current_position);
            if(!quizList.get(current_position).getOption1().equals(quizList.get(current_position).getCorrectAns())){
                option_1_btn.setTextColor(getResources().getColor(R.color.white));
                option_1_btn.setBackground(getResources().getDrawable(R.drawable.red_bg));
            }
        }else if(v.getId() == R.id.option_2_btn){
            showCorrectOption(current_position);
            if(!quizList.get(current_position).getOption2().equals(quizList.get(current_position).getCorrectAns())){
                option_2_btn.setTextColor(getResources().getColor(R.color.white));
                option_2_btn.setBackground(getResources().getDrawable(R.drawable.red_bg));
            }
        }else if(v.getId() == R.id.option_3_btn){
            showCorrectOption(current_position);
            if(!quizList.get(current_position).getOption3().equals(quizList.get(current_position).getCorrectAns())){
                option_3_btn.setTextColor(getResources().getColor(R.color.white));
                option_3_btn.setBackground(getResources().getDrawable(R.drawable.red_bg));
            }
        }else if(v.getId() == R.id.option_4_btn){
            showCorrectOption(current_position);
            if(!quizList.get(current_position).getOption4().equals(quizList.get(current_position).getCorrectAns())){
                option_4_btn.setTextColor(getResources().getColor(R.color.white));
                option_4_btn.setBackground(getResources().getDrawable(R.drawable.red_bg));
            }
        } else if(v.getId() == R.id.reportQuestionBtn){
            // Builds a plain-text share whose text carries the current question's id in backtick
            // markup, followed by an asterisk-marked prompt. The "jid" extra names the chat, and
            // setPackage limits the intent to one app.
            Intent whatsIntent = new Intent(Intent.ACTION_SEND);
            whatsIntent.setType("text/plain");
            whatsIntent.putExtra(Intent.EXTRA_TEXT, "```Question ID: "+quizList.get(current_position).getId()+"```\n\n"+
                    "*Write your query here:*\n\n\n\n\n");
            whatsIntent.putExtra("jid", "910000000000" + "@s.whatsapp.net");
            whatsIntent.setPackage("com.whatsapp");
            // With the package fixed and the app not installed, startActivity throws
            // ActivityNotFoundException; the catch turns that into a toast.
            try {
                startActivity(whatsIntent);
            }catch (Exception e){
                Toast.makeText(QuizActivity.this, "Whatsapp is not installed in this device!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Matches correctAns against the four option texts by exact string equality, and the first
     * match wins. If none matches, no option turns green. The solution panel shows only when the
     * notes are non-empty.
     */
    private void showCorrectOption(int position) {
        disableOptions();
        if(quizList.get(position).getNotes().equals("")){
            solution_ll.setVisibility(View.GONE);
        }else{
            solution_ll.setVisibility(View.VISIBLE);
        }
        String correctAns = quizList.get(position).getCorrectAns();
        String option1 = quizList.get(position).getOption1();
        String option2 = quizList.get(position).getOption2();
        String option3 = quizList.get(position).getOption3();
        String option4 = quizList.get(position).getOption4();

        if(correctAns.equals(option1)){
            option_1_btn.setTextColor(getResources().getColor(R.color.white));
            option_1_btn.setBackground(getResources().getDrawable(R.drawable.green_bg));
        }else if(correctAns.equals(option2)){
            option_2_btn.setTextColor(getResources().getColor(R.color.white));
            option_2_btn.setBackground(getResources().getDrawable(R.drawable.green_bg));
        }else if(correctAns.equals(option3)){
            option_3_btn.setTextColor(getResources().getColor(R.color.white));
            option_3_btn.setBackground(getResources().getDrawable(R.drawable.green_bg));
        }else if(correctAns.equals(option4)){
            option_4_btn.setTextColor(getResources().getColor(R.color.white));
            option_4_btn.setBackground(getResources().getDrawable(R.drawable.green_bg));
        }
    }
    /**
     * Restores black text and the border background on all four options and hides the solution
     * panel. The enabled state is left to enableOptions.
     */
    private void resetAllOption(){
        solution_ll.setVisibility(View.GONE);
        option_1_btn.setTextColor(getResources().getColor(R.color.black));
        option_2_btn.setTextColor(getResources().getColor(R.color.black));
        option_3_btn.setTextColor(getResources().getColor(R.color.black));
        option_4_btn.setTextColor(getResources().getColor(R.color.black));
        option_1_btn.setBackground(getResources().getDrawable(R.drawable.border_bg));
        option_2_btn.setBackground(getResources().getDrawable(R.drawable.border_bg));
        option_3_btn.setBackground(getResources().getDrawable(R.drawable.border_bg));
        option_4_btn.setBackground(getResources().getDrawable(R.drawable.border_bg));
    }
    /**
     * Locks the options after one pick so the answer can't be changed. It also turns the next
     * arrow green with a white tint to show it is the way on.
     */
    private void disableOptions() {
        next_question_btn.setBackground(getResources().getDrawable(R.drawable.green_bg));
        next_question_btn.setColorFilter(getResources().getColor(R.color.white));
        option_1_btn.setEnabled(false);
        option_2_btn.setEnabled(false);
        option_3_btn.setEnabled(false);
        option_4_btn.setEnabled(false);
    }
    /**
     * Reverses disableOptions: border background and black tint on the next arrow, and all four
     * options tappable again.
     */
    private void enableOptions() {
        next_question_btn.setBackground(getResources().getDrawable(R.drawable.border_bg));
        next_question_btn.setColorFilter(getResources().getColor(R.color.black));
        option_1_btn.setEnabled(true);
        option_2_btn.setEnabled(true);
        option_3_btn.setEnabled(true);
        option_4_btn.setEnabled(true);
    }
    // To copy the content we need ClipboardManager object

    private void copyToClipboard(String question) {
        // The text-only setText of android.content.ClipboardManager replaces whatever clip was
        // there before.
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipboardManager.setText(question);
        Toast.makeText(this, "Copied", Toast.LENGTH_SHORT).show();
    }
}
