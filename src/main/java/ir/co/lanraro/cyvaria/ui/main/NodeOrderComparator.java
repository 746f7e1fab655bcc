/*
 * Orders Node items by ascending display order. Items that are not Nodes fail the cast, and
 * compareValues puts a null order first.
 */
package ir.co.lanraro.cyvaria.ui.main;

import java.util.Comparator;

import app.payment.model.Node;

import kotlin.comparisons.ComparisonsKt;

public final class NodeOrderComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T o1, T o2) {
        return ComparisonsKt.compareValues(((Node) o1).getDisplayOrder(), ((Node) o2).getDisplayOrder());
    }
}
