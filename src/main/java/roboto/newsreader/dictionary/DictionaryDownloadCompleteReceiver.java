/*
 * Reacts to download-complete broadcasts by looking up the finished download in the system
 * DownloadManager and, when it succeeded, extracting the first entry of the downloaded zip into
 * the dictionary directory. A failed download, or any error during extraction, shows the
 * download-failed toast. A successful install announces the entry name with an app-level broadcast
 * and a toast. Once extraction starts, the downloaded zip is deleted and the query cursor closed
 * whether it succeeds or fails; the early-return paths close the cursor themselves.
 */
package roboto.newsreader.dictionary;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.widget.Toast;

import com.hughes.android.dictionary.DictionaryApplication;
import com.hughes.android.dictionary.DictionaryManagerFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import roboto.maxnewsreader.indianews.R;

public class DictionaryDownloadCompleteReceiver extends BroadcastReceiver {
    private static final String TAG = DictionaryDownloadCompleteReceiver.class.getSimpleName();

    @Override
    public void onReceive(final Context context, final Intent intent) {

        final String action = intent.getAction();

        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {

            // A missing id extra falls back to 0.
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            DownloadManager mgr = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            Cursor c = mgr.query(query);
            // With no row for this id, processing ends here; the cursor must be closed on every
            // exit path.
            if (!c.moveToFirst()) {
                c.close();
                return;
            }
            final String downloadLocalUriString =
                    c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            final int downloadStatus = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            // Any status other than successful, including one still pending or paused, is reported
            // as a failure and nothing is extracted.
            if (DownloadManager.STATUS_SUCCESSFUL != downloadStatus) {
                final String downloadFailureReason =
                        "Download failed: status=" + downloadStatus + ", reason=" + c.getString(c.getColumnIndex(DownloadManager.COLUMN_REASON));

                try {
                    Toast.makeText(context, context.getString(R.string.downloadFailed, downloadLocalUriString),
                            Toast.LENGTH_LONG).show();
                } catch (Exception ex) {
                    // Toast failures are ignored.
                }

                c.close();
                return;
            }

            try {
                Toast.makeText(context, context.getString(R.string.unzippingDictionary, downloadLocalUriString),
                        Toast.LENGTH_LONG).show();
            } catch (Exception ex) {
                // Toast failures are ignored.
            }

            // Unzip the dictionary.
            final Uri downloadLocalUri = Uri.parse(downloadLocalUriString);
            final File zipFile = new File(downloadLocalUri.getPath());
            ZipFile realZipFile = null;
            try {
                realZipFile = new ZipFile(zipFile);
                // Only the first entry of the archive is extracted. An archive with no entries
                // makes nextElement throw, which lands in the failure toast below.
                final ZipEntry entry = realZipFile.entries().nextElement();

                final File dictDir = new File(DictionaryApplication.getDictDir(), ".").getCanonicalFile();
                File dictFile = new File(DictionaryApplication.getDictDir(), entry.getName());
                // The entry name is resolved canonically and must lie strictly inside the
                // canonical dictionary directory. Appending the separator stops a sibling such as
                // a directory named dictX from passing a prefix test against dict. For example, an
                // entry named ../x.quickdic resolves beside the directory, fails this check and
                // ends in the failure toast.
                if (!dictFile.getCanonicalPath().startsWith(dictDir.getPath() + File.separator)) {
                    realZipFile.close();
                    throw new IOException("Zip entry outside dictionary directory: " + entry.getName());
                }
                final InputStream in = realZipFile.getInputStream(entry);
                // An existing dictionary of the same name is kept by renaming it, so that
                // a.quickdic becomes a.bak.quickdic. The new copy is then written under the
                // original name.
                if (dictFile.exists()) {
                    File target = new File(dictFile.getAbsolutePath().replace(".quickdic", ".bak.quickdic"));
                    dictFile.renameTo(target);
                    dictFile=new File(DictionaryApplication.getDictDir(), entry.getName());
                }
                final OutputStream out = new FileOutputStream(dictFile);
                DictionaryManagerFragment.copyStream(in, out);
                realZipFile.close();

                // Other components learn which dictionary was installed from this broadcast, keyed
                // by the entry's file name.
                Intent intentToSend = new Intent();
                intentToSend.putExtra("DATA_DICTIONARY_NAME_DOWNLOAD", entry.getName());
                intentToSend.setAction("ACTION_DICTIONARY_DOWNLOAD_COMPLETE");
                context.sendBroadcast(intentToSend);

                Toast.makeText(context, context.getString(R.string.installationFinished, downloadLocalUriString),
                        Toast.LENGTH_LONG).show();
            } catch (Exception ex) {
                // Any exception above, including the outside-directory rejection and I/O errors,
                // reaches the user only as a download failure.
                Toast.makeText(context, context.getString(R.string.downloadFailed, downloadLocalUriString),
                        Toast.LENGTH_LONG).show();
            } finally {
                try {
                    if (realZipFile != null) {
                        realZipFile.close();
                    }
                } catch (IOException ignored) {
                }
                // The downloaded archive is removed on success and on failure alike, so a failed
                // install needs a fresh download.
                zipFile.delete();
                c.close();
            }
        }
    }
}
