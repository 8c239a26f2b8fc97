/*
 * Entry screen that counts launches in the "Baba" preferences and compares the stored version code
 * with the installed one. After the first launch, a newer installed version is recorded and
 * control passes to SplashScreen. Otherwise it shows every data row, filters the list as search
 * text is typed, and opens Description with the tapped row's DI and id. On each start it may offer
 * a rate or share dialog, based on the launch count and the next-offer times stored in the same
 * preferences.
 */
package com.zalsalor.ayurvedic;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.Serializable;

public class MainActivity extends AppCompatActivity implements Serializable {
    dbhelp db;
    Cursor cursor;
    String sql;
    ListView listView;
    ListViewAdapter listViewAdapter;
    Context context;
    String Tag = "MyNewspapers";
    SharedPreferences prefs = null;
    /**
     * Launch count read before this launch is recorded, so it is 0 on the very first launch.
     */
    int useCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);


        prefs = getSharedPreferences("Baba",MODE_PRIVATE);

        useCount = prefs.getInt("UseCount", 0);
        // Stored immediately, so the next launch reads one more: the first launch reads 0 and the
        // second reads 1.
        prefs.edit().putInt("UseCount",useCount+1).commit();

        int verCode = prefs.getInt("verCode", 0);
        // -1 marks an installed version code that could not be read; the check below then never
        // takes the splash path.
        int currCode = -1;
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            currCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Example: on a later launch with stored verCode 3 and installed code 4, all three tests
        // pass, so 4 is saved and SplashScreen replaces this activity.
        if (((useCount>0) && ! (currCode==-1) && (verCode < currCode))){

            if (currCode != -1){
                prefs.edit().putInt("verCode",currCode).commit();
            }
            Intent i= new Intent(this, SplashScreen.class);
            startActivity(i);
            finish();
        }else {
            // The first launch never takes the splash path, so the installed code is stored now
            // and later launches compare against it instead of 0.
            if (useCount==0) {
                prefs.edit().putInt("verCode", currCode).commit();
            }
            setContentView(R.layout.activity_scrolling);
            context = MainActivity.this;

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
                            // The tag is the DI set by ListViewAdapter.bindView, and id is the
                            // row's _id, which CursorAdapter reports as the item id.
                            DI di = (DI) view.getTag();
                            Intent intent = new Intent(context, Description.class);
                            intent.putExtra("abc", di);
                            intent.putExtra("ID", id);
                            startActivity(intent);

                        }
                    });

            AdView mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Calling finish() inside onCreate skips onStart and onResume, so these run only on the
        // list path, where db and listView exist.
        RateShareAction(useCount);
    }

    /**
     * Missing time keys read as 0, so offers are due at once. If rated, only the share dialog can
     * appear, and only after its time has passed. If not rated and the rate time has passed, the
     * rate dialog is shown once used exceeds 6. Otherwise, once the share time has passed, the
     * share dialog is shown once used exceeds 10.
     */
    void RateShareAction(int used) {
        boolean rated = prefs.getBoolean("rated",false);

        if ( rated && !(System.currentTimeMillis()>prefs.getLong("ShowShareFBAfterTime",0))){
            //Do nothing...

        }else if (!rated && (System.currentTimeMillis()>prefs.getLong("ShowRateAfterTime",0))){
            if (used > 6) {
                RateDialogue cdd = new RateDialogue(this, prefs);
                cdd.show();
            }

        }else if (System.currentTimeMillis()>prefs.getLong("ShowShareFBAfterTime",0)){
            if (used > 10) {
                tellFriends tf = new tellFriends(this, prefs);
                tf.show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The full list is built only when no open cursor exists, so returning from Description
        // keeps whatever adapter is showing, including search results.
        if (cursor == null || cursor.isClosed()) {

            sql = "select * from data";
            cursor = db.myDataBase.rawQuery(sql, null);
            listViewAdapter = new ListViewAdapter(this, cursor, 0);
            listView.setAdapter(listViewAdapter);

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_scrolling, menu);
        MenuItem searchItem = menu.findItem(R.id.search);
        SearchView mSearchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        SearchManager manager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        mSearchView.setSearchableInfo(manager.getSearchableInfo(this.getComponentName()));
        mSearchView.setQueryHint("खोजने के लिए यहाँ टाइप करें।");
        mSearchView.findViewById(R.id.search_plate)
                .setBackgroundColor(Color.TRANSPARENT);

        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                // Returning false leaves submit handling to SearchView itself; filtering happens
                // as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Every change of the typed text replaces the list with a fresh query.
                loadSearchResults(query);
                return true;
            }
        });
        return true;
    }

    private void loadSearchResults(String query) {
        // Doubling single quotes keeps typed text inside the SQL string literal: "it's" becomes
        // "it''s".
        query=query.replace("'" ,"''");
		// The LIKE terms with % on both sides match the text anywhere in title or detail, so an
		// empty query lists every row, ordered by _id.
		Cursor c = db.query_raw("select * from data where title like  '%" + query + "%' or detail like  '%" + query + "%' "+" order by _id");
        Cursor old = listViewAdapter.getCursor();
        listViewAdapter = new ListViewAdapter(this, c, 0);
        listView.setAdapter(listViewAdapter);
        // The previous search's cursor is closed; the full list's cursor stays for onResume.
        if (old != cursor) old.close();
    }

    @Override
    protected void onDestroy() {
        // Closes the cursor of the adapter currently showing, then the full-list cursor.
        if (listViewAdapter != null) listViewAdapter.getCursor().close();
        if (cursor != null) cursor.close();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.close) {
            finish();
        }else if (id == R.id.news){
            // Opens another app's store details page through a market URI.
            Uri HIndiNewsUri = Uri.parse("market://details?id=com.example.news.hindi");
            Intent HinNewsIntent = new Intent(Intent.ACTION_VIEW).setData(HIndiNewsUri);
            startActivity(HinNewsIntent);

        }else if(id==R.id.list){
            startActivity(new Intent(this, TypeActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }
}
