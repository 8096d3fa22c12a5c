/*
 * Shows one feed entry as themed HTML in a selection-enabled web view and reacts to reading
 * gestures. The entry URI from the arguments drives the flow: onCreateView resolves column
 * indexes, onViewCreated calls loadEntry, which reads the row, picks mobilized or abstract HTML,
 * marks the entry read and passes the row to buildHtml, which fills a placeholder template and
 * also derives the text used for speech. Page buttons call back through JsBridge, links leave
 * through UrlOpener, and web view callbacks toggle the top and bottom bars, open the dictionary on
 * double-tapped words and log full reads. Event bus handlers for theme changes and dictionary
 * events are registered only between onResume and onPause, and chromeClient swaps the web view for
 * a full-screen video layout.
 */
package roboto.newsreader.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import core.shared.events.EventBus2;
import app.core.events.FeatureAccessEvent;
import core.shared.share.UrlOpener;
import app.share.TopBottomBars;
import core.shared.utils.ColorUtil;
import core.shared.utils.PerfLog;

import com.hughes.android.roboto.wordlist.DictionaryDialogPagerFragment;
import com.hughes.android.roboto.wordlist.EventOnDictionaryDialogDismissed;
import com.hughes.android.roboto.wordlist.WordHistoryModel;
import com.brinozo.ui.base.BaseFragment;
import com.brinozo.ui.themes.events.ThemeChangedEvent;

import java.util.Date;

import net.ralnenia.feedex.provider.FeedDataContentProvider;
import net.ralnenia.feedex.provider.RobotoFeedData;
import net.ralnenia.feedex.service.DownloadFeedsJob;
import net.ralnenia.feedex.service.FetcherService;
import net.ralnenia.feedex.utils.PrefUtils;

import org.greenrobot.eventbus.Subscribe;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.safety.Safelist;

import roboto.maxnewsreader.indianews.R;
import roboto.newsreader.HomeActivity;
import roboto.newsreader.ShareUtils;
import roboto.newsreader.androidwebviewselection.BTWebView;
import roboto.newsreader.androidwebviewselection.WebViewEventListener;
import roboto.newsreader.userstats.UserStats;

/**
 * Implements WebViewEventListener so the BTWebView reports taps, double-tapped words and the end
 * of scrolls back to this fragment, which keeps the matching state in the fields below.
 */
public class EntryFragment extends BaseFragment implements WebViewEventListener {

  private static final String TAG = EntryFragment.class.getSimpleName();

  /**
   * Static, so it is shared by every instance: a double tap on any entry page blocks double taps
   * on all pages until the handler message clears it two seconds later.
   */
  private static boolean doubleTapInProgress = false;
  /**
   * Last double-tapped word; it stays set after the lookup so a FeatureAccessEvent can retry
   * showDictionary with the same word.
   */
  private String selectedWord = null;

  /**
   * Row id taken from the URI's last path segment, so the URI must end in a number or
   * Long.parseLong throws; -1 only until onCreateView runs.
   */
  private long entryId = -1;

  /**
   * True when loadEntry last showed mobilized text; a forced reload with this false switches back
   * to the abstract, which is how onClickOriginalText works.
   */
  private boolean autoLoad = true;

  private boolean starred;
  private int feedId;

  private Uri uri;
  private Uri parentUri;
  /**
   * Set once the scroll passes 80% in onScrollEnded, so the fully-read statistic is logged at most
   * once per fragment instance.
   */
  private boolean markedAsRead;

  /**
   * title, feedName, link, enclosure and imageUrl are filled by loadEntry; buildHtml reads
   * imageUrl from the field rather than a parameter, so it must be set before the page is built.
   */
  private String title;
  private String feedName;
  private String link;
  private String enclosure;
  private String imageUrl;

  private View backButton;
  private View forwardButton;
  private BTWebView webView;
  private ViewGroup.LayoutParams layoutParams;
  private View exitFullscreenButton;

  /**
   * Column indexes resolved once in onCreateView from a query on the entry URI; loadEntry,
   * markAsRead and onClickFullText all rely on them being set first, and an absent column gives
   * -1.
   */
  private int titleIndex;
  private int dateIndex;
  private int abstractIndex;
  private int mobilizedIndex;
  private int linkIndex;
  private int feedIdIndex;
  private int favoriteIndex;
  private int isReadIndex;
  private int enclosureIndex;
  private int authorIndex;
  private int imageUrlIndex;
  /**
   * Lets markAsRead and showDictionary run without the page being visible, and makes the home
   * button open HomeActivity before finishing.
   */
  private boolean fromWidget = false;

  /**
   * Plain text of the last built page, with the date line and link label rewritten for speech;
   * null until buildHtml has run once.
   */
  private String ttsText;
  /**
   * Host activity cast in onAttach; onTap and onScrollEnded use it to show, hide or toggle the
   * bars.
   */
  private TopBottomBars barsListener;

