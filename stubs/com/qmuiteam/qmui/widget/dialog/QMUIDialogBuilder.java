/*
 * Stand-in for QMUI's QMUIDialogBuilder (com.qmuiteam:qmui), which Debian's aapt can't build: the
 * content that a subclass makes, then a row of action buttons that call their listeners.
 */
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class QMUIDialogBuilder<T extends QMUIDialogBuilder> {
    protected final Context context;
    private final List<CharSequence> actionTexts = new ArrayList<>();
    private final List<QMUIDialogAction.ActionListener> actionListeners = new ArrayList<>();

    public QMUIDialogBuilder(Context context) {
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    public T addAction(CharSequence text, QMUIDialogAction.ActionListener listener) {
        actionTexts.add(text);
        actionListeners.add(listener);
        return (T) this;
    }

    protected abstract View createContent(QMUIDialog dialog);

    /**
     * Builds plain views with no title area, skin or themed buttons, unlike QMUI's builder, which
     * supports a title and styles its actions from the theme.
     */
    public QMUIDialog show() {
        QMUIDialog dialog = new QMUIDialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(createContent(dialog));
        LinearLayout actions = new LinearLayout(context);
        actions.setGravity(Gravity.END);
        for (int i = 0; i < actionTexts.size(); i++) {
            final int index = i;
            Button button = new Button(context);
            button.setText(actionTexts.get(i));
            button.setOnClickListener(v -> actionListeners.get(index).onClick(dialog, index));
            actions.addView(button);
        }
        root.addView(actions);
        dialog.setContentView(root);
        dialog.show();
        return dialog;
    }
}
