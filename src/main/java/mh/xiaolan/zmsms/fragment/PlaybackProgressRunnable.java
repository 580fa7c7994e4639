/*
 * Started on its own thread by togglePlay. It sets the bar's maximum to the clip length in
 * milliseconds, copies the position while the player reports playing, then clears the bar.
 */
package mh.xiaolan.zmsms.fragment;

class PlaybackProgressRunnable implements Runnable {

    final EverydayEnglishFragment owner;

    PlaybackProgressRunnable(EverydayEnglishFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.progressBar.setMax(owner.player.getDuration());
        while (owner.player.isPlaying()) {
            owner.progressBar.setProgress(owner.player.getCurrentPosition());
        }
        owner.progressBar.setProgress(0);
    }
}
