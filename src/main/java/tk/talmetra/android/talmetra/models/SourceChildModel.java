/*
 * Pairs a feed URL with a feed number. Both are fixed at construction, because the class has no
 * setters.
 */
package tk.talmetra.android.talmetra.models;

public class SourceChildModel {

    private int feedNumber;


    private String xmlUrl;

    public SourceChildModel(String xmlUrl, int feedNumber) {

        this.xmlUrl = xmlUrl;
        this.feedNumber = feedNumber;
    }

    public int getFeedNumber() {
        return feedNumber;
    }

    public String getXmlUrl() {
        return xmlUrl;
    }
}
