/*
 * Checks the two parsing helpers of the feed download job. Date strings in the RSS and Atom
 * formats must all give the same instant once their zones are applied. Parsed RSS and Atom
 * documents must yield the feed name, absolute links, a guid for every item, and the content and
 * date from the expected elements.
 */
package net.ralnenia.feedex.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DownloadFeedsJobTest {
    private static final long TEN_UTC = 1704103200000L; // 2024-01-01 10:00:00 UTC

    @Test
    public void rssAndAtomDatesAreReadWithTheirZones() {
        assertEquals(TEN_UTC, DownloadFeedsJob.parseDate("Mon, 01 Jan 2024 10:00:00 GMT"));
        // 15:30 at +0530 is 10:00 UTC; surrounding spaces and a one-digit day are accepted too.
        assertEquals(TEN_UTC, DownloadFeedsJob.parseDate(" Mon, 1 Jan 2024 15:30:00 +0530 "));
        // No seconds here: 05:00 at -0500 is 10:00 UTC.
        assertEquals(TEN_UTC, DownloadFeedsJob.parseDate("Mon, 01 Jan 2024 05:00 -0500"));
        // No weekday, and the zone is written as UT.
        assertEquals(TEN_UTC, DownloadFeedsJob.parseDate("01 Jan 2024 10:00:00 UT"));
        assertEquals(TEN_UTC, DownloadFeedsJob.parseDate("2024-01-01T10:00:00Z"));
        // 15:30:00.123 at +05:30 is 10:00:00.123 UTC, and the expected value has no milliseconds,
        // so the fraction must be dropped.
        assertEquals(TEN_UTC, DownloadFeedsJob.parseDate("2024-01-01T15:30:00.123+05:30"));
        long before = System.currentTimeMillis();
        // Text that fits no format gives the current time, so the result must fall between the two
        // clock reads around the call.
        long unknown = DownloadFeedsJob.parseDate("yesterday");
        assertTrue(unknown >= before && unknown <= System.currentTimeMillis());
    }

    @Test
    public void itemsGetAbsoluteLinksAndAGuidToTellThemApart() throws Exception {
        ContentValues feed = new ContentValues();
        List<ContentValues> items = DownloadFeedsJob.parseFeed(new ByteArrayInputStream(("<rss xmlns:content=\"http://purl.org/rss/1.0/modules/content/\">"
                + "<channel><title>Site &amp; News</title><image><title>Logo</title></image>"
                + "<item><title>One</title><link>/a/1.html</link><guid>id-1</guid><description>short</description>"
                + "<content:encoded>&lt;p&gt;long&lt;/p&gt;</content:encoded></item>"
                + "<item><title>Two</title><link>2.html</link></item><item><title>Three</title></item></channel></rss>").getBytes("UTF-8")),
                "http://site.test/feed/rss.xml", feed);
        // The name comes from the channel title, not from the image's "Logo", with &amp; decoded.
        assertEquals("Site & News", feed.getAsString("name"));
        // A link starting with "/" is resolved against the host of the feed URL.
        assertEquals("http://site.test/a/1.html", items.get(0).getAsString("link"));
        assertEquals("id-1", items.get(0).getAsString("guid"));
        // content:encoded wins over description, and its escaped markup comes back unescaped.
        assertEquals("<p>long</p>", items.get(0).getAsString("abstract"));
        // With no guid, the absolute link serves as one; "2.html" resolves against the feed's
        // folder, /feed/.
        assertEquals("http://site.test/feed/2.html", items.get(1).getAsString("guid"));
        // With neither a guid nor a link, the title is used as the guid.
        assertEquals("Three", items.get(2).getAsString("guid"));

        ContentValues e = DownloadFeedsJob.parseFeed(new ByteArrayInputStream(("<feed xmlns=\"http://www.w3.org/2005/Atom\"><id>feed</id><entry>"
                + "<updated>2024-02-01T00:00:00Z</updated><published>2024-01-01T10:00:00Z</published><id>tag:e1</id><author><name>Bob</name></author>"
                + "<link rel=\"enclosure\" href=\"/e.mp3\" type=\"audio/mpeg\" length=\"5\"/><link rel=\"alternate\" href=\"/e1\"/>"
                + "<content type=\"xhtml\"><div xmlns=\"http://www.w3.org/1999/xhtml\"><img src=\"/i/e.png\"/>body</div></content></entry></feed>").getBytes("UTF-8")),
                "http://site.test/atom", new ContentValues()).get(0);
        assertEquals("tag:e1", e.getAsString("guid"));
        assertEquals("Bob", e.getAsString("author"));
        // The alternate link is chosen, not the enclosure.
        assertEquals("http://site.test/e1", e.getAsString("link"));
        // The date comes from published (10:00 on 1 Jan), not from the later updated.
        assertEquals(TEN_UTC, (long) e.getAsLong("date"));
        // The first image inside the xhtml content becomes the image URL, made absolute.
        assertEquals("http://site.test/i/e.png", e.getAsString("imageurl"));
    }
}
