/*
 * Carries the two navigation arguments of the abuse report dialog, a target string and a numeric
 * target id, and converts them to and from a Bundle or a SavedStateHandle. Both pairs of methods
 * use the keys "target" and "target_id", so a value written by toBundle or toSavedStateHandle
 * reads back through the matching from method. Renaming a key on one side alone makes the reader
 * throw. The readers reject a missing key or a null target with IllegalArgumentException rather
 * than supplying a default.
 */
package io.brasarel.abuse_reports.ui

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AbuseReportDialogArgs(
  val target: String,
  val targetId: Long
) : NavArgs {
  /**
   * Builds a fresh Bundle on each call and stores the id with putLong, so fromBundle can read it
   * back with getLong.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("target", this.target)
    result.putLong("target_id", this.targetId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("target", this.target)
    result.set("target_id", this.targetId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AbuseReportDialogArgs {
      bundle.classLoader = AbuseReportDialogArgs::class.java.classLoader
      val __target : String?
      if (bundle.containsKey("target")) {
        __target = bundle.getString("target")
        if (__target == null) {
          throw IllegalArgumentException("Argument \"target\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"target\" is missing and does not have an android:defaultValue")
      }
      val __targetId : Long
      if (bundle.containsKey("target_id")) {
        // Containment is checked first because getLong would otherwise return 0 for an absent key,
        // which could not be told apart from a real id of 0.
        __targetId = bundle.getLong("target_id")
      } else {
        throw IllegalArgumentException("Required argument \"target_id\" is missing and does not have an android:defaultValue")
      }
      return AbuseReportDialogArgs(__target, __targetId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AbuseReportDialogArgs {
      val __target : String?
      if (savedStateHandle.contains("target")) {
        __target = savedStateHandle["target"]
        if (__target == null) {
          throw IllegalArgumentException("Argument \"target\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"target\" is missing and does not have an android:defaultValue")
      }
      val __targetId : Long?
      if (savedStateHandle.contains("target_id")) {
        __targetId = savedStateHandle["target_id"]
        // Unlike the Bundle path, a handle can hold null under a key, so the nullable Long is
        // checked before it is used as a non-null id.
        if (__targetId == null) {
          throw IllegalArgumentException("Argument \"target_id\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"target_id\" is missing and does not have an android:defaultValue")
      }
      return AbuseReportDialogArgs(__target, __targetId)
    }
  }
}
