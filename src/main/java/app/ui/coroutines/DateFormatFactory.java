package app.ui.coroutines;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.jvm.functions.Function0;

/**
 * The adapters' row date format, made on first use (the initializer of their lazy dateFormat).
 * kind only tells which adapter asked: 1 claims, 2 referrals, 3 contributions, 4 loans,
 * 6 repayments, 8 savings transactions; they all show the date the same way.
 */
public final class DateFormatFactory implements Function0<SimpleDateFormat> {
    public final int kind;

    public DateFormatFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public SimpleDateFormat invoke() {
        return new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
    }
}
