package app.ads.timer;

/** The kinds of ad unit whose ids UsageAdTimer is given. */
public enum AdUnitType {
    INTERSTITIAL,
    BANNER
}
