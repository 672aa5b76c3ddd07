/*
 * Mutable holder with public fields. Equality and the hash depend on id alone, so models that
 * differ only in title, index or flags still match, and a null id matches only another null id.
 */
package tk.talmetra.android.talmetra.models;

/**
 * What the player screen shows for one radio or podcast item; two models are equal when their ids
 * are, so a rebuilt model finds its page again.
 */
public class PlayableModel {

    public String id;
    public String title;
    public String subtitle;
    public String subtitle2;
    public String subtitle3;
    public String imageUrl;
    public String listeningInfo;
    public boolean isRadio;
    public boolean isFavorite;
    public int index;
    public boolean hasNext;
    public boolean hasPrevious;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PlayableModel)) return false;
        PlayableModel other = (PlayableModel) o;
        return id == null ? other.id == null : id.equals(other.id);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: a null id hashes to 0.
        return id == null ? 0 : id.hashCode();
    }
}
