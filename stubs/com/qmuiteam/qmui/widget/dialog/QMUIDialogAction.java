/* Stand-in for QMUI's QMUIDialogAction (com.qmuiteam:qmui), which Debian's aapt can't build. */
package com.qmuiteam.qmui.widget.dialog;

public class QMUIDialogAction {

    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }
}
