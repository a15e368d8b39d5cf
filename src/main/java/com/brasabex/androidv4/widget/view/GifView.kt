/*
 * Plays a GIF decoded with android.graphics.Movie and lets callers pause and resume it. The movie
 * comes from a raw resource, given either by XML attributes at construction or later through
 * gifResource. onMeasure shrinks the movie to fit the size limits it is given, and onLayout
 * centres it. onDraw picks the frame from elapsed uptime, draws it scaled, then requests the next
 * frame while the view is visible. Pausing freezes the current frame time, and playing shifts the
 * start time back so playback resumes from that same frame.
 */
package com.brasabex.androidv4.widget.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Movie
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import com.brasabex.androidv4.R

/**
 * GifView
 * 定制gif动画可控的view
 */
class GifView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    View(context, attrs, defStyle) {
    private var movie: Movie? = null  //动画对象
    private var movieResourceId = 0  //资源id
    /**
     * Zero means the clock has not started, and updateAnimationTime then sets it to the current
     * uptime.
     */
    private var movieStart: Long = 0  //播放gif开始时间
    private var currentAnimationTime = 0  //当前播放帧的时间
    private var movieLeft = 0f  //绘制gif图位置
    private var movieTop = 0f
    private var movieMeasuredMovieWidth = 0 //绘制gif图片宽高 缩放后gif宽高
    private var movieMeasuredMovieHeight = 0
    private var isVisible = true  //是否可见
    /**
     * Set by onMeasure and never above 1, because the movie is only ever shrunk.
     */
    private var movieScale = 0f //缩放大小

    /**
     * @return gif状态是否暂停 Whether or not the view is paused.
     */
    /**
     * 保存暂停动画的状态  Sets the Gifs state to paused or not.
     *
     * @param paused 动画状态
     */
    @Volatile
    var isPaused = false  //是否暂停

    init {
        setViewAttributes(context, attrs, defStyle)
    }

    //设置资源id
    var gifResource: Int
        get() = movieResourceId
        set(movieResId) {
            movieResourceId = movieResId

            //解析gif文件
            movie = resources.openRawResource(movieResourceId).use { Movie.decodeStream(it) }
            // Re-measure so onMeasure recomputes movieScale and the view size for the new movie.
            requestLayout()
        }

    /**
     * @return gif是否正在播放 Returns true if the GIF is playing.
     */
    val isPlaying: Boolean
        get() = !isPaused

    /**
     * 读取xml属性: gif资源id和是否暂停, 默认样式 R.style.Widget_GifView
     */
    private fun setViewAttributes(context: Context?, attrs: AttributeSet?, defStyle: Int) {
        //AttributeSet传递gif属性参数
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        val array =
            context!!.obtainStyledAttributes(attrs, R.styleable.GifView, defStyle, R.style.Widget_GifView)
        movieResourceId = array.getResourceId(R.styleable.GifView_gif, -1)  //第0个属性: gif资源
        isPaused = array.getBoolean(R.styleable.GifView_gifPaused, false)  //第1个属性: 是否暂停
        array.recycle()
        // A value of -1 means no GIF attribute was given, so movie stays null and onMeasure falls
        // back to the suggested minimum size.
        if (movieResourceId != -1) {
            movie =
                resources!!.openRawResource(movieResourceId).use { Movie.decodeStream(it) }
        }
    }

    /**
     * 播放GIF
     */
    fun play() {
        if (isPaused) {
            isPaused = false
            // Moves the start back by the frame time reached when paused, so the next
            // updateAnimationTime yields that same time: paused at 300 ms and resumed at uptime
            // 10000 gives movieStart 9700 and frame time 300.
            movieStart = SystemClock.uptimeMillis() - currentAnimationTime
            invalidate()
        }
    }

