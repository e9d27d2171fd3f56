/*
 * Holds one question as read from JSON plus the player's choice: Gson fills the question fields,
 * and the setters record the chosen option and its id afterwards. Being Serializable, a whole list
 * can ride an Intent extra, so every field must stay a serializable type.
 */
package com.daldeno.quizapp.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One question from the quiz endpoints. selectedOption and selectedOptionId hold the choice made
 * in PlayTestActivity; the list travels to TestResultActivity as a Serializable extra.
 */
public class Quiz implements Serializable {
    private String id;
    private String question;
    private String option1;
    private String option2;
    private String option3;
    private String option4;
    /**
     * The JSON keys correct_ans and note land in correctAns and notes; the other fields use their
     * own names as keys.
     */
    @SerializedName("correct_ans")
    private String correctAns;
    @SerializedName("note")
    private String notes;
    /**
     * Null and 0 until the setters run.
     */
    private String selectedOption;
    private int selectedOptionId;

    public String getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getOption1() {
        return option1;
    }

    public String getOption2() {
        return option2;
    }

    public String getOption3() {
        return option3;
    }

    public String getOption4() {
        return option4;
    }

    public String getCorrectAns() {
        return correctAns;
    }

    public String getNotes() {
        return notes;
    }

    public String getSelectedOption() {
        return selectedOption;
    }

    public void setSelectedOption(String selectedOption) {
        this.selectedOption = selectedOption;
    }

    public int getSelectedOptionId() {
        return selectedOptionId;
    }

    public void setSelectedOptionId(int selectedOptionId) {
        this.selectedOptionId = selectedOptionId;
    }
}
