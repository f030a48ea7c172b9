package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.troubleshooting.instanthelp

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView

import com.landalia.mobile.myhiltitool.R
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.troubleshooting.model.Solution

/**
 * One group per Solution, with the solution description as its header. Each group has exactly one
 * child, which lists all of that solution's actions.
 */
class TroubleshootingSolutionListAdapter(
    private val solutions: Array<Solution>,
    private val layoutResId: Int,
    private val context: Context
) : BaseExpandableListAdapter() {
    /**This Method returns the Child of the position
     *
     * */
    override fun getChild(groupPosition: Int, childPosistion: Int): Any {
        // Only childPosition 0 is ever requested, so this returns the first action, not the
        // bulleted text that is displayed.
        return getSolutionItem(groupPosition, childPosistion)
    }

    /**This Method returns the group of the position
     *
     * */
    override fun getGroup(groupPosition: Int): Any {
        return getSolution(groupPosition)
    }

    /**This Method returns the Id of the child based on the position
     *
     * */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    /**This Method returns the Id of the group based on the position
     *
     * */
    override fun getGroupId(groupPosition: Int): Long {
        // Ids are plain positions, which is why hasStableIds reports false.
        return groupPosition.toLong()
    }


    override fun hasStableIds(): Boolean {
        return false

    }

    /**Each group has a single child that lists all of its actions
     *
     * */
    override fun getChildrenCount(groupPosition: Int): Int {
        return 1
    }

    /**This Method returns the size of the total solutions
     *
     * */
    override fun getGroupCount(): Int {
        return solutions.size
    }

    /**This Method returns the solution based on the position
     *
     * */
    fun getSolution(position: Int): Solution {
        return solutions[position]
    }

    /**This Method returns the  solution action  based on the position
     *
     * */
    fun getSolutionItem(groupPosition: Int, childPosition: Int): String {
        return solutions[groupPosition].actions[childPosition]
    }

    /**This Method returns the header view of the group
     *
     * */
    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val headerTitle = getSolution(groupPosition).solutionDescription
        var convertView = convertView
        if (convertView == null) {
            val infalInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = infalInflater.inflate(R.layout.layout_expandable_list_header, null)
        }

        // Never null here: a missing view was inflated just above.
        val lblListHeader = convertView!!
            .findViewById<TextView>(R.id.header_title)!!
        lblListHeader.text = headerTitle

        val indicator = convertView.findViewById<View>(R.id.indicator)!!
        if (isExpanded) {
            indicator.setBackgroundResource(R.drawable.expand_less)
        } else {
            indicator.setBackgroundResource(R.drawable.expand_more)
        }
        return convertView
    }

    /**
     * A new view is inflated on every call, and convertView is never reused.
     */
    @SuppressLint("InflateParams")
    /**This Method returns the child view listing the actions of the group as bullet points
     *
     * */
    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val infalInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val convertView = infalInflater.inflate(layoutResId, null)
        val currentSolution = getSolution(groupPosition)
        var solutionDescriptions = ""
        for (solutionDescription in currentSolution.actions) {
            // Each action becomes a bullet line. Example: actions "A" and "B" give "• A\n• B\n",
            // ending with a trailing newline.
            solutionDescriptions = solutionDescriptions + "" + ("\u2022") + " " + solutionDescription + "\n"
        }
        val solutionTextDescription =
            convertView.findViewById<TextView>(R.id.solutions_description_text)!!
        solutionTextDescription.text = solutionDescriptions
        return convertView
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

}
