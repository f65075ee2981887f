/*
 * Wraps the views of the question_media_view layout as typed final fields, covering a set of audio
 * and video controls that ends in a PlayerViewParent container. Unlike a self-contained item
 * layout, inflate adds the layout's views straight into a caller-supplied parent and then binds
 * against that parent. The parent itself therefore becomes the binding's root. bind resolves all
 * twelve children in a fixed order and either returns a complete binding or throws an exception
 * naming the first child it could not find.
 */
package com.quavonex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.exam.R;
import com.quavonex.exam.ui.PlayerViewParent;

public final class QuestionMediaViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout audioLayout;

  @NonNull
  public final FrameLayout audioPlayButtonLayout;

  @NonNull
  public final SeekBar audioProgress;

  @NonNull
  public final ImageView ivLoadAudio;

  @NonNull
  public final ImageView ivPlayAudio;

  @NonNull
  public final ImageView ivPlayVideo;

  @NonNull
  public final TextView tvAudioDuration;

  @NonNull
  public final TextView tvAudioLoading;

  @NonNull
  public final TextView tvAudioProgress;

  @NonNull
  public final ConstraintLayout videoLayout;

  @NonNull
  public final FrameLayout videoPlayButton;

  @NonNull
  public final PlayerViewParent videoPlayerContainer;

  private QuestionMediaViewBinding(@NonNull View rootView, @NonNull FrameLayout audioLayout,
      @NonNull FrameLayout audioPlayButtonLayout, @NonNull SeekBar audioProgress,
      @NonNull ImageView ivLoadAudio, @NonNull ImageView ivPlayAudio, @NonNull ImageView ivPlayVideo,
      @NonNull TextView tvAudioDuration, @NonNull TextView tvAudioLoading,
      @NonNull TextView tvAudioProgress, @NonNull ConstraintLayout videoLayout,
      @NonNull FrameLayout videoPlayButton, @NonNull PlayerViewParent videoPlayerContainer) {
    this.rootView = rootView;
    this.audioLayout = audioLayout;
    this.audioPlayButtonLayout = audioPlayButtonLayout;
    this.audioProgress = audioProgress;
    this.ivLoadAudio = ivLoadAudio;
    this.ivPlayAudio = ivPlayAudio;
    this.ivPlayVideo = ivPlayVideo;
    this.tvAudioDuration = tvAudioDuration;
    this.tvAudioLoading = tvAudioLoading;
    this.tvAudioProgress = tvAudioProgress;
    this.videoLayout = videoLayout;
    this.videoPlayButton = videoPlayButton;
    this.videoPlayerContainer = videoPlayerContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionMediaViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout's views are added into it rather than returned as
    // a standalone tree. A null parent fails here with a clear message before anything is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated content to
    // parent, so the children end up directly under the container.
    inflater.inflate(R.layout.question_media_view, parent);
    // Binds against parent, since that is where the inflated children now live.
    return bind(parent);
  }

  @NonNull
  public static QuestionMediaViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before every lookup, so on a null result it still holds the ID that failed.
    // The first missing view in this order is the one reported.
    missingId: {
      id = R.id.audio_layout;
      FrameLayout audioLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioLayout == null) {
        break missingId;
      }

      id = R.id.audio_play_button_layout;
      FrameLayout audioPlayButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayButtonLayout == null) {
        break missingId;
      }

      id = R.id.audio_progress;
      SeekBar audioProgress = ViewBindings.findChildViewById(rootView, id);
      if (audioProgress == null) {
        break missingId;
      }

      id = R.id.iv_load_audio;
      ImageView ivLoadAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadAudio == null) {
        break missingId;
      }

      id = R.id.iv_play_audio;
      ImageView ivPlayAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayAudio == null) {
        break missingId;
      }

      id = R.id.iv_play_video;
      ImageView ivPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVideo == null) {
        break missingId;
      }

      id = R.id.tv_audio_duration;
      TextView tvAudioDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioDuration == null) {
        break missingId;
      }

      id = R.id.tv_audio_loading;
      TextView tvAudioLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioLoading == null) {
        break missingId;
      }

      id = R.id.tv_audio_progress;
      TextView tvAudioProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioProgress == null) {
        break missingId;
      }

      id = R.id.video_layout;
      ConstraintLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.video_play_button;
      FrameLayout videoPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayButton == null) {
        break missingId;
      }

      id = R.id.video_player_container;
      // Typed to the app's own PlayerViewParent, so the view with this ID must be that class or a
      // subclass for the assignment to succeed.
      PlayerViewParent videoPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerContainer == null) {
        break missingId;
      }

      return new QuestionMediaViewBinding(rootView, audioLayout, audioPlayButtonLayout, audioProgress,
          ivLoadAudio, ivPlayAudio, ivPlayVideo, tvAudioDuration, tvAudioLoading, tvAudioProgress,
          videoLayout, videoPlayButton, videoPlayerContainer);
    }
    // Converts the numeric ID into its full resource name so the exception message identifies the
    // missing view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
