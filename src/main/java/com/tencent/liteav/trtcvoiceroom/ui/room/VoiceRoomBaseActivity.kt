/*
 * Runs a ten-seat voice chat room on top of the shared TRTCVoiceRoom instance, leaving app-side UI
 * actions to a static VoiceRoomEventAgent. The companion functions create or enter a room, store
 * the agent and any preset seats in static fields, then start the manager or audience subclass. On
 * creation the activity reads intent extras, logs in, and builds the seat grid: seats 0 and 1 use
 * dedicated views and the rest sit in a four-column RecyclerView. TRTCVoiceRoomDelegate callbacks
 * keep the seat list, microphone and mute icon in step. GIF gifts queue per seated account and
 * play one at a time in a pooled ImageView, and each animation end pops the queue and plays the
 * next. A screen-capture path asks for MediaProjection consent, mirrors the screen into an
 * ImageReader, and turns the first frame into a Bitmap saved under DCIM.
 */
package com.tencent.liteav.trtcvoiceroom.ui.room

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.Image
import android.media.ImageReader
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.SkinAppCompatDelegateImpl
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.brasabex.androidv4.navigation.NavigationBarHandler
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.tencent.liteav.basic.UserModel
import com.tencent.liteav.basic.UserModelManager
import com.tencent.liteav.trtcvoiceroom.R
import com.tencent.liteav.trtcvoiceroom.databinding.TrtcvoiceroomActivityMainBinding
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomDef
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomDelegate
import com.tencent.liteav.trtcvoiceroom.model.impl.base.TRTCLogger
import com.tencent.liteav.trtcvoiceroom.model.impl.room.VoiceRoomEventAgent
import com.tencent.liteav.trtcvoiceroom.ui.base.MemberEntity
import com.tencent.liteav.trtcvoiceroom.ui.base.VoiceGiftImEntity
import com.tencent.liteav.trtcvoiceroom.ui.base.VoiceRoomSeatEntity
import com.tencent.liteav.trtcvoiceroom.ui.base.VoiceRoomUserEntity
import com.tencent.liteav.trtcvoiceroom.ui.utils.Utils
import com.tencent.liteav.trtcvoiceroom.ui.widget.ConfirmDialogFragment
import com.tencent.liteav.trtcvoiceroom.ui.widget.InputTextMsgDialog
import com.tencent.liteav.trtcvoiceroom.ui.widget.SeatControllerBottomDialog
import com.tencent.liteav.trtcvoiceroom.ui.widget.SelectMemberView
import com.tencent.liteav.trtcvoiceroom.ui.widget.msg.MsgEntity
import com.tencent.qcloud.tuicore.util.ToastUtil
import com.tencent.trtc.TRTCCloudDef
import com.trello.rxlifecycle.components.support.RxAppCompatActivity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import rx.Observable
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import vellenor.lib.utils.LogUtils
import wk.common.imageloader.GlideApp

/**
 * Subclasses supply clickEmptySeat. Every agent call goes through a null-safe reference, so an
 * action that arrives after onDestroy is dropped.
 */
