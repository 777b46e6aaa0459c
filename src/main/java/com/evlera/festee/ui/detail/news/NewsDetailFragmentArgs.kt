/*
 * Carries the news id and title for the detail screen and converts them to and from a Bundle under
 * the keys "newsId" and "title". fromBundle has no defaults: it throws IllegalArgumentException
 * when either key is missing or the title is null.
 */
package com.evlera.festee.ui.detail.news

import android.os.Bundle

import androidx.navigation.NavArgs

data class NewsDetailFragmentArgs(
  val newsId: Long,
  val title: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("newsId", this.newsId)
    result.putString("title", this.title)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NewsDetailFragmentArgs {
      // The bundle gets this class's loader before any value is read from it.
      bundle.classLoader = NewsDetailFragmentArgs::class.java.classLoader
      val __newsId : Long
      if (bundle.containsKey("newsId")) {
        __newsId = bundle.getLong("newsId")
      } else {
        throw IllegalArgumentException("Required argument \"newsId\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        // A null title is rejected even when its key is present.
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      return NewsDetailFragmentArgs(__newsId, __title)
    }
  }
}
