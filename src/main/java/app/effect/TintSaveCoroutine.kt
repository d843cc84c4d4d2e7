package app.effect

import com.bumptech.glide.f_2
import com.solvovia.tiaoseyxq.category.baidubce.TintActivity
import com.google.android.material.snackbar.Snackbar

internal class TintSaveCoroutine(private val activity: TintActivity) {

    suspend fun save() {

        // Nothing happens without a bitmap; requireNotNull throws on null, so no toast appears.
        activity.bitmap?.let {
            val uri = requireNotNull(f_2.f("${System.currentTimeMillis()}.png"))
            f_2.m(it, uri)
            Snackbar.make(activity.binding.root, "保存成功", Snackbar.LENGTH_SHORT).show()
        }

    }
}
