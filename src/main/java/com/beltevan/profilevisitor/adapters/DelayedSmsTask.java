/*
 * Timer task that builds a SENDTO intent with an smsto: URI from the parent's number text. It
 * limits the intent to one package and launches it through a chooser from the adapter's activity.
 */
package com.beltevan.profilevisitor.adapters;

import android.content.Intent;
import android.net.Uri;

import java.util.TimerTask;

class DelayedSmsTask extends TimerTask {

	final WhatsAppChatClickListener parent;

	DelayedSmsTask(WhatsAppChatClickListener whatsappchatclicklistener) {

		parent = whatsappchatclicklistener;
	}

	public void run() {

		Intent intent = new Intent("android.intent.action.SENDTO",
				Uri.parse((new StringBuilder()).append("smsto:")

				.append(parent.phoneNumber.getText()

				.toString()).toString()));
		intent.setPackage("com.whatsapp");
		parent.adapter.activity.startActivity(Intent.createChooser(intent, ""));
	}

}
