/*
 * Shows no UI and finishes at once with RESULT_OK and a true extra under RESULT_ID, so a caller
 * that started it for a result learns that removal was chosen.
 */
package com.evlera.festee.ui.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class DeleteImageActivity : AppCompatActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val intent = Intent().apply {
      putExtra(RESULT_ID, true)
    }
    setResult(RESULT_OK, intent)
    finish()
  }

  companion object {
    const val RESULT_ID = "remove.image"

    fun getStartIntent(context: Context) = Intent(context, DeleteImageActivity::class.java)

    /**
     * Carries only the custom action and no component, so it resolves through intent filters.
     */
    fun getChooserIntent() = Intent("com.evlera.android.vsb_delete_image_action")
  }

}
