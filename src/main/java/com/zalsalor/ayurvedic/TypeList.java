/*
 * Lists the data entries related to one master key chosen in the keys grid. It takes "mid" and
 * "name" from the intent and titles the screen with the name. KeysStr collects every keys0 term
 * with that master into a where clause, so an entry whose title or detail contains any of those
 * terms is listed. Tapping an entry opens Description with its DI and _id, as MainActivity does.
 */
package com.zalsalor.ayurvedic;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class TypeList extends AppCompatActivity {
    dbhelp db;
    Cursor cursor;
    String sql;
    ListView listView;
    ListViewAdapter listViewAdapter;
    Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scrolling);

        String keys=getIntent().getStringExtra("name");
        Log.i("Keys",""+keys);
        String t="आयुर्वेदिक नुस्खे";
        setTitle(t+"-"+keys);
        // -1 when the extra is absent; KeysStr then finds no terms and the clause holds only its
        // base term.
        int masterId=getIntent().getIntExtra("mid",-1);

        context=TypeList.this;
        try {
            db = new dbhelp(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        listView = findViewById(R.id.listView);
        listView.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        DI di = (DI) view.getTag();
                        Intent intent = new Intent(context, Description.class);
                        intent.putExtra("abc", di);
                        intent.putExtra("ID", id);
                        startActivity(intent);

                    }
                });

        // KeysStr queries through db, so it must run after db is created.
        sql="SELECT * FROM data where "+KeysStr(masterId);
        Log.i("Sql",""+sql);
        cursor=db.myDataBase.rawQuery(sql,null);
        listViewAdapter=new ListViewAdapter(this,cursor,0);
        listView.setAdapter(listViewAdapter);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


    }

    @Override
    protected void onDestroy() {
        cursor.close();
        super.onDestroy();
    }

    /**
     * Builds the where clause from a base term and two OR-ed LIKE terms per key. Example: keys "a"
     * and "b" give " _id = -1 or title like '%a%' or detail like '%a%'or title like '%b%' or
     * detail like '%b%'", which still parses because each quote ends its literal.
     */
    String KeysStr(int mid){
        String k=" _id = -1 ";
        String sql="SELECT keys FROM keys0 where master = "+mid;
        Cursor c=db.myDataBase.rawQuery(sql,null);
        int sz=c.getCount();

        for (int i=0;i<sz;i++){
            c.moveToPosition(i);

            String keys=c.getString(0);
            k+="or title like '%"+keys+"%' or detail like '%"+keys+"%'";
        }
        // The temporary cursor is closed here; only the returned text is needed.
        c.close();

        return k;
    }
}
