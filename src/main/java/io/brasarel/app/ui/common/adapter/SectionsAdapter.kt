/*
 * Flattens sections and their items into RecyclerView positions, with each section header followed
 * by its items. Subclasses supply counts, view types, holders and binding for each section or
 * item. This class maps a flat position back to a section and item by counting from zero. It also
 * tags view types with a marker bit, so view holder creation goes to the section or the item
 * factory.
 */
package io.brasarel.app.ui.common.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class SectionsAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

  abstract fun getSectionCount(): Int
  abstract fun getSubsectionCount(section: Int): Int

  abstract fun getSectionViewType(section: Int): Int
  abstract fun getSubsectionViewType(section: Int, item: Int): Int

  abstract fun onBindSectionViewHolder(holder: VH, section: Int)
  abstract fun onBindSubsectionViewHolder(holder: VH, section: Int, item: Int)

  abstract fun onCreateSectionViewHolder(parent: ViewGroup, viewType: Int): VH
  abstract fun onCreateSubsectionViewHolder(parent: ViewGroup, viewType: Int): VH

  override fun getItemCount(): Int {
    val sectionsCount = getSectionCount()
    // One row per header plus one per item, so sections of 2 and 1 items give 2 + 3 = 5 rows.
    return sectionsCount + (0 until sectionsCount).sumBy { getSubsectionCount(it) }
  }

  /**
   * The walk is linear in position. With sections of 2 and 1 items, position 3 is the header of
   * section 1.
   */
  override fun getItemViewType(position: Int): Int {
    var pos = 0

    val sectionCount = getSectionCount()
    for (section in 0..sectionCount) {
      if (position == pos) {
        return getSectionViewType(section) or SECTION
      }
      pos++
      val subsectionCount = getSubsectionCount(section)
      for (subsection in 0 until subsectionCount) {
        if (position == pos) {
          return (getSubsectionViewType(section, subsection) or SUBSECTION)
        }
        pos++
      }
    }

    error("unknown view type")
  }

  override fun onBindViewHolder(holder: VH, position: Int) {
    var pos = 0

    val sectionCount = getSectionCount()
    for (section in 0..sectionCount) {
      if (position == pos) {
        onBindSectionViewHolder(holder, section)
        return
      }
      pos++
      val subsectionCount = getSubsectionCount(section)
      for (subsection in 0 until subsectionCount) {
        if (position == pos) {
          onBindSubsectionViewHolder(holder, section, subsection)
          return
        }
        pos++
      }
    }
  }

  /**
   * The marker is stripped before the call, so a section type of 2 arrives as 65538 and is passed
   * on as 2. Subclass types must stay below 1 shl 16 so they never collide with these bits.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
    when {
      (viewType and SECTION) != 0 -> onCreateSectionViewHolder(parent, viewType and SECTION.inv())
      (viewType and SUBSECTION) != 0 -> onCreateSubsectionViewHolder(parent, viewType and SUBSECTION.inv())
      else -> error("unknown view type")
    }

  companion object {
    const val SECTION = 1 shl 16
    const val SUBSECTION = 1 shl 17
  }

}
