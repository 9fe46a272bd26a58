package com.beltevan.profilevisitor.adapters;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import java.util.TimerTask;

/**
 * Opens WhatsApp's store page, on the Timer's thread.
 */
class InstallPromptTask extends TimerTask {

	final WhatsAppChatClickListener parent;

	InstallPromptTask(WhatsAppChatClickListener whatsappchatclicklistener) {
		parent = whatsappchatclicklistener;
	}

	public void run() {
		try {
			parent.adapter.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.whatsapp")));
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}
}
