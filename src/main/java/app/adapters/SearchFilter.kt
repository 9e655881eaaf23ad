/*
 * A Filter that serves three kinds of adapter, chosen once by type. One kind is a notification
 * list searched by title and body, another a string list searched by substring, and the last a
 * CursorAdapter whose own query supplies suggestions. performFiltering builds the result on the
 * filter's worker thread, and publishResults applies it on the UI thread. So the value type each
 * branch stores in the first must match the cast in the second.
 */
package app.adapters

import android.database.Cursor
import android.util.Log
import android.view.View
import android.widget.Filter
import android.widget.Filterable
import com.pelrano.pelrano.models.Notification
import androidx.cursoradapter.widget.CursorAdapter
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList

/**
 * type picks the mode: 0 notifications, 1 string array, anything else a CursorAdapter cursor; the no-arg
 * constructor uses 2 and leaves adapter null until it is set
 */
class SearchFilter : Filter {
    private val type: Int
    var adapter: Filterable? = null

    /**
     * Suggestion mode; adapter must be assigned before filtering, or the cast to CursorAdapter
     * fails.
     */
    constructor() : super() {
        type = 2
    }

    constructor(adapter: RecyclerView.Adapter<*>, type: Int) : super() {
        this.type = type
        // The adapter must implement Filterable, or this cast throws ClassCastException.
        this.adapter = adapter as Filterable
    }

    /**
     * Only type 2 asks the CursorAdapter to turn a cursor row into text; any other type falls back
     * to Filter's default conversion, even when it runs the cursor branch below.
     */
    override fun convertResultToString(resultValue: Any?): CharSequence {
        return when (type) {
            2 -> {
                (adapter as CursorAdapter).convertToString(resultValue as Cursor)
            }
            else -> super.convertResultToString(resultValue)
        }
    }

    override fun performFiltering(sequence: CharSequence?): FilterResults {
        return  when (type) {
            0 -> {
                val notificationAdapter = adapter as NotificationAdapter
                val originalList = notificationAdapter.items
                val filteredList = ArrayList<Notification>()
                val results = FilterResults()
                // A null, empty or whitespace-only query keeps every notification, copied into a
                // new list rather than handing over the adapter's own list.
                if (sequence == null || sequence.isEmpty() || sequence.isBlank()) {
                    filteredList.addAll(originalList)
                    results.values = filteredList
                    results.count = filteredList.size
                } else {
                    // The query is trimmed and lowercased and both fields are lowercased, so "
                    // Loan " matches a title "Loan repaid".
                    val filterPattern = sequence.toString().trim().lowercase()
                    for (item in originalList) {
                        if (item.body.lowercase().contains(filterPattern) || item.title.lowercase().contains(
                                filterPattern)) {
                            filteredList.add(item)
                        }
                    }
                    results.count = filteredList.size
                    results.values = filteredList
                }
                results
            }
            1 -> {
                val stringAdapter = adapter as FilterableStringAdapter

                // A null query counts as empty and returns originalItems as they are.
                val queryText = sequence?.toString() ?: ""

                // worked out on the filter's worker thread without touching the adapter; only
                // publishResults, on the UI thread, sets its visible items
                val matches = queryText.run {
                    if (isEmpty()) {
                        stringAdapter.originalItems
                    } else {
                        // Matching here is case-sensitive and untrimmed: "ab" matches "cab" but
                        // not "AB".
                        stringAdapter.originalItems.filter { it.contains(sequence!!) }.toTypedArray()
                    }
                }

                FilterResults().apply {
                    values = matches
                }
            }
            else -> {
                val suggestionsAdapter = adapter as CursorAdapter
                val query = sequence?.toString() ?: ""

                // the adapter's own query decides when it runs (a search view's suggestions run
                // only while the view and its window are both visible); otherwise the result is
                // empty with count 0
                val cursor: Cursor? = run {
                    try {
                        // reading the count makes the query run here, off the UI thread
                        suggestionsAdapter.runQueryOnBackgroundThread(query)?.also { it.count }
                    } catch (e: RuntimeException) {
                        // A failing query is logged, not thrown, and yields null, which the result
                        // below turns into count 0 with no values.
                        Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e)
                        null
                    }
                }

                FilterResults().apply {
                    if (cursor != null) {
                        count = cursor.count
                        values = cursor
                    } else {
                        count = 0
                        values = null
                    }
                }
            }
        }
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        when (type) {
            0 -> {
                val notificationAdapter = adapter as NotificationAdapter
                // values is the ArrayList<Notification> built in performFiltering; replacing
                // filteredItems and redrawing the whole list is needed because no per-item change
                // is reported.
                notificationAdapter.filteredItems = results!!.values as ArrayList<Notification>
                notificationAdapter.notifyDataSetChanged()
            }
            1 -> {
                val stringAdapter = adapter as FilterableStringAdapter
                // A null values gives an empty array, so no item is shown.
                stringAdapter.visibleItems = if (results?.values == null) {
                    arrayOf()
                } else {
                    results.values as Array<String>
                }

                stringAdapter.notifyDataSetChanged()
            }
            else -> {
                val suggestionsAdapter = adapter as CursorAdapter
                val oldCursor = suggestionsAdapter.cursor
                val newCursor = results!!.values
                // A null result keeps the current cursor, and an identical cursor is not set
                // again; otherwise changeCursor swaps it in and closes the old one, as
                // CursorAdapter does.
                if (newCursor != null && newCursor !== oldCursor) {
                    suggestionsAdapter.changeCursor(newCursor as Cursor)
                }
            }
        }
    }
}
