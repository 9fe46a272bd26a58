/*
 * Saves the picture in the profile dialog's image view as a JPEG on external storage, named after
 * the trimmed text of the dialog's number view, then reports the outcome in a snackbar. The dialog
 * is closed before writing.
 */
package com.beltevan.profilevisitor.adapters;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gc.materialdesign.widgets.SnackBar;

import java.io.File;
import java.io.FileOutputStream;

class SaveProfileImageListener implements android.view.View.OnClickListener {

    final ProfileAdapter adapter;
    final AlertDialog dialog;
    final ImageView image;
    final TextView phoneNumber;

    SaveProfileImageListener(ProfileAdapter profileadapter,
                             AlertDialog alertDialog, ImageView imageview, TextView textview) {
        adapter = profileadapter;
        dialog=alertDialog;
        image=imageview;
        phoneNumber=textview;

    }

    public void onClick(View view) {
        dialog.dismiss();
        File file;
        // The cast needs a BitmapDrawable in the view. Any other drawable throws before the try,
        // so no failure snackbar is shown.
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        file = new File((new StringBuilder())
                .append(Environment
                        .getExternalStorageDirectory()
                        .getAbsolutePath())
                .append("/Who Visited My Profile/")

                .toString());
        // The mkdir result is not checked. A folder that can't be created makes the stream open
        // fail, which the catch reports.
        file.mkdir();
        // The name comes from the displayed text rather than the list, so it matches what
        // showProfileDialog put in the view. Example: " 555 0100 " gives "555 0100.jpg", and
        // saving again overwrites it.
        file = new File(
                file,
                (new StringBuilder()).append(
                        phoneNumber.getText().toString().trim())
                        .append(".jpg").toString());
        Log.i("path", (new StringBuilder()).append(file).toString());
        try (FileOutputStream fileoutputstream = new FileOutputStream(file)) {
            // Quality 100 of 100. The notice follows the write.
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100,
                    fileoutputstream);
            fileoutputstream.flush();
            fileoutputstream.close();
            (new SnackBar(adapter.activity, "Image Successfully Downloaded.....", "",
                    null)).show();
        } catch (Exception exception) {
            exception.printStackTrace();
            (new SnackBar(adapter.activity, "Image could not be saved.", "", null)).show();
        }

    }
}
