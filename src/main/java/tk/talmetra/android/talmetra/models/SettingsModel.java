/*
 * Holds one settings row: a title, a detail line, an icon value and a flag marking the row as a
 * group, all stored as given and changeable through setters.
 */
package tk.talmetra.android.talmetra.models;

public class SettingsModel {

    private String detail;
    private int icon;
    private boolean isGroup;
    private String title;

    /**
     * Each field is assigned through its setter, so any logic placed in a setter also applies at
     * construction.
     */
    public SettingsModel(boolean isGroup, int icon, String title, String detail) {

        setIsGroup(isGroup);
        setIcon(icon);
        setTitle(title);
        setDetail(detail);

    }

    public String getDetail() {
        return detail;
    }

    public int getIcon() {
        return icon;
    }

    public boolean getIsGroup() {
        return isGroup;
    }

    public String getTitle() {
        return title;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setIsGroup(boolean isGroup) {
        this.isGroup = isGroup;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
