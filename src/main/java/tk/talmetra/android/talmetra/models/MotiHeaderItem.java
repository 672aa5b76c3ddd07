/*
 * List item carrying a single header string set at construction; isAd reports false.
 */
package tk.talmetra.android.talmetra.models;

public class MotiHeaderItem extends MotiItem {

    private String headerName;

    public MotiHeaderItem(String header) {
        this.headerName = header;
    }

    public String getHeaderName() {
        return headerName;
    }

    @Override
    public boolean isAd() {
        return false;
    }
}
