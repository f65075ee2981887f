/*
 * Shows the study records screen with two lists, courses and practice, fed by
 * StudyRecordsViewModel through LiveData observers. onCreate creates the adapters first, then
 * registers observers, then click listeners, and only then calls loadData, so incoming results
 * always have an adapter to land in. The page indexes are shared between the load calls and the
 * observers: an index of 1 means replace the list, and anything else means append. Yesterday's
 * totals are rendered with just the value highlighted in the theme colour.
 */
package com.telnovel.ycme.ui.person.records

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.telnovel.ycme.R
import com.telnovel.ycme.databinding.ActivityStudyRecordsBinding
import com.telnovel.ycme.network.model.PracticeStudyRecord
import com.telnovel.ycme.ui.ActivityJumpUtil
import com.quavonex.common.BaseActivity

class StudyRecordsActivity : BaseActivity() {
    private lateinit var binding:ActivityStudyRecordsBinding
    private lateinit var viewModel:StudyRecordsViewModel

    private lateinit var courseAdapter:CourseStudyAdapter
    private lateinit var practiceAdapter: PracticeStudyAdapter

    private var coursePageIndex=1
    private var practicePageIndex=1
    private val practiceList=ArrayList<PracticeStudyRecord>()

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-applies the same content sizing that onCreate does to the root's second child after a
        // configuration change.
        resizeContent(binding.root.getChildAt(1))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityStudyRecordsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        resizeContent(binding.root.getChildAt(1))
        initRecyclerView()
        bindViewModel()
        setListener()
        loadData()
    }

    private fun initRecyclerView() {
        courseAdapter=CourseStudyAdapter()
        binding.courseList.adapter=courseAdapter
        // Each adapter gets its own freshly inflated empty view, because one view instance can
        // only have a single parent.
        View.inflate(context, R.layout.empty_view_no_study_records,null).let {
            it.findViewById<TextView>(R.id.text)?.text="暂无课程学习记录"
            courseAdapter.setEmptyView(it)
        }
        courseAdapter.setOnItemClickListener { _, _, position ->
            val course=courseAdapter.getItem(position)
            if(course.isVodCourse){
                // A null courseId falls back to 0, and isVodCourse decides between the on-demand
                // and the live course screen.
                ActivityJumpUtil.jumpToVodCourse(context,course.courseId?:0)
            }else{
                ActivityJumpUtil.jumpToLiveCourse(context,course.courseId?:0)
            }
        }

        practiceAdapter=PracticeStudyAdapter()
        binding.practiceList.adapter=practiceAdapter
        View.inflate(context, R.layout.empty_view_no_study_records,null).let {
            it.findViewById<TextView>(R.id.text)?.text="暂无题库练习记录"
            practiceAdapter.setEmptyView(it)
        }
    }

    private fun bindViewModel() {
        viewModel= ViewModelProvider(this).get(StudyRecordsViewModel::class.java)
        viewModel.totalDuration.observe(this){
            val str="（昨日学习总时长：$it）"
            binding.tvYesterdayStudy.text=getSpannedString(str,it)
        }
        viewModel.totalCount.observe(this){
            val str="（昨日做题总量：${it}）"
            binding.tvYesterdayPractice.text=getSpannedString(str,it)
        }
        viewModel.courseList.observe(this){
            if(coursePageIndex==1){
                courseAdapter.setList(it)
            }else{
                courseAdapter.addData(it)
            }
            // A response with fewer than three items hides the button: a page returning 2 records
            // hides it, while a page of 3 keeps it visible.
            binding.loadMoreCourse.visibility= if(it.size<3) View.GONE else View.VISIBLE
        }
        viewModel.practiceList.observe(this){
            // The full result is cached in practiceList; with 5 records only items 0..2 are shown
            // and the button appears, while 3 or fewer are shown whole with the button hidden.
            if(practicePageIndex==1){
                practiceList.clear()
                practiceList.addAll(it)
                // Show only the first three records until "load more" is tapped
                if(practiceList.size>3){
                    practiceAdapter.setList(practiceList.subList(0,3))
                    binding.loadMorePractice.visibility=View.VISIBLE
                }else{
                    practiceAdapter.setList(it)
                    binding.loadMorePractice.visibility=View.GONE
                }
            }else{
                practiceAdapter.addData(it)
            }
        }
    }

    private fun getSpannedString(str: String, target: String): SpannableStringBuilder {
        val spanned= SpannableStringBuilder(str)
        // Only the first occurrence of target is coloured: for "（昨日学习总时长：2h）" with target "2h",
        // the span runs from index 9 to 11.
        val targetIndex=str.indexOf(target)
        spanned.setSpan(ForegroundColorSpan(ContextCompat.getColor(context,R.color.colorTheme)),targetIndex,targetIndex+target.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spanned
    }

    private fun setListener() {
        throttleClick(binding.loadMoreCourse){
            // The index is incremented before the request, so the observer sees a page other than
            // 1 and appends instead of replacing.
            coursePageIndex++
            viewModel.loadCourseList(coursePageIndex)
        }
        throttleClick(binding.loadMorePractice){
            // Practice "load more" fetches nothing; it swaps the three-item view for the whole
            // cached practiceList and hides itself.
            practiceAdapter.setList(practiceList)
            binding.loadMorePractice.visibility=View.GONE
        }
    }

    override fun loadData() {
        // Resetting both indexes to 1 makes the next results replace the list contents rather than
        // append to them.
        coursePageIndex=1
        practicePageIndex=1
        viewModel.loadData()
    }

    companion object {
        @JvmStatic
        fun start(context:Context){
            // Launches the screen with a plain intent that carries no extras.
            context.startActivity(Intent(context,StudyRecordsActivity::class.java))
        }
    }
}
