/*
 * Holds one solutions row whose question number, question, answer and note are set once by the
 * constructor; with only getters, a row never changes after that.
 */
package com.daldeno.quizapp.models;

/**
 * One numbered row of the solutions list on the result screen.
 */
public class Solutions {
    private int question_no;
    private String question;
    private String answer;
    private String note;

    /**
     * Nothing is checked here, so a null question, answer or note passes straight through.
     */
    public Solutions(int question_no, String question, String answer, String note) {
        this.question_no = question_no;
        this.question = question;
        this.answer = answer;
        this.note = note;
    }

    public int getQuestion_no() {
        return question_no;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public String getNote() {
        return note;
    }
}
