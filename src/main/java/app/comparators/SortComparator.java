package app.comparators;

import com.pelrano.pelrano.models.Contribution;
import com.pelrano.pelrano.models.Transaction;

import java.util.Comparator;
import java.util.Date;

/**
 * The lists' order, newest first by created_at. kind says what the list holds: 5 savings
 * transactions (the savings history), any other kind contributions (medical cover, last respect).
 */
public final class SortComparator implements Comparator<Object> {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return createdAt(second).compareTo(createdAt(first));
    }

    private Date createdAt(Object item) {
        switch (kind) {
            case 5:
                return ((Transaction) item).getCreated_at();
            default:
                return ((Contribution) item).getCreated_at();
        }
    }
}
