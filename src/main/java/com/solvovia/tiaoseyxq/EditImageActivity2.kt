/*
 * Hosts the photo-editing screen: it loads the image passed in the intent into both a reference
 * view and a PhotoEditor canvas, and drives a tab indicator bound to a pager of tool pages.
 * Buttons, the seek bar, the pager and the tabs each get a listener object that holds this
 * activity, so those listeners share its binding, editor and public fields. Text edits from the
 * canvas open a text dialog whose result returns through TextEditorTarget. Saving goes through
 * requestStoragePermission, which may show an explanation popup and ask for the write permission
 * before calling saveImage.
 */
package com.solvovia.tiaoseyxq

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import ja.burhanrashid52.photoeditor.OnPhotoEditorListener
import ja.burhanrashid52.photoeditor.PhotoEditor
import ja.burhanrashid52.photoeditor.ViewType

import app.ui.listeners.TextEditorTarget
import app.ui.listeners.CompareTouchListener
import app.ui.listeners.ConfirmExitCallback
import app.ui.listeners.DialogButtonClickListener
import app.ui.listeners.EditImageTabAdapter
import app.ui.listeners.EditImageNavClickListener
import app.ui.listeners.EditImagePageListener
import app.ui.listeners.PagerFragmentAdapter
import app.ui.listeners.SeekBarChangeListener
import app.ui.listeners.saveImage

import databinding.EditImage2Binding

import app.dialog.TextEditorDialogFragment
import app.dialog.StickerSheetFragment
import dialog.PermissionDialog

import kotlinx.coroutines.launch

import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView

class EditImageActivity2 : AppCompatActivity(), OnPhotoEditorListener {
    /**
     * Inflated on first access, which is the setContentView call in onCreate; every later use of
     * binding gets that same instance.
     */
    val binding: EditImage2Binding by lazy { EditImage2Binding.inflate(layoutInflater) }
    /**
     * Assigned in onCreate. The undo and redo lambdas read it only when tapped, after it is set,
     * while a read before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var photoEditor: PhotoEditor
    @JvmField var  stickerSheet:StickerSheetFragment?=null

    @JvmField val tabNames = arrayListOf("调色","文字","画笔","贴纸")

    // 存储权限相关变量
    @JvmField var selectedTool = "COLOR_BRIGHTNESS" // 默认工具
    /**
     * Built on the first permission request that needs it, reused on later requests, and dropped
     * in onDestroy.
     */
    var storagePermissionPopup: PermissionDialog? = null

    /**
     * Registered in a property initializer so it exists before the activity starts, which the
     * result API requires. The result first hides the explanation popup; on a grant it calls
     * requestStoragePermission again, which now passes the check and saves, while a denial ends
     * the flow with nothing further shown.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        storagePermissionPopup?.dismiss()
        if (granted) requestStoragePermission()
    }

    /**
     * Added to the back dispatcher in onCreate, so the system back action goes through it.
     */
    val backPressCallback = ConfirmExitCallback(this)

    override fun onAddViewListener(viewType: ViewType, numberOfAddedViews: Int) {
    }

    override fun onRemoveViewListener(viewType: ViewType, numberOfAddedViews: Int) {
    }

    override fun onStartViewChangeListener(viewType: ViewType) {
    }

    // 弹出文字编辑对话框
    override fun onEditTextChangeListener(rootView: View, text: String, colorCode: Int) {
        // The current text and colour are passed as fragment arguments under fixed keys, which the
        // dialog reads back.
        val bundle = Bundle()
        bundle.putString("extra_input_text", text)
        bundle.putInt("extra_color_code", colorCode)
        val textEditorDialogFragment = TextEditorDialogFragment()
        textEditorDialogFragment.arguments = bundle
        textEditorDialogFragment.show(supportFragmentManager, TextEditorDialogFragment.fragmentName)
        // Assigned after show(): show() only commits a transaction that runs later, so the
        // listener is set before the dialog is built. It links the dialog's result to this
        // activity and to the tapped text view.
        textEditorDialogFragment.onTextEditorListener = TextEditorTarget((this as EditImageActivity2),rootView)

    }

    override fun onStopViewChangeListener(viewType: ViewType) {
    }

