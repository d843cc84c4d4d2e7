package app.effect

import com.bumptech.glide.f_2
import com.solvovia.tiaoseyxq.category.baidubce.ContrastActivity
import com.google.android.material.snackbar.Snackbar

internal class ContrastSaveCoroutine(private val activity: ContrastActivity) {

    suspend fun save() {

        // A null bitmap skips everything; a null f result throws before the toast.
        activity.bitmap?.let {
            val uri = requireNotNull(f_2.f("${System.currentTimeMillis()}.png"))
            f_2.m(it, uri)
            Snackbar.make(activity.binding.root, "保存成功", Snackbar.LENGTH_SHORT).show()
        }

    }
}
