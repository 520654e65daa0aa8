package tai.mengzhu.circle.activty;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.b;

/**
 * Shared stateless listener for cancel buttons. It only closes the dialog.
 */
final class DismissListener implements b.b_2 {
    public static final DismissListener INSTANCE = new DismissListener();

    @Override
    public final void a(QMUIDialog dialog, int index) {
        dialog.dismiss();
    }
}
