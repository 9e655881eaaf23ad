package app.adapters;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import r1.f0_2;
import r1.u0_2;

/**
 * Adds spacing around RecyclerView items; the mode fixed by the constructor selects the behaviour.
 */
public final class SpacingDecoration extends f0_2 {
    public final int mode;

    /**
     * Mode 0: every item gets the same fixed inset.
     */
    public SpacingDecoration() {
        this.mode = 0;
    }

    /**
     * Mode 1. The constraints argument is not stored.
     */
    public SpacingDecoration(com.google.android.material.datepicker.m_2 constraints) {
        this.mode = 1;
        com.google.android.material.datepicker.y_2.c(null);
        com.google.android.material.datepicker.y_2.c(null);
    }

    @Override
    public void a(Rect outRect, View view, RecyclerView parent, u0_2 state) {
        switch (mode) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(outRect, "outRect");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
                // 10 on each side, so two neighbouring items end up 20 apart and edge items sit 10
                // from the parent.
                int spacing = 10;
                outRect.top = spacing;
                outRect.left = spacing;
                outRect.right = spacing;
                outRect.bottom = spacing;
                return;
            // Any mode other than 0 keeps the inherited offsets.
            default:
                super.a(outRect, view, parent, state);
                return;
        }
    }

    @Override
    public void b(RecyclerView recyclerView) {
        switch (mode) {
            // Mode 0 has nothing extra to do here.
            case 0:
                return;
            default:
                if (recyclerView.getAdapter() instanceof com.google.android.material.datepicker.a0_2 && recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    com.google.android.material.datepicker.a0_2 adapter = (com.google.android.material.datepicker.a0_2) recyclerView.getAdapter();
                    GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                    throw null;
                }
                return;
        }
    }
}