    /**
     * 暂停GIF
     */
    fun pause() {
        if (!isPaused) {
            isPaused = true
            // Redraws once through onDraw's paused branch, which schedules no further frame, so
            // the animation loop stops.
            invalidate()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (movie != null) {
            val movieWidth = movie!!.width() //获取显示gif的宽高
            val movieHeight = movie!!.height()
            // Each axis gets a shrink factor only when its spec limits it and the movie is larger,
            // and the larger factor wins so the whole movie fits: a 400x200 movie with a 200 px
            // width limit and a 300 px height limit gives factors 2 and 1, movieScale 0.5 and a
            // measured size of 200x100.
            val scaleW: Float
            //宽进行缩放判断
            if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                val measureWidth =
                    MeasureSpec.getSize(widthMeasureSpec)
                scaleW = if (movieWidth > measureWidth) {
                    movieWidth.toFloat() / measureWidth
                } else {
                    1f
                }
            } else {
                scaleW = 1f
            }
            //高进行缩放判断
            val scaleH: Float
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                val measureHeight =
                    MeasureSpec.getSize(heightMeasureSpec)
                scaleH = if (movieHeight > measureHeight) {
                    movieHeight.toFloat() / measureHeight
                } else {
                    1f
                }
            } else {
                scaleH = 1f
            }
            movieScale = 1f / scaleW.coerceAtLeast(scaleH) //缩放大小
            movieMeasuredMovieWidth = (movieWidth * movieScale).toInt()
            movieMeasuredMovieHeight = (movieHeight * movieScale).toInt()
            setMeasuredDimension(movieMeasuredMovieWidth, movieMeasuredMovieHeight)
        } else {
            setMeasuredDimension(suggestedMinimumWidth, suggestedMinimumHeight)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Centres the movie when the laid-out size differs from the scaled movie size; the offsets
        // are in view pixels, before scaling.
        movieLeft = (width - movieMeasuredMovieWidth) / 2f   //gif在全inout宽的中间
        movieTop = (height - movieMeasuredMovieHeight) / 2f
        isVisible = visibility == VISIBLE //是否可见
    }

    override fun onDraw(canvas: Canvas) {
        if (movie != null) {
            if (!isPaused) {
                updateAnimationTime() //更新播放从gif开始播放的当前时间
                drawMovieFrame(canvas)
                // Schedules the next frame, which forms the animation loop that runs until pause
                // or until the view stops being visible.
                invalidateView() //刷新页面操作
            } else {
                drawMovieFrame(canvas)
            }
        }
    }

    /**
     * Invalidates the view only if it is visible.
     */
    private fun invalidateView() {
        if (isVisible) {
            postInvalidateOnAnimation()
        }
    }

    /**
     * Calculates the current position in the gif.
     * 获取gif动画更新时间
     */
    private fun updateAnimationTime() {
        val now = SystemClock.uptimeMillis()
        if (movieStart == 0L) {  //是否第一次进行
            movieStart = now
        }
        var dur = movie!!.duration()  //gif动画时长
        // A zero duration falls back to 1000 ms, so the modulo below never divides by zero.
        if (dur == 0) {
            dur = DEFAULT_MOVIE_VIEW_DURATION  //0 默认赋值
        }
        // Wraps elapsed time into the movie's length so playback loops: 3200 ms elapsed with a
        // 1500 ms movie gives frame time 200.
        currentAnimationTime = ((now - movieStart) % dur).toInt()
    }

    /**
     * Draws the gif.
     */
    private fun drawMovieFrame(canvas: Canvas) {
        movie!!.setTime(currentAnimationTime)  //播放的帧数
        canvas.save()
        canvas.scale(movieScale, movieScale)
        // The position is divided by the scale because the canvas is already scaled: with scale
        // 0.5 and movieLeft 20 the movie is drawn at 40, which lands at 20 on screen.
        movie!!.draw(canvas, movieLeft / movieScale, movieTop / movieScale) //绘制
        canvas.restore()
    }

    override fun onScreenStateChanged(screenState: Int) {
        super.onScreenStateChanged(screenState)
        isVisible = screenState == SCREEN_STATE_ON  //屏幕状态是否亮屏
        invalidateView()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        isVisible = visibility == VISIBLE  //依附的view是否可见
        invalidateView()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        isVisible = visibility == VISIBLE  //依附的window是否可见
        invalidateView()  //进行gif刷新频率操作保证gif可以动起来
    }

    companion object {
        //默认gif 1秒播放
        private const val DEFAULT_MOVIE_VIEW_DURATION = 1000
    }
}
