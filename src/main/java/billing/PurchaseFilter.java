/*
 * Predicate used by PurchaseProcessor to drop stored items of one product type that the latest
 * query no longer reports. Items of the other type always pass. Example with mode 0 and skus
 * {"sampleapp.qc.pro"}: a stored subscription not in the set is dropped, while every one-time
 * product is kept.
 */
package billing;

import inapp.InAppItem;

import java.util.Set;
import java.util.function.Predicate;

public final class PurchaseFilter implements Predicate {
    public final int filterMode;
    public final Set skus;

    public PurchaseFilter(Set skus, int filterMode) {
        this.filterMode = filterMode;
        this.skus = skus;
    }

    @Override
    public final boolean test(Object obj) {
        // Mode 0 judges subscriptions only. Any other mode judges one-time products only.
        switch (filterMode) {
            case 0:
                InAppItem item = (InAppItem) obj;
                if (item.subscription && !skus.contains(item.productId)) {
                    return false;
                }
                return true;

            default:
                InAppItem inAppItem = (InAppItem) obj;
                if (!inAppItem.subscription && !skus.contains(inAppItem.productId)) {
                    return false;
                }
                return true;
        }
    }

    /**
     * and, negate and or delegate to the interface defaults in both branches, so the mode has no
     * effect on them.
     */
    @Override
    public final Predicate and(Predicate predicate) {
        switch (filterMode) {
            case 0:
                return Predicate.super.and(predicate);

            default:
                return Predicate.super.and(predicate);
        }
    }

    @Override
    public final Predicate negate() {
        switch (filterMode) {
            case 0:
                return Predicate.super.negate();

            default:
                return Predicate.super.negate();
        }
    }

    @Override
    public final Predicate or(Predicate predicate) {
        switch (filterMode) {
            case 0:
                return Predicate.super.or(predicate);

            default:
                return Predicate.super.or(predicate);
        }
    }
}
