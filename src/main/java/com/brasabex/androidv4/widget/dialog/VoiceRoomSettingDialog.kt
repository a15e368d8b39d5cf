/*
 * Shows a bottom-anchored dialog for editing a voice room's title, announcement, cover image,
 * activity tag and password, then hands every value to clickListener on Save. Each field opens a
 * child dialog whose callback updates both the stored property and the visible text. The cover is
 * picked through Matisse via an activity-result launcher. When a local file was picked, Save first
 * uploads it and calls save() only after a successful response replaces live_cover with the
 * returned URL. Callers must set live_title, live_cover and announcement before the view is
 * created, because initView reads them only once there.
 */
package com.brasabex.androidv4.widget.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment

import com.hjq.permissions.XXPermissions
import com.brasabex.androidv4.R
import com.brasabex.androidv4.api.UploadApi
import com.brasabex.androidv4.bean.UploadFileResult
import com.brasabex.androidv4.bean.event.SetActionTagEvent
import com.brasabex.androidv4.databinding.DialogVoiceSettingBinding
import com.brasabex.androidv4.util.SpUtil
import com.brasabex.androidv4.util.Util
import com.trello.rxlifecycle.components.support.RxAppCompatActivity
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.filter.impl.GifSizeFilter

import java.io.File

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import vellenor.lib.rxretrofit.exception.ApiException
import vellenor.lib.rxretrofit.http.HttpManager
import vellenor.lib.rxretrofit.listener.HttpOnNextListener
import vellenor.lib.rxretrofit.listener.upload.ProgressRequestBody

import wk.common.imageloader.ImageLoaderUtil

class VoiceRoomSettingDialog : DialogFragment() {
    private var mBinding: DialogVoiceSettingBinding? = null
    var clickListener: OnOkClickListener? = null

    /**
     * Preset by the caller to fill the form, then overwritten by the edit callbacks; the final
     * values are what save() reports.
     */
    var live_title: String? = null
    var live_cover: String? = null
    var announcement: String? = null
    private var event: SetActionTagEvent? = null
    private var password: String? = null
    /**
     * Set only by the picker result; a non-empty value makes Save upload the image before
     * reporting.
     */
    private var filePath: String? = null

    /**
     * Registered in initView, which runs from onCreateView, and used by updateUserHeadImage to
     * receive the Matisse selection.
     */
    private var launcher: ActivityResultLauncher<Intent>? = null

