/*
 * Shows a grid of key terms for one category. The screen title comes from a fixed label for each
 * type from 1 to 6. Only keys0 rows whose master equals their own _id are listed, filtered by type
 * unless the type is 6, sorted by keys and shown through GVA2. Cursor c belongs to this activity
 * and is closed in onDestroy.
 */
package com.zalsalor.ayurvedic;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.GridView;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class TypeKeysList extends AppCompatActivity {

    Context context;
    Cursor c;
    GVA2 gva;
    GridView gdv;
    dbhelp db;
    String sql;
    ListViewAdapter listViewAdapter;
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type_keys_list);

        gdv=findViewById(R.id.gridView);

        // -1 when the extra is absent; any value outside 1 to 6 leaves k empty, so the title ends
        // with "-".
        int type=getIntent().getIntExtra("Type",-1);

        Log.i("click",type+"");

        String k="";
        switch (type){

            case 1:
                k="फल सब्जी व उपचार";
                break;

            case 2:
                k="समस्या व रोग";
                break;

            case 3:
                k="शरीर व अंग";
                break;

            case 4:
                k="समयानुसार";
                break;

            case 5:
                k="मौसम व ऋतु";
                break;

            case 6:
                k="सभी नुस्खे";
                break;

        }

        String t="आयुर्वेदिक नुस्खे";
        setTitle(t+"-"+k);

        context=TypeKeysList.this;
        try {
            db = new dbhelp(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

		String typeStr = "";
		// Type 6 means all categories, so no filter is added; type 3 gives "... where master = _id
		// and type = 3 order by keys".
		if (type!=6) typeStr = " and type = "+type;

		c = db.query_raw("select * from keys0 where master = _id "+typeStr+" order by keys");
        // autoRequery false keeps the cursor's contents fixed for the life of the grid.
        gva = new GVA2(this, c, false);
        gdv.setAdapter(gva);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


    }

    @Override
    protected void onDestroy() {
        c.close();
        super.onDestroy();
    }
}
