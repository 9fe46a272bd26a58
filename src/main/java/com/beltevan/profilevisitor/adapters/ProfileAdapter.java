/*
 * Recycler adapter that shows Contact entries mixed with share and locked rows, chosen by
 * position, stored preferences and the activity's unlocked flag. Tapping a contact row opens a
 * detail dialog. That dialog's save, chat, close and rate buttons go to listener classes that call
 * back into this adapter's activity and items. The constructor casts the activity, so it must be a
 * TabHomeActivity.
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

public class ProfileAdapter extends RecyclerView.Adapter {

	TabHomeActivity activity;
	List items;

	/**
	 * Read on every bind to decide whether the share row still appears.
	 */
	PreferenceStore settings;

	public ProfileAdapter(Activity activity, List profilelist) {
		this.activity = ((TabHomeActivity) activity);
		this.items = profilelist;
		settings = new PreferenceStore(activity);
	}

	/**
	 * Builds the dialog for the contact at index id, using the drawable taken from the tapped row.
	 * show() comes before the close-button lookup because that lookup goes through the dialog,
	 * whose content exists only once shown. The other views are found in the inflated layout
	 * directly.
	 */
	void showProfileDialog(int id, Drawable drawable) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		LayoutInflater inflater = activity.getLayoutInflater();
		View dialogLayout = inflater.inflate(R.layout.dialog_info, null);
		builder.setView(dialogLayout);
		final AlertDialog dialog = builder.show();

		final TextView phoneNumber = (TextView) dialogLayout.findViewById(R.id.material_dialog_txtdnum);
		TextView createdTime = (TextView) dialogLayout .findViewById(R.id.material_dialog_texttime);
		ButtonFlat save = (ButtonFlat) dialogLayout.findViewById(R.id.material_dialog_btnDownload);
		ButtonFlat chat = (ButtonFlat) dialogLayout.findViewById(R.id.material_dialog_btnChat);
		final ImageView image = (ImageView) dialogLayout .findViewById(R.id.material_dialog_imgPreview);
		AutoHideButtonFloat rate = (AutoHideButtonFloat) dialogLayout .findViewById(R.id.material_dialog_auto_fab_rate_us);

		TextView contactName = (TextView) dialogLayout.findViewById(R.id.material_dialog_txtdname);
		contactName.setText(((Contact) items.get(id)).getName());

		phoneNumber.setText(((Contact) items.get(id)).getNumber());
		createdTime.setText(((Contact) items.get(id))
				.getTimeAgo());
		image.setImageDrawable(drawable);

		// The save and chat listeners both read the number text view set above, so they act on the
		// number shown in this dialog.
		save.setOnClickListener(new SaveProfileImageListener(this,dialog,image,phoneNumber));
		chat.setOnClickListener(new WhatsAppChatClickListener(this,dialog,phoneNumber));

		(dialog.findViewById(R.id.material_dialog_btnclose))
				.setOnClickListener(new DismissDialogClickListener(this,dialog));
        rate.setOnClickListener(new RateUsClickListener(this));
	}

	public void refresh() {
		notifyDataSetChanged();
	}

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRowHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ProfileThumbHolder)holder, position);
    }

	/**
	 * Example: rows 0 to 4 give rowType 1, 2, 3, 4, 0. Row 0 shows a contact, row 1 the share row,
	 * rows 2 to 4 locked rows, and row 5 starts the next group. A share or locked row hides the
	 * contact at its index.
	 */
	public void bindItem(ProfileThumbHolder vholder, int row) {

		// rows repeat in groups of five: a share row, then locked rows unless unlocked
		int rowType = (row + 1) % 5;

		// Once the share is recorded, rowType 2 rows show their contact. With unlocked true, types
		// 3, 4 and 0 do the same.
		if (rowType == 2 && !settings.isFbShared()) {
			bindShareFacebook(vholder);
		} else if ((rowType == 3 || rowType == 4 || rowType == 0)
				&& !activity.unlocked) {
			bindBuyUnlock(vholder);
		} else {
			bindProfile(vholder, row);

		}
	}

	public ProfileThumbHolder createRowHolder(ViewGroup parent,
			int viewType) {

        ProfileThumbHolder vHolder = new ProfileThumbHolder(this,
                LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.material_tab2_row,
                                parent, false));

		return vHolder;
	}

	private void bindShareFacebook(ProfileThumbHolder vholder) {
		vholder.image.setImageResource(R.drawable.facebook);
		vholder.name.setText(activity.getResources().getString(R.string.share_on_fb));
		vholder.time.setText("");
		// Each binding sets its own click listener, so a recycled holder never keeps the listener
		// of an earlier row.
		vholder.parentLayout.setOnClickListener(new ShareFacebookClickListener(this));
	}

	private void bindBuyUnlock(ProfileThumbHolder vholder) {

		vholder.image.setImageResource(R.drawable.lock);
		vholder.name.setText(activity.getResources().getString(R.string.buy_to_watch));
		vholder.time.setText("");

		vholder.parentLayout.setOnClickListener(new BuyClickListener(this));
	}

	private void bindProfile(final ProfileThumbHolder vholder, int row) {
		try {

			// A null name falls back to the number, and a null photo path uses the unknown image.
			if (((Contact) items.get(row)).getName() != null)
				vholder.name.setText(((Contact) items.get(row)).getName());
			else
				vholder.name
						.setText(((Contact) items.get(row)).getNumber());

			vholder.time.setText(((Contact) items.get(row))
					.getTimeAgo());

			if (((Contact) items.get(row)).getPhotoPath() != null) {
				vholder.image.setImageURI(Uri
						.parse(((Contact) items.get(row))
								.getPhotoPath()));
			} else
				vholder.image.setImageResource(R.drawable.unknown);
			vholder.parentLayout.setOnClickListener(new ProfileItemClickListener(this,row,vholder));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
