/*
 * Saves the image shown in a visitor's info dialog as a JPEG on external storage. The tap closes
 * the dialog and takes the bitmap out of the preview ImageView. It writes the bitmap to a fixed
 * folder under the storage root, named after the given file name, and then shows a SnackBar
 * reporting success or failure.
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

import java.io.File;
import java.io.FileOutputStream;

class DownloadClickListener
    implements android.view.View.OnClickListener
{

    final VisitorAdapter adapter;
    final AlertDialog dialog;
    final ImageView imageView;
    final String name;

    DownloadClickListener(VisitorAdapter visitoradapter, AlertDialog alertDialog, ImageView preview, String fileName)
    {
        adapter = visitoradapter;
        dialog = alertDialog;
        imageView = preview;
        name = fileName;
    }

    public void onClick(View view)
    {
        dialog.dismiss();
        // The cast assumes the preview holds a BitmapDrawable; it runs before the try, so any
        // other drawable throws out of onClick.
        Bitmap bitmap = ((BitmapDrawable)imageView.getDrawable()).getBitmap();
        File file = new File((new StringBuilder()).append(Environment.getExternalStorageDirectory().getAbsolutePath()).append("/Who Visited My Profile/").toString());
        // The result of mkdir is ignored: an existing folder is reused, and any failure shows up
        // when the stream opens.
        file.mkdir();
        // name must be non-null, since trim runs before the try. VisitorAdapter passes the phone
        // number, so " 12345 " becomes 12345.jpg, and a later save for the same number overwrites
        // that file.
        File imageFile = new File(file, (new StringBuilder()).append(name.trim()).append(".jpg").toString());
        Log.i("path", String.valueOf(imageFile));
        try (FileOutputStream fileoutputstream = new FileOutputStream(imageFile))
        {
            // 100 is the highest JPEG quality setting. The notice follows the write.
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, fileoutputstream);
            fileoutputstream.flush();
            fileoutputstream.close();
            (new SnackBar(adapter.activity, "Image Successfully Downloaded.....", "Hi", null)).show();
            return;
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            (new SnackBar(adapter.activity, "Image could not be saved.", "", null)).show();
        }
    }
}
