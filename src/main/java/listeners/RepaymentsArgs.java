package listeners;

/**
 * The navigation arguments of the repayments screen (the Safe Args class of repaymentsFragment):
 * loan, the id of the loan whose repayments are listed. RepaymentsFragment reads it from its
 * arguments Bundle itself; this class gives the Bundle its class loader.
 */
public final class RepaymentsArgs {
    private RepaymentsArgs() {
    }
}
