/*
 * Declares the HTTP endpoints the app calls through Retrofit, each returning a Call that callers
 * run, for example with enqueue. Most paths are relative to the base URL that ApiClient
 * configures. The list endpoints return JSON decoded into model lists, and updateQuiz sends an
 * edited question and gets back a Message.
 */
package com.daldeno.quizapp.api;

import com.daldeno.quizapp.models.AppData;
import com.daldeno.quizapp.models.Category;
import com.daldeno.quizapp.models.Message;
import com.daldeno.quizapp.models.Quiz;
import com.daldeno.quizapp.models.Test;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiInterface {

    /**
     * Because this path is an absolute URL, Retrofit ignores the base URL for this one call.
     */
    @GET("https://gkquiz.example/videostatus/json/quizapp.json")
    Call<AppData> getAppData();

    @GET("getquizcategory.php")
    Call<List<Category>> getQuizCategory();

    @GET("getquiz.php")
    Call<List<Quiz>> getQuiz(@Query("cat_id") String cat_id);

    @GET("searchquiz.php")
    Call<List<Quiz>> searchQuestion(@Query("q") String q);

    /**
     * Every edited field, including the id that picks the question to change, goes in the query
     * string of a GET request rather than in a request body.
     */
    @GET("updatequiz.php")
    Call<Message> updateQuiz(@Query("id")String id,
                             @Query("question")String question,
                             @Query("option1")String option1,
                             @Query("option2")String option2,
                             @Query("option3")String option3,
                             @Query("option4")String option4,
                             @Query("correct_ans")String correct_ans,
                             @Query("note")String note
                             );

    @GET("gettestseries.php")
    Call<List<Test>> getTest();

    @GET("gettestquestions.php")
    Call<List<Quiz>> getTestQuestion(@Query("test_id") String q);
}