abstract class VoiceRoomBaseActivity : RxAppCompatActivity(),
        TRTCVoiceRoomDelegate,
        NavigationBarHandler,
        VoiceRoomSeatAdapter.OnItemClickListener,
        InputTextMsgDialog.OnTextSendListener {
    override fun shouldUseImmersiveMode(): Boolean {
        return true
    }

    /**
     * Returns the delegate from SkinAppCompatDelegateImpl.get instead of the default AppCompat
     * one, so every AppCompat lookup for this activity uses it.
     */
    override fun getDelegate(): AppCompatDelegate {
        return SkinAppCompatDelegateImpl.get(this, this)
    }

    override fun getActivity(): VoiceRoomBaseActivity {
        return this
    }

    companion object {
        const val VOICE_ROOM_ROOM_ID = "room_id"
        const val VOICE_ROOM_ALL_USER_MUTE = "all_user_mute"
        const val VOICE_ROOM_ALL_USER_MUTE_MANAGER_ACCOUNT = "all_user_mute_manager_account"
        const val VOICE_ROOM_ROOM_NAME = "room_name"
        const val VOICE_ROOM_USER_NAME = "user_name"
        const val VOICE_ROOM_USER_ID = "user_id"
        const val VOICE_ROOM_NEED_REQUEST = "need_request"
        const val VOICE_ROOM_USER_AVATAR = "user_avatar"
        const val VOICE_ROOM_ROOM_COVER = "room_cover"
        const val VOICE_ROOM_AUDIO_QUALITY = "audio_quality"
        /**
         * initSeat trims or pads the seat list to exactly this many entries, and onSeatListNotify
         * rejects shorter lists.
         */
        const val MAX_SEAT_SIZE = 10

        /**
         * Static because enterVoiceRoom sets it before the activity exists. onDestroy sets it back
         * to null.
         */
        @JvmField
        var mEventAgent: VoiceRoomEventAgent? = null

        /**
         * One shared list instance: enterVoiceRoom fills it, initSeat normalises it, the adapter
         * displays it, and onSeatListNotify updates its entries in place.
         */
        @JvmField
        var mVoiceRoomSeatEntityList: MutableList<VoiceRoomSeatEntity> = ArrayList()

        @JvmStatic
        fun createVoiceRoom(context: Context, roomId: Int, roomName: String?, eventAgent: VoiceRoomEventAgent) {
            val roomParam = TRTCVoiceRoomDef.RoomParam()
            roomParam.roomName = roomName
            roomParam.needRequest = false
            // Matches MAX_SEAT_SIZE, the number of seats the UI builds.
            roomParam.seatCount = 10
            TRTCVoiceRoom.sharedInstance(context)
                    .createRoom(roomId, roomParam) { errorCode, _ ->
                        if (errorCode == -3340 || errorCode == 0) {
                            // Error code 0 and -3340 are both treated as success. The caller then
                            // enters as creator and manager, with no room mute and no preset
                            // seats.
                            enterVoiceRoom(context, roomId, true, true, eventAgent, false, null, null)
                        }
                    }
        }

        @JvmStatic
        fun enterVoiceRoom(context: Context,
                           roomId: Int,
                           isCreate: Boolean,
                           isManager: Boolean,
                           eventAgent: VoiceRoomEventAgent,
                           allUserMute: Boolean,
                           allUserMuteManagerAccount: String?,
                           seatList: List<VoiceRoomSeatEntity>?) {
            mEventAgent = eventAgent
            // Clearing first means seats from a previous room never carry over when no seat list
            // is passed.
            mVoiceRoomSeatEntityList.clear()
            if (seatList != null && !seatList.isEmpty()) {
                mVoiceRoomSeatEntityList.addAll(seatList)
            }
            // Creators and managers get the manager screen and everyone else gets the audience
            // screen.
            val intent = Intent(context, if (isManager || isCreate) VoiceRoomManagerActivity::class.java
            else VoiceRoomAudienceActivity::class.java)
            intent.putExtra(VOICE_ROOM_ROOM_ID, roomId)
            intent.putExtra(VOICE_ROOM_ALL_USER_MUTE, allUserMute)
            intent.putExtra(VOICE_ROOM_ALL_USER_MUTE_MANAGER_ACCOUNT, allUserMuteManagerAccount)
            // A creator opens the screen at once and enters without a callback. Others open the
            // screen only after enterRoom reports 0 or -3340, so a failed enter opens nothing.
            if (isCreate) {
                context.startActivity(intent)
                TRTCVoiceRoom.sharedInstance(context).enterRoom(roomId, null)
            } else {
                TRTCVoiceRoom.sharedInstance(context)
                        .enterRoom(roomId) { errorCode, _ ->
                            if (errorCode == -3340 || errorCode == 0) {
                                context.startActivity(intent)
                            }
                        }
            }
        }
    }

    lateinit var mBinding: TrtcvoiceroomActivityMainBinding
    private var mMediaProjection: MediaProjection? = null
    /**
     * Assigned only in launchScreen. The capture observable reads it, so it must be subscribed
     * only after launchScreen has run.
     */
    private lateinit var mImageReader: ImageReader

    //录屏
    private var mMediaProjectionManager: MediaProjectionManager? = null
    private var mVirtualDisplay: VirtualDisplay? = null

    protected lateinit var mViewSelectMember: SelectMemberView
    protected lateinit var mVoiceRoomSeatAdapter: VoiceRoomSeatAdapter

    private var launcher: ActivityResultLauncher<Intent>? = null
    /**
     * Counts consecutive capture errors in observer.onError. It resets to 0 on success or after
     * the fifth error.
     */
    private var try_screen = 0
    private val RETRY_COUNT = 10
    /**
     * Polls the reader for a frame on the subscribing thread. count runs from 0 to 10 before the
     * break, so there are up to 11 attempts and 10 sleeps of 200 ms, about 2 seconds. If no frame
     * arrives, the stream completes without emitting.
     */
    val observable: Observable<Bitmap> = Observable.create<Bitmap> { subscriber ->
        var image: Image? = null
        var count = 0
        while (true) {
            image = mImageReader.acquireLatestImage()
            if (image != null)
                break
            if (count++ >= RETRY_COUNT)
                break
            try {
                Thread.sleep(200)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }

        }
        if (image == null) {
            mVirtualDisplay?.release()
            mMediaProjection?.stop()
            mImageReader.close()
            subscriber.onCompleted()
        } else {
            val width = image!!.width
            val height = image!!.height
            val planes = image!!.planes
            val buffer = planes[0].buffer
            //每个像素的间距
            val pixelStride = planes[0].pixelStride
            //总的间距
            val rowStride = planes[0].rowStride
            val rowPadding = rowStride - pixelStride * width
            var bitmap = Bitmap.createBitmap(width + rowPadding / pixelStride, height, Bitmap.Config.ARGB_8888)
            bitmap.copyPixelsFromBuffer(buffer)
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height)
            // Closing the reader after one frame means each capture needs a fresh launchScreen.
            image!!.close()
            mImageReader.close()
            // The bitmap reaches the observer before the file is written, and saving continues on
            // the io thread.
            subscriber.onNext(bitmap)
            val fileName = System.currentTimeMillis().toString() + ".png"
            if (bitmap != null) {
                try {
                    val file = File(Environment.getExternalStorageDirectory().path + "/DCIM", fileName)
                    // Deleting an existing file first lets createNewFile start from an empty file.
                    if (file.exists()) {
                        file.delete()
                    }
                    file.createNewFile()
                    val fos = FileOutputStream(file)
                    // PNG is lossless, so Android ignores the quality value 90.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos)
                    fos.flush()
                    fos.close()

                    val values = ContentValues()
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                    values.put(MediaStore.Images.Media.DATA, file.absolutePath)
                    mEventAgent?.setSeenDialog(file.absolutePath)
                    // Registers the file in MediaStore with DATA pointing at the absolute path.
                    // The broadcast that follows asks the media scanner to index it.
                    contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)


                    val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                    intent.data = Uri.fromFile(file)
                    sendBroadcast(intent)
                } catch (e: IOException) {
                    subscriber.onCompleted()
                    e.printStackTrace()
                }

            } else {
                subscriber.onCompleted()
            }
        }
    }

    /**
     * Receives results on the main thread because of observeOn in launchScreen.
     */
    private val observer = object : Observer<Bitmap> {

        override fun onCompleted() {

        }

        // Every error closes the reader. The first four also release the display and projection
        // and restart the whole consent flow through screen(). The fifth resets the counter and
        // releases them.
        override fun onError(e: Throwable) {
            mImageReader.close()
            try_screen++
            if (try_screen > 4) {
                try_screen = 0
                mVirtualDisplay?.release()
                mMediaProjection?.stop()
            } else {
                mVirtualDisplay?.release()
                mMediaProjection?.stop()
                screen()
            }
        }

        // Releasing the display and stopping the projection here ends capture after a single
        // frame, before the agent shows the bitmap.
        override fun onNext(bitmap: Bitmap) {
            mVirtualDisplay?.release()
            mMediaProjection?.stop()
            try_screen = 0
            mEventAgent?.showSeenDialog(this@VoiceRoomBaseActivity, bitmap)
        }
    }

    /**
     * Holds the seat1 and seat2 views for seats 0 and 1. Its size also offsets the numbering in
     * getSeatHint.
     */
    private val mSpecialHolderList: MutableList<View> = ArrayList()

    /**
     * Gift placement looks up grid views at seat index minus 2, because the first two seats are
     * drawn by the special holders.
     */
    private lateinit var mLayoutManager: GridLayoutManager

    //基础通用变量
    protected var mTRTCVoiceRoom: TRTCVoiceRoom? = null
    protected var mSelfUserId: String? = null

    //页面通用变量
    protected val mConfirmDialogFragment: ConfirmDialogFragment by lazy { ConfirmDialogFragment() }

    //===============点击座位（上下麦）===================//
    protected var mSeatUserMuteMap: Map<String, Boolean>? = null
    /**
     * true means this user's own microphone is off. Every user starts muted.
     */
    private var mSelfMute = true
    /**
     * Room-wide mute imposed by another account. While it is true, operateSelfMute ignores taps
     * and the icon shows the global-off image. initData overwrites it from the intent.
     */
    private var mSeatMute = true
    /**
     * null while this user holds no seat.
     */
    var mSeatIndex: Int? = null

    protected var mRoomId = 0
    protected var mAudioQuality = 0
    protected var mNeedRequest = false
    protected var mRoomCover: String? = null
    protected var mUserAvatar: String? = null
    protected var mUserName: String? = null
    protected var mRoomName: String? = null

    protected var mRoomMuteManagerAccount: String? = null

    //===============聊天区===================//
    protected var mMsgEntityList: List<MsgEntity>? = null
    protected var mMemberEntityList: List<MemberEntity>? = null
    protected var mMemberEntityMap: Map<String, MemberEntity>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        setupNavigationBarHandling()
        // FLAG_KEEP_SCREEN_ON keeps the display awake while the room is open.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.statusBarColor = Color.TRANSPARENT
        UserModelManager.getInstance().userModel.userType = UserModel.UserType.VOICE_ROOM
        mBinding = DataBindingUtil.setContentView(this,
                R.layout.trtcvoiceroom_activity_main)
        // initData must run before initView, because the click handlers and the agent setup use
        // mRoomId and mTRTCVoiceRoom.
        initData()
        initView()
        // Starts every session with no seat held in the SDK.
        mTRTCVoiceRoom?.leaveSeat(null)
    }

    open fun initView() {
        mViewSelectMember = SelectMemberView(this)
        mMsgEntityList = ArrayList()
        mMemberEntityList = ArrayList()
        mMemberEntityMap = HashMap()
        mBinding.ivChat.setOnClickListener { mEventAgent?.onShowSendMsgDialog() }
        mBinding.ivExit.setOnClickListener { onBackPressed() }
        mBinding.ivUserMute.setOnClickListener { operateSelfMute() }
        mBinding.ivGift.setOnClickListener { mEventAgent?.showGiftDialog(mRoomId, 2) }
        mBinding.ivRaiseYour.setOnClickListener { mEventAgent?.showHandGiftDialog(this, mRoomId) }
        // Registration happens during onCreate, which the Activity Result API requires before the
        // activity is started.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // On Android Q and later the consent result goes to the agent's startFondService.
                // Older versions capture directly through launchScreen.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    mEventAgent?.startFondService(this, result.data)
                } else {
                    if (result.data != null) {
                        launchScreen(result.data!!)
                    }
                }
            }
        }
        mBinding.ivScreep.setOnClickListener { screen() }
        mBinding.ivShare.setOnClickListener {

        }
        initSeat()
        mEventAgent?.initVoiceRoomAnimation(this, R.id.animaton_fragment)
        mEventAgent?.initVoiceRoomTitle(this, mBinding.flTitle, mRoomId)
        mEventAgent?.initMsgRecyclerView(this, mBinding.clContent)
    }

    private fun launchScreen(data: Intent) {
        mImageReader =
                ImageReader.newInstance(Utils.getScreenWidth(applicationContext), Utils.getScreenHeight(applicationContext), PixelFormat.RGBA_8888, 2)
        mMediaProjection = mMediaProjectionManager?.getMediaProjection(Activity.RESULT_OK,
                data)
        mVirtualDisplay = mMediaProjection?.createVirtualDisplay("ScreenCapture",
                Utils.getScreenWidth(applicationContext), Utils.getScreenHeight(applicationContext) - Utils.getStatusBarHeight(applicationContext),
                resources.displayMetrics.densityDpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                mImageReader.surface, null, null)

        // Frame polling and file saving run on the io scheduler, and the result is delivered on
        // the main thread.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
    }

    private fun screen() {
        // Each call fetches the manager again and opens the system consent screen. The result
        // returns in the launcher callback.
        mMediaProjectionManager = getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        mMediaProjectionManager?.let {
            launcher?.launch(it.createScreenCaptureIntent())
        }
    }

    private fun operateSelfMute() {
        // Taps do nothing under room-wide mute or when the user holds no seat. Otherwise the
        // flipped flag is passed on with an empty muted account.
        if (mSeatMute) return
        if (mSeatIndex != null) {
            mSeatIndex?.let {
                operateManageMute("", it, !mSelfMute)
            }
        }
    }

    /**
     * The parameters shadow the fields of the same names, so the seat and mute state sent to the
     * agent come from the arguments.
     */
    fun operateManageMute(mutedAccount: String, mSeatIndex: Int, mSelfMute: Boolean) {
        // Runs only when RECORD_AUDIO is granted. The icon updates before the agent call.
        applyMicrophonePermission { _, allGranted ->
            if (allGranted) {
                if (mutedAccount.isEmpty()) this.mSelfMute = mSelfMute
                changeUserMuteRes()
                mEventAgent?.operateSelfMute(this, mRoomId, mSeatIndex, mSelfMute, mutedAccount)
            }
        }
    }

    private fun initSeat() {
        mSeatUserMuteMap = HashMap()
        mSeatInfoMap = HashMap()
        seatGifts.clear()
        mSpecialHolderList.clear()

        //有特殊布局的view
        mSpecialHolderList.add(mBinding.seat1)
        mSpecialHolderList.add(mBinding.seat2)
        // Drops entries beyond 10 so the loop below only reuses or appends.
        while (mVoiceRoomSeatEntityList.size > MAX_SEAT_SIZE) {
            mVoiceRoomSeatEntityList.removeAt(mVoiceRoomSeatEntityList.size - 1)
        }
        playAccounts.clear()
        for (i in 0 until MAX_SEAT_SIZE) {
            // An entry is appended when i reaches the current size. For example, 3 preset seats
            // are reused for i = 0 to 2, and i = 3 to 9 each append a new one, giving 10 in total.
            var voiceRoomSeatEntity = if (i == mVoiceRoomSeatEntityList.size) {
                VoiceRoomSeatEntity().also { mVoiceRoomSeatEntityList.add(it) }
            } else {
                mVoiceRoomSeatEntityList[i]
            }
            voiceRoomSeatEntity.seatIndex = i
            voiceRoomSeatEntity.hint = getSeatHint(i)
        }
        // Provides one pooled gift ImageView per seat.
        val size = mVoiceRoomSeatEntityList.size
        giftImageView.clear()
        for (i in 0 until size) {
            giftImageView.add(ImageView(this))
        }
        mLayoutManager = GridLayoutManager(this, 4)
        val rvSeat = mBinding.rvSeat
        rvSeat.layoutManager = mLayoutManager
        // 座位之间间距的一半
        val itemPadding = (Utils.getScreenWidth(this) - Utils.dp2px(this, 32f) - Utils.dp2px(this, 70f) * 4) / 3 / 2
        rvSeat.setPadding(Utils.dp2px(this, 16f) - itemPadding, 0, Utils.dp2px(this, 16f) - itemPadding, 0)
        rvSeat.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.left = itemPadding
                outRect.right = itemPadding
            }
        })
        rvSeat.isNestedScrollingEnabled = false
        mVoiceRoomSeatAdapter = VoiceRoomSeatAdapter(this, mVoiceRoomSeatEntityList, this)
                .apply {
                    setSpecialHolderList(mSpecialHolderList)
                }.also { mBinding.rvSeat.adapter = it }
    }

    private fun initData() {
        mRoomId = intent.getIntExtra(VOICE_ROOM_ROOM_ID, 0)
        // Carries the room-wide mute state in effect at entry, defaulting to unmuted.
        mSeatMute = intent.getBooleanExtra(VOICE_ROOM_ALL_USER_MUTE, false)
        mRoomMuteManagerAccount = intent.getStringExtra(VOICE_ROOM_ALL_USER_MUTE_MANAGER_ACCOUNT)
        mRoomName = intent.getStringExtra(VOICE_ROOM_ROOM_NAME)
        mUserName = intent.getStringExtra(VOICE_ROOM_USER_NAME)
        mSelfUserId = intent.getStringExtra(VOICE_ROOM_USER_ID)
        mNeedRequest = intent.getBooleanExtra(VOICE_ROOM_NEED_REQUEST, false)
        mUserAvatar = intent.getStringExtra(VOICE_ROOM_USER_AVATAR)
        mRoomCover = intent.getStringExtra(VOICE_ROOM_ROOM_COVER)
        mAudioQuality = intent.getIntExtra(VOICE_ROOM_AUDIO_QUALITY, TRTCCloudDef.TRTC_AUDIO_QUALITY_MUSIC)
        val userModel = UserModelManager.getInstance().userModel
        mTRTCVoiceRoom = TRTCVoiceRoom.sharedInstance(this)?.apply {
            // The profile is set only after a login that returns 0, and its result is ignored.
            login(userModel.appId, userModel.userId, userModel.userSig) { code, _ ->
                if (code == 0) {
                    setSelfProfile(userModel.userName, userModel.userAvatar) { _, _ ->
                    }
                }
            }
            // Routes room events to this activity until onDestroy clears the delegate.
            setDelegate(this@VoiceRoomBaseActivity)
        }
        mEventAgent?.onInit(this)
    }

    /**
     * Leaves the room and finishes without calling super. onCloseRoom reuses this path.
     */
    override fun onBackPressed() {
        exitRoom()
        finish()
    }

    private fun showExitRoom() {
        // Dismisses any copy already shown before showing it again. Both buttons only dismiss.
        if (mConfirmDialogFragment.isAdded) {
            mConfirmDialogFragment.dismiss()
        }
        mConfirmDialogFragment.show(supportFragmentManager, "confirm_fragment")
        mConfirmDialogFragment.setMessage(mConfirmDialogFragment.getString(R.string.trtcvoiceroom_audience_leave_room))
        mConfirmDialogFragment.setNegativeClickListener { mConfirmDialogFragment.dismiss() }
        mConfirmDialogFragment.setPositiveClickListener { mConfirmDialogFragment.dismiss() }
    }

    private fun exitRoom() {
        // The agent is told first, then the SDK exits. The SDK's result is only logged.
        mEventAgent?.exitVoiceRoom(this, mRoomId)
        mTRTCVoiceRoom?.exitRoom { i: Int, s: String? ->
            TRTCLogger.e("exitRoom", "exitRoom $i $s")
        }
    }

    override fun onError(code: Int, msg: String) {
    }

    override fun onDestroy() {
        super.onDestroy()
        UserModelManager.getInstance().userModel.userType = UserModel.UserType.NONE
        // Clearing the delegate stops SDK callbacks from reaching a destroyed activity. The static
        // agent is dropped so it does not outlive this screen.
        mTRTCVoiceRoom?.setDelegate(null)
        mEventAgent?.onDestroy()
        mEventAgent = null
    }

    /**
     * An empty seat asks for the microphone and then calls the subclass. Your own seat offers to
     * leave it. Anyone else's seat opens their profile through the agent.
     */
    override fun onClickSeat(position: Int) {
        val voiceRoomSeatEntity = mVoiceRoomSeatEntityList[position]
        val userEntity = voiceRoomSeatEntity.userInfo
        if (userEntity == null) { //没人点击座位
            applyMicrophonePermission { _, allGranted ->
                if (allGranted) {
                    clickEmptySeat(position)
                }
            }
        } else {
            if (mEventAgent?.isMySelf(userEntity.account) == true) { //点击自己
                showLeaveSeatDialog(position, userEntity)
            } else { //点击别人
                mEventAgent?.showUserInfoDialog(
                        mRoomId, userEntity.account,
                        supportFragmentManager)
            }
        }
    }

    abstract fun clickEmptySeat(position: Int)

    private fun showLeaveSeatDialog(index: Int, userEntity: VoiceRoomUserEntity) {
        // The single action passes 1 as the last argument to voiceRoomApplySeat.
        SeatControllerBottomDialog(userEntity.avatar, userEntity.nickname, null,
                Pair(getString(R.string.trtcvoiceroom_leave_seat)) {
                    mEventAgent?.voiceRoomApplySeat(
                            this,
                            mRoomId,
                            index,
                            1
                    )
                }).show(supportFragmentManager, "showLeaveSeatDialog")
    }

    /**
     * With two special holders, seat 2 gets the generic label plus 1 and seat 9 gets the generic
     * label plus 8. Seats 0 and 1 have their own labels.
     */
    fun getSeatHint(position: Int): String {
        return when (position) {
            0 -> {
                getString(R.string.trtcvoiceroom_seat_preside)
            }
            1 -> {
                getString(R.string.trtcvoiceroom_seat_guest)
            }
            else -> getString(R.string.trtcvoiceroom_seat) + (position - mSpecialHolderList.size + 1)
        }
    }

    private var mSeatInfoMap: Map<Int, String>? = null

    /**
     * Only URLs ending in "gif" are queued. A gift with im_code 1806 goes to the front of the
     * queue, or to index 1 when the account already owns a gift view, so it plays next without
     * displacing the entry at the head. Other gifts are appended, and an unseen account gets a new
     * queue.
     */
    override fun sendGiftEvent(giftInfo: VoiceGiftImEntity?) {
        if (giftInfo == null) return
        if (giftInfo.gift_img.endsWith("gif")) {
            if (seatGifts.containsKey(giftInfo.anchorAccount)) {
                if (giftInfo.im_code == 1806) {
                    if (seatGifts[giftInfo.anchorAccount]?.size == 0) {
                        seatGifts[giftInfo.anchorAccount]?.add(0, giftInfo)
                    } else {
                        if (loadPlayGiftImageView(giftInfo.anchorAccount) == null) {
                            seatGifts[giftInfo.anchorAccount]?.add(0, giftInfo)
                        } else {
                            seatGifts[giftInfo.anchorAccount]?.add(1, giftInfo)
                        }
                    }
                } else {
                    val list = seatGifts[giftInfo.anchorAccount]
                    list?.add(giftInfo)
                }
            } else {
                val list = ArrayList<VoiceGiftImEntity>().apply { add(giftInfo) }
                seatGifts[giftInfo.anchorAccount] = list
            }
            start()
        }
    }

    /**
     * A free view has a null or empty tag. A claimed view's tag is the owning account.
     */
    private var giftImageView: MutableList<ImageView> = ArrayList()
    /**
     * Holds a FIFO gift queue per account, where the head is the gift being played or about to be
     * played.
     */
    private var seatGifts: HashMap<String, MutableList<VoiceGiftImEntity>> = HashMap()
    /**
     * Lists accounts that currently have a gift view placed, with the most recently started at the
     * end.
     */
    private var playAccounts: MutableList<String> = ArrayList()

    // 为座位上有待播礼物的用户播放队首礼物
    private fun start() {
        // Drops state for accounts that left their seats first. Then the head gift of every seated
        // account with a non-empty queue and no gift showing is loaded.
        removeAccount()
        if (seatGifts.size == 0) return
        for (childCount in 0 until mVoiceRoomSeatEntityList.size) {
            val tag = mVoiceRoomSeatEntityList[childCount].userInfo?.account
            if (TextUtils.isEmpty(tag)) continue
            seatGifts.entries.forEach {
                if (it.key == tag) {
                    if (it.value.size > 0 && loadPlayGiftImageView(it.key)?.drawable == null) startGift(it.value[0].gift_img, childCount)
                }
            }
        }
    }

    private fun startGift(gift: String, childCount: Int) {
        val tag = mVoiceRoomSeatEntityList[childCount].userInfo?.account ?: return
        // Returns with nothing played when all ten pooled views are claimed by other accounts.
        val imageView = loadGiftImageView(tag) ?: return
        LogUtils.d("startGift")
        // Seats 0 and 1 use the special views. Other seats use grid position index − 2, and if
        // that view is not laid out, the image is not attached but the gift still loads.
        if (childCount < 2) {
            var frameLayout = if (childCount == 0) {
                mBinding.seat1.findViewById<FrameLayout>(R.id.mFrameLayout)
            } else {
                mBinding.seat2.findViewById<FrameLayout>(R.id.mFrameLayout)
            }
            (imageView.parent as FrameLayout?)?.removeAllViews()
            frameLayout.removeAllViews()
            frameLayout.addView(imageView)
        } else {
            val position = childCount - 2
            val view = mLayoutManager.findViewByPosition(position)
            if (view != null) {
                val frameLayout = view.findViewById<FrameLayout>(R.id.mFrameLayout)
                if (frameLayout != null) {
                    frameLayout.removeAllViews()
                    (imageView.parent as FrameLayout?)?.removeAllViews()
                    frameLayout.addView(imageView)
                }
            }
        }
        // Removing and re-adding moves the account to the end without creating duplicates.
        playAccounts.remove(tag)
        playAccounts.add(tag)
        loadGift(gift, imageView)
    }

    /**
     * Reuses a view this account already owns, or else claims the first free one by tagging it.
     * Returns null when the account is empty or the pool is exhausted.
     */
    private fun loadGiftImageView(account: String): ImageView? {
        if (TextUtils.isEmpty(account)) {
            return null
        }
        var imageView = loadPlayGiftImageView(account)
        if (imageView != null) {
            return imageView
        }
        for (i in giftImageView.indices) {
            val iv = giftImageView[i]
            if (iv.tag == null || TextUtils.isEmpty(iv.tag.toString())) {
                iv.tag = account
                imageView = iv
                break
            }
        }
        return imageView
    }

    /**
     * Only looks up a view already tagged with the account and never claims a free one.
     */
    private fun loadPlayGiftImageView(account: String): ImageView? {
        if (TextUtils.isEmpty(account)) {
            return null
        }
        var isLoaded = false
        var imageView: ImageView? = null
        for (i in 0 until giftImageView.size) {
            val iv = giftImageView[i]
            if (iv.tag != null && iv.tag == account) {
                isLoaded = true
                imageView = iv
                break
            }
        }
        return if (isLoaded) {
            imageView
        } else null
    }

    private fun loadGift(url: String, imageView: ImageView) {
        GlideApp.with(getActivity() as FragmentActivity).asGif()
                .load(url)
                .listener(object : RequestListener<GifDrawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<GifDrawable>, isFirstResource: Boolean): Boolean {
                        return false
                    }

                    override fun onResourceReady(resource: GifDrawable, model: Any, target: Target<GifDrawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        // A loop count of 1 plays the animation once, so onAnimationEnd fires once
                        // per gift. Returning false lets Glide put the drawable into the view.
                        resource?.setLoopCount(1)
                        resource?.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                            // 礼物动画播放结束后移除队首礼物并继续播放
                            override fun onAnimationEnd(drawable: Drawable?) {
                                // The owner is read at end time. If removeAccount freed the view
                                // in the meantime, nothing is popped.
                                val account = imageView.tag?.toString() ?: return
                                seatGifts[account]?.let {
                                    if (it.isNotEmpty()) it.removeAt(0)
                                }
                                imageView.setImageDrawable(null)
                                // Popping the head and calling start() plays the next queued gift,
                                // or leaves the view empty.
                                start()
                            }
                        })
                        return false
                    }
                })
                .into(imageView)
    }

    override fun onSeatListNotify(seatInfoList: List<VoiceRoomSeatEntity>?) {
        // Fewer than 10 entries are rejected, so the loop below never reads out of range.
        if (seatInfoList == null || seatInfoList.isEmpty() || seatInfoList.size < MAX_SEAT_SIZE) {
            LogUtils.e("onSeatListNotify error : " + seatInfoList + ", " + seatInfoList?.size)
            return
        }
        for (i in 0 until MAX_SEAT_SIZE) {
            // Copies fields into the existing entities so the adapter's list instance stays the
            // same.
            mVoiceRoomSeatEntityList[i].seatType = seatInfoList[i].seatType
            mVoiceRoomSeatEntityList[i].userInfo = seatInfoList[i].userInfo
            mVoiceRoomSeatEntityList[i].isSeatMute = seatInfoList[i].isSeatMute
            mVoiceRoomSeatEntityList[i].isUserMute = seatInfoList[i].isUserMute
            mVoiceRoomSeatEntityList[i].isBeMuted = seatInfoList[i].isBeMuted
        }
        mVoiceRoomSeatAdapter.notifySeatDataSetChanged()
        removeAccount()
        // The 100 ms delay gives the RecyclerView time to lay out rebound rows before switchGift
        // looks up their views.
        mBinding.rvSeat.postDelayed({ switchGift() }, 100)
    }

    // 清理已不在座位上的用户的礼物播放状态
    private fun removeAccount() {
        var isOnSeat: Boolean
        // Iterates over a copy because accounts are removed from playAccounts inside the loop.
        for (account in playAccounts.toList()) {
            isOnSeat = false
            for (entity in mVoiceRoomSeatEntityList) {
                if (entity.userInfo?.account == account) {
                    isOnSeat = true
                    break
                }
            }
            if (!isOnSeat) {
                playAccounts.remove(account)
                seatGifts.remove(account)
                // Clearing the tag returns the account's view to the pool.
                val imageView = loadGiftImageView(account)
                imageView?.tag = null
                val iv = loadPlayGiftImageView(account)
                iv?.tag = null
            }
        }
    }

    /**
     * After a seat change, moves each playing account's gift view into the container of the seat
     * it now holds.
     */
    private fun switchGift() {
        for (account in playAccounts) {
            val imageView = loadPlayGiftImageView(account) ?: continue
            for (i in mVoiceRoomSeatEntityList.indices) {
                if (mVoiceRoomSeatEntityList[i].userInfo?.account == account) {
                    switchGift(i, imageView)
                    break
                }
            }
        }
    }

    private fun switchGift(index: Int, imageView: ImageView) {
        // Uses the same placement rule as startGift: the special views for seats 0 and 1, and grid
        // position index − 2 otherwise.
        if (index < 2) {
            val frameLayout = if (index == 0) {
                mBinding.seat1.findViewById<FrameLayout>(R.id.mFrameLayout)
            } else {
                mBinding.seat2.findViewById<FrameLayout>(R.id.mFrameLayout)
            }
            (imageView.parent as FrameLayout?)?.removeAllViews()
            frameLayout.removeAllViews()
            frameLayout.addView(imageView)
        } else {
            val position = index - 2
            val view = mLayoutManager.findViewByPosition(position)
            if (view != null) {
                val frameLayout = view.findViewById<FrameLayout>(R.id.mFrameLayout)
                if (frameLayout != null) {
                    (imageView.parent as FrameLayout?)?.removeAllViews()
                    frameLayout.removeAllViews()
                    frameLayout.addView(imageView)
                }
            }
        }
    }


    /**
     * The SDK microphone follows the flag, then the icon is refreshed.
     */
    override fun onSelfMute(mute: Boolean) {
        if (mute) {
            mTRTCVoiceRoom?.stopMicrophone()
        } else {
            mTRTCVoiceRoom?.startMicrophone()
        }
        mSelfMute = mute
        changeUserMuteRes()
    }

    private fun changeUserMuteRes() {
        // Room-wide mute takes priority over self mute, which takes priority over mic-on.
        mBinding.ivUserMute.setImageResource(
                if (mSeatMute) R.drawable.trtcvoiceroom_ic_mic_global_off
                else if (mSelfMute) R.drawable.trtcvoiceroom_ic_mic_off
                else R.drawable.trtcvoiceroom_ic_mic_on)
    }

    override fun onEnterSeat(index: Int, isSeatMute: Boolean, userInfo: VoiceRoomUserEntity?) {
        // Ignores out-of-range seats and a null user.
        if (index < 0 || index >= MAX_SEAT_SIZE || userInfo == null) return
        mSeatMute = isSeatMute || (!mRoomMuteManagerAccount.isNullOrEmpty() && mEventAgent?.isMySelf(mRoomMuteManagerAccount) == false)
        mSelfMute = true
        changeUserMuteRes()
        mBinding.ivUserMute.visibility = View.VISIBLE
        mBinding.ivRaiseYour.visibility = View.VISIBLE
        mSeatIndex = index
        // The microphone is stopped once the SDK seat is taken, so a user always sits down silent
        // until they unmute.
        mTRTCVoiceRoom?.enterSeat(index) { code, msg ->
            if (code == 0) {
                mTRTCVoiceRoom?.stopMicrophone()
            } else {
                LogUtils.e("enterSeat error : $msg")
            }
        }
    }

    override fun onLeaveSeat(index: Int, userInfo: VoiceRoomUserEntity?) {
        if (index < 0 || index >= MAX_SEAT_SIZE || userInfo == null) return
        mBinding.ivUserMute.visibility = View.GONE
        mBinding.ivRaiseYour.visibility = View.GONE
        mSeatIndex = null
        // Hides the seat-only buttons and releases the SDK seat.
        mTRTCVoiceRoom?.leaveSeat(null)
    }

    override fun onSwitchSeat(index: Int, userInfo: VoiceRoomUserEntity?) {
        if (index < 0 || index >= MAX_SEAT_SIZE || userInfo == null) {
            return
        }
        mSeatIndex = index
        mTRTCVoiceRoom?.moveSeat(index, null)
    }

    override fun onCloseRoom() {
        ToastUtil.toastShortMessage(getString(R.string.trtcvoiceroom_closed))
        onBackPressed()
    }

    //===============房主操作（禁言/解除禁言）===================//
    override fun onSwitchRoomMute(allUserMute: Boolean, allUserMuteManagerAccount: String?) {
        mRoomMuteManagerAccount = if (allUserMute) allUserMuteManagerAccount else null
        // Mute applies only when it is on and the manager is someone else. With no agent the
        // comparison is false, so no mute applies.
        mSeatMute = allUserMute && mEventAgent?.isMySelf(allUserMuteManagerAccount) == false
        if (mSeatMute) {
            mTRTCVoiceRoom?.stopMicrophone()
            mSelfMute = true
        }
        changeUserMuteRes()
    }

    override fun onTextSend(msg: String?) {
        // Null or empty text is not sent.
        if (msg.isNullOrEmpty()) return
        mEventAgent?.sendMsg(this, mRoomId, msg, null)
    }

    /**
     * 请求麦克风录音权限
     *
     * @param callback invoke if has all necessary permissions
     */
    private fun applyMicrophonePermission(callback: OnPermissionCallback) {
        // The callback receives the grant result. Callers act only when allGranted is true.
        XXPermissions.with(this).permission(Permission.RECORD_AUDIO).request(callback)
    }
}
