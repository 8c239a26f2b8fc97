/*
 * Category picker whose click method maps the tapped button, ib1 to ib6, to types 1 to 6. It then
 * opens TypeKeysList with that number in the "Type" extra.
 */
package com.zalsalor.ayurvedic;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class TypeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type);
    }

    public void click(View v){

        // Any other view leaves type 0, which TypeKeysList turns into a filter on type = 0 and a
        // title with no category label.
        int type =0;

        switch (v.getId()){
            case R.id.ib1:
                type=1;
                break;

            case R.id.ib2:
                type=2;
                break;

            case R.id.ib3:
                type=3;
                break;

            case R.id.ib4:
                type=4;
                break;

            case R.id.ib5:
                type=5;
                break;

            case R.id.ib6:
                type=6;
                break;

        }

        startActivity(new Intent(this, TypeKeysList.class).putExtra("Type",type));

    }
}
