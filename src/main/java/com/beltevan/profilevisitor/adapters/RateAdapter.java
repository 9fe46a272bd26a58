/*
 * Binds a list of Contact objects to rows in which fixed slots are replaced by a rate-us row or a
 * locked row. onBindViewHolder picks the row kind from the position, the saved rated flag and the
 * activity's visitedOwned flag. Visitor rows open showDialog, which fills an info dialog and wires
 * its download, chat, close and rate buttons to listeners. Those listeners keep the adapter and,
 * for download and chat, the list position.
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

import java.util.List;

public class RateAdapter extends RecyclerView.Adapter
{

    TabHomeActivity activity;
    List visitors;
    PreferenceStore visitorInfo;
    Boolean unlocked;

    public RateAdapter(Activity hostActivity, List list)
    {
        unlocked = Boolean.valueOf(false);
        // The cast requires the host to be a TabHomeActivity; any other Activity throws here.
        activity = (TabHomeActivity)hostActivity;
        visitors = list;
        visitorInfo = new PreferenceStore(hostActivity);
    }

    void showDialog(int i, Drawable drawable)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater layoutinflater = activity.getLayoutInflater();
        View view = layoutinflater.inflate(R.layout.dialog_info, null);
        builder.setView(view);
        // show() creates the dialog before its fields are filled. The texts are then set on the
        // inflated view, and the close button is found through the dialog, which holds that view
        // once shown.
        AlertDialog dialog = builder.show();
        ((TextView)view.findViewById(R.id.material_dialog_txtdname)).setText(((Contact)visitors.get(i)).getName());
        TextView numberText = (TextView)view.findViewById(R.id.material_dialog_txtdnum);
        TextView timeText = (TextView)view.findViewById(R.id.material_dialog_texttime);
        ButtonFlat downloadButton = (ButtonFlat)view.findViewById(R.id.material_dialog_btnDownload);
        ButtonFlat chatButton = (ButtonFlat)view.findViewById(R.id.material_dialog_btnChat);
        ImageView preview = (ImageView)view.findViewById(R.id.material_dialog_imgPreview);
        AutoHideButtonFloat rateUsButton = (AutoHideButtonFloat)view.findViewById(R.id.material_dialog_auto_fab_rate_us);
        numberText.setText(((Contact)visitors.get(i)).getNumber());
        timeText.setText(((Contact)visitors.get(i)).getTimeAgo());
        preview.setImageDrawable(drawable);
        // The chat listener reads the number from visitors at this position when it is tapped.
        downloadButton.setOnClickListener(new SaveImageClickListener(this, dialog, preview, i));
        chatButton.setOnClickListener(new RateChatClickListener(this, dialog, i));
        dialog.findViewById(R.id.material_dialog_btnclose).setOnClickListener(new RateDismissClickListener(this, dialog));
        rateUsButton.setOnClickListener(new RateFabClickListener(this));
    }

    private void bindRateRow(ProfileViewHolder profileviewholder)
    {
        // Sets the image, name, time and click listener, the same four things the other row kinds
        // set, so a recycled holder keeps nothing from its last row.
        profileviewholder.image.setImageResource(R.drawable.rate);
        profileviewholder.nameText.setText(activity.getResources().getString(R.string.rateus));
        profileviewholder.timeText.setText("");
        profileviewholder.parentLayout.setOnClickListener(new RateRowClickListener(this));
    }

    private void bindLockRow(ProfileViewHolder profileviewholder)
    {
        profileviewholder.image.setImageResource(R.drawable.lock);
        profileviewholder.nameText.setText(activity.getResources().getString(R.string.buy_to_watch));
        profileviewholder.timeText.setText("");
        profileviewholder.parentLayout.setOnClickListener(new VisitedButtonClickListener(this));
    }

    private void bindVisitorRow(ProfileViewHolder profileviewholder, int i)
    {
        // A null name falls back to the number; likewise, a null photo path below falls back to
        // the unknown drawable.
        if(((Contact)visitors.get(i)).getName() != null)
            profileviewholder.nameText.setText(((Contact)visitors.get(i)).getName());
        else
            profileviewholder.nameText.setText(((Contact)visitors.get(i)).getNumber());
        profileviewholder.timeText.setText(((Contact)visitors.get(i)).getTimeAgo());
        if(((Contact)visitors.get(i)).getPhotoPath() != null)
            profileviewholder.image.setImageURI(Uri.parse(((Contact)visitors.get(i)).getPhotoPath()));
        else
            profileviewholder.image.setImageResource(R.drawable.unknown);
        profileviewholder.parentLayout.setOnClickListener(new ProfileImageClickListener(this, i, profileviewholder));
    }

    @Override
    public int getItemCount()
    {
        // A null list yields no rows. Otherwise every Contact has a position, including those
        // whose slot shows a rate or lock row instead.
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
        // The cast relies on createRowHolder returning a ProfileViewHolder for every view type.
        bindItem((ProfileViewHolder)viewHolder, i);
    }

    public void bindItem(ProfileViewHolder profileviewholder, int i)
    {
        // In every group of five rows the third asks for a rating (until rated)
        // and the fourth and fifth stay locked unless the purchase is owned.
        int slot = (i + 1) % 5;
        // Example: positions 0 and 1 give slots 1 and 2, which are always visitor rows; position 2
        // gives slot 3; positions 3 and 4 give slots 4 and 0; position 5 starts over at slot 1.
        // The Contact at a replaced position is not shown.
        if(slot == 3 && !visitorInfo.isRated())
            bindRateRow(profileviewholder);
        else
        if((slot == 4 || slot == 0) && !activity.visitedOwned)
            bindLockRow(profileviewholder);
        else
            bindVisitorRow(profileviewholder, i);
    }

    public ProfileViewHolder createRowHolder(ViewGroup viewgroup, int i)
    {
        LayoutInflater layoutinflater = LayoutInflater.from(viewgroup.getContext());
        // The view type i is ignored; every row uses the material_tab1_row layout.
        return new ProfileViewHolder(this, layoutinflater.inflate(R.layout.material_tab1_row, viewgroup, false));
    }
}
