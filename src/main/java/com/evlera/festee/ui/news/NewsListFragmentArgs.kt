package com.evlera.festee.ui.news

import android.os.Bundle
import androidx.navigation.NavArgs

data class NewsListFragmentArgs(
  val title: String
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("title", this.title)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NewsListFragmentArgs {
      // The class loader is set before reading so the bundle can unpack its values.
      bundle.setClassLoader(NewsListFragmentArgs::class.java.classLoader)
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      return NewsListFragmentArgs(__title)
    }
  }
}
