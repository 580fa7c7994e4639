/*
 * Resets EverydayEnglishFragment to the stopped state when a clip ends. Clearing playing makes the
 * next togglePlay start a fresh player, and the icon and progress bar return to their idle look.
 */
package mh.xiaolan.zmsms.fragment;

import android.media.MediaPlayer;

import mh.xiaolan.zmsms.R;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    final EverydayEnglishFragment owner;

    PlaybackCompletionListener(EverydayEnglishFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer arg0) {
        owner.player.stop();
        owner.playing = false;
        owner.ivPlay.setImageResource(R.drawable.globle_player_btn_play);
        owner.progressBar.setProgress(0);
    }
}
