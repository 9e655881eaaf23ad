package app.callbacks;

/**
 * Told which row of a string list was tapped (FilterableStringAdapter): s is the row's text.
 */
public interface ItemSelectedListener {
    void onItemSelected(String s);
}
