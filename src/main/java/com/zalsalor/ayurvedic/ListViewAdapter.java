/*
 * Binds rows of the data table to list_row views, showing column 0 followed by ". " and column 1
 * as the heading. Each view is tagged with a DI built from columns 0 to 2, which the list click
 * handlers pass to Description.
 */
package com.zalsalor.ayurvedic;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

public class ListViewAdapter extends CursorAdapter  {
    public ListViewAdapter(Context context,Cursor c,int i){
        // The int is the CursorAdapter flags value; callers pass 0, so no auto-requery or content
        // observer is registered.
        super(context,c,i);
    }


    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.list_row,parent,false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {

        TextView num=view.findViewById(R.id.list_item_number);
        TextView name=view.findViewById(R.id.list_item_heading);

        num.setText(cursor.getInt(0)+". ");
        name.setText(cursor.getString(1));

        DI di=new DI(cursor.getInt(0),cursor.getString(1),cursor.getString(2));
        view.setTag(di);
    }
}
