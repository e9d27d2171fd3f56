/*
 * Runs a timed quiz. It fetches a test's questions by id, shows one at a time with four radio
 * options, and counts down the time the caller passed in minutes. The radio group listener stores
 * each choice on its Quiz object, so moving with the wrapping previous and next buttons restores
 * earlier answers. Either the finish button or the timer running out scores the list, hands the
 * questions, counts and marks to TestResultActivity, and closes this screen. An interstitial ad
 * loads at start, and dismissing it also opens the result screen.
 */
package com.daldeno.quizapp;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.daldeno.quizapp.api.ApiClient;
import com.daldeno.quizapp.models.Quiz;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlayTestActivity extends AppCompatActivity implements View.OnClickListener{
    TextView countDownText, total_questions_tv, current_question_no_tv, question,question_tv;
    ImageView previous_question_btn,next_question_btn;
    RadioGroup options_gp;
    RadioButton option_A,option_B,option_C,option_D;
    Button finish_btn;
    int time,mark;
    String test_id;
    long timeLeftInMilliSeconds;
    CountDownTimer countDownTimer;
    boolean timerRunning;
    Dialog loadingDialog;
    /**
     * Index into quizList of the question on screen. setQuestions and the radio listener both read
     * it, so it must change before setQuestions is called.
     */
    int position = 0;
    RelativeLayout layout;
    //total questions list
    List<Quiz> quizList = new ArrayList<>();
    /**
     * Result counters, filled only by finishTest. After one pass, attempted plus unanswered equals
     * the number of questions.
     */
    int attempetedQuestion = 0;
    int unanswered = 0;
    int correctAnswer = 0;
    int wrongAnswer = 0;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //screen shot disable
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        //status bar color
        Window window = getWindow();
        // The status bar colour only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
        // translucent status cleared.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.green));
        setContentView(R.layout.activity_play_test);
        //google admob
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad loads in the background. mInterstitialAd stays null until the ad arrives and goes
        // back to null after dismissal or a failure, which makes showInterAd fall back to opening
        // the results directly.
        InterstitialAd.load(PlayTestActivity.this, MyData.ADMOB_INTERSTITIAL_AD_ID, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        mInterstitialAd = null;
                        // Dismissing the ad is one route to the result screen. openTestResult
                        // sends whatever the counters hold at that moment.
                        openTestResult();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        mInterstitialAd = null;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {

                    }

                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onAdImpression() {


                    }
                });
            }
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                mInterstitialAd = null;
            }
        });

        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(R.layout.loading_dialog);
        loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Not cancelable, so the screen can't be used before questions arrive. Only the request's
        // callbacks dismiss it.
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().getAttributes().windowAnimations = R.style.animation;
        loadingDialog.show();


        //getting test id,time,mark from intent extras
        test_id = getIntent().getStringExtra("test_id");
        // Both extras must be numeric strings. A missing or non-numeric value makes parseInt throw
        // during onCreate.
        mark = Integer.parseInt(getIntent().getStringExtra("mark"));
        time = Integer.parseInt(getIntent().getStringExtra("time"));
        // Converts minutes to milliseconds, e.g. 20 becomes 1,200,000. The product is computed as
        // an int before widening, so values above 35791 minutes overflow.
        timeLeftInMilliSeconds = time * 60 * 1000;

        layout = findViewById(R.id.layout);
        // Stays hidden until setQuestions fills in the first question, so no blank question shows
        // while loading.
        layout.setVisibility(View.INVISIBLE);

        countDownText = findViewById(R.id.countDownText);
        current_question_no_tv = findViewById(R.id.current_question_no_tv);
        total_questions_tv = findViewById(R.id.total_questions_tv);
        question = findViewById(R.id.question);


        options_gp = findViewById(R.id.options_gp);
        option_A = findViewById(R.id.optionA_btn);
        option_B = findViewById(R.id.optionB_btn);
        option_C = findViewById(R.id.optionC_btn);
        option_D = findViewById(R.id.optionD_btn);

        previous_question_btn=findViewById(R.id.previous_question_btn);
        next_question_btn=findViewById(R.id.next_question_btn);
        finish_btn = findViewById(R.id.finish_btn);

        //calling get test questions function
        getTestQuestions();

        //click action
        previous_question_btn.setOnClickListener(this);
        next_question_btn.setOnClickListener(this);
        finish_btn.setOnClickListener(this);



        options_gp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // id 0 comes from check(0) when the question has no saved answer, and an
                // unchecked id from check() first clearing the previous question's button
                if (id != 0 && ((RadioButton)findViewById(id)).isChecked()){
                    // Stores the button's text, not an index, because finishTest compares this
                    // text with the correct answer. The id lets setQuestions re-check the same
                    // button later.
                    String option_text = ((RadioButton)findViewById(id)).getText().toString();
                    quizList.get(position).setSelectedOption(option_text);
                    quizList.get(position).setSelectedOptionId(id);
                }

            }
        });
    }

    private void getTestQuestions() {
        ApiClient.getApiInterface().getTestQuestion(test_id).enqueue(new Callback<List<Quiz>>() {
            @Override
            public void onResponse(Call<List<Quiz>> call, Response<List<Quiz>> response) {
                if (response.isSuccessful()){
                    //dismiss loading dialog
                    loadingDialog.dismiss();
                    // An empty list leaves the questions hidden and the timer unstarted.
                    if (response.body().size() > 0){
                        // Questions must be in the list before setQuestions reads index 0. The
                        // timer starts only once a question is shown.
                        quizList.addAll(response.body());
                        setQuestions();
                        startTimer();
                    }
                }else{
                    //dismiss loading dialog
                    loadingDialog.dismiss();
                    Toast.makeText(PlayTestActivity.this, "loading failed", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<Quiz>> call, Throwable t) {
                loadingDialog.dismiss();
                Toast.makeText(PlayTestActivity.this, "loading failed", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void startTimer() {
        // Counts down from the remaining time in one-second steps. onTick saves the remaining
        // milliseconds into the field that updateTimer formats.
        countDownTimer = new CountDownTimer(timeLeftInMilliSeconds, 1000) {
            @Override
            public void onTick(long milisUnitFinish) {
                timeLeftInMilliSeconds = milisUnitFinish;
                updateTimer();
            }


            @Override
            public void onFinish() {//when timer finish

                Toast.makeText(PlayTestActivity.this, "Time's Up!", Toast.LENGTH_SHORT).show();
                // A timeout scores the test exactly as pressing finish does.
                finishTest();

            }
        }.start();
        timerRunning = true;

    }
    private void updateTimer() {
        // E.g. 125,000 ms gives 2 minutes and 5 seconds, shown as 2:05 after the zero padding
        // below.
        int minutes = (int) (timeLeftInMilliSeconds / 60000);
        int seconds = (int) (timeLeftInMilliSeconds % 60000 / 1000);

        String timeLeftText = "" + minutes; //minutes update
        timeLeftText += ":";  //add :
        if (seconds < 10) {
            timeLeftText += "0";
        }
        timeLeftText += seconds;  //seconds update

        countDownText.setText(timeLeftText);

    }

    private void setQuestions() {
        Quiz quiz = quizList.get(position);
        // Shown 1-based, so position 0 displays as question 1 of the total.
        current_question_no_tv.setText("" + (position + 1));
        total_questions_tv.setText("" + quizList.size());

        question.setText(quiz.getQuestion());
        option_A.setText(quiz.getOption1());
        option_B.setText(quiz.getOption2());
        option_C.setText(quiz.getOption3());
        option_D.setText(quiz.getOption4());

        layout.setVisibility(View.VISIBLE);


        // Restores the saved choice for this question, or clears the group when none was made.
        // jumpDrawablesToCurrentState skips the check animation so the change shows at once.
        if (quiz.getSelectedOption()!=null){
            options_gp.check(quiz.getSelectedOptionId());
            options_gp.jumpDrawablesToCurrentState();
        }else{
            options_gp.check(0);
            options_gp.jumpDrawablesToCurrentState();
        }

    }

    @Override
    public void onClick(View view) {
        if (view.getId()==R.id.previous_question_btn){
            // Navigation wraps around. With 5 questions, previous from 0 goes to 4, and next from
            // 4 goes to 0.
            position--;
            if (position < 0){
                position = quizList.size()-1;
            }
            setQuestions();
        }else if (view.getId()==R.id.next_question_btn){
            position++;
            if (position >= quizList.size()){
                position = 0;
            }
            setQuestions();
        }else if (view.getId()==R.id.finish_btn){
            finishTest();
        }
    }

    private void finishTest() {
        // Cancelling first stops a later onFinish from running finishTest again once the result
        // screen is opening.
        countDownTimer.cancel();
        for (Quiz quiz:quizList)
        {
            if (quiz.getSelectedOption()!=null){
                attempetedQuestion++;
                // Matching uses exact, case-sensitive text, so the correct answer must be spelled
                // the same as its option.
                if (quiz.getSelectedOption().equals(quiz.getCorrectAns())){
                    correctAnswer++;
                }else {
                    wrongAnswer++;
                }

            }
            else{
                unanswered++;
            }
        }
        openTestResult();
    }
    private void openTestResult() {
        Intent intent = new Intent(PlayTestActivity.this, TestResultActivity.class);
        // The cast relies on quizList being an ArrayList, which is Serializable. Each Quiz inside
        // must be serializable too for the extra to be written.
        intent.putExtra("list", (Serializable) quizList); //Passing data through to another activity
        // Score is correct answers times the per-question mark, e.g. 7 correct at 2 marks gives
        // "14". Every value here is sent as a string.
        intent.putExtra("total_marks",""+ correctAnswer*mark);
        intent.putExtra("correct",""+ correctAnswer);
        intent.putExtra("incorrect",""+ wrongAnswer);
        intent.putExtra("unanswered",""+ unanswered);
        intent.putExtra("test_id",test_id);
        intent.putExtra("mark",""+ mark);
        intent.putExtra("time",""+ time);
        startActivity(intent);
        // Closing this screen means pressing back from the results does not return to a finished
        // test.
        finish();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        //whenever the applications exit count time stop
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Shows the loaded interstitial, whose dismiss callback then opens the result screen. With no
     * ad loaded, it opens the result screen directly.
     */
    private void showInterAd() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(PlayTestActivity.this);
        } else {
            openTestResult();
        }
    }
}
