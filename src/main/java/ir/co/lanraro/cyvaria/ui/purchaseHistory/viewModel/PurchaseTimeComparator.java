/*
 * Sorts retry purchases by getCreateDateTimeStamp, newest first, through one shared INSTANCE.
 */
package ir.co.lanraro.cyvaria.ui.purchaseHistory.viewModel;

import ir.cyvaria.libcore.db.entity.RetryPurchaseEntity;

import java.util.Comparator;

/** Orders purchases newest first. */
final class PurchaseTimeComparator<T> implements Comparator<RetryPurchaseEntity> {
    public static final PurchaseTimeComparator INSTANCE = new PurchaseTimeComparator<>();
    
    PurchaseTimeComparator() {
        super();
    }
    
    @java.lang.Override()
    public final int compare(RetryPurchaseEntity first, RetryPurchaseEntity second) {
        long secondTime = second.getCreateDateTimeStamp();
        long firstTime = first.getCreateDateTimeStamp();
        // Testing second against first reverses the order: first 300 and second 200 gives -1, so
        // 300 sorts first. Comparing avoids the overflow that subtracting longs could cause.
        return secondTime < firstTime ? -1 : secondTime == firstTime ? 0 : 1;
    }
}
