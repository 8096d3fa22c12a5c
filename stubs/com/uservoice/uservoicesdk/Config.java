// Stand-in for the UserVoice SDK's Config (not served by a public Maven registry): the feedback
// site.
package com.uservoice.uservoicesdk;

public class Config {
    private final String site;

    public Config(String site) {
        this.site = site;
    }

    public String getSite() {
        return site;
    }
}