    override fun onTouchSourceImage(event: MotionEvent) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        onBackPressedDispatcher.addCallback(backPressCallback)
        // Back and save share one listener class, told apart only by the integer code.
        binding.backButton.setOnClickListener(EditImageNavClickListener(0, this))
        binding.saveButton.setOnClickListener(EditImageNavClickListener(1, this))
        findViewById<View>(R.id.undo_iv)!!.setOnClickListener { photoEditor.undo() }
        findViewById<View>(R.id.redo_iv)!!.setOnClickListener { photoEditor.redo() }

        // A touch listener receives press and release as separate events, unlike a click listener.
        binding.compareButton.setOnTouchListener(CompareTouchListener(2, this))

        binding.seekBar.setOnSeekBarChangeListener(SeekBarChangeListener(this,0))

        // Swiping is off, so pages change only through the tab indicator or from code.
        binding.viewPager.setUserInputEnabled(false)
        binding.viewPager.setAdapter(PagerFragmentAdapter(this,this))
        val commonNavigator=CommonNavigator(this)
        commonNavigator.setLeftPadding(UIUtil.dip2px(this,25.0))
        commonNavigator.setRightPadding(UIUtil.dip2px(this,25.0))
        // Adjust mode spreads the titles across the indicator width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true)
        commonNavigator.setAdapter(EditImageTabAdapter(this))
        binding.indicator.setNavigator(commonNavigator)
        binding.viewPager.registerOnPageChangeCallback(EditImagePageListener(this))

        val builder= PhotoEditor.Builder(this,binding.photoEditorView)
        photoEditor=builder.build()
        // Canvas events such as text taps come back to this activity's OnPhotoEditorListener
        // methods.
        photoEditor.setOnPhotoEditorListener(this)

        // The same URI fills the untouched reference image and the editable source. Without the
        // extra, both stay empty.
        getIntent().getParcelableExtra<Uri>("IMAGE_URI")?.let {
            binding.originalImage.setImageURI(it)
            binding.photoEditorView.source.setImageURI(it)
        }

        // Page 0 is already shown by default, so only a non-zero start index is applied, by
        // clicking that title as a user would. This must follow setNavigator, which creates the
        // title views.
        val position=getIntent().getIntExtra("INIT_POSITION",0)
        if (position!=0){
            val navigator= binding.indicator.getNavigator() as CommonNavigator
            (navigator.getPagerTitleView(position) as ClipPagerTitleView).performClick()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The launcher is unregistered and the popup is dismissed and dropped, so the popup no
        // longer holds this activity once it is destroyed.
        permissionLauncher.unregister()
        storagePermissionPopup?.dismiss()
        storagePermissionPopup = null
    }

    // 请求存储权限
    fun requestStoragePermission() {
        // From Android 10 on, the write permission is not checked and the save runs at once. It
        // runs in lifecycleScope, so it is cancelled if the activity is destroyed.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // 权限已授予，或 Android 10+ 无需权限
            lifecycleScope.launch {
                saveImage(this@EditImageActivity2)
            }
            return
        }

        // 检查是否需要显示权限说明
        if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Reached when the request was denied before. The alert's confirm button goes to the
            // shared dialog listener, and cancel has no listener, so it only closes the alert.
            val builder = AlertDialog.Builder(this)
                .setMessage("存储权限未授权，无法正常使用功能，请前往手机设置开启权限。")
                .setPositiveButton("前往设置", DialogButtonClickListener(0, this))
                .setNegativeButton("取消", null)
            builder.create()
            builder.show()

        } else {
            // The popup is created once and reused on repeated requests.
            if (storagePermissionPopup == null) {
                // 可以尝试直接请求权限（首次请求或用户选择了"不再询问"）
                storagePermissionPopup = PermissionDialog(this, 0).apply {
                    setTitle("存储权限使用说明")
                    setMessage("LR修图调色 想访问您的存储空间，用于帮助您保存编辑后的图片视频等多媒体内容")
                }
            }

            // The explanation stays pinned to the top of the screen while the system prompt is up,
            // and the launcher callback dismisses it.
            storagePermissionPopup?.showAtLocation(binding.root,Gravity.TOP ,0,0)

            // The answer arrives in permissionLauncher's callback.
            permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }
}
