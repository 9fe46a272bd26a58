/*
 * Saves the image shown in a RateAdapter dialog as a JPEG in a folder on external storage, naming
 * the file after the trimmed number of the visitor at the stored position. The dialog is dismissed
 * first. A snackbar then reports success or failure.
 */
package com.beltevan.profilevisitor.adapters;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.gc.materialdesign.widgets.SnackBar;
import com.beltevan.profilevisitor.contact.Contact;

import java.io.File;
import java.io.FileOutputStream;

class SaveImageClickListener implements android.view.View.OnClickListener {

    final RateAdapter adapter;
    final AlertDialog dialog;

    final int position;

    SaveImageClickListener(RateAdapter rateadapter,
                           AlertDialog dialog, ImageView imageView, int i) {
        adapter = rateadapter;
        this.dialog=dialog;
        this.image=imageView;
        this.position=i;

    }

    final ImageView image;


    public void onClick(View view) {
        dialog.dismiss();
        File file;
        // The cast needs the image view to hold a BitmapDrawable. Any other drawable throws here,
        // outside the try, so no failure snackbar appears.
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        file = new File(
                (new StringBuilder()).append(

                        Environment.getExternalStorageDirectory()

                                .getAbsolutePath()).append(
                        "/Who Visited My Profile/").toString());
        // The mkdir result is ignored. If the folder is still missing, opening the stream fails
        // and the catch shows the failure message.
        file.mkdir();
        // Example: a number " 555 0100 " becomes "555 0100.jpg" inside that folder. A second save
        // for the same number overwrites the file, since the stream is opened without append.
        file = new File(file,
                (new StringBuilder())
                        .append(((Contact) adapter.visitors
                                .get(position)).getNumber().trim())
                        .append(".jpg").toString());
        Log.i("path", (new StringBuilder()).append(file).toString());
        try (FileOutputStream fileoutputstream = new FileOutputStream(file)) {
            // Quality 100 is the top JPEG setting. The notice follows the write.
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100,
                    fileoutputstream);
            fileoutputstream.flush();
            fileoutputstream.close();
            (new SnackBar(adapter.activity, "Image Successfully Downloaded.....", "Hi", null))
                    .show();
        } catch (Exception exception) {
            exception.printStackTrace();
            (new SnackBar(adapter.activity, "Image could not be saved.", "", null)).show();
        }

    }
}
