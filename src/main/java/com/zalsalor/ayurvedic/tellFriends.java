/*
 * A dialog without a title whose yes and no views both route to onClick. Yes also sends a
 * plain-text ACTION_SEND with this package's store link through the Activity passed in, and every
 * click ends with dismiss.
 */
package com.zalsalor.ayurvedic;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.view.Window;

/**
 * Share prompt shown by MainActivity once the app is rated. Either answer postpones the next
 * offer by one day through ShowShareFBAfterTime in the preferences passed in.
 */
public class tellFriends extends Dialog implements
        android.view.View.OnClickListener {

    public Activity c;
    public View yes, no;
    SharedPreferences prefs = null;

    public tellFriends(Activity a, SharedPreferences prefs) {
        super(a);
        this.c = a;
        this.prefs = prefs;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, because the framework throws once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.tell_friends);

        yes =  findViewById(R.id.yes);
        no =  findViewById(R.id.no);
        yes.setOnClickListener(this);
        no.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // commit writes synchronously before any share starts, so a reader straight after the
        // click sees the new time.
        prefs.edit().putLong("ShowShareFBAfterTime",System.currentTimeMillis()+DateUtils.DAY_IN_MILLIS).commit();
        if (v.getId() == R.id.yes) {
            share();
        }
        // The dialog closes after any click.
        dismiss();
    }

    private void share() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "market://details?id=" + c.getPackageName());
        // Started through c because Dialog has no startActivity of its own. If no app handles
        // ACTION_SEND, startActivity throws ActivityNotFoundException.
        c.startActivity(shareIntent);
    }
}
