/*
 * Holds one test series read from JSON, where total_question fills totalQuestion and the other
 * keys match the field names.
 */
package com.daldeno.quizapp.models;

import com.google.gson.annotations.SerializedName;

/**
 * One test series from gettestseries.php. id, mark and time travel on as String extras.
 */
public class Test {
    private String id;
    private String title;
    private String description;
    /**
     * Count, time and mark all stay strings as received, so any arithmetic on them needs a parse
     * first.
     */
    @SerializedName("total_question")
    private String totalQuestion;
    private String time;
    private String mark;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getTotalQuestion() {
        return totalQuestion;
    }

    public String getTime() {
        return time;
    }

    public String getMark() {
        return mark;
    }
}
