/*
 * Puts a native ad into a Dialog and shows it later. The create methods store the dialog in one
 * static field that the show methods use, so a create must come first, and each new create
 * replaces the previous dialog.
 */
package com.gartevan.sdk.mobad;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.gartevan.sdk.nativ.NativeADDataRef;
import com.gartevan.sdk.nativ.templet.NativeTempletAdViewRef;

/**
 * Shows a native ad in a dialog: create one, then show it.
 */
public class DialogHelper {
    private static Dialog mDialog;

    public static void createNativeDialog(Activity activity, NativeADDataRef nativeADDataRef) {
        TextView view = new TextView(activity);
        // A data ad becomes a plain text view: the title, a line break, then the description.
        view.setText(nativeADDataRef.getTitle() + "\n" + nativeADDataRef.getDesc());
        createNativeViewDialog(activity, view);
    }

    public static void createNativeViewDialog(Activity activity, NativeTempletAdViewRef nativeTempletAdViewRef) {
        createNativeViewDialog(activity, nativeTempletAdViewRef.getAdView());
    }

    public static void createNativeViewDialog(Activity activity, View adView) {
        mDialog = new Dialog(activity);
        mDialog.setContentView(adView);
    }

    /**
     * Does the same as showNativeViewDialog.
     */
    public static void showNativeDialog(DialogInterface.OnDismissListener listener) {
        showNativeViewDialog(listener);
    }

    public static void showNativeViewDialog(DialogInterface.OnDismissListener listener) {
        mDialog.setOnDismissListener(listener);
        mDialog.show();
    }
}
