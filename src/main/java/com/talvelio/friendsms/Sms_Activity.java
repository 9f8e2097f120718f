package com.talvelio.friendsms;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/** Shows one message set: its "name" as the title and each message of "sms" as a row. */
public class Sms_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms);
        setTitle(getIntent().getStringExtra("name"));
        // The caller must supply "sms"; a null array fails when the adapter wraps it.
        String[] smsArray = getIntent().getStringArrayExtra("sms");
        ListView listView = findViewById(R.id.smsListView);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, smsArray));
    }
}
