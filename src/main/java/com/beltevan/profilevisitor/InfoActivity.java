/*
 * Lists the unlock options and, on a tap of any row, shows a dialog with the three subscription
 * names. The chosen entry goes to InfoDialogClickListener together with the same choices array.
 * The billing helper and a PurchaseListener bound to this activity are made once in onCreate and
 * held in fields.
 */
package com.beltevan.profilevisitor;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.beltevan.profilevisitor.adapters.InfoListAdapter;
import com.beltevan.profilevisitor.billing.BillingHelper;

/**
 * Lists the ways to unlock; a tap on any of them offers the three subscriptions.
 */
public class InfoActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    BillingHelper billingHelper;
    BillingHelper.OnPurchaseFinishedListener purchaseListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        billingHelper = new BillingHelper();
        purchaseListener = new PurchaseListener(this);
        ListView list = (ListView) findViewById(R.id.info_list);
        list.setAdapter(new InfoListAdapter(this));
        list.setOnItemClickListener(this);
    }

    /**
     * The position, view and id are not read, so every row opens the same dialog.
     */
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The same array feeds both the dialog items and the listener, so an index the listener
        // receives points into this exact order.
        CharSequence choices[] = {"Profiles Visited", "Profile Visitors", "Profile Admires"};
        new AlertDialog.Builder(this)
                .setTitle("Buy to unlock")
                .setItems(choices, new InfoDialogClickListener(this, choices))
                .setNegativeButton("Cancel", new CancelDialogClickListener(this))
                .show();
    }
}
