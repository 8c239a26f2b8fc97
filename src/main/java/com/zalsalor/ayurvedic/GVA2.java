/*
 * Adapts a cursor over keys0 rows to grid cells. Each cell shows the row's name and carries a Vtag
 * with its id and name. Tapping any cell opens TypeList with "mid" and "name" extras for a result.
 * The adapter itself is the click listener, and the context it keeps must be an Activity.
 */
package com.zalsalor.ayurvedic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class GVA2 extends CursorAdapter implements View.OnClickListener {

	Context context;
	int i=0;
	Resources res;

	public GVA2(Context cxt,Cursor c,boolean autoRequery) {
		super(cxt, c, autoRequery);
		context=cxt;
		res=cxt.getResources();
		i=0;
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		// Inflates with the context stored in the constructor rather than the one passed in.
		return LayoutInflater.from(this.context).inflate(R.layout.row_grid, parent, false);
	}

	/**
	 * Per-cell tag holding what onClick needs, so a click reads the bound row's values without
	 * touching the cursor.
	 */
	static class Vtag {
		int id;
		String name;
	}

	@Override
	public void bindView(View row, Context cxt, Cursor c) {

		// Columns are read by position from the query's select *: column 2 is the id sent as
		// "mid", and column 0 is the name shown and sent as "name".
		int id = c.getInt(2);
		String name = c.getString(0);

		// Text is set only for names longer than two characters; a shorter one leaves the cell blank.
		TextView tv = row.findViewById(R.id.text);
		if (name.length()>2) {
			tv.setText(name);
		} else {
			tv.setText("");
		}

		Vtag vtag = new Vtag();
		vtag.id = id;
		vtag.name = name;
		row.setTag(vtag);
		// One listener, this adapter, serves all cells; each cell's tag tells them apart.
		row.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Vtag vh = (Vtag) v.getTag();

		Log.i("click_keys",vh.name+"");

		// The stored context is cast to Activity to start this intent for a result with request
		// code 20.
		Intent i = new Intent(context, TypeList.class);
		i.putExtra("mid", vh.id);
		i.putExtra("name",vh.name);

		((Activity) context).startActivityForResult(i, 20);
	}


	void notifyx() {
		notifyDataSetChanged();
	}
}
