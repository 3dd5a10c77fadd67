package base

import android.os.Bundle
import app.base.presenter.BasePresenter
import base.activity.BaseActivity

/**
 * Activity with a presenter, created before the init hooks run and detached on destroy.
 */
abstract class BaseMvpActivity<P : BasePresenter<*, *>> : BaseActivity() {
    lateinit var presenter: P

    abstract fun createPresenter(): P

    override fun onCreate(savedInstanceState: Bundle?) {
        presenter = createPresenter()
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }
}
