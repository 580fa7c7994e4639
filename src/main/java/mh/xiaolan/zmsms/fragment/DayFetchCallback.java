/*
 * Applies one day's JSON reply from loadDay to EverydayEnglishFragment. Each non-empty field is
 * stored in the fragment's ContentCache under its own key and shown in the matching view, so
 * loadCachedContent can show the same day on the next start. On an error, or once the views are
 * gone, only the spinner is handled. The image choice, tag text and ttsUrl follow the same rules
 * as loadCachedContent.
 */
package mh.xiaolan.zmsms.fragment;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.koushikdutta.ion.Ion;

class DayFetchCallback implements com.koushikdutta.async.future.FutureCallback<JsonObject> {

    final EverydayEnglishFragment owner;

    DayFetchCallback(EverydayEnglishFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCompleted(Exception e, JsonObject data) {
        // Scheduled before the error check, so the spinner is hidden after a failed request too.
        owner.hideRefreshDelayed();

        // The views and the cache are null after onDestroyView, which may run before the reply.
        if (e == null && owner.tvEnglish != null) {

            //content
            String content = data.get("content").getAsString();
            if(!TextUtils.isEmpty(content)){
                owner.contentCache.put("content", content);
                owner.tvEnglish.setText(content);
            }


            //note
            String note = data.get("note").getAsString();
            if(!TextUtils.isEmpty(note)){
                owner.contentCache.put("note", note);
                owner.tvChina.setText(note);
            }

            //picture2
            String picture2 = data.get("picture2").getAsString();
            if(!TextUtils.isEmpty(picture2)){
                owner.contentCache.put("picture2", picture2);
            }
            //picture
            String picture = data.get("picture").getAsString();
            if(!TextUtils.isEmpty(picture)){
                owner.contentCache.put("picture", picture);
            }

            // Only a bare prefix in picture2 falls back to picture; any other picture2 is loaded,
            // even when picture is also set.
            if(picture2 != null || picture != null){

                // picture2 只是图片地址前缀时改用 picture
                if("http://cdn.iciba.com/news/word/".equals(picture2)){
                    Ion.with(owner.activity).load(picture).withBitmap().intoImageView(owner.ivPicture);
                }else{
                    Ion.with(owner.activity).load(picture2).withBitmap().intoImageView(owner.ivPicture);
                }

            }

            //dateline
            owner.dateline = data.get("dateline").getAsString();
            if(!TextUtils.isEmpty(owner.dateline)){
                owner.contentCache.put("dateline", owner.dateline);
                // When dateline is longer than eight characters, the tag gets its last five: for a
                // ten-character value, that is characters 5 to 9.
                int length = owner.dateline.length();
                if(length > 8){
                    owner.tagImage.setTagText(owner.dateline.substring(length - 5));
                }
            }

            //ttsUrl
            owner.ttsUrl = data.get("tts").getAsString();
            // ttsUrl is read again by downloadVoice. An empty value is kept in the field but not
            // cached.
            if(!TextUtils.isEmpty(owner.ttsUrl)){
                owner.contentCache.put("tts", owner.ttsUrl);
            }
            // Clears the duration label left over from playing an earlier day's voice.
            owner.timeText.setText("");
        }

    }

}