  /**
   * Page up and page down keys scroll the web view by one page and consume the event; every other
   * key, and key releases, fall through to the web view.
   */
  private final View.OnKeyListener keyListener =
      new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
          if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_PAGE_UP) {
              pageUp();
              return true;
            }
            if (keyCode == KeyEvent.KEYCODE_PAGE_DOWN) {
              pageDown();
              return true;
            }
          }
          return false;
        }
      };

  /**
   * Set on each scroll step: a positive distanceY means the finger moved up the screen, that is,
   * reading further down the article.
   */
  boolean scrollingUp;
  /**
   * Direction of the previous finished scroll; onScrollEnded changes the bars only when the
   * direction flips.
   */
  boolean lastScrollWasUp = false;
  /**
   * Passed to enableSelection; both callbacks return false so the gestures still reach the web
   * view's own handling.
   */
  GestureDetector.SimpleOnGestureListener gestureListener =
      new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
          Log.i(TAG, "onDown: scrollingUp = " + scrollingUp);
          return false;
        }

        @Override
        public boolean onScroll(
            MotionEvent e1, MotionEvent e2, final float distanceX, final float distanceY) {
          scrollingUp = distanceY > 0;
          Log.i(TopBottomBars.TAG, "distanceY = " + distanceY);
          Log.i(
              TopBottomBars.TAG,
              "lastScrollWasUp = " + lastScrollWasUp + " scrollingUp = " + scrollingUp);
          return false;
        }
      };

  /**
   * Exposed to page scripts under the name injectedJSObject by setupWebView, matching the onclick
   * handlers written by buildHtml.
   */
  private final JsBridge jsBridge = new JsBridge();
  /**
   * Any message clears the double-tap guard, whatever its what value; the no-argument Handler
   * binds to the looper of the thread that creates the fragment.
   */
  Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      doubleTapInProgress = false;
    }
  };

  /**
   * Same as the two-argument form with fromWidget false.
   */
  public static EntryFragment newInstance(Uri uriCallback) {

    return newInstance(uriCallback, false);
  }

  /**
   * The "KeyUri" and "fromWidget" arguments are read back in onCreateView and onViewCreated; the
   * URI must be an entry URI ending in its numeric id.
   */
  public static EntryFragment newInstance(Uri uriCallback, boolean fromWidget) {
    EntryFragment fragment = new EntryFragment();
    Bundle args = new Bundle();
    args.putParcelable("KeyUri", uriCallback);
    args.putBoolean("fromWidget", fromWidget);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Builds the full page as a template containing the tokens color-code, text-color, bar-color,
   * theme-font, body-font-size, title-font-size and sub-font-size, then swaps them for theme
   * values at the end. abstractText must be non-null; loadEntry guarantees this. The "fontsize"
   * preference is parsed as an integer, so a non-numeric value throws NumberFormatException.
   */
  private String buildHtml(
      String internalTitle,
      String internalLink,
      String feedName,
      String abstractText,
      String enclosure,
      String author,
      long date) {
    final StringBuilder content = new StringBuilder();
    // A positive font size adds a font tag of size +N after the head, and the closing branch near
    // the end adds the matching closing tag; zero or less leaves it out.
    final int fontSize = Integer.parseInt(PrefUtils.getString("fontsize", "0"));
    if (fontSize > 0) {
      content
          .append(
              "<head><style type='text/css'>"
                  + "@font-face { font-family: 'themefont'; src: url('file:///android_asset/theme-font');} "
                  + "body {background-color:color-code; max-width: 100%; margin-top: 2px;\n"
                  + "\t\tmargin-right: 6%;\n"
                  + "\t\tmargin-bottom: 30px;\n"
                  + "\t\tmargin-left: 6%; \t\tline-height: 150%; font-family: themefont , sans-serif-light, Verdana, \"Lucida Bright\", Georgia, serif}\n"
                  + "* {max-width: 100%; word-break: break-word}"
                  + "h1, h2 {font-weight: normal; line-height: 130%} "
                  + "h1 {font-size: 135%; margin-bottom: 0.1em} "
                  + "h2 {font-size: 125%} "
                  + "h1 a {color: inherit; text-decoration: none}"
                  + "img {height: auto} pre {white-space: pre-wrap;} \n"
                  + "#button1 {\n"
                  + "  font-family: 'themefont';\n"
                  + "  font-size: 1em;\n"
                  + "}\n"
                  + ".iframe-container {\n"
                  + "\tposition: relative;\n"
                  + "\tpadding-bottom: 56.25%;\n"
                  + "\tpadding-top: 30px;\n"
                  + "\theight: 0;\n"
                  + "\toverflow: hidden;\n"
                  + "}\n"
                  + "\n"
                  + ".iframe-container iframe,  \n"
                  + ".iframe-container object,  \n"
                  + ".iframe-container embed {\n"
                  + "\tposition: absolute;\n"
                  + "\ttop: 0;\n"
                  + "\tleft: 0;\n"
                  + "\twidth: 100%;\n"
                  + "\theight: 100%;\n"
                  + "}div[style] {max-width: 100%;}\n"
                  + "</style>"
                  + "<meta name=\"viewport\" content= \"width=device-width,"
                  + "initial-scale=1,"
                  + "maximum-scale=1\" />"
                  + "    <script src='file:///android_asset/jquery.js'></script>\n"
                  + "    <script src='file:///android_asset/rangy-core.js'></script>\n"
                  + "    <script src='file:///android_asset/rangy-serializer.js'></script>\n"
                  + "    <script src='file:///android_asset/android.selection.js'></script>\n"
                  + "</head>"
                  + "<body link='#33b5e5' text='text-color' + style='font-size:body-font-sizepx' >");
      content.append("<font size='+").append(fontSize).append("'>");
    } else {
      content
          .append(
              "<head><style type='text/css'>"
                  + "@font-face { font-family: 'themefont'; src: url('file:///android_asset/theme-font');} "
                  + "body {background-color:color-code; max-width: 100%; margin-top: 2px;\n"
                  + "\t\tmargin-right: 6%;\n"
                  + "\t\tmargin-bottom: 30px;\n"
                  + "\t\tmargin-left: 6%; \t\tline-height: 150%; font-family: themefont , sans-serif-light, Verdana, \"Lucida Bright\", Georgia, serif}\n"
                  + "* {max-width: 100%; word-break: break-word}"
                  + "h1, h2 {font-weight: normal; line-height: 130%} "
                  + "h1 {font-size: 135%; margin-bottom: 0.1em} "
                  + "h2 {font-size: 125%} "
                  + "h1 a {color: inherit; text-decoration: none}"
                  + "img {height: auto} pre {white-space: pre-wrap;} \n"
                  + "#button1 {\n"
                  + "  font-family: 'themefont';\n"
                  + "  font-size: 1em;\n"
                  + "}\n"
                  + ".iframe-container {\n"
                  + "\tposition: relative;\n"
                  + "\tpadding-bottom: 56.25%;\n"
                  + "\tpadding-top: 30px;\n"
                  + "\theight: 0;\n"
                  + "\toverflow: hidden;\n"
                  + "}\n"
                  + "\n"
                  + ".iframe-container iframe,  \n"
                  + ".iframe-container object,  \n"
                  + ".iframe-container embed {\n"
                  + "\tposition: absolute;\n"
                  + "\ttop: 0;\n"
                  + "\tleft: 0;\n"
                  + "\twidth: 100%;\n"
                  + "\theight: 100%;\n"
                  + "}div[style] {max-width: 100%;}\n"
                  + "</style>"
                  + "<meta name=\"viewport\" content= \"width=device-width,"
                  + "initial-scale=1,"
                  + "maximum-scale=1\" />"
                  + "    <script src='file:///android_asset/jquery.js'></script>\n"
                  + "    <script src='file:///android_asset/rangy-core.js'></script>\n"
                  + "    <script src='file:///android_asset/rangy-serializer.js'></script>\n"
                  + "    <script src='file:///android_asset/android.selection.js'></script>\n"
                  + "</head>"
                  + "<body link='#33b5e5' text='text-color' + style='font-size:body-font-sizepx' >");
    }

    // An empty link still lets htmlEncode and the length check below work, and it suppresses the
    // "see link" button.
    if (internalLink == null) {
      internalLink = "";
    }
    content
        .append("<p style='margin-top:0.6cm; line-height: 130%; margin-bottom:0.3cm'>")
        .append("<font size='+2'><a href='")
        .append(TextUtils.htmlEncode(internalLink))
        .append(
            "' style='text-decoration: none; color:inherit; line-height: 130%; font-style:bold; font-weight: bold; font-size:title-font-sizepx'>")
        .append(TextUtils.htmlEncode(internalTitle))
        .append("</a></font></p>");
    // Date
    content
        .append("<p style= font-size:sub-font-sizepx")
        .append(";  <font size='-1'>");
    // date is milliseconds since the epoch, formatted with the device's own date and time formats;
    // author and feed name are appended after a dash and a comma when present.
    Date dateStamp = new Date(date);
    StringBuilder subTitle =
        new StringBuilder(DateFormat.getDateFormat(getActivity()).format(dateStamp))
            .append(' ')
            .append(DateFormat.getTimeFormat(getActivity()).format(dateStamp));
    // Author and feed name are HTML-encoded and added only when non-empty, so missing values leave
    // no stray separator.
    if (author != null && !author.isEmpty()) {
      subTitle.append(" &mdash; ").append(TextUtils.htmlEncode(author));
    }
    if (feedName != null && !feedName.isEmpty()) {
      subTitle.append(", ").append(TextUtils.htmlEncode(feedName));
    }
    content.append(subTitle);
    content
        .append("</font></p><div style='width:100%; border:0px; height:1px; margin-top:0.1cm; background: bar-color '/>");

    // Content
    content.append("<br/><div align='left'>");

    // The header image is added only when the content has no img tag of its own, so a feed that
    // already embeds its picture does not show it twice.
    if (!abstractText.contains("<img")) {
      if (imageUrl != null) {
        content.append("<div><img src=\"").append(TextUtils.htmlEncode(imageUrl)).append("\"></div>");
      }
    }

    // The feed's HTML is cleaned of scripts and handlers: the page's own scripts reach the app's bridge.
    content.append(Jsoup.clean(abstractText, "", Safelist.relaxed(), new Document.OutputSettings().prettyPrint(false)))
        .append("</div><br/>");

    // The enclosure button appears only for an enclosure longer than six characters whose type is
    // not an image; onClickEnclosure parses that same string.
    if (enclosure != null && enclosure.length() > 6 && !enclosure.contains("[@]image/")) {
      content
          .append(
              "<div style='text-align: center'><input type='button' id='button1' value='")
          .append(getString(R.string.see_enclosure))
          .append("' onclick='")
          .append("injectedJSObject.onClickEnclosure();")
          .append(
              "' style='background-color:#E0E0E0; color:#000000; border: none; border-radius:0.2cm; padding: 0.2cm; margin-right:5px; margin-bottom:20px'/> </div>");
    }

    // Share link
    content
        .append("<div style='text-align: center'><input type='button' id='button1' value='")
        .append(getString(R.string.web_view_share_article_button_text))
        .append("' onclick='")
        .append("injectedJSObject.onClickShare();")
        .append(
            "' style='background-color:#E0E0E0; color:#000000; border: none; border-radius:0.2cm; padding: 0.2cm; margin-right:5px; margin-bottom:10px'/> </div>");

    // The link button is skipped when the entry had no link, since internalLink was turned into an
    // empty string above.
    if (internalLink.length() > 0) {
      content
          .append("<div style='text-align: center; '><a href='")
          .append(TextUtils.htmlEncode(internalLink))
          .append(
              "' style='background-color:#E0E0E0; color:#000000; text-decoration: none; border: none; border-radius:0.2cm; padding: 0.2cm; margin-bottom:5px'>")
          .append(getString(R.string.see_link))
          .append("</a>")
          .append(" </div>");
    }
    if (fontSize > 0) {
      content.append("</font><br/><br/><br/><br/></body>");
    } else {
      content.append("<br/><br/><br/><br/></body>");
    }

    // From Lollipop on the background is made transparent so the web view's transparent background
    // shows the theme behind it; older versions paint the theme's background colour into the page.
    String html = content.toString();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      html =
      html.replace("color-code", "rgba(0,0,0,0)");
    } else {
      html = html.replace(
          "color-code",
          ColorUtil.toHex(themePresenter.getCurrentTheme().getColorTheme().getBackgroundStyleColor()));
    }
    html =
        html.replace(
            "text-color", ColorUtil.toHex(themePresenter.getCurrentTheme().getFont().getColor()));
    html =
        html.replace(
            "bar-color",
            ColorUtil.toHex(
                getContext()
                    .getResources()
                    .getColor(com.hughes.android.dictionary.R.color.grey_color_primary_300)));
    html = html.replace("theme-font", themePresenter.getCurrentTheme().getFont().getPath());
    // Font size is truncated and raised by 2; for a theme font size of 8 the body is 10px, the
    // title "16.0"px and the subtitle "7.0"px, since the two latter use Float.toString.
    int bodyTextSize = (int) themePresenter.getCurrentTheme().getFont().getSize() + 2;
    html = html.replace("body-font-size", Integer.toString(bodyTextSize));
    html = html.replace("title-font-size", Float.toString(1.6F * bodyTextSize));
    html = html.replace("sub-font-size", Float.toString(bodyTextSize * 0.7F));
    // Both resource strings are removed wherever they occur in the page, markup included.
    html = html.replace(getResources().getString(R.string.lets_block_adds_text), "");
    html = html.replace(getResources().getString(R.string.lets_block_ads_text2), "");

    // The subtitle is parsed the same way as the page so its text matches exactly; it is then
    // replaced by the feed name, and the "see link" label by the next-article label, so speech
    // skips the date and ends with that cue.
    ttsText = Jsoup.parse(html).text();
    String dateSpannableText = Jsoup.parse(subTitle.toString()).text();
    dateSpannableText = dateSpannableText.replace(" &mdash; ", " — ");
    ttsText = ttsText.replace(dateSpannableText, ", " + feedName + ".");
    ttsText = ttsText.replace(getString(R.string.see_link), getString(R.string.next_article));
    // Only plain br tags, as the cleaned feed content writes them, are doubled; the template's
    // self-closing br tags do not match.
    html = html.replaceAll("<br>", "<br><br>");
    Log.d(TAG, "HTML CONTENT = " + html);
    return html;
  }

  /**
   * Needs an attached activity; called from lifecycle methods and the JS bridge.
   */
  private ContentResolver contentResolver() {
    return getActivity().getContentResolver();
  }

  private ProgressBar getProgressBar() {
    return getActivity().findViewById(R.id.activity_bar);
  }

  /**
   * Bottom of the visible area as a percentage of the scroll range: height 1000, scrollY 3000 and
   * range 5000 give 80, which is not yet above the fully-read threshold.
   */
  private float getScrollPercent() {
    final float y = webView.getMeasuredHeight() + webView.getScrollY();
    final float totalRange = webView.getVerticalScrollRange();
    return (y * 100) / totalRange;
  }

  /**
   * Scroll offset below the view's top as a fraction of content height; the theme handler stores
   * it and reapplies it after the page is rebuilt.
   */
  private float getScrollFraction() {
    final float t = webView.getTop();
    final float h = webView.getContentHeight();
    return (webView.getScrollY() - t) / h;
  }

  private FrameLayout getVideoLayout() {
    return getActivity().findViewById(R.id.videoLayout);
  }

  /**
   * Runs only with a URI and when the page is visible or opened from a widget; it writes the read
   * flag only if the row is not already read, and notifies observers only when a row actually
   * changed.
   */
  private void markAsRead() {
    if (uri != null && (thisFragmentIsVisible || fromWidget)) {
      final ContentResolver cr = contentResolver();
      final Cursor cursor = cr.query(uri, null, null, null, null);
      if (cursor.moveToFirst() && cursor.getInt(isReadIndex) != 1) {
        if (cr.update(uri, RobotoFeedData.getReadContentValues(), null, null) > 0) {
          FeedDataContentProvider.notifyAllFromEntryUri(uri, false);
        }
      }
      cursor.close();
    }
  }

  /**
   * Chooses the body text: mobilized HTML normally, the abstract when there is none or when a
   * forced reload has autoLoad false. Whichever of the chosen text and the abstract is longer is
   * then used, so mobilized text of 500 characters gives way to an 800-character abstract.
   */
  private void loadEntry(final boolean forceReload) {
    Log.i(TAG, "Reload : forceUpdate = " + forceReload + ", mId = " + entryId);
    entryId = Long.parseLong(uri.getLastPathSegment());
    final ContentResolver cr = contentResolver();

    final Cursor cursor = cr.query(uri, null, null, null, null);
    if (cursor.moveToFirst()) {
      String mobilizedHtml = cursor.getString(mobilizedIndex);
      if (mobilizedHtml == null || (forceReload && !autoLoad)) {
        autoLoad = false;
        mobilizedHtml = cursor.getString(abstractIndex);
      } else {
        autoLoad = true;
      }

      if (mobilizedHtml == null) {
        mobilizedHtml = "";
      }
      String abstractHtml = cursor.getString(abstractIndex);
      if (abstractHtml != null && abstractHtml.length() > mobilizedHtml.length()) {
        mobilizedHtml = abstractHtml;
      }

      markAsRead();

      // feedId is needed before the feed query below, which supplies the activity title and
      // feedName.
      final int newFeedId = cursor.getInt(feedIdIndex);
      if (feedId != newFeedId) {
        feedId = newFeedId;
      }

      title = cursor.getString(titleIndex);

      // display the title
      final Cursor cursorTitle =
          cr.query(
              RobotoFeedData.FeedColumns.CONTENT_URI(feedId),
              new String[]{"name", "url"},
              null,
              null,
              null);
      // The activity title is the feed name, or the feed URL when the name is null; when the feed
      // row is missing the entry title is used and feedName keeps its previous value.
      if (cursorTitle.moveToFirst()) {
        getActivity().setTitle(cursorTitle.isNull(0)
            ? cursorTitle.getString(1) : cursorTitle.getString(0));
        feedName = cursorTitle.getString(cursorTitle.getColumnIndex("name"));
      } else {
        getActivity().setTitle(title);
      }
      cursorTitle.close();

      // The options menu is rebuilt so onCreateOptionsMenu shows the star state just read.
      starred = cursor.getInt(favoriteIndex) == 1;
      getActivity().supportInvalidateOptionsMenu();

      // Each ##ID## token is replaced by the entry id and two underscores, so id 42 becomes
      // "42__".
      if (mobilizedHtml.contains("##ID##")) {
        mobilizedHtml = mobilizedHtml.replace("##ID##", entryId + "__");
      }

      // With image downloads off, img tags are removed and network images blocked; when they are
      // on again, an empty page is loaded before unblocking so the real page below loads with
      // images allowed.
      if (!PrefUtils.getBoolean("refresh.download_images", true)) {
        mobilizedHtml = mobilizedHtml.replaceAll("(?i)<[/]?[ ]?img(.|\n)*?>", "");
        webView.getSettings().setBlockNetworkImage(true);
      } else if (webView.getSettings().getBlockNetworkImage()) {
        Log.i(TAG, "Calling mWebView.loadData , mId = " + entryId);
        webView.loadData("", "text/html", "UTF-8");
        webView.getSettings().setBlockNetworkImage(false);
      }
      final String authorText = cursor.getString(authorIndex);
      final long date = cursor.getLong(dateIndex);
      link = cursor.getString(linkIndex);
      enclosure = cursor.getString(enclosureIndex);
      imageUrl = cursor.getString(imageUrlIndex);
      Log.i(TAG, "Calling main mWebView.loadDataWithBaseURL , mId = " + entryId);
      // Empty base URL and no history URL; relative links resolve against nothing, and asset files
      // are referenced with full file URLs in the template.
      webView.loadDataWithBaseURL(
          "",
          buildHtml(title, link, feedName, mobilizedHtml, enclosure, authorText, date),
          "text/html",
          "UTF-8",
          null);
    }
    cursor.close();
  }

  private void pageDown() {
    if (webView != null) {
      webView.pageDown(false);
    }
  }

  private void pageUp() {
    if (webView != null) {
      webView.pageUp(false);
    }
  }

  /**
   * JavaScript is enabled for the asset selection scripts and the injectedJSObject buttons.
   * shouldOverrideUrlLoading always returns true, so every link is handed to UrlOpener and the
   * article itself never navigates away. chromeClient, and with it full-screen video, is installed
   * only from Lollipop on.
   */
  @SuppressLint("SetJavaScriptEnabled")
  private void setupWebView(BTWebView webView) {
    webView.setVerticalScrollBarEnabled(false);
    webView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
    webView.setOnKeyListener(keyListener);
    webView.enableSelection(getActivity(), gestureListener);
    webView.setWebViewEventListener(this);

    WebSettings webSettings = webView.getSettings();
    webSettings.setJavaScriptEnabled(true);

    webView.addJavascriptInterface(jsBridge, "injectedJSObject");

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      webView.setWebChromeClient(chromeClient);
    } else {
      webView.setWebChromeClient(new WebChromeClient()); //dummy client
    }

    webView.setWebViewClient(
        new WebViewClient() {
          @Override
          public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
          }

          @Override
          public boolean shouldOverrideUrlLoading(WebView v, String url) {
            try {
              UrlOpener.open(
                  getActivity(),
                  url,
                  themePresenter.getCurrentTheme().getColorTheme().getColorPrimary());
            } catch (ActivityNotFoundException e) {
              Toast.makeText(getActivity(), R.string.cant_open_link, Toast.LENGTH_SHORT)
                  .show();
            }
            return true;
          }
        });
  }

  /**
   * The enclosure string holds the URL, then a "[@]" separator, the MIME type and another
   * separator; start and end are the two separator positions. If the typed intent cannot start, a
   * plain view intent on the URL is tried, and a failure there is shown as a toast.
   */
  private void openEnclosure(
      final Uri linkUri, final String enclosure, final int start, final int end) {
    try {
      startActivityForResult(
          new Intent(Intent.ACTION_VIEW)
              .setDataAndType(linkUri, enclosure.substring(start + 3, end)),
          0);
    } catch (Exception e) {
      try {
        startActivityForResult(new Intent(Intent.ACTION_VIEW, linkUri), 0);
      } catch (final Throwable t) {
        Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_LONG).show();
      }
    }
  }

  /**
   * Returns the text of the last page built, or null before any page is built.
   */
  public String getTtsText() {
    Log.i(TAG, "getContentForTTS: ttsPureText = " + ttsText);
    return ttsText;
  }

  /**
   * Works only while the page is visible or opened from a widget. A null, blank or one-character
   * word, after trimming, is ignored; otherwise the dictionary dialog opens, the lookup is counted
   * and the trimmed word goes into the word history.
   */
  public void showDictionary() {
    if (thisFragmentIsVisible || fromWidget) {
      Log.i(TAG + "FeatureAccessFlow", "");
      if (selectedWord == null) {
        Log.i(TAG + "FeatureAccessFlow", "");
        return;
      }
      if ((selectedWord.trim().equals("")) || (selectedWord.trim().length() == 1)) {
        Log.i(TAG + "FeatureAccessFlow", "");
        return;
      }
      Log.i(TAG + "FeatureAccessFlow", "");
      DictionaryDialogPagerFragment.showDictionaryDialog(getActivity(), selectedWord);
      new UserStats().logDictionaryLookup();
      if (selectedWord != null) {
        if (selectedWord.trim().length() > 1) {
          WordHistoryModel.getInstance().addNewWord(selectedWord.trim());
        }
      }
    } else {
      Log.i(TAG + "FeatureAccessFlow", "");
    }
  }

  /**
   * Taps during full-screen video are ignored; otherwise any selection is cleared and the bars are
   * toggled.
   */
  @Override
  public void onTap() {
    View videoLayout = getVideoLayout();
    if (videoLayout != null && videoLayout.getVisibility() == View.VISIBLE) {
      //not tap events when fullScreen video is in progress
      return;
    }
    webView.clearSelection();
    barsListener.toggleTopBottomBars();
  }

  /**
   * The guard plus the delayed message give a two-second window in which further double taps are
   * dropped, so one gesture opens only one dictionary dialog.
   */
  @Override
  public void onDoubleTapWord(Rect wordRect, String word) {
    if (doubleTapInProgress) {
      Log.d(TAG, "onDoubleTapEvent: skipping doubleTap as doubleTap is inProgress for " + word);
      return;
    }
    doubleTapInProgress = true;
    selectedWord = word;
    showDictionary();
    // Send a message with a delay
    handler.sendEmptyMessageDelayed(1, 2 * 1000);
  }

  /**
   * Bars hide when the direction turns to reading down and show when it turns back; repeated
   * scrolls in the same direction leave them alone. Passing 80% of the scroll range logs the entry
   * as fully read once.
   */
  @Override
  public void onScrollEnded() {
    Log.i(TopBottomBars.TAG, "onViewScrollEnded: scrollPercent = " + getScrollPercent());

    Log.i(
        TopBottomBars.TAG,
        "onViewScrollEnded: y = "
            + webView.getScrollY()
            + " height = "
            + webView.getMeasuredHeight()
            + " total range = "
            + webView.getVerticalScrollRange());

    if (!lastScrollWasUp && scrollingUp) {
      barsListener.hideTopBottomBars();
    } else if (lastScrollWasUp && !scrollingUp) {
      barsListener.showTopBottomBars();
    }
    lastScrollWasUp = scrollingUp;
    if (!markedAsRead) {
      if (getScrollPercent() > 80) {
        new UserStats().logFullyRead(link);
        markedAsRead = true;
        Log.i(TAG, "isMarkedAsFullyRead for uri = " + uri);
      }
    }
  }

  public Uri getUri() {
    return uri;
  }

  /**
   * The host activity must implement TopBottomBars; otherwise attaching throws ClassCastException.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    try {
      barsListener = (TopBottomBars) context;
    } catch (ClassCastException e) {
      throw new ClassCastException(context.toString() + " must implement OnHeadlineSelectedListener");
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.entry, menu);
    if (starred) {
      menu.findItem(R.id.menu_star)
          .setTitle(R.string.menu_unstar)
          .setIcon(com.hughes.android.dictionary.R.drawable.ic_baseline_turned_in_white_24);
    }
    // Build.VERSION.SDK is parsed as an integer; below Ice Cream Sandwich the copy item is hidden,
    // matching the version check in onOptionsItemSelected.
    if (Integer.valueOf(Build.VERSION.SDK) < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
      menu.findItem(R.id.menu_copy_clipboard).setVisible(false);
    }
  }


  /**
   * Resolves the entry id and every column index with one query, then configures the web view; the
   * content itself is loaded later in onViewCreated.
   */
  @Override
  public View onCreateView(
      LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
    PerfLog.start("PERFORMANCE", "start: onCreateView");
    super.onCreateView(layoutInflater, container, savedInstanceState);

    View view = layoutInflater.inflate(R.layout.fragment_detailed_entry, container, false);

    uri = getArguments().getParcelable("KeyUri");
    entryId = Long.parseLong(uri.getLastPathSegment());
    Log.i(TAG, "OnCreateView , mId = " + entryId);
    parentUri = RobotoFeedData.EntryColumns.PARENT_URI(uri.getPath());

    feedId = 0;
    Bundle b = this.getArguments();
    if (b != null) {
      fromWidget = b.getBoolean("fromWidget", false);
    }

    final Cursor cursor = contentResolver().query(uri, null, null, null, null);
    titleIndex = cursor.getColumnIndex("title");
    dateIndex = cursor.getColumnIndex("date");
    abstractIndex = cursor.getColumnIndex("abstract");
    mobilizedIndex = cursor.getColumnIndex("mobilized");
    linkIndex = cursor.getColumnIndex("link");
    feedIdIndex = cursor.getColumnIndex("feedid");
    favoriteIndex = cursor.getColumnIndex("favorite");
    isReadIndex = cursor.getColumnIndex("isread");
    enclosureIndex = cursor.getColumnIndex("enclosure");
    authorIndex = cursor.getColumnIndex("author");
    imageUrlIndex = cursor.getColumnIndex("imageurl");
    cursor.close();

    exitFullscreenButton = view.findViewById(R.id.exitFullscreenBtn);

    backButton = view.findViewById(R.id.backBtn);
    forwardButton = view.findViewById(R.id.forwardBtn);

    webView = view.findViewById(R.id.entryWebView);
    layoutParams = new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    setupWebView(webView);

    return view;
  }

  /**
   * Every registered instance rebuilds its page, but only the visible one restores its scroll
   * position, after 500 ms. With top 0, content height 4000 and fraction 0.25 the view scrolls to
   * 1000.
   */
  @Subscribe
  public void onEvent(ThemeChangedEvent themeChangedEvent) {
    loadEntry(false);
    if (!thisFragmentIsVisible) return;
    final float scrollFraction = getScrollFraction();
    if (scrollFraction != 0.0) {
      webView.postDelayed(
          new Runnable() {
            @Override
            public void run() {
              final float t = webView.getTop();
              final float h = webView.getContentHeight();
              final int delta = Math.round(t + (h - t) * scrollFraction);
              webView.scrollTo(0, delta);
            }
          },
          500);
    }
  }

  /**
   * Returns true for every item, including unknown ones. Starring flips the local flag, writes it
   * to the row and updates the menu item and statistics even if no row changed; mark-as-unread
   * writes on a background thread, and a later markAsRead call can mark the entry read again.
   */
  @SuppressLint("NewApi")
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        if (fromWidget) {
          Intent naviIntent = new Intent(getActivity(), HomeActivity.class);
          startActivity(naviIntent);
        }
        getActivity().finish();
        break;
      case R.id.menu_copy_clipboard:
        if (Integer.valueOf(Build.VERSION.SDK) >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
          android.content.ClipboardManager clipboard =
              (android.content.ClipboardManager)
                  getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
          android.content.ClipData clip =
              android.content.ClipData.newPlainText("Copied Text", link);
          clipboard.setPrimaryClip(clip);
          Toast.makeText(getActivity(), R.string.copied_clipboard, Toast.LENGTH_SHORT)
              .show();
        }
        break;
      case R.id.menu_share:
        ShareUtils.shareArticle(title, link);
        break;
      case R.id.menu_star:
        starred = !starred;
        final ContentValues values = new ContentValues();
        values.put("favorite", starred ? 1 : 0);

        if (contentResolver().update(uri, values, null, null) > 0) {
          FeedDataContentProvider.notifyAllFromEntryUri(uri, true);
        }
        UserStats userStats = new UserStats();

        if (starred) {
          item.setTitle(R.string.menu_unstar)
              .setIcon(com.hughes.android.dictionary.R.drawable.ic_baseline_turned_in_white_24);
          userStats.logStarred();
          ShareUtils.showReadingListSnackbar(true, getView());
        } else {
          item.setTitle(R.string.menu_star)
              .setIcon(com.hughes.android.dictionary.R.drawable.ic_baseline_turned_in_not_white_24);
          userStats.logUnstarred();
          ShareUtils.showReadingListSnackbar(false, getView());
        }
        break;
      case R.id.menu_mark_as_unread:
        new Thread() {
          @Override
          public void run() {
            if (contentResolver().update(uri, RobotoFeedData.getUnreadContentValues(), null, null)
                > 0) {
              FeedDataContentProvider.notifyAllFromEntryUri(uri, false);
            }
          }
        }.start();
        break;
      default:
        break;
    }
    return true;
  }

  /**
   * Unregistering here means theme, feature-access and dictionary events are handled only while
   * the fragment is resumed; errors from pausing the web view are swallowed.
   */
  @SuppressLint("NewApi")
  @Override
  public void onPause() {
    Log.i(TAG, "onPause, mId = " + entryId);
    super.onPause();
    try {
      if (Integer.valueOf(Build.VERSION.SDK)
          >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
        webView.onPause();
      }
    } catch (Exception ignored) {
    }

    EventBus2.unregister(this);
  }

  /**
   * Registers for bus events; before Ice Cream Sandwich the entry is reloaded instead of resuming
   * the web view.
   */
  @Override
  public void onResume() {
    super.onResume();
    Log.i(TAG, "onResume, mId = " + entryId);

    EventBus2.register(this);

    try {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
        webView.onResume();
      } else {
        loadEntry(false);
      }
    } catch (Exception ignored) {
    }
    PerfLog.end("PERFORMANCE" + entryId, "end: onResume");
  }

  @Override
  public void onStart() {
    getView().setTag(com.hughes.android.dictionary.R.string.key_theme_apply_background, false);
    super.onStart();
  }

  /**
   * Reads the URI again and loads the entry; webView must already exist, which onCreateView
   * guarantees.
   */
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    uri = getArguments().getParcelable("KeyUri");
    parentUri = RobotoFeedData.EntryColumns.PARENT_URI(uri.getPath());
    loadEntry(false);
  }

  /**
   * markAsRead runs on every visibility change; before onCreateView the URI is still null, so an
   * early call does nothing.
   */
  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    markAsRead();
  }

  /**
   * Retries the lookup for the stored word.
   */
  @Subscribe
  public void onEvent(FeatureAccessEvent featureAvailableEvent) {
    Log.i(TAG + "FeatureAccessFlow", "");
    showDictionary();
  }

  /**
   * Removes the highlighted selection once the dictionary dialog closes.
   */
  @Subscribe
  public void onEvent(EventOnDictionaryDialogDismissed dictionaryDialogDismissed) {
    webView.clearSelection();
  }

  /**
   * Moves full-screen video from the web view into the activity's video layout and back, posting
   * ShowFullScreenEvent and HideFullScreenEvent; a second show request while one view is up is
   * refused at once through its callback.
   */
  WebChromeClient chromeClient =
      new WebChromeClient() {
        private View customView;
        private WebChromeClient.CustomViewCallback customViewCallback;

        @Override
        public void onCloseWindow(WebView window) {
          super.onCloseWindow(window);
          Log.i(TAG, "");
        }

        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void onHideCustomView() {
          super.onHideCustomView();
          Log.i(TAG, "");
          webView.setVisibility(View.VISIBLE);
          // The web view is made visible again even when no custom view was recorded.
          if (customView == null) {
            Log.i(TAG, "");
            return;
          }

          FrameLayout videoLayout = getVideoLayout();
          if (videoLayout != null) {
            videoLayout.setVisibility(View.GONE);
            customView.setVisibility(View.GONE);
            // Remove the custom view from its container.
            videoLayout.removeView(customView);
            customViewCallback.onCustomViewHidden();
            customView = null;
            EventBus2.post(new HideFullScreenEvent());
          }
          // Clears the stored view even when the video layout could not be found, so the next show
          // request is not refused.
          if (customView != null) {
            customView = null;
          }
        }

        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
          super.onProgressChanged(view, newProgress);
          Log.i(TAG, "webChromeClient onProgressChanged newProgress = " + newProgress);
        }

        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void onShowCustomView(
            View view, WebChromeClient.CustomViewCallback callback) {
          Log.i(TAG, "");
          // if a view already exists then immediately terminate the new one
          if (customView != null) {
            callback.onCustomViewHidden();
            Log.i(TAG, "");
            return;
          }
          FrameLayout videoLayout = getVideoLayout();
          if (videoLayout != null) {
            customView = view;
            webView.setVisibility(View.GONE);
            videoLayout.setVisibility(View.VISIBLE);
            videoLayout.addView(view);
            customViewCallback = callback;
            EventBus2.post(new ShowFullScreenEvent());
          }
        }
      };

  /**
   * Methods marked JavascriptInterface are called by page scripts on a web view thread, not the UI
   * thread, so anything touching views or loadEntry is posted through runOnUiThread.
   */
  private class JsBridge {

    @Override
    @JavascriptInterface
    public String toString() {
      return "injectedJSObject";
    }

    @JavascriptInterface
    public void onClickEnclosure() {
      getActivity()
          .runOnUiThread(
              new Runnable() {
                @Override
                public void run() {
                  // For an enclosure "A[@]audio/mpeg[@]B", start is 1 and end is 14, giving URL
                  // "A" and type "audio/mpeg".
                  final int start = enclosure.indexOf("[@]");
                  final int end = enclosure.indexOf("[@]", start + 3);
                  openEnclosure(Uri.parse(enclosure.substring(0, start)), enclosure, start, end);
                }
              });
    }

    /**
     * Ignored while the progress bar shows. With mobilized text stored it reloads with that text;
     * with no connected network it shows an error toast; otherwise it queues the entry for
     * mobilizing, starts the fetch service and shows progress only if a task id was recorded.
     */
    @JavascriptInterface
    public void onClickFullText() {
      if (getProgressBar().getVisibility() == View.VISIBLE) {
        // Loading..., ignore user's action.
        return;
      }

      final Cursor cursor = contentResolver().query(uri, null, null, null, null);

      boolean hasFullText = cursor.moveToFirst() && !cursor.isNull(mobilizedIndex);

      cursor.close();

      if (hasFullText) {
        getActivity()
            .runOnUiThread(
                new Runnable() {
                  @Override
                  public void run() {
                    autoLoad = true;
                    loadEntry(true);
                  }
                });
      } else {
        NetworkInfo networkInfo =
            ((ConnectivityManager) getActivity()
                .getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        if (networkInfo == null || networkInfo.getState() != NetworkInfo.State.CONNECTED) {
          getActivity()
              .runOnUiThread(
                  new Runnable() {
                    @Override
                    public void run() {
                      Toast.makeText(
                          getActivity(), R.string.network_error, Toast.LENGTH_LONG)
                          .show();
                    }
                  });

        } else {
          DownloadFeedsJob.addEntriesToMobilize(new long[]{entryId});

          if (DownloadFeedsJob.getMobilizingTaskId(entryId) != -1) {
            getActivity()
                .startService(
                    new Intent(getActivity(), FetcherService.class)
                        .setAction("net.ralnenia.feedex.MOBILIZE_FEEDS"));
            getActivity()
                .runOnUiThread(
                    new Runnable() {
                      @Override
                      public void run() {
                        getProgressBar().setVisibility(View.VISIBLE);
                      }
                    });
          }
        }
      }
    }

    /**
     * Clearing autoLoad before the forced reload makes loadEntry choose the abstract.
     */
    @JavascriptInterface
    public void onClickOriginalText() {
      getActivity()
          .runOnUiThread(
              new Runnable() {
                @Override
                public void run() {
                  autoLoad = false;
                  loadEntry(true);
                }
              });
    }

    /**
     * Shares the title and link from the last loadEntry call.
     */
    @JavascriptInterface
    public void onClickShare() {
      getActivity()
          .runOnUiThread(
              new Runnable() {
                @Override
                public void run() {
                  ShareUtils.shareArticle(title, link);
                }
              });
    }
  }

}
