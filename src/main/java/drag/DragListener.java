package drag;

import android.view.DragEvent;
import android.view.View;
import android.widget.GridView;

import app.editor.DragItemAdapter;

/**
 * Drop target of a tab-grid cell: the dragged item moves to this cell's position and the grid is
 * redrawn. Entering a cell on the grid's first or last visible row scrolls the grid by one cell.
 */
public final class DragListener implements View.OnDragListener {
    public final DragItemAdapter adapter;

    public DragListener(DragItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        int target = ((DragTag) v.getTag()).position;
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_ENTERED:
                if (v.getParent() instanceof GridView) {
                    GridView grid = (GridView) v.getParent();
                    if (target <= grid.getFirstVisiblePosition() + grid.getNumColumns()) {
                        grid.smoothScrollToPosition(Math.max(target - 1, 0));
                    } else if (target >= grid.getLastVisiblePosition() - grid.getNumColumns()) {
                        grid.smoothScrollToPosition(Math.min(target + 1, adapter.getCount() - 1));
                    }
                }
                return true;
            case DragEvent.ACTION_DROP:
                int from = event.getClipData().getItemAt(0).getIntent().getIntExtra("position", target);
                adapter.items.add(target, adapter.items.remove(from));
                adapter.notifyDataSetChanged();
                return true;
            default:
                return true;
        }
    }
}
