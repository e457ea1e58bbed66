/*
 * Plays one video from a URL. start packs the URL and a lesson id into the intent. onCreate gives
 * the parsed URL to the platform VideoView, with a MediaController for play, pause and seek, and
 * starts playback straight away.
 */
package com.ixvera.cangchengeducation.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.annotation.Nullable;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.base.activity.BaseActivity;

/**
 * Plays a course video or a lesson's live stream (aid names the lesson, "" for course videos).
 */
public class PlayVideoActivity extends BaseActivity {

    public static void start(Context context, String videoUrl, String aid) {
        Intent intent = new Intent(context, PlayVideoActivity.class);
        intent.putExtra("videoUrl", videoUrl);
        intent.putExtra("aid", aid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView videoView = findViewById(R.id.video_view);
        // MediaController supplies the standard play, pause and seek controls, and VideoView shows
        // them when the video is touched.
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("videoUrl")));
        // Calling start before the stream is prepared is allowed: VideoView holds the request and
        // begins playback once preparation completes.
        videoView.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_play_video;
    }
}
