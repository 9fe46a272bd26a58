/*
 * Binds an ArrayList of Contact objects to visitor rows whose content depends on the activity's
 * visitorOwned flag. Without that flag every row is a lock row that starts a purchase through
 * BuyClickListener. With it, rows show name, number, time and photo and open showDialog.
 * showDialog builds the info dialog and gives its buttons listeners that carry the phone number,
 * so saving names the file after the number and chat addresses that number.
 */
package com.beltevan.profilevisitor.adapters;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gc.materialdesign.views.AutoHideButtonFloat;
import com.gc.materialdesign.views.ButtonFlat;
import com.beltevan.profilevisitor.R;
import com.beltevan.profilevisitor.TabHomeActivity;
import com.beltevan.profilevisitor.contact.Contact;
import com.beltevan.profilevisitor.contact.PreferenceStore;

import java.util.ArrayList;

public class VisitorAdapter extends RecyclerView.Adapter
{

    TabHomeActivity activity;
    ArrayList visitors;
    PreferenceStore visitorInfo;
    Boolean unlocked;

    public VisitorAdapter(Activity hostActivity, ArrayList visitorList)
    {
        unlocked = Boolean.valueOf(false);
        // The host must be a TabHomeActivity, or the cast throws.
        activity = (TabHomeActivity)hostActivity;
        visitors = visitorList;
        visitorInfo = new PreferenceStore(hostActivity);
    }

    void showDialog(int i, Drawable drawable)
    {
        TextView nameText;
        TextView numberText;
        TextView timeText;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater layoutinflater = activity.getLayoutInflater();
        View view = layoutinflater.inflate(R.layout.dialog_info, null);
        builder.setView(view);
        // show() runs before the fields are filled; the close button is then reachable through the
        // dialog itself.
        AlertDialog dialog = builder.show();
        // name and number are read once here. The download and chat listeners keep the number, not
        // the position, so later list changes don't affect an open dialog.
        String name = ((Contact)visitors.get(i)).getName();
        String number = ((Contact)visitors.get(i)).getNumber();
        ButtonFlat downloadButton = (ButtonFlat)view.findViewById(R.id.material_dialog_btnDownload);
        ButtonFlat chatButton = (ButtonFlat)view.findViewById(R.id.material_dialog_btnChat);
        AutoHideButtonFloat rateUsButton = (AutoHideButtonFloat)view.findViewById(R.id.material_dialog_auto_fab_rate_us);
        ImageView preview = (ImageView)view.findViewById(R.id.material_dialog_imgPreview);
        preview.setImageDrawable(drawable);
        nameText = (TextView)view.findViewById(R.id.material_dialog_txtdname);
        numberText = (TextView)view.findViewById(R.id.material_dialog_txtdnum);
        timeText = (TextView)view.findViewById(R.id.material_dialog_texttime);
        nameText.setText(name);
        numberText.setText(number);
        timeText.setText(((Contact)visitors.get(i)).getTimeAgo());
        downloadButton.setOnClickListener(new DownloadClickListener(this, dialog, preview, number));
        chatButton.setOnClickListener(new VisitorChatClickListener(this, dialog, number));
        dialog.findViewById(R.id.material_dialog_btnclose).setOnClickListener(new VisitorDismissClickListener(this, dialog));
        rateUsButton.setOnClickListener(new VisitorFabClickListener(this));
    }

    @Override
    public int getItemCount()
    {
        // A null list gives zero rows; otherwise there is one row per Contact, locked or not.
        return visitors == null ? 0 : visitors.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int i)
    {
        return createRowHolder(viewgroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i)
    {
        // The cast holds because createRowHolder always returns a VisitorRowHolder.
        bindVisitor((VisitorRowHolder)viewHolder, i);
    }

    public void bindVisitor(VisitorRowHolder holder, int i)
    {
        String name = ((Contact)visitors.get(i)).getName();
        String number = ((Contact)visitors.get(i)).getNumber();
        // visitorOwned is read at bind time, so rows already bound keep their look until they are
        // bound again.
        if(!activity.visitorOwned)
        {
            // Both branches set image, name, number, time and click listener, so a recycled holder
            // carries nothing over.
            holder.image.setImageResource(R.drawable.lock);
            holder.name.setText(activity.getResources().getString(R.string.buy_to_watch));
            holder.number.setText("");
            holder.time.setText("");
            holder.parentLayout.setOnClickListener(new BuyClickListener(this));
        } else
        {
            holder.name.setText(name);
            holder.number.setText(number);
            holder.time.setText(((Contact)visitors.get(i)).getTimeAgo());
            // A null photo path shows the unknown drawable. A null name goes to setText unchanged,
            // unlike RateAdapter's fallback to the number.
            if(((Contact)visitors.get(i)).getPhotoPath() != null)
                holder.image.setImageURI(Uri.parse(((Contact)visitors.get(i)).getPhotoPath()));
            else
                holder.image.setImageResource(R.drawable.unknown);
            holder.parentLayout.setOnClickListener(new PreviewClickListener(this, i, holder));
        }
    }

    public VisitorRowHolder createRowHolder(ViewGroup viewgroup, int i)
    {
        LayoutInflater layoutinflater = LayoutInflater.from(viewgroup.getContext());
        // View type i is ignored; every row uses material_tab2_row.
        return new VisitorRowHolder(this, layoutinflater.inflate(R.layout.material_tab2_row, viewgroup, false));
    }
}
