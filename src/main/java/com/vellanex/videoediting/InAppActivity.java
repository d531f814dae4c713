/*
 * Lets the user pick one of three purchase options and buy it through the Amazon in-app purchasing
 * SDK. The checkboxes act as a single choice: checking one clears the others, stores its SKU in
 * skuString and enables the OK button. OK opens a Yes/No confirmation, and Yes sends skuString in
 * a purchase request. An InAppObserver is registered when the activity starts, and a user-id
 * request is issued on every resume. Cancel or No closes the screen.
 */
package com.vellanex.videoediting;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.amazon.inapp.purchasing.PurchasingManager;
import com.dravanex.amazoninapp.InAppObserver;

public class InAppActivity extends Activity {

    /**
     * Dialog id passed to showDialog and matched in onCreateDialog.
     */
    private static final int DIALOG_ALERT = 10;
    CheckBox ch1, ch2, ch3, ch4;
    ImageButton okbtn, canclebtn;
    private Context mContext;
    private String userKey;
    /**
     * Empty until a checkbox is checked; the OK button stays disabled until then, so a purchase is
     * only requested with a chosen SKU.
     */
    String skuString = "";
    private GlobalApplicationClass gas;
    private RelativeLayout mylay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gas = (GlobalApplicationClass) getApplicationContext();

        if (gas.isTablet()) {
            setContentView(R.layout.inappdialog);
        } else {
            setContentView(R.layout.inappdialog_slab);
        }

        mContext = this;
        Resources appR = getBaseContext().getResources();
        Configuration cfg = appR.getConfiguration();
        int orientation = cfg.orientation;
        ch1 = (CheckBox) findViewById(R.id.checkbox1);
        ch2 = (CheckBox) findViewById(R.id.checkbox2);
        ch3 = (CheckBox) findViewById(R.id.checkbox3);
        ch1.setTypeface((Typeface.createFromAsset(getAssets(),
                "fonts/forumregular.ttf")));
        ch2.setTypeface((Typeface.createFromAsset(getAssets(),
                "fonts/forumregular.ttf")));
        ch3.setTypeface((Typeface.createFromAsset(getAssets(),
                "fonts/forumregular.ttf")));
        okbtn = (ImageButton) findViewById(R.id.okbtn);
        canclebtn = (ImageButton) findViewById(R.id.canclebtn);
        // OK starts disabled and half transparent (alpha 128 of 255) until an option is chosen.
        okbtn.setEnabled(false);
        okbtn.setAlpha(128);

        // Each checkbox listener follows the same rule: when checked it unchecks the other two,
        // enables OK at alpha 225, sets skuString and raises its Global flag; when unchecked it
        // only disables OK, and the flag is not reset here.
        ch1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (ch1.isChecked()) {
                    ch2.setChecked(false);
                    ch3.setChecked(false);
                    okbtn.setEnabled(true);
                    okbtn.setAlpha(255 - 30);
                    // sku1 and sku2 get Global.appid appended, while sku3 uses the string resource
                    // alone.
                    skuString = getString(R.string.sku1) + Global.appid;
                    Global.inapp1 = true;

                } else {
                    okbtn.setEnabled(false);
                    okbtn.setAlpha(128);
                }
            }
        });
        ch2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (ch2.isChecked()) {
                    ch1.setChecked(false);
                    ch3.setChecked(false);
                    okbtn.setEnabled(true);
                    okbtn.setAlpha(255 - 30);
                    skuString = getString(R.string.sku2) + Global.appid;
                    Global.inapp2 = true;
                } else {
                    okbtn.setEnabled(false);
                    okbtn.setAlpha(128);
                }
            }
        });
        ch3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (ch3.isChecked()) {

                    ch2.setChecked(false);
                    ch1.setChecked(false);
                    okbtn.setEnabled(true);
                    okbtn.setAlpha(255 - 30);
                    skuString = getString(R.string.sku3);
                    Global.inapp3 = true;

                } else {
                    okbtn.setEnabled(false);
                    okbtn.setAlpha(128);
                }
            }
        });
        okbtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Log.e("call dailgo", "call dailog");
                // showDialog routes to onCreateDialog with this id, where the confirmation is
                // built.
                showDialog(DIALOG_ALERT);

            }
        });
        canclebtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Toast.makeText(mContext, "Purchase cancel", Toast.LENGTH_LONG)
                        .show();
                finish();
            }
        });

    }

    @Override
    protected Dialog onCreateDialog(int id) {

        switch (id) {
            case DIALOG_ALERT:
                // The alert is built and shown here directly, then the base implementation's
                // result is returned; Yes purchases, No finishes, and since it is cancelable Back
                // dismisses it without either.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(R.string.PURCHASE_MESSAGE)
                        .setCancelable(true)
                        .setPositiveButton("Yes", new OkOnClickListener())
                        .setNegativeButton("No", new CancelOnClickListener());
                AlertDialog alert = builder.create();

                alert.show();
                break;
        }
        return super.onCreateDialog(id);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart, which runs before onResume issues its user-id request, so the
        // observer is in place before that request goes out.
        InAppObserver observer = new InAppObserver(InAppActivity.this);
        PurchasingManager.registerObserver(observer);
    }

    /**
     * Proxy method accessible by activity. This acts as a wrapper around amazon
     * SDK API.
     */
    public void makePurchase() {

        // Sends whatever skuString the last checked box set; the outcome is not returned here.
        PurchasingManager.initiatePurchaseRequest(skuString);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requested on every resume, not just the first.
        PurchasingManager.initiateGetUserIdRequest();
    }

    private final class CancelOnClickListener implements
            DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {

            // Declining the purchase closes the screen entirely.
            finish();
        }
    }

    private final class OkOnClickListener implements
            DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The purchase request is sent before the dialog is dismissed.
            makePurchase();
            dialog.dismiss();

        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Only the base handling runs, so the views and selection set up in onCreate are not
        // rebuilt here.
        super.onConfigurationChanged(newConfig);
    }
}
