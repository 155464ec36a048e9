/*
 * Applies web-view commands to an AdContainer's video view, with the command picked by the type
 * given at construction: play, set bounds, show or hide, pause, seek, or set volume. Each branch
 * first checks AdContainer.accepts for the message. Seek and volume also need the container's
 * prepared flag, so rejected messages and those that arrive before preparation are ignored.
 */
package app.webview;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import common.MergedHelpers;

public final class ViewCommandHandler implements MessageHandler
{
    public final int type;
    public final AdContainer container;

    public ViewCommandHandler(AdContainer container, int type) {
        this.type = type;
        this.container = container;
    }

    @Override
    public final void handle(JsMessage message) {
        switch (type) {
            case 0:
                if (AdContainer.accepts(container, message)) {
                    container.play();
                }

                return;

            case 1:
                if (AdContainer.accepts(container, message)) {
                    AdJson bounds = message.data;
                    // The bounds are stored on the container and applied as the left and top
                    // margins and the size of its layout.
                    container.posX = bounds.getInt("x");
                    container.posY = bounds.getInt("y");
                    container.viewWidth = bounds.getInt("width");
                    container.viewHeight = bounds.getInt("height");
                    FrameLayout.LayoutParams params = (FrameLayout
                            .LayoutParams) container.getLayoutParams();
                    params.setMargins(container.posX, container.posY, 0, 0);
                    params.width = container.viewWidth;
                    params.height = container.viewHeight;
                    container.setLayoutParams(params);
                    if (container.showProgress && container.progressView != null) {
                        // The progress view is a square of 4 density-scaled pixels placed at the
                        // bottom of the container view. With density 2.0 and a container height of
                        // 600, it is 8 by 8 with a top margin of 592.
                        FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams((int) (container.density * 4.0F), (int) (container.density * 4.0F));
                        progressParams.setMargins(0, container.containerView.height - (int) (container.density * 4.0F), 0, 0);
                        progressParams.gravity = Gravity.NO_GRAVITY;
                        container.progressView.setLayoutParams(progressParams);
                    }
                }

                return;

            case 2:
                if (AdContainer.accepts(container, message) ) {
                    if ( message.data.getBoolean("visible") ) {
                        container.setVisibility(View.VISIBLE);
                        if ( container.showProgress && container.progressView != null )
                            container.progressView.setVisibility(View.VISIBLE);
                    } else {
                        container.setVisibility(View.INVISIBLE);
                        if (container.showProgress && container.progressView != null )
                            container.progressView.setVisibility(View.INVISIBLE);
                    }
                }
                return;

            case 3:
                if ( AdContainer.accepts(container, message ) )
                    container.pause();
                return;

            case 4:
                if ( AdContainer.accepts( container, message ) && container.prepared ) {
                    // Clearing the flag first stops an earlier seek to the end from carrying over
                    // to this one.
                    if ( container.seekedToEnd )
                        container.seekedToEnd = false;

                    // The message is stored on the container, which is set as the seek-complete
                    // listener just below.
                    container.seekMessage = message;
                    int time = message.data.getInt("time" );
                    // The time is in whole seconds, while the player works in milliseconds. The
                    // duration is truncated, so a 30500 ms clip gives 30, and a seek to time 30
                    // marks the end.
                    int duration = container.mediaPlayer.getDuration() / 1000;
                    container.mediaPlayer.setOnSeekCompleteListener( container );
                    container.mediaPlayer.seekTo( time * 1000 );
                    // Seeking to the last second counts as reaching the end
                    if( duration == time )
                        container.seekedToEnd = true;
                }
                return;

            default:
                if ( AdContainer.accepts(container, message ) && container.prepared ) {
                    AdJson values = message.data;
                    double optDouble;
                    synchronized (values.object) {
                        // The value is read under a lock on the underlying JSON object. A missing
                        // or non-numeric volume gives 0.0, which mutes both channels.
                        optDouble = values.object.optDouble("volume", 0.0);
                    }
                    float volume = (float) optDouble;
                    // The same volume is set for the left and right channels, and the success
                    // reply follows only when the command was applied.
                    container.mediaPlayer.setVolume(volume,volume);
                    AdJson reply = new AdJson();
                    MergedHelpers.putBoolean(reply, "success", true );
                    message.createReply(reply).send();
                }
        }
    }
}
