/*
 * Draws a pull-to-refresh header for a SmartRefreshLayout that plays a Lottie animation while a
 * refresh runs. Construction inflates the layout and loads the light or dark animation asset for
 * the current theme, and the theme setter reloads it later. onStartAnimator starts playback, and
 * onStateChanged stops and rewinds it once the state returns to None. onMeasure captures the
 * declared vertical padding once, then on each pass trims or restores that padding depending on
 * whether the parent fixes the height.
 */
package com.synonor.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import res.LayoutIds
import res.ResourceId
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.util.SmartUtil

class SzxdClassicsHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SimpleComponent(context, attrs, defStyleAttr), RefreshHeader {
    var animationView: LottieAnimationView? = null
    /**
     * Tallest child height found after the first measure; while it is still 0, onMeasure treats
     * the padding capture as not yet done and repeats it.
     */
    var mMinHeightOfContent = 0
    /**
     * 15f goes through SmartUtil.dp2px. onMeasure replaces these with the view's own padding unless that
     * padding is 0.
     */
    var mPaddingTop = SmartUtil.dp2px(15f)
    var mPaddingBottom = SmartUtil.dp2px(15f)
    /**
     * Returned through getSpinnerStyle to the refresh layout; setSpinnerStyle changes it.
     */
    private var mSpinnerStyle = SpinnerStyle.FixedFront
    private val lightAnimationFile = "loading_light.json"
    private val darkAnimationFile = "loading_dark.json"


    enum class RefreshHeaderTheme {
        DARK,
        LIGHT
    }
    /**
     * The setter swaps the asset only when animationView exists; at construction, initView applies
     * the theme instead.
     */
    var theme: RefreshHeaderTheme = RefreshHeaderTheme.LIGHT
        set(theme) {
            field = theme
            if (theme == RefreshHeaderTheme.LIGHT) {
                animationView?.setAnimation(lightAnimationFile)
            } else {
                animationView?.setAnimation(darkAnimationFile)
            }
        }

    override fun getSpinnerStyle(): SpinnerStyle {
        return mSpinnerStyle
    }

     fun setSpinnerStyle(spinnerStyle: SpinnerStyle) {
        this.mSpinnerStyle = spinnerStyle
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        super.onStartAnimator(refreshLayout, height, maxDragHeight)
        animationView?.playAnimation()
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int{
        return super.onFinish(refreshLayout, success)
    }

    override fun onReleased(refreshLayout: RefreshLayout, offset: Int, bottomHeight: Int) {
        super.onReleased(refreshLayout, offset, bottomHeight)
    }

    /**
     * The first measure (mMinHeightOfContent still 0) captures the declared top and bottom
     * padding, replacing a 0 with SmartUtil.dp2px(15f). It also turns off clipping so content can draw
     * outside a shrunken padding area.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (mMinHeightOfContent == 0) {
            mPaddingTop = this.paddingTop
            mPaddingBottom = this.paddingBottom
            if (mPaddingTop == 0 || mPaddingBottom == 0) {
                val pLeft = this.paddingLeft
                val pRight = this.paddingRight
                mPaddingTop =  if (mPaddingTop == 0) SmartUtil.dp2px(15f) else mPaddingTop
                mPaddingBottom =  if (mPaddingBottom == 0)  SmartUtil.dp2px(15f) else mPaddingBottom
                setPadding(pLeft, mPaddingTop, pRight, mPaddingBottom)
            }
            this.clipToPadding = false
        }
        // 固定高度时按内容最小高度调整上下内边距
        if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.EXACTLY) {
            val measuredHeight = View.MeasureSpec.getSize(heightMeasureSpec)
            if (measuredHeight < mMinHeightOfContent) {
                // With a fixed height below the content height, half the shortfall goes on each
                // side: a height of 40 with content 60 gives (40 - 60) / 2 = -10 at top and
                // bottom, and clipToPadding false lets the content still draw.
                val padding: Int = (measuredHeight - mMinHeightOfContent) / 2
                setPadding(this.paddingLeft, padding, this.paddingRight, padding)
            } else {
                // A fixed height of at least the content height drops the vertical padding to 0,
                // for example 100 against content 60.
                setPadding(this.paddingLeft, 0, this.paddingRight, 0)
            }
        } else {
            // For a non-fixed height, the padding captured on the first pass is restored, undoing
            // any trimming from an earlier fixed-height pass.
            setPadding(this.paddingLeft, mPaddingTop, this.paddingRight, mPaddingBottom)
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Runs only after super.onMeasure, because measuredHeight is valid for the children only
        // at that point.
        if (mMinHeightOfContent == 0) {
            for (index in 0 until childCount) {
                val child = getChildAt(index)
                val childHeight = child.measuredHeight
                if (mMinHeightOfContent < childHeight) {
                    mMinHeightOfContent = childHeight
                }
            }
        }
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        super.onStateChanged(refreshLayout, oldState, newState)

        when (newState) {
            RefreshState.None -> {
                // Resetting progress to 0 after cancelling means the next refresh starts the
                // animation from its first frame.
                if (animationView?.isAnimating == true){
                    animationView?.cancelAnimation()
                }
                animationView?.progress = 0F
            }
            else -> {}
        }
    }

    /**
     * This init block comes after all the property initializers, so the theme and the asset names
     * are already set when initView reads them.
     */
    init {
        initView(context)
    }

    private fun initView(context: Context){
        inflate(context,(LayoutIds.refresh_header), this)
        animationView = findViewById<LottieAnimationView>((ResourceId.animation_view))
        if (theme == RefreshHeaderTheme.LIGHT) {
            animationView?.setAnimation(lightAnimationFile)
        } else {
            animationView?.setAnimation(darkAnimationFile)
        }
    }

    override fun setPrimaryColors(vararg colors: Int) {
        super.setPrimaryColors(*colors)
        // Only the first colour is used, and an empty call leaves the background unchanged.
        if (colors.isNotEmpty()) {
            setBackgroundColor(colors[0])
        }
    }
}
