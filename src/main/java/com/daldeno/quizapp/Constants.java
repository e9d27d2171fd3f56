/*
 * Holds one process-wide mutable flag, isAdmin, which starts as false.
 */
package com.daldeno.quizapp;

public class Constants {

    public static boolean isAdmin=false;
}
