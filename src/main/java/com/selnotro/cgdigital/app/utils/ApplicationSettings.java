package com.selnotro.cgdigital.app.utils;

import com.selnotro.cgdigital.app.home.model.Category;

import java.util.ArrayList;

/**
 * State shared by the screens for the life of the process.
 */
public class ApplicationSettings {

    // the home popup shows once per process
    public static boolean isPopUpShown = false;

    // the category tree of the home data, set by MainActivity
    public static ArrayList<Category> categories = new ArrayList<>();
}
