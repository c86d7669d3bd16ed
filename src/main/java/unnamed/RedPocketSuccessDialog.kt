/*
 * Shows a success dialog for a new-user red pocket with a balance amount and, when enabled, an
 * experience amount, both read from the inherited config. Setup looks up the views and wires the
 * go and close buttons; each button picks a result callback and then dismisses. Before showing,
 * the window positions of the red pocket image and the experience icon are measured and handed to
 * the balance view's show animation. On dismissal they are measured again and passed to the chosen
 * callback. Text from the setters is applied in onStart, with decoded defaults used when it is
 * empty.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.play.DramaBalanceView

/**
 * 新人红包成功弹窗
 */
class RedPocketSuccessDialog(activity: Activity) : BaseAnimationDialog(activity) {

    /**
     * 是否展示经验值
     */
    private var expEnabled: Boolean = false
    /**
     * When false, onStart hides the experience views and their bounds are not measured in
     * onPrepareShow or onDismiss.
     */
    fun setExpEnabled(expEnabled: Boolean) {
        this.expEnabled = expEnabled
    }

    /**
     * 按钮文本
     */
    private var buttonText: String = ""
    /**
     * Read in onStart; an empty value leaves a decoded default label on the go button.
     */
    fun setButtonText(buttonText: String) {
        this.buttonText = buttonText
    }

    /**
     * 描述文本
     */
    private var description: String = ""
    /**
     * Read in onStart; an empty value falls back to a decoded default description.
     */
    fun setDescription(description: String) {
        this.description = description
    }

    /**
     * 获取布局资源id
     */
    override fun getLayoutId(): Int {
        return R.layout.gz_drama_new_user_red_pocket_success_dialog
    }

    private var container: ViewGroup? = null
    private var titleImage: ImageView? = null
    private var expIconView: ImageView? = null
    private var expNumView: TextView? = null
    private var expUnitView: TextView? = null
    /**
     * Each bounds array holds [x, y, width, height] from computeBounds, or null when the view had
     * no size.
     */
    private var expBounds: IntArray? = null
    private var redPocketImage: ImageView? = null
    private var redPocketBounds: IntArray? = null
    private var balanceView: DramaBalanceView? = null
    private var animContainer: ViewGroup? = null
    /**
     * Set by a button click just before dismiss and invoked from onDismiss; while it is null,
     * dismissing runs no callback.
     */
    private var resultCallback: BiCallback<IntArray?, IntArray?, Unit>? = null

    /**
     * Assigns the inherited onDismiss property; setOnGoClick assigns the same property, so
     * whichever runs last takes effect.
     */
    fun setGoCallback(callback: BiCallback<IntArray?, IntArray?, Unit>?) {
        onDismiss = callback
    }

    /**
     * Assigns the inherited onShow property, as setOnCloseClick also does.
     */
    fun setCloseCallback(callback: BiCallback<IntArray?, IntArray?, Unit>?) {
        onShow = callback
    }

    fun setOnGoClick(callback: BiCallback<IntArray?, IntArray?, Unit>?) {
        onDismiss = callback
    }

    fun setOnCloseClick(callback: BiCallback<IntArray?, IntArray?, Unit>?) {
        onShow = callback
    }
    private var balanceNumView: TextView? = null
    private var balanceUnitView: TextView? = null
    private var balanceDescView: TextView? = null
    private var goButton: TextView? = null

    /**
     * 初始化布局
     */
    override fun applyNavBarColor() {
        super.applyNavBarColor()
        // 点击空范围不关闭对话框
        this.setCancelable(false)
        this.setCanceledOnTouchOutside(false)

        // 找到布局中的控件
        container = findViewById<ViewGroup>(R.id.container)
        titleImage = findViewById<ImageView>(R.id.iv_title)
        redPocketImage = findViewById<ImageView>(R.id.iv_red_pocket)
        // 余额区域
        balanceNumView = findViewById<TextView>(R.id.tv_balance_num)
        balanceUnitView = findViewById<TextView>(R.id.tv_balance_unit)
        // 体验值区域
        expIconView = findViewById<ImageView>(R.id.iv_exp)
        expNumView = findViewById<TextView>(R.id.tv_exp_num)
        expUnitView = findViewById<TextView>(R.id.tv_exp_unit)
        // 描述和按钮
        balanceDescView = findViewById<TextView>(R.id.tv_balance_desc)
        goButton = findViewById<TextView>(R.id.iv_go)

        // Initial labels; onStart overwrites all three.
        goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceDescView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        goButton?.setOnClickListener {
            // The callback is chosen before dismiss so that onDismiss can invoke it.
            resultCallback = confirmCallback
            dismiss()
        }

        // 关闭按钮
        val closeBtn = findViewById<View>(R.id.iv_close)
        closeBtn?.setOnClickListener {
            closeDialog()
        }

        // 余额动画控件
        balanceView = findViewById<DramaBalanceView>(R.id.drama_balance_view)
        balanceView?.setWithdrawClickable(false)

        animContainer = findViewById<ViewGroup>(R.id.fl_ani)
    }

    private fun closeDialog() {
        resultCallback = closeCallback
        dismiss()
    }

    /**
     * 计算视图在窗口中的坐标
     */
    private fun computeBounds(view: View): IntArray? {
        val location = IntArray(2)
        // A view not yet laid out has zero size and yields null; otherwise a 120×80 view at window
        // position (30, 400) gives [30, 400, 120, 80].
        if (view.width <= 0 || view.height <= 0) {
            return null
        }
        view.getLocationInWindow(location)

        return intArrayOf(location[0], location[1], view.width, view.height)
    }

    /**
     * 准备动画
     */
    override fun onPrepareShow() {
        super.onPrepareShow()

        if (expEnabled) {
            // Measured here so the balance animation knows where the icons sit; if the views have
            // no size yet, null is passed instead.
            expIconView?.let { expBounds = computeBounds(it) }
        }

        redPocketImage?.let { redPocketBounds = computeBounds(it) }

        val data = config

        data?.let { info ->
            animContainer?.let {
                // Runs only when both config and the animation container exist.
                balanceView?.show(
                    it,
                    expBounds,
                    redPocketBounds,
                    info
                )
            }
        }
    }

    override fun onDismiss() {
        // Re-measured before invoking the callback so it receives positions at dismissal time
        // rather than those taken when showing.
        redPocketImage?.let { redPocketBounds = computeBounds(it) }
        if (expEnabled) {
            expIconView?.let { expBounds = computeBounds(it) }
        }
        // Red pocket bounds come first, then experience bounds.
        resultCallback?.invoke(redPocketBounds, expBounds)
        super.onDismiss()
    }

    override fun onStart() {
        super.onStart()

        val data = config
        // With no config, the balance and experience views keep their current content, while the
        // description and button text below are still set.
        data?.let { it ->
            // 余额和单位
            balanceNumView?.text = "+" + it.balanceAmount.toString()
            balanceUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            if (expEnabled) {
                expIconView?.visibility = View.VISIBLE
                expNumView?.visibility = View.VISIBLE
                expUnitView?.visibility = View.VISIBLE
                expNumView?.text = "+" + it.expAmount.toString()
                expUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                expIconView?.visibility = View.GONE
                expNumView?.visibility = View.GONE
                expUnitView?.visibility = View.GONE
            }
        }

        if (description.isNotEmpty()) {
            balanceDescView?.text = description
        } else {
            balanceDescView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        if (buttonText.isNotEmpty()) {
            goButton?.text = buttonText
        } else {
            goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
}
