package statuslist;

/**
 * Told when a status in the grid is tapped.
 */
public interface StatusItemListener {

    /**
     * position is the adapter row (ad slots included), index the item's place in the list.
     */
    void onStatusClick(int position, int index);
}
