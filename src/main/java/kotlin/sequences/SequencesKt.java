/*
 * Builds sequences from a seed function and a next function, and drains a sequence into a List.
 * The list type depends on how many elements the sequence yields: EmptyList.b for none, the result
 * of CollectionsKt.t for one, and a new ArrayList for two or more.
 */
package kotlin.sequences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class SequencesKt extends SequencesKt___SequencesKt {

    public static Sequence a(final Function1 nextFunction,
                             final Function0 seedFunction) {
        return new GeneratorSequence(nextFunction, seedFunction);
    }

    /**
     * Consumes the sequence's iterator exactly once. An infinite sequence never returns.
     */
    public static List b(Sequence sequence) {
        final Iterator iterator = sequence.iterator();
        if (!iterator.hasNext()) {
            return EmptyList.b;
        } else {
            Object first = iterator.next();
            // This second check avoids allocating an ArrayList when the sequence yields one
            // element.
            if (!iterator.hasNext()) {
                return CollectionsKt.t(first);
            } else {
                final ArrayList list = new ArrayList();
                list.add(first);

                while (iterator.hasNext()) {
                    list.add(iterator.next());
                }

                return list;
            }
        }
    }
}
