package app.core;

/**
 * The manager and child passed to b() are never read.
 */
public final class ChildChangeListener implements y0_2  {

    public final b0_2 fragment;

    public ChildChangeListener(b0_2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void b(u0_2 manager, b0_2 child) {
       // Only requires the held fragment to be non-null
       fragment.getClass();
    }

}
