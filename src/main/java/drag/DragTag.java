package drag;

/** Tag of a tab-grid cell: the position of the item it shows. */
public class DragTag {
    public int position;

    public DragTag(int position) {
        this.position = position;
    }
}
