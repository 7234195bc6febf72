/*
 * Shows a dialog with a title, a message and one button; the button only dismisses the dialog.
 */
package com.selnotro.cgdigital.app.utils;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/**
 * Small UI helpers shared by the screens.
 */
public class Helper {

    public static void showDialog(Activity activity, String title, String message, String buttonText) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(buttonText, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
