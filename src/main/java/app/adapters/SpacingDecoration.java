/*
 * Item decoration whose behaviour depends on the constructor used. The no-argument form sets mode
 * 0, which pads every item on all four sides and draws nothing. The CalendarConstraints form sets
 * mode 1, which keeps RecyclerView's default item offsets. Both getItemOffsets and onDraw switch
 * on the mode fixed at construction.
 */
package app.adapters;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.CalendarConstraints;

import java.util.Calendar;
import java.util.TimeZone;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final int mode;

    public SpacingDecoration() {
        this.mode = 0;
    }

    public SpacingDecoration(CalendarConstraints constraints) {
        this.mode = 1;
        Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        switch (mode) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(outRect, "outRect");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
                // Offsets are in pixels. With 10 on every side, two neighbouring items end up 20
                // pixels apart, while the list edges get 10.
                int spacing = 10;
                outRect.top = spacing;
                outRect.left = spacing;
                outRect.right = spacing;
                outRect.bottom = spacing;
                return;
            default:
                // Mode 1 keeps RecyclerView's default, which sets all four offsets to zero.
                super.getItemOffsets(outRect, view, parent, state);
                return;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        switch (mode) {
            case 0:
                // Mode 0 only adds space and draws nothing.
                return;
            default:
                if (recyclerView.getAdapter() != null && recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
                    GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                    throw null;
                }
                // With no adapter, or with a layout manager that is not a GridLayoutManager,
                // nothing is drawn.
                return;
        }
    }
}
