/*
 * Holds three unrelated orderings in one raw comparator, selected by the kind given at
 * construction. Callers must pass objects of the type that kind casts to, or compare throws
 * ClassCastException.
 */
package tk.talmetra.android.talmetra.adapters;

import com.google.android.exoplayer2.upstream.cache.CacheSpan;

import java.util.Comparator;

import tk.talmetra.android.talmetra.models.News;

public final class KindComparator implements Comparator
{
    public final int kind;

    public KindComparator(int kind){
        super();
        this.kind = kind;
    }

    @Override
    public int compare(Object o1, Object o2) {
        switch (this.kind) {
            case 0: {
                return LajmeKryesoreAdapter.compareUpdatedTime((News) o1, (News) o2);
            }
            case 1: {
                // shorter arrays first, then byte by byte
                byte[] first = (byte[]) o1;
                byte[] second = (byte[]) o2;
                if (first.length != second.length) {
                    return first.length - second.length;
                }
                for (int i = 0; i < first.length; i++) {
                    if (first[i] != second[i]) {
                        // Java bytes are signed, so 0x80 counts as -128 and sorts before 0x01.
                        return first[i] - second[i];
                    }
                }
                return 0;
            }
            default: {
                // Any kind other than 0 and 1 orders cache spans by last touch time, oldest first,
                // and uses the spans' own compareTo only when the two timestamps are equal.
                return (((CacheSpan) o1).lastTouchTimestamp - ((CacheSpan) o2).lastTouchTimestamp == 0L ? ((CacheSpan) o1).compareTo((CacheSpan) o2) : (((CacheSpan) o1).lastTouchTimestamp < ((CacheSpan) o2).lastTouchTimestamp ? -1 : 1));
            }
        }
    }
}
