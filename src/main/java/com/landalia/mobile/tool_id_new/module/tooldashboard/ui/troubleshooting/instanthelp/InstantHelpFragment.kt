/*
 * Shows the instant help screen for one tool: a tool image, a fault description, an optional
 * service request button and the solutions. newInstance packs the view model and the serial and
 * material numbers into the arguments. onCreate unpacks them, and onViewCreated then calls
 * initViews, which fills the screen through bindViewModel. Solutions appear in one of two ways.
 * They are shown as an expandable list whose height is set by hand to fit its content, or as a
 * single plain text line when the first solution has no description. showErrorDialog and showError
 * hand errors on to the host activity, which must be a TroubleshootActivity because the code casts
 * to it.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.troubleshooting.instanthelp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import com.squareup.picasso.Picasso
import com.landalia.mobile.myhiltitool.R
import com.landalia.mobile.tool_id_new.R.id as ViewIds
import com.landalia.mobile.tool_id_new.base.BaseFragment
import com.landalia.mobile.tool_id_new.common.error.ToolCredentials
import com.landalia.mobile.tool_id_new.common.ui.servicerequestbutton.ServiceRequestButton
import com.landalia.mobile.tool_id_new.common.ui.servicerequestbutton.ServiceRequestContracts
import com.landalia.mobile.tool_id_new.common.ui.servicerequestbutton.ToolInformationRequest
import com.landalia.mobile.tool_id_new.common.util.StringUtils
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.troubleshooting.TroubleshootActivity
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.troubleshooting.model.InstantHelpViewModel
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.troubleshooting.model.Solution

class InstantHelpFragment : BaseFragment(), ServiceRequestContracts.ServiceRequestNavigator {

    /**
     * Set only in onCreate from the arguments. If the fragment was created without arguments, this
     * stays unset and bindViewModel fails when it reads it.
     */
    private lateinit var instantHelpViewModel: InstantHelpViewModel
    private lateinit var serialNo: String
    private lateinit var materialNo: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keys must match those written by newInstance. A missing entry fails its !! check, and
        // when the arguments are null all three fields stay unset.
        arguments?.run {
            instantHelpViewModel = getParcelable("KEY_INSTANT_HELP_MODEL")!!
            serialNo = getString("KEY_SERIAL_NUMBER")!!
            materialNo = getString("KEY_MATERIAL_NUMBER")!!
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_instant_help, container, false)
        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so requireView() inside initViews finds the inflated layout.
        initViews()
    }

    fun initViews() {
        bindViewModel()
        // The error state button only switches to the error layout; it does not reload anything.
        requireView().findViewById<Button>(ViewIds.error_state_button)!!.setOnClickListener {
            showErrorState()
        }
    }

    override fun showErrorDialog(credentials: ToolCredentials) {
        (activity as TroubleshootActivity).showErrorDialog(credentials)
    }

    override fun showError(errorCode: Int, currentFlow: Int) {
        // Hides this fragment's own error layout before the activity shows its error.
        requireView().findViewById<RelativeLayout>(ViewIds.error_state_layout)!!.visibility = View.GONE
        (activity as TroubleshootActivity).showError(errorCode, currentFlow)
    }

    override fun onFlowStep(nextStep: Int) {
    }

    override fun setupViews() {
        // callOnClick runs the button's attached click listener, as if the user had tapped it.
        requireView().findViewById<ServiceRequestButton>(ViewIds.service_request_button)!!.callOnClick()
    }

    override fun loadData() {
        requireView().findViewById<ServiceRequestButton>(ViewIds.service_request_button)!!
            .showUnsupportedTool()
    }

    /**
     * Binding the view model to the view
     */
    private fun bindViewModel() {
        val toolImage = requireView().findViewById<ImageView>(ViewIds.tool_image)!!
        // A width of 0 in resize lets Picasso keep the aspect ratio while scaling to the
        // ImageView's maximum height. The placeholder shows while the image loads.
        Picasso.with(context)
            .load(instantHelpViewModel.imageUrl)
            .placeholder(instantHelpViewModel.placeHolderIcon)
            .resize(0, toolImage.maxHeight)
            .into(toolImage)

        requireView().findViewById<TextView>(ViewIds.fault_description_text)!!.text = instantHelpViewModel.faultDescription
        val serviceRequestButton = requireView().findViewById<ServiceRequestButton>(ViewIds.service_request_button)!!
        // Passes this fragment as the ServiceRequestNavigator argument, along with the host
        // activity and the tool's numbers.
        serviceRequestButton.bind(
            (activity as TroubleshootActivity),
            this,
            serialNo,
            materialNo,
            ToolInformationRequest.ofTool(materialNo),
            2
        )
        // The button and its text share one visibility, set from isServiceRequired. showSolutions
        // runs afterwards and may hide the text again.
        val visibility = if (instantHelpViewModel.isServiceRequired) View.VISIBLE else View.GONE
        serviceRequestButton.visibility = visibility
        requireView().findViewById<TextView>(ViewIds.service_request_text)!!.visibility = visibility
        this.showSolutions(instantHelpViewModel.solutions)
        // Called last, once all content is bound. It shows the scroll view and hides the progress
        // and error layouts.
        showContentState()
    }

    /**This method shows the solution List to the user
     *
     */
    private fun showSolutions(solutions: Array<Solution>) {
        // With no solutions, the whole solution section is hidden and nothing else is bound.
        if (solutions.isEmpty()) {
            requireView().findViewById<RelativeLayout>(ViewIds.solution_layout)!!.visibility =
                View.GONE
            return
        } else {
            // Only the first solution decides the layout. If its description is non-blank, every
            // solution becomes an expandable group: two solutions give two groups. Otherwise only
            // the first solution's first action is shown as plain text, even when more solutions
            // exist.
            val solution: Solution = solutions[0]
            if (solution.solutionDescription != null && StringUtils.isNotBlank(
                    solution.solutionDescription
                )
            ) {

                requireView().findViewById<ExpandableListView>(ViewIds.solution_list_view)!!.visibility =
                    View.VISIBLE
                requireView().findViewById<View>(ViewIds.solution_list_separator)!!.visibility = View.VISIBLE
                requireView().findViewById<TextView>(ViewIds.solution_text)!!.visibility = View.GONE
                requireView().findViewById<View>(ViewIds.solution_text_separator)!!.visibility = View.GONE

                val listAdapter = TroubleshootingSolutionListAdapter(
                    solutions, R.layout.adapter_troubleshooting_solution, (activity as TroubleshootActivity).context
                )
                val solutionList: ExpandableListView =
                    requireView().findViewById<ExpandableListView>(ViewIds.solution_list_view)!!
                solutionList.setAdapter(listAdapter)
                // Sets the starting height to fit all the collapsed group headers, so the list
                // shows in full inside the scroll view.
                adjustListHeight(listAdapter)
                // Resizes before the click is handled, predicting the expanded state after the
                // toggle. Returning false lets ExpandableListView then expand or collapse the
                // group as usual.
                solutionList.setOnGroupClickListener(ExpandableListView.OnGroupClickListener { parent, v, groupPosition, id ->
                    fitListToContent(parent, groupPosition)
                    false
                }
                )
            } else {
                requireView().findViewById<ExpandableListView>(ViewIds.solution_list_view)!!.visibility =
                    View.GONE
                requireView().findViewById<View>(ViewIds.solution_list_separator)!!.visibility = View.GONE
                requireView().findViewById<TextView>(ViewIds.solution_text)!!.visibility =
                    View.VISIBLE
                requireView().findViewById<View>(ViewIds.solution_text_separator)!!.visibility =
                    View.VISIBLE
                // Needs the first solution to have at least one action; an empty actions array
                // throws here.
                requireView().findViewById<TextView>(ViewIds.solution_text)!!.text =
                    solution.actions[0]
                // Hides the service request text even when bindViewModel made it visible because
                // service was required.
                requireView().findViewById<TextView>(ViewIds.service_request_text)!!.visibility =
                    View.GONE
            }

        }

    }

    /**
     * *This method helps you to adjust the height of the List based on the content view in an non-scrollable manner
     * *@param listAdapter adapter whose group views are measured to size the solution list
     */
    private fun adjustListHeight(listAdapter: TroubleshootingSolutionListAdapter) {
        var totalHeight = 0
        var item: View
        val exListView: ExpandableListView =
            requireView().findViewById<ExpandableListView>(ViewIds.solution_list_view)!!
        // Measures each group header with no size limits and adds up the heights. Child rows are
        // left out, so the total fits a fully collapsed list.
        for (z in 0 until listAdapter.getGroupCount()) {
            item = listAdapter.getGroupView(z, false, null, exListView)
            item.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            totalHeight += item.measuredHeight
        }
        val params = exListView.layoutParams
        // Adds one divider between each pair of groups. For example, 3 headers of 48 px with a
        // dividerHeight of 2 give 144 + 2 * 2 = 148.
        params.height =
            (totalHeight + exListView.dividerHeight * (listAdapter.getGroupCount() - 1))
        exListView.layoutParams = params
        // requestLayout makes the new height take effect on the next layout pass.
        exListView.requestLayout()
    }

    /**
     * This method shows the error UI to the user
     */
    private fun showErrorState() {
        // The error layout replaces the content, and the progress view is hidden too.
        requireView().findViewById<RelativeLayout>(ViewIds.error_state_layout)!!.visibility = View.VISIBLE
        requireView().findViewById<ScrollView>(ViewIds.content_scroll_view)!!.visibility = View.GONE
        requireView().findViewById<View>(ViewIds.progress_view)!!.visibility = View.GONE
    }

    /**
     * This method shows the actual UI with service required button and the solution
     */
    private fun showContentState() {
        requireView().findViewById<RelativeLayout>(ViewIds.error_state_layout)!!.visibility = View.GONE
        requireView().findViewById<ScrollView>(ViewIds.content_scroll_view)!!.visibility = View.VISIBLE
        requireView().findViewById<View>(ViewIds.progress_view)!!.visibility = View.GONE
    }

    /**
     * Measures the content and fits the list view to the content, counting the children of
     * groups that will be expanded once the click on the given group is handled.
     * @param listView list view whose height is adjusted to its contents
     * @param groupPosition Clicked group position
     */
    private fun fitListToContent(listView: ExpandableListView, groupPosition: Int) {
        val listAdapter: TroubleshootingSolutionListAdapter =
            listView.getExpandableListAdapter() as TroubleshootingSolutionListAdapter
        // Measures at the list's current width with EXACTLY, so text that wraps in headers and
        // children gets its real height. adjustListHeight, by contrast, measures with no width
        // limit.
        val widthMeasureSpec: Int = View.MeasureSpec.makeMeasureSpec(
            listView.getWidth(),
            View.MeasureSpec.EXACTLY
        )
        var totalHeight = 0
        for (i in 0 until listAdapter.getGroupCount()) {
            val groupView: View = listAdapter.getGroupView(i, false, null, listView)
            groupView.measure(widthMeasureSpec, View.MeasureSpec.UNSPECIFIED)
            totalHeight += groupView.getMeasuredHeight()
            // A group's children are counted if it will be expanded after the click: either it is
            // already expanded and is not the clicked group, or it is collapsed and is the clicked
            // group. With group 0 expanded, clicking collapsed group 1 counts the children of
            // both. Clicking group 0 instead counts neither.
            if (listView.isGroupExpanded(i) && i != groupPosition
                || !listView.isGroupExpanded(i) && i == groupPosition
            ) {
                // The adapter reports one child per group, and that child lists all of the group's
                // actions.
                val listItemCount: Int = listAdapter.getChildrenCount(i)
                for (j in 0 until listItemCount) {
                    val listItem: View = listAdapter.getChildView(i, j, false, null, listView)
                    listItem.measure(widthMeasureSpec, View.MeasureSpec.UNSPECIFIED)
                    totalHeight += listItem.getMeasuredHeight()
                }
            }
        }
        val params: ViewGroup.LayoutParams = listView.getLayoutParams()
        var height = totalHeight + listView.dividerHeight * (listAdapter.getGroupCount() - 1)
        // Any total under 10 px is replaced by a fixed 200 px.
        if (height < 10) height = 200
        params.height = height
        listView.setLayoutParams(params)
        listView.requestLayout()
    }

    override fun dismissDialog() {
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {
        fun newInstance(
            instantHelpViewModel: InstantHelpViewModel,
            serialNumber: String,
            materialNumber: String
        )
                : InstantHelpFragment {
            // Arguments are set on the new instance before it is returned. onCreate reads them
            // back, and they are kept when the system recreates the fragment.
            with(InstantHelpFragment()){
                arguments = Bundle().apply {
                    // These keys must match the ones read in onCreate.
                    putParcelable("KEY_INSTANT_HELP_MODEL", instantHelpViewModel)
                    putString("KEY_SERIAL_NUMBER", serialNumber)
                    putString("KEY_MATERIAL_NUMBER", materialNumber)
                }
                return this
            }

        }
    }
}
