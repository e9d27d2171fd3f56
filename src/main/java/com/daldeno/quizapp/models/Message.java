package com.daldeno.quizapp.models;

/**
 * The server's answer to updatequiz.php.
 */
public class Message {
    private String message;

    public String getMessage() {
        return message;
    }
}
