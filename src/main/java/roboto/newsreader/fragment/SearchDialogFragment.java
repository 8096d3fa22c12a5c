/*
 * A dialog whose subject, button labels and search url are kept in its arguments. Its positive
 * button posts an ArticleUrlSelectedEvent carrying that url on the event bus.
 */
package roboto.newsreader.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import app.share.MessageDialog;

import core.shared.events.EventBus2;

import com.hughes.android.dictionary.R;
import roboto.newsreader.catalog.ArticleUrlSelectedEvent;

public class SearchDialogFragment extends MessageDialog {


    /**
     * The values go into the arguments so the dialog can be rebuilt with them.
     */
    public static SearchDialogFragment newInstance(String title, String positiveButtonText, String negativeButtonText, String searchUrl){

        SearchDialogFragment dialogFragment = new SearchDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putString("KEY_DIALOG_SUBJECT", title);
        bundle.putString("KEY_DIALOG_POSITIVE_BUTTON", positiveButtonText);
        bundle.putString("KEY_DIALOG_NEGATIVE_BUTTON", negativeButtonText);
        bundle.putString("KEY_DIALOG_SEARCH_URL", searchUrl);

        dialogFragment.setArguments(bundle);

        return dialogFragment;
    }

    @Override
    public void onStart(){
        super.onStart();

        // The view exists by onStart, so the button can be found here.
        View  view = getView();

        Button positiveButton = (Button) view.findViewById(R.id.positive_button);

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The url is read from the arguments when the button is clicked, not when the
                // dialog starts.
                String searchUrl = getArguments().getString("KEY_DIALOG_SEARCH_URL");

                ArticleUrlSelectedEvent urlEvent = new ArticleUrlSelectedEvent(searchUrl);

                EventBus2.post(urlEvent);

            }
        });

    }


}
