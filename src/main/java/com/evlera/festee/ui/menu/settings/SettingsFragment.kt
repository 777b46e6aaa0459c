/*
 * Shows the settings screen and keeps its notifications switch in step with the view model's
 * LiveData. Each emitted value is written into the switch while its listener is detached, and then
 * a listener is attached again that posts the change back.
 */
package com.evlera.festee.ui.menu.settings

import androidx.lifecycle.Observer

import com.evlera.android.vsb.R
import com.evlera.festee.ui.base.BaseFragment

import kotlinx.android.synthetic.main.fragment_settings.*

class SettingsFragment : BaseFragment<SettingsViewModel>() {
    override val layoutId: Int = R.layout.fragment_settings
    override val vmClassToken: Class<SettingsViewModel> = SettingsViewModel::class.java

    override fun initView() {  }

    override fun bindViewModel() {
        viewModel.getNotificationsEnabled().observe(this, Observer {
            // Detach the listener while syncing the switch so the update isn't echoed back
            notificationsSwitch.setOnCheckedChangeListener { _, _ -> }
            notificationsSwitch.isChecked = it
            // Skips the toggle animation, so a value set from code shows at once.
            notificationsSwitch.jumpDrawablesToCurrentState()
            notificationsSwitch.setOnCheckedChangeListener { _, _ -> viewModel.setNotificationsEnabled(!it) }
        })
    }

    companion object {
        fun newInstance() = SettingsFragment()
    }
}
