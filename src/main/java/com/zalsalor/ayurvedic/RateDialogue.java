/*
 * Dialog that asks the user to rate the app and writes the answer into the preferences passed from
 * MainActivity. Yes sets "rated" and opens this app's store details page. No moves
 * "ShowRateAfterTime" one day ahead. Any click then dismisses the dialog, and
 * MainActivity.RateShareAction reads these keys to decide the next offer.
 */
package com.zalsalor.ayurvedic;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

public class RateDialogue extends Dialog implements
        android.view.View.OnClickListener {

    public Activity c;
    public Dialog d;
    public View yes, no;
    SharedPreferences prefs = null;



    public RateDialogue(Activity a, SharedPreferences prefs) {
        super(a);
        this.c = a;
        this.prefs = prefs;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The platform requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.rate_dialogue2);


        yes =  findViewById(R.id.yes);
        no =  findViewById(R.id.no);
        yes.setOnClickListener(this);
        no.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.yes:
                // Once "rated" is true, RateShareAction never shows this dialog again.
                prefs.edit().putBoolean("rated",true).commit();
                rate();
                break;
            case R.id.no:
                // The next offer is postponed by one day.
                prefs.edit().putLong("ShowRateAfterTime",System.currentTimeMillis()+DateUtils.DAY_IN_MILLIS).commit();
                dismiss();
                break;
            default:
                break;
        }
        dismiss();
    }

    private void rate() {

        Toast.makeText(c,"Please Rate this App.",Toast.LENGTH_LONG).show();

        // The URI names this app's own package, and the hosting activity starts the viewer.
        Uri marketUri = Uri.parse("market://details?id=" + c.getPackageName());
        Intent marketIntent = new Intent(Intent.ACTION_VIEW).setData(marketUri);

        c.startActivity(marketIntent);


    }


}
