// Replacement for recycler-view-divider, which no registry here serves: empty space of the given
// size around each item.
package com.fondesa.recyclerviewdivider;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final int sizePx;

    private DividerDecoration(int sizePx) {
        this.sizePx = sizePx;
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public void addTo(RecyclerView recyclerView) {
        recyclerView.removeItemDecoration(this);
        recyclerView.addItemDecoration(this);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(sizePx, sizePx, sizePx, sizePx);
    }

    public static class Builder {
        private final Context context;
        private int size = 1;
        private int unit = TypedValue.COMPLEX_UNIT_PX;

        Builder(Context context) {
            this.context = context;
        }

        /**
         * Space only: nothing is drawn between the items.
         */
        public Builder asSpace() {
            return this;
        }

        /**
         * The size in the unit of TypedValue, 1 being dp.
         */
        public Builder size(int size, int unit) {
            this.size = size;
            this.unit = unit;
            return this;
        }

        public DividerDecoration build() {
            return new DividerDecoration((int) TypedValue.applyDimension(unit, size, context.getResources().getDisplayMetrics()));
        }
    }
}