    fun interface OnOkClickListener {
        fun onClick(notice: String?, title: String?, liveCover: String?, activityId: Int?, password: String?)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TransparentDialogStyle4)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DialogVoiceSettingBinding.bind(inflater.inflate(R.layout.dialog_voice_setting, null, false))
        initView()
        bindListener()
        return mBinding?.root
    }

    private fun initView() {
        if (!TextUtils.isEmpty(live_cover)) {
            ImageLoaderUtil.getInstance().setImgView(mBinding?.ivConver, live_cover, R.color.color_C4C4C4)
        }
        if (!TextUtils.isEmpty(live_title)) {
            mBinding?.stvTitle?.text = live_title
        }
        if (!TextUtils.isEmpty(announcement)) {
            mBinding?.stvNotice?.text = announcement
        }
        launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            val data = result.data
            // When the picker returns without an Intent or with an empty list, the previous cover
            // and filePath stay unchanged.
            if (data != null) {
                val pathList: List<String>? = Matisse.obtainPathResult(data)
                if (pathList != null && pathList.isNotEmpty()) {
                    // The local path goes into both fields so the preview shows it at once and
                    // uploadImage knows which file to send.
                    filePath = pathList[0]
                    live_cover = pathList[0]
                    ImageLoaderUtil.getInstance()
                        .setImgView(mBinding?.ivConver, live_cover, R.color.color_C4C4C4)
                }
            }
        }
        setTitleLength()
        setNoticeLength()
    }

    private fun bindListener() {
        mBinding?.stvTitle?.setOnClickListener {
            val dialog = InputTextDialog()
            // Max length 20 matches the "/20" counter written by setTitleLength.
            dialog.setMaxLength(20)
            dialog.setSingLine(true)
            dialog.setContent(mBinding?.stvTitle?.text.toString())
            dialog.setInputTextListener { content ->
                live_title = content
                mBinding?.stvTitle?.text = content
                setTitleLength()
            }
            dialog.show(childFragmentManager, "InputTextDialog")
        }

        mBinding?.stvNotice?.setOnClickListener {
            val dialog = NoticeBoardDialog()
            dialog.setContent(mBinding?.stvNotice?.text.toString())
            dialog.setAction1 { content ->
                announcement = content
                mBinding?.stvNotice?.text = content
                setNoticeLength()
            }
            dialog.show(childFragmentManager, "NoticeBoardDialog")
        }

        mBinding?.ivConver?.setOnClickListener {
            updateUserHeadImage()
        }

        mBinding?.stvActivity?.setOnClickListener {
            val dialog = ChoiceLiveTagDialogFragment()
            dialog.setOnClickListener(View.OnClickListener {
                // A null tag means nothing was chosen; otherwise the tag is cast to
                // SetActionTagEvent, whose activity_id is later passed to the listener.
                if (it.tag == null) return@OnClickListener
                event = it.tag as SetActionTagEvent
                mBinding?.stvActivity?.text = event?.activity_title
            })
            dialog.show(childFragmentManager, "ChoiceLiveTagDialogFragment")
        }

        mBinding?.stvStore?.setOnClickListener {
            val dialog = InputTextDialog()
            // The password is limited to four characters and is kept only in this dialog until
            // save() passes it on.
            dialog.setMaxLength(4)
            dialog.setSingLine(true)
            dialog.setInputTextListener { content ->
                password = content
                mBinding?.stvStore?.setText(content)
            }
            dialog.show(childFragmentManager, "InputTextDialog")
        }

        mBinding?.stvCancel?.setOnClickListener {
            dismissAllowingStateLoss()
        }

        mBinding?.stvSave?.setOnClickListener {
            // With no newly picked file, the existing live_cover is reported as is; otherwise the
            // upload must finish first.
            if (TextUtils.isEmpty(filePath)) {
                save()
            } else {
                uploadImage()
            }
        }
    }

    private fun updateUserHeadImage() {
        XXPermissions.with(this)
            .permission(*Util.getStrings())
            .request { _, all ->
                if (all) {
                    Matisse.from(requireActivity())
                        .choose(MimeType.ofImage())
                        .showSingleMediaType(true)
                        .countable(false)
                        .addFilter(
                            GifSizeFilter(
                                320,
                                320,
                                5 * Filter.K * Filter.K
                            )
                        )
                        .originalEnable(true)
                        .maxSelectable(1)
                        .maxOriginalSize(1)
                        .imageEngine(GlideEngine())
                        .forLauncher(launcher)
                }
            }
    }

    private fun save() {
        // The listener gets the announcement first and the title second, and activityId is null
        // when no tag was chosen.
        clickListener?.onClick(announcement, live_title, live_cover, event?.activity_id, password)
        // The keyboard is hidden using the title view's window token before dismissal, so it does
        // not linger after the dialog closes.
        val inputMethodManager =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(
            mBinding?.stvTitle?.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )

        dismissAllowingStateLoss()
    }

    private fun uploadImage() {
        // filePath is non-empty here because uploadImage runs only from the Save branch that
        // checks it.
        val sourceFile = filePath?.let { File(it) }
        val sfb = if (sourceFile == null) null else sourceFile.asRequestBody("image/jpeg".toMediaType())

        // The file is sent as multipart field "file_name" with a JPEG media type, whatever the
        // picked format; the progress callback ignores its values.
        val body: MultipartBody.Part = MultipartBody.Part.createFormData(
            "file_name",
            sourceFile?.name,
            ProgressRequestBody(sfb) { _, _ ->
            }
        )
        val uploadApi = UploadApi()
        uploadApi.part = body
        // The token comes from SpUtil with an empty default, so a missing token still sends the
        // request.
        uploadApi.access_token = SpUtil.getStringValue("ACCESS_TOKEN", "")
        uploadApi.type = "2"
        val manager = HttpManager(object : HttpOnNextListener<UploadFileResult?> {
            override fun onNext(result: UploadFileResult?, s: String) {
                // A null result or non-zero code returns without calling save(), so the dialog
                // stays open. onError is also empty, so a failed upload reports nothing.
                if (result == null || result.code != 0 || !isAdded) return
                // The server URL replaces the local path, so the listener receives the remote
                // cover rather than the file on the device.
                live_cover = result.big_pic_url
                save()
            }

            override fun onError(e: ApiException) {
            }
        }, activity as RxAppCompatActivity?, false)
        manager.doHttpDeal(uploadApi)
    }

    private fun setTitleLength() {
        val content = mBinding?.stvTitle?.text
        // The count uses trimmed text: a title of "  hi " gives 2 and shows "2/20".
        val length = if (TextUtils.isEmpty(content)) 0 else content.toString().trim().length
        mBinding?.tvTitleSize?.text = "$length/20"
    }

    private fun setNoticeLength() {
        val content = mBinding?.stvNotice?.text
        val length = if (TextUtils.isEmpty(content)) 0 else content.toString().trim().length
        // The same trimmed count is shown against a limit of 100 for the announcement.
        mBinding?.tvNoticeSize?.text = "$length/100"
    }

    override fun onStart() {
        super.onStart()
        val dialog = getDialog()
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                val lp = window.attributes
                // Anchors the window to the bottom at full width, with the height wrapping the
                // content, each time the dialog starts.
                lp.gravity = Gravity.BOTTOM
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                window.attributes = lp
            }
        }
    }
}
