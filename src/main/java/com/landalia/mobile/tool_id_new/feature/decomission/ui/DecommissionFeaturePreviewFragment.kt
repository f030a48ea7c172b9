/*
 * Shows one carousel page, a title and an image passed in through the fragment arguments.
 * newInstance packs both into a Bundle, onCreate reads them back, and onCreateView inflates the
 * page and applies them.
 */
package com.landalia.mobile.tool_id_new.feature.decomission.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.landalia.mobile.myhiltitool.R

class DecommissionFeaturePreviewFragment : Fragment() {

    private lateinit var titleText: String
    private var imageResourceId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Create through newInstance: without arguments titleText is never set and reading it in
        // onCreateView throws; a missing TITLE key falls back to an empty string.
        arguments?.let {
            titleText = it.getString("TITLE", "")
            imageResourceId = it.getInt("IMAGE")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_decommission_feature_preview, container, false)

        val image = view.findViewById<ImageView>(R.id.img_decommission_feature)!!
        image.setImageResource(imageResourceId)
        // Only for the logo image, the layout rules change to centre it in its parent and drop
        // bottom alignment; -1 sets a rule and 0 removes it.
        if (imageResourceId == R.drawable.ontrack_logo) {
            val params = image.layoutParams as RelativeLayout.LayoutParams
            params.addRule(RelativeLayout.CENTER_IN_PARENT, -1)
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0)
            image.setLayoutParams(params)
        }

        val textview = view.findViewById<TextView>(R.id.text_decommission_feature)!!
        textview.text = titleText

        return view
    }

    companion object {

        fun newInstance(titleText: String, imageResId: Int) =
            DecommissionFeaturePreviewFragment().apply {
                arguments = Bundle().apply {
                    putString("TITLE", titleText)
                    putInt("IMAGE", imageResId)
                }
            }
    }
}
