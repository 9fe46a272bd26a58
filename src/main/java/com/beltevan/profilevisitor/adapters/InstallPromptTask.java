package com.beltevan.profilevisitor.adapters;

/**
 * The store step of WhatsAppChatClickListener: it opens WhatsApp's store page as
 * OpenPlayStoreTask does.
 */
class InstallPromptTask extends OpenPlayStoreTask {

	InstallPromptTask(WhatsAppChatClickListener whatsappchatclicklistener) {
		super(whatsappchatclicklistener.adapter.activity);
	}
}
