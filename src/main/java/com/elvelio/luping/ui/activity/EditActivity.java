/*
 * Plays a recorded video and offers three edit choices in a horizontal list, whose positions 0, 1
 * and 2 open CutActivity, SpeedActivity and SequenceActivity with the same "videoPath" extra.
 * initData reads the path, shows a still of the video in palyLogo and fills the list. Tapping the
 * surface or the start button runs togglePlay, which builds the MediaPlayer on first use and
 * afterwards only pauses or resumes it. The adapter is created in initRecyclerView, which runs
 * from initStatusBar, so initStatusBar must come before initData uses the adapter. onPause pauses
 * playback and onDestroy stops and releases the player.
 */
package com.elvelio.luping.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.elvelio.luping.R;
import com.elvelio.luping.R$layout;
import com.elvelio.luping.adapter.EditAdapter;
import com.elvelio.luping.base.BaseActivity;
import com.elvelio.luping.bean.EditVideoBean;
import com.elvelio.luping.util.ScreenRecordFileUtils;
import com.elvelio.luping.widget.ResizeAbleSurfaceView;

import java.util.ArrayList;
import java.util.List;

public class EditActivity extends BaseActivity {
    @BindView(R.id.cut_back)
    ImageView cutBack;
    @BindView(R.id.palyLogo)
    ImageView palyLogo;
    @BindView(R.id.editSv)
    ResizeAbleSurfaceView editSv;
    @BindView(R.id.editStart)
    ImageView editStart;
    /**
     * Null until the first successful togglePlay call; togglePlay, onPause and onDestroy all test
     * it for null before use.
     */
    private MediaPlayer mediaPlayer;
    private String videoPath;
    /**
     * Holds the three edit entries in the order the click switch expects: index 0, 1 and 2.
     */
    private List<EditVideoBean> videoList = new ArrayList<>();
    @BindView(R.id.editRv)
    RecyclerView editRv;
    /**
     * Created once in initRecyclerView; initData calls it without a null check, so that method
     * must have run first.
     */
    private EditAdapter adapter;

    /**
     * Lays the choices out in one horizontal row. The null check keeps the adapter and its
     * listener from being rebuilt if this runs again, while the adapter is attached to the
     * RecyclerView on every call.
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        editRv.setLayoutManager(manager);
        if (adapter == null) {
            adapter = new EditAdapter();
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, final int position) {
                    // EditActivity.this is needed because the listener's own adapter parameter
                    // shadows the field. The tapped entry is marked selected before the editor
                    // opens, and videoPath is passed on so the editor works on the same file.
                    EditActivity.this.adapter.setSelectedPosition(position);
                    Intent intent = null;
                    switch (position) {
                        case 0:
                        intent = new Intent(EditActivity.this, CutActivity.class);
                        break;
                        case 1:
                            intent = new Intent(EditActivity.this, SpeedActivity.class);
                            break;
                        case 2:
                            intent = new Intent(EditActivity.this, SequenceActivity.class);
                            break;
                    }
                    intent.putExtra("videoPath", videoPath);
                    startActivity(intent);
                }
            });
        }
        editRv.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R$layout.activity_edit;
    }

    @Override
    protected void initData() {
        // Empties the app's cache directory before anything else, removing files left there by
        // earlier edits.
        ScreenRecordFileUtils.deleteDirectory(ScreenRecordFileUtils.getMyCacheDir());
        videoPath = getIntent().getStringExtra("videoPath");
        // Glide draws a frame of the video file into palyLogo as a cover; togglePlay hides it once
        // playback starts.
        Glide.with(this).load(videoPath).into(palyLogo);
        videoList.add(new EditVideoBean("裁剪", ""));
        videoList.add(new EditVideoBean("变速", ""));
        videoList.add(new EditVideoBean("倒放", ""));
        adapter.setList(videoList);
        // Selection starts at -1, outside the indices 0 to 2 of the three entries.
        adapter.setSelectedPosition(-1);
    }

    @Override
    protected void initListeners() {
        editSv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true for every event keeps the gesture routed here, so ACTION_UP is
                // delivered. Toggling only on ACTION_UP gives one toggle per tap, not one per move
                // event.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    togglePlay();
                }
                return true;
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        // initData calls adapter.setList, so this call has to run before it.
        initRecyclerView();
    }

    @OnClick({R.id.cut_back, R.id.editStart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cut_back:
                finish();
                break;
            case R.id.editStart:
                togglePlay();
                break;
        }
    }

    /**
     * The first call creates, prepares and starts the player. Later calls only pause or resume it,
     * so the data source stays fixed for the life of the player. A player that cannot be prepared
     * is released, and the next call tries again.
     */
    public void togglePlay() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // The surface is given a fixed size of 1080 by 1920 before the display is attached,
            // whatever the video's own size.
            editSv.resize(1080, 1920);
            try {
                // prepare() is synchronous, so the UI thread waits here until the file is opened
                // and ready.
                mediaPlayer.setDataSource(videoPath);
                mediaPlayer.prepare();
                mediaPlayer.setDisplay(editSv.getHolder());
            } catch (Exception e) {
                e.printStackTrace();
                mediaPlayer.release();
                mediaPlayer = null;
                return;
            }
            // Cover and start button are hidden only after prepare succeeded; on failure both stay
            // visible.
            palyLogo.setVisibility(View.GONE);
            mediaPlayer.start();
            editStart.setVisibility(View.GONE);
        } else {
            if (mediaPlayer.isPlaying()) {
                // Pausing brings the start button back, so a tap on it resumes playback through
                // the branch below.
                editStart.setVisibility(View.VISIBLE);
                mediaPlayer.pause();
            } else {
                editStart.setVisibility(View.GONE);
                mediaPlayer.start();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                // stop() is only valid while playing; release() then frees the player in both
                // cases.
                mediaPlayer.stop();
            }
            mediaPlayer.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a playing player is paused; showing editStart lets the user resume with a tap after
        // returning.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            editStart.setVisibility(View.VISIBLE);
            mediaPlayer.pause();
        }
    }
}
