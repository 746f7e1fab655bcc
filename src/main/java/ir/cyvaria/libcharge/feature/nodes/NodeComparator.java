/*
 * Sorts Node objects by ascending display order using compareValues; any element that is not a
 * Node fails the cast with ClassCastException.
 */
package ir.cyvaria.libcharge.feature.nodes;

import java.util.Comparator;

import app.payment.model.Node;
import kotlin.comparisons.ComparisonsKt;

public final class NodeComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(((Node) t).getDisplayOrder(), ((Node) t2).getDisplayOrder());
    }
}
