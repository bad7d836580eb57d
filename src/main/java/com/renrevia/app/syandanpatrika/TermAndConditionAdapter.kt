/*
 * Feeds an ExpandableListView from two collections: header fixes how many groups there are and
 * their order, and body maps each heading's text to the paragraphs under it. Group and child rows
 * are both a single line of text built by textRow; they differ only in the stock layout each one
 * inflates.
 */
package com.renrevia.app.syandanpatrika

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView

/**
 * Shows each heading of header as a group and the paragraphs that body keeps under that heading as
 * its children.
 */
class TermAndConditionAdapter(
    private val context: Context,
    private val header: List<String>,
    private val body: HashMap<String, List<String>>
) : BaseExpandableListAdapter() {

    override fun getGroupCount(): Int = header.size

    /**
     * A heading with no entry in body gets zero children instead of failing, and two equal
     * headings share the same list.
     */
    override fun getChildrenCount(groupPosition: Int): Int = body[header[groupPosition]]?.size ?: 0

    override fun getGroup(groupPosition: Int): String = header[groupPosition]

    /**
     * Relies on the caller staying below getChildrenCount; for a heading absent from body the !!
     * would throw.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): String =
        body[header[groupPosition]]!![childPosition]

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    /**
     * Ids are plain positions, so child 0 of every group gets 0; they are not stable, which
     * matches hasStableIds returning false.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    override fun hasStableIds(): Boolean = false

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View =
        textRow(convertView, parent, android.R.layout.simple_expandable_list_item_1, getGroup(groupPosition))

    override fun getChildView(
        groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?
    ): View = textRow(convertView, parent, android.R.layout.simple_list_item_1, getChild(groupPosition, childPosition))

    /**
     * Reuses convertView as given and inflates layout only when there is none; both stock layouts
     * carry android.R.id.text1, which receives the text.
     */
    private fun textRow(convertView: View?, parent: ViewGroup?, layout: Int, text: String): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(layout, parent, false)
        view.findViewById<TextView>(android.R.id.text1).text = text
        return view
    }
}
