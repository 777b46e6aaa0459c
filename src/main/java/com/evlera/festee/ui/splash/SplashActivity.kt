/*
 * Forwards any launch extras to MainActivity and finishes at once, declaring no layout of its own.
 */
package com.evlera.festee.ui.splash

import com.evlera.festee.ui.base.BaseViewOnlyActivity
import com.evlera.festee.ui.main.MainActivity

class SplashActivity : BaseViewOnlyActivity() {

    override val layoutId: Int? = null

    override fun initView() {
        startActivity(MainActivity.getStartIntent(this, intent.extras))
        finish()
    }
}
