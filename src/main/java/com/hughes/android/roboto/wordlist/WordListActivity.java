package com.hughes.android.roboto.wordlist;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import roboto.maxnewsreader.indianews.R;

/**
 * Lists the looked-up words, newest first; a tap shows the word's meaning. It always returns
 * result 1, which asks the home screen for an ad. Opened from a notification ("LaunchHome"), it
 * goes to the home screen when closed.
 */
public class WordListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_list);
        setResult(1);
        setTitle(R.string.word_list);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        ListView list = findViewById(R.id.word_list);
        list.setEmptyView(findViewById(R.id.word_list_empty));
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, WordHistoryModel.getInstance().getWords()));
        list.setOnItemClickListener((parent, view, position, id) ->
                DictionaryDialogPagerFragment.showDictionaryDialog(this, (String) parent.getItemAtPosition(position)));
    }

    @Override
    public void onBackPressed() {
        if (getIntent().getBooleanExtra("LaunchHome", false)) {
            Intent home = getPackageManager().getLaunchIntentForPackage(getPackageName());
            home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(home);
        }
        super.onBackPressed();
    }
}
