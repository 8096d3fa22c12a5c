/*
 * Lists every activity that can handle a plain-text ACTION_SEND, sorted by display label. Tapping
 * an entry sends the share title and body straight to that activity. The title, body and source
 * travel in the arguments bundle from newInstance and are read in onViewCreated, which must run
 * before createShareIntent, since that reads those fields. The inner ShareAppAdapter draws each
 * entry's label and icon from the PackageManager and applies the base class's themePresenter to
 * each newly inflated row.
 */
package app.share;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import roboto.maxnewsreader.indianews.R;
import com.brinozo.ui.base.BaseDialogFragment;

public class ShareDialog extends BaseDialogFragment {

    public static final String TAG = ShareDialog.class.getName();

    private ShareAppAdapter adapter = null;
    private Context context;
    private String shareTitle;
    private String shareBody;
    private String dialogSource;


    /**
     * Example: a package name containing "android.email" gets both subject and text, while one
     * without either substring gets only EXTRA_TEXT. A null package, used for the candidate query,
     * also gets the subject.
     */
    private Intent createShareIntent(String packageName) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // The subject is only set for e-mail apps, or when no target app is given
        if (packageName != null) {
            if ((packageName.contains("android.email") || packageName.contains("android.gm"))) {
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getShareTitle());
            }
        } else {
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getShareTitle());
        }
        shareIntent.putExtra(Intent.EXTRA_TEXT, getShareBody());

        return shareIntent;
    }

    /**
     * Caches a row's child views in the row's tag so that recycled rows skip findViewById.
     */
    private static class ViewHolder {
        TextView titleView;
        ImageView iconView;
    }

    /**
     * All three values go into the arguments bundle, under the keys onViewCreated reads back.
     */
    public static ShareDialog newInstance(String dialogSource, String shareTitle, String shareBody) {
        ShareDialog dialog = new ShareDialog();

        Bundle args = new Bundle();
        args.putString("KeyDialogSource", dialogSource);
        args.putString("KeyShareTitle", shareTitle);
        args.putString("KeyShareBody", shareBody);

        dialog.setArguments(args);

        return dialog;
    }

    public String getShareBody() {
        return shareBody;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Keeps the application context for ShareAppAdapter and the title lookup; it has to be set
        // before onViewCreated builds the adapter.
        context = getActivity().getApplicationContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class's view is the parent, and inflating into a non-null root attaches
        // share_dialog to it and returns that root, not the inflated layout.
        ViewGroup view = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.share_dialog, view);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();
        this.shareTitle = args.getString("KeyShareTitle");
        this.shareBody = args.getString("KeyShareBody");
        this.dialogSource = args.getString("KeyDialogSource");

        ListView listView = view.findViewById(android.R.id.list);

        // The query intent carries a subject because its package is null; queryIntentActivities
        // matches on action and MIME type, so each activity taking text/plain ACTION_SEND is
        // returned.
        Intent intent = createShareIntent(null);

        PackageManager pacMan = getActivity().getPackageManager();
        List<ResolveInfo> resInfos = pacMan.queryIntentActivities(intent, 0);
        List<ResolveInfo> validInfos = new ArrayList<>();

        // Copies every resolved entry in reverse order; the sort below then decides the order
        // shown.
        for (int i = resInfos.size() - 1; i >= 0; i--) {
            ResolveInfo resInfo = resInfos.get(i);

            validInfos.add(resInfo);
        }

        // Sort alphabetically
        Collections.sort(validInfos, new ResolveInfo.DisplayNameComparator(pacMan));

        this.adapter = new ShareAppAdapter(pacMan, validInfos);

        listView.setAdapter(this.adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rebuilds the intent for the tapped package, so only e-mail packages get the
                // subject. The explicit component then opens that exact activity without a system
                // chooser.
                ResolveInfo resInfo = adapter.getItem(position);

                ActivityInfo activity = resInfo.activityInfo;
                ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);

                Intent intent = createShareIntent(activity.applicationInfo.packageName);

                intent.setComponent(name);
                startActivity(intent);
            }
        });
        // The title string is looked up through the application context captured in onAttach.
        setTitle(context.getString(R.string.share_title));
    }

    private class ShareAppAdapter extends ArrayAdapter<ResolveInfo> {

        private final LayoutInflater inflater;
        private PackageManager packageManager = null;

        ShareAppAdapter(PackageManager pm, List<ResolveInfo> appList) {
            // The layout id passed to ArrayAdapter is not used for rows, because getView inflates
            // share_item itself.
            super(ShareDialog.this.context, R.layout.share_item, appList);
            packageManager = pm;
            inflater = (LayoutInflater) ShareDialog.this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // reuse views
            ViewHolder holder;
            View view = convertView;

            if (view == null) {
                view = inflater.inflate(R.layout.share_item, parent, false);
                holder = new ViewHolder();

                holder.titleView = view.findViewById(R.id.app_label);
                holder.iconView = view.findViewById(R.id.app_icon);

                view.setTag(holder);
                // The theme is applied only when a row is first inflated; recycled rows keep the
                // styling from that first pass.
                ShareDialog.this.themePresenter.applyTheme(view);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // Label and icon are loaded on every bind, for new and recycled rows alike, since a
            // recycled row may show a different app.
            holder.titleView.setText(getItem(position).loadLabel(packageManager));
            holder.iconView.setImageDrawable(getItem(position).loadIcon(packageManager));

            return view;
        }
    }
}
