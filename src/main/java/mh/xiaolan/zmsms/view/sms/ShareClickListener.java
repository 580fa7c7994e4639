/*
 * Opens the platform's messaging screen with the row's text filled in when its share control is
 * clicked. An ACTION_VIEW intent carries the text as the sms_body extra, typed for the SMS app.
 */
package mh.xiaolan.zmsms.view.sms;

import android.content.Intent;
import android.view.View;

import mh.xiaolan.zmsms.model.Holiday;

class ShareClickListener implements View.OnClickListener {

    final SmsAdapter adapter;
    private final Holiday message;

    ShareClickListener(SmsAdapter adapter, Holiday message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View arg0) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.putExtra("sms_body", message.content);
        intent.setType("vnd.android-dir/mms-sms");
        adapter.context.startActivity(intent);
    }
}
