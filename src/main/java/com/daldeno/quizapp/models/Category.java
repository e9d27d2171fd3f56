/*
 * Holds one quiz category read from JSON; id, title and image come from keys of the same names,
 * all as strings.
 */
package com.daldeno.quizapp.models;

/**
 * One quiz category from getquizcategory.php.
 */
public class Category {
    private String id;
    private String title;
    private String image;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
