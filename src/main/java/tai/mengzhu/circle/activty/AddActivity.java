/*
 * Form screen that creates or edits one PassMododel record through LitePal. Companion starts it
 * with a title extra, and adds an id extra when a stored record should be edited. init fills the
 * fields from that record, relabels or hides fields according to the title, and wires the back and
 * sure buttons. The sure button's click goes through triggerActionOf, and the Runnable posted in
 * initViews checks the three fields, writes them into the record and saves it. title is set in
 * init before the sure button gets its listener, so a save always sees it.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tubiaoyc.ruanj.R;

import java.util.HashMap;

import org.litepal.LitePal;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.entity.PassMododel;

public final class AddActivity extends AdActivity {

    /**
     * Holds the two starters; its private constructor leaves this as the only instance.
     */
    public final static Companion companion = new Companion();

    /**
     * Page title from the intent; it is also stored as the saved record's type.
     */
    private String title = "";

    /**
     * Maps a boxed view id to its View; it is created on the first lookup in findCachedView.
     */
    private HashMap viewCache;

    /**
     * Static route that the sure button's listener takes to reach triggerAction.
     */
    public static final void triggerActionOf(AddActivity addActivity) {
    	addActivity.triggerAction();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The Runnable is posted to the sure button, so it runs on the UI thread after the current
        // message, and the reading and saving happen there.
        findCachedView(R.id.qib_sure).post(new Runnable() {
            // This runs from the sure button's message queue on each click: the click listener set
            // in init calls triggerAction, whose ad step then calls initViews.
            @Override
            public final void run() {
                PassMododel model = new PassMododel();
                // With an id extra, the loaded record is saved again, so LitePal updates that row
                // instead of adding one; otherwise a fresh record is inserted. The 1L fallback
                // matters only if the id extra is not a long.
                if (getIntent().hasExtra("id")) {
                    model = LitePal.find(PassMododel.class, getIntent().getLongExtra("id", 1L));
                }

                EditText accountEdit = (EditText) findCachedView(R.id.edit1);
                CharSequence text = accountEdit.getText();
                // Null and zero-length text count alike as empty. The checks run in the order
                // account, password, name, and only the first failure is shown as a toast.
                boolean isAccountEmpty = text == null || text.length() == 0;

                if (isAccountEmpty) {
                    Toast toast = Toast.makeText(AddActivity.this, "账号不能为空", Toast.LENGTH_SHORT);
                    toast.show();
                } else {
                    EditText passwordEdit = (EditText) findCachedView(R.id.edit2);
                    text = passwordEdit.getText();
                    boolean isPasswordEmpty = text == null || text.length() == 0;

                    // A hidden password field is not required: for the three titles whose case in
                    // init hides edit2, an empty password passes and its empty text is saved as
                    // pass.
                    if (isPasswordEmpty && passwordEdit.getVisibility() == View.VISIBLE) {
                        Toast toast = Toast.makeText(AddActivity.this, "密码不能为空", Toast.LENGTH_SHORT);
                        toast.show();
                    } else {
                        EditText nameEdit = (EditText) findCachedView(R.id.edit3);
                        text = nameEdit.getText();
                        boolean isNameEmpty = text == null || text.length() == 0;

                        if (isNameEmpty) {
                            Toast toast = Toast.makeText(AddActivity.this, "名称不能为空", Toast.LENGTH_SHORT);
                            toast.show();
                        } else {
                            EditText edit = (EditText) findCachedView(R.id.edit3);
                            model.title = edit.getText().toString();
                            edit = (EditText) findCachedView(R.id.edit1);
                            model.zh = edit.getText().toString();
                            edit = (EditText) findCachedView(R.id.edit2);
                            model.pass = edit.getText().toString();
                            // type comes from the page title, so a record carries the title it was
                            // created or last edited under.
                            model.type = AddActivity.this.getPageTitle();
                            model.save();
                            Toast toast = Toast.makeText(AddActivity.this, "保存成功", Toast.LENGTH_SHORT);
                            toast.show();
                            // Only the successful branch finishes; each failed check leaves the
                            // form open with its input intact.
                            AddActivity.this.finish();
                        }
                    }
                }
            }
        });
    }

    // Looks a view up once by its id and caches it
    public View findCachedView(int id) {
        // A lookup that found nothing is cached as null, so the next call sees null and tries
        // findViewById again; misses are not remembered.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public final String getPageTitle() {
        return this.title;
    }

    @Override
    protected void init() {
        ((QMUITopBarLayout) this.findCachedView(R.id.topbar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AddActivity.this.finish();
            }
        });
        // Here the lookup is null-checked: with no stored row for that id, the fields stay as the
        // layout left them.
        if (this.getIntent().hasExtra("id")) {
            PassMododel model = LitePal.find(PassMododel.class, this.getIntent().getLongExtra("id", 1L));
            if (model != null) {
                ((EditText) this.findCachedView(R.id.edit1)).setText(model.zh);
                ((EditText) this.findCachedView(R.id.edit2)).setText(model.pass);
                ((EditText) this.findCachedView(R.id.edit3)).setText(model.title);
            }
        }

        // String.valueOf turns a missing title extra into the text "null", which keeps the switch
        // below from throwing on a null string; that text matches no case and becomes the bar
        // title.
        this.title = String.valueOf(this.getIntent().getStringExtra("title"));
        String pageTitle = this.title;
        EditText passwordEdit;
        TextView passwordLabel;
        // The cases only change label texts, and for the passport, certificate and bank card
        // titles they also hide the password field with its label, which still gets its text. Any
        // other title keeps the layout's labels.
        switch (pageTitle) {
            case "护照":
                passwordEdit = (EditText) this.findCachedView(R.id.edit2);
                passwordEdit.setVisibility(View.GONE);
                passwordLabel = (TextView) this.findCachedView(R.id.tv2);
                passwordLabel.setVisibility(View.GONE);
                ((TextView) this.findCachedView(R.id.tv1)).setText("护照ID");
                ((TextView) this.findCachedView(R.id.tv2)).setText("密码");
                ((TextView) this.findCachedView(R.id.tv3)).setText("护照名称");
                break;
            case "常用密码":
                ((TextView) this.findCachedView(R.id.tv1)).setText("账号");
                ((TextView) this.findCachedView(R.id.tv2)).setText("密码");
                ((TextView) this.findCachedView(R.id.tv3)).setText("名称");
                break;
            case "网站":
                ((TextView) this.findCachedView(R.id.tv1)).setText("账号");
                ((TextView) this.findCachedView(R.id.tv2)).setText("密码");
                ((TextView) this.findCachedView(R.id.tv3)).setText("网址名称");
                break;
            case "证件":
                passwordEdit = (EditText) this.findCachedView(R.id.edit2);
                passwordEdit.setVisibility(View.GONE);
                passwordLabel = (TextView) this.findCachedView(R.id.tv2);
                passwordLabel.setVisibility(View.GONE);
                ((TextView) this.findCachedView(R.id.tv1)).setText("证件账号");
                ((TextView) this.findCachedView(R.id.tv2)).setText("密码");
                ((TextView) this.findCachedView(R.id.tv3)).setText("证件名称");
                break;
            case "邮箱":
                ((TextView) this.findCachedView(R.id.tv1)).setText("账号");
                ((TextView) this.findCachedView(R.id.tv2)).setText("密码");
                ((TextView) this.findCachedView(R.id.tv3)).setText("名称");
                break;
            case "银行卡":
                passwordEdit = (EditText) this.findCachedView(R.id.edit2);
                passwordEdit.setVisibility(View.GONE);
                passwordLabel = (TextView) this.findCachedView(R.id.tv2);
                passwordLabel.setVisibility(View.GONE);
                ((TextView) this.findCachedView(R.id.tv1)).setText("卡号");
                ((TextView) this.findCachedView(R.id.tv2)).setText("密码");
                ((TextView) this.findCachedView(R.id.tv3)).setText("银行名称");
                break;
            default:
                break;
        }

        ((QMUITopBarLayout) this.findCachedView(R.id.topbar)).setTitle(this.title);
        this.findCachedView(R.id.qib_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AddActivity.triggerActionOf(AddActivity.this);
            }
        });
    }

    public static final class Companion {
        /**
         * For a new record: only the title extra is sent, so the form starts empty. A null context
         * starts nothing.
         */
        public final void startWithTitle(Context context, String title) {
            if (context != null) {
                Intent intent = new Intent(context, AddActivity.class);
                intent.putExtra("title", title);
                context.startActivity(intent);
            }

        }

        /**
         * For editing: the id makes init preload that record and makes the save overwrite it.
         */
        public final void startWithId(Context context, long id, String title) {
            if (context != null) {
                Intent intent = new Intent(context, AddActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("id", id);
                context.startActivity(intent);
            }

        }

        private Companion() {
        }
    }
}
