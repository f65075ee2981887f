/*
 * Renders one single- or multiple-choice question from getQuestion(), covering the stem HTML, an
 * optional sub-stem, the score, the option list and an analysis panel. Option taps change both the
 * QuestionOption list shared with QuestionOptionsAdapter and the question's recorded answer, and
 * in some answer modes they reveal the analysis at once. The stem and the analysis each keep one
 * AliyunVodPlayerView, used for either video or audio. Each player's auth params are fetched
 * lazily through loadVideoInfo, and starting one player pauses the other. Text sizes follow the
 * QuestionFontSize deltas, and analysisHasDisplayed makes the analysis contents fill only once per
 * view.
 */
package com.quavonex.edu.questionbank.answer.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.format.DateUtils
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView

import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView
import com.aliyun.player.bean.ErrorCode
import com.aliyun.player.bean.InfoCode
import com.quavonex.common.network.ResultObserver
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.StringUtil
import com.quavonex.common.util.Utils
import com.quavonex.edu.questionbank.Constant
import com.quavonex.edu.questionbank.R
import com.quavonex.edu.questionbank.answer.QuestionBean
import com.quavonex.edu.questionbank.answer.QuestionOption
import com.quavonex.edu.questionbank.answer.QuestionOptionsAdapter
import com.quavonex.edu.questionbank.answer.type.QuestionImageGetter
import com.quavonex.edu.questionbank.databinding.FragmentChoiceQuestionBinding
import com.quavonex.edu.questionbank.network.Network
import com.quavonex.edu.questionbank.network.model.QuestionMediaParams
import com.quavonex.exam.QuestionFontSize
import com.quavonex.exam.VideoManager
import com.zzhoujay.richtext.RichText

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import me.wcy.htmltext.HtmlText

