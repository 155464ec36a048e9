package app.webview;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

import common.MergedHelpers;

/**
 * Stand-in for AdColony's video view (ad SDK, not served): its bounds, progress view and player.
 * Ads: no video is ever loaded, so the player is never prepared.
 */
public class AdContainer extends View implements MediaPlayer.OnSeekCompleteListener {
    public int posX, posY, viewWidth, viewHeight;
    public boolean showProgress, prepared, seekedToEnd, destroyed;
    public View progressView;
    public float density;
    public AdContainerView containerView;
    public JsMessage seekMessage;
    public MediaPlayer mediaPlayer;

    public AdContainer(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
    }

    /** The message is for this view when its id is this view's id. */
    public static boolean accepts(AdContainer container, JsMessage message) {
        return message.data.getInt("id") == container.getId();
    }

    public void play() {
        if (prepared) {
            mediaPlayer.start();
        }
    }

    public void pause() {
        if (prepared) {
            mediaPlayer.pause();
        }
    }

    public void destroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        if (seekMessage != null) {
            AdJson reply = new AdJson();
            MergedHelpers.putBoolean(reply, "success", true);
            seekMessage.createReply(reply).send();
        }
    }
}
