/*
 * Binds Password records to item_psw, putting Chinese labels for account, platform and password in
 * front of the name, title and psw fields.
 */
package tai.mengzhu.circle.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tubiaoyc.ruanj.R;

import tai.mengzhu.circle.entity.Password;

public class SecretAdapter extends BaseQuickAdapter<Password, BaseViewHolder> {
    public SecretAdapter() {
        super(R.layout.item_psw);
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder baseViewHolder,
                           final Password password) {
        // String concatenation turns a null field into the text "null" instead of failing.
        baseViewHolder.setText(R.id.name, "账号：" + password.name);
        baseViewHolder.setText(androidx.media.R.id.title, "平台：" + password.title);
        baseViewHolder.setText(R.id.psw, "密码：" + password.psw);
    }
}
