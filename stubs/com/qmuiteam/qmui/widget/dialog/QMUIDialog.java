/*
 * Stand-in for QMUI's QMUIDialog (com.qmuiteam:qmui), which Debian's aapt can't build: a dialog
 * with a message or a list of items, and action buttons under it.
 */
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.app.Dialog;
import android.view.View;

public class QMUIDialog extends Dialog {

    public QMUIDialog(Context context) {
        super(context);
    }

    public static class MessageDialogBuilder extends QMUIDialogBuilder<MessageDialogBuilder> {
        private CharSequence message;

        public MessageDialogBuilder(Context context) {
            super(context);
        }

        public MessageDialogBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        @Override
        protected View createContent(QMUIDialog dialog) {
            TextView text = new TextView(context);
            text.setText(message);
            // Padding here is a fixed 48 pixels and is not scaled by screen density, unlike QMUI,
            // whose dialog spacing comes from theme dimensions.
            text.setPadding(48, 48, 48, 24);
            return text;
        }
    }

    public static class MenuDialogBuilder extends QMUIDialogBuilder<MenuDialogBuilder> {
        private CharSequence[] items = new CharSequence[0];
        private DialogInterface.OnClickListener listener;

        public MenuDialogBuilder(Context context) {
            super(context);
        }

        public MenuDialogBuilder addItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            this.items = items;
            this.listener = listener;
            return this;
        }

        @Override
        protected View createContent(QMUIDialog dialog) {
            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            for (int i = 0; i < items.length; i++) {
                final int which = i;
                TextView item = new TextView(context);
                item.setText(items[i]);
                item.setPadding(48, 36, 48, 36);
                item.setOnClickListener(v -> listener.onClick(dialog, which));
                list.addView(item);
            }
            return list;
        }
    }
}
