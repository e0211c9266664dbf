package drag;

import android.content.ClipData;
import android.content.Intent;
import android.view.View;

/** A long press starts dragging the cell, carrying its position in the drag data. */
public final class DragLongClickListener implements View.OnLongClickListener {
    public final View view;

    public DragLongClickListener(View view) {
        this.view = view;
    }

    @Override
    public boolean onLongClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("position", ((DragTag) view.getTag()).position);
        view.startDragAndDrop(ClipData.newIntent("data", intent), new View.DragShadowBuilder(view), view, 0);
        return true;
    }
}
