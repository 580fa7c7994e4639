/*
 * Copies one row's message text to the system clipboard when its copy control is clicked. It then
 * shows a toast confirming the copy. Both steps use the adapter's context.
 */
package mh.xiaolan.zmsms.view.sms;

import android.view.View;

import mh.xiaolan.zmsms.model.Holiday;
import mh.xiaolan.zmsms.util.ClipboardHelper;

class CopyClickListener implements View.OnClickListener {

    final SmsAdapter adapter;
    private final Holiday message;

    CopyClickListener(SmsAdapter adapter, Holiday message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View arg0) {
        SmsAdapter.copyToClipboard(message.content, adapter.context);
        ClipboardHelper.showToast(adapter.context, "已复制到粘贴板!");
    }
}
