// Stands in for the Qukan player SDK's IQkmPlayer (a renderer; not served): the player's listeners and settings.
package com.qukan.media.player.utils;

import com.qukan.media.player.QkmPlayData;

import java.util.HashMap;

public interface IQkmPlayer {
    enum PlayerMode {
        PLAYER_MODE_MP4,
        PLAYER_MODE_LIVE_FLV
    }

    enum AspectRatio {
        AR_ASPECT_FIT_PARENT,
        AR_ASPECT_FILL_PARENT,
        AR_ASPECT_MATCH_PARENT
    }

    /**
     * The app details the SDK puts in its play reports, and the receiver of those reports.
     */
    interface IDataReportListener {
        String getAppVersion();

        String getAppName();

        String getAppSubVersion();

        String getPlayerVersion();

        String getMemberId();

        void onReportPlayData(HashMap playData);
    }

    interface OnInfoListener {
        void onReportPlayData(QkmPlayData playData);

        void onSeekStart(int position);

        void onSeekLoadComplete(int position);

        void onReplay(boolean replay);

        void onRenderStart();

        void onInfo(int what);

        void onCompletion(boolean looping, int position);

        void onBufferingUpdate(int percent);

        void onBufferingStart(int position);

        void onBufferingEnd(int position);

        void onVideoSizeChanged(int width, int height, int sarNum, int sarDen);

        void onPrepared();
    }

    interface OnErrorListener {
        void onError(int code);
    }
}
