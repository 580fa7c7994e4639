package mh.xiaolan.zmsms.fragment;

import java.io.File;

import mh.xiaolan.zmsms.util.ClipboardHelper;

class VoiceDownloadCallback extends com.b.a.b.a.d<File> {

    final EverydayEnglishFragment owner;

    VoiceDownloadCallback(EverydayEnglishFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(long current, long total, boolean isUpdating) {

    }

    @Override
    public void a(com.b.a.a.b t, String strMsg) {
        // Shows the given message as a toast.
        ClipboardHelper.showToast(owner.activity, strMsg);
    }

    @Override
    public void a(com.b.a.b.g<File> t) {
        // Plays right after the file is saved; togglePlay finds it again through voicePath. The
        // views are null after onDestroyView, which may run before the download ends.
        if (owner.timeText != null) {
            owner.togglePlay();
        }
    }

    @Override
    public void b() {
        ClipboardHelper.showToast(owner.activity, "正在获取网络发音..");
    }

}
