/*
 * A callback for a list's selected-item count and for item clicks.
 */
package tai.mengzhu.circle.adapter;

public interface SelectionListener {
    void onSelectedCountChanged(int count);

    void onItemClick(int position);
}
