/*
 * Shows the result of checking a verify code, marking it as genuine or pirated. newInstance puts
 * the code into the fragment's arguments, and onCreate reads it back. onViewCreated creates the
 * view model, observes its result and then asks it to load data for the code. Each result that
 * arrives switches the views between a genuine layout, which shows the count and first-check time,
 * and a pirated layout, which shows a warning.
 */
package com.telnovel.ycme.ui.home.advantage

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.telnovel.ycme.R
import com.telnovel.ycme.databinding.FragmentAdvantageResultBinding
import com.quavonex.common.util.StringUtil
import com.zzhoujay.richtext.RichText

class AdvantageResultFragment : Fragment() {
    companion object {
        @JvmStatic
        fun newInstance(verifyCode: String) = AdvantageResultFragment().apply {
            arguments = Bundle().apply {
                putString("verify_code", verifyCode)
            }
        }
    }

    private var verifyCode: String = ""
    private lateinit var binding: FragmentAdvantageResultBinding
    private lateinit var viewModel: AdvantageResultViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing argument leaves the code empty rather than null, and the empty code is
            // still passed to loadData.
            verifyCode = it.getString("verify_code") ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAdvantageResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before loadData, since viewModel is lateinit and reading it earlier would
        // throw.
        bindViewModel()
        viewModel.loadData(verifyCode)
    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this).get(AdvantageResultViewModel::class.java)
        viewModel.result.observe(this) { result ->
            result ?: return@observe
            showResult(result)
        }
    }

    private fun showResult(data: AdvantageResult) {
        binding.ivResult.isEnabled = data.isGenuine
        if (data.isGenuine){
            binding.tvResultTitle.text = "恭喜您！"
            binding.tvPirate.visibility = View.GONE
            binding.tvGenuine.visibility = View.VISIBLE
            binding.tvCount.visibility = View.VISIBLE
            // The count fills the placeholder in genuine_count, and the filled string is parsed as
            // HTML, so a count of 3 appears inside the string's markup.
            binding.tvCount.text = Html.fromHtml(resources.getString(R.string.genuine_count,data.validateCount.toString()))
            binding.timeLayout.visibility = View.VISIBLE
            binding.tvTime.text = StringUtil.format(data.firstValidateTime)
        }else{
            binding.tvResultTitle.text = "请注意！"
            binding.tvGenuine.visibility = View.GONE
            binding.tvPirate.visibility = View.VISIBLE
            binding.tvCount.visibility = View.GONE
            // INVISIBLE rather than GONE keeps the time row's space in the layout.
            binding.timeLayout.visibility = View.INVISIBLE
            // The label fills is_not_genuine_result, and RichText then renders the formatted text
            // into tvPirate.
            val text = resources.getString(R.string.is_not_genuine_result,"盗版")
            val richText = RichText.from(text)
            richText.into(binding.tvPirate)
        }
    }


}
