package roboto.newsreader;

/** Posted by EditFeedsFragment after it changed the stored feeds. */
public class FeedsEditedEvent {
}
