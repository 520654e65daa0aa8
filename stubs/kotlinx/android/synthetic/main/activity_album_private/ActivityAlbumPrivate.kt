/*
 * Stand-in for the Kotlin Android Extensions' synthetic views of activity_album_private: that
 * compiler plugin can't run under kotlin-maven-plugin. Each view is found by its id.
 */
package kotlinx.android.synthetic.main.activity_album_private

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.tubiaoyc.ruanj.R
import tai.mengzhu.circle.view.LoadingView

val Activity.topBarLayout: QMUITopBarLayout get() = findViewById(R.id.topBarLayout)
val Activity.ll_album_op: LinearLayout get() = findViewById(R.id.ll_album_op)
val Activity.recycler_album: RecyclerView get() = findViewById(R.id.recycler_album)
val Activity.loadingView: LoadingView get() = findViewById(R.id.loadingView)
val Activity.bottom_share: View get() = findViewById(R.id.bottom_share)
val Activity.bottom_delete: View get() = findViewById(R.id.bottom_delete)