class ChoiceQuestionFragment : BaseSimpleQuestionFragment() {
    private lateinit var binding: FragmentChoiceQuestionBinding
    private lateinit var adapter: QuestionOptionsAdapter
    /**
     * Backing list handed to the adapter. showData clears and refills it, and the click handler
     * changes its items in place before asking the adapter to redraw.
     */
    private val options = arrayListOf<QuestionOption>()
    /**
     * Created on the first stem media setup and reused for both video and audio. It is released
     * only in onDestroy, so it can outlive a recreated view and must be detached from its old
     * parent before it is added again.
     */
    private var stemVideoView: AliyunVodPlayerView? = null
    /**
     * Analysis counterpart of stemVideoView, with the same lifetime and reuse rules.
     */
    private var analysisPlayer: AliyunVodPlayerView? = null
    /**
     * TextViews whose sizes follow the font deltas. It is cleared and refilled on each view
     * creation, so it never holds views from an earlier binding.
     */
    private val viewList = arrayListOf<TextView>()
    /**
     * This is reset when a view is created so a recreated view fills the analysis again.
     */
    private var analysisHasDisplayed = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentChoiceQuestionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analysisHasDisplayed = false
        initFontSize()
        initRecyclerView()
        setListener()
        // Font sizes and the adapter are set up before showData, because showData fills the
        // adapter and may call showAnalysis.
        showData(getQuestion())
    }

    private fun initRecyclerView() {
        adapter = QuestionOptionsAdapter(options)
        // A question that is already showing its analysis marks the correct options from the first
        // bind.
        adapter.setShowRightAnswer(getQuestion()?.isShowAnalysis == true)
        // With no item animator, update and notifyItemChanged redraw rows without change
        // animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val question = getQuestion() ?: return@setOnItemClickListener
            // Answer mode 1 is the mode this code sets once the analysis is revealed, so options
            // ignore taps from then on.
            if (question.answerMode == 1) {
                return@setOnItemClickListener
            }
            EventUtils.postEvent("event_question_option_clicked")
            if (question.isSingleChoice) {
                // In mode 3 a single-choice tap only replaces the answer and the analysis stays
                // hidden. Every option is cleared and the tapped one is selected, so tapping
                // option 2 after option 0 leaves only option 2 selected and the answer "2".
                if (question.answerMode == 3) {
                    for (option in options) {
                        option.isSelected = false
                    }
                    options[position].isSelected = true
                    question.changeAnswer(position.toString())
                } else {
                    // In any other mode the first tap is final. It records the answer, marks the
                    // correct options, shows the analysis and switches to mode 1, so later taps
                    // return early above.
                    options[position].isSelected = true
                    question.addAnswer(position.toString())
                    adapter.isShowRightAnswer = true
                    question.isShowAnalysis = true
                    question.answerMode = 1
                    showAnalysis(question)
                    EventUtils.postEvent(question.id, "event_update_analysis")
                }
                // A full update is used because more than one row can change, including the
                // cleared selections and the right-answer marks.
                adapter.update()
            } else {
                // Multiple choice toggles the tapped option. Only that row changes, so only that
                // row is redrawn; for example, taps on 1, 3 and 1 leave only option 3 selected.
                if (options[position].isSelected) {
                    options[position].isSelected = false
                    question.removeAnswer(("$position"))
                } else {
                    options[position].isSelected = true
                    question.addAnswer(("$position"))
                }
                adapter.notifyItemChanged(position)
            }
        }
    }

    private fun showRealQuestionNumber(number: String?) {
        // Null or empty hides the label with INVISIBLE, which keeps its space in the layout.
        if (number.isNullOrEmpty()) {
            binding.tvRealQuestionNumber.visibility = View.INVISIBLE
        } else {
            binding.tvRealQuestionNumber.visibility = View.VISIBLE
            val tips = "真题序号：${number}"
            val spannableStringBuilder = SpannableStringBuilder(tips)
            // The span covers characters 0 to 5, the fixed label before the number. The label is
            // drawn in the darker color while the number keeps the view's own text color.
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(Color.parseColor("#333333")),
                0,
                5,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvRealQuestionNumber.text = spannableStringBuilder
        }
    }

    private fun showData(item: QuestionBean?) {
        if (item == null) {
            return
        }
        binding.tvQuestionType.text = item.questionTypeName
        binding.tvQuestionType.setBackgroundResource(
            if (item.isSingleChoice)
                R.drawable.single_choice_question_bg else R.drawable.multiple_choice_question_bg
        )

        showRealQuestionNumber(item.realQuestionNumber)

        // The score view is touched only for node type 3; for other node types it keeps its layout
        // visibility.
        if (nodeType == 3) {
            if (item.score > 0) {
                binding.tvQuestionScore.visibility = View.VISIBLE
                binding.tvQuestionScore.text = StringUtil.numberFormat("%s分", item.score)
            } else {
                binding.tvQuestionScore.visibility = View.INVISIBLE
            }
        }
        // Rendering is posted so it runs after the TextView has been attached and laid out, and
        // the image getter is given that same view.
        binding.tvQuestionStem.post {
            HtmlText.from(item.questionStem, context)
                .setImageLoader(QuestionImageGetter(context, binding.tvQuestionStem))
                .into(binding.tvQuestionStem)
        }
        // The sub-stem layout and the child stem label are shown or hidden together.
        if (item.subStem.isNullOrEmpty()) {
            binding.subStemLayout.visibility = View.GONE
            binding.childStem.visibility = View.GONE
        } else {
            binding.subStemLayout.visibility = View.VISIBLE
            binding.childStem.visibility = View.VISIBLE
            binding.tvSubStem.post {
                HtmlText.from(item.subStem, context)
                    .setImageLoader(QuestionImageGetter(context, binding.tvSubStem))
                    .into(binding.tvSubStem)
            }
        }
        if (getQuestion()?.hasStemMedia() == true) {
            showStemMedia(getQuestion())
        }
        // The list is rebuilt on every call, so selection and right-answer flags always come from
        // the question. myAnswer and correctAnswer are lists of option indexes as strings, matched
        // whole; for example, myAnswer ["0","2"] marks options 0 and 2 as selected.
        options.clear()
        for (i in 0 until item.questionOptions.size) {
            val questionOption = QuestionOption(item.questionOptions[i])
            if (item.myAnswer?.contains("$i") == true) {
                questionOption.isSelected = true
            }
            if (item.correctAnswer?.contains("$i") == true) {
                questionOption.isRightAnswer = true
            }
            options.add(questionOption)
        }
        adapter.setList(options)
        // Mode 1 questions come back with the right answers and the analysis already revealed.
        if (item.answerMode == 1) {
            adapter.setShowRightAnswer(true)
            showAnalysis(getQuestion())
        }
    }

    private fun showStemMedia(item: QuestionBean?) {
        if (item == null) {
            return
        }
        // Params are fetched only when absent. loadVideoInfo also calls back on failure, so setup
        // still runs, but with no params to apply as auth.
        if (item.stemMediaParams == null) {
            loadVideoInfo(item.id, 1) {
                setupStemMedia(item)
            }
        } else {
            setupStemMedia(item)
        }
    }

    private fun setupStemMedia(item: QuestionBean?) {
        if (item == null) {
            return
        }
        // Media type 1 goes to the on-screen video player; any other value uses the audio
        // controls.
        if (item.stemMediaInfo.mediaType == 1) {
            setupStemVideo(item)
        } else {
            setupStemAudio(item)
        }
    }

    private fun setupStemVideo(item: QuestionBean?) {
        if (item == null) {
            return
        }
        val context = context ?: return
        // The player is made once and reused, and pad mode is applied only when it is first
        // created.
        if (stemVideoView == null) {
            stemVideoView = AliyunVodPlayerView(context)
            if (Utils.isPad(context)) {
                stemVideoView?.setPadMode()
            }
        }
        stemVideoView?.hideTitle()
        stemVideoView?.setHideTitleBarInSmall()
        stemVideoView?.setOnPlayStateBtnClickListener {
            // When the play button reports state 2, 4 or 5, a playing analysis player is paused so
            // both players do not run together.
            if (it == 2 || it == 4 || it == 5) {
                if (analysisPlayer != null && analysisPlayer!!.isPlaying) {
                    analysisPlayer!!.pause()
                }
            }
        }
        stemVideoView?.setOnScreenModeClickListener {
            // A screen-mode click hands this player to the shared VideoManager.
            VideoManager.getInstance().setVideoView(stemVideoView)
        }
        stemVideoView?.setOnErrorListener {
            // On this server error the stem params are fetched again, and their auth is applied to
            // the same player.
            if (it.code == ErrorCode.ERROR_SERVER_POP_UNKNOWN) {
                loadVideoInfo(item.id, 1) {
                    getQuestion()?.stemMediaParams?.let { params ->
                        stemVideoView?.setAuthInfo(params.auth)
                    }
                }
            }
        }
        stemVideoView?.setOnCompletionListener {
            // When the video ends without looping and params are known, the player calls rePlay
            // and then pause, so playback restarts but is held paused.
            if (stemVideoView?.isLoop == false) {
                if (getQuestion()?.stemMediaParams != null) {
                    stemVideoView?.rePlay()
                    stemVideoView?.pause()
                }
            }
        }
        stemVideoView?.setOnPlayStateChangeListener {
            // State 3 hides the play overlay, whether playback began from the overlay or from the
            // player's own controls.
            if (it == 3) {
                binding.stemPlayButtonLayout.visibility = View.GONE
            }
        }
        stemVideoView?.let { view ->
            binding.stemPlayerLayout.visibility = View.VISIBLE
            // The reused player may still be in a layout from an earlier view. A View can have
            // only one parent, so it is removed from there first; note that this clears all
            // children of that old parent.
            val parent = view.parent
            if (parent is ViewGroup) {
                parent.removeAllViews()
            }
            binding.stemPlayerLayout.addView(view)
            // Auth is given only while the state is 0, so a player already past that state is not
            // handed its source again.
            if (view.getPlayerState() == 0) {
                getQuestion()?.stemMediaParams?.let {
                    view.setAuthInfo(it.auth)
                }
            }

        }
        binding.stemPlayButtonLayout.visibility = View.VISIBLE
        binding.ivPlayStemVideo.setOnClickListener {
            // State 4 resumes through onResume. Any other state goes through startPlayStemMedia,
            // which also pauses the analysis player.
            if (stemVideoView?.playerState == 4) {
                stemVideoView?.onResume()
            } else {
                startPlayStemMedia()
            }
            binding.stemPlayButtonLayout.visibility = View.GONE
        }
    }

    private fun setupStemAudio(item: QuestionBean?) {
        if (item == null) {
            return
        }
        val context = context ?: return
        // Audio reuses the same player field as video. It is never added to a layout, so only the
        // audio controls below are visible.
        if (stemVideoView == null) {
            stemVideoView = AliyunVodPlayerView(context)
        }
        binding.stemAudioLayout.visibility = View.VISIBLE
        stemVideoView?.let {
            it.setOnPreparedListener {

                binding.ivPlayStemAudio.setImageResource(R.drawable.ic_play_question_audio)
                // The seek bar's max is the duration in milliseconds, matching the CurrentPosition
                // values later written to progress. The label shows whole seconds; for example,
                // 125000 becomes 125 seconds and is formatted as 02:05.
                binding.stemProgress.max = it.duration
                binding.stemProgress.progress = 0
                binding.tvStemDuration.text =
                    DateUtils.formatElapsedTime(it.duration / 1000.toLong())
                binding.tvStemProgress.text = DateUtils.formatElapsedTime(0)
            }

            it.setOnErrorListener { errorInfo ->
                if (errorInfo.code == ErrorCode.ERROR_SERVER_POP_UNKNOWN) {
                    loadVideoInfo(item.id, 1) {
                        getQuestion()?.stemMediaParams?.let { params ->
                            it.setAuthInfo(params.auth)
                        }
                    }
                }
            }
            it.setOnCompletionListener {
                // After a non-looping end, auth from the stored stem params is applied again.
                if (!it.isLoop) {
                    getQuestion()?.stemMediaParams?.let { params ->
                        it.setAuthInfo(params.auth)
                    }
                }
            }
            it.setOnInfoListener { bean ->
                val code = bean.code
                val extraValue = bean.extraValue
                // CurrentPosition carries the position in milliseconds. The bar takes it as is and
                // the label takes whole seconds, so 61500 shows as 01:01.
                if (code == InfoCode.CurrentPosition) {
                    binding.stemProgress.progress = extraValue.toInt()
                    binding.tvStemProgress.text = DateUtils.formatElapsedTime(extraValue / 1000)
                }
            }
            // The icon follows the state: 3 shows the pause icon and 4 the play icon, while other
            // states leave it unchanged.
            it.setOnPlayStateChangeListener { state ->
                if (state == 3) {
                    binding.ivPlayStemAudio.setImageResource(R.drawable.ic_pause_question_audio)
                }
                if (state == 4) {
                    binding.ivPlayStemAudio.setImageResource(R.drawable.ic_play_question_audio)
                }
            }
        }
        binding.ivPlayStemAudio.setOnClickListener {
            // The button toggles: it pauses a playing player, and otherwise starts it through
            // startPlayStemMedia.
            if (stemVideoView != null && stemVideoView!!.isPlaying) {
                stemVideoView!!.pause()
            } else {
                startPlayStemMedia()
            }
        }
        binding.stemProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            // Seeking happens only when the drag ends, not at every progress step. The integer
            // division drops the sub-second part before formatting.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar ?: return
                stemVideoView?.seekTo(seekBar.progress)
                binding.tvStemProgress.text =
                    DateUtils.formatElapsedTime((seekBar.progress / 1000).toLong())
            }

        })
        // The same state-0 rule as video applies, so auth is given only to a player that has not
        // moved past that state.
        if (stemVideoView?.playerState == 0) {
            getQuestion()?.stemMediaParams?.let {
                stemVideoView?.setAuthInfo(it.auth)
            }
        }
    }

    private fun startPlayStemMedia() {
        // The analysis player is paused first so that only stem media plays.
        if (analysisPlayer != null && analysisPlayer!!.isPlaying) {
            analysisPlayer!!.pause()
        }
        stemVideoView?.start()
    }

    private fun initFontSize() {
        // The list is rebuilt even when the delta is zero, because changeFontSize relies on it
        // later.
        viewList.clear()
        viewList.run {
            add(binding.mainStem)
            add(binding.tvSubStem)
            add(binding.tvQuestionStem)
            add(binding.childStem)
            add(binding.correctAnswer)
            add(binding.tvCorrectAnswer)

            add(binding.myAnswer)
            add(binding.tvMyAnswer)
            add(binding.analysis)
            add(binding.tvAnalysis)
        }
        // Freshly inflated views start at their layout sizes, so the whole accumulated delta is
        // added once. For example, 42px with a totalDelta of 6 becomes 48px; a zero delta leaves
        // sizes alone.
        if (QuestionFontSize.totalDelta == 0) {
            return
        }
        for (view in viewList) {
            view.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                view.textSize + QuestionFontSize.totalDelta
            )
        }
    }

    /**
     * Live changes add only the latest step, fontSizeDelta, because the views already carry the
     * earlier steps. The adapter is checked because it exists only after initRecyclerView has run.
     */
    override fun changeFontSize() {
        for (view in viewList) {
            view.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                view.textSize + QuestionFontSize.fontSizeDelta
            )
        }
        if (::adapter.isInitialized) {
            adapter.update()
        }
    }

    private fun setListener() {

    }

    /**
     * Panel visibility always follows isShowAnalysis, but the contents are filled only the first
     * time. Toggling the panel therefore does not reload the rich text or rebuild the analysis
     * media.
     */
    private fun showAnalysis(item: QuestionBean?) {
        if (item == null) {
            return
        }
        binding.analysisLayout.visibility =
            if (item.isShowAnalysis) View.VISIBLE else View.GONE
        if (item.isShowAnalysis) {
            if (!analysisHasDisplayed) {
                analysisHasDisplayed = true
                // Both answer labels go through numberToTag, so an empty myAnswer shows the
                // placeholder label instead of a blank.
                binding.tvCorrectAnswer.text = numberToTag(item.correctAnswer)
                binding.tvMyAnswer.text = numberToTag(item.myAnswer)
                RichText.from(item.analysis).into(binding.tvAnalysis)
                if (item.hasAnalysisMedia()) {
                    showAnalysisMedia(item)
                }
            }
        } else {
            // Hiding the panel pauses the analysis player if it is playing, and leaves the stem
            // player alone.
            if (analysisPlayer != null && analysisPlayer!!.isPlaying) {
                analysisPlayer!!.pause()
            }
        }
    }

    private fun showAnalysisMedia(item: QuestionBean?) {
        if (item == null) {
            return
        }
        // This is the same lazy fetch as the stem, using type 2, and setup still runs if the fetch
        // fails.
        if (item.analysisMediaParams == null) {
            loadVideoInfo(item.id, 2) {
                setupAnalysisMedia(item)
            }
        } else {
            setupAnalysisMedia(item)
        }
    }

    private fun setupAnalysisMedia(item: QuestionBean?) {
        if (item == null) {
            return
        }
        // Media type 1 uses the on-screen video player; other values use the audio controls.
        if (item.analysisMediaInfo.mediaType == 1) {
            setupAnalysisVideo(item)
        } else {
            setupAnalysisAudio(item)
        }
    }

    private fun setupAnalysisVideo(item: QuestionBean?) {
        if (item == null) {
            return
        }
        val context = context ?: return
        // As with the stem, the player is created once, and pad mode is applied only when it is
        // first made.
        if (analysisPlayer == null) {
            analysisPlayer = AliyunVodPlayerView(context)
            if (Utils.isPad(context)) {
                analysisPlayer?.setPadMode()
            }
        }
        analysisPlayer?.setOnPlayStateBtnClickListener {
            // When the play button reports state 2, 4 or 5, a playing stem player is paused.
            if (it == 2 || it == 4 || it == 5) {
                if (stemVideoView != null && stemVideoView!!.isPlaying) {
                    stemVideoView!!.pause()
                }
            }
        }
        analysisPlayer?.let { player ->
            player.hideTitle()
            player.setHideTitleBarInSmall()
            player.setOnScreenModeClickListener {
                VideoManager.getInstance().setVideoView(analysisPlayer)
            }
            // On this server error, type 2 params are fetched again and their auth is applied to
            // the analysis player.
            player.setOnErrorListener {
                if (it.code == ErrorCode.ERROR_SERVER_POP_UNKNOWN) {
                    loadVideoInfo(item.id, 2) {
                        getQuestion()?.analysisMediaParams?.let { params ->
                            analysisPlayer?.setAuthInfo(params.auth)
                        }
                    }
                }
            }
            player.setOnCompletionListener {
                // When the video ends without looping and params are known, rePlay followed by
                // pause holds the player paused.
                if (!player.isLoop) {
                    if (getQuestion()?.analysisMediaParams != null) {
                        analysisPlayer?.rePlay()
                        analysisPlayer?.pause()
                    }
                }
            }
            player.setOnPlayStateChangeListener {
                if (it == 3) {
                    binding.analysisPlayButtonLayout.visibility = View.GONE
                }
            }
            binding.analysisPlayerLayout.visibility = View.VISIBLE
            // The player is detached from any earlier parent layout before being added here,
            // because a reused view can have only one parent.
            val parent = player.parent
            if (parent is ViewGroup) {
                parent.removeAllViews()
            }
            binding.analysisPlayerLayout.addView(player)
            // Auth is given only in state 0, so a reattached player that is past that state keeps
            // what it has.
            if (player.getPlayerState() == 0) {
                getQuestion()?.analysisMediaParams?.let {
                    player.setAuthInfo(it.auth)
                }
            }
            binding.analysisPlayButtonLayout.visibility = View.VISIBLE
            binding.ivPlayAnalysisVideo.setOnClickListener {
                // State 4 resumes; any other state starts playback through startPlayAnalysisMedia,
                // which pauses the stem player first.
                if (analysisPlayer?.playerState == 4) {
                    analysisPlayer?.onResume()
                } else {
                    startPlayAnalysisMedia()
                }
                binding.analysisPlayButtonLayout.visibility = View.GONE
            }
        }
    }

    private fun setupAnalysisAudio(item: QuestionBean?) {
        if (item == null) {
            return
        }
        val context = context ?: return
        // Audio reuses the analysis player field and is not placed in a layout.
        if (analysisPlayer == null) {
            analysisPlayer = AliyunVodPlayerView(context)
        }
        analysisPlayer?.let {
            it.setOnPreparedListener {
                binding.ivPlayAnalysisAudio.setImageResource(R.drawable.ic_play_question_audio)
                // The max is in milliseconds, matching the positions from the info listener; the
                // labels show whole seconds.
                binding.analysisProgress.max = it.duration
                binding.analysisProgress.progress = 0
                binding.tvAnalysisDuration.text =
                    DateUtils.formatElapsedTime(it.duration / 1000.toLong())
                binding.tvAnalysisProgress.text = DateUtils.formatElapsedTime(0)
            }
            it.setOnErrorListener { errorInfo ->
                if (errorInfo.code == ErrorCode.ERROR_SERVER_POP_UNKNOWN) {
                    loadVideoInfo(item.id, 2) {
                        getQuestion()?.analysisMediaParams?.let { params ->
                            it.setAuthInfo(params.auth)
                        }
                    }
                }
            }
            it.setOnCompletionListener {
                // After a non-looping end, auth from the stored analysis params is applied again.
                if (!it.isLoop) {
                    getQuestion()?.analysisMediaParams?.let { params ->
                        it.setAuthInfo(params.auth)
                    }
                }
            }
            it.setOnInfoListener { bean ->
                val code = bean.code
                val extraValue = bean.extraValue
                // The bar takes the millisecond position as is, and the label takes whole seconds,
                // for example 3000 shows as 00:03.
                if (code == InfoCode.CurrentPosition) {
                    binding.analysisProgress.progress = extraValue.toInt()
                    binding.tvAnalysisProgress.text =
                        DateUtils.formatElapsedTime(extraValue / 1000)
                }
            }
            // State 3 shows the pause icon and state 4 the play icon.
            it.setOnPlayStateChangeListener { state ->
                if (state == 3) {
                    binding.ivPlayAnalysisAudio.setImageResource(R.drawable.ic_pause_question_audio)
                }
                if (state == 4) {
                    binding.ivPlayAnalysisAudio.setImageResource(R.drawable.ic_play_question_audio)
                }
            }
        }
        binding.analysisAudioLayout.visibility = View.VISIBLE
        binding.ivPlayAnalysisAudio.setOnClickListener {
            if (analysisPlayer != null && analysisPlayer!!.isPlaying) {
                analysisPlayer!!.pause()
            } else {
                startPlayAnalysisMedia()
            }
        }
        binding.analysisProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            // Seeking happens only once the drag ends, and the label drops the sub-second part
            // before formatting.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar ?: return
                analysisPlayer?.seekTo(seekBar.progress)
                binding.tvAnalysisProgress.text =
                    DateUtils.formatElapsedTime((seekBar.progress / 1000).toLong())
            }

        })
        // Auth is applied only while the player is in state 0.
        if (analysisPlayer?.playerState == 0) {
            getQuestion()?.analysisMediaParams?.let {
                analysisPlayer?.setAuthInfo(it.auth)
            }
        }
    }

    private fun startPlayAnalysisMedia() {
        // The stem player is paused first so that only the analysis media plays.
        if (stemVideoView != null && stemVideoView!!.isPlaying) {
            stemVideoView!!.pause()
        }
        analysisPlayer?.start()
    }

    /**
     * Toggles the analysis from outside the fragment, and mode 3 questions ignore it. Any other
     * question is switched to mode 1, which locks the options, and the right answers are turned on
     * once. A second call hides the panel but keeps mode 1 and the answer marks.
     */
    override fun showAnalysis() {
        val question = getQuestion() ?: return
        if (question.answerMode == 3) {
            return
        }
        question.answerMode = 1
        question.isShowAnalysis = !question.isShowAnalysis
        if (!adapter.isShowRightAnswer) {
            adapter.isShowRightAnswer = true
            adapter.update()
        }
        showAnalysis(question)
    }

    /**
     * Reveals the analysis only for a multiple-choice question that is not in mode 3 and has at
     * least one recorded answer. It then locks the options in mode 1, as a single-choice pick
     * does.
     */
    override fun showMultiChoiceAnalysis() {
        val question = getQuestion() ?: return
        if (question.answerMode == 3) {
            return
        }
        if (!question.hasAnswer()) {
            return
        }
        if (question.isSingleChoice) {
            return
        }
        adapter.setShowRightAnswer(true)
        adapter.update()
        question.isShowAnalysis = true
        question.answerMode = 1
        showAnalysis(question)
    }

    override fun updateSubmitButton() {

    }

    /**
     * Maps each stored index to its entry in Constant.OPTIONS_LETTER and joins the entries in list
     * order; for example, ["0","2"] gives entry 0 followed by entry 2. A non-numeric string is
     * logged and skipped, and a null or empty list returns a fixed placeholder label.
     */
    private fun numberToTag(list: List<String>?): String {
        if (list.isNullOrEmpty()) {
            return "未作答"
        }
        val sb = StringBuilder()
        for (string in list) {
            try {
                sb.append(Constant.OPTIONS_LETTER[Integer.parseInt(string)])
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
        }
        return sb.toString()
    }


    /**
     * Fetches media params for the question: type 1 stores them in stemMediaParams and any other
     * type in analysisMediaParams. The request runs on the io scheduler and the result arrives on
     * the main thread, so block may touch views. On success, block runs only if getQuestion() is
     * non-null; on failure it always runs, leaving the params as they were.
     */
    private fun loadVideoInfo(questionId: Int, type: Int, block: () -> Unit) {
        Network.getInstance().questionApi.getQuestionMediaParams(questionId, type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<QuestionMediaParams?>() {
                override fun onSuccess(data: QuestionMediaParams?) {
                    getQuestion()?.run {
                        if (type == 1) {
                            stemMediaParams = data
                        } else {
                            analysisMediaParams = data
                        }
                        block()
                    }
                }

                override fun onFail(msg: String) {
                    block()
                }
            })
    }

    /**
     * Both players are paused when the fragment leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        stemVideoView?.pause()
        analysisPlayer?.pause()
    }

    /**
     * Players are released and cleared here rather than when the view is destroyed, so they
     * survive view recreation and are reattached by the setup methods. The flag is also reset so a
     * later view fills the analysis again.
     */
    override fun onDestroy() {
        super.onDestroy()
        stemVideoView?.onDestroy()
        stemVideoView = null
        analysisPlayer?.onDestroy()
        analysisPlayer = null
        analysisHasDisplayed = false
    }
}
