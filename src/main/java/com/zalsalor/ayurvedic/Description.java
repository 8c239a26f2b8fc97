/*
 * Shows one entry's numbered title and detail, and lets the user step to neighbouring entries with
 * back and forward buttons or horizontal swipes. The first text comes from the DI extra "abc".
 * Every later move changes the id field and re-queries table data for the row with that _id. The
 * buttons and onTouchEvent share id and cursor, and hide back or forward when id reaches 1 or the
 * table's row count.
 */
package com.zalsalor.ayurvedic;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.Serializable;

public class Description extends AppCompatActivity implements Serializable{
    TextView heading,descp;
    Button btn_back,btn_frwd;
    dbhelp db;
    /**
     * Position of the shown entry as a data._id value; every navigation path reads and changes it,
     * and the end checks treat ids as running from 1 to the row count of data.
     */
    long id;
    /**
     * Single cursor reused by every query in this activity; each reload closes the previous one
     * before reassigning, and onDestroy closes the last.
     */
    Cursor cursor;
    String sql;
    /**
     * Touch-down and touch-up x positions in pixels; a swipe counts only when they differ by more
     * than MIN_DISTANCE, 100 pixels.
     */
    float x1, x2;
    float MIN_DISTANCE = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_description);
        getSupportActionBar().hide();

        try {
            db = new dbhelp(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        heading=findViewById(R.id.text_heading);
        descp=findViewById(R.id.textdescription);
        btn_back=findViewById(R.id.btn_back);
        btn_frwd=findViewById(R.id.btn_frwd);

        // The first heading and detail come from this DI, while id comes separately and falls back
        // to the field's initial 0 when the extra is absent; the list screens' item click handlers
        // put both.
        DI di=(DI) getIntent().getSerializableExtra("abc");
        id=getIntent().getLongExtra("ID",id);
        Log.i("ID",""+id);

        // Entry 1 has no predecessor, so back starts hidden.
        if(id==1){
            btn_back.setVisibility(View.GONE);
        }else{
            btn_back.setVisibility(View.VISIBLE);
        }

        sql="select * from data ";
        // Only the row count is used here: with 50 rows, id 50 is the last entry and forward
        // starts hidden.
        cursor=db.myDataBase.rawQuery(sql,null);

        if(id==cursor.getCount()){
            btn_frwd.setVisibility(View.GONE);
        }else{
            btn_frwd.setVisibility(View.VISIBLE);
        }

        heading.setText(di.id+". "+di.title);
        descp.setText(di.detail);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(id==1){
                }if(id==2){
                btn_back.setVisibility(View.GONE);
                btn_frwd.setVisibility(View.VISIBLE);
                id=id-1;
                previous_description(id);

            }else{
                btn_back.setVisibility(View.VISIBLE);
                btn_frwd.setVisibility(View.VISIBLE);
                id=id-1;
                previous_description(id);
                Log.i("ID",""+id);
            }
            }
        });
        btn_frwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-querying gives the current row count; the old cursor is closed first because
                // the field is about to be reassigned.
                sql="select * from data ";
                cursor.close();
                cursor=db.myDataBase.rawQuery(sql,null);

                // Stepping from count-1 reaches the last entry: with 50 rows, id 49 becomes 50 and
                // forward is hidden.
                if(id==cursor.getCount()-1){
                    btn_frwd.setVisibility(View.GONE);
                    btn_back.setVisibility(View.VISIBLE);
                    id=id+1;
                  Log.i("ID",""+id);
                    next_description(id);
                }else{
                    btn_frwd.setVisibility(View.VISIBLE);
                    btn_back.setVisibility(View.VISIBLE);
                    id=id+1;
                    next_description(id);
                    Log.i("ID",""+id);
                }
            }
        });

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }
    /**
     * Replaces the shared cursor with the single row whose _id equals id, moves to it and shows it
     * as "<_id>. <title>" with its detail below.
     */
    private void previous_description(long id){
        sql="select * from data where _id = "+id;
        cursor.close();
        cursor=db.myDataBase.rawQuery(sql,null);
        cursor.moveToFirst();
        heading.setText(cursor.getString(cursor.getColumnIndex("_id"))+". "+cursor.getString(cursor.getColumnIndex("title")));
        descp.setText(cursor.getString(cursor.getColumnIndex("detail")));
    }
    /**
     * Same query and display as previous_description; direction matters only in the callers, which
     * change id before calling.
     */
    private void next_description(long id){
        sql="select * from data where _id = "+id;
        cursor.close();
        cursor=db.myDataBase.rawQuery(sql,null);
        cursor.moveToFirst();
        heading.setText(cursor.getString(cursor.getColumnIndex("_id"))+". "+cursor.getString(cursor.getColumnIndex("title")));
        descp.setText(cursor.getString(cursor.getColumnIndex("detail")));
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            System.out.println("TOUCH DOWN!");
        }
        return super.dispatchTouchEvent(event);
    }
    /**
     * The activity gets touches here only when no view under the pointer consumed them; down
     * stores x1, and up stores x2 and decides whether a swipe happened.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        switch(event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                x1 = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                x2 = event.getX();
                float deltaX = x2 - x1;

                // Example: down at x 300 and up at x 150 give deltaX -150; its magnitude exceeds
                // 100 and x2 is smaller, so this is a right-to-left swipe to the next entry.
                if (Math.abs(deltaX) > MIN_DISTANCE)
                {
                    // Left to Right swipe action
                    if (x2 > x1)
                    {
                        // A rightward swipe mirrors the back button, but only ids above 2 take the
                        // general branch, so at entry 1 nothing changes.
                        if(id==1){

                        }if(id==2){
                            btn_back.setVisibility(View.GONE);
                            btn_frwd.setVisibility(View.VISIBLE);
                            id=id-1;
                            previous_description(id);

                        }else if(id>2){
                            btn_back.setVisibility(View.VISIBLE);
                            btn_frwd.setVisibility(View.VISIBLE);
                            id=id-1;
                            previous_description(id);
                            Log.i("ID",""+id);
                        }
                    }

                    // Right to left swipe action
                    else
                    {
                        sql="select * from data ";
                        cursor.close();
                        cursor=db.myDataBase.rawQuery(sql,null);

                        // At the last id a leftward swipe does nothing; at count-1 it reaches the
                        // last entry and hides forward, as the forward button does.
                        if(id==cursor.getCount()){

                        }else if(id==cursor.getCount()-1){
                            btn_frwd.setVisibility(View.GONE);
                            btn_back.setVisibility(View.VISIBLE);
                            id=id+1;
                            Log.i("ID",""+id);
                            next_description(id);
                        }else if(id<cursor.getCount()-1){
                            btn_frwd.setVisibility(View.VISIBLE);
                            btn_back.setVisibility(View.VISIBLE);
                            id=id+1;
                            Log.i("ID",""+id);
                            next_description(id);
                        }

                    }

                }
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        cursor.close();
        super.onDestroy();
    }



}
