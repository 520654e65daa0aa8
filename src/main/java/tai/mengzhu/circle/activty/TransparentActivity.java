/*
 * Invisible relay that home-screen shortcuts start. It takes the id extra, finds the first
 * IconModel with a matching uid in the local LitePal database, and launches that app's launcher
 * activity by package and class name. When no record matches, it opens MainActivity instead. In
 * both cases it finishes itself at once.
 */
package tai.mengzhu.circle.activty;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import org.litepal.LitePal;

import tai.mengzhu.circle.MainActivity;
import tai.mengzhu.circle.entity.IconModel;

/**
 *
 * 一个透明的界面
 * 快捷方式启动的时候是到这个透明界面的
 * 用来启动对应的已安装应用，找不到时打开主界面
 */

public class TransparentActivity extends Activity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String uId = "";

        //从意图标记中取出实现跳转到已安装的目标应用所需的id和name
        Intent intent = getIntent();
        if (intent != null) {
            // isShortcut and name are only logged; only the id decides what happens next.
            boolean isShortcut = intent.getBooleanExtra("isShortcut", false);
            String name = intent.getStringExtra("name");
            uId = intent.getStringExtra("id");
            Log.d("TransparentActivity", "onCreate: isShortcut = " + isShortcut + "，name = " + name + "，uid = " + uId);
        }

        //从本地数据库按uid查找该应用的数据，取第一项
        IconModel iconModel = LitePal.where("uid = ?", uId).findFirst(IconModel.class);

        if (iconModel == null) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            // An explicit component with ACTION_MAIN and the launcher category starts the stored
            // app the same way a home-screen launcher would.
            Intent startIntent = new Intent(Intent.ACTION_MAIN);
            startIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            ComponentName component = new ComponentName(iconModel.getPackage(), iconModel.getMainAct());
            startIntent.setComponent(component);
            startActivity(startIntent);
        }

        // Finishing right after starting the target keeps this empty screen off the back stack.
        finish();
    }
}
